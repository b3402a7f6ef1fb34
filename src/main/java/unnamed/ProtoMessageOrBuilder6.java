/*
 * Redeclares the parent's default-instance and initialization checks, typing the default instance
 * as protobuf MessageLite.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public interface ProtoMessageOrBuilder6 extends ProtoMessageOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
