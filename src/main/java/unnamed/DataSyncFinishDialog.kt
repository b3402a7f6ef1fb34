package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import soldafen.nginx.annularlight.R

/**
 * 同步完成提示: a toast-like dialog on R.layout.dialog_fusion_toast that says the data is synced
 * and closes itself after [SHOW_TIME] ms.
 */
class DataSyncFinishDialog : BaseDialogFragment() {

    companion object {
        const val SHOW_TIME = 2000L
    }

    private val autoDismiss = Runnable { dismiss() }
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogFusionToastBinding.inflate(inflater, container, false)
        // The layout holds no views of its own; the message is added here.
        val layout = binding.root as ViewGroup
        if (layout is LinearLayout) layout.gravity = Gravity.CENTER
        layout.addView(TextView(requireContext()).apply {
            setText(R.string.sync)
            gravity = Gravity.CENTER
            // the window is full-screen and transparent: the message is its own panel
            setBackgroundColor(0xFF2C2C2E.toInt())
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })
        root = layout
        layout.postDelayed(autoDismiss, SHOW_TIME)
        return layout
    }

    override fun onDestroyView() {
        root?.removeCallbacks(autoDismiss)
        root = null
        super.onDestroyView()
    }
}
