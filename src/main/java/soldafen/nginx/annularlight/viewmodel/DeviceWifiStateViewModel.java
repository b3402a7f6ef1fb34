/*
 * Runs a BLE Wi-Fi disconnect and reports the device's Wi-Fi state. disconnectWifi sets
 * isDisconnecting and calls sendWrongSSID. That builds a 0x89 frame, writes it to bleDevice after
 * 500 ms and arms a 60-second runnable that clears the flag and shows a failure toast. read
 * subscribes to device notifications. A Wi-Fi state frame cancels that runnable, posts the state
 * over RxBus, updates SettingViewModel's shared fields and, for states 0, 2 and 3, closes the
 * screen. bleDevice must be set before disconnectWifi fires, and read must be called for any reply
 * to stop the timeout. onCleared cancels pending callbacks and removes the notify subscription.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ConvertUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.R;

import soldafen.clj.fastble.BleManager;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.RxBus;
import unnamed.BindingAction;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.BindingCommand;
import unnamed.StringUtils;
import unnamed.BleDeviceControl;

public class DeviceWifiStateViewModel extends BaseViewModel {

    private static final String TAG = "DeviceWifiStateViewMode";

    public ObservableField<String> wifiName = new ObservableField<>("");

    public ObservableField<Boolean> isDisconnecting = new ObservableField<>(false);

    public DeviceWifiStateViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand onBack = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand disconnectWifi = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            isDisconnecting.set(true);
            sendWrongSSID(bleDevice);
        }
    });

    /**
     * Looper.myLooper() ties the handler to the looper of the thread that builds this view model.
     */
    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Timeout path, run only if no Wi-Fi state frame cancels it first.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            isDisconnecting.set(false);
            ToastUtils.showShort(getApplication().getResources().getString(R.string.submint_fail));
        }
    };

    /**
     * Puts a backslash before each regex metacharacter. Backslash comes first in the list, so
     * escapes added later are not escaped again. Example: "a.b" becomes "a\.b". Empty input is
     * returned unchanged.
     */
    private static String escapeExprSpecialWord(String keyword) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(keyword)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}",
                    "|"};
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }

    private void sendWrongSSID(BleDevice bleDevice) {

        // Removing the pending timeout first means repeated taps restart the 60 s window instead
        // of stacking timeouts.
        handler.removeCallbacks(runnable);

        StringBuilder stringBuilder = new StringBuilder();

        // Light type 4 gets the escaped value quoted twice with a comma between, as in "X","X".
        // Other types get "++++". The length passed is the builder's character count.
        if (bleDevice.getLightType() == 4) {

            String regSSID = "12345678";

            regSSID = escapeExprSpecialWord(regSSID);

            stringBuilder.append("\"");
            stringBuilder.append(regSSID);

            stringBuilder.append("\"");
            stringBuilder.append(",");

            stringBuilder.append("\"");
            stringBuilder.append(regSSID);
            stringBuilder.append("\"");
        } else {

            stringBuilder.append("++++");
        }

        byte[] passwordValue =
            BleDeviceControl.getInstance().setWifiConnectValue(0x89, stringBuilder.length(), stringBuilder.toString());

        // The Thread is used only as a Runnable: the handler calls its run() on its own looper
        // after 500 ms, and no new thread starts.
        handler.postDelayed(new Thread(() -> BleDeviceControl.getInstance().write(passwordValue, bleDevice)), 500);

        // 60 * 1000 = 60000 ms before the failure toast.
        handler.postDelayed(runnable, 60 * 1000);
    }

    public BleDevice bleDevice;
    public String deviceMac;

    private BleDevice notifyDevice;

    /**
     * Cancels both the delayed write and the timeout, then unsubscribes from the characteristic
     * that read subscribed to.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        handler.removeCallbacksAndMessages(null);
        if (notifyDevice != null) {
            BleManager.getInstance().removeNotifyCallback(notifyDevice, "69400003-B5A3-F393-E0A9-E50E24DCCA99");
        }
    }

    public void read(BleDevice bleDevice) {
        // Kept so onCleared can remove this subscription later.
        notifyDevice = bleDevice;
        BleManager.getInstance()
            .notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.e(TAG, "LightonNotifySuccess:");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e(TAG, "LightonNotifyFailure:");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                        Log.e(TAG, "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));

                        // Only frames that isWifiStateCommand accepts change state. All other
                        // frames are just logged.
                        if (BleDeviceControl.getInstance().isWifiStateCommand(data)) {
                            isDisconnecting.set(false);
                            handler.removeCallbacks(runnable);
                            // The state byte data[3] is posted as an int, and the Bundle's
                            // WIFI_SATE is true only when it equals 2.
                            RxBus.getDefault().post((int)data[3]);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("WIFI_SATE", data[3] == 2);
                            RxBus.getDefault().post(bundle);
                            // Cases 0 and 3 both mark the connection as lost and close the screen.
                            // Case 1 keeps the screen open. Other values do nothing more, though
                            // the flag and timeout were already cleared above.
                            switch (data[3]) {

                                case 0: // 待机，未连接
                                    Log.e(TAG, "onCharacteristicChanged: " + "待机状态");
                                    ToastUtils.showLong(StringUtils.getString(R.string.disconnected));
                                    SettingViewModel.isConnectedString
                                        .set(StringUtils.getString(R.string.activity_setting_wifi_disconnected));
                                    SettingViewModel.isConnectedBoolean.set(false);

                                    finish();
                                    break;

                                case 1: //连接中
                                    Log.e(TAG, "onCharacteristicChanged: " + "正在连接");
                                    break;

                                case 2: // 已经连接
                                    Log.e(TAG, "onCharacteristicChanged: " + "连接成功");

                                    ToastUtils.showLong(StringUtils.getString(R.string.connect_suc));
                                    SettingViewModel.isConnectedString
                                        .set(StringUtils.getString(R.string.activity_setting_wifi_connected));
                                    SettingViewModel.isConnectedBoolean.set(true);
                                    finish();
                                    break;
                                case 3: //状态失败
                                    Log.e(TAG, "onCharacteristicChanged: " + "连接失败");
                                    ToastUtils.showLong(StringUtils.getString(R.string.disconnected));
                                    SettingViewModel.isConnectedString
                                        .set(StringUtils.getString(R.string.activity_setting_wifi_disconnected));
                                    SettingViewModel.isConnectedBoolean.set(false);

                                    finish();
                                    break;
                            }
                        }
                    }
                });
    }

}
