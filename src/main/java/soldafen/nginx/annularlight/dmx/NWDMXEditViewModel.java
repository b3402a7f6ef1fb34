/*
 * Keeps the frames of the DMX colour animation being edited and the blocks of the frame that is on
 * screen. frameIndex picks a frame in frameList, and dealWithAllFrame copies that frame's blocks
 * into colorBlocks and blockCount for the view. EventBus subscribers replace the whole frame list,
 * replace the current frame, or resize the block list of every frame. The commands step through
 * frames or play them through playHandler, which schedules each next frame after the shown frame's
 * frameTime in seconds. saveFileCache writes the frame list as JSON into cacheFile on an IO
 * thread. The subscribers only receive events after registerRxBus has run.
 */
package soldafen.nginx.annularlight.dmx;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXCreateFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEffectsFragment;
import soldafen.nginx.annularlight.event.DMXBigDataBlockColorEvent;
import soldafen.nginx.annularlight.event.DMXEditBlockColorEvent;
import soldafen.nginx.annularlight.event.DMXEditBlockNumEvent;
import soldafen.nginx.annularlight.event.DMXEditFinishEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindingCommand;
import org.greenrobot.eventbus.EventBus;
import unnamed.ScrollHandler;
import unnamed.SingleLiveEvent;
import unnamed.SpUtils2;

public class NWDMXEditViewModel extends BaseViewModel {
    /**
     * Directory that saveFileCache writes dmx.txt into; it must be set before any save, because
     * the background callable reads its path.
     */
    public File cacheFile;
    /**
     * Copied into the saved model's speed field by saveFileCache.
     */
    public float playbackSpeed = 1.0f;

    public SingleLiveEvent<Boolean> saveFinished = new SingleLiveEvent<>();
    /**
     * Used only as a transfer buffer: the big-data subscriber fills it and then empties it, and
     * comeBackSave fills it just before posting it.
     */
    public NWDMXColorAnimeModel animeModel = new NWDMXColorAnimeModel();
    /**
     * Index into frameList of the frame shown now; every caller keeps it in range before passing
     * it to dealWithAllFrame.
     */
    public int frameIndex = 0;
    /**
     * Equals colorBlocks.size() after dealWithAllFrame; dealWithBlocks reads it as the target size
     * and resyncs it afterwards.
     */
    public int blockCount = 1;
    public NWDMXColorFrameModel currentFrame = new NWDMXColorFrameModel();
    /**
     * A separate list that holds the same block objects as the current frame's colour list: adding
     * or removing entries here leaves the frame's list unchanged, but editing a block object
     * changes the frame too.
     */
    public ArrayList<NWDMXColorBlockModel> colorBlocks = new ArrayList<>();
    public SingleLiveEvent<Boolean> frameChanged = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> playing = new SingleLiveEvent<>();

    //编辑场景单击事件
    public SingleLiveEvent editFrameCommand = new SingleLiveEvent<>();
    public SingleLiveEvent addFrameCommand = new SingleLiveEvent<>();

    public ArrayList<NWDMXColorFrameModel> frameList = new ArrayList<>();
    /**
     * Reused by getFirstFrameList, so every call refills and returns this same list.
     */
    private ArrayList<NWDMXColorFrameModel> firstFrameCache = new ArrayList<>();
    public SingleLiveEvent<Boolean> dataChanged = new SingleLiveEvent<>();
    /**
     * Codes set in this class: 0 previous frame, 1 playing, 2 paused, 3 next frame, 4 loaded with
     * several frames, 5 loaded with one frame; create and edit are ignored while it is 1.
     */
    public SingleLiveEvent<Integer> playState = new SingleLiveEvent<>();


    public NWDMXEditViewModel(@NonNull Application application) {
        super(application);
    }

    public ObservableField<Integer> deleteIcon = new ObservableField<>(R.mipmap.icon_dmx_del_un);

