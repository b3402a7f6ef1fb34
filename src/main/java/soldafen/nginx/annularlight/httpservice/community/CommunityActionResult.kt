/*
 * Holds the code and message of a community action reply, accepting either lowercase or
 * capitalized JSON keys.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

data class CommunityActionResult(
    @SerializedName(value = "code", alternate = ["Code"])
    var code: Int? = null,
    @SerializedName(value = "message", alternate = ["Message"])
    var message: String? = null
) {
    companion object {
        const val SUCCESS_CODE = 0
    }
}
