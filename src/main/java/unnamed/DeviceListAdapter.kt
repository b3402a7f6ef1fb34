/*
 * Renders a list of devices as RecyclerView cards and forwards taps to callbacks set by the host
 * screen. onBindViewHolder takes a device from deviceList and passes it to
 * DeviceViewHolder.setData with four lambdas that close over the bound position. setData picks the
 * icon, the battery badge and which switch icon shows from the device's collect and power flags
 * and the classify value DeviceConfigHelper returns for its type. The listener fields are read
 * when a tap fires, not at bind time, so a setter called after binding still takes effect; the
 * adapter itself issues no change notifications.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R

/**
 * Binds each SoldafenDevice in deviceList to a card. The four callbacks get the adapter position
 * captured at bind time.
 */
class DeviceListAdapter : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder, so callers that replace or edit it must
     * notify the adapter themselves for the list to redraw.
     */
    var deviceList = ArrayList<SoldafenDevice>()
    /**
     * Each listener is nullable, and the safe calls in onBindViewHolder make a tap before its
     * setter runs do nothing.
     */
    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var onItemFindLightListener: ((position: Int) -> Unit)? = null
    /**
     * Receives the requested power state, which is the opposite of the switch icon's current
     * activated state.
     */
    private var onItemSwitchListener: ((position: Int, isPower: Boolean) -> Unit)? = null
    private var onItemMoreClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(function: (position: Int) -> Unit) {
        onItemClickListener = function
    }

    fun setOnItemFindLightListener(function: (position: Int) -> Unit) {
        onItemFindLightListener = function
    }

    fun setOnItemSwitchListener(function: (position: Int, isPower: Boolean) -> Unit) {
        onItemSwitchListener = function
    }

    fun setOnItemMoreClickListener(function: (position: Int) -> Unit) {
        onItemMoreClickListener = function
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = deviceList[position]
        // In the demo scene setCollect(true) is called on the object held in deviceList, so the
        // change outlives this row's bind.
        if (App.getInstance().currentScene.isDemoScene()) {
            device.setCollect(true)
        }
        // Position is captured by value, so if items move without a rebind the index reported can
        // differ from the item's current place.
        holder.setData(device, {
            onItemClickListener?.invoke(position)
        }, {
            onItemFindLightListener?.invoke(position)
        }, {
            onItemSwitchListener?.invoke(position, it)
        }, {
            onItemMoreClickListener?.invoke(position)
        })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself; the holder gets
        // only the root and looks its views up by id.
        val binding = RecyclerItemSceneDeviceBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DeviceViewHolder(binding.root)
    }

    @SuppressLint("WrongConstant")
    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        private val container: CardView = itemView.findViewById(R.id.cl_container)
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

        /**
         * The device icon is shown in its disabled state and kept out of focus navigation.
         */
        init {
            deviceIcon.isEnabled = false
            deviceIcon.focusable = View.NOT_FOCUSABLE
        }
        /**
         * Runs on every bind of a reused holder, so each listener and each visibility below is
         * assigned on every path and no state from a previously bound device carries over.
         */
        fun setData(
            device: SoldafenDevice,
            itemClickListener: () -> Unit,
            itemFindLightListener: () -> Unit,
            itemSwitchListener: (isPower: Boolean) -> Unit,
            itemMoreClickListener: () -> Unit
        ) {
            container.setOnClickListener {
                // A tap is ignored when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                itemClickListener.invoke()
            }

            // Worked cases: collected, powered off, classify 3 gives the dark image; collected,
            // powered off, classify 5 gives the light image; not collected always gives the dark
            // image.
            deviceIcon.setImageResource(if (device.isCollect) {
                if (!device.isSwitchPower && DeviceConfigHelper.getDeviceClassify(device.deviceType) != 5) {
                    DeviceConfigHelper.getDeviceDarkImageId(device.deviceType)
                } else {
                    DeviceConfigHelper.getDeviceLightImageId(device.deviceType)
                }
            } else {
                DeviceConfigHelper.getDeviceDarkImageId(device.deviceType)
            })
            deviceName.text = device.showName
            switchIcon.isActivated = device.isSwitchPower
            switchIcon.setOnClickListener {
                // The icon is not toggled here; it changes only after the host updates the device
                // and the row is rebound.
                itemSwitchListener.invoke(!switchIcon.isActivated)
            }
            moreLayout.setOnClickListener {
                itemMoreClickListener.invoke()
            }

            // consumes clicks on the offline switch without any action
            offlineSwitchIcon.setOnClickListener {
            }

            //显示电池
            if (DeviceConfigHelper.showBattery(device.deviceType,device.subDeviceStyle)) {
                // In the demo scene the badge stays hidden even for types that support it.
                if(!App.getInstance().currentScene.isDemoScene()) {
                    batteryLayout.visibility = View.VISIBLE
                    batteryNum.visibility = View.INVISIBLE
                    // The background image is chosen from the battery level and type; the number
                    // text is filled but left hidden.
                    batteryLayout.setBackgroundResource(
                        DeviceConfigHelper.getDeviceBatteryImageId(
                            device.deviceBattery, device.deviceType
                        )
                    )
                    batteryNum.visibility = View.GONE
                    batteryNum.text = device.deviceBattery.toString()
                } else {
                    batteryLayout.visibility = View.INVISIBLE
                    batteryNum.visibility = View.GONE
                }
            } else {
                batteryLayout.visibility = View.INVISIBLE
                batteryNum.visibility = View.GONE
            }

            // Not collected: shows offlineText, hides blueIcon and hides the battery views,
            // overriding what the battery block above set.
            if (!device.isCollect) {
                batteryLayout.visibility = View.INVISIBLE
                batteryNum.visibility = View.INVISIBLE
                offlineText.visibility = View.VISIBLE
                blueIcon.visibility = View.INVISIBLE
                // Within classify 5, 6 or 7 only type 0x11 shows the offline switch and the rest
                // show neither switch; any other classify shows the offline switch.
                if (DeviceConfigHelper.getDeviceClassify(device.deviceType) == 5
                    || DeviceConfigHelper.getDeviceClassify(device.deviceType) == 6
                    || DeviceConfigHelper.getDeviceClassify(device.deviceType) == 7) {
                    if(device.deviceType == 0x11) {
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
                blueIcon.visibility = View.VISIBLE
                offlineText.visibility = View.INVISIBLE
                // Mirrors the branch above: classify 5–7 with type 0x11, or any other classify,
                // shows the live switch; other types in 5–7 show neither switch.
                if (DeviceConfigHelper.getDeviceClassify(device.deviceType) == 5
                    || DeviceConfigHelper.getDeviceClassify(device.deviceType) == 6
                    || DeviceConfigHelper.getDeviceClassify(device.deviceType) == 7) {
                    if(device.deviceType == 0x11) {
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
