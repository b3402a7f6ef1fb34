/*
 * Walks an unsigned long progression from first by a signed step and stops when a value equals
 * last, so last must be hit exactly.
 */
package unnamed

@SinceKotlin("1.3")
internal class UnsignedLongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val last = last
    private val step = step
    /**
     * Empty when the step points away from last, e.g. first 5, last 3, step 1.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong = nextULong()

    fun nextULong(): ULong {
        val value = next
        if (value == last) {
            // An empty or finished iterator sits at last with hasNext false, so the call throws.
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
            return value
        }
        // A negative step becomes a huge ULong, so the addition wraps modulo 2^64 and subtracts.
        next += step.toULong()
        return value
    }
}
