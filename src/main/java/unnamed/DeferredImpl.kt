/*
 * Adapts an AbstractCoroutine into a DeferredResult. Each of its three accessors casts an untyped
 * value from the coroutine machinery to T without a check.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

internal open class DeferredImpl<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<T>(parentContext, true, active), DeferredResult<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = b() as T

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T

    @Suppress("UNCHECKED_CAST")
    override fun getOnAwait(): ResultSelectClause<T> = d() as ResultSelectClause<T>
}
