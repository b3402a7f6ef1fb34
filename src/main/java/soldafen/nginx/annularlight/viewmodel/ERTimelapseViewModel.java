/*
 * Sends timelapse settings and start or stop commands through ER1CommandUtil.command for App's
 * current mDevice, and formats the countdown and photo progress shown on screen. The setters for
 * durations take total seconds and split them into hours, minutes and seconds before sending.
 * updateCountDownString and updateNumberOfPhoto only update the observable strings, and the
 * progress depends on setTotalNumberOfShots being called first.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.FPS;
import soldafen.nginx.annularlight.entity.TimelapseParam;

import unnamed.ER1CommandUtil;

public class ERTimelapseViewModel extends BaseViewModel {
    /**
     * These parameter fields are only written by their setters and are not read in this class.
     */
    private TimelapseParam mTimelapseParam;
    private ABParam mCustomParam, mAutoParam;
    private int totalNumberOfShots;
    public ObservableField<String> mCountDownString = new ObservableField<>("00:00:00");
    public ObservableField<String> mCountDownDayString = new ObservableField<>("");
    public ObservableField<String> mProgressString = new ObservableField<>("0%");
    public ObservableField<String> mNumberOfPhoto = new ObservableField<>("0/0");
    public ObservableField<Boolean> needShowDayString = new ObservableField<>(false);


    public ERTimelapseViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds. Hours are not capped at 24.
     */
    public void setTimeLength(int timeLength) {
        if (App.getInstance().mDevice != null) {
            int h = timeLength / 3600;
            int m = timeLength % 3600 / 60;
            int s = timeLength % 3600 % 60;
            ER1CommandUtil.command.setTimelapseTimeLength(h, m, s, App.getInstance().mDevice);
        }
    }

    /**
     * Same split as setTimeLength: 65 seconds becomes 0 hours, 1 minute and 5 seconds.
     */
    public void setSingleFrameTime(int singleFrameTime) {
        if (App.getInstance().mDevice != null) {
            int h = singleFrameTime / 3600;
            int m = singleFrameTime % 3600 / 60;
            int s = singleFrameTime % 3600 % 60;
            ER1CommandUtil.command.setTimelapseSingleFrameTime(h, m, s, App.getInstance().mDevice);
        }
    }

    /**
     * Same seconds split. Shutter speeds under a second cannot be expressed, because the input is
     * a whole number of seconds.
     */
    public void setShutterSpeed(int shutterSpeed) {
        if (App.getInstance().mDevice != null) {
            int h = shutterSpeed / 3600;
            int m = shutterSpeed % 3600 / 60;
            int s = shutterSpeed % 3600 % 60;
            ER1CommandUtil.command.setTimelapseShutterSpeed(h, m, s, App.getInstance().mDevice);
        }
    }

    /**
     * Only the FPS frame rate is sent.
     */
    public void setFPS(FPS fps) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setTimelapseFPS(fps.getFrameRate(), App.getInstance().mDevice);
        }
    }

    public void setDirection(boolean isClockwise) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setTimelapseDirection(isClockwise, App.getInstance().mDevice);
        }
    }

    public void setRampMode(boolean isRamp) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setTimelapseRamp(isRamp, App.getInstance().mDevice);
        }
    }

    /**
     * Asks the device for its limit info. The reply arrives through whatever handles device
     * frames, not through this method.
     */
    public void getCurrentLimitInfo() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.getCurrentLimitInfo(App.getInstance().mDevice);
        }
    }

    public void start() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setTimelapseStartAndStop(true, App.getInstance().mDevice);
        }
    }

    public void stop() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setTimelapseStartAndStop(false, App.getInstance().mDevice);
        }
    }

    public void save() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.saveCustomABPoint(App.getInstance().mDevice);
        }
    }

    public void setABTrackSelect(boolean on) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.setTimelapseABTrackSelect(on, App.getInstance().mDevice);
        }
    }

    public void cancel() {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.cancelCustomABPoint(App.getInstance().mDevice);
        }
    }

    /**
     * Example: 90061 seconds gives 1501 minutes, 25 hours, 1 minute and 1 second. Since 25 > 24
     * the text shows "1天" and "01:01:01". Exactly 24 hours is not above 24, so it stays "24:00:00"
     * with no day text.
     */
    public void updateCountDownString(int leftTimeTotal) {

        //总计剩余分钟数
        int countMinute = leftTimeTotal / 60;
        //剩余小时数
        int countHour = countMinute / 60;
        //剩余分钟数
        int countMinuteValue = countMinute - countHour * 60;
        //剩余秒数
        int countSecond = leftTimeTotal % 60;

        int hourValue = countHour;
        //判断是否小时大于了一天
        if (countHour > 24) {
            hourValue = countHour % 24;
            mCountDownDayString.set(String.format("%d天", countHour / 24));
            needShowDayString.set(true);
        } else {
            mCountDownDayString.set("");
            needShowDayString.set(false);
        }

        String showValue = String.format("%s:%s:%s", intTimeToWheelTime(hourValue), intTimeToWheelTime(countMinuteValue), intTimeToWheelTime(countSecond));
        mCountDownString.set(showValue);
    }

    /**
     * 手轮上的时间显示
     */
    public String intTimeToWheelTime(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Example: 30 of 120 shots gives "25.00%" and "30/120". When the current count reaches the
     * total the progress is fixed at 100, which also covers a total of 0 and avoids dividing by
     * zero.
     */
    public void updateNumberOfPhoto(int currentNumberOfPhoto) {
        float showPlayProgressValue;
        if (currentNumberOfPhoto < totalNumberOfShots) {
            showPlayProgressValue = 100 * ((float) currentNumberOfPhoto / totalNumberOfShots);
        } else {
            showPlayProgressValue = 100;
        }
        mProgressString.set(String.format("%.2f%%", showPlayProgressValue));
        mNumberOfPhoto.set(String.format("%d/%d", currentNumberOfPhoto, totalNumberOfShots));
    }

    public void setTimelapseParam(TimelapseParam timelapseParam) {
        this.mTimelapseParam = timelapseParam;
    }

    public void setAutoParam(ABParam autoParam) {
        this.mAutoParam = autoParam;
    }

    public void setCustomParam(ABParam customParam) {
        this.mCustomParam = customParam;
    }

    /**
     * Must be set before updateNumberOfPhoto. With the default of 0, every count shows 100% and
     * "n/0".
     */
    public void setTotalNumberOfShots(int totalNumberOfShots) {
        this.totalNumberOfShots = totalNumberOfShots;
    }
}
