/*
 * Downloads a firmware file from a URL into the app's external files directory, then installs it
 * on a Bluetooth LE device in one of two ways. In DFU mode it hands the file to DfuUpdateManager
 * and follows the DfuProgressListener callbacks. Otherwise it writes the update info, then sends
 * the file in fixed-size chunks, and each 5-byte device reply picks the next chunk. The main
 * sequence is onViewCreated → initData → downloadFile → update → setReadListener plus
 * initFirmwareInfo → sendUpdateInfo → repeated sendData. The notify callback, the RxBus
 * subscription, the Bluetooth broadcast receiver and the main-looper Handler all share
 * packetIndex, progress, uiState and the connection flags. Every screen switch goes through
 * changeUiByCurrentState.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.goldze.mvvmhabit.base.ContainerActivity;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl;

import no.nordicsemi.android.dfu.DfuProgressListener;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.StringUtils;

/**
 * @description 固件更新弹窗
 */
public class FirmwareUpdateDialog extends DialogFragment implements DfuProgressListener {


    /**
     * View binding created in onCreateView; every method that touches the UI dereferences it, so
     * none of them may run before the view exists.
     */
    private FirmwareDialogBinding binding;
    // 蓝牙设备
    private BleDevice bleDevice;
    // 设备Mac
    private String deviceMac;
    /**
     * Used only when the file is handed to DfuUpdateManager. The fields below are shared transfer
     * state: uiState 0 means failure, 2 means success and any other value (the initial 1) shows
     * the progress layout, and packetIndex -1 means no chunk may be sent yet.
     */
    private String deviceName;
    //APP上传更新固件每包的大小
    private long packetSize = 128;
    // 观察者
    private Disposable rxSubscription;
    // 版本 1
    private int firstVersion = 0;
    // 版本 2
    private int secondVersion = 0;
    // 版本 3
    private int thirdVersion = 0;
    // 是否进入Dfu模式
    private boolean dfuMode = false;
    // 是否连接
    private boolean connected = true;
    // 连接后开始更新
    private boolean startAfterConnect = false;
    // 当前 UI 的状态
    private int uiState = 1;
    // 当前固件包索引
    private int packetIndex = -1;
    // 下载地址
    private String downloadUrl;
    // 固件路径
    private String firmwarePath;
    // 固件数据
    private byte[] firmwareData;
    // 文件大小
    private long fileLength = 0;
    // 固件校验码
    private int checkCode = 0;
    // 更新进度
    private int progress;
    // 显示进度
    private int displayProgress;
    // 更新类型 OTA、OTA_PRO
    private String updateType;
    // 是否收到蓝牙回复
    private boolean ackReceived = false;
    // 重试更新次数
    private int retryCount = 0;
    // 当前待发送的数据
    private byte[] pendingPacket;
    // 蓝牙状态接收器
    private BluetoothStateReceiver bleStateReceiver;


