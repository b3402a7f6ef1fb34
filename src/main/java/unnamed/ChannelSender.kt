/*
 * Combines SendChannel with CoroutineContextOwner and exposes the channel it sends to. Every
 * SendChannel member is redeclared abstract, so an implementation must provide each one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

public interface ChannelSender<E> : CoroutineContextOwner, SendChannel<E> {
    public val channel: SendChannel<E>

    public override val coroutineContext: CoroutineContext

    public override fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
    public override fun close(cause: Throwable?) : Boolean
    public override val isClosedForSend: Boolean
    @Deprecated(
        message = "Deprecated in the favour of 'trySend' method",
        level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("trySend(element).isSuccess")
    )
    /**
     * offer is redeclared at ERROR level, so callers must use trySend and check isSuccess.
     */
    public override fun offer(element: E) : Boolean

    public override suspend fun send(element: E)
    public override fun trySend(element: E) : ChannelResult<Unit>
}
