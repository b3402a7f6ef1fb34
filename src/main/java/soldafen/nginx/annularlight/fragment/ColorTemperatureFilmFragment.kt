/*
 * Drives a colour-temperature panel where the user picks a gel on one of two wheels (wLvCtb when
 * LIGHT_TYPE is 0, wLvCto when it is 1) and sets brightness on a 0–100 scale or a 0–1000 scale in
 * tenths. Each wheel position maps to a fixed colour-temperature value in ctbCct or ctoCct.
 * Control changes update INT_NUM, CCT_NUM and INT_UNIT_NUM and post UPDAT_UI to mUiHandler. When
 * the page is visible and ClickUtils.canClick is set, the handler sends the values over BLE
 * through setDataToMcu (skipped in demo scenes), then redraws through updateUi. updateUi also
 * copies the live values into dataOne or dataTwo, whichever SCENE_ONE marks active; the effect
 * buttons swap these two slots and onPause hands both to RgbMainContrlFragment. Saving an effect
 * or favourite serialises the same state into CCTJson and CctDataBean records.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.datasync.CCTJson
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.viewmodel.FragmentColorTemperatureFilmViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.BeanJsonConverter
import unnamed.BleDeviceControl
import unnamed.BleDeviceUtils
import unnamed.ClickUtils
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.EffectSwitchListener
import unnamed.FragmentColorTemperatureFilmBinding
import unnamed.ItemSelectListener
import unnamed.LightGroup
import unnamed.SoldafenDevice
import unnamed.Effect
import unnamed.UserLightFavorites

/**
 * Acts as the page's EffectSwitchListener, which swaps scene slots, handles the on/off switch and
 * saves favourites, and as a notify receiver whose two callbacks do nothing. All state lives in
 * mutable fields that the UI listeners, the handler and the lifecycle callbacks share on the
 * handler's thread.
 */
