/*
 * Shows a list of SoldafenDevice entries as cards in a RecyclerView and reports taps back through
 * callbacks that take the item's index. The owner fills deviceList and registers the setOn...
 * callbacks. onBindViewHolder reads the device at a position and gives
 * SceneDeviceViewHolder.setData lambdas that forward that position to whichever callback is
 * registered, or do nothing if none is. setData works out the icon, switch, offline label and
 * battery widgets from isCollect, isSwitchPower, deviceType and whether App's current scene is a
 * demo scene.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.App
import unnamed.ClickUtils
import unnamed.SoldafenDevice
import unnamed.DeviceConfigHelper
import unnamed.RecyclerItemSceneDeviceBinding

class SceneDeviceAdapter : RecyclerView.Adapter<SceneDeviceAdapter.SceneDeviceViewHolder>() {

    /**
     * Each of the four callbacks stays null until its setter runs. Bound rows call them with
     * ?.invoke, so taps made before a callback is registered are dropped.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    private var onItemFindLightListener: ((Int) -> Unit)? = null

    private var onItemSwitchListener: ((Int, Boolean) -> Unit)? = null

    private var onItemMoreClickListener: ((Int) -> Unit)? = null

    /**
     * Rows are read from this list by position. The adapter never notifies itself, so the owner
     * must call a notify method after changing or replacing the list.
     */
    var deviceList: ArrayList<SoldafenDevice> = arrayListOf()

    override fun onBindViewHolder(holder: SceneDeviceViewHolder, position: Int) {
        val device = deviceList[position]
        // In the demo scene every device is treated as collected. The flag is set on the SoldafenDevice
        // held in deviceList itself, so it stays true after this bind.
        if (App.getInstance().currentScene.isDemoScene()) {
            device.isCollect = true;
        }
        // Each lambda captures the position of this bind, so a callback receives the index the row
        // had when it was last bound.
        holder.setData(
            device,
            itemClickListener = { onItemClickListener?.invoke(position) },
            itemFindLightListener = { onItemFindLightListener?.invoke(position) },
            itemSwitchListener = { onItemSwitchListener?.invoke(position, it) },
            itemMoreClickListener = { onItemMoreClickListener?.invoke(position) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneDeviceViewHolder {
        // Only the binding's root is kept; the holder looks its views up by id again.
        return SceneDeviceViewHolder(RecyclerItemSceneDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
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

    /**
     * Views are looked up once per holder. setData rewrites every listener and visibility it
     * touches on each bind, so a recycled row carries nothing over from the device it showed
     * before.
     */
    @SuppressLint("WrongConstant")
    class SceneDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardContainer: CardView = itemView.findViewById(R.id.cl_container)
        private val deviceIcon: ImageView = itemView.findViewById(R.id.iv_device_icon)
        private val deviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        private val switchIcon: ImageView = itemView.findViewById(R.id.iv_device_switch)
        private val moreIcon: ImageView = itemView.findViewById(R.id.iv_device_more)

        private val batteryNum: TextView = itemView.findViewById(R.id.tv_device_battery_num)
        private val batteryLayout: RelativeLayout = itemView.findViewById(R.id.ll_battery)
        private val offlineText: TextView = itemView.findViewById(R.id.tv_offline)
        private val blueIcon: ImageView = itemView.findViewById(R.id.iv_blue)

        private val offlineSwitchIcon: ImageView = itemView.findViewById(R.id.iv_device_offline_switch)
        private val moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more)

        init {
            deviceIcon.isEnabled = false;
            // The int overload of focusable only exists from API 26, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceIcon.focusable = View.NOT_FOCUSABLE
            }
        }

        fun setData(
            device: SoldafenDevice,
            itemClickListener: () -> Unit,
            itemFindLightListener: () -> Unit,
            itemSwitchListener: (Boolean) -> Unit,
            itemMoreClickListener: () -> Unit,
        ) {
            cardContainer.setOnClickListener {
                // 防重复点击
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                itemClickListener.invoke()
            }

            // The light image is used only when the device is collected and is either powered on
            // or has classify 5. For example, a collected device that is off with classify 3 gets
            // the dark image, and a device that is not collected is always dark.
            deviceIcon.setImageResource(
                if (device.isCollect) {
                    if (device.isSwitchPower || DeviceConfigHelper.getDeviceClassify(device.deviceType) == 5) {
                        DeviceConfigHelper.getDeviceLightImageId(device.deviceType)
                    } else {
                        DeviceConfigHelper.getDeviceDarkImageId(device.deviceType)
                    }
                } else {
                    DeviceConfigHelper.getDeviceDarkImageId(device.deviceType)
                }
            )

            //设置设备名称
            deviceName.text = device.showName

            // 当前开关状态
            switchIcon.isActivated = device.isSwitchPower

            // Reports the requested state, the inverse of the current activated flag, without
            // changing the icon itself. The icon only flips after the owner updates isSwitchPower
            // and the row is bound again.
            switchIcon.setOnClickListener {
                itemSwitchListener.invoke(!switchIcon.isActivated)
            }

            moreLayout.setOnClickListener {
                itemMoreClickListener.invoke()
            }

            // The empty listener makes the offline switch clickable, so a tap on it does nothing
            // and does not reach the card.
            offlineSwitchIcon.setOnClickListener { }

            //展示电池
            if (DeviceConfigHelper.showBattery(device.deviceType, device.subDeviceStyle) && (!App.getInstance().currentScene.isDemoScene())) {
                batteryLayout.visibility = View.VISIBLE
                batteryNum.visibility = View.VISIBLE
                batteryLayout.setBackgroundResource(DeviceConfigHelper.getDeviceBatteryImageId(device.deviceBattery, device.deviceType))
                batteryNum.visibility = View.GONE
                batteryNum.text = device.deviceBattery.toString()
            } else {
                batteryLayout.visibility = View.INVISIBLE
                batteryNum.visibility = View.GONE
            }
            // This block must come after the battery block, because a device that is not collected
            // overrides that visibility to INVISIBLE.
            if (!device.isCollect) {
                batteryLayout.visibility = View.INVISIBLE
                batteryNum.visibility = View.INVISIBLE

                offlineText.visibility = View.VISIBLE
                blueIcon.visibility = View.INVISIBLE
                // For classify 5, 6 or 7, only type 17 gets a switch, and the others get neither.
                // Every other classify gets one. For example, an uncollected type 17 shows
                // offlineSwitchIcon and hides switchIcon. INVISIBLE keeps the slot's space, while
                // GONE collapses it.
                if (DeviceConfigHelper.getDeviceClassify(device.deviceType) == 5 || DeviceConfigHelper.getDeviceClassify(device.deviceType) == 6 || DeviceConfigHelper.getDeviceClassify(
                        device.deviceType
                    ) == 7
                ) {
                    if (device.deviceType == 17) {
                        offlineSwitchIcon.visibility = View.VISIBLE
                        switchIcon.visibility = View.GONE
                    } else {
                        offlineSwitchIcon.visibility = View.INVISIBLE
                        switchIcon.visibility = View.GONE
                    }
                } else {
                    offlineSwitchIcon.visibility = View.VISIBLE
                    switchIcon.visibility = View.GONE
                }
            } else {
                // A collected row swaps the offline label for the blue icon. Where a switch
                // applies, it uses the live switch instead of the offline one.
                blueIcon.visibility = View.VISIBLE
                offlineText.visibility = View.INVISIBLE

                if (DeviceConfigHelper.getDeviceClassify(device.deviceType) == 5 || DeviceConfigHelper.getDeviceClassify(device.deviceType) == 6 || DeviceConfigHelper.getDeviceClassify(
                        device.deviceType
                    ) == 7
                ) {
                    if (device.deviceType == 17) {
                        offlineSwitchIcon.visibility = View.GONE
                        switchIcon.visibility = View.VISIBLE
                    } else {
                        offlineSwitchIcon.visibility = View.INVISIBLE
                        switchIcon.visibility = View.GONE
                    }
                } else {
                    offlineSwitchIcon.visibility = View.GONE
                    switchIcon.visibility = View.VISIBLE
                }
            }
        }
    }
}
