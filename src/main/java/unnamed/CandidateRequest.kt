/*
 * A credential option that rejects an empty id or type at construction. Both factory functions
 * build one directly from the given bundle, id and type, with no further checks.
 */
package unnamed

import android.os.Bundle

open class CandidateRequest(id: String, type: String, candidateQueryData: Bundle) :
    CredentialOption(id, type, candidateQueryData) {

    /**
     * Runs after the CredentialOption constructor has taken the values, so an empty id or type
     * throws IllegalArgumentException.
     */
    init {
        require(id.isNotEmpty()) { "id should not be empty" }
        require(type.isNotEmpty()) { "type should not be empty" }
    }

    companion object Factory {
        @JvmStatic
        internal fun createFrom(
            data: Bundle,
            id: String,
            type: String
        ): CandidateRequest {
            return CandidateRequest(id, type, data)
        }

        @JvmStatic
        internal fun createFromEntrySlice(
            data: Bundle,
            id: String,
            type: String
        ): CandidateRequest {
            return CandidateRequest(id, type, data)
        }


    }
}
