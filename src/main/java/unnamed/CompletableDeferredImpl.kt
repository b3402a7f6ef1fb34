/*
 * Implements a deferred value on top of JobSupport. complete stores the value and
 * completeExceptionally wraps the throwable, and both go through makeCompleting. await and
 * getCompleted cast the stored result back to T.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport

private class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(true), CompletableDeferred<T> {
    init { initParentJob(parent) }
    override val onCancelComplete get() = true

    override suspend fun await(): T = awaitInternal() as T

    override fun getCompleted(): T = getCompletedInternal() as T

    override val onAwait: SelectClause1<T>
        get() = @Suppress("UNCHECKED_CAST") (onAwaitInternal as SelectClause1<T>)

    override fun complete(value: T): Boolean = makeCompleting(value)

    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(CompletedExceptionally(exception))

}
