/*
 * Wraps a one-argument lambda as a LiveData observer that forwards each value it receives to that
 * lambda.
 */
package soldafen.nginx.annularlight.fragment

import kotlin.Function1 as e52
import kotlin.jvm.internal.FunctionAdapter as FunctionDelegateProvider
import kotlin.Function as FunctionWrapper
import androidx.lifecycle.Observer as LiveDataObserver

// 在 LiveData 回调和 Lambda 函数之间做一层代理
internal class FunctionObserver(private val function: e52<Any?, Unit>) : LiveDataObserver<Any?>, FunctionDelegateProvider {
    override fun getFunctionDelegate(): FunctionWrapper<*> = function

    /**
     * Two observers are equal when both expose a function delegate and those delegates are equal,
     * so two wrappers around the same lambda count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LiveDataObserver<*> && other is FunctionDelegateProvider) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the wrapped function so that hashCode agrees with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
