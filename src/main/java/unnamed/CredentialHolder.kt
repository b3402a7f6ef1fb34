/*
 * Wraps a single androidx Credential in a plain holder object.
 */
package unnamed

import androidx.credentials.Credential

class CredentialHolder(val credential: Credential)
