/*
 * Lets the user measure a light's colour temperature with the back camera, then apply brightness,
 * colour temperature and, where supported, green–magenta values to one BLE light or a group. In
 * camera mode the preview reports colours to onColorSelected, which rounds the estimate to 100 K
 * and shows it. Pressing the match label freezes that value, releases the camera and narrows the
 * colour-temperature slider to ±300 K around it. Sliders and step buttons update the shared fields
 * INT_NUM, INT_UNIT_NUM, CCT_NUM and GM_NUM and post UPDAT_UI to mUiHandler, which sends the
 * values through setDataToMcu and refreshes the labels. initDevices supplies the device list and
 * routing flags, and onFragmentResume links the parent fragment that initView and setDataToMcu
 * read.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview;
import soldafen.nginx.annularlight.viewmodel.FragmentLightSourceMatchViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.BeanJsonConverter;
import unnamed.BleDeviceControl;
import unnamed.BleDeviceUtils;
import unnamed.CameraUtils;
import unnamed.ClickUtils;
import unnamed.ColorMath2;
import unnamed.ColorTemperature;
import unnamed.DataSyncUtils2;
import unnamed.DensityUtils;
import unnamed.DeviceConfigHelper;
import unnamed.EffectSwitchListener;
import unnamed.FragmentLightSourceMatchBinding;
import unnamed.SoldafenDevice;
import unnamed.PermissionConfig;
import unnamed.PermissionHelper;
import androidx.core.app.ActivityCompat;
import unnamed.ResultListener2;
import unnamed.Effect;
import unnamed.UserLightFavorites;

/**
 * 光源匹配模式
 */
public class LightSourceMatchFragment extends LazyLoadingFragment<FragmentLightSourceMatchBinding, FragmentLightSourceMatchViewModel> implements CameraColorPickerPreview.OnColorSelectedListener, EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {

    private static final String TAG = "LightSourceMatchFragment";

    private boolean isFirst;
    /**
     * Set by initDevices: isGroup selects group mode, and isGroupGone selects a per-device send
     * route that setDataToMcu checks first.
     */
    private boolean isGroup = false;
    private boolean isGroupGone = false;
    /**
     * Devices that setDataToMcu and the save methods act on; initDevices replaces the whole list.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    /**
     * Open back camera while measuring, or null once released; initCamera compares against it to
     * drop a preview setup that is no longer current.
     */
    private Camera camera;
    private static final int REQUEST_CAMERA = 100;
    /**
     * Message codes for mUiHandler: UPDAT_UI applies and redraws the values, and UPDAT_SEEKBAR_UI
     * switches between the camera view and the sliders.
     */
    private static final int UPDAT_UI = 10000;
    private static final int UPDAT_SEEKBAR_UI = 10001;

    /**
     * 相机系统
     */
    private FrameLayout.LayoutParams mPreviewParams;
    private CameraColorPickerPreview mCameraPreview;


    /**
     * Mirrors setUserVisibleHint; the label click, the power switch, the favourite button and
     * UPDAT_UI do nothing while it is false.
     */
    private boolean isVisible = false;
    private int mSelectedColor = 0;
    /**
     * Colour-temperature limits of the device or group in kelvin, set by initView; fixCCTValue
     * clamps camera readings to them.
     */
    private int minCCT = 3200;
    private int maxCCT = 10000;

    /**
     * 2 means the target supports green–magenta, which shows its controls and saves GM_NUM; 1 pins
     * GM_NUM at 50 in the GM listeners and buttons.
     */
    private int mGMState = 0;
    private int mCctState = 0;

    private int brightness = 50;
    private int brightness1 = 100;
    /**
     * Last kelvin value measured by the camera, already rounded to 100 K; the match click builds
     * the slider window from it.
     */
    private int colorTemp = 5500;
    private int finalColorTemp = 5500;
    private int oldColorTemp = 0;
    private int gm = 50;
    /**
     * Runs the delayed camera start; destroyCamera clears it so a pending start cannot reopen the
     * camera after release.
     */
    private Handler delayHandler = new Handler();

    /**
     * Values sent to the lights: INT_NUM is brightness in percent, INT_UNIT_NUM its tenths digit
     * in fine mode, CCT_NUM kelvin divided by 100, and GM_NUM runs 0 to 100 with 50 as neutral.
     */
    private int INT_NUM = 50;
    private int CCT_NUM = 55;
    private int GM_NUM = 50;
    private int INT_UNIT_NUM = 0;
    /**
     * Mark whether brightness and colour temperature changed since the last send; only the split
     * send for older devices reads them, and setDataToMcu clears both.
     */
    private boolean isSetINT = true;
    private boolean isSetCCT = true;

    /**
     * Adds 200 ms before split sends; setDataToMcu clears it after each call.
     */
    private boolean fromEffect = false;
    /**
     * True while the sliders are shown instead of the camera view.
     */
    private boolean seekBarIsShow = false;
    /**
     * True when brightness is set in tenths of a percent, using the 0 to 1000 slider and the finer
     * buttons.
     */
    private boolean isUnit1000 = false;

