/*
 * Declares two ways to register an activity result contract with a callback and get a typed
 * launcher: one against a given registry, one without.
 */
package unnamed

interface ResultRegistrar {
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityLauncher<I>

    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityLauncher<I>
}
