/*
 * Drives a RecyclerView list of flash units with one card per device. Each control edits the
 * matching FlashLightDevice in memory and writes a ProjectorCommands command through
 * BleDeviceControl to the BleDevice at the same index. The host must supply the context, fragment
 * manager, data, selected BLE devices and callbacks through the setters before the list is shown.
 * onCreateViewHolder inflates a data-bound card. onBindViewHolder sets visibility, restores wheel
 * and seek bar positions from device data and rebinds every listener for that position. Mode
 * switches and toggles trigger full rebinds, and getMaxFlashNum with updateMultiFlashNumData caps
 * the Multi flash count from the frequency and power level.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.flashlight.DeviceTypeHelper
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.ui.view.FlashLoopScaleView

class FlashLightAdapter : RecyclerView.Adapter<FlashLightAdapter.FlashLightViewHolder>() {
    /**
     * Must be set through setContext before the first onCreateViewHolder, which reads it for the
     * vibrator service; as a lateinit it throws if it is read earlier. The label and tip methods
     * also read it.
     */
    private lateinit var mContext: Context
    /**
     * Recomputed by setDataList as true for zero or one device. Each new holder copies it at
     * creation to decide whether its secondary control panel starts expanded, so holders that
     * already exist keep the value they were created with.
     */
    private var singleDevice = false
    /**
     * Read by position as the state source for the card at that row. The controls edit these
     * objects in place.
     */
    private var devices: List<FlashLightDevice> = emptyList()
    /**
     * Indexed with the same position as devices, so entry i must be the BLE connection for
     * devices[i]. If this list is shorter, a write for a higher row throws. The list is stored by
     * reference through setCurrentSelcetDevices.
     */
    private var bleDevices: ArrayList<BleDevice> = ArrayList()
    /**
     * When true, switching a device whose altNum is non-zero to TTL or Multi is refused with a tip
     * dialog.
     */
    private var maskCutShootOpen = false
    /**
     * These callbacks receive the row position captured at bind time, not a device id.
     */
    private var onItemClickListener: ((id: Int) -> Unit)? = null
    private var onSettingClickListener: ((id: Int) -> Unit)? = null
    private var onCheckReasonClickListener: ((id: Int) -> Unit)? = null
    /**
     * Holds one flag per device and is rebuilt by setDataList. While a row's flag is true, its
     * next bind posts the stored M, increment, TTL and Multi values into the wheels. That bind
     * then clears the flag, so later rebinds leave the wheels where the user left them.
     */
    private var needUpdateFlashData: ArrayList<Boolean> = ArrayList()
    /**
     * When true, the next bind only refreshes the Multi count text, clears this flag and returns
     * before any listener is rebound.
     */
    private var firstBind: Boolean = false
    private var notifyChange: Boolean = true
    /**
     * Shared by all rows, so only the first bind after the adapter is created writes the type's
     * resolution text into the power and Multi labels.
     */
    private var resolutionInitialized = true;

    /**
     * Read by the tip dialogs, so setFragmentManager must run before any tip can be shown.
     */
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Fetched in onCreateViewHolder and dereferenced with !! in triggerVibration. A flash click
     * therefore depends on a holder having been created first.
     */
    private var vibrator: Vibrator? = null

    /**
     * Replaces the device list without notifying the adapter, so the caller must call a notify
     * method afterwards. Every row gets the same needUpdateFlashData value; for example, passing
     * true after fresh data makes each card reload its wheels on its next bind.
     */
    fun setDataList(list: List<FlashLightDevice>, needUpdateFlashData: Boolean) {
        devices = list
        singleDevice = list.size <= 1
        this.needUpdateFlashData.clear()
        for (device in devices) {
            this.needUpdateFlashData.add(needUpdateFlashData)
        }
    }

    /**
     * Throws IndexOutOfBoundsException if position is outside the list built by the last
     * setDataList.
     */
    fun setNeedUpdateFlashDataByPosition(needUpdateFlashData: Boolean, position: Int) {
        this.needUpdateFlashData[position] = needUpdateFlashData
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.mFragmentManager = fragmentManager
    }

    fun setMaskCutShootOpen(isMaskCutShootOpen: Boolean) {
        this.maskCutShootOpen = isMaskCutShootOpen
    }

    fun setNotifyChange(isNotifyChange: Boolean) {
        this.notifyChange = isNotifyChange
    }

    /**
     * The order of this list must match the devices list given to setDataList, because both are
     * read with the same position.
     */
    fun setCurrentSelcetDevices(list: ArrayList<BleDevice>) {
        bleDevices = list
    }

    fun setOnItemClickListener(function: ((id: Int) -> Unit)?) {
        onItemClickListener = function
    }

    fun setOnSettingClickListener(function: ((id: Int) -> Unit)?) {
        onSettingClickListener = function
    }

    fun setContext(context: Context) {
        this.mContext = context
    }

    fun setOnCheckReasonClickListener(function: ((id: Int) -> Unit)?) {
        onCheckReasonClickListener = function
    }

    /**
     * Every holder created here captures singleDevice as it is at this moment. The layout is
     * inflated with attachToRoot false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FlashLightViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycler_item_flash_light_device,
            parent,
            false
        )

        val holder = FlashLightViewHolder(binding.root, singleDevice)
        holder.binding = binding
        // Looked up again for every created holder, and the latest result is kept for
        // triggerVibration.
        vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        return holder
    }

    /**
     * 切换 开关事件的处理
     */
    fun switchClickEvent(position: Int) {
        // The command is built from the opposite of the stored power state before that state is
        // flipped locally. The in-memory value therefore changes without waiting for a reply from
        // the device. notifyDataSetChanged then rebinds every card.
        val command = ProjectorCommands.instance.setStandbyStatus(!devices[position].isPowerOn)
        BleDeviceControl.instance.write(command, bleDevices[position])
        devices[position].isPowerOn = !devices[position].isPowerOn
        notifyDataSetChanged()
    }

    /**
     * Plays a 35 ms one-shot at the default amplitude when the hardware reports a vibrator.
     * VibrationEffect requires API level 26 or later.
     */
    private fun triggerVibration() {
        if (vibrator!!.hasVibrator()) {
            vibrator!!.vibrate(VibrationEffect.createOneShot(35, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * Rebinds all listeners on every call. Each closure captures this bind's position and uses it
     * to index devices and bleDevices, so the adapter relies on rebinds, mostly through
     * notifyDataSetChanged, to keep that index in step with both lists.
     */
    override fun onBindViewHolder(holder: FlashLightViewHolder, position: Int) {
        // Temperature-capable types show the temperature layout, its label and the PROP box. Other
        // types hide the temperature views, and among them only type 240 keeps the PROP box. The
        // mode tab clicks below can change the PROP box visibility again.
        if (DeviceTypeHelper.isSupportTemp(devices[position].type)) {
            holder.tempLayout.visibility = View.VISIBLE
            holder.tvFlashTEMP.visibility = View.VISIBLE
            holder.cbPROP.visibility = View.VISIBLE
        } else {
            holder.tempLayout.visibility = View.GONE
            holder.tvFlashTEMP.visibility = View.GONE

            if (devices[position].type == 240) {
                holder.cbPROP.visibility = View.VISIBLE
            } else {
                holder.cbPROP.visibility = View.GONE
            }
        }

        // Short path that refreshes only the Multi count text and skips all listener setup. The
        // listeners set by this holder's previous bind stay in place.
        if (firstBind) {
            holder.etFlashNum.text = devices[position].MULTIFlashNum.toString()
            firstBind = false;
            return;
        }

        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }

        holder.ivFlashSetting.setOnClickListener {
            onSettingClickListener?.invoke(position)
        }

        //绑定一级控件相关事件
        holder.ivFlashSwitch.setOnClickListener {
            switchClickEvent(position)
        }
        holder.ivFlashSwitchTop.setOnClickListener {
            switchClickEvent(position)
        }
        // The flash button's enabled state comes from isFlashBack, and the click checks that flag
        // again. It then vibrates and asks the device to fire. No device field changes here, so
        // the rebind only refreshes the views.
        holder.ivFlash.isEnabled = devices[position].isFlashBack
        holder.ivFlash.setOnClickListener {
            if (devices[position].isFlashBack) {
                triggerVibration()
                val command = ProjectorCommands.instance.setDeviceFlash()
                BleDeviceControl.instance.write(command, bleDevices[position])
                notifyDataSetChanged()
            }
        }
        // Toggles isMOTIF. The command carries the new value along with the current PROP,
        // brightness and colour temperature, and the stored flag is updated only after the write
        // is issued.
        holder.ivFlashColorTempHL.setOnClickListener {
            val isMOTIF = !devices[position].isMOTIF

            val command = ProjectorCommands.instance.setMOTIFModeParameters(
                isMOTIF,
                devices[position].isPROP,
                devices[position].brightness,
                devices[position].colorTemp
            )
            BleDeviceControl.instance.write(command, bleDevices[position])
            devices[position].isMOTIF = isMOTIF
            notifyDataSetChanged()
        }
        // The brightness controls follow isMOTIF and are disabled while PROP is on; in that state
        // the wheel listeners below set the brightness bar from the power wheels. The colour
        // temperature controls follow isMOTIF alone.
        holder.seekbarFlashInt.isEnabled = devices[position].isMOTIF && !devices[position].isPROP
        holder.seekbarFlashCCT.isEnabled = devices[position].isMOTIF

        holder.ivIntIncrease.isEnabled = devices[position].isMOTIF && !devices[position].isPROP
        holder.ivIntReduce.isEnabled = devices[position].isMOTIF && !devices[position].isPROP
        holder.ivCctIncrease.isEnabled = devices[position].isMOTIF
        holder.ivCctReduce.isEnabled = devices[position].isMOTIF

        // Selecting M again does nothing. Otherwise an open flash count dialog is closed first,
        // the M panel is shown and the PROP box reappears.
        holder.tvM.setOnClickListener {
            if (devices[position].flashMode == 0) {
                return@setOnClickListener
            }

            if (holder.llFlashDialog.visibility == View.VISIBLE) {
                holder.llFlashDialog.visibility = View.GONE
                holder.llSecTotalLayout.visibility = View.VISIBLE
            }
            holder.llM.visibility = View.VISIBLE
            holder.llTtl.visibility = View.GONE
            holder.llMulti.visibility = View.GONE
            holder.cbPROP.visibility = View.VISIBLE;

            // With PROP and isMOTIF both on, the brightness bar follows the M power. For example,
            // MModeData 57 gives (57 - 20) / 10 = 3.
            if (devices[position].isPROP && devices[position].isMOTIF) {
                holder.seekbarFlashInt.progress = (devices[position].MModeData - 20) / 10
            }

            // The mode is set locally before the write, and M mode is sent with zero count and
            // zero frequency.
            devices[position].flashMode = 0
            val command = ProjectorCommands.instance.setFlashModeParameters(
                0,
                devices[position].MModeData,
                0,
                0
            )
            BleDeviceControl.instance.write(command, bleDevices[position])
            // The full rebind is posted, so it runs after this click handler returns and after the
            // panel visibility above has been set.
            holder.tvM.post {
                notifyDataSetChanged()
            }
        }
        // Selecting TTL again does nothing. The flash count dialog is closed before the guards
        // run, so a refused switch still closes it.
        holder.tvTtl.setOnClickListener {
            if (devices[position].flashMode == 1) {
                return@setOnClickListener
            }

            if (holder.llFlashDialog.visibility == View.VISIBLE) {
                holder.llFlashDialog.visibility = View.GONE
                holder.llSecTotalLayout.visibility = View.VISIBLE
            }

            // The guards are checked in this order, and each one refuses the switch with its own
            // tip while leaving flashMode unchanged. First comes masking cut shoot on with a
            // non-zero altNum, then trigger method 1 or 2, then trigger method 3.
            if (maskCutShootOpen) {
                if (devices[position].altNum != 0) {
                    showMaskCutShootTip()
                    return@setOnClickListener
                }
            }
            if (devices[position].triggerMethod == 1 || devices[position].triggerMethod == 2) {
                showFlashTip()
                return@setOnClickListener
            }
            if (devices[position].triggerMethod == 3) {
                showPCTip()
                return@setOnClickListener
            }
            holder.llM.visibility = View.GONE
            holder.llTtl.visibility = View.VISIBLE
            holder.llMulti.visibility = View.GONE
            // TTL hides the PROP box and sends TTLModeData with zero count and zero frequency.
            holder.cbPROP.visibility = View.GONE;
            devices[position].flashMode = 1
            val command = ProjectorCommands.instance.setFlashModeParameters(
                1,
                devices[position].TTLModeData,
                0,
                0
            )
            BleDeviceControl.instance.write(command, bleDevices[position])
            holder.tvTtl.post {
                notifyDataSetChanged()
            }
        }
        // Selecting Multi again does nothing. Unlike the M and TTL tabs, this one leaves the flash
        // count dialog as it is. Its guards are the masking check and trigger methods 1 and 2.
        holder.tvMul.setOnClickListener {
            if (devices[position].flashMode == 2) {
                return@setOnClickListener
            }

            if (maskCutShootOpen) {
                if (devices[position].altNum != 0) {
                    showMaskCutShootTip()
                    return@setOnClickListener
                }
            }
            if (devices[position].triggerMethod == 1 || devices[position].triggerMethod == 2) {
                showFlashTip()
                return@setOnClickListener
            }
            holder.llM.visibility = View.GONE
            holder.llTtl.visibility = View.GONE
            holder.llMulti.visibility = View.VISIBLE;
            holder.cbPROP.visibility = View.VISIBLE;
            devices[position].flashMode = 2

            // With PROP and isMOTIF on, the brightness bar is set to the Multi level plus the type
            // offset from changeDeviceTypeOneOrZero.
            if (devices[position].isPROP && devices[position].isMOTIF) {
                holder.seekbarFlashInt.progress =
                    devices[position].MULTIModeData + DeviceTypeHelper.changeDeviceTypeOneOrZero(
                        devices[position].type
                    )
            }

            // Multi mode sends the level, flash count and frequency together, so all three stored
            // values must be current when this runs.
            val command = ProjectorCommands.instance.setFlashModeParameters(
                2,
                devices[position].MULTIModeData,
                devices[position].MULTIFlashNum,
                devices[position].MULTIFlashFre
            )

            BleDeviceControl.instance.write(command, bleDevices[position])
            holder.tvMul.post {
                notifyDataSetChanged()
            }
        }

        // The wheel has the unit's power steps, as the texts below count them.
        holder.lsvPowerRange.setMaxValue(DeviceTypeHelper.changeDeviceType8Or9(devices[position].type))
        // Runs from the view's message queue after the rest of this bind, so its text replaces the
        // resolution text that is set synchronously below. In display mode 0 the label is a
        // fraction. For example, if the helpers return 8 and 20, MModeData 57 gives 2^(8 - 37 /
        // 10) = 2^5, shown as 1/32, with +0.7 from the last digit. Other modes show (57 - 10) / 10
        // = 4.7 and hide the increment label.
        holder.lsvPowerRange.post {
            holder.lsvPowerRange.setPowerDisplayMode(devices[position].powerDisplayMode)

            if (devices[position].powerDisplayMode == 0) {
                holder.tvPowerIncrease.visibility = View.VISIBLE
                val c = Math.pow(
                    2.0,
                    (DeviceTypeHelper.changeDeviceType8Or9(devices[position].type) - ((devices[position].MModeData - DeviceTypeHelper.changeDeviceType20Or30(
                        devices[position].type
                    )) / 10)).toDouble()
                ).toInt()

                holder.tvPowerRange.text =
                    "1/$c"
                val m = (devices[position].MModeData) % 10 / 10.0f
                holder.tvPowerIncrease.text = "+$m"
            } else {
                holder.tvPowerIncrease.visibility = View.GONE
                holder.tvPowerRange.text =
                    ((devices[position].MModeData - 10) / 10.0f).toString()
            }
        }

        // The coarse wheel position is the whole-step part above the type's base; with a base of
        // 20, (57 - 20) / 10 = 3. The work is posted and reads MModeData when it runs.
        if (needUpdateFlashData[position]) {
            holder.lsvPowerRange.post {
                holder.lsvPowerRange.setItemNum((devices[position].MModeData - DeviceTypeHelper.changeDeviceType20Or30(
                    devices[position].type
                )) / 10)
            }
        }

        // The posted display block above runs later and overwrites this text.
        if (resolutionInitialized) {
            holder.tvPowerRange.text = DeviceTypeHelper.getResolutionByType(devices[position].type)
            holder.tvMulti.text = DeviceTypeHelper.getResolutionByType(devices[position].type)
            resolutionInitialized = false
        }

        // The listener treats every three wheel values as one power step, so v / 3 is the step
        // index and itemsCount / 3 - 1 is the top step. While touch is true, only the labels and
        // the PROP sync are updated. The value is stored and sent only when touch is false.
        holder.lsvPowerRange.setOnValueChangeListener { v, touch ->
            val range = holder.lsvPowerRange.itemsCount / 3 - 1

            // Example: 27 items give a top step of 8, and v = 10 gives step 3, so c = 2^(8 - 3) =
            // 32 and the label reads 1/32.
            val c = Math.pow(
                2.0,
                (range - (v / 3)).toDouble()
            ).toInt()

            if (devices[position].isPROP) {
                holder.seekbarFlashInt.progress = v / 3 + DeviceTypeHelper.changeDeviceTypeOneOrZero(devices[position].type)
            }

            // At the top step (c == 1), the increment wheel is reset to 0 and held there, so no
            // tenths can be added above full power.
            if (c == 1) {
                holder.lsvPowerIncrement.setItemNum(0)
                holder.lsvPowerIncrement.setOnlyZero(true)
            } else {
                holder.lsvPowerIncrement.setOnlyZero(false)
            }
            var power = "1/$c"
            // The tenths digit of the stored value is kept, so moving the coarse wheel preserves
            // the fine increment.
            val m = (devices[position].MModeData) % 10
            if (devices[position].powerDisplayMode == 0) {
                holder.tvPowerRange.text = power
            } else {
                holder.tvPowerRange.text = ((v / 3) + 1 + (m / 10.0f)).toString()
            }
            // Example with a base of 20: step 3 and tenths 7 give 20 + 30 + 7 = 57. Any result
            // above 110 is capped at 110.
            var power2 = (DeviceTypeHelper.changeDeviceType20Or30(devices[position].type) + (v / 3) * 10 + m)
            if (power2 > 110) {
                power2 = 110
            }

            if (!touch) {
                devices[position].MModeData = power2

                // The Handler uses the calling thread's looper, and the !! throws if this listener
                // runs on a thread without one. MModeData is updated at once, but the write waits
                // 200 ms, so the delayed command reads whatever value is stored when it fires.
                val mainLoop = Looper.myLooper()!!
                Handler(mainLoop).postDelayed({
                    val command = ProjectorCommands.instance.setFlashModeParameters(
                        0,
                        devices[position].MModeData,
                        0,
                        0
                    )
                    BleDeviceControl.instance.write(command, bleDevices[position])
                }, 200)

                // The burst icon appears only for burst-capable devices at a stored power of 70 or
                // less.
                if (devices[position].isBurstMode && power2 <= 70) {
                    holder.ivBurstMode.visibility = View.VISIBLE
                } else {
                    holder.ivBurstMode.visibility = View.GONE
                }
            }
        }

        if (needUpdateFlashData[position]) {
            holder.lsvPowerIncrement.post {
                // The increment wheel takes the tenths digit, for example 7 from 57.
                holder.lsvPowerIncrement.setItemNum(devices[position].MModeData % 10)
            }
        }
        // The increment value is shown as hundredths, so 70 displays as +0.7 and adds 70 / 10 = 7
        // to the stored power.
        holder.lsvPowerIncrement.setOnValueChangeListener { value, touch ->
            val dec = value / 100.0
            var power = "+$dec"

            // Strips the tenths. With a base of 20, MModeData 57 gives (37 / 10) * 10 = 30, and 30
            // + 20 + 7 rebuilds 57.
            val tempPowerInt = (devices[position].MModeData - DeviceTypeHelper.changeDeviceType20Or30(devices[position].type)) / 10 * 10
            var power2 = (tempPowerInt + DeviceTypeHelper.changeDeviceType20Or30(devices[position].type) + value / 10)
            // Past the cap, the stored value is clamped to 110 and the label shows +0.0.
            if (power2 > 110) {
                power2 = 110
                power = "+0.0"
            }
            // In display modes other than 0, the main label shows the combined value instead, for
            // example 30 / 10 + 1 + 0.7 = 4.7.
            if (devices[position].powerDisplayMode == 0) {
                holder.tvPowerIncrease.text = power
            } else {
                holder.tvPowerRange.text = ((tempPowerInt / 10.0f) + 1 + (value / 100.0f)).toString()
            }

            // Unlike the coarse wheel, the settled increment is sent without a delay.
            if (!touch) {
                devices[position].MModeData = power2

                val command = ProjectorCommands.instance.setFlashModeParameters(
                    0,
                    devices[position].MModeData,
                    0,
                    0
                )
                BleDeviceControl.instance.write(command, bleDevices[position])

                if (devices[position].isBurstMode && power2 <= 70) {
                    holder.ivBurstMode.visibility = View.VISIBLE
                } else {
                    holder.ivBurstMode.visibility = View.GONE
                }
            }
        }
        // The arrow buttons step the wheels by one item through the view's own methods.
        holder.ivPowerRangeReduce.setOnClickListener {
            holder.lsvPowerRange.reduceItemNum()
        }
        holder.ivPowerRangeIncrease.setOnClickListener {
            holder.lsvPowerRange.increaseItemNum()
        }
        holder.ivPowerIncrementReduce.setOnClickListener {
            holder.lsvPowerIncrement.reduceItemNum()
        }
        holder.ivPowerIncrementIncrease.setOnClickListener {
            holder.lsvPowerIncrement.increaseItemNum()
        }

        if (needUpdateFlashData[position]) {
            holder.lsvTtlOffset.post {
                // Posted restore of the TTL wheel from TTLModeData.
                holder.lsvTtlOffset.setItemNum(devices[position].TTLModeData)
            }
        }
        // Every ten wheel units form one TTL offset index, clamped to the valid indices of
        // scaleValues. For example, 35 selects index 3, and a value past the end selects the last
        // entry. Unlike the M wheels, TTLModeData is stored during touch too, but the command goes
        // out only when touch is false.
        holder.lsvTtlOffset.setOnValueChangeListener { value, touch ->
            var power = value / 10

            power = power.coerceIn(0, holder.lsvTtlOffset.scaleValues.size - 1)
            holder.tvTtlOffset.text = holder.lsvTtlOffset.scaleValues[power].toString();

            devices[position].TTLModeData = power

            if (!touch) {
                val command = ProjectorCommands.instance.setFlashModeParameters(
                    1,
                    devices[position].TTLModeData,
                    0,
                    0
                )
                BleDeviceControl.instance.write(command, bleDevices[position])
            }

        }
        holder.ivTtlOffsetReduce.setOnClickListener {
            holder.lsvTtlOffset.reduceItemNum()
        }
        holder.ivTtlOffsetIncrease.setOnClickListener {
            holder.lsvTtlOffset.increaseItemNum()
        }


        // Posted like the M label. In display mode 0 the label is 1/2^(max - level), so if the
        // type's maximum is 8, MULTIModeData 3 shows 1/32. Other modes show level + 1, which here
        // is 4.
        holder.lsvMulti.post {
            holder.lsvMulti.setPowerDisplayMode(devices[position].powerDisplayMode)

            if (devices[position].powerDisplayMode == 0) {
                val c = Math.pow(
                    2.0,
                    (DeviceTypeHelper.changeDeviceType8Or9(devices[position].type) - devices[position].MULTIModeData).toDouble()
                ).toInt()
                val power = "1/$c"
                holder.tvMulti.text = power
            } else {
                holder.tvMulti.text = (devices[position].MULTIModeData + 1).toString()
            }
        }

        if (needUpdateFlashData[position]) {
            holder.lsvMulti.post {
                holder.lsvMulti.setItemNum(devices[position].MULTIModeData)
            }
        }
        // The restores above have already been posted, so clearing the flag here affects only
        // later binds of this row.
        needUpdateFlashData[position] = false;
        // The Multi level is value / 3. It is stored during touch as well, and
        // updateMultiFlashNumData recomputes the flash count cap from it straight away. The top
        // step is computed from lsvPowerRange's item count, in the same way as in the M listener.
        holder.lsvMulti.setOnValueChangeListener { value, touch ->
            val range = holder.lsvPowerRange.itemsCount / 3 - 1

            val c =
                Math.pow(2.0, (range - (value / 3)).toDouble()).toInt()
            val power = "1/$c"
            holder.tvMulti.text = power
            val divide = value / 3
            if (devices[position].powerDisplayMode == 0) {
                holder.tvMulti.text = power
            } else {
                holder.tvMulti.text = (divide + 1).toString()
            }
            devices[position].MULTIModeData =
                divide

            updateMultiFlashNumData(holder, position)

            // With PROP on, the brightness bar tracks the Multi level plus the type offset.
            if (devices[position].isPROP) {
                holder.seekbarFlashInt.progress = divide + DeviceTypeHelper.changeDeviceTypeOneOrZero(devices[position].type)
            }

            // Only the settled value is sent, together with the stored count and frequency.
            if (!touch) {
                val command = ProjectorCommands.instance.setFlashModeParameters(
                    2,
                    devices[position].MULTIModeData,
                    devices[position].MULTIFlashNum,
                    devices[position].MULTIFlashFre
                )

                BleDeviceControl.instance.write(command, bleDevices[position])
            }
        }
        holder.ivMultiReduce.setOnClickListener {
            holder.lsvMulti.reduceItemNum()
        }
        holder.ivMultiIncrease.setOnClickListener {
            holder.lsvMulti.increaseItemNum()
        }

        holder.etFlashNum.setText(devices[position].MULTIFlashNum.toString())
        holder.etFlashFre.setText(devices[position].MULTIFlashFre.toString())

        // The old listener is removed before isChecked is set, so restoring the box from device
        // data does not run the handler or send a command.
        holder.cbPROP.setOnCheckedChangeListener(null)
        holder.cbPROP.isChecked = devices[position].isPROP

        // The handler posts its work, so storing the flag, syncing brightness, rebinding and
        // writing all happen after the click finishes. The brightness bar is synced only when the
        // box is checked and isMOTIF is on. M mode uses (MModeData - 20) / 10, Multi mode uses the
        // level plus the type offset, and TTL leaves the bar unchanged.
        holder.cbPROP.setOnCheckedChangeListener { _, isChecked ->
            holder.cbPROP.post {
                devices[position].isPROP = isChecked

                if (isChecked && devices[position].isPROP && devices[position].isMOTIF) {
                    if (devices[position].flashMode == 0) {
                        holder.seekbarFlashInt.progress = (devices[position].MModeData - 20) / 10
                    } else if (devices[position].flashMode == 2) {
                        holder.seekbarFlashInt.progress =
                            devices[position].MULTIModeData + DeviceTypeHelper.changeDeviceTypeOneOrZero(
                                devices[position].type
                            )
                    }
                }
                notifyDataSetChanged()

                // The command carries the new PROP value with the current isMOTIF, brightness and
                // colour temperature.
                val command = ProjectorCommands.instance.setMOTIFModeParameters(
                    devices[position].isMOTIF,
                    devices[position].isPROP,
                    devices[position].brightness,
                    devices[position].colorTemp
                )
                BleDeviceControl.instance.write(command, bleDevices[position])
            }
        }

        // Only user drags send a command from here. Progress set by code, such as the PROP sync in
        // the wheel listeners, does not trigger a write through this listener.
        holder.seekbarFlashInt.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    sendIntDataByProgress(holder, position, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // The colour temperature bar follows the same rule: only user changes are sent.
        holder.seekbarFlashCCT.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    sendCctDataByProgress(holder, position, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        holder.tvHighTemp.setOnClickListener {
            holder.llHighTempDialog.visibility = View.GONE
        }
        // The callback receives the bound position.
        holder.tvCheck.setOnClickListener {
            onCheckReasonClickListener?.invoke(position)
        }
        // Dismissing the disconnect dialog sets connectStatus to 2 locally only. Nothing is sent
        // and no rebind is requested.
        holder.tvSure.setOnClickListener {
            holder.llDisconnectDialog.visibility = View.GONE
            devices[position].connectStatus = 2
        }


        // Tapping either the count field or the frequency field opens the flash dialog in place of
        // the secondary total layout. The cancel button reverses this.
        holder.etFlashNum.setOnClickListener {
            holder.llFlashDialog.visibility = View.VISIBLE
            holder.llSecTotalLayout.visibility = View.GONE
        }
        holder.etFlashFre.setOnClickListener {
            holder.llFlashDialog.visibility = View.VISIBLE
            holder.llSecTotalLayout.visibility = View.GONE
        }
        holder.ivFlashDialogCancel.setOnClickListener {
            holder.llFlashDialog.visibility = View.GONE
            holder.llSecTotalLayout.visibility = View.VISIBLE
        }
        // Seek bar progress starts at 0 while counts start at 1, so a stored count of 5 sets
        // progress 4. This is posted, so it runs after the listener below is attached. A change of
        // progress here reaches that listener with fromUser false.
        holder.seekbarFlashNum.post {
            holder.seekbarFlashNum.progress = devices[position].MULTIFlashNum - 1
            holder.tvFlashNum.text = devices[position].MULTIFlashNum.toString()
            holder.etFlashNum.text = devices[position].MULTIFlashNum.toString()
        }
        // The cap is recomputed after the frequency bar moves, because updateMultiFlashNumData
        // reads the bar's progress as the frequency index.
        holder.seekbarFlashFre.post {
            holder.seekbarFlashFre.progress = devices[position].MULTIFlashFre - 1
            holder.tvFlashFre.text = devices[position].MULTIFlashFre.toString()
            holder.etFlashFre.text = devices[position].MULTIFlashFre.toString()
            updateMultiFlashNumData(holder, position);
        }
        // This immediate pass uses whatever progress the frequency bar holds at this moment. The
        // posted pass above repeats it after the restore.
        updateMultiFlashNumData(holder, position);
        holder.seekbarFlashNum.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes made by code (fromUser false) always pass. A user drag step passes only
                // while ClickUtils.canClick is true, and each accepted step clears it again.
                // ClickUtils is shared by both bars and all rows, and onStartTrackingTouch
                // restarts its timer.
                if (ClickUtils.canClick || !fromUser) {
                    ClickUtils.canClick = false
                    handleSeekbarFlashNumEvent(holder, position, progress)
                } else {
                    return
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            // On release, the timer is cancelled, canClick is left false and the final progress is
            // sent. The released value therefore reaches the device even if drag steps were
            // skipped.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                ClickUtils.canClick = false
                handleSeekbarFlashNumEvent(holder, position, seekBar.progress)
            }
        })
        // The buttons change progress by code, so the listener's fromUser-false path sends the new
        // count. SeekBar clamps the result to the range 0 to max.
        holder.ivFlashNumReduce.setOnClickListener {
            holder.seekbarFlashNum.progress = holder.seekbarFlashNum.progress - 1
        }
        holder.ivFlashNumIncrease.setOnClickListener {
            holder.seekbarFlashNum.progress = holder.seekbarFlashNum.progress + 1
        }


        holder.seekbarFlashFre.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (ClickUtils.canClick || !fromUser) {
                    ClickUtils.canClick = false
                    handleSeekbarFlashFreEvent(holder, position, progress)
                } else {
                    return
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                ClickUtils.canClick = false
                handleSeekbarFlashFreEvent(holder, position, seekBar.progress)
            }
        })

        // The frequency buttons move the bar one step, then recompute the count cap from the new
        // frequency index.
        holder.ivFlashFreReduce.setOnClickListener {
            holder.seekbarFlashFre.progress = holder.seekbarFlashFre.progress - 1
            updateMultiFlashNumData(holder, position)
        }
        holder.ivFlashFreIncrease.setOnClickListener {
            holder.seekbarFlashFre.progress = holder.seekbarFlashFre.progress + 1
            updateMultiFlashNumData(holder, position)
        }

        if (App.getInstance().currentScene.isDemoScene()) {
            holder.btnFanSwitch.visibility = View.GONE
        } else {
            holder.btnFanSwitch.visibility = View.GONE
        }

        // Brightness is 10 * (progress + 1), so brightness / 10 equals progress + 1, and
        // subtracting 2 gives the previous step. For example, 50 maps to progress 4, steps down to
        // 3 and sends 40. At 10 the result is -1 and the press is ignored.
        holder.ivIntReduce.setOnClickListener {
            val currentValue = devices[position].brightness / 10
            val res = currentValue - 2
            if (res < 0) {
                return@setOnClickListener
            }
            holder.seekbarFlashInt.setProgress(res, true)
            sendIntDataByProgress(holder, position, res)
        }
        // Here brightness / 10 already equals the next step's progress, so 50 gives progress 5 and
        // sends 60. From 100, the value 10 is greater than 9 and the press is ignored, which makes
        // 100 the top.
        holder.ivIntIncrease.setOnClickListener {
            val currentValue = devices[position].brightness / 10
            if (currentValue > 9) {
                return@setOnClickListener
            }
            holder.seekbarFlashInt.setProgress(currentValue, true)
            sendIntDataByProgress(holder, position, currentValue)
        }
        // colorTemp is progress + 27, so colorTemp - 28 is one step down; 56 gives progress 28 and
        // sends 55. At 27 the result is negative and the press is ignored.
        holder.ivCctReduce.setOnClickListener {
            val currentValue = devices[position].colorTemp - 28
            if (currentValue < 0) {
                return@setOnClickListener
            }
            holder.seekbarFlashCCT.setProgress(currentValue, true)
            sendCctDataByProgress(holder, position, currentValue)
        }
        // colorTemp - 26 is one step up; 56 gives progress 30 and sends 57. The guard stops above
        // progress 38, so 65 is the highest value this button can reach.
        holder.ivCctIncrease.setOnClickListener {
            val currentValue = devices[position].colorTemp - 26
            if (currentValue > 38) {
                return@setOnClickListener
            }
            holder.seekbarFlashCCT.setProgress(currentValue, true)
            sendCctDataByProgress(holder, position, currentValue)
        }

        // Each test button sends one query command to this row's device and changes nothing
        // locally.
        holder.btnTest1.setOnClickListener {
            val command = ProjectorCommands.instance.getBurstMode()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest2.setOnClickListener {
            val command = ProjectorCommands.instance.getTimeLapseData()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest3.setOnClickListener {
            val command = ProjectorCommands.instance.getCCTMode()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest4.setOnClickListener {
            val command = ProjectorCommands.instance.getMOTIFMode()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest5.setOnClickListener {
            val command = ProjectorCommands.instance.get24GParameter()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest6.setOnClickListener {
            val command = ProjectorCommands.instance.getTriggerMode()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest7.setOnClickListener {
            val command = ProjectorCommands.instance.getAdvancedSetting()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest8.setOnClickListener {
            val command = ProjectorCommands.instance.getMaskCutShoot()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest9.setOnClickListener {
            val command = ProjectorCommands.instance.getDeviceVersion()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest10.setOnClickListener {
            val command = ProjectorCommands.instance.getDeviceConfigInfo()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest11.setOnClickListener {
            val command = ProjectorCommands.instance.getFlashModeParameters()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest12.setOnClickListener {
            val command = ProjectorCommands.instance.getMOTIFModeParameters()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest13.setOnClickListener {
            val command = ProjectorCommands.instance.getStandbyStatus()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest14.setOnClickListener {
            val command = ProjectorCommands.instance.getDeviceBattery()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest15.setOnClickListener {
            val command = ProjectorCommands.instance.getDeviceErrorInfo()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        holder.btnTest16.setOnClickListener {
            val command = ProjectorCommands.instance.getHighVoltageCapacitor()
            BleDeviceControl.instance.write(command, bleDevices[position])
        }

        // binding variable id of the device
        holder.binding?.setVariable(6, devices[position])
        // Applies the pending binding now, so layout expressions reflect this device before the
        // view is drawn rather than on the next frame.
        holder.binding?.executePendingBindings()
    }

    /**
     * The count comes from the devices list only; bleDevices is not checked.
     */
    override fun getItemCount(): Int {
        return devices.size
    }

    /**
     * isSecondaryControlExpand comes from the adapter's singleDevice at the moment the holder is
     * created.
     */
    class FlashLightViewHolder(itemView: View, isSecondaryControlExpand: Boolean) :
        RecyclerView.ViewHolder(itemView) {
        var binding: ViewDataBinding? = null
        /**
         * Read once by setEvents from init. The toggle click later reads the panel's visibility,
         * not this field.
         */
        var mIsSecondaryControlExpand: Boolean = isSecondaryControlExpand

        /**
         * Each view is looked up once per holder. These property initializers run in declaration
         * order, before the init block at the end that depends on them.
         */
        val ivFlashSwitch: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_switch)
        val ivFlashSwitchTop: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_switch_top)
        val ivFlash: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash)
        val ivFlashColorTempHL: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_colortemphl)
        val ivFlashSetting: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_setting)
        val tvM: TextView = itemView.findViewById<TextView>(R.id.tv_m)
        val tvTtl: TextView = itemView.findViewById<TextView>(R.id.tv_ttl)
        val tvMul: TextView = itemView.findViewById<TextView>(R.id.tv_mul)
        val llM: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_m)
        val llTtl: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_ttl)
        val llMulti: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_multi)

        val llSecondaryControl: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_secondary_control)
        val llSecConLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_sec_con_layout)
        val ivSecondaryControl: ImageView = itemView.findViewById<ImageView>(R.id.iv_secondary_control)

        //region M
        val tvPowerRange: TextView = itemView.findViewById<TextView>(R.id.tv_power_range)
        val tvPowerIncrease: TextView = itemView.findViewById<TextView>(R.id.tv_power_increment)
        val lsvPowerRange: FlashLoopScaleView = itemView.findViewById<FlashLoopScaleView>(R.id.lsv_power_range)
        val lsvPowerIncrement: FlashLoopScaleView = itemView.findViewById<FlashLoopScaleView>(R.id.lsv_power_increment)
        val ivBurstMode: ImageView = itemView.findViewById<ImageView>(R.id.iv_burst_mode)

        val ivPowerRangeReduce: ImageView = itemView.findViewById<ImageView>(R.id.icon_power_range_reduce)
        val ivPowerRangeIncrease: ImageView = itemView.findViewById<ImageView>(R.id.icon_power_range_increase)
        val ivPowerIncrementReduce: ImageView = itemView.findViewById<ImageView>(R.id.icon_power_increment_reduce)
        val ivPowerIncrementIncrease: ImageView = itemView.findViewById<ImageView>(R.id.icon_power_increment_increase)
        //endregion

        //region TTL
        val tvTtlOffset: TextView = itemView.findViewById<TextView>(R.id.tv_ttl_offset)
        val lsvTtlOffset: FlashLoopScaleView = itemView.findViewById<FlashLoopScaleView>(R.id.lsv_ttl_offset)
        val ivTtlOffsetReduce: ImageView = itemView.findViewById<ImageView>(R.id.iv_ttl_offset_reduce)
        val ivTtlOffsetIncrease: ImageView = itemView.findViewById<ImageView>(R.id.iv_ttl_offset_increase)
        //endregion

        //region Multi
        val tvMulti: TextView = itemView.findViewById<TextView>(R.id.tv_multi)
        val lsvMulti: FlashLoopScaleView = itemView.findViewById<FlashLoopScaleView>(R.id.lsv_multi)
        val ivMultiReduce: ImageView = itemView.findViewById<ImageView>(R.id.iv_multi_reduce)
        val ivMultiIncrease: ImageView = itemView.findViewById<ImageView>(R.id.iv_multi_increase)
        val etFlashNum: TextView = itemView.findViewById<TextView>(R.id.et_flash_num)
        val etFlashFre: TextView = itemView.findViewById<TextView>(R.id.et_flash_fre)

        val cbPROP: CheckBox = itemView.findViewById<CheckBox>(R.id.cb_prop)
        //endregion

        //region Color Temperature
        val tvFlashBrightness: TextView = itemView.findViewById<TextView>(R.id.tv_flash_brightness)
        val tvFlashTEMP: TextView = itemView.findViewById<TextView>(R.id.tv_flash_temp)
        val seekbarFlashInt: SeekBar = itemView.findViewById<SeekBar>(R.id.seekbar_flash_int)
        val seekbarFlashCCT: SeekBar = itemView.findViewById<SeekBar>(R.id.seekbar_flash_cct)
        //endregion

        //region Tip Dialog
        val llHighTempDialog: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_high_temp_dialog)
        val tvHighTemp: TextView = itemView.findViewById<TextView>(R.id.tv_high_temp)
        val ivDisconnect: ImageView = itemView.findViewById<ImageView>(R.id.iv_disconnect)
        val llDisconnectDialog: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_disconnect_dialog)
        val tvCheck: TextView = itemView.findViewById<TextView>(R.id.tv_check)
        val tvSure: TextView = itemView.findViewById<TextView>(R.id.tv_sure)
        //endregion

        //region Flash Dialog
        val llFlashDialog: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_flash_dialog)
        val ivFlashDialogCancel: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_dialog_cancel)
        val tvFlashNum: TextView = itemView.findViewById<TextView>(R.id.tv_flash_num)
        val ivFlashNumReduce: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_num_reduce)
        val seekbarFlashNum: SeekBar = itemView.findViewById<SeekBar>(R.id.seekbar_flash_num)
        val ivFlashNumIncrease: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_num_increase)
        val tvFlashFre: TextView = itemView.findViewById<TextView>(R.id.tv_flash_fre)
        val ivFlashFreReduce: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_fre_reduce)
        val seekbarFlashFre: SeekBar = itemView.findViewById<SeekBar>(R.id.seekbar_flash_fre)
        val ivFlashFreIncrease: ImageView = itemView.findViewById<ImageView>(R.id.iv_flash_fre_increase)
        val llSecTotalLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_sec_total_layout)
        val tvMaxFlashFre: TextView = itemView.findViewById<TextView>(R.id.tv_max_flash_fre)
        //endregion

        //电市风扇
        val btnFanSwitch: TextView = itemView.findViewById<TextView>(R.id.btn_fan_switch)
        val ivIntReduce: ImageView = itemView.findViewById<ImageView>(R.id.iv_int_reduce)
        val ivIntIncrease: ImageView = itemView.findViewById<ImageView>(R.id.iv_int_increase)
        val ivCctReduce: ImageView = itemView.findViewById<ImageView>(R.id.iv_cct_reduce)
        val ivCctIncrease: ImageView = itemView.findViewById<ImageView>(R.id.iv_cct_increase)

        val tempLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.tempLayout)
        val btnTest1: Button = itemView.findViewById<Button>(R.id.btn_test1)
        val btnTest2: Button = itemView.findViewById<Button>(R.id.btn_test2)
        val btnTest3: Button = itemView.findViewById<Button>(R.id.btn_test3)
        val btnTest4: Button = itemView.findViewById<Button>(R.id.btn_test4)
        val btnTest5: Button = itemView.findViewById<Button>(R.id.btn_test5)
        val btnTest6: Button = itemView.findViewById<Button>(R.id.btn_test6)
        val btnTest7: Button = itemView.findViewById<Button>(R.id.btn_test7)
        val btnTest8: Button = itemView.findViewById<Button>(R.id.btn_test8)
        val btnTest9: Button = itemView.findViewById<Button>(R.id.btn_test9)
        val btnTest10: Button = itemView.findViewById<Button>(R.id.btn_test10)
        val btnTest11: Button = itemView.findViewById<Button>(R.id.btn_test11)
        val btnTest12: Button = itemView.findViewById<Button>(R.id.btn_test12)
        val btnTest13: Button = itemView.findViewById<Button>(R.id.btn_test13)
        val btnTest14: Button = itemView.findViewById<Button>(R.id.btn_test14)
        val btnTest15: Button = itemView.findViewById<Button>(R.id.btn_test15)
        val btnTest16: Button = itemView.findViewById<Button>(R.id.btn_test16)

        /**
         * Sets the initial expanded or collapsed state of the secondary panel and its icon. It
         * then installs a toggle that switches both, based on the panel's current visibility.
         */
        fun setEvents() {

            if (mIsSecondaryControlExpand) {
                llSecConLayout.visibility = View.VISIBLE
                ivSecondaryControl.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_secondary_control_expand))
            } else {
                llSecConLayout.visibility = View.GONE
                ivSecondaryControl.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_secondary_control_shrink))
            }
            llSecondaryControl.setOnClickListener {
                if (llSecConLayout.visibility == View.VISIBLE) {
                    llSecConLayout.visibility = View.GONE
                    ivSecondaryControl.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_secondary_control_shrink))
                } else {
                    llSecConLayout.visibility = View.VISIBLE
                    ivSecondaryControl.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_secondary_control_expand))
                }
            }

        }

        fun setBrightnessEnable(enable: Boolean) {

        }

        /**
         * Placed after all view properties because Kotlin runs initializers top to bottom and
         * setEvents reads several of them. If moved above them, it would read views that are not
         * yet assigned.
         */
        init {
            setEvents()
        }
    }

    /**
     * 处理闪光的频率事件
     */
    fun handleSeekbarFlashFreEvent(
        holder: FlashLightViewHolder,
        position: Int,
        progress: Int
    ) {
        // Frequency progress starts at 0, so progress 9 stores and shows 10. The count cap is then
        // recomputed for the new frequency, and the Multi settings are sent with the current level
        // and count.
        holder.tvFlashFre.text = (progress + 1).toString()
        holder.etFlashFre.text = (progress + 1).toString()
        devices[position].MULTIFlashFre = (progress + 1).toString().toInt()
        updateMultiFlashNumData(holder, position);

        val command = ProjectorCommands.instance.setFlashModeParameters(
            2,
            devices[position].MULTIModeData,
            devices[position].MULTIFlashNum,
            devices[position].MULTIFlashFre
        )
        BleDeviceControl.instance.write(command, bleDevices[position])
    }

    /**
     * The seek bar's max is one less than the cap because progress starts at 0; a cap of 90 gives
     * max 89, which allows counts 1 to 90. MULTIFlashNum itself is not changed here.
     */
    fun updateMultiFlashNumData(holder: FlashLightViewHolder, position: Int) {
        val maxFlashNum = getMaxFlashNum(
            holder.seekbarFlashFre.progress,
            devices[position].MULTIModeData,
            devices[position].type
        )
        holder.seekbarFlashNum.max = maxFlashNum - 1;
        holder.tvMaxFlashFre.text = ((maxFlashNum.toString()));
    }


    // Maximum flash count for the frequency index and multi power level
    fun getMaxFlashNum(hzIndex: Int, multiData: Int, type: Int): Int {
        // Looks up a cap in a table by level row and frequency index. Within every row, a higher
        // index never gives a higher cap.
        var data = multiData
        var result = 0;
        // Type 114 reads the table one row lower, floored at row 0. For example, level 3 reads row
        // 2, and level 0 stays at row 0.
        if (type == 114) {
            if (data - 1 < 0) {
                data = 0;
            } else {
                data -= 1;
            }
        }

        // Rows 0 to 6 are tabulated, and any other level, including a negative one, falls to a cap
        // of 100. For example, row 2 with index 12, which is frequency 13, gives 40, and row 6
        // with index 0 gives 7.
        when (data) {
            0 -> {
                // An index beyond a row's listed ranges falls into that row's else branch, which
                // holds the row's lowest cap.
                when (hzIndex) {
                    in 0..2 -> {
                        result = 100;
                    }
                    in 3..6 -> {
                        result = 90;
                    }
                    in 7..8 -> {
                        result = 80;
                    }
                    in 9..10 -> {
                        result = 70;
                    }
                    in 11..13 -> {
                        result = 60;
                    }
                    in 14..18 -> {
                        result = 50;
                    }
                    else -> {
                        result = 40;
                    }
                }
            }
            1 -> {
                when (hzIndex) {
                    in 0..6 -> {
                        result = 90;
                    }
                    in 7..8 -> {
                        result = 80;
                    }
                    in 9..10 -> {
                        result = 70;
                    }
                    in 11..13 -> {
                        result = 60;
                    }
                    in 14..18 -> {
                        result = 50;
                    }
                    else -> {
                        result = 40;
                    }
                }
            }
            2 -> {
                when (hzIndex) {
                    in 0..2 -> {
                        result = 90;
                    }
                    in 3..4 -> {
                        result = 80;
                    }
                    in 5..6 -> {
                        result = 70;
                    }
                    in 7..8 -> {
                        result = 60;
                    }
                    in 9..9 -> {
                        result = 50;
                    }
                    in 10..13 -> {
                        result = 40;
                    }
                    in 14..18 -> {
                        result = 35;
                    }
                    in 19..25 -> {
                        result = 30;
                    }
                    else -> {
                        result = 20;
                    }
                }
            }
            3 -> {
                when (hzIndex) {
                    in 0..2 -> {
                        result = 60;
                    }
                    in 3..4 -> {
                        result = 50;
                    }
                    in 5..6 -> {
                        result = 40;
                    }
                    in 7..8 -> {
                        result = 30;
                    }
                    in 9..13 -> {
                        result = 20;
                    }
                    in 14..18 -> {
                        result = 18;
                    }
                    in 19..25 -> {
                        result = 16;
                    }
                    else -> {
                        result = 12;
                    }
                }
            }
            4 -> {
                when (hzIndex) {
                    in 0..2 -> {
                        result = 30;
                    }
                    in 3..6 -> {
                        result = 20;
                    }
                    in 7..8 -> {
                        result = 10;
                    }
                    else -> {
                        result = 8;
                    }
                }
            }
            5 -> {
                when (hzIndex) {
                    in 0..1 -> {
                        result = 14;
                    }
                    2 -> {
                        result = 12;
                    }
                    3 -> {
                        result = 10;
                    }
                    4 -> {
                        result = 8;
                    }
                    in 5..6 -> {
                        result = 6;
                    }
                    in 7..8 -> {
                        result = 5;
                    }
                    else -> {
                        result = 4;
                    }
                }
            }
            6 -> {
                when (hzIndex) {
                    0 -> {
                        result = 7;
                    }
                    1 -> {
                        result = 6;
                    }
                    2 -> {
                        result = 5;
                    }
                    in 3..4 -> {
                        result = 4;
                    }
                    in 5..8 -> {
                        result = 3;
                    }
                    else -> {
                        result = 2;
                    }
                }
            }
            else -> {
                result = 100;
            }
        }
        return result;
    }

    /**
     * 处理闪光的次数事件
     */
    fun handleSeekbarFlashNumEvent(
        holder: FlashLightViewHolder,
        position: Int,
        progress: Int
    ) {
        // Count progress starts at 0, so progress 4 stores and shows 5. The cap is not recomputed
        // here because getMaxFlashNum does not read the count.
        holder.tvFlashNum.text = (progress + 1).toString()
        holder.etFlashNum.text = (progress + 1).toString()

        devices[position].MULTIFlashNum = (progress + 1).toString().toInt()

        val command = ProjectorCommands.instance.setFlashModeParameters(
            2,
            devices[position].MULTIModeData,
            devices[position].MULTIFlashNum,
            devices[position].MULTIFlashFre
        )
        BleDeviceControl.instance.write(command, bleDevices[position])
    }

    // Brightness in steps of 10% from the seek bar progress
    fun sendIntDataByProgress(holder: FlashLightViewHolder, position: Int, progress: Int) {
        // The label appends the step number and a literal 0%, so progress 4 reads 50% and stores
        // brightness 50. The command repeats the current isMOTIF, PROP and colour temperature.
        holder.tvFlashBrightness.text = mContext.getString(R.string.control_int_two) + (progress + 1) + "0%"
        devices[position].brightness = 10 * (progress + 1)

        val command = ProjectorCommands.instance.setMOTIFModeParameters(
            devices[position].isMOTIF,
            devices[position].isPROP,
            devices[position].brightness,
            devices[position].colorTemp
        )
        BleDeviceControl.instance.write(command, bleDevices[position])

    }

    /**
     * 发送色温数据的通过界面进度
     */
    fun sendCctDataByProgress(holder: FlashLightViewHolder, position: Int, progress: Int) {
        //修改 App 中真实的份数
        holder.tvFlashTEMP.text =
            mContext.getString(R.string.control_cct_ct_two) + (progress + 27) + "00K"
        // The label appends colorTemp and a literal 00K, so progress 0 maps to 27 and progress 29
        // stores 56 and shows 5600K. The command repeats the current isMOTIF, PROP and brightness.
        devices[position].colorTemp = progress + 27

        val command = ProjectorCommands.instance.setMOTIFModeParameters(
            devices[position].isMOTIF,
            devices[position].isPROP,
            devices[position].brightness,
            devices[position].colorTemp
        )
        BleDeviceControl.instance.write(command, bleDevices[position])
    }

    /**
     * The tip helpers read their text from mContext and show it through DialogUtils with
     * mFragmentManager, so setContext and setFragmentManager must both have run first.
     */
    private fun showFlashTip() {
        val tip = mContext.getString(R.string.flash_optical_flash_tip)
        DialogUtils.showSingleTipDialog(
            tip,
            mFragmentManager,
            "MaskCutShootDialog4"
        )
    }

    private fun showPCTip() {
        val tip = mContext.getString(R.string.flash_pc_trigger_tip)
        DialogUtils.showSingleTipDialog(
            tip,
            mFragmentManager,
            "MaskCutShootDialog5"
        )
    }

    private fun showMaskCutShootTip() {
        val tip = mContext.getString(R.string.flash_masking_cutout_applicable_modes)
        DialogUtils.showSingleTipDialog(
            tip,
            mFragmentManager,
            "MaskCutShootDialog1"
        )
    }

    private fun showTimeLaspeTip() {
        val tip = mContext.getString(R.string.flash_time_lapse_applicable_modes)
        DialogUtils.showSingleTipDialog(
            tip,
            mFragmentManager,
            "MaskCutShootDialog2"
        )
    }

    private fun showCCTTip() {
        val tip = mContext.getString(R.string.flash_cct_applicable_modes)
        DialogUtils.showSingleTipDialog(
            tip,
            mFragmentManager,
            "MaskCutShootDialog3"
        )
    }

    private fun showBurstTip() {
        val tip = mContext.getString(R.string.flash_burst_mode_applicable_modes)
        DialogUtils.showSingleTipDialog(
            tip,
            mFragmentManager,
            "MaskCutShootDialog5"
        )
    }
}
