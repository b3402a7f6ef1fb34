/*
 * Sequence that allows only a single iteration.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class SingleUseSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        // The atomic swap to null gives the iterator to exactly one caller; every later call
        // throws.
        val andSet = sequenceRef.getAndSet(null)
        return andSet?.iterator() ?: throw IllegalStateException("This sequence can be consumed only once.")
    }
}
