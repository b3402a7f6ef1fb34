package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import soldafen.nginx.annularlight.R

/**
 * ER1 运动模式选择: constant speed or slow (ramped) start and stop, or cancel. Each row runs its
 * listener, if set, and then closes the sheet.
 */
class ModePickerDialog : BottomSheetDialogFragment() {

    private var constantClickListener: (() -> Unit)? = null

    private var slowClickListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout holds no views of its own; the rows are added here.
        val root = inflater.inflate(R.layout.bottom_sheet_movement_mode, container, false) as ViewGroup
        root.addView(row(R.string.er1_movement_mode, null))
        root.addView(row(R.string.er1_constant) { constantClickListener?.invoke() })
        root.addView(row(R.string.er1_slow) { slowClickListener?.invoke() })
        root.addView(row(R.string.cancel) { })
        return root
    }

    /**
     * A row with no action is the sheet's title.
     */
    private fun row(@StringRes text: Int, action: (() -> Unit)?): TextView =
        TextView(requireContext()).apply {
            setText(text)
            gravity = Gravity.CENTER
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            if (action != null) {
                setOnClickListener {
                    action()
                    dismiss()
                }
            }
        }

    fun setOnConstantClickListener(function: () -> Unit) {
        constantClickListener = function
    }

    fun setOnSlowClickListener(function: () -> Unit) {
        slowClickListener = function
    }
}
