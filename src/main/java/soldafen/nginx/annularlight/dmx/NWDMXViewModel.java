/*
 * Drives the DMX animation page. loadDMXCacheData reads the animation off the main thread, then
 * setAnimation fills frames, shows the first one in blockList and builds the channel labels, while
 * playHandler steps the preview on the main looper. loadDevice or a DMXMasterEvent picks the
 * master light through useDevice, which moves the notify subscription to it and queries its state;
 * onAnswer turns each reply into dataExists, speed and a power prompt. loadUploadBleData builds
 * every packet first, and sendPacket writes them one at a time. registerRxBus must run for the
 * editor and master events to arrive.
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
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import soldafen.clj.fastble.callback.BleNotifyCallback;
import soldafen.clj.fastble.callback.BleWriteCallback;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXChoiceMasterFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEditFragment;
import soldafen.nginx.annularlight.event.DMXEditFinishEvent;
import soldafen.nginx.annularlight.event.DMXMasterEvent;
import soldafen.nginx.annularlight.utils.SharedPreferencesUtils;

import unnamed.BindingCommand;
import soldafen.clj.fastble.BleManager;
import unnamed.ChannelInfo;
import unnamed.FrameCommandBuilder;
import unnamed.ScrollHandler;
import unnamed.SingleLiveEvent;
import unnamed.SpUtils2;

/**
 * The DMX animation page: the animation kept in dmx.txt under cacheDir (the same file the editor
 * writes), its looping preview, the DMX start channel of each block, and the master light that
 * the animation is uploaded to and played on.
 */
public class NWDMXViewModel extends BaseViewModel {
    private static final String TAG = "NWDMXViewModel";
    /**
     * The master light's GATT service with its write and notify characteristics: write sends on
     * UUID_WRITE, and useDevice listens for state answers on UUID_NOTIFY.
     */
    private static final String UUID_SERVICE = "69400001-B5A3-F393-E0A9-E50E24DCCA99";
    private static final String UUID_WRITE = "69400002-B5A3-F393-E0A9-E50E24DCCA99";
    private static final String UUID_NOTIFY = "69400003-B5A3-F393-E0A9-E50E24DCCA99";
    /** Where the MAC of the chosen master light is kept. */
    public static final String KEY_MASTER_MAC = "dmx_master_mac";

