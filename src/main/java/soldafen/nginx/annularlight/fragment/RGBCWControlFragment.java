/*
 * Edits the brightness, red, green, blue, cold and warm values of one light or a light group, and
 * pushes them to the view model for sending. Seek bar drags and the plus/minus buttons write into
 * the view model and then post SEND_DATA to a main-thread handler. The handler sends only while
 * the shared ClickUtils.canClick flag is true and clears it on each send, so bursts of messages
 * collapse into one send. Values also flow back in from raw device parameters and saved favorites.
 * Parent callbacks are acted on only while isVisible is true, so only the page on screen sends,
 * saves or updates its mask.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.viewmodel.RGBCWViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.SoldafenDevice;
import unnamed.LightGroup;
import unnamed.DeviceConfigHelper;
import unnamed.FragmentRgbcwBinding;
import unnamed.ClickUtils;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class RGBCWControlFragment extends LazyLoadingFragment<FragmentRgbcwBinding, RGBCWViewModel> implements RgbMainContrlViewModel.OnNotifyInterface, EffectSwitchListener {

    /**
     * The Message.what code for the send-and-refresh request handled by mHandler.
     */
    private static final int SEND_DATA = 0x10000;

    /**
     * Delay in milliseconds between releasing a seek bar and the final send, posted straight to
     * the handler without the canClick gate.
     */
    private static final Long SEND_MSG_END_DELAY = 80L;

    /**
     * Set true in onFragmentResume and false in onFragmentPause. Favorite, effect, notify and
     * switch callbacks check it before acting.
     */
    private boolean isVisible = false;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, where the view model and
     * the views are touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEND_DATA) {
                // This gate limits sending. Each queued SEND_DATA sends at most once per time
                // canClick is set true, because the flag is cleared before sending. Later
                // duplicates are dropped until something sets it again.
                if (ClickUtils.canClick) {
                    ClickUtils.canClick = false;
                    // In a demo scene nothing goes to the device, but updateString still refreshes
                    // the shown values.
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        viewModel.sendData();
                    }
                    viewModel.updateString();
                }
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Requires the parent fragment to be an RgbMainContrlFragment. Its groupId and deviceMac
        // are read just below.
        viewModel.mainFragment = ((RgbMainContrlFragment) getParentFragment());
        if (bundle != null) {
            viewModel.setGroup(bundle.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            if (viewModel.isGroup()) {
                // isUnit1000 must be settled here, before the llInt100/llInt1000 switch below
                // reads it.
                viewModel.isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(viewModel.mainFragment.groupId);
                // Lights of this kind have no cold channel, so the cold value text, the cold buttons and
                // the cold seek bar are hidden. The device-type 256 branch below does the same
                // for a single light.
                if (DeviceConfigHelper.haveAs1200c(viewModel.mainFragment.groupId)) {
                    binding.tvRgbcwControlColdNum.setVisibility(View.GONE);
                    binding.btnRgbcwControlColdAdd.setVisibility(View.GONE);
                    binding.btnRgbcwControlColdLess.setVisibility(View.GONE);
                    binding.seekbarRgbcwControlCold.setVisibility(View.GONE);
                }
            } else {
                // For a single light, the unit-1000 mode applies only when
                // DeviceConfigHelper.intType returns 1 for this MAC.
                viewModel.isUnit1000 = DeviceConfigHelper.intType(viewModel.mainFragment.deviceMac) == 1;
                SoldafenDevice device = DataSyncUtils2.getDeviceByMac(viewModel.mainFragment.deviceMac);
                if (device != null && device.getDeviceType() == 256) {
                    binding.tvRgbcwControlColdNum.setVisibility(View.GONE);
                    binding.btnRgbcwControlColdAdd.setVisibility(View.GONE);
                    binding.btnRgbcwControlColdLess.setVisibility(View.GONE);
                    binding.seekbarRgbcwControlCold.setVisibility(View.GONE);
                }
            }
            // llInt100 is shown for the whole-number brightness controls and llInt1000 for the unit-1000 controls
            // with a tenths digit. Exactly one of the two is visible.
            if (!viewModel.isUnit1000) {
                binding.llInt100.setVisibility(View.VISIBLE);
                binding.llInt1000.setVisibility(View.GONE);
            } else {
                binding.llInt100.setVisibility(View.GONE);
                binding.llInt1000.setVisibility(View.VISIBLE);
            }
            viewModel.setCurrentSelectDevices(bundle.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            // -1 is stored when the bundle carries no channel.
            viewModel.setCurrentCH(bundle.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            viewModel.setRGBCWDataBeanOne((RGBCWDataBean) bundle.getParcelable("BUNDLE_KEY_RGBCW_DATA_ONE"));
            viewModel.setRGBCWDataBeanTwo((RGBCWDataBean) bundle.getParcelable("BUNDLE_KEY_RGBCW_DATA_TWO"));
            // The scene type defaults to 1. Only the value 2 selects scene two, and any other
            // value falls back to scene one.
            int sceneType = bundle.getInt("BUNDLE_KEY_SCENE_TYPE", 1);
            if (sceneType == 2) {
                viewModel.initSceneTwo();
            } else {
                viewModel.initSceneOne();
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgbcw;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The seek bars and buttons are wired before the first panel color is drawn. The observer
        // then repaints the panel on each later color change.
        initSeekBar();
        initControlButton();
        //初始化面板的背景颜色
        updatePanelColor(viewModel.calculatePanelColor());
        viewModel.mPanelColorChangeEvent.observe(getViewLifecycleOwner(), this::updatePanelColor);
        binding.hiddenView.setVisibility(View.GONE);
    }

    /**
     * Requires the viewPanel background to be a GradientDrawable. The cast fails for any other
     * drawable.
     */
    private void updatePanelColor(@ColorInt int color) {
        ((GradientDrawable) binding.viewPanel.getBackground()).setColor(color);
    }

    private void initControlButton() {
        binding.btnRgbcwControlIntAdd.setOnClickListener(v -> {
            // Each plus/minus button computes the new value and drops the press if it leaves the
            // allowed range, so Add at 100 does nothing. Setting the seek bar in code reports
            // fromUser false, so onProgressChanged adds no second send. The button then arms
            // canClick so the message it posts is sent.
            int brightness = viewModel.mBrightness.get() + 1;
            if (brightness < 0 || brightness > 100) {
                return;
            }
            binding.seekbarRgbcwControlInt.setProgress(brightness);
            viewModel.setBrightness(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlIntLess.setOnClickListener(v -> {
            int brightness = viewModel.mBrightness.get() - 1;
            if (brightness < 0 || brightness > 100) {
                return;
            }
            binding.seekbarRgbcwControlInt.setProgress(brightness);
            viewModel.setBrightness(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlIntUnitAdd.setOnClickListener(v -> {
            // Brightness and its tenth digit are joined into one count. For example, 45 and 7 give
            // 457, and Add makes 458, which splits back to 45 and 8. From 459, Add gives 460,
            // which becomes 46 and 0.
            int brightness = viewModel.mBrightness.get() * 10 + viewModel.mDecimalBrightness.get() + 1;
            if (brightness < 0 || brightness > 1000) {
                return;
            }
            binding.seekbarRgbcwControlIntUnit.setProgress(brightness);
            viewModel.setDecimalBrightness(brightness / 10, brightness % 10);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlIntUnitLess.setOnClickListener(v -> {
            int brightness = viewModel.mBrightness.get() * 10 + viewModel.mDecimalBrightness.get() - 1;
            if (brightness < 0 || brightness > 1000) {
                return;
            }
            binding.seekbarRgbcwControlIntUnit.setProgress(brightness);
            viewModel.setDecimalBrightness(brightness / 10, brightness % 10);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlRedAdd.setOnClickListener(v -> {
            int brightness = viewModel.mRed.get() + 1;
            // The colour and white channels use 0 to 255, while plain brightness uses 0 to 100.
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlRed.setProgress(brightness);
            viewModel.setRed(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlRedLess.setOnClickListener(v -> {
            int brightness = viewModel.mRed.get() - 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlRed.setProgress(brightness);
            viewModel.setRed(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlGreenAdd.setOnClickListener(v -> {
            int brightness = viewModel.mGreen.get() + 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlGreen.setProgress(brightness);
            viewModel.setGreen(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlGreenLess.setOnClickListener(v -> {
            int brightness = viewModel.mGreen.get() - 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlGreen.setProgress(brightness);
            viewModel.setGreen(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlBlueAdd.setOnClickListener(v -> {
            int brightness = viewModel.mBlue.get() + 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlBlue.setProgress(brightness);
            viewModel.setBlue(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlBlueLess.setOnClickListener(v -> {
            int brightness = viewModel.mBlue.get() - 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlBlue.setProgress(brightness);
            viewModel.setBlue(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlColdAdd.setOnClickListener(v -> {
            int brightness = viewModel.mCold.get() + 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlCold.setProgress(brightness);
            viewModel.setCold(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlColdLess.setOnClickListener(v -> {
            int brightness = viewModel.mCold.get() - 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlCold.setProgress(brightness);
            viewModel.setCold(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlWarmAdd.setOnClickListener(v -> {
            int brightness = viewModel.mWarm.get() + 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlWarm.setProgress(brightness);
            viewModel.setWarm(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        binding.btnRgbcwControlWarmLess.setOnClickListener(v -> {
            int brightness = viewModel.mWarm.get() - 1;
            if (brightness < 0 || brightness > 255) {
                return;
            }
            binding.seekbarRgbcwControlWarm.setProgress(brightness);
            viewModel.setWarm(brightness);
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
    }

    private void initSeekBar() {
        // One listener serves all seven seek bars and tells them apart by view id.
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarts the ClickUtils timer each time a drag begins.
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only user drags are handled. Progress set from code, as the buttons do, is
                // ignored here.
                if (b) {
                    if (seekBar.getId() == binding.seekbarRgbcwControlInt.getId()) {
                        viewModel.setBrightness(progress);
                    } else if (seekBar.getId() == binding.seekbarRgbcwControlRed.getId()) {
                        viewModel.setRed(progress);
                    } else if (seekBar.getId() == binding.seekbarRgbcwControlGreen.getId()) {
                        viewModel.setGreen(progress);
                    } else if (seekBar.getId() == binding.seekbarRgbcwControlBlue.getId()) {
                        viewModel.setBlue(progress);
                    } else if (seekBar.getId() == binding.seekbarRgbcwControlCold.getId()) {
                        viewModel.setCold(progress);
                    } else if (seekBar.getId() == binding.seekbarRgbcwControlWarm.getId()) {
                        viewModel.setWarm(progress);
                    } else if (seekBar.getId() == binding.seekbarRgbcwControlIntUnit.getId()) {
                        // seekbarRgbcwControlIntUnit runs in tenths from 0 to 1000 and is split into whole and tenth
                        // parts. For example, progress 457 becomes brightness 45 with decimal 7.
                        viewModel.setDecimalBrightness(progress / 10, progress % 10);
                    }
                    // This does not set canClick, so during a drag a message sends only if the
                    // flag was left true by ClickUtils or an earlier step.
                    mHandler.sendEmptyMessage(SEND_DATA);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the flag is armed and the final value is sent after
                // SEND_MSG_END_DELAY. That send does not pass the gate, so the last position is
                // always sent once. The flag stays true afterwards.
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                sendMsgWithDelay();
            }
        };
        binding.seekbarRgbcwControlInt.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.seekbarRgbcwControlRed.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.seekbarRgbcwControlGreen.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.seekbarRgbcwControlBlue.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.seekbarRgbcwControlCold.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.seekbarRgbcwControlWarm.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.seekbarRgbcwControlIntUnit.setOnSeekBarChangeListener(onSeekBarChangeListener);

    }

    private void sendMsgWithDelay() {
        // This repeats the send-and-refresh of handleMessage without the canClick check.
        mHandler.postDelayed(() -> {
            if (!App.getInstance().currentScene.isDemoScene()) {
                viewModel.sendData();
            }
            viewModel.updateString();
        }, SEND_MSG_END_DELAY);
    }

    public RGBCWDataBean getRGBCWDataBean() {
        return viewModel.getCurrentDataBean();
    }

    /**
     * Returns null while the view model is not yet attached, as does getRGBCWDataBeanTwo.
     */
    public RGBCWDataBean getRGBCWDataBeanOne() {
        if (viewModel != null) {
            return viewModel.getRGBCWDataBeanOne();
        }
        return null;
    }

    public RGBCWDataBean getRGBCWDataBeanTwo() {
        if (viewModel != null) {
            return viewModel.getRGBCWDataBeanTwo();
        }
        return null;
    }

    @Override
    public void onFavoriteBtnClick(String name) {
        if (isVisible) {
            // Only the fragment on screen saves. It first stores an Effect and then a
            // UserLightFavorites built from the same current bean.
            String effectName = DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(5));
            saveEffect(effectName);
            String nickName = DataSyncUtils2.getFavUsefulName(name);
            saveFavorites(nickName);
        }
    }

    private void saveFavorites(String collectName) {
        // Saves nothing when no devices are selected or no current bean exists. It only logs the
        // device count and the bean. The non-empty check also guarantees the trailing-comma
        // deletes below have a character to remove.
        if (!viewModel.getCurrentSelectDevices().isEmpty() && viewModel.getCurrentDataBean() != null) {
            UserLightFavorites lightFavorites = new UserLightFavorites();
            lightFavorites.setCollectName(collectName);
            String userEmail = App.getInstance().user.getEmail();
            lightFavorites.setUserEmail(userEmail);
            StringBuilder sBuilder = new StringBuilder();
            StringBuilder nickName = new StringBuilder();
            List<BleDevice> devices = viewModel.getCurrentSelectDevices();
            // Builds comma-joined MAC and nickname lists in device order. For example, devices AA
            // and BB give "AA,BB" once the last comma is cut.
            for (BleDevice device : devices) {
                sBuilder.append(device.getMac()).append(",");
                nickName.append(device.getNickName()).append(",");
            }
            sBuilder.delete(sBuilder.length() - 1, sBuilder.length());
            nickName.delete(nickName.length() - 1, nickName.length());
            lightFavorites.setDevicesMac(sBuilder.toString());
            lightFavorites.setDevicesName(nickName.toString());
            lightFavorites.setType(5);
            lightFavorites.countGroupType();
            lightFavorites.setDataTime(System.currentTimeMillis());
            RGBCWDataBean dataBean = viewModel.getCurrentDataBean();
            SoldafenDevice currentDev = RgbMainContrlFragment.currentDev;
            // Writes the fan mode of RgbMainContrlFragment.currentDev into the current bean
            // itself, using 0 when there is none, before the bean is turned into JSON.
            dataBean.setFanMode(currentDev != null ? currentDev.getFanMode() : 0);
            String s = BeanJsonConverter.getRGBCWBeanToJson(dataBean);
            lightFavorites.setRgbcwString(s);
            // The creation time and the top time both take the current time at save.
            lightFavorites.setTopTime(System.currentTimeMillis());
            lightFavorites.save();
            LogUtils.e("保存lightFavorites");
        } else {
            LogUtils.e(viewModel.getCurrentSelectDevices().size(), viewModel.getCurrentDataBean());
        }
    }

    private void saveEffect(String collectName) {
        // Uses the same guard and the same fan-mode and JSON steps as saveFavorites. It also
        // records whether the save happened in a demo scene, and it stores no device list.
        if (!viewModel.getCurrentSelectDevices().isEmpty() && viewModel.getCurrentDataBean() != null) {
            Effect effect = new Effect();
            effect.setCollectName(collectName);
            String userEmail = App.getInstance().user.getEmail();
            effect.setUserEmail(userEmail);
            effect.setType(5);
            effect.setDataTime(System.currentTimeMillis());
            RGBCWDataBean dataBean = viewModel.getCurrentDataBean();
            SoldafenDevice currentDev = RgbMainContrlFragment.currentDev;
            dataBean.setFanMode(currentDev != null ? currentDev.getFanMode() : 0);
            String s = BeanJsonConverter.getRGBCWBeanToJson(dataBean);
            effect.setRgbcwString(s);
            effect.setTopTime(System.currentTimeMillis());
            effect.setFromDemo(App.getInstance().currentScene.isDemoScene());
            effect.save();
            LogUtils.e("保存lightEffect");
        } else {
            LogUtils.e(viewModel.getCurrentSelectDevices().size(), viewModel.getCurrentDataBean());
        }
    }

    @Override
    public void onEffectBtnOne() {
        // The view model switches scene even when this page is hidden, but only the visible page
        // arms and posts a send.
        if (viewModel != null) {
            viewModel.changeToSceneOne();
        }
        if (isVisible) {
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel.changeToSceneTwo();
        }
        if (isVisible) {
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        isVisible = false;
        // Stops the ClickUtils timer so it does not keep running for a page that is off screen.
        ClickUtils.cancelTimer();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        isVisible = true;
        isFragmentResume = true;
        // Registers this page as the notify listener through a static setter, so the most recently
        // resumed page receives the callbacks.
        RgbMainContrlViewModel.setOnNotify(this);
        Log.e("YAN_LIFE", "  RGBCW   onFragmentResume  RgbMainContrlFragment.isChangePage == " + RgbMainContrlFragment.isChangePage);

        // Pending device parameters are applied only when the parent has flagged a device-data
        // fetch. updateDeviceParametersData clears them afterwards, so each set is applied once.
        if (RgbMainContrlFragment.isGetDeviceData && mParametersData != null) {
            updateDeviceParametersData();
        }

        // For a single light the mask follows currentDev's power state and is left unchanged when
        // currentDev is null. For a group it follows the group chosen by groupHeaderPosition in
        // currentGroupList.
        if (!viewModel.isGroup()) {

            SoldafenDevice currentDev = RgbMainContrlFragment.currentDev;

            if (currentDev != null) {

                changeUiByLightState(currentDev.isSwitchPower());

            }

        }else {

            List<LightGroup> mlist = App.getInstance().currentGroupList;
            LightGroup lightGroup = mlist.get(RgbMainContrlFragment.groupHeaderPosition);

            boolean isopen = DataSyncUtils2.getGroupLightPowerState(lightGroup.getGroupId());

            changeUiByLightState(isopen);

        }


    }

    @Override
    public void onNotifyDate(byte[] date) {

    }

    @Override
    public void onNotifyCallback() {
        // The flag is armed now, so the message that arrives 300 ms later passes the gate unless
        // something clears canClick in between.
        if (isVisible) {
            //定时300ms去发送app返回的params
            ClickUtils.canClick = true;
            mHandler.postDelayed(() -> mHandler.sendEmptyMessage(SEND_DATA), 300);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("YAN_LIFE", " RGBCW   setUserVisibleHint   RgbMainContrlFragment.isChangePage == " + RgbMainContrlFragment.isChangePage + " ,  isVisibleToUser == " + isVisibleToUser);
        // Sends again 300 ms after the page becomes visible, but only after a resume and only
        // while the light or group is powered.
        if (isVisibleToUser && isFragmentResume && checkForSendData()) {
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessageDelayed(SEND_DATA, 300);
        }

    }

    /**
     * For a single light, returns its power state, or true when currentDev is null. For a group,
     * returns true when the entry is null and otherwise the group's power state. So only a known
     * off state blocks the send.
     */
    private boolean checkForSendData() {
        if (!viewModel.isGroup()) {
            SoldafenDevice currentDev = RgbMainContrlFragment.currentDev;
            if (currentDev != null) {

                return currentDev.isSwitchPower();
            }
        } else {

            List<LightGroup> mlist = App.getInstance().currentGroupList;
            LightGroup lightGroup = mlist.get(RgbMainContrlFragment.groupHeaderPosition);

            return lightGroup == null || DataSyncUtils2.getGroupLightPowerState(lightGroup.getGroupId());
        }
        return true;
    }

    public void updateDeviceParametersData() {
        // Byte layout: index 1 is brightness, indices 2 to 6 are red, green, blue, cold and warm,
        // and index 7 is the tenth digit in unit-1000 mode, which therefore needs at least eight
        // bytes. Index 0 is not read.
        if (mParametersData == null|| mParametersData.length<7
                || (viewModel != null && viewModel.isUnit1000 && mParametersData.length < 8)) {
            return;
        }

        if (viewModel != null) {
            if (!viewModel.isUnit1000) {
                // The & 0xFF mask reads each signed byte as 0 to 255. For example, byte -56
                // becomes 200.
                viewModel.setBrightness(mParametersData[1] & 0xFF);
            } else {
                viewModel.setDecimalBrightness(mParametersData[1] & 0xFF, mParametersData[7] & 0xFF);
            }
            viewModel.setRed(mParametersData[2] & 0xFF);
            viewModel.setGreen(mParametersData[3] & 0xFF);
            viewModel.setBlue(mParametersData[4] & 0xFF);
            viewModel.setCold(mParametersData[5] & 0xFF);
            viewModel.setWarm(mParametersData[6] & 0xFF);
            viewModel.updateString();
            // The buffer is cleared only after it has been applied. With no view model it is kept
            // for a later call.
            mParametersData = null;
        }

    }

    /**
     * Expects a non-null bean. Its values replace the current ones, and the flag is then armed so
     * the message posted afterwards sends them.
     */
    public void initFavData(RGBCWDataBean mDataBean){
        if (viewModel != null) {
            if (!viewModel.isUnit1000) {
                viewModel.setBrightness(mDataBean.getBrightness());
            } else {
                viewModel.setDecimalBrightness(mDataBean.getBrightness(), mDataBean.getDecimalBrightness());
            }
            viewModel.setRed(mDataBean.getRed());
            viewModel.setGreen(mDataBean.getGreen());
            viewModel.setBlue(mDataBean.getBlue());
            viewModel.setCold(mDataBean.getCold());
            viewModel.setWarm(mDataBean.getWarm());
            ClickUtils.canClick = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    /**
     * 根据设备开关状态切换界面
     * @param isOpen 开关状态
     */
    private void changeUiByLightState(boolean isOpen){
        // maskLayer is shown only while the light is off and hidden when it is on.
        if (isOpen){

            binding.maskLayer.setVisibility(View.GONE);

        }else {

            binding.maskLayer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSwitchClick(boolean isOpen) {
        // Only the page on screen changes its mask. A hidden page picks up the power state again
        // in onFragmentResume.
        if (isVisible) {
            changeUiByLightState(isOpen);
        }
    }
}
