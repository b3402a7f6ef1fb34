/*
 * Gson model holding a device count and a device item list; either field stays null when the JSON
 * omits it.
 */
package soldafen.nginx.annularlight.entity

import com.google.gson.annotations.SerializedName

data class FusionFavJson(@SerializedName("deviceNum")
                         var deviceNum: Int?,
                         @SerializedName(value = "deviceItems")
                         var deviceItems: List<FusionFavDevItemJson>?)
