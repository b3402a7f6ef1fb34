package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;
import io.reactivex.disposables.Disposable;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.ActionCallback;
import unnamed.BleCommander;
import unnamed.BleManager;
import unnamed.DeviceClassifier;
import unnamed.DeviceEntity;
import unnamed.DeviceManager;
import unnamed.Effect;
import unnamed.FanModeMenu;
import unnamed.FragmentRgbControlBinding;
import unnamed.MessageBus;
import unnamed.RxBus;
import unnamed.SpUtils2;

/**
 * Hosts the light-control child fragments for either one device or a group (viewModel.isGroup),
 * collects their values on pause and saves them per device or per group.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {
    /**
     * These static fields are shared by every instance of this fragment, so a second instance sees
     * and overwrites the same values.
     */
    public static boolean canSave;
    public static DeviceEntity currentDev;
    public static int doubleLightState;
    public static boolean isActive;
    public static boolean isInvisible;
    public static Disposable mSubscription;
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;
    private CommonCenterTipsDialog commonCenterTipsDialog = null;
    private boolean isBleOpen = true;
    private boolean isClickConfirm = false;
    private boolean isOpenBleEvent = false;
    private CCT_CTO_BJson mCCTCTOBJsonOne;
    private CCT_CTO_BJson mCCTCTOBJsonTwo;
    private CCTLibJson mCCTLibJsonOne;
    private CCTLibJson mCCTLibJsonTwo;
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();
    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;
    private MusicFxJson mMusicFxJson;
    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;
    private RGBJson mRGBJsonOne;
    private RGBJson mRGBJsonTwo;
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment = null;
    private FanModeMenu floatMenuButton = null;
    private boolean isInMusicFxFragment = false;
    public String deviceMac = null;
    private final ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    @SuppressLint({"LongLogTag", "NewApi", "CheckResult", "SetTextI18n"})
    @RequiresApi(api = 26)
    public void initViewObservable() {
        Log.e("RgbMainContrlFragment", "initViewObservable----------------");
        ((RgbMainContrlViewModel) this.viewModel).mSwitchEvent.observe(this, isLight -> onSwitchChanged(isLight));
        ((RgbMainContrlViewModel) this.viewModel).mBn_CustomEvent1.observe(this, v -> onCustomEvent1(v));
        ((RgbMainContrlViewModel) this.viewModel).mBn_CustomEvent2.observe(this, v -> onCustomEvent2(v));
        ((RgbMainContrlViewModel) this.viewModel).mBn_FavorEvent.observe(this, v -> onFavorEvent(v));
        ((RgbMainContrlViewModel) this.viewModel).mBn_EffectEvent.observe(this, v -> onEffectEvent(v));
        // mSubscription is static, so each call to this method replaces the reference held for all
        // instances.
        mSubscription = RxBus.getDefault().toObservable(Effect.class).subscribe(effect -> onEffectReceived(effect));
        ((RgbMainContrlViewModel) this.viewModel).mNotifyEvent.observe(this, isOnline -> onNotifyEvent(isOnline));
        ((RgbMainContrlViewModel) this.viewModel).mOnlineStateEvent.observe(this, device -> onOnlineStateChanged(device));
        ((RgbMainContrlViewModel) this.viewModel).mForceUpdateEvent.observe(this, text -> onForceUpdateEvent(text));
        ((RgbMainContrlViewModel) this.viewModel).mWiFiEvent.observe(this, isConnected -> onWiFiEvent(isConnected));
        ((RgbMainContrlViewModel) this.viewModel).mBatteryUpdate.observe(this, entity -> onBatteryUpdate(entity));
        ((RgbMainContrlViewModel) this.viewModel).mHighTempWarnEvent.observe(this, isAlarm -> onHighTempWarn(isAlarm));
        ((RgbMainContrlViewModel) this.viewModel).mTempFanEvent.observe(this, tempAndFanMode -> onTempFanEvent(tempAndFanMode));
        ((RgbMainContrlViewModel) this.viewModel).mLightEffectPickupEvent.observe(this, effectData -> onLightEffectPickup(effectData));
        ((RgbMainContrlViewModel) this.viewModel).mDoubleLightStateEvent.observe(this, statue -> doubleLightState = statue);
    }

    /**
     * True only when a running process named after this package reports IMPORTANCE_FOREGROUND
     * (100); a null process list counts as background.
     */
    public boolean isAppOnForeground() {
        List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) getActivity().getApplicationContext().getSystemService("activity")).getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        String packageName = getActivity().getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isBackPressed() {
        onKeyBackPressed();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the title in step with the device's stored name in single-device mode; the
        // registration is removed in onDestroy.
        MessageBus.getDefault().register(this, "messenger_update_control_page_name", new ActionCallback() {
            @Override
            public void call() {
                if (!((RgbMainContrlViewModel) RgbMainContrlFragment.this.viewModel).isGroup) {
                    DeviceEntity entity = DeviceManager.getDeviceByMac(RgbMainContrlFragment.this.deviceMac);
                    if (entity != null) {
                        ((FragmentRgbControlBinding) RgbMainContrlFragment.this.binding).titleText.setText(entity.getShowName());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        MessageBus.getDefault().unregister(this);
        super.onDestroy();
        ((FragmentRgbControlBinding) this.binding).viewPager.removeOnPageChangeListener(this.mPageChangeListener);
        FanModeMenu fanModeMenu = this.floatMenuButton;
        if (fanModeMenu != null) {
            fanModeMenu.dismiss();
        }
        unregisterBluetoothReceiver();
    }

    @Override
    public void onPause() {
        Log.e("RgbMainContrlFragment", "onPause---");
        super.onPause();
        if (!((RgbMainContrlViewModel) this.viewModel).isGroup) {
            if (!canSave) {
                // With canSave false in single-device mode, nothing below runs: no child
                // snapshots, no save, no sync and no handler clean-up.
                return;
            }
            DeviceEntity entity2 = DeviceManager.getDeviceByMac(this.deviceMac);
            if (entity2 != null) {
                entity2.setSwitchPower(((RgbMainContrlViewModel) this.viewModel).isLight);
                // For command type 2 with a non-empty Infinity list, the collect flag follows the
                // live connection only if this is the master device; otherwise it means membership
                // in that list. With an empty list the flag is left unchanged.
                if (DeviceClassifier.getCommandType(entity2.getDeviceType()) == 2) {
                    if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                        BleDevice device = App.getInstance().user.getMasterDevice();
                        if (device == null || !device.getMac().equals(this.deviceMac)) {
                            Iterator<BleDevice> it = App.getInstance().user.mInfinityDeviceList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    entity2.setCollect(false);
                                    break;
                                } else if (it.next().getMac().equals(this.deviceMac)) {
                                    entity2.setCollect(true);
                                    break;
                                }
                            }
                        } else {
                            entity2.setCollect(BleManager.getInstance().isConnected(entity2.getDeviceMac()));
                        }
                    }
                } else {
                    entity2.setCollect(BleManager.getInstance().isConnected(entity2.getDeviceMac()));
                }
                entity2.update();
            }
        }
        // Pull the latest values from each child fragment that exists so the save below uses them;
        // a child that was never created leaves the previous value in place.
        if (this.mRGBCWControlFragment != null) {
            this.mRGBCWDataBeanOne = this.mRGBCWControlFragment.getRGBCWDataBeanOne();
            this.mRGBCWDataBeanTwo = this.mRGBCWControlFragment.getRGBCWDataBeanTwo();
        }
        if (this.mRGBWControlFragment != null) {
            this.mRGBWJsonOne = this.mRGBWControlFragment.getRGBWJsonOne();
            this.mRGBWJsonTwo = this.mRGBWControlFragment.getRGBWJsonTwo();
        }
        if (this.mGELSControlFragment != null) {
            this.mGELSJsonOne = this.mGELSControlFragment.getGELSJsonOne();
            this.mGELSJsonTwo = this.mGELSControlFragment.getGELSJsonTwo();
        }
        if (this.mPixelEffectControlFragment != null) {
            this.mPixelEffectJsonOne = this.mPixelEffectControlFragment.getPixelEffectJsonOne();
            this.mPixelEffectJsonTwo = this.mPixelEffectControlFragment.getPixelEffectJsonTwo();
        }
        if (this.mPixel12EffectControlFragment != null) {
            this.mPixel12EffectJsonOne = this.mPixel12EffectControlFragment.getPixelEffectJsonOne();
            this.mPixel12EffectJsonTwo = this.mPixel12EffectControlFragment.getPixelEffectJsonTwo();
        }
        if (this.mMusicFXControlFragment != null) {
            this.mMusicFxJson = this.mMusicFXControlFragment.getMusicFxJson();
        }
        if (this.mRGBFragment != null) {
            this.mRGBJsonOne = this.mRGBFragment.getHSIJsonOne();
            this.mRGBJsonTwo = this.mRGBFragment.getHSIJsonTwo();
        }
        if (this.mLightSourceLibFragment != null) {
            this.mCCTLibJsonTwo = this.mLightSourceLibFragment.getCCTJsonTwo();
            this.mCCTLibJsonOne = this.mLightSourceLibFragment.getCCTJsonOne();
        }
        if (this.mColorTemperatureFilmFragment != null) {
            this.mCCTCTOBJsonTwo = this.mColorTemperatureFilmFragment.getCCTJsonTwo();
            this.mCCTCTOBJsonOne = this.mColorTemperatureFilmFragment.getCCTJsonOne();
        }
        if (this.mColorCoordinateFragment != null) {
            this.mColorCoordinateDataBeanOne = this.mColorCoordinateFragment.getColorCoordinateDataBeanOne();
            this.mColorCoordinateDataBeanTwo = this.mColorCoordinateFragment.getColorCoordinateDataBeanTwo();
        }
        if (this.mDiyEffectControlFragment != null) {
            this.diyEffectJsonOne = this.mDiyEffectControlFragment.getDIYEffectJsonOne();
            this.diyEffectJsonTwo = this.mDiyEffectControlFragment.getDIYEffectJsonTwo();
        }
        if (!((RgbMainContrlViewModel) this.viewModel).isGroup && App.getInstance().mDevice != null) {
            Log.e("RgbMainContrlFragment", "saveDevice--------->");
            // currentDev must already be set here. Type 233 skips saveDevice; only its stored
            // power flag is forced on.
            if (currentDev.getDeviceType() != 233) {
                saveDevice();
            } else {
                DeviceEntity device2 = DeviceManager.getDeviceByMac(this.deviceMac);
                device2.setSwitchPower(true);
                device2.update();
            }
        } else if (((RgbMainContrlViewModel) this.viewModel).isGroup) {
            Log.e("RgbMainContrlFragment", "saveGroupData--------->");
            saveGroupData();
        }
        // Runs on every pause that gets this far, for both single devices and groups.
        DataSyncUtils.INSTANCE.syncSilently();
        ((RgbMainContrlViewModel) this.viewModel).currentReadDeviceMac = "";
        // Drops every pending message and runnable, including the delayed messages 1 and 4 and the
        // 700 ms scheduled-task write queued in onResume, so none of them fire after pausing.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        Log.e("RgbMainContrlFragment", "onResume---");
        isInvisible = false;
        // isActive is static and cleared only in onStop when the app leaves the foreground, so the
        // reconnect runs once per return from background, not on every resume.
        if (!isActive) {
            isActive = true;
            // While a Bluetooth-on event is pending, reconnect only if the adapter is on;
            // otherwise ask the user through the dialog.
            if (this.isOpenBleEvent) {
                if (this.isBleOpen) {
                    reconnectDevice();
                } else {
                    openReconnectDialog();
                }
            } else {
                reconnectDevice();
            }
        }
        super.onResume();
        readDate();
        SpUtils2.getInstance().put("show_start_dialog_key", true);
        if (((RgbMainContrlViewModel) this.viewModel).isSupportFanMode && !App.getInstance().currentScene.isDemoScene()) {
            // The three delayed tasks run at 500, 600 and 700 ms, so they reach the device one
            // after another.
            this.mHandler.sendEmptyMessageDelayed(1, 500);
            DeviceEntity entity = DeviceManager.getDeviceByMac(this.deviceMac);
            FanModeMenu fanModeMenu = this.floatMenuButton;
            if (fanModeMenu != null && entity != null) {
                fanModeMenu.setTempUnitType(entity.getTempUnitType());
                currentDev.setTempUnitType(entity.getTempUnitType());
            }
        }
        if (!App.getInstance().currentScene.isDemoScene() && !((RgbMainContrlViewModel) this.viewModel).isGroup && !App.getInstance().currentScene.isDemoScene()) {
            DeviceEntity entity2 = DeviceManager.getDeviceByMac(this.deviceMac);
            if (entity2 != null && DeviceClassifier.showBattery(entity2.getDeviceType(), entity2.getSubDeviceStyle())) {
                this.mHandler.sendEmptyMessageDelayed(4, 600);
            }
        }
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null && !((RgbMainContrlViewModel) baseViewModel).isGroup && !App.getInstance().currentScene.isDemoScene()) {
            // currentDev is read when the runnable runs, 700 ms later, not when it is posted.
            this.mHandler.postDelayed(() -> {
                BleDevice device;
                // Connection type 1 sends through the master device; any other type writes
                // straight to the device built from the MAC. getRemoteDevice throws
                // IllegalArgumentException if that MAC is malformed.
                if (DeviceClassifier.getConnectionType(currentDev.getDeviceType()) == 1) {
                    device = App.getInstance().user.getMasterDevice();
                } else {
                    device = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                }
                BleCommander.getInstance().write(BleCommander.getInstance().getScheduledTasks(currentDev.getDeviceMac()), device);
            }, 700);
        }
    }

    @Override
    public void onStop() {
        // Moving to another screen inside the app keeps isActive true. Only leaving the app clears
        // it, so the next resume reconnects.
        if (!isAppOnForeground()) {
            isActive = false;
            CommonCenterTipsDialog commonCenterTipsDialog2 = this.commonCenterTipsDialog;
            if (commonCenterTipsDialog2 != null && commonCenterTipsDialog2.isShow()) {
                // Set before dismiss, so the flag is already true while the dialog is closing.
                this.isClickConfirm = true;
                this.commonCenterTipsDialog.dismiss();
            }
        }
        super.onStop();
    }

    public void readDate() {
        this.viewModel.read();
    }

    public void streamerBack() {
        getActivity().finish();
    }

    public void setBottomBtnEnabled(boolean isEnable) {
        // Set to the inverse of isEnable: disabling the bottom controls marks the music FX page as
        // shown.
        this.isInMusicFxFragment = !isEnable;
        ((FragmentRgbControlBinding) this.binding).summaryText.setAlpha(isEnable ? 1.0f : 0.4f);
        ((FragmentRgbControlBinding) this.binding).detailText.setAlpha(isEnable ? 1.0f : 0.4f);
        ((FragmentRgbControlBinding) this.binding).indicatorImage.setAlpha(isEnable ? 1.0f : 0.4f);
        ((FragmentRgbControlBinding) this.binding).summaryText.setEnabled(isEnable);
        ((FragmentRgbControlBinding) this.binding).detailText.setEnabled(isEnable);
        ((FragmentRgbControlBinding) this.binding).indicatorImage.setEnabled(isEnable);
    }

    public void setBottomSwitchAlpha(boolean isEnable) {
    }

    /**
     * Adapter off always records the closed state and shows the reconnect dialog. Adapter on
     * reconnects only when a Bluetooth-on event is pending and the app is active.
     */
    public class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra gives Integer.MIN_VALUE, which matches neither branch, so the
                // broadcast is ignored.
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                // 10: Bluetooth turned off, 12: Bluetooth turned on
                if (state == 10) {
                    RgbMainContrlFragment.this.isBleOpen = false;
                    RgbMainContrlFragment.this.openReconnectDialog();
                } else if (state == 12) {
                    RgbMainContrlFragment.this.isBleOpen = true;
                    if (RgbMainContrlFragment.this.isOpenBleEvent && RgbMainContrlFragment.isActive) {
                        if (RgbMainContrlFragment.this.commonCenterTipsDialog != null && RgbMainContrlFragment.this.commonCenterTipsDialog.isShow()) {
                            RgbMainContrlFragment.this.isClickConfirm = true;
                            RgbMainContrlFragment.this.commonCenterTipsDialog.dismiss();
                        }
                        RgbMainContrlFragment.this.reconnectDevice();
                        // Cleared after the reconnect so later on-broadcasts do not reconnect
                        // again until the flag is set anew.
                        RgbMainContrlFragment.this.isOpenBleEvent = false;
                    }
                }
            }
        }
    }
}
