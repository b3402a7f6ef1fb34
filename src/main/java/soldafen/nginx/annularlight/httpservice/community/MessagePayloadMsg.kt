/*
 * Gson target for a message's text content and numeric type code.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

/**
 * Several spellings of the type key map to msgType, and any of them fills the field.
 */
data class MessagePayloadMsg(
    @SerializedName(value = "content" , alternate = ["Content"])
    var content: String? = null,
    @SerializedName(value = "msg_type" , alternate = ["msgType" , "MsgType","msg_type "])
    var msgType: Int? = null
)
