/*
 * Lets the user edit and run a device's real-time motion settings: a duration on three wheel
 * pickers (hours 0–2, minutes and seconds 0–59), a direction, constant versus slow-start/stop
 * mode, and a run length. Each edit writes into the shared viewModel.dl200RealtimeBean, sends the
 * matching TimelapseCommands call to App.getInstance().mDevice, and clears the favourite state.
 * The parent DL200MainFragment supplies the device address and type for collect. Device state
 * arrives through setParameters, setCountDown and setSlowSS, which switch between the settings and
 * running panels and tell the run-state listener. Wheel scrolling queues short vibrations on a
 * single worker thread while the page is resumed.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Service;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.RealTimeCountDownBean;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.DL200RealtimeViewModel;

import unnamed.BooleanChangeListener;
import unnamed.TimeUtils;
import unnamed.FragmentDl200RealtimeBinding;
import unnamed.TimelapseCommands;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.RunLengthDialog;
import androidx.lifecycle.Observer;

/**
 * 实时模式
 *
 */
public class DL200RealtimeFragment extends PortraitBaseFragment<FragmentDl200RealtimeBinding, DL200RealtimeViewModel> {

    private static final String TAG = "DL200RealtimeFragment";
    /**
     * Backing data for the three pickers, filled in initData. Each value equals its index, so
     * setParameters can use an hour, minute or second directly as a picker position.
     */
    private final List<Integer> mMinuteList = new ArrayList<>(); //分钟列表
    private final List<Integer> mSecondList = new ArrayList<>(); //秒钟列表
    private final List<Integer> mHourList = new ArrayList<>(); //小时列表
    /**
     * Database id of the saved Effect that matches the current settings, or -1 when there is none.
     * Every settings change sets it back to -1.
     */
    public int collectedId = -1;
    /**
     * Set by collect and setCollected; cleared by cancelCollection and by every settings change.
     */
    private boolean isCollected;
    /**
     * Given true when the running panel is shown and false when the settings panel returns. It may
     * be null, so every call site checks it first.
     */
    private BooleanChangeListener onRunStateListener;
    /**
     * Taken from getParentFragment in initData. collect reads its deviceMac and device type, and
     * setSlowSS reads its recentPage.
     */
    private DL200MainFragment dl200MainFragment;

    private Vibrator mVibrator;
    /**
     * 页面可见时允许振动
     */
    private boolean canVibrator;
    /**
     * 滚轮滚动中需要振动
     */
    private boolean needVibrator;
    /**
     * Vibration tasks run one at a time on this single thread, so a burst of item changes queues
     * up off the UI thread. It is shut down in onDestroy.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final Runnable mVibratorRunnable = new Runnable() {
        @Override
        public void run() {
            // The flags are checked when the task runs, not when it is queued. A tick queued
            // before scrolling stopped or before the page paused is therefore skipped.
            if (needVibrator && canVibrator && mVibrator.hasVibrator()) {
                // A 10 ms one-shot at default amplitude: one short tick per item the wheel passes.
                mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    };

    /**
     * 实例化
     */
    public static DL200RealtimeFragment newInstance() {
        return new DL200RealtimeFragment();
    }

