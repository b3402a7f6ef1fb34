package soldafen.nginx.annularlight.httpservice.account

import com.google.gson.JsonObject

/**
 * Builds small JSON payloads used by the WeChat logoff requests.
 */
internal object DomesticWeChatLogoffRequestFactory {

    @JvmStatic
    fun apply(wxCode: String?): JsonObject = JsonObject().apply {
        // A null wxCode is written as a JSON null, not left out.
        addProperty("code", wxCode)
    }

    @JvmStatic
    fun confirm(accountId: Long): JsonObject = JsonObject().apply {
        // Sent as a JSON number, not a string.
        addProperty("accountId", accountId)
    }
}