    // 运行在主线程中的 Handler
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // The message codes are: 1 refreshes the percentage text, 2 shows the downloading layout,
        // 3 hides it, and 4 writes pendingPacket. Callbacks on other threads post these codes so
        // that views and BLE writes run on the main looper.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A progress of 0 clears the text instead of showing "0%", which is how retry
                    // and the disconnect handlers blank the display.
                    if (progress == 0) {
                        binding.progressText.setText("");
                    } else {
                        // This shows displayProgress, not progress; displayProgress stays at 99 or
                        // below until the success branch sets it to 100.
                        binding.progressText.setText(String.format("%d%%", displayProgress));
                    }
                    break;
                case 2:
                    binding.downloadingLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.downloadingLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    Log.e("aa", "固件升级-----优化---发送-->22222");
                    // The packet is read when the message is handled, not when it is posted, so a
                    // later sendData that replaces pendingPacket first changes what gets written.
                    if (pendingPacket != null && pendingPacket.length > 0) {
                        BleCommandHelper.getInstance().write(pendingPacket, bleDevice);
                    }
                    break;
            }
        }
    };

    // 发送更新信息重试任务
    private final Runnable retryRunnable = () -> {
        // Runs 1200 ms after each sendUpdateInfo. Without an ack it resends and increments
        // retryCount, so a silent device gets the initial send plus five resends. On the run after
        // the fifth resend, retryCount is 5 and this branch shows the failure layout.
        if (retryCount < 5) {
            if (!ackReceived) {
                retryCount++;
                sendUpdateInfo();
            }
        } else {
            uiState = 0;
            changeUiByCurrentState(uiState);
        }
    };

    // 创建文件路径
    private void createFilePath() {
        // The file name is the URL-decoded last path segment of the URL, so ".../fw%20a.bin" is
        // stored as "fw a.bin" under getExternalFilesDir(null). Two URLs that end in the same name
        // share one local file.
        String fullName = URLDecoder.decode(downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1));
        firmwarePath = getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + fullName;
    }

    // 重试
    private void retry() {
        // Clears everything from the previous attempt before downloading again. packetIndex goes
        // back to -1 so sendData stays idle until the device acknowledges the new update info.
        firmwareData = null;
        packetIndex = -1;
        fileLength = 0;
        checkCode = 0;
        progress = 0;
        displayProgress = 0;
        ackReceived = false;
        retryCount = 0;
        // Because progress is now 0, message 1 blanks the percentage text.
        handler.sendEmptyMessage(1);
        uiState = 1;
        changeUiByCurrentState(uiState);
        downloadFile();
    }

    // 更新固件
    private void update() {
        // Registers the notify listener before any write, so that the OTA-type reply and the acks
        // have somewhere to land.
        if (bleDevice != null) {
            setReadListener(bleDevice);
            // startAfterConnect is set by the reconnect event (key 10001). After a 1 s delay the
            // OTA-type query goes out; its reply, handled in setReadListener, can switch
            // updateType and packetSize. The firmware file is read after that.
            if (startAfterConnect) {
                // 稍微延时下写数据
                handler.postDelayed(() -> {
                    // 查询 OTA 类型 OTA_PRO || OTA
                    BleCommandHelper.getInstance().write(BleCommandHelper.getInstance().checkOtaType(bleDevice.getDeviceType()), bleDevice);
                    // 初始固件信息
                    initFirmwareInfo();
                }, 1000);
            } else {
                // 初始固件信息
                initFirmwareInfo();
            }
        }
    }

    // 填充界面
    private void fillTheInterface() {
        // Called from onStart, when the dialog window exists. It removes the system dim and fills
        // the screen with the mask colour instead.
        Window window = getDialog().getWindow();
        window.setDimAmount(0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.mask_layer_color);
    }

    // 根据当前的状态改变 UI 显示/隐藏
    private void changeUiByCurrentState(int state) {
        // State 0 shows failure, state 2 schedules success, and any other value shows the progress
        // layout.
        switch (state) {
            case 0:
                // 失败
                binding.successLayout.setVisibility(View.GONE);
                binding.failureLayout.setVisibility(View.VISIBLE);
                // In DFU mode a failure offers only the go-connect button, which returns to
                // FusionMainActivity. In BLE mode it shows the four tips plus retry and cancel.
                if (dfuMode) {
                    binding.dfuFailureTips.setVisibility(View.VISIBLE);
                    binding.goConnectButton.setVisibility(View.VISIBLE);
                    binding.failureTipsOne.setVisibility(View.GONE);
                    binding.failureTipsTwo.setVisibility(View.GONE);
                    binding.failureTipsThree.setVisibility(View.GONE);
                    binding.failureTipsFour.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.GONE);
                    binding.cancelButton.setVisibility(View.GONE);
                } else {
                    binding.dfuFailureTips.setVisibility(View.GONE);
                    binding.goConnectButton.setVisibility(View.GONE);
                    binding.failureTipsOne.setVisibility(View.VISIBLE);
                    binding.failureTipsTwo.setVisibility(View.VISIBLE);
                    binding.failureTipsThree.setVisibility(View.VISIBLE);
                    binding.failureTipsFour.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.cancelButton.setVisibility(View.VISIBLE);
                }
                binding.progressLayout.setVisibility(View.GONE);
                break;
            case 2:
                // 成功
                Messenger.getDefault().sendNoMsg("TagSettingActivityFinish");
                // Success ends the session, so the shared GATT callback's dfuActive flag is
                // cleared here as well as in onDismiss.
                if (App.getInstance().mBleGattCallback.dfuActive){
                    App.getInstance().mBleGattCallback.dfuActive = false;
                }
                // 延迟 5 秒，如果进度达到 100 则显示成功
                handler.postDelayed(() -> {
                    if (progress >= 100) {
                        displayProgress = 100;
                        handler.sendEmptyMessage(1);
                        binding.successLayout.setVisibility(View.VISIBLE);
                        binding.failureLayout.setVisibility(View.GONE);
                        binding.progressLayout.setVisibility(View.GONE);
                    }
                }, 5000);
                break;
            default:
                // 其它
                binding.successLayout.setVisibility(View.GONE);
                binding.failureLayout.setVisibility(View.GONE);
                binding.progressLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 发送升级信息（开始升级的指令）。
    private void sendUpdateInfo() {
        // Does nothing until initFirmwareInfo has loaded the bytes. If the link is down it starts
        // a connect with auto-reconnect off, but the write and retry timer below are still
        // scheduled.
        if (firmwareData != null) {
            connected = BleManager.getInstance().isConnected(bleDevice);
            if (!connected) {
                App.getInstance().mBleGattCallback.setAuto(false);
                BleManager.getInstance().connect(deviceMac,App.getInstance().mBleGattCallback);
            }
            // The packet carries the three version numbers, the file length as an int, the
            // byte-sum check code and the device's project name and type.
            byte[] data = BleCommandHelper.getInstance().createUpdateInfo(firstVersion, secondVersion, thirdVersion, (int) fileLength, checkCode, bleDevice.getProjectName(), bleDevice.getDeviceType());
            LogUtils.e("升级信息 " + ConvertUtils.bytes2HexString(data));
            // Removing the pending retry first keeps at most one retry timer queued. The write
            // goes out after 200 ms, and the retry check follows 1 s after that.
            handler.removeCallbacks(retryRunnable);
            handler.postDelayed(() -> BleCommandHelper.getInstance().write(data, bleDevice), 200);
            handler.postDelayed(retryRunnable, 1200);
        }
    }

    // 设置数据读取监听
    private void setReadListener(BleDevice device) {
        // Subscribes to notifications on this service/characteristic UUID pair. Every reply from
        // the device during the update arrives in onCharacteristicChanged below.
        BleManager.getInstance().notify(device, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {

            }

            @Override
            public void onNotifyFailure(BleException exception) {

            }

            @Override
            public void onCharacteristicChanged(byte[] bytes) {
                Log.e("aa", "固件升级-----优化--接收--->444444");
                LogUtils.d("固件升级接收回调 " + ConvertUtils.bytes2HexString(bytes));
                byte[] src = bytes;
                // 只保留前 5 个字节
                if (src.length > 5 && src[1] == 0x06 && src[2] == 0x01) {
                    src = Arrays.copyOf(src, 5);
                }
                // 更新 OTA 指令
                if (src.length == 5 && src[1] == 0x06) {
                    ackReceived = true;
                    // The result codes are: 0 advances to the next chunk, 1 resends the current
                    // one, 2 restarts from chunk 0, 3 means success and 4 means failure; other
                    // values are ignored. On the first code 0, packetIndex goes from -1 to 0,
                    // which sends the first chunk. A code 1 before that sends nothing, because
                    // sendData requires packetIndex >= 0.
                    int type = BleCommandHelper.getInstance().parseUpdateOperation(src);
                    switch (type) {
                        case 0:
                            // 继续发送
                            packetIndex++;
                            sendData();
                            break;
                        case 1:
                            // 继续发送
                            sendData();
                            break;
                        case 2:
                            // 重发
                            packetIndex = 0;
                            sendData();
                            break;
                        case 3:
                            // 成功
                            uiState = 2;
                            changeUiByCurrentState(uiState);
                            break;
                        case 4:
                            // 失败
                            uiState = 0;
                            changeUiByCurrentState(uiState);
                            break;
                    }
                } else if (BleCommandHelper.isDeviceOnlineStatusCommand(src)) {
                    // 更新之前与设备之间的链接状态
                    String mac = BleCommandHelper.getDeviceOnlineStatusMac(src);
                    SoldafenDevice deviceBean = DataSyncUtils2.getDeviceByMac(mac);
                    LogUtils.e(deviceBean);
                    if (deviceBean != null) {
                        boolean status = BleCommandHelper.parseDeviceOnlineStatus(src);
                        OnlineStatus onlineStatus = status ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                        if (status) {
                            deviceBean.setCollect(true);
                            deviceBean.setSwitchPower(true);
                            // hasMac prevents a device that comes online twice from being added to
                            // the list twice.
                            boolean hasMac = false;
                            // 查询本地缓存中己存在当前上线的设备
                            for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                                if (bleDevice.getMac().equals(mac)) {
                                    hasMac = true;
                                    break;
                                }
                            }
                            // 本地缓存中不存在，需要加入
                            if (!hasMac) {
                                // The cached entry is built from the adapter's remote device for
                                // that mac.
                                App.getInstance().user.mInfinityDeviceList.add(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac)));
                            }
                        } else {
                            deviceBean.setCollect(false);
                            deviceBean.setSwitchPower(false);
                            // 查询本地缓存中己存在当前下线的设备，需要将其从缓存中移除
                            Iterator<BleDevice> iterator = App.getInstance().user.mInfinityDeviceList.iterator();
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException. The loop stops at the first
                            // matching entry.
                            while (iterator.hasNext()) {
                                if (iterator.next().getMac().equals(mac)) {
                                    // 从缓存中移除
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        deviceBean.update();
                        // uiState is set to 0 for any known device, but the failure screen is
                        // shown only when the message concerns the device being updated.
                        uiState = 0;
                        if (deviceBean.getDeviceMac().equals(deviceMac)){
                            changeUiByCurrentState(uiState);
                        }
                        DeviceOnlineStatusEvent event = new DeviceOnlineStatusEvent(onlineStatus, deviceBean);
                        // 发送事件
                        EventBus.getDefault().post(event);
                    }
                } else if (BleCommandHelper.getInstance().isOtaProCommand(src)) {
                    // 判断是否 OTA_PRO 类型
                    if (BleCommandHelper.getInstance().isOtaPro(src)) {
                        updateType = "OTA_PRO";
                        packetSize = 4096;
                    } else {
                        updateType = "OTA";
                        packetSize = 128;
                    }
                }
            }
        });
    }

    // 下载文件
    private void downloadFile() {
        // With a blank URL nothing is downloaded, and the dialog keeps whatever layout it has.
        if (!StringUtils.isTrimEmpty(downloadUrl)) {
            // 创建文件路径
            createFilePath();
            // Message 2 shows the downloading layout; onNext hides it with message 3 once the file
            // has been written successfully.
            handler.sendEmptyMessage(2);
            FirmwareNetControl.downloadFile(downloadUrl, new Function<ResponseBody, Boolean>() {
                @Override
                public Boolean apply(ResponseBody responseBody) {
                    LogUtils.d(responseBody.contentLength(), responseBody.contentType(), firmwarePath, Thread.currentThread().toString());
                    // 需要删除旧的固件
                    FileUtils.createFileByDeleteOldFile(firmwarePath);
                    try (InputStream is = responseBody.byteStream()) {
                        File file = new File(firmwarePath);
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            // Copies the response in 8 KB chunks until read returns -1.
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                            fos.flush();
                        }
                        LogUtils.d("写入完成，开始检查文件...");
                        return true;
                    } catch (Exception e) {
                        LogUtils.d("下载文件出错 " + e.getMessage());
                        // Any exception while writing becomes false, so onNext, not onError, shows
                        // the failure screen.
                        return false;
                    }
                }
            }, new Observer<Boolean>() {
                @Override
                public void onSubscribe(@NotNull Disposable d) {

                }

                @Override
                public void onNext(@NotNull Boolean aBoolean) {
                    // DFU devices get the file path passed to the DFU manager. The other devices
                    // start the chunked BLE transfer.
                    if (aBoolean) {
                        if (dfuMode){
                            toUpdateMcu(getContext(),deviceMac,deviceName,firmwarePath);
                        }else {
                            update();
                        }
                        handler.sendEmptyMessage(3);
                    } else {
                        uiState = 0;
                        changeUiByCurrentState(uiState);
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    LogUtils.e(e.getMessage());
                    uiState = 0;
                    changeUiByCurrentState(uiState);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    // 初始固件信息。根据路径读取固件数据
    private void initFirmwareInfo() {
        // fileLength is measured before the background read. sendData and createUpdateInfo use it
        // as the transfer size.
        if (!StringUtils.isTrimEmpty(firmwarePath)) {
            fileLength = FileUtils.getFileLength(firmwarePath);
            LogUtils.e("文件路径 " + firmwarePath);
            LogUtils.e("文件大小 " + fileLength);
        }
        // The file is read on the io scheduler. The callbacks below run on the main thread, so
        // they may touch views and post writes.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    if (!StringUtils.isTrimEmpty(firmwarePath)) {
                        // 文件存在，在读取数据
                        if (FileUtils.isFileExists(firmwarePath)) {
                            BufferedInputStream in = null;
                            ByteArrayOutputStream out = null;
                            LogUtils.e("当前线程 " + Thread.currentThread().toString());
                            //方式一：
                            firmwareData = FileIOUtils.readFile2BytesByStream(firmwarePath);
                            //方式二：
                            try {
                                File file = new File(firmwarePath);
                                in = new BufferedInputStream(new FileInputStream(file), 512 * 1024);
                                try {
                                    out = new ByteArrayOutputStream();
                                    byte[] temp = new byte[512 * 1024];
                                    int size;
                                    while ((size = in.read(temp, 0, temp.length)) != -1) {
                                        out.write(temp, 0, size);
                                    }
                                    firmwareData = out.toByteArray();
                                    checkCode = createCheckCode();
                                    LogUtils.e("firmware check code " + checkCode);
                                    LogUtils.e("data buff " + firmwareData.length);
                                } catch (IOException e) {
                                    LogUtils.e("IO Exception " + e.getMessage());
                                    e.printStackTrace();
                                    firmwareData = null;
                                    LogUtils.e("data buff == null");
                                } finally {
                                    try {
                                        // in cannot be null here, because it was assigned before
                                        // this inner try was entered.
                                        in.close();
                                    } catch (IOException e) {
                                        LogUtils.e("IO Exception " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    if (out != null) {
                                        try {
                                            out.close();
                                        } catch (IOException e) {
                                            LogUtils.e("IO Exception " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (FileNotFoundException e) {
                                LogUtils.e("File Not Found Exception " + e.getMessage());
                                e.printStackTrace();
                                firmwareData = null;
                            }
                            // A null buffer, from an IO error or a missing file, goes to onError
                            // and the failure screen; otherwise onComplete triggers
                            // sendUpdateInfo.
                            if (firmwareData == null) {
                                emitter.onError(new Throwable("firmware data == null"));
                            } else {
                                emitter.onNext(1);
                                emitter.onComplete();
                            }
                        } else {
                            emitter.onError(new Throwable("File is not exists."));
                        }
                    } else {
                        emitter.onError(new Throwable("file path == null"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull Integer integer) {
                        LogUtils.e("Next " + integer);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        LogUtils.e("读取出错 " + e.getMessage());
                        uiState = 0;
                        changeUiByCurrentState(uiState);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("onComplete");
                        //升级指令
                        sendUpdateInfo();
                    }
                });

    }

    // 创建固件校验码
    private int createCheckCode() {
        // The check code is the unsigned sum of all bytes; for example {0x01, 0xFF} gives 1 + 255
        // = 256, because & 0xff turns the signed -1 into 255. The int wraps once the sum passes
        // Integer.MAX_VALUE, which takes more than 8,421,504 bytes of 0xFF.
        int result = 0;
        byte[] buff = firmwareData;
        for (byte temp : buff) {
            result += (temp & 0xff);
        }
        return result;
    }

    // 发送数据包
    private void sendData() {
        // Nothing is sent before the first ack (packetIndex -1) or when the file length is 0.
        if (packetIndex >= 0 && fileLength > 0) {
            // Every chunk is packetSize bytes except the last. With fileLength 1000 and packetSize
            // 128, index 7 gives 1000 - 896 = 104. Index 8 gives -24, and the next check skips it.
            int packetSize = (packetIndex + 1) * this.packetSize > fileLength ? (int) (fileLength - packetIndex * this.packetSize) : (int) this.packetSize;
            if (packetSize > 0) {
                byte[] data = new byte[packetSize];
                // The source offset is the chunk index times the current chunk size. An OTA-type
                // reply that changes packetSize in mid-transfer would therefore shift the offsets.
                System.arraycopy(firmwareData, (int) (packetIndex * this.packetSize), data, 0, packetSize);
                pendingPacket = BleCommandHelper.getInstance().createFirmwareDataType(data, bleDevice.getDeviceType(), updateType);
                // The wrapped chunk is written on the main thread when message 4 is handled.
                handler.sendEmptyMessage(4);
                // The long arithmetic avoids overflow; index 3 with 128-byte chunks and a
                // 1000-byte file gives (384+128)*100/1000 = 51. displayProgress stops at 99 so
                // that only the success path can show 100.
                progress = (int) ((packetIndex * this.packetSize + packetSize) * 100L / fileLength);
                if (progress <= 99) {
                    displayProgress = progress;
                }
                handler.sendEmptyMessage(1);
            }
        }
    }

    // 根据mac 获取当前注册的设备
    private BleDevice getBleDeviceByMac(String macStr) {
        // The comparison is exact and case-sensitive; null comes back when no cached device
        // matches.
        for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
            if (macStr.equals(bleDevice.getMac())) {
                return bleDevice;
            }
        }
        return null;
    }

    @Override
    public void onStart() {
        // Runs on every start: fixes the window, blocks back-press and outside-touch dismissal,
        // and subscribes to RxBus. onStop releases the subscription.
        super.onStart();
        // 填充界面
        fillTheInterface();

        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        // 注册 Rx 事件
        registerRxBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 移除 Rx 事件
        removeRxBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the DialogFragment adds the root view itself.
        binding = FirmwareDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must come first, because the branch below reads bleDevice, deviceMac and
        // dfuMode.
        initData();
        initView();
        initEvent();

        // 没有设备时直接显示失败界面
        if (bleDevice!=null){
            // Sets the flag on the shared GATT callback while this dialog owns the update.
            // onDismiss clears it, and so does the success state.
            App.getInstance().mBleGattCallback.dfuActive = true;
            BleDevice masterDevice = App.getInstance().user.getMasterDevice();
            // 连接方式为 1
            if (DeviceConfigHelper.getConnectionType(bleDevice.getLightType()) == 1){
                // Master 对应的灯与当前升级的灯不是同一个设备,断开 Master 的连接,则可以升级当前的灯
                if (masterDevice != null && !deviceMac.equalsIgnoreCase(masterDevice.getMac())){
                    // For connection type 1, a different master device is disconnected and the
                    // target is connected. The download is not started here; the later connect
                    // event (10001) clicks retry, and retry downloads the file.
                    BleManager.getInstance().disconnect(masterDevice.getMac());
                    App.getInstance().mBleGattCallback.dfuActive = true;
                    // getBleDeviceByMac returns null when deviceMac is not in the cached list.
                    BleManager.getInstance().connect(getBleDeviceByMac(deviceMac),App.getInstance().mBleGattCallback);
                }else {
                    downloadFile();
                }
            }else {
                downloadFile();
            }
            String tips = getString(R.string.firmware_update_success_tips);
            // Light types 60 and 119 get the success text that asks the user to wait 10 seconds.
            if (bleDevice.getLightType() == 60 || bleDevice.getLightType() == 119) tips = getString(R.string.firmware_update_success_tips_wait10s);
            binding.successTipsText.setText(tips);
        }else {
            // With no device argument the dialog goes straight to the failure screen.
            changeUiByCurrentState(0);
        }
        // Registered in both branches and released in onDestroy, so turning off the phone's
        // Bluetooth during any state shows failure.
        registerBleReceiver();
    }

    // 初始化参数
    private void initData() {
        // 获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // All values come from the fragment arguments; a missing key yields null or 0.
            deviceMac = bundle.getString("KEY_MAC");
            deviceName = bundle.getString("KEY_NAME");
            bleDevice = bundle.getParcelable("KEY_DEVICE");
            firstVersion = bundle.getInt("KEY_FIRST_VERSION");
            secondVersion = bundle.getInt("KEY_SECOND_VERSION");
            thirdVersion = bundle.getInt("KEY_THIRD_VERSION");
            downloadUrl = bundle.getString("KEY_DOWNLOAD_URL");
            updateType = bundle.getString("KEY_UPDATE_TYPE");
            // checkIsDFUMode looks up the stored device record by deviceMac, not by the passed
            // BleDevice.
            if (bleDevice != null) {
                LogUtils.e(firmwarePath,deviceMac,downloadUrl,bleDevice);
                // 判断是否 DFU模式
                dfuMode = checkIsDFUMode(bleDevice);
            }
        }
        // Sets the starting chunk size from the passed update type; a later OTA-type reply from
        // the device can change it.
        if (updateType != null) {
            if (updateType.equals("OTA_PRO")) {
                packetSize = 4096;
            } else {
                packetSize = 128;
            }
        }
    }

    // 初始化View
    private void initView() {
        // Loads the animated loading GIF into loadingImage; the resource-level disk cache avoids
        // decoding it again.
        Glide.with(binding.getRoot())
                .asGif()
                .load(R.mipmap.icon_firmware_loading)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.loadingImage);
    }

    // 初始化点击事件
    private void initEvent() {
        binding.retryButton.setOnClickListener(v -> {
            // isFastClick drops rapid repeated taps.
            if (ClickUtils.isFastClick()) return;
            // When connected, the update restarts from the download. Otherwise only a connect is
            // started, and the 10001 event handler later calls performClick, which then takes the
            // connected path.
            connected = BleManager.getInstance().isConnected(deviceMac);
            if (connected){
                retry();
            }else {
                App.getInstance().mBleGattCallback.setAuto(false);
                BleManager.getInstance().connect(deviceMac,App.getInstance().mBleGattCallback);
            }
        });
        // 取消
        binding.cancelButton.setOnClickListener(v -> dismiss());
        // 完成
        binding.finishButton.setOnClickListener(v -> backToFusionMainActivity());
        // 去连接
        binding.goConnectButton.setOnClickListener(v -> backToFusionMainActivity());
    }

    private void backToFusionMainActivity() {
        if (getContext() == null) return;
        Intent intent = new Intent(getContext(), FusionMainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing FusionMainActivity to the front instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // dismissAllowingStateLoss allows the dismissal even if the host's state has already been
        // saved.
        dismissAllowingStateLoss();
        // The host activity is finished unless it is FusionMainActivity itself, which the intent
        // has just brought forward.
        if (getActivity() != null && !(getActivity() instanceof FusionMainActivity)){
            getActivity().finish();
        }
    }

    // 注册 Rx 事件
    private void registerRxBus() {
        // 创建 Disposable
        rxSubscription = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(map -> {
                    // Only the first map entry is read. Its Integer key is the event code and its
                    // value is a BleDevice.
                    LogUtils.d("设备状态回调 " + map.entrySet().toString());
                    if (map.entrySet().iterator().hasNext()) {
                        // The stored record for the device being updated is dereferenced in the
                        // 10005 and 10004 branches below.
                        SoldafenDevice device = DataSyncUtils2.getDeviceByMac(deviceMac);
                        // 获取 Key、Value
                        Map.Entry<Integer, Object> entry = (Map.Entry<Integer, Object>) map.entrySet().iterator().next();
                        // After success has been reached, further connection events are ignored.
                        if (uiState == 2) return;
                        LogUtils.d("设备状态回调 -----.1");
                        // 设备下线
                        if (entry.getKey() == 10005) {
                            LogUtils.d("设备状态回调 -----.2");
                            BleDevice bleDevice = (BleDevice) entry.getValue();
                            LogUtils.e(bleDevice.toString());
                            SoldafenDevice deviceBean = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
                            if (deviceBean != null){
                                deviceBean.setCollect(false);
                                deviceBean.setSwitchPower(false);
                                deviceBean.update();
                            }
                            // In DFU update mode (mode 1) a disconnect does not reset the
                            // transfer; in BLE mode it resets progress and chunk index and shows
                            // failure.
                            if (this.bleDevice != null && DeviceConfigHelper.getFirmwareUpdateMode(device.getDeviceType()) !=1){
                                if (deviceMac.equalsIgnoreCase(bleDevice.getMac())) {
                                    connected = false;
                                    uiState = 0;
                                    progress = 0;
                                    displayProgress = 0;
                                    handler.sendEmptyMessage(1);
                                    packetIndex = -1;
                                    changeUiByCurrentState(uiState);
                                }
                            }
                        } else if (entry.getKey() == 10001) {
                            BleDevice bleDevice = (BleDevice) entry.getValue();
                            if (deviceMac.equalsIgnoreCase(bleDevice.getMac())) {
                                connected = true;
                                startAfterConnect = true;
                                // This reruns the retry button logic. Since connected is now true,
                                // it calls retry, and startAfterConnect makes update send the
                                // OTA-type query first.
                                binding.retryButton.performClick();
                            }
                        } else if (bleDevice != null && DeviceConfigHelper.getFirmwareUpdateMode(device.getDeviceType()) != 1){
                            // Key 10004 for the device being updated is handled like 10005, minus
                            // the changes to the stored record.
                            if (entry.getKey() == 10004) {
                                BleDevice bleDevice = (BleDevice) entry.getValue();
                                if (deviceMac.equalsIgnoreCase(bleDevice.getMac())) {
                                    connected = false;
                                    uiState = 0;
                                    progress = 0;
                                    displayProgress = 0;
                                    handler.sendEmptyMessage(1);
                                    packetIndex = -1;
                                    changeUiByCurrentState(uiState);
                                }
                            }
                        }
                    }
                });
        // DisposableManager keeps the subscription; removeRxBus takes it out in onStop.
        DisposableManager.add(rxSubscription);
    }

    // 移除 Rx 事件
    private void removeRxBus() {
        DisposableManager.remove(rxSubscription);
    }

    /**
     * dfu升级回调：DfuProgressListener
     */
    @Override
    public void onDeviceConnecting(String s) {
        // Most DFU lifecycle callbacks only log; progress, completion and errors are the only ones
        // that change state.
        LogUtils.d();
    }

    @Override
    public void onDeviceConnected(String s) {
        LogUtils.d();
    }

    @Override
    public void onDfuProcessStarting(String s) {
        LogUtils.d();
    }

    @Override
    public void onDfuProcessStarted(String s) {
        LogUtils.d();
    }

    @Override
    public void onEnablingDfuMode(String s) {
        LogUtils.d();
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        // Same capping as sendData: the raw percent goes into progress, and the displayed value
        // stops at 99.
        progress = percent;
        if (progress <= 99) {
            displayProgress = progress;
        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onFirmwareValidating(String s) {
        LogUtils.d();
    }

    @Override
    public void onDeviceDisconnecting(String s) {
        LogUtils.d();
    }

    @Override
    public void onDeviceDisconnected(String s) {
        LogUtils.d();
    }

    @Override
    public void onDfuCompleted(String s) {
        LogUtils.d();
        // Success here depends on onProgressChanged having already reported 100, since the success
        // layout checks progress 5 s later.
        uiState = 2;
        changeUiByCurrentState(uiState);
    }

    @Override
    public void onDfuAborted(String s) {
        LogUtils.d();
    }

    @Override
    public void onError(String aaddress, int amessage, int aextendedErrorType, String aerrorMessage) {
        // A DFU error resets the progress display and shows the DFU variant of the failure screen.
        LogUtils.e(aaddress,amessage,aextendedErrorType,aerrorMessage);
        progress = 0;
        displayProgress = 0;
        handler.sendEmptyMessage(1);
        uiState = 0;
        changeUiByCurrentState(uiState);
    }

    @SuppressLint("LogNotTimber")
    private void toUpdateMcu(Context context, String deviceMac, String deviceName, String file) {
        LogUtils.d("toUpdateMcu----mac-->"+deviceMac+"--->"+deviceName+"--->"+file);
        // The update is started only with a mac and a file path; the progress listener is attached
        // right after startUpdate.
        if (deviceMac != null && file != null) {
            DfuUpdateManager.getInstance().startUpdate(context, deviceMac, deviceName, file);
            DfuUpdateManager.getInstance().setmDfuProgressListener(context, this);
        }
    }

    /**
     * 判断当前设备是否使用 DFU 升级模式
     * @return true：DFU 升级模式
     */
    private boolean checkIsDFUMode(BleDevice deviceType) {
        // Update mode 1 selects DFU. The device record must exist for deviceMac, because its type
        // is read directly.
        return DeviceConfigHelper.getFirmwareUpdateMode(DataSyncUtils2.getDeviceByMac(deviceMac).getDeviceType()) == 1;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal, including cancel and finish, gives the flag back to the shared GATT
        // callback.
        if (App.getInstance().mBleGattCallback.dfuActive){
            App.getInstance().mBleGattCallback.dfuActive = false;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that registerBleReceiver added and clears the field, so a
        // second call does nothing.
        if (bleStateReceiver != null){
            getActivity().unregisterReceiver(bleStateReceiver);
            bleStateReceiver = null;
        }
        super.onDestroy();
    }

    private void registerBleReceiver() {
        if (bleStateReceiver ==null){
            bleStateReceiver = new BluetoothStateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // These two extra action strings are registered, but onReceive acts only on
        // ACTION_STATE_CHANGED.
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        // The receiver is registered with RECEIVER_EXPORTED on the fragment's context.
        getContext().registerReceiver(bleStateReceiver,intentFilter,Context.RECEIVER_EXPORTED);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        // ContainerActivity receives the fragment class name under "fragment" and, if given, the
        // arguments under "bundle".
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("FirmwareUpdateDialog", "onReceive: action--->"+action );
            switch (action){
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing EXTRA_STATE reads as 0, which matches none of the cases below.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0)){
                        case BluetoothAdapter.STATE_ON:
                            Log.e("FirmwareUpdateDialog", "onReceive: 手机/平板蓝牙开启" );
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            Log.e("FirmwareUpdateDialog", "onReceive:手机/平板蓝牙关闭" );
                            // Turning Bluetooth off is handled like a disconnect of the target
                            // device: progress and chunk index are reset, and the failure screen
                            // is shown.
                            connected = false;
                            uiState = 0;
                            progress = 0;
                            displayProgress = 0;
                            handler.sendEmptyMessage(1);
                            packetIndex = -1;
                            changeUiByCurrentState(uiState);
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.e("FirmwareUpdateDialog", "onReceive: 手机/平板蓝牙开启中---------" );
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.e("FirmwareUpdateDialog", "onReceive: 手机/平板蓝牙关闭中" );
                            break;
                    }
                    break;
            }
        }
    }
}
