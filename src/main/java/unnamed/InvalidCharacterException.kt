/*
 * CredentialException subclass that always passes one fixed invalid-character error type string.
 */
package unnamed

class InvalidCharacterException :
    CredentialException("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR") {
    companion object
}
