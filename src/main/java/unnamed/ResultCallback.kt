/*
 * Callback contract receiving either a result of type R or an error of type E.
 */
package unnamed

interface ResultCallback<R, E> {
    fun onResult(result: R)
    fun onError(e: E)
}
