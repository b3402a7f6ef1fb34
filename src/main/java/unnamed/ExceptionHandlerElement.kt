/*
 * Coroutine context element that receives exceptions through handleException, together with the
 * key used to look it up in a context.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

interface ExceptionHandlerElement : CoroutineContext.Element {
    /**
     * As a companion object Key, it lets callers write context[ExceptionHandlerElement] to find
     * this element.
     */
    companion object Key : CoroutineContext.Key<ExceptionHandlerElement>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)
}
