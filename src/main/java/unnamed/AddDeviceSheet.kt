/*
 * Bottom sheet with add-device, add-group and cancel actions. Each action dismisses the sheet, and
 * the first two first run their callback if one was set. The callbacks are kept only in this
 * instance's fields, so set them through the setters before the user can tap.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddDeviceSheet : BottomSheetDialogFragment() {

    private lateinit var binding: AddDeviceSheetBinding

    private var addDeviceListener: (() -> Unit)? = null
    private var addGroupListener: (() -> Unit)? = null

    /**
     * Called from onCreateView after the binding is inflated. Accessing binding any earlier would
     * throw, because it is lateinit.
     */
    private fun initEvent() {
        binding.addDeviceView.setOnClickListener {
            addDeviceListener?.invoke()
            dismiss()
        }
        binding.addGroupView.setOnClickListener {
            addGroupListener?.invoke()
            dismiss()
        }
        binding.cancelView.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AddDeviceSheetBinding.inflate(
            inflater,
            container,
            false
        )

        initEvent()

        return binding.root
    }

    fun setOnAddDeviceListener(function: () -> Unit) {
        addDeviceListener = function
    }

    fun setOnAddGroupListener(function: () -> Unit) {
        addGroupListener = function
    }
}
