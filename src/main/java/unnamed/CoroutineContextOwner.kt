/*
 * Interface for objects that expose a single read-only CoroutineContext through the
 * coroutineContext property.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineContextOwner {
    val coroutineContext: CoroutineContext
}
