package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import soldafen.nginx.annularlight.R

/**
 * 展开列表: every choice of a horizontal mode chooser at once, in a grid, the current one marked.
 * A tap reports the position to the listener and closes the dialog; a tap beside the grid closes
 * it with no choice.
 */
class FoldingChooseDialog : BaseDialogFragment() {

    private val adapter = ItemSelectAdapter()

    private var itemClickListener: ((Int) -> Unit)? = null

    /** For each shown choice, its position in the list given. */
    private var positions: List<Int> = emptyList()

    /**
     * The choices in chooser order. Null entries are skipped; the current item and the listener
     * still use positions in the list given, so set the list first.
     */
    fun setDataList(list: List<ItemData?>) {
        adapter.dataList = ArrayList(list.filterNotNull())
        positions = list.indices.filter { list[it] != null }
    }

    fun setChooseItem(position: Int) {
        adapter.chooseItem = positions.indexOf(position)
    }

    fun setOnItemClickListener(function: (Int) -> Unit) {
        itemClickListener = function
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogFoldingChooseBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.control_mode_more)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        adapter.setOnItemClickListener { position ->
            itemClickListener?.invoke(positions[position])
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }

    private companion object {
        const val SPAN_COUNT = 4
    }
}
