/*
 * Bottom sheet with two actions for the demo scene. Tapping hide runs the listener, if one was
 * set, and then closes the sheet. Cancel only closes it. The listener is kept in a field, so it
 * must be set before the user taps.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import soldafen.nginx.annularlight.R

/**
 * More actions of the demo scene: hide it, or cancel.
 */
class DemoSceneMoreBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays null until setOnHideDemoListener is called. A null listener makes hide act like
     * cancel.
     */
    private var hideDemoListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_scene_more_for_demo, container, false)
        // The !! throws at once if the layout lacks either id.
        val hideDemo: TextView = root.findViewById(R.id.tv_hide_demo)!!
        val cancel: TextView = root.findViewById(R.id.tv_cancel)!!
        hideDemo.setText(R.string.scene_hide_demo_scene)
        cancel.setText(R.string.cancel)
        // The listener runs before dismiss, while the sheet is still attached.
        hideDemo.setOnClickListener {
            hideDemoListener?.invoke()
            dismiss()
        }
        cancel.setOnClickListener { dismiss() }
        return root
    }

    fun setOnHideDemoListener(function: () -> Unit) {
        hideDemoListener = function
    }
}
