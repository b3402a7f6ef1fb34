/*
 * Base class for a removable iterator over an indexed store. Subclasses supply lookup and removal
 * by index, while this class tracks the cursor and a size that shrinks by one on each removal.
 */
package unnamed

import java.util.NoSuchElementException

abstract class IndexedIterator<T>(startingSize: Int) : MutableIterator<T> {
    private var size: Int = startingSize
    private var position: Int = 0
    /**
     * Set by next() and cleared by remove(), which allows at most one removal per element
     * returned.
     */
    private var canRemove = false

    override fun hasNext(): Boolean {
        return position < size
    }

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val next = elementAt(position)
        position++
        canRemove = true
        return next
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException("Call next() before removing an element.")
        }
        // Steps back onto the element just returned. For example, after next() returns index 2 the
        // position is 3, so index 2 is removed and the following next() reads the element that
        // shifted into index 2.
        position--
        removeAt(position)
        size--
        canRemove = false
    }

    protected abstract fun elementAt(index: Int): T

    protected abstract fun removeAt(index: Int)
}
