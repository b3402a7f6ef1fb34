/*
 * Holds the A/B settings of one DL200ABBean for a data-bound screen. Binding commands toggle the
 * bean's run mode between 0 and 255 and its loop flag between 255 and 0, then fire single-shot
 * events so the view can react. Toggling the loop also decides whether the cycle time slider is
 * shown.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.DL200ABBean;

import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;

public class DL200ABViewModel extends BaseViewModel {

    /**
     * Shared state that both toggle commands read and change in place.
     */
    public DL200ABBean dl200ABBean = new DL200ABBean();
    public SingleLiveEvent<Void> changeRunMode = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> changeCycle = new SingleLiveEvent<>();

    /**
     * 是否显示时间滑动条
     */
    public ObservableField<Boolean> isShowCycleTime = new ObservableField<>(false);

    public DL200ABViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Gives views that need a command but no action something to bind to.
     */
    public BindingCommand onPlaceHolder = new BindingCommand<>(() -> {
        // 占位方法
    });

    /**
     * Any run mode other than 0, not just 255, switches to 0; for example, 3 becomes 0 and 0
     * becomes 255.
     */
    public BindingCommand onChangeRunMode = new BindingCommand<>(() -> {
        // 更改A,B 运行模式
        if (dl200ABBean.getRunMode() == 0){
            dl200ABBean.setRunMode(255);
        } else {
            dl200ABBean.setRunMode(0);
        }
        changeRunMode.call();
    });

    /**
     * A loop value of 255 becomes 0 and hides the cycle time, and any other value becomes 255 and
     * shows it. changeCycle fires even when the visibility update is skipped.
     */
    public BindingCommand onChangeCycle = new BindingCommand<>(() -> {
        // 更改是否循环
        if (dl200ABBean.getRunLoop() == 255){
            dl200ABBean.setRunLoop(0);
            isShowCycleTime(dl200ABBean, false);
        } else {
            dl200ABBean.setRunLoop(255);
            isShowCycleTime(dl200ABBean, true);
        }
        changeCycle.call();
    });

    /**
     * 控制是否显示周期
     * @param onOffA 是否显示
     */
    private void isShowCycleTime (DL200ABBean dl200ABBean, boolean onOffA) {
        // A pause time of -1 leaves the slider visibility as it was, even though the caller has
        // already toggled the loop value.
        if (dl200ABBean.getPauseTime() == -1) { // 暂停时间为-1时不做处理
            return;
        }
        isShowCycleTime.set(onOffA);
    }


}
