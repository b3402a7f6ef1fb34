package unnamed

import android.os.Bundle
import androidx.credentials.internal.FrameworkClassParsingException

/**
 * Base class for candidate credential requests.
 *
 * @param id the unique identifier for this specific candidate Credential type
 * @param type the requested credential type
 *
 */
abstract class CredentialOption2(
    val id: String,
    val type: String,
    val candidateQueryData: Bundle,
)
{
    internal companion object {
        @JvmStatic
        @Throws(FrameworkClassParsingException::class)
        internal fun createFrom(
            id: String,
            type: String,
            candidateQueryData: Bundle
        ): CredentialOption2 {
            // Password and public-key types go to their own parsers. Any other type string becomes
            // a generic CandidateRequest holding the same id, type and bundle.
            return when (type) {
                "android.credentials.TYPE_PASSWORD_CREDENTIAL" ->
                    PasswordQueryOption.createFrom(candidateQueryData, id)
                 "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" ->
                     PublicKeyQueryOption.createFrom(candidateQueryData, id)
                        else -> CandidateRequest(id, type, candidateQueryData)
            }
        }
    }
}
