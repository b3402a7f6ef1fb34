/*
 * Shows a full-screen, non-cancelable, transparent dialog fragment that dismisses itself when a
 * countdown ends and then calls an optional timeout listener. Callers go through Builder, which
 * collects a timeout, message and listener. It then reuses the fragment registered under
 * DIALOG_TAG, or a weakly cached instance that is not added, or creates a new one. If that
 * instance is already showing, added or has a show pending, show only pushes the new settings and
 * restarts the countdown; otherwise it marks the show pending and adds the fragment. The countdown
 * starts in onStart and is cancelled on dismiss and in onDestroyView.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class DataSyncDialog : BaseDialogFragment() {

    private var binding: DataSyncDialogBinding? = null

    private val requiredBinding: DataSyncDialogBinding
        get() = checkNotNull(binding) { "Binding is only valid between onCreateView and onDestroyView" }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Time until auto dismiss, at least one second. Defaults to 10 seconds; while the view exists,
     * the countdown restarts with the new duration.
     */
    private var timeoutMs: Long = 10_000L
        set(value) {
            // For example, 500 is stored as 1000. Before the view exists nothing restarts, because
            // onStart starts the countdown with whatever value is stored by then.
            field = value.coerceAtLeast(1_000L)
            if (binding != null) {
                restartCountDown()
            }
        }

    private var message: CharSequence? = null
        set(value) {
            field = value
            // Does nothing until the binding exists; onCreateView calls applyMessage again once it
            // does.
            applyMessage()
        }

    private var defaultMessage: CharSequence? = null
    private var onTimeoutDismissListener : (()->Unit)? = null

    private fun applyMessage() {
        val b = binding ?: return
        // A null message falls back to the layout's own text captured in onCreateView, so clearing
        // the message restores the default.
        b.tvMessage.text = message ?: defaultMessage ?: b.tvMessage.text
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Keeps onFinish from dismissing and notifying twice; every new countdown resets it.
     */
    private var timedOut = false

    // Set while the add transaction from Builder.show hasn't executed yet.
    private var showPending = false

    private fun startCountDown() {
        timedOut = false
        cancelCountDown()
        // The one-second ticks are ignored; only onFinish acts.
        countDownTimer = object : CountDownTimer(timeoutMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (timedOut) return
                timedOut = true
                dismiss()
                onTimeoutDismissListener?.invoke()
            }
        }.start()
    }

    private fun restartCountDown() {
        if (binding != null) {
            startCountDown()
        }
    }

    private fun isDialogShowing(): Boolean = dialog?.isShowing == true

    override fun dismiss() {
        cancelCountDown()
        // The timer is cancelled even when the fragment is not attached, so a stale countdown
        // cannot fire later.
        if (!isAdded) return
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creation means the add transaction from Builder.show has run, so later shows see isAdded
        // instead.
        showPending = false
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataSyncDialogBinding.inflate(inflater, container, false)
        defaultMessage = requiredBinding.tvMessage.text
        applyMessage()
        return requiredBinding.root
    }

    override fun onDestroyView() {
        cancelCountDown()
        onTimeoutDismissListener = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.run {
            setDimAmount(0f)
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Runs on every start, so each return to the started state begins a full new timeout.
        startCountDown()
    }

    companion object {
        private const val DIALOG_TAG = "FusionDataSyncDialog2"
        private var instanceRef: WeakReference<DataSyncDialog>? = null
        private val lock = Any()

        private fun getOrCreateInstance(fragmentManager: FragmentManager): DataSyncDialog {
            // A fragment the manager already holds under the tag takes priority and replaces the
            // cached reference.
            val fromTag = fragmentManager.findFragmentByTag(DIALOG_TAG) as? DataSyncDialog
            if (fromTag != null) {
                instanceRef = WeakReference(fromTag)
                return fromTag
            }
            val cached = instanceRef?.get()
            // A cached instance is reused only while not added; an added one not found under the
            // tag leads to a new instance.
            if (cached != null && !cached.isAdded) return cached
            synchronized(lock) {
                val ref = instanceRef?.get()
                // Checked again under the lock, so two racing callers do not each create an
                // instance.
                if (ref != null && !ref.isAdded) return ref
                return DataSyncDialog().also { instanceRef = WeakReference(it) }
            }
        }

        fun builder(fragmentManager: FragmentManager) = Builder(fragmentManager)
    }

    class Builder(private val fragmentManager: FragmentManager) {

        private var timeoutMs: Long = 10_000L
        private var message: CharSequence? = null
        private var onTimeoutDismissListener: (()->Unit)? = null

        fun dismiss () {
            (fragmentManager.findFragmentByTag(DIALOG_TAG) as? DataSyncDialog)?.dismiss()
        }

        fun setTimeout(timeoutMs: Long) = apply { this.timeoutMs = timeoutMs }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setOnTimeoutDismissListener(listener: (()->Unit)?) = apply { onTimeoutDismissListener = listener }

        fun show() {
            val dialog = getOrCreateInstance(fragmentManager)
            // If the view already exists, this setter restarts the countdown at once with the new
            // duration.
            dialog.timeoutMs = timeoutMs
            dialog.message = message
            dialog.onTimeoutDismissListener = onTimeoutDismissListener
            // Any of these means the fragment is or will be on screen, so adding it again is
            // skipped. restartCountDown does nothing while there is no binding.
            if (dialog.isDialogShowing() || dialog.isAdded || dialog.showPending) {
                dialog.restartCountDown()
            } else {
                dialog.showPending = true
                dialog.show(fragmentManager, DIALOG_TAG)
            }
        }
    }
}
