/*
 * Relays remote-control commands from a video screen to the device held in
 * App.getInstance().mDevice. The commands are start or stop, speed, ramp versus smooth mode, and
 * left or right turning, each sent through ER1CommandUtil.command. Every command method reads
 * mDevice when it is called and does nothing when it is null, so commands issued while no device
 * is set are dropped rather than queued.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ManualParam;

import unnamed.ER1CommandUtil;

public class ERVideoViewModel extends BaseViewModel {
    private ManualParam mVideoParam;

    public ERVideoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setStartOrStop(boolean isSta) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRemoteStart(isSta, App.getInstance().mDevice);
        }
    }

    public void changeSpeed(int speed) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRemoteSpeed(speed, App.getInstance().mDevice);
        }
    }


    /**
     * Ramp and smooth are the two values of one flag sent through setRemoteRampMode: true here,
     * false in changeToSmoothMode.
     */
    public void changeToRampMode() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRemoteRampMode(true, App.getInstance().mDevice);
        }
    }

    public void changeToSmoothMode() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRemoteRampMode(false, App.getInstance().mDevice);
        }
    }

    public void setVideoParam(ManualParam mVideoParam) {
        this.mVideoParam = mVideoParam;
    }

    public void turnRight(boolean turnRight) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.turnRightForRemote(turnRight, App.getInstance().mDevice);
        }
    }

    public void turnLeft(boolean turnLeft) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.turnLeftForRemote(turnLeft, App.getInstance().mDevice);
        }
    }
}
