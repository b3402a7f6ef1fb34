package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R

/**
 * 设备勾选列表: one row per light with a check box. A tap on a row checks or unchecks it, check()
 * checks all (or unchecks all when all are checked), and every change reports the number checked.
 * getResultList gives the checked lights in list order.
 */
class DeviceSelectAdapter : RecyclerView.Adapter<DeviceSelectAdapter.ViewHolder>() {

    private var deviceList: List<SoldafenDevice> = emptyList()
    private val checkedMacs = LinkedHashSet<String>()
    private var showGroupName = true

    /** 0 names every group of a light; another value only its groups of that type. */
    private var groupType = 0
    private var onCheckNumChangeListener: ((Int) -> Unit)? = null

    fun setDeviceList(list: List<SoldafenDevice>) {
        deviceList = list
        // Lights no longer listed (deleted ones) are no longer checked.
        checkedMacs.retainAll(list.map { it.deviceMac }.toSet())
        notifyDataSetChanged()
    }

    fun setShowGroupName(show: Boolean) {
        showGroupName = show
        notifyDataSetChanged()
    }

    fun setGroupType(type: Int) {
        groupType = type
        notifyDataSetChanged()
    }

    fun setOnCheckNumChangeListener(listener: (Int) -> Unit) {
        onCheckNumChangeListener = listener
    }

    /** 全选: checks every light, or unchecks all when every light is already checked. */
    fun check() {
        if (deviceList.isNotEmpty() && deviceList.all { checkedMacs.contains(it.deviceMac) }) {
            checkedMacs.clear()
        } else {
            deviceList.forEach { checkedMacs.add(it.deviceMac) }
        }
        notifyDataSetChanged()
        onCheckNumChangeListener?.invoke(checkedMacs.size)
    }

    /** Checks one light. */
    fun check(device: SoldafenDevice) {
        checkedMacs.add(device.deviceMac)
        notifyDataSetChanged()
        onCheckNumChangeListener?.invoke(checkedMacs.size)
    }

    fun getResultList(): List<SoldafenDevice> = deviceList.filter { checkedMacs.contains(it.deviceMac) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_select_device, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = deviceList[position]
        holder.tvName.text = device.showName
        holder.ivIcon.setImageResource(DeviceConfigHelper.getDeviceLightImageId(device.deviceType))
        val groupNames = if (showGroupName) groupNames(device) else ""
        holder.tvGroup.text = groupNames
        holder.tvGroup.visibility = if (groupNames.isEmpty()) View.GONE else View.VISIBLE
        holder.cbCheck.isChecked = checkedMacs.contains(device.deviceMac)
        holder.itemView.setOnClickListener {
            if (!checkedMacs.remove(device.deviceMac)) {
                checkedMacs.add(device.deviceMac)
            }
            holder.cbCheck.isChecked = checkedMacs.contains(device.deviceMac)
            onCheckNumChangeListener?.invoke(checkedMacs.size)
        }
    }

    private fun groupNames(device: SoldafenDevice): String {
        return device.groupIdInts.orEmpty()
            .mapNotNull { DataSyncUtils2.getGroupByGroupId(it) }
            .filter { groupType == 0 || it.groupType == groupType }
            .joinToString(", ") { it.groupName }
    }

    override fun getItemCount(): Int = deviceList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_device_icon)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_device_name)
        val tvGroup: TextView = itemView.findViewById<TextView>(R.id.tv_group_name)
        val cbCheck: CheckBox = itemView.findViewById<CheckBox>(R.id.cb_check)
    }
}
