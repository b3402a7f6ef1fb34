/*
 * Singleton CoroutineContextOwner whose getter returns EmptyCoroutineContext on every read, and
 * whose use requires opting in to DelicateCoroutinesApi.
 */
package unnamed

import kotlinx.coroutines.DelicateCoroutinesApi

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@DelicateCoroutinesApi
object GlobalCoroutineScope : CoroutineContextOwner {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
