/*
 * Pairs a Throwable with a coroutine context and forwards get, fold and minusKey to the wrapped
 * context. plus returns the wrapped context's sum, so adding a context drops this wrapper and its
 * exception.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

/**
 * 协程的上下文绑定异常
 *
 */
class ExceptionContext(
    /** 异常实例 */
    @JvmField val exception: Throwable,
    /** 上下文 */
    private val context: CoroutineContext
) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R) = context.fold(initial, operation);

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>) = context.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>) = context.minusKey(key)

    override fun plus(context: CoroutineContext) = this.context.plus(context)
}
