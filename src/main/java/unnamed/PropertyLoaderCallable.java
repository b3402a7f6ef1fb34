/*
 * A Function0 that captures a MemberDeserializer, a property message and a TypeTable, and on each
 * invoke passes all three to MemberDeserializer.loadProperty$lambda$6 and returns its result
 * unchanged.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

class PropertyLoaderCallable implements Function0 {
    private final MemberDeserializer owner;
    private final ProtoBuf.Property property;
    private final TypeTable typeTable;

    public PropertyLoaderCallable(MemberDeserializer owner, ProtoBuf.Property property, TypeTable typeTable) {
        this.owner = owner;
        this.property = property;
        this.typeTable = typeTable;
    }

    @Override
    public Object invoke() {
        return MemberDeserializer.loadProperty$lambda$6(this.owner, this.property, this.typeTable);
    }
}
