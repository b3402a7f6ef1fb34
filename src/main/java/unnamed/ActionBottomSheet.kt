/*
 * Shows a bottom sheet of group actions whose rows pass taps to callbacks set by the host. The
 * host registers callbacks through the three setters. onCreateView inflates the layout and wires
 * the rows. Each action row runs its callback, if one is set, and then dismisses the sheet. The
 * title row only dismisses.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetGroupMoreBinding

    /**
     * Stays null until the matching setter runs. A null callback makes its row only close the
     * sheet.
     */
    private var deleteListener: (() -> Unit)? = null

    private var renameListener: (() -> Unit)? = null

    private var editGroupListener: (() -> Unit)? = null

    private fun initEvent() {
        binding.footerText.setOnClickListener {
            renameListener?.invoke()
            dismiss()
        }
        binding.actionText.setOnClickListener {
            editGroupListener?.invoke()
            dismiss()
        }
        binding.subtitleText.setOnClickListener {
            deleteListener?.invoke()
            dismiss()
        }
        binding.titleText.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetGroupMoreBinding.inflate(inflater, container, false)
        initEvent()

        return binding.root
    }

    fun setOnDeleteListener(function: () -> Unit) {
        deleteListener = function
    }

    fun setOnRenameListener(function: () -> Unit) {
        renameListener = function
    }

    fun setOnEditGroupListener(function: () -> Unit) {
        editGroupListener = function
    }


}
