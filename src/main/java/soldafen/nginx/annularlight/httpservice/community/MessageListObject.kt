package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

/**
 * One page of a notification group: {code, message, data: {data: [...], next_cursor}}.
 * A null next_cursor means the page is the last one.
 */
data class MessageListObject(
    @SerializedName("code", alternate = ["Code"]) var code: Int? = null,
    @SerializedName("message", alternate = ["Message"]) var message: String? = null,
    @SerializedName("data", alternate = ["Data"]) var page: MessagePage? = null
) {
    data class MessagePage(
        @SerializedName("data", alternate = ["Data"]) var messages: List<MessageListItem>? = null,
        @SerializedName("next_cursor", alternate = ["nextCursor", "NextCursor"]) var nextCursor: String? = null
    )
}
