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
 * More actions of a scene: rename, delete, cancel. Each row runs its listener, if set, and then
 * closes the sheet.
 */
class SceneMoreBottomSheet : BottomSheetDialogFragment() {

    private var renameListener: (() -> Unit)? = null

    private var deleteSceneListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetSceneMoreBinding.inflate(inflater, container, false)
        // The layout holds no views of its own; the rows are added here.
        val root = binding.root as ViewGroup
        root.addView(row(R.string.rename) { renameListener?.invoke() })
        root.addView(row(R.string.delete) { deleteSceneListener?.invoke() })
        root.addView(row(R.string.cancel) { })
        return root
    }

    private fun row(@StringRes text: Int, action: () -> Unit): TextView =
        TextView(requireContext()).apply {
            setText(text)
            gravity = Gravity.CENTER
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                action()
                dismiss()
            }
        }

    fun setOnRenameListener(function: () -> Unit) {
        renameListener = function
    }

    fun setOnDeleteSceneListener(function: () -> Unit) {
        deleteSceneListener = function
    }
}
