/*
 * Adapts a Kotlin single-argument lambda into a LiveData observer whose identity follows the
 * wrapped lambda, so equality and hashing come from the function exposed through
 * getFunctionDelegate.
 */
package soldafen.nginx.annularlight.activity

import unnamed.FunctionDelegateProvider
import kotlin.Function as FunctionWrapper
import androidx.lifecycle.Observer as LiveDataObserver

/**
 * Observer that forwards each value to [function]; two observers are equal
 * when they wrap the same function.
 */
internal class FunctionObserver<T>(private val function: Function1<T, Unit>):
    LiveDataObserver<Any?>, FunctionDelegateProvider {
    override fun onChanged(value: Any?) {
        // The cast is unchecked because of type erasure, so a value of the wrong type fails only
        // where the lambda uses it.
        function.invoke(value as T)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LiveDataObserver<*> || other !is FunctionDelegateProvider) {
            return false
        }

        return functionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): FunctionWrapper<*> {
        return function as FunctionWrapper<*>
    }
}
