/*
 * Carries the body of one message (title, text, event and payload) as parsed by Gson.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

/**
 * Alternates accept capitalised keys such as Title, and absent keys leave null.
 */
data class MessageContentData(
    @SerializedName("title", alternate = ["Title"]) var title: String? = null,
    @SerializedName("content", alternate = ["Content"]) var content: String? = null,
    @SerializedName("event", alternate = ["Event"]) var event: String? = null,
    @SerializedName("payload", alternate = ["Payload"]) var payload: MessagePayload? = null
)
