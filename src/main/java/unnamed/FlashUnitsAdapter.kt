/*
 * Renders each device in a FlashUnitsInfo as a row with its name, a type icon and a checkbox.
 * setDataList must run before the RecyclerView calls getItemCount or binds a row, because the info
 * is lateinit. Rows and checkboxes only report events through the two callbacks. The adapter never
 * changes the selection lists itself, so a caller has to update the info and refresh the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.flashlight.DeviceTypeHelper
import soldafen.nginx.annularlight.entity.FlashUnitsInfo

class FlashUnitsAdapter : RecyclerView.Adapter<FlashUnitsAdapter.ViewHolder>() {
    private lateinit var mFlashUnitsInfo: FlashUnitsInfo

    fun setDataList(flashUnitsInfo: FlashUnitsInfo) {
        this.mFlashUnitsInfo = flashUnitsInfo
    }

    private var onDeviceSelectedListener: ((Int, Boolean) -> Unit)? = null

    fun setOnDeviceSelectedListener(onDeviceSelectedListener: (Int, Boolean) -> Unit) {
        this.onDeviceSelectedListener = onDeviceSelectedListener
    }

    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, so it stays correct only while rows
            // are rebound after the list changes.
            onItemClickListener?.invoke(position)
        }

        // This listener is attached before isChecked is set below. The isPressed check keeps those
        // programmatic changes from firing the callback, so only user taps reach it, and a
        // listener must be set by then.
        holder.cbDevice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                onDeviceSelectedListener!!.invoke(position, isChecked)
            }
        }

        holder.tvDeviceName.text = mFlashUnitsInfo.allDevicesName[position]
        holder.ivDeviceIcon.setImageResource(
            DeviceTypeHelper.changeDeviceIcon(
                mFlashUnitsInfo.allDevicesType[position]
            )
        )

        // Indices in otherSelectedIndex are locked: shown checked, faded to 30% opacity and
        // disabled. All other rows mirror currentSelectedIndex.
        if (mFlashUnitsInfo.otherSelectedIndex.contains(position)) {
            holder.cbDevice.isChecked = true
            holder.cbDevice.alpha = 0.3f
            holder.cbDevice.isEnabled = false
        } else {
            holder.cbDevice.isChecked = mFlashUnitsInfo.currentSelectedIndex.contains(position)
            holder.cbDevice.alpha = 1f
            holder.cbDevice.isEnabled = true
        }

        holder.binding?.setVariable(8, mFlashUnitsInfo)
        holder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycler_item_flash_units_alt, parent, false
        )
        val view = binding.root
        return ViewHolder(view).also {
            it.binding = binding
        }
    }

    override fun getItemCount(): Int {
        // The name list sets the row count, so allDevicesType must be at least as long.
        return mFlashUnitsInfo.allDevicesName.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ViewDataBinding? = null
        val tvDeviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        val ivDeviceIcon: ImageView = itemView.findViewById(R.id.iv_device_icon)
        val cbDevice: CheckBox = itemView.findViewById(R.id.cb_device)

        init {
            setEvents()
        }

        fun setEvents() {
        }
    }
}
