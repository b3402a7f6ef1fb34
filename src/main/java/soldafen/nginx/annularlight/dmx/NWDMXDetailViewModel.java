/*
 * Plays back a DMX colour animation received over EventBus and lists its DMX channels. A sticky
 * DMXBigDataBlockColorEvent fills frameList and shows the first frame. A handler then steps
 * through the frames, loading each into blockList and waiting its frameTime before the next, and
 * loops back to the start. dealWithChData and copyUtil turn blockCount into channel labels and
 * copyable text. EventBus registration follows registerRxBus and removeRxBus, and removal also
 * stops playback.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.event.DMXBigDataBlockColorEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindingCommand;
import unnamed.ChannelInfo;
import org.greenrobot.eventbus.EventBus;
import unnamed.ScrollHandler;
import unnamed.SingleLiveEvent;

public class NWDMXDetailViewModel extends BaseViewModel {
    public NWDMXColorAnimeModel animeModel = new NWDMXColorAnimeModel();

    public NWDMXDetailViewModel(@NonNull Application application) {
        super(application);
    }


    public BindingCommand backClick = new BindingCommand(() -> {
        onBackPressed();
    });

    public ArrayList<NWDMXColorFrameModel> frameList = new ArrayList<>();

    /**
     * Index of the frame being shown; startPlay, stopPlay and each wrap reset it to 0.
     */
    public int playIndex = 0;

    public int blockCount = 1;
    public NWDMXColorFrameModel currentFrame = new NWDMXColorFrameModel();
    public ArrayList<NWDMXColorBlockModel> blockList = new ArrayList<>();

    /**
     * Posted false for each following frame, and true whenever the first frame is shown, either
     * for a new animation or on wrapping.
     */
    public SingleLiveEvent<Boolean> refreshState = new SingleLiveEvent();
    public ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    public ArrayList<ChannelInfo> chList = new ArrayList<>();
    public SingleLiveEvent<StringBuilder> copyText = new SingleLiveEvent<>();
    public BindingCommand copyClick = new BindingCommand(() -> {
        copyUtil();
    });

    /**
     * Builds one line per channel, numbered from 1, as "Lights1>>>" followed by that channel's
     * label, then posts the whole text.
     */
    public void copyUtil() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chList.size(); i++) {
            ChannelInfo channelInfo = chList.get(i);
            builder.append("Lights" + (i + 1) + ">>>" + channelInfo.getChString());
            builder.append("\n");
        }

        copyText.setValue(builder);
    }

    /**
     * Makes frame listIndex the current frame and loads its blocks; blockCount follows that
     * frame's block count.
     */
    public void dealWithAllFrame(int listIndex) {
        currentFrame = frameList.get(listIndex);
        blockList.clear();
        blockList.addAll(currentFrame.getColorList());
        blockCount = blockList.size();
    }

    /**
     * Built with the looper of the thread that creates the model; message 1001 advances playback
     * by one frame.
     */
    private ScrollHandler playHandler = new ScrollHandler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each frame stays up for frameTime seconds, converted to whole milliseconds, so 0.2
            // becomes 200 ms. Past the last frame the index wraps to 0 and refreshState is posted
            // true.
            if (msg.what == 1001) {
                playIndex++;
                if (playIndex < frameList.size()) {
                    //继续播放
                    dealWithAllFrame(playIndex);
                    refreshState.setValue(false);
                    playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(playIndex).getFrameTime() * 1000));
                } else {
                    playIndex = 0;
                    dealWithAllFrame(playIndex);
                    refreshState.setValue(true);
                    playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(playIndex).getFrameTime() * 1000));
                }
            }
        }
    };

    /**
     * Gives block i the channel 1 + 4*i and pads the label to three digits. Blocks 0, 2, 24 and 25
     * get CH.001, CH.009, CH.097 and CH.101.
     */
    public void dealWithChData() {
        chList.clear();
        int chIndex = 0;
        for (int i = 0; i < blockCount; i++) {
            if (chIndex == 0) {
                chIndex++;
            } else {
                chIndex += 4;
            }
            ChannelInfo channelInfo;
            if (chIndex > 100) {
                channelInfo = new ChannelInfo(chIndex, "CH." + chIndex);
            } else if (chIndex < 10) {
                channelInfo = new ChannelInfo(chIndex, "CH.00" + chIndex);
            } else {
                channelInfo = new ChannelInfo(chIndex, "CH.0" + chIndex);
            }

            chList.add(channelInfo);
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBus.getDefault().register(this);
    }


    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
        // Clears pending frame messages and the delayed startPlay, so playback stops along with
        // the screen.
        stopPlay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void TAG_DMX_BIG_DATA_BLOCK_COLOR(DMXBigDataBlockColorEvent event) {
        NWDMXColorAnimeModel bigModel = event.getModel();
        // Removing the sticky event keeps it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        Log.e("DMXDetailViewModel", "TAG_DMX_BIG_DATA_BLOCK_COLOR: 接受刷新 ---- 1" + bigModel.getFrameList().size());
        // The frames are copied into animeModel and frameList, replacing any earlier animation.
        animeModel.getFrameList().clear();
        animeModel.getFrameList().addAll(bigModel.getFrameList());
        frameList.clear();
        frameList.addAll(animeModel.getFrameList());
        // Shows the first frame of the new list; startPlay starts playback half a second later.
        playIndex = 0;
        dealWithAllFrame(playIndex);
        refreshState.setValue(true);
        playHandler.postDelayed(() -> startPlay(), 500L);

    }

    public void startPlay() {
        playIndex = 0;
        // Clearing the queue first keeps a single playback loop running even if startPlay is
        // called again.
        playHandler.removeCallbacksAndMessages(null);
        playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(playIndex).getFrameTime() * 1000));
    }

    /**
     * Cancels the playback loop and rewinds the index to the first frame without reloading
     * blockList.
     */
    public void stopPlay() {
        playIndex = 0;
        playHandler.removeCallbacksAndMessages(null);
    }
}
