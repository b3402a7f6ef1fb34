/*
 * Gson target for a member's id, name, photo, level and avatar URL, each left null when its key is
 * missing.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

/**
 * The avatar field accepts snake_case, camelCase or capitalized spellings of its key.
 */
data class MessagePayloadMember(
    @SerializedName(value = "id" , alternate = ["Id"])
    var id: Int? = null,
    @SerializedName(value = "name" , alternate = ["Name"])
    var name: String? = null,
    @SerializedName(value = "photo" , alternate = ["Photo"])
    var photo: String? = null,
    @SerializedName(value = "level" , alternate = ["Level"])
    var level: String? = null,
    @SerializedName(value = "avatar_url",alternate = ["avatarUrl" , "AvatarUrl"])
    var avatarUrl: String? = null
)
