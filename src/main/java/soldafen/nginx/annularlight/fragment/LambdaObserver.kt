/*
 * Adapts a Kotlin lambda to a LiveData observer whose equality and hash follow the wrapped
 * function, so two wrappers of one lambda match as one observer.
 */
package soldafen.nginx.annularlight.fragment

import kotlin.jvm.internal.FunctionAdapter as FunctionDelegateProvider
import kotlin.Function as FunctionWrapper
import androidx.lifecycle.Observer as LiveDataObserver

internal class LambdaObserver<T> (
    private val function : (T) -> Unit
    ) : LiveDataObserver<Any?>, FunctionDelegateProvider {
    override fun onChanged(o: Any?) {
        // The cast to T is unchecked under erasure, so a value of another type fails later, inside
        // the lambda.
        function.invoke(o as T)
    }

    override fun equals(other: Any?): Boolean = if (other is LiveDataObserver<*> && other is FunctionDelegateProvider) {
        getFunctionDelegate() == other.getFunctionDelegate()
    } else {
        false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): FunctionWrapper<*> = function
}
