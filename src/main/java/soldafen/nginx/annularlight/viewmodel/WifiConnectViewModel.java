/*
 * Sends Wi-Fi credentials to a BLE device and waits for the device's status reply. read subscribes
 * to the device's notify characteristic. sendSSID shows a blocking dialog, writes the quoted,
 * escaped SSID and password 500 ms later and starts a 60-second timeout. When a Wi-Fi state frame
 * arrives, the notify handler cancels that timeout, closes the dialog, re-enables clicks and maps
 * the status byte to a toast and to SettingViewModel's shared connection fields. If no reply
 * arrives, the timeout runnable does the same cleanup and shows a failure toast. read must run
 * before sendSSID, or the reply is not received and only the timeout ends the wait.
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
import com.youth.banner.WeakHandler;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.R;

import unnamed.LoadingDialog;
import soldafen.clj.fastble.BleManager;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.RxBus;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import unnamed.SpUtils;
import unnamed.AppManagerHolder;
import unnamed.StringUtils;
import unnamed.BleCommander;

public class WifiConnectViewModel extends BaseViewModel {
    private static final String TAG = "WifiConnectViewMode";
    public ObservableField<String> wifiName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * 界面是否能够进行点击操作
     */
    public ObservableField<Boolean> canClick = new ObservableField<>(true);
    /**
     * Fired by loginOnClick; whoever observes it decides what the click does.
     */
    public SingleLiveEvent pSwitchEvent = new SingleLiveEvent();
    /**
     * Each showDialog call replaces this reference, and both reply paths dismiss whichever
     * instance it holds at that moment.
     */
    public LoadingDialog dialog;
    public BleDevice bleDevice;
    public String bleDeviceMac;
    protected WeakHandler mHandler = new WeakHandler();
    public boolean isFromGl = false;
    /**
     * Bound to the looper of the thread that builds this ViewModel; it carries the delayed write
     * and the timeout, and onCleared empties it.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Kept so onCleared can detach the notify callback from the same device that read subscribed
     * to.
     */
    private BleDevice notifyDevice;



    /**
     * 退出这个界面的
     */
    public BindingCommand onFinish = new BindingCommand(() -> {
        finish();

    });


    public BindingCommand loginOnClick = new BindingCommand(() -> {
        pSwitchEvent.call();
    });

    public WifiConnectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 转义正则表达式的特殊符号
     */
    private static String escapeExprSpecialWord(String keyWord) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(keyWord)) {
            String[] fbsArr = { "\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|" };
            for (String key : fbsArr) {
                if (keyWord.contains(key)) {
                    keyWord = keyWord.replace(key, "\\" + key);
                }
            }
        }
        return keyWord;
    }

    /**
     * Every notified frame is logged, but only frames that BleCommander recognises as Wi-Fi state
     * frames are acted on, with the status in byte 3.
     */
    public void read(BleDevice bleDevice) {
        notifyDevice = bleDevice;
        BleManager.getInstance().notify(
                bleDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {

                        Log.d("data", "LightonNotifySuccess:");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {

                        Log.d("data", "LightonNotifyFailure:");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e(TAG, "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                        BleCommander bleCommander = BleCommander.getInstance();
                        if (bleCommander.isWifiStateCommand(data)) {
                            // A reply has arrived, so the 60-second timeout is cancelled before it
                            // can add a second, conflicting failure toast.
                            handler.removeCallbacks(runnable);
                            Bundle bundle = new Bundle();
                            boolean connectWifiSIDSucess = false;
                            // The posted Bundle treats only status 2 as success; statuses 0, 1 and
                            // 3 all post false.
                            if (data[3] == 2) {
                                connectWifiSIDSucess = true;
                            } else {
                                connectWifiSIDSucess = false;
                            }

                            bundle.putBoolean("WIFI_SATE", connectWifiSIDSucess);
                            RxBus.getDefault().post(bundle);


                            // This cleanup runs for every status, including 1, so an in-progress
                            // frame also closes the dialog and ends the timeout.
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            canClick.set(true);
                            switch (data[3]) {
                                case 0:
                                    //待机状态
                                    Log.e(TAG, "onCharacteristicChanged: 待机状态");
                                    ToastUtils.showLong(StringUtils.getString(R.string.connect_fai));
                                    SettingViewModel.isConnectedString.set(StringUtils.getString(R.string.activity_setting_wifi_disconnected));
                                    SettingViewModel.isConnectedBoolean.set(false);
                                    break;
                                case 1:
                                    //正在连接
                                    Log.e(TAG, "onCharacteristicChanged: 正在连接");
                                    break;
                                case 2:
                                    //连接成功
                                    Log.e(TAG, "onCharacteristicChanged: 连接成功");
                                    ToastUtils.showLong(StringUtils.getString(R.string.connect_suc));
                                    // Stores the password with the SSID as its key, and only after
                                    // the device confirms the connection.
                                    SpUtils.getInstance().put(wifiName.get(),password.get());
                                    SettingViewModel.isConnectedString.set(StringUtils.getString(R.string.activity_setting_wifi_connected));
                                    SettingViewModel.isConnectedBoolean.set(true);
                                    finish();
                                    break;
                                case 3:
                                    Log.e(TAG, "onCharacteristicChanged: 连接失败");
                                    SettingViewModel.isConnectedString.set(StringUtils.getString(R.string.activity_setting_wifi_disconnected));
                                    SettingViewModel.isConnectedBoolean.set(false);
                                    //连接失败
                                    ToastUtils.showLong(StringUtils.getString(R.string.connect_fai));
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 发送wifi和密码的指令。
     */
    public void sendSSID(BleDevice bleDevice) {


        // Clears any timeout left from an earlier attempt, so a retry gets a full 60 seconds of
        // its own.
        handler.removeCallbacks(runnable);
        showDialog();
        BleCommander bleCommander = BleCommander.getInstance();
        StringBuilder value = new StringBuilder();
        // The payload is "ssid","password", with each part escaped. For SSID Home and password p.1
        // it is "Home","p\.1", and the length passed is 13, counted after escaping.
        value.append("\"").append(escapeExprSpecialWord(wifiName.get())).append("\"").append(",");
        value.append("\"").append(escapeExprSpecialWord(password.get())).append("\"");
        byte[] data = bleCommander.setWifiConnectValue(0x89, value.length(), value.toString());
        // The Thread serves only as a Runnable: the handler calls its run() on the handler's own
        // looper after 500 ms, so no new thread starts.
        handler.postDelayed(new Thread(() -> {
            bleCommander.write(data, bleDevice);

        }), 500);


        // The timeout is armed right after the write is queued. The status handler cancels it;
        // otherwise the runnable reports failure after one minute.
        handler.postDelayed(runnable, 60 * 1000);
    }

    @Override
    public void showDialog() {
        // The dialog is tied to whichever activity AppManagerHolder reports as current. It cannot
        // be cancelled by the user, so only the status handler or the timeout closes it.
        dialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5);
        dialog.setTitleText(getApplication().getString(R.string.wait));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 设置的wifi超过1分钟，则提示失败，也就是收不到设置状态数据回调
     */

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Same cleanup as when a reply arrives, but with a short failure toast;
            // SettingViewModel's connection fields are left unchanged.
            if (dialog != null) {
                dialog.dismiss();
            }
            canClick.set(true);
            ToastUtils.showShort(getApplication().getResources().getString(R.string.submint_fail));
        }
    };

    @Override
    protected void onCleared() {
        super.onCleared();
        // Passing null removes every pending message, including the delayed write and the timeout,
        // so neither runs after the ViewModel is cleared.
        handler.removeCallbacksAndMessages(null);
        // Removes only the callback on the characteristic that read subscribed to, and only if
        // read was called.
        if (notifyDevice != null) {
            BleManager.getInstance().removeNotifyCallback(notifyDevice, "69400003-B5A3-F393-E0A9-E50E24DCCA99");
            notifyDevice = null;
        }
    }
}
