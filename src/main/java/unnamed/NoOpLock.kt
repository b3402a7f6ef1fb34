package unnamed

/**
 * Lock that never blocks, so callers sharing it get no mutual exclusion.
 */
object NoOpLock : kotlin.reflect.jvm.internal.impl.storage.SimpleLock {
    override fun lock() {
        // Do nothing
    }

    override fun unlock() {
        // Do nothing
    }
}
