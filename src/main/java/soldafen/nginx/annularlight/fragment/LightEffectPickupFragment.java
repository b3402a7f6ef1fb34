/*
 * Drives a light-device screen with two modes. In record mode the pickup view captures, plays and
 * saves a colour sequence; in setting mode one of ten device slots is started, stopped or tuned
 * through LightCommandSender. Effects passed to applyLightEffect are either loaded into the pickup
 * view, restored into the setting controls, or downloaded into the selected slot. A download turns
 * colours into 3-byte packets and 180-byte frames, announces slot, length and checksum, then sends
 * one frame per device reply read by parseReceiveData, with a 2000 ms timeout. initDevices must
 * run before initView, which reads the first selected device.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.LightEffectBean;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import soldafen.nginx.annularlight.expand.LightDevice;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.ui.view.LightEffectPickupView;
import soldafen.nginx.annularlight.utils.CommonCenterPickerDialog;
import soldafen.nginx.annularlight.utils.LoadingCenterDialog;
import soldafen.nginx.annularlight.viewmodel.FragmentLightEffectPickupViewModel;

import unnamed.BleCommander;
import soldafen.clj.fastble.BleManager;
import unnamed.BeanJsonConverter;
import unnamed.ColorMath2;
import unnamed.DataSender;
import unnamed.DeviceConfigHelper;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.EffectSwitchListener;
import unnamed.ProtocolHelper;
import unnamed.HexConverter;
import unnamed.LightCommandSender;
import unnamed.LightEffectPickupBinding;
import unnamed.LightEffectSettingAdapter;
import unnamed.LoadingDialog;
import unnamed.SoldafenDevice;
import unnamed.PopupRequest;
import unnamed.UserLightFavorites;
import unnamed.SpKeys;
import unnamed.SpUtils;
import unnamed.AppLog;

/**
 * Hosts both modes in one view binding. The slot labels, the selected slot, the setting values and
 * the download frame state are fields shared by the click handlers, the device reply parser and
 * the two handlers.
 */
@SuppressLint("UseRequireInsteadOfGet")
public class LightEffectPickupFragment extends LazyLoadingFragment<LightEffectPickupBinding, FragmentLightEffectPickupViewModel> implements EffectSwitchListener, View.OnClickListener {
    private static final String TAG = "LightEffectPickupFragment";
    private CommonCenterPickerDialog tipsPickerDialog;
    /**
     * Operator values the device puts in byte 3 of a frame reply;
     * processSendLightEffectFrameResult switches on them.
     */
    private static final byte SEND_NEXT_PACKET = 0, RESEND_CURRENT_PACKET = 1, RESEND_FROM_FIRST_PACKET = 2, SEND_FINISH = 3, CANCEL_SEND = 4;

    public LoadingDialog initDialog;

    private static final int REQUEST_CODE_EFFECT_LIB = 10001;

    /**
     * Timeout for set light effect data.
     */
    private static final int REQUEST_TIMEOUT = 2000;

    /**
     * Message codes for playHandler. UPDATE_SEEKBAR has no body of its own and falls through to
     * FINISH, so it also destroys the pickup view.
     */
    private static final int START = 10000, FINISH = 10001, UPDATE_SEEKBAR = 10002;

    private boolean isGroup;
    private String deviceMac;
    /**
     * isSettingLightEffect is true from prepareSetLightEffect until a finish, cancel or timeout
     * ends the download. isDownloadEffect is set when the effect library is opened and is consumed
     * by the next photo effect passed to applyLightEffect.
     */
    private boolean isSettingLightEffect, isDownloadEffect = false;
    /**
     * Starts empty, so initView fails on get(0) unless initDevices has supplied at least one
     * device.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    private LightDevice lightEffectDevice;
    private SoldafenDevice soldafenDevice;
    private BleCommander bleDeviceControl;
    private LightEffectSettingAdapter lightEffectSettingAdapter;
    /**
     * One label per device slot, ten in all after initView; an empty string marks an empty slot
     * and a filled slot holds its 1-based number as text.
     */
    List<String> lightEffect = new ArrayList<>();
    private boolean isGroupGone = false;
    /**
     * Zero-based index into lightEffect; every device command and the download use selectEffectPos
     * + 1 as the slot number.
     */
    private int selectEffectPos = 0;
    private long time = 0;

    // Prepare set light effect mode
    private List<byte[]> lightEffectPacketList = new ArrayList<>();
    /**
     * Index of the frame last sent from lightEffectPacketList; -1 means none sent yet, so the
     * first operator 0 reply moves it to frame 0.
     */
    private int currentPacketPos = -1;
    /**
     * Current setting values sent with every start or stop command. brightness stays within 0 to
     * 100 and speed within 0 to 255 through the buttons; direction 0, 1 and 2 map to FORWARD,
     * BACKWARD and CYCLE in saveLightEffectSetting.
     */
    private int brightness = 50, speed = 1, mix = 0, direction = 0;
    private boolean isLoop = true;

    private int networkNo, channelNo;
    private String mainNodeMac;
    private AlertDialog.Builder builder;
    private LoadingCenterDialog loadingCenterDialog;
    private CommonCenterTipsDialog tipsDialog;

    /**
     * Assigned here and never reassigned, so the device != null checks below always pass and only
     * the demo-scene test decides the branch.
     */
    private LightCommandSender device = new LightCommandSender();

    /**
     * Mirrors the last value passed to setUserVisibleHint; most start, pause and resume work runs
     * only while it is true.
     */
    private boolean isVisible = false;

