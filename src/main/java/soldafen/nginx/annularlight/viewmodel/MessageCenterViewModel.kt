package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.httpservice.community.CommunityActionResultParser
import soldafen.nginx.annularlight.httpservice.community.CommunityMessageParser
import soldafen.nginx.annularlight.httpservice.community.CommunityNetControl
import soldafen.nginx.annularlight.httpservice.community.MessageNumObject
import soldafen.nginx.annularlight.httpservice.community.SoldafenMessageBean
import soldafen.nginx.annularlight.httpservice.community.UserInfo

import okhttp3.ResponseBody

import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.SingleLiveEvent

class MessageCenterViewModel(application: Application) : BaseViewModel<AppRepository>(application) {

    enum class MessageType {
        MESSAGE_INTERACTIVE, MESSAGE_SYSTEM
    }

    data class DeleteMessageResult(
        val message: SoldafenMessageBean,
        val success: Boolean
    )

    data class MessagePageEvent(
        val messages: List<SoldafenMessageBean>,
        val append: Boolean = false
    )

    data class MessageCount(
        val interactionCount: Int = 0,
        val systemCount: Int = 0
    )

    companion object {
        private const val TAG = "MessageCenterViewModel"
        private const val MESSAGE_TYPE_INTERACTION = "interaction"
        private const val MESSAGE_TYPE_SYSTEM = "system"
        private const val MESSAGE_PAGE_SIZE = 15
    }

    /**
     * Stays null for guests, and until a profile with a matching email and a non-null id has been
     * received.
     */
    var communityUserId: Int? = null

    var freshEvent = SingleLiveEvent<Void?>()
    var interactionMessagesEvent = SingleLiveEvent<MessagePageEvent>()
    var systemMessagesEvent = SingleLiveEvent<MessagePageEvent>()
    var messageCountEvent = SingleLiveEvent<MessageCount>()
    var markAllReadResultEvent = SingleLiveEvent<Boolean>()
    //删除消息
    var deleteMessageResultEvent = SingleLiveEvent<DeleteMessageResult>()
    var currentMessageType = MessageType.MESSAGE_INTERACTIVE

    private var interactionNextCursor: String? = null
    private var systemNextCursor: String? = null
    private var interactionRequesting = false
    private var systemRequesting = false
    private val messageGenerations = HashMap<String, Int>()
    //查询帖子状态事件
    var checkPostStatusEvent = SingleLiveEvent<Int?>()
    // 正在删除中的消息ID，避免重复删除
    private val deletingMessageIdSet = HashSet<String>()

