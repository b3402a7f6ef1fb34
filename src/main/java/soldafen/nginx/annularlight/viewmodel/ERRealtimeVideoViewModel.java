/*
 * Forwards real-time video settings and start, stop and A/B point actions to
 * ER1CommandUtil.command for App's current mDevice. Every method does nothing while no device is
 * connected. Values pass through unchanged and nothing is stored, so each call sends one command.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;

import unnamed.ER1CommandUtil;

public class ERRealtimeVideoViewModel extends BaseViewModel {
    public ERRealtimeVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * true selects clockwise rotation.
     */
    public void setDirection(boolean isClockwise) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRealtimeDirection(isClockwise, App.getInstance().mDevice);
        }
    }

    public void setRampMode(boolean isRamp) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRealtimeRamp(isRamp, App.getInstance().mDevice);
        }
    }

    public void setAutoReturn(boolean autoReturn) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRealtimeAutoReturn(autoReturn, App.getInstance().mDevice);
        }
    }

    /**
     * Hours, minutes and seconds go out as given, with no splitting or range check here.
     */
    public void setRunningTime(int hours, int minutes, int seconds) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRealtimeRunningTime(hours, minutes, seconds, App.getInstance().mDevice);
        }
    }

    public void setSpeed(int speed) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRealtimeSpeed(speed, App.getInstance().mDevice);
        }
    }

    /**
     * Start and stop share one command and differ only in the flag.
     */
    public void start() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRealtimeStartAndStop(true, App.getInstance().mDevice);
        }
    }

    public void stop() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRealtimeStartAndStop(false, App.getInstance().mDevice);
        }
    }

    /**
     * Saves the custom A/B point with the same command the timelapse view model uses.
     */
    public void save() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.saveCustomABPoint(App.getInstance().mDevice);
        }
    }

    public void setABTrackSelect(boolean on) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setRealtimeABTrackSelect(on, App.getInstance().mDevice);
        }
    }

    /**
     * Drops the custom A/B point in progress, through the command shared with the timelapse view
     * model.
     */
    public void cancel() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.cancelCustomABPoint(App.getInstance().mDevice);
        }
    }
}
