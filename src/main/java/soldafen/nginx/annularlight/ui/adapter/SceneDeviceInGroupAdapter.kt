/*
 * Lists the devices inside a group, following the same flow as the scene device list. The owner
 * sets deviceList and the callbacks, onBindViewHolder forwards the bound position, and the
 * holder's setData styles the row. Unlike that list, the device icon triggers the find-light
 * callback and the more icon triggers the more callback. The switch follows a single visibility
 * rule, hidden battery uses GONE, and binding never changes the device's fields.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.App
import unnamed.SoldafenDevice
import unnamed.DeviceConfigHelper
import unnamed.RecyclerItemSceneDeviceInGroupBinding

class SceneDeviceInGroupAdapter : RecyclerView.Adapter<SceneDeviceInGroupAdapter.SceneDeviceInGroupViewHolder>() {

    /**
     * Null until the matching setter runs; taps on a row before then are ignored through ?.invoke.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    private var onItemFindLightListener: ((Int) -> Unit)? = null

    private var onItemSwitchListener: ((Int, Boolean) -> Unit)? = null

    private var onItemMoreClickListener: ((Int) -> Unit)? = null

    /**
     * The adapter never notifies itself, so changes to this list need a notify call before they
     * appear on screen.
     */
    var deviceList: ArrayList<SoldafenDevice> = arrayListOf()

    override fun onBindViewHolder(holder: SceneDeviceInGroupViewHolder, position: Int) {
        val device = deviceList[position]
        // The lambdas capture this bind's position. The holder passes the clicked View to the
        // click and more callbacks, but these lambdas ignore it, so callers receive only the
        // index.
        holder.setData(
            device,
            itemClickListener = { onItemClickListener?.invoke(position) },
            itemFindLightListener = { onItemFindLightListener?.invoke(position) },
            itemSwitchListener = { onItemSwitchListener?.invoke(position, it) },
            itemMoreClickListener = { onItemMoreClickListener?.invoke(position) },

        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneDeviceInGroupViewHolder {
        return SceneDeviceInGroupViewHolder(
            RecyclerItemSceneDeviceInGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).root
        )
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    fun setOnItemClickListener(function: (Int) -> Unit) {
        onItemClickListener = function
    }

    fun setOnItemFindLightListener(function: (Int) -> Unit) {
        onItemFindLightListener = function
    }

    fun setOnItemMoreClickListener(function: (Int) -> Unit) {
        onItemMoreClickListener = function
    }

    fun setOnItemSwitchListener(function: (Int, Boolean) -> Unit) {
        onItemSwitchListener = function
    }

    class SceneDeviceInGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        private val deviceIcon: ImageView = itemView.findViewById(R.id.iv_device_icon)
        private val deviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        private val switchIcon: ImageView = itemView.findViewById(R.id.iv_device_switch)
        private val moreIcon: ImageView = itemView.findViewById(R.id.iv_device_more)

        private val batteryNum: TextView = itemView.findViewById(R.id.tv_device_battery_num)
        private val batteryLayout: RelativeLayout = itemView.findViewById(R.id.ll_battery)

        fun setData(
            device: SoldafenDevice,
            itemClickListener: (View) -> Unit,
            itemFindLightListener: () -> Unit,
            itemSwitchListener: (Boolean) -> Unit,
            itemMoreClickListener: (View) -> Unit,
        ) {
            cardContainer.setOnClickListener {
                itemClickListener.invoke(it)
            }

            // Here the device icon is the find-light trigger for the row's position.
            deviceIcon.setOnClickListener {
                itemFindLightListener.invoke()
            }

            // The light image is used when the device is collected and either powered on or of
            // classify 5; every other case gets the dark image.
            deviceIcon.setImageResource(
                if (device.isCollect) {
                    if (device.isSwitchPower || DeviceConfigHelper.getDeviceClassify(device.deviceType) == 5) DeviceConfigHelper.getDeviceLightImageId(
                        device.deviceType
                    )
                    else DeviceConfigHelper.getDeviceDarkImageId(device.deviceType)
                } else {
                    DeviceConfigHelper.getDeviceDarkImageId(device.deviceType)
                }
            )

            //设置设备名称
            deviceName.text = device.showName

            // 当前开关状态
            switchIcon.isActivated = device.isSwitchPower

            // For example, collected with classify 6 is visible. Collected with classify 5 and a
            // type other than 17 is invisible. A device that is not collected is always invisible.
            // INVISIBLE keeps the switch's space in the row.
            switchIcon.visibility =
                if (device.isCollect && (DeviceConfigHelper.getDeviceClassify(device.deviceType) != 5 || device.deviceType == 17)) View.VISIBLE
                else View.INVISIBLE

            // Sends the inverse of the current activated state. The icon only changes after
            // isSwitchPower is updated and the row is bound again.
            switchIcon.setOnClickListener {
                itemSwitchListener.invoke(!switchIcon.isActivated)
            }

            moreIcon.setOnClickListener {
                itemMoreClickListener.invoke(it)
            }

            //展示电池
            if (DeviceConfigHelper.showBattery(device.deviceType, device.subDeviceStyle) && (!App.getInstance().currentScene.isDemoScene())) {
                batteryLayout.visibility = View.VISIBLE
                batteryNum.visibility = View.VISIBLE
                LogUtils.e("device.deviceBattery---->$device")
                batteryLayout.setBackgroundResource(DeviceConfigHelper.getDeviceBatteryImageId(device.deviceBattery, device.deviceType))
                batteryNum.visibility = View.GONE
                batteryNum.text = device.deviceBattery.toString()
            } else {
                batteryLayout.visibility = View.GONE
                batteryNum.visibility = View.GONE
            }
            // Must follow the gate above, because a device that is not collected overrides it and
            // never shows a battery.
            if (!device.isCollect) {
                batteryLayout.visibility = View.GONE
                batteryNum.visibility = View.GONE
            }
        }
    }
}
