/*
 * Holds the editable state of an RGB plus cold/warm light control as observable fields, mirrors it
 * into display strings and a preview colour, and sends it to BLE devices. Two RGBCWDataBean slots
 * store two scenes, and isSceneOne decides which slot the live fields belong to. Each channel
 * setter adjusts brightness when all channels reach or leave zero, then recomputes the panel
 * preview colour published through mPanelColorChangeEvent, and finally refreshes the strings.
 * sendData sends the live values along a group path or a single-device path depending on isGroup.
 * Temperature events update mTemperature only between registerRxBus and removeRxBus.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.event.RGBCWTemperatureEvent;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppRepository;
import unnamed.BleDeviceControl;
import unnamed.BleDeviceUtils;
import com.blankj.utilcode.util.ColorUtils;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.LightPanelUtils;
import unnamed.SoldafenDevice;
import unnamed.SingleLiveEvent;

public class RGBCWViewModel extends BaseViewModel {
    public ObservableField<Integer> mBrightness;
    /**
     * Fractional part of the brightness, used when isUnit1000 is set; setBrightness always resets
     * it to 0.
     */
    public ObservableField<Integer> mDecimalBrightness;
    /**
     * Whole brightness saved when every channel drops to zero, so it can be restored later; -1
     * means nothing is cached.
     */
    private int mCacheBrightness = -1;
    public ObservableField<Integer> mRed;
    public ObservableField<Integer> mGreen;
    public ObservableField<Integer> mBlue;
    public ObservableField<Integer> mCold;
    public ObservableField<Integer> mWarm;
    public ObservableField<String> mBrightnessString;
    public ObservableField<String> mRedString;
    public ObservableField<String> mGreenString;
    public ObservableField<String> mBlueString;
    public ObservableField<String> mColdString;
    public ObservableField<String> mWarmString;

    /**
     * Temperature text of the first selected device, replaced by handleRGBCWTemperature.
     */
    public ObservableField<String> mTemperature;

    public RgbMainContrlFragment mainFragment;

    /**
     * Stored values of the two scenes; only the slot of the inactive scene keeps values that
     * differ from the live fields.
     */
    private RGBCWDataBean mRGBCWDataBeanOne;
    private RGBCWDataBean mRGBCWDataBeanTwo;

    /**
     * True while scene one is live: its slot is refreshed from the live fields on read, and the
     * other slot holds values saved at the last switch.
     */
    private boolean isSceneOne;

    private boolean isGroup;

    private ArrayList<BleDevice> mCurrentSelectDevices;

    public void setCurrentCH(int mCurrentCH) {
        this.mCurrentCH = mCurrentCH;
    }

    public int getCurrentCH() {
        return mCurrentCH;
    }

    /**
     * Channel for the channel-addressed group command; -1 means no channel, and sendDataByGroup
     * then skips that command.
     */
    private int mCurrentCH;

    /**
     * Both constructors set the same defaults; init fills the display strings so they are not
     * empty before the first setter runs.
     */
    public RGBCWViewModel(@NonNull Application application) {
        super(application);
        mBrightness = new ObservableField<>(50);
        mDecimalBrightness = new ObservableField<>(500);
        mRed = new ObservableField<>(0);
        mGreen = new ObservableField<>(127);
        mBlue = new ObservableField<>(250);
        mCold = new ObservableField<>(0);
        mWarm = new ObservableField<>(0);
        mBrightnessString = new ObservableField<>();
        mRedString = new ObservableField<>();
        mGreenString = new ObservableField<>();
        mBlueString = new ObservableField<>();
        mColdString = new ObservableField<>();
        mWarmString = new ObservableField<>();
        mTemperature = new ObservableField<>("25 ℃");
        mRGBCWDataBeanOne = new RGBCWDataBean();
        mRGBCWDataBeanTwo = new RGBCWDataBean();
        isSceneOne = true;
        isGroup = false;
        mCurrentSelectDevices = new ArrayList<>();
        mCurrentCH = -1;
        mPanelColorChangeEvent = new SingleLiveEvent<>();
        init();
    }

    public RGBCWViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        mBrightness = new ObservableField<>(50);
        mDecimalBrightness = new ObservableField<>(500);
        mRed = new ObservableField<>(0);
        mGreen = new ObservableField<>(127);
        mBlue = new ObservableField<>(250);
        mCold = new ObservableField<>(0);
        mWarm = new ObservableField<>(0);
        mBrightnessString = new ObservableField<>();
        mRedString = new ObservableField<>();
        mGreenString = new ObservableField<>();
        mBlueString = new ObservableField<>();
        mColdString = new ObservableField<>();
        mWarmString = new ObservableField<>();
        mTemperature = new ObservableField<>("25 ℃");
        mRGBCWDataBeanOne = new RGBCWDataBean();
        mRGBCWDataBeanTwo = new RGBCWDataBean();
        isSceneOne = true;
        isGroup = false;
        mCurrentSelectDevices = new ArrayList<>();
        mCurrentCH = -1;
        mPanelColorChangeEvent = new SingleLiveEvent<>();
        init();
    }

    public void setRGBCWDataBeanOne(RGBCWDataBean RGBCWDataBeanOne) {
        mRGBCWDataBeanOne = RGBCWDataBeanOne;
    }

    public void setRGBCWDataBeanTwo(RGBCWDataBean RGBCWDataBeanTwo) {
        mRGBCWDataBeanTwo = RGBCWDataBeanTwo;
    }

    /**
     * Copies the live fields into slot one only when scene one is active; otherwise it returns the
     * values saved when scene one was left.
     */
    public RGBCWDataBean getRGBCWDataBeanOne() {
        if (isSceneOne) {
            mRGBCWDataBeanOne.setBrightness(mBrightness.get());
            mRGBCWDataBeanOne.setRed(mRed.get());
            mRGBCWDataBeanOne.setGreen(mGreen.get());
            mRGBCWDataBeanOne.setBlue(mBlue.get());
            mRGBCWDataBeanOne.setCold(mCold.get());
            mRGBCWDataBeanOne.setWarm(mWarm.get());
            mRGBCWDataBeanOne.setDecimalBrightness(mDecimalBrightness.get());
        }
        return mRGBCWDataBeanOne;
    }

    public RGBCWDataBean getRGBCWDataBeanTwo() {
        if (!isSceneOne) {
            mRGBCWDataBeanTwo.setBrightness(mBrightness.get());
            mRGBCWDataBeanTwo.setRed(mRed.get());
            mRGBCWDataBeanTwo.setGreen(mGreen.get());
            mRGBCWDataBeanTwo.setBlue(mBlue.get());
            mRGBCWDataBeanTwo.setCold(mCold.get());
            mRGBCWDataBeanTwo.setWarm(mWarm.get());
            mRGBCWDataBeanTwo.setDecimalBrightness(mDecimalBrightness.get());
        }
        return mRGBCWDataBeanTwo;
    }

    /**
     * Returns the active slot, refreshed from the live fields by the matching getter.
     */
    public RGBCWDataBean getCurrentDataBean() {
        if (isSceneOne) {
            return getRGBCWDataBeanOne();
        } else {
            return getRGBCWDataBeanTwo();
        }
    }

    /**
     * Sets the flag first, saves the live fields into slot two, then loads slot one through the
     * setters. Each setter also runs changeBrightnessIfNeed and changeColor, so several preview
     * colours are published, and the zero check sees a mix of old and new channel values until
     * setWarm has run.
     */
    public void changeToSceneOne() {
        isSceneOne = true;
        mRGBCWDataBeanTwo.setBrightness(mBrightness.get());
        mRGBCWDataBeanTwo.setRed(mRed.get());
        mRGBCWDataBeanTwo.setGreen(mGreen.get());
        mRGBCWDataBeanTwo.setBlue(mBlue.get());
        mRGBCWDataBeanTwo.setCold(mCold.get());
        mRGBCWDataBeanTwo.setWarm(mWarm.get());
        mRGBCWDataBeanTwo.setDecimalBrightness(mDecimalBrightness.get());
        // In whole-percent mode setBrightness drops the fraction; in isUnit1000 mode the saved
        // fraction is restored too.
        if (!isUnit1000) {
            setBrightness(mRGBCWDataBeanOne.getBrightness());
        } else {
            setDecimalBrightness(mRGBCWDataBeanOne.getBrightness(), mRGBCWDataBeanOne.getDecimalBrightness());
        }
        setRed(mRGBCWDataBeanOne.getRed());
        setGreen(mRGBCWDataBeanOne.getGreen());
        setBlue(mRGBCWDataBeanOne.getBlue());
        setCold(mRGBCWDataBeanOne.getCold());
        setWarm(mRGBCWDataBeanOne.getWarm());
    }

    /**
     * Loads slot one without saving the live fields first, so unsaved edits to the current scene
     * are lost.
     */
    public void initSceneOne() {
        isSceneOne = true;
        if (!isUnit1000) {
            setBrightness(mRGBCWDataBeanOne.getBrightness());
        } else {
            setDecimalBrightness(mRGBCWDataBeanOne.getBrightness(), mRGBCWDataBeanOne.getDecimalBrightness());
        }
        setRed(mRGBCWDataBeanOne.getRed());
        setGreen(mRGBCWDataBeanOne.getGreen());
        setBlue(mRGBCWDataBeanOne.getBlue());
        setCold(mRGBCWDataBeanOne.getCold());
        setWarm(mRGBCWDataBeanOne.getWarm());
    }

    /**
     * Loads slot two without saving the live fields first, so unsaved edits to the current scene
     * are lost.
     */
    public void initSceneTwo() {
        isSceneOne = false;
        if (!isUnit1000) {
            setBrightness(mRGBCWDataBeanTwo.getBrightness());
        } else {
            setDecimalBrightness(mRGBCWDataBeanTwo.getBrightness(), mRGBCWDataBeanTwo.getDecimalBrightness());
        }
        setRed(mRGBCWDataBeanTwo.getRed());
        setGreen(mRGBCWDataBeanTwo.getGreen());
        setBlue(mRGBCWDataBeanTwo.getBlue());
        setCold(mRGBCWDataBeanTwo.getCold());
        setWarm(mRGBCWDataBeanTwo.getWarm());
    }

    /**
     * Mirror of changeToSceneOne: saves the live fields into slot one, then loads slot two through
     * the setters.
     */
    public void changeToSceneTwo() {
        isSceneOne = false;
        mRGBCWDataBeanOne.setBrightness(mBrightness.get());
        mRGBCWDataBeanOne.setRed(mRed.get());
        mRGBCWDataBeanOne.setGreen(mGreen.get());
        mRGBCWDataBeanOne.setBlue(mBlue.get());
        mRGBCWDataBeanOne.setCold(mCold.get());
        mRGBCWDataBeanOne.setWarm(mWarm.get());
        mRGBCWDataBeanOne.setDecimalBrightness(mDecimalBrightness.get());
        if (!isUnit1000) {
            setBrightness(mRGBCWDataBeanTwo.getBrightness());
        } else {
            setDecimalBrightness(mRGBCWDataBeanTwo.getBrightness(), mRGBCWDataBeanTwo.getDecimalBrightness());
        }
        setRed(mRGBCWDataBeanTwo.getRed());
        setGreen(mRGBCWDataBeanTwo.getGreen());
        setBlue(mRGBCWDataBeanTwo.getBlue());
        setCold(mRGBCWDataBeanTwo.getCold());
        setWarm(mRGBCWDataBeanTwo.getWarm());
    }

    public void setCurrentSelectDevices(ArrayList<BleDevice> devices) {
        mCurrentSelectDevices = devices;
    }

    public ArrayList<BleDevice> getCurrentSelectDevices() {
        return mCurrentSelectDevices;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void startNotify() {

    }

    /**
     * Rebuilds all display strings from the live fields; for example brightness 50 with fraction 5
     * gives "50.5%" in isUnit1000 mode and "50%" otherwise, each passed into the control_int_three
     * resource.
     */
    public void updateString() {
        if (!isUnit1000) {
            mBrightnessString.set(getApplication().getString(R.string.control_int_three, String.format("%d%%", mBrightness.get())));
        } else {
            mBrightnessString.set(getApplication().getString(R.string.control_int_three, String.format("%d.%d%%", mBrightness.get(), mDecimalBrightness.get())));
        }
        mRedString.set(getApplication().getString(R.string.red_format, mRed.get()));
        mGreenString.set(getApplication().getString(R.string.green_format, mGreen.get()));
        mBlueString.set(getApplication().getString(R.string.blue_format, mBlue.get()));
        mColdString.set(getApplication().getString(R.string.cold_format, mCold.get()));
        mWarmString.set(getApplication().getString(R.string.warm_format, mWarm.get()));
    }

    private void init() {
        updateString();
    }

    /**
     * Adds EventBus registration so handleRGBCWTemperature receives events; removeRxBus undoes it
     * and must be paired with this.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBus.getDefault().register(this);
    }

    /**
     * Sends the live values with the current brightness, fraction and channels.
     */
    public void sendData() {
        if (isGroup) {
            sendDataByGroup();
        } else {
            sendDataBySingleDevice();
        }
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Brightness does not feed into changeColor, so changing it leaves the preview colour as it
     * is.
     */
    public void setBrightness(int brightness) {
        mBrightness.set(brightness);
        mDecimalBrightness.set(0);
        updateString();
    }

    public void setDecimalBrightness(int brightness, int decimals) {
        mBrightness.set(brightness);
        mDecimalBrightness.set(decimals);
        updateString();
    }

    /**
     * Order matters: changeBrightnessIfNeed may change brightness, and updateString runs last so
     * the brightness text shows that change.
     */
    public void setBlue(int blue) {
        mBlue.set(blue);
        changeBrightnessIfNeed();
        changeColor();

        updateString();
    }

    public void setCold(int cold) {
        mCold.set(cold);
        changeBrightnessIfNeed();
        changeColor();
        updateString();
    }

    public void setGreen(int green) {
        mGreen.set(green);
        changeBrightnessIfNeed();
        changeColor();

        updateString();
    }

    public void setRed(int red) {
        mRed.set(red);
        changeBrightnessIfNeed();
        changeColor();
        updateString();
    }

    public void setWarm(int warm) {
        mWarm.set(warm);
        changeBrightnessIfNeed();
        changeColor();

        updateString();
    }


    public SingleLiveEvent<Integer> mPanelColorChangeEvent = new SingleLiveEvent<>();

    /**
     * Builds an opaque RGB colour from the three colour channels, turns cold and warm into
     * colours, merges those into one CW colour, combines that with the RGB colour and posts the
     * result for the preview panel.
     */
    private void changeColor() {
        LogUtils.d("改变颜色", mRed.get(), mGreen.get(), mBlue.get(), mCold.get(), mWarm.get());
        int rgbColor = Color.rgb(mRed.get(), mGreen.get(), mBlue.get());
        LogUtils.d("RGB色", ColorUtils.int2ArgbString(rgbColor));
        int coldColor = LightPanelUtils.calculator.calculateColdColor(mCold.get());
        LogUtils.d("冷色", ColorUtils.int2ArgbString(coldColor));
        int warmColor = LightPanelUtils.calculator.calculateWarmColor(mWarm.get());
        LogUtils.d("暖色", ColorUtils.int2ArgbString(warmColor));

        int cwColor = LightPanelUtils.calculator.calculateCWColor(coldColor, warmColor);
        LogUtils.d("CW Color", ColorUtils.int2ArgbString(cwColor));

        int panelColor = LightPanelUtils.calculator.calculatePanelColor(cwColor, rgbColor);
        LogUtils.d("面板颜色", ColorUtils.int2ArgbString(panelColor));
        mPanelColorChangeEvent.setValue(panelColor);

    }

    /**
     * Chooses between whole-percent brightness and whole plus fraction brightness in scene
     * loading, string formatting and the zero-brightness handling.
     */
    public boolean isUnit1000 = false;

    // Drops brightness to 0 when every channel is 0 and restores the cached brightness once a channel is set again.
    private void changeBrightnessIfNeed() {
        if (mRed.get() == 0 && mGreen.get() == 0 && mBlue.get() == 0 && mCold.get() == 0 && mWarm.get() == 0) {
            // Caches only a nonzero brightness, so running this again while everything is zero
            // does not overwrite the cache with 0.
            if (mBrightness.get() != 0) {
                mCacheBrightness = mBrightness.get();
                if (!isUnit1000) {
                    setBrightness(0);
                } else {
                    setDecimalBrightness(0, 0);
                }
            }
        }
        // The first block leaves all channels at zero, so this block never undoes it in the same
        // call.
        if ((mRed.get() != 0 || mGreen.get() != 0 || mBlue.get() != 0 || mCold.get() != 0 || mWarm.get() != 0)) {
            if (mBrightness.get() == 0) {
                // Restores only once, then clears the cache; for example brightness 70 with all
                // channels set to zero caches 70 and shows 0, and a later setRed(10) brings back
                // 70. A brightness set to 0 by hand is never restored, because nothing was cached.
                if (mCacheBrightness != -1) {
                    if (!isUnit1000) {
                        setBrightness(mCacheBrightness);
                    } else {
                        // Only the whole part was cached, so in isUnit1000 mode 70.5 comes back as
                        // 70.0.
                        setDecimalBrightness(mCacheBrightness, 0);
                    }
                    mCacheBrightness = -1;
                }
            }
        }
    }

    /**
     * Ignored while no device is selected; only the first one's temperature is shown, matched by
     * MAC.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRGBCWTemperature(RGBCWTemperatureEvent event) {
        if (!mCurrentSelectDevices.isEmpty() && mCurrentSelectDevices.get(0).getMac().equals(event.getMac())) {
            mTemperature.set(event.getTemperature() + " ℃");
        }
    }

    /**
     * Can send two commands in one call: a plain command to the BleDevice list that BleDeviceUtils
     * builds from the selection, and, when a channel is set and the infinity device list is not
     * empty, a channel-addressed command to the master device.
     */
    private void sendDataByGroup() {
        ArrayList<BleDevice> devices = BleDeviceUtils.getBleBleDevice(mCurrentSelectDevices);
        if (!devices.isEmpty()) {
            byte[] cmd = BleDeviceControl.getInstance().createRGBCWCommand(mBrightness.get(), mRed.get(), mGreen.get(), mBlue.get(), mCold.get(), mWarm.get(), mDecimalBrightness.get());
            BleDeviceControl.getInstance().write(cmd, devices);
        }

        if (mCurrentCH != -1 && App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size()>0) {
            byte[] cmd = BleDeviceControl.getInstance().createRGBCWCommandWithChannel(mBrightness.get(), mRed.get(), mGreen.get(), mBlue.get(), mCold.get(), mWarm.get(), mCurrentCH, mDecimalBrightness.get());
            if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size()>0) {
                BleDeviceControl.getInstance().write(cmd, App.getInstance().user.getMasterDevice());
            }
        }
    }

    /**
     * Nothing is sent when the selection is empty or the first device has no MAC. Only the first
     * device's type is checked: command type 2 sends a MAC-addressed command to the master device,
     * but only when the infinity list has entries. Any other type, or a device unknown to
     * DataSyncUtils2, writes the plain command to every selected device.
     */
    private void sendDataBySingleDevice() {
        if (mCurrentSelectDevices != null && !mCurrentSelectDevices.isEmpty()) {
            if (mCurrentSelectDevices.get(0).getMac() != null) {
                SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(mCurrentSelectDevices.get(0).getMac());
                if (soldafenDevice != null && DeviceConfigHelper.getCommandType(soldafenDevice.getDeviceType()) == 2) {
                    byte[] cmd = BleDeviceControl.getInstance().createRGBCWCommandWithMac(mBrightness.get(), mRed.get(), mGreen.get(), mBlue.get(), mCold.get(), mWarm.get(), soldafenDevice.getDeviceMac(), mDecimalBrightness.get());
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size()>0) {
                        BleDeviceControl.getInstance().write(cmd, App.getInstance().user.getMasterDevice());
                    }
                }else {
                    byte[] cmd = BleDeviceControl.getInstance().createRGBCWCommand(mBrightness.get(), mRed.get(), mGreen.get(), mBlue.get(), mCold.get(), mWarm.get(), mDecimalBrightness.get());
                    BleDeviceControl.getInstance().write(cmd, mCurrentSelectDevices);
                }
            }

        }
    }

    /**
     * Computes the preview colour straight from the five channels without publishing it on
     * mPanelColorChangeEvent.
     */
    @ColorInt
    public int calculatePanelColor() {
        return LightPanelUtils.calculator.calculatePanelColor(mRed.get(), mGreen.get(), mBlue.get(), mCold.get(), mWarm.get());
    }
}
