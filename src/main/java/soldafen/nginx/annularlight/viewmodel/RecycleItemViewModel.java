/*
 * Backs one device row in a RecyclerView list: the constructor copies a stored SoldafenDevice into
 * observable fields that the row layout binds to, and builds the BindingCommands for add-device,
 * tap, power toggle, long press and view capture. A tap checks Bluetooth support, the adapter
 * state and permission. If the device is already connected, it opens a control fragment chosen
 * from the device type; otherwise it starts a connection through the shared GATT callback, a
 * RescanAndConnectEvent or RxBus. Some device types first subscribe to notifications and write a
 * query, and the notify callbacks then parse the reply and pick the page after the tap has
 * returned. All commands share the entity field, which is replaced when the row is reloaded from
 * the database or renamed.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.event.BluePermissionEvent;
import soldafen.nginx.annularlight.event.RescanAndConnectEvent;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.fragment.DL200MainFragment;
import soldafen.nginx.annularlight.fragment.ERMainFragment;
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment;
import soldafen.nginx.annularlight.fragment.GLMainControlFragment;
import soldafen.nginx.annularlight.fragment.MultiDeleteFragment;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.bottompopupmenu.BottomMenuFragment;
import soldafen.nginx.bottompopupmenu.MenuItem;

import unnamed.ItemViewModel;
import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.ClickUtils;
import unnamed.CommonDialog;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.DeviceResetHelper;
import unnamed.DeviceTable;
import unnamed.DialogUtils;
import unnamed.EditDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppManagerHolder;
import unnamed.MenuItemClickListener;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.BindingConsumer;

public class RecycleItemViewModel extends ItemViewModel {
    private final static String TAG = "RecycleItemViewModel";

    /**
     * Holds the View passed in through mConnectBnPress.
     */
    private View view;
    //每一个Item的Entity
    public ObservableField<SoldafenDevice> entity = new ObservableField<>();
    /**
     * Mirrors the entity's collect flag, except that the constructor forces it to false for device
     * types 23, 35, 41, 93 and 36.
     */
    public ObservableField<Boolean> isCollect = new ObservableField<>();
    /**
     * Name shown on the row: the modified name when one is stored, otherwise the device nickname;
     * showRenameDialog replaces it.
     */
    public ObservableField<String> modifyName = new ObservableField<>();
    public ObservableField<Integer> deviceType = new ObservableField<>();
    /**
     * Every branch of mBleLightSwitch sets this together with the entity's own power flag, so the
     * bound switch and the stored row change in step.
     */
    public ObservableField<Boolean> switchPower = new ObservableField<>();
    //点击添加设备按钮的代理事件
    public BindingCommand onAddDeviceClick;
    //点击蓝牙图标的代理事件
    public BindingCommand ConnectBle;

    /**
     * Toggles the device's power from the row; the command family used depends on the connection
     * state and the device's command type.
     */
    public BindingCommand mBleLightSwitch;

    //长按
    public BindingCommand mConnectLongPress;
    /**
     * Receives a View from the binding layer and keeps it in the view field.
     */
    public BindingCommand mConnectBnPress;

    /**
     * Created only when the constructor gets a non-null device.
     */
    private FavoriteTouchMenu mTouch3DHelper;

    /**
     * A single dialog instance is reused so that showForceUpdateNoNetworkDialog can tell whether
     * it is already showing and avoid stacking a second copy.
     */
    private final CommonDialog mNoNetworkDialog = new CommonDialog();

    /**
     * Set by ConnectBle to a bundle holding the MAC, then filled with three version codes by
     * checkDeviceVersion before being passed to the control fragment; each tap on one of the
     * version-checked types replaces it.
     */
    private Bundle mER1Bundle = new Bundle();

    /**
     * Listener for the notify started in readByER1: on success it writes the device-info query, on
     * failure it retries the notify, and each incoming packet is tested for a firmware version
     * reply.
     */
    private final BleNotifyCallback mER1Callback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            doReadByER1Success();
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            doReadByER1Fail();
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // The variant that carries a MAC is tested first; a packet matching neither check is
            // ignored, and no page is opened until a version reply arrives.
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                //检查固件版本
                checkDeviceVersion(version);
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);

                checkDeviceVersion(version);
            }
        }
    };


    /**
     * One-shot 300 ms timer that covers a missing power-status reply. mInfinityCallback starts it
     * right after the query is written and cancels it when a reply arrives. If it runs out, the
     * stored collect flag decides instead: a collected device opens its control page, anything
     * else is handed to RxBus for connection.
     */
    private final CountDownTimer mInfinityCountDownTimer = new CountDownTimer(300, 300) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            LogUtils.d("无指令返回连接 " + entity.get());
            // onFinish can fire well after the tap, so the entity is checked again before it is
            // used.
            if (entity.get() != null) {
                if (entity.get().isCollect()) {
                    jumpToInfinityFragment();
                } else {
                    connectSlaveDevice();
                }
            }
        }
    };


    /**
     * Listener for the notify started in readByInfinitySlaveDevice; it drives the power-status
     * query and turns the reply into either navigation or a slave connection.
     */
    private final BleNotifyCallback mInfinityCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            doReadByInfinitySuccess();
            // The timer starts after getInfinityPowerStatus writes the query, so the 300 ms window
            // is measured from the request. If the MAC is blank and nothing is written, the timer
            // still runs and its fallback decides.
            mInfinityCountDownTimer.start();
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            doReadByInfinityFail();
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            if (BleDeviceControl.getInstance().isDevicePowerStatusCommand(data)) {
                // Cancelling first keeps onFinish from repeating the same decision once a real
                // reply has been handled.
                mInfinityCountDownTimer.cancel();
                // A reply reporting power on opens the control page; power off routes the device
                // to connectSlaveDevice.
                if (BleDeviceControl.getInstance().parseDevicePowerStatus(data)) {
                    jumpToInfinityFragment();
                } else {
                    connectSlaveDevice();
                }
            }
        }
    };


    /**
     * When eResponseBody is null, the observable fields stay empty and no touch helper is created;
     * the commands are built in every case.
     */
    RecycleItemViewModel(@NonNull BaseViewModel parentViewModel, SoldafenDevice eResponseBody) {
        super(parentViewModel);

        //给RecycleViewDataBinding绑定数据
        this.onAddDeviceClick = new BindingCommand<>(() -> {
            // The cast requires the parent to be a RecyclerViewModel; when its homeFragment is
            // null, the click does nothing.
            if (((RecyclerViewModel) viewModel).homeFragment != null) {
                ((RecyclerViewModel) viewModel).homeFragment.addDevice();
            }
        });

        this.ConnectBle = new BindingCommand<>(() -> {
            LogUtils.d("设备连接：\n" + entity.get().toString());
            // A null adapter means the phone has no Bluetooth, so the tap stops before any MAC
            // lookup.
            if (BleManager.getInstance().getBluetoothAdapter() == null) {
                ToastUtils.showShort(R.string.ble_dissupported);
                return;
            }
            String nowMac = entity.get().getDeviceMac();
            // When Bluetooth is off, the tap only asks for it to be enabled and returns; the user
            // has to tap again once it is on.
            if (!BleManager.getInstance().getBluetoothAdapter().isEnabled()) {
                BleManager.getInstance().enableBluetooth();
                return;
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice connectBluetooth = adapter.getRemoteDevice(nowMac);
            // On Android 12 and later without BLUETOOTH_CONNECT, the tap ends here after posting
            // BluePermissionEvent for whatever component handles it.
            if (!canInitDeviceData()) {
                EventBus.getDefault().post(new BluePermissionEvent());
                return;
            }

            // Built straight from the stored MAC, so the connection check and the later navigation
            // need no scan.
            BleDevice bleDevice = new BleDevice(connectBluetooth);
            Log.e(TAG, "单设备跳转时设备类型-> " + entity.get().getDeviceType());
            // In the connected branch the checks run in order and the first match wins. For
            // example, type 4 reaches GLMainControlFragment only when isRealRingLight(4) is false,
            // and type 23 reaches the version check only when none of the three earlier tests
            // matched and its classify value is 5.
            if (BleManager.getInstance().isConnected(bleDevice)) {
                // mDevice is set before any navigation, because the opened pages and
                // doReadByER1Success read the current device from it.
                App.getInstance().mDevice = bleDevice;
                if (DeviceConfigHelper.isRealRingLight(entity.get().getDeviceType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mac", entity.get().getDeviceMac());
                    viewModel.startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                } else if (entity.get().getDeviceType() == 4 || entity.get().getDeviceType() == 33) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mac", entity.get().getDeviceMac());
                    viewModel.startContainerActivity(GLMainControlFragment.class.getCanonicalName(), bundle);

                } else if (DeviceConfigHelper.getConnectionType(entity.get().getDeviceType()) == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRBG1", true);
                    bundle.putString("mac", entity.get().getDeviceMac());
                    viewModel.startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                } else if (DeviceConfigHelper.getDeviceClassify(entity.get().getDeviceType()) == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mac", entity.get().getDeviceMac());
                    // For these five types no page opens yet: the bundle is kept and a notify is
                    // started, and the firmware version reply later chooses the page or the update
                    // path.
                    if (entity.get().getDeviceType() == 23 || entity.get().getDeviceType() == 35 || entity.get().getDeviceType() == 41 || entity.get().getDeviceType() == 93 || entity.get().getDeviceType() == 36) {
                        mER1Bundle = bundle;
                        readByER1(bleDevice);

                    } else {
                        viewModel.startContainerActivity(PSMainControlFragment.class.getCanonicalName(), bundle);
                    }
                } else if (DeviceConfigHelper.getDeviceClassify(entity.get().getDeviceType()) == 6){
                    Bundle bundle = new Bundle();
                    bundle.putString("mac", entity.get().getDeviceMac());
                    viewModel.startContainerActivity(FlashMainContrlFragment.class.getCanonicalName(), bundle);
                } else if (DeviceConfigHelper.getDeviceClassify(entity.get().getDeviceType()) == 7){
                    Bundle bundle = new Bundle();
                    bundle.putString("mac", entity.get().getDeviceMac());
                    viewModel.startContainerActivity(BatteryMainContrlFragment.class.getCanonicalName(), bundle);
                }
                else {
                    // Fallback for types matched by no earlier test: the RGB page with isRBG1
                    // false.
                    LogUtils.d("跳RGB " + entity.get().toString());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRBG1", false);
                    bundle.putString("mac", entity.get().getDeviceMac());
                    viewModel.startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                }
            } else {
                // Not connected: first checks whether the device can be reached through a
                // connected device of connection type 1, and otherwise starts a direct connection.
                Log.e(TAG, "点击时未连接 ********* App.getInstance().user.RBG1Device.size()=" + App.getInstance().user.mInfinityDeviceList.size());
                List<BleDevice> systemAllBles = BleManager.getInstance().getAllConnectedDevice();
                // Each connected device of connection type 1 that is not yet in the list is
                // inserted at index 0, so the most recently added one sits at index 0. That entry
                // is the device the later notify and write calls go through.
                for (BleDevice bleTemp : systemAllBles) {
                    if (!App.getInstance().user.mInfinityDeviceList.contains(bleTemp)) {
                        if (DeviceConfigHelper.getConnectionType(bleTemp.getLightType()) == 1) {
                            App.getInstance().user.mInfinityDeviceList.add(0, bleTemp);
                        }
                    }
                }
                // This path is taken only for a connection-type-1 device, and only when the list
                // is non-empty and its first entry is connected.
                if (DeviceConfigHelper.getConnectionType(entity.get().getDeviceType()) == 1 && App.getInstance().user.mInfinityDeviceList.size() >= 1 && BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {
                    App.getInstance().mDevice = App.getInstance().user.mInfinityDeviceList.get(0);
                    // With one listed device, the tapped device goes straight to RxBus. With two
                    // or more, and the tapped MAC among them, a power-status query through index 0
                    // decides instead.
                    if (App.getInstance().user.mInfinityDeviceList.size() > 1) {
                        BleDevice staticInfinityDevice = null;
                        for (BleDevice bleDeviceTemp : App.getInstance().user.mInfinityDeviceList) {
                            if (bleDeviceTemp.getMac().equals(nowMac)) {
                                staticInfinityDevice = bleDeviceTemp;
                                break;
                            }
                        }
                        if (null != staticInfinityDevice) {
                            readByInfinitySlaveDevice();
                            return;
                        }
                    }
                    LogUtils.d("发起连接子设备 " + entity.get().toString());
                    RxBus.getDefault().post(entity.get());
                } else {
                    //发起连接
                    LogUtils.d("发起连接设备 " + entity.get().toString());
                    Log.e(TAG, "准备连接------: " + bleDevice);

                    // The shared GATT callback is told that this connection comes from a tap on
                    // nowMac before any connect or rescan starts, so the settings are in place
                    // when its events arrive.
                    App.getInstance().mBleGattCallback.setAuto(false);
                    App.getInstance().mBleGattCallback.setClickMacToConnect(nowMac);
                    // A light type of 0 on the freshly built BleDevice sends the tap through a
                    // rescan-and-connect event; any other value connects by MAC directly.
                    if (bleDevice.getLightType() == 0) {
                        LogUtils.e("发送扫描、连接");
                        EventBus.getDefault().post(new RescanAndConnectEvent(nowMac));
                    } else {
                        BleManager.getInstance().connect(nowMac, App.getInstance().mBleGattCallback);
                    }
                }
            }
        });

        this.mBleLightSwitch = new BindingCommand<>(() -> {
            // The entity is reloaded from DataSyncUtils2 by MAC first, so the toggle reads the
            // power flag from that reloaded record instead of the row's own copy.
            SoldafenDevice soldafenDevice = entity.get();
            if (soldafenDevice != null) {
                soldafenDevice = DataSyncUtils2.getDeviceByMac(soldafenDevice.getDeviceMac());
                entity.set(soldafenDevice);
            }
            String macStr = entity.get().getDeviceMac();
            if (BleManager.getInstance().isConnected(macStr)) {
                //如果当前连接上的设备,
                List<BleDevice> systemAllBles = new ArrayList<>();
                //找到当前点击的设备的ble在内存里面的记录，然后去获取到他的type用来通讯
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                BluetoothDevice connectBluetooth = adapter.getRemoteDevice(macStr);
                BleDevice bleDevice = new BleDevice(connectBluetooth);
                // Command type 2 uses the RGB1 power commands addressed by MAC; every other type
                // sends powerOn or powerOff to a one-element device list.
                if (DeviceConfigHelper.getCommandType(bleDevice.getLightType()) == 2) {
                    if (entity.get().isSwitchPower()) {
                        BleDeviceControl.getInstance().RGB1powerOff(macStr);
                        entity.get().setSwitchPower(false);
                        switchPower.set(false);
                    } else {
                        BleDeviceControl.getInstance().RGB1powerOn(macStr);
                        entity.get().setSwitchPower(true);
                        switchPower.set(true);
                    }
                } else {
                    systemAllBles.add(bleDevice);
                    if (entity.get().isSwitchPower()) {
                        BleDeviceControl.getInstance().powerOff(systemAllBles);
                        entity.get().setSwitchPower(false);
                        switchPower.set(false);
                    } else {
                        BleDeviceControl.getInstance().powerOn(systemAllBles);
                        entity.get().setSwitchPower(true);
                        switchPower.set(true);
                    }
                }
            } else {
                // When the device is not connected, the RGB1 commands by MAC are still sent, and
                // the stored flag flips either way.
                if (entity.get().isSwitchPower()) {
                    BleDeviceControl.getInstance().RGB1powerOff(entity.get().getDeviceMac());
                    entity.get().setSwitchPower(false);
                    switchPower.set(false);
                } else {
                    BleDeviceControl.getInstance().RGB1powerOn(entity.get().getDeviceMac());
                    entity.get().setSwitchPower(true);
                    switchPower.set(true);
                }
            }
            // Writes the flipped power flag back to the database row.
            entity.get().update();
        });

        this.mConnectLongPress = new BindingCommand<>(() -> {
            // The MAC, the connection state and the type check are captured once, when the menu is
            // built; the menu items act on these values even if the state changes while the menu
            // is open.
            final String mac = entity.get().getDeviceMac();
            final boolean connected = BleManager.getInstance().isConnected(mac);
            final boolean rgb1Device = DeviceConfigHelper.getConnectionType(entity.get().getDeviceType()) == 1;
            if (!rgb1Device) {
                // Devices of connection type 1 skip DeviceResetHelper; all others pass it the
                // current connection state.
                DeviceResetHelper.reSetCommand(connected);
            }
            BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
            bottomMenuFragment.setCancelOutside(true);
            bottomMenuFragment.setThemeStyle(1);
            // Dark grey at alpha 205 out of 255, matched by setAlpha(205) below.
            bottomMenuFragment.setBackgroundColor(Color.argb(205, 48, 48, 48));
            bottomMenuFragment.setAlpha(205);
            List<MenuItem> menuItemList = new ArrayList<>();
            MenuItem menuItem1 = new MenuItem();
            // The first item only shows the device nickname as a title and has no click listener.
            menuItem1.setText(entity.get().getDeviceNickName());

            menuItem1.setTextColor(Color.WHITE);
            MenuItem menuItem2 = new MenuItem();
            menuItem2.setText(StringUtils.getString(R.string.rename));
            menuItem2.setIconId(R.mipmap.bottom_popup_menu_long_press_icon_rename);
            menuItem2.setTextColor(0xFF007FFA);
            menuItem2.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, menuItem2) {
                @Override
                public void onClickMenuItem(View v, MenuItem menuItem) {
                    showRenameDialog(mac);
                }
            });

            MenuItem menuItem3 = new MenuItem();
            menuItem3.setText(StringUtils.getString(R.string.disconnect_bluetooth));
            menuItem3.setIconId(connected ? R.mipmap.blue_on : R.mipmap.blue_off);
            menuItem3.setTextColor(connected ? 0xFF007FFA : 0xFFFFFFFF);
            menuItem3.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, menuItem2) {
                @Override
                public void onClickMenuItem(View v, MenuItem menuItem) {
                    // The disconnect only acts when the device was connected when the menu opened
                    // and is not of connection type 1; otherwise the tap does nothing.
                    if (connected && !rgb1Device) {
                        BleManager.getInstance().disconnect(mac);
                    }
                }
            });

            MenuItem menuItem5 = new MenuItem();
            menuItem5.setText(StringUtils.getString(R.string.delete));
            menuItem5.setIconId(R.mipmap.multi_delete_icon_delete_enabled);
            menuItem5.setTextColor(0xFFFF5B5B);
            menuItem5.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, menuItem5) {
                @Override
                public void onClickMenuItem(View v, MenuItem menuItem) {
                    Bundle bundle = new Bundle();
                    // Opens the multi-delete screen with this MAC passed under select_device_mac.
                    bundle.putSerializable("select_device_mac", mac);
                    viewModel.startContainerActivity(MultiDeleteFragment.class.getCanonicalName(), bundle);
                }
            });

            menuItemList.add(menuItem1);
            menuItemList.add(menuItem2);

            // The disconnect item appears only when the MAC contains a colon and the device is not
            // of connection type 1; the other three items always appear, in this order.
            if (mac.contains(":") && DeviceConfigHelper.getConnectionType(entity.get().getDeviceType()) != 1) {
                menuItemList.add(menuItem3);
            }

            menuItemList.add(menuItem5);

            bottomMenuFragment.setMenuItemList(menuItemList);
            Log.e(TAG, "-->" + AppManagerHolder.getAppManager().currentActivity().getLocalClassName());
            // The menu is always shown on MainActivity's fragment manager, even when the activity
            // logged above is a different one.
            bottomMenuFragment.show(AppManagerHolder.getAppManager().getActivity(MainActivity.class).getFragmentManager(), BottomMenuFragment.class.getSimpleName());
        });

        this.mConnectBnPress = new BindingCommand<>(new BindingConsumer<View>() {
            @Override
            public void call(View view) {
                RecycleItemViewModel.this.view = view;
            }
        });

        //获取数据库的值,初始化itemEntity
        if (eResponseBody != null) {
            entity.set(eResponseBody);
            // Same name rule as showRenameDialog: the modified name when present, otherwise the
            // nickname.
            modifyName.set(eResponseBody.getModifiedName() == null ? eResponseBody.getDeviceNickName() : eResponseBody.getModifiedName());
            deviceType.set(eResponseBody.getDeviceType());
            isCollect.set(eResponseBody.isCollect());
            switchPower.set(eResponseBody.isSwitchPower());
            // For these five types the row never shows as collected, and a connected device shows
            // power on whatever its stored flag says.
            if (eResponseBody.getDeviceType() == 23 || eResponseBody.getDeviceType() == 35 || eResponseBody.getDeviceType() == 41 || eResponseBody.getDeviceType() == 93 || eResponseBody.getDeviceType() == 36) {
                isCollect.set(false);
                //如果当前灯是已连接状态
                if (BleManager.getInstance().isConnected(eResponseBody.getDeviceMac())) {
                    switchPower.set(true);
                }
            }
            if (mTouch3DHelper == null) {
                mTouch3DHelper = new FavoriteTouchMenu();
            }
        }
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31), so older versions
     * always return true.
     */
    public boolean canInitDeviceData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Hands the whole entity to RxBus subscribers, which carry out the connection.
     */
    private void connectSlaveDevice() {
        LogUtils.d("发起连接子设备 " + entity.get().toString());
        RxBus.getDefault().post(entity.get());
    }

    /**
     * Navigation happens only while the parent's needChangePage is true; otherwise a late reply or
     * timer finish leaves the screen as it is.
     */
    private void jumpToInfinityFragment() {
        //重点 需要判断是不是跳转
        if (((RecyclerViewModel) viewModel).needChangePage) {
            Log.d(TAG, "准备跳转到控制页:----- ");
            LogUtils.d("跳RGB " + entity.get().toString());
            Bundle bundle = new Bundle();
            bundle.putString("mac", entity.get().getDeviceMac());
            bundle.putBoolean("isRBG1", true);
            viewModel.startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Builds the power-status query for this row's MAC and writes it through the first listed
     * device; with a null entity or blank MAC, nothing is written.
     */
    private void getInfinityPowerStatus() {
        SoldafenDevice soldafenDevice = entity.get();
        if (soldafenDevice != null && !StringUtils.isTrimEmpty(soldafenDevice.getDeviceMac())) {
            byte[] runCommand = BleDeviceControl.getInstance().getInfinityPowerStatus(soldafenDevice.getDeviceMac());
            BleDeviceControl.getInstance().write(runCommand, App.getInstance().user.mInfinityDeviceList.get(0));
        }
    }


    /**
     * Shares ClickUtils.isFastClick with readByER1; when that check reports a fast click, no
     * notify starts and no callback fires.
     */
    private void readByInfinitySlaveDevice() {
        if (!ClickUtils.isFastClick()) {
            BleManager.getInstance().notify(App.getInstance().user.mInfinityDeviceList.get(0), "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99", mInfinityCallback);
        }
    }

    private void doReadByInfinitySuccess() {
        getInfinityPowerStatus();
    }

    /**
     * A failed notify retries through the same method, so each retry is also subject to the
     * fast-click check.
     */
    private void doReadByInfinityFail() {
        readByInfinitySlaveDevice();
    }


    /**
     * The reply to this query arrives on mER1Callback.onCharacteristicChanged.
     */
    private void getDeviceInfo(BleDevice device) {
        byte[] deviceInfoCmd = BleDeviceControl.getInstance().getDeviceInfo();
        BleDeviceControl.getInstance().write(deviceInfoCmd, device);
    }


    /**
     * The three version codes go into the shared bundle first, so the fragment receives them on
     * both the direct path and the network-check path. Without a forced update, types 35, 41 and
     * 93 open DL200MainFragment and the other two version-checked types open ERMainFragment.
     */
    private void checkDeviceVersion(FirmwareVersion version) {
        mER1Bundle.putInt("BUNDLE_KEY_FIRST_VERSION", version.getFirstVersionCode());
        mER1Bundle.putInt("BUNDLE_KEY_SECOND_VERSION", version.getSecondVersionCode());
        mER1Bundle.putInt("BUNDLE_KEY_THIRD_VERSION", version.getThirdVersionCode());

        if (needForceUpdate(version)) {
            checkNetworkByER1();
        } else {
            if (entity.get().getDeviceType() == 35 || entity.get().getDeviceType() == 41 || entity.get().getDeviceType() == 93) {
                viewModel.startContainerActivity(DL200MainFragment.class.getCanonicalName(), mER1Bundle);
            } else {
                viewModel.startContainerActivity(ERMainFragment.class.getCanonicalName(), mER1Bundle);
            }
        }
    }

    /**
     * Each part is compared on its own. 1.1.7 gives true and 1.1.8 gives false; 0.5.3 gives true;
     * 1.2.0 and 0.9.0 give false, because their second code is above 1.
     */
    private boolean needForceUpdate(FirmwareVersion version) {
        return version.getFirstVersionCode() <= 1
            && version.getSecondVersionCode() <= 1
            && version.getThirdVersionCode() < 8;
    }

    private void checkNetworkByER1() {
        // NetworkUtils.isAvailable runs on the io scheduler and the result is delivered on the
        // main thread, where the page or dialog is shown.
        new Observable<Boolean>() {

            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean networkAvailable = NetworkUtils.isAvailable();
                observer.onNext(networkAvailable);
                if (networkAvailable) {
                    observer.onComplete();
                } else {
                    observer.onError(null);
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean networkAvailable) {
                    // With a network available, the tap still goes on to the control page with the
                    // version codes in the bundle; only the no-network case stops with a dialog.
                    if (networkAvailable) {
                        // Here the page is chosen from App.getInstance().mDevice's type, which
                        // ConnectBle set before starting readByER1, not from the entity.
                        if (App.getInstance().mDevice.getDeviceType() == 35 || App.getInstance().mDevice.getDeviceType() == 41 || App.getInstance().mDevice.getDeviceType() == 93) {
                            Log.e(TAG, "onNext: 进入DL200控制页面");
                            viewModel.startContainerActivity(DL200MainFragment.class.getCanonicalName(), getER1Bundle());
                        } else {
                            Log.e(TAG, "onNext: 进入ER1控制页面");
                            viewModel.startContainerActivity(ERMainFragment.class.getCanonicalName(), getER1Bundle());
                        }
                    } else {
                        LogUtils.e("无网络");
                        showForceUpdateNoNetworkDialog();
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

    private void showForceUpdateNoNetworkDialog() {
        // A dialog that is already showing is left alone, so repeated taps do not stack copies.
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.er1_dear_user);
            mNoNetworkDialog.setTitleTextColor(0xffffffff);
            mNoNetworkDialog.setMessageText(R.string.er1_force_update_no_network_tips);
            mNoNetworkDialog.setSingleButton(true);
            // Automatic dismissal is turned off, and the positive button's listener dismisses the
            // dialog itself.
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.sure, mNoNetworkDialog::dismiss);
            mNoNetworkDialog.show(AppManagerHolder.getAppManager().getActivity(MainActivity.class).getSupportFragmentManager(), "NoNetworkDialog");
        }


    }

    private void showRenameDialog(String mac) {
        // Opens on whatever activity is current, prefilled with the same displayed-name rule as
        // modifyName.
        final EditDialog mSettingPopWindow = new EditDialog(AppManagerHolder.getAppManager().currentActivity());
        mSettingPopWindow.setMessage(entity.get().getModifiedName() == null ? entity.get().getDeviceNickName() : entity.get().getModifiedName());
        mSettingPopWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSettingPopWindow.setYesOnclickListener(R.string.sure, name -> {
            // An empty name shows a toast and leaves the dialog open.
            if (name.length() > 0) {
                SoldafenDevice soldafenDevice = entity.get();
                if (soldafenDevice != null) {
                    // Updates only the row with this MAC that belongs to the signed-in user's
                    // email.
                    SQLite.update(SoldafenDevice.class)
                        .set(DeviceTable.modifiedName.eq(name))
                        .where(DeviceTable.deviceMac.eq(mac))
                        .and(DeviceTable.emailName.eq(App.getInstance().user.getEmail()))
                        .execute();
                    // Marks the row EDIT only when its sync status is set and is not ADD or
                    // DELETED. A row that was added and never uploaded keeps ADD, so the next sync
                    // still inserts it; a deleted row of the same MAC stays deleted.
                    SQLite.update(SoldafenDevice.class)
                        .set(DeviceTable.syncStatus.eq(
                            DataSyncStatus.EDIT.getCode()))
                        .where(DeviceTable.deviceMac.eq(mac))
                        .and(DeviceTable.emailName.eq(App.getInstance().user.getEmail()))
                        .and(DeviceTable.syncStatus.notEq(
                            DataSyncStatus.ADD.getCode()))
                        .and(DeviceTable.syncStatus.notEq(
                            DataSyncStatus.DELETED.getCode()))
                        .and(DeviceTable.syncStatus.isNotNull())
                        .execute();
                    // The in-memory entity and the bound name change after the database writes,
                    // and a silent sync then sends the change out.
                    soldafenDevice.setModifiedName(name);
                    modifyName.set(name);
                    entity.set(soldafenDevice);
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                }
                // Closes only after a non-empty name has been handled.
                mSettingPopWindow.dismiss();
            } else {
                ToastUtils.showShort(R.string.input_devices_name);
            }
        });
        mSettingPopWindow.setNoOnclickListener(R.string.cancel, () -> {
            mSettingPopWindow.dismiss();
        });
        mSettingPopWindow.show();
    }

    /**
     * Subscribes on the given device, and mER1Callback then drives the rest of the version check.
     */
    private void readByER1(BleDevice bleDevice) {
        if (!ClickUtils.isFastClick()) {
            BleManager.getInstance().notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", mER1Callback);
        }
    }

    private void doReadByER1Success() {
        // Reads App.getInstance().mDevice instead of a parameter; ConnectBle sets it to the same
        // device it passes to readByER1.
        BleDevice bleDevice = App.getInstance().mDevice;

        getDeviceInfo(bleDevice);
    }

    private void doReadByER1Fail() {
        BleDevice bleDevice = App.getInstance().mDevice;

        readByER1(bleDevice);
    }

    /**
     * Returns the shared bundle itself, so it holds whatever version codes checkDeviceVersion last
     * stored.
     */
    private Bundle getER1Bundle() {
        return mER1Bundle;
    }
}
