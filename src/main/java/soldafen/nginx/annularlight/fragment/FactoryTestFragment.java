/*
 * Runs a factory Bluetooth test screen. On start it makes sure Bluetooth is on and the scan
 * permissions are granted: BLUETOOTH_SCAN and BLUETOOTH_CONNECT on Android 12 and later, and fine
 * location plus an enabled GPS provider before that. The operator then picks a device filter, an
 * RSSI threshold and a colour-temperature range, scans, and starts a test run through the view
 * model. The view model reports back through LiveData: the scan count, each device's pass or fail
 * result, which increments an on-screen counter, and a completion signal that saves the MAC
 * addresses of passed devices to shared preferences. A Bluetooth state receiver registered in
 * initParam re-runs the permission check when the adapter turns on, and onDestroyView unregisters
 * it and drops any pending delayed scan.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import soldafen.clj.fastble.BleManager;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FactoryBean;
import soldafen.nginx.annularlight.entity.FactoryDeviceBean;
import soldafen.nginx.annularlight.entity.FactoryTestDeviceBean;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.utils.SharedPreferencesUtils;
import soldafen.nginx.annularlight.viewmodel.FactoryTestViewModel;

import unnamed.BleConnectionManager;
import unnamed.BleDeviceControl;
import unnamed.CommonDialog;
import unnamed.DeviceConfigHelper;
import unnamed.DeviceFilterDialog;
import unnamed.DialogUtils;
import unnamed.FragmentFactoryTestBinding;
import androidx.lifecycle.Observer;
import unnamed.LoadingDialog3;
import unnamed.OnRangeChangedListener;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.ToastUtils;

public class FactoryTestFragment extends PortraitBaseFragment<FragmentFactoryTestBinding, FactoryTestViewModel> {

    private static final String TAG = "FactoryTestFragment";
    private static final int REQUEST_CODE_PERMISSION = 2;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Loading dialog checked through DialogUtils in showLoadingDialog; it is created once with the
     * fragment.
     */
    private final LoadingDialog3 mFastBleDialog = new LoadingDialog3();
    /**
     * Created lazily on first registration and set back to null after unregistering, so a later
     * registration builds a new instance.
     */
    private BluetoothStateReceiver mReceive;
    /**
     * Bound to the looper of the thread that builds the fragment; it delays the start of a scan by
     * one second, and onDestroyView clears its queue so no scan starts after the view is gone.
     */
    private  Handler mFcHandler = new Handler(Looper.myLooper());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_factory_test;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {
        // Scan settings and the Bluetooth receiver are set up here, before initData checks the
        // adapter, so the receiver can already see Bluetooth being switched on from the settings
        // dialog.
        BleDeviceControl.getInstance().setScanRule(300);
        registerBluetoothReceiver();
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.constraintRoot, 30, App.getInstance().mApplication);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, or with Bluetooth off, the user is sent toward Bluetooth settings and
        // the permission check is skipped; the receiver runs it once the adapter reports STATE_ON.
        if(adapter==null ||!adapter.isEnabled()){
            openBleSwitch();
            return;
        }
        checkPermissions();
    }

    private void checkPermissions() {
        // Android 12 (S) added the runtime Bluetooth scan and connect permissions; earlier
        // versions need fine location for BLE scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermission();
        } else {
            checkLocationPermission();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Loads the persisted passed-MAC list before the observers are registered, so duplicate
        // checks and the save on completion extend that list instead of starting empty.
        getAlreadyTestDeviceList();
        initViewUi();
        // The emitted Boolean is ignored; each emission just reprints the current size of
        // scanDeviceList.
        viewModel.mUploadNumLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                binding.tvStatusA.setText("已扫描到设备数量为："+viewModel.scanDeviceList.size()+" 台");//只刷新扫描结果
            }
        });
        viewModel.sendTypeLive.observe(this, new Observer<FactoryBean>() {
            @Override
            public void onChanged(FactoryBean factoryBean) {
                // Splits each device result into the success or failure LiveData, whose observers
                // below update the counters.
                if (factoryBean.isSuccess()) {
                    viewModel.successNumLive.setValue(factoryBean.getFactoryDeviceBean());//展示结果
                } else {
                    viewModel.falieNumLive.setValue(factoryBean.getFactoryDeviceBean());
                }
            }
        });

        viewModel.deiceReadLive.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                // Observer callbacks run on the main thread, so each device posted to
                // deiceReadLive is read from there.
                viewModel.read(bleDevice);
            }
        });
        //成功数量
        viewModel.successNumLive.observe(this, new Observer<FactoryTestDeviceBean>() {
            @Override
            public void onChanged(FactoryTestDeviceBean factoryTestDeviceBean) {
                // The success count lives only in the label text, so it must hold a plain integer,
                // as the reset button ensures by writing "0"; for example "4" becomes "5".
                String num = binding.tvLabelP.getText().toString();
                int integerNum = Integer.parseInt(num);
                binding.tvLabelP.setText(integerNum + 1 + "");
                // The counter grows for every success, but List.contains keeps each MAC once, so a
                // device passing in several cycles is stored a single time.
                if (!viewModel.successDeviceMacList.contains(factoryTestDeviceBean.getDeviceSacnMac())) {
                    viewModel.successDeviceMacList.add(factoryTestDeviceBean.getDeviceSacnMac());
                }
            }
        });
        //失败数
        viewModel.falieNumLive.observe(this, new Observer<FactoryTestDeviceBean>() {
            @Override
            public void onChanged(FactoryTestDeviceBean factoryTestDeviceBean) {
                // Failures only bump their counter; no MAC is recorded for them.
                String num = binding.tvLabelO.getText().toString();
                int integerNum = Integer.parseInt(num);
                binding.tvLabelO.setText(integerNum + 1 + "");
            }
        });
        /*
        主要方法
         */
        viewModel.finishThisType.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isComplete) {
                // A true value means the run finished and the passed-MAC list is written to
                // preferences; false is ignored.
                if(isComplete){
                    setTestDeviceList();
                }
            }
        });
    }

    /**
     * view逻辑
     */
    private void initViewUi() {
        // Initial state: the scan overlay is hidden and test type 1 (label L) is selected.
        binding.layoutRelative.setVisibility(View.GONE);
        binding.tvLabelK.setSelected(false);
        binding.tvLabelL.setSelected(true);
        viewModel.testType = 1;

        // The seek bar holds the RSSI magnitude and the label shows it as negative; a progress of
        // 70 reads "-70dBm".
        binding.seekBar.setProgress(viewModel.rssiNum);
        binding.tvValueB.setText("信号量：-" + viewModel.rssiNum + "dBm");

        binding.tvLabelN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceFilterDialog filterDialog = new DeviceFilterDialog(getActivity(), "设备筛选");
                filterDialog.setOnItemClickListener(new DeviceFilterDialog.OnItemClickListener() {
                    @Override
                    public void onConfirm(FactoryDeviceBean choiceList) {
                        // The chosen filter is kept on the view model, and the colour-temperature
                        // range comes from the first selected device type, so the selection is
                        // expected to hold at least one type.
                        viewModel.choiceList = choiceList;
                        binding.tvLabelN.setText(viewModel.choiceList.getDeviceSelectName());
                        Range<Integer> deviceCCTRange = DeviceConfigHelper.getDeviceCCTRange(choiceList.getDeviceSelectType().get(0));
                        // The range bar and viewModel.range both work in hundreds of kelvin, and
                        // integer division truncates: a range of 2700–6500 K becomes 27–65, and
                        // 3250 would become 32.
                        binding.rangeSeekBar.setProgress(deviceCCTRange.getLower() / 100,deviceCCTRange.getUpper() / 100);
                        viewModel.range = new Range<>(deviceCCTRange.getLower() / 100,deviceCCTRange.getUpper() / 100);
                        // The label shows the unscaled kelvin bounds from the config, not the
                        // truncated bar values.
                        binding.tvStatusB.setText("色温：" + deviceCCTRange.getLower() + " - " + deviceCCTRange.getUpper() + "K");
                        LogUtils.e("restaurants------>" + choiceList.toString());
                    }
                });
                filterDialog.show();
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for programmatic changes such as the setProgress call in initViewUi,
                // which keeps viewModel.rssiNum and the label in step either way.
                LogUtils.e("restaurants------>" + progress);
                viewModel.rssiNum = progress;
                binding.tvValueB.setText("信号量：-" + progress + "dBm");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes the final thumb position once more when the drag ends.
                viewModel.rssiNum = seekBar.getProgress();
                binding.tvValueB.setText("信号量：-" + seekBar.getProgress() + "dBm");
            }
        });

        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Bar values are truncated to whole hundreds and multiplied back for the label: a
                // left value of 32.7 gives 32 and shows "3200".
                int  i = (int)leftValue;
                int  i2 = (int)rightValue;
                binding.tvStatusB.setText("色温：" + i * 100 + " - " + i2 * 100 + "K");
                viewModel.range = new Range<>(i,i2);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        binding.tvSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new scan clears both scan collections so the count restarts at zero, and
                // disconnects every device before scanning.
                viewModel.scanDevice.clear();
                viewModel.scanDeviceList.clear();
                binding.layoutRelative.setVisibility(View.VISIBLE);
                binding.loadingView.setText("正在扫描...");
                binding.tvStatusA.setText("已扫描到设备数量为：0" + " 台");
                BleManager.getInstance().disconnectAllDevice();
                // The one-second delay is posted on mFcHandler so onDestroyView can cancel it if
                // the view goes away first.
                mFcHandler.postDelayed(() ->viewModel.startScan(),1000);
            }
        });
        binding.ivSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping cancels the scan, hides the overlay, shows the final count and relabels
                // the scan button as continue scan. Pressing it again still clears the earlier
                // results.
                BleManager.getInstance().cancelScan();
                binding.layoutRelative.setVisibility(View.GONE);
                binding.tvValueA.setText("扫描数量：" + viewModel.scanDeviceList.size());
                binding.tvSubtitle.setText("继续扫描");
            }
        });

        binding.tvLabelK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels K and L act as an exclusive toggle: K sets testType 2 and L sets testType
                // 1.
                viewModel.testType = 2;
                binding.tvLabelK.setSelected(true);
                binding.tvLabelL.setSelected(false);
            }
        });

        binding.tvLabelL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.testType = 1;
                binding.tvLabelK.setSelected(false);
                binding.tvLabelL.setSelected(true);
            }
        });

        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //读取配置
                try {
                    // The second field sets the cycle count and the first sets the switch time;
                    // the reset button sets both back to "1".
                    viewModel.cycleNum = Integer.parseInt(binding.etSecond.getText().toString().trim());
                    viewModel.swicthTimeNum = Integer.parseInt(binding.etFirst.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入有效数字");
                    return;
                }
                // Both fields are parsed before this check, so empty or non-numeric text stops
                // the start with a toast even when nothing was scanned.
                if(null == viewModel.scanDeviceList ||viewModel.scanDeviceList.isEmpty()){
                    ToastUtils.showShort("需要测试设备数量为0");
                    return;
                }
                // The test starts only when both numbers parsed and at least one device was
                // scanned.
                viewModel.beginToTest();
            }
        });

        binding.tvLabelM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset disconnects every device, deletes the persisted passed-MAC list and the
                // in-memory lists, and restores the default field values, counters and button
                // labels. Devices that passed earlier are therefore forgotten across restarts too.
                BleManager.getInstance().disconnectAllDevice();
                clearTestDevice();
                viewModel.scanDeviceList.clear();
                viewModel.scanDevice.clear();
                viewModel.successDeviceMacList.clear();
                binding.etSecond.setText("1");
                binding.etFirst.setText("1");
                binding.tvLabelP.setText("0");
                binding.tvLabelO.setText("0");
                binding.tvValueA.setText("扫描数量：0");
                binding.tvSubtitle.setText("一键扫描");
                binding.tvLabelN.setText("选择设备");
            }
        });
    }

    /**
     * Removes the passed-MAC list from the factory preferences store under the same file key used
     * for loading and saving.
     */
    private void clearTestDevice() {
        List<String> list = new ArrayList<>();
        LogUtils.e("FactoryTestFragment viewModel.successDeviceMacList------->clearTestDevice");
        SharedPreferencesUtils.clearFactory("factory_old_device_list");
    }

    private void getAlreadyTestDeviceList() {
        // The file key "factory_old_device_list" and entry key "device_list" must match those in
        // setTestDeviceList, or saved results would not be found.
        viewModel.successDeviceMacList = SharedPreferencesUtils.getFactoryOldList("factory_old_device_list", "device_list");
        LogUtils.e("FactoryTestFragment viewModel.successDeviceMacList------->getAlreadyTestDeviceList" + viewModel.successDeviceMacList);
    }

    private void setTestDeviceList() {
        LogUtils.e("FactoryTestFragment viewModel.successDeviceMacList------->setTestDeviceList" + viewModel.successDeviceMacList);
        // Saves the whole in-memory list under the shared keys, so duplicates are already filtered
        // out by the success observer.
        SharedPreferencesUtils.setFactoryOldList("factory_old_device_list", "device_list", viewModel.successDeviceMacList);
    }

    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing state extra falls back to 0, which matches no state, so only an
                    // explicit STATE_ON triggers the check.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        // Only switching on matters here; turning off or intermediate states are
                        // ignored.
                        case BluetoothAdapter.STATE_ON:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                checkBluetoothPermission();
                            } else {
                                checkLocationPermission();
                            }
                    }
                    break;
            }
        }
    }

    private void registerBluetoothReceiver() {
        // The existing receiver is reused if there is one; a second call on the same instance
        // would register it twice.
        if (mReceive == null) {
            mReceive = new BluetoothStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the host activity, so onDestroyView must unregister it on that activity.
        getActivity().registerReceiver(mReceive, filter, Context.RECEIVER_EXPORTED);
    }

    private void showLoadingDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mFastBleDialog)) {
            mFastBleDialog.isShowing();
        }
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            // Fine location is checked alone: if granted, onPermissionGranted goes on to check
            // GPS; if denied, a dialog offers to request it.
            int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), permission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                permissionDeniedList.add(permission);
            }
        }
        if (!permissionDeniedList.isEmpty()) {
            // 权限被拒绝
            openLocationPermission(permissionDeniedList);
        }
    }

    /**
     * 检查蓝牙权限
     */
    @TargetApi(31)
    private void checkBluetoothPermission() {
        String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), permission);
            // Both Bluetooth permissions are checked, and any missing ones are requested together
            // from one dialog.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(permission);
            }
        }
        if (!permissionDeniedList.isEmpty()) {
            openBluetoothPermission(permissionDeniedList);
        } else {
            // With both granted, BLUETOOTH_SCAN is passed on, which needs no further step.
            onPermissionGranted(permissions[0]);
        }
    }

    private void onPermissionGranted(String permission) {
        // Fine location is the one case with follow-up work: if the GPS provider is off, the
        // location-service dialog opens. The Bluetooth cases do nothing more.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (!checkGPSIsOpen()) {
                    openLocationService();
                }
                break;
            case Manifest.permission.BLUETOOTH_SCAN:
                break;
            case Manifest.permission.BLUETOOTH_CONNECT:
                break;
        }
    }


    /**
     * 检查GPS是否打开
     *
     * @return true：打开False：关闭
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE));
        // A missing location service counts as GPS off, so the caller asks the user to turn
        // location on.
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * 定位权限
     */
    private void openLocationPermission(List<String> permissionDeniedList) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.no_location_permission);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        commonDialog.setMessageText(R.string.no_location_permission_message);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), new CommonDialog.ClickCallBack() {
            @Override
            public void callback() {
                    // Opens the system permission prompt; its answer comes back to
                    // onRequestPermissionsResult with REQUEST_CODE_PERMISSION.
                    requestPermissions(permissionDeniedList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
            }
        });
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void openBleSwitch() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.open_ble_switch);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        commonDialog.setMessageText(R.string.open_ble_switch_describe);
        commonDialog.setMessageTextColor(getResources().getColor(R.color.xuxian, null));
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), new CommonDialog.ClickCallBack() {
            @Override
            public void callback() {
                // Opens the Bluetooth settings page; turning Bluetooth on there is picked up by
                // BluetoothStateReceiver, not by a result callback.
                Intent enableBtIntent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(enableBtIntent);
            }
        });
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 定位服务
     */
    private void openLocationService() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.no_location_service);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        commonDialog.setMessageText(R.string.no_location_service_message);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), new CommonDialog.ClickCallBack() {
            @Override
            public void callback() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Started with REQUEST_CODE_OPEN_GPS to tell it apart from the permission request
                // code.
                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
            }
        });
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void openBluetoothPermission(List<String> permissionDeniedList) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.no_bluetooth_permission);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        commonDialog.setMessageText(R.string.no_bluetooth_permission_message);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), new CommonDialog.ClickCallBack() {
            @Override
            public void callback() {
                // Uses the same request code as the location prompt, so onRequestPermissionsResult
                // handles both the same way.
                requestPermissions(permissionDeniedList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
            }
        });
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0) {
                // Each granted permission is handled on its own, and denied ones are skipped; a
                // granted fine location leads on to the GPS check, while the Bluetooth permissions
                // need nothing more.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null after unregistering so a repeated call does not unregister the same receiver
        // twice.
        if (mReceive != null) {
            getActivity().unregisterReceiver(mReceive);
            mReceive = null;
        }
        // Drops any scan still waiting on the one-second delay so it cannot start after the view
        // is destroyed.
        mFcHandler.removeCallbacksAndMessages(null);
        // The scan is cancelled only while one is running and Bluetooth is on; before Android 12
        // GPS must be on as well.
        if (BleManager.getInstance().isBlueEnable() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || checkGPSIsOpen()) && BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }
}
