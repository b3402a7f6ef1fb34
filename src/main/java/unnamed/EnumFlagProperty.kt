/*
 * Property delegate that resolves an enum constant for a node. It reads an Int from the node
 * through flags, looks that up in protoSet, and uses the result's number as an index into entries.
 */
package unnamed

class EnumFlagProperty<in Node, E : Enum<E>>(
    private val flags: FlagLookup<Node, Int>,
    private val protoSet: ProtoRegistry.Extension<out kotlin.reflect.jvm.internal.impl.protobuf.h.a>,
    private val entries: EnumEntries<E>,
    private val flagValues: List<FlagValue2>
) {
    operator fun getValue(classProtoNode: Node, property: KProperty<*>): E =
        entries[protoSet[flags[classProtoNode]].number]
}
