/*
 * Narrows MessageLiteOrBuilder, fixing its default-instance type and exposing an initialization
 * check.
 */
package unnamed;

public interface ProtoMessage extends MessageLiteOrBuilder {

    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
