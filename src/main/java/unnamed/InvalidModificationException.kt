package unnamed

/**
 * The type is always TYPE_INVALID_MODIFICATION_ERROR, and no message is passed.
 */
public class InvalidModificationException
    : CredentialException(TYPE_INVALID_MODIFICATION_ERROR) {

    public companion object {
        /** The type value for when the modification performed is not valid. */
        public const val TYPE_INVALID_MODIFICATION_ERROR: String =
            "androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"
    }
}