class ColorTemperatureFilmFragment : LazyLoadingFragment<FragmentColorTemperatureFilmBinding, FragmentColorTemperatureFilmViewModel>(), EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    private val TAG = "ColorTemperatureFilmFragment"
    /**
     * Tracks the last setUserVisibleHint value. The handler needs it to be true before it sends or
     * redraws, and the effect-slot and favourite paths read it too.
     */
    private var isViewVisible: Boolean = false
    private var dataB: List<String> = ArrayList()
    private var dataO: List<String> = ArrayList()
    /**
     * Holds 0 or 1 from haveGM for a single device, or whatever getGroupGMState returns for a
     * group. saveEffect includes GM_NUM only when this is 2.
     */
    private var mGMState = 0
    private var isHaveGroup: Boolean = false

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment. Every send, redraw and delayed BLE write in this class is queued
     * through it, which keeps them in order.
     */
    @SuppressLint("HandlerLeak")
    private val mUiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Only the first UPDAT_UI message handled while canClick is true gets through,
                // because the handler clears canClick. Later messages are dropped until a
                // listener, or ClickUtils, sets canClick back to true. This throttles the BLE
                // traffic during seek-bar drags.
                UPDAT_UI -> {
                    // Does nothing when RgbMainContrlFragment.isInvisible is true or when this
                    // page is not the visible one. The pending change still stays in the fields,
                    // and updateUi writes it into the active slot on the next handled message.
                    if (!RgbMainContrlFragment.isInvisible && isViewVisible)
                        if (ClickUtils.canClick) {
                            ClickUtils.canClick = false
                            // The BLE write comes before updateUi. setDataToMcu reads isSetINT and
                            // isSetCCT and clears them, so updateUi never depends on those flags.
                            if (!App.getInstance().currentScene.isDemoScene()) {
                                setDataToMcu()
                            }
                            updateUi()
                        }
                }
                // Applies isControl to the controls only while the fragment is added and shown. A
                // message that arrives while the fragment is hidden is lost until initView posts a
                // new one.
                UPDAT_UI_STATUS -> {
                    if (isVisible) {
                        Log.e(TAG, "click onSwitchClick--->$isControl")
                        setState(isControl)
                    }
                }
            }
        }
    }

    private val strList: List<String> = ArrayList()
    private val filmDataBean: List<Any> = ArrayList()
    /* 白炽灯 true 正常灯光false*/
    private var isTungstenLamp = true
    /*亮度*/
    private var INT_NUM = 50
    /*色温*/
    private var CCT_NUM = 55

    /* gm */
    private var GM_NUM = 50
    /**
     * The two message codes are only used inside mUiHandler, so their values only need to differ
     * from each other.
     */
    private val UPDAT_UI = 10000
    private val UPDAT_UI_STATUS = 10001
    /**
     * The last on/off state from onSwitchClick. setState greys out and disables every control when
     * it is false.
     */
    private var isControl = true
    private var cctType = 0
    private var isGesture = false
    /**
     * Replaced as a whole by initDevices. setDataToMcu, saveEffect and saveFavorites all read this
     * list; both save methods return without saving when it is empty.
     */
    private var mCurrentSelcetDevices: ArrayList<BleDevice> = ArrayList()
    /**
     * Dirty flags for the split write in sendDataByOldDeviceSplit. They only decide which of the
     * two values go to command-type-0 devices, and setDataToMcu clears both after each send.
     */
    private var isSetINT = true
    private var isSetCCT = true
    private var isHaveGroupGone: Boolean = false
    /**
     * Set by initFavData. While it is true, split writes start 200 ms later and setUserVisibleHint
     * does not force a resend. setDataToMcu clears it.
     */
    private var fromEffect: Boolean = false
    private var mDefaultDC: Int = 0
    /**
     * Sent as the fourth value in five-value commands, and stored in saved CCTJson records.
     */
    private var dimmingCurveType: Int = mDefaultDC
    private val BLE_MSG_DELAYED: Int = 50
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_color_temperature_film
    }

    /**
     * Calls setDimmingCurveCommand when run, so the rules documented on that method apply.
     */
    var sendDcDataRunnable: Runnable = Runnable { setDimmingCurveCommand() }

    /**
     * Must be called before the page sends anything. The three values choose which branch
     * setDataToMcu takes: isGroupGone first, then isGroup, then the single-device path.
     */
    fun initDevices(isGroup: Boolean, isGroupGone: Boolean, mCurrentSelcetDevices: ArrayList<BleDevice>) {
        isHaveGroup = isGroup
        isHaveGroupGone = isGroupGone
        this.mCurrentSelcetDevices = mCurrentSelcetDevices
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Reached through onFragmentResume. It sets the GM state, wires the lists and listeners,
     * forces one redraw with canClick set, and then queues the enable/disable pass for the current
     * isControl.
     */
    fun initView() {
        // For a single device this branch can only produce 0 or 1. Only a group can reach the
        // value 2 that saveEffect checks for.
        if (isHaveGroup) mGMState =
            DeviceConfigHelper.getGroupGMState(viewModel!!.mainFragment!!.groupId) else {
            if (DeviceConfigHelper.haveGM(viewModel!!.mainFragment!!.deviceMac))
                mGMState = 1
            else
                mGMState = 0
        }
        // The argument is not read inside initLampData; the labels and listeners are rebuilt from
        // resources on every initView call.
        initLampData(isTungstenLamp)
        initLister()
        ClickUtils.canClick = true
        updateUi()
        // The message is posted rather than setState being called directly, so it runs after
        // updateUi on the handler's queue.
        mUiHandler.sendEmptyMessage(UPDAT_UI_STATUS)
    }

    /**
     * Fills both gel wheels from the name_ctb and name_cto string arrays and places them at the
     * saved indices.
     */
    private fun initLampData(isTungstenLamp: Boolean) {
        // 光色 -- 数据初始化, 位置初始化
        val strArrayCtb: Array<String> = getResources().getStringArray(R.array.name_ctb)
        val strArrayGel: Array<String> = getResources().getStringArray(R.array.name_cto)

        dataB = strArrayCtb.asList()
        dataO = strArrayGel.asList()

        // Wheel positions index ctbCct and ctoCct directly. A wheel with more than six entries
        // would make the listener's array lookup throw ArrayIndexOutOfBoundsException.
        binding.wLvCtb.setItems(dataB)
        binding.wLvCtb.setCurrentPosition(indexCtb)

        binding.wLvCto.setItems(dataO)
        binding.wLvCto.setCurrentPosition(indexCto)


        // Selecting a gel sets CCT_NUM from the table. For example, index 1 on this wheel gives
        // 5600 / 100 = 56. canClick is set so the handler acts on the message.
        binding.wLvCtb.setListener(object : ItemSelectListener {
            /**
             * 色浴
             */
            override fun onItemSelected(index: Int) {
                indexCtb = index
                Log.e(
                    TAG,
                    "wLvCtb:  indexCtb--->$indexCtb ,indexCto----->$indexCto"
                )
                CCT_NUM = ctbCct.get(index) / 100
                ClickUtils.canClick = true
                isSetCCT = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
        // This wheel works like the other one but reads ctoCct. For example, index 2 gives 3600 /
        // 100 = 36.
        binding.wLvCto.setListener(object : ItemSelectListener {
            /**
             * 色滤片
             */
            override fun onItemSelected(index: Int) {
                indexCto = index
                Log.e(
                    TAG,
                    "wLvCto:  indexCtb--->$indexCtb, indexCto----->$indexCto"
                )
                CCT_NUM = ctoCct.get(index) / 100
                isSetCCT = true
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
    }

    /**
     * True when the device or group reports the thousandths scale. It chooses between
     * layoutInt1000 and layoutInt100, and updateUi uses it to format the brightness label with one
     * decimal place.
     */
    private var isUnit1000: Boolean = false

    /**
     * Sets the visible brightness layout and wires every control. Each control changes the fields
     * and then posts UPDAT_UI; none of them writes to BLE directly.
     */
    private fun initLister() {
        if (isHaveGroup) {
            isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(viewModel!!.mainFragment!!.groupId)
            if (isUnit1000) {
                binding.layoutInt1000.visibility = View.VISIBLE
                binding.layoutInt100.visibility = View.GONE
            } else {
                binding.layoutInt1000.visibility = View.GONE
                binding.layoutInt100.visibility = View.VISIBLE
            }
        } else {
            isUnit1000 = DeviceConfigHelper.intType(viewModel!!.mainFragment!!.deviceMac) == 1
            if (isUnit1000) {
                binding.layoutInt1000.visibility = View.VISIBLE
                binding.layoutInt100.visibility = View.GONE
            } else {
                binding.layoutInt1000.visibility = View.GONE
                binding.layoutInt100.visibility = View.VISIBLE
            }
        }

        binding.sbInt.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Only user drags (fromUser == true) count, so the progress that updateUi sets
                // does not loop back into a send. The coarse bar clears the tenths digit, for
                // example 73.4 becomes 73.0.
                if (b) {
                    isSetINT = true
                    INT_NUM = i
                    INT_UNIT_NUM = 0
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            // Restarts the ClickUtils timer when a drag begins. Because the handler clears
            // canClick, progress messages during the drag are sent only as the timer or a release
            // allows.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            // On release canClick is forced true and one final UPDAT_UI is posted, so the last
            // position is always sent even if earlier drag messages were dropped.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                isSetINT = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })

        binding.sbInt1000.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b) {
                    isSetINT = true
                    // 千分制：个位是小数
                    INT_UNIT_NUM = i % 10
                    // Worked example: progress 537 gives INT_UNIT_NUM = 537 % 10 = 7 and INT_NUM =
                    // 537 / 10 = 53, shown as 53.7%.
                    INT_NUM = i / 10
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                isSetINT = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
        binding.btnIntUnitAdd.setOnClickListener {
            // Works on the combined tenths value, which ranges from 0 to 1000. At 999 the step
            // gives 1000, which splits into INT_NUM 100 and unit 0. At 1000 nothing changes,
            // canClick is not set, and the posted message takes effect only if canClick is already
            // true.
            if (INT_NUM * 10 + INT_UNIT_NUM >= 0 && INT_NUM * 10 + INT_UNIT_NUM < 1000) {
                val value = INT_NUM * 10 + INT_UNIT_NUM + 1
                INT_UNIT_NUM = value % 10
                INT_NUM = value / 10
                ClickUtils.canClick = true
            }
            isSetINT = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }

        binding.btnIntUnitSub.setOnClickListener {
            // The mirror of the add button: 1 steps down to 0. At 0 the value stays put, and
            // canClick is not set on that path.
            if (INT_NUM * 10 + INT_UNIT_NUM in 1..1000) {
                val value = INT_NUM * 10 + INT_UNIT_NUM - 1
                INT_UNIT_NUM = value % 10
                INT_NUM = value / 10
                ClickUtils.canClick = true
            }
            isSetINT = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }

        // Steps whole percent only and leaves INT_UNIT_NUM as it is. At 100 there is no change and
        // no flag is set, but a message is still posted.
        binding.btnIntAdd.setOnClickListener {
            if (INT_NUM >= 0 && INT_NUM < 100) {
                INT_NUM += 1
                ClickUtils.canClick = true
                isSetINT = true
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
        // Steps down within 1..100, so 0 stays 0. As with the add button, the decimal digit is
        // kept.
        binding.btnIntSub.setOnClickListener {
            if (INT_NUM >= 1 && INT_NUM < 101) {
                INT_NUM -= 1
                ClickUtils.canClick = true
                isSetINT = true
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }

        // 白炽灯  按钮点击  逻辑

        binding.btnLampType1.setOnClickListener {
            // Switches to the Ctb wheel and takes CCT_NUM from its current index. For example,
            // indexCtb 0 gives 32.
            LIGHT_TYPE = 0
            binding.btnLampType1.select()
            binding.btnLampType2.unSelect()
            binding.tvLampType.setText(getString(R.string.light_control_lamp_type_1))
            binding.wLvCtb.visibility = View.VISIBLE
            binding.wLvCto.visibility = View.GONE
            binding.btnLampType2.unSelect()
            binding.btnLampType1.select()
            // sbInt.progress equals INT_NUM after any updateUi, so this keeps the brightness even
            // when the thousandths layout is the one shown.
            INT_NUM = binding.sbInt.progress
            CCT_NUM = ctbCct.get(indexCtb) / 100
            isSetCCT = true
            ClickUtils.canClick = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }


        // 正常灯光  按钮点击  逻辑


        binding.btnLampType2.setOnClickListener {
            // Switches to the Cto wheel. Unlike type 0, the redraw and send are posted with a 200
            // ms delay.
            LIGHT_TYPE = 1
            binding.tvLampType.setText(this@ColorTemperatureFilmFragment.getString(R.string.light_control_lamp_type_2))
            binding.btnLampType1.unSelect()
            binding.btnLampType2.select()
            binding.wLvCtb.visibility = View.GONE
            binding.wLvCto.visibility = View.VISIBLE
            binding.btnLampType2.select()
            binding.btnLampType1.unSelect()
            INT_NUM = binding.sbInt.progress
            CCT_NUM = ctoCct.get(indexCto) / 100
            isSetCCT = true
            ClickUtils.canClick = true
            mUiHandler.sendEmptyMessageDelayed(UPDAT_UI, 200)
        }
    }

    /**
     * Current positions on the two wheels. Both are kept even while their wheel is hidden, so
     * switching LIGHT_TYPE restores the last gel chosen for that type.
     */
    private var indexCtb = 0
    private var indexCto = 0
    /**
     * Colour temperatures for each wheel position. CCT_NUM stores one hundredth of the entry, for
     * example 4900 is stored as 49.
     */
    private val ctbCct: IntArray = intArrayOf(3200, 5600, 4900, 4300, 3600, 3400)
    private val ctoCct: IntArray = intArrayOf(5600, 3200, 3600, 3800, 4600, 5500)

    /* 灯光类型 默认是白炽灯*/
    private var LIGHT_TYPE = 0

    /* int单位 */
    private var INT_UNIT_NUM = 0
    /**
     * Derives CCT_NUM from LIGHT_TYPE and the matching index, overriding any stored CCT_NUM.
     * Values other than 0 and 1 leave it unchanged.
     */
    private fun resetCCT_NUM() {
        if (LIGHT_TYPE == 0) {
            CCT_NUM = ctbCct.get(indexCtb) / 100
        } else if (LIGHT_TYPE == 1) {
            CCT_NUM = ctoCct.get(indexCto) / 100
        }
    }

    /**
     * The two scene slots. updateUi keeps the active one in step with the live fields; the effect
     * buttons save into one slot and load from the other.
     */
    private var dataTwo: CctDataBean = CctDataBean()
    private var dataOne: CctDataBean = CctDataBean()

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onFavoriteBtnClick(groupName: String?) {
        if (isViewVisible) {
            // Builds a label from LIGHT_TYPE and the names at both wheel indices through
            // DataSyncUtils2, then saves it as an effect. Nothing happens while the page is
            // hidden.
            val groupNames: String = DataSyncUtils2.getEffectUsefulName(
                DataSyncUtils2.getCCTCollectNameGel(
                    LIGHT_TYPE,
                    dataB.get(indexCtb),
                    dataO.get(indexCto)
                )
            )
            saveEffect(groupNames)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun saveEffect(groupName: String) {
        // With no selected devices, nothing is stored.
        if (this.mCurrentSelcetDevices.size == 0) {
            return
        }
        val userLightEffect: Effect = Effect()
        userLightEffect.setCollectName(groupName)
        userLightEffect.setUserEmail(App.getInstance().user.getEmail())
        /* 判断是单灯还是组灯 */
        userLightEffect.setGroupType("y,1")
        userLightEffect.setType(16)
        // Falls back to fan mode 0 when RgbMainContrlFragment has no current device.
        val currentDev: SoldafenDevice? = RgbMainContrlFragment.currentDev
        val fanMode = if (currentDev != null) currentDev.fanMode else 0
        //保存当前的亮度、色温、灯光类型、灯光位置、
        val cctDataBean: CctDataBean =
            CctDataBean(INT_NUM, CCT_NUM, LIGHT_TYPE, indexCto, indexCtb, INT_UNIT_NUM, fanMode)
        // In the GM state 2 case, the JSON carries GM_NUM and a true flag. Every other state
        // writes -1 and false, and initFavData treats a -1 GM value as "keep current GM_NUM".
        if (mGMState == 2) {
            userLightEffect.setEffectString(
                BeanJsonConverter.getJsonString(
                    CCTJson(
                        INT_NUM,
                        CCT_NUM,
                        GM_NUM,
                        cctDataBean.getCctViewType(),
                        dimmingCurveType,
                        cctDataBean.getFanMode(),
                        "WRITE_DAY",
                        LIGHT_TYPE,
                        indexCtb,
                        indexCto,
                        INT_UNIT_NUM,
                        true
                    )
                )
            )
        } else {
            userLightEffect.setEffectString(
                BeanJsonConverter.getJsonString(
                    CCTJson(
                        INT_NUM,
                        CCT_NUM,
                        -1,
                        cctDataBean.getCctViewType(),
                        dimmingCurveType,
                        cctDataBean.getFanMode(),
                        "WRITE_DAY",
                        LIGHT_TYPE,
                        indexCtb,
                        indexCto,
                        INT_UNIT_NUM,
                        false
                    )
                )
            )
        }
        // The same state is also stored as CctDataBean JSON in colorCct, next to the CCTJson
        // effect string.
        userLightEffect.setColorCct(BeanJsonConverter.getCctBeanToJson(cctDataBean))
        userLightEffect.setDataTime(System.currentTimeMillis())
        userLightEffect.setTopTime(System.currentTimeMillis())
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene())
        userLightEffect.save()
    }

    /**
     * Builds a favourite record with the same state as saveEffect, plus comma-joined lists of the
     * selected devices' MACs and nicknames. GM_NUM is always included.
     */
    private fun saveFavorites(groupName: String) {
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val userLightFavorites: UserLightFavorites = UserLightFavorites()
        userLightFavorites.setCollectName(groupName)
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail())
        //添加已选设备
        val deviceNames: StringBuilder = StringBuilder()
        val macAddress: StringBuilder = StringBuilder()

        // Every entry is followed by a comma. For two devices the builder holds "x,y,", and the
        // deletes below remove the last character of each builder. The size check above ensures
        // there is at least one comma to remove.
        for (mCurrentSelcetDevice: BleDevice in mCurrentSelcetDevices) {
            macAddress.append(mCurrentSelcetDevice.mac)
            macAddress.append(",")
            deviceNames.append(mCurrentSelcetDevice.nickName)
            deviceNames.append(",")
        }
        macAddress.delete(macAddress.length - 1, macAddress.length)
        deviceNames.delete(deviceNames.length - 1, deviceNames.length)

        userLightFavorites.setDevicesMac(macAddress.toString())
        userLightFavorites.setDevicesName(deviceNames.toString())

        /* 判断是单灯还是组灯 */
        userLightFavorites.setGroupType("y,1")
        userLightFavorites.setType(16)


        val currentDev: SoldafenDevice? = RgbMainContrlFragment.currentDev
        val fanMode = if (currentDev != null) currentDev.fanMode else 0
        //保存当前的亮度、色温、灯光类型、灯光位置、
        val cctDataBean: CctDataBean =
            CctDataBean(INT_NUM, CCT_NUM, LIGHT_TYPE, indexCto, indexCtb, INT_UNIT_NUM, fanMode)

        userLightFavorites.setFavoriteString(
            BeanJsonConverter.getJsonString(
                CCTJson(
                    INT_NUM,
                    CCT_NUM,
                    GM_NUM,
                    cctDataBean.getCctViewType(),
                    dimmingCurveType,
                    cctDataBean.getFanMode(),
                    "WRITE_DAY",
                    LIGHT_TYPE,
                    indexCtb,
                    indexCto,
                    INT_UNIT_NUM,
                    false
                )
            )
        )
        userLightFavorites.setColorCct(BeanJsonConverter.getCctBeanToJson(cctDataBean))
        userLightFavorites.setDataTime(System.currentTimeMillis())
        userLightFavorites.setTopTime(System.currentTimeMillis())
        userLightFavorites.save()
    }

    /**
     * 老协议设备：亮度和色温分开发送
     */
    private fun sendDataByOldDeviceSplit(data: IntArray, device: BleDevice) {
        // Both writes are queued on mUiHandler. When fromEffect is set, brightness goes at 200 ms
        // and CCT at 400 ms; otherwise they go at 0 ms and 200 ms. When only one flag is set, that
        // value goes at the base delay. Only data[0] and data[1] are read.
        val delay: Long = if (fromEffect) 200L else 0L
        // The flags are read when the write is posted, not when the lambda runs. Clearing them at
        // the end of setDataToMcu therefore does not cancel writes already queued.
        if (isSetINT) {
            mUiHandler.postDelayed({
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, data[0]), device)
            }, delay)
        }
        if (isSetCCT) {
            if (isSetINT) {
                mUiHandler.postDelayed({
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, data[1]), device)
                }, delay + 200L)
                return
            }
            mUiHandler.postDelayed({
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, data[1]), device)
            }, delay)
        }
    }

    /**
     * Chooses the command form for each target from the group mode and the device command type,
     * writes it, and then clears the dirty flags and fromEffect. The early return in the
     * single-device branch skips that clearing.
     */
    private fun setDataToMcu() {
        LogUtils.d("\u5c55\u793a\u53c2\u6570 -----" + mCurrentSelcetDevices)
        Log.e(TAG, "isGroupGone--->" + isHaveGroupGone + "---isGroup---" + isHaveGroup)
        if (isHaveGroupGone) {
            LogUtils.e(mCurrentSelcetDevices)
            // 主控设备只发送一次
            var masterSent = false
            // Each selected device is handled by the first matching command type. Type 2 goes to
            // the master device, type 1 gets three values, type 0 gets the split write, and
            // anything else gets a two-value write.
            for (device: BleDevice in mCurrentSelcetDevices) {
                // Type-2 devices are not written to directly. A single five-value write, routed by
                // mCurrentCH, goes to the user's master device. masterSent is set even when the
                // infinity device list is empty, so no write is tried for later type-2 devices.
                if (DeviceConfigHelper.getCommandType(device.lightType) == 2) {
                    if (!masterSent) {
                        val values = intArrayOf(INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM)
                        if (App.getInstance().user.mInfinityDeviceList != null
                            && App.getInstance().user.mInfinityDeviceList.size > 0
                        ) {
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance().setRGB1GroupLightValue(
                                    147, 5, 135, viewModel!!.mainFragment!!.mCurrentCH, values
                                ),
                                App.getInstance().user.masterDevice
                            )
                        }
                        masterSent = true
                    }
                    continue
                }
                if (DeviceConfigHelper.getCommandType(device.lightType) == 1) {
                    val values = intArrayOf(INT_NUM, CCT_NUM, GM_NUM)
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, values), device)
                    continue
                }
                val values = intArrayOf(INT_NUM, CCT_NUM)
                LogUtils.e("\u8bbe\u7f6e\u53c2\u6570 " + values[0] + ", " + values[1])
                if (DeviceConfigHelper.getCommandType(device.lightType) == 0) {
                    sendDataByOldDeviceSplit(values, device)
                    continue
                }
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 2, values), device)
            }
        } else if (isHaveGroup) {
            LogUtils.d(viewModel!!.mainFragment!!.mCurrentCH)
            Log.e(TAG, "viewModel.mainFragment.mCurrentCH---->" + viewModel!!.mainFragment!!.mCurrentCH)
            // mCurrentCH of -1 means no channel, so no master-device write is made. Old devices
            // get only brightness and CCT.
            if (viewModel!!.mainFragment!!.mCurrentCH == -1) {
                val values = intArrayOf(INT_NUM, CCT_NUM)
                Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelcetDevices)
                val oldDevices = BleDeviceUtils.getOldBleBleDevice(mCurrentSelcetDevices)
                val newDevices = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices)
                for (device in oldDevices) {
                    LogUtils.e("\u8001\u8bbe\u5907\u534f\u8bae" + device)
                    sendDataByOldDeviceSplit(values, device)
                }
                if (!newDevices.isEmpty()) {
                    val newValues = intArrayOf(INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM)
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, newValues), newDevices)
                }
            } else {
                // With a channel set, the five-value array also goes to old devices, but only its
                // first two entries are sent. The master device then gets the same values routed
                // to mCurrentCH if the infinity device list is not empty.
                val values = intArrayOf(INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM)
                for (device in BleDeviceUtils.getOldBleBleDevice(mCurrentSelcetDevices)) {
                    LogUtils.e("\u8001\u8bbe\u5907\u534f\u8bae" + device)
                    sendDataByOldDeviceSplit(values, device)
                }
                val newDevices = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices)
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, values), newDevices)
                if (App.getInstance().user.mInfinityDeviceList != null
                    && App.getInstance().user.mInfinityDeviceList.size > 0
                ) {
                    Log.e(TAG, "master------->" + App.getInstance().user.masterDevice)
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGB1GroupLightValue(
                            147, 5, 135, viewModel!!.mainFragment!!.mCurrentCH, values
                        ),
                        App.getInstance().user.masterDevice
                    )
                }
            }
        } else {
            LogUtils.d(mCurrentSelcetDevices)
            // A single device needs at least one entry with a non-null MAC; otherwise nothing is
            // sent.
            if (mCurrentSelcetDevices.size == 0 || mCurrentSelcetDevices[0].mac == null) {
                return
            }
            // When no SoldafenDevice matches the MAC, this falls through to the plain two-value
            // write.
            val deviceByMac: SoldafenDevice? = DataSyncUtils2.getDeviceByMac(mCurrentSelcetDevices[0].mac)
            // When isRBG1In is set, the values go to the master device with the target MAC, but
            // only if the MAC resolves and the infinity device list is not empty. Index 3 of this
            // array stays at IntArray's default 0.
            if (viewModel!!.mainFragment!!.isRBG1In) {
                val values = IntArray(5)
                values[0] = INT_NUM
                values[1] = CCT_NUM
                values[2] = GM_NUM
                values[4] = INT_UNIT_NUM
                Log.e(TAG, "master------->" + App.getInstance().user.masterDevice)
                if (deviceByMac != null && App.getInstance().user.mInfinityDeviceList != null
                    && !App.getInstance().user.mInfinityDeviceList.isEmpty()
                ) {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGB1EffectValue(144, 5, 135, values, deviceByMac.deviceMac),
                        App.getInstance().user.masterDevice
                    )
                }
            } else if (deviceByMac != null && DeviceConfigHelper.getCommandType(deviceByMac.deviceType) == 0) {
                // Old-protocol single device: the split write in sendDataByOldDeviceSplit.
                val values = intArrayOf(INT_NUM, CCT_NUM)
                sendDataByOldDeviceSplit(values, mCurrentSelcetDevices[0])
            } else if (deviceByMac != null && DeviceConfigHelper.getCommandType(deviceByMac.deviceType) == 1
                && DeviceConfigHelper.haveGM(deviceByMac.deviceType)
            ) {
                // Command type 1 with GM support gets five values. Index 3 stays 0 here too, and
                // the write goes to the whole selection list.
                val values = IntArray(5)
                values[0] = INT_NUM
                values[1] = CCT_NUM
                values[2] = GM_NUM
                values[4] = INT_UNIT_NUM
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, values), mCurrentSelcetDevices)
            } else {
                // Reached for any other command type, and when the MAC does not resolve to a
                // SoldafenDevice.
                val values = intArrayOf(INT_NUM, CCT_NUM)
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 2, values), mCurrentSelcetDevices)
            }
        }
        // Clearing the flags means the next split write sends nothing until a control sets a flag
        // again.
        isSetINT = false
        isSetCCT = false
        fromEffect = false
    }

    /**
     * [EffectSwitchListener]
     */
    override fun onEffectBtnOne() {
        // Switches to slot one. It first stores the live values into slot two, which was active
        // until now, and then loads slot one. GM_NUM is not written into dataTwo here; slot two's
        // GM only comes from updateUi calls made while it was active.
        SCENE_ONE = true
        dataTwo.setINT_NUM(INT_NUM)
        dataTwo.setCCT_NUM(CCT_NUM)
        dataTwo.setCtoOrctbType(LIGHT_TYPE)
        dataTwo.setGelCtoTypePosition(indexCto)
        dataTwo.setGelCtbTypePosition(indexCtb)
        dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM)
        Log.e(TAG, "get onEffectBn_Two-->$dataTwo")

        INT_NUM = dataOne.getINT_NUM()
        CCT_NUM = dataOne.getCCT_NUM()
        GM_NUM = dataOne.getGM_NUM()
        indexCto = dataOne.getGelCtoTypePosition()
        indexCtb = dataOne.getGelCtbTypePosition()
        LIGHT_TYPE = dataOne.getCtoOrctbType()
        INT_UNIT_NUM = dataOne.getINT_UNIT_NUM()
        if (isViewVisible) {
            ClickUtils.canClick = true
            binding.wLvCtb.setCurrentPosition(indexCtb)
            binding.wLvCto.setCurrentPosition(indexCto)
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
    }

    /**
     * Mirrors onEffectBtnOne: it stores the live values, GM included, into dataOne, loads dataTwo
     * and marks slot two active. The send and redraw happen only if the page is visible.
     */
    override fun onEffectBtnTwo() {
        SCENE_ONE = false
        dataOne.setINT_NUM(INT_NUM)
        dataOne.setCCT_NUM(CCT_NUM)
        dataOne.setGM_NUM(GM_NUM)
        dataOne.setCtoOrctbType(LIGHT_TYPE)
        dataOne.setGelCtoTypePosition(indexCto)
        dataOne.setGelCtbTypePosition(indexCtb)
        dataOne.setINT_UNIT_NUM(INT_UNIT_NUM)

        Log.e(TAG, "get onEffectBn_One-->$dataOne")
        INT_NUM = dataTwo.getINT_NUM()
        CCT_NUM = dataTwo.getCCT_NUM()
        GM_NUM = dataTwo.getGM_NUM()
        LIGHT_TYPE = dataTwo.getCtoOrctbType()
        indexCto = dataTwo.getGelCtoTypePosition()
        indexCtb = dataTwo.getGelCtbTypePosition()
        INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM()
        if (isViewVisible) {
            ClickUtils.canClick = true
            binding.wLvCtb.setCurrentPosition(indexCtb)
            binding.wLvCto.setCurrentPosition(indexCto)
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
    }

    /**
     * Stores the switch state and lets the handler apply it, so setState always runs on the
     * handler's thread.
     */
    override fun onSwitchClick(isOpen: Boolean) {
        Log.e(TAG, "click onSwitchClick--->" + isOpen)
        isControl = isOpen
        mUiHandler.sendEmptyMessage(UPDAT_UI_STATUS)
    }


    /**
     * [RgbMainContrlViewModel.OnNotifyInterface]
     */
    override fun onNotifyDate(data: ByteArray?) {}
    override fun onNotifyCallback() {}

    /**
     * Always true, so the guard in setDimmingCurveCommand never returns early.
     */
    private val isSupportDC: Boolean = true
    /**
     * Needs at least one selected device whose MAC resolves to a SoldafenDevice. Otherwise the index
     * or the !! throws.
     */
    private fun setDimmingCurveCommand() {
        if (!this.isSupportDC) {
            return
        }
        BleDeviceControl.getInstance().sendCurveType(
            intArrayOf(INT_NUM, CCT_NUM),
            DataSyncUtils2.getDeviceByMac(
                mCurrentSelcetDevices[0].mac
            )!!.deviceMac,
            dimmingCurveType
        )
    }

    /**
     * isLight false dims layoutControl to 40 % alpha and disables every button, seek bar and
     * wheel, including wheel movement. true restores full alpha and turns them all back on.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setState(isLight: Boolean) {
        val alpha = if (!isLight) 0.4f else 1.0f
        binding.layoutControl.setAlpha(alpha)
        binding.wLvCtb.setEnabled(isLight)
        binding.wLvCto.setEnabled(isLight)
        binding.wLvCtb.setFocusable(isLight)
        binding.wLvCto.setFocusable(isLight)
        binding.wLvCtb.setSelected(isLight)
        binding.wLvCto.setSelected(isLight)
        binding.btnLampType2.setEnabled(isLight)
        binding.btnLampType1.setEnabled(isLight)
        binding.btnIntAdd.setEnabled(isLight)
        binding.btnIntSub.setEnabled(isLight)
        binding.sbInt.setEnabled(isLight)
        binding.btnIntUnitAdd.setEnabled(isLight)
        binding.btnIntUnitSub.setEnabled(isLight)
        binding.sbInt1000.setEnabled(isLight)
        binding.wLvCto.setMove(isLight)
        binding.wLvCtb.setMove(isLight)
    }

    /**
     * Sets isFragmentResume, which setUserVisibleHint checks before it resends. It also binds the
     * parent RgbMainContrlFragment before initView reads groupId, deviceMac and mCurrentCH through
     * it.
     */
    override fun onFragmentResume() {
        isFragmentResume = true
        viewModel!!.mainFragment = parentFragment as RgbMainContrlFragment?
        initView()
    }

    /**
     * Stops any drag throttle timer left running when the page pauses.
     */
    override fun onFragmentPause() {
        ClickUtils.cancelTimer()
    }

    /**
     * Hands both scene slots to RgbMainContrlFragment's static fields so that page can persist
     * them.
     */
    override fun onPause() {
        RgbMainContrlFragment.cctCtobDataBean_one = dataOne
        RgbMainContrlFragment.cctCtobDataBean_two = dataTwo
        super.onPause()
    }

    /**
     * Return the slot objects themselves, so changes made later by updateUi show through these
     * getters.
     */
    val dataBeanOne: CctDataBean?
        get() = dataOne

    val dataBeanTwo: CctDataBean?
        get() = dataTwo

    /**
     * The slot currently active according to SCENE_ONE.
     */
    val cctCtobDataBean: CctDataBean
        get() = if (SCENE_ONE) dataOne else dataTwo

    //dataOne
    @get:JvmName("getCCTJsonOne")
    val cctJsonOne: CCT_CTO_BJson?
        get() = FavEffectStringUtil.convertToCCTCtobJson(dataOne)

    //dataTwo
    @get:JvmName("getCCTJsonTwo")
    val cctJsonTwo: CCT_CTO_BJson?
        get() = FavEffectStringUtil.convertToCCTCtobJson(dataTwo)

    /**
     * Chooses which slot updateUi writes to and which one initDataPage loads first. It starts as
     * slot one.
     */
    private var SCENE_ONE = true

    /**
     * Loads both slots from the stored cctctob1 and cctctob2 JSON of the current device, or of the
     * group at groupHeaderPosition. The active slot then fills the live fields, and CCT_NUM is
     * recomputed from the gel index.
     */
    private fun initDataPage() {
        Log.e(TAG, "initDataPage----")
        if (!isHaveGroup) {
            val currentDev: SoldafenDevice? = RgbMainContrlFragment.currentDev
            if (currentDev != null) {
                // If either stored string is missing, both slots keep their current objects and
                // the fields reset to 50 %, gel index 0 and Ctb type. CCT 32 equals ctbCct[0] /
                // 100.
                if (currentDev.cctctob1 == null || RgbMainContrlFragment.currentDev.cctctob2 == null) {
                    INT_NUM = 50
                    CCT_NUM = 32
                    GM_NUM = 50
                    INT_UNIT_NUM = 0
                    LIGHT_TYPE = 0
                    indexCto = 0
                    indexCtb = 0
                    updateUi()
                    return
                }
                dataOne = BeanJsonConverter.getCctDataJsonToBean(RgbMainContrlFragment.currentDev.cctctob1)
                dataTwo = BeanJsonConverter.getCctDataJsonToBean(RgbMainContrlFragment.currentDev.cctctob2)
                if (SCENE_ONE) {
                    INT_NUM = dataOne.getINT_NUM()
                    CCT_NUM = dataOne.getCCT_NUM()
                    GM_NUM = dataOne.getGM_NUM()
                    INT_UNIT_NUM = dataOne.getINT_UNIT_NUM()
                    LIGHT_TYPE = dataOne.getCtoOrctbType()
                    indexCto = dataOne.getGelCtoTypePosition()
                    indexCtb = dataOne.getGelCtbTypePosition()
                } else if (dataTwo != null) {
                    INT_NUM = dataTwo.getINT_NUM()
                    CCT_NUM = dataTwo.getCCT_NUM()
                    GM_NUM = dataTwo.getGM_NUM()
                    INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM()
                    LIGHT_TYPE = dataTwo.getCtoOrctbType()
                    indexCto = dataTwo.getGelCtoTypePosition()
                    indexCtb = dataTwo.getGelCtbTypePosition()
                }
                // The stored CCT_NUM is replaced by the table value. For example, LIGHT_TYPE 1
                // with indexCto 4 gives 46.
                resetCCT_NUM()
            }
        } else {
            // Both the group list and the header position come from static or app state, so the
            // position must be valid for currentGroupList.
            val lightGroup: LightGroup? =
                App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (lightGroup != null) {
                if (lightGroup.cctctob1 == null || lightGroup.cctctob2 == null) {
                    INT_NUM = 50
                    CCT_NUM = 32
                    GM_NUM = 50
                    INT_UNIT_NUM = 0
                    LIGHT_TYPE = 0
                    indexCto = 0
                    indexCtb = 0
                    updateUi()
                    return
                }
                dataOne = BeanJsonConverter.getCctDataJsonToBean(lightGroup.cctctob1)
                dataTwo = BeanJsonConverter.getCctDataJsonToBean(lightGroup.cctctob2)
                if (SCENE_ONE) {
                    INT_NUM = dataOne.getINT_NUM()
                    CCT_NUM = dataOne.getCCT_NUM()
                    GM_NUM = dataOne.getGM_NUM()
                    INT_UNIT_NUM = dataOne.getINT_UNIT_NUM()
                    LIGHT_TYPE = dataOne.getCtoOrctbType()
                    indexCto = dataOne.getGelCtoTypePosition()
                    indexCtb = dataOne.getGelCtbTypePosition()
                } else if (dataTwo != null) {
                    INT_NUM = dataTwo.getINT_NUM()
                    CCT_NUM = dataTwo.getCCT_NUM()
                    GM_NUM = dataTwo.getGM_NUM()
                    INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM()
                    LIGHT_TYPE = dataTwo.getCtoOrctbType()
                    indexCto = dataTwo.getGelCtoTypePosition()
                    indexCtb = dataTwo.getGelCtbTypePosition()
                }
                resetCCT_NUM()
            }
        }
    }


    override fun initViewObservable() {
        // Loads saved state before the base class runs its own setup.
        initDataPage()
        super.initViewObservable()

    }

    /**
     * 页面重绘
     * INT_NUM 整型
     * INT_UNIT_NUM 小数
     * CCT_NUM  色温
     * GM_NUM  グリーン
     */
    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        // Both bars get values so that either layout is correct. For example, INT_NUM 53 with unit
        // 7 sets sbInt to 53 and sbInt1000 to 537.
        binding.sbInt.progress = INT_NUM
        binding.sbInt1000.progress = (INT_NUM) * 10 + INT_UNIT_NUM
        if (isUnit1000) {
            binding.tvInt.setText(getString(R.string.lightness) + ": " + INT_NUM + "." + INT_UNIT_NUM + "%")
        } else {
            binding.tvInt.setText(getString(R.string.lightness) + ": " + INT_NUM + "%")
        }
        // Any LIGHT_TYPE other than 0 is drawn as the Cto type.
        if (LIGHT_TYPE == 0) {
            binding.btnLampType1.select()
            binding.btnLampType2.unSelect()
            binding.tvLampType.setText(getString(R.string.light_control_lamp_type_1))
            binding.wLvCtb.visibility = View.VISIBLE
            binding.wLvCto.visibility = View.GONE
        } else {
            binding.tvLampType.setText(getString(R.string.light_control_lamp_type_2))
            binding.btnLampType1.unSelect()
            binding.btnLampType2.select()
            binding.wLvCtb.visibility = View.GONE
            binding.wLvCto.visibility = View.VISIBLE
        }
        binding.wLvCtb.setCurrentPosition(indexCtb)
        binding.wLvCto.setCurrentPosition(indexCto)

        // Writes the live values back into the active slot. This is the only place that
        // continuously keeps dataOne or dataTwo up to date.
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM)
            dataOne.setCCT_NUM(CCT_NUM)
            dataOne.setGM_NUM(GM_NUM)
            dataOne.setCtoOrctbType(LIGHT_TYPE)
            dataOne.setGelCtoTypePosition(indexCto)
            dataOne.setGelCtbTypePosition(indexCtb)
            dataOne.setINT_UNIT_NUM(INT_UNIT_NUM)
        } else {
            dataTwo.setINT_NUM(INT_NUM)
            dataTwo.setCCT_NUM(CCT_NUM)
            dataTwo.setGM_NUM(GM_NUM)
            dataTwo.setCtoOrctbType(LIGHT_TYPE)
            dataTwo.setGelCtoTypePosition(indexCto)
            dataTwo.setGelCtbTypePosition(indexCtb)
            dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(TAG, "setUserVisibleHint------>" + isVisibleToUser)
        // The flag is updated before any other check, so the handler's visibility gate follows
        // paging at once.
        isViewVisible = isVisibleToUser
        // When the page becomes visible after resume, it resends the full state 200 ms later with
        // both flags set. It does not do this after initFavData, whose own delayed message is
        // still pending.
        if (!fromEffect && isVisibleToUser && isFragmentResume) {
            isSetCCT = true
            isSetINT = true
            fromEffect = false
            ClickUtils.canClick = true
            mUiHandler.sendEmptyMessageDelayed(UPDAT_UI, 200)
        }
    }

    /**
     * 应用收藏的数据
     * @param cctDataBean
     */
    fun initFavData(cctDataBean: CctDataBean) { //设置界面
        // Applies a saved favourite or effect to the live fields. The slot and the device are only
        // updated when the handler processes the posted message.
        Log.e(TAG, "CctDataBean----->3" + cctDataBean)
        INT_NUM = cctDataBean.getINT_NUM()
        CCT_NUM = cctDataBean.getCCT_NUM()
        INT_UNIT_NUM = cctDataBean.getINT_UNIT_NUM()
        // -1 is the GM value saveEffect writes when GM is not included, so the current GM_NUM is
        // kept.
        if (cctDataBean.getGM_NUM() != -1) {
            GM_NUM = cctDataBean.getGM_NUM()
        }
        LIGHT_TYPE = cctDataBean.getCtoOrctbType()
        indexCto = cctDataBean.getGelCtoTypePosition()
        indexCtb = cctDataBean.getGelCtbTypePosition()
        ClickUtils.canClick = true
        isSetCCT = true
        isSetINT = true
        // Makes the split writes start 200 ms later and stops setUserVisibleHint from sending its
        // own update. The redraw and send are posted 500 ms later with both dirty flags set.
        fromEffect = true
        mUiHandler.sendEmptyMessageDelayed(UPDAT_UI, 500)
    }

}
