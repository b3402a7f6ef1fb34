/*
 * Gson target for a comment's id and content, read from lower-case or capitalized keys; absent
 * fields remain null.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

data class MessagePayloadComment(
    @SerializedName(value = "id" , alternate = ["Id"])
    var id: Int? = null,
    @SerializedName(value = "content" , alternate = ["Content"])
    var content: String? = null
)
