/*
 * Tracks one Bluetooth device's DMX settings and whether newer firmware exists for it. readDate
 * subscribes to the device's notifications. Frames with header 0x78 and command 0x15 update the
 * stored DMX switch and publish the group and channel values, while version frames set
 * mDeviceVersion. getFirmwareInfo asks the server for firmware info and sets mServerVersion. Both
 * setters run checkForUpdate, which reports an update only once both versions are present, so the
 * two calls may finish in either order. A static listener, shared by every instance, receives the
 * notify results and the raw frames.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.ByteArrayUtils;
import unnamed.BleDeviceControl;

public class DmxGroupViewModel extends BaseViewModel {
    public DmxGroupViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Static, so the most recent setOnNotify call replaces the listener for every instance. Every
     * callback checks it for null before use.
     */
    private static OnNotifyInterface onNotifyInterface;
    public SingleLiveEvent<Integer> selectGroup = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> selectCh = new SingleLiveEvent<>();
    /**
     * Hundreds digit of selectCh; selectChShi and selectChGe hold the tens and ones digits, and
     * selectChDate holds the whole channel.
     */
    public SingleLiveEvent<Integer> selectChBai = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> selectChShi = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> selectChGe = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> selectChDate = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> dmxStatus = new SingleLiveEvent<>();
    public FirmwareVersion mDeviceVersion;
    public FirmwareVersion mServerVersion;
    public SingleLiveEvent<Boolean> mCanUpdateEvent = new SingleLiveEvent<>();
    /**
     * The first 0x15 frame after creation updates the stored device but does not post dmxStatus.
     * Later frames post the switch state.
     */
    public boolean isFirst = true;
    private boolean canUpdate = false;
    public SingleLiveEvent<Boolean> mForceUpdateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mNotifyEvent = new SingleLiveEvent<>();
    /**
     * Last parsed server response, kept so checkForUpdate can read its force-update flag.
     */
    public FirmwareJsonObject mFirmwareJsonObject;

    static DmxGroupViewModel.OnNotifyInterface getOnNotifyInterface() {
        return onNotifyInterface;
    }

    /**
     * Compares major, then minor, then patch. Example: server 1.2.0 against device 1.1.9 passes at
     * the minor step (2 > 1), so canUpdate is true. Equal versions give false.
     */
    private void checkForUpdate() {
        // 判断版本号，满足以下条件，则认为有更新
        // 1. 传入的服务端版本号不为空
        // 2. 传入的设备版本号不为空
        // 3. 服务端版本号的第一位大于设备版本号的第一位，
        //    或者服务端版本号的第一位等于设备版本号的第一位，且服务端版本号的第二位大于设备版本号的第二位
        //    或者服务端版本号的第一位等于设备版本号的第一位，且服务端版本号的第二位等于设备版本号的第二位，且服务端版本号的第三位大于设备版本号的第三位
        if (mServerVersion == null || mDeviceVersion == null) {
            canUpdate = false;
            LogUtils.e(mServerVersion, mDeviceVersion);
        } else {
            if (mServerVersion.getFirstVersionCode() > mDeviceVersion.getFirstVersionCode()
                  || (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode() && mServerVersion.getSecondVersionCode() > mDeviceVersion.getSecondVersionCode())
                  || (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode() && mServerVersion.getSecondVersionCode() == mDeviceVersion.getSecondVersionCode() && mServerVersion.getThirdVersionCode() > mDeviceVersion.getThirdVersionCode())) {
                canUpdate = true;
            } else {
                canUpdate = false;
            }
        }
        // Posted on every call, including false while either version is still missing.
        mCanUpdateEvent.setValue(canUpdate);

        // Only ever posts true. A response without the flag leaves any earlier forced value in
        // place.
        if (mFirmwareJsonObject != null
              && mFirmwareJsonObject.isResultStatus()
              && mFirmwareJsonObject.getResultData() != null
              && mFirmwareJsonObject.getResultData().isForceUpdate()) {
            mForceUpdateEvent.setValue(true);
        }
    }

    public static void setOnNotify(OnNotifyInterface onNotify) {
        onNotifyInterface = onNotify;
    }

    /**
     * Returns without a request when the device is null, when it is light type 14 and the App
     * lacks the new-function flag, or when its light type has a blank update type.
     */
    public void getFirmwareInfo(BleDevice device) {
        if (device == null) {
            return;
        }
        if (device.getLightType() == 14 && !App.getInstance().isHasNewFunctionDevice()) {
            return;
        }

        //判断是否支持本机固件的更新
        String updateType = FirmwareNetControl.getUpdateType(device.getLightType());
        if (StringUtils.isTrimEmpty(updateType)) {
            return;
        }

        // A fixed list of light types sends a set project name; any other type sends the device's
        // own project name.
        String projectName = device.getLightType() == 42 ? "BH-30S RGB-2" : device.getLightType() == 43 ? "RGB1200-2" : device.getLightType() == 59 ? "TL60 RGB-2" : device.getLightType() == 70 ? "MS60C-2" : device.getLightType() == 71 ? "RGB1200-3" : device.getLightType() == 88 ? "RGB1200-4" : device.getLightType() == 87 ? "T100C-2" : device.getLightType() == 89 ? "A19C(E26)-2" : device.getLightType() == 83 ? "AP150C-2" : device.getLightType() == 86 ? "TL40-2" : device.getLightType() == 77 ? "RL45B" : device.getLightType() == 115 ? "TL60 RGB-3" : device.getLightType() == 259 ? "FL12C-2" : device.getProjectName();
        Log.e("TAG", "getFirmwareInfo--->" + "444444" + device.getDeviceType());
        // onNext parses the response body, and onComplete turns the parsed version string into
        // numbers.
        FirmwareNetControl.getFirmwareInfo(projectName, updateType, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull ResponseBody data) {
                try {
                    String string = data.string();
                    // If reading the body throws IOException, mFirmwareJsonObject keeps its
                    // previous value, which onComplete then uses.
                    mFirmwareJsonObject = GsonUtils.fromJson(string, FirmwareJsonObject.class);
                    LogUtils.e(string);
                    LogUtils.e(mFirmwareJsonObject);
                } catch (IOException e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
            }

            // Errors are dropped, so no server version is set and checkForUpdate is not run for
            // this request.
            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
                if (mFirmwareJsonObject != null) {
                    if (mFirmwareJsonObject.isResultStatus()) {
                        // A new FirmwareVersion replaces the old one before the null check, so a
                        // missing version code leaves mServerVersion empty without calling
                        // checkForUpdate.
                        mServerVersion = new FirmwareVersion();
                        if (mFirmwareJsonObject.getResultData().getVersionCode() == null) {
                            LogUtils.e("固件升级信息实例化失败");
                            return;
                        }
                        // Example: "2.10.3" splits into 2, 10 and 3. Parts past the third are
                        // ignored, and with fewer parts the remaining codes keep FirmwareVersion's
                        // defaults.
                        String[] strings = mFirmwareJsonObject.getResultData().getVersionCode().split("\\.");
                        LogUtils.e(Arrays.toString(strings));
                        for (int i = 0; i < strings.length; i++) {
                            int value = Integer.parseInt(strings[i]);
                            if (i == 0) {
                                mServerVersion.setFirstVersionCode(value);
                            } else if (i == 1) {
                                mServerVersion.setSecondVersionCode(value);
                            } else if (i == 2) {
                                mServerVersion.setThirdVersionCode(value);
                            }
                        }
                        // Re-runs checkForUpdate against whatever device version has arrived so
                        // far.
                        setServerVersion(mServerVersion);

                    } else {
                        LogUtils.e(mFirmwareJsonObject.getErrorCode(), mFirmwareJsonObject.getErrorMessage());
                    }
                } else {
                    LogUtils.e("固件升级信息实例化失败");
                }

            }

        });
    }

    /**
     * Returns when the MAC is not in the local store. In the demo scene the BleDevice is built
     * from the stored nickname and MAC. Otherwise the default Bluetooth adapter looks up the
     * remote device.
     */
    public void readDate(String deviceMac) {
        SoldafenDevice device = DataSyncUtils2.getDeviceByMac(deviceMac);
        if (device == null) {
            return;
        }
        BleDevice bleDevice;
        if (device == null || App.getInstance().currentScene.isDemoScene()) {
            bleDevice = new BleDevice(device.getDeviceNickName(), device.getDeviceMac());
        } else {
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac);
            bleDevice = new BleDevice(remoteDevice);
        }
        // Subscribes to the characteristic given as the second UUID, in the service given as the
        // first UUID. Every frame the device sends arrives in onCharacteristicChanged.
        BleManager.getInstance().notify(
              bleDevice,
              "69400001-B5A3-F393-E0A9-E50E24DCCA99",
              "69400003-B5A3-F393-E0A9-E50E24DCCA99",
              new BleNotifyCallback() {
                  @Override
                  public void onNotifySuccess() {
                      // The listener is called on both success and failure without the result, so
                      // it must read mNotifyEvent to tell them apart.
                      mNotifyEvent.setValue(true);
                      if (getOnNotifyInterface() != null) {
                          getOnNotifyInterface().onNotifyCallback();
                      }
                  }

                  @Override
                  public void onNotifyFailure(BleException exception) {
                      mNotifyEvent.setValue(false);
                      if (getOnNotifyInterface() != null) {
                          getOnNotifyInterface().onNotifyCallback();
                      }
                  }

                  @Override
                  public void onCharacteristicChanged(byte[] bytes) {
                      LogUtils.d("onCharacteristicChanged: ---DMX--->"+ ConvertUtils.bytes2HexString(bytes));
                      // The listener gets every frame, raw, before any header check.
                      if(getOnNotifyInterface()!=null){
                          getOnNotifyInterface().onNotifyDate(bytes);
                      }
                      // Frames that do not start with 0x78 are dropped after the listener has seen
                      // them.
                      if (bytes[0] != (byte) 0x78) {
                          LogUtils.d("数据错误 包头不是0x78");
                          return;
                      } else {
                          if (bytes[0] == (byte) 0x78 && bytes[1] == (byte) 0x15) {
                              // Byte 4 is the DMX switch: 1 means on and any other value means
                              // off. The stored device is fetched again by MAC and saved with
                              // update().
                              SoldafenDevice device = DataSyncUtils2.getDeviceByMac(deviceMac);
                              if (bytes[4] == 1) {
                                  device.setSwitchDmx(true);
                                  device.update();
                                  if (!isFirst) {
                                      dmxStatus.setValue(true);
                                  }
                                  isFirst = false;
                              } else {
                                  device.setSwitchDmx(false);
                                  device.update();
                                  if (!isFirst) {
                                      dmxStatus.setValue(false);
                                  }
                                  isFirst = false;
                              }

                              // Group and channel need bytes 5 to 7, so shorter frames update only
                              // the switch.
                              if (bytes.length > 7) {
                                  // Masking with 0xFF gives the group as 0 to 255 instead of a
                                  // negative byte.
                                  selectGroup.setValue(bytes[5] & 0xFF);
                                  // The channel is built from bytes 6 and 7. Example: channel 347
                                  // gives 3 hundreds, 4 tens and 7 ones.
                                  selectCh.setValue(ByteArrayUtils.byte2Array2Int(bytes[6], bytes[7]));
                                  selectChBai.setValue(selectCh.getValue() / 100);
                                  selectChShi.setValue((selectCh.getValue() % 100) / 10);
                                  selectChGe.setValue((selectCh.getValue() % 100) % 10);
                                  selectChDate.setValue(selectCh.getValue());
                                  LogUtils.e("selectGroup-->"+selectGroup.getValue() + "" +"----selectCh--->"+ selectCh.getValue() + "");
                              }

                          } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(bytes)) {
                              FirmwareVersion firmwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(bytes);
                              LogUtils.e(firmwareVersion);
                              setDeviceVersion(firmwareVersion);
                          } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(bytes)) {
                              FirmwareVersion firmwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(bytes);
                              LogUtils.e(firmwareVersion);
                              setDeviceVersion(firmwareVersion);
                          }
                      }
                  }
              }
        );

    }

    public void setDeviceVersion(FirmwareVersion deviceVersion) {
        this.mDeviceVersion = deviceVersion;
        checkForUpdate();
    }

    public void setServerVersion(FirmwareVersion serverVersion) {
        this.mServerVersion = serverVersion;
        checkForUpdate();
    }

    /**
     * Implemented by the screen that registers through setOnNotify.
     */
    public interface OnNotifyInterface {
        void onNotifyCallback();

        void onNotifyDate(byte[] bytes);
    }
}