    /**
     * 取消收藏
     */
    public void cancelCollection() {
        // The flag is cleared even when no id is known. A stored Effect whose status is ADD is
        // deleted outright. Any other status is kept but set to DELETED and updated. In both cases
        // a silent EFFECT sync follows.
        isCollected = false;
        if (collectedId != -1) {
            Effect userLightEffect = DataSyncUtils2.getDL200Effect(collectedId);
            if (userLightEffect != null) {
                if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    userLightEffect.delete();
                } else {
                    userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    userLightEffect.update();
                }
                DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
            }
            // Reset even when the lookup found no Effect, so a later call does nothing.
            collectedId = -1;
        }
    }

    /**
     * 收藏当前设置
     */
    public void collect() {
        // Builds a new Effect from the current bean and the parent's device, saves it, and starts
        // a silent EFFECT sync.
        Effect userLightEffect = new Effect();
        userLightEffect.setUserEmail(App.getInstance().user.getEmail()); //收藏的用户电子邮箱
        userLightEffect.setCollectName(DataSyncUtils2.getRealTimeEffectName());//收藏名称
        userLightEffect.setDataTime(System.currentTimeMillis());///创建时间
        // Uses the same millisecond value as the Effect's data time, formatted as yyyy-MM-dd
        // HH:mm. It runs before the Gson call below so the stored JSON carries this create time.
        viewModel.dl200RealtimeBean.setEffectCreateTime(TimeUtils.dateToString(userLightEffect.getDataTime(), "yyyy-MM-dd HH:mm"));
        userLightEffect.setDevicesMac(dl200MainFragment.deviceMac); //设备蓝牙地址
        userLightEffect.setEffectString(new Gson().toJson(viewModel.dl200RealtimeBean)); //收藏动画字符串
        // The Effect type follows the parent's device type. For any device type other than these
        // three, setType is never called and the Effect keeps its default type.
        if (dl200MainFragment.getDeviceType() == 35) {
            userLightEffect.setType(21);//动画类型
        } else if (dl200MainFragment.getDeviceType() == 41) {
            userLightEffect.setType(41);//动画类型
        } else if (dl200MainFragment.getDeviceType() == 93) {
            userLightEffect.setType(46);//动画类型
        }
        Log.e(TAG, "collect: -- dl200RealtimeBean-->" + viewModel.dl200RealtimeBean.toString());
        // collectedId is set only when save returns true. The sync still starts and isCollected
        // still becomes true when save fails.
        if (userLightEffect.save()) {
            collectedId = userLightEffect.getId();
        }
        DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
        isCollected = true;
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dl200_realtime;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        //振动器
        mVibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // The cast requires the parent to be a DL200MainFragment; any other parent throws
        // ClassCastException here.
        dl200MainFragment = (DL200MainFragment) getParentFragment();
        // A fresh bean replaces any earlier one, so settings start from the bean's defaults until
        // setParameters supplies another.
        viewModel.dl200RealtimeBean = new DL200RealtimeBean();
        // Clearing first keeps a repeated initData from appending a second copy of each range.
        mSecondList.clear();
        mMinuteList.clear();
        mHourList.clear();
        //初始化时分秒列表
        for (int i = 0; i < 60; i++) {
            mSecondList.add(i);
            mMinuteList.add(i);
        }
        // Hours run 0 to 2 inclusive, so the longest duration is 2:59:59, which is 2*3600 + 59*60
        // + 59 = 10799 seconds.
        for (int i = 0; i <= 2; i++) {
            mHourList.add(i);
        }
        binding.wpTimeHValue.setData(mHourList);
        binding.wpTimeMinValue.setData(mMinuteList);
        binding.wpTimeSValue.setData(mSecondList);
        //选择小时监听
        binding.wpTimeHValue.setOnItemChangeListener(mOnItemChangeListener);
        binding.wpTimeHValue.setOnWheelChangeListener(mOnWheelChangeListener);
        // The picked hour is spliced into an H:M:S string with the stored minute and second. The
        // total progress and the device command then use the bean's getters, read after
        // setRunTime.
        binding.wpTimeHValue.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "initData: -wpTimeHValue->" + data);
            viewModel.dl200RealtimeBean.setRunTime(data + ":" + viewModel.dl200RealtimeBean.getRunMinute() + ":" + viewModel.dl200RealtimeBean.getRunSecond());
            // Total seconds for the circle. For example, 1 h 30 min 5 s gives 1*3600 + 30*60 + 5 =
            // 5405.
            binding.circleProgress.setTotalProgress(viewModel.dl200RealtimeBean.getRunHour() * 60 * 60 + viewModel.dl200RealtimeBean.getRunMinute() * 60 + viewModel.dl200RealtimeBean.getRunSecond());
            // The arguments go in seconds, minutes, hours order, the reverse of the string above.
            TimelapseCommands.operationTime(viewModel.dl200RealtimeBean.getRunSecond(), viewModel.dl200RealtimeBean.getRunMinute(), viewModel.dl200RealtimeBean.getRunHour(), App.getInstance().mDevice); //发送设置动画参数指令
            isCollected = false;
            collectedId = -1;
            viewModel.updateCollectedState(false); //更新收藏状态
        });
        //选择分钟监听
        binding.wpTimeMinValue.setOnItemChangeListener(mOnItemChangeListener);
        binding.wpTimeMinValue.setOnWheelChangeListener(mOnWheelChangeListener);
        // Same steps as the hour listener, with the picked value spliced into the minute position.
        binding.wpTimeMinValue.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "initData: -wpTimeMinValue->" + data);
            viewModel.dl200RealtimeBean.setRunTime(viewModel.dl200RealtimeBean.getRunHour() + ":" + data + ":" + viewModel.dl200RealtimeBean.getRunSecond());
            binding.circleProgress.setTotalProgress(viewModel.dl200RealtimeBean.getRunHour() * 60 * 60 + viewModel.dl200RealtimeBean.getRunMinute() * 60 + viewModel.dl200RealtimeBean.getRunSecond());
            TimelapseCommands.operationTime(viewModel.dl200RealtimeBean.getRunSecond(), viewModel.dl200RealtimeBean.getRunMinute(), viewModel.dl200RealtimeBean.getRunHour(), App.getInstance().mDevice); //发送设置动画参数指令
            isCollected = false;
            collectedId = -1;
            viewModel.updateCollectedState(false); //更新收藏状态
        });
        //选择秒钟监听
        binding.wpTimeSValue.setOnItemChangeListener(mOnItemChangeListener);
        binding.wpTimeSValue.setOnWheelChangeListener(mOnWheelChangeListener);
        // Same steps again, with the picked value spliced into the second position.
        binding.wpTimeSValue.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "initData: -wpTimeSValue->" + data);
            viewModel.dl200RealtimeBean.setRunTime(viewModel.dl200RealtimeBean.getRunHour() + ":" + viewModel.dl200RealtimeBean.getRunMinute() + ":" + data);
            binding.circleProgress.setTotalProgress(viewModel.dl200RealtimeBean.getRunHour() * 60 * 60 + viewModel.dl200RealtimeBean.getRunMinute() * 60 + viewModel.dl200RealtimeBean.getRunSecond());
            TimelapseCommands.operationTime(viewModel.dl200RealtimeBean.getRunSecond(), viewModel.dl200RealtimeBean.getRunMinute(), viewModel.dl200RealtimeBean.getRunHour(), App.getInstance().mDevice); //发送设置动画参数指令
            isCollected = false;
            collectedId = -1;
            viewModel.updateCollectedState(false); //更新收藏状态
        });
        //默认正方向
        binding.ivDirectionLeft.setActivated(true);
        binding.ivDirectionRight.setActivated(false);
        //正方向
        binding.ivDirectionLeft.setOnClickListener(v -> {
            binding.ivDirectionRight.setActivated(false);
            if (!binding.ivDirectionLeft.isActivated()) {
                binding.ivDirectionLeft.setActivated(true);
                viewModel.dl200RealtimeBean.setRunDirection(1);
                TimelapseCommands.operationDirection(true, App.getInstance().mDevice);
                isCollected = false;
                collectedId = -1;
                viewModel.updateCollectedState(false); //更新收藏状态
            }
        });
        //反方向
        binding.ivDirectionRight.setOnClickListener(v -> {
            binding.ivDirectionLeft.setActivated(false);
            if (!binding.ivDirectionRight.isActivated()) {
                binding.ivDirectionRight.setActivated(true);
                viewModel.dl200RealtimeBean.setRunDirection(0);
                TimelapseCommands.operationDirection(false, App.getInstance().mDevice);
                isCollected = false;
                collectedId = -1;
                viewModel.updateCollectedState(false); //更新收藏状态
            }
        });
        //选择运行长度
        binding.tvRunLength.setOnClickListener(v -> {
            // The dialog opens with the number currently shown. Integer.valueOf throws
            // NumberFormatException if that text is not an integer.
            RunLengthDialog runLengthDialog = new RunLengthDialog(getActivity(),
                    Integer.valueOf(binding.tvRunLength.getText().toString()), viewModel.handler); //自定义对话框
            runLengthDialog.setOnSureListener(value -> {
                Log.e(TAG, "initData: 运行长度-->" + value);
                // A value equal to the stored run length changes nothing and sends no command.
                if (viewModel.dl200RealtimeBean.getRunLength() != value) {
                    binding.tvRunLength.setText(String.valueOf(value));
                    viewModel.dl200RealtimeBean.setRunLength(value);
                    TimelapseCommands.operationLength(value, App.getInstance().mDevice);
                    isCollected = false;
                    collectedId = -1;
                    viewModel.updateCollectedState(false); //更新收藏状态
                }
            });
            runLengthDialog.show(getActivity().getSupportFragmentManager(), "runlengthdialog");
        });
    }

    /**
     * 初始化变量Id
     */
    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * 初始化LiveData
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //运行模式
        viewModel.changeMode.observe(this, isChecked -> {
            if (isChecked) {
                binding.ivChangeRunMode.setText(R.string.er1_constant);
                //恒速模式
                viewModel.dl200RealtimeBean.setRunMode(0);
                TimelapseCommands.operationMode(true, App.getInstance().mDevice);
            } else {
                binding.ivChangeRunMode.setText(R.string.er1_slow);
                //缓起缓停
                viewModel.dl200RealtimeBean.setRunMode(1);
                TimelapseCommands.operationMode(false, App.getInstance().mDevice);
            }
            // Runs on every emission, even when the mode is unchanged.
            isCollected = false;
            collectedId = -1;
            viewModel.updateCollectedState(false); //更新收藏状态
        });
        //状态加载状态
        viewModel.loadingStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                Log.e(TAG, "initViewObservable: 动画加载状态loadingstatus-->" + value);
                // While loading, the control tvRunning is disabled and the indicator progressbarPause replaces the label
                // tvPause. Afterwards tvPause reads pause in state 1 and continue in states 0 and 2. Any other
                // state keeps the old text.
                if (value) {
                    // Selected plus not clickable is the same busy look the stop path uses while
                    // it waits for a slow stop to finish.
                    binding.tvRunning.setSelected(true);
                    binding.tvRunning.setClickable(false);
                    binding.tvPause.setVisibility(View.GONE);
                    binding.progressbarPause.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRunning.setSelected(false);
                    binding.tvRunning.setClickable(true);
                    binding.tvPause.setVisibility(View.VISIBLE);
                    binding.progressbarPause.setVisibility(View.GONE);
                    switch (viewModel.dl200RealtimeBean.getRunState()) {
                        case 0:
                            binding.tvPause.setText(R.string.favorites_action_continue);
                            break;
                        case 1:
                            binding.tvPause.setText(R.string.pause);
                            break;
                        case 2:
                            binding.tvPause.setText(R.string.favorites_action_continue);
                            break;
                    }
                }
            }
        });
        //开始运行
        viewModel.startRunningEvent.observe(this, o -> {
            // Shows the running panel with the full duration as the countdown text and empty
            // progress. The pause label is shown, and the listener is told true.
            Log.e(TAG, "initViewObservable: 开始运行---");
            binding.rlRealtimeSettings.setVisibility(View.GONE);
            binding.rlRealtimeRunning.setVisibility(View.VISIBLE);
            //倒计时进度
            binding.circleProgress.setTextContent(String.format("%s:%s:%s",
                    TimeUtils.numToString(viewModel.dl200RealtimeBean.getRunHour()),
                    TimeUtils.numToString(viewModel.dl200RealtimeBean.getRunMinute()),
                    TimeUtils.numToString(viewModel.dl200RealtimeBean.getRunSecond())));
            binding.circleProgress.setCurrentProgress(0);
            binding.tvPause.setText(R.string.pause);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
        });
        //终止运行
        viewModel.breakUpEvent.observe(this, aVoid -> {
            //恒速模式
            if (viewModel.dl200RealtimeBean.getRunMode() == 0) {
                // Constant mode returns to the settings panel at once. Slow mode stays on the
                // running panel with the abort spinner until setSlowSS(0) or the fallback below.
                binding.rlRealtimeSettings.setVisibility(View.VISIBLE);
                binding.rlRealtimeRunning.setVisibility(View.GONE);
                if (onRunStateListener != null) {
                    onRunStateListener.onChanged(false);
                }
            } else {
                // Cleared by setSlowSS(0) or by the fallback. While it stays true, the fallback
                // can still act.
                viewModel.isSlowSS = true;
                //缓起缓停模式，等待停止结束
                binding.tvRunning.setClickable(false);
                binding.tvRunning.setSelected(true);
                binding.tvAbort.setVisibility(View.GONE);
                binding.progressbarAbort.setVisibility(View.VISIBLE);
                //超时未收到缓起停结束指令时终止动画运行
                viewModel.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Acts only if, 3500 ms after the stop, the run state is 0 and isSlowSS is
                        // still true. If setSlowSS(0) has already set isSlowSS false, this check
                        // fails and the view is left alone.
                        if (viewModel.dl200RealtimeBean != null && viewModel.dl200RealtimeBean.getRunState() == 0 && viewModel.isSlowSS) {
                            Log.e(TAG, "run: 终止运行-----未收到缓起停结束的指令------");
                            viewModel.isSlowSS = false;
                            binding.tvRunning.setSelected(false);
                            binding.tvRunning.setClickable(true);
                            binding.tvAbort.setVisibility(View.VISIBLE);
                            binding.progressbarAbort.setVisibility(View.GONE);
                            binding.rlRealtimeSettings.setVisibility(View.VISIBLE);
                            binding.rlRealtimeRunning.setVisibility(View.GONE);
                            if (onRunStateListener != null) {
                                onRunStateListener.onChanged(false);
                            }
                        }
                    }
                }, 3500);
            }
        });
    }

    /**
     * 是否收藏
     */
    public boolean isCollected() {
        return isCollected;
    }

    /**
     * 销毁时
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes handler messages so pending delayed work stops, then shuts down the vibration
        // thread. After shutdown, further execute calls throw RejectedExecutionException.
        viewModel.removeHandlerMessage();
        mExecutorService.shutdown();
    }


    /**
     * 监听选中项的变化
     */
    private final WheelPicker.OnItemChangeListener mOnItemChangeListener = new WheelPicker.OnItemChangeListener() {
        @Override
        public void onItemChange(WheelPicker picker, int position) {
            // Each item change queues one vibration task; whether it buzzes is decided when it
            // runs.
            mExecutorService.execute(mVibratorRunnable);
        }
    };
    /**
     * 滚动监听
     */
    private final WheelPicker.OnWheelChangeListener mOnWheelChangeListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {
        }

        @Override
        public void onWheelSelected(int position) {
        }

        @Override
        public void onWheelScrollStateChanged(int state) {
            // 1: 拖动中, 2: 滚动中, 0: 静止
            if (state == 1 || state == 2) {
                // Dragging or flinging turns the flag on, so queued ticks may buzz.
                needVibrator = true;
            } else if (state == 0) {
                if (!mExecutorService.isTerminated()) {
                    // The idle state turns the flag off, so ticks still queued after the wheel
                    // stops are dropped.
                    needVibrator = false;
                }
            }
        }
    };

    /**
     * 停止时
     */
    @Override
    public void onPause() {
        super.onPause();
        // A paused page never vibrates, even for ticks already queued.
        canVibrator = false;
    }

    /**
     * 播放时
     */
    @Override
    public void onResume() {
        super.onResume();
        canVibrator = true;
    }

    /**
     * 设置收藏ID
     */
    public void setCollected(boolean collected, int collectedId) {
        // Lets a caller restore the favourite state; pass -1 when no saved Effect matches.
        isCollected = collected;
        this.collectedId = collectedId;
    }

    /**
     * 设置倒计时
     *
     * @param realTimeCountDownBean 倒计时
     */
    public void setCountDown(RealTimeCountDownBean realTimeCountDownBean) {
        // Shows the remaining time and sets progress to total minus remaining seconds. For
        // example, a total of 5405 with 0:15:00 left gives 5405 - 900 = 4505.
        binding.circleProgress.setTextContent(String.format("%s:%s:%s",
                TimeUtils.numToString(realTimeCountDownBean.getDl200Hour()),
                TimeUtils.numToString(realTimeCountDownBean.getDl200Minute()),
                TimeUtils.numToString(realTimeCountDownBean.getDl200Second())));
        // Relies on the total set by setParameters or a picker change for this run.
        int progress = binding.circleProgress.getTotalProgress() - realTimeCountDownBean.getDl200Hour() * 3600 - realTimeCountDownBean.getDl200Minute() * 60 - realTimeCountDownBean.getDl200Second();
        binding.circleProgress.setCurrentProgress(progress);
    }

    /**
     * 设置实时模式运行状态变化改变监听
     */
    public void setOnRealtimeRunStateChangeListener(BooleanChangeListener runStateListener) {
        this.onRunStateListener = runStateListener;
    }

    /**
     * 设置参数
     *
     * @param dl200RealtimeBean bean
     */
    public void setParameters(DL200RealtimeBean dl200RealtimeBean) {
        // The view model now holds this same bean object, so later edits change the caller's bean
        // too.
        viewModel.dl200RealtimeBean = dl200RealtimeBean;
        //设置实时运行时间
        binding.wpTimeHValue.setSelectedItemPosition(dl200RealtimeBean.getRunHour());
        binding.wpTimeMinValue.setSelectedItemPosition(dl200RealtimeBean.getRunMinute());
        binding.wpTimeSValue.setSelectedItemPosition(dl200RealtimeBean.getRunSecond());
        //时长进度条
        binding.circleProgress.setTotalProgress(dl200RealtimeBean.getRunHour() * 60 * 60 + dl200RealtimeBean.getRunMinute() * 60 + dl200RealtimeBean.getRunSecond());
        //参数设置运行方向
        if (dl200RealtimeBean.getRunDirection() == 1) {
            //正方向
            binding.ivDirectionLeft.setActivated(true);
            binding.ivDirectionRight.setActivated(false);
        } else {
            //负方向
            binding.ivDirectionLeft.setActivated(false);
            binding.ivDirectionRight.setActivated(true);
        }
        //参数设置运行模式
        if (dl200RealtimeBean.getRunMode() == 0) {
            //恒速模式
            binding.ivChangeRunMode.setText(R.string.er1_constant);
            // isConstantMode follows run mode 0. This method sets the label directly and does not
            // go through changeMode.
            viewModel.isConstantMode.set(true);
        } else {
            //缓起缓停
            binding.ivChangeRunMode.setText(R.string.er1_slow);
            viewModel.isConstantMode.set(false);
        }
        //参数设置运行长度
        binding.tvRunLength.setText(String.valueOf(dl200RealtimeBean.getRunLength()));
        // State 0 shows the settings panel, 1 running with the pause label, and 2 paused with the
        // continue label. Any other state leaves the panels and the listener untouched.
        if (dl200RealtimeBean.getRunState() == 0) {
            //开始运行
            binding.rlRealtimeSettings.setVisibility(View.VISIBLE);
            binding.rlRealtimeRunning.setVisibility(View.GONE);
            //不在运行
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(false);
            }
        } else if (dl200RealtimeBean.getRunState() == 1) {
            binding.rlRealtimeSettings.setVisibility(View.GONE);
            binding.rlRealtimeRunning.setVisibility(View.VISIBLE);
            //正在运行
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
            binding.tvRunning.setSelected(false);
            binding.tvRunning.setClickable(true);
            binding.tvPause.setText(R.string.pause);
            binding.tvPause.setVisibility(View.VISIBLE);
            binding.progressbarPause.setVisibility(View.GONE);
        } else if (dl200RealtimeBean.getRunState() == 2) {
            binding.rlRealtimeSettings.setVisibility(View.GONE);
            binding.rlRealtimeRunning.setVisibility(View.VISIBLE);
            //暂停中
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
            binding.tvRunning.setSelected(false);
            binding.tvRunning.setClickable(true);
            binding.tvPause.setText(R.string.favorites_action_continue);
            binding.tvPause.setVisibility(View.VISIBLE);
            binding.progressbarPause.setVisibility(View.GONE);
        }
    }

    /**
     * 设置缓起停，查询状态
     *
     * @param isSlowSS 缓起停状态
     */
    public void setSlowSS(int isSlowSS) {
        //非恒速模式
        if (viewModel.dl200RealtimeBean.getRunMode() != 0) {
            //缓起缓停
            if (isSlowSS == 0) {
                //现在不在过程中
                viewModel.removeHandlerMessage();
                // Only a value of 0 in a non-constant mode reaches here. The slow phase is over,
                // so pending handler work is removed and isSlowSS is cleared. That clearing makes
                // any breakUp fallback skip its work.
                viewModel.isSlowSS = false;
                // A non-zero run state means the slow phase belonged to a start, pause or resume,
                // so only the loading spinner is cleared. State 0 means a stop finished, so the
                // settings panel comes back.
                if (viewModel.dl200RealtimeBean == null || viewModel.dl200RealtimeBean.getRunState() != 0) {
                    //数据初始化或者在暂停中，动画加载消失
                    viewModel.loadingStatus.setValue(false);
                } else {
                    //已收到缓起停结束指令，动画加载消失
                    binding.tvRunning.setSelected(false);
                    binding.tvRunning.setClickable(true);
                    binding.tvAbort.setVisibility(View.VISIBLE);
                    binding.progressbarAbort.setVisibility(View.GONE);
                    binding.rlRealtimeSettings.setVisibility(View.VISIBLE);
                    binding.rlRealtimeRunning.setVisibility(View.GONE);
                    // The listener is told false only when the parent's recentPage equals 2.
                    if (onRunStateListener != null && dl200MainFragment.recentPage == 2) {
                        //不在运行
                        onRunStateListener.onChanged(false);
                    }
                }
            }
        }
    }
}
