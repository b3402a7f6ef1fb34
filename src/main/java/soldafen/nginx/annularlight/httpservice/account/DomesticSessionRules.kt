/*
 * Decides whether a server reply marks the session invalid: the JSON is read with Gson into
 * Status, and a CODE or a respCode matching its fixed string is enough on its own. The same check
 * is also exposed on raw fields for callers that have already parsed them.
 */
package soldafen.nginx.annularlight.httpservice.account

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

internal object DomesticSessionRules {
    private const val CODE_INVALID_TOKEN = "503"
    private const val RESP_CODE_INVALID_TOKEN = "10003"

    private val gson = Gson()

    @JvmStatic
    fun isSessionInvalid(code: String?, respCode: String?): Boolean =
        code == CODE_INVALID_TOKEN || respCode == RESP_CODE_INVALID_TOKEN

    @JvmStatic
    fun parseStatus(json: String?): Status? {
        if (json.isNullOrBlank()) return null
        // Malformed JSON makes Gson throw; returning null here makes isSessionInvalidResponse
        // answer false instead of failing.
        return try {
            gson.fromJson(json, Status::class.java)
        } catch (_: RuntimeException) {
            null
        }
    }

    @JvmStatic
    fun isSessionInvalidResponse(json: String?): Boolean {
        val status = parseStatus(json) ?: return false
        return isSessionInvalid(status.code, status.respCode)
    }

    data class Status(
        @SerializedName("CODE") val code: String? = null,
        @SerializedName("respCode") val respCode: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("resultStatus") val resultStatus: Boolean? = null
    )
}
