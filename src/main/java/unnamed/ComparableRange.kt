/*
 * Half-open range over comparable values; membership includes start but excludes endExclusive, so
 * start 1, end 3 holds 1 and 2.
 */
package unnamed

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.9")
public interface ComparableRange<T : Comparable<T>> {
    public val start: T

    public val endExclusive: T

    public operator fun contains(value: T): Boolean {
        return value >= start && value < endExclusive
    }

    public fun isEmpty(): Boolean {
        return start >= endExclusive
    }
}