    /**
     * Sticky, so an event posted before registration is still delivered; removing it at once means
     * it is handled only once and not again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void TAG_DMX_BIG_DATA_BLOCK_COLOR(DMXBigDataBlockColorEvent event) {
        NWDMXColorAnimeModel model = event.getModel();
        EventBus.getDefault().removeStickyEvent(event);
        // A null model or an empty frame list is only logged, and the frames being edited stay as
        // they were.
        if (null != model && model.getFrameList().size() > 0) {
            Log.e("NWDMXEditViewModel", "TAG_DMX_BIG_DATA_BLOCK_COLOR: EDIT 接受刷新 ---- " + model.getFrameList().size());
            animeModel.getFrameList().clear();
            animeModel.getFrameList().addAll(model.getFrameList());

            frameList.clear();
            frameList.addAll(animeModel.getFrameList());
            // Loading new data always starts from the first frame, and the non-empty check above
            // keeps index 0 valid.
            frameIndex = 0;
            dealWithAllFrame(frameIndex);
            frameChanged.setValue(true);
            dataChanged.setValue(true);
            // Clearing animeModel leaves frameList as the only list holding the loaded frames.
            animeModel.getFrameList().clear();
            if (frameList.size() == 1) {
                playState.setValue(5);
            } else {
                playState.setValue(4);
            }
        } else {
            Log.e("NWDMXEditViewModel", "TAG_DMX_BIG_DATA_BLOCK_COLOR: ERROR 数据为空 " + (null == model ? "null" : model.getFrameList().size()));
        }


    }

    /**
     * Swaps the edited frame into the current slot; frameIndex must already point at an existing
     * frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TAG_DMX_EDIT_BLOCK_COLOR(DMXEditBlockColorEvent event) {
        currentFrame = event.getModel();
        frameList.set(frameIndex, currentFrame);
        dealWithAllFrame(frameIndex);
        frameChanged.setValue(true);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TAG_EDIT_BG_COLOR_MODEL(DMXEditBlockNumEvent event) {
        int newBlockSize = event.getNum();
        // The old size comes from the current frame only, so the same difference is applied to
        // every frame even if the frames differ in length.
        int oldBlockSize = colorBlocks.size();
        int diffNum = newBlockSize - oldBlockSize;
        // Example: from 3 blocks to 5, diffNum is 2, so two default blocks are appended to each
        // frame's list.
        if (diffNum > 0) {
            for (NWDMXColorFrameModel frameModel : frameList
            ) {
                for (int i = 0; i < diffNum; i++
                ) {
                    NWDMXColorBlockModel item = new NWDMXColorBlockModel();
                    item.setSelected(false);
                    item.setCct(25);
                    item.setGm(50);
                    item.setHue(210);
                    item.setSat(100);
                    item.setColorType(1);
                    item.setCctBrightness(0);
                    item.setHsiBrightness(0);
                    frameModel.getColorList().add(item);
                }

            }
        } else if (diffNum < 0) {
            for (NWDMXColorFrameModel frameModel : frameList
            ) {
                // Example: from 3 blocks to 1, diffNum is -2, so a 3-block frame keeps index 0
                // only; a frame with fewer blocks than the cut gets a negative start and is
                // cleared.
                int startIndex = frameModel.getColorList().size() + diffNum;
                if (startIndex >= 0) {
                    frameModel.getColorList().subList(startIndex, frameModel.getColorList().size()).clear();
                } else {
                    frameModel.getColorList().clear();
                }

            }
        }

        dealWithAllFrame(frameIndex);
        frameChanged.setValue(true);

        // saveFinished goes true before the write starts and back to false when it ends; saving
        // with false means the screen is not closed.
        saveFinished.setValue(true);
        saveFileCache(false);

    }

    /**
     * The event carries animeModel itself and not a copy, so a later change to animeModel's list
     * is seen by the receiver.
     */
    public void comeBackSave() {
        animeModel.getFrameList().clear();
        animeModel.getFrameList().addAll(frameList);
        EventBus.getDefault().post(new DMXEditFinishEvent(animeModel));
    }

    /**
     * Fails with IndexOutOfBoundsException if index is outside frameList, for example when
     * frameList is empty.
     */
    public void dealWithAllFrame(int index) {
        currentFrame = frameList.get(index);
        colorBlocks.clear();
        colorBlocks.addAll(currentFrame.getColorList());
        blockCount = colorBlocks.size();
    }


    /**
     * Grows or shrinks colorBlocks to blockCount; the current frame's own list is not resized.
     * Example: blockCount 4 with one block adds three blocks of colour types 0, 1, 0, while
     * blockCount 0 removes every block.
     */
    public void dealWithBlocks() {

        if (blockCount > colorBlocks.size()) {
            int size = blockCount - colorBlocks.size();
            for (int i = 0; i < size; i++
            ) {
                NWDMXColorBlockModel item = new NWDMXColorBlockModel();
                item.setSelected(false);
                item.setCct(100);
                item.setGm(50);
                item.setHue(200);
                item.setSat(100);
                item.setColorType(i % 2 == 0 ? 0 : 1);
                item.setCctBrightness(50);
                item.setHsiBrightness(50);
                colorBlocks.add(item);
            }
        } else if (blockCount < colorBlocks.size()) {
            int size = colorBlocks.size() - blockCount;
            for (int i = 0; i < size; i++
            ) {
                colorBlocks.remove(colorBlocks.size() - 1);
            }
        }
        blockCount = colorBlocks.size();

    }


