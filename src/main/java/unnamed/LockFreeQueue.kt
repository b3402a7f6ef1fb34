/*
 * Lock-free queue built as a chain of QueueSegment objects, where the queue holds only the current
 * segment in _cur and swaps it atomically through UPDATER. Adding, removing and closing each work
 * on the current segment and, when that segment cannot serve the call, try to advance _cur to its
 * next() segment and retry. size, map, isClosed and isEmpty read only the segment current at the
 * time of the call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeQueue<E: Any>(singleConsumer: Boolean) {
    private companion object {
        /**
         * Targets the volatile _cur field by name, so that string must match the field.
         */
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java,
            Any::class.java, "_cur"
        )
    }
    @Volatile
    private var _cur: Any = QueueSegment<E>(8, singleConsumer)

    @Suppress("UNCHECKED_CAST")
    private val cur: QueueSegment<E>
        get() = UPDATER.get(this) as QueueSegment<E>

    fun addLast(element: E): Boolean {
        while (true) {
            val cur = this.cur
            // 0: added, 2: queue closed, 1: move on to the next segment and retry
            when (cur.addLast(element)) {
                0 -> return true
                2 -> return false
                // A failed compareAndSet means another thread already advanced; the loop then
                // retries on the new current segment.
                1 -> UPDATER.compareAndSet(this, cur, cur.next())
            }
        }
    }

    fun close() {
        while (true) {
            val cur = this.cur
            if (cur.close()) return
            // A false result from close() moves on to the next segment, and the close is tried
            // again there.
            UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    val size: Int get() = cur.size

    fun <R> map(transform: (E) -> R): List<R> {
        val segment = this.cur
        return segment.map(transform)
    }

    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = this.cur
            val result = cur.removeFirstOrNull()
            // EMPTY is checked by identity, so any other result, including null, is returned to
            // the caller.
            if (result !== QueueSegment.EMPTY) {
                @Suppress("UNCHECKED_CAST")
                return result as E?
            }
            // Current segment is empty, move on to the next one
            UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    val isClosed: Boolean get() = cur.isClosed()

    val isEmpty: Boolean get() = cur.isEmpty()
}
