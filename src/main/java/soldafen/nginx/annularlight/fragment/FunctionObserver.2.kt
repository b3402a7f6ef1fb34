package soldafen.nginx.annularlight.fragment

import unnamed.FunctionDelegateProvider
import unnamed.FunctionWrapper
import unnamed.LiveDataObserver

/**
 * Same as LambdaObserver, but passes the value on untyped, so no cast is made.
 */
internal class FunctionObserver(
    private val function : (Any?) -> Unit) : LiveDataObserver, FunctionDelegateProvider {

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Equality goes by the wrapped function, so separate wrappers of one function are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean = if (other is LiveDataObserver && other is FunctionDelegateProvider) {
        functionDelegate == other.functionDelegate
    } else {
        false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: FunctionWrapper
        get() = function
}
