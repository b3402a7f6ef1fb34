/*
 * Shows the phone's current Wi-Fi name and starts a read from a BLE device. During initData it
 * makes the status bar translucent and offsets the footer from it. It then fills
 * viewModel.wifiName with the SSID when Wi-Fi is connected. Finally it builds a BleDevice from the
 * "current_mac" argument and passes it to viewModel.read.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DeviceWifiStateViewModel;

import soldafen.clj.fastble.BleManager;
import unnamed.DeviceWifiStateFragmentBinding;
import unnamed.StatusBarInsets;

public class DeviceWifiStateFragment extends PortraitBaseFragment<DeviceWifiStateFragmentBinding, DeviceWifiStateViewModel> {

    /**
     * Returns a fragment with no arguments, so the caller must still attach a bundle holding
     * "current_mac" before initData runs.
     */
    public static DeviceWifiStateFragment newInstance() {
        return new DeviceWifiStateFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_device_wifi_state;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        //透明状态栏
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.footerLayout, 10f, App.getInstance().mApplication);
        // wifiName is set only while Wi-Fi is connected; otherwise it keeps its earlier value.
        if (NetworkUtils.isWifiConnected()) {
            String wifiNameStr = NetworkUtils.getSSID();
            viewModel.wifiName.set(wifiNameStr);
        }
        Bundle arguments = getArguments();
        // The arguments must hold a valid MAC under "current_mac", because getRemoteDevice throws
        // IllegalArgumentException for a missing or malformed address.
        viewModel.deviceMac = arguments.getString("current_mac");
        viewModel.bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.deviceMac));
        viewModel.read(viewModel.bleDevice);
    }

}
