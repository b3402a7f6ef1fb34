/*
 * Base for event loops that run on one dedicated thread. It wakes that thread when work comes from
 * another thread and hands delayed tasks to DefaultExecutor's schedule.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

abstract class EventLoopDispatcher : EventLoop() {
    protected abstract val thread: Thread

    protected fun unparkIfNotCurrent() {
        val thread = thread
        // The loop thread cannot be parked while it is running this code, so waking it is only
        // needed from other threads.
        if (Thread.currentThread() !== thread) {
            // A non-null timeSource takes over the unpark; otherwise LockSupport wakes the thread
            // directly.
            val source = timeSource
            if (source != null) {
                source.unpark(thread)
            } else {
                LockSupport.unpark(thread)
            }
        }
    }

    protected open fun enqueueDelayedTask(now: Long, delayedTask: EventLoopImplBase.DelayedTask) {
        DefaultExecutor.schedule(now, delayedTask)
    }
}
