/*
 * Builds or resizes the block list of a DMX frame and reports the result. dealWithBlocks grows or
 * trims blockList to blockCount, and dealWithBlocksData reloads the list from frameModel. save
 * posts the outcome on EventBus according to saveMode, then closes the screen. A 200 ms
 * main-thread timer drives timerTick while it runs, and destroying the model stops it.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.event.DMXEditBlockNumEvent;
import soldafen.nginx.annularlight.event.DMXFirstEditBlockNumEvent;

import unnamed.BindingCommand;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;

public class NWDMXCreateViewModel extends BaseViewModel {
    /**
     * 0 saves a new first frame and 1 reports a new block count; -1 or any other value only closes
     * the screen.
     */
    public int saveMode = -1;

    public NWDMXColorFrameModel frameModel = new NWDMXColorFrameModel();
    public BindingCommand backClick = new BindingCommand(() -> {
        onBackPressed();
    });

    /**
     * Target size for dealWithBlocks; once that method returns, it equals blockList.size().
     */
    public int blockCount = 36;
    public List<NWDMXColorBlockModel> blockList = new ArrayList<>();
    private Disposable timerDisposable;
    public SingleLiveEvent<Boolean> timerTick = new SingleLiveEvent<>();
    public int frameCount = 0;

    /**
     * Appends default blocks, or removes blocks from the end, until the list has blockCount
     * entries. Example: 30 blocks with blockCount 36 gain 6, and 36 blocks with blockCount 10 lose
     * the last 26.
     */
    public void dealWithBlocks() {
        if (blockCount > blockList.size()) {
            int addCount = blockCount - blockList.size();
            for (int i = 0; i < addCount; i++) {
                // New blocks are unselected HSI blocks (type 1) with hue 210, sat 100, cct 25, gm
                // 50 and both brightnesses at 0.
                NWDMXColorBlockModel colorBlockModel = new NWDMXColorBlockModel();
                colorBlockModel.setSelected(false);
                colorBlockModel.setCct(25);
                colorBlockModel.setGm(50);
                colorBlockModel.setHue(210);
                colorBlockModel.setSat(100);
                colorBlockModel.setColorType(1);
                colorBlockModel.setCctBrightness(0);
                colorBlockModel.setHsiBrightness(0);
                blockList.add(colorBlockModel);
            }
        } else if (blockCount < blockList.size()) {
            int delCount = blockList.size() - blockCount;
            for (int i = 0; i < delCount; i++) {
                blockList.remove(blockList.size() - 1);
            }
        }
        blockCount = blockList.size();
    }

    /**
     * Replaces the list with frameModel's blocks and sets blockCount to match.
     */
    public void dealWithBlocksData() {
        blockList.clear();
        blockList.addAll(frameModel.getColorList());
        blockCount = blockList.size();
    }

    public NWDMXCreateViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    public void save() {
        if (saveMode == 0) {
            // Mode 0 builds a fresh frame, which hides the field of the same name, lasting 0.2 s
            // and holding the current blocks. It is posted sticky so that a subscriber registered
            // later still receives it.
            NWDMXColorFrameModel frameModel = new NWDMXColorFrameModel();
            frameModel.setFrameTime(0.2f);
            frameModel.getColorList().addAll(blockList);
            EventBus.getDefault().postSticky(new DMXFirstEditBlockNumEvent(frameModel));
        } else if (saveMode == 1) {
            // Mode 1 sends only the new block count, not the blocks themselves.
            EventBus.getDefault().post(new DMXEditBlockNumEvent(blockList.size()));
        }
        onBackPressed();
    }


    /**
     * Guards startTimer so that a second call does not start a second interval.
     */
    private boolean timerRunning = false;

    public void startTimer() {
        if (!timerRunning){
            timerRunning = true;
            // Fires at once and then every 200 ms, delivering each tick on the main thread.
            timerDisposable = Observable.interval(0L, 200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        timerTick.setValue(true);
                    });
        }else {
            Log.e("NWDMXEditViewModel", "startTimer: 已开启无需重复");
        }

    }


    public void stopTimer() {
        timerRunning = false;
        // The false tick is posted only when a live timer is disposed, so repeated stops emit it
        // once.
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
                timerTick.setValue(false);
            }
        }
    }
}
