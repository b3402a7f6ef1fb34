/*
 * Backs the entry screen, which offers two choices: the login button opens VerifyActivity, and the
 * guest button starts guest mode. Guest mode disconnects all BLE devices when permissions and the
 * adapter allow it. It then clears the current scene, sets networkId to -1 and saves it, and
 * starts FusionMainActivity as a fresh task. EventTracker records each step and how long it took,
 * all under one session opened by EventTracker.begin.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.VerifyActivity;

import unnamed.EventTracker;
import soldafen.clj.fastble.BleManager;
import unnamed.BindingCommand;

/**
 * 入口：登录/游客
 */
public class OverseasLoginViewModel extends BaseViewModel {

    /**
     * Both commands are built in the constructor, so they are non-null by the time the layout
     * binds them.
     */
    public BindingCommand loginClick;
    public BindingCommand guestModeClick;

    public OverseasLoginViewModel(@NonNull Application application) {
        super(application);

        loginClick = new BindingCommand<>(() -> {
            startActivity(VerifyActivity.class);
        });

        guestModeClick = new BindingCommand<>(() -> {
            enterGuestMode();
        });
    }

    /**
     * Disconnecting needs both runtime permissions for the running API level and Bluetooth
     * switched on; if either check fails, the devices stay connected and only the result is
     * logged.
     */
    private void disconnectConnectedDevices() {
        boolean canDisconnect;
        // SDK_INT >= 31 means API 31 and up; below that the BLUETOOTH and
        // ACCESS_FINE_LOCATION branch is taken.
        if (Build.VERSION.SDK_INT >= 31) {
            if (PermissionUtils.isGranted(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN)) {
                canDisconnect = BleManager.getInstance().isBlueEnable();
            } else {
                canDisconnect = false;
            }
        } else {
            if (PermissionUtils.isGranted(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                canDisconnect = BleManager.getInstance().isBlueEnable();
            } else {
                canDisconnect = false;
            }
        }
        // When canDisconnect is false, nothing is disconnected, and guest mode still goes on.
        if (canDisconnect) {
            BleManager.getInstance().disconnectAllDevice();
        }
        // Logs the outcome in both cases, so the trace shows whether devices were really dropped.
        EventTracker.event("guest.disconnect.result", this, "canDisconnect=" + canDisconnect);
    }

    /**
     * 游客模式：断开所有已连接设备，清空当前场景，networkId 设为 -1，然后拉起主界面。
     */
    private void enterGuestMode() {
        // Starts the tracking session that the event and end calls below belong to.
        EventTracker.begin(getApplication(), this);
        EventTracker.event(
                "guest.stateBefore",
                this,
                "guestSession="
                        + App.getInstance().user.isGuestMode()
                        + " hasCurrentScene="
                        + (App.getInstance().currentScene != null));
        // Each start time is passed to the matching end call, which records the time taken by the
        // step in between.
        long disconnectStartNs = EventTracker.now();
        disconnectConnectedDevices();
        EventTracker.end("guest.disconnect.end", this, disconnectStartNs, "");

        long saveStateStartNs = EventTracker.now();
        //清空当前场景并重置networkId
        App.getInstance().currentScene = null;
        App.getInstance().networkId = -1;
        // Saves the -1 right away, so the reset persists before the main screen starts.
        App.getInstance().saveNetworkId();
        EventTracker.end("guest.saveState.end", this, saveStateStartNs, "");

        //进入主界面
        Intent intent = new Intent(getApplication(), FusionMainActivity.class);
        // NEW_TASK is needed because the start goes through the Application context. CLEAR_TASK
        // removes this login screen, so Back from the main screen cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        long launchStartNs = EventTracker.now();
        EventTracker.event("main.launch.request", this, "flags=0x" + Integer.toHexString(intent.getFlags()));
        getApplication().startActivity(intent);
        EventTracker.end("main.launch.return", this, launchStartNs, "");
    }
}
