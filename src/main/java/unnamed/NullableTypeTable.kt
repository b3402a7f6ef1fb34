/*
 * Wraps a protobuf type table, rebuilding every type at or after index firstNullable as nullable,
 * and serves the types by index.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class NullableTypeTable(typeTable: ProtoBuf.TypeTable) {
    private val types: List<ProtoBuf.Type>

    init {
        var types = typeTable.typeList
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            // With four types and firstNullable 2, indices 2 and 3 become nullable copies, while 0
            // and 1 stay unchanged.
            types = types.mapIndexed { i, type ->
                if (i >= firstNullable) {
                    type.toBuilder().setNullable(true).build()
                } else {
                    type
                }
            }
        }
        this.types = types
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException.
     */
    operator fun get(i: Int) = types[i]
}
