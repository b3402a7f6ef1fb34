/*
 * Shows SoldafenDevice entries in a RecyclerView and sends taps on each row back to the host as
 * position-based callbacks. The host fills deviceList and registers the four listeners.
 * onBindViewHolder wraps each listener in a lambda that captures the bound position and passes
 * them to DeviceViewHolder.setData. setData also picks the icon, switch visibility and battery
 * display from the device's collect state, type and power state. Listeners that are never set are
 * simply not called.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R

class DeviceListAdapter4 : RecyclerView.Adapter<DeviceListAdapter4.DeviceViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly; nothing in this class notifies
     * the RecyclerView when it changes.
     */
    var deviceList = ArrayList<SoldafenDevice>()

    private var onItemClickListener: ((position: Int) -> Unit)? = null // 点击item监听
    private var onItemFindLightListener: ((position: Int) -> Unit)? = null // 寻灯回调
    private var onItemSwitchListener: ((position: Int, isCheck: Boolean) -> Unit)? = null // 开关
    private var onItemMoreClickListener: ((position: Int) -> Unit)? = null // 更多按钮点击

    fun setOnItemClickListener(function: (position: Int) -> Unit) {
        this.onItemClickListener = function
    }

    fun setOnItemFindLightListener(function: (position: Int) -> Unit) {
        this.onItemFindLightListener = function
    }


    fun setOnItemMoreClickListener(function: (position: Int) -> Unit) {
        this.onItemMoreClickListener = function
    }

    fun setOnItemSwitchListener(function: (position: Int, isCheck: Boolean) -> Unit) {
        this.onItemSwitchListener = function
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = deviceList[position]
        // The position is captured at bind time, so a listener receives the index the row had when
        // it was last bound.
        holder.setData(device,
            { onItemClickListener?.invoke(position) },
            { onItemFindLightListener?.invoke(position) },
            { isCheck -> onItemSwitchListener?.invoke(position, isCheck) },
            { onItemMoreClickListener?.invoke(position) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // Only binding.root is kept; the holder looks up its own views by id.
        val binding = RecyclerItemSceneDeviceInGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding.root)
    }

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        private val deviceIcon: ImageView = itemView.findViewById(R.id.iv_device_icon)
        private val deviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        private val switchIcon: ImageView = itemView.findViewById(R.id.iv_device_switch)
        private val moreIcon: ImageView = itemView.findViewById(R.id.iv_device_more)
        private val batteryNum: TextView = itemView.findViewById(R.id.tv_device_battery_num)
        private val batteryLayout: RelativeLayout = itemView.findViewById(R.id.ll_battery)

        /**
         * Takes the four actions as plain lambdas; the click-style ones receive the tapped View,
         * which the adapter's wrappers ignore.
         */
        fun setData(device: SoldafenDevice,
                    itemClickListener: (View) -> Unit,
                    itemFindLightListener: () -> Unit,
                    itemSwitchListener: (isSwitchOn: Boolean) -> Unit,
                    itemMoreClickListener: (View) -> Unit) {

            container.setOnClickListener {
                itemClickListener(it)
            }

            deviceIcon.setOnClickListener {
                itemFindLightListener()
            }

            // 灯图片
            deviceIcon.setImageResource(
                if (device.isCollect) {
                    // A collected device shows the lit image when it is powered on or its classify
                    // value is 5, and the dark image otherwise; an uncollected device always shows
                    // the dark image. Example: collected, switched off, classify 5 gives the lit
                    // image.
                    if (device.isSwitchPower || DeviceConfigHelper.getDeviceClassify(device.getDeviceType()) == 5) {
                        DeviceConfigHelper.getDeviceLightImageId(device.getDeviceType())
                    } else {
                        DeviceConfigHelper.getDeviceDarkImageId(device.getDeviceType())
                    }
                } else {
                    DeviceConfigHelper.getDeviceDarkImageId(device.getDeviceType())
                }
            )

            // 灯name
            deviceName.text = device.showName

            // switch图标
            switchIcon.isActivated = device.isSwitchPower
            // Uncollected devices hide the switch but keep its space (INVISIBLE). Collected
            // devices with classify 5 show it only for type 17; for example, classify 5 with type
            // 3 stays hidden.
            switchIcon.visibility = if (!device.isCollect) {
                View.INVISIBLE
            } else {
                // 分类为5的设备只有类型17显示开关
                if (DeviceConfigHelper.getDeviceClassify(device.getDeviceType()) != 5 || device.getDeviceType() == 17) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }

            switchIcon.setOnClickListener {
                // Requests the opposite of the current activated state; the icon itself is not
                // toggled here and changes only on a later rebind.
                itemSwitchListener(!switchIcon.isActivated)
            }

            moreIcon.setOnClickListener {
                itemMoreClickListener(it)
            }

            // The battery shows only when the type and style support it and the current scene is
            // not a demo scene.
            if (DeviceConfigHelper.showBattery(device.getDeviceType(), device.getSubDeviceStyle()) && !App.getInstance().currentScene.isDemoScene()) {
                batteryLayout.visibility = View.VISIBLE
                batteryNum.visibility = View.VISIBLE
                LogUtils.e("device.deviceBattery---->" + device)
                batteryLayout.setBackgroundResource(
                    DeviceConfigHelper.getDeviceBatteryImageId(
                        device.deviceBattery, device.getDeviceType()
                    )
                )
                // 电量数字
                batteryNum.visibility = View.GONE
                // The text is set even though the view was just set to GONE, so only the battery
                // background image is visible.
                batteryNum.text = device.deviceBattery.toString()
            } else {
                batteryLayout.visibility = View.GONE
                batteryNum.visibility = View.GONE
            }

            // Runs after the battery branch and overrides it, so uncollected devices never show
            // battery info.
            if (!device.isCollect) {
                batteryLayout.visibility = View.GONE
                batteryNum.visibility = View.GONE
            }
        }
    }
}
