/*
 * Sealed indexed collection with abstract get, set and getSize; iterator() always throws, so
 * callers must loop over indexes instead.
 */
package unnamed

public sealed class ReadOnlyList<T : Any> : Iterable<T> {
    public override fun iterator(): Iterator<T> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public abstract fun get(index: Int): T?

    public abstract fun set(index: Int, value: T)

    public abstract fun getSize(): Int
}
