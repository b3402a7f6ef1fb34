/*
 * Drives a device's realtime run from UI commands: a mode toggle, start, pause/resume and abort.
 * Each run command sends a TimelapseCommands call to App's current device, records the new run
 * state on dl200RealtimeBean and fires a SingleLiveEvent for the view. While a transition is
 * pending, loadingStatus is true and isSlowSS is set; a delayed handler callback clears both if
 * isSlowSS is still set when it runs. dl200RealtimeBean must be assigned before start, pause or
 * abort fires, because those commands read it without a null check.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;

import unnamed.Messenger;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import unnamed.TimelapseCommands;

public class DL200RealtimeViewModel extends BaseViewModel {

    private static final String TAG = "DL200RealtimeViewModel";
    /**
     * Milliseconds that a run-mode-1 transition keeps loading on before the timeout callback
     * clears it.
     */
    public static final int STT_DELAY = 3500;
    public DL200RealtimeBean dl200RealtimeBean;

    /**
     * Marks a pending transition. Each delayed callback acts only while this is still true, so
     * clearing it before the delay ends makes that callback do nothing.
     */
    public boolean isSlowSS = false;

    /**
     * isConstantMode holds the flag for data binding, and changeMode pushes each new value to
     * observers.
     */
    public ObservableField<Boolean> isConstantMode = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> changeMode = new SingleLiveEvent<>();

    public SingleLiveEvent startRunningEvent = new SingleLiveEvent<>();
    public SingleLiveEvent breakUpEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> loadingStatus = new SingleLiveEvent<>();

    public Handler handler = new Handler(Looper.getMainLooper());

    public BindingCommand onChangeRunMode = new BindingCommand(() -> {

        // Flips the mode. For example, from false it stores true and emits true, so field and
        // event always carry the same value.
        if (isConstantMode.get()) {
            isConstantMode.set(false);
            changeMode.setValue(false);
        } else {
            isConstantMode.set(true);
            changeMode.setValue(true);
        }
    });

    public BindingCommand onRunning = new BindingCommand(() -> {

        Log.e(TAG, "点击启动-----");

        // The start command goes out first, and then the bean is set to run state 1 and the view
        // is notified.
        TimelapseCommands.realTimeStart(App.getInstance().mDevice);


        dl200RealtimeBean.setRunState(1);

        startRunningEvent.call();

        // With run mode 1, loading stays on until isSlowSS is cleared or STT_DELAY (3500 ms)
        // passes. Any other mode clears loading at once.
        if (dl200RealtimeBean.getRunMode() == 1) {
            isSlowSS = true;
            loadingStatus.setValue(true);
            handler.postDelayed(() -> {
                if (isSlowSS) {
                    Log.e(TAG, "实时视频缓动模式----启动--未收到缓起停结束的指令---- ");
                    loadingStatus.setValue(false);
                    isSlowSS = false;
                }
            }, STT_DELAY);
        } else {
            loadingStatus.setValue(false);
        }

    });
    /**
     * From state 2 this resumes and sets state 1; from state 1 it pauses and sets state 2. Any
     * other state leaves everything untouched.
     */
    public BindingCommand onPauseClick = new BindingCommand(() -> {
        Log.e(TAG, "点击暂停/继续----》" + dl200RealtimeBean.getRunState());
        if (dl200RealtimeBean.getRunState() == 2) { //暂停 ->

            // isSlowSS is set before the command goes out, so the timeout below still applies if a
            // reply arrives late.
            isSlowSS = true;
            TimelapseCommands.realTimeResume(App.getInstance().mDevice);

            dl200RealtimeBean.setRunState(1);
            loadingStatus.setValue(true);

            // Run mode 0 ends loading after a fixed 300 ms, while every other mode waits up to
            // STT_DELAY.
            if (dl200RealtimeBean.getRunMode() == 0) {
                handler.postDelayed(() -> {
                    if (isSlowSS) {

                        loadingStatus.setValue(false);

                        isSlowSS = false;
                    }
                }, 300);
            } else {

                handler.postDelayed(() -> {
                    if (isSlowSS) {

                        Log.e(TAG, "实时视频缓动模式----暂停->继续状态--未收到缓起停结束的指令----");

                        loadingStatus.setValue(false);
                        isSlowSS = false;
                    }
                }, STT_DELAY);
            }
        } else if (dl200RealtimeBean.getRunState() == 1) {

            // The pause branch mirrors resume with the states swapped, using the same 300 ms or
            // STT_DELAY timing.
            isSlowSS = true;

            TimelapseCommands.realTimePause(App.getInstance().mDevice);

            dl200RealtimeBean.setRunState(2);
            loadingStatus.setValue(true);

            if (dl200RealtimeBean.getRunMode() == 0) {
                handler.postDelayed(() -> {
                    if (isSlowSS) {

                        loadingStatus.setValue(false);
                        isSlowSS = false;
                    }
                }, 300);
            } else {

                handler.postDelayed(() -> {
                    if (isSlowSS) {

                        Log.e(TAG, "实时视频缓动模式----继续->暂停状态--未收到缓起停结束的指令----》");

                        loadingStatus.setValue(false);
                        isSlowSS = false;
                    }
                }, STT_DELAY);
            }
        }
    });
    public BindingCommand onAbortClick = new BindingCommand(() -> {

        // When the state is already 0, no end command is sent and no breakUpEvent fires.
        if (dl200RealtimeBean.getRunState() == 0) {
            return;
        }
        TimelapseCommands.realTimeEnd(App.getInstance().mDevice);

        dl200RealtimeBean.setRunState(0);
        breakUpEvent.call();
    });

    public DL200RealtimeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Drops every pending timeout. Loading then keeps whatever value it last had.
     */
    public void removeHandlerMessage() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the collected flag through Messenger under a token that the timelapse view model also
     * uses.
     */
    public void updateCollectedState(boolean isCollected) {
        Messenger.getDefault().send(isCollected, "messenger_dl200_change_collect_red_heart");
    }

}
