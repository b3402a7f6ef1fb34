/*
 * Lets the user pick a DMX group (buttons A to G, values 0x00 to 0x06) and a start channel from 1
 * to 512 on three digit pickers, and writes both to a Bluetooth light. initData takes the device
 * MAC from the "mac" extra, builds the BleDevice, fills the pickers, asks the view model to read
 * stored data and then posts GET_DMX_GROUP_INFO so the light is queried 200 ms later. An accepted
 * picker change sets selectCh, whose observer posts SET_DMX_GROUP_INFO; a group tap posts it
 * directly from onClick. Every Bluetooth command is sent from mUiHandler on the main looper. A
 * true mNotifyEvent starts a firmware query whose result shows or hides a badge on the settings
 * button.
 */
package soldafen.nginx.annularlight.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXFragment;
import soldafen.nginx.annularlight.viewmodel.DmxGroupViewModel;

import unnamed.ActivityDmxGroupBinding;
import unnamed.BleCommander;
import soldafen.clj.fastble.BleManager;
import unnamed.DeviceConfigHelper;
import unnamed.SoldafenDevice;
import unnamed.DataSyncUtils2;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.StringUtils;

public class DmxGroupActivity extends BaseActivity<ActivityDmxGroupBinding, DmxGroupViewModel> implements View.OnClickListener {

    private static final String TAG = "DmxGroupActivity";

    /**
     * Message codes for mUiHandler: GET asks the light for its DMX mode, SET writes the selected
     * group and channel.
     */
    private static final int GET_DMX_GROUP_INFO = 10000;
    private static final int SET_DMX_GROUP_INFO = 10001;

    /**
     * Picker digit lists filled in initData: mQian holds 0 to 5 for the hundreds picker, mBai and
     * mShi hold 0 to 9 for tens and ones; the 512 upper limit is enforced by the picker listeners.
     */
    private final List<Integer> mQian = new ArrayList<>();
    private final List<Integer> mBai = new ArrayList<>();
    private final List<Integer> mShi = new ArrayList<>();

    /**
     * Set only from the "mac" extra; with no extras it stays null, getDeviceInfo is skipped and
     * bleDevice stays null, so handler commands receive a null device.
     */
    private String deviceMac = null;
    private BleDevice bleDevice = null;

    /**
     * Gates the delayed device-info write in getFirmwareUpdateInfo; it starts true and this class
     * only reads it.
     */
    private boolean canSendGetInfo = true;

    private Bundle bundle;

