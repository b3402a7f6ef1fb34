/*
 * Lets the user choose which flash units belong to an ALT group and reports the choice through a
 * listener. The dialog works on a mutable set copied from the info's current selection. It gives
 * the adapter a copy of the info that shares that set, and the adapter's check callbacks add
 * positions to or remove them from the set. Sure passes a new info holding a snapshot of the set
 * to onSure, Cancel calls onCancel, and both then close the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import soldafen.nginx.annularlight.entity.FlashUnitsInfo

/**
 * Picks the flash units of one ALT group: every device is listed, those of other groups checked
 * and locked. Sure hands back the info with the new selection; Cancel changes nothing.
 */
class FlashUnitsAltDialog(private val flashUnitsInfo: FlashUnitsInfo) : BaseDialogFragment() {

    interface Listener {
        fun onCancel()
        fun onSure(flashUnitsInfo: FlashUnitsInfo)
    }

    private var binding: DialogFlashUnitsAltBinding? = null
    private var listener: Listener? = null
    /**
     * Toggles made before the view is recreated are kept, because this set belongs to the fragment
     * rather than to the view.
     */
    private val selected = flashUnitsInfo.currentSelectedIndex.toMutableSet()

    fun setOnFlashUnitsAltListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogFlashUnitsAltBinding.inflate(inflater, container, false)
        val adapter = FlashUnitsAdapter()
        adapter.setDataList(flashUnitsInfo.copy(currentSelectedIndex = selected))
        adapter.setOnDeviceSelectedListener { position, isChecked ->
            if (isChecked) selected.add(position) else selected.remove(position)
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = adapter
        binding!!.firstText.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        binding!!.secondText.setOnClickListener {
            listener?.onSure(flashUnitsInfo.copy(currentSelectedIndex = selected.toSet()))
            dismiss()
        }
        return binding!!.root
    }
}
