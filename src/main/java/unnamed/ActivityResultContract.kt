package unnamed

import android.content.Context
import android.content.Intent

/**
 * A contract between an input of type [I] and an output of type [O].
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent for the given input.
     *
     * @param context Context
     * @param input I (type of the input of this contract)
     */
    abstract fun createIntent(context: Context, input: I) : Intent

    /**
     * Convert the result code and intent to [O].
     * @param resultCode int
     * @param intent Intent?
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?) : O

    /**
     * Returns a result without launching the intent, or null by default.
     * @param context Context
     * @param input I (type of the input of this contract)
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Null means no result is known up front, so the intent must be launched. Wrapping the
        // value in SynchronousResult keeps a null O distinct from this case.
        return null
    }

    /**
     * Contains a synchronous [value].
     */
    class SynchronousResult<T>(val value: T)
}
