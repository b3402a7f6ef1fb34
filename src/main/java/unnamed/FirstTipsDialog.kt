package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import soldafen.nginx.annularlight.R

/**
 * First-use tips of the DIY effect page (R.layout.dialog_fs230c_first_diy_tips); a tap closes it.
 */
class FirstTipsDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val layout = DialogFs230cFirstDiyTipsBinding.inflate(inflater, container, false).root as ViewGroup
        layout.addView(TextView(requireContext()).apply {
            setText(R.string.diy_effect_name)
            gravity = Gravity.CENTER
            // the window is full-screen and transparent: the tip is its own panel
            setBackgroundColor(0xFF2C2C2E.toInt())
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })
        layout.setOnClickListener { dismiss() }
        return layout
    }
}
