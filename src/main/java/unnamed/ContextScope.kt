/*
 * Wraps a supplied coroutine context as a scope whose text form shows it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextScope constructor(override val coroutineContext: CoroutineContext) : CoroutineContextOwner {

    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
