/*
 * Interprets server replies that carry two result codes plus a status flag. It decides whether a
 * reply succeeded, reduces the pair to one business code, and maps that code to a WeChat binding
 * error. It also allows a WeChat unbind only while a phone or email remains.
 */
package soldafen.nginx.annularlight.httpservice.account

import kotlin.jvm.JvmStatic

internal object DomesticAccountResponseRules {

    enum class WeChatBindingErrorType {
        ACCOUNT_NOT_FOUND,
        ALREADY_BOUND_TO_OTHER_ACCOUNT,
        NOT_BOUND,
        REQUIRES_OTHER_LOGIN_METHOD,
        BIND_FAILED,
        UNBIND_FAILED,
        UNKNOWN
    }

    @JvmStatic
    fun canUnbindWeChat(hasPhone: Boolean, hasEmail: Boolean): Boolean = hasPhone || hasEmail

    @JvmStatic
    fun isSuccess(code: String?, respCode: String?, resultStatus: Boolean): Boolean {
        if (!resultStatus) return false
        val normalizedCode = code.orEmpty().trim()
        val normalizedRespCode = respCode.orEmpty().trim()
        // A reply with both codes blank is a failure even when resultStatus is true.
        if (normalizedCode.isEmpty() && normalizedRespCode.isEmpty()) return false
        // Each code that is present must hold its success value, so ("200", "") passes but ("200",
        // "5") fails.
        return (normalizedCode.isEmpty() || normalizedCode == "200") &&
            (normalizedRespCode.isEmpty() || normalizedRespCode == "0")
    }

    @JvmStatic
    fun businessCode(code: String?, respCode: String?): String {
        val normalizedCode = code.orEmpty().trim()
        val normalizedRespCode = respCode.orEmpty().trim()
        // A failing code wins over a success value, so ("200", "70012") yields "70012" and ("200",
        // "0") yields "200".
        return when {
            normalizedCode.isNotEmpty() && normalizedCode != "200" -> normalizedCode
            normalizedRespCode.isNotEmpty() && normalizedRespCode != "0" -> normalizedRespCode
            normalizedCode.isNotEmpty() -> normalizedCode
            else -> normalizedRespCode
        }
    }

    @JvmStatic
    fun weChatBindingErrorType(code: String?): WeChatBindingErrorType {
        // Takes the string returned by businessCode and matches it exactly; any other value gives
        // UNKNOWN.
        return when (code) {
            "504", "70011", "92004", "11008" -> WeChatBindingErrorType.ACCOUNT_NOT_FOUND
            "70012", "92005" -> WeChatBindingErrorType.ALREADY_BOUND_TO_OTHER_ACCOUNT
            "70014", "92007" -> WeChatBindingErrorType.NOT_BOUND
            "70015", "92008" -> WeChatBindingErrorType.REQUIRES_OTHER_LOGIN_METHOD
            "70008", "70009", "70013", "92001", "92002", "92006" -> WeChatBindingErrorType.BIND_FAILED
            "70016", "92009" -> WeChatBindingErrorType.UNBIND_FAILED
            else -> WeChatBindingErrorType.UNKNOWN
        }
    }
}
