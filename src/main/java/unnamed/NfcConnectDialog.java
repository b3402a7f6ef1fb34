/*
 * Bottom-sheet dialog that finds one Bluetooth LE light by the MAC passed in through setNfcMac,
 * connects to it and stores it under the current scene. On each resume it checks that Bluetooth is
 * on and that scanning is allowed: Bluetooth permissions on API 31 and up, fine location plus GPS
 * below that. When a check fails it shows a CommonDialog prompt instead of scanning. The scan
 * callback accepts only the matching MAC, filters it by light type, network id and scene, and
 * sorts it into the infinity or other list before connectProcess connects it. Connection events
 * arrive over RxBus and lead to saveDevices, which writes the database record, starts a scene sync
 * and sends follow-up BLE queries. A Handler carries the 15 s scan timeout (what 404) and the
 * close-after-save message (what 1000).
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleScanCallback;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class NfcConnectDialog extends BottomSheetDialogFragment implements BleCommander.Callback {
   /**
    * Static, so the flag is shared by every instance. onStart sets it and onDismiss clears it.
    */
   private static boolean dialogShowing;
   private ProgressBar progressBar;
   /**
    * Staging list for the scan result. onScanning clears it on each callback and adds at most one
    * device, whose MAC equals nfcMac.
    */
   private ObservableList<BleDevice> scannedDevices = new ObservableArrayList<>();
   /**
    * Pending devices with connection type 1, filled from scannedDevices. connectProcess, the RxBus
    * event filter and saveDevices all read it.
    */
   private ObservableList<BleDevice> infinityDevices = new ObservableArrayList<>();
   /**
    * Pending devices of any other connection type. connectProcess connects each of them
    * separately.
    */
   private ObservableList<BleDevice> otherDevices = new ObservableArrayList<>();
   public String nfcMac = "";
   /**
    * Set only through setNfcFinish. While it is false and nfcMac is non-empty, every onNotify
    * reports onConnectFinish.
    */
   private boolean nfcFinish = false;
   /**
    * Both subscriptions are created in registerRxBus and handed to DisposableManager2. onDismiss
    * removes them again.
    */
   private Disposable bluetoothStateSubscription;
   private Disposable deviceEventSubscription;
   /**
    * Built in onCreateView, so it exists before onResume can reach startScan. It handles 404
    * (timeout: close and show a failure toast) and 1000 (close after save).
    */
   private Handler messageHandler;
   private NfcConnectDialog.DismissListener dismissListener;

   //是否属于其他场景
   //true 属于
   //false 不属于
   private boolean belongToOtherScene(BleDevice bleDevice) {
      // Looks for a record with the signed-in user's email and this MAC whose sceneId differs from
      // the current scene and whose realStatus is not DELETED. Any such row means true.
      if (SQLite.select().from(SoldafenDevice.class)
              .where(DeviceTable_Table.emailName.eq(App.getInstance().user.getEmail())).
              and(DeviceTable_Table.deviceMac.eq(bleDevice.getMac())).
              and(DeviceTable_Table.sceneId.notEq(App.getInstance().currentScene.getSceneId())).
              and(DeviceTable_Table.realStatus.notEq(DataSyncStatus.DELETED.getCode())).querySingle() != null) {
         return true;
      }
      return false;
   }

   /**
    * Decides whether a device may be added to the current scene. For infinity devices the network
    * id is checked first, and the scene lookup is the fallback.
    */
   private boolean canShowForThisScene(BleDevice bleDevice) {
      boolean canShow;
      if (isInfinity(bleDevice)) {
         boolean canShow0 = false;

         // Example: with the app networkId at 5, a device reporting 5, 0 or -1 is shown at once. A
         // device reporting 9 falls through to the scene lookup.
         if (bleDevice.getDeviceNetworkId() == App.getInstance().networkId) {
            canShow0 = true;
         }

         if (bleDevice.getDeviceNetworkId() == 0) {
            canShow0 = true;
         }

         if (bleDevice.getDeviceNetworkId() == -1) {
            canShow0 = true;
         }

         if (canShow0) {
            canShow = true;
         } else {
            canShow = !this.belongToOtherScene(bleDevice);
         }
      } else {
         // A device of any other connection type is allowed unless it is already recorded under a
         // different scene.
         canShow = !belongToOtherScene(bleDevice);
      }
      return canShow;
   }


   /**
    * Runs only on API 31 and up, where scanning and connecting need these two runtime permissions.
    */
   @TargetApi(31)
   private void checkBluetoothPermission() {
      String[] permissions = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
      List<String> deniedPermissions = new ArrayList<>();

      // The bound 2 matches the array length, so both permissions are tested.
      for (int i = 0; i < 2; ++i) {
         String permission = permissions[i];
         if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            deniedPermissions.add(permission);
         }
      }

      // If either permission is missing, the prompt asks for all the missing ones with request
      // code 2, and scanning waits for onRequestPermissionsResult.
      if (!deniedPermissions.isEmpty()) {
         this.openBluetoothPermission(deniedPermissions);
         return;
      }
      // Both permissions are already held. Passing BLUETOOTH_SCAN sends onPermissionGranted
      // straight to startScan.
      this.onPermissionGranted(permissions[0]);
   }

   private boolean checkGPSIsOpen() {
      LocationManager locationManager = (LocationManager) this.getActivity().getSystemService(Context.LOCATION_SERVICE);

      // A missing location service is treated the same as GPS being switched off.
      if (locationManager == null) {
         return false;
      } else {
         return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      }
   }

   private void checkLocationPermission() {
      String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
      List<String> deniedPermissions = new ArrayList<>();
      String permission = permissions[0];

      // When granted, onPermissionGranted goes on to check GPS before scanning. Otherwise the
      // denied list holds exactly this one permission.
      if (ContextCompat.checkSelfPermission(this.requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
         this.onPermissionGranted(permission);
      } else {
         deniedPermissions.add(permission);
      }

      if (!deniedPermissions.isEmpty()) {
         this.openLocationPermission(deniedPermissions);
      }

   }

   private void checkPermissions() {
      // Before API 31, BLE scan results need location permission rather than the Bluetooth runtime
      // permissions.
      if (Build.VERSION.SDK_INT >= 31) {
         this.checkBluetoothPermission();
      } else {
         this.checkLocationPermission();
      }

   }

   private void initData() {
      // Called from onResume. A null adapter (no Bluetooth hardware) is handled the same as a
      // disabled one and leads to the Bluetooth settings prompt.
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      if (adapter != null && adapter.isEnabled()) {
         this.checkPermissions();
      } else {
         this.openBleSwitch();
      }

   }

   private boolean isAddRGB1(BleDevice bleDevice) {
      // Linear search of all locally stored devices for one with the same MAC. An empty store
      // gives false.
      Iterator<SoldafenDevice> iterator = DataSyncUtils2.getAllDevice().iterator();

      boolean added;
      do {
         if (!iterator.hasNext()) {
            added = false;
            break;
         }

         SoldafenDevice soldafenDevice = iterator.next();
         if (bleDevice.getMac().equals(soldafenDevice.getDeviceMac())) {
            added = true;
            break;
         }
      } while (true);

      LogUtils.e(added);
      return added;
   }

   /**
    * Usually chained with setNfcMac, which returns the dialog, before it is shown.
    */
   public static NfcConnectDialog newInstance() {
      return new NfcConnectDialog();
   }

   /**
    * Single routing point after a permission is confirmed. Fine location still needs GPS on before
    * scanning, either Bluetooth permission scans directly, and any other string is ignored.
    */
   private void onPermissionGranted(String permission) {
      switch (permission) {
         case "android.permission.ACCESS_FINE_LOCATION":
            if (!this.checkGPSIsOpen()) {
               this.openLocationService();
               return;
            }
            this.startScan();
            return;
         case "android.permission.BLUETOOTH_CONNECT":
         case "android.permission.BLUETOOTH_SCAN":
            break;
         default:
            return;
      }
      this.startScan();
   }


   private void openBleSwitch() {

      final CommonDialog commonDialog = new CommonDialog();
      // Cancel closes this NFC dialog as well, because dismiss() here belongs to the enclosing
      // fragment. Go-setting closes only the prompt and opens the system Bluetooth settings.
      commonDialog.setTitle(R.string.open_ble_switch).setTitleTextColor(getResources().getColor(R.color.white, null)).setMessageText(R.string.open_ble_switch_describe).setMessageTextColor(getResources().getColor(R.color.xuxian, null)).setOnNegativeButtonListener(R.string.cancel, () -> {
         dismiss();
      }).setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
         commonDialog.dismiss();
         startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
      }).show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
   }

   private void openBluetoothPermission(List<String> deniedPermissions) {
      final CommonDialog commonDialog = new CommonDialog();
      commonDialog.setTitle(R.string.no_bluetooth_permission).setTitleTextColor(getResources().getColor(R.color.white, null)).setMessageText(R.string.no_bluetooth_permission_message).setOnNegativeButtonListener(R.string.cancel, () -> {
         dismiss();
      }).setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
         commonDialog.dismiss();
         // Request code 2 is the only code onRequestPermissionsResult acts on.
         requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 2);
      }).show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
   }

   private void openLocationPermission(List<String> deniedPermissions) {
      final CommonDialog commonDialog = new CommonDialog();
      commonDialog.setTitle(R.string.no_location_permission).setTitleTextColor(getResources().getColor(R.color.white, null)).setMessageText(R.string.no_location_permission_message).setOnNegativeButtonListener(R.string.cancel, () -> {
         dismiss();
      }).setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
         commonDialog.dismiss();
         // Shares request code 2 with the Bluetooth prompt. onRequestPermissionsResult tells them
         // apart by the permission strings it gets back.
         requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 2);
      }).show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
   }

   private void openLocationService() {
      final CommonDialog commonDialog = new CommonDialog();
      commonDialog.setTitle(R.string.no_location_service).setTitleTextColor(getResources().getColor(R.color.white, null)).setMessageText(R.string.no_location_service_message).setOnNegativeButtonListener(R.string.cancel, () -> {
         dismiss();
      }).setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
         commonDialog.dismiss();
         // Opens the system location settings. onResume runs initData again when the user comes
         // back, so the GPS check is repeated.
         startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
      }).show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
   }

   private void saveDevices(final BleDevice bleDevice) {
      // Keyed by MAC. With no record a new device is created, and otherwise the existing record is
      // moved into the current scene.
      final SoldafenDevice device = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
      if (device == null) {
         final SoldafenDevice device1 = new SoldafenDevice(App.getInstance().user.getEmail(),
                 bleDevice.getNickName(), bleDevice.getMac(), bleDevice.getLightType());
         device1.setSceneId(App.getInstance().currentScene.getSceneId());
         device1.setServerSceneId(App.getInstance().currentScene.getServerId());
         if (App.getInstance().currentScene.isDemoScene()) {
            // A demo scene takes its style from the project name, and a real scene takes it from
            // the device style.
            device1.setDeviceStyle(bleDevice.getProjectName());
         } else {
            device1.setDeviceStyle(bleDevice.getDeviceStyle());
         }
         device1.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
         device1.setCollect(true);
         device1.setFanMode(DeviceConfigHelper.supportFanMode(bleDevice.getLightType()) ? 1 : 0);
         final String country = getActivity().getApplication().getResources().getConfiguration().locale.getCountry();
         // The temperature unit follows the app locale's country: "US" gives 1, anything else
         // gives 0.
         int type = country.equals("US") ? 1 : 0;
         device1.setTempUnitType(type);
         boolean result = device1.save();
         DataSyncUtils.INSTANCE.syncSceneSilently();
         Log.e("NfcFragmentDialog", "添加新蓝牙设备至NeewerDevices: " + "保存 = " + result);
      } else {
         Log.e("NfcFragmentDialog", "添加新蓝牙设备至NeewerDevices: 保存 =111 " + device.getSceneId() + "---------" + App.getInstance().currentScene.getSceneId());
         device.setSceneId(App.getInstance().currentScene.getSceneId());
         device.setServerSceneId(App.getInstance().currentScene.getServerId());
         if (App.getInstance().currentScene.isDemoScene()) {
            device.setDeviceStyle(bleDevice.getProjectName());
         } else {
            device.setDeviceStyle(bleDevice.getDeviceStyle());
         }
         device.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
         device.setCollect(true);
         // A record still marked ADD keeps that status, so a device not yet synced as new is not
         // turned into an edit.
         if (device.getRealStatus() != DataSyncStatus.ADD.getCode()) {
            device.setRealStatus(DataSyncStatus.EDIT.getCode());
         }
         Log.e("NfcFragmentDialog", "添加新蓝牙设备至NeewerDevices: 保存 =222 " + device.toString());
         device.update();
         DataSyncUtils.INSTANCE.syncSceneSilently();
      }
      if (isInfinity(bleDevice)) {
         final ObservableList<BleDevice> infinityList = new ObservableArrayList<>();
         // Saved infinity devices are merged with the pending ones and de-duplicated, so the
         // channel data is sent for the whole set.
         final List<BleDevice> savedInfinityDevices = DataSyncUtils2.getAllInfinityDevice();
         infinityList.addAll(savedInfinityDevices);
         infinityList.addAll(this.infinityDevices);
         DeviceEditUtil.removeRepeatedDevice(infinityList);
         if (infinityList.size() >= 1) {
            // Sends through index 0 of the user's infinity list, which registerRxBus sets to the
            // device that just connected. This dialog is the callback, and callback() closes it.
            // This branch posts no 1000 message.
            final BleCommander bleCommander = new BleCommander(App.getInstance().user.mInfinityDeviceList.get(0), this);
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
               public void run() {
                  LogUtils.e("发送子设备9F-->" + bleDevice.getMac());
                  bleCommander.sendRGB1CHDataAndLightAdd((List) infinityList, DataSyncUtils2.getCurrentChannelNum(), 0);
               }
            }, 2000L);
         }
      } else {
         final BleCommander bleCommander = new BleCommander(bleDevice, (BleCommander.Callback) null);
         new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            public void run() {
               // The follow-up query depends on the device class. Class 6 gets the projector
               // standby query, class 7 gets the battery info query, and every other class gets a
               // light-state query. It is sent 100 ms after saving.
               if (DeviceConfigHelper.getDeviceClassify(bleDevice.getLightType()) == 6) {
                  bleCommander.write(ProjectorCommands.Companion.getInstance().getStandbyStatus(), bleDevice);
               } else if (DeviceConfigHelper.getDeviceClassify(bleDevice.getLightType()) == 7) {
                  bleCommander.write(bleCommander.getBatteryBaseInfo(), bleDevice);
               } else {
                  bleCommander.queryLightState(bleDevice);
               }
            }
         }, 100L);
         // DMX-capable lights are also asked for their DMX mode, 100 ms after the state query.
         if (DeviceConfigHelper.supportDmxMode(bleDevice.getLightType())) {
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
               public void run() {
                  bleCommander.queryLightDmxMode(bleDevice, 0);
               }
            }, 200L);
         }

         // Closes the dialog 400 ms after saving, once both delayed queries have been posted.
         this.messageHandler.sendEmptyMessageDelayed(1000, 400L);
      }
   }

   @Override
   public void callback(int code) {
      // The guards stop requireActivity from throwing when the fragment is detached.
      // dismissAllowingStateLoss still works after the activity has saved its state.
      if (this.isAdded()) {
         if (!this.requireActivity().isFinishing()) {
            this.dismissAllowingStateLoss();
         }
      }

   }

   public void connectNfcSoldafenDevice() {
      this.connectProcess();
   }

   public void connectProcess() {
      // In guest mode the stored devices of the scene plus the pending ones may not exceed 50.
      // Example: 49 stored + 1 infinity + 1 other = 51, which is refused, while exactly 50 goes
      // ahead.
      if (App.getInstance().user.isGuestMode() && DataSyncUtils2.getDeviceNumByScene(App.getInstance().currentScene) + this.infinityDevices.size() + this.otherDevices.size() > 50) {
         ToastUtils.showShort("已达到上限");
      } else {
         // The scan is stopped before any connect so the two do not overlap.
         BleManager.getInstance().cancelScan();
         if (!this.infinityDevices.isEmpty()) {
            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
               // An infinity device the user already has connected is used as the relay. The
               // pending devices are sent through it after 500 ms instead of connecting them
               // directly.
               if (BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {
                  if (this.infinityDevices.size() > 0) {
                     Looper looper = Looper.myLooper();
                     final BleCommander bleCommander = new BleCommander(App.getInstance().user.mInfinityDeviceList.get(0), this);
                     Handler handler = new Handler(looper);
                     handler.postDelayed(new Runnable() {
                        public void run() {
                           bleCommander.sendRGB1CHDataAndLightAdd(infinityDevices, DataSyncUtils2.getCurrentChannelNum(), 0);
                        }
                     }, 500L);
                  }
               } else {
                  // With no connected relay, only the first pending infinity device is connected,
                  // through the app-wide GATT callback.
                  BleManager.getInstance().connect(this.infinityDevices.get(0), App.getInstance().mBleGattCallback);
               }
            } else {
               BleManager.getInstance().connect(this.infinityDevices.get(0), App.getInstance().mBleGattCallback);
            }
         }

         if (!this.otherDevices.isEmpty()) {
            Iterator iterator = this.otherDevices.iterator();

            while (iterator.hasNext()) {
               BleDevice device = (BleDevice) iterator.next();
               // The results come back as RxBus map events, which registerRxBus matches against
               // these lists.
               BleManager.getInstance().connect(device, App.getInstance().mBleGattCallback);
            }
         }
      }
   }

   public boolean isDialogShowing() {
      return dialogShowing;
   }

   public boolean isInfinity(BleDevice bleDevice) {
      // Connection type 1 is what this dialog treats as infinity. Every other type goes to
      // otherDevices.
      return DeviceConfigHelper.getConnectionType(bleDevice.getLightType()) == 1 ? true : false;
   }

   public boolean isNfcFinish() {
      return nfcFinish;
   }

   @Override
   @SuppressLint("MissingInflatedId")
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_nfc_dialog_fastble, container, false);
      progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
      // The bar stays visible for the whole life of the dialog. Nothing here hides it.
      progressBar.setVisibility(View.VISIBLE);

      this.messageHandler = new Handler(Looper.myLooper()) {
         @Override
         public void handleMessage(@NonNull Message message) {
            int what = message.what;
             // 404 is the scan timeout posted by startScan, and 1000 is the close posted by
             // saveDevices. Other codes are ignored.
             if (what != 404) {
                if (what == 1000) {
                    dismiss();
                }
            } else {
                dismiss();
                ToastUtils.showShort(getContext().getResources().getString(R.string.connection_failed));
            }

         }
      };

      // Subscribing here ties the RxBus listeners to the view. onDismiss removes them.
      this.registerRxBus();
      return view;
   }

   @Override
   public void onDismiss(@NonNull DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
      this.dialogShowing = false;
      // Only the timeout is cancelled, so a dismissed dialog does not show a late
      // connection-failed toast.
      this.messageHandler.removeMessages(404);
      BleManager.getInstance().cancelScan();
      DisposableManager2.remove(this.bluetoothStateSubscription);
      DisposableManager2.remove(this.deviceEventSubscription);
      if (this.dismissListener != null) {
         this.dismissListener.onDismiss();
      }

   }

   @Override
   public void onNotify(BleDevice bleDevice, byte[] data) {
      Log.e("NfcFragmentDialog", "onNotify: " + ConvertUtils.bytes2HexString(data));

      // Each notification reports the NFC MAC to the listener until the caller sets nfcFinish.
      if (!TextUtils.isEmpty(this.nfcMac) && !this.nfcFinish) {
          if (this.dismissListener != null) {
             this.dismissListener.onConnectFinish(this.nfcMac);
          }
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      Log.e("NfcFragmentDialog", "onRequestPermissionsResult: " + requestCode);
      // Only code 2, used by both permission prompts, is handled. An empty result array (an
      // interrupted request) is ignored.
      if (requestCode == 2) {
         if (grantResults.length <= 0) {
            return;
         }

         // Each granted entry (0 is PERMISSION_GRANTED) is routed on its own. Denied entries do
         // nothing, so the dialog stays open without scanning.
         for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == 0) {
               this.onPermissionGranted(permissions[i]);
            }
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, so coming back from the settings screens repeats the Bluetooth and
      // permission checks and can start a new scan.
      this.initData();
   }

   @Override
   public void onStart() {
      super.onStart();
      this.dialogShowing = true;
   }

   //添加新蓝牙设备至NeewerDevices
   public void registerRxBus() {
      this.bluetoothStateSubscription = RxBus.getDefault().toObservable(Boolean.class).subscribe(new Consumer<Boolean>() {
         public void accept(Boolean state) {
             if (state && otherDevices.isEmpty()) {
                 infinityDevices.isEmpty();
             }

         }
      });
      // Handles the device-event maps posted on RxBus. Only the first entry is read: its key is
      // the event code and its value the device.
      this.deviceEventSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(new Consumer<HashMap>() {
         public void accept(HashMap events) {
            if (events.entrySet().iterator().hasNext()) {
               final Map.Entry entry = (Map.Entry) events.entrySet().iterator().next();

               if (!otherDevices.isEmpty() || !infinityDevices.isEmpty()) {
                  // Events for devices not pending in this dialog are ignored.
                  if (otherDevices.contains(entry.getValue()) || infinityDevices.contains(entry.getValue())) {
                     // 10000 is handled as a successful connection: the device becomes App's
                     // current device, and it is then saved.
                     if ((Integer) entry.getKey() == 10000) {
                        App.getInstance().mDevice = (BleDevice) entry.getValue();
                        if (isInfinity((BleDevice) entry.getValue())) {
                           // Put at index 0 because saveDevices and connectProcess send through
                           // index 0 of this list.
                           App.getInstance().user.mInfinityDeviceList.add(0, (BleDevice) entry.getValue());
                           // When the connected device is the only pending infinity device, its
                           // power status is queried 200 ms later.
                           if (infinityDevices.size() == 1) {
                              (new Handler()).postDelayed(new Runnable() {
                                 public void run() {
                                    byte[] powerStatus = BleCommander.getInstance().getInfinityPowerStatus(((BleDevice) entry.getValue()).getMac());
                                    BleCommander.getInstance().write(powerStatus, (BleDevice) entry.getValue());
                                 }
                              }, 200L);
                           }
                        } else {
                           SoldafenDevice device = DataSyncUtils2.getDeviceByMac(((BleDevice) entry.getValue()).getMac());
                           // A new, unstored device of light type 44, 45, 46 or 87 is sent the
                           // find-light command.
                           if (device == null && (((BleDevice) entry.getValue()).getLightType() == 44 || ((BleDevice) entry.getValue()).getLightType() == 45 || ((BleDevice) entry.getValue()).getLightType() == 46 || ((BleDevice) entry.getValue()).getLightType() == 87)) {
                              BleCommander.getInstance().sendFindLight((BleDevice) entry.getValue());
                           }
                        }

                         (new Handler(Looper.myLooper())).postDelayed(new Runnable() {
                            public void run() {
                               // Posted with no delay, so the save runs after the current event
                               // has been handled, on the same looper.
                               saveDevices((BleDevice) entry.getValue());
                            }
                         }, 0L);
                     } else if ((Integer) entry.getKey() == 10003) {
                        // 10003 and 10004 are only logged. They do not close the dialog, so the
                        // 404 timeout or the user ends it.
                        if (isInfinity((BleDevice) entry.getValue())) {
                           Log.e("NfcFragmentDialog", "registerRxBus: " + "========= isInfinity 连接失败========");
                        } else {
                           Log.e("NfcFragmentDialog", "registerRxBus: " + "========= not  isInfinity 连接失败========");
                        }
                     } else if ((Integer) entry.getKey() == 10004) {
                        Log.e("NfcFragmentDialog", "registerRxBus: " + "========= 蓝牙断开连接========");
                     }
                  }
               }
            }
         }
      });
      // The shared manager is cleared before the two new subscriptions are added.
      DisposableManager2.clear();
      DisposableManager2.add(this.bluetoothStateSubscription);
      DisposableManager2.add(this.deviceEventSubscription);
   }

   @Override
   public void sendOver() {
   }

   public void setNfcFinish(boolean nfcFinish) {
      this.nfcFinish = nfcFinish;
   }

   public NfcConnectDialog setNfcMac(String mac) {
      // Returns the dialog so the call can be chained after newInstance.
      this.nfcMac = mac;
      return this;
   }

   public void setOnDismissListener(NfcConnectDialog.DismissListener listener) {
      this.dismissListener = listener;
   }

   public void startScan() {
      // Sets the scan rule on the shared commander before any scan starts.
      BleCommander.getInstance().setScanRule(15);
      // The 15 s timeout is posted before the demo check. In a demo scene no scan runs, and the
      // timeout still closes the dialog with the failure toast.
      this.messageHandler.sendEmptyMessageDelayed(404, 15000L);
      if (App.getInstance().currentScene.isDemoScene()) {
         return;
      } else {
         // An earlier scan is cancelled, and the new one starts after 500 ms.
         if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
         }

         (new Handler(Looper.myLooper())).postDelayed(new Runnable() {
            public void run() {
               BleManager.getInstance().scan(new BleScanCallback() {
                  @Override
                  public void onLeScan(BleDevice device) {
                     super.onLeScan(device);
                  }

                  @Override
                  public void onScanFinished(List<BleDevice> devices) {
                  }

                  @Override
                  public void onScanStarted(boolean success) {
                  }

                  @Override
                  public void onScanning(BleDevice device) {
                        // The pending lists are reset on every scan callback, before the MAC
                        // check, so they hold only the result of the latest matching device.
                        if (!scannedDevices.isEmpty()) {
                           scannedDevices.clear();
                        }

                        if (!infinityDevices.isEmpty()) {
                           infinityDevices.clear();
                        }

                        if (!otherDevices.isEmpty()) {
                           otherDevices.clear();
                        }

                     // Devices other than the NFC MAC are skipped, and the scan keeps running.
                     if (!device.getMac().equals(nfcMac)) {
                         return;
                     }
                     BleManager.getInstance().cancelScan();
                     // Light type 0 is treated as unusable, so the dialog closes with a failure
                     // toast.
                     if (device.getLightType() == 0) {
                          dismiss();
                          ToastUtils.showShort(App.getInstance().mContext.getResources().getString(R.string.connection_failed));
                          return;
                     }
                     // The device must be on the app's network or report 0 or -1. Example: with
                     // the app at 5, a device on 7 fails here.
                     if (device.getDeviceNetworkId() != App.getInstance().networkId && device.getDeviceNetworkId() != 0 && device.getDeviceNetworkId() != -1) {
                          dismiss();
                          ToastUtils.showShort(App.getInstance().mContext.getResources().getString(R.string.connection_failed));
                          return;
                     }
                     LogUtils.e(device.getLightType(), DeviceVisibilityUtils.isShow(device.getLightType(), false));
                     // Non-infinity devices are kept only if DeviceVisibilityUtils shows them. An
                     // infinity device already stored locally (isAddRGB1) is kept only with
                     // network id 0. Any other shown infinity device is kept when its network id
                     // equals the app's, or is 0 or -1. Anything else falls through to the failure
                     // branch below.
                     if (!isInfinity(device) || !DeviceVisibilityUtils.isShow(device.getLightType(), false) || !canShowForThisScene(device)) {
                          // Here a hidden light type, or a device the scene check rejects, falls
                          // through to the failure branch below.
                          if (!isInfinity(device) && DeviceVisibilityUtils.isShow(device.getLightType(), false)) {
                              scannedDevices.add(device);
                          }
                     } else if (isAddRGB1(device)) {

                          if (device.getDeviceNetworkId() == 0) {
                             scannedDevices.add(device);
                          }
                     } else {
                          LogUtils.e("onScanning: " + "搜索到的设备MAC = " + device.getMac() + " NetworkID---->" + device.getDeviceNetworkId() + " --App.getInstance().networkId--->" + App.getInstance().networkId);
                          if (device.getDeviceNetworkId() == App.getInstance().networkId || device.getDeviceNetworkId() == 0 || device.getDeviceNetworkId() == -1) {
                              scannedDevices.add(device);
                          }
                     }

                     // At most one device is staged. It goes to the infinity or other list by
                     // connection type, and the connection starts at once.
                     if (!scannedDevices.isEmpty()) {
                           if (isInfinity(scannedDevices.get(0))) {
                              infinityDevices.add(scannedDevices.get(0));
                           } else {
                              otherDevices.add(scannedDevices.get(0));
                           }

                           connectNfcSoldafenDevice();
                     } else {
                           dismiss();
                           ToastUtils.showShort(App.getInstance().mContext.getResources().getString(R.string.connection_failed));
                        }
                  }
               });
            }
         }, 500L);
         return;
      }
   }

   /**
    * onConnectFinish is called from onNotify with the NFC MAC, and onDismiss after every
    * dismissal.
    */
   public interface DismissListener {
      void onConnectFinish(String mac);

      void onDismiss();
   }
}
