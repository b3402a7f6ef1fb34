/*
 * Read-only list of one value tagged with a position. size is 1 and iteration yields the value
 * once. get returns the value only for the stored index and null for any other index.
 */
package unnamed

/**
 * 只读的单例列表
 *
 */
class SingletonList<T : Any>(
    /** 索引位置的元素值 */
    val value: T,
    /** 索引位置 */
    val index: Int
) : ReadOnlyList<T>() {
    override val size: Int get() = 1
    override fun get(index: Int) = if (index == this.index) value else null

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private var hasMore = true // 只有一个元素

            override fun hasNext(): Boolean = hasMore

            override fun next(): T {
                if (!hasMore) throw NoSuchElementException()
                hasMore = false
                return value
            }

        }
    }

    /**
     * Writes always throw.
     */
    override fun set(index: Int, value: T) {
        throw IllegalStateException()
    }

}
