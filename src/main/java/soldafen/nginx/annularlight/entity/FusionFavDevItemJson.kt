/*
 * Gson record for one device entry; each @SerializedName fixes its JSON key, whatever the property
 * is named.
 */
package soldafen.nginx.annularlight.entity

import com.google.gson.annotations.SerializedName

data class FusionFavDevItemJson(
    @SerializedName("devMac")
    var devMac: String?,
    @SerializedName("modeType")
    var modeType: Int?,
    @SerializedName("modeDetail")
    var modeDetail: String?,
    @SerializedName("openStatus")
    var openStatus: Int?
)
