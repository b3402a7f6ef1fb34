/*
 * Edits the brightness and one of four color choices of an RGBW light, and sends the result to the
 * device or group selected in the parent RgbMainContrlFragment. Buttons, seek bars and favorites
 * change the view model's current RGBWJson in place, then post SEND_DATA to a main-looper handler.
 * The handler sends through the view model only when ClickUtils.canClick is set, clearing it
 * first, and never in a demo scene; it always redraws the view. initData must run before the first
 * redraw, because it picks the whole-percent or tenth-percent brightness layout from the device or
 * group type. Resume and pause keep isVisible current, and effect, notify and switch callbacks act
 * only while it is true.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.viewmodel.RGBWViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.ClickUtils;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.EffectSwitchListener;
import unnamed.FragmentRgbwBinding;
import unnamed.LightGroup;
import unnamed.Effect;

public class RGBWControlFragment extends LazyLoadingFragment<FragmentRgbwBinding, RGBWViewModel>
        implements RgbMainContrlViewModel.OnNotifyInterface, EffectSwitchListener {
    private static final String TAG = "RGBWControlFragment";
    /**
     * Message code the handler reacts to; every send request in this class posts it.
     */
    private static final int SEND_DATA = 0x10000;
    /**
     * Wait after the finger lifts from a seek bar before the final send is forced.
     */
    private static final Long SEND_MSG_END_DELAY = 80L;
    /**
     * Set true in onFragmentResume and false in onFragmentPause, so callbacks from the parent can
     * tell whether this tab is the one showing.
     */
    private boolean isVisible = false;

    @SuppressWarnings("NullableProblems")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEND_DATA) {
                // The flag is consumed before sending, so a message posted without setting it
                // first only redraws.
                if (ClickUtils.canClick) {
                    ClickUtils.canClick = false;
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        viewModel.sendData();
                    }
                }
                // Runs even when no send happens, so the views always match the model after an
                // edit.
                updateView();
            }
        }
    };

    /**
     * The cover is shown while the light is off and hidden while it is on.
     */
    private void changeUiByLightState(boolean isOpen) {
        if (isOpen) {
            binding.lightOffCover.setVisibility(View.GONE);
        } else {
            binding.lightOffCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false only when the single device or the current group is known to be powered off; a
     * null device or null group counts as sendable.
     */
    private boolean checkForSendData() {
        if (!viewModel.isGroup()) {
            if (RgbMainContrlFragment.currentDev != null && !RgbMainContrlFragment.currentDev.isSwitchPower()) {
                return false;
            }
        } else {
            LightGroup lightGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (lightGroup != null && !DataSyncUtils2.getGroupLightPowerState(lightGroup.getGroupId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each button steps by one unit and ignores a step that would leave the range, e.g. brightness
     * 100 plus 1 gives 101 and is dropped.
     */
    private void initControlButton() {
        binding.brightnessAdd.setOnClickListener(v -> {
            int ss = 1;
            int targetScaleLength = viewModel.getCurrentRgbwJson().getBrightness() + ss;
            if (targetScaleLength >= 0 && targetScaleLength <= 100) {
                binding.brightnessSeekBar.setProgress(targetScaleLength);
                viewModel.getCurrentRgbwJson().setBrightness(targetScaleLength);
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.brightnessReduce.setOnClickListener(v -> {
            int ss = 1;
            int targetScaleLength = viewModel.getCurrentRgbwJson().getBrightness() - ss;
            if (targetScaleLength >= 0 && targetScaleLength <= 100) {
                binding.brightnessSeekBar.setProgress(targetScaleLength);
                viewModel.getCurrentRgbwJson().setBrightness(targetScaleLength);
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.decimalBrightnessAdd.setOnClickListener(v -> {
            int ss = 1;
            // Combines whole and tenth digits into one tenth-percent value, e.g. 45 and 7 give
            // 457, plus 1 gives 458, stored back as 45 and 8; from 459 the step gives 460, stored
            // as 46 and 0.
            int targetScaleLength = viewModel.getCurrentRgbwJson().getBrightness() * 10 + viewModel.getCurrentRgbwJson().getDecimalBrightness() + ss;
            if (targetScaleLength >= 0 && targetScaleLength <= 1000) {
                binding.decimalBrightnessSeekBar.setProgress(targetScaleLength);
                viewModel.getCurrentRgbwJson().setBrightness(targetScaleLength / 10);
                viewModel.getCurrentRgbwJson().setDecimalBrightness(targetScaleLength % 10);
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.decimalBrightnessReduce.setOnClickListener(v -> {
            int ss = 1;
            int targetScaleLength = viewModel.getCurrentRgbwJson().getBrightness() * 10 + viewModel.getCurrentRgbwJson().getDecimalBrightness() - ss;
            if (targetScaleLength >= 0 && targetScaleLength <= 1000) {
                binding.decimalBrightnessSeekBar.setProgress(targetScaleLength);
                viewModel.getCurrentRgbwJson().setBrightness(targetScaleLength / 10);
                viewModel.getCurrentRgbwJson().setDecimalBrightness(targetScaleLength % 10);
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });

        // Each color button sends only when the index actually changes, so tapping the selected
        // color does nothing; the index meanings match the cases in updateColor.
        binding.colorRed.setOnClickListener(v -> {
            if (viewModel.getCurrentRgbwJson().getColorIndex() != 0) {
                viewModel.getCurrentRgbwJson().setColorIndex(0);
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.colorGreen.setOnClickListener(v -> {
            if (viewModel.getCurrentRgbwJson().getColorIndex() != 1) {
                viewModel.getCurrentRgbwJson().setColorIndex(1);
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.colorBlue.setOnClickListener(v -> {
            if (viewModel.getCurrentRgbwJson().getColorIndex() != 2) {
                viewModel.getCurrentRgbwJson().setColorIndex(2);
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.colorWarm.setOnClickListener(v -> {
            if (viewModel.getCurrentRgbwJson().getColorIndex() != 3) {
                viewModel.getCurrentRgbwJson().setColorIndex(3);
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
    }

    private void initSeekBar() {
        // One listener serves both bars, told apart by view id.
        SeekBar.OnSeekBarChangeListener onSeek = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled, since setProgress from updateBrightness or the
                // buttons also fires this callback and would otherwise post again.
                if (fromUser) {
                    if (seekBar.getId() == binding.brightnessSeekBar.getId()) {
                        viewModel.getCurrentRgbwJson().setBrightness(progress);
                    } else if (seekBar.getId() == binding.decimalBrightnessSeekBar.getId()) {
                        viewModel.getCurrentRgbwJson().setBrightness(progress / 10);//需要精确到小数点后一位，0.0%-100.0%
                        // E.g. progress 734 is stored as brightness 73 and decimal 4, shown as
                        // 73.4%.
                        viewModel.getCurrentRgbwJson().setDecimalBrightness(progress % 10);
                    }
                    // canClick is not set here, so during a drag a send happens only when the flag
                    // is already true.
                    mHandler.sendEmptyMessage(SEND_DATA);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarts the ClickUtils timer at the start of each drag.
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stops the timer, then after the delay sets the flag and posts, so the final bar
                // position is always sent.
                ClickUtils.cancelTimer();
                mHandler.postDelayed(() -> {
                    ClickUtils.canClick = true;
                    mHandler.sendEmptyMessage(SEND_DATA);
                }, SEND_MSG_END_DELAY);
            }
        };

        binding.brightnessSeekBar.setOnSeekBarChangeListener(onSeek);
        binding.decimalBrightnessSeekBar.setOnSeekBarChangeListener(onSeek);
    }

    private void saveEffect(String effectName) {
        // Saves nothing when no device is selected or there is no current data.
        if (viewModel.getCurrentSelectDevices().isEmpty() || viewModel.getCurrentRgbwJson() == null) {
            return;
        }
        Effect userEffect = new Effect();
        userEffect.setCollectName(effectName);
        userEffect.setUserEmail(App.getInstance().user.getEmail());
        // Type 27 is the same type onFavoriteBtnClick passes to DataSyncUtils2 when building the
        // name.
        userEffect.setType(27);
        userEffect.setDataTime(System.currentTimeMillis());
        // The whole current RGBWJson is stored as JSON, so a favorite restores brightness, decimal
        // and color together.
        userEffect.setEffectString(GsonUtils.toJson(viewModel.getCurrentRgbwJson()));
        userEffect.setTopTime(System.currentTimeMillis());
        userEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        userEffect.save();
    }

    @SuppressLint("SetTextI18n")
    private void updateBrightness() {
        // In tenth-percent mode, brightness 45 and decimal 3 set the bar to 453 and the label to
        // "45.3%"; otherwise the bar and label use the whole value with no percent sign.
        if (viewModel.isUnit1000) {
            int brightnessString = viewModel.getCurrentRgbwJson().getBrightness();
            int decimalBrightnessString = viewModel.getCurrentRgbwJson().getDecimalBrightness();
            binding.decimalBrightnessSeekBar.setProgress(brightnessString * 10 + decimalBrightnessString);
            binding.decimalBrightnessText.setText(getResources().getString(R.string.lightness) + ": " + brightnessString + "." + decimalBrightnessString + "%");
        } else {
            int brightnessString = viewModel.getCurrentRgbwJson().getBrightness();
            binding.brightnessSeekBar.setProgress(brightnessString);
            binding.brightnessText.setText(getResources().getString(R.string.lightness) + ": " + brightnessString);
        }
    }

    private void updateColor() {
        switch (viewModel.getCurrentRgbwJson().getColorIndex()) {
            // default sits with case 0, so any index outside 0 to 3 is shown as red while the
            // model keeps its value.
            default:
            case 0: // 红色
                binding.colorRed.setSelected(true);
                binding.colorGreen.setSelected(false);
                binding.colorBlue.setSelected(false);
                binding.colorWarm.setSelected(false);
                binding.colorNameText.setText(getResources().getString(R.string.rgbw_color_red));
                break;
            case 1: // 绿色
                binding.colorRed.setSelected(false);
                binding.colorGreen.setSelected(true);
                binding.colorBlue.setSelected(false);
                binding.colorWarm.setSelected(false);
                binding.colorNameText.setText(getResources().getString(R.string.rgbw_color_green));
                break;
            case 2: // 蓝色
                binding.colorRed.setSelected(false);
                binding.colorGreen.setSelected(false);
                binding.colorBlue.setSelected(true);
                binding.colorWarm.setSelected(false);
                binding.colorNameText.setText(getResources().getString(R.string.rgbw_color_blue));
                break;
            case 3: // 暖光
                binding.colorRed.setSelected(false);
                binding.colorGreen.setSelected(false);
                binding.colorBlue.setSelected(false);
                binding.colorWarm.setSelected(true);
                binding.colorNameText.setText(getResources().getString(R.string.rgbw_color_warm));
                break;
        }
    }

    private void updateView() {
        updateBrightness();
        updateColor();
    }

    /**
     * Unlike the two getters below, this one needs the view model to exist already.
     */
    public RGBWJson getCurrentRGBWJson() {
        return viewModel.getCurrentRgbwJson();
    }

    /**
     * Returns null while the view model has not been created yet.
     */
    public RGBWJson getRGBWJsonOne() {
        if (viewModel != null) {
            return viewModel.getRgbwJsonOne();
        }
        return null;
    }

    public RGBWJson getRGBWJsonTwo() {
        if (viewModel != null) {
            return viewModel.getRgbwJsonTwo();
        }
        return null;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgbw;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initData() {
        super.initData();
        // Nothing is configured and nothing is redrawn when no arguments were passed.
        Bundle arguments = getArguments();
        // The parent must be an RgbMainContrlFragment; its groupId or deviceMac decides the
        // brightness unit below.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        if (arguments != null) {
            viewModel.setGroup(arguments.getBoolean("BUNDLE_KEY_IS_GROUP", false));

            if (viewModel.isGroup()) {
                viewModel.isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(viewModel.mainFragment.groupId);
            } else {
                // Single devices use tenth-percent mode only when their int type is 1.
                int intType = DeviceConfigHelper.intType(viewModel.mainFragment.deviceMac);
                viewModel.isUnit1000 = intType == 1;
            }

            // Only the layout matching the unit is shown, so the hidden bar's listener never
            // fires.
            if (!viewModel.isUnit1000) {
                binding.brightnessLayout.setVisibility(View.VISIBLE);
                binding.decimalBrightnessLayout.setVisibility(View.GONE);
            } else {
                binding.brightnessLayout.setVisibility(View.GONE);
                binding.decimalBrightnessLayout.setVisibility(View.VISIBLE);
            }

            viewModel.setCurrentSelectDevices(arguments.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            viewModel.setCurrentCH(arguments.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            viewModel.setRgbwJsonOne((RGBWJson) arguments.getParcelable("BUNDLE_KEY_RGBW_DATA_ONE"));
            viewModel.setRgbwJsonTwo((RGBWJson) arguments.getParcelable("BUNDLE_KEY_RGBW_DATA_TWO"));

            // A missing scene type defaults to 1, which selects scene one.
            int i = arguments.getInt("BUNDLE_KEY_SCENE_TYPE", 1);
            viewModel.isSceneOne = i == 1;

            updateView();
        }
    }

    /**
     * Copies the three fields into the current RGBWJson instead of replacing it, then forces a
     * send and redraw; rgbwJson must not be null.
     */
    public void initFavData(RGBWJson rgbwJson) {
        if (viewModel != null) {
            viewModel.getCurrentRgbwJson().setBrightness(rgbwJson.getBrightness());
            viewModel.getCurrentRgbwJson().setDecimalBrightness(rgbwJson.getDecimalBrightness());
            viewModel.getCurrentRgbwJson().setColorIndex(rgbwJson.getColorIndex());
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * Listeners are attached here, after the binding exists.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initSeekBar();
        initControlButton();
    }

    /**
     * The scene choice is always recorded, but only the visible tab resends, so a hidden control
     * does not overwrite the device's settings.
     */
    @Override
    public void onEffectBtnOne() {
        if (viewModel != null) {
            viewModel.isSceneOne = true;
        }
        if (isVisible) {
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel.isSceneOne = false;
        }
        if (isVisible) {
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    /**
     * Only the visible tab saves, so one favorite is stored per click; the name comes from
     * DataSyncUtils2 for effect type 27.
     */
    @Override
    public void onFavoriteBtnClick(String effectName) {
        if (isVisible) {
            saveEffect(DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(27)));
        }
    }

    /**
     * Cancelling the timer here stops drag handling from running on after the tab is hidden.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        isVisible = false;
        ClickUtils.cancelTimer();
    }

    /**
     * Registers this fragment for notifications from RgbMainContrlViewModel and syncs the
     * off-cover with the current power state of the device or group.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        isVisible = true;
        isFragmentResume = true;
        RgbMainContrlViewModel.setOnNotify(this);
        if (!viewModel.isGroup()) {
            if (RgbMainContrlFragment.currentDev != null) {
                changeUiByLightState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            changeUiByLightState(DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }
    }

    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            ClickUtils.canClick = true;
            mHandler.postDelayed(() -> mHandler.sendEmptyMessage(SEND_DATA), 300);
        }
    }

    @Override
    public void onNotifyDate(byte[] data) {

    }

    @Override
    public void onSwitchClick(boolean powerStatus) {
        if (isVisible) {
            changeUiByLightState(powerStatus);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, " RGBW   setUserVisibleHint   RgbMainContrlFragment.isChangePage == " + RgbMainContrlFragment.isChangePage + " ,  isVisibleToUser == " + isVisibleToUser);
        // Resends the current settings 300 ms after the tab becomes visible, only once it has
        // resumed and only when checkForSendData finds the light powered on.
        if (isVisibleToUser && isFragmentResume) {
            if (checkForSendData()) {
                ClickUtils.canClick = true;
                mHandler.sendEmptyMessageDelayed(SEND_DATA, 300);
            }
        }
    }
}
