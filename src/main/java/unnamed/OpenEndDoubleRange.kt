package unnamed

/**
 * A range of values between the specified [start] and [endExclusive] values.
 * The [start] value is included in the range, but the [endExclusive] value is not.
 */
private class OpenEndDoubleRange(
    override val start: Double,
    override val endExclusive: Double,
) : ComparableRange<Double> {
    private fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b

    override fun contains(value: Double): Boolean = value >= start && value < endExclusive

    override fun equals(other: Any?): Boolean {
        if (other !is OpenEndDoubleRange) return false
        // All empty ranges are equal whatever their bounds; hashCode returns -1 for each to match.
        return (isEmpty() && other.isEmpty()) ||
                (this.start == other.start && this.endExclusive == other.endExclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()
    }

    /**
     * Written as a negation so that a NaN bound makes the range empty.
     */
    override fun isEmpty(): Boolean = !(start < endExclusive)

    override fun toString(): String = "$start..<$endExclusive"
}
