package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.httpservice.community.SoldafenMessageBean

class MessageListAdapter : RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    private val messages = mutableListOf<SoldafenMessageBean>()
    private var onItemClickListener: ((SoldafenMessageBean) -> Unit)? = null
    private var onDeleteClickListener: ((SoldafenMessageBean) -> Unit)? = null
    private var openedMessageKey: String? = null

    fun setOnItemClickListener(listener: ((SoldafenMessageBean) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnDeleteClickListener(listener: ((SoldafenMessageBean) -> Unit)?) {
        onDeleteClickListener = listener
    }

    fun updateData(list: List<SoldafenMessageBean>) {
        val visibleKeys = list.mapTo(mutableSetOf()) { it.stableKey() }
        // Drop the opened key when its row is gone; otherwise the next row tap would be swallowed
        // closing a menu that no longer exists, because the lookup finds no index.
        if (openedMessageKey != null && openedMessageKey !in visibleKeys) {
            openedMessageKey = null
        }
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemMessageCenterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    inner class MessageViewHolder(
        private val binding: ItemMessageCenterBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(message: SoldafenMessageBean) {
            val messageKey = message.stableKey()
            binding.dateText.text = resolveSenderName(message)
            // A zero or negative time counts as unknown and shows an empty string.
            binding.timeText.text = if (message.messageTimeMillis > 0) {
                TimeUtils.dateToString(message.messageTimeMillis, "yyyy-MM-dd HH:mm")
            } else {
                ""
            }
            binding.contentText.text = when (message.msgType) {
                SoldafenMessageBean.MsgType.TEXT -> message.messageContent
                SoldafenMessageBean.MsgType.IMAGE ->
                    binding.root.context.getString(R.string.message_service_reply) +
                        ": [" + binding.root.context.getString(R.string.message_picture) + "]"

                else -> message.messageContent.ifEmpty { "" }
            }

            when {
                SoldafenMessageBean.isServiceReply(message) -> {
                    binding.avatar.setImageResource(R.mipmap.icon_message_service_reply)
                }

                SoldafenMessageBean.isSystemMessage(message) -> {
                    binding.avatar.setImageResource(R.mipmap.icon_message_system)
                }

                else -> {
                    // A blank URL is passed as null, so no request is made and the placeholder
                    // image is shown instead.
                    Glide.with(binding.root)
                        .load(message.avatarUrl.takeIf { it.isNotBlank() })
                        .apply(
                            RequestOptions()
                                .placeholder(R.mipmap.icon_avatar_placeholder)
                                .error(R.mipmap.icon_avatar_placeholder)
                        )
                        .into(binding.avatar)
                }
            }

            // Menu state is keyed by stableKey, not position, so it follows the message when views
            // are recycled or rows move.
            binding.swipeLayout.bindMenuState(openedMessageKey == messageKey)
            binding.swipeLayout.setOnMenuStateChangeListener { isOpen ->
                onMenuStateChanged(messageKey, isOpen)
            }

            // A tap on a row whose own menu is open only closes that menu and does not open the
            // message.
            binding.container.setOnClickListener {
                if (binding.swipeLayout.isMenuOpen()) {
                    binding.swipeLayout.closeMenu()
                    return@setOnClickListener
                }
                // If another row's menu is open, the first tap only closes it; a second tap opens
                // this message.
                if (!consumeOtherOpenedMenu(messageKey)) {
                    onItemClickListener?.invoke(message)
                }
            }
            binding.titleText.setOnClickListener {
                binding.swipeLayout.closeMenu(false)
                onDeleteClickListener?.invoke(message)
            }
            binding.rightIcon.visibility = if (message.isRead) View.GONE else View.VISIBLE
        }

        private fun resolveSenderName(message: SoldafenMessageBean): String {
            return when {
                // A non-blank sender name takes precedence over the service and system labels.
                message.senderName.isNotBlank() -> message.senderName
                SoldafenMessageBean.isServiceReply(message) -> {
                    binding.root.context.getString(R.string.message_service_reply)
                }

                SoldafenMessageBean.isSystemMessage(message) -> {
                    binding.root.context.getString(R.string.message_center_system)
                }

                else -> "Emma"
            }
        }
    }

    // Closes a menu opened on another row; returns true if one was closed.
    private fun consumeOtherOpenedMenu(currentMessageKey: String): Boolean {
        val opened = openedMessageKey ?: return false
        if (opened == currentMessageKey) return false
        openedMessageKey = null
        notifyItemChangedSafely(indexOfMessageKey(opened))
        return true
    }

    /**
     * Only one row's menu is tracked as open, so opening a new one rebinds the previous row to
     * close it.
     */
    private fun onMenuStateChanged(messageKey: String, open: Boolean) {
        if (open) {
            val previousOpened = openedMessageKey
            openedMessageKey = messageKey
            if (previousOpened != null && previousOpened != messageKey) {
                notifyItemChangedSafely(indexOfMessageKey(previousOpened))
            }
        } else if (openedMessageKey == messageKey) {
            openedMessageKey = null
        }
    }

    private fun indexOfMessageKey(messageKey: String): Int {
        return messages.indexOfFirst { it.stableKey() == messageKey }
    }

    private fun notifyItemChangedSafely(position: Int) {
        // indexOfFirst returns -1 when no row matches, which equals NO_POSITION, so a missing row
        // is skipped.
        if (position == RecyclerView.NO_POSITION) return
        notifyItemChanged(position)
    }

    companion object
}
