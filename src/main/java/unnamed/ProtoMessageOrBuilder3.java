/*
 * Re-declares the default-instance getter with return type k, together with the initialization
 * check, from the extendable lite-message interface.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface ProtoMessageOrBuilder3 extends GeneratedMessageLite.ExtendableMessageOrBuilder {

    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