    /**
     * Opens the effects page in edit mode.
     */
    public BindingCommand effectsPageCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt(NWDMXEffectsFragment.TYPE_DMX, NWDMXEffectsFragment.TYPE_DMX_EDIT);
        startContainerActivity(NWDMXEffectsFragment.class.getCanonicalName(), bundle);
    });

    public BindingCommand addCommand = new BindingCommand<>(() -> {
        addFrameCommand.call();
    });

    /**
     * Bound to the looper of the thread that creates the view model, and messages are handled on
     * that thread.
     */
    public ScrollHandler playHandler = new ScrollHandler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 播放下一帧，到末尾后从头开始
                case 1001:
                    frameIndex++;
                    // Example: a frameTime of 0.5 shows the frame for 500 ms; the cast to long
                    // truncates, so 0.0015 becomes 1 ms.
                    if (frameIndex < frameList.size()) {
                        dealWithAllFrame(frameIndex);
                        playing.setValue(true);
                        playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(frameIndex).getFrameTime() * 1000));
                    } else {

                        // Past the last frame, playback wraps to frame 0 and shows it 100 ms later
                        // through message 1002.
                        frameIndex = 0;
                        sendEmptyMessageDelayed(1002, 100);
                    }
                    break;
                // 播放当前帧
                case 1002:
                    // Shows the current frame without advancing it, then resumes the 1001 chain
                    // after that frame's duration.
                    dealWithAllFrame(frameIndex);
                    playing.setValue(true);
                    playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(frameIndex).getFrameTime() * 1000));
                    break;
                default:
                    break;
            }
        }
    };

    public BindingCommand previousFrameCommand = new BindingCommand(() -> {
        // Going back stops at frame 0 and does not wrap.
        if (frameIndex > 0 && frameIndex - 1 < frameList.size()) {
            frameIndex--;
            dealWithAllFrame(frameIndex);
            frameChanged.setValue(true);
            playState.setValue(0);
        }

    });
    public BindingCommand playCommand = new BindingCommand(() -> {
        Log.e("NWDMXEditViewModel", ": 开始播放");
        // Dropping pending messages first keeps repeated taps from starting two playback chains.
        playHandler.removeCallbacksAndMessages(null);
        // With no frames, nothing is scheduled and playState stays unchanged.
        if (frameIndex < frameList.size()) {
            // The first step waits for the shown frame's own duration, so playback continues from
            // where the user is.
            playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(frameIndex).getFrameTime() * 1000));
            playState.setValue(1);
            playing.setValue(true);
        }
    });
    public BindingCommand pauseCommand = new BindingCommand(() -> {
        // Removing the queued step freezes frameIndex on the frame shown at the moment of pausing.
        playHandler.removeCallbacksAndMessages(null);
        playing.setValue(false);
        playState.setValue(2);
    });
    public BindingCommand nextFrameCommand = new BindingCommand(() -> {
        // Moving forward stops at the last frame and does not wrap.
        if (frameIndex + 1 < frameList.size()) {
            frameIndex++;
            dealWithAllFrame(frameIndex);
            frameChanged.setValue(true);
            playState.setValue(3);

        }

    });

    public BindingCommand createPageCommand = new BindingCommand(() -> {
        if (Integer.valueOf(1).equals(playState.getValue())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("createType", 1);
        // Passes the current frame as a Serializable together with createType 1.
        bundle.putSerializable("frameData", frameList.get(frameIndex));
        startContainerActivity(NWDMXCreateFragment.class.getCanonicalName(), bundle);
    });


    public BindingCommand editCommand = new BindingCommand(() -> {
        if (Integer.valueOf(1).equals(playState.getValue())) {
            return;
        }
        editFrameCommand.call();

    });

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registers the subscribers above; removeRxBus unregisters them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }


    @SuppressLint("CheckResult")
    public void saveFileCache(boolean finish) {
        NWDMXColorAnimeMacModel macModel = new NWDMXColorAnimeMacModel();
        macModel.setMac("00:00:00:00:00:00");
        macModel.setSpeed(playbackSpeed);
        macModel.getFrameList().clear();
        // The frame list is copied here on the calling thread, so later adds or removes in
        // frameList don't reach this save; the frame objects themselves are still shared.
        macModel.getFrameList().addAll(frameList);
        // The flag is only ever set to true here; an empty list leaves it unchanged.
        if (frameList.size() != 0) {
            SpUtils2.getInstance("config").put("dmx_edit_have_data", true);

        }

        Observable.fromCallable(() -> {
            File file = new File(cacheFile.getPath() + "/dmx.txt");

            // Any old file is deleted before the write, so the JSON replaces it instead of being
            // appended.
            if (FileUtils.isFileExists(file)) {
                FileUtils.delete(file);
            }
            Log.e("NWDMXEditViewModel", "saveDataToFile: " + System.currentTimeMillis());
            boolean b = FileIOUtils.writeFileFromString(file, GsonUtils.toJson(macModel));
            Log.e("NWDMXEditViewModel", "saveDataToFile: " + System.currentTimeMillis() + "====>" + b);

            return b;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The write result is not checked: success and failure alike clear
                    // saveFinished and, when finish is true, close the screen.
                    saveFinished.setValue(false);
                    if (finish) {
                        onBackPressed();
                    }

                }, throwable -> {
                    Log.e("NWDMXEditViewModel", "saveCache: 错误信息 " + throwable.getMessage());
                    saveFinished.setValue(false);
                    if (finish) {
                        onBackPressed();
                    }
                });
    }


    /**
     * Returns the shared firstFrameCache holding only frame 0; it throws if frameList is empty,
     * and each call replaces the contents that an earlier caller received.
     */
    public ArrayList<NWDMXColorFrameModel> getFirstFrameList() {
        firstFrameCache.clear();
        firstFrameCache.add(frameList.get(0));
        return firstFrameCache;
    }
}
