/*
 * Generic Gson wrapper for a reply whose Data field is a JSON array, parsed into dataList as a
 * List of T alongside status and message fields.
 */
package soldafen.nginx.annularlight.httpservice.scene

import com.google.gson.annotations.SerializedName

data class FusionListBaseResp<T>(
    @SerializedName("respCode") var respCode: String?,
    @SerializedName("resultStatus") var resultStatus: Boolean?,
    @SerializedName("CODE") var code: String?,
    @SerializedName("Message") var message: String?,
    @SerializedName("Data") var dataList: List<T>?
)
