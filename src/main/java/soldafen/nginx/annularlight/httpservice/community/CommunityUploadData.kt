/*
 * Gson maps an upload result to its url, type and raw "poster" JSON; two getters read poster as
 * either a boolean or a string.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class CommunityUploadData(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("poster")
    var poster: JsonElement? = null,
) {
    // "poster" holds either a boolean flag or a URL string
    val posterFlag: Boolean? get() = poster?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
    /**
     * Null when poster is absent, JSON null, a boolean or a number; only a string primitive
     * returns its text.
     */
    val posterUrl: String? get() = poster?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
}
