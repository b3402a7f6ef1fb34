/*
 * Builds the coroutine up front without running it. The block's continuation is created
 * unintercepted, with this object as receiver and completion. startCoroutine later passes it to
 * CancellableCoroutines.startCoroutineCancellable.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * 可启动的协程
 *
 */
private class StartableCoroutine<T>(
	parentContext: CoroutineContext,
	block: suspend CoroutineContextOwner.() -> T
) : DeferredImpl<T>(parentContext, false) {
	private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)
	override fun startCoroutine() {
		CancellableCoroutines.startCoroutineCancellable(continuation, this)
	}
}
