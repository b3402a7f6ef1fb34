/*
 * Shows a non-cancelable dialog in one of three styles and closes it after a countdown. The styles
 * are a loading spinner, a deleted-post warning and a hidden-post warning. setType and
 * setAutoDismissTime store their values in fields and reapply them once the binding exists, so
 * they take effect whether called before or after show. The timer starts in onViewCreated and is
 * cancelled in dismiss and onDestroyView, so it cannot fire after the view is gone. The companion
 * hands out one shared instance, so settings carry over between shows.
 */
package soldafen.nginx.annularlight.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import soldafen.nginx.annularlight.R
import unnamed.CommunityMessageDialogBinding

class CommunityMessageCommonDialog : DialogFragment() {

    /**
     * Has source retention and no constraints, so it only marks setType's parameter and checks
     * nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogType

    private lateinit var binding: CommunityMessageDialogBinding
    private var countDownTimer: CountDownTimer? = null

    /** 当前弹窗类型，默认为加载态（1） */
    private var dialogType: Int = 1
    /** 自动消失倒计时（毫秒），0 或负数表示不自动消失 */
    private var autoDismissTime: Long = 2_000L

    /**
     * 在布局 Inflate 完成后应用文案与图标（便于链式调用在 [show] 之前生效）。
     */
    private fun applyType() {
        // Any value other than 2 or 3, including the default 1, takes the loading branch. For
        // example, setType(5) shows the loading animation with the message hidden.
        when (dialogType) {
            3 -> {
                binding.ivIcon.setImageResource(R.mipmap.ic_red_warning)
                binding.tvMessage.setText(R.string.post_hidden)
                binding.tvMessage.visibility = View.VISIBLE
            }
            2 -> {
                binding.ivIcon.setImageResource(R.mipmap.ic_red_warning)
                binding.tvMessage.setText(R.string.post_deleted)
                binding.tvMessage.visibility = View.VISIBLE
            }
            else -> {
                binding.ivIcon.setImageResource(R.drawable.anim_dialog_loading)
                binding.tvMessage.visibility = View.GONE
            }
        }
    }

    /**
     * Returns false before the dialog is created and after it has been closed.
     */
    fun isShowing() = dialog?.isShowing ?: false

    /**
     * Cancelling the timer first stops a pending onFinish from dismissing again.
     * dismissAllowingStateLoss avoids an exception when the host's state is already saved.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                savedInstanceState: Bundle?): View {
        // 消除默认 Dialog 的标题区域
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // 禁止点击外部或物理返回键取消 Dialog（仍可通过代码 [dismiss] 关闭）
        setCancelable(false)
        binding = CommunityMessageDialogBinding.inflate(inflater, container, false)
        // Applies any type that was set before the view existed.
        applyType()
        return binding.root
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // 透明窗口背景
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAutoDismissTimer()
    }

    /**
     * 启动（或重启）自动关闭倒计时。已通过 [setAutoDismissTime] 调整后会在重新调用时生效。
     */
    private fun startAutoDismissTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        val duration = autoDismissTime
        if (duration <= 0L) {
            return
        }
        // Using the full duration as the tick interval means only onFinish matters. With the
        // default of 2000 ms, the dialog closes once after about two seconds.
        countDownTimer = object : CountDownTimer(duration, duration) {
            override fun onFinish() {
                // Skips the dismiss if the dialog has already been closed some other way.
                if (isShowing()) {
                    dismiss()
                }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    /**
     * @param time 自动关闭的总时长（毫秒）。小于等于 0 时不启动定时器。
     * 若在弹窗 [show] 之前调用，会在 [onViewCreated] 里按该值启动定时器；弹窗显示中调用则立即重启定时器。
     */
    fun setAutoDismissTime(time: Long): CommunityMessageCommonDialog {
        autoDismissTime = time
        // binding is lateinit, so this check avoids touching it before inflation; in that case the
        // value is only stored and onViewCreated uses it.
        if (::binding.isInitialized && isShowing()) {
            startAutoDismissTimer()
        }
        return this
    }

    /**
     * @param type 弹窗样式：1 加载态，2 帖子已删除警告，3 帖子已隐藏警告。
     * 会在绑定视图前缓存，Inflate 后自动应用顶部图标与文案。在 [show] 之前调用均可生效。
     */
    fun setType(@DialogType type: Int): CommunityMessageCommonDialog {
        dialogType = type
        if (::binding.isInitialized) {
            applyType()
        }
        return this
    }

    companion object {
        /**
         * Created once when the companion is initialised and returned on every access.
         */
        private val sharedInstance = CommunityMessageCommonDialog()

        /**
         * 返回共享的弹窗实例，调用方可使用 `instance.setType(...).show(fragment)` 等方式链式调用。
         */
        val instance: CommunityMessageCommonDialog
            get() = sharedInstance
    }
}
