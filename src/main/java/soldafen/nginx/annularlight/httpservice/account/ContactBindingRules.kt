/*
 * Holds stateless rules for the phone and email binding screens. A purpose string chooses a Flow,
 * and the Flow decides whether the contact UI and the authenticated verification-code endpoints
 * are used. The rules also pick the numeric verification type, sort server error codes into
 * categories, and check whether typed input matches the stored contact. JvmStatic lets Java
 * callers use each function as a static method.
 */
package soldafen.nginx.annularlight.httpservice.account

import kotlin.jvm.JvmStatic

internal object ContactBindingRules {
    const val PURPOSE_CONTACT_BIND = "contact_bind"
    const val PURPOSE_CONTACT_REBIND = "contact_rebind"
    const val PURPOSE_WECHAT_FIRST_LOGIN_BIND = "third_party_bind"

    const val VERIFY_TYPE_BIND_PHONE = 6
    const val VERIFY_TYPE_BIND_EMAIL = 7
    const val VERIFY_TYPE_REBIND_PHONE = 8
    const val VERIFY_TYPE_REBIND_EMAIL = 9

    enum class Flow {
        LOGIN,
        CONTACT_BIND,
        CONTACT_REBIND,
        WECHAT_FIRST_LOGIN_BIND,
    }

    enum class ErrorType {
        PARAM_INVALID,
        INVALID_CODE,
        EXPIRED_CODE,
        ACCOUNT_NOT_FOUND,
        ALREADY_REGISTERED,
        OLD_CONTACT_MISMATCH,
        CHANGE_FAILED,
        CODE_SEND_FAILED,
        UNKNOWN,
    }

    @JvmStatic
    fun flowForPurpose(purpose: String?): Flow {
        // A null or unrecognised purpose falls through to LOGIN.
        return when (purpose) {
            PURPOSE_CONTACT_BIND -> Flow.CONTACT_BIND
            PURPOSE_CONTACT_REBIND -> Flow.CONTACT_REBIND
            PURPOSE_WECHAT_FIRST_LOGIN_BIND -> Flow.WECHAT_FIRST_LOGIN_BIND
            else -> Flow.LOGIN
        }
    }

    @JvmStatic
    fun usesContactUi(flow: Flow): Boolean = flow != Flow.LOGIN

    @JvmStatic
    fun usesAuthenticatedVerificationCode(flow: Flow): Boolean {
        // WECHAT_FIRST_LOGIN_BIND shows the contact UI but is excluded here, so it requests codes
        // without auth headers.
        return flow == Flow.CONTACT_BIND || flow == Flow.CONTACT_REBIND
    }

    @JvmStatic
    fun verificationType(isEmail: Boolean, isRebind: Boolean): Int {
        // Rebind is tested first, so an email rebind gives 9, while a phone first bind gives 6.
        return when {
            isRebind && isEmail -> VERIFY_TYPE_REBIND_EMAIL
            isRebind -> VERIFY_TYPE_REBIND_PHONE
            isEmail -> VERIFY_TYPE_BIND_EMAIL
            else -> VERIFY_TYPE_BIND_PHONE
        }
    }

    @JvmStatic
    fun settingsPurpose(alreadyBound: Boolean): String {
        return if (alreadyBound) PURPOSE_CONTACT_REBIND else PURPOSE_CONTACT_BIND
    }

    @JvmStatic
    fun errorType(code: String?): ErrorType {
        // Codes match only as exact strings with no trimming, and null or unlisted codes give
        // UNKNOWN.
        return when (code) {
            "404", "421", "11009" -> ErrorType.INVALID_CODE

            "405", "420", "11010" -> ErrorType.EXPIRED_CODE

            "406", "11012" -> ErrorType.CODE_SEND_FAILED

            "501", "10001" -> ErrorType.PARAM_INVALID

            "504", "11008", "70011", "92004" -> ErrorType.ACCOUNT_NOT_FOUND

            "70017", "70018",
            "92010", "92011" -> ErrorType.ALREADY_REGISTERED

            "70024", "70026",
            "92017", "92019" -> ErrorType.OLD_CONTACT_MISMATCH

            "70025", "70027",
            "92018", "92020" -> ErrorType.CHANGE_FAILED

            else -> ErrorType.UNKNOWN
        }
    }

    @JvmStatic
    fun matchesOriginalContact(
        input: String?,
        current: String?,
        isEmail: Boolean
    ): Boolean {
        // Null becomes empty and surrounding whitespace is ignored before either comparison.
        val normalizedInput = input.orEmpty().trim()
        val normalizedCurrent = current.orEmpty().trim()
        return if (isEmail) {
            normalizedInput.equals(normalizedCurrent, ignoreCase = true)
        } else {
            normalizePhone(normalizedInput) == normalizePhone(normalizedCurrent)
        }
    }

    // Strips spaces, dashes and a leading +86 / 86 country prefix
    private fun normalizePhone(phone: String): String {
        val sanitized = phone.replace(" ", "").replace("-", "")
        return when {
            sanitized.startsWith("+86") -> sanitized.substring(3)
            // The length check strips a bare 86 only from an 86 plus 11-digit string, so
            // 8612345678901 becomes 12345678901. A leading +86, by contrast, is removed at any
            // length.
            sanitized.startsWith("86") && sanitized.length == 13 -> sanitized.substring(2)
            else -> sanitized
        }
    }
}
