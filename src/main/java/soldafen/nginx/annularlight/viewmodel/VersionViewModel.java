/*
 * Holds firmware information for one BLE device: the server and device versions, the server's
 * firmware details for display, and whether an update is available. checkForUpdate compares the
 * two versions and publishes the result both as a bound field and as a one-shot event. A
 * background BatteryThread schedules battery queries to the device on a handler, up to a fixed
 * number of sends, and onDestroy stops it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ConvertUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;

import unnamed.BleDeviceControl;
import unnamed.ScrollHandler;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;

public class VersionViewModel extends BaseViewModel {
    private BatteryThread mBatteryThread;
    public String deviceMac = null;
    public String deviceName = null;
    //设备对象
    public BleDevice device;
    //文件路径
    public String filePath = null;
    //Json 模型
    public FirmwareJsonObject mFirmwareJsonObject;
    //服务器 版本信息
    public FirmwareVersion mServerVersion;
    //设备 版本信息
    public FirmwareVersion mDeviceVersion;
    //显示 固件版本信息 字段
    public ObservableField<String> versionCode = new ObservableField<>();
    public ObservableField<String> packageSize = new ObservableField<>();
    public ObservableField<String> updateInstructions = new ObservableField<>();
    public ObservableField<Boolean> canUpdate = new ObservableField<>(false);
    public ObservableField<String> deviceDesc = new ObservableField<>();
    //用于判断是否需要执行 升级流程
    public SingleLiveEvent<Boolean> canUpdateEvent = new SingleLiveEvent<>();
    //电池相关 字段
    public int currentBattery = 100;
    public boolean isCharging = false;
    public boolean isReceiveBattery = false;
    /**
     * Counts battery queries for the life of the view model rather than per thread. Once it
     * reaches MAX_RESEND_TIMES, a new thread stops on its first loop without sending.
     */
    private int resendTimes = 0;
    private static final int MAX_RESEND_TIMES = 5;
    private static final long BATTERY_INTERVAL = 1000L;

    private ScrollHandler handler = new ScrollHandler();

    public VersionViewModel(@NonNull Application application) {
        super(application);
    }

    //版本比较函数
    public void checkForUpdate() {
        boolean canUpdateFirmware = false;
        if (mServerVersion != null && mDeviceVersion != null) {
            //服务器版本大于现有版本
            if (mServerVersion.getFirstVersionCode() > mDeviceVersion.getFirstVersionCode()) {
                //第一部分高
                canUpdateFirmware = true;
            } else if (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode()) {
                if (mServerVersion.getSecondVersionCode() > mDeviceVersion.getSecondVersionCode()) {
                    canUpdateFirmware = true;
                } else if (mServerVersion.getSecondVersionCode() == mDeviceVersion.getSecondVersionCode()) {
                    if (mServerVersion.getThirdVersionCode() > mDeviceVersion.getThirdVersionCode()) {
                        canUpdateFirmware = true;
                    }
                }
            }
        }
        //设置是否可以升级固件
        canUpdate.set(canUpdateFirmware);
        //保存进 LiveData
        canUpdateEvent.setValue(canUpdateFirmware);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the thread's run flag, so its loop ends after the current sleep.
        stopBatteryChecker();
    }

    public void showFirmwareInfo() {
        // The fields are set only when the server result is successful and has data; otherwise
        // earlier values stay. mFirmwareJsonObject must be set before this call.
        if (mFirmwareJsonObject.isResultStatus() && mFirmwareJsonObject.getResultData() != null) {
            versionCode.set(mFirmwareJsonObject.getResultData().getVersionCode());
            // The byte count becomes a size string with a fitting unit such as KB or MB.
            packageSize.set(ConvertUtils.byte2FitMemorySize(mFirmwareJsonObject.getResultData().getPackageSize()));
            updateInstructions.set(mFirmwareJsonObject.getResultData().getUpdateLog());
        }
    }

    //电池线程相关
    public void startBatteryChecker() {
        // A running thread is left alone. A finished thread cannot be restarted, so a new one is
        // made unless the current one has never been started.
        if (mBatteryThread != null && mBatteryThread.isRunning) {
            return;
        }
        if (mBatteryThread == null || mBatteryThread.getState() != Thread.State.NEW) {
            mBatteryThread = new BatteryThread();
        }
        // With a blank MAC the thread is created but not started, so isRunning stays false.
        if (!StringUtils.isTrimEmpty(deviceMac)) {
            mBatteryThread.start();
        }
    }

    public void stopBatteryChecker() {
        if (mBatteryThread != null && mBatteryThread.isRunning) {
            mBatteryThread.stopRun();
        }
    }

    class BatteryThread extends Thread {
        private volatile boolean isRunning;

        @Override
        public void run() {
            super.run();
            // Each pass posts a write to run 600 ms later on the handler and then sleeps one
            // second. With MAX_RESEND_TIMES of 5, writes run at about 0.6, 1.6, 2.6, 3.6 and 4.6
            // seconds, and the sixth pass, at about 5 seconds, stops the loop.
            while (isRunning) {
                if (resendTimes < MAX_RESEND_TIMES) {
                    handler.postDelayed(() -> {
                        // The command bytes are built from deviceMac but written to the device
                        // field, so both must refer to the same device.
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBatteryByMac(deviceMac), device);
                    }, 600L);
                    resendTimes++;
                } else {
                    // Only clears the flag; the loop still sleeps once more before it exits.
                    stopRun();
                }
                try {
                    Thread.sleep(BATTERY_INTERVAL);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop carries on, so only stopRun ends
                    // it.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public synchronized void start() {
            // isRunning is set before super.start() so that the new thread's first check of the
            // loop condition sees true.
            isRunning = true;
            super.start();
        }

        public void stopRun() {
            isRunning = false;
        }
    }

}
