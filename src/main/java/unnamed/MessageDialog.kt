/*
 * Shows a message dialog whose text, colours, button callbacks and flags are stored by setters and
 * applied to the views only when onCreateView runs initView, so all setters must be called before
 * the dialog is shown. The binding views are used by role, not by name: cancelText shows the
 * title, titleText shows the message, messageText is the negative button, confirmText is the
 * positive button, and closeImage shows a permission picture chosen by language. initEvent runs
 * each button callback and then dismisses unless the matching flag is false.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import soldafen.nginx.annularlight.R

/**
 * @description: 提示消息弹窗
 */
class MessageDialog : BaseDialogFragment() {

    companion object

    /**
     * Short form for a plain notice: the message and a single "OK" button.
     */
    object Builder {
        /**
         * The positive button gets the R.string.sure text and no callback, so a tap only
         * dismisses, because isPositiveNeedDismiss defaults to true.
         */
        fun message(@StringRes resId: Int): MessageDialog = MessageDialog().apply {
            setMessageText(resId)
            setSingleButton(true)
            setOnPositiveButtonListener(R.string.sure, null)
        }
    }

    /**
     * Every dialog shown through this overload uses the class simple name as its fragment tag.
     */
    fun show(manager: FragmentManager) {
        show(manager, MessageDialog::class.java.simpleName)
    }

    private lateinit var binding: DialogCupertinoGuidanceBinding

    /**
     * Shown in cancelText; a null or empty value hides that view and re-anchors the message view
     * to the top of bottomLayout.
     */
    private var title: String? = null
    private var titleTextColor: ColorStateList? = null

    private var messageText: String? = null
    private var messageTextColor: ColorStateList? = null
    /**
     * Assigned to titleText.textSize, which TextView interprets in sp, so the default gives 14sp
     * message text.
     */
    private var messageTextSize: Float = 14f

    private var positiveText: String? = null
    private var positiveTextColor: ColorStateList? = null

    private var negativeText: String? = null
    private var negativeTextColor: ColorStateList? = null

    /**
     * This callback and the positive one are both invoked with no arguments, before any dismissal.
     */
    private var negativeClickListener: OnClickCallback? = null
    private var positiveClickListener: ClickCallback? = null

    /**
     * When set to false, the dialog stays open after the button callback runs, for example so the
     * host can decide when to close it.
     */
    var isNegativeNeedDismiss: Boolean = true
    var isPositiveNeedDismiss: Boolean = true

    /**
     * When true, the icon replaces the title view even if a title was set.
     */
    private var imgTipVisible: Boolean = false

    /**
     * When true, initView hides the negative button and actionView, leaving only the positive
     * button.
     */
    private var singleButton: Boolean = false

    fun setImgTipVisibile(isVisibile: Boolean) {
        this.imgTipVisible = isVisibile
    }

    fun setMessageText(message: String?) {
        this.messageText = message
    }

    fun setMessageTextSize(messageTextSize: Float) {
        this.messageTextSize = messageTextSize
    }

    fun setSingleButton(singleButton: Boolean) {
        this.singleButton = singleButton
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        this.titleTextColor =ColorStateList.valueOf(color)
    }
    fun setMessageTextColor(@ColorInt color: Int) {
        this.messageTextColor = ColorStateList.valueOf(color)
    }

    /**
     * The string is resolved when this setter is called, not when the dialog is displayed.
     */
    fun setMessageText(@StringRes resId: Int) {
        this.messageText = StringUtils.getString(resId)
    }
    fun setTitle(@StringRes resId: Int) {
        this.title = StringUtils.getString(resId)
    }

    fun setOnNegativeButtonListener(message: String?, onNegativeButtonListener: OnClickCallback?) {
        this.negativeText = message
        this.negativeClickListener = onNegativeButtonListener
    }

    fun setOnPositiveButtonListener(message: String?, onPositiveButtonListener: ClickCallback?) {
        this.positiveText = message
        this.positiveClickListener = onPositiveButtonListener
    }

    fun setOnNegativeButtonListener(@StringRes resId: Int, onNegativeButtonListener: OnClickCallback?) {
        setOnNegativeButtonListener(StringUtils.getString(resId), onNegativeButtonListener)
    }

    fun setOnPositiveButtonListener( @StringRes resId: Int,  onPositiveButtonListener: ClickCallback?) {
        setOnPositiveButtonListener( StringUtils.getString(resId), onPositiveButtonListener)
    }

    /**
     * The colour is wrapped with ColorStateList.valueOf, so the button keeps one colour in every
     * state; the same holds for the other colour setters.
     */
    fun setOnNegativeButtonListener(
        message: String?,
        @ColorInt textColor: Int,
        onNegativeButtonListener: OnClickCallback?
    ) {
        this.negativeText = message
        this.negativeTextColor =ColorStateList.valueOf(textColor)
        this.negativeClickListener = onNegativeButtonListener
    }

    fun setOnPositiveButtonListener(message: String?,
                                    @ColorInt textColor: Int,
                                    onPositiveButtonListener: ClickCallback?) {
        this.positiveText = message
        this.positiveTextColor =ColorStateList.valueOf(textColor)
        this.positiveClickListener = onPositiveButtonListener
    }