    /**
     * Starts or stops the pickup view.
     */
    @SuppressLint("HandlerLeak")
    private Handler playHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // START arrives 1000 ms after the fragment becomes visible, giving the view time to be
            // laid out.
            switch (msg.what) {
                case START:
                    binding.pickupView.setDeviceMac(deviceMac);
                    // The message can arrive after the fragment has been detached; isAdded guards
                    // the getActivity call.
                    if (isAdded()) {
                        binding.pickupView.onResume(Objects.requireNonNull(getActivity()), isVisible);
                        // Devices without HSI support have the pickup view forced out of RGB mode
                        // each time it resumes.
                        if(!DeviceConfigHelper.supportHSI(deviceMac)){
                            binding.pickupView.setRGBMode(false,false);
                        }

                    }
                    break;
                case UPDATE_SEEKBAR:

                case FINISH:
                    binding.pickupView.destroy();
                    break;
            }
        }
    };

    /**
     * Serves two roles: message 0 is the download timeout, and posted runnables carry the delayed
     * prepare command and the 20-byte chunk writes. removeCallbacksAndMessages(null) therefore
     * clears the timeout and also any chunk writes not yet run.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // A finish or cancel reply clears the flag first, so a timeout that fires afterwards
            // does nothing.
            if (!isSettingLightEffect) {
                return false;
            }
            isSettingLightEffect = false;
            hideDownloadingLightEffectDialog();
            Log.e("file", "showDownloadStatusDialog----->1111----" + false);
            time = System.currentTimeMillis();
            showDownloadStatusDialog(false);
            return false;
        }
    });

    /**
     * The setting controls call cmdSender.sendData after each change; onSendData resends the start
     * command for the selected slot with every current value, so the running effect picks up the
     * change.
     */
    private DataSender cmdSender = new DataSender() {
        @Override
        public void onSendData(Object... args) {
            if (!App.getInstance().currentScene.isDemoScene()) {

                // Connection type 1 sends only when the infinity device list has an entry; type 2
                // sends directly. Other types and the demo scene send nothing.
                if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        AppLog.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness +
                                ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                        device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                                speed, mix, direction, isLoop);
                    }

                } else if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                    device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                            speed, mix, direction, isLoop);
                }
            }
        }
    };

    // ------------------------------------------------------------
    // Lifecycle methods.
    // ------------------------------------------------------------

    @Override
    public void onDestroy() {
        // Dropping pending START and FINISH messages, the timeout and chunk writes keeps them from
        // touching the binding after the fragment is gone.
        playHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * When visible, the pickup view leaves whichever of live, record or play it is in, the view
     * model drops its bus subscription, and the slot effect is stopped before and after the view
     * is destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause", "onPause------->" + binding.pickupView.isLiving() + "----" + binding.pickupView.isRecording() + "-------" + binding.pickupView.isPlaying());
        if (isVisible) {
            if (viewModel != null && isAdded()) {
                if (binding.pickupView.isLiving()) {
                    binding.pickupView.stopLiving();
                } else if (binding.pickupView.isRecording()) {
                    if (binding.pickupView.isLiving()) {
                        binding.pickupView.stopLiving();
                    }
                    binding.pickupView.pauseRecord(true);
                } else if (binding.pickupView.isPlaying()) {
                    binding.pickupView.stopPlay();
                }
            }
            viewModel.removeRxBuss();

            if (device != null && !App.getInstance().currentScene.isDemoScene()) {
                device.stopLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness, speed, mix, direction, isLoop);
            }
            binding.pickupView.destroy();
            if (device != null && !App.getInstance().currentScene.isDemoScene()) {
                device.stopLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness, speed, mix, direction, isLoop);
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("LightEffectPickupFragment", "onResume---->");
        // STATE mirrors the start button: "play" means the slot effect is idle and the button
        // offers start, "stop" means it is running.
        SpUtils.getInstance().put(SpKeys.STATE, "play");
        if (isVisible) {
            binding.pickupView.onResume(Objects.requireNonNull(getActivity()), isVisible);
            if(!DeviceConfigHelper.supportHSI(deviceMac)){
                binding.pickupView.setRGBMode(false,false);
            }
        }
    }

    private void setSeekBar() {
    }

    private void showConnectDeviceFailDialog() {
    }

    /**
     * Becoming visible schedules START one second later; becoming hidden stops the pickup view's
     * current activity, marks the effect idle and destroys the view through FINISH.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        Log.e("setUserVisibleHint", "stvBrightness------->" + isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            playHandler.sendEmptyMessageDelayed(START, 1000);
            return;
        }
        // The pickup view is touched only after the view model exists and the fragment is
        // attached, since the binding may not be ready before that.
        if (viewModel != null && isAdded()) {
            if (binding.pickupView.isLiving()) {
                binding.pickupView.stopLiving();
            } else if (binding.pickupView.isRecording()) {
                if (binding.pickupView.isLiving()) {
                    binding.pickupView.stopLiving();
                }
                binding.pickupView.pauseRecord(true);
            } else if (binding.pickupView.isPlaying()) {
                binding.pickupView.stopPlay();
            }
        }
        SpUtils.getInstance().put(SpKeys.STATE, "play");
        playHandler.sendEmptyMessage(FINISH);
    }

    // ------------------------------------------------------------
    // Fragment methods
    // ------------------------------------------------------------

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_light_effect_pickup;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        initView();
    }

    /**
     * Init device parameters.
     *
     * @param deviceMac           Device mac address.
     * @param mCurrentSelcetDevices Devices.
     */
    public void initDevices(boolean isGroup, String deviceMac, ArrayList<BleDevice> mCurrentSelcetDevices) {
        this.isGroup = isGroup;
        this.deviceMac = deviceMac;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
        this.soldafenDevice = DataSyncUtils2.getDeviceByMac(deviceMac);
    }

    /**
     * Passes a saved effect straight to applyLightEffect, which decides whether it is loaded,
     * restored or downloaded.
     */
    public void initFavData(ReqSaveLightEffect lightEffect) {
        Log.e("LightEffectPickupFragment", "initFavData---->" + lightEffect.toString());
        applyLightEffect(lightEffect);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //弹窗开启或关闭的监听
        viewModel.initDialog.observe(this, aBoolean -> {
            if (aBoolean) {
                showWaitPop();
            } else {

                if (initDialog != null) {
                    initDialog.dialogDiss();
                }

            }
        });

        // When the view model reports true, the fragment opens the setting UI and asks the device
        // for its slot contents, the same steps stvSetting takes for a master device.
        viewModel.initChangeModel.observe(this, aBoolean -> {
            if (aBoolean) {
                showSettingUI();
                queryDeviceLightEffect();
            }
        });

    }

    private void showWaitPop() {
        // A new dialog replaces the reference each time, so only the most recent one can be
        // dismissed through initDialog.
        initDialog = new LoadingDialog(getContext(), "");
        initDialog.dialogShow();
    }

    // ------------------------------------------------------------
    // Initialization private methods.
    // ------------------------------------------------------------

    private void initOnClick() {
        // Every view listed here routes to onClick. leftButton and rightButton get their own
        // listeners right after, which replace these.
        binding.presetText4.setOnClickListener(this);
        binding.presetText7.setOnClickListener(this);
        binding.effectLayout6.setOnClickListener(this);
        binding.effectLayout10.setOnClickListener(this);
        binding.effectLayout9.setOnClickListener(this);
        binding.presetText5.setOnClickListener(this);
        binding.presetText2.setOnClickListener(this);
        binding.presetText6.setOnClickListener(this);
        binding.presetText3.setOnClickListener(this);
        binding.presetText8.setOnClickListener(this);
        binding.presetText1.setOnClickListener(this);
        binding.effectLayout4.setOnClickListener(this);
        binding.leftButton.setOnClickListener(this);
        binding.rightButton.setOnClickListener(this);
        binding.brightnessSeekBar.setOnClickListener(this);
    }

    /**
     * Init SeekBar listeners.
     */
    private void initSeekBarListener() {

        // Must run before the listeners below, because setOnClickListener keeps only the last
        // listener per view.
        initOnClick();

        // Tapping a slot updates the start, loop and selection controls and sends a command to the
        // device; the work depends on whether the tapped slot holds an effect.
        lightEffectSettingAdapter.setOnItemClickListener(new LightEffectSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // An empty slot is only selected and shown with its own icons; no command is sent
                // and the loop state is left as it was.
                if (lightEffect.get(pos).equals("")) {
                    binding.iconView2.setImageResource(R.mipmap.zantin2c);
                    binding.iconView1.setImageResource(R.mipmap.chongzhi2c);
                    selectEffectPos = pos;
                    lightEffectSettingAdapter.setThisPosition(pos);
                    lightEffectSettingAdapter.notifyDataSetChanged();
                    return;
                } else {
                    // Selecting a filled slot always resets looping to cycle.
                    binding.iconView1.setImageResource(R.mipmap.chongzhi2);
                    binding.labelText6.setText(getString(R.string.light_control_cycle));
                    binding.effectLayout6.setTag("circle");
                    isLoop = true;
                }
                // For any other position the else branch runs: it shows the idle start state and
                // sends stop. selectEffectPos still holds the previous slot there, so moving from
                // slot index 0 to index 3 sends stop with seqNum 1.
                if (-1 == pos) {
                    binding.iconView2.setImageResource(R.mipmap.zantin2);
                    binding.labelText7.setText(getString(R.string.light_control_stop));
                    binding.effectLayout9.setTag("stop");
                    SpUtils.getInstance().put(SpKeys.STATE, "stop");
                    AppLog.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness +
                            ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {

                            // On connection type 1 the command goes out only when the device is
                            // the master; otherwise the view model is asked to connect to it
                            // instead.
                            if (App.getInstance().user.getMasterDevice().getMac().equals(deviceMac)) {
                                device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                                        speed, mix, direction, isLoop);
                            } else {
                                viewModel.connectDevice(deviceMac);
                            }
                        } else if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                            device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                                    speed, mix, direction, isLoop);
                        }
                    }
                } else {
                    binding.iconView2.setImageResource(R.mipmap.kaishi2);
                    binding.labelText7.setText(getString(R.string.light_control_start));
                    binding.effectLayout9.setTag("play");
                    SpUtils.getInstance().put(SpKeys.STATE, "play");
                    AppLog.e("pause effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness +
                            ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (!App.getInstance().currentScene.isDemoScene()) {

                        if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {

                            if (App.getInstance().user.getMasterDevice().getMac().equals(deviceMac)) {
                                device.stopLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                                        speed, mix, direction, isLoop);
                            } else {
                                viewModel.connectDevice(deviceMac);
                            }
                        } else if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                            device.stopLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                                    speed, mix, direction, isLoop);
                        }
                    }
                }
                // The selection changes only after the command above, so both branches use the
                // previous slot number.
                selectEffectPos = pos;
                lightEffectSettingAdapter.setThisPosition(pos);
                lightEffectSettingAdapter.notifyDataSetChanged();
            }
        });

        lightEffectSettingAdapter.setThisPosition(selectEffectPos);
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change updates both labels and the brightness field and resends the start
                // command. setProgress from code also triggers this method when the value changes.
                binding.labelText1.setText(String.format(Locale.ENGLISH, "%d%%", progress));
                brightness = progress;
                binding.labelText2.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(progress) + "%");
                cmdSender.sendData(new Object[]{null});
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises brightness by one up to 100, so 50 becomes 51 and 100 stays 100.
                // setProgress triggers onProgressChanged as well, so the device receives the value
                // through both paths.
                if (brightness >= 0 && brightness < 100) {
                    brightness++;
                } else {
                    return;
                }
                binding.brightnessSeekBar.setProgress(brightness);
                binding.labelText1.setText(String.format(Locale.ENGLISH, "%d%%", brightness));
                binding.labelText2.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(brightness) + "%");
                cmdSender.sendData(new Object[]{null});
            }
        });
        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowers brightness by one down to 0; at 0 the tap is ignored.
                if (1 <= brightness && brightness <= 100) {
                    brightness--;
                } else {
                    return;
                }
                binding.brightnessSeekBar.setProgress(brightness);
                binding.labelText1.setText(String.format(Locale.ENGLISH, "%d%%", brightness));
                binding.labelText2.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(brightness) + "%");
                cmdSender.sendData(new Object[]{null});
            }
        });

        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // speed is the raw bar value; the labels show the multiplier chosen by getSpeed.
                speed = progress;
                binding.labelText3.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                binding.labelText1.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                cmdSender.sendData(new Object[]{null});
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises speed by one up to 255.
                if (speed >= 0 && speed < 255) {
                    speed++;
                } else {
                    return;
                }

                binding.speedSeekBar.setProgress(speed);
                binding.labelText1.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                binding.labelText3.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                cmdSender.sendData(new Object[]{null});
            }
        });
        binding.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowers speed by one down to 0; labelText3 is refreshed here only through
                // onProgressChanged when the bar value changes.
                if (1 <= speed && speed <= 255) {
                    speed--;
                } else {
                    return;
                }
                binding.speedSeekBar.setProgress(speed);
                binding.labelText1.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                cmdSender.sendData(new Object[]{null});
            }
        });

    }

    /**
     * Buckets the raw speed by whole multiples of 42: 0 to 41 give 0.5, 42 to 83 give 1, 84 to 125
     * give 2, 126 to 167 give 4, 168 to 209 give 8, and 210 up to 255 give 16. For example 100 /
     * 42 = 2, so 100 shows as 2X.
     */
    private String getSpeed(int speed) {
        int type = (speed / 42);
        switch (type) {
            case 0:
                return "0.5";
            case 1:
                return "1";
            case 2:
                return "2";
            case 3:
                return "4";
            case 4:
                return "8";
            default:
                return "16";
        }

    }

    /**
     * Init views.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void initView() {
        // The parent must be a RgbMainContrlFragment, or this cast fails.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();

        SpUtils.getInstance().put(SpKeys.STATE, "stop");
        // The target device is always the first selected device, whatever initDevices received as
        // deviceMac.
        deviceMac = mCurrentSelcetDevices.get(0).getMac();
        soldafenDevice = DataSyncUtils2.getDeviceByMac(deviceMac);
        if (isVisible) {
            if (!App.getInstance().currentScene.isDemoScene()) {
                // mainNodeMac is the first infinity device for connection type 1 and the device
                // itself for type 2.
                if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        binding.pickupView.setDeviceMac(deviceMac);
                        mainNodeMac = App.getInstance().user.mInfinityDeviceList.get(0).getMac();
                    }

                } else if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                    binding.pickupView.setDeviceMac(deviceMac);
                    mainNodeMac = deviceMac;
                }
            }
        }

        loadingCenterDialog = new LoadingCenterDialog(getContext());
        binding.effectList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The ten empty slots are created only once, so a later initView keeps slot labels already
        // read from the device.
        if (lightEffect.size() == 0) {
            for (int i = 0; i < 10; i++) {
                lightEffect.add("");
            }
        }
        this.lightEffectSettingAdapter = new LightEffectSettingAdapter(getContext(), lightEffect);
        binding.effectList.setAdapter(lightEffectSettingAdapter);
        lightEffectSettingAdapter.setThisPosition(selectEffectPos);
        // Listener setup uses lightEffectSettingAdapter, so the adapter has to be created first.
        initSeekBarListener();
        showRecordUIFirst();
        if (isVisible) {

            binding.pickupView.onResume(Objects.requireNonNull(getActivity()), isVisible);
            if(!DeviceConfigHelper.supportHSI(deviceMac)){
                binding.pickupView.setRGBMode(false,false);
            }

        }
    }

    // ------------------------------------------------------------
    // Logic private methods.
    // ------------------------------------------------------------

    /**
     * Convert byte array format mac address to string.
     *
     * @param macAddress Byte array format mac address.
     * @return String representing mac address.
     */
    private String macBytesToString(byte[] macAddress) {
        // Joins each byte's hex text with colons, then drops the trailing colon and uppercases the
        // result; parseReceiveData passes exactly six bytes.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < macAddress.length; i++) {
            builder.append(HexConverter.byteToHex(macAddress[i]));
            builder.append(":");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString().toUpperCase();

    }


    /**
     * Prepare set light effect data by first sending the total pickup data.
     *
     * @param seqNum             Sequence number.
     * @param pickupDataLength   Single picker data length.
     * @param pickupDataCheckSum Single picker data check sum.
     */
    private void prepareSetLightEffect(int seqNum, int pickupDataLength, int pickupDataCheckSum) {
        AppLog.e("Reset currentPacketPos = -1");
        // Resetting to -1 lets the first operator 0 reply advance to frame 0.
        currentPacketPos = -1;
        isSettingLightEffect = true;
        if (!App.getInstance().currentScene.isDemoScene()) {


            if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                if (App.getInstance().user.mInfinityDeviceList.size() > 0 && App.getInstance().user.mInfinityDeviceList.get(0) != null) {

                    // The prepare command goes out 500 ms later through timeoutHandler, so the
                    // device has about 1500 ms of the 2000 ms timeout left to reply.
                    timeoutHandler.postDelayed(() -> {
                        device.prepareLightEffectDownload(deviceMac, seqNum, pickupDataLength, pickupDataCheckSum);
                    }, 500);
                } else {
                    // With connection type 1 and no infinity device, nothing is announced; the
                    // view model is asked to connect instead.
                    viewModel.connectDevice(deviceMac);
                }
            } else if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                timeoutHandler.postDelayed(() -> {
                    device.prepareLightEffectDownload(deviceMac, seqNum, pickupDataLength, pickupDataCheckSum);
                }, 500);
            }
        }

        // The timeout is armed on every path, including the demo scene where nothing is sent;
        // without a reply within 2000 ms the failure dialog is shown.
        timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
        AppLog.e("Start to set lighteffect , size:%s", pickupDataLength);
    }

    private void queryDeviceLightEffect() {
        // The reply comes back through parseReceiveData as a type 9 message and fills the slot
        // labels.
        if (deviceMac != null) {
            device.queryLightEffectPick(deviceMac);
        }
    }

    /**
     * Process light effect picker data.
     *
     * @param data Response data.
     */
    private void processLightEffectResult(byte[] data) {
        // Bytes 9 to 18 of the reply cover slots 1 to 10 in order; a zero byte means the slot
        // holds an effect and gets its number as label, any other value leaves it empty. The reply
        // must be at least 19 bytes long.
        lightEffect.clear();
        // Update light mode picker data.
        lightEffect.add(data[9] == 0 ? "1" : "");
        lightEffect.add(data[10] == 0 ? "2" : "");
        lightEffect.add(data[11] == 0 ? "3" : "");
        lightEffect.add(data[12] == 0 ? "4" : "");
        lightEffect.add(data[13] == 0 ? "5" : "");
        lightEffect.add(data[14] == 0 ? "6" : "");
        lightEffect.add(data[15] == 0 ? "7" : "");
        lightEffect.add(data[16] == 0 ? "8" : "");
        lightEffect.add(data[17] == 0 ? "9" : "");
        lightEffect.add(data[18] == 0 ? "10" : "");
        // The list is rebuilt at once, but the adapter is updated through a view post so it runs
        // on the UI thread.
        binding.presetText7.post(() -> {
            lightEffectSettingAdapter.setList(lightEffect);
        });
    }

    /**
     * Process send light effect data result, prepare package and send next package.
     *
     * @param data Result data.
     */
    private void processSendLightEffectFrameResult(byte[] data) {
        // Operator：
        //      0x00：received last package and app send next package
        //     0x01: received current package but data error, app resend this package
        //     0x02: received packages did not match app sent(valid packages count error), app send from first package
        //      0x03: update successfully
        //      0x04: update failed, data error.
        if (data[1] != 10) {
            return;
        }
        // Byte 3 of a frame reply holds the operator.
        byte operator = data[3];
        AppLog.e("Start to set lighteffect------- , size:%s", operator + "------operator--->" + operator);
        switch (operator) {
            case SEND_NEXT_PACKET:
                // Send next frame data.
                timeoutHandler.removeCallbacksAndMessages(null);
                // Moves to the next frame. After the announcement pos goes from -1 to 0; with two
                // frames the replies 0, 0 and then 3 send frames 0 and 1 and finish. The index
                // must stay within lightEffectPacketList.
                currentPacketPos += 1;
                AppLog.e("Send next package, curPackPos:" + currentPacketPos + ", lightEffectPacketSize:"
                        + lightEffectPacketList.size());
                timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                break;
            case RESEND_CURRENT_PACKET:
                // Resend current package.
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                break;
            case RESEND_FROM_FIRST_PACKET:
                // Resend from first package.
                timeoutHandler.removeCallbacksAndMessages(null);
                // The device rejected the frame count, so the whole frame list is sent again from
                // frame 0.
                currentPacketPos = 0;
                timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                break;

            case SEND_FINISH:
                // Download finished.
                timeoutHandler.removeCallbacksAndMessages(null);
                // The flag is cleared before the dialogs so a late timeout cannot report failure.
                isSettingLightEffect = false;
                Log.e("file", "showDownloadStatusDialog----->4444----" + isSettingLightEffect);
                showDownloadStatusDialog(true);
                hideDownloadingLightEffectDialog();
                // The downloaded slot now holds an effect, so its label becomes its 1-based
                // number; slot index 2 gets "3".
                binding.effectList.post(() -> {
                    lightEffect.remove(selectEffectPos);
                    lightEffect.add(selectEffectPos, "" + (selectEffectPos + 1));
                    lightEffectSettingAdapter.notifyDataSetChanged();
                });
                break;
            // The device rejected the data; this ends the download the same way a timeout does.
            case CANCEL_SEND:
                timeoutHandler.removeCallbacksAndMessages(null);
                isSettingLightEffect = false;
                hideDownloadingLightEffectDialog();
                Log.e("file", "showDownloadStatusDialog----->5555----" + false);
                showDownloadStatusDialog(false);
                break;
        }
    }

    private void showDownloadingLightEffectDialog() {

        // The dialog ignores back presses and outside taps; only hideDownloadingLightEffectDialog
        // closes it.
        loadingCenterDialog.setTitle(null);
        loadingCenterDialog.setContent(getString(R.string.light_effect_downloading));
        new PopupRequest.PopupBuilder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(loadingCenterDialog).show();
    }

    /**
     * Hide downloading light effect dialog.
     */
    private void hideDownloadingLightEffectDialog() {
        // Callers include the timeout callback and reply handling, so the UI work is posted to the
        // main looper. It also resets the start button to its idle state.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingCenterDialog.post(() -> loadingCenterDialog.dismiss());
                binding.iconView2.setImageResource(R.mipmap.kaishi2);
                binding.labelText7.setText(getString(R.string.light_control_start));
                binding.effectLayout9.setTag("play");
            }
        });

    }

    /**
     * Send light effect data.
     *
     * @param data Data to send.
     */
    private void sendLightEffectFrame(byte[] data) {
        // Splits one wrapped frame into 20-byte chunks written one by one. A 45-byte frame gives
        // packetCount 3, chunks 0 to 20, 20 to 40 and 40 to 45, written after 500, 550 and 600 ms.
        int dataLen = data.length;
        int packetCount = dataLen % 20 == 0 ? dataLen / 20 : dataLen / 20 + 1;
        List<Byte> bytes = new ArrayList<>();
        for (int i = 0; i < packetCount; i++) {
            int start = i * 20;
            int end = (i + 1) * 20;
            if (end > dataLen - 1) {
                end = dataLen;
            }

            byte[] sendData = Arrays.copyOfRange(data, start, end);
            long delay = 50L * i + 500;
            // Type 1 writes through the first infinity device; type 2 writes straight to this
            // device, resolved from its MAC through the Bluetooth adapter.
            if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                timeoutHandler.postDelayed(() -> BleCommander.getInstance().write(sendData, App.getInstance().user.mInfinityDeviceList.get(0)), delay);
            } else if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                BleDevice bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter()
                        .getRemoteDevice(soldafenDevice.getDeviceMac()));
                timeoutHandler.postDelayed(() -> BleCommander.getInstance().write(sendData, bleDevice), delay);
            }
            for (byte d : sendData) {
                bytes.add(d);
            }
        }
        // The chunks are joined again only to log the bytes sent.
        byte[] newData = new byte[bytes.size()];
        for (int i = 0; i < newData.length; i++) {
            newData[i] = bytes.get(i);
        }
        AppLog.d("Send light package:" + HexConverter.bytesToHex(newData));
    }

    /**
     * Saving runs only while this fragment is visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(@Nullable String groupType) {
        if (isVisible) {
            showSaveDialog();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showSaveDialog() {
        if (binding == null) {
            return;
        }
        // effectLayout7 is visible only in setting mode, so isSetUp selects the setting name
        // prefix; record mode also requires a non-zero recording time.
        boolean isSetUp = binding.effectLayout7.getVisibility() == View.VISIBLE;
        String currentTimeEffect = "";

            if (isSetUp) {
                currentTimeEffect = DataSyncUtils2.getEffectUsefulName("FXP-SetUp");
            } else {
                int time = binding.pickupView.getRecordTime();
                currentTimeEffect = DataSyncUtils2.getEffectUsefulName("FXP");
                if (time == 0) {
                    ToastUtils.showShort(getString(R.string.light_effect_save_empty_tips));
                    return;
                }
            }

            if (isSetUp) {
                    saveEffect(currentTimeEffect);
            }else {
                saveEffect(currentTimeEffect);
            }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String nickName) {
        // Nothing is saved when no device is selected. In both modes the stored JSON comes from
        // the pickup view's recorded colours through saveLightEffect.
        if (mCurrentSelcetDevices.size() == 0) return;
        Effect effect = new Effect();
        effect.setCollectName(nickName);
        effect.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder groupStr = new StringBuilder();
        groupStr.append("y,");
        groupStr.append(1);
        effect.setGroupType(groupStr.toString());

        effect.setType(19);
        effect.setEffectString(BeanJsonConverter.convertEffectPickerBeanToJson(saveLightEffect(nickName)));
        effect.setColorCct(BeanJsonConverter.convertEffectPickerBeanToJson(saveLightEffect(nickName)));
        effect.setDataTime(System.currentTimeMillis());
        effect.setTopTime(System.currentTimeMillis());
        effect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e("LightEffectPickupFragment", "lightEffect---->" + effect.toString() + "---" + BeanJsonConverter.getConvertEffectPickerBeanToJson(saveLightEffect(nickName).toString()));
        effect.save();
    }

    /**
     * Stores the effect as a favourite linked to every selected device.
     */
    private void saveFavorites(String nickName) {

        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }

        UserLightFavorites sceneCollection = new UserLightFavorites();
        sceneCollection.setCollectName(nickName);
        sceneCollection.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder groupStr = new StringBuilder();
        StringBuilder deviceMacString = new StringBuilder();
        StringBuilder deviceNameString = new StringBuilder();
        for (BleDevice device : mCurrentSelcetDevices) {

            // Each MAC and nickname is followed by a comma and the last comma is then removed, so
            // two devices give "A,B"; the size check above keeps the builders from being empty.
            deviceMacString.append(device.getMac()).append(",");
            deviceNameString.append(device.getNickName()).append(",");
        }
        deviceMacString.delete(deviceMacString.length() - 1, deviceMacString.length());
        deviceNameString.delete(deviceNameString.length() - 1, deviceNameString.length());


        sceneCollection.setDevicesMac(deviceMacString.toString());
        sceneCollection.setDevicesName(deviceNameString.toString());
        groupStr.append("y,");
        groupStr.append(1);
        sceneCollection.setGroupType(groupStr.toString());
        sceneCollection.setType(19);
        sceneCollection.setFavoriteString(BeanJsonConverter.convertEffectPickerBeanToJson(saveLightEffect(nickName)));
        sceneCollection.setColorCct(BeanJsonConverter.convertEffectPickerBeanToJson(saveLightEffect(nickName)));

        sceneCollection.setDataTime(System.currentTimeMillis());
        sceneCollection.setTopTime(System.currentTimeMillis());
        Log.e("LightEffectPickupFragment", "lightEffect---->" + sceneCollection.toString() + "---" + BeanJsonConverter.getConvertEffectPickerBeanToJson(
                saveLightEffect(nickName).toString()));
        sceneCollection.save();

    }

    /**
     * Each recorded colour is converted to HSV, shifted by fixHsv, and stored as integer hue in
     * degrees, saturation and intensity in percent, and CCT divided by 100. Pure red with no shift
     * gives hue 0, saturation 100, intensity 100.
     */
    private ReqSaveLightEffect saveLightEffect(String nickName) {
        List<LightEffectPickupView.LightEffect> data = binding.pickupView.getLightEffectList();
        ReqSaveLightEffect lightEffect = new ReqSaveLightEffect();
        lightEffect.setLightName(nickName);
        lightEffect.setLightEffect("COLOR_EFFECT_PICKER");
        lightEffect.setBrightnessCycleModel(binding.pickupView.isRGBMode()?"HSI":"CCT");
        lightEffect.setDuration(binding.pickupView.getRecordTime());
        lightEffect.setPhotoStatus(true);
        List<LightEffectBean> colorList = new ArrayList<>();

        for (LightEffectPickupView.LightEffect theLightEffect : data) {
            LightEffectBean theLightEffectBean = new LightEffectBean();
            float[] hsv = new float[3];
            Color.colorToHSV(theLightEffect.getColor(), hsv);
            fixHsv(hsv);
            theLightEffectBean.setHue((int) hsv[0]);
            theLightEffectBean.setSaturation((int) (hsv[1] * 100.0f));
            theLightEffectBean.setIntensity((int) (hsv[2] * 100.0f));
            // The cast applies to the converter result before the integer division, so a result of
            // 5600.7 becomes 5600 and then 56.
            theLightEffectBean.setColorTemperature((int)
                    ColorMath2.ColorConverter.convertRGBToCCT(theLightEffect.getRed(),
                            theLightEffect.getGreen(),
                            theLightEffect.getBlue()) / 100);
            theLightEffectBean.setGm(binding.pickupView.getGmFix());
             // Brightness for each colour is the same value as its intensity.
             theLightEffectBean.setBrightness(theLightEffectBean.getIntensity());
            colorList.add(theLightEffectBean);
        }
        lightEffect.setColorEffectPickDataList(colorList);
        return lightEffect;
    }

    /**
     * Holds the setting-mode values with no colour list; direction 1 maps to BACKWARD, 2 to CYCLE
     * and any other value to FORWARD.
     */
    private ReqSaveLightEffect saveLightEffectSetting(String nickName) {
        ReqSaveLightEffect lightEffect = new ReqSaveLightEffect();
        lightEffect.setLightName(nickName);
        lightEffect.setLightEffect("COLOR_EFFECT_PICKER");
        lightEffect.setBrightness(brightness);
        lightEffect.setSpeed(speed);
        lightEffect.setPhotoStatus(false);
        lightEffect.setChaos(mix);
        lightEffect.setChaosChangePattern(direction == 1 ? "BACKWARD" : direction == 2 ? "CYCLE" : "FORWARD");
        return lightEffect;
    }


    /**
     * 显示下载结果弹窗
     *
     * @param isSuccess 是否发送成功
     */
    private void showDownloadStatusDialog(boolean isSuccess) {

        // A new dialog is made for each result unless one is still showing, since it reads its
        // texts only on its first show. It is shown only when not already showing, and each
        // call dismisses it after 1000 ms.
        if (tipsPickerDialog == null || !tipsPickerDialog.isShow()) {

            tipsPickerDialog = new CommonCenterPickerDialog(getContext());
            if (isSuccess) {
                tipsPickerDialog.isShowRed(false);
                tipsPickerDialog.setBack(R.mipmap.chengong_icon);
                tipsPickerDialog.setContent(getString(R.string.light_effect_download_success));
            } else {
                tipsPickerDialog.isShowRed(true);
                tipsPickerDialog.setBack(R.mipmap.shibai_icon);
                tipsPickerDialog.setContent(getString(R.string.light_effect_download_fail));
            }
        }

        // When an earlier dialog is still open, it stays up with its own text and is not shown
        // again.
        if (!tipsPickerDialog.isShow()) {
            new PopupRequest.PopupBuilder(getContext()).asCustom(tipsPickerDialog).show();
        }

        // Each call schedules one dismiss of whichever dialog tipsPickerDialog refers to after
        // 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipsPickerDialog != null) {
                    tipsPickerDialog.dismiss();
                }

            }
        }, 1000);
    }


    @Override
    public void onSwitchClick(boolean bleLight) {

    }

    @Override
    public void onEffectBtnOne() {

    }

    @Override
    public void onEffectBtnTwo() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The ids checked here are the ids of the clicked views; handlers that return instead of
        // break end the method straight away.
        switch (view.getId()) {
            case R.id.tvFavourite:
                break;
            case R.id.tvEffectLib:
                // Clearing the flag stops the next photo effect from being downloaded into a slot.
                isDownloadEffect = false;
                break;
            case R.id.stvBrightness:
                Log.e("stvBrightness", "stvBrightness------->");
                // Selects the brightness tab and shows the brightness panel; the label is
                // refreshed from the bar, not from the field.
                binding.presetText1.select();
                binding.presetText8.unSelect();
                binding.presetText3.unSelect();
                binding.labelText9.setText(getString(R.string.scene_brightness));
                binding.effectLayout5.setVisibility(View.VISIBLE);
                binding.effectLayout2.setVisibility(View.VISIBLE);
                binding.effectLayout8.setVisibility(View.GONE);
                binding.labelText1.setText(String.format(Locale.ENGLISH, "%s%%", binding.brightnessSeekBar.getProgress()));
                break;
            case R.id.stvSpeed:
                Log.e("stvSpeed", "stvSpeed------->");
                binding.presetText1.unSelect();
                binding.presetText8.select();
                binding.presetText3.unSelect();
                binding.labelText9.setText(getString(R.string.light_control_speed));
                binding.effectLayout5.setVisibility(View.VISIBLE);
                binding.effectLayout2.setVisibility(View.GONE);

                binding.effectLayout8.setVisibility(View.VISIBLE);
                // The bar shows the current speed; only a bar that differs from it goes through the
                // speed listener, which sends that same speed.
                binding.speedSeekBar.setProgress(speed);
                binding.labelText1.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(binding.speedSeekBar.getProgress())));
                break;
            case R.id.stvMix:
                // Only the tab selection and panels change here; mix is not changed.
                binding.presetText1.unSelect();
                binding.presetText8.unSelect();
                binding.presetText3.select();
                binding.labelText9.setText(getString(R.string.light_control_mix2));
                binding.effectLayout2.setVisibility(View.GONE);
                binding.effectLayout8.setVisibility(View.GONE);
                break;
            case R.id.stvRight:
                binding.presetText6.select();
                binding.presetText2.unSelect();
                binding.presetText5.unSelect();
                // Each direction choice sets direction and resends the start command at once.
                direction = 0;
                cmdSender.sendData(new Object[]{null});
                break;
            case R.id.stvLeft:
                binding.presetText6.unSelect();
                binding.presetText2.select();
                binding.presetText5.unSelect();
                direction = 1;
                cmdSender.sendData(new Object[]{null});
                break;
            case R.id.stvRepeat:
                binding.presetText6.unSelect();
                binding.presetText2.unSelect();
                binding.presetText5.select();
                direction = 2;
                cmdSender.sendData(new Object[]{null});
                break;
            case R.id.llEffectLib:
                // Marks the next photo effect returned from the library for download into the
                // selected slot, then opens FavoriteFragment with the device and page name.
                isDownloadEffect = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdjust", true);
                bundle.putString("deviceMac", deviceMac);
                bundle.putString("pageName", getResources().getString(R.string.light_control_tab_light_effect_picker));
                startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
                break;
            case R.id.llStart:
                // Controls act only on a slot that holds an effect.
                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                // The tag "play" means idle: a tap starts the effect and switches the button to
                // stop. Any other tag pauses it and returns the button to start.
                if (binding.effectLayout9.getTag().equals("play")) {
                    SpUtils.getInstance().put(SpKeys.STATE, "stop");
                    binding.iconView2.setImageResource(R.mipmap.zantin2);
                    binding.labelText7.setText(getString(R.string.light_control_stop));
                    binding.effectLayout9.setTag("stop");
                    AppLog.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness +
                            ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    // In the demo scene the else branch runs, since device is never null, and the
                    // view model is asked to connect instead of sending a command.
                    if (device != null && !App.getInstance().currentScene.isDemoScene()) {
                        device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                                speed, mix, direction, isLoop);
                    } else {
                        viewModel.connectDevice(deviceMac);
                    }
                } else {
                    binding.iconView2.setImageResource(R.mipmap.kaishi2);
                    binding.labelText7.setText(getString(R.string.light_control_start));
                    binding.effectLayout9.setTag("play");
                    SpUtils.getInstance().put(SpKeys.STATE, "play");
                    AppLog.e("pause effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness +
                            ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (device != null && !App.getInstance().currentScene.isDemoScene()) {
                        device.stopLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                                speed, mix, direction, isLoop);
                    } else {
                        viewModel.connectDevice(deviceMac);
                    }
                }
                return;
            case R.id.llStop:
                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                // Always returns the controls to idle and sends stop, whatever the current tag.
                binding.iconView2.setImageResource(R.mipmap.kaishi2);
                binding.labelText7.setText(getString(R.string.light_control_start));
                binding.effectLayout9.setTag("play");
                SpUtils.getInstance().put(SpKeys.STATE, "play");
                AppLog.e("stop effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness +
                        ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                if (device != null && !App.getInstance().currentScene.isDemoScene()) {
                    device.stopLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                            speed, mix, direction, isLoop);
                } else {
                    viewModel.connectDevice(deviceMac);
                }
                return;
            case R.id.llReset:
                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                // Toggles between cycle and single play; isLoop follows the tag.
                if (binding.effectLayout6.getTag().equals("circle")) {
                    binding.iconView1.setImageResource(R.mipmap.chongzhi2a);
                    binding.labelText6.setText(getString(R.string.light_control_single_num));
                    binding.effectLayout6.setTag("single");
                    isLoop = false;
                } else {
                    binding.iconView1.setImageResource(R.mipmap.chongzhi2);
                    binding.labelText6.setText(getString(R.string.light_control_cycle));
                    binding.effectLayout6.setTag("circle");
                    isLoop = true;
                }

                // While idle only the control changes; when running, start is resent so the device
                // uses the new loop value.
                if (binding.effectLayout9.getTag().equals("play")) {
                    return;
                }

                AppLog.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness +
                        ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                if (device != null && !App.getInstance().currentScene.isDemoScene()) {
                    device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness,
                            speed, mix, direction, isLoop);
                } else {
                    viewModel.connectDevice(deviceMac);
                }
                return;
            case R.id.stvPick:
                // Returns to record mode and resumes the pickup view, with the same non-HSI
                // handling as START.
                binding.pickupView.onResume(Objects.requireNonNull(getActivity()), isVisible);
                if(!DeviceConfigHelper.supportHSI(deviceMac)){
                    binding.pickupView.setRGBMode(false,false);
                }
                showRecordUI();
                break;
            case R.id.stvSetting:
                if (App.getInstance().currentScene.isDemoScene()) {
                    ToastUtils.showShort(R.string.demo_only_to_show);

                } else {
                        // A type 1 device that is not the master first goes through the view
                        // model's master change; the settings open directly only for the master or
                        // a type 2 device.
                        if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {

                            if (App.getInstance().user.getMasterDevice().getMac().equals(deviceMac)) {
                                showSettingUI();

                                queryDeviceLightEffect();

                            } else {
                                viewModel.registerRxBuss();
                                viewModel.changeMaster(deviceMac);

                            }
                        } else if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                            showSettingUI();
                            queryDeviceLightEffect();
                        }

                }
                break;
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private void showRecordUIFirst() {
        // Hides both setting panels and shows the pickup view with the record tab selected.
        binding.effectLayout7.setVisibility(View.GONE);
        binding.effectLayout3.setVisibility(View.GONE);
        binding.pickupView.setVisibility(View.VISIBLE);
        binding.presetText4.select();
        binding.presetText7.unSelect();
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private void showRecordUI() {
        binding.effectLayout7.setVisibility(View.GONE);
        binding.effectLayout3.setVisibility(View.GONE);
        binding.pickupView.setVisibility(View.VISIBLE);
        binding.presetText4.select();
        binding.presetText7.unSelect();

        Log.e("onPause", "onPause------->33336" + binding.pickupView.getLightPickState());
        Log.e("onPause", "onPause------->4444" + binding.pickupView.isLiving() + "----" + binding.pickupView.isRecording() + "-------" + binding.pickupView.isPlaying());

        // For pick states 0, 3 and 4 the matching live, play or record action is rerun if its flag
        // is set, otherwise stopped or paused; state 5 stops playback.
        if (binding.pickupView.getLightPickState() == 0) {
            if (binding.pickupView.isLiving()) {
                binding.pickupView.startLiving();
            } else {
                binding.pickupView.stopLiving();
            }
        } else if (binding.pickupView.getLightPickState() == 3) {
            if (binding.pickupView.isPlaying()) {
                binding.pickupView.startPlay();
            } else {
                binding.pickupView.stopPlay();
            }
        } else if (binding.pickupView.getLightPickState() == 4) {
            if (binding.pickupView.isRecording()) {
                binding.pickupView.startRecord();
            } else {
                binding.pickupView.pauseRecord(true);
            }

        } else if (binding.pickupView.getLightPickState() == 5) {
            binding.pickupView.stopPlay();
        }
    }

    private void showSettingUI() {
        Log.e("onPause", "onPause------->11" + binding.pickupView.isLiving() + "----" + binding.pickupView.isRecording() + "-------" + binding.pickupView.isPlaying());
        // Whatever the pickup view is doing is stopped before it is destroyed and hidden.
        if (binding.pickupView.isLiving()) {
            binding.pickupView.stopLiving();
        } else if (binding.pickupView.isRecording()) {
            binding.pickupView.pauseRecord(true);
        } else if (binding.pickupView.isPlaying()) {
            binding.pickupView.stopPlay();
        }

        Log.e("onPause", "onPause------->22" + binding.pickupView.isLiving() + "----" + binding.pickupView.isRecording() + "-------" + binding.pickupView.isPlaying());
        binding.pickupView.destroy();
        binding.effectLayout7.setVisibility(View.VISIBLE);
        binding.effectLayout5.setVisibility(View.VISIBLE);
        binding.effectLayout3.setVisibility(View.VISIBLE);
        binding.pickupView.setVisibility(View.GONE);
        binding.presetText4.unSelect();
        binding.presetText7.select();
        binding.presetText1.select();
        binding.presetText8.unSelect();
        binding.effectLayout2.setVisibility(View.VISIBLE);
        binding.effectLayout8.setVisibility(View.GONE);
        // Setting the bar to the stored brightness triggers onProgressChanged, and a start
        // command, only if the bar value differs.
        binding.brightnessSeekBar.setProgress(brightness);
        binding.labelText1.setText(String.format(Locale.ENGLISH, "%d%%", brightness));
        binding.labelText2.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(brightness) + "%");
    }

    // ------------------------------------------------------------
    // Receive / parse broadcast data parts.
    // ------------------------------------------------------------

    public String getMacString(byte[] address) {
        // Each byte is read as unsigned and padded to two hex digits, so 0x0A becomes "0A"; the
        // trailing colon is removed at the end.
        StringBuilder builder = new StringBuilder();
        for (byte x : address) {
            String tmp = Integer.toHexString(x & 0xFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            builder.append(tmp).append(":");
        }
        builder.delete(builder.length() - 1, builder.length());
        return builder.toString().toUpperCase();
    }

    /**
     * Parse receive data.
     *
     * @param data Receive data.
     */
    public void parseReceiveData(byte[] data) {
        // Byte 1 tells the reply kind: 9 carries the slot list, with the device MAC in bytes 3 to
        // 8; 10 with first byte 0x78 answers a download frame.
        if (data[1] == 9) {
            byte[] macByte = new byte[6];
            System.arraycopy(data, 3, macByte, 0, 6);
            String mac = macBytesToString(macByte);
            // The MAC is compared ignoring case, and replies from any other device are dropped.
            if (!mac.equalsIgnoreCase(deviceMac)) {
                AppLog.e("Not current device setting data, ignore it");
                return;
            }
            processLightEffectResult(data);
        } else if (data[0] == (byte) 0x78 && data[1] == 10) {
            processSendLightEffectFrameResult(data);
        }
    }


    private void fixHsv(float[] hsv) {
        float hue = binding.pickupView.getHue();
        float saturation = binding.pickupView.getSaturation();
        // Applies the pickup view's hue and saturation offsets only when at least one is non-zero.
        if (hue != 0 || saturation > 0 || saturation < 0) {


            // Hue wraps by one step into the range above 0 up to 360: 350 + 20 = 370 becomes 10,
            // and 10 - 10 = 0 becomes 360.
            hsv[0] += hue;
            if (hsv[0] > 360) {
                hsv[0] -= 360;
            } else if (hsv[0] <= 0) {
                hsv[0] += 360;
            }

            // Saturation is clamped to 0 to 1 after the shift, so 0.8 + 0.3 gives 1.
            hsv[1] = hsv[1] + saturation;
            if (hsv[1] < 0) {
                hsv[1] = 0f;
            } else if (hsv[1] > 1) {
                hsv[1] = 1f;
            }

        }

    }

    public void applyLightEffect(ReqSaveLightEffect lightEffect) {

        // The previous value of DeviceConfigHelper.enabled is captured before being set to true
        // and decides whether download packets are CCT or HSI.
        boolean isCCTDevice = DeviceConfigHelper.enabled;
        DeviceConfigHelper.enabled = true;

        // A null effect, or one whose photo status is false, is a setting effect and only restores
        // the setting controls.
        if (lightEffect == null || !lightEffect.isPhotoStatus()) {
            resumeLightEffectSetting(lightEffect);
            return;
        }
        if (isDownloadEffect) {
            isDownloadEffect = false;
            // Inside the lambda the parameter lightEffect hides the field, so this.lightEffect is
            // used to read the slot labels. The check runs after 200 ms.
            binding.labelText9.postDelayed(() -> {
                // A filled slot asks the user to confirm replacement first; an empty slot
                // downloads straight away.
                if (!TextUtils.isEmpty(this.lightEffect.get(selectEffectPos))) {
                    CommonCenterTipsDialog tipsDialog = new CommonCenterTipsDialog(getContext());
                    tipsDialog.setTitle(getString(R.string.light_control_effect_replace_title));
                    tipsDialog.setContent(getString(R.string.light_control_replace_effect));
                    tipsDialog.setConfirm(getString(R.string.common_confirm));
                    tipsDialog.setCancel(getString(R.string.common_cancel));
                    tipsDialog.setOnClickListener(new CommonCenterTipsDialog.ClickListener() {
                        @Override
                        public void clickCancel() {

                        }

                        @Override
                        public void clickConfirm() {
                            showDownloadingLightEffectDialog();
                            doDownloadEffect(lightEffect, isCCTDevice);

                        }

                        @Override
                        public void onDismiss() {


                        }
                    });
                    new PopupRequest.PopupBuilder(getContext()).autoOpenSoftInput(true).asCustom(tipsDialog).show();

                } else {
                    showDownloadingLightEffectDialog();
                    doDownloadEffect(lightEffect, isCCTDevice);
                }
            }, 200);


            return;
        }
        // Without the download flag, a photo effect is loaded into the pickup view instead of the
        // device.
        resumeLightEffect(lightEffect, isCCTDevice);
    }

    private void doDownloadEffect(ReqSaveLightEffect saveLightEffect, boolean isCCTDevice) {
        // Each saved colour becomes one 3-byte packet, CCT when isCCTDevice is true, otherwise
        // HSI; the packets then go to generateLightEffectPackage.
        List<byte[]> commandBufferList = new ArrayList<>();

        List<LightEffectBean> data = saveLightEffect.getColorEffectPickDataList();
        for (LightEffectBean lightEffect : data) {
            commandBufferList.add(
                    isCCTDevice ? generateLightEffectCCTPacket(lightEffect.getColorTemperature(),
                                    lightEffect.getGm()) :
                            generateLightEffectHSIPacket(lightEffect.getHue(), lightEffect.getSaturation()));

        }

        generateLightEffectPackage(commandBufferList);
    }

    /**
     * Clamps into the closed range: 120 with 0 and 100 gives 100, and -5 gives 0.
     */
    private int checkAndFixValueRange(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Adds every byte as unsigned into an int without truncation, so bytes 0xFF and 0x01 give 256.
     */
    private int generateCheckSum(List<Byte> data) {
        int sum = 0;
        for (Byte b : data) {
            sum += b & 0xFF;
        }
        return sum;
    }

    private byte[] generateLightEffectCCTPacket(int cct, int gm) {
        // The first byte 0 marks a CCT packet; temperature and gm are clamped to 0 to 100.
        return new byte[]{0, (byte) checkAndFixValueRange(cct, 0, 100), (byte) checkAndFixValueRange(gm, 0, 100)};
    }

    private byte[] generateLightEffectHSIPacket(int hue, int saturation) {
        // Hue is clamped to 0 to 360 and split into its low 8 bits and the bits above. Hue 300 is
        // 100101100: low bits 00101100 give 44, high bits 0001 give first byte 17. Hue 200 fits in
        // 8 bits, so the first byte is 16 and the second is 200 as a signed byte.
        String hueBits = Integer.toBinaryString(checkAndFixValueRange(hue, 0, 360));
        String lowBits;
        String highBits;
        if (hueBits.length() > 8) {
            lowBits = hueBits.substring(hueBits.length() - 8);
            String upperBits = hueBits.substring(0, hueBits.length() - 8);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 4 - upperBits.length(); i++) {
                builder.append("0");
            }
            highBits = builder + upperBits;
        } else {
            lowBits = hueBits;
            highBits = "0000";
        }
        // First byte: HSI flag followed by the hue bits above the lowest 8.
        return new byte[]{(byte) Integer.parseInt("00001" + highBits, 2), (byte) Integer.parseInt(lowBits, 2),
                (byte) checkAndFixValueRange(saturation, 0, 100)};
    }

    /**
     * Flattens every colour packet into one payload and cuts it into frames of at most 180 bytes,
     * each wrapped by ProtocolHelper. Frames are only built here. prepareSetLightEffect
     * announces the slot, length and checksum, and each operator 0 reply from the device sends the
     * next frame. For example, 70 colours of 3 bytes make 210 bytes, which gives one 180-byte
     * frame and one 30-byte frame. An empty list gives no frames, and the length and checksum are
     * both 0.
     */
    private void generateLightEffectPackage(List<byte[]> packets) {
        AppLog.e("generateLightEffectPackage...");
        // Frames from an earlier download are discarded before new ones are built.
        lightEffectPacketList.clear();
        List<Byte> allBytes = new ArrayList<>();
        for (int i = 0; i < packets.size(); i++) {
            byte[] packet = packets.get(i);
            for (byte b : packet) {
                allBytes.add(b);
            }
        }
        // Split the payload into frames of at most 180 bytes.
        List<Byte> frame = new ArrayList<>();
        for (Byte b : allBytes) {
            frame.add(b);
            // Each full 180-byte frame is wrapped and stored at once; the remainder is wrapped
            // after the loop.
            if (frame.size() == 180) {
                byte[] frameData = new byte[frame.size()];
                for (int i = 0; i < frame.size(); i++) {
                    frameData[i] = frame.get(i);
                }
                lightEffectPacketList.add(ProtocolHelper.INSTANCE.generateSendLightEffectFrameCmd(frameData));
                frame = new ArrayList<>();
            }
        }
        if (!frame.isEmpty()) {
            byte[] frameData = new byte[frame.size()];
            for (int i = 0; i < frame.size(); i++) {
                frameData[i] = frame.get(i);
            }
            lightEffectPacketList.add(ProtocolHelper.INSTANCE.generateSendLightEffectFrameCmd(frameData));
        }
        // The checksum and the length cover the raw payload only, not the frame wrapping added by
        // ProtocolHelper.
        int checkSum = generateCheckSum(allBytes);
        Log.e("LightEffectPickupFragment", "initFavData---->" + selectEffectPos);
        // Starts the device exchange for the selected slot's 1-based number; the frames themselves
        // go out only as the device replies.
        prepareSetLightEffect(selectEffectPos + 1, allBytes.size(), checkSum);
    }


    private void resumeLightEffect(@Nullable ReqSaveLightEffect lightEffect, boolean isCCTDevice) {

        // Switches to record mode before loading the effect into the pickup view.
        showRecordUI();

        boolean pickMode = DeviceConfigHelper.isHaveEffectPicker(deviceMac);
        boolean hsi = DeviceConfigHelper.supportHSI(deviceMac);

        // A device with an effect picker but no HSI support always gets true as the second
        // argument; others get the captured isCCTDevice value.
        if (pickMode && !hsi) {
            binding.pickupView.resumeLightEffect(lightEffect, true);
            return;
        }
        binding.pickupView.resumeLightEffect(lightEffect, isCCTDevice);
    }

    private void resumeLightEffectSetting(ReqSaveLightEffect lightEffect) {
        // Opens the setting mode with the brightness tab selected.
        showSettingUI();
        binding.presetText1.select();
        binding.presetText8.unSelect();
        binding.presetText3.unSelect();
        // The bars are restored only when brightness is present; each setProgress that changes a
        // value updates the matching field and sends a start command through the listeners.
        if (lightEffect != null && lightEffect.getBrightness() != null) {
            binding.speedSeekBar.setProgress(lightEffect.getSpeed());
            binding.brightnessSeekBar.setProgress((int) lightEffect.getBrightness());
        }
        binding.effectLayout2.setVisibility(View.VISIBLE);
        binding.effectLayout8.setVisibility(View.GONE);
        binding.labelText9.setText(getString(R.string.scene_brightness));
        String pattern;
        // A missing pattern counts as FORWARD, and an unknown one leaves the direction buttons as
        // they are; the direction field itself is set only by the direction clicks.
        if (lightEffect != null && lightEffect.getChaosChangePattern() != null) {
            pattern = lightEffect.getChaosChangePattern();
        } else {
            pattern = "FORWARD";
        }
        if ("FORWARD".equalsIgnoreCase(pattern)) {
            binding.presetText6.select();
            binding.presetText2.unSelect();
            binding.presetText5.unSelect();
        } else if ("BACKWARD".equalsIgnoreCase(pattern)) {
            binding.presetText2.select();
            binding.presetText6.unSelect();
            binding.presetText5.unSelect();
        } else if ("CYCLE".equalsIgnoreCase(pattern)) {
            binding.presetText5.select();
            binding.presetText2.unSelect();
            binding.presetText6.unSelect();
        }
    }

}
