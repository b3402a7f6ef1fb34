/*
 * Binds a list of BLE scan results to rows, with checkStateList holding each row's checked flag at
 * the same index as in list. Row checkboxes write straight into that list, and select mode
 * switches every row at once through a full rebind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.R

class DeviceListAdapter2(private var list: MutableList<BleDevice>,private var checkStateList:MutableList<Boolean>) :
    RecyclerView.Adapter<ScanViewHolder>() {

    private var selectMode = false

    fun getCheckStateList(): List<Boolean> {
        return checkStateList
    }

    fun setCheckStateList(newCheckStateList: MutableList<Boolean>) {
        this.checkStateList = newCheckStateList
    }

    fun getList(): List<BleDevice> {
        return list
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged and keep checkStateList
     * the same length.
     */
    fun setList(newList: MutableList<BleDevice>) {
        this.list = newList
    }

    private lateinit var binding: RecyclerItemScanBinding

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_scan, parent, false)
        return ScanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScanViewHolder, position: Int) {
        // Binding is skipped while either list is empty, so the row's views keep whatever they
        // showed before.
        if (list.size == 0 || checkStateList.size == 0) {
            LogUtils.e(list.size, checkStateList.size)
            return
        }
        // The listener captures the position at bind time, so list and checkStateList must stay
        // index-aligned until the next bind.
        holder.setOnCheckedChangeListener { buttonView, isChecked ->
            checkStateList[position] = isChecked
        }
        holder.setSelectMode(selectMode)
        holder.setData(list[position], checkStateList[position])
    }

    fun changeToSelectMode() {
        selectMode = true
        notifyDataSetChanged()
    }

    fun cancelSelectMode() {
        selectMode = false
        notifyDataSetChanged()
    }
}
