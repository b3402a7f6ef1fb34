package soldafen.nginx.annularlight.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.impl.LoadingPopupView
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.dmx.view.DmxFrameResetPopup
import soldafen.nginx.annularlight.entity.ScheduledTasksBean
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksSettingViewModel
import unnamed.BleCommander
import unnamed.MsgDialogFragment
import unnamed.NumberAdapter
import unnamed.PopupRequest
import unnamed.RadioGroupUtils
import unnamed.ScheduledTaskSettingBinding
import android.app.TimePickerDialog
import unnamed.TimeUtils2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Screen holding the editor state; binding and viewModel come from BaseActivity and are
 * dereferenced with !! throughout, so they must exist before any listener here fires.
 */
class ScheduledTasksSettingActivity :
    BaseActivity<ScheduledTaskSettingBinding, ScheduledTasksSettingViewModel?>() {

    /**
     * The value the number pad builds on. Wheel listeners and wheel taps set it to the selected
     * index, and each pad press replaces it with the new typed value.
     */
    private var currentNumber = 0
    /**
     * Which of the six wheels the number pad writes to, as one of the SET_ITEM_* constants. The
     * last wheel scrolled or tapped wins.
     */
    private var currentSetItem = SET_ITEM_HOUR

    /**
     * The most recent loading popup. Each showDialogLoading call replaces it, so the timeout
     * handler and the result observer can only dismiss the latest one.
     */
    private lateinit var mDeletingPopup: LoadingPopupView
    /**
     * The what-code of the send-timeout message; it is the only message mHandler acts on.
     */
    private val DATA_SEND_TIME_OUT = 1
    /**
     * Timeout for one device write, in milliseconds (2 × 1000 = 2000).
     */
    private val timeOutDelay = (2 * 1000).toLong()
    /**
     * Target time in seconds since the epoch. initData fills it from the stored actionTimestamp
     * divided by 1000, save overwrites it, and the observer multiplies it back by 1000 when
     * rebuilding the task.
     */
    private var mTimeStamp: Long = 0
    /**
     * Seconds between pressing save and the target time; sent to the device and stored as the
     * task's countdown.
     */
    private var mCountdown: Long = 0

    /**
     * Set only when the user confirms deletion. A later successful result then finishes the screen
     * instead of continuing a save.
     */
    private var isDeleteSetting = false
    /**
     * True when the task passed in has actionTimestamp 0. Save then writes the task directly
     * instead of removing the stored one first.
     */
    private var isAddSetting = false
    /**
     * Cleared before each write and set by any setTaskResult emission; the timeout reports failure
     * only while it is still false.
     */
    private var isSendSuccess = false
    /**
     * Set by a wheel tap and consumed by the delayed outside-touch callback, so a tap on a wheel
     * does not hide the number pad it just opened.
     */
    private var isWheelClicked = false

    /**
     * Highest hour the clock hour wheel shows: 23 in 24-hour mode and 12 in 12-hour mode. It
     * drives both the hour list and the pad's upper bound.
     */
    private var maxHour = 23
    /**
     * Upper bound used for the current pad entry: maxHour, 99 for countdown hours, or 59 for
     * minutes and seconds.
     */
    private var currentMaxNum = 23

    private var mTimePickerDialog: TimePickerDialog? = null

    /**
     * 0 is delete
     * 1 is save
     */
    private var editTaskState = -1
    /**
     * Date strings for the next seven days from TimeUtils2. Position i matches the i-th button of
     * rgSwicth7day, and entries are joined with a time and parsed as yyyy-MM-dd HH:mm:ss when
     * saving.
     */
    private val sevenDateList = ArrayList<String>()
    /**
     * Index into sevenDateList of the checked one-time date; it stays 0 until the date group
     * reports a check.
     */
    private var currentDateIndex = 0
    /**
     * View id of the checked weekday button; save maps it to a Calendar day number.
     */
    private var currentWeekDayId = 0

    /**
     * Runs on the main looper, so the timeout can touch views directly. It also serves as the
     * handler passed to every MsgDialogFragment.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Any setTaskResult emission sets isSendSuccess, so this timeout only reports
                // failure when the device gave no answer within timeoutDelay. It also resets
                // editTaskState and isDeleteSetting so the next result is not treated as part of
                // an edit or a delete.
                DATA_SEND_TIME_OUT -> if (!isSendSuccess) {
                    editTaskState = -1
                    isDeleteSetting = false
                    // The popup is dismissed only when showing, so a timeout after the observer
                    // already closed it does nothing to it.
                    if (mDeletingPopup.isShow()) {
                        mDeletingPopup.dismiss()
                    }

                    // Here this is the handler itself, matching the Handler parameter of
                    // showMsgDialog.
                    showMsgDialog(
                        this,
                        R.mipmap.icon_fail,
                        getString(R.string.operation_failed)
                    )
                }

                else -> {}
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scheduled_tasks_setting
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Loads the seven selectable dates and, when extras exist, copies the passed task into the
     * view model before any view is set up.
     */
    override fun initData() {
        super.initData()
        sevenDateList.clear()
        sevenDateList.addAll(TimeUtils2.getSevenDateStringList(""))
        val bundle = this.intent.extras
        if (intent.extras != null) {
            // The caller must supply current_mac; a missing value throws here through !!.
            viewModel!!.currentMac = bundle!!.getString("current_mac")!!
            viewModel!!.scheduledTasksBean =
                bundle.getParcelable("BUNDLE_KEY_SCHEDULED_TASKS")
            viewModel!!.mHourlySystem.set(viewModel!!.scheduledTasksBean!!.hourlySystem)
            viewModel!!.mAmPm.set(viewModel!!.scheduledTasksBean!!.amPm)
            // initView reads this later when it builds the hour wheel, so 12-hour mode lists
            // 01..12 and 24-hour mode lists 00..23.
            maxHour = if (viewModel!!.mHourlySystem.get() == ScheduledTasksBean.HOURLY_SYSTEM_24) 23 else 12

            // A nonzero actionTimestamp marks an existing task: it is edited, the delete button is
            // shown, and its action, type and repeat are copied into the view model.
            if (viewModel!!.scheduledTasksBean!!.actionTimestamp != 0L) {
                isAddSetting = false
                viewModel!!.isActionOpen
                    .set(viewModel!!.scheduledTasksBean!!.action == 1)
                // Milliseconds to seconds, e.g. 1700000123456 / 1000 = 1700000123; the fraction is
                // dropped.
                mTimeStamp =
                    (viewModel!!.scheduledTasksBean!!.actionTimestamp / 1000)
                Log.e("YAN_MST_1", " mTimeStamp ==" + mTimeStamp)
                binding!!.tvDelete.setVisibility(View.VISIBLE)
                viewModel!!.mType.set(viewModel!!.scheduledTasksBean!!.type)
                viewModel!!.mRepeatType.set(viewModel!!.scheduledTasksBean!!.repeat)
            } else {
                // New task: no delete button, and mTimeStamp stays 0 until save computes it.
                isAddSetting = true
                binding!!.tvDelete.setVisibility(View.GONE)
                Log.e("YAN_MST_2", " mTimeStamp ==" + mTimeStamp)
            }
        }
        viewModel!!.read()
    }

    /**
     * All view setup happens here, through initView.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back goes through finishByResult(true), so unsaved edits to an existing task
        // prompt before leaving.
        onBackPressedDispatcher.addCallback(this) { finishByResult(true) }
    }

    /**
     * Builds the value lists and configures all six wheels and the number pad, then wires the
     * remaining listeners and loads the stored task in that order.
     */
    private fun initView() {
        Log.e("YAN_MMQM", " ---------------------------------------------------- ")
        val hoursStrList = ArrayList<String>()
        Log.e("YAN_MMQM111", "maxHour == " + maxHour)
        // 12-hour mode starts at 1, so wheel index i shows hour i + 1 (index 11 shows "12");
        // 24-hour mode starts at 0, so the index equals the hour.
        var i = if (maxHour == 12) 1 else 0
        while (i <= maxHour) {
            hoursStrList.add((if (i < 10) "0" else "") + i)
            if (i == maxHour) {
                break
            }
            i++
        }

        // 00..59, shared by the minute and second wheels in both the clock and the countdown
        // sections.
        val minsStrList = ArrayList<String>()
        var j = 0
        while (j < 60) {
            minsStrList.add((if (j < 10) "0" else "") + j)
            j++
        }

        Log.e("YAN_MMQM222", "hoursStrList == " + hoursStrList)
        // Scrolling records the new index as the value the pad appends to and targets this wheel.
        binding!!.wheelHPicker.lists(hoursStrList).fontColor(getColor(R.color.white))
            .fontSize(resources.getDimension(R.dimen.sp_50).toInt())
            .showCount(1)
            .selectTip("")
            .select(0) // 起始数据的位置
            .listener { index ->
                Log.e(
                    "YAN_MMQM",
                    " wheelHPicker item select index == " + index
                )
                currentSetItem = SET_ITEM_HOUR
                currentNumber = index
            }.build()

        // Tapping a wheel targets it for pad input and clears edit state on its two siblings, so
        // only one wheel in the section is edited. When the wheel is not already in edit state,
        // the tap also seeds currentNumber from its selection and shows the pad.
        binding!!.wheelHPicker.setOnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_HOUR
            if (!binding!!.wheelHPicker.isEditState) {
                currentNumber = binding!!.wheelHPicker.selectItem
                binding!!.rvNumberPad.setVisibility(View.VISIBLE)
            }

            binding!!.wheelMinPicker.setEditState(false)
            binding!!.wheelSecondPicker.setEditState(false)
        }

        binding!!.wheelMinPicker.lists(minsStrList).fontColor(getColor(R.color.white))
            .fontSize(resources.getDimension(R.dimen.sp_50).toInt())
            .showCount(1)
            .selectTip("")
            .select(0) // 起始数据的位置
            .listener { index ->
                Log.e(
                    "YAN_MMQM",
                    " wheelMinPicker item select index == " + index
                )
                currentSetItem = SET_ITEM_MIN
                currentNumber = index
            }.build()


        binding!!.wheelMinPicker.setOnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_MIN
            if (!binding!!.wheelMinPicker.isEditState) {
                currentNumber = binding!!.wheelMinPicker.selectItem
                binding!!.rvNumberPad.setVisibility(View.VISIBLE)
            }
            binding!!.wheelHPicker.setEditState(false)
            binding!!.wheelSecondPicker.setEditState(false)
        }

        binding!!.wheelSecondPicker.lists(minsStrList).fontColor(getColor(R.color.white))
            .fontSize(resources.getDimension(R.dimen.sp_50).toInt())
            .showCount(1)
            .selectTip("")
            .select(0) // 起始数据的位置
            .listener { index ->
                Log.e("YAN_MMQM", " wheelSecondPicker item select index == " + index)
                currentSetItem = SET_ITEM_SECOND
                currentNumber = index
            }.build()


        binding!!.wheelSecondPicker.setOnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_SECOND
            if (!binding!!.wheelSecondPicker.isEditState) {
                currentNumber = binding!!.wheelSecondPicker.selectItem
                binding!!.rvNumberPad.setVisibility(View.VISIBLE)
            }
            binding!!.wheelHPicker.setEditState(false)
            binding!!.wheelMinPicker.setEditState(false)
        }

        //倒计时
        val hoursCDStrList = ArrayList<String>()
        Log.e("YAN_MMQM111", "maxHour == " + maxHour)
        i = 0
        while (i < 100) {
            hoursCDStrList.add((if (i < 10) "0" else "") + i)
            i++
        }


        // The countdown wheels behave like the clock wheels above but target the SET_ITEM_*_CD
        // constants.
        binding!!.wheelHPickerCd.lists(hoursCDStrList).fontColor(getColor(R.color.white))
            .fontSize(resources.getDimension(R.dimen.sp_50).toInt())
            .showCount(1)
            .selectTip("")
            .select(0) // 起始数据的位置
            .listener { index ->
                Log.e(
                    "YAN_MMQM",
                    " wheelHPickerCd item select index == " + index
                )
                currentSetItem = SET_ITEM_HOUR_CD
                currentNumber = index
            }.build()

        binding!!.wheelHPickerCd.setOnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_HOUR_CD
            if (!binding!!.wheelHPickerCd.isEditState) {
                currentNumber = binding!!.wheelHPickerCd.selectItem
                binding!!.rvNumberPad.setVisibility(View.VISIBLE)
            }
            binding!!.wheelMinPickerCd.setEditState(false)
            binding!!.wheelSecondPickerCd.setEditState(false)
        }

        binding!!.wheelMinPickerCd.lists(minsStrList).fontColor(getColor(R.color.white))
            .fontSize(resources.getDimension(R.dimen.sp_50).toInt())
            .showCount(1)
            .selectTip("")
            .select(0) // 起始数据的位置
            .listener { index ->
                Log.e(
                    "YAN_MMQM",
                    " wheelMinPickerCd item select index == " + index
                )
                currentSetItem = SET_ITEM_MIN_CD
                currentNumber = index
            }.build()


        binding!!.wheelMinPickerCd.setOnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_MIN_CD
            if (!binding!!.wheelMinPickerCd.isEditState) {
                currentNumber = binding!!.wheelMinPickerCd.selectItem
                binding!!.rvNumberPad.setVisibility(View.VISIBLE)
            }
            binding!!.wheelHPickerCd.setEditState(false)
            binding!!.wheelSecondPickerCd.setEditState(false)
        }

        binding!!.wheelSecondPickerCd.lists(minsStrList).fontColor(getColor(R.color.white))
            .fontSize(resources.getDimension(R.dimen.sp_50).toInt())
            .showCount(1)
            .selectTip("")
            .select(0) // 起始数据的位置
            .listener { index ->
                Log.e(
                    "YAN_MMQM",
                    " wheelSecondPickerCd item select index == " + index
                )
                currentSetItem = SET_ITEM_SECOND_CD
                currentNumber = index
            }.build()


        binding!!.wheelSecondPickerCd.setOnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_SECOND_CD
            if (!binding!!.wheelSecondPickerCd.isEditState) {
                currentNumber = binding!!.wheelSecondPickerCd.selectItem
                binding!!.rvNumberPad.setVisibility(View.VISIBLE)
            }
            binding!!.wheelHPickerCd.setEditState(false)
            binding!!.wheelMinPickerCd.setEditState(false)
        }

        // Twelve pad cells in a 3-column grid: digits 1..9, a blank cell, 0, and a backspace cell
        // labelled -1.
        val pads = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "-1")
        binding!!.rvNumberPad.setLayoutManager(GridLayoutManager(this, 3))
        val numberAdapter = NumberAdapter(pads)

        numberAdapter.setOnItemClickListener { position ->
            Log.e("YAN_MMQM", " onclick position == " + position)
            // Cell position to input: 0..8 give digits 1..9, 10 gives 0, 11 gives -1 (backspace),
            // and the blank cell 9 gives -2, which getFinalValidNumber turns into "ignore".
            val nextNum: Int =
                if (position < 9) position + 1 else if (position == 10) 0 else if (position == 11) -1 else -2
            //当前处于hour
            if (currentSetItem == SET_ITEM_HOUR){
                currentMaxNum = maxHour
            } else if (currentSetItem == SET_ITEM_HOUR_CD){
                currentMaxNum = 99
            } else {
                currentMaxNum = 59
            }
            // For example, with currentNumber 5 on the minute wheel, pressing 3 yields 53.
            val finalNumber = getFinalValidNumber(nextNum, currentNumber, currentMaxNum)

            // -1 is returned only for the blank cell, so that press changes nothing.
            if (finalNumber != -1) {
                currentNumber = finalNumber
                when (currentSetItem) {
                    SET_ITEM_HOUR -> {
                        // In 12-hour mode hour h sits at wheel index h − 1, so typed 7 selects
                        // index 6. A typed 0 gives −1 and is not applied to the wheel.
                        val resultHour = if (viewModel!!.mHourlySystem.get() == ScheduledTasksBean.HOURLY_SYSTEM_12) finalNumber - 1 else finalNumber
                        if (resultHour >= 0) {
                            binding!!.wheelHPicker.setSelectCount(resultHour)
                        }
                    }

                    SET_ITEM_MIN -> binding!!.wheelMinPicker.setSelectCount(finalNumber)
                    SET_ITEM_SECOND -> binding!!.wheelSecondPicker.setSelectCount(finalNumber)
                    SET_ITEM_HOUR_CD -> binding!!.wheelHPickerCd.setSelectCount(finalNumber)
                    SET_ITEM_MIN_CD -> binding!!.wheelMinPickerCd.setSelectCount(finalNumber)
                    SET_ITEM_SECOND_CD -> binding!!.wheelSecondPickerCd.setSelectCount(finalNumber)
                }
            }
        }
        binding!!.rvNumberPad.setAdapter(numberAdapter)

        //点击布局其它区域是否触发回调
        binding!!.outsideTouchLayout.setOnOutsideTouchListener({ v, event ->
            Log.e("YAN_SOOTL", " OnOutside ")
            mHandler.postDelayed(
                {
                    if (isWheelClicked) {
                        isWheelClicked = false
                    } else {
                        if (binding!!.rvNumberPad.getVisibility() == View.VISIBLE) {
                            binding!!.rvNumberPad.setVisibility(View.GONE)
                            binding!!.wheelHPicker.setEditState(false)
                            binding!!.wheelMinPicker.setEditState(false)
                            binding!!.wheelSecondPicker.setEditState(false)
                            binding!!.wheelHPickerCd.setEditState(false)
                            binding!!.wheelMinPickerCd.setEditState(false)
                            binding!!.wheelSecondPickerCd.setEditState(false)
                        }
                    }
                },
                100
            )
        })

        // The seven date buttons are labelled in sevenDateList order, which currentDateIndex
        // relies on.
        binding!!.rbDate1.setText(TimeUtils2.getShowDateByLanguage(sevenDateList.get(0)))
        binding!!.rbDate2.setText(TimeUtils2.getShowDateByLanguage(sevenDateList.get(1)))
        binding!!.rbDate3.setText(TimeUtils2.getShowDateByLanguage(sevenDateList.get(2)))
        binding!!.rbDate4.setText(TimeUtils2.getShowDateByLanguage(sevenDateList.get(3)))
        binding!!.rbDate5.setText(TimeUtils2.getShowDateByLanguage(sevenDateList.get(4)))
        binding!!.rbDate6.setText(TimeUtils2.getShowDateByLanguage(sevenDateList.get(5)))
        binding!!.rbDate7.setText(TimeUtils2.getShowDateByLanguage(sevenDateList.get(6)))

        // Listeners are installed before initDeviceData checks the stored weekday or date, so
        // those checks also update currentWeekDayId and currentDateIndex through the group
        // listeners.
        initOnClickEvents()
        initDeviceData()
    }

    /**
     * Combines a pad press with the current value, keeping the old last digit as the new tens
     * digit. Examples: current 23 and press 4 give 34; on a 59-limit wheel, current 7 and press 3
     * give 73, which is too large, so just 3 is returned. Backspace (-1) drops the last digit, so
     * 47 becomes 4. Any input below -1 returns -1, meaning "no change".
     */
    private fun getFinalValidNumber(lastNum: Int, currentNumber: Int, currentMaxNum: Int): Int {
        val finalNum: Int
        if (lastNum < -1) {
            return -1
        }
        if (lastNum != -1) {
            finalNum = lastNum + (currentNumber % 10) * 10
            if (finalNum > currentMaxNum) {
                return lastNum
            }
        } else {
            return currentNumber / 10
        }
        return finalNum
    }

    /**
     * Positions the date selector and the wheels from the stored task. It must run after the wheel
     * lists exist, because it selects by index.
     */
    private fun initDeviceData() {
        if (viewModel!!.scheduledTasksBean!!.type == ScheduledTasksBean.SCHEDULE_TYPE_TIME) {
            if (viewModel!!.mRepeatType.get() == ScheduledTasksBean.REPEAT_TYPE_WEEK) {
                // Weekly tasks store a concrete date; its Calendar weekday (1 = Sunday through 7 =
                // Saturday) picks the weekday button. If parsing fails, the trace is printed and
                // no button is checked here.
                val content: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date: Date
                try {
                    date = content.parse(viewModel!!.scheduledTasksBean!!.date)!!
                    val cal = Calendar.getInstance()
                    cal.setTime(date)
                    when (cal.get(Calendar.DAY_OF_WEEK)) {
                        1 -> binding!!.rbSunday.setChecked(true)
                        2 -> binding!!.rbMonday.setChecked(true)
                        3 -> binding!!.rbTuesday.setChecked(true)
                        4 -> binding!!.rbWednesday.setChecked(true)
                        5 -> binding!!.rbThursday.setChecked(true)
                        6 -> binding!!.rbFriday.setChecked(true)
                        7 -> binding!!.rbSaturday.setChecked(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (viewModel!!.mRepeatType.get() == 0) {
                // One-time tasks check the button whose date string equals the stored date, using
                // its position in sevenDateList.
                var i = 0
                var isDateFound = false
                for (date in sevenDateList) {
                    if (date == viewModel!!.scheduledTasksBean!!.date) {
                        binding!!.rgSwicth7day.check(
                            RadioGroupUtils.get(binding!!.rgSwicth7day, i).getId()
                        )
                        isDateFound = true
                        break
                    }
                    i++
                }

                // the saved date is no longer within the next seven days
                if (!isDateFound) {
                    binding!!.rbDate1.setChecked(true)
                }
            }
        }

        // Stored time is read as fixed HH:mm:ss positions, so "07:05:30" gives 7, 5 and 30. An
        // empty time skips this and only sets the 12-hour default below.
        if (viewModel!!.scheduledTasksBean!!.time.length > 0) {
            val hour = viewModel!!.scheduledTasksBean!!.time.substring(0, 2).toInt()
            val min = viewModel!!.scheduledTasksBean!!.time.substring(3, 5).toInt()
            val seconds = viewModel!!.scheduledTasksBean!!.time.substring(6, 8).toInt()
            if (viewModel!!.scheduledTasksBean!!.type == ScheduledTasksBean.SCHEDULE_TYPE_TIME) {
                var finalHour = hour
                //0 is 12-hour system
                if (viewModel!!.mHourlySystem.get() == ScheduledTasksBean.HOURLY_SYSTEM_12) {
                    if (hour == 0){
                        finalHour = 11
                        viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_AM)
                    } else if (hour < 12){
                        finalHour = hour - 1
                        viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_AM)
                    } else if (hour == 12){
                        finalHour = hour - 1
                        viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_PM)
                    } else if (hour > 12){
                        finalHour = hour - 13
                        viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_PM)
                    }
                }
                binding!!.wheelHPicker.setSelectCount(finalHour)
                binding!!.wheelMinPicker.setSelectCount(min)
                binding!!.wheelSecondPicker.setSelectCount(seconds)
            } else {
                // Splits the stored countdown seconds; here m holds seconds and mo minutes. For
                // example, 3725 gives h = 1, mo = 2 and m = 5.
                val totalCdSeconds = viewModel!!.scheduledTasksBean!!.countdown
                val m = (totalCdSeconds % 60).toInt()
                val h = (totalCdSeconds / 3600).toInt()
                val mo = ((totalCdSeconds % 3600) / 60).toInt()
                binding!!.wheelHPickerCd.setSelectCount(h)
                binding!!.wheelMinPickerCd.setSelectCount(mo)
                binding!!.wheelSecondPickerCd.setSelectCount(m)
            }
        } else {
            // A new task in 12-hour mode starts at index 11, which shows "12", with AM selected,
            // i.e. midnight.
            if (viewModel!!.mHourlySystem.get() == ScheduledTasksBean.HOURLY_SYSTEM_12) {
                binding!!.wheelHPicker.setSelectCount(11)
                viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_AM)
            }
        }
    }

    /**
     * Wires the back, save, delete and selector listeners, registers the result observer, and
     * syncs the radio groups with the stored task.
     */
    private fun initOnClickEvents() {
        binding!!.ivBack.setOnClickListener({ v -> finishByResult(true) })

        // Save computes the target in whole seconds and rejects any target not later than the
        // current second before anything is sent.
        binding!!.tvSave.setOnClickListener { v ->
            val currentTimeStamp = System.currentTimeMillis()
            Log.e("YAN_MST_3", " mTimeStamp ==" + mTimeStamp)
            mTimeStamp = getFinalSettingTimeStamp(currentTimeStamp) / 1000
            Log.e("YAN_MST_4", " mTimeStamp ==" + mTimeStamp)
            val targetTimeStr = TimeUtils2.getTimeMillis(mTimeStamp * 1000)
            Log.e("YAN_MST_5", " targetTimeStr ==" + targetTimeStr)
            //Handle time stamp setting invalid tips: dialog and immediately return
            if (mTimeStamp <= (currentTimeStamp / 1000)) {
                showMsgDialog(
                    mHandler, R.mipmap.icon_fail,
                    getString(R.string.invalid_time_setting)
                )
                return@setOnClickListener
            }
            // For example, a target 600 s after now gives mCountdown 600.
            mCountdown = (mTimeStamp - currentTimeStamp / 1000)
            Log.e("YAN_MST_6", " mCountdown ==" + mCountdown)
            viewModel!!.isActionOpen.set(binding!!.rbActionOn.isChecked())
            // Cleared before the timeout is armed, so only an answer to this write can prevent the
            // failure message.
            isSendSuccess = false
            showDialogLoading(getString(R.string.nw_dmx_save_data_loading))
            mHandler.sendEmptyMessageDelayed(DATA_SEND_TIME_OUT, timeOutDelay)
            // Editing an existing task takes two device writes: first the stored task is removed
            // (editTaskState 0), then the observer sends the new task once that removal succeeds
            // (editTaskState 1). A new task is written directly. A 2-second timeout is armed for
            // each write.
            if (isAddSetting) {
                sendScheduledTaskData()
            } else {
                editTaskState = 0
                sendDeleteTaskData()
            }
        }


        // Stored action 1 checks "on"; any other value checks "off".
        binding!!.rgAction.check(
            if (viewModel!!.scheduledTasksBean!!.action == 1)
                binding!!.rbActionOn.getId()
            else
                binding!!.rbActionOff.getId()
        )
        binding!!.rgAction.setOnCheckedChangeListener { radioGroup, i ->
            if (i == binding!!.rbActionOn.getId()) {
                viewModel!!.isActionOpen.set(true)
            } else if (i == binding!!.rbActionOff.getId()) {
                viewModel!!.isActionOpen.set(false)
            }
        }

        binding!!.tvDelete.setOnClickListener({ v -> openDeleteSettingTipsDialog() })

        // Handles every device answer for both deletes and saves. It marks the write as answered
        // so the pending timeout stays silent, then closes the loading popup.
        viewModel!!.setTaskResult
            .observe(this) { isSetSuccess: Boolean ->
                isSendSuccess = true
                if (mDeletingPopup.isShow()) {
                    mDeletingPopup.dismiss()
                }
                if (isSetSuccess) {
                    //delete setting success
                    if (isDeleteSetting) {
                        val hourlySystem = viewModel!!.mHourlySystem.get()!!
                        // After a delete, the task becomes a blank one whose timestamps are 0
                        // while the hourly system is kept, so the caller receives an empty slot.
                        viewModel!!.scheduledTasksBean = ScheduledTasksBean(
                            "",
                            "",
                            "",
                            hourlySystem,
                            0,
                            1,
                            0,
                            0L, 0L, 0L,
                            1
                        )
                        finishByResult(false)
                    } else {
                        // State 0 means the removal step of an edit succeeded. The old timeout is
                        // removed before a new one is armed, so only one timeout is pending for
                        // the follow-up write.
                        if (editTaskState == 0) {
                            editTaskState = 1
                            isSendSuccess = false
                            showDialogLoading(getString(R.string.nw_dmx_save_data_loading))
                            mHandler.removeMessages(DATA_SEND_TIME_OUT)
                            mHandler.sendEmptyMessageDelayed(DATA_SEND_TIME_OUT, timeOutDelay)
                            //send save setting data
                            sendScheduledTaskData()
                        } else {
                            // A successful final write (a new task or step two of an edit)
                            // rebuilds the stored task from the computed target.
                            editTaskState = -1

                            val targetTimeStr =
                                TimeUtils2.getTimeMillis(mTimeStamp * 1000)!!
                            // Splits the formatted target on spaces: the first part becomes the
                            // date and the second the time, so this expects a "date time" string.
                            val targetTimeArr =
                                targetTimeStr.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            val resultDate = targetTimeArr[0]
                            val resultTime = targetTimeArr[1]

                            val hourly = viewModel!!.mHourlySystem.get()!!
                            val amPm = viewModel!!.mAmPm.get()!!
                            val type = viewModel!!.mType.get()!!
                            val repeat = viewModel!!.mRepeatType.get()!!
                            val resultTimestamp = mTimeStamp * 1000
                            val resultCountdown = mCountdown
                            // Action is stored as 1 for on and 2 for off.
                            val action = if (viewModel!!.isActionOpen.get()!!) 1 else 2
                            viewModel!!.scheduledTasksBean = ScheduledTasksBean(
                                targetTimeStr,
                                resultDate,
                                resultTime,
                                hourly,
                                amPm,
                                type,
                                repeat,
                                resultTimestamp,
                                0L,
                                resultCountdown,
                                action
                            )

                            // Remembers the chosen 12/24-hour mode in SharedPreferences.
                            saveHourlySystem(viewModel!!.scheduledTasksBean!!.hourlySystem)

                            //save setting success
                            showMsgDialog(
                                mHandler,
                                R.mipmap.icon_success,
                                getString(R.string.battery_save_successful)
                            )
                            binding!!.tvDelete.setVisibility(View.VISIBLE)
                            isAddSetting = false
                            // Closes one second later so the success dialog can be seen; the
                            // result carries the rebuilt task.
                            mHandler.postDelayed(Runnable { finishByResult(false) }, 1000)
                        }
                    }
                } else {
                    //delete or save setting failed
                    editTaskState = -1
                    isDeleteSetting = false
                    showMsgDialog(
                        mHandler,
                        R.mipmap.icon_fail,
                        getString(R.string.operation_failed)
                    )
                }
            }

        binding!!.tvRepeatDaily.setOnClickListener({ v -> viewModel!!.mRepeatType.set(ScheduledTasksBean.REPEAT_TYPE_DAY) })
        binding!!.tvRepeatWeekly.setOnClickListener({ v -> viewModel!!.mRepeatType.set(ScheduledTasksBean.REPEAT_TYPE_WEEK) })
        // Repeat type 0 means a one-time task on one of the seven listed dates.
        binding!!.tvRepeatOnce.setOnClickListener({ v -> viewModel!!.mRepeatType.set(0) })
        // Toggles between AM and PM; any value other than AM becomes AM.
        binding!!.tvAmPm.setOnClickListener({ v ->
            viewModel!!.mAmPm.set(if (viewModel!!.mAmPm.get() == ScheduledTasksBean.SYSTEM_12_AM) ScheduledTasksBean.SYSTEM_12_PM else ScheduledTasksBean.SYSTEM_12_AM)
        })

        binding!!.rgHourlySystem.check(
            if (viewModel!!.scheduledTasksBean!!.hourlySystem == ScheduledTasksBean.HOURLY_SYSTEM_12)
                binding!!.rb12Hour.getId()
            else
                binding!!.rb24Hour.getId()
        )
        // Switching the hour system rebuilds the hour list and moves the selection so the same
        // time of day stays selected. currentHour is read before setLists, so it is the index in
        // the old list.
        binding!!.rgHourlySystem.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                val currentHour = binding!!.wheelHPicker.selectItem
                if (checkedId == binding!!.rb12Hour.getId()) {
                    maxHour = 12
                    val hoursStrList = ArrayList<String>()
                    var i = 1
                    while (i <= maxHour) {
                        hoursStrList.add((if (i < 10) "0" else "") + i)
                        if (i == maxHour) {
                            break
                        }
                        i++
                    }

                    binding!!.wheelHPicker.setLists(hoursStrList)
                    // From 24-hour to 12-hour: 12 → index 11 PM, 15 → 2 PM, 0 → 11 AM, 7 → 6 AM.
                    if (currentHour == 12){
                        binding!!.wheelHPicker.setSelectCount(11)
                        viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_PM)
                    } else if (currentHour > 12){
                        binding!!.wheelHPicker.setSelectCount(currentHour - 13)
                        viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_PM)
                    } else if (currentHour == 0){
                        binding!!.wheelHPicker.setSelectCount(11)
                        viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_AM)
                    } else {
                        binding!!.wheelHPicker.setSelectCount(currentHour - 1)
                        viewModel!!.mAmPm.set(ScheduledTasksBean.SYSTEM_12_AM)
                    }

                    viewModel!!.mHourlySystem.set(ScheduledTasksBean.HOURLY_SYSTEM_12)
                } else if (checkedId == binding!!.rb24Hour.getId()) {
                    maxHour = 23
                    val hoursStrList = ArrayList<String>()
                    var i = 0
                    while (i <= maxHour) {
                        hoursStrList.add((if (i < 10) "0" else "") + i)
                        if (i == maxHour) {
                            break
                        }
                        i++
                    }

                    binding!!.wheelHPicker.setLists(hoursStrList)

                    // From 12-hour to 24-hour: index 11 ("12") becomes 0 for AM and 12 for PM;
                    // other indexes become index + 1 for AM or index + 13 for PM, so index 2 PM
                    // becomes 15.
                    if (currentHour == 11){
                        if (viewModel!!.mAmPm.get() == ScheduledTasksBean.SYSTEM_12_AM){
                            binding!!.wheelHPicker.setSelectCount(0)
                        } else {
                            binding!!.wheelHPicker.setSelectCount(12)
                        }
                    } else {
                        if (viewModel!!.mAmPm.get() == ScheduledTasksBean.SYSTEM_12_AM){
                            binding!!.wheelHPicker.setSelectCount(currentHour + 1)
                        } else {
                            binding!!.wheelHPicker.setSelectCount(currentHour + 13)
                        }
                    }

                    viewModel!!.mHourlySystem.set(ScheduledTasksBean.HOURLY_SYSTEM_24)
                }
            }
        })

        // Captures the initial weekday selection, because the listener below only reports later
        // changes.
        currentWeekDayId = binding!!.rgWeekDay.getCheckedRadioButtonId()
        binding!!.rgWeekDay.setOnCheckedChangeListener { group, checkedId -> currentWeekDayId = checkedId }
        // Finds the position of the checked date button among the seven children; if no child
        // matches, the index falls back to 0.
        binding!!.rgSwicth7day
            .setOnCheckedChangeListener { group, checkedId ->
                var currentChildIndex = 0
                for (index in 0..6) {
                    if (RadioGroupUtils.get(binding!!.rgSwicth7day, index)!!.getId() == checkedId) {
                        currentChildIndex = index
                        break
                    }
                }

                currentDateIndex = currentChildIndex
            }

        binding!!.rgTaskType.check(
            if (viewModel!!.scheduledTasksBean!!.type == ScheduledTasksBean.SCHEDULE_TYPE_TIME)
                binding!!.rbTypeTime.getId()
            else
                binding!!.rbTypeCountdown.getId()
        )
        // The chosen type decides whether save reads the clock wheels or the countdown wheels.
        binding!!.rgTaskType.setOnCheckedChangeListener { radioGroup, i ->
            if (i == binding!!.rbTypeTime.getId()) {
                viewModel!!.mType.set(ScheduledTasksBean.SCHEDULE_TYPE_TIME)
            } else if (i == binding!!.rbTypeCountdown.getId()) {
                viewModel!!.mType.set(ScheduledTasksBean.SCHEDULE_TYPE_COUNT_DOWN)
            }
        }

        // Preset countdowns set all three countdown wheels: 5, 10 and 30 minutes here and below,
        // then 1 hour.
        binding!!.tv5Min.setOnClickListener {
            binding!!.wheelHPickerCd.setSelectCount(0)
            binding!!.wheelMinPickerCd.setSelectCount(5)
            binding!!.wheelSecondPickerCd.setSelectCount(0)
        }

        binding!!.tv10Min.setOnClickListener {
            binding!!.wheelHPickerCd.setSelectCount(0)
            binding!!.wheelMinPickerCd.setSelectCount(10)
            binding!!.wheelSecondPickerCd.setSelectCount(0)
        }

        binding!!.tv30Min.setOnClickListener {
            binding!!.wheelHPickerCd.setSelectCount(0)
            binding!!.wheelMinPickerCd.setSelectCount(30)
            binding!!.wheelSecondPickerCd.setSelectCount(0)
        }

        binding!!.tv1Hour.setOnClickListener {
            binding!!.wheelHPickerCd.setSelectCount(1)
            binding!!.wheelMinPickerCd.setSelectCount(0)
            binding!!.wheelSecondPickerCd.setSelectCount(0)
        }
    }

    /**
     * Returns the target time in milliseconds for the current type and repeat, based on the wheels
     * and currentTimeStamp.
     */
    private fun getFinalSettingTimeStamp(currentTimeStamp: Long): Long {
        if (viewModel!!.mType.get() == ScheduledTasksBean.SCHEDULE_TYPE_TIME) {
            val hour = binding!!.wheelHPicker.selectItem
            val min = binding!!.wheelMinPicker.selectItem
            val second = binding!!.wheelSecondPicker.selectItem
            // convert the 12-hour wheel index to a 24-hour value
            var finalHour = hour
            // The displayed 12-hour value is index + 1. AM maps 12 to 0 and keeps the others. PM
            // adds 12 below 12 and keeps 12. For example, index 2 PM → 15 and index 11 AM → 0.
            if (viewModel!!.mHourlySystem.get() == ScheduledTasksBean.HOURLY_SYSTEM_12){
                val nextHour = hour + 1
                if (viewModel!!.mAmPm.get() != ScheduledTasksBean.SYSTEM_12_PM){
                    finalHour = if (nextHour == 12) 0 else nextHour
                } else if (nextHour < 12){
                    finalHour = hour + 13
                } else {
                    finalHour = nextHour
                }
            }

            // The chosen time on today's date is the base for the daily and weekly cases.
            val currentDateString = TimeUtils2.getTodayDateString()
            val currentTimeStr = getTimeString(finalHour, min, second)
            val currentTimestampString = "$currentDateString $currentTimeStr"
            val settingTodayStamp =
                TimeUtils2.convertDateToTimestamp(currentTimestampString, "yyyy-MM-dd HH:mm:ss")
            Log.e(
                "YAN_MST_STodayStamp",
                " settingTodayStamp ==$settingTodayStamp"
            )
            // Daily: a time already passed today moves to the same time tomorrow.
            if (viewModel!!.mRepeatType.get() == ScheduledTasksBean.REPEAT_TYPE_DAY) {
                return if (settingTodayStamp < currentTimeStamp) {
                    settingTodayStamp + ONE_DAY_MILLISECONDS
                } else {
                    settingTodayStamp
                }
            } else if (viewModel!!.mRepeatType.get() == 0) {
                var newDateStr = ""

                val currentDateStr = sevenDateList.get(currentDateIndex)
                newDateStr = currentDateStr.toString() + " " + currentTimeStr
                val newDateMillis =
                    TimeUtils2.convertDateToTimestamp(newDateStr, "yyyy-MM-dd HH:mm:ss")

                return newDateMillis
            } else if (viewModel!!.mRepeatType.get() == ScheduledTasksBean.REPEAT_TYPE_WEEK) {
                // Maps the weekday button to Calendar numbering (1 = Sunday through 7 = Saturday).
                // The default is 2 when no button id matches.
                var currentIndex = 2
                if (currentWeekDayId == binding!!.rbSunday.getId()) {
                    currentIndex = 1
                } else if (currentWeekDayId == binding!!.rbMonday.getId()) {
                    currentIndex = 2
                } else if (currentWeekDayId == binding!!.rbTuesday.getId()) {
                    currentIndex = 3
                } else if (currentWeekDayId == binding!!.rbWednesday.getId()) {
                    currentIndex = 4
                } else if (currentWeekDayId == binding!!.rbThursday.getId()) {
                    currentIndex = 5
                } else if (currentWeekDayId == binding!!.rbFriday.getId()) {
                    currentIndex = 6
                } else if (currentWeekDayId == binding!!.rbSaturday.getId()) {
                    currentIndex = 7
                }

                var addDays = TimeUtils2.daysUntilNextWeekday(currentIndex)
                // When the helper returns 7, the result becomes 0 if today's chosen time is still
                // ahead, otherwise a full week.
                if (addDays == 7) {
                    addDays = if (settingTodayStamp < currentTimeStamp) 7 else 0
                }

                // For example, addDays 3 adds 3 × 86400000 = 259200000 ms.
                return settingTodayStamp + addDays * 24 * 60 * 60 * 1000L
            }
        } else {
            // Countdown: now plus the wheel total, so 1 h 2 min 5 s adds 3725000 ms.
            return currentTimeStamp + ((binding!!.wheelHPickerCd.selectItem * 60 * 60 + binding!!.wheelMinPickerCd.selectItem * 60 + binding!!.wheelSecondPickerCd.selectItem) * 1000L)
        }
        // Reached only for a time task with an unmatched repeat type. The save check then treats 0
        // as an invalid time.
        return 0
    }

    /**
     * Shows a loading popup that back press cannot dismiss and keeps it so the result observer or
     * timeout can close it.
     */
    private fun showDialogLoading(tipStr: String) {
        mDeletingPopup = PopupRequest.PopupBuilder(this)
            .animationDuration(0)
            .navigationBarColor(Color.BLACK)
            .dismissOnBackPressed(false)
            .asLoading(tipStr, R.layout.dialog_dmx_loading)
            .show() as LoadingPopupView
    }

    /**
     * Shows a message dialog built with the given handler and icon; every call uses the same
     * fragment tag.
     */
    private fun showMsgDialog(mHandler: Handler, imgResource: Int, strMessage: String) {
        MsgDialogFragment(mHandler, imgResource, strMessage)
            .show(this.supportFragmentManager, "InvalidTimeSetting")
    }

    /**
     * Asks before deleting. Confirming arms the timeout, marks the delete so the observer finishes
     * on success, and writes the removal.
     */
    private fun openDeleteSettingTipsDialog() {
        PopupRequest.PopupBuilder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .navigationBarColor(Color.BLACK)
            .popupType(PopupType.Bottom)
            .asCustom(
                DmxFrameResetPopup(this)
                    .setTitleVisibility(View.GONE)
                    .setTips(R.string.delete_current_settings)
                    .setTvNegative(R.string.common_cancel)
                    .setTvPositive(R.string.delete)
                    .setOnFrameDelClickListener(object :
                        DmxFrameResetPopup.ResetListener {
                        override fun onCancel() {
                        }

                        override fun onSure() {
                            isSendSuccess = false
                            mHandler.sendEmptyMessageDelayed(DATA_SEND_TIME_OUT, timeOutDelay)
                            isDeleteSetting = true
                            showDialogLoading(getString(R.string.deleting))
                            sendDeleteTaskData()
                        }
                    })
            )
            .show()
    }

    /**
     * Writes a removal built from the stored task's own values, not the wheels, passing false
     * where sendScheduledTaskData passes true. The master device is used when present, otherwise
     * App's mDevice.
     */
    private fun sendDeleteTaskData() {
        val device: BleDevice = if (App.getInstance().user.getMasterDevice() != null) {
            App.getInstance().user.getMasterDevice()!!
        } else {
            App.getInstance().mDevice!!
        }
        BleCommander.getInstance().write(
            BleCommander.getInstance().setScheduledTasks(
                viewModel!!.currentMac,
                viewModel!!.scheduledTasksBean!!.actionTimestamp / 1000,
                viewModel!!.scheduledTasksBean!!.countdown, false,
                viewModel!!.scheduledTasksBean!!.action == 1,
                viewModel!!.scheduledTasksBean!!.type,
                viewModel!!.scheduledTasksBean!!.repeat
            ), device
        )
    }

    /**
     * Confirms leaving without saving; quitting returns the view model's task unchanged.
     */
    private fun openNotSaveTipsDialog() {
        PopupRequest.PopupBuilder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .navigationBarColor(Color.BLACK)
            .popupType(PopupType.Bottom)
            .asCustom(
                DmxFrameResetPopup(this)
                    .setTitleVisibility(View.GONE)
                    .setTips(R.string.the_changes_will_lost)
                    .setTvNegative(R.string.common_cancel)
                    .setTvPositive(R.string.quit)
                    .setOnFrameDelClickListener(object :
                        DmxFrameResetPopup.ResetListener {
                        override fun onCancel() {
                        }

                        override fun onSure() {
                            val mIntent = Intent()
                            mIntent.putExtra(
                                "BUNDLE_KEY_SCHEDULED_TASKS",
                                viewModel!!.scheduledTasksBean
                            )
                            setResult(RESULT_OK, mIntent)
                            viewModel!!.finish()
                        }
                    })
            )
            .show()
    }

    /**
     * Writes the task from the values computed at save time (mTimeStamp, mCountdown) and the
     * current action, type and repeat, using the same device choice as sendDeleteTaskData.
     */
    private fun sendScheduledTaskData() {
        val device: BleDevice = if (App.getInstance().user.getMasterDevice() != null) {
            App.getInstance().user.getMasterDevice()!!
        } else {
            App.getInstance().mDevice!!
        }
        BleCommander.getInstance().write(
            BleCommander.getInstance().setScheduledTasks(
                viewModel!!.currentMac,
                mTimeStamp,
                mCountdown,
                true,
                viewModel!!.isActionOpen.get()!!,
                viewModel!!.mType.get()!!,
                viewModel!!.mRepeatType.get()!!
            ), device
        )
    }

    /**
     * Ends the screen with the view model's task as the result. When isNeedShowDialog is true and
     * the task already existed, any difference in time or countdown, action, type or repeat from
     * the stored task opens the discard prompt instead.
     */
    private fun finishByResult(isNeedShowDialog: Boolean) {
        var isDataChanged = false
        if (viewModel!!.mType.get() == ScheduledTasksBean.SCHEDULE_TYPE_TIME) {
            val hour = binding!!.wheelHPicker.selectItem
            val min = binding!!.wheelMinPicker.selectItem
            val second = binding!!.wheelSecondPicker.selectItem

            var finalHour = hour
            // Same 12-hour to 24-hour conversion as in getFinalSettingTimeStamp, so timeStr is
            // comparable with the stored HH:mm:ss.
            if (viewModel!!.mHourlySystem.get() == ScheduledTasksBean.HOURLY_SYSTEM_12){
                val nextHour = hour + 1
                if (viewModel!!.mAmPm.get() != ScheduledTasksBean.SYSTEM_12_PM){
                    finalHour = if (nextHour == 12) 0 else nextHour
                } else if (nextHour != 12){
                    finalHour = hour + 13
                } else {
                    finalHour = nextHour
                }
            }
            val timeStr = getTimeString(finalHour, min, second)

            isDataChanged = !timeStr.equals(viewModel!!.scheduledTasksBean!!.time)
        } else {
            val countDownSeconds =
                (binding!!.wheelHPickerCd.selectItem * 60 * 60 + binding!!.wheelMinPickerCd.selectItem * 60 + binding!!.wheelSecondPickerCd.selectItem).toLong()
            // Countdown is compared in seconds, e.g. wheels 0/5/0 give 300.
            isDataChanged = countDownSeconds != viewModel!!.scheduledTasksBean!!.countdown
        }
        if (isNeedShowDialog && viewModel!!.scheduledTasksBean!!.actionTimestamp != 0L) {
            if (isDataChanged) {
                openNotSaveTipsDialog()
                return
            }
            // A stored action of 0 skips the action comparison.
            if (viewModel!!.scheduledTasksBean!!.action != 0) {
                val newAction = viewModel!!.scheduledTasksBean!!.action
                val oldAction = if (viewModel!!.isActionOpen.get()!!) 1 else 2
                if (newAction != oldAction) {
                    openNotSaveTipsDialog()
                    return
                }
            }

            val newType = viewModel!!.scheduledTasksBean!!.type
            val oldType = viewModel!!.mType.get()
            if (newType != oldType) {
                openNotSaveTipsDialog()
                return
            }

            val newRepeat = viewModel!!.scheduledTasksBean!!.repeat
            val oldRepeat = viewModel!!.mRepeatType.get()
            if (newRepeat != oldRepeat) {
                openNotSaveTipsDialog()
                return
            }
        }
        // After a successful save or delete, this is the rebuilt task; on a plain back press it is
        // the task that was passed in.
        val mIntent = Intent()
        mIntent.putExtra("BUNDLE_KEY_SCHEDULED_TASKS", viewModel!!.scheduledTasksBean)
        setResult(RESULT_OK, mIntent)
        viewModel!!.finish()
    }

    /**
     * Zero-pads each part to two digits, e.g. (7, 5, 30) → "07:05:30". Values of 10 or more are
     * used as they are.
     */
    private fun getTimeString(hour: Int, min: Int, second: Int): String {
        var strHour = hour.toString()
        var strMin = min.toString()
        var strSecond = second.toString()

        strHour = if (hour < 10) "0$strHour" else strHour
        strMin = if (min < 10) "0$strMin" else strMin
        strSecond = if (second < 10) "0$strSecond" else strSecond

        return "$strHour:$strMin:$strSecond"
    }

    /**
     * Stores the hour system under LOCAL_PHONE_SP in the KEY_HOURLY_SYSTEM_SP preferences;
     * failures are only printed.
     */
    fun saveHourlySystem(hourlySystem: Int) {
        try {
            val preferences = getSharedPreferences(
                "KEY_HOURLY_SYSTEM_SP",
                MODE_PRIVATE
            )
            preferences.edit().putInt("LOCAL_PHONE_SP", hourlySystem)
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ONE_DAY_MILLISECONDS is 24 × 60 × 60 × 1000. SET_ITEM_* values 0–2 name the clock hour,
     * minute and second wheels, and 3–5 name the countdown wheels.
     */
    companion object {
        const val ONE_DAY_MILLISECONDS = 86400000L
        const val SET_ITEM_HOUR = 0
        const val SET_ITEM_HOUR_CD = 3
        const val SET_ITEM_MIN = 1
        const val SET_ITEM_MIN_CD = 4
        const val SET_ITEM_SECOND = 2
        const val SET_ITEM_SECOND_CD = 5
    }
}
