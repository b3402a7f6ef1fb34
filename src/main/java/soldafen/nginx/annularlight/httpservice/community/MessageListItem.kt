/*
 * One message-list entry as parsed by Gson, with its body nested as MessageContentData.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.google.gson.annotations.SerializedName

/**
 * The JSON key data fills contentData, and the timestamps stay unparsed strings that are null when
 * absent.
 */
data class MessageListItem(
    @SerializedName("id", alternate = ["Id"]) var id: String? = null,
    @SerializedName("type", alternate = ["Type"]) var type: String? = null,
    @SerializedName("event", alternate = ["Event"]) var event: String? = null,
    @SerializedName("data", alternate = ["Data"]) var contentData: MessageContentData? = null,
    @SerializedName("created_at", alternate = ["createdAt", "CreatedAt"]) var createdAt: String? = null,
    @SerializedName("read_at", alternate = ["readAt", "ReadAt"]) var readAt: String? = null,
)