    private int mDefaultDC = 0;
    /**
     * Sent as the fourth value of the five-value commands.
     */
    private int dimmingCurveType = 0;


    /**
     * 防抖
     */
    private long latestShowCCTParamTime;

    /**
     * Stores the current values as an effect record of type 15 for the signed-in user, and does
     * nothing when no device is selected. With GM support the bean carries GM_NUM and the
     * three-primary flag; otherwise GM is -1. The same values are stored as a CCTJson string and
     * as the bean's own JSON, with modification and pin times set to now.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String name) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        Effect lightEffect = new Effect();
        lightEffect.setCollectName(name);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        lightEffect.setGroupType("y,1");

        lightEffect.setType(15);
        // Fan mode comes from the shared current device and stays 0 when none is set.
        SoldafenDevice currentDev = RgbMainContrlFragment.currentDev;
        int fanSpeed = 0;
        if (currentDev != null) {
            fanSpeed = currentDev.getFanMode();
        }

        boolean havethreePrimaryColor = false;
        CctDataBean cctDataBean;


        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, 0, fanSpeed, INT_UNIT_NUM);
            havethreePrimaryColor = true;
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, 0, fanSpeed, INT_UNIT_NUM);
        }


        // The JSON carries GM_NUM even when the bean holds -1 for GM.
        CCTJson cctJson = new CCTJson(INT_NUM, CCT_NUM, GM_NUM, cctDataBean.getCctViewType(), -1, cctDataBean.getFanMode(), "WRITE_DAY", 0, 0, 0, INT_UNIT_NUM, havethreePrimaryColor);
        lightEffect.setEffectString(BeanJsonConverter.getJsonString(cctJson));
        lightEffect.setColorCct(BeanJsonConverter.getCctBeanToJson(cctDataBean));
        lightEffect.setDataTime(System.currentTimeMillis());//设置修改时间
        lightEffect.setTopTime(System.currentTimeMillis());//设置修改时间
        lightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + BeanJsonConverter.getCctBeanToJson(cctDataBean));
        lightEffect.save();
    }


    /**
     * Builds a favourite record of type 2 in the same way as saveEffect, but also stores the
     * selected devices as comma-joined MAC and nickname lists. The bean's fifth argument is -1
     * here instead of 0.
     */
    private void saveFavorites(String name) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightFavorites lightEffect = new UserLightFavorites();
        lightEffect.setCollectName(name);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        // For devices A and B the loop builds "A,B," and the trailing comma is cut below; the
        // early return keeps the list non-empty, so the delete always has a character to remove.
        StringBuilder devicesMac = new StringBuilder();
        StringBuilder devicesName = new StringBuilder();
        for (BleDevice bleDevice : mCurrentSelcetDevices) {
            devicesMac.append(bleDevice.getMac());
            devicesMac.append(",");
            devicesName.append(bleDevice.getNickName());
            devicesName.append(",");
        }
        devicesMac.delete(devicesMac.length() - 1, devicesMac.length());

        devicesName.delete(devicesName.length() - 1, devicesName.length());
        lightEffect.setDevicesMac(devicesMac.toString());
        lightEffect.setDevicesName(devicesName.toString());

        lightEffect.setGroupType("y,1");

        lightEffect.setType(2);

