/*
 * Maps protobuf builder elements to integers by passing a key that wraps each element to one
 * interner, which is kept for the indexer's lifetime.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

abstract class ProtoIndexer<Element : GeneratedMessageLite.Builder<*, Element>, Table : GeneratedMessageLite, TableBuilder : GeneratedMessageLite.Builder<Table, TableBuilder>> {

    private var indexer: Interner<IndexKey<Element>> = Interner()

    operator fun get(type: Element): Int {
        // The index comes from the interner, so any equality between elements depends on how
        // IndexKey compares them.
        return indexer.intern(IndexKey(type))
    }
}
