/*
 * Runs a message center with an interactive tab and a system tab. Each tab's list is kept in this
 * fragment's memory and filled from view-model events. Incoming pages are merged by stable key and
 * filtered against locally deleted keys. Every list change ends in updateMessageType, which gives
 * the selected tab's list to the adapter. Deletes and mark-all-read change local lists and unread
 * badges only after the view model reports success. Clicking a message either goes straight to
 * goToCommunity or first waits for a post-status check. goToCommunity sends a community URL
 * through Messenger and finishes the activity.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.httpservice.community.SoldafenMessageBean
import soldafen.nginx.annularlight.ui.CommunityMessageCommonDialog
import soldafen.nginx.annularlight.viewmodel.MessageCenterViewModel
import soldafen.nginx.annularlight.viewmodel.MessageCenterViewModel.MessageType
import unnamed.MessageCenterFragmentBinding
import unnamed.Messenger
import unnamed.MessageListAdapter
import unnamed.StatusBarInsets
import unnamed.onClick
import unnamed.setOnNextPageListener

class MessageCenterFragment : PortraitBaseFragment<MessageCenterFragmentBinding, MessageCenterViewModel>() {

    /**
     * The follow and post URLs end with a query parameter, so resolveCommunityTargetUrl appends
     * the ID directly to them; the service-reply URL is used as it is.
     */
    companion object {
        private const val TAG = "MessageCenterFragment"
        private const val TO_SERVICE_REPLY =
            "http://portal.example/community/personal-center/chat"
        private const val TO_MEMBER_BE_FOLLOWED =
            "http://portal.example/community/personal-center/follow-fans?tab=fans&userId="
        private const val TO_OTHER_POSTS =
            "http://portal.example/community/post-detail?postId="
    }

    // 标记是否已经进行过初始化刷新，避免重复刷新
    private var hasInitialRefresh: Boolean = false

    /**
     * 系统消息数量
     */
    private var systemMessageCount: Int = 0

    /**
     * 互动消息数量
     */
    private var interactionMessageCount: Int = 0

    /**
     * 系统消息列表
     */
    private val messageSystemList = ArrayList<SoldafenMessageBean>()

    /**
     * 互动消息列表
     */
    private val messageInteractionList = ArrayList<SoldafenMessageBean>()

    /**
     * 本地隐藏的消息。
     */
    private val deletedMessageKeys = HashSet<String>()

    /**
     * 避免同一条消息重复触发删除请求。
     */
    private val deletingMessageKeys = HashSet<String>()

    /**
     * 消息适配器
     */
    private val messageAdapter by lazy { MessageListAdapter() }

    /**
     * 当前被点击的消息
     */
    private var currentMessageBean: SoldafenMessageBean? = null

    /**
     * 点击全部已读时所在的消息类型
     */
    private var markAllReadMessageType: MessageType? = null

    /**
     * 消息展示公共弹窗。
     */
    private val communityMessageDialog: CommunityMessageCommonDialog =
        CommunityMessageCommonDialog.instance

    /**
     * The list and adapter are wired before counts and tab are applied. updateMessageType then
     * shows the just-cleared list, so moreButton stays visible until the first page arrives.
     */
    override fun initData() {
        super.initData()
        activity?.let {
            StatusBarInsets.setStatusBarTranslucent(it)
        }
        // Adjusts the toolbar's margin and height to sit below the status bar made translucent
        // above.
        StatusBarInsets.setStatusBarMarginAndHeight(binding.toolbar, 15f, App.getInstance().mApplication)
        initRecyclerView()
        // 初始化消息数据
        initMessageData()
        // 更新消息数量和类型
        updateMessageCount(0,0)
        updateMessageType(viewModel.currentMessageType)
        // 初始化事件
        initEvent()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_message_center
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * 初始化消息列表
     */
    private fun initRecyclerView() {
        binding.messageList.layoutManager = LinearLayoutManager(context)
        binding.messageList.adapter = messageAdapter
        // With no item animator, the whole-list updateData calls redraw without change animations.
        binding.messageList.itemAnimator = null
        // Loading the next page is skipped while a refresh is running. The spinner is turned on
        // only when loadMoreCurrentMessage returns true, and the freshEvent observer turns it off
        // again.
        binding.messageList.setOnNextPageListener(1) {
            if (binding.refreshLayout.isRefreshing) {
                return@setOnNextPageListener
            }
            if (viewModel.loadMoreCurrentMessage()) {
                binding.refreshLayout.isRefreshing = true
            }
        }
        binding.refreshLayout.setColorSchemeResources(R.color.main_color)
        binding.refreshLayout.setOnRefreshListener { viewModel.freshCurrentMessage() }
        // deletingMessageKeys blocks repeated taps. add returns false for a key that is already
        // pending, so a second tap before deleteMessageResultEvent arrives sends no request. That
        // observer releases the key whether the delete succeeded or failed.
        messageAdapter.setOnDeleteClickListener { message ->
            val messageKey = message.stableKey()
            if (!deletingMessageKeys.add(messageKey)) {
                return@setOnDeleteClickListener
            }
            Log.e(
                TAG,
                "onMessageDelete: id=${message.id}, key=${message.stableKey()}, " +
                    "messageType=${message.messageType}"
            )
            viewModel.deleteMessage(message)
        }
        // The clicked message is stored in currentMessageBean. For post messages, navigation
        // happens later, when goToCommunity is called from the checkPostStatusEvent observer.
        messageAdapter.setOnItemClickListener { message ->
            val messageId = message.id
            val event = message.event
            val messageType = message.messageType
            // 发送消息的用户id
            val senderId = message.senderId
            // 文章id
            val postId = message.postId
            // 消息内容
            val messageContent = message.messageContent
            Log.e(
                TAG,
                "onMessageClick: id=$messageId, event=$event, messageType=$messageType, " +
                "senderId=$senderId, postId=$postId, content=$messageContent"
            )
            currentMessageBean = message
            if (SoldafenMessageBean.isPostMessage(message)) {
                // 帖子消息先检查帖子状态，未收到结果前只展示等待提示框。
                showCommunityMessageDialog(1, 5000)
                viewModel.checkPostStatus(message.postId.toString())
            } else {
                goToCommunity()
            }
        }
    }

    /**
     * 首次进入消息中心时拉取最新消息。
     */
    private fun initialRefreshIfNeeded() {
        if (hasInitialRefresh) {
            return
        }
        // The flag is set before posting, so repeated calls queue at most one refresh. The post
        // defers the spinner and freshAllMessage to the view's message queue. The isAdded/view
        // check skips both if the fragment has left by then.
        hasInitialRefresh = true
        binding.refreshLayout.post {
            if (!isAdded || view == null) {
                return@post
            }
            binding.refreshLayout.isRefreshing = true
            viewModel.freshAllMessage()
        }
    }

    /**
     * 初始化消息数据
     */
    private fun initMessageData() {
        // 清空社区消息数据
        messageSystemList.clear()
        messageInteractionList.clear()
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // The tab is remembered at tap time. The markAllReadResultEvent observer then clears the
        // tab the request was made for, even if the user switches tabs before the result arrives.
        binding.tvAllRead.onClick(1000) {
            markAllReadMessageType = viewModel.currentMessageType
            viewModel.readAllCurrentMessage()
        }
        // Switching tabs only changes the view model's type and redraws from the in-memory list.
        // No fetch is made here.
        binding.ivMessageInteractive.onClick {
            viewModel.currentMessageType = MessageType.MESSAGE_INTERACTIVE
            updateMessageType(viewModel.currentMessageType)
        }
        binding.ivMessageSystem.onClick {
            viewModel.currentMessageType = MessageType.MESSAGE_SYSTEM
            updateMessageType(viewModel.currentMessageType)
        }
    }

    /**
     * 更新消息数量
     */
    private fun updateMessageCount(
        interactionCount: Int = interactionMessageCount,
        systemCount: Int = systemMessageCount
    ) {
        // The defaults keep the stored values, so callers pass only the count that changed. For
        // example, updateMessageCount(systemCount = 0) leaves the interaction badge as it was.
        interactionMessageCount = interactionCount
        systemMessageCount = systemCount
        updateMessageCountBadge(binding.tvInteractiveNum, interactionMessageCount)
        updateMessageCountBadge(binding.tvSystemNum, systemMessageCount)
    }

    /**
     * A zero or negative count hides the badge. Text is written only when the badge is visible, so
     * a hidden badge keeps its old text.
     */
    private fun updateMessageCountBadge(textView: AppCompatTextView, count: Int) {
        textView.visibility = if (count > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (count > 0) {
            textView.text = count.toString()
        }
    }

    /**
     * 更新消息的状态信息。
     */
    private fun updateMessageType(type: MessageType) {
        when (type) {
            MessageType.MESSAGE_INTERACTIVE -> {
                binding.ivMessageInteractive.isSelected = true
                binding.ivMessageSystem.isSelected = false

                // 设置显示状态
                binding.contentText.text = getString(R.string.message_center_interactive)
            }
            MessageType.MESSAGE_SYSTEM -> {
                binding.ivMessageInteractive.isSelected = false
                binding.ivMessageSystem.isSelected = true

                // 设置显示状态
                binding.contentText.text = getString(R.string.message_center_system)
            }
        }
        // moreButton appears only when the selected tab's list is empty, for example after its
        // last message is deleted.
        val currentList = getCurrentMessageList(type)
        messageAdapter.updateData(currentList)
        binding.moreButton.visibility = if (currentList.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 处理点击消息进行跳转。
     */
    private fun goToCommunity() {
        // Both early returns leave the page open: there is no clicked message, or no URL could be
        // built for it.
        val messageBean = currentMessageBean ?: return
        val targetUrl = resolveCommunityTargetUrl(messageBean) ?: return
        Log.e(TAG, "onMessageClick: targetUrl=$targetUrl, messengerToken=messenger_open_community_url, finishCurrentPage=true")
        // 通知社区模块打开指定页面
        Messenger.getDefault().send(targetUrl, "messenger_open_community_url")
        // 未读消息，点击后更新为已读消息
        if (!messageBean.isRead) {
            // Only the id is sent. The local isRead flag and the unread badges are not changed
            // here, because the page finishes right after.
            Messenger.getDefault().send(messageBean.id, "messenger_un_read_id")
        }
        // 结束消息中心页面
        requireActivity().finish()
    }

    /**
     * 解析当前点击消息需要跳转到的社区页面。
     */
    private fun resolveCommunityTargetUrl(messageBean: SoldafenMessageBean): String? {
        // The checks run in order: followed-member messages, then service replies, then any other
        // message with a post ID. For example, a follow message yields the follow URL plus
        // viewModel.communityUserId, or null when that ID is null.
        if (SoldafenMessageBean.isMemberBeFollowed(messageBean)) {
            val senderId = viewModel.communityUserId ?: return null
            Log.e(TAG, "resolveCommunityTargetUrl: follow message, senderId=$senderId")
            return TO_MEMBER_BE_FOLLOWED + senderId
        }
        if (SoldafenMessageBean.isServiceReply(messageBean)) {
            Log.e(TAG, "resolveCommunityTargetUrl: service reply")
            return TO_SERVICE_REPLY
        }
        // A message that matches neither earlier kind and has no postId yields null, so clicking
        // it does nothing.
        val postId = messageBean.postId ?: return null
        Log.e(TAG, "resolveCommunityTargetUrl: other post, postId=$postId")
        return TO_OTHER_POSTS + postId
    }

    /**
     * 展示消息等待或状态提示。
     */
    private fun showCommunityMessageDialog(type: Int, autoDismissTime: Long = 2000) {
        // The same dialog object is reused on every call, so its type and auto-dismiss time are
        // set before the show check. If the dialog is already showing or added, only these
        // settings change and show is not called again.
        communityMessageDialog.setType(type).setAutoDismissTime(autoDismissTime)
        if (!communityMessageDialog.isShowing() && !communityMessageDialog.isAdded) {
            communityMessageDialog.show(
                requireFragmentManager(),
                CommunityMessageCommonDialog::class.java.simpleName
            )
        }
    }

    /**
     * 关闭消息等待提示框。
     */
    private fun hideCommunityMessageDialog() {
        // Dismisses only when the dialog is showing, so a call with no dialog open does nothing.
        if (communityMessageDialog.isShowing()) {
            communityMessageDialog.dismiss()
        }
    }

    /**
     * 获取当前类型消息对应的内存列表。
     */
    private fun getCurrentMessageList(type: MessageType): List<SoldafenMessageBean> {
        return when (type) {
            MessageType.MESSAGE_INTERACTIVE -> messageInteractionList
            MessageType.MESSAGE_SYSTEM -> messageSystemList
        }
    }

    /**
     * 合并并去重每一页消息。
     */
    private fun applyMessagePage(
        targetList: ArrayList<SoldafenMessageBean>,
        event: MessageCenterViewModel.MessagePageEvent
    ) {
        // Deleted keys are filtered out first, so a page fetched before a delete cannot bring the
        // message back. A non-append page replaces the list. An appended page adds only messages
        // with a new stable key: keys {a,b} plus page {b,c} give {a,b,c}. Duplicates within one
        // page are also dropped, because existingKeys grows as messages are added.
        val messages = filterDeletedMessages(event.messages)
        if (!event.append) {
            targetList.clear()
        }
        val existingKeys = targetList.asSequence().map { it.stableKey() }.toHashSet()
        messages.forEach { message ->
            if (existingKeys.add(message.stableKey())) {
                targetList.add(message)
            }
        }
    }

    /**
     * 删除接口已经成功后，本地立即移出列表并同步未读数量。
     */
    private fun deleteMessageLocally(message: SoldafenMessageBean) {
        // The key is recorded first so that later pages stay filtered. messageType 1 maps to the
        // system list and any other value to the interaction list, the same split used for the
        // counts. Deleting an unread message lowers its badge by one, floored at zero, so a system
        // count of 0 stays 0.
        deletedMessageKeys.add(message.stableKey())
        val targetList = if (message.messageType == 1) messageSystemList else messageInteractionList
        targetList.removeAll { it.stableKey() == message.stableKey() }
        if (!message.isRead) {
            if (message.messageType == 1) {
                updateMessageCount(systemCount = (systemMessageCount - 1).coerceAtLeast(0))
            } else {
                updateMessageCount(interactionCount = (interactionMessageCount - 1).coerceAtLeast(0))
            }
        }
        updateMessageType(viewModel.currentMessageType)
    }

    /**
     * 过滤已在本地删除的消息。
     */
    private fun filterDeletedMessages(messages: List<SoldafenMessageBean>): List<SoldafenMessageBean> {
        // Keeps the incoming order in a new list; an empty input gives an empty result.
        val filteredMessages = ArrayList<SoldafenMessageBean>()
        for (message in messages) {
            if (!deletedMessageKeys.contains(message.stableKey())) {
                filteredMessages.add(message)
            }
        }
        return filteredMessages
    }

    /**
     * 初始化LiveData观察者，处理列表数据
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // 刷新互动消息列表
        viewModel.interactionMessagesEvent.observe(this) { event ->
            applyMessagePage(messageInteractionList, event)
            // Redraws the selected tab, which may not be the one just updated. An interactive page
            // arriving while the system tab is shown only changes the stored list.
            updateMessageType(viewModel.currentMessageType)
        }
        // 刷新系统消息列表
        viewModel.systemMessagesEvent.observe(this) { event ->
            applyMessagePage(messageSystemList, event)
            updateMessageType(viewModel.currentMessageType)
        }
        // 更新未读消息，更新对应类型的消息数量
        viewModel.messageCountEvent.observe(this) { count ->
            updateMessageCount(count.interactionCount, count.systemCount)
        }
        // 更新刷新状态
        viewModel.freshEvent.observe(this) {
            // 刷新结束
            binding.refreshLayout.isRefreshing = false
        }
        // 服务端消息全部已读事件，更新本地消息已全部已读
        viewModel.markAllReadResultEvent.observe(this) { success ->
            if (success) {
                // Only the tab that was current when mark-all-read was tapped is marked read and has
                // its count set to zero.
                when (markAllReadMessageType ?: viewModel.currentMessageType) {
                    // isRead is set on the list's own message objects, so updateMessageType
                    // redraws them as read. The current tab is used only if markAllReadMessageType
                    // was never set.
                    MessageType.MESSAGE_INTERACTIVE -> {
                        // 更新互动消息列表全部已读
                        for (info in messageInteractionList) {
                            info.isRead = (true)
                        }
                        // 更新互动消息未读的数量为0
                        updateMessageCount(interactionCount = 0)
                        // 更新消息
                        updateMessageType(viewModel.currentMessageType)
                    }
                    MessageType.MESSAGE_SYSTEM -> {
                        // 更新系统消息全部已读
                        for (info in messageSystemList) {
                            info.isRead = (true)
                        }
                        // 更新系统消息未读的数量为0
                        updateMessageCount(systemCount = 0)
                        // 更新消息
                        updateMessageType(viewModel.currentMessageType)
                    }
                }
            }
        }
        // 服务端删除消息结果，成功后更新本地列表的状态
        viewModel.deleteMessageResultEvent.observe(this) { result ->
            deletingMessageKeys.remove(result.message.stableKey())
            // A failed delete keeps the message and shows only a toast. The key was released
            // above, so the user can tap delete again.
            if (result.success) {
                // 后台删除成功才在本地删除。
                deleteMessageLocally(result.message)
            } else {
                ToastUtils.showShort(R.string.operation_failed)
            }
        }
        // 服务端消息内部文章状态校验结果
        viewModel.checkPostStatusEvent.observe(this) { result ->
            when (result) {
                // 关闭等待提示并进入社区。
                0 -> {
                    // The dialog is closed before navigating. goToCommunity then uses
                    // currentMessageBean, which holds the most recently clicked message.
                    hideCommunityMessageDialog()
                    goToCommunity()
                }
                // Codes 100 and 101 switch the dialog to another type with the default
                // auto-dismiss time instead of navigating; any other non-zero code just closes the
                // dialog.
                100 -> {
                    showCommunityMessageDialog(2)
                }
                101 -> {
                    showCommunityMessageDialog(3)
                }
                else -> {
                    hideCommunityMessageDialog()
                }
            }
        }
        // Called last, so the observers registered above receive the first freshAllMessage
        // results.
        initialRefreshIfNeeded()
    }

}
