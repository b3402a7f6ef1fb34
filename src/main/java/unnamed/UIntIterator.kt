package unnamed

/**
 * An iterator over a progression of values of type `UInt`.
 * @param step the number by which the value is incremented on each step.
 */
@SinceKotlin("1.3")
private class UIntIterator(first: UInt, last: UInt, step: Int) : Iterator<UInt> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * A negative step wraps to a large UInt, so adding it works as subtraction: 5u plus
     * (-1).toUInt() gives 4u.
     */
    private val step = step.toUInt()
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): UInt {
        val value = next
        // Stops only on an exact match, so last must be reachable from first in whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
