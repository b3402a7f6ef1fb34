/*
 * Holds one community message as a parcelable record carrying two separate classifiers:
 * messageType with event, read by the companion predicates, and the msgType enum for content kind.
 * stableKey gives each message a string identity even without a server id.
 */
package soldafen.nginx.annularlight.httpservice.community

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoldafenMessageBean @JvmOverloads constructor(
    var id: String = "",
    var event: String = "",
    var messageType: Int = 0,
    var senderId: Int? = null,
    var postId: Int? = null,
    var avatarUrl: String = "",
    var messageTimeMillis: Long = 0L,
    var messageContent: String = "",
    var senderName: String = "",
    var isRead: Boolean = false,
    var msgType: MsgType = MsgType.UNKNOWN,
) : Parcelable {

    /**
     * 服务端 msg_type：
     * - 1: text
     * - 2: image
     * 其他或缺失时为 UNKNOWN
     */
    enum class MsgType(val value: Int) {
        UNKNOWN(0),
        TEXT(1),
        IMAGE(2);

        companion object {
            /**
             * A null argument maps straight to UNKNOWN, as does any unlisted number, including 0.
             */
            fun fromValue(value: Int?): MsgType {
                return when (value) {
                    1 -> TEXT
                    2 -> IMAGE
                    else -> UNKNOWN
                }
            }
        }
    }

    /**
     * 获取消息的稳定键；id 为空白时由其余字段拼接
     */
    fun stableKey(): String {
        // Whitespace-only ids also fall through to the composite key.
        if (id.isNotBlank()) return id
        // Null ids become -1, so messageType=0, event "E", no senderId, postId 5, time 100, name
        // "A", content "hi" yield 0_E_-1_5_100_A_hi.
        return "${messageType}_${event}_${senderId ?: -1}_${postId ?: -1}_${messageTimeMillis}_${senderName}_${messageContent}"
    }

    companion object {
        // 消息类型
        const val MESSAGE_TYPE_INTERACTION = 0
        const val MESSAGE_TYPE_SYSTEM = 1

        // 消息事件
        private const val SERVICE_REPLY = "ServiceReply"
        private const val MEMBER_BE_FOLLOWED = "MemberBeFollowed"

        /**
         * 消息分类：
         * - messageType=1: 系统消息
         * - messageType=1 且 event=ServiceReply: 后台回复
         * - messageType=0 且 event=MemberBeFollowed: 被关注
         * - 其他: 帖子相关消息通知
         */
        fun isSystemMessage(message: SoldafenMessageBean): Boolean =
            message.messageType == MESSAGE_TYPE_SYSTEM

        fun isServiceReply(message: SoldafenMessageBean): Boolean =
            message.messageType == MESSAGE_TYPE_SYSTEM && message.event == SERVICE_REPLY

        fun isMemberBeFollowed(message: SoldafenMessageBean): Boolean =
            message.messageType == MESSAGE_TYPE_INTERACTION && message.event == MEMBER_BE_FOLLOWED

        /**
         * Since isServiceReply implies isSystemMessage, this means messageType is not 1 and the
         * message is not a follow event; messageType 2 therefore counts as a post message.
         */
        fun isPostMessage(message: SoldafenMessageBean): Boolean =
            !isServiceReply(message) && !isMemberBeFollowed(message) && !isSystemMessage(message)
    }
}
