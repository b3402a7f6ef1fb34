package soldafen.nginx.annularlight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.RunningStatus;
import soldafen.nginx.annularlight.entity.TempAndFanMode;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.PageTitleAdapter;
import unnamed.dq;
import unnamed.SoldafenDevice;
import unnamed.ToastUtils2;
import unnamed.e52;
import unnamed.LightGroup;
import unnamed.FragmentRgbControlBinding;
import unnamed.h96;
import unnamed.DeviceConfigHelper;
import unnamed.LightDeviceUtils;
import unnamed.FanModeMenu;
import unnamed.DataSyncUtils2;

/**
 * Main control page for one light or a group. It owns the child control pages and turns them on or
 * off together with the light switch.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {
    /**
     * These static fields are shared by every instance of this page. Opening a second one
     * overwrites the page, device and flags of the first.
     */
    public static int page;
    public static SoldafenDevice currentDev;
    public static boolean isInvisible = false;
    public static boolean isBooster = false;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    /**
     * 分组id
     */
    public int groupId = -1;
    /**
     * 设备mac
     */
    public String deviceMac = null;
    private PageTitleAdapter titleStringAdapter;
    private boolean isInMusicFxFragment = false;

    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    private Bundle bundle;
    private int groupType;
    private boolean isWifiConnected = false;
    private FanModeMenu floatMenuButton = null;
    private boolean isOpenBleEvent = false;

    private void applyBleSwitchState(Boolean state) {
        // A true state means the light is switched off: the header views and tabs are disabled and
        // every child control that exists gets onSwitchClick(false). The values are inverted on
        // purpose, so true maps to false.
        if (state) {
            ((FragmentRgbControlBinding) binding).iconView.setEnabled(false);
            ((FragmentRgbControlBinding) binding).detailText.setEnabled(false);
            ((FragmentRgbControlBinding) binding).summaryText.setEnabled(false);
            ((FragmentRgbControlBinding) binding).indicatorImage.setEnabled(false);
            ((FragmentRgbControlBinding) binding).statusImage.setEnabled(false);
            ((FragmentRgbControlBinding) binding).previewImage.setEnabled(false);

            enableTabLayout(false);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onSwitchClick(false);
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onSwitchClick(false);
            }

            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onSwitchClick(false);
            }

            if (mSceneControlFragment != null) {
                mSceneControlFragment.onSwitchClick(false);
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onSwitchClick(false);
            }

            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onSwitchClick(false);
            }

            if (mGELSControlFragment != null) {
                mGELSControlFragment.onSwitchClick(false);
            }


            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onSwitchClick(false);
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onSwitchClick(false);
            }
            if (mMusicFXControlFragment != null) {
                mMusicFXControlFragment.onSwitchClick(false);
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onSwitchClick(false);
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onSwitchClick(false);
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onSwitchClick(false);
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onSwitchClick(false);
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onSwitchClick(false);
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onSwitchClick(false);
            }

            if (mRGBFragment != null) {
                mRGBFragment.onSwitchClick(false);
            }
            if (mDiyEffectControlFragment != null) {
                mDiyEffectControlFragment.onSwitchClick(false);
            }
        } else {
            ((FragmentRgbControlBinding) binding).iconView.setEnabled(true);
            // While the music effect page is shown, these three views stay disabled even after the
            // switch turns back on.
            if (!isInMusicFxFragment) {
                ((FragmentRgbControlBinding) binding).detailText.setEnabled(true);
                ((FragmentRgbControlBinding) binding).summaryText.setEnabled(true);
                ((FragmentRgbControlBinding) binding).indicatorImage.setEnabled(true);
            }
            ((FragmentRgbControlBinding) binding).previewImage.setEnabled(true);
            ((FragmentRgbControlBinding) binding).statusImage.setEnabled(true);
            enableTabLayout(true);

            if (mCCTControlFragment != null) {
                mCCTControlFragment.onSwitchClick(true);
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onSwitchClick(true);
            }

            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onSwitchClick(true);
            }

            if (mSceneControlFragment != null) {
                mSceneControlFragment.onSwitchClick(true);
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onSwitchClick(true);
            }

            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onSwitchClick(true);
            }

            if (mGELSControlFragment != null) {
                mGELSControlFragment.onSwitchClick(true);
            }


            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onSwitchClick(true);
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onSwitchClick(true);
            }
            if (mMusicFXControlFragment != null) {
                mMusicFXControlFragment.onSwitchClick(true);
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onSwitchClick(true);
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onSwitchClick(true);
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onSwitchClick(true);
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onSwitchClick(true);
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onSwitchClick(true);
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onSwitchClick(true);
            }

            if (mRGBFragment != null) {
                mRGBFragment.onSwitchClick(true);
            }

            if (mDiyEffectControlFragment != null) {
                mDiyEffectControlFragment.onSwitchClick(true);
            }
        }
        // The tab bar and bottom bar are dimmed to 0.4 when switched off and restored to 1.0 when
        // on.
        float alpha = state ? 0.4f : 1.0f;
        Log.e("RgbMainContrlFragment", "initViewObservable: " + alpha);
        ((FragmentRgbControlBinding) binding).tabBar.setAlpha(alpha);
        ((FragmentRgbControlBinding) binding).bottomBar.setAlpha(alpha);
    }


    private void updateTempAndFanMode(TempAndFanMode entity) {
        // Temperature, fan mode and the stored fan mode of currentDev are updated only while the
        // float menu exists. Updates that arrive before it is created are dropped. currentDev must
        // be set whenever the menu is.
        if (floatMenuButton != null) {
            floatMenuButton.setTempData(entity.getTemp());
            if (floatMenuButton != null) {
                floatMenuButton.setFanMode(entity.getFanMode(), false);
            }
            currentDev.setFanMode(entity.getFanMode());
        }

    }

    private void dispatchReceiveData(byte[] data) {
        // Received data goes only to the light effect pickup page. If that page was never created,
        // the data is discarded.
        if (mLightEffectPickupFragment != null) {
            mLightEffectPickupFragment.parseReceiveData(data);
        }
    }

    private void onReconnectTimeout() {
        // The reconnect dialog is opened first, then the loading layout is hidden, so the screen
        // always shows one of the two.
        openReconnectDialog();
        hideReconnectLoadingLayout();
    }

    private void finishActivity() {
        getActivity().finish();
    }


    private void openBluetoothSettings() {
        // The flag is set before leaving for the system Bluetooth settings, so the return to this
        // page can be recognised as coming from there.
        isOpenBleEvent = true;
        Intent settingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(settingsIntent);
    }

    private void showTitleView(View view) {
        ((FragmentRgbControlBinding) binding).fragmentContainer.setVisibility(View.VISIBLE);
        ((FragmentRgbControlBinding) binding).sideBar.setVisibility(View.GONE);
        // page is static, so the tab selected earlier is restored when the title view is shown
        // again.
        titleStringAdapter.setCurrentPage(page);
    }

    private void hideTitleView(View view) {
        ((FragmentRgbControlBinding) binding).fragmentContainer.setVisibility(View.GONE);
        ((FragmentRgbControlBinding) binding).sideBar.setVisibility(View.VISIBLE);
    }

    private void onSettingClick(View view) {
        // Demo scenes never open settings; a toast is shown instead.
        if (!App.getInstance().currentScene.isDemoScene()) {
            Bundle setting_bundle = new Bundle();
            setting_bundle.putString("device_mac", App.getInstance().mDevice.getMac());
            setting_bundle.putString("current_mac", deviceMac);
            setting_bundle.putString("device_name", ((FragmentRgbControlBinding) binding).titleText.getText().toString());
            setting_bundle.putParcelable("KEY_DEVICE_VERSION", ((RgbMainContrlViewModel) viewModel).mDeviceVersion);
            setting_bundle.putParcelable("KEY_SERVER_VERSION", ((RgbMainContrlViewModel) viewModel).mServerVersion);
            setting_bundle.putParcelable("KEY_SERVER_JSON", ((RgbMainContrlViewModel) viewModel).mFirmwareJsonObject);
            setting_bundle.putParcelable("BUNDLE_KEY_SCHEDULED_TASKS", ((RgbMainContrlViewModel) viewModel).scheduledTasksBean);
            // Device types 58 and 110 also get the instructions entry. The same two types appear
            // in the wider list below.
            if (currentDev != null && currentDev.getDeviceMac() != null && (currentDev.getDeviceType() == 58 || currentDev.getDeviceType() == 110)) {
                setting_bundle.putBoolean("KEY_SHOW_INSTRUCTIONS", true);
            }
            setting_bundle.putBoolean("isBooster", isBooster);
            // Only these device types receive FROM_GL and the current Wi-Fi state. Other types
            // open settings without either key.
            if (currentDev != null && currentDev.getDeviceMac() != null && (currentDev.getDeviceType() == 39 ||
                    currentDev.getDeviceType() == 4 ||
                    currentDev.getDeviceType() == 33 ||
                    currentDev.getDeviceType() == 58 ||
                    currentDev.getDeviceType() == 110 ||
                    currentDev.getDeviceType() == 94 ||
                    currentDev.getDeviceType() == 97 ||
                    currentDev.getDeviceType() == 111)) {
                setting_bundle.putBoolean("FROM_GL", true);
                setting_bundle.putBoolean("WIFI_SATE", isWifiConnected);
            }

            // The music effect page is told to go back before the settings screen opens, so it
            // does not keep running underneath.
            if (mMusicFXControlFragment != null)
                mMusicFXControlFragment.onKeyBackPressed();
            // A running DIY effect is stopped only for a single device: a device mac is set and
            // groupId is -1, which means no group. A group page leaves its effect running.
            if (deviceMac != null && groupId == -1) {
                if (mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull() && mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
                    mDiyEffectControlFragment.setStop();
                }
            }

            // This is set before the settings screen starts, so the static flag is already true
            // when this page stops.
            isInvisible = true;
            startActivity(SettingActivity.class, setting_bundle);
        } else {
            ToastUtils2.showShort(R.string.scene_demo_show);
        }
    }

    private void onGroupTypeClick(View view) {
        GroupModeDialog groupModeDialog = new GroupModeDialog(groupType, ((RgbMainContrlViewModel) viewModel).groupId, bundle);
        groupModeDialog.setOnConfirmListener(new e52<Integer, h96>() {
            @Override
            public h96 invoke(Integer position) {
                ((RgbMainContrlViewModel) viewModel).onBackPressed();
                RgbMainContrlFragment.setGroupType(RgbMainContrlFragment.this, position);
                RgbMainContrlFragment.getBundle(RgbMainContrlFragment.this).putInt("groupType", position);
                // needSwitchMaster is written only when a master device exists. Otherwise the
                // bundle keeps any earlier value.
                if (App.getInstance().user.getMasterDevice() != null) {
                    RgbMainContrlFragment.getBundle(RgbMainContrlFragment.this).putBoolean("needSwitchMaster", LightDeviceUtils.isSupportStreamerEffect(App.getInstance().user.getMasterDevice().getDeviceType()));
                    Log.e("RgbMainContrlFragment", "invoke: 节点是否支持流光 " + (LightDeviceUtils.isSupportStreamerEffect(App.getInstance().user.getMasterDevice().getDeviceType())) + "////" + new Gson().toJson(App.getInstance().user.getMasterDevice()));
                }

                // Type 0 clears the streamer effect's play records, and only when that fragment
                // exists.
                if (position == 0 && RgbMainContrlFragment.getStreamerEffectsFragment(RgbMainContrlFragment.this) != null) {
                    RgbMainContrlFragment.getStreamerEffectsFragment(RgbMainContrlFragment.this).resetPlayDB();
                }
                // The group must exist for groupId, because the result is used without a null
                // check. It is marked EDIT so that data sync treats it as changed.
                LightGroup lightGroup = DataSyncUtils2.getGroupByGroupId(groupId);
                lightGroup.setGroupType(position);
                lightGroup.setRealStatus(DataSyncStatus.EDIT.getCode());
                lightGroup.save();
                // The page is reopened with the updated bundle, so the new groupType takes effect
                // through a fresh start rather than in place.
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), RgbMainContrlFragment.getBundle(RgbMainContrlFragment.this));
                return null;
            }
        });
        groupModeDialog.show(getParentFragmentManager(), GroupModeDialog.class.getSimpleName());
    }

    private void onBackClick(View view) {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSwitchClick(View v) {
        ((RgbMainContrlViewModel) viewModel).isFirst = false;
        ((RgbMainContrlViewModel) viewModel).btnSwitchOnClickEvent();
    }

    private void checkNetworkAndUpdate() {
        Observable<Boolean> observable = new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                // The availability check runs on the io thread, and the result is handled on the
                // main thread. onNext is always emitted first, so only onNext does any work.
                // onError and onComplete are left empty.
                boolean onAvailable = NetworkUtils.isAvailable();
                observer.onNext(onAvailable);
                if (onAvailable) {
                    observer.onComplete();
                } else {
                    observer.onError(null);
                }
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean onAvailable) {
                        if (onAvailable) {
                            // The device for deviceMac must exist, because its type is read
                            // without a null check.
                            SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(deviceMac);
                            BleDevice bleDevice = null;
                            // Connection type 1 is looked up in the user's infinity device list,
                            // and other types in the connected device list. Macs are compared
                            // ignoring case. If nothing matches, bleDevice stays null and is
                            // passed on as null.
                            int connectionType = DeviceConfigHelper.getConnectionType(deviceByMac.getDeviceType());
                            if (connectionType == 1) {
                                for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                                    if (device.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                                        bleDevice = device;
                                        break;
                                    }
                                }
                            } else {
                                List<BleDevice> allConnectedDevice = dq.getInstance().getAllConnectedDevice();
                                for (BleDevice device : allConnectedDevice) {
                                    if (device.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                                        bleDevice = device;
                                        break;
                                    }
                                }
                            }
                            ((RgbMainContrlViewModel) viewModel).getFirmwareInfo(bleDevice);
                            // The no-network dialog is dismissed only after the network is
                            // confirmed and the firmware request has been made.
                            RgbMainContrlFragment.getNoNetworkDialog(RgbMainContrlFragment.this).dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void finishOnReconnect() {
        getActivity().finish();
    }


}
