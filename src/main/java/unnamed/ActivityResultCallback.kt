/*
 * Single-method callback that receives a result of type O.
 */
package unnamed

public fun interface ActivityResultCallback<O> {
    public fun onActivityResult(result: O)
}
