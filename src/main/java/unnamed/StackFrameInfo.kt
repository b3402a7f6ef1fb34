package unnamed

/**
 * A stack frame that knows its caller frame and its corresponding [StackTraceElement].
 */
@SinceKotlin("1.3")
interface StackFrameInfo {
    /**
     * Nullable, so a walk up the caller chain ends at null.
     */
    val callerFrame: StackFrameInfo?

    fun getStackTraceElement(): StackTraceElement?
}
