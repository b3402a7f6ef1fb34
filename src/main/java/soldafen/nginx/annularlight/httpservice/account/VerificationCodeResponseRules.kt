/*
 * Turns verification-code replies into success checks, an ErrorType, a string resource and a
 * clear-input decision. messageRes and shouldClearInput both derive from errorType, so adding a
 * code there changes both. Plain success is delegated to DomesticAccountResponseRules, while
 * verify-login success is judged here.
 */
package soldafen.nginx.annularlight.httpservice.account

import soldafen.nginx.annularlight.R

internal object VerificationCodeResponseRules {
    enum class ErrorType {
        INVALID_CODE,
        EXPIRED_CODE,
        ACCOUNT_NOT_FOUND,
        ACCOUNT_ALREADY_REGISTERED,
        CODE_SEND_FAILED,
        PHONE_BOUND_TO_WECHAT,
        UNKNOWN
    }

    @JvmStatic
    fun isSuccess(code: String?, respCode: String?, resultStatus: Boolean): Boolean =
        DomesticAccountResponseRules.isSuccess(code, respCode, resultStatus)

    @JvmStatic
    fun isVerifyLoginSuccess(code: String?, respCode: String?, resultStatus: Boolean): Boolean {
        if (!resultStatus) return false
        // Both values are trimmed and null becomes empty, so code " 200 " with a null respCode
        // passes, while code "200" with respCode "5" fails.
        val safeCode = code?.trim().orEmpty()
        val safeRespCode = respCode?.trim().orEmpty()
        return (safeCode == "200" || safeCode == "201") &&
            (safeRespCode.isEmpty() || safeRespCode == "0")
    }

    @JvmStatic
    fun errorType(code: String?, respCode: String?): ErrorType = when {
        respCode == "92026" -> ErrorType.PHONE_BOUND_TO_WECHAT
        code == "421" || respCode == "11009" -> ErrorType.INVALID_CODE
        code == "420" || respCode == "11010" -> ErrorType.EXPIRED_CODE
        code == "504" || code == "70020" || respCode == "11008" || respCode == "92013" -> {
            ErrorType.ACCOUNT_NOT_FOUND
        }
        code == "405" && respCode == "11003" || code == "70017" || code == "70018" ||
            respCode == "92010" || respCode == "92011" -> ErrorType.ACCOUNT_ALREADY_REGISTERED
        code == "406" || respCode == "11012" -> ErrorType.CODE_SEND_FAILED
        else -> ErrorType.UNKNOWN
    }

    @JvmStatic
    fun messageRes(code: String?, respCode: String?, isEmail: Boolean): Int {
        return when (errorType(code, respCode)) {
            ErrorType.INVALID_CODE -> R.string.verification_code_invalid
            ErrorType.EXPIRED_CODE -> R.string.verification_code_expired
            ErrorType.ACCOUNT_NOT_FOUND -> R.string.verification_code_account_not_found
            ErrorType.ACCOUNT_ALREADY_REGISTERED -> if (isEmail) {
                R.string.contact_email_already_registered
            } else {
                R.string.contact_phone_already_registered
            }
            ErrorType.CODE_SEND_FAILED -> R.string.code_send_fail
            ErrorType.PHONE_BOUND_TO_WECHAT -> R.string.phone_verify_wechat_bound
            // UNKNOWN yields zero; Android resource ids are never zero, so zero can only mean that
            // no message applies.
            ErrorType.UNKNOWN -> 0
        }
    }

    @JvmStatic
    fun shouldClearInput(code: String?, respCode: String?): Boolean =
        when (errorType(code, respCode)) {
            ErrorType.INVALID_CODE, ErrorType.EXPIRED_CODE -> true
            else -> false
        }
}
