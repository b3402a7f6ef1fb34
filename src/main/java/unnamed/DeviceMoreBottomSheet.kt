/*
 * Shows a bottom sheet of four text rows for a device card, each row tied to an optional callback
 * that the host stores through the setters before showing the sheet. onCreateView inflates the
 * layout and passes each row with its label to row(), which also pads it and wires the click. The
 * callbacks live only in fields, so after the fragment is recreated they are null and a tap just
 * closes the sheet.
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
 * More actions of a device card on the scene page: find (make the light blink), rename, delete,
 * settings. Each row runs its listener, if set, and then closes the sheet.
 */
class DeviceMoreBottomSheet : BottomSheetDialogFragment() {

    private var findLightListener: (() -> Unit)? = null

    private var renameListener: (() -> Unit)? = null

    private var deleteListener: (() -> Unit)? = null

    private var settingListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDeviceMoreBinding.inflate(inflater, container, false)
        row(binding.firstItemText, R.string.identify_device) { findLightListener?.invoke() }
        row(binding.secondItemText, R.string.rename) { renameListener?.invoke() }
        row(binding.thirdItemText, R.string.delete) { deleteListener?.invoke() }
        row(binding.fourthItemText, R.string.setting) { settingListener?.invoke() }
        return binding.root
    }

    private fun row(view: TextView, text: Int, action: () -> Unit) {
        view.setText(text)
        // 16 density-independent pixels turned into pixels and truncated; at density 2.0 that is
        // 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.setOnClickListener {
            action()
            dismiss()
        }
    }

    fun setOnFindLightListener(function: () -> Unit) {
        findLightListener = function
    }

    fun setOnRenameListener(function: () -> Unit) {
        renameListener = function
    }

    fun setOnDeleteListener(function: () -> Unit) {
        deleteListener = function
    }

    fun setOnSettingListener(function: () -> Unit) {
        settingListener = function
    }
}
