/*
 * Collects a Wi-Fi name and password to send to a BLE device. When opened with FROM_GL, it builds
 * the device from the MAC address in current_mac and reads from it; a password-switch event then
 * sends the SSID to that device. Each onResume checks GPS first and then Wi-Fi, showing dialogs
 * that lead to the system settings. Once Wi-Fi is connected, it fills in the SSID and the password
 * saved for it. A broadcast receiver clears the password when network IDs change, and a Messenger
 * message finishes the screen.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel;

import unnamed.BindingAction;
import soldafen.clj.fastble.BleManager;
import unnamed.CommonDialog;
import unnamed.FragmentWifichooseBinding;
import unnamed.Messenger;
import unnamed.SpUtils;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.ToastUtils;

public class WifiConnectFragment extends PortraitBaseFragment<FragmentWifichooseBinding, WifiConnectViewModel> {
    /**
     * Request code passed when the location settings screen is opened.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 101;
    private boolean isGone;
    private WifiManager mWifiManager;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wifichoose;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.relativeLayout, 10.0f, App.getInstance().mApplication);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // FROM_GL defaults to false. In that case no device is created or read here, and
            // pSwitchEvent never calls sendSSID.
            viewModel.isFromGl = bundle.getBoolean("FROM_GL", false);
            viewModel.bleDeviceMac = bundle.getString("current_mac");
            if (viewModel.isFromGl) {
                binding.textView.setText(R.string.gl_connect);
                // When FROM_GL is true, current_mac must hold a valid Bluetooth address, because
                // getRemoteDevice rejects anything else with IllegalArgumentException.
                viewModel.bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.bleDeviceMac));
                viewModel.read(viewModel.bleDevice);
            }
        }
        binding.wifiEditText.setHideButton();
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        getContext().registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);

        mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }

        // Any text change in the Wi-Fi field opens the system Wi-Fi settings through
        // userOtherWifi.
        binding.wifiEditText.setTextChangedListener(()->{
            userOtherWifi();
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.pSwitchEvent.observe(this, (Object o) -> {
            // An empty password stops here with a toast, and canClick is left unchanged.
            if (TextUtils.isEmpty(viewModel.password.get())) {
                ToastUtils.showShort(getString(R.string.input_wifi_password));
                return;
            }
            if (viewModel.isFromGl) {
                // 发给设备
                viewModel.sendSSID(viewModel.bleDevice);
                // Clickability is turned off only after a send actually went to the device.
                viewModel.canClick.set(false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A message on this token, sent from elsewhere, closes the screen; the registration is
        // removed in onDestroy.
        Messenger.getDefault().register(this, "messenger_finish_tuya_wifi_connect_fragment", new BindingAction() {
            @Override
            public void call() {
                viewModel.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        Messenger.getDefault().unregister(this);
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            getContext().unregisterReceiver(mBroadcastReceiver);
        }
    }

    private void getWiFiInfo() {
        String wifiName = NetworkUtils.getSSID();
        // An empty SSID leaves both the name and the password unchanged.
        if (!TextUtils.isEmpty(wifiName)) {
            viewModel.wifiName.set(wifiName);
            // The saved password is looked up with the SSID as its key. An unknown network yields
            // "", which clears any password typed for another network.
            String pwd = SpUtils.getInstance().getString(wifiName, "");
            viewModel.password.set(pwd);
        }
    }

    // 有连接信息时按频率判断，否则按名称后缀判断
    public static boolean is5GHz(String ssid, Context context) {
        // The SSID suffix is used only when there is no connection info or no known frequency.
        WifiInfo wifiInfo = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // For example, a frequency of 5180 gives true and 2437 gives false. A frequency of 0 falls
        // through to the suffix test, where "home-5g" becomes "HOME-5G" and matches; ssid must be
        // non-null when that test is reached.
        if (wifiInfo != null && wifiInfo.getFrequency() > 0) {
            int frequency = wifiInfo.getFrequency();
            return frequency > 4900 && frequency < 5900;
        }
        return ssid.toUpperCase().endsWith("5G");
    }

    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off, which shows the GPS dialog.
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the location or Wi-Fi settings checks
        // again: GPS first, then the Wi-Fi connection.
        if (checkGPSIsOpen()) {
            checkWifiNetworkStatus();
        } else {
            CommonDialog dialog = new CommonDialog();
            dialog.setTitle(R.string.notifyTitle);
            dialog.setTitleTextColor(getResources().getColor(R.color.white, null));
            dialog.setMessageText(R.string.gps_notify_msg_wifi);
            // Cancel behaves like the back button and leaves the screen.
            dialog.setOnNegativeButtonListener(R.string.cancel, getResources().getColor(R.color.white, null), () -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
            dialog.setOnPositiveButtonListener(R.string.setting, getResources().getColor(R.color.white, null), () -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
            });
            dialog.setBackgroundDrawable(new ColorDrawable(0x10303030));
            dialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
        }
    }

    private void checkWifiNetworkStatus() {
        // Only a connected Wi-Fi fills in the name and password; otherwise a dialog offers the
        // Wi-Fi settings.
        if (NetworkUtils.isWifiConnected()) {
            getWiFiInfo();
        } else {
            CommonDialog dialog = new CommonDialog();
            dialog.setTitle(R.string.check_wifi_title);
            dialog.setTitleTextColor(getResources().getColor(R.color.white, null));
            dialog.setMessageText(R.string.check_wifi_message);
            dialog.setOnNegativeButtonListener(R.string.cancel, getResources().getColor(R.color.white, null), () -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
            dialog.setOnPositiveButtonListener(R.string.setting, getResources().getColor(R.color.white, null), () -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
            dialog.setBackgroundDrawable(new ColorDrawable(0x10303030));
            dialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
        }
    }

    /**
     * Any change to the configured network IDs empties the password, so a value filled in earlier
     * is not reused afterwards.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.NETWORK_IDS_CHANGED_ACTION)) {
                viewModel.password.set("");
            }
        }
    };

    /**
     * 打开系统WiFi设置页面
     */
    private void userOtherWifi() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // The settings screen opens only if some activity resolves the intent; otherwise nothing
        // happens.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        } else {
            Intent localSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
            if (localSettings.resolveActivity(getActivity().getPackageManager()) !=null){
                getActivity().startActivity(localSettings);
            }
        }
    }

}
