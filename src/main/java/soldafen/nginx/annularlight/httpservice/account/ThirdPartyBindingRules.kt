/*
 * Pure mapping helpers for third-party account binding: they pick the numeric verify type for
 * phone or email, decide from a login code or first-login flag whether binding is needed, and map
 * server code strings to ErrorType.
 */
package soldafen.nginx.annularlight.httpservice.account

internal object ThirdPartyBindingRules {
    const val VERIFY_TYPE_PHONE = 6
    const val VERIFY_TYPE_EMAIL = 7

    enum class ErrorType {
        INVALID_CODE,
        EXPIRED_CODE,
        ACCOUNT_NOT_FOUND,
        ALREADY_REGISTERED,
        CODE_SEND_FAILED,
        UNKNOWN
    }

    @JvmStatic
    fun verificationType(isEmail: Boolean): Int =
        if (isEmail) VERIFY_TYPE_EMAIL else VERIFY_TYPE_PHONE

    @JvmStatic
    fun canSkipBinding(thirdPartyBindMode: Boolean, bindingRequired: Boolean): Boolean =
        thirdPartyBindMode && bindingRequired

    /**
     * A null isFirstLogin counts as false, so then only the "201" code can force binding.
     */
    @JvmStatic
    fun requiresBinding(loginCode: String?, isFirstLogin: Boolean?): Boolean =
        "201" == loginCode || isFirstLogin == true

    @JvmStatic
    fun errorType(code: String?): ErrorType = when (code) {
        "421" -> ErrorType.INVALID_CODE
        "420" -> ErrorType.EXPIRED_CODE
        "504" -> ErrorType.ACCOUNT_NOT_FOUND
        "405", "70017", "70018" -> ErrorType.ALREADY_REGISTERED
        "406" -> ErrorType.CODE_SEND_FAILED
        else -> ErrorType.UNKNOWN
    }
}
