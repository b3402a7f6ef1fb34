/*
 * Classifies verification replies by exact string match on code or respCode. The phone-login check
 * includes the WeChat-bound check, so every WeChat-bound respCode also offers phone login.
 */
package soldafen.nginx.annularlight.httpservice.account

internal object PhoneVerificationRules {
    private const val CODE_PHONE_ALREADY_REGISTERED = "70018"
    private const val RESP_CODE_PHONE_ALREADY_REGISTERED = "92011"
    private const val RESP_CODE_PHONE_BOUND_TO_WECHAT = "92026"

    @JvmStatic
    fun isPhoneBoundToWeChat(respCode: String?): Boolean =
        respCode == RESP_CODE_PHONE_BOUND_TO_WECHAT

    @JvmStatic
    fun shouldOfferPhoneLogin(code: String?, respCode: String?): Boolean =
        isPhoneBoundToWeChat(respCode) ||
            code == CODE_PHONE_ALREADY_REGISTERED ||
            respCode == RESP_CODE_PHONE_ALREADY_REGISTERED
}
