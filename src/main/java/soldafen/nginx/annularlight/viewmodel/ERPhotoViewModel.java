/*
 * Turns photo-screen actions into commands through ER1CommandUtil.command for App's current
 * mDevice. Every method silently does nothing while no device is connected. The stored photo
 * parameters are not sent by any method here.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ManualParam;

import unnamed.ER1CommandUtil;

public class ERPhotoViewModel extends BaseViewModel {

    /**
     * Written only through setPhotoParam and never read in this class.
     */
    private ManualParam mPhotoParam;

    public ERPhotoViewModel(@NonNull Application application) {
        super(application);
    }

    public void turnLeft(boolean enable) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.turnLeftForRemote(enable, App.getInstance().mDevice);
        }
    }

    public void turnRight(boolean enable) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.turnRightForRemote(enable, App.getInstance().mDevice);
        }
    }

    /**
     * Smooth and ramp modes are the same command with the flag false or true.
     */
    public void changeToSmoothMode() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRemoteRampMode(false, App.getInstance().mDevice);
        }
    }

    public void changeToRampMode() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRemoteRampMode(true, App.getInstance().mDevice);
        }
    }

    public void changeSpeed(int speed) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRemoteSpeed(speed, App.getInstance().mDevice);
        }
    }

    /**
     * Sends the start command with true. This class has no matching stop call.
     */
    public void shoot() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRemoteStart(true, App.getInstance().mDevice);
        }
    }

    //set
    public void setPhotoParam(ManualParam photoParam) {
        this.mPhotoParam = photoParam;
    }

}