    /**
     * loadDMXCacheData and saveFileCache both resolve dmx.txt against this, so it has to be set
     * before either one runs.
     */
    public File cacheDir;
    /** The playback speeds, one per step of the speed bar. */
    public float[] speedOptions = {0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
    /**
     * Divides each frame's time in frameDelay, so 2.0 halves how long a frame shows and 0.5
     * doubles it.
     */
    public float speed = 1.0f;
    /** Set once the preview has been started. */
    public boolean enabled = false;
    /** Set when the user cancels an upload: the frames left are not sent. */
    public boolean uploadStopped = false;
    /**
     * The current master light, or null when there is none; getDeviceBlePlayMsg, setBlePlayState
     * and sendPacket send nothing while it is null.
     */
    public BleDevice bleDevice;

    /**
     * The frames in play order; setAnimation replaces them as a whole, and the handler, the save
     * and the upload all read them.
     */
    public ArrayList<NWDMXColorFrameModel> frames = new ArrayList<>();
    /**
     * Blocks of the frame on screen. showFrame refills this same list instead of replacing it, so
     * a view holding the reference sees the new colours when framesReady fires.
     */
    public ArrayList<NWDMXColorBlockModel> blockList = new ArrayList<>();
    /**
     * One label per block of the first frame, rebuilt by dealWithChannels.
     */
    public ArrayList<ChannelInfo> channels = new ArrayList<>();
    public ObservableField<Integer> selectedIndex = new ObservableField<>(0);

    /**
     * channelsReady and framesReady tell the page to redraw; framesReady also fires on every
     * preview step.
     */
    public SingleLiveEvent<Boolean> channelsReady = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> framesReady = new SingleLiveEvent<>();
    /**
     * Set to false when a load or save finishes, or once the upload packets are built.
     */
    public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    /**
     * Fires when the packets are built and sending begins, before any of them is written.
     */
    public SingleLiveEvent<Boolean> uploadDone = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> collectStatus = new SingleLiveEvent<>();
    /**
     * Also fires with null when no light is available.
     */
    public SingleLiveEvent<BleDevice> deviceChanged = new SingleLiveEvent<>();
    /** Frames sent so far during an upload. */
    public SingleLiveEvent<Integer> sendProgress = new SingleLiveEvent<>();
    /** 3 when an upload ended well, 5 when a write failed. */
    public SingleLiveEvent<Integer> uploadStatus = new SingleLiveEvent<>();
    /**
     * Carries speed whenever it changes, whether from the defaults, the file or the light.
     */
    public SingleLiveEvent<Float> speedValue = new SingleLiveEvent<>();
    /** The master light answered that it is switched off. */
    public SingleLiveEvent<Void> powerOnAction = new SingleLiveEvent<>();
    public SingleLiveEvent<Object> backAction = new SingleLiveEvent<>();
    /** Whether the master light holds an animation. */
    public MutableLiveData<Boolean> dataExists = new MutableLiveData<>(false);
    /** False while an upload runs, so that a second one can't start. */
    public MutableLiveData<Boolean> masterSelectable = new MutableLiveData<>(true);

    /**
     * Index of the frame shown in blockList; setAnimation resets it to 0 and the handler advances
     * it modulo the frame count.
     */
    private int playIndex = 0;

    public NWDMXViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backCommand = new BindingCommand(() -> onBackPressed());

    public BindingCommand helpCommand = new BindingCommand(() -> backAction.call());

    /** Opens the editor on the current animation; it comes back through DMXEditFinishEvent. */
    public BindingCommand editCommand = new BindingCommand(() -> {
        // The preview stops first, so the handler does not keep stepping while the editor is open.
        stopView();
        NWDMXColorAnimeModel animeModel = new NWDMXColorAnimeModel();
        // The frames go into a fresh model so the Bundle carries the animation alongside the
        // speed.
        animeModel.getFrameList().addAll(frames);
        Bundle bundle = new Bundle();
        bundle.putFloat("speed", speed);
        bundle.putSerializable("animModel", animeModel);
        startContainerActivity(NWDMXEditFragment.class.getCanonicalName(), bundle);
    });

    /** Opens the master light choice; it comes back through DMXMasterEvent. */
    public BindingCommand choiceMasterCommand = new BindingCommand(() ->
            startContainerActivity(NWDMXChoiceMasterFragment.class.getCanonicalName()));

    /**
     * Message 1001 shows the next frame (back to the first after the last) and schedules the one
     * after it, each frame for its time divided by the speed.
     */
    public ScrollHandler playHandler = new ScrollHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the frames were emptied after the message was posted, nothing is rescheduled and
            // the loop ends.
            if (msg.what == 1001 && !frames.isEmpty()) {
                // With three frames, playIndex 2 becomes (2 + 1) % 3 = 0, so play wraps to the
                // first frame.
                playIndex = (playIndex + 1) % frames.size();
                showFrame(playIndex);
                framesReady.setValue(true);
                // The next step waits as long as the frame just shown lasts, scaled by speed.
                sendEmptyMessageDelayed(1001, frameDelay(playIndex));
            }
        }
    };

    private long frameDelay(int index) {
        // Converts seconds to milliseconds and divides by speed: frameTime 1.0 gives 2000 ms at
        // speed 0.5, and 0.5 at speed 0.75 gives 666.67, truncated to 666 ms.
        return (long) (frames.get(index).getFrameTime() * 1000 / speed);
    }

    private void showFrame(int index) {
        blockList.clear();
        blockList.addAll(frames.get(index).getColorList());
    }

    public void playView() {
        // Clearing first keeps at most one step pending, so repeated calls do not speed up the
        // preview.
        playHandler.removeCallbacksAndMessages(null);
        // With one frame or none there is nothing to step through and the preview stays still;
        // otherwise the first step waits for the current frame's time.
        if (frames.size() > 1) {
            playHandler.sendEmptyMessageDelayed(1001, frameDelay(playIndex));
        }
    }

    public void stopView() {
        // Removes every pending message, which halts the loop until playView is called again.
        playHandler.removeCallbacksAndMessages(null);
    }

    /** The index of the speed option nearest to the value. */
    public int getSpeedIndex(float value) {
        // Starts at the first option and moves only to one strictly nearer. For example, 1.1 gives
        // index 3, because 1.0 is 0.1 away and 1.25 is 0.15 away. A tie such as 1.125 keeps the
        // lower index, 3.
        int index = 0;
        for (int i = 1; i < speedOptions.length; i++) {
            if (Math.abs(speedOptions[i] - value) < Math.abs(speedOptions[index] - value)) {
                index = i;
            }
        }
        return index;
    }

    /** First visit: normal speed, and six empty preset slots of each colour type for the colour editor. */
    public void setDefValue() {
        speed = 1.0f;
        selectedIndex.set(0);
        speedValue.setValue(speed);
        // The one list of six blocks, each flagged with setNil(true), is stored under both keys.
        ArrayList<NWDMXColorBlockModel> presets = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            NWDMXColorBlockModel preset = new NWDMXColorBlockModel();
            preset.setNil(true);
            presets.add(preset);
        }
        SharedPreferencesUtils.setDataList("dmx_def_cct", presets);
        SharedPreferencesUtils.setDataList("dmx_def_hsi", presets);
    }

    /** Each block takes four DMX channels from 1: CH.001, CH.005, CH.009 and so on. */
    private void dealWithChannels() {
        channels.clear();
        // The first frame alone sets the block count, and no frames give no channels.
        int count = frames.isEmpty() ? 0 : frames.get(0).getColorList().size();
        for (int i = 0; i < count; i++) {
            // Block 0 starts at channel 1 and block 3 at 13, so four blocks give CH.001, CH.005,
            // CH.009 and CH.013.
            int ch = 1 + i * 4;
            channels.add(new ChannelInfo(ch, String.format("CH.%03d", ch)));
        }
    }

    private void setAnimation(List<NWDMXColorFrameModel> list) {
        // Pending steps are removed before frames change. The preview is not restarted here;
        // saveFileCache's callback calls playView.
        stopView();
        frames.clear();
        frames.addAll(list);
        playIndex = 0;
        if (!frames.isEmpty()) {
            showFrame(0);
        } else {
            blockList.clear();
        }
        dealWithChannels();
        // Both events fire even for an empty animation, so the page redraws into its empty state.
        channelsReady.setValue(true);
        framesReady.setValue(true);
    }

    /** The animation of a first visit: two frames of four blocks, warm white then blue. */
    private static NWDMXColorAnimeMacModel defaultAnimation() {
        NWDMXColorAnimeMacModel model = new NWDMXColorAnimeMacModel();
        model.setSpeed(1.0f);
        for (int f = 0; f < 2; f++) {
            NWDMXColorFrameModel frame = new NWDMXColorFrameModel();
            frame.setFrameTime(1.0f);
            for (int b = 0; b < 4; b++) {
                // Each block is a new object, so changing one later affects no other.
                frame.getColorList().add(f == 0
                        ? new NWDMXColorBlockModel(0, 50, 25, 50, 0, 0, 0, false, false)
                        : new NWDMXColorBlockModel(1, 0, 0, 50, 50, 210, 100, false, false));
            }
            model.getFrameList().add(frame);
        }
        return model;
    }

    /** Reads dmx.txt (or takes the first-visit animation) and shows it. */
    @SuppressLint("CheckResult")
    public void loadDMXCacheData() {
        File file = new File(cacheDir, "dmx.txt");
        // The file is read and parsed on the io scheduler, and the result is handled on the main
        // thread, where the LiveData setValue calls must run.
        Observable.fromCallable(() -> {
            NWDMXColorAnimeMacModel model = null;
            if (FileUtils.isFileExists(file)) {
                model = GsonUtils.fromJson(FileIOUtils.readFile2String(file), NWDMXColorAnimeMacModel.class);
            }
            // A missing file, a null parse result or an animation with no frames all fall back to
            // the default animation.
            return model == null || model.getFrameList().isEmpty() ? defaultAnimation() : model;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // A stored speed of 0 or below keeps the current speed; any other value snaps
                    // to the nearest option, so 1.1 becomes 1.0.
                    if (model.getSpeed() > 0) {
                        speed = speedOptions[getSpeedIndex(model.getSpeed())];
                    }
                    setAnimation(model.getFrameList());
                    speedValue.setValue(speed);
                    loading.setValue(false);
                }, throwable -> {
                    Log.e(TAG, "loadDMXCacheData: " + throwable.getMessage());
                    // A read or parse error still shows the default animation, but nothing is
                    // written back to the file.
                    setAnimation(defaultAnimation().getFrameList());
                    loading.setValue(false);
                });
    }

    /** Writes the animation and speed to dmx.txt; with collect, the result is told through collectStatus. */
    @SuppressLint("CheckResult")
    public void saveFileCache(boolean collect) {
        NWDMXColorAnimeMacModel model = new NWDMXColorAnimeMacModel();
        model.setMac(bleDevice != null ? bleDevice.getMac() : "00:00:00:00:00:00");
        model.setSpeed(speed);
        // Captures the frames as they are now. The write runs on io, and the flag and events
        // follow on the main thread.
        model.getFrameList().addAll(frames);
        File file = new File(cacheDir, "dmx.txt");
        Observable.fromCallable(() -> FileIOUtils.writeFileFromString(file, GsonUtils.toJson(model)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    if (ok) {
                        // Stored only after a successful write, and records whether any frames
                        // exist.
                        SpUtils2.getInstance("config").put("dmx_edit_have_data", !frames.isEmpty());
                    }
                    loading.setValue(false);
                    if (collect) {
                        collectStatus.setValue(ok);
                    }
                    // Both outcomes restart the preview that setAnimation or editCommand had
                    // stopped.
                    playView();
                }, throwable -> {
                    Log.e(TAG, "saveFileCache: " + throwable.getMessage());
                    loading.setValue(false);
                    if (collect) {
                        collectStatus.setValue(false);
                    }
                    playView();
                });
    }

    // ---- the master light ----

    /** Takes the master light chosen before, else the light the phone is connected to. */
    public void loadDevice() {
        String mac = SpUtils2.getInstance("config").getString(KEY_MASTER_MAC, "");
        BleDevice found = null;
        List<BleDevice> connected = BleManager.getInstance().getAllConnectedDevice();
        // The saved MAC is compared without case; if several connected lights match, the last one
        // is kept.
        for (BleDevice d : connected) {
            if (d.getMac().equalsIgnoreCase(mac)) {
                found = d;
            }
        }
        // With no match the first connected light is taken, and with none connected useDevice
        // receives null.
        if (found == null && !connected.isEmpty()) {
            found = connected.get(0);
        }
        useDevice(found);
    }

    private void useDevice(BleDevice device) {
        // The old light's notify callback is dropped first, so answers from two lights never mix.
        if (bleDevice != null) {
            BleManager.getInstance().removeNotifyCallback(bleDevice, UUID_NOTIFY);
        }
        bleDevice = device;
        deviceChanged.setValue(device);
        if (device == null) {
            // With no light, nothing is marked present, so setBlePlayState sends nothing.
            dataExists.setValue(false);
            return;
        }
        // The chosen MAC is remembered, so loadDevice prefers this light next time.
        SpUtils2.getInstance("config").put(KEY_MASTER_MAC, device.getMac());
        BleManager.getInstance().notify(device, UUID_SERVICE, UUID_NOTIFY, new BleNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                onAnswer(data);
            }
        });
        // The state query is sent after the notify subscription is requested, so its answer can
        // reach onAnswer.
        getDeviceBlePlayMsg();
    }

    private void onAnswer(byte[] data) {
        // Packets other than a state answer are ignored.
        if (!FrameCommandBuilder.isStateAnswer(data)) {
            return;
        }
        dataExists.setValue(FrameCommandBuilder.hasData(data));
        int index = FrameCommandBuilder.speedIndex(data);
        // An index past the last option leaves speed as it is.
        if (index < speedOptions.length) {
            speed = speedOptions[index];
            speedValue.setValue(speed);
        }
        // A light that answers it is switched off fires powerOnAction for the page.
        if (!FrameCommandBuilder.isPowerOn(data)) {
            powerOnAction.call();
        }
    }

    private void write(byte[] data, BleWriteCallback callback) {
        // bleDevice is not checked here; each caller shown checks it first. A null callback sends
        // without waiting for the outcome.
        BleManager.getInstance().write(bleDevice, UUID_SERVICE, UUID_WRITE, data, callback);
    }

    /** Asks the master light whether it holds an animation, whether it plays it, and at what speed. */
    public void getDeviceBlePlayMsg() {
        if (bleDevice != null) {
            write(FrameCommandBuilder.queryState(), null);
        }
    }

    /** Plays the animation on the master light at the chosen speed. */
    public void setBlePlayState() {
        // Sent only when the light reported an animation or an upload just gave it one. The speed
        // goes as its option index, so 1.5 is sent as 5.
        if (bleDevice != null && Boolean.TRUE.equals(dataExists.getValue())) {
            write(FrameCommandBuilder.setPlay(true, getSpeedIndex(speed)), null);
        }
    }

    /** Builds the upload frames, then sends them one after another to the master light. */
    @SuppressLint("CheckResult")
    public void loadUploadBleData() {
        // The list is copied on the main thread, so a later setAnimation does not change what is
        // being packed.
        List<NWDMXColorFrameModel> toSend = new ArrayList<>(frames);
        Observable.fromCallable(() -> {
            List<byte[]> packets = new ArrayList<>();
            List<Integer> framesDone = new ArrayList<>();
            // The first frame's block count goes into the start packet.
            int blocks = toSend.isEmpty() ? 0 : toSend.get(0).getColorList().size();
            packets.add(FrameCommandBuilder.uploadStart(toSend.size(), blocks));
            framesDone.add(0);
            // framesDone runs in step with packets and holds the number of frames complete once
            // that packet is written. If frameData gives two packets per frame, two frames give
            // packets start, f0a, f0b, f1a, f1b, end, and framesDone 0, 0, 1, 1, 2, 2.
            for (int i = 0; i < toSend.size(); i++) {
                for (byte[] p : FrameCommandBuilder.frameData(i, toSend.get(i))) {
                    packets.add(p);
                    framesDone.add(i);
                }
                // The last packet of frame i marks i + 1 frames as done.
                framesDone.set(framesDone.size() - 1, i + 1);
            }
            packets.add(FrameCommandBuilder.uploadEnd(toSend.size()));
            framesDone.add(toSend.size());
            return new Object[]{packets, framesDone};
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading.setValue(false);
                    // Before the first write, the stop flag is cleared and masterSelectable goes
                    // false, so a second upload cannot start.
                    uploadStopped = false;
                    masterSelectable.setValue(false);
                    uploadDone.setValue(true);
                    @SuppressWarnings("unchecked") List<byte[]> packets = (List<byte[]>) result[0];
                    @SuppressWarnings("unchecked") List<Integer> framesDone = (List<Integer>) result[1];
                    sendPacket(packets, framesDone, 0);
                }, throwable -> {
                    Log.e(TAG, "loadUploadBleData: " + throwable.getMessage());
                    loading.setValue(false);
                    // A failure while building the packets is reported the same way as a failed
                    // write.
                    uploadStatus.setValue(5);
                });
    }

    private void sendPacket(List<byte[]> packets, List<Integer> framesDone, int index) {
        // A cancel or a lost light ends the chain before the next packet; masterSelectable returns
        // to true and uploadStatus is left unchanged.
        if (uploadStopped || bleDevice == null) {
            masterSelectable.setValue(true);
            return;
        }
        // Packets go strictly one at a time: the next write starts only from this one's success
        // callback.
        write(packets.get(index), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // When a packet is split, the callback fires once per piece; only the last piece
                // (current == total) counts as the whole packet sent.
                if (current < total) {
                    return;
                }
                // Progress is reported in frames, not packets.
                sendProgress.setValue(framesDone.get(index));
                if (index + 1 < packets.size()) {
                    sendPacket(packets, framesDone, index + 1);
                } else {
                    masterSelectable.setValue(true);
                    uploadStatus.setValue(3);
                    // After the end packet the light holds the animation, so it is marked present
                    // and told to play.
                    dataExists.setValue(true);
                    setBlePlayState();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // A failed write ends the upload; none of the later packets are sent.
                Log.e(TAG, "upload failed at frame " + index + ": " + exception);
                masterSelectable.setValue(true);
                uploadStatus.setValue(5);
            }
        });
    }

    // ---- events ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterChosen(DMXMasterEvent event) {
        // The chosen light replaces the current one and takes over the notify subscription.
        useDevice(event.getMasterDevice());
    }

    /** The editor or an effect list hands back an animation: it replaces the current one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditFinish(DMXEditFinishEvent event) {
        // A null model or one with no frames is ignored, and the current animation stays.
        if (event.getModel() != null && !event.getModel().getFrameList().isEmpty()) {
            setAnimation(new ArrayList<>(event.getModel().getFrameList()));
            // The new animation is written to dmx.txt straight away, and that write's callback
            // restarts the preview.
            saveFileCache(false);
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registering lets onMasterChosen and onEditFinish receive events, both delivered on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
        // Besides unregistering, this stops the preview and drops the notify callback, so neither
        // the handler nor BLE answers act on this model afterwards.
        stopView();
        if (bleDevice != null) {
            BleManager.getInstance().removeNotifyCallback(bleDevice, UUID_NOTIFY);
        }
    }
}
