/*
 * Backs the DL200 manual-control screen. Left and right presses are sent as commands to the device
 * held in App, and the run-mode toggle switches between constant and jog mode. The toggle flips
 * isConstantMode, emits changeMode, records the run mode in dl200ManualBean and sends the matching
 * curve command. dl200ManualBean must be assigned before the toggle is used.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DL200ManualBean;

import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import unnamed.TimelapseCommands;

/**
 * @Description: DL200 手动模式界面VM
 */
public class DL200ManualViewModel extends BaseViewModel {

    /**
     * Starts false, so the first toggle switches to constant mode.
     */
    public ObservableField<Boolean> isConstantMode = new ObservableField<>(false);//是否常亮模式，默认不是
    public SingleLiveEvent<Boolean> changeMode = new SingleLiveEvent<>();
    public boolean isSlowSS = false;//慢门状态
    public DL200ManualBean dl200ManualBean;

    public DL200ManualViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 向左
     */
    public void turnLeft(boolean isLongButton) {
        // No command is sent when App holds no device.
        if (App.getInstance().mDevice != null) {
            TimelapseCommands.turnLeft(isLongButton, App.getInstance().mDevice);
        }
    }

    /**
     * 向右
     */
    public void turnRight(boolean isLongButton) {
        if (App.getInstance().mDevice != null) {
            TimelapseCommands.turnRight(isLongButton, App.getInstance().mDevice);
        }
    }

    //切换运行模式（点动和常亮切换）
    public BindingCommand onChangeRunMode = new BindingCommand(() -> {
        // Run mode 1 is stored for jog and 0 for constant. The curve command is sent without the
        // device null check that turnLeft and turnRight use.
        if (isConstantMode.get()) {

            //当前是常亮模式，要变为点动模式
            isConstantMode.set(false);
            changeMode.setValue(false);

            //修改dl200ManualBean
            dl200ManualBean.setRunMode(1);

            //发送点动命令
            TimelapseCommands.operationCurve(false, App.getInstance().mDevice);
        } else {
            //当前是点动模式，要变为常亮模式
            isConstantMode.set(true);
            changeMode.setValue(true);

            //修改dl200ManualBean
            dl200ManualBean.setRunMode(0);

            //发送常亮命令
            TimelapseCommands.operationCurve(true, App.getInstance().mDevice);
        }
    });

    public BindingCommand onPlaceHolder = new BindingCommand(() -> {
    });

}