    /**
     * Created lazily by initSettingBadge and reused for every later attach or detach, so one badge
     * instance belongs to the settings button.
     */
    private BadgeDrawable mBadgeDrawable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dmx_group;
    }

    @Override
    public int initVariableId() {
        // Variable id that BaseActivity uses to bind the view model into the layout.
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets statusBarInsets = StatusBarInsets.INSTANCE;
        statusBarInsets.setStatusBarTranslucent(this);
        statusBarInsets.setStatusBarMarginAndHeight(binding.statusBarView, 10, App.getInstance().mApplication);

        bundle = getIntent().getExtras();
        if (null != bundle) {
            // Reads the MAC before getDeviceInfo runs, because that method looks the device up by
            // deviceMac.
            deviceMac = getIntent().getExtras().getString("mac");
            getDeviceInfo();
        }

        // Clearing first keeps the lists at their fixed sizes if initData runs again instead of
        // appending duplicates.
        mQian.clear();
        mBai.clear();
        mShi.clear();
        // Inclusive bound gives six entries, 0 to 5, since no channel above 599 is reachable and
        // 513 to 599 are rejected later.
        for (int i = 0; i <= 5; i++) {
            mQian.add(i);
        }

        for (int i = 0; i < 10; i++) {
            mBai.add(i);
            mShi.add(i);
        }

        binding.hundredsPicker.setData(mQian);
        binding.tensPicker.setData(mBai);
        binding.onesPicker.setData(mShi);

        // May receive null when the activity started without extras.
        viewModel.readDate(deviceMac);

        // initView resets all pickers to position 0 before the stored channel arrives through
        // selectChDate.
        initView();

        // The 200 ms delay lets setup finish before the first query; the message uses the
        // bleDevice resolved above.
        mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO, 200L);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A group change only redraws the buttons; the write for a tap is posted by onClick
        // itself.
        viewModel.selectGroup.observe(this, data -> UpdateViewUI());
        // Every new channel value both redraws and posts a write, so each accepted picker change
        // reaches the light once.
        viewModel.selectCh.observe(this, data -> {
            UpdateViewUI();
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        });

        // Splits the current selectCh, not the emitted value, into digits; for example 347 gives
        // hundreds 3, tens 4 and ones 7.
        viewModel.selectChDate.observe(this, data -> {
            binding.hundredsPicker.setSelectedItemPosition(viewModel.selectCh.getValue() / 100);
            binding.tensPicker.setSelectedItemPosition(viewModel.selectCh.getValue() % 100 / 10);
            binding.onesPicker.setSelectedItemPosition(viewModel.selectCh.getValue() % 100 % 10);
        });

        // Any status value, true or false, closes the screen through the view model.
        viewModel.dmxStatus.observe(this, status -> viewModel.onBackPressed());
        // Only true triggers the firmware query, delayed 500 ms; false is ignored.
        viewModel.mNotifyEvent.observe(this, status -> {
            if (status) {
                mUiHandler.postDelayed(this::getFirmwareUpdateInfo, 500L);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            viewModel.onBackPressed();
        } else if (id == R.id.control_setting) {
            // The screen closes before the settings screen opens, which receives the MAC,
            // is_dmx_come set to 1 and the nickname, or null when the MAC matches no stored
            // device.
            finish();
            SoldafenDevice deviceEntity = DataSyncUtils2.getDeviceByMac(deviceMac);
            Bundle bundle = new Bundle();
            bundle.putString("current_mac", deviceMac);
            bundle.putString("current_mac", deviceMac);
            bundle.putInt("is_dmx_come", 1);
            bundle.putString("device_name", deviceEntity != null ? deviceEntity.getDeviceNickName() : null);
            startActivity(SettingActivity.class, bundle);
        } else if (id == R.id.tv_group_a) {
            // Groups A to G map to 0x00 to 0x06; setValue redraws the buttons through the
            // observer, and the message then sends the group with the current channel.
            viewModel.selectGroup.setValue(0x00);
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        } else if (id == R.id.tv_group_b) {
            viewModel.selectGroup.setValue(0x01);
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        } else if (id == R.id.tv_group_c) {
            viewModel.selectGroup.setValue(0x02);
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        } else if (id == R.id.tv_group_d) {
            viewModel.selectGroup.setValue(0x03);
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        } else if (id == R.id.tv_group_e) {
            viewModel.selectGroup.setValue(0x04);
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        } else if (id == R.id.tv_group_f) {
            viewModel.selectGroup.setValue(0x05);
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        } else if (id == R.id.tv_group_g) {
            viewModel.selectGroup.setValue(0x06);
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        }
    }

    /**
     * Marks exactly one of the seven group views as selected for values 0 to 6 and leaves every
     * state unchanged for any other value; selectGroup must hold a value, since comparing a null
     * Integer with an int unboxes it and throws.
     */
    private void UpdateViewUI() {
        if (viewModel.selectGroup.getValue() == 0x00) {
            binding.groupA.setSelected(true);
            binding.groupB.setSelected(false);
            binding.groupC.setSelected(false);
            binding.groupD.setSelected(false);
            binding.groupE.setSelected(false);
            binding.groupF.setSelected(false);
            binding.groupG.setSelected(false);
        } else if (viewModel.selectGroup.getValue() == 0x01) {
            binding.groupA.setSelected(false);
            binding.groupB.setSelected(true);
            binding.groupC.setSelected(false);
            binding.groupD.setSelected(false);
            binding.groupE.setSelected(false);
            binding.groupF.setSelected(false);
            binding.groupG.setSelected(false);
        } else if (viewModel.selectGroup.getValue() == 0x02) {
            binding.groupA.setSelected(false);
            binding.groupB.setSelected(false);
            binding.groupC.setSelected(true);
            binding.groupD.setSelected(false);
            binding.groupE.setSelected(false);
            binding.groupF.setSelected(false);
            binding.groupG.setSelected(false);
        } else if (viewModel.selectGroup.getValue() == 0x03) {
            binding.groupA.setSelected(false);
            binding.groupB.setSelected(false);
            binding.groupC.setSelected(false);
            binding.groupD.setSelected(true);
            binding.groupE.setSelected(false);
            binding.groupF.setSelected(false);
            binding.groupG.setSelected(false);
        } else if (viewModel.selectGroup.getValue() == 0x04) {
            binding.groupA.setSelected(false);
            binding.groupB.setSelected(false);
            binding.groupC.setSelected(false);
            binding.groupD.setSelected(false);
            binding.groupE.setSelected(true);
            binding.groupF.setSelected(false);
            binding.groupG.setSelected(false);
        } else if (viewModel.selectGroup.getValue() == 0x05) {
            binding.groupA.setSelected(false);
            binding.groupB.setSelected(false);
            binding.groupC.setSelected(false);
            binding.groupD.setSelected(false);
            binding.groupE.setSelected(false);
            binding.groupF.setSelected(true);
            binding.groupG.setSelected(false);
        } else if (viewModel.selectGroup.getValue() == 0x06) {
            binding.groupA.setSelected(false);
            binding.groupB.setSelected(false);
            binding.groupC.setSelected(false);
            binding.groupD.setSelected(false);
            binding.groupE.setSelected(false);
            binding.groupF.setSelected(false);
            binding.groupG.setSelected(true);
        }
    }

    /**
     * With a stored device outside the demo scene, the BleDevice wraps the system adapter's remote
     * device for the MAC; in the demo scene it is built from the stored nickname and MAC. The
     * title shows the modified name, falling back to the nickname when that is empty. With no
     * stored device, bleDevice and the title stay as they were.
     */
    private void getDeviceInfo() {
        SoldafenDevice deviceEntity = DataSyncUtils2.getDeviceByMac(deviceMac);

        if (deviceEntity != null && !App.getInstance().currentScene.isDemoScene()) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceMac);
            bleDevice = new BleDevice(device);
        } else if (deviceEntity != null) {
            bleDevice = new BleDevice(deviceEntity.getDeviceNickName(), deviceEntity.getDeviceMac());
        }

        if (deviceEntity != null) {
            String devName = deviceEntity.getModifiedName();
            Log.e(TAG, "getDeviceInfo: devName-->" + devName);
            String name = StringUtils.isEmpty(devName) ? deviceEntity.getDeviceNickName() : devName;
            binding.deviceNameText.setText(name);
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void getFirmwareUpdateInfo() {
        Log.e(TAG, "getFirmwareUpdateInfo-------->" + canSendGetInfo);
        if (viewModel != null) {
            SoldafenDevice deviceEntity = DataSyncUtils2.getDeviceByMac(deviceMac);
            BleDevice devDate = null;
            if (deviceEntity != null) {
                if (DeviceConfigHelper.getConnectionType(deviceEntity.getDeviceType()) == 1) {
                    List<BleDevice> mDeviceManagers = App.getInstance().user.mInfinityDeviceList;
                    for (BleDevice entity : mDeviceManagers) {
                        if (entity.getMac().equalsIgnoreCase(deviceEntity.getDeviceMac())) {
                            devDate = entity;
                            break;
                        }
                    }
                } else {
                    List<BleDevice> mDeviceManagers = BleManager.getInstance().getAllConnectedDevice();
                    for (BleDevice entity : mDeviceManagers) {
                        if (entity.getMac().equalsIgnoreCase(deviceEntity.getDeviceMac())) {
                            devDate = entity;
                            break;
                        }
                    }
                }
            }

            if (devDate != null) {
                if (devDate.getLightType() != 14) {
                    viewModel.getFirmwareInfo(devDate);
                } else {
                    if (App.getInstance().isHasNewFunctionDevice()) {
                        viewModel.getFirmwareInfo(devDate);
                    } else {
                        return;
                    }
                }
                byte[] mGetDeviceInfoByte;
                BleDevice bleDevice;
                if (DeviceConfigHelper.getConnectionType(devDate.getLightType()) == 1) {
                    // 通过主设备发送查询
                    mGetDeviceInfoByte = BleCommander.getInstance().getDeviceInfoByMac(deviceMac);
                    bleDevice = App.getInstance().user.getMasterDevice();
                } else {
                    mGetDeviceInfoByte = BleCommander.getInstance().getDeviceInfo();
                    bleDevice = devDate;
                }

                if (canSendGetInfo) {
                    // The write is deferred 200 ms and captures the query bytes and target chosen
                    // above.
                    mUiHandler.postDelayed(() -> BleCommander.getInstance().write(mGetDeviceInfoByte, bleDevice), 200L);
                }

                // Each event that reaches this point replaces the observer on
                // mCanUpdateEvent.
                viewModel.mCanUpdateEvent.removeObservers(this);
                // Each result first makes sure the badge exists, then attaches it when an update
                // is possible and detaches it otherwise.
                viewModel.mCanUpdateEvent.observe(this, aBoolean -> {
                    //判断是否能升级
                    initSettingBadge();
                    if (aBoolean) {
                        BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.settingButton);
                    } else {
                        BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.settingButton);
                    }
                });
            }
        }
    }

    /**
     * Builds the badge only on first use: visible, top-end gravity, 4 dp offsets on both axes and
     * the badge colour from resources.
     */
    private void initSettingBadge() {
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(this);
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(R.color.fusion_badge_color, null));
        }
    }

    private void initView() {
        binding.settingButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.groupA.setOnClickListener(this);
        binding.groupB.setOnClickListener(this);
        binding.groupC.setOnClickListener(this);
        binding.groupD.setOnClickListener(this);
        binding.groupE.setOnClickListener(this);
        binding.groupF.setOnClickListener(this);
        binding.groupG.setOnClickListener(this);
        // Start all pickers at 0 so the listeners' stored digits and the displayed digits begin in
        // step.
        binding.hundredsPicker.setSelectedItemPosition(0);
        binding.tensPicker.setSelectedItemPosition(0);
        binding.onesPicker.setSelectedItemPosition(0);

        // Each listener combines its new digit with the other two stored digits; a total of 0 or
        // above 512 resets the picker to its stored digit, shows a toast and changes nothing. An
        // accepted digit is stored, then selectCh is rebuilt, which posts a write. Example: tens 1
        // and ones 3 with hundreds 5 gives 513, so the hundreds picker returns to its stored
        // digit.
        binding.hundredsPicker.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "data------->qian" + data);
            int num = (Integer) data * 100;
            if (num + viewModel.selectChShi.getValue() * 10 + viewModel.selectChGe.getValue() <= 0 || num + viewModel.selectChShi.getValue() * 10 + viewModel.selectChGe.getValue() > 512) {
                binding.hundredsPicker.setSelectedItemPosition(viewModel.selectChBai.getValue());
                ToastUtils.showShort(R.string.dmx_setting_is_group_date);
                return;
            }
            viewModel.selectChBai.setValue((Integer) data);
            viewModel.selectCh.setValue(viewModel.selectChBai.getValue() * 100 + viewModel.selectChShi.getValue() * 10 + viewModel.selectChGe.getValue());
        });

        // Example: hundreds 0 and ones 0 with tens 0 gives 0, which is rejected because channel 0
        // is outside the range.
        binding.tensPicker.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "data------->bai" + data);
            int num = (Integer) data * 10;
            if (viewModel.selectChBai.getValue() * 100 + num + viewModel.selectChGe.getValue() <= 0 || viewModel.selectChBai.getValue() * 100 + num + viewModel.selectChGe.getValue() > 512) {
                binding.tensPicker.setSelectedItemPosition(viewModel.selectChShi.getValue());
                ToastUtils.showShort(R.string.dmx_setting_is_group_date);
                return;
            }
            viewModel.selectChShi.setValue((Integer) data);
            viewModel.selectCh.setValue(viewModel.selectChBai.getValue() * 100 + viewModel.selectChShi.getValue() * 10 + viewModel.selectChGe.getValue());

        });

        // Example: hundreds 5 and tens 1 with ones 3 gives 513 and is rejected; ones 2 gives 512
        // and is accepted.
        binding.onesPicker.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "data------->ge" + data);
            int num = (Integer) data;
            if (viewModel.selectChBai.getValue() * 100 + viewModel.selectChShi.getValue() * 10 + num <= 0 || viewModel.selectChBai.getValue() * 100 + viewModel.selectChShi.getValue() * 10 + num > 512) {
                binding.onesPicker.setSelectedItemPosition(viewModel.selectChGe.getValue());
                ToastUtils.showShort(R.string.dmx_setting_is_group_date);
                return;
            }

            viewModel.selectChGe.setValue((Integer) data);
            viewModel.selectCh.setValue(viewModel.selectChBai.getValue() * 100 + viewModel.selectChShi.getValue() * 10 + viewModel.selectChGe.getValue());
        });

        // Opens the container screen that hosts NWDMXFragment without closing this screen.
        binding.dmxFragmentButton.setOnClickListener(v -> {
            startContainerActivity(NWDMXFragment.class.getCanonicalName());
        });
    }

    /**
     * Static accessor the handler uses to read bleDevice, which may still be null.
     */
    private static BleDevice getBleDevice(DmxGroupActivity dmxGroupActivity) {
        return dmxGroupActivity.bleDevice;
    }

    /**
     * Runs on the main looper, so messages are handled in order on the UI thread. GET queries the
     * DMX mode with byte 0. SET reads group and channel when handled rather than when posted, so
     * the newest values are sent.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DMX_GROUP_INFO:
                    BleCommander.getInstance().queryLightDmxMode(getBleDevice(DmxGroupActivity.this), (byte) 0);
                    break;
                case SET_DMX_GROUP_INFO:
                    LogUtils.e("selectGroup-->" + viewModel.selectGroup.getValue() + "----selectCh--->set " + viewModel.selectCh.getValue());
                    BleCommander.getInstance().setLightDmxGroupCh(getBleDevice(DmxGroupActivity.this), viewModel.selectGroup.getValue(), viewModel.selectCh.getValue());
                    break;
                default:
                    break;
            }
        }
    };

}
