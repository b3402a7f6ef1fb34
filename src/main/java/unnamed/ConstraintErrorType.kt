/*
 * Credential error type built from the androidx constraint-error type string, with an empty
 * companion.
 */
package unnamed

public class ConstraintErrorType :
    CredentialErrorType("androidx.credentials.TYPE_CONSTRAINT_ERROR") {

    public companion object
}