    fun setOnNegativeButtonListener(
        @StringRes resId: Int,
        @ColorInt textColor: Int,
        onNegativeButtonListener: OnClickCallback?
    ) {
        setOnNegativeButtonListener(StringUtils.getString(resId), textColor, onNegativeButtonListener)
    }

    fun setOnPositiveButtonListener( @StringRes resId: Int,
                                     @ColorInt textColor: Int,  onPositiveButtonListener: ClickCallback?) {
        setOnPositiveButtonListener(StringUtils.getString(resId), textColor, onPositiveButtonListener)
    }

    private fun initEvent() {
        // A tap on the negative button runs its callback first, then dismisses the dialog if
        // isNegativeNeedDismiss is true.
        binding.messageText.setOnClickListener {
            negativeClickListener?.onClick()
            if (isNegativeNeedDismiss) this.dismiss()
        }
        binding.confirmText.setOnClickListener {
            positiveClickListener?.onClick()
            if (isPositiveNeedDismiss) this.dismiss()
        }
    }

    private fun initView() {
        // With a title, the message view's top is tied to the bottom of the title view; -1 clears
        // the competing topToTop constraint, and the params are assigned back so the view is laid
        // out again.
        if (this.title != null && this.title!!.isNotEmpty()) {
            binding.cancelText.text = this.title
            // 调整消息文本的布局约束
            (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = binding.cancelText.id
                topToTop = -1
                binding.titleText.layoutParams = this
            }
        } else {
            // 没有标题时隐藏标题并调整消息文本的布局约束
            binding.cancelText.visibility = View.GONE
            (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = -1
                topToTop = binding.bottomLayout.id
                binding.titleText.layoutParams = this
            }
        }
        titleTextColor?.let {
            binding.cancelText.setTextColor(it)
        }

        // A null or empty message leaves whatever text the layout defines.
        if (messageText != null && messageText!!.isNotEmpty()) {
            binding.titleText.text = this.messageText
        }
        messageTextColor?.let {
            binding.titleText.setTextColor(messageTextColor)
        }
        // This is applied on every view creation, unlike the text values, which are applied only
        // when they are non-empty.
        binding.titleText.textSize = messageTextSize
        if (positiveText != null && positiveText!!.isNotEmpty()) {
            binding.confirmText.text = this.positiveText
        }
        if (negativeText != null && negativeText!!.isNotEmpty()) {
            binding.messageText.text = this.negativeText
        }
        positiveTextColor?.let {
            binding.confirmText.setTextColor(positiveTextColor)
        }
        negativeTextColor?.let {
            binding.messageText.setTextColor(negativeTextColor)
        }

        // Only the views are hidden here; negativeClickListener stays stored but can no longer be
        // triggered by a tap.
        if (singleButton) {
            binding.messageText.visibility = View.GONE
            binding.actionView.visibility = View.GONE

        }
        // This runs after the title branch: with imgTipVisible false, cancelText is shown only
        // when a title was set.
        if (imgTipVisible) {
            binding.cancelText.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.cancelText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.iconImage.visibility = View.GONE
        }


        // 根据当前语言显示对应的权限提示图片
        var language = LanguageUtils.getLanguageLocal(context)
        if (language != null && "" !== language) {
            // The branches are tested in order and each also matches by substring, so the first
            // code found wins. For example, "en-ES" gets the English image before the Spanish
            // check is reached, and "pt-BR" matches none and falls to the English image. A null
            // language leaves closeImage as the layout set it.
            if (language.equals("zh-CN", ignoreCase = true)
                || language.equals("zh-cn", ignoreCase = true) || language.contains("zh")
            ) {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_zh)
            } else if (language.equals("fr-FR", ignoreCase = true)
                || language.equals("fr-fr", ignoreCase = true) || language.contains("fr")
            ) {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_fr)
            } else if (language.equals("en", ignoreCase = true)
                || language.equals("en-US", ignoreCase = true)
                || language.equals("en-us", ignoreCase = true) || language.contains("en")
            ) {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_en)
            } else if (language.equals("nl-NL", ignoreCase = true)
                || language.equals("nl-nl", ignoreCase = true) || language.contains("nl")
            ) {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_ne)
            } else if (language.equals("es-ES", ignoreCase = true)
                || language.equals("es-es", ignoreCase = true)  || language.contains("es")
            ) {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_sp)
            } else if (language.equals("it-IT", ignoreCase = true)
                || language.equals("it_IT", ignoreCase = true)
                || language.equals("it_it", ignoreCase = true)  || language.contains("it")
            ) {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_it)
            } else if (language.equals("ja-JP", ignoreCase = true)
                || language.equals("ja-jp", ignoreCase = true)  || language.contains("ja")
            ) {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_ja)
            } else if (language.equals("de-DE", ignoreCase = true)
                || language.equals("de-de", ignoreCase = true) || language.contains("de")
            ) {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_de)
            } else {
                binding.closeImage.setImageResource(R.mipmap.icon_ble_permission_en)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // dialog and window are force-unwrapped here, so this assumes the fragment is shown as a
        // dialog; binding is then assigned before initView and initEvent read it.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCupertinoGuidanceBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }
}
