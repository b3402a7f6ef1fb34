/*
 * Redeclares two MessageLiteOrBuilder methods, narrowing getDefaultInstanceForType's return type.
 */
package unnamed;

public interface ProtoMessageOrBuilder5 extends MessageLiteOrBuilder {

    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
