/*
 * Non-cancelable loading dialog that shows an optional message and dismisses itself after a
 * timeout, shared through one instance held in the companion. show() gets or creates that
 * instance, sets the message and the timeout, and adds it to a FragmentManager. onStart sizes the
 * window and starts the timer on a main-thread Handler. Each dismissal path records a reason code
 * before dismissing. onDismiss reports that code to the listener, clears the shared instance and
 * resets the code. The setters work before or after showing, because the message is applied again
 * once the view exists.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import soldafen.nginx.annularlight.R

class LoadingDialogFragment : DialogFragment() {
    private var messageView: TextView? = null
    private var message: CharSequence? = null
    /**
     * Dismissal reason: 0 means none, 1 means the timer fired and 2 means dismissDialog ran. A
     * plain dismiss() leaves it at 0, so no listener callback fires.
     */
    private var dismissReason = 0
    private var dismissListener: DismissListener? = null
    /**
     * Timeout in milliseconds. -1 disables it, and any other value of zero or less dismisses the
     * dialog as soon as the timer starts.
     */
    private var autoDismissTime = DEFAULT_AUTO_DISMISS_TIME
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so that removeCallbacks can find and cancel the pending
     * post.
     */
    private val autoDismissRunnable = Runnable { dismissFromAuto() }

    interface DismissListener {
        fun dismissByAuto()
        fun dismissByCode()
    }

    private fun dismissFromAuto() {
        dismissReason = 1
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    private fun dismissFromCode() {
        dismissReason = 2
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    private fun cancelAutoDismissTimer() {
        handler.removeCallbacks(autoDismissRunnable)
    }

    private fun startAutoDismissTimer() {
        // Cancelling first keeps only one timer pending. For example, setAutoDismissTime(5000)
        // while showing replaces the remaining 2000 ms wait with a fresh 5000 ms one.
        cancelAutoDismissTimer()
        if (autoDismissTime == AUTO_DISMISS_DISABLE) {
            return
        }

        // Only exactly -1 disables the timer. A value such as 0 or -5 reaches this branch and
        // dismisses at once.
        if (autoDismissTime <= 0) {
            dismissFromAuto()
        } else {
            handler.postDelayed(autoDismissRunnable, autoDismissTime)
        }
    }

    private fun updateMessageView() {
        // Before onViewCreated or after onDestroyView the view is null, so the message is only
        // stored, and onViewCreated applies it later.
        messageView?.let { textView ->
            if (message == null) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = message
            }
        }
    }

    override fun dismiss() {
        cancelAutoDismissTimer()
        super.dismissAllowingStateLoss()
    }

    fun isShowing(): Boolean {
        return isAdded && dialog?.isShowing == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.loading_dialog)
        // Turning off cancelability means the back key cannot close the dialog; only the timer or
        // code can.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.loading_dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_m30_loading_and_connecting,
            container,
            false
        )
        return view
    }

    override fun onDestroyView() {
        // Clearing the view stops setMessage from touching a destroyed view until the next
        // onViewCreated.
        messageView = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        cancelAutoDismissTimer()
        super.onDismiss(dialog)
        // The shared instance is cleared only if it is this fragment, so the next getInstance
        // builds a new one.
        if (currentInstance === this) currentInstance = null
        when (dismissReason) {
            1 -> dismissListener?.dismissByAuto()
            2 -> dismissListener?.dismissByCode()
        }
        // Resetting the code stops a later dismissal from reporting a stale reason.
        dismissReason = 0
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dlg ->
            dlg.setCanceledOnTouchOutside(false)
        }
        // The same width is applied to the root view's layout params and to the window.
        val width = resources.getDimensionPixelSize(R.dimen.dp_145)
        getView()?.let { view ->
            val params = view.layoutParams
            params?.width = width
            view.layoutParams = params
        }
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setGravity(Gravity.CENTER)
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The timer restarts on every onStart, so a dialog brought back to the foreground waits
        // the full timeout again.
        startAutoDismissTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageView = view.findViewById(R.id.tv_message)
        updateMessageView()
    }

    fun setAutoDismissTime(autoDismissTime: Long): LoadingDialogFragment {
        this.autoDismissTime = autoDismissTime
        // A dialog that is not showing yet picks up the new time in onStart.
        if (isShowing()) {
            startAutoDismissTimer()
        }
        return this
    }

    fun setMessage(message: CharSequence?): LoadingDialogFragment {
        this.message = message
        updateMessageView()
        return this
    }

    fun setOnDismissListener(onDismissListener: DismissListener?): LoadingDialogFragment {
        dismissListener = onDismissListener
        return this
    }

    fun showDialog(fragmentManager: FragmentManager): LoadingDialogFragment {
        if (!isAdded) {
            try {
                show(fragmentManager, TAG)
            } catch (e: IllegalStateException) {
                fragmentManager.beginTransaction()
                    .add(this, TAG)
                    .commitAllowingStateLoss()
            }
        } else {
            // Showing an instance that is already added only restarts its timeout.
            startAutoDismissTimer()
        }
        return this
    }

    companion object {
        /**
         * Shared instance: set by getInstance and cleared in onDismiss when it matches.
         */
        private var currentInstance: LoadingDialogFragment? = null
        private const val AUTO_DISMISS_DISABLE = -1L
        private const val DEFAULT_AUTO_DISMISS_TIME = 2000L
        private const val TAG = "M30LoadingAndConnectingDialog"

        @JvmStatic
        fun dismissDialog() {
            // Does nothing when no instance exists.
            currentInstance?.dismissFromCode()
        }

        @JvmStatic
        fun getCurrentDialog(): LoadingDialogFragment? {
            return currentInstance
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): LoadingDialogFragment {
            // Synchronized on the companion, so concurrent callers receive the same fragment.
            if (currentInstance != null) {
                return currentInstance!!
            }
            return LoadingDialogFragment().also {
                currentInstance = it
            }
        }

        @JvmStatic
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            message: CharSequence? = null,
            autoDismissTime: Long = DEFAULT_AUTO_DISMISS_TIME
        ): LoadingDialogFragment {
            // With the defaults, the message is null (text hidden) and the dialog dismisses after
            // 2000 ms.
            return getInstance().setMessage(message).setAutoDismissTime(autoDismissTime)
                .showDialog(fragmentManager)
        }
    }
}
