package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.image_compound_button.ImageCompoundButton

/**
 * One row of the connected-device list of DeviceListAdapter2: name, MAC, and a check button that
 * shows only in select mode.
 */
class ScanViewHolder(private val binding: RecyclerItemScanBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setOnCheckedChangeListener(listener: ImageCompoundButton.OnCheckedChangeListener?) {
        binding.imageButton.setOnCheckedChangeListener(listener)
    }

    fun setSelectMode(selectMode: Boolean) {
        binding.imageButton.visibility = if (selectMode) View.VISIBLE else View.GONE
    }

    fun setData(device: BleDevice, checked: Boolean) {
        binding.setDevice(device)
        binding.nameText.text = device.name
        binding.addressText.text = device.mac
        binding.imageButton.isChecked = checked
    }
}
