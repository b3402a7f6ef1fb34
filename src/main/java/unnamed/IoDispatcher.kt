/*
 * Dispatcher named "Dispatchers.IO" that hands every block to DefaultScheduler. Blocks are sent
 * with the first flag set to true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi

private object IoDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.dispatchWithContext(block, true, false)
    }

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // Differs from dispatch only in its third argument, true instead of false.
        DefaultScheduler.dispatchWithContext(block, true, true)
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        checkParallelism(parallelism)
        // A parallelism of MAX_POOL_SIZE or more returns this dispatcher, or a named view of it. A
        // smaller value such as 4 goes to the superclass's limited view.
        return if (parallelism >= MAX_POOL_SIZE) namedOrThis(name) else super.limitedParallelism(parallelism, name)
    }

    override fun toString() = "Dispatchers.IO"
}
