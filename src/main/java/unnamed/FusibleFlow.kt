package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow

/**
 * A [CollectableFlow] which supports the [fuse] operation.
 */
@InternalCoroutinesApi
public interface FusibleFlow<out T : Any> : CollectableFlow<T> {
    /**
     * Collects values from this flow.
     */
    override  suspend fun collect(collector: FlowCollector<T>)

    /**
     * Fuses this flow with the given context, buffer capacity and overflow strategy.
     */
    public fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): CollectableFlow<T>
}
