/*
 * Backs the timelapse screen: three setting buttons forward their clicks to SingleLiveEvents for
 * the view to handle. Pause/resume walks isRunning from 0 to 1 to 2, or from 2 to 1 to 0, and the
 * second step runs one second later on a handler. Each value is also pushed to loadingStatus.
 * Start and abort send timeLapseSTT true or false to App's current device, set the bean's run
 * state to 1 or 0 and fire startRunningEvent or breakUpEvent. dl200TimeLapseBean must be set
 * before start or abort fires.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;

import unnamed.Messenger;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import unnamed.TimelapseCommands;

public class DL200TimelapseViewModel extends BaseViewModel {

    public DL200TimeLapseBean dl200TimeLapseBean;

    public SingleLiveEvent onShutterSpeedEvent = new SingleLiveEvent();
    public SingleLiveEvent onSingleFrameEvent = new SingleLiveEvent();
    public SingleLiveEvent onShooterNumEvent = new SingleLiveEvent();

    public SingleLiveEvent<TimelapseSportCountDownBean> countDownEvent = new SingleLiveEvent<>();

    /**
     * Only 0 and 2 accept a pause click. Value 1 marks the one-second transition in between.
     */
    public ObservableField<Integer> isRunning = new ObservableField<>(0);

    public SingleLiveEvent<Integer> loadingStatus = new SingleLiveEvent<>();

    public SingleLiveEvent startRunningEvent = new SingleLiveEvent<>();
    public SingleLiveEvent breakUpEvent = new SingleLiveEvent<>();

    public DL200TimelapseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bound to views that need a command but have no action.
     */
    public BindingCommand onPlaceHolder = new BindingCommand(() -> { });

    public BindingCommand onShutterSpeed = new BindingCommand(() -> onShutterSpeedEvent.call());
    public BindingCommand onSingleFrameTime = new BindingCommand(() -> onSingleFrameEvent.call());
    public BindingCommand onNumberOfShots = new BindingCommand(() -> onShooterNumEvent.call());

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view model.
     */
    private Handler handler = new Handler();
    public boolean isSportState = true;
    /**
     * Example: at 0, a tap sends timeLapsePauseAndResume(false), sets 1 at once, then sets 2 after
     * 1000 ms. Taps while the value is 1 match neither branch and are ignored.
     */
    public BindingCommand onPauseClick = new BindingCommand(() -> {

        if (isRunning.get() == 0) {
            TimelapseCommands.timeLapsePauseAndResume(false, App.getInstance().mDevice);
            isRunning.set(1);
            loadingStatus.setValue(isRunning.get());
            handler.postDelayed(() -> {
                isRunning.set(2);
                loadingStatus.setValue(isRunning.get());
            }, 1000);

        } else if (isRunning.get() == 2) {
            // Leaving state 2 passes true, the reverse of the false passed when leaving 0.
            TimelapseCommands.timeLapsePauseAndResume(true, App.getInstance().mDevice);
            isRunning.set(1);
            loadingStatus.setValue(isRunning.get());
            handler.postDelayed(() -> {
                isRunning.set(0);
                loadingStatus.setValue(isRunning.get());
            }, 1000);
        }
    });

    /**
     * Sends timeLapseSTT(true), then records run state 1 before notifying the view.
     */
    public BindingCommand onRunnig = new BindingCommand(() -> {
        TimelapseCommands.timeLapseSTT(true, App.getInstance().mDevice);
        dl200TimeLapseBean.setRunState(1);
        startRunningEvent.call();
    });

    /**
     * Unlike onPauseClick, this sends the stop whatever the current state is.
     */
    public BindingCommand onAbortClick = new BindingCommand(() -> {

        TimelapseCommands.timeLapseSTT(false, App.getInstance().mDevice);
        dl200TimeLapseBean.setRunState(0);
        breakUpEvent.call();
    });

    public void updateCollectedState(boolean isCollected) {

        // Uses the same Messenger token as the realtime view model, so both screens notify the
        // same receivers.
        Messenger.getDefault().send(isCollected, "messenger_dl200_change_collect_red_heart");
    }

}
