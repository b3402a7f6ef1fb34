package unnamed;

/**
 * Redeclares getDefaultInstanceForType with a narrower return type.
 */
public interface ProtoMessageOrBuilder7 extends MessageLiteOrBuilder {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();  // Method to check if the message is initialized
}
