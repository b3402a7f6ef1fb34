package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.RunningStatus;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.ui.ConnectingDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.BleConnectManager;
import unnamed.BleDeviceControl;
import unnamed.DeviceConfigHelper;
import unnamed.FragmentRgbControlBinding;
import unnamed.SoldafenDevice;
import unnamed.UserLightEffect;

/**
 * Hosts the per-mode control pages for one device or one group. It also routes favorite clicks,
 * connection, battery and wifi events, and update checks to them.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {
    /**
     * This field is static, so it is shared by every instance of this fragment.
     */
    public static SoldafenDevice currentDev;
    private Animation animation;
    /**
     * A value of -1 with a non-null deviceMac is treated as single-device mode in onAdjustClick.
     */
    public int groupId = -1;
    public String deviceMac = null;
    public boolean isUnit1000 = false;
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
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    private NoneFragment noneFragment = null, noneFragment1 = null;
    private List<String> listTitle = new ArrayList<>();
    /**
     * Counts retry reads after a false connect state. It ranges from 0 to 5.
     */
    private int notifyFailReadCount = 0;
    private boolean isWifiConnected = false;
    private CommonCenterTipsDialog commonCenterTipsDialog = null;
    private ConnectingDialog mConnectingDialog = null;
    private boolean isFirstReconnect = true;
    private boolean isClickConfirm = false;
    private int groupType;

    private void onFavoriteClick(Object o) {
        // The animation is skipped while either placeholder page is visible. Both placeholders
        // must be non-null here. The click is still forwarded below to every child page created so
        // far, each with the current title text.
        if (!noneFragment.isVisible && !noneFragment1.isVisible) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.add_score_anim);
            binding.labelText.setVisibility(View.VISIBLE);
            binding.labelText.startAnimation(animation);
            binding.indicatorImage.setImageResource(R.mipmap.icon_collection_save);

            // The indicator icon is reset at 800 ms and the label is hidden at 1000 ms. Both run
            // on the looper of the calling thread, so the icon changes back before the label goes.
            new Handler(Looper.myLooper()).postDelayed(() -> resetFavoriteIndicator(), 800);
            new Handler(Looper.myLooper()).postDelayed(() -> hideFavoriteLabel(), 1000);
        }
        if (mCCTControlFragment != null) {
            mCCTControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mHSIControlFragment != null) {
            mHSIControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mScene9ControlFragment != null) {
            mScene9ControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mSceneControlFragment != null) {
            mSceneControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mRGBCWControlFragment != null) {
            mRGBCWControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mRGBWControlFragment != null) {
            mRGBWControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mGELSControlFragment != null) {
            mGELSControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mPixelEffectControlFragment != null) {
            mPixelEffectControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mPixel12EffectControlFragment != null) {
            mPixel12EffectControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mMusicFXControlFragment != null) {
            mMusicFXControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mCameraColorPickerFragment != null) {
            mCameraColorPickerFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mColorTemperatureFilmFragment != null) {
            mColorTemperatureFilmFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mLightEffectPickupFragment != null) {
            mLightEffectPickupFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mLightSourceLibFragment != null) {
            mLightSourceLibFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mLightSourceMatchFragment != null) {
            mLightSourceMatchFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mRGBFragment != null) {
            mRGBFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mColorCoordinateFragment != null) {
            mColorCoordinateFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mDiyEffectControlFragment != null) {
            mDiyEffectControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }

    }

    private void onAdjustClick(Object o) {
        // The running DIY effect is stopped only in single-device mode (non-null MAC and groupId
        // -1) before the favorites page opens.
        if (null != deviceMac && -1 == groupId && mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull() && mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
            mDiyEffectControlFragment.setStop();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdjust", true);
        bundle.putString("deviceMac", deviceMac);
        bundle.putInt("groupId", groupId);
        // listTitle must hold an entry for every pager page, or this lookup throws.
        bundle.putString("pageName", listTitle.get(binding.viewPager.getCurrentItem()));
        bundle.putBoolean("isUnit1000", isUnit1000);
        startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
    }

    /**
     * 个人收藏灯光效果通知回调
     *
     * @param userLightEffect
     */
    private void onFavDataReceived(UserLightEffect userLightEffect) throws Exception {
        // Any exception from dealFavData is passed on to the caller.
        dealFavData(userLightEffect);
    }

    private void readDeviceState() {
        viewModel.read();
    }


    private void onConnectStateChanged(Boolean aBoolean) {
        if (aBoolean) {
            //请求灯当前状态
            mHandler.postDelayed(() -> getFirmwareUpdateInfo(), 200);
            if (currentDev != null && currentDev.getDeviceMac() != null) {
                if (currentDev.getDeviceType() == 28 || currentDev.getDeviceType() == 47 || currentDev.getDeviceType() == 80 || currentDev.getDeviceType() == 81 || currentDev.getDeviceType() == 99) {
                    // For these types, the booster query for the current device is written to the
                    // first entry of mInfinityDeviceList, not to the current device. It is sent
                    // only when that list is non-empty and the scene is not a demo.
                    if (!App.getInstance().currentScene.isDemoScene() && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBoosterStateDataByMac(RgbMainContrlFragment.currentDev.getDeviceMac()), App.getInstance().user.mInfinityDeviceList.get(0)), 800);
                    }
                } else if (currentDev.getDeviceType() == 39 || currentDev.getDeviceType() == 4
                        || currentDev.getDeviceType() == 33 || currentDev.getDeviceType() == 94
                        || currentDev.getDeviceType() == 97 || currentDev.getDeviceType() == 111 || currentDev.getDeviceType() == 58 || currentDev.getDeviceType() == 110) {
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        // The command and the target device are built now. Only the write is
                        // delayed, and it still goes to this MAC even if currentDev changes within
                        // the 800 ms.
                        byte[] bs = BleDeviceControl.getInstance().setLightValue(0x8A, 0, 0);
                        BleDevice device = new BleDevice(BleConnectManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(bs, device), 800);
                    }
                } else if (currentDev.getDeviceType() == 61) {
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        byte[] bs = BleDeviceControl.getInstance().queryDoubleLightState(currentDev.getDeviceMac());
                        BleDevice device = new BleDevice(BleConnectManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(bs, device), 800);
                    }
                }
            }
        } else {
            // A false connect state schedules another read 1 s later, up to 5 times. The sixth
            // false resets the counter instead of reading, so a later false starts a new round of
            // 5. A true state never resets the counter.
            if (notifyFailReadCount < 5) {
                mHandler.postDelayed(() -> readDeviceState(), 1000);
                notifyFailReadCount++;
            } else {
                notifyFailReadCount = 0;
            }
        }
    }

    private void onDeviceCollectChanged(SoldafenDevice dt) {
        if (dt.isCollect()) {
            if (viewModel.isGroup) {
                binding.topBar.setVisibility(View.GONE);
                boolean isFinish = true;
                // Success is reported only when every selected device is connected again. An empty
                // selection counts as finished.
                for (BleDevice device : viewModel.mCurrentSelcetDevices) {
                    if (!device.isCollect()) {
                        isFinish = false;
                    }
                }
                if (isFinish) {
                    isFirstReconnect = true;
                    if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                        isClickConfirm = true;
                        commonCenterTipsDialog.dismiss();
                    }
                    hideReconnectLoadingLayout();
                    Toast.makeText(getContext(), getResources().getString(R.string.connect_suc), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (DeviceConfigHelper.showBattery(dt.getDeviceType(), dt.getSubDeviceStyle())) {
                    binding.topBar.setVisibility(View.VISIBLE);
                }
                // getDeviceMac() on the event device must not be null. A null deviceMac never
                // matches.
                if (dt.getDeviceMac().equals(deviceMac)) {
                    isFirstReconnect = true;
                    if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                        isClickConfirm = true;
                        commonCenterTipsDialog.dismiss();
                    }
                    hideReconnectLoadingLayout();
                    Toast.makeText(getContext(), getResources().getString(R.string.connect_suc), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // While the connecting dialog is showing, a disconnect is ignored entirely and topBar
            // is left as it is.
            if (viewModel.isGroup || dt.getDeviceMac().equals(deviceMac)) {
                if (mConnectingDialog != null && mConnectingDialog.isShow()) {
                    return;
                }
                // The reconnect dialog opens only when groupType is 0. topBar is hidden in every
                // case.
                if (groupType == 0) {
                    openReconnectDialog();
                    hideReconnectLoadingLayout();
                }
                binding.topBar.setVisibility(View.GONE);
            }
        }
    }

    private void checkNetworkForUpdate(String updateInfo) {
        new Observable<Boolean>() {

            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                // This check runs on the io thread and the result is handled on the main thread.
                // The value is emitted before the terminal event, so onNext handles both the
                // network and no-network cases. onError and onComplete do nothing.
                boolean isAvailable = NetworkUtils.isAvailable();
                observer.onNext(isAvailable);
                if (isAvailable) {
                    observer.onComplete();
                } else {
                    observer.onError(null);
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isAvailable) {
                if (isAvailable) {
                    //网络可用
                    if (RgbMainContrlFragment.this.viewModel.isCanUpdate()) {
                        RgbMainContrlFragment.forwardShowForceUpdateDialog(RgbMainContrlFragment.this, updateInfo);
                    }
                } else {
                    LogUtils.e("无网络");
                    RgbMainContrlFragment.forwardShowForceUpdateNoNetworkDialog(RgbMainContrlFragment.this);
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

    private void onWifiStateChanged(Boolean aBoolean) {
        Log.e("RgbMainContrlFragment", "initViewObservable: wifi连接状态---》" + aBoolean);
        isWifiConnected = aBoolean;
    }

    //设备电量变化返回
    private void onDeviceBatteryChanged(SoldafenDevice deviceItem) {
        // Battery updates are ignored for groups, in the demo scene, and for other devices.
        if (deviceItem.getDeviceMac().equals(deviceMac) && !viewModel.isGroup && !App.getInstance().currentScene.isDemoScene()) {
            if (DeviceConfigHelper.showBattery(deviceItem.getDeviceType(), deviceItem.getSubDeviceStyle())) {
                binding.topBar.setVisibility(View.VISIBLE);
                binding.topBar.setBackgroundResource(DeviceConfigHelper.getDeviceBatteryImageId(deviceItem.getDeviceBattery(), deviceItem.getDeviceType()));
                // The battery text is kept current even while it is hidden.
                binding.valueText.setVisibility(View.GONE);
                binding.valueText.setText("" + deviceItem.getDeviceBattery());
            } else {
                binding.topBar.setVisibility(View.GONE);
            }
        }
    }

}
