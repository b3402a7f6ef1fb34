/*
 * Binds each SoldafenDevice to a card, with showName as text and an icon looked up by deviceType;
 * setDeviceList swaps the whole list and redraws it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R

/**
 * The lights of the current scene as a grid of cards (icon and name), for picking the light whose
 * effects are shared to the community. The listener gets the tapped position in the given list.
 */
class CommunityDeviceListAdapter : RecyclerView.Adapter<CommunityDeviceListAdapter.ViewHolder>() {

    private var deviceList: List<SoldafenDevice> = emptyList()
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setDeviceList(list: List<SoldafenDevice>) {
        deviceList = list
        // The list reference is stored as given, and every row is rebound, since no finer change
        // is reported.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_community_device, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = deviceList[position]
        holder.tvName.text = device.showName
        holder.ivIcon.setImageResource(DeviceConfigHelper.getDeviceLightImageId(device.deviceType))
        holder.itemView.setOnClickListener {
            // The position is read at tap time, because the bound position may be stale after list
            // changes; NO_POSITION means the item has left the adapter, and taps that
            // ClickUtils.isFastClick reports are dropped.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && !ClickUtils.isFastClick()) {
                onItemClickListener?.invoke(pos)
            }
        }
    }

    override fun getItemCount(): Int = deviceList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_device_name)
        val ivIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_device_icon)
    }
}
