/*
 * Gson target for a message payload whose member, post, comment and msg parts each map from a
 * lower-case or capitalized key; any part absent from the JSON stays null.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

data class MessagePayload(
    @SerializedName(value = "member" , alternate = ["Member"])
    var member: MessagePayloadMember? = null,
    @SerializedName(value = "post" , alternate = ["Post"])
    var post: MessagePayloadPost? = null,
    @SerializedName(value = "comment" , alternate = ["Comment"])
    var comment: MessagePayloadComment? = null,
    @SerializedName(value = "msg" , alternate = ["Msg"])
    var msg: MessagePayloadMsg? = null,

)