        CctDataBean cctDataBean;
        boolean havethreePrimaryColor = false;
        SoldafenDevice currentDev = RgbMainContrlFragment.currentDev;
        int fanSpeed = 0;
        if (currentDev != null) {
            fanSpeed = currentDev.getFanMode();
        }
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, -1, fanSpeed, INT_UNIT_NUM);
            havethreePrimaryColor = true;
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, -1, fanSpeed, INT_UNIT_NUM);
        }

        CCTJson cctJson = new CCTJson(INT_NUM, CCT_NUM, GM_NUM, cctDataBean.getCctViewType(), -1, cctDataBean.getFanMode(), "WRITE_DAY", 0, 0, 0, INT_UNIT_NUM, havethreePrimaryColor);
        lightEffect.setFavoriteString(BeanJsonConverter.getJsonString(cctJson));
        lightEffect.setColorCct(BeanJsonConverter.getCctBeanToJson(cctDataBean));
        lightEffect.setDataTime(System.currentTimeMillis());//设置修改时间
        lightEffect.setTopTime(System.currentTimeMillis());//设置修改时间
        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + BeanJsonConverter.getCctBeanToJson(cctDataBean));
        lightEffect.save();

    }

    /**
     * 老设备分开发送亮度和色温
     */
    private void sendDataByOldDeviceSplit(int[] temp, BleDevice device) {
        // Sends brightness and colour temperature as two separate writes, each only when its flag
        // is set; temp[0] goes with code 130 and temp[1] with 131. With fromEffect and both flags
        // set, brightness goes at 200 ms and colour temperature at 400 ms; without fromEffect they
        // go at 0 and 200 ms. The two writes are therefore spaced 200 ms apart.
        long delay;
        if (fromEffect) {
            delay = 200;
        } else {
            delay = 0;
        }

        if (isSetINT) {
            mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, temp[0]), device), delay);
        }
        if (isSetCCT) {
            if (isSetINT) {
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, temp[1]), device), delay + 200);
            } else {
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, temp[1]), device), delay);
            }

        }

    }

    /**
     * 应用
     */
    private void setDataToMcu() {

        // Sends the current values by one of three routes, then clears the change flags.
        // isGroupGone walks each device by its command type. isGroup splits older devices from
        // newer ones and, when a channel is set, also relays a group command. Otherwise only the
        // first selected device decides the command.
        LogUtils.e("展示参数 -----" + mCurrentSelcetDevices.toString());
        Log.e(TAG, "isGroupGone--->" + isGroupGone + "---isGroup---" + isGroup);
        if (isGroupGone) {
            LogUtils.e(mCurrentSelcetDevices);//这里是设备数据
            // Type-2 devices share a single relay write through the first Infinity device, so
            // isInfinity keeps it to once per call however many such devices are selected.
            boolean isInfinity = false;
            for (BleDevice bleDevice : mCurrentSelcetDevices) {
                if (DeviceConfigHelper.getCommandType(bleDevice.getLightType()) == 2) {
                    if (!isInfinity) {
                        int[] temp = {INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {//RGB1设备
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.mainFragment.mCurrentCH, temp), App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        isInfinity = true;
                    }
                } else if (DeviceConfigHelper.getCommandType(bleDevice.getLightType()) == 1) {
                    // Command type 1 gets three values: brightness, colour temperature and GM.
                    int[] temp = {INT_NUM, CCT_NUM, GM_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, temp), bleDevice);
                } else {
                    int[] temp = {INT_NUM, CCT_NUM};
                    LogUtils.e("设置参数 " + INT_NUM + ", " + CCT_NUM);
                    // Type 0 devices get split writes; any other type gets one two-value write.
                    if (DeviceConfigHelper.getCommandType(bleDevice.getLightType()) == 0) {
                        sendDataByOldDeviceSplit(temp, bleDevice);
                    } else {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 2, temp), bleDevice);
                    }

                }
            }

        } else if (isGroup) {
            LogUtils.d(viewModel.mainFragment.mCurrentCH);
            // -1 means no channel is set, so only direct BLE writes are made.
            if (viewModel.mainFragment.mCurrentCH == -1) {
                int[] temp = {INT_NUM, CCT_NUM};
                Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelcetDevices.toString());
                List<BleDevice> oldLi = BleDeviceUtils.getOldBleBleDevice(mCurrentSelcetDevices);
                ArrayList<BleDevice> bleLi = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices);
                for (BleDevice device : oldLi) {
                    LogUtils.e("老设备协议" + device.toString());
                    sendDataByOldDeviceSplit(temp, device);
                }

                // Skips the combined write when every selected device is an older one.
                if (!bleLi.isEmpty()) {
                    int[] temp1 = {INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, temp1), bleLi);
                }

            } else {
                // The split send reads only temp[0] and temp[1], so the same five-value array
                // serves both older and newer devices.
                int[] temp = {INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                List<BleDevice> oldLi = BleDeviceUtils.getOldBleBleDevice(mCurrentSelcetDevices);
                for (BleDevice device : oldLi) {
                    LogUtils.e("老设备协议" + device.toString());
                    sendDataByOldDeviceSplit(temp, device);
                }
                ArrayList<BleDevice> bleLi = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices);
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, temp), bleLi);

                // With a channel set, the group command is also relayed through the first Infinity
                // device when the user has one.
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {//RGB1设备
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.mainFragment.mCurrentCH, temp), App.getInstance().user.mInfinityDeviceList.get(0));
                }

            }
        } else {
            LogUtils.d(mCurrentSelcetDevices);
            // The single-light route needs a first device with a MAC; its synced record decides
            // the command.
            if (mCurrentSelcetDevices == null || mCurrentSelcetDevices.size() <= 0) {
                return;
            }
            if (mCurrentSelcetDevices.get(0).getMac() == null) {
                return;
            }
            SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac());

            // When the parent reports an RGB1 light, the write goes through the first Infinity
            // device, addressed by the target's MAC.
            if (viewModel.mainFragment.isRBG1In) {
                int[] temp = {INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {//RGB1设备
                    if (soldafenDevice != null) {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(144, 5, 135, temp, soldafenDevice.getDeviceMac()), App.getInstance().user.mInfinityDeviceList.get(0));
                    }
                }

            } else {


                if (soldafenDevice != null && DeviceConfigHelper.getCommandType(soldafenDevice.getDeviceType()) == 0) {
                    int[] temp = {INT_NUM, CCT_NUM};
                    sendDataByOldDeviceSplit(temp, mCurrentSelcetDevices.get(0));
                } else if (soldafenDevice != null && DeviceConfigHelper.getCommandType(soldafenDevice.getDeviceType()) == 1 && DeviceConfigHelper.haveGM(soldafenDevice.getDeviceType())) {
                    int[] temp = {INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, temp), mCurrentSelcetDevices);
                } else {
                    int[] temp = {INT_NUM, CCT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 2, temp), mCurrentSelcetDevices);
                }
            }
        }
        // Clearing the flags here means the next split send carries only what changed after this
        // call.
        isSetINT = false;
        isSetCCT = false;
        fromEffect = false;
    }

    /**
     * 得到最终显示数据
     */
    private String getGmNum(int origin) {
        // Returns the unsigned distance from the neutral 50: 57 and 43 both give "7", and 50 gives
        // "0". getGmNumUnit supplies the sign.
        int value = origin - 50;
        if (value > 0) {
            return "" + value;
        } else if (value == 0) {
            return "0";
        } else {
            return "" + (50 - origin);
        }

    }

    /**
     * Sign for getGmNum: "+" above 50, "-" below 50, and empty at 50.
     */
    private String getGmNumUnit(int origin) {
        int value = origin - 50;
        if (value > 0) {
            return "+";
        } else if (value == 0) {
            return "";
        } else {
            return "-";
        }

    }

    /**
     * 截取到1600~10000
     */
    private int setMinMaxCCT(int value) {
        // Clamps to 1600..10000 K; for example 12000 gives 10000 and 900 gives 1600.
        if (value > 10000) {
            return 10000;
        } else if (value < 1600) {
            return 1600;
        } else {
            return value;
        }
    }

    /**
     * Releases the camera and removes its preview view. Pending delayed starts are dropped first
     * so none reopens the camera afterwards. The preview callback is cleared before release so no
     * frame arrives on a released camera. The view is removed only when a camera was open.
     */
    private void destroyCamera() {
        delayHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            binding.frameContainer.removeView(mCameraPreview);
            mCameraPreview = null;
        }
    }

    private void setState(boolean state) {

    }

    /**
     * Rounds to the nearest 100 K, with a remainder of exactly 50 rounding down, then clamps to
     * minCCT..maxCCT. 5451 has remainder 51 and gives 5500, while 5450 gives 5400. With maxCCT
     * 5600, 5680 rounds to 5700 and is then clamped to 5600.
     */
    private int fixCCTValue(int originValue) {
        Log.e(TAG, "fixCCTValue----->" + originValue + "------maxCCT---" + maxCCT + "-----minCCT----" + minCCT);
        int value = originValue;

        if (originValue % 100 != 0) {
            if (originValue % 100 > 50) {
                value = (originValue / 100 + 1) * 100;
            } else {
                value = (originValue / 100) * 100;
            }
        }

        if (value > maxCCT) {
            value = maxCCT;
        } else if (value < minCCT) {
            value = minCCT;
        }

        return value;
    }

    /**
     * Main-thread handler tied to the fragment. UPDAT_UI applies only when the parent is showing,
     * this page is visible, ClickUtils.canClick is true and the fragment is attached. It then
     * clears canClick, so later messages are dropped until something sets it again. In a demo
     * scene the values are shown but not sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDAT_UI:
                    Log.e(TAG, " handleMessage CCT_NUM---->" + CCT_NUM + "----colorTemp--->" + colorTemp);
                    if (!RgbMainContrlFragment.isInvisible && isVisible && ClickUtils.canClick && isAdded()) {
                        ClickUtils.canClick = false;
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            setDataToMcu();
                        }
                        updateUi();
                    }
                    break;
                case UPDAT_SEEKBAR_UI:
                    setViewVisiable(seekBarIsShow);
                    break;
            }
        }
    };

    /**
     * 刷新ui
     */
    private void updateUi() {
        // Writes the shared values to the labels and all four sliders. In fine mode, INT_NUM 53
        // with INT_UNIT_NUM 7 shows "53.7%" and puts the fine slider at 537; CCT_NUM 54 shows
        // "5400K", and GM_NUM 43 shows "-7".
        if (isUnit1000) {
            binding.textLabelOne.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(INT_NUM) + "." + String.valueOf(INT_UNIT_NUM) + "%");
        } else {
            binding.textLabelOne.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(INT_NUM) + "%");
        }
        binding.textLabelTwo.setText(getResources().getString(R.string.color_temperature) + ": " + String.valueOf(CCT_NUM * 100) + "K");
        binding.textLabelThree.setText(getResources().getString(R.string.control_gm) + ": " + getGmNumUnit(GM_NUM) + getGmNum(GM_NUM));
        binding.seekBarGreen.setProgress(INT_NUM);
        binding.seekBarBlue.setProgress(INT_NUM * 10 + INT_UNIT_NUM);
        binding.seekBarMain.setProgress(CCT_NUM);
        binding.seekBarRed.setProgress(GM_NUM);
    }

    /**
     * 监听seekbar
     */
    private void initSbListener() {
        // Each listener reacts only to user drags, so the setProgress calls in updateUi do not
        // loop back. Starting a drag restarts the ClickUtils timer. The stop handler sets canClick
        // so the final position passes the UPDAT_UI check.
        binding.seekBarMain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    Log.e(TAG, " onStopTrackingTouch CCT_NUM---->" + seekBar.getProgress() + "----colorTemp--->" + colorTemp);
                    isSetCCT = true;
                    // Slider progress is already in hundreds of kelvin, the unit that setDataToMcu
                    // sends.
                    CCT_NUM = progress;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, " onStopTrackingTouch CCT_NUM---->" + seekBar.getProgress());
                ClickUtils.cancelTimer();
                isSetCCT = true;
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.seekBarGreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    INT_NUM = progress;
                    // The coarse slider resets the tenths digit, so 53.7% dragged to 60 becomes
                    // 60.0%.
                    INT_UNIT_NUM = 0;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.seekBarBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    // The fine slider works in tenths: progress 537 splits into INT_NUM 53 and
                    // INT_UNIT_NUM 7.
                    INT_UNIT_NUM = progress % 10;
                    INT_NUM = progress / 10;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.seekBarRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (fromUser) {
                    // In state 1, GM stays at 50 and nothing is sent.
                    if (mGMState == 1) {
                        GM_NUM = 50;
                    } else {
                        GM_NUM = progress;
                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                if (mGMState != 1) {
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {

        // Loads the target's capabilities: brightness mode, GM support and colour-temperature
        // range, from the group id in group mode and from the device MAC otherwise. Both branches
        // reset brightness to 50 and show either the fine layout (layoutSix) or the whole-percent
        // layout (layoutFive). The range is kept in kelvin here and in hundreds in the view model,
        // so 3200..5600 K gives 32..56.
        if (isGroup) {
            //分组修改模式
            isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(viewModel.mainFragment.groupId);
            if (isUnit1000) {

                INT_NUM = 50;
                binding.layoutSix.setVisibility(View.VISIBLE);
                binding.layoutFive.setVisibility(View.GONE);
            } else {
                INT_NUM = 50;
                binding.layoutSix.setVisibility(View.GONE);
                binding.layoutFive.setVisibility(View.VISIBLE);
            }

            mGMState = DeviceConfigHelper.getGroupGMState(viewModel.mainFragment.groupId);
            if (mGMState == 2) {
                binding.layoutThree.setVisibility(View.VISIBLE);
            } else {
                binding.layoutThree.setVisibility(View.GONE);
            }

            Range<Integer> range = DeviceConfigHelper.getGroupCCTRange(viewModel.mainFragment.groupId);
            minCCT = range.getLower();
            maxCCT = range.getUpper();
            viewModel.minValue.set(range.getLower() / 100);
            viewModel.maxValue.set(range.getUpper() / 100);

        } else {
            if (DeviceConfigHelper.intType(viewModel.mainFragment.deviceMac) == 1) {
                isUnit1000 = true;
            } else {
                isUnit1000 = false;
            }

            if (isUnit1000) {
                INT_NUM = 50;
                binding.layoutSix.setVisibility(View.VISIBLE);
                binding.layoutFive.setVisibility(View.GONE);
            } else {
                INT_NUM = 50;
                binding.layoutSix.setVisibility(View.GONE);
                binding.layoutFive.setVisibility(View.VISIBLE);
            }
            // A single device only gets state 2 or 0, never the locked state 1.
            mGMState = DeviceConfigHelper.haveGM(viewModel.mainFragment.deviceMac) ? 2 : 0;
            if (mGMState == 2) {
                binding.layoutThree.setVisibility(View.VISIBLE);
            } else {
                binding.layoutThree.setVisibility(View.GONE);
            }
            Range<Integer> range = DeviceConfigHelper.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
            minCCT = range.getLower();
            maxCCT = range.getUpper();
            viewModel.minValue.set(range.getLower() / 100);
            viewModel.maxValue.set(range.getUpper() / 100);
        }
        // Listeners are registered again on each resume, replacing the earlier ones.
        // UPDAT_SEEKBAR_UI then shows the camera view or the sliders according to seekBarIsShow.
        initSbListener();
        initOnClick();
        mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);

    }


    /**
     * true shows the slider scroll view. false returns to measuring: it sets the tag to "match"
     * for the next click, shows the camera-related views, hides the tinted divider and restores
     * the match label. The true branch leaves the camera views as the match click set them.
     */
    private void setViewVisiable(boolean isShow) {
        if (isShow) {
            binding.scrollView.setVisibility(View.VISIBLE);
        } else {
            binding.textLabelFour.setTag("match");
            binding.layoutSeven.setVisibility(View.VISIBLE);
            binding.textButtonTwo.setVisibility(View.VISIBLE);
            binding.textButtonOne.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.GONE);

            binding.textLabelFour.setText(getString(R.string.light_control_match));
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化button的点击事件
     */
    private void initOnClick() {
        // The label's tag switches it between two actions. The tag is read before the permission
        // request, so the callback acts on the state at click time. "match" freezes the measured
        // colorTemp, tints the divider with its RGB colour, narrows the slider, releases the
        // camera, shows the sliders and sends. Any other tag restarts the camera and returns to
        // the measuring view.
        binding.textLabelFour.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (isVisible) {
                    String tag = (String) v.getTag();
                    PermissionHelper.init(getActivity()).permissions(PermissionConfig.MATCH_PERMISSIONS).request(new ResultListener2() {
                        @RequiresApi(api = Build.VERSION_CODES.S)

                        @Override
                        public void onResult(boolean allGranted, List<String> grantedPermission, List<String> deniedPermission) {
                            if (allGranted) {
                                if ("match".equals(tag)) {
                                    binding.textLabelFour.setTag("cancel");
                                    binding.layoutSeven.setVisibility(View.GONE);
                                    binding.textButtonTwo.setVisibility(View.GONE);
                                    binding.textButtonOne.setVisibility(View.GONE);
                                    List<Integer> rgb = ColorMath2.ColorConverter.colorTemperatureToRGB(colorTemp);
                                    binding.dividerView.setBackgroundColor(Color.rgb(rgb.get(0), rgb.get(1), rgb.get(2)));
                                    binding.dividerView.setVisibility(View.VISIBLE);
                                    seekBarIsShow = true;
                                    binding.textLabelFour.setText(getString(R.string.common_retry));
                                    resetColorTemperatureSeekBar(true);
                                    // The camera is released once the value is frozen;
                                    // destroyCamera also drops any pending delayed start.
                                    destroyCamera();
                                    mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
                                    ClickUtils.canClick = true;
                                    isSetCCT = true;
                                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                                } else {
                                    // Retry path: restart the camera after its delay and switch
                                    // back to the measuring view.
                                    seekBarIsShow = false;
                                    startCameraPreview();
                                    mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
                                }
                            } else {

                                //再次询问用户，是否要开启权限
                                PermissionConfig.checkPermission(getActivity(), PermissionConfig.MATCH_PERMISSIONS, 10000);
                            }
                        }
                    });

                }
            }
        });

        // Brightness and CCT buttons step by one within their range and set canClick only when the
        // value changed. At a limit the UPDAT_UI message still goes out, but it passes only if
        // canClick was already true.
        binding.buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (INT_NUM >= 0 && INT_NUM < 100) {
                    INT_NUM += 1;
                    ClickUtils.canClick = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM -= 1;
                    ClickUtils.canClick = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // Fine step on the combined tenths value: 999 plus one becomes INT_NUM 100 with
        // INT_UNIT_NUM 0, and 500 minus one becomes 49.9.
        binding.buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((INT_NUM * 10 + INT_UNIT_NUM) >= 0 && (INT_NUM * 10 + INT_UNIT_NUM) < 1000) {
                    int result = (INT_NUM * 10 + INT_UNIT_NUM) + 1;
                    INT_UNIT_NUM = result % 10;
                    INT_NUM = result / 10;
                    ClickUtils.canClick = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= (INT_NUM * 10 + INT_UNIT_NUM) && (INT_NUM * 10 + INT_UNIT_NUM) <= 1000) {
                    int result = (INT_NUM * 10 + INT_UNIT_NUM) - 1;
                    INT_UNIT_NUM = result % 10;
                    INT_NUM = result / 10;
                    ClickUtils.canClick = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // Colour-temperature steps stay within the view-model limits, which after a match are the
        // ±300 K window. Limits 51..56 let CCT_NUM rise from 55 to 56 but not beyond.
        binding.buttonOne.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)

            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + String.valueOf(viewModel.minValue.get()) + "----" + String.valueOf(viewModel.maxValue.get()));
                if (viewModel.minValue.get() <= CCT_NUM && CCT_NUM < viewModel.maxValue.get()) {
                    CCT_NUM += 1;
                    ClickUtils.canClick = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.buttonTwo.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)

            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + String.valueOf(viewModel.minValue.get()) + "----" + String.valueOf(viewModel.maxValue.get()));
                if (viewModel.minValue.get() < CCT_NUM && CCT_NUM <= viewModel.maxValue.get()) {
                    CCT_NUM -= 1;
                    ClickUtils.canClick = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // GM buttons do nothing in state 1; otherwise they step within 0..100 and send only when
        // the value changed.
        binding.buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGMState != 1 && (GM_NUM) >= 0 && (GM_NUM) < 100) {
                    GM_NUM += 1;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }


            }
        });
        binding.buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGMState != 1 && 1 <= (GM_NUM) && (GM_NUM) <= 100) {
                    GM_NUM -= 1;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }

            }
        });

    }

    /**
     * Starts the camera 500 ms later, replacing any pending start. Without CAMERA permission it
     * requests the permission with REQUEST_CAMERA instead of opening the camera.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void startCameraPreview() {
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.postDelayed(() -> {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA);

            } else {
                initCamera();
            }
        }, 500);
    }

    /**
     * 安全获取相机对象
     */
    private Camera getCameraInstance() {
        // Opens the back camera; any failure is caught and leaves null, which initCamera checks.
        Camera c = null;
        try {
            c = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK); // attempt to get a Camera instance

        } catch (Exception e) {
            e.printStackTrace();
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * 初始化
     */
    private void initCamera() {

        // Skips when the measuring button is hidden, so no camera opens while the sliders are
        // shown. The first post runs after layout, so the container's width and height are known
        // when the preview size is picked. The inner post attaches the preview only if camera
        // still equals this instance, so a destroyCamera in between leaves it unattached.
        if (binding.textButtonTwo.getVisibility() != View.VISIBLE) {
            return;
        }
        // Removes an earlier preview so it is not left stacked under the new one.
        if (mCameraPreview != null) {
            binding.frameContainer.removeView(mCameraPreview);
        }

        binding.frameContainer.post(() -> {
            Camera cameraInstance = getCameraInstance();
            if (cameraInstance != null) {
                camera = cameraInstance; // get camera instance
                Camera.Parameters cameraParam = cameraInstance.getParameters();
                Camera.Size optimalCamSize = CameraUtils.getBestPreviewSize(cameraParam.getSupportedPreviewSizes(), binding.frameContainer.getWidth(), binding.frameContainer.getHeight(), true); // find a good size for the camera preview mode
                cameraParam.setPreviewSize(optimalCamSize.width, optimalCamSize.height); // set the selected size
                cameraParam.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT); // set white balance for daylight
                cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                cameraInstance.setParameters(cameraParam); // set the parameters to camera object
                CameraUtils.setCameraDisplayOrientation(getActivity(), cameraInstance); // correct the orientation of the camera preview
                // The preview is sized in proportion to the camera size and centred; it is added
                // at index 0, below the container's other children.
                int[] proportionalDimension = CameraUtils.getProportionalDimension(optimalCamSize, binding.frameContainer.getWidth(), binding.frameContainer.getHeight(), true);
                this.mPreviewParams = new FrameLayout.LayoutParams(proportionalDimension[0], proportionalDimension[1]);
                this.mPreviewParams.gravity = Gravity.CENTER;
                binding.frameContainer.post(() -> {
                    if (camera != cameraInstance) {
                        return;
                    }
                    mCameraPreview = new CameraColorPickerPreview(getActivity(), cameraInstance); // create the camera preview object which picks colors from the camera image
                    mCameraPreview.setPickColorForFull(true);
                    // Colour picks from the whole frame are delivered to onColorSelected.
                    mCameraPreview.setOnColorSelectedListener(this);
                    binding.frameContainer.addView(mCameraPreview, 0, this.mPreviewParams); // add the preview
                });
            }
        });
    }


    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable: initDataPage----");
        super.initViewObservable();
    }

    /**
     * Supplies the routing flags and the device list, which is kept by reference rather than
     * copied.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> bleLi) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        mCurrentSelcetDevices = bleLi;
    }

    /**
     * Power switch: enables or disables the controls through setGmState, but only while the page
     * is visible.
     */
    @Override
    public void onSwitchClick(boolean isOn) {
        if (isVisible) {
            Log.e(TAG, "click onSwitchClick--->" + isOn);
            setGmState(isOn);
        }

    }

    /**
     * Saves the current values twice: as an effect under a generated name and as a favourite under
     * a name derived from collectId.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(@Nullable String collectId) {
        Log.e(TAG, "click avorite");
        if (isVisible) {
            String effectName = DataSyncUtils2.getCCTCollectNameSM();
            saveEffect(DataSyncUtils2.getEffectUsefulName(effectName));
            saveFavorites(DataSyncUtils2.getFavUsefulName(collectId));
        }

    }


    /**
     * 根据开关状态启用或禁用控件
     */
    private void setGmState(boolean isVisible) {
        // Toggles every control regardless of the name, with disabled controls shown at 40%
        // opacity. The parameter shadows the isVisible field.
        Log.e(TAG, "setGmState--->");
        binding.layoutConstraint.setAlpha(isVisible ? 1f : 0.4f);
        binding.buttonThree.setEnabled(isVisible);
        binding.buttonFour.setEnabled(isVisible);
        binding.seekBarRed.setEnabled(isVisible);
        binding.buttonOne.setEnabled(isVisible);
        binding.buttonTwo.setEnabled(isVisible);
        binding.seekBarMain.setEnabled(isVisible);
        binding.buttonFive.setEnabled(isVisible);
        binding.buttonSeven.setEnabled(isVisible);
        binding.seekBarGreen.setEnabled(isVisible);
        binding.buttonSix.setEnabled(isVisible);
        binding.buttonEight.setEnabled(isVisible);
        binding.seekBarBlue.setEnabled(isVisible);
        binding.scrollView.setEnabled(isVisible);
    }


    @Override
    public void onEffectBtnOne() {

    }

    @Override
    public void onEffectBtnTwo() {

    }

    /**
     * Stops the drag timer when the page pauses.
     */
    @Override
    protected void onFragmentPause() {
        ClickUtils.cancelTimer();
    }

    /**
     * True only when every character is an ASCII digit.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 重置色温
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void resetColorTemperatureSeekBar(boolean isEaimate) {
        // Narrows the slider to ±300 K around colorTemp, clamped to the target range, and resets
        // brightness and GM to 50. With colorTemp 5400 and range 3200..5600, the window is
        // 5100..5600, so the slider runs 51..56 with progress 54 and CCT_NUM 54. setMin needs API
        // 26, and the argument animates the progress change.
        Log.e("MATCH-----", "maxCCT-->" + maxCCT + "---minCCT---" + minCCT + "----colorTemp--->" + colorTemp);
        int _minCCT, _maxCCT;
        _minCCT = colorTemp - 300 >= minCCT ? colorTemp - 300 : minCCT;
        _maxCCT = colorTemp + 300 <= maxCCT ? colorTemp + 300 : maxCCT;
        viewModel.minValue.set(_minCCT / 100);
        viewModel.maxValue.set(_maxCCT / 100);
        binding.seekBarMain.setMax(_maxCCT / 100);
        binding.seekBarMain.setMin(_minCCT / 100);
        binding.seekBarMain.setProgress((_minCCT + 300) / 100, isEaimate);

        // CCT_NUM is the value that gets sent; the slider position above is the window start plus
        // 300 K.
        CCT_NUM = colorTemp / 100;
        ClickUtils.canClick = true;
        isSetCCT = true;
        INT_NUM = 50;
        GM_NUM = 50;
        mUiHandler.sendEmptyMessage(UPDAT_UI);

    }

    @Override
    protected void onFragmentResume() {
        // Links the parent fragment into the view model before initView, which reads its group id
        // and MAC. isFragmentResume lets setUserVisibleHint apply the power state afterwards. The
        // power state then enables or disables the controls: the current device's switch for one
        // light, and the selected group's state otherwise.
        isFragmentResume = true;

        viewModel.mainFragment = ((RgbMainContrlFragment) this.getParentFragment());
        initView();
        if (!isGroup) {//单灯
            SoldafenDevice _currentDevice = RgbMainContrlFragment.currentDev;
            if (_currentDevice != null) {
                //开关状态
                setGmState(_currentDevice.isSwitchPower());
            }
        } else {//分组界面
            setGmState(DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "setUserVisibleHint------>" + isVisibleToUser);
        // Hiding releases the camera. Showing reopens it from scratch and returns to the measuring
        // view, so a frozen match is dropped each time the page returns. The power state is read
        // only after onFragmentResume has run.
        this.isVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            destroyCamera();
        } else {

            destroyCamera();
            startCameraPreview();
            seekBarIsShow = false;
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
            if (isFragmentResume) {
                if (!isGroup) {//单灯
                    SoldafenDevice _currentDevice = RgbMainContrlFragment.currentDev;
                    if (_currentDevice != null) {
                        //开关状态
                        setGmState(_currentDevice.isSwitchPower());
                    }
                } else {//分组界面
                    setGmState(DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
                }
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_light_source_match;
    }

    @Override
    public int initVariableId() {
        return 23;
    }


    @Override
    public void onColorSelected(int r, int g, int b) {
        // Handles at most one frame per second. The estimate is dropped when it is NaN or too
        // large for an int. Otherwise it is rounded to whole kelvin by formatting, then to 100 K
        // and the range by fixCCTValue, so 5437.6 becomes "5438" and then 5400. The result updates
        // colorTemp, the swatch colour and the label.
        if (System.currentTimeMillis() - latestShowCCTParamTime > 1000) {
            latestShowCCTParamTime = System.currentTimeMillis();
            double _colorTemp = ColorMath2.ColorConverter.grtCctFormRGB(r, g, b);
            if (Double.isNaN(_colorTemp) || _colorTemp >= Integer.MAX_VALUE) {
                return;
            } else {
                int fixedColorTemp = fixCCTValue(Integer.valueOf(String.format(Locale.ENGLISH, "%.0f", _colorTemp)));
                colorTemp = fixedColorTemp;
                Log.e(TAG, " onColorSelected---->----colorTemp--->" + colorTemp);
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(DensityUtils.dp2px(13f));
                shape.setColor(ColorTemperature.CCTToColor(fixedColorTemp));
                binding.textButtonTwo.setBackground(shape);
                binding.textButtonOne.setText(fixedColorTemp + "K");

            }
        }

    }


    @Override
    public void onNotifyCallback() {

    }

    @Override
    public void onNotifyDate(byte[] value) {

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause------>");
        // The camera is released whenever the fragment pauses; onResume reopens it only when the
        // page is visible.
        destroyCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "initViewObservable: onResume----");
        if (isVisible) {
            destroyCamera();
            startCameraPreview();
            seekBarIsShow = false;
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
        }

    }
}
