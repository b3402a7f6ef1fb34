/*
 * Shows nearby Wi-Fi networks in a selector. A text change in the selector starts a scan. The
 * receiver registered in initData gets the scan-results broadcast and passes the current list to
 * the selector's popup. The receiver is unregistered in onDestroy.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.WifiLoginViewModel;

import unnamed.StatusBarInsets;
import unnamed.WifiLoginBindingBase;

public class WifiLoginFragment extends PortraitBaseFragment<WifiLoginBindingBase, WifiLoginViewModel> {
    private WifiManager mWifiManager;
    private List<ScanResult> mWifiList;

    /**
     * 广播接收器
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                WifiManager wifiManager = mWifiManager;
                // If there are no results, the previous list and the popup are left as they are.
                if (wifiManager.getScanResults() != null) {
                    if (mWifiList != null) {
                        // The old list is emptied before the field points to the new results.
                        mWifiList.clear();
                    }
                    mWifiList = mWifiManager.getScanResults();
                    binding.wifiSelector.showMenuPop(mWifiList);
                }
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_wifilogin;
    }


    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();

        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.topView, 10.0f, App.getInstance().mApplication);

        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registered here and paired with the unregister call in onDestroy.
        getContext().registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);

        mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }

        // Each text change only starts a scan; the results arrive later, asynchronously, through
        // mReceiver.
        binding.wifiSelector.setTextChangedListener(() -> mWifiManager.startScan());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
        }
    }
}
