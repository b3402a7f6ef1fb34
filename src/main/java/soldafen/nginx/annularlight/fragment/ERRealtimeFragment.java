/*
 * Drives one screen for a realtime video run. The user sets a one-way duration on hour, minute and
 * second wheels, a speed of 1 to 100 on a fourth wheel, constant or slow mode, auto return,
 * direction and auto or custom AB track, and each user change goes to the view model and may clear
 * the collected state. A saved RealtimeParam is replayed onto the controls in delayed steps by
 * changeUiByParam. Starting is two-phase: settingBeforeShooting sends the direction, and
 * setDirection starts the run once the reported direction matches. collect stores the settings as
 * a favourite and local Effect, cancelCollection undoes that, and savePageStatus keeps a
 * per-device page snapshot on pause.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.ERRealtimeVideoViewModel;

import unnamed.ERSettingTipDialog;
import unnamed.ER1CommandUtil;
import unnamed.CommonDialog;
import unnamed.ModePickerDialog;
import unnamed.TrackParamLoader;
import unnamed.ParamRepository;
import unnamed.DataSyncUtils2;
import unnamed.DialogUtils;
import unnamed.AbSettingDialog;
import unnamed.Effect;
import unnamed.FragmentErRealtimeVideoBinding;
import unnamed.RealtimeTimeTipsDialog;

public class ERRealtimeFragment extends PortraitBaseFragment<FragmentErRealtimeVideoBinding, ERRealtimeVideoViewModel> {

    /**
     * Values of mCustomMode: the custom AB dialog's save and cancel listeners set SAVE or CANCEL,
     * and setCustomABParam acts only in those two states before resetting to IDLE.
     */
    private static final int CUSTOM_MODE_IDLE = 0;
    private static final int CUSTOM_MODE_SAVE = 1;
    private static final int CUSTOM_MODE_CANCEL = 2;
    /**
     * Static and created once in initData; the GMT zone makes a Date built from elapsed
     * milliseconds print as elapsed time, e.g. 3725000 ms shows as 01:02:05, with no local offset
     * added.
     */
    private static SimpleDateFormat mVideoDateFormat;

    private RealtimeParam mRealtimeParam;
    private ABParam mAutoParam;
    private ABParam mCustomParam;
    /**
     * True after collect, or after a restore whose hasSet flag was given; cleared by
     * cancelCollection, by a user change that makes the controls differ from mRealtimeParam, and
     * for the span of a restore.
     */
    private boolean isCollected;
    /**
     * The hasSet flag from setRealtimeParam; when true, a restore clears isCollected at its start
     * and sets it again in its last step, so replayed values cannot count as user edits.
     */
    private boolean isCollectedWhenHasSet;
    private Vibrator mVibrator;
    private boolean needVibrator;
    private boolean canVibrator;
    /**
     * Starts at -1 so the first chronometer tick brings it to 0 and the display begins at the
     * carried-over offsets alone.
     */
    private long mRecordingTime = -1;
    /**
     * Seconds taken from a restored param that was already running; added to every displayed value
     * and reset to 0 by stopChronometer.
     */
    private long mParamRecordingTime = 0;
    /**
     * Wall-clock milliseconds at onPause while shooting; onResume adds the gap since then to
     * mHiddenTimestampOffset so time spent away still shows on the chronometer.
     */
    private long mPauseTimestamp = 0;
    private long mHiddenTimestampOffset = 0;
    private boolean isSetting;
    private boolean isVideoShooting = false;
    private boolean isRampMode = false;
    private boolean needSync = false;
    private int mCustomMode = CUSTOM_MODE_IDLE;
    private boolean isChangeByParam = false;
    private final ERSettingTipDialog mERSettingTipDialog = new ERSettingTipDialog();
    private final AbSettingDialog mERCustomABSettingDialog = new AbSettingDialog();
    /**
     * Main-looper handler, so every delayed step below touches views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the run really starts in setDirection; a stop tap less than 1000 ms later is
     * ignored.
     */
    private long startTime = 0;
    private final List<Integer> mHourList = new ArrayList<>();
    private final List<Integer> mMinuteList = new ArrayList<>();
    private final List<Integer> mSecondList = new ArrayList<>();
    private final List<Integer> mPercentList = new ArrayList<>();
    /**
     * Single worker for the short vibrations, so item-change callbacks never wait on the vibrator;
     * shut down in onDestroy.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Last confirmed track choice; the custom dialog's cancel path uses it to put the radio group
     * back.
     */
    private boolean isAutoAB = true;
    /**
     * One 10 ms pulse at the default amplitude (-1), only while a wheel is moving and the fragment
     * is resumed.
     */
    private final Runnable mVibratorRunnable = new Runnable() {
        @Override
        public void run() {
            if (needVibrator && canVibrator) {
                if (mVibrator.hasVibrator()) {
                    mVibrator.vibrate(VibrationEffect.createOneShot(10, -1));
                }
            }
        }
    };

    private final WheelPicker.OnItemChangeListener mOnItemChangeListener = (picker, position) -> {
        mExecutorService.execute(mVibratorRunnable);
    };

    private final WheelPicker.OnWheelChangeListener mOnWheelChangeListener = new WheelPicker.OnWheelChangeListener() {

        @Override
        public void onWheelScrolled(int offset) {

        }

        // Dragging or flinging turns tick vibration on; reaching idle turns it off, so item
        // changes after the wheel stops make no pulse.
        @Override
        public void onWheelScrollStateChanged(int state) {
            // 1: dragging, 2: scrolling, 0: idle
            if (state == 2 || state == 1) {
                needVibrator = true;
            } else if (state == 0 && !mExecutorService.isTerminated()) {
                needVibrator = false;
            }
        }

        @Override
        public void onWheelSelected(int position) {

        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_realtime_video;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        if (mVideoDateFormat == null) {
            mVideoDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            mVideoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        mHourList.clear();
        mMinuteList.clear();
        mSecondList.clear();
        mPercentList.clear();
        for (int index = 0; index <= 100; index++) {
            if (index < 6) {
                mHourList.add(index);
            }
            if (index < 60) {
                mMinuteList.add(index);
                mSecondList.add(index);
            }
            if (index > 0) {
                mPercentList.add(index);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        initWheelPicker();

        if (mRealtimeParam != null) {
            changeUiByParam(mRealtimeParam);
        }

        binding.ivRealtimeTips.setOnClickListener(v -> {
            showRealtimeTimeTipsDialog();
        });

        binding.layoutMode.setOnClickListener(view -> {
            showModePicker();
        });

        // The listener must return a value, so null is returned after the change is handled.
        binding.switchAutoReturn.setOnCheckedListener(isChecked -> {
            if (isChecked) {
                LogUtils.d("打开自动往返");
                viewModel.setAutoReturn(true);
            } else {
                LogUtils.d("关闭自动往返");
                viewModel.setAutoReturn(false);
            }
            cancelCollectionWhenValueChanged();
            return null;
        });

        binding.rgDirection.setOnCheckedChangeListener((group, checkedId) -> {
            cancelCollectionWhenValueChanged();
        });

        // Only the checked transition records auto AB; picking custom goes through rbCustomAb's
        // click and the AB dialog instead.
        binding.rbAutoAb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.setABTrackSelect(true);
                isAutoAB = true;
            }
            cancelCollectionWhenValueChanged();
        });

        // With valid custom points already present, the user is first asked whether to reset them;
        // otherwise the setting dialog opens at once.
        binding.rbCustomAb.setOnClickListener(view -> {
            LogUtils.d("自定义AB点 " + mCustomParam);
            if (isABParamValid(mCustomParam)) {
                showCustomABTipsDialog();
            } else {
                showCustomABSettingDialog();
            }
        });

        //开始/停止拍摄
        binding.tvStartStop.setOnClickListener(view -> {
            // Stop is ignored within one second of the run starting. isVideoShooting flips on both
            // branches, so it is true as soon as the start setup begins, before setDirection
            // confirms and starts the run.
            if (isVideoShooting) {
                long now = System.currentTimeMillis();
                if (now - startTime < 1000) {
                    return;
                }
                changeUiForVideoShootingFinish();
                viewModel.stop();
            } else {
                settingBeforeShooting();
            }
            isVideoShooting = !isVideoShooting;
        });

        //计时
        binding.chronometer.setOnChronometerTickListener(chronometer -> {
            // Shown value is (ticks + restored seconds) x 1000 + hidden ms; e.g. 10 ticks, 90
            // restored seconds and 3000 ms hidden give 103000 ms, shown as 00:01:43.
            mRecordingTime++;
            binding.chronometer.setText(mVideoDateFormat.format(new Date(mRecordingTime * 1000 + mParamRecordingTime * 1000 + mHiddenTimestampOffset)));
        });
    }

    @Override
    public void onPause() {
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.cancel();
        }
        super.onPause();
        savePageStatus();
        canVibrator = false;
        if (isVideoShooting) {
            mPauseTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        canVibrator = true;
        if (mPauseTimestamp != 0) {
            mHiddenTimestampOffset += (System.currentTimeMillis() - mPauseTimestamp);
        }
    }

    @Override
    public void onDestroy() {
        // After shutdown the executor takes no new vibration tasks; the wheel listener checks
        // isTerminated before clearing needVibrator.
        mExecutorService.shutdown();
        super.onDestroy();
    }

    /**
     * 根据参数恢复UI
     */
    private void changeUiByParam(RealtimeParam realtimeParam) {
        // Steps run in a fixed order on the handler: 50 ms device sync if requested, 50 ms time
        // and speed, 150 ms mode, 200 ms auto return, 250 ms direction and AB track, 300 ms
        // running state. isChangeByParam stays true until that last step, so mode changes skip the
        // view model and no change can cancel the collection meanwhile.
        isChangeByParam = true;
        LogUtils.e(realtimeParam);

        //同步灯
        if (needSync) {
            mHandler.postDelayed(() -> {
                ER1CommandUtil.INSTANCE.syncRealtimeParam(realtimeParam, App.getInstance().mDevice);
            }, 50);
        }
        if (isCollectedWhenHasSet) {
            isCollected = false;
        }

        //界面状态
        mHandler.postDelayed(() -> {
            int realtime = realtimeParam.getRealtime();
            LogUtils.w("单程时长 " + realtime);
            refreshTime(realtime);
            int speed = realtimeParam.getSpeed();
            LogUtils.w("运行速度 " + speed);
            // Speed s sits at position s - 1 because the list starts at 1; it is set again 100 ms
            // later.
            binding.wheelSpeed.setSelectedItemPosition(speed - 1);
            mHandler.postDelayed(() -> {
                binding.wheelSpeed.setSelectedItemPosition(speed - 1);
            }, 100);
        }, 50);
        mHandler.postDelayed(() -> {
            if (realtimeParam.isRamp()) {
                changeToRampMode();
            } else {
                changeToSmoothMode();
            }
        }, 150);
        mHandler.postDelayed(() -> {
            binding.switchAutoReturn.setChecked(realtimeParam.isAutoReturn());
        }, 200);
        mHandler.postDelayed(() -> {
            if (realtimeParam.isBtoA()) {
                binding.rgDirection.check(binding.rbBToA.getId());
            } else {
                binding.rgDirection.check(binding.rbAToB.getId());
            }
            if (realtimeParam.isAutoAB()) {
                binding.rgAbTrack.check(binding.rbAutoAb.getId());
            } else {
                binding.rgAbTrack.check(binding.rbCustomAb.getId());
            }
        }, 250);
        mHandler.postDelayed(() -> {
            // A param saved while running restores the running UI and carries its realtime seconds
            // into the chronometer display.
            isVideoShooting = realtimeParam.isStarted();
            if (isVideoShooting) {
                mParamRecordingTime = realtimeParam.getRealtime();
            }
            if (realtimeParam.isStarted()) {
                changeUiForVideoShooting();
            }
            isChangeByParam = false;
            if (isCollectedWhenHasSet) {
                isCollected = true;
            }
        }, 300);
    }

    /**
     * With no view model yet the param is only stored for initViewObservable. mCustomParam is
     * replaced only when the param's AB points are valid, so an empty AB param keeps the previous
     * custom points.
     */
    public void setRealtimeParam(RealtimeParam realtimeParam, boolean needSendCommand, boolean hasSet) {
        mRealtimeParam = realtimeParam;
        needSync = needSendCommand;
        isCollectedWhenHasSet = hasSet;
        if (isABParamValid(realtimeParam.getAbParam())) {
            mCustomParam = mRealtimeParam.getAbParam();
        }
        if (viewModel != null) {
            changeUiByParam(realtimeParam);
        }
    }

    /**
     * collect dereferences this param for the track tag code, so it must be set before collect
     * runs.
     */
    public void setAutoABParam(ABParam abParam) {
        mAutoParam = abParam;
    }

    /**
     * Called by the mode picker and by a restore; during a restore the label and flag change but
     * the view model is not told.
     */
    private void changeToRampMode() {
        binding.tvMode.setText(R.string.er1_slow);
        isRampMode = true;
        if (!isChangeByParam) {
            viewModel.setRampMode(true);
        }
        cancelCollectionWhenValueChanged();
    }

    private void changeToSmoothMode() {
        binding.tvMode.setText(R.string.er1_constant);
        isRampMode = false;
        if (!isChangeByParam) {
            viewModel.setRampMode(false);
        }
        cancelCollectionWhenValueChanged();
    }

    /**
     * 视频拍摄模式时改变界面
     */
    private void changeUiForVideoShooting() {
        // Settings fade out and become GONE when the fade ends. Broadcasts ask other screens to
        // hide their setting, tab and collection areas, then the chronometer restarts from zero
        // plus any restored seconds.
        binding.tvStartStop.setBackgroundResource(R.drawable.shape_er1_stop_bg);
        binding.tvStartStop.setText(R.string.er1_stop);

        binding.layoutRecording.setVisibility(View.VISIBLE);
        binding.layoutRecording.animate().alpha(1f);
        binding.chronometer.setVisibility(View.VISIBLE);
        binding.chronometer.animate().alpha(1f);
        binding.layoutRunningTime.animate().alpha(0f).withEndAction(() -> binding.layoutRunningTime.setVisibility(View.GONE));
        binding.layoutMode.animate().alpha(0f).withEndAction(() -> binding.layoutMode.setVisibility(View.GONE));
        binding.layoutDirection.animate().alpha(0f).withEndAction(() -> binding.layoutDirection.setVisibility(View.GONE));
        binding.layoutAbTrack.animate().alpha(0f).withEndAction(() -> binding.layoutAbTrack.setVisibility(View.GONE));

        requireContext().sendBroadcast(new Intent("ACTION_HIDE_SETTING"));
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_TAB_LAYOUT"));
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_COLLECTION_LAYOUT"));
        startChronometer();
    }

    /**
     * 视频拍摄模式结束恢复界面
     */
    private void changeUiForVideoShootingFinish() {
        // Layouts are made VISIBLE before fading in so the fade is seen; matching show broadcasts
        // undo the hides, and stopChronometer clears all carried offsets.
        binding.tvStartStop.setBackgroundResource(R.drawable.shape_er1_start_bg);
        binding.tvStartStop.setText(R.string.er1_start);

        binding.layoutRecording.animate().alpha(0f).withEndAction(() -> binding.layoutRecording.setVisibility(View.GONE));
        binding.chronometer.animate().alpha(0f).withEndAction(() -> binding.chronometer.setVisibility(View.GONE));
        binding.layoutRunningTime.setVisibility(View.VISIBLE);
        binding.layoutMode.setVisibility(View.VISIBLE);
        binding.layoutDirection.setVisibility(View.VISIBLE);
        binding.layoutAbTrack.setVisibility(View.VISIBLE);
        binding.layoutRunningTime.animate().alpha(1f);
        binding.layoutMode.animate().alpha(1f);
        binding.layoutDirection.animate().alpha(1f);
        binding.layoutAbTrack.animate().alpha(1f);

        requireContext().sendBroadcast(new Intent("ACTION_SHOW_SETTING"));
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_TAB_LAYOUT"));
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_COLLECTION_LAYOUT"));
        stopChronometer();
    }

    /**
     * Each time wheel's listener reads the other two wheels' positions and sends all three, so the
     * view model always gets a full hour, minute, second set. The speed listener sends the item
     * value, not its position.
     */
    private void initWheelPicker() {
        binding.wheelHour.setData(mHourList);
        binding.wheelHour.setOnItemChangeListener(mOnItemChangeListener);
        binding.wheelHour.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.wheelHour.setOnItemSelectedListener((picker, data, position) -> {
            int minute = binding.wheelMinute.getCurrentItemPosition();
            int second = binding.wheelSecond.getCurrentItemPosition();
            viewModel.setRunningTime(position, minute, second);
            LogUtils.e("时 " + data);
            cancelCollectionWhenValueChanged();
        });
        binding.wheelMinute.setData(mMinuteList);
        binding.wheelMinute.setOnItemChangeListener(mOnItemChangeListener);
        binding.wheelMinute.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.wheelMinute.setOnItemSelectedListener((picker, data, position) -> {
            int hour = binding.wheelHour.getCurrentItemPosition();
            int second = binding.wheelSecond.getCurrentItemPosition();
            viewModel.setRunningTime(hour, position, second);
            LogUtils.e("分 " + data);
            cancelCollectionWhenValueChanged();
        });
        binding.wheelSecond.setData(mSecondList);
        binding.wheelSecond.setOnItemChangeListener(mOnItemChangeListener);
        binding.wheelSecond.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.wheelSecond.setOnItemSelectedListener((picker, data, position) -> {
            int hour = binding.wheelHour.getCurrentItemPosition();
            int minute = binding.wheelMinute.getCurrentItemPosition();
            viewModel.setRunningTime(hour, minute, position);
            LogUtils.e("秒 " + data);
            cancelCollectionWhenValueChanged();
        });
        binding.wheelSpeed.setData(mPercentList);
        binding.wheelSpeed.setOnItemChangeListener(mOnItemChangeListener);
        binding.wheelSpeed.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.wheelSpeed.setOnItemSelectedListener((picker, data, position) -> {
            viewModel.setSpeed((Integer) data);
            LogUtils.e("速度 " + data);
            cancelCollectionWhenValueChanged();
        });
    }

    private void showModePicker() {
        ModePickerDialog modePickerDialog = new ModePickerDialog();
        modePickerDialog.setOnConstantClickListener(() -> {
            changeToSmoothMode();
            return null;
        });
        modePickerDialog.setOnSlowClickListener(() -> {
            changeToRampMode();
            return null;
        });
        modePickerDialog.show(getParentFragmentManager(), ModePickerDialog.class.getSimpleName());
    }

    private void showRealtimeTimeTipsDialog() {
        RealtimeTimeTipsDialog realtimeTimeTipsDialog = new RealtimeTimeTipsDialog();
        realtimeTimeTipsDialog.show(getParentFragmentManager(), RealtimeTimeTipsDialog.class.getSimpleName());
    }

    /**
     * isSetting gates setDirection, so a direction report only starts a run while this tip dialog
     * is up.
     */
    private void showSettingTipDialog() {
        isSetting = true;
        mERSettingTipDialog.setMode(1);
        mERSettingTipDialog.show(getParentFragmentManager(), ERSettingTipDialog.class.getSimpleName());
    }

    private void hideSettingTipDialog() {
        isSetting = false;
        mERSettingTipDialog.dismiss();
    }

    private void startChronometer() {
        // mParamRecordingTime is not reset here, so a restored run keeps its carried seconds;
        // changeUiByParam sets it before calling changeUiForVideoShooting.
        mRecordingTime = -1;
        mPauseTimestamp = 0;
        mHiddenTimestampOffset = 0;
        binding.chronometer.start();
    }

    private void stopChronometer() {
        mParamRecordingTime = 0;
        mPauseTimestamp = 0;
        mHiddenTimestampOffset = 0;
        binding.chronometer.stop();
    }

    public void savePageStatus() {
        // Does nothing until some param exists. One row per device MAC is reused: the last saved
        // page-status param is updated, or a new one is created. Running time is stored in
        // seconds, e.g. 1 h 2 min 5 s gives 3725. Valid custom AB points are written first so the
        // param can refer to them.
        LogUtils.e("保存页面状态 ", mRealtimeParam);
        if (mRealtimeParam == null) {
            return;
        }
        RealtimeParam realtimeParam = ParamRepository.getLastRealtimeParam(App.getInstance().mDevice.getMac());
        boolean isNew = realtimeParam == null;
        if (isNew) {
            realtimeParam = new RealtimeParam();
        }
        realtimeParam.setName(getString(R.string.er1_page_status_name_prefix) + App.getInstance().mDevice.getMac());
        realtimeParam.setDeviceMac(App.getInstance().mDevice.getMac());
        realtimeParam.setSpeed(binding.wheelSpeed.getCurrentItemPosition() + 1);
        realtimeParam.setAutoReturn(binding.switchAutoReturn.isChecked());
        realtimeParam.setRamp(isRampMode);
        realtimeParam.setBtoA(binding.rgDirection.getCheckedRadioButtonId() == binding.rbBToA.getId());
        realtimeParam.setAutoAB(binding.rbAutoAb.isChecked());
        realtimeParam.setRealtime(binding.wheelHour.getCurrentItemPosition() * 3600 + binding.wheelMinute.getCurrentItemPosition() * 60 + binding.wheelSecond.getCurrentItemPosition());
        realtimeParam.setPageStatus(true);
        realtimeParam.setCreateTimestamp(System.currentTimeMillis());
        if (mAutoParam != null) {
            realtimeParam.setTrackTagCode(ParamRepository.getERTrack(mAutoParam).getTagCode());
        }
        if (isABParamValid(mCustomParam)) {
            if (mCustomParam.exists()) {
                mCustomParam.update();
            } else {
                mCustomParam.save();
            }
            realtimeParam.setAbParam(mCustomParam);
        }
        if (isNew) {
            realtimeParam.save();
        } else {
            realtimeParam.update();
        }
    }

    private boolean isABParamValid(ABParam param) {
        // Points count as set when either A or B is non-zero; both zero means no custom track.
        if (param == null) {
            return false;
        }
        return param.getPointA() != 0 || param.getPointB() != 0;
    }

    private void showCustomABSettingDialog() {
        // Listeners are reattached to the one shared dialog each time. Save marks SAVE for
        // setCustomABParam and switches to the custom track 50 ms later. Cancel marks CANCEL, puts
        // the radio group back from isAutoAB, and then resends that choice.
        mERCustomABSettingDialog.setOnSaveListener(() -> {
            mCustomMode = CUSTOM_MODE_SAVE;
            viewModel.save();
            mHandler.postDelayed(() -> {
                isAutoAB = false;
                viewModel.setABTrackSelect(false);
                cancelCollectionWhenValueChanged();
            }, 50);
        });
        mERCustomABSettingDialog.setOnCancelListener(() -> {
            mCustomMode = CUSTOM_MODE_CANCEL;
            viewModel.cancel();
            if (isAutoAB) {
                binding.rgAbTrack.check(binding.rbAutoAb.getId());
            } else {
                binding.rgAbTrack.check(binding.rbCustomAb.getId());
            }
            mHandler.postDelayed(() -> {
                viewModel.setABTrackSelect(isAutoAB);
                cancelCollectionWhenValueChanged();
            }, 50);
        });
        mERCustomABSettingDialog.show(getParentFragmentManager(), AbSettingDialog.class.getSimpleName());
    }

    private void showCustomABTipsDialog() {
        // Reset reopens the AB setting dialog; the other button keeps the custom track selected
        // without changing its points.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.Tips);
        commonDialog.setMessageText(getString(R.string.er1_reset_custom_ab_point_tips) + "\n" + getString(R.string.er1_current_custom_ab_data_will_be_delete));
        commonDialog.setOnNegativeButtonListener(R.string.er1_reset, () -> {
            showCustomABSettingDialog();
        });
        commonDialog.setOnPositiveButtonListener(R.string.cancel, () -> {
            viewModel.setABTrackSelect(false);
            cancelCollectionWhenValueChanged();
        });
        commonDialog.show(getChildFragmentManager(), CommonDialog.class.getSimpleName());
    }

    public void collect() {
        // Builds a fresh param with a new name on every call and marks it as a favourite, not page
        // status. The custom track is sent to the device only when auto AB is off. The result is
        // stored as an Effect and a silent sync of effects is requested.
        mRealtimeParam = new RealtimeParam();
        mRealtimeParam.setName(TrackParamLoader.getRealtimeUsefulName());
        mRealtimeParam.setDeviceMac(App.getInstance().mDevice.getMac());
        mRealtimeParam.setSpeed(binding.wheelSpeed.getCurrentItemPosition() + 1);
        mRealtimeParam.setAutoReturn(binding.switchAutoReturn.isChecked());
        mRealtimeParam.setRamp(isRampMode);
        mRealtimeParam.setBtoA(binding.rgDirection.getCheckedRadioButtonId() == binding.rbBToA.getId());
        mRealtimeParam.setAutoAB(binding.rbAutoAb.isChecked());
        int hour = binding.wheelHour.getCurrentItemPosition();
        int minute = binding.wheelMinute.getCurrentItemPosition();
        int second = binding.wheelSecond.getCurrentItemPosition();
        mRealtimeParam.setRealtime(hour * 3600 + minute * 60 + second);
        mRealtimeParam.setPageStatus(false);
        mRealtimeParam.setCreateTimestamp(System.currentTimeMillis());
        LogUtils.e("收藏的自动点 " + mAutoParam.toString());
        mRealtimeParam.setTrackTagCode(ParamRepository.getERTrack(mAutoParam).getTagCode());
        LogUtils.e("结果 " + mRealtimeParam.isEightyCentimeters());
        if (isABParamValid(mCustomParam)) {
            if (mCustomParam.exists()) {
                mCustomParam.update();
            } else {
                mCustomParam.save();
            }
            mRealtimeParam.setAbParam(mCustomParam);
        }
        if (!mRealtimeParam.isAutoAB()) {
            ER1CommandUtil.INSTANCE.collectRealtimeParam(mRealtimeParam, App.getInstance().mDevice);
        }
        isCollected = true;

        //本地保存并同步
        String effectString = GsonUtils.toJson(mRealtimeParam.toJson());
        // Effect type follows the track tag: 12 for LENGTH_120, 10 for LENGTH_100, 8 for any other
        // tag.
        int length;
        if (ParamRepository.getERTrack(mAutoParam).getTagCode() == ERTrack.LENGTH_120.getTagCode()) {
            length = 12;
        } else if (ParamRepository.getERTrack(mAutoParam).getTagCode() == ERTrack.LENGTH_100.getTagCode()) {
            length = 10;
        } else {
            length = 8;
        }
        saveEffect(mRealtimeParam, effectString, length);
        DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
        LogUtils.e("实时视频 收藏");
    }

    private void saveEffect(RealtimeParam param, String effectString, int length) {
        // Ties the effect to the signed-in user's email, and reuses the param's name and creation
        // time so cancelCollection can find it by name.
        Effect userLightEffect = new Effect();
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setCollectName(param.getName());
        userLightEffect.setDataTime(param.getCreateTimestamp());
        userLightEffect.setDevicesMac(param.getDeviceMac());
        userLightEffect.setEffectString(effectString);
        userLightEffect.setType(length);
        userLightEffect.save();
    }

    public void cancelCollection() {
        // An effect still marked ADD is deleted outright; any other is kept and marked DELETED.
        // The param row is then deleted as well.
        if (mRealtimeParam != null && isCollected) {
            Effect userLightEffect = DataSyncUtils2.getEffectByName(mRealtimeParam.getName());
            if (userLightEffect != null) {
                if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    userLightEffect.delete();
                } else {
                    userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    userLightEffect.update();
                }
            }
            mRealtimeParam.delete();
            isCollected = false;
        }
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * Works only for a collected param and only for user changes, not a restore. The icon
     * broadcast is sent and isCollected cleared only when the values really differ.
     */
    private void cancelCollectionWhenValueChanged() {
        if (mRealtimeParam != null && isCollected) {
            if (!isChangeByParam) {
                if (!checkParamEqual()) {
                    LogUtils.e("实时视频 取消收藏 参数变更");
                    requireContext().sendBroadcast(new Intent("ACTION_CHANGE_COLLECTION_ICON"));
                    isCollected = false;
                }
            }
        }
    }

    /**
     * 判断参数是否相等
     * true--相等
     * false--不相等
     */
    private boolean checkParamEqual() {
        // Running time is not compared. A stored param with no AB param never counts as equal, so
        // any change event clears its collection.
        return mRealtimeParam.getSpeed() == (binding.wheelSpeed.getCurrentItemPosition() + 1) &&
                mRealtimeParam.isAutoReturn() == binding.switchAutoReturn.isChecked() &&
                mRealtimeParam.isRamp() == isRampMode &&
                mRealtimeParam.isBtoA() == (binding.rgDirection.getCheckedRadioButtonId() == binding.rbBToA.getId()) &&
                mRealtimeParam.isAutoAB() == binding.rbAutoAb.isChecked() &&
                (mRealtimeParam.getAbParam() != null && mRealtimeParam.getAbParam().equals(mCustomParam));
    }

    public void setCustomEdge(boolean isA) {
        // Edge updates are dropped unless the custom AB dialog is showing.
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.setCurrentEdge(isA);
        }
    }

    public void setCustomStatus(boolean isSaved) {
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.setCurrentStatus(isSaved);
        }
    }

    public void setCustomABParam(ABParam abParam) {
        // Accepted only after a dialog save, or after a cancel when custom points already existed.
        // Invalid points are ignored, but the mode still returns to IDLE.
        LogUtils.e("设置自定义AB点参数 " + abParam, mCustomMode, mCustomParam);
        if (mCustomMode == CUSTOM_MODE_SAVE || (mCustomMode == CUSTOM_MODE_CANCEL && mCustomParam != null)) {
            if (isABParamValid(abParam)) {
                LogUtils.e("自定义AB点参数 有效");
                mCustomParam = abParam;
                if (mCustomParam.exists()) {
                    mCustomParam.update();
                } else {
                    mCustomParam.save();
                }
            }
            mCustomMode = CUSTOM_MODE_IDLE;
        }
    }

    private void settingBeforeShooting() {
        // Shows the tip dialog and 100 ms later sends the selected direction; the run itself
        // starts in setDirection.
        showSettingTipDialog();
        mHandler.postDelayed(() -> {
            viewModel.setDirection(binding.rgDirection.getCheckedRadioButtonId() == R.id.rb_b_to_a);
        }, 100);
    }

    public void setDirection(boolean isBToA) {
        // Starts only while the tip dialog is up and the reported direction matches the selected
        // radio button, then waits 2000 ms before hiding the dialog and starting. On a mismatch
        // nothing happens and the dialog stays.
        if (isSetting) {
            if (!isBToA && binding.rgDirection.getCheckedRadioButtonId() == R.id.rb_a_to_b ||
                    isBToA && binding.rgDirection.getCheckedRadioButtonId() == R.id.rb_b_to_a) {
                mHandler.postDelayed(() -> {
                    startTime = System.currentTimeMillis();
                    hideSettingTipDialog();
                    changeUiForVideoShooting();
                    viewModel.start();
                }, 2000);
            }
        }
    }

    public void setRunningStatus(boolean start) {
        // Only a stop report during a run is handled; start reports and stops while idle change
        // nothing.
        if (!start) {
            if (isVideoShooting) {
                changeUiForVideoShootingFinish();
                viewModel.stop();
                isVideoShooting = false;
            }
        }
    }

    public void refreshSpeed(int speed) {
        // No-op before the view is bound. Speed 50 maps to position 49, and the position is set
        // again 100 ms later.
        if (binding != null) {
            int i = speed - 1;
            binding.wheelSpeed.setSelectedItemPosition(i);
            binding.wheelSpeed.postDelayed(() -> {
                binding.wheelSpeed.setSelectedItemPosition(i);
            }, 100);
        }
    }

    public void refreshTime(int time) {
        // Example: 3725 s gives hour 1, minute 62 - 60 = 2, second 5. Six hours or more gives an
        // hour position past the wheel's last item, 5.
        if (binding != null) {
            int hour = time / 60 / 60;
            int minute = (time / 60) - hour * 60;
            int second = time % 60;
            LogUtils.e("单程时长 赋值的数据 ", hour, minute, second);
            binding.wheelHour.setSelectedItemPosition(hour);
            binding.wheelMinute.setSelectedItemPosition(minute);
            binding.wheelSecond.setSelectedItemPosition(second);
            binding.wheelSecond.postDelayed(() -> {
                binding.wheelHour.setSelectedItemPosition(hour);
                binding.wheelMinute.setSelectedItemPosition(minute);
                binding.wheelSecond.setSelectedItemPosition(second);
            }, 100);
        }
    }
}
