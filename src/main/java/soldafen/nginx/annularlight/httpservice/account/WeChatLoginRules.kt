/*
 * Checks WeChat authorization and login replies without network or UI and builds the JSON body for
 * login binding. isValidAuthorization needs a true resultStatus, code "200" and a complete
 * identity, and buildLoginBindBody copies the same identity fields that hasRequiredIdentity
 * checks.
 */
package soldafen.nginx.annularlight.httpservice.account

import com.google.gson.JsonObject

/**
 * Owns the pure WeChat login decisions that do not need a network client or UI
 * context.
 */
internal object WeChatLoginRules {

    private const val SUCCESS_CODE = "200"

    @JvmStatic
    fun hasRequiredIdentity(authInfo: WeChatAuthInfo?): Boolean = authInfo != null &&
        !authInfo.unionId.isNullOrBlank() &&
        !authInfo.openId.isNullOrBlank() &&
        !authInfo.nickname.isNullOrBlank() &&
        !authInfo.avatar.isNullOrBlank() &&
        authInfo.firstLogin != null

    @JvmStatic
    fun hasUsableSession(data: LoginJsonObject.DataDTO?): Boolean =
        data != null && !data.accessToken.isNullOrBlank()

    @JvmStatic
    fun isValidAuthorization(response: WeChatAuthJsonObject?): Boolean =
        response != null &&
            response.resultStatus == true &&
            SUCCESS_CODE == response.code &&
            hasRequiredIdentity(response.data)

    @JvmStatic
    fun buildLoginBindBody(
        authInfo: WeChatAuthInfo,
        clientId: String?,
        phoneNumber: String?,
        verifyCode: String?
    ): JsonObject = JsonObject().apply {
        addProperty("unionId", authInfo.unionId)
        addProperty("openId", authInfo.openId)
        addProperty("nickname", authInfo.nickname)
        addProperty("avatar", authInfo.avatar)
        // A null firstLogin is sent as false, so this field is always a boolean.
        addProperty("isFirstLogin", authInfo.firstLogin == true)
        addProperty("clientId", clientId.orEmpty())

        val safePhone = phoneNumber?.trim().orEmpty()
        val safeCode = verifyCode?.trim().orEmpty()
        // The phone fields are added only as a set, after trimming; a blank phone or code leaves
        // out all three.
        if (safePhone.isNotEmpty() && safeCode.isNotEmpty()) {
            addProperty("phoneNumber", safePhone)
            addProperty("verifyType", ThirdPartyBindingRules.VERIFY_TYPE_PHONE)
            addProperty("verifyCode", safeCode)
        }
    }
}
