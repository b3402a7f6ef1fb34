/*
 * Sealed base joining va3 and Delay; subclasses supply delayed resumption and immediate.
 */
package unnamed

sealed class DelayDispatcher : va3(), Delay {
    abstract override fun scheduleResumeAfterDelay(
        time: Long,
        continuation: CancellableContinuation<Unit>
    )

    abstract override val immediate: DelayDispatcher
}
