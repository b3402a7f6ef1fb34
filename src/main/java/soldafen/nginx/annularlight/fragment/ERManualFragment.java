/*
 * Drives a manual-control screen for a light device: a speed from 1 to 100 set by a slider, step
 * buttons or an input dialog, a ramp or constant mode picker, and left and right run buttons that
 * cannot both be on, with user changes sent to the view model. Callers push stored parameters in
 * through setVideoParam, which replays them onto the UI through staggered main-thread posts. While
 * that replay runs, isChangeByParam stops the resulting UI changes from being sent back. Running
 * state is cleared by stop, stopUi or setRunningStatus, and onPause saves speed, mode and left
 * direction for the current device MAC.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.viewmodel.ERVideoViewModel;

import unnamed.ER1CommandUtil;
import unnamed.SpeedInputDialogFragment;
import unnamed.ModePickerDialog;
import unnamed.TransparentDialogFragment3;
import unnamed.ParamRepository;
import unnamed.FragmentErManualBinding;

public class ERManualFragment extends PortraitBaseFragment<FragmentErManualBinding, ERVideoViewModel> {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so it is shared by every instance of this fragment; initData creates it only the
     * first time.
     */
    private static SimpleDateFormat mVideoDateFormat;
    /**
     * Holds a parameter handed in before the view model existed; initViewObservable replays it
     * once the view is bound.
     */
    private ManualParam mVideoParam;
    /**
     * Set on each setVideoParam call; when true, changeUiByParam also sends the parameter to the
     * device before replaying it on the UI.
     */
    private boolean needSync = false;
    private boolean isRampMode = false;//是否是缓变模式
    /**
     * Set only in the 100 ms gap between switching off the opposite direction and toggling the
     * tapped one; while set, stop and setRunningStatus leave the masks visible.
     */
    private boolean isReverseOperation = false;//是否是需要反向操作（开->关）
    /**
     * True from the start of changeUiByParam until a post 200 ms later; while true, mode and
     * step-speed changes update only the UI and onStopTrackingTouch sends no speed.
     */
    private boolean isChangeByParam = false;//是否由参数推动改变,false表示用户更改

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_manual;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        //创建时间格式
        if (mVideoDateFormat == null) {
            mVideoDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            mVideoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViewObservable() {
        super.initViewObservable();
        if (mVideoParam != null) {
            changeUiByParam(mVideoParam);
        }
        //速度输入框
        binding.tvSpeed.setOnClickListener(v -> showSpeedInputDialog());
        binding.ivHelp.setOnClickListener(v -> showHelpDialog());
        //加减速按钮
        binding.ivReduceSpeed.setOnClickListener(v -> {
            LogUtils.e("ivReduceSpeed");
            int progress = binding.sbSpeed.getProgress();
            // The lower bound keeps the speed at 1 or more: from 2 a tap goes to 1, and from 1 the
            // tap does nothing.
            if (progress > 1 && progress <= 100) {
                changeSpeedUiAndData(progress - 1);
            }
        });
        binding.ivIncreaseSpeed.setOnClickListener(v -> {
            LogUtils.e("ivIncreaseSpeed");
            int progress = binding.sbSpeed.getProgress();
            if (progress >= 1 && progress < 100) {
                changeSpeedUiAndData(progress + 1);
            }
        });
        //滑动改变速度
        binding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging only redraws the bar and label; the speed is sent once, in
                // onStopTrackingTouch. Programmatic setProgress calls arrive with fromUser false
                // and are ignored here.
                if (fromUser) {
                    LogUtils.e("onProgressChanged " + progress);
                    if (progress >= 1 && progress <= 100) {
                        changeSpeedUi(progress);
                    } else if (progress < 1) {
                        // A drag below 1 is pushed back to 1 because 0 is outside the speed range.
                        seekBar.setProgress(1);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!isChangeByParam) {
                    int progress = seekBar.getProgress();
                    if (progress >= 1 && progress <= 100) {
                        changeSpeedUi(progress);
                    } else if (progress < 1) {
                        // Only the value sent is clamped here; onProgressChanged has already moved
                        // the bar back to 1.
                        progress = 1;
                    }
                    viewModel.changeSpeed(progress);
                }
            }
        });
        // applySingleDebouncing drops rapid repeat taps. If right is running, it is switched off
        // and turnRight(false) is sent first; 100 ms later the left state toggles and is sent, so
        // the off command always comes before the new direction.
        ClickUtils.applySingleDebouncing(binding.ivLeft, v -> {
            if (binding.ivRight.isActivated()) {//右灯已经开启，则先关闭
                isReverseOperation = true;
                binding.ivRight.setActivated(false);
                viewModel.turnRight(false);
            }
            mHandler.postDelayed(() -> {
                //再切换左灯
                binding.ivLeft.setActivated(!binding.ivLeft.isActivated());
                isReverseOperation = false;
                viewModel.turnLeft(binding.ivLeft.isActivated());
                // Switching on shows the masks; switching off hides them only in constant mode,
                // because changeMaskLayerWithMode keeps them in ramp mode.
                changeMaskLayerWithMode(binding.ivLeft.isActivated());
            }, 100);
        });
        // Mirror of the left handler: any running left direction is switched off first, then right
        // toggles after 100 ms.
        ClickUtils.applySingleDebouncing(binding.ivRight, v -> {
            if (binding.ivLeft.isActivated()) {//左灯已经开启，则先关闭
                isReverseOperation = true;
                binding.ivLeft.setActivated(false);
                viewModel.turnLeft(false);
            }
            mHandler.postDelayed(() -> {
                //再切换右灯
                binding.ivRight.setActivated(!binding.ivRight.isActivated());
                isReverseOperation = false;
                viewModel.turnRight(binding.ivRight.isActivated());
                changeMaskLayerWithMode(binding.ivRight.isActivated());
            }, 100);
        });
        binding.layoutMode.setOnClickListener(v -> showModePicker());
    }


    //改变轨迹模式
    private void changeToRampMode() {
        isRampMode = true;
        binding.tvMode.setText(R.string.er1_slow);
        if (!isChangeByParam) {
            viewModel.changeToRampMode();
        }
    }

    //改变流畅((等速)模式
    private void changeToSmoothMode() {
        isRampMode = false;
        binding.tvMode.setText(R.string.er1_constant);
        if (!isChangeByParam) {
            viewModel.changeToSmoothMode();
        }
    }

    /**
     * 改变状态ui（包括数据）
     */
    private void changeUiByParam(ManualParam param) {
        //按参数同步
        isChangeByParam = true;
        // The device is sent the whole parameter only when the caller asked for a sync; the UI
        // replay below runs either way.
        if (needSync) {
            ER1CommandUtil.INSTANCE.syncManualParam(param, App.getInstance().mDevice);
        }
        // The steps are posted at 50, 100 and 150 ms, and the flag is cleared at 200 ms. They
        // therefore run in order on the main looper, and each runs while isChangeByParam is still
        // true.
        mHandler.postDelayed(() -> changeSpeedUi(param.getSpeed()), 50);
        mHandler.postDelayed(() -> {
            if (param.isRampMode()) {//缓变
                changeToRampMode();
            } else {
                changeToSmoothMode();
            }
        }, 100);
        mHandler.postDelayed(() -> {
            // Only a running parameter marks a direction, and right is activated whenever isLeft
            // is false; a stopped parameter leaves both buttons as they were.
            if (param.isRunning()) {
                changeMaskLayerWithMode(true);

                if (param.isLeft()) {
                    binding.ivLeft.setActivated(true);
                } else {
                    binding.ivRight.setActivated(true);
                }
            }
        }, 150);
        mHandler.postDelayed(() -> isChangeByParam = false, 200);
    }

    //改变背景遮罩
    private void changeMaskLayerWithMode(boolean visibility) {
        if (visibility) {
            binding.maskLayerFront.setVisibility(View.VISIBLE);
            binding.maskLayerBack.setVisibility(View.VISIBLE);
        } else {
            // In ramp mode the masks stay visible after switching off; a true argument shows them
            // in either mode.
            if (!isRampMode) {
                binding.maskLayerFront.setVisibility(View.INVISIBLE);
                binding.maskLayerBack.setVisibility(View.INVISIBLE);
            }
        }
    }

    //改变速度ui
    private void changeSpeedUi(int progress) {
        // Updates only the bar and label and never calls the view model, so callers send the speed
        // themselves. Example: 45 gives the label "45%".
        binding.sbSpeed.setProgress(progress);
        binding.tvSpeed.setText(String.format("%d%%", progress));
    }

    /**
     * 改变速度ui和速度数据
     */
    private void changeSpeedUiAndData(int progress) {
        binding.sbSpeed.setProgress(progress);
        binding.tvSpeed.setText(String.format("%d%%", progress));
        // Used by the step buttons and the input dialog; the send is skipped while a parameter
        // replay is running.
        if (!isChangeByParam) {
            viewModel.changeSpeed(progress);
        }
    }

    /**
     * 显示模式选择dialog
     */
    private void showModePicker() {
        ModePickerDialog pickerDialog = new ModePickerDialog();
        pickerDialog.setOnConstantClickListener(() -> {
            changeToSmoothMode();
            return null;
        });
        pickerDialog.setOnSlowClickListener(() -> {
            changeToRampMode();
            return null;
        });
        pickerDialog.show(getParentFragmentManager(), ModePickerDialog.class.getSimpleName());
    }

    /**
     * 显示速度输入框
     */
    private void showSpeedInputDialog() {
        SpeedInputDialogFragment speedInputDialog = new SpeedInputDialogFragment();
        // A typed speed goes through changeSpeedUiAndData, so it is sent at once; no range check
        // is made here.
        speedInputDialog.setOnSpeedListener(this::changeSpeedUiAndData);
        speedInputDialog.show(getParentFragmentManager(), SpeedInputDialogFragment.class.getSimpleName());
    }

    /**
     * 显示帮助
     */
    private void showHelpDialog() {
        TransparentDialogFragment3 productDetailsDialog = new TransparentDialogFragment3();
        productDetailsDialog.show(getParentFragmentManager(), TransparentDialogFragment3.class.getSimpleName());
    }

    /**
     * 页面stop
     */
    public void stop() {
        // Does nothing when no view is bound.
        if (binding != null) {
            if (!isReverseOperation) {
                binding.maskLayerFront.setVisibility(View.INVISIBLE);
                binding.maskLayerBack.setVisibility(View.INVISIBLE);
            }

            binding.ivLeft.setActivated(false);
            viewModel.turnLeft(false);
            binding.ivRight.setActivated(false);
            // turnRight(false) is posted 50 ms after turnLeft(false), so the two off commands
            // reach the view model spaced apart.
            mHandler.postDelayed(() -> viewModel.turnRight(false), 50);
        }
    }

    /**
     * 只停止运行状态ui
     */
    public void stopUi() {
        // Resets the running indicators without sending any command to the view model.
        if (binding != null) {
            binding.maskLayerFront.setVisibility(View.INVISIBLE);
            binding.maskLayerBack.setVisibility(View.INVISIBLE);
            binding.ivLeft.setActivated(false);
            binding.ivRight.setActivated(false);
        }
    }


    /**
     * 设置运行方向
     */
    public void setDirection(boolean isLeft) {
    }

    /**
     * 设置运行状态
     */
    public void setRunningStatus(boolean isRunning) {
        // Only a stop is handled; isRunning true changes nothing, and no command is sent.
        if (!isRunning) {
            if (!isReverseOperation) {
                binding.maskLayerFront.setVisibility(View.INVISIBLE);
                binding.maskLayerBack.setVisibility(View.INVISIBLE);
            }
            binding.ivLeft.setActivated(false);
            binding.ivRight.setActivated(false);
        }
    }


    //设置进度时间
    public void refreshPercentTime(long percentTime) {
        if (binding != null) {
            // Splits a count of seconds into hours, minutes and seconds. Example: 3725 gives
            // minute 62, hour 1, then minute 2 and second 5, so the hour format is used; 125 gives
            // the minute format with 2 and 5; 45 gives the seconds-only format.
            long minute = (percentTime / 60);
            long hour = minute / 60;
            minute -= (hour * 60);
            long second = percentTime % 60;
            String timeStr;
            if (hour != 0) {
                timeStr = getString(R.string.er1_percent_time_hour_minute_second, hour, minute, second);
            } else if (minute != 0) {
                timeStr = getString(R.string.er1_percent_time_minute_second, minute, second);
            } else {
                timeStr = getString(R.string.er1_percent_time_second, second);
            }
            binding.tvPercentTime.setText(timeStr);
        }

    }

    /**
     * 设置视频参数
     */
    public void setVideoParam(ManualParam param, boolean needSync) {
        this.needSync = needSync;
        // A non-null viewModel means the view is set up, so the parameter is applied now;
        // otherwise it is kept for initViewObservable. needSync is stored either way, so a
        // deferred replay still honours it.
        if (viewModel != null) {
            viewModel.setVideoParam(param);
            changeUiByParam(param);
        } else {
            this.mVideoParam = param;
        }
    }

    /**
     * 存储视频参数
     */
    public void savePageStatus() {
        boolean isCreate = false;
        // The last stored parameter for this device MAC is updated in place; a new one is created
        // and saved only when none exists.
        ManualParam param = ParamRepository.getLastManualParam(App.getInstance().mDevice.getMac());
        if (param == null) {
            isCreate = true;
            param = new ManualParam();
        }
        param.setDeviceMac(App.getInstance().mDevice.getMac());
        //设置速度
        param.setSpeed(binding.sbSpeed.getProgress());
        //设置遮罩变化
        param.setRampMode(isRampMode);
        //设置灯光方向
        param.setLeft(binding.ivLeft.isActivated());

        if (isCreate) {
            param.save();
        } else {
            param.update();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps speed, mode and direction when the user leaves the screen;
        // savePageStatus reads binding, so it needs the view still present.
        savePageStatus();
    }
}
