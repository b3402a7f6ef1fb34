/*
 * Builds the JSON request bodies for the three domestic password-reset routes. Each call returns a
 * fresh JsonObject holding exactly one key, whose value is an inner object of the route's fields.
 * Arguments pass straight through with no checks, so a null argument becomes an explicit JSON null
 * member rather than a missing one.
 */
package soldafen.nginx.annularlight.httpservice.account

import com.google.gson.JsonObject

/**
 * Builds the domestic password reset payloads:
 * - Email: `emailPassword: { email, verifyType, verifyCode, password }`
 * - Phone: `phonePassword: { phoneNumber, verifyType, verifyCode, password }`
 * - WeChat: `wxPassword: { code, password }` (no `verifyType`)
 */
object DomesticPasswordRequestFactory {
    /** Domestic API `verifyType` for password reset. */
    const val VERIFY_TYPE_RESET_PASSWORD: Int = 2

    /**
     * Lets Java callers write DomesticPasswordRequestFactory.email(...) directly, without going
     * through INSTANCE; phone and wechat below do the same.
     */
    @JvmStatic
    fun email(email: String?, verifyCode: String?, password: String?): JsonObject =
        JsonObject().apply {
            add(
                "emailPassword",
                JsonObject().apply {
                    addProperty("email", email)
                    // Fixed to the reset-password constant, so callers cannot send any other
                    // verification purpose through this factory.
                    addProperty("verifyType", VERIFY_TYPE_RESET_PASSWORD)
                    addProperty("verifyCode", verifyCode)
                    addProperty("password", password)
                }
            )
        }

    @JvmStatic
    fun phone(phoneNumber: String?, verifyCode: String?, password: String?): JsonObject =
        JsonObject().apply {
            add(
                "phonePassword",
                JsonObject().apply {
                    addProperty("phoneNumber", phoneNumber)
                    // Same verifyType as the email route; only the identifier key differs.
                    addProperty("verifyType", VERIFY_TYPE_RESET_PASSWORD)
                    addProperty("verifyCode", verifyCode)
                    addProperty("password", password)
                }
            )
        }

    @JvmStatic
    fun wechat(code: String?, password: String?): JsonObject =
        JsonObject().apply {
            add(
                "wxPassword",
                JsonObject().apply {
                    // The login code stands in for both the identifier and the verification code
                    // here.
                    addProperty("code", code)
                    addProperty("password", password)
                }
            )
        }
}
