/*
 * Lazy sequence that maps each element together with its zero-based position. The Suppress lets it
 * call the standard library's internal checkIndexOverflow, which throws once the counter wraps
 * negative.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

class IndexedTransformSequence<T, R> constructor(private val sequence: Sequence<T>, private val transformer: (Int, T) -> R) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        var index = 0
        val iterator = sequence.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): R = transformer(checkIndexOverflow(index++), iterator.next())
    }
}
