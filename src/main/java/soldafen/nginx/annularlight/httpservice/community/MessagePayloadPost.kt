/*
 * Gson target for a post's id, title and cate, each read from a lower-case or capitalized key and
 * left null when absent.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

data class MessagePayloadPost(
    @SerializedName(value = "id" , alternate = ["Id"])
    var id: Int? = null,
    @SerializedName(value = "title" , alternate = ["Title"])
    var title: String? = null,
    @SerializedName(value = "cate",alternate = ["Cate"])
    var cate: String? = null
)
