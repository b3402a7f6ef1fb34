/*
 * Decodes a community message-list JSON page into SoldafenMessageBean items plus the cursor for
 * the next page. parsePage checks the response code, then maps each item, taking sender, post and
 * avatar from the payload, the time from createdAt and the text from a chain of content sources.
 * parse returns only the messages. Private helpers normalize and parse UTC timestamps, pick the
 * content and map type strings to numbers.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.blankj.utilcode.util.GsonUtils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object CommunityMessageParser {
    data class ParsedMessagePage(
        val messages: List<SoldafenMessageBean>,
        val nextCursor: String? = null
    )

    private const val UTC_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private val HTML_TAG_REGEX = Regex("<[^>]+>")

    // Brings the fractional seconds to exactly three digits so the value matches UTC_TIME_FORMAT.
    private fun normalizeUtcTime(createdAt: String): String {
        // A value without a trailing Z is left as is.
        if (!createdAt.endsWith("Z")) return createdAt
        if (!createdAt.contains('.')) return createdAt.replace("Z", ".000Z")

        val datePart = createdAt.substringBefore('.')
        // Pads or cuts the fraction to three digits: ".5Z" gives 500 and ".123456Z" gives 123.
        val fraction = createdAt.substringAfter('.').removeSuffix("Z").padEnd(3, '0').take(3)
        return "$datePart.${fraction}Z"
    }

    private fun parseMessageTimeMillis(createdAt: String?): Long {
        // Blank input and any parse failure both yield 0 instead of an exception.
        if (createdAt.isNullOrBlank()) return 0L

        val normalized = normalizeUtcTime(createdAt)
        return try {
            SimpleDateFormat(UTC_TIME_FORMAT, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(normalized)?.time ?: 0L
        } catch (_: Throwable) {
            0L
        }
    }

    private fun resolveMessageContent(item: MessageListItem): String {
        // The first non-blank source wins: direct content, then message payload, then comment with
        // HTML tags stripped, else the title or an empty string.
        item.contentData?.content?.takeIf { it.isNotBlank() }?.let { return it }
        item.contentData?.payload?.msg?.content?.takeIf { it.isNotBlank() }?.let { return it }
        item.contentData?.payload?.comment?.content?.takeIf { it.isNotBlank() }?.let {
            return HTML_TAG_REGEX.replace(it, "")
        }
        return item.contentData?.title.orEmpty()
    }

    private fun resolveMessageType(type: String?, fallbackMessageType: Int): Int {
        // Matching ignores case, so "Interaction" gives 0 and "SYSTEM" gives 1; null or any other
        // string gives the caller's fallback.
        return when (type?.lowercase()) {
            "interaction" -> 0
            "system" -> 1
            else -> fallbackMessageType
        }
    }

    fun parse(json: String, fallbackMessageType: Int): List<SoldafenMessageBean> {
        return parsePage(json, fallbackMessageType).messages
    }

    fun parsePage(json: String, fallbackMessageType: Int): ParsedMessagePage {
        val response = GsonUtils.fromJson(json, MessageListObject::class.java)
        // Any nonzero code throws rather than returning an empty page.
        if (response.code != 0) {
            throw IllegalStateException("message list request failed, code=${response.code}, message=${response.message}")
        }

        return ParsedMessagePage(
            messages = response.page?.messages.orEmpty().map { item ->
                val payload = item.contentData?.payload
                // Missing ids, events and names become empty strings; a blank avatarUrl falls back
                // to photo, then to an empty string; isRead is true whenever readAt holds text.
                SoldafenMessageBean(
                    id = item.id.orEmpty(),
                    event = item.event.orEmpty(),
                    messageType = resolveMessageType(item.type, fallbackMessageType),
                    senderId = payload?.member?.id,
                    postId = payload?.post?.id,
                    avatarUrl = payload?.member?.avatarUrl?.takeIf { it.isNotBlank() }
                        ?: payload?.member?.photo
                        ?: "",
                    messageTimeMillis = parseMessageTimeMillis(item.createdAt),
                    messageContent = resolveMessageContent(item),
                    senderName = payload?.member?.name.orEmpty(),
                    isRead = !item.readAt.isNullOrBlank(),
                    msgType = SoldafenMessageBean.MsgType.fromValue(payload?.msg?.msgType)
                )
            },
            nextCursor = response.page?.nextCursor
        )
    }
}
