/*
 * Error type whose constructor passes one fixed abort type string to o01.
 */
package unnamed

class AbortError : o01 {

    constructor() : super("androidx.credentials.TYPE_ABORT_ERROR")

    companion object
}
