/*
 * Gson envelope for an upload response; each field also accepts a capitalized JSON key.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

data class CommunityUploadObject(
    @SerializedName("code", alternate = ["Code"])
    var code: Int? = null,
    @SerializedName("message", alternate = ["Message"])
    var message: String? = null,
    @SerializedName("data", alternate = ["Data"])
    var data: CommunityUploadData? = null,
) {
    companion object {
        /**
         * A missing code stays null and so never equals this value.
         */
        const val SUCCESS_CODE = 0
    }
}
