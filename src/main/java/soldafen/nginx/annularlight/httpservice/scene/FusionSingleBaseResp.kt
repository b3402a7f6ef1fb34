/*
 * Gson wrapper with the same status fields as FusionListBaseResp, except that Data maps to a
 * single T held in dataList instead of a list.
 */
package soldafen.nginx.annularlight.httpservice.scene

import com.google.gson.annotations.SerializedName

data class FusionSingleBaseResp<T>(
    @SerializedName("respCode") var respCode: String?,
    @SerializedName("resultStatus") var resultStatus: Boolean?,
    @SerializedName("CODE") var code: String?,
    @SerializedName("Message") var message: String?,
    @SerializedName("Data") var dataList: T?
)
