/*
 * Deferred Function0 that, on invoke, computes a property's field annotations by passing the held
 * deserializer, delegation flag and protobuf property to MemberAnnotationDeserializer; nothing is
 * computed before invoke.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

class PropertyAnnotationsInvoker implements Function0 {
    private final MemberAnnotationDeserializer deserializer;
    private final boolean isDelegated;
    private final ProtoBuf.Property proto;

    public PropertyAnnotationsInvoker(MemberAnnotationDeserializer deserializer, boolean isDelegated, ProtoBuf.Property proto) {
        this.deserializer = deserializer;
        this.isDelegated = isDelegated;
        this.proto = proto;
    }

    @Override
    public Object invoke() {
        return MemberAnnotationDeserializer.getPropertyFieldAnnotations$lambda$14(this.deserializer, this.isDelegated, this.proto);
    }
}