    /**
     * 查询帖子状态
     */
    fun checkPostStatus(postId: String) {
        // checkPostStatusEvent receives result.code on success and -1 when the body fails to parse
        // or the request fails.
        CommunityNetControl.checkPostStatus(postId,object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(responseBody: ResponseBody) {
                try {
                    val json: String? = responseBody.string()
                    //【帖子状态】
                    Log.e(TAG, "onNext: 帖子状态-->$json")
                    val result = CommunityActionResultParser.parse(json!!)
                    Log.e(TAG, "onNext: result.code-->${result.code}")
                    checkPostStatusEvent.value = result.code
                } catch (e: Exception) {
                    checkPostStatusEvent.value = -1
                    LogUtils.e(TAG, "Parse checkPostStatus request failed", e)
                }
            }
            override fun onError(e: Throwable) {
                LogUtils.e(TAG, "checkPostStatus request failed", e)
                checkPostStatusEvent.value = -1
            }
            override fun onComplete() {}
        })
    }
    //常规刷新
    private fun freshInteractiveMessage() {
        if (App.getInstance().user.isGuestMode()) {
            notifyFreshComplete()
            return
        }
        // Each request in this refresh calls onFinished once, from onError or onComplete: one for
        // the page and one for the count. The refresh is reported when the count reaches 2. The
        // counter is local, so overlapping refreshes each keep their own count.
        var done = 0
        val onFinished: () -> Unit = {
            done++
            if (done >= 2) {
                notifyFreshComplete()
            }
        }
        CommunityNetControl.getInteractionMessage(null, MESSAGE_PAGE_SIZE,
            createMessageObserver(MESSAGE_TYPE_INTERACTION, false, onFinished)
        )
        requestMessageCount(onFinished)
    }
    //常规刷新
    private fun freshSystemMessage() {
        if (App.getInstance().user.isGuestMode()) {
            notifyFreshComplete()
            return
        }
        var done = 0
        val onFinished: () -> Unit = {
            done++
            if (done >= 2) {
                notifyFreshComplete()
            }
        }
        CommunityNetControl.getSystemMessage(null, MESSAGE_PAGE_SIZE,
            createMessageObserver(MESSAGE_TYPE_SYSTEM, false, onFinished)
        )
        requestMessageCount(onFinished)
    }

    /**
     * Shared observer for first pages (append = false, null cursor) and for further pages (append
     * = true). A body that fails to parse is only logged. The stored cursor stays as it was, no
     * page event is posted, and onComplete still calls onFinished.
     */
    private fun createMessageObserver(
        messageType: String,
        append: Boolean,
        onFinished: () -> Unit
    ): Observer<ResponseBody> {
        if (!append) messageGenerations[messageType] = (messageGenerations[messageType] ?: 0) + 1
        val generation = messageGenerations[messageType] ?: 0
        return object : Observer<ResponseBody> {
            /**
             * The in-flight flag is set on subscribe and cleared in onError and onComplete unless a
             * newer refresh of the same type has started, so
             * loadMoreMessage skips a type while its request is running.
             */
            override fun onSubscribe(d: Disposable) {
                updateMessageRequesting(messageType, true)
            }

            override fun onNext(responseBody: ResponseBody) {
                if (generation != (messageGenerations[messageType] ?: 0)) return
                try {
                    val json: String? = responseBody.string()
                    LogUtils.d(TAG, "fresh $messageType message json -> $json")
                    val parsedPage = CommunityMessageParser.parsePage(json!!, getLocalMessageType(messageType))
                    // The cursor from the response replaces the stored one. A null cursor stops
                    // further loadMoreMessage calls for this type until a refresh returns a new
                    // one.
                    updateMessagePagination(messageType, parsedPage.nextCursor)
                    dispatchMessages(messageType, parsedPage.messages, append)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "Parse $messageType message json failed", e)
                }
            }

            override fun onError(e: Throwable) {
                LogUtils.e(TAG, "Request $messageType message failed", e)
                if (generation == (messageGenerations[messageType] ?: 0)) updateMessageRequesting(messageType, false)
                onFinished()
            }

            override fun onComplete() {
                if (generation == (messageGenerations[messageType] ?: 0)) updateMessageRequesting(messageType, false)
                onFinished()
            }
        }
    }

    fun freshCurrentMessage() {
        when (currentMessageType) {
            MessageType.MESSAGE_INTERACTIVE -> freshInteractiveMessage()
            MessageType.MESSAGE_SYSTEM -> freshSystemMessage()
        }
    }

    fun loadMoreCurrentMessage(): Boolean {
        return when (currentMessageType) {
            MessageType.MESSAGE_INTERACTIVE -> loadMoreMessage(MESSAGE_TYPE_INTERACTION)
            MessageType.MESSAGE_SYSTEM -> loadMoreMessage(MESSAGE_TYPE_SYSTEM)
        }
    }

    /**
     * Returns true only when a request was sent. It returns false in guest mode, while the same
     * type is still loading, or when no next cursor is stored.
     */
    private fun loadMoreMessage(messageType: String): Boolean {
        if (App.getInstance().user.isGuestMode() || isMessageRequesting(messageType)) {
            return false
        }
        val nextCursor = getNextCursor(messageType) ?: return false
        when (messageType) {
            MESSAGE_TYPE_INTERACTION -> CommunityNetControl.getInteractionMessage(
                nextCursor, MESSAGE_PAGE_SIZE,
                createMessageObserver(MESSAGE_TYPE_INTERACTION, true) { notifyFreshComplete() }
            )
            MESSAGE_TYPE_SYSTEM -> CommunityNetControl.getSystemMessage(
                nextCursor, MESSAGE_PAGE_SIZE,
                createMessageObserver(MESSAGE_TYPE_SYSTEM, true) { notifyFreshComplete() }
            )
        }
        return true
    }

    /**
     * When the code is non-zero or the body fails to parse, no count event is posted. onComplete
     * still calls onFinished, so a waiting refresh is not left hanging.
     */
    private fun createMessageCountObserver(onFinished: () -> Unit): Observer<ResponseBody> {
        return object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(responseBody: ResponseBody) {
                try {
                    val json: String? = responseBody.string()
                    LogUtils.d(TAG, "getMessageNum json -> $json")
                    val messageNum = GsonUtils.fromJson(json, MessageNumObject::class.java)
                    if (messageNum.code != 0) {
                        return
                    }
                    val groups = messageNum.data?.groups
                    // A missing data or groups object gives 0 for that count.
                    messageCountEvent.value = MessageCount(
                        groups?.interaction ?: 0,
                        groups?.system ?: 0
                    )
                } catch (e: Exception) {
                    LogUtils.e(TAG, "Parse getMessageNum json failed", e)
                }
            }

            override fun onError(e: Throwable) {
                LogUtils.e(TAG, "Request getMessageNum failed", e)
                onFinished()
            }

            override fun onComplete() {
                onFinished()
            }
        }
    }

    fun readAllCurrentMessage() {
        when (currentMessageType) {
            MessageType.MESSAGE_INTERACTIVE -> readAllInteractionMessage()
            MessageType.MESSAGE_SYSTEM -> readAllSystemMessage()
        }
    }

    private fun readAllInteractionMessage() {
        readAllMessage(MESSAGE_TYPE_INTERACTION)
    }

    private fun readAllSystemMessage() {
        readAllMessage(MESSAGE_TYPE_SYSTEM)
    }


    private fun readAllMessage(messageType: String) {
        if (App.getInstance().user.isGuestMode()) {
            return
        }
        val observer = createReadAllObserver(messageType)
        when (messageType) {
            MESSAGE_TYPE_INTERACTION -> CommunityNetControl.readAllInteractionMessage(observer)
            MESSAGE_TYPE_SYSTEM -> CommunityNetControl.readAllSystemMessage(observer)
        }
    }
    /**
     * 已阅读全部所有消息
     */
    private fun createReadAllObserver(messageType: String): Observer<ResponseBody> {
        return object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(responseBody: ResponseBody) {
                try {
                    val json: String? = responseBody.string()
                    LogUtils.d(TAG, "readAll $messageType response -> $json")
                    val result = CommunityActionResultParser.parse(json!!)
                    if (result.code != 0) {
                        markAllReadResultEvent.value = false
                        return
                    }
                    // After a successful read-all the cursor for this type is cleared. Further
                    // pages are not loaded until the next refresh.
                    resetMessagePagination(messageType)
                    requestMessageCount()
                    markAllReadResultEvent.value = true
                } catch (e: Exception) {
                    LogUtils.e(TAG, "Parse readAll $messageType response failed", e)
                    markAllReadResultEvent.value = false
                }
            }

            override fun onError(e: Throwable) {
                LogUtils.e(TAG, "Request readAll $messageType failed", e)
                markAllReadResultEvent.value = false
            }

            override fun onComplete() {}
        }
    }

    private fun dispatchMessages(messageType: String, messages: List<SoldafenMessageBean>, append: Boolean) {
        when (messageType) {
            MESSAGE_TYPE_INTERACTION -> interactionMessagesEvent.setValue(MessagePageEvent(messages, append))
            MESSAGE_TYPE_SYSTEM -> systemMessagesEvent.setValue(MessagePageEvent(messages, append))
        }
    }

    /**
     * The parser receives 1 for system messages and 0 for every other type string.
     */
    private fun getLocalMessageType(messageType: String): Int {
        return if (MESSAGE_TYPE_SYSTEM == messageType) 1 else 0
    }

    private fun resetMessagePagination(messageType: String) {
        updateMessagePagination(messageType, null)
    }

    private fun updateMessagePagination(messageType: String, nextCursor: String?) {
        when (messageType) {
            MESSAGE_TYPE_INTERACTION -> interactionNextCursor = nextCursor
            MESSAGE_TYPE_SYSTEM -> systemNextCursor = nextCursor
        }
    }

    private fun updateMessageRequesting(messageType: String, requesting: Boolean) {
        when (messageType) {
            MESSAGE_TYPE_INTERACTION -> interactionRequesting = requesting
            MESSAGE_TYPE_SYSTEM -> systemRequesting = requesting
        }
    }

    private fun getNextCursor(messageType: String): String? {
        return when (messageType) {
            MESSAGE_TYPE_INTERACTION -> interactionNextCursor
            MESSAGE_TYPE_SYSTEM -> systemNextCursor
            else -> null
        }
    }

    private fun isMessageRequesting(messageType: String): Boolean {
        return when (messageType) {
            MESSAGE_TYPE_INTERACTION -> interactionRequesting
            MESSAGE_TYPE_SYSTEM -> systemRequesting
            else -> false
        }
    }

    fun freshAllMessage() {
        if (App.getInstance().user.isGuestMode()) {
            notifyFreshComplete()
            return
        }

        // Three requests must finish (both pages and the count) before the refresh is reported.
        // requestUserInfo is not counted, so the refresh can finish before communityUserId is set.
        var done = 0
        val onFinished: () -> Unit = {
            done++
            if (done >= 3) {
                notifyFreshComplete()
            }
        }
        CommunityNetControl.getInteractionMessage(null, MESSAGE_PAGE_SIZE,
            createMessageObserver(MESSAGE_TYPE_INTERACTION, false, onFinished)
        )
        CommunityNetControl.getSystemMessage(null, MESSAGE_PAGE_SIZE,
            createMessageObserver(MESSAGE_TYPE_SYSTEM, false, onFinished)
        )
        requestMessageCount(onFinished)
        //备注：这里通过获取【用户信息】得到对应的【communityUserId】
        requestUserInfo()

    }
    private fun notifyFreshComplete() {
        freshEvent.call()
    }
    /**
     * In guest mode onFinished runs at once, so a refresh counter still advances. The default
     * no-op callback is for callers that do not wait on the count.
     */
    private fun requestMessageCount(onFinished: () -> Unit = {}) {
        if (App.getInstance().user.isGuestMode()) {
            onFinished()
            return
        }
        CommunityNetControl.getMessageNum(createMessageCountObserver(onFinished))
    }
    /**
     * 获取用户信息
     */
    private fun requestUserInfo() {
        if (App.getInstance().user.isGuestMode()) {
            return
        }
        CommunityNetControl.getUserInfo(object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
            }
            override fun onNext(responseBody: ResponseBody) {
                try {
                    val json: String? = responseBody.string()
                    LogUtils.e("FusionMineViewModel", "getUserInfo json -> $json")
                    val userInfo: UserInfo? = GsonUtils.fromJson<UserInfo>(json, UserInfo::class.java)
                    if (userInfo == null) {
                        return
                    }
                    val data = userInfo.data
                    if (data == null) {
                        return
                    }
                    val currentEmail: String = App.getInstance().user.getEmail() ?: ""
                    // The profile is applied only when its email matches the signed-in user's
                    // email. A null on either side counts as an empty string, so both null also
                    // match.
                    if (currentEmail != (data.email ?: "")) {
                        return
                    }
                    // A profile without an id keeps the previous communityUserId.
                    if (data.id != null) {
                        communityUserId = data.id
                        //对应的用户ID，这个是通过获取【用户信息】得到的
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "Parse community profile json failed", e)
                }
            }
            override fun onError(e: Throwable) {
                LogUtils.e(TAG, "Community profile request failed", e)
            }
            override fun onComplete() {
            }
        })
    }

    // 删除消息的入口
    fun deleteMessage(message: SoldafenMessageBean) {
        if (App.getInstance().user.isGuestMode()) {
            deleteMessageResultEvent.value = DeleteMessageResult(message, false)
            return
        }
        // The trimmed id is the key of the in-progress set. Both release paths trim message.id
        // again so the same key is removed.
        val messageId = message.id.trim()
        // An empty id, or an id whose delete is still in flight (add returns false on a
        // duplicate), fails at once without a request. The set is not changed in that case.
        if (messageId.isEmpty() || !deletingMessageIdSet.add(messageId)) {
            deleteMessageResultEvent.value = DeleteMessageResult(message, false)
            return
        }

        CommunityNetControl.deleteMessage(messageId, createDeleteMessageObserver(message))
    }

    // 具体的删除操作（服务端）
    private fun createDeleteMessageObserver(
        message: SoldafenMessageBean
    ): Observer<ResponseBody> {
        return object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) = Unit
            override fun onNext(responseBody: ResponseBody) {
                try {
                    val json: String? = responseBody.string()
                    LogUtils.d(TAG, "delete message response -> $json")
                    val result = CommunityActionResultParser.parse(json!!)
                    // A null code counts as failure, the same as any non-zero code.
                    val success = result.code != null && result.code == 0
                    if (success) {
                        // The unread count is fetched again only when the deleted message was
                        // unread, because deleting a read message leaves the counts as they were.
                        if (!message.isRead) {
                            requestMessageCount()
                        }
                        deleteMessageResultEvent.setValue(DeleteMessageResult(message, true))
                    } else {
                        deleteMessageResultEvent.setValue(DeleteMessageResult(message, false))
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "Parse delete message response failed", e)
                    deleteMessageResultEvent.setValue(DeleteMessageResult(message, false))
                } finally {
                    // 释放消息ID锁
                    deletingMessageIdSet.remove(message.id.trim())
                }
            }

            /**
             * On a failed request the id is freed before the failure event is posted. A retry made
             * while handling that event is then not rejected as a duplicate.
             */
            override fun onError(e: Throwable) {
                LogUtils.e(TAG, "Request delete message failed", e)
                // 释放消息ID锁
                deletingMessageIdSet.remove(message.id.trim())
                deleteMessageResultEvent.setValue(DeleteMessageResult(message, false))
            }

            override fun onComplete() = Unit
        }
    }

    var onBack: BindingCommand<*> = BindingCommand<Void?>(BindingAction { finish() })

}
