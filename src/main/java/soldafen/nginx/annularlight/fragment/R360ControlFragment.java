/*
 * Drives the control page for one device with a light strip (the tape) and a rotating table, using
 * the view model's R360Bean as the single store of every setting. initData restores the bean from
 * the stored device record. initView then pushes each bean field into the widgets, and initEvent
 * wires listeners that edit the bean and post message codes to a main-looper Handler, which reads
 * the bean at send time and calls LightCommandSender2. The tape and table entry buttons expand a
 * panel by pairing a frame animation with a slide animation of the same length, and the collapse
 * button reverses this. View-model LiveData events drive reconnect dialogs, data reloads, firmware
 * update dialogs and the linked-light controls, and onPause writes the bean back into storage as
 * JSON.
 */
package soldafen.nginx.annularlight.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.R360Bean;
import soldafen.nginx.annularlight.ui.view.ImageWithGlowEffectView;
import soldafen.nginx.annularlight.viewmodel.R360ControlViewModel;

import unnamed.CauseOfFailureDialog;
import unnamed.AddLightDialog;
import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import unnamed.CommonDialog;
import unnamed.ClickUtils;
import unnamed.ColorTemperature;
import unnamed.CustomDurationDialog;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DialogUtils;
import unnamed.DimensionUtils;
import unnamed.FirmwareUpdateDialog;
import unnamed.LightCommandSender2;
import unnamed.Messenger;
import unnamed.SoldafenDevice;
import unnamed.OneShotAnimationDrawable;
import unnamed.R360ControlBinding;
import unnamed.RunWarningDialog;
import unnamed.StatusBarInsets;

public class R360ControlFragment extends PortraitBaseFragment<R360ControlBinding, R360ControlViewModel> implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "R360ControlFragment";

    /**
     * Chooses which panel the frame animation and the slide target belong to: true for the tape
     * panel, false for the table panel. The entry buttons set it before initAndStartFrameAnimator
     * and startObjectAnimatorUp read it.
     */
    private boolean isTapeLightsAnimation = false;
    /**
     * True while the collapsed overview is shown or being returned to, and it starts true so the
     * first render treats the page as collapsed. It selects the reverse (countback) frame sets and
     * decides what onAnimationFinish restores. It also keeps tapeOffMask hidden in
     * updateTapePowerSwitch, and tablePlayStateChange reads false as "a panel is expanded".
     */
    private boolean isCountDownAnimation = true;
    /**
     * Total duration of the frame animation built last, reused as the ObjectAnimator duration so
     * the slide and the frames end together. It is 0 until initAndStartFrameAnimator has run,
     * which every caller of the slide methods does first.
     */
    private long animationTotalTime;
    /**
     * Argument keys for the three parts of the device firmware version, read in initData and
     * handed to setReceiveDeviceVersion. Absent keys read as 0.
     */
    public static final String BUNDLE_KEY_FIRST_VERSION = "BUNDLE_KEY_FIRST_VERSION";
    public static final String BUNDLE_KEY_SECOND_VERSION = "BUNDLE_KEY_SECOND_VERSION";
    public static final String BUNDLE_KEY_THIRD_VERSION = "BUNDLE_KEY_THIRD_VERSION";
    /**
     * Created lazily by initSettingBadge on the first mCanUpdateEvent, then attached to or
     * detached from the settings button on each later event, so the same instance is reused.
     */
    private BadgeDrawable mBadgeDrawable;
    /**
     * Address of the controlled device, taken from the "mac" argument. onResume, onPause, the
     * messenger callback and the update dialog all look the device up by this value.
     */
    public String deviceMac;
    private Vibrator mVibrator;
    /**
     * needVibrator is true while the speed wheel is dragged or flung. canVibrator is true only
     * between onResume and onPause. mVibratorRunnable buzzes only when both are true and the
     * hardware has a vibrator.
     */
    private boolean needVibrator;
    private boolean canVibrator;
    /**
     * Data for the table speed wheel, filled in initData with 1 to 8, so wheel position p stands
     * for speed p + 1.
     */
    private List<Integer> speeds = new ArrayList<>();
    /**
     * Holds the one-shot frame animation most recently started on deviceImage; it is replaced on
     * every expand or collapse.
     */
    private OneShotAnimationDrawable animationDrawable;

    /**
     * One background thread that runs the vibration ticks, so the wheel scrolling on the main
     * thread does not wait on the vibrator service. It is shut down in onDestroy.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Gives one 10 ms buzz at the default amplitude for each wheel item change. The flags are
     * checked at run time on the executor thread, so a tick queued just before the wheel goes idle
     * or the page pauses does nothing.
     */
    private final Runnable mVibratorRunnable = () -> {
        if (needVibrator && canVibrator && mVibrator.hasVibrator()) {
            mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    };

    /**
     * Codes for the handler below. The *_SEEKBAR codes are throttled forms used while a seek bar
     * is dragged. The *_OTHER codes and the rest send their command as soon as they are handled.
     * The values only need to be distinct within this handler.
     */
    public static final int MESSAGE_SEND_TAPE_HSI_SEEKBAR = 10001;
    public static final int MESSAGE_SEND_TAPE_HSI_OTHER = 10002;
    public static final int MESSAGE_SEND_TAPE_SCENE_SEEKBAR = 10003;
    public static final int MESSAGE_SEND_TAPE_SCENE_OTHER = 10004;
    public static final int MESSAGE_SEND_TABLE = 10005;
    public static final int MESSAGE_SEND_OPEN_TAPE = 10006;
    public static final int MESSAGE_SEND_CLOSE_TAPE = 10007;
    public static final int MESSAGE_SEND_OPEN_TABLE = 10008;
    public static final int MESSAGE_SEND_CLOSE_TABLE = 10009;
    public static final int MESSAGE_SEND_FINE_TUNING_CLOCKWISE = 10010;
    public static final int MESSAGE_SEND_FINE_TUNING_COUNTER_CLOCKWISE = 10011;

    /**
     * Every device command goes through this main-looper handler, and each case reads the bean's
     * values when the message is handled, not when it was posted. The delayed posts in
     * updateDataEvent rely on this, and a post made during a drag sends whatever the bean holds at
     * handling time.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Throttled hue, saturation or brightness send: it passes only while the static
                // ClickUtils.canClick is true and clears it at once. During a drag, later progress
                // changes are therefore dropped until canClick becomes true again outside this
                // class. onStopTrackingTouch always posts an unthrottled code, so the final
                // position still reaches the device.
                case MESSAGE_SEND_TAPE_HSI_SEEKBAR:
                    if (ClickUtils.canClick) {
                        ClickUtils.canClick = false;
                        handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
                    }
                    break;
                case MESSAGE_SEND_TAPE_HSI_OTHER:
                    Log.e(TAG, "handleMessage: 发送HSI指令---");
                    // HSI values come from the bean, which the update* methods keep in step with
                    // the seek bars. The App's current device is the target, and onResume points
                    // it back at this device.
                    LightCommandSender2.setHSI(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum(), viewModel.r360Bean.getBrightnessNum(), App.getInstance().mDevice);
                    break;
                // Same throttle as the HSI case, shared through the one static canClick flag, so a
                // brightness drag in scene mode and a hue drag compete for the same gate.
                case MESSAGE_SEND_TAPE_SCENE_SEEKBAR:
                    if (ClickUtils.canClick) {
                        ClickUtils.canClick = false;
                        handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
                    }
                    break;
                case MESSAGE_SEND_TAPE_SCENE_OTHER:
                    Log.e(TAG, "handleMessage: 发送SCENE指令---");
                    // Scene commands carry the effect type, the position within that type and the
                    // shared brightness value, so brightness changes in scene mode resend the
                    // whole scene.
                    LightCommandSender2.setScene(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition(), viewModel.r360Bean.getBrightnessNum(), App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_TABLE:
                    Log.e(TAG, "handleMessage: 发送转台指令---");
                    // A stored direction of 1 is sent as true and any other value, including 0, as
                    // false. The run duration is passed as stored, where the infinite button
                    // writes -1.
                    LightCommandSender2.setTable(viewModel.r360Bean.getTableDirection() == 1, viewModel.r360Bean.getTableSpeed(), viewModel.r360Bean.getTableRunDuration(), App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_OPEN_TAPE:
                    Log.e(TAG, "handleMessage: 发送灯带开指令---");
                    // The first argument picks the output and the second the state. This handler
                    // uses 1 with the tape codes and 2 with the table codes, and 1 for on and 0
                    // for off.
                    LightCommandSender2.setPowerSwitch(1, 1, App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_CLOSE_TAPE:
                    Log.e(TAG, "handleMessage: 发送灯带关指令---");
                    LightCommandSender2.setPowerSwitch(1, 0, App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_OPEN_TABLE:
                    Log.e(TAG, "handleMessage: 发送转台开指令---");
                    LightCommandSender2.setPowerSwitch(2, 1, App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_CLOSE_TABLE:
                    Log.e(TAG, "handleMessage: 发送转台关指令---");
                    LightCommandSender2.setPowerSwitch(2, 0, App.getInstance().mDevice);
                    break;
                // Single-step nudges that the table glow view's direction gestures trigger; they
                // read nothing from the bean.
                case MESSAGE_SEND_FINE_TUNING_CLOCKWISE:
                    Log.e(TAG, "handleMessage: 发送转台顺时针微调指令---");
                    LightCommandSender2.setTableFineTuning(true, App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_FINE_TUNING_COUNTER_CLOCKWISE:
                    Log.e(TAG, "handleMessage: 发送转台逆时针微调指令---");
                    LightCommandSender2.setTableFineTuning(false, App.getInstance().mDevice);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dialog instances kept for the fragment's lifetime, so DialogUtils.isDialogFragmentShowing
     * can stop a second show of the same dialog when several events fire close together.
     */
    private final CauseOfFailureDialog mERCauseOfFailureDialog = new CauseOfFailureDialog();
    private final CommonDialog mNoNetworkDialog = new CommonDialog();
    /**
     * Every item change while the wheel moves queues one vibration tick on the executor, and the
     * runnable then decides whether to buzz.
     */
    private final WheelPicker.OnItemChangeListener mOnItemChangeListener = (picker, position) -> mExecutorService.execute(mVibratorRunnable);
    private final WheelPicker.OnWheelChangeListener mOnWheelChangeListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {
        }

        // Dragging or flinging turns ticks on. Reaching idle turns them off, except once the
        // executor has terminated, when the flag is left as it was.
        @Override
        public void onWheelScrollStateChanged(int state) {
            if (state == WheelPicker.SCROLL_STATE_DRAGGING
                    || state == WheelPicker.SCROLL_STATE_SCROLLING) {
                needVibrator = true;
            } else if (state == WheelPicker.SCROLL_STATE_IDLE) {
                if (!mExecutorService.isTerminated()) {
                    needVibrator = false;
                }
            }
        }

        @Override
        public void onWheelSelected(int position) {
        }
    };
    /**
     * Kept as a field so update() can skip showing it while it is already on screen, whether
     * mCanUpdateEvent or the forced-update path calls it.
     */
    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_r360_control;
    }

    /**
     * Subscribes to the view-model LiveData events, each bound to this fragment's lifecycle, so
     * the callbacks run on the main thread and can edit the bean and the widgets directly.
     */
    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void initViewObservable() {
        super.initViewObservable();
        // A true value that the view model marks as forced opens the firmware dialog at once.
        // Every emission makes sure the badge exists, then shows it only while an update is
        // available.
        viewModel.mCanUpdateEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                if (viewModel.isNeedForceUpdate()) {
                    update();
                }
            }
            initSettingBadge();
            if (aBoolean) {
                BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.settingButton);
            } else {
                BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.settingButton);
            }
        });
        // A lost connection opens a modal dialog, and a restored one asks the view model to read
        // the device state again, which leads to updateDataEvent.
        viewModel.mConnectStateEvent.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                if (!state) {
                    showDisconnectDialog();
                } else {
                    viewModel.read();
                }
            }
        });

        // The value is ignored: any change in the linked light's connection simply re-evaluates
        // whether its controls should show.
        viewModel.mRelationLightConnectStateEvent.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                initRelationLight();
            }
        });

        // A forced update first checks network availability on an IO thread, then handles the
        // result on the main thread. With network it opens the update dialog if the view model
        // allows an update. Without network it shows a dialog whose button repeats the same check.
        viewModel.mForceUpdateEvent.observe(this, aBoolean -> {
            Log.e(TAG, "initViewObservable: 强制升级---》" + aBoolean);
            if (aBoolean) {
                // The availability flag is always emitted before the terminal signal, so onNext
                // receives it in both cases and all the handling lives there, while onError and
                // onComplete are left empty.
                new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {
                        boolean available = NetworkUtils.isAvailable();
                        observer.onNext(available);
                        if (available) {
                            observer.onComplete();
                        } else {
                            observer.onError(null);
                        }
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean available) {
                        if (available) {
                            if (viewModel.isCanUpdate()) {
                                update();
                            }
                        } else {
                            LogUtils.e("无网络");
                            showForceUpdateNoNetworkDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

            }
        });

        // The event value is ignored: each emission toggles the tape power flag in the bean, sends
        // the matching on or off command, then redraws the switch widgets from the new flag.
        viewModel.tapeLihgtStateEvent.observe(this, aBoolean -> {
            if (viewModel.r360Bean.isR360TapeOpen()) {
                viewModel.r360Bean.setR360TapeOpen(false);
                handler.sendEmptyMessage(MESSAGE_SEND_CLOSE_TAPE);
            } else {
                viewModel.r360Bean.setR360TapeOpen(true);
                handler.sendEmptyMessage(MESSAGE_SEND_OPEN_TAPE);
            }
            updateTapePowerSwitch();
        });

        // Marks the table stopped when a timed run ends. Both play buttons are unselected and the
        // duration choices unlocked, which also redraws them from the bean.
        viewModel.tableRunEndEvent.observe(this, aBoolean -> {
            viewModel.r360Bean.setR360TableOpen(false);
            binding.tablePlayButton.setSelected(viewModel.r360Bean.isR360TableOpen());
            binding.tableLayout.playButton.setSelected(viewModel.r360Bean.isR360TableOpen());
            setRunDurationClickState(true);
        });

        // After fresh data the linked light and all widgets are rebuilt from the bean. With true,
        // the only command is turning the tape on if the bean says it is off. With false, the
        // stored state is replayed to the device in a staggered order: table settings at 50 ms,
        // tape color or scene at 150 ms, then tape on at 250 ms.
        viewModel.updateDataEvent.observe(this, aBoolean -> {
            initRelationLight();
            initView();
            if (aBoolean) {
                if (!viewModel.r360Bean.isR360TapeOpen()) {
                    viewModel.r360Bean.setR360TapeOpen(true);
                    handler.sendEmptyMessage(MESSAGE_SEND_OPEN_TAPE);
                }
            } else {
                // The 50, 150 and 250 ms posts keep the three writes apart in time. Because the
                // handler reads the bean when each message runs, edits made within those 250 ms
                // are what gets sent. tapeMode 0 replays HSI and any other mode replays the scene.
                handler.sendEmptyMessageDelayed(MESSAGE_SEND_TABLE, 50);
                if (viewModel.r360Bean.getTapeMode() == 0) {
                    handler.sendEmptyMessageDelayed(MESSAGE_SEND_TAPE_HSI_OTHER, 150);
                } else {
                    handler.sendEmptyMessageDelayed(MESSAGE_SEND_TAPE_SCENE_OTHER, 150);
                }
                handler.sendEmptyMessageDelayed(MESSAGE_SEND_OPEN_TAPE, 250);
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reloads the device name from storage when the named messenger event fires, preferring
        // the user-modified name over the nickname. A missing record leaves the text unchanged,
        // and onDestroy unregisters the callback.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", () -> {
            SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(deviceMac);
            if (soldafenDevice != null) {
                Log.e(TAG, "onCreate: soldafenDevice==>" + soldafenDevice.toString());
                String name;
                if (soldafenDevice.getModifiedName() != null) {
                    name = soldafenDevice.getModifiedName();
                } else {
                    name = soldafenDevice.getDeviceNickName();
                }
                binding.deviceNameText.setText(name);
            }
        });
    }

    /**
     * Sets up insets and the vibrator, restores state from the arguments and storage, builds the
     * hue bar drawable and the speed list, then calls initView before initEvent, so the widgets
     * show stored values before any listener is attached.
     */
    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 0F, App.getInstance().mApplication);
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        //初始化页面
        Bundle bundle = getArguments();
        // Without arguments no bean is assigned here, so initView below relies on
        // viewModel.r360Bean already being non-null.
        if (bundle != null) {
            deviceMac = getArguments().getString("mac");

            viewModel.mSoldafenDevice = DataSyncUtils2.getDeviceByMac(deviceMac);
            if (viewModel.mSoldafenDevice != null) {
                String name;
                // A null modified name means the user never renamed the device, so the nickname is
                // shown.
                if (viewModel.mSoldafenDevice.getModifiedName() != null) {
                    name = viewModel.mSoldafenDevice.getModifiedName();
                } else {
                    name = viewModel.mSoldafenDevice.getDeviceNickName();
                }
                binding.deviceNameText.setText(name);
            }
            int firtCode = bundle.getInt(BUNDLE_KEY_FIRST_VERSION);
            int secondCode = bundle.getInt(BUNDLE_KEY_SECOND_VERSION);
            int thirdCode = bundle.getInt(BUNDLE_KEY_THIRD_VERSION);
            Log.e(TAG, "initData: firtcode = " + firtCode + "/ secondCode = " + secondCode + "/ thirdCode = " + thirdCode);
            viewModel.setReceiveDeviceVersion(firtCode, secondCode, thirdCode);
            // Saved JSON in the device record (scence2) restores the full bean. Otherwise a fresh
            // bean is used and a linked light is chosen only when exactly one stored relation
            // light exists and is connected, taking its current power state; with zero or several
            // candidates nothing is linked.
            if (viewModel.mSoldafenDevice != null && viewModel.mSoldafenDevice.getScence2() != null) {
                viewModel.r360Bean = viewModel.gson.fromJson(viewModel.mSoldafenDevice.getScence2(), R360Bean.class);
            } else {
                viewModel.r360Bean = new R360Bean();
                List<SoldafenDevice> allR360RelationLight = DataSyncUtils2.getAllR360RelationLight();
                if (allR360RelationLight.size() == 1) {
                    if (BleManager.getInstance().isConnected(allR360RelationLight.get(0).getDeviceMac())) {
                        viewModel.r360Bean.setRelationLightMac(allR360RelationLight.get(0).getDeviceMac());
                        viewModel.r360Bean.setRelationLightOpen(allR360RelationLight.get(0).isSwitchPower());
                    }
                }
            }
            // Asks the device for its current state. The reply arrives later through the
            // view-model events, which redraw the page again.
            viewModel.read();
        }
        // The hue gradient is wrapped in a one-layer LayerDrawable so its track height can be
        // fixed at 9 dp and centered vertically, whatever height the seek bar itself has.
        Drawable hues = getResources().getDrawable(R.drawable.control_hues, null);
        Drawable[] drawables = new Drawable[1];
        drawables[0] = hues;
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9));
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);

        //initSeekBar
        binding.tapeLayout.hueSeekBar.setProgressDrawable(layerDrawable);

        // Cleared first so a repeated initData does not add a second run of values. The loop runs
        // i from 0 to 7 and yields eight speeds, 1 through 8.
        speeds.clear();
        for (int i = 0; i <= 7; i++) {
            speeds.add(i + 1);
        }
        binding.tableLayout.speedPicker.setData(speeds);

        // initView must come before initEvent: the radio buttons it checks and the seek bars it
        // sets would otherwise call listeners while the page is still loading.
        initView();
        initEvent();
    }

    /**
     * Picks one of four frame sets from the two flags (tape or table panel, forward or countback),
     * wraps it in a one-shot drawable, records its total duration for the slide animator, puts it
     * on deviceImage and starts it. Callers must set both flags first, because they are read both
     * here and in the finish callback.
     */
    private void initAndStartFrameAnimator() {
        AnimationDrawable animation;
        if (isTapeLightsAnimation) {
            if (!isCountDownAnimation) {
                animation = (AnimationDrawable) this.getResources().getDrawable(R.drawable.animation_frame_r360_tape, null);
            } else {
                animation = (AnimationDrawable) this.getResources().getDrawable(R.drawable.animation_frame_r360_tape_countback, null);
            }
        } else {
            if (!isCountDownAnimation) {
                animation = (AnimationDrawable) this.getResources().getDrawable(R.drawable.animation_frame_r360_table, null);
            } else {
                animation = (AnimationDrawable) this.getResources().getDrawable(R.drawable.animation_frame_r360_table_countback, null);
            }
        }
        // At the end of a collapse the static device image returns, lit with glow if the tape is
        // on. At the end of a tape expand, deviceImage is hidden and tapeGlowImage shows the tape
        // color or scene, or the dark image with the blocking mask. At the end of a table expand,
        // the table glow appears and the duration choices lock while the table runs.
        animationDrawable = new OneShotAnimationDrawable(animation, true) {
            @Override
            public void onAnimationFinish() {
                if (isCountDownAnimation) {
                    binding.tapeOffMask.setVisibility(View.GONE);
                    if (viewModel.r360Bean.isR360TapeOpen()) {
                        binding.deviceImage.setImageResource(R.mipmap.icon_r360_normal_onlight);
                        binding.deviceImage.setShowGlow(true);
                    } else {
                        binding.deviceImage.setImageResource(R.mipmap.icon_r360_normal_offlight);
                    }
                } else {
                    if (isTapeLightsAnimation) {
                        binding.deviceImage.setVisibility(View.INVISIBLE);
                        binding.tapeGlowImage.setVisibility(View.VISIBLE);
                        if (viewModel.r360Bean.isR360TapeOpen()) {
                            binding.tapeGlowImage.setImageResource(R.mipmap.icon_r360_hsi_onlight);
                            if (viewModel.r360Bean.getTapeMode() == 0) {
                                // In HSI mode the glow is a single color built from the bean's hue
                                // and saturation. In scene mode the view is given the effect type
                                // and position instead.
                                int i = ColorTemperature.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
                                binding.tapeGlowImage.setGlowColor(i);
                            } else {
                                binding.tapeGlowImage.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
                            }
                            binding.tapeOffMask.setVisibility(View.GONE);
                        } else {
                            binding.tapeOffMask.setVisibility(View.VISIBLE);
                            binding.tapeGlowImage.setImageResource(R.mipmap.icon_r360_hsi_offlight);
                        }
                    } else {
                        binding.deviceImage.setVisibility(View.INVISIBLE);
                        displayGlowEffect();
                        if (viewModel.r360Bean.isR360TableOpen()) {
                            setRunDurationClickState(false);
                        } else {
                            setRunDurationClickState(true);
                        }
                    }
                }
            }
        };
        // Read after construction so the slide animator started right after this call gets the
        // same length as the frames.
        animationTotalTime = animationDrawable.getTotalDuration();
        binding.deviceImage.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    /**
     * Attaches every listener. Most of them follow one pattern: change a bean field, redraw the
     * matching widgets through an update* method, then post a handler code so the command is built
     * from the bean.
     */
    private void initEvent() {
        // All five scene groups share this fragment as their listener, and onCheckedChanged keeps
        // at most one group checked across them, so they behave as one selection.
        binding.tapeLayout.rpGradient.setOnCheckedChangeListener(this);
        binding.tapeLayout.rpRadial.setOnCheckedChangeListener(this);
        binding.tapeLayout.rpMarquee1.setOnCheckedChangeListener(this);
        binding.tapeLayout.rpMarquee2.setOnCheckedChangeListener(this);
        binding.tapeLayout.rpMarquee3.setOnCheckedChangeListener(this);

        // Expands the tape panel. The flags must be set before the frame animation is built
        // because they choose its frames, and that animation must start before
        // startObjectAnimatorUp, which reads animationTotalTime. The device glow is switched off
        // during the animation.
        binding.tapeLightsEntry.setOnClickListener(view -> {
            isTapeLightsAnimation = true;
            isCountDownAnimation = false;
            binding.deviceImage.setShowGlow(false);
            initAndStartFrameAnimator();
            startObjectAnimatorUp();
            binding.entryLayout.setVisibility(View.INVISIBLE);
            binding.tapeLayout.tapePanel.setVisibility(View.VISIBLE);
            binding.tableLayout.tablePanel.setVisibility(View.GONE);
            binding.tablePlayButton.setVisibility(View.GONE);
        });

        // Same expand sequence for the table panel, which also hides the linked-light controls.
        // The wheel is then synced to the bean: speed s sits at position s - 1, so speed 3 sits at
        // position 2, and the check avoids reselecting the item already shown.
        binding.turntableEntry.setOnClickListener(view -> {
            isTapeLightsAnimation = false;
            isCountDownAnimation = false;
            binding.relationLightLayout.setVisibility(View.INVISIBLE);
            binding.addRelationLight.setVisibility(View.INVISIBLE);
            binding.deviceImage.setShowGlow(false);
            initAndStartFrameAnimator();
            startObjectAnimatorUp();
            binding.entryLayout.setVisibility(View.INVISIBLE);
            binding.tapeLayout.tapePanel.setVisibility(View.GONE);
            binding.tableLayout.tablePanel.setVisibility(View.VISIBLE);
            binding.tablePlayButton.setVisibility(View.GONE);
            if (binding.tableLayout.speedPicker.getSelectedItemPosition() != viewModel.r360Bean.getTableSpeed() - 1) {
                binding.tableLayout.speedPicker.setSelectedItemPosition(viewModel.r360Bean.getTableSpeed() - 1, false);
            }
        });

        // Plays the countback frames while deviceLayout slides back to offset 0. The glow views
        // hide at once, and the entry controls return in startObjectAnimatorDown's end callback.
        binding.collapseButton.setOnClickListener(view -> {
            isCountDownAnimation = true;
            initAndStartFrameAnimator();
            startObjectAnimatorDown();
            binding.expandedLayout.setVisibility(View.GONE);
            binding.adjustLayout.setVisibility(View.GONE);
            binding.tableGlowImage.setVisibility(View.INVISIBLE);
            binding.tapeGlowImage.setVisibility(View.INVISIBLE);
            binding.deviceImage.setVisibility(View.VISIBLE);
            binding.deviceImage.setShowGlow(false);
        });

        // Stores the preset's index and converts its color to hue and saturation. colorToHSV gives
        // a hue from 0 to 360 and a saturation from 0 to 1, and the saturation is scaled to 0 to
        // 100 and truncated. For example, #80FF00 gives a hue of about 89.9, stored as 89, and a
        // saturation of 100.
        binding.tapeLayout.colorBlockView.setOnItemClickListener(position -> {
            viewModel.r360Bean.setBlocksSelectedPosition(position);
            int col = Color.parseColor(viewModel.r360Bean.getColorBlocks().get(position));
            binding.tapeModeImage.setStrokeColor(col);
            float[] hsv = new float[3];
            Color.colorToHSV(col, hsv);
            int hue = (int) hsv[0];
            int sat = (int) (hsv[1] * 100);
            // The hue goes in before the saturation. Each update* method mixes its own value with
            // the other seek bar's current progress, so only after both calls does the glow show
            // the new pair.
            updateTapeLightsHue(hue);
            updateTapeLightsSat(sat);
            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            return null;
        });

        // Switching the tab stores the mode and sends the matching kind of command right away, so
        // the device changes mode without waiting for another edit.
        binding.tapeLayout.hsiTab.setOnClickListener(v -> {
            viewModel.r360Bean.setTapeMode(0);
            updateHsiAndScene(0);
            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
        });
        binding.tapeLayout.sceneTab.setOnClickListener(v -> {
            viewModel.r360Bean.setTapeMode(1);
            updateHsiAndScene(1);
            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
        });

        // Position p selects speed p + 1. Each settled selection redraws the speed summary and
        // sends the table settings immediately.
        binding.tableLayout.speedPicker.setOnItemChangeListener(mOnItemChangeListener);
        binding.tableLayout.speedPicker.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.tableLayout.speedPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Log.e(TAG, "onItemSelected: position--->" + position);
                viewModel.r360Bean.setTableSpeed(position + 1);
                updateTurnTableSpeed(position + 1);
                handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
            }
        });
        // Each fixed button stores its seconds (-1 for infinite), puts back the custom button's
        // default label, sets the summary text and leaves exactly one of the five buttons selected
        // before sending the table settings.
        binding.tableLayout.durationInfinite.setOnClickListener(v -> {
            viewModel.r360Bean.setTableRunDuration(-1);
            binding.tableLayout.durationCustom.setText(getResources().getString(R.string.er1_customize));
            binding.tableDurationText.setText("∞");
            binding.tableLayout.durationInfinite.setSelected(true);
            binding.tableLayout.duration10s.setSelected(false);
            binding.tableLayout.duration20s.setSelected(false);
            binding.tableLayout.duration30s.setSelected(false);
            binding.tableLayout.durationCustom.setSelected(false);
            handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
        });
        binding.tableLayout.duration10s.setOnClickListener(v -> {
            viewModel.r360Bean.setTableRunDuration(10);
            binding.tableLayout.durationCustom.setText(getResources().getString(R.string.er1_customize));
            binding.tableDurationText.setText("10s");
            binding.tableLayout.durationInfinite.setSelected(false);
            binding.tableLayout.duration10s.setSelected(true);
            binding.tableLayout.duration20s.setSelected(false);
            binding.tableLayout.duration30s.setSelected(false);
            binding.tableLayout.durationCustom.setSelected(false);
            handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
        });
        binding.tableLayout.duration20s.setOnClickListener(v -> {
            viewModel.r360Bean.setTableRunDuration(20);
            binding.tableLayout.durationCustom.setText(getResources().getString(R.string.er1_customize));
            binding.tableDurationText.setText("20s");
            binding.tableLayout.durationInfinite.setSelected(false);
            binding.tableLayout.duration10s.setSelected(false);
            binding.tableLayout.duration20s.setSelected(true);
            binding.tableLayout.duration30s.setSelected(false);
            binding.tableLayout.durationCustom.setSelected(false);
            handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
        });
        binding.tableLayout.duration30s.setOnClickListener(v -> {
            viewModel.r360Bean.setTableRunDuration(30);
            binding.tableLayout.durationCustom.setText(getResources().getString(R.string.er1_customize));
            binding.tableDurationText.setText("30s");
            binding.tableLayout.durationInfinite.setSelected(false);
            binding.tableLayout.duration10s.setSelected(false);
            binding.tableLayout.duration20s.setSelected(false);
            binding.tableLayout.duration30s.setSelected(true);
            binding.tableLayout.durationCustom.setSelected(false);
            handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
        });
        // Opens a dialog seeded with the custom button's current text and given this handler. The
        // chosen seconds are stored, shown on the custom button and in the summary, and sent. A
        // chosen value of 10, 20 or 30 still shows as custom later, because updateTableRunDuration
        // keeps custom highlighted while it is selected.
        binding.tableLayout.durationCustom.setOnClickListener(v -> {
            CustomDurationDialog dialog = new CustomDurationDialog(getActivity(), binding.tableLayout.durationCustom.getText().toString(), handler);
            dialog.show(getActivity().getSupportFragmentManager(), "r360CustomRotationDurationDialog");
            dialog.setOnSureListener((duration) -> {
                viewModel.r360Bean.setTableRunDuration(duration);
                binding.tableLayout.durationCustom.setText(String.valueOf(duration));
                binding.tableDurationText.setText(duration + "s");
                binding.tableLayout.durationInfinite.setSelected(false);
                binding.tableLayout.duration10s.setSelected(false);
                binding.tableLayout.duration20s.setSelected(false);
                binding.tableLayout.duration30s.setSelected(false);
                binding.tableLayout.durationCustom.setSelected(true);
                handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
            });
        });

        // The overview play button and the panel play button share one toggle, and the toggle
        // always sets both buttons' selected state together.
        binding.tablePlayButton.setOnClickListener(v -> tablePlayStateChange());
        binding.tableLayout.playButton.setOnClickListener(v -> tablePlayStateChange());

        // Steps brightness by one within 0 to 100; at a bound the click does nothing and sends
        // nothing. tapeMode 0 sends HSI and any other mode sends the scene.
        binding.tapeLayout.brightnessReduce.setOnClickListener(v -> {
            if (viewModel.r360Bean.getBrightnessNum() > 0) {
                viewModel.r360Bean.setBrightnessNum(viewModel.r360Bean.getBrightnessNum() - 1);
                updateTapeLightsInt(viewModel.r360Bean.getBrightnessNum());
                if (viewModel.r360Bean.getTapeMode() == 0) {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
                } else {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
                }
            }
        });
        binding.tapeLayout.brightnessAdd.setOnClickListener(v -> {
            if (viewModel.r360Bean.getBrightnessNum() < 100) {
                viewModel.r360Bean.setBrightnessNum(viewModel.r360Bean.getBrightnessNum() + 1);
                updateTapeLightsInt(viewModel.r360Bean.getBrightnessNum());
                if (viewModel.r360Bean.getTapeMode() == 0) {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
                } else {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);

                }
            }
        });
        // During a drag the widgets update on every change, but commands go through the throttled
        // codes. Here only mode 0 or 1 sends, unlike the step buttons, which send the scene for
        // any mode other than 0.
        binding.tapeLayout.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateTapeLightsInt(progress);
                    if (ClickUtils.canClick) {
                        if (viewModel.r360Bean.getTapeMode() == 0) {
                            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_SEEKBAR);
                        } else if (viewModel.r360Bean.getTapeMode() == 1) {
                            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_SEEKBAR);
                        }
                    }
                }
            }

            // Restarts the ClickUtils timer at the start of each drag, after cancelling the one
            // left from an earlier drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            // Releasing the bar sends the last value unthrottled, so the device ends on the
            // position where the finger lifted, even if the throttle dropped it during the drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                if (viewModel.r360Bean.getTapeMode() == 0) {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
                } else if (viewModel.r360Bean.getTapeMode() == 1) {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
                }
            }
        });

        // Steps hue by one within 0 to 360. Any manual hue or saturation change drops the preset
        // selection to -1, so the next initView uses the stored hue and saturation instead of
        // recomputing them from a preset.
        binding.tapeLayout.hueReduce.setOnClickListener(v -> {
            if (viewModel.r360Bean.getHueNum() > 0) {
                viewModel.r360Bean.setHueNum(viewModel.r360Bean.getHueNum() - 1);
                updateTapeLightsHue(viewModel.r360Bean.getHueNum());
                binding.tapeLayout.colorBlockView.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        binding.tapeLayout.hueAdd.setOnClickListener(v -> {
            if (viewModel.r360Bean.getHueNum() < 360) {
                viewModel.r360Bean.setHueNum(viewModel.r360Bean.getHueNum() + 1);
                updateTapeLightsHue(viewModel.r360Bean.getHueNum());
                binding.tapeLayout.colorBlockView.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        // Same throttled drag pattern as brightness, but always with HSI codes, since the hue bar
        // only applies to HSI mode.
        binding.tapeLayout.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateTapeLightsHue(progress);
                    binding.tapeLayout.colorBlockView.setSelectedItem(-1);
                    viewModel.r360Bean.setBlocksSelectedPosition(-1);
                    if (ClickUtils.canClick) {
                        handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_SEEKBAR);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });

        // Steps saturation by one within 0 to 100, clears the preset selection and sends HSI.
        binding.tapeLayout.satReduce.setOnClickListener(v -> {
            if (viewModel.r360Bean.getSatNum() > 0) {
                viewModel.r360Bean.setSatNum(viewModel.r360Bean.getSatNum() - 1);
                updateTapeLightsSat(viewModel.r360Bean.getSatNum());
                binding.tapeLayout.colorBlockView.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        binding.tapeLayout.satAdd.setOnClickListener(v -> {
            if (viewModel.r360Bean.getSatNum() < 100) {
                viewModel.r360Bean.setSatNum(viewModel.r360Bean.getSatNum() + 1);
                updateTapeLightsSat(viewModel.r360Bean.getSatNum());
                binding.tapeLayout.colorBlockView.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        // Same throttled drag pattern for saturation, clearing the preset on every user change.
        binding.tapeLayout.satSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateTapeLightsSat(progress);
                    binding.tapeLayout.colorBlockView.setSelectedItem(-1);
                    viewModel.r360Bean.setBlocksSelectedPosition(-1);
                    if (ClickUtils.canClick) {
                        handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_SEEKBAR);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });

        // null opens the dialog to add a light, and passing the current address opens it to change
        // the linked light.
        binding.addRelationLight.setOnClickListener(v -> showR360AddLightDialog(null));
        binding.relationLightChange.setOnClickListener(v -> showR360AddLightDialog(viewModel.r360Bean.getRelationLightMac()));
        // Unlinks the light both in the bean, which onPause saves, and in the view model's cached
        // record, then shows the add button again.
        binding.relationLightRemove.setOnClickListener(v -> {
            viewModel.r360Bean.setRelationLightMac(null);
            viewModel.relationDevice = null;
            binding.addRelationLight.setVisibility(View.VISIBLE);
            binding.relationLightLayout.setVisibility(View.GONE);
            binding.relationLightImage.setImageDrawable(null);
        });
        // Opens the linked light's own control page only if its record exists and it is connected.
        // App.mDevice is switched to that light first, and this fragment's onResume switches it
        // back.
        binding.relationLightControl.setOnClickListener(v -> {
            if (viewModel.relationDevice != null && BleManager.getInstance().isConnected(viewModel.relationDevice.getDeviceMac())) {
                BleDevice xDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.relationDevice.getDeviceMac()));
                App.getInstance().mDevice = xDevice;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRBG1", false);
                bundle.putString("mac", viewModel.relationDevice.getDeviceMac());
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
            }
        });

        // Toggles the linked light's stored power flag, sends the matching BLE power command,
        // picks the lit or dark group image for its type and saves the record.
        binding.relationLightPower.setOnClickListener(v -> {
            if (viewModel.relationDevice != null) {
                int img;
                BleDevice xDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.relationDevice.getDeviceMac()));
                if (viewModel.relationDevice.isSwitchPower()) {
                    viewModel.relationDevice.setSwitchPower(false);
                    binding.relationLightPower.setSelected(false);
                    img = DeviceConfigHelper.getGroupDarkImageId(viewModel.relationDevice.getDeviceType());
                    BleDeviceControl.getInstance().powerOff(xDevice);
                } else {
                    viewModel.relationDevice.setSwitchPower(true);
                    binding.relationLightPower.setSelected(true);
                    img = DeviceConfigHelper.getGroupLightImageId(viewModel.relationDevice.getDeviceType());
                    BleDeviceControl.getInstance().powerOn(xDevice);
                }
                viewModel.relationDevice.update();
                binding.relationLightImage.setImageResource(img);
            }
        });

        // Clicking the direction already active does nothing. Otherwise the bean stores 1 for
        // clockwise and 0 for counterclockwise, and the table settings are sent.
        binding.tableLayout.clockwise.setOnClickListener(v -> {
            if (viewModel.r360Bean.getTableDirection() != 1) {
                viewModel.r360Bean.setTableDirection(1);
                binding.tableLayout.counterclockwise.setSelected(false);
                binding.tableLayout.clockwise.setSelected(true);
                binding.tableDirectionImage.setImageResource(R.mipmap.icon_clockwise_highlight);
                handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
            }
        });
        binding.tableLayout.counterclockwise.setOnClickListener(v -> {
            if (viewModel.r360Bean.getTableDirection() != 0) {
                viewModel.r360Bean.setTableDirection(0);
                binding.tableLayout.counterclockwise.setSelected(true);
                binding.tableLayout.clockwise.setSelected(false);
                binding.tableDirectionImage.setImageResource(R.mipmap.icon_counterclockwise_highlight);
                handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
            }
        });

        // swallows clicks so the controls below stay blocked
        binding.tapeOffMask.setOnClickListener(v -> {

        });

        // Passes the device identity, version data and battery level to the settings screen and
        // sets a rebind flag, so onResume reads the device state once on return. It uses App's
        // current device address, which onResume sets to this device.
        binding.settingButton.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", App.getInstance().mDevice.getMac());
            bundle.putString("current_mac", deviceMac);
            bundle.putString("device_name", binding.deviceNameText.getText().toString());
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion);
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion);
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject);
            bundle.putInt("KEY_BATTERY", viewModel.currentBattery);
            viewModel.setNeedRebind(true);
            startActivity(SettingActivity.class, bundle);
        });

        // Direction gestures on the table glow view nudge the table: 0 counterclockwise, 1
        // clockwise, and other values are ignored.
        binding.tableGlowImage.setOnTouchDirectionListener(new ImageWithGlowEffectView.OnDirectionListener() {
            @Override
            public void onDirection(int direction) {
                if (direction == 0) {
                    handler.sendEmptyMessage(MESSAGE_SEND_FINE_TUNING_COUNTER_CLOCKWISE);
                } else if (direction == 1) {
                    handler.sendEmptyMessage(MESSAGE_SEND_FINE_TUNING_CLOCKWISE);
                }
            }
        });
    }

    /**
     * Shows the linked-light controls only when a linked address is set, that light is connected
     * and its stored record still exists. A missing record clears the address in the bean. A
     * disconnected light only hides the controls and keeps the address, so they come back after it
     * reconnects.
     */
    private void initRelationLight() {
        if (viewModel.r360Bean.getRelationLightMac() != null && BleManager.getInstance().isConnected(viewModel.r360Bean.getRelationLightMac())) {
            viewModel.relationDevice = DataSyncUtils2.getDeviceByMac(viewModel.r360Bean.getRelationLightMac());
            if (viewModel.relationDevice == null) {
                viewModel.r360Bean.setRelationLightMac(null);
                binding.relationLightImage.setImageDrawable(null);
                binding.relationLightLayout.setVisibility(View.GONE);
                binding.addRelationLight.setVisibility(View.VISIBLE);
                return;
            }
            int img;
            if (viewModel.relationDevice.isSwitchPower()) {
                binding.relationLightPower.setSelected(true);
                img = DeviceConfigHelper.getGroupLightImageId(viewModel.relationDevice.getDeviceType());
            } else {
                binding.relationLightPower.setSelected(false);
                img = DeviceConfigHelper.getGroupDarkImageId(viewModel.relationDevice.getDeviceType());
            }
            binding.relationLightImage.setImageResource(img);
            binding.relationLightLayout.setVisibility(View.VISIBLE);
            binding.addRelationLight.setVisibility(View.INVISIBLE);
        } else {
            binding.relationLightImage.setImageDrawable(null);
            binding.relationLightLayout.setVisibility(View.GONE);
            binding.addRelationLight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built once and reused on later calls. It needs an attached context, which holds when
     * LiveData delivers to a started fragment.
     */
    private void initSettingBadge() {
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(requireContext());
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(R.color.fusion_badge_color, null));
        }
    }

    /**
     * Non-cancelable and built fresh on each call. Confirm finishes the page through the view
     * model, while the troubleshoot button opens the cause-of-failure dialog and leaves this one
     * open.
     */
    private void showDisconnectDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setCancelable(false);
        commonDialog.setTitle(getString(R.string.notifyTitle));
        commonDialog.setMessageText(getString(R.string.disconnected));
        commonDialog.setOnPositiveButtonListener(getString(R.string.sure), () -> viewModel.finish());
        commonDialog.setOnNegativeButtonListener(getString(R.string.er1_troubleshoot), this::showCauseOfFailureDialog);
        commonDialog.setNegativeNeedDismiss(false);
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void showCauseOfFailureDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mERCauseOfFailureDialog)) {
            mERCauseOfFailureDialog.show(getParentFragmentManager(), CauseOfFailureDialog.class.getSimpleName());
        }
    }

    /**
     * Shown at most once at a time, and its button leaves it open when pressed. Each press
     * rechecks the network on an IO thread. Only when it is available is the BLE device resolved
     * (the view model's copy, else the connected device whose address matches deviceMac ignoring
     * case), firmware info requested and the dialog dismissed. When no device matches, null is
     * passed to getFirmwareInfo.
     */
    private void showForceUpdateNoNetworkDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.er1_dear_user);
            mNoNetworkDialog.setTitleTextColor(Color.WHITE);
            mNoNetworkDialog.setMessageText(R.string.er1_force_update_no_network_tips);
            mNoNetworkDialog.setSingleButton(true);
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.sure, () -> new Observable<Boolean>() {
                @Override
                protected void subscribeActual(Observer<? super Boolean> observer) {
                    boolean available = NetworkUtils.isAvailable();
                    observer.onNext(available);
                    if (available) {
                        observer.onComplete();
                    } else {
                        observer.onError(null);
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean available) {
                    if (available) {
                        BleDevice xDevice = null;
                        if (viewModel.mDevice == null) {
                            List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();

                            for (int i = 0; i < devices.size(); i++) {
                                BleDevice bleDevice = devices.get(i);
                                if (bleDevice.getMac().equalsIgnoreCase(deviceMac)) {
                                    xDevice = bleDevice;
                                    break;
                                }
                            }
                        } else {
                            xDevice = viewModel.mDevice;
                        }
                        viewModel.getFirmwareInfo(xDevice);
                        mNoNetworkDialog.dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            }));
            mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog");
        }
    }

    /**
     * A selection in the dialog links that light in the bean and redraws the controls at once. The
     * add-new path opens the scan page and finishes this one.
     */
    private void showR360AddLightDialog(String relationLightMac) {
        AddLightDialog addLightDialog = new AddLightDialog(getActivity(), relationLightMac);
        addLightDialog.show(getActivity().getSupportFragmentManager(), "r360AddLightDialog");
        addLightDialog.setOnSelectedListener((bleDevice) -> {
            viewModel.r360Bean.setRelationLightMac(bleDevice.getDeviceMac());
            initRelationLight();
        });
        addLightDialog.setOnAddLightListener(() -> {
            startContainerActivity(FastBleFragment.class.getCanonicalName());
            viewModel.finish();
        });
    }

    /**
     * Pushes the whole bean into the widgets. An empty color list is first filled with the view
     * model's six defaults, so the bean holds at least six entries afterwards. With a preset
     * selected, hue and saturation are recomputed from its color and overwrite the bean. The table
     * and both power switches are redrawn last.
     */
    private void initView() {
        updateTapeLightsInt(viewModel.r360Bean.getBrightnessNum());
        updateHsiAndScene(viewModel.r360Bean.getTapeMode());
        if (viewModel.r360Bean.getColorBlocks().size() == 0) {
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorBlock0);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorBlock1);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorBlock2);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorBlock3);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorBlock4);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorBlock5);
        }
        // colorBlocks holds the parsed ints the color view draws. It is cleared first so repeated
        // initView calls do not duplicate entries.
        viewModel.colorBlocks.clear();
        for (String s : viewModel.r360Bean.getColorBlocks()) {
            viewModel.colorBlocks.add(Color.parseColor(s));
        }

        binding.tapeLayout.colorBlockView.setColorList(viewModel.colorBlocks);
        binding.tapeLayout.colorBlockView.setShowSelectState(true);
        binding.tapeLayout.colorBlockView.setSelectedItem(viewModel.r360Bean.getBlocksSelectedPosition());

        // -1 means no preset is selected. Any other index must be valid in getColorBlocks, and it
        // is trusted as stored in the bean.
        if (viewModel.r360Bean.getBlocksSelectedPosition() != -1) {
            int col = Color.parseColor(viewModel.r360Bean.getColorBlocks().get(viewModel.r360Bean.getBlocksSelectedPosition()));
            binding.tapeModeImage.setStrokeColor(col);
            float[] hsv = new float[3];
            Color.colorToHSV(col, hsv);
            int hue = (int) hsv[0];
            int sat = (int) (hsv[1] * 100);
            updateTapeLightsHue(hue);
            updateTapeLightsSat(sat);
        } else {
            updateTapeLightsHue(viewModel.r360Bean.getHueNum());
            updateTapeLightsSat(viewModel.r360Bean.getSatNum());
            int col1 = ColorTemperature.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
            binding.tapeModeImage.setStrokeColor(col1);
        }

        updateTurnTableSpeed(viewModel.r360Bean.getTableSpeed());
        updateTurnTableDirection(viewModel.r360Bean.getTableDirection() != 0);
        updateTableRunDuration(viewModel.r360Bean.getTableRunDuration());
        updateTapePowerSwitch();
        updateTablePowerSwitch();
    }

    /**
     * The two play buttons mirror the table flag. A running table locks the duration choices, and
     * a stopped one unlocks and redraws them.
     */
    private void updateTablePowerSwitch() {
        Log.e(TAG, "updateTablePowerSwitch: 转台开关状态----》" + viewModel.r360Bean.isR360TableOpen());
        if (!viewModel.r360Bean.isR360TableOpen()) {
            binding.tablePlayButton.setSelected(false);
            binding.tableLayout.playButton.setSelected(false);
            setRunDurationClickState(true);
        } else {
            binding.tablePlayButton.setSelected(true);
            binding.tableLayout.playButton.setSelected(true);
            setRunDurationClickState(false);
        }
    }

    /**
     * false locks the five duration buttons while the table runs, and true unlocks them. Unlocking
     * also redraws the selection from the bean, so a stale highlight is corrected after a run
     * ends.
     */
    private void setRunDurationClickState(boolean status) {
        Log.e(TAG, "setRunDurationClickState: isCanClick***********>" + status);
        binding.tableLayout.durationInfinite.setEnabled(status);
        binding.tableLayout.duration10s.setEnabled(status);
        binding.tableLayout.duration20s.setEnabled(status);
        binding.tableLayout.duration30s.setEnabled(status);
        binding.tableLayout.durationCustom.setEnabled(status);
        if (status) {
            updateTableRunDuration(viewModel.r360Bean.getTableRunDuration());
        }
    }

    /**
     * Checks the radio button for the bean's scene type and position, clears the other groups and
     * returns the icon for the mode image. Types 0 and 1 use positions 0 to 5. Type 2 uses 0 to
     * 17, spread over three marquee groups (0–5, 6–11, 12–17). An out-of-range position falls back
     * to the red entry of its type, and an unknown type checks nothing and returns 0.
     */
    private int updateAndGetTableSceneEffect() {
        if (viewModel.r360Bean.getSceneEffectType() == 0) {
            switch (viewModel.r360Bean.getSceneEffectPosition()) {
                case 0:
                    // Once initEvent has run, setChecked calls onCheckedChanged. That stores the
                    // same type and position again and sends nothing, because the button is not
                    // pressed.
                    binding.tapeLayout.rbGradientRed.setChecked(true);
                    clearGroup(binding.tapeLayout.rpGradient);
                    return R.mipmap.icon_gradient_red;
                case 1:
                    binding.tapeLayout.rbGradientYellow.setChecked(true);
                    clearGroup(binding.tapeLayout.rpGradient);
                    return R.mipmap.icon_gradient_yellow;
                case 2:
                    binding.tapeLayout.rbGradientGreen.setChecked(true);
                    clearGroup(binding.tapeLayout.rpGradient);
                    return R.mipmap.icon_gradient_green;
                case 3:
                    binding.tapeLayout.rbGradientBlue.setChecked(true);
                    clearGroup(binding.tapeLayout.rpGradient);
                    return R.mipmap.icon_gradient_blue;
                case 4:
                    binding.tapeLayout.rbGradientPurple.setChecked(true);
                    clearGroup(binding.tapeLayout.rpGradient);
                    return R.mipmap.icon_gradient_purple;
                case 5:
                    binding.tapeLayout.rbGradientWhite.setChecked(true);
                    clearGroup(binding.tapeLayout.rpGradient);
                    return R.mipmap.icon_gradient_white;
                default:
                    binding.tapeLayout.rbGradientRed.setChecked(true);
                    clearGroup(binding.tapeLayout.rpGradient);
                    return R.mipmap.icon_gradient_red;
            }
        } else if (viewModel.r360Bean.getSceneEffectType() == 1) {
            switch (viewModel.r360Bean.getSceneEffectPosition()) {
                case 0:
                    binding.tapeLayout.rbRadialRed.setChecked(true);
                    clearGroup(binding.tapeLayout.rpRadial);
                    return R.mipmap.icon_radial_red;
                case 1:
                    binding.tapeLayout.rbRadialYellow.setChecked(true);
                    clearGroup(binding.tapeLayout.rpRadial);
                    return R.mipmap.icon_radial_yellow;
                case 2:
                    binding.tapeLayout.rbRadialGreen.setChecked(true);
                    clearGroup(binding.tapeLayout.rpRadial);
                    return R.mipmap.icon_radial_green;
                case 3:
                    binding.tapeLayout.rbRadialBlue.setChecked(true);
                    clearGroup(binding.tapeLayout.rpRadial);
                    return R.mipmap.icon_radial_blue;
                case 4:
                    binding.tapeLayout.rbRadialPurple.setChecked(true);
                    clearGroup(binding.tapeLayout.rpRadial);
                    return R.mipmap.icon_radial__purple;
                case 5:
                    binding.tapeLayout.rbRadialWhite.setChecked(true);
                    clearGroup(binding.tapeLayout.rpRadial);
                    return R.mipmap.icon_radial_white;
                default:
                    binding.tapeLayout.rbRadialRed.setChecked(true);
                    clearGroup(binding.tapeLayout.rpRadial);
                    return R.mipmap.icon_radial_red;
            }
        } else if (viewModel.r360Bean.getSceneEffectType() == 2) {
            switch (viewModel.r360Bean.getSceneEffectPosition()) {
                case 0:
                    binding.tapeLayout.rbMarqueeRed.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee1);
                    return R.mipmap.icon_marquee_red;
                case 1:
                    binding.tapeLayout.rbMarqueeYellow.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee1);
                    return R.mipmap.icon_marquee_yellow;
                case 2:
                    binding.tapeLayout.rbMarqueeGreen.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee1);
                    return R.mipmap.icon_marquee_green;
                case 3:
                    binding.tapeLayout.rbMarqueeBlue.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee1);
                    return R.mipmap.icon_marquee_blue;
                case 4:
                    binding.tapeLayout.rbMarqueePurple.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee1);
                    return R.mipmap.icon_marquee_purple;
                case 5:
                    binding.tapeLayout.rbMarqueeWhite.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee1);
                    return R.mipmap.icon_marquee_white;
                case 6:
                    binding.tapeLayout.rbMarqueeRedGreen.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee2);
                    return R.mipmap.icon_marquee_red_green;
                case 7:
                    binding.tapeLayout.rbMarqueeBlueGreen.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee2);
                    return R.mipmap.icon_marquee_blue_green;
                case 8:
                    binding.tapeLayout.rbMarqueeYellowBlue.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee2);
                    return R.mipmap.icon_marquee_yellow_blue;
                case 9:
                    binding.tapeLayout.rbMarqueeYellowPurple.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee2);
                    return R.mipmap.icon_marquee_yellow_purple;
                case 10:
                    binding.tapeLayout.rbMarqueeRedGreenBlue.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee2);
                    return R.mipmap.icon_marquee_red_green_blue;
                case 11:
                    binding.tapeLayout.rbMarqueeYellowGreenPurple.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee2);
                    return R.mipmap.icon_marquee_yellow_green_purple;
                case 12:
                    binding.tapeLayout.rbMarqueeColorfulLinear.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee3);
                    return R.mipmap.icon_marquee_colorful_linear;
                case 13:
                    binding.tapeLayout.rbMarqueeColorfulCenter.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee3);
                    return R.mipmap.icon_marquee_colorful_center;
                case 14:
                    binding.tapeLayout.rbMarqueeColorfulMix.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee3);
                    return R.mipmap.icon_marquee_colorful_mix;
                case 15:
                    binding.tapeLayout.rbMarqueeHalfCircleGradient.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee3);
                    return R.mipmap.icon_marquee_half_circle_gradient;
                case 16:
                    binding.tapeLayout.rbMarqueeColorfulFuzzy.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee3);
                    return R.mipmap.icon_marquee_colorful_fuzzy;
                case 17:
                    binding.tapeLayout.rbMarqueeRadialGradient.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee3);
                    return R.mipmap.icon_marquee_radial_gradient;
                default:
                    binding.tapeLayout.rbMarqueeRed.setChecked(true);
                    clearGroup(binding.tapeLayout.rpMarquee1);
                    return R.mipmap.icon_marquee_red;
            }
        }
        return 0;
    }

    /**
     * To start, an expanded panel is first collapsed by clicking the collapse button. With the
     * warning enabled, the bean change and the open command wait for the user's confirmation, and
     * ticking the dialog's box turns the warning off for later starts. The duration buttons lock
     * right away, before any confirmation. Stopping takes effect immediately.
     */
    private void tablePlayStateChange() {
        if (!viewModel.r360Bean.isR360TableOpen()) {

            if (!isCountDownAnimation) {
                binding.collapseButton.performClick();
            }
            if (viewModel.isWarningDisplay) {
                RunWarningDialog runWarningDialog = new RunWarningDialog();
                runWarningDialog.show(getActivity().getSupportFragmentManager(), "r360runwarningdialog");
                runWarningDialog.setOnConfirmListener((isSelected) -> {
                    viewModel.isWarningDisplay = !isSelected;
                    viewModel.r360Bean.setR360TableOpen(true);
                    binding.tablePlayButton.setSelected(viewModel.r360Bean.isR360TableOpen());
                    binding.tableLayout.playButton.setSelected(viewModel.r360Bean.isR360TableOpen());
                    handler.sendEmptyMessage(MESSAGE_SEND_OPEN_TABLE);
                });
            } else {
                viewModel.r360Bean.setR360TableOpen(true);
                binding.tablePlayButton.setSelected(viewModel.r360Bean.isR360TableOpen());
                binding.tableLayout.playButton.setSelected(viewModel.r360Bean.isR360TableOpen());
                handler.sendEmptyMessage(MESSAGE_SEND_OPEN_TABLE);
            }
            setRunDurationClickState(false);
        } else {
            viewModel.r360Bean.setR360TableOpen(false);
            binding.tablePlayButton.setSelected(viewModel.r360Bean.isR360TableOpen());
            binding.tableLayout.playButton.setSelected(viewModel.r360Bean.isR360TableOpen());
            handler.sendEmptyMessage(MESSAGE_SEND_CLOSE_TABLE);
            setRunDurationClickState(true);
        }
    }

    /**
     * Maps a duration to the button highlight and the summary text, with -1 as infinite. 10, 20
     * and 30 highlight their fixed button unless custom is already selected, in which case custom
     * keeps the highlight and shows the number. Any other value, such as 45, selects custom with
     * the text "45" and the summary "45s".
     */
    private void updateTableRunDuration(int tableRunDuration) {
        switch (tableRunDuration) {
            case -1:
                binding.tableLayout.durationInfinite.setSelected(true);
                binding.tableLayout.duration10s.setSelected(false);
                binding.tableLayout.duration20s.setSelected(false);
                binding.tableLayout.duration30s.setSelected(false);
                binding.tableLayout.durationCustom.setSelected(false);
                binding.tableDurationText.setText("∞");
                break;
            case 10:
                if (binding.tableLayout.durationCustom.isSelected()) {
                    binding.tableLayout.durationInfinite.setSelected(false);
                    binding.tableLayout.duration10s.setSelected(false);
                    binding.tableLayout.duration20s.setSelected(false);
                    binding.tableLayout.duration30s.setSelected(false);
                    binding.tableLayout.durationCustom.setSelected(true);
                    binding.tableLayout.durationCustom.setText("10");
                } else {
                    binding.tableLayout.durationInfinite.setSelected(false);
                    binding.tableLayout.duration10s.setSelected(true);
                    binding.tableLayout.duration20s.setSelected(false);
                    binding.tableLayout.duration30s.setSelected(false);
                    binding.tableLayout.durationCustom.setSelected(false);
                }
                binding.tableDurationText.setText("10s");
                break;
            case 20:
                if (binding.tableLayout.durationCustom.isSelected()) {
                    binding.tableLayout.durationInfinite.setSelected(false);
                    binding.tableLayout.duration10s.setSelected(false);
                    binding.tableLayout.duration20s.setSelected(false);
                    binding.tableLayout.duration30s.setSelected(false);
                    binding.tableLayout.durationCustom.setSelected(true);
                    binding.tableLayout.durationCustom.setText("20");
                } else {
                    binding.tableLayout.durationInfinite.setSelected(false);
                    binding.tableLayout.duration10s.setSelected(false);
                    binding.tableLayout.duration20s.setSelected(true);
                    binding.tableLayout.duration30s.setSelected(false);
                    binding.tableLayout.durationCustom.setSelected(false);
                }
                binding.tableDurationText.setText("20s");
                break;
            case 30:
                if (binding.tableLayout.durationCustom.isSelected()) {
                    binding.tableLayout.durationInfinite.setSelected(false);
                    binding.tableLayout.duration10s.setSelected(false);
                    binding.tableLayout.duration20s.setSelected(false);
                    binding.tableLayout.duration30s.setSelected(false);
                    binding.tableLayout.durationCustom.setSelected(true);
                    binding.tableLayout.durationCustom.setText("30");
                } else {
                    binding.tableLayout.durationInfinite.setSelected(false);
                    binding.tableLayout.duration10s.setSelected(false);
                    binding.tableLayout.duration20s.setSelected(false);
                    binding.tableLayout.duration30s.setSelected(true);
                    binding.tableLayout.durationCustom.setSelected(false);
                }
                binding.tableDurationText.setText("30s");
                break;
            default:
                binding.tableLayout.durationInfinite.setSelected(false);
                binding.tableLayout.duration10s.setSelected(false);
                binding.tableLayout.duration20s.setSelected(false);
                binding.tableLayout.duration30s.setSelected(false);
                binding.tableLayout.durationCustom.setSelected(true);
                binding.tableLayout.durationCustom.setText(String.valueOf(tableRunDuration));
                binding.tableDurationText.setText(tableRunDuration + "s");
                break;
        }

    }

    /**
     * Selects one direction button and deselects the other, with the matching arrow in the summary
     * image.
     */
    private void updateTurnTableDirection(boolean isClockwise) {
        if (isClockwise) {
            binding.tableDirectionImage.setImageResource(R.mipmap.icon_clockwise_highlight);
            binding.tableLayout.clockwise.setSelected(true);
            binding.tableLayout.counterclockwise.setSelected(false);
        } else {
            binding.tableDirectionImage.setImageResource(R.mipmap.icon_counterclockwise_highlight);
            binding.tableLayout.clockwise.setSelected(false);
            binding.tableLayout.counterclockwise.setSelected(true);
        }
    }

    /**
     * Switches the tape widgets between on and off styling; the off-styled labels and bars take
     * selected = true when the tape is off. When on, the glow comes from HSI (mode 0) or from the
     * scene. When off, the mask that swallows clicks over the tape controls appears only while a
     * panel is expanded.
     */
    private void updateTapePowerSwitch() {
        if (viewModel.r360Bean.isR360TapeOpen()) {
            binding.tapeSwitchIcon.setSelected(true);
            binding.tapeSwitchButton.setSelected(true);
            binding.tapeOffText.setSelected(false);
            binding.tapeBrightnessProgress.setSelected(false);
            binding.tapeModeImage.setSelected(false);
            binding.tapeBrightnessText.setSelected(false);
            binding.tapeModeText.setSelected(false);

            binding.deviceImage.setImageResource(R.mipmap.icon_r360_normal_onlight);
            binding.tapeGlowImage.setImageResource(R.mipmap.icon_r360_hsi_onlight);
            if (viewModel.r360Bean.getTapeMode() == 0) {
                int color = ColorTemperature.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
                binding.deviceImage.setGlowColor(color);
                binding.tapeGlowImage.setGlowColor(color);
            } else {
                binding.deviceImage.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
                binding.tapeGlowImage.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
            }
            binding.deviceImage.setShowGlow(true);
            binding.tapeGlowImage.setShowGlow(true);
            binding.tapeOffMask.setVisibility(View.GONE);
        } else {
            binding.tapeSwitchIcon.setSelected(false);
            binding.tapeSwitchButton.setSelected(false);
            binding.tapeOffText.setSelected(true);
            binding.tapeBrightnessProgress.setSelected(true);
            binding.tapeModeImage.setSelected(true);
            binding.tapeBrightnessText.setSelected(true);
            binding.tapeModeText.setSelected(true);

            binding.deviceImage.setImageResource(R.mipmap.icon_r360_normal_offlight);
            binding.deviceImage.setShowGlow(false);
            binding.tapeGlowImage.setImageResource(R.mipmap.icon_r360_hsi_offlight);
            binding.tapeGlowImage.setShowGlow(false);
            if (isCountDownAnimation) {
                binding.tapeOffMask.setVisibility(View.GONE);
            } else {
                binding.tapeOffMask.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the hue label, the bar and the bean, then builds the glow color from this hue and the
     * saturation bar's current progress rather than the bean's value.
     */
    private void updateTapeLightsHue(int progress) {
        String format = String.format(getResources().getString(R.string.control_hues), String.valueOf(progress));
        binding.tapeLayout.hueText.setText(format);
        binding.tapeLayout.hueSeekBar.setProgress(progress);
        viewModel.r360Bean.setHueNum(progress);
        // The color is applied to the mode image stroke and to both glow views even in scene mode.
        // updateHsiAndScene sets the scene look again when the mode is redrawn.
        int col = ColorTemperature.HSVToColor(progress, binding.tapeLayout.satSeekBar.getProgress());
        binding.tapeModeImage.setStrokeColor(col);
        binding.deviceImage.setGlowColor(col);
        binding.tapeGlowImage.setGlowColor(col);
    }

    /**
     * Mirror of the hue update: the color pairs this saturation with the hue bar's current
     * progress.
     */
    private void updateTapeLightsSat(int percentage) {
        String format = String.format(getResources().getString(R.string.control_saturation), String.valueOf(percentage));
        binding.tapeLayout.satText.setText(format);
        binding.tapeLayout.satSeekBar.setProgress(percentage);
        viewModel.r360Bean.setSatNum(percentage);
        int col = ColorTemperature.HSVToColor(binding.tapeLayout.hueSeekBar.getProgress(), percentage);
        binding.tapeModeImage.setStrokeColor(col);
        binding.deviceImage.setGlowColor(col);
        binding.tapeGlowImage.setGlowColor(col);
    }

    /**
     * Writes brightness to the summary text and bar, the panel text and bar, and the bean. A seek
     * bar set from code reports fromUser false, so its listener sends nothing.
     */
    private void updateTapeLightsInt(int progress) {
        binding.tapeBrightnessText.setText(progress + "%");
        binding.tapeBrightnessProgress.setProgress(progress);
        String format1 = String.format(getResources().getString(R.string.control_int_three), String.valueOf(progress));
        binding.tapeLayout.brightnessText.setText(format1);
        binding.tapeLayout.brightnessSeekBar.setProgress(progress);
        viewModel.r360Bean.setBrightnessNum(progress);
    }

    /**
     * Mode 0 shows the HSI controls with the HSI icon and a single glow color. Mode 1 shows the
     * scene controls and gets the radio state and icon from updateAndGetTableSceneEffect. Any
     * other mode leaves the widgets unchanged.
     */
    private void updateHsiAndScene(int mode) {
        switch (mode) {
            case 0:
                binding.tapeLayout.hsiTab.setBackground(getResources().getDrawable(R.drawable.selector_color_blue_gry_background, null));
                binding.tapeLayout.hsiTab.setSelected(true);
                binding.tapeLayout.sceneTab.setBackground(null);
                binding.tapeLayout.sceneTab.setSelected(false);
                binding.tapeLayout.hsiLayout.setVisibility(View.VISIBLE);
                binding.tapeLayout.sceneLayout.setVisibility(View.GONE);
                binding.tapeModeImage.setOnlyImage(false);
                binding.tapeModeImage.setImageResource(R.mipmap.icon_hsi);
                binding.tapeModeText.setText(getResources().getString(R.string.control_scene_hsi));
                int i = ColorTemperature.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
                binding.deviceImage.setGlowColor(i);
                binding.tapeGlowImage.setGlowColor(i);
                break;
            case 1:
                binding.tapeLayout.sceneTab.setBackground(getResources().getDrawable(R.drawable.selector_color_blue_gry_background, null));
                binding.tapeLayout.sceneTab.setSelected(true);
                binding.tapeLayout.hsiTab.setBackground(null);
                binding.tapeLayout.hsiTab.setSelected(false);
                binding.tapeLayout.hsiLayout.setVisibility(View.GONE);
                binding.tapeLayout.sceneLayout.setVisibility(View.VISIBLE);
                binding.tapeModeText.setText(getResources().getString(R.string.control_scene_screen));
                binding.tapeModeImage.setOnlyImage(true);
                binding.tapeModeImage.setImageResource(updateAndGetTableSceneEffect());
                binding.deviceImage.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
                binding.tapeGlowImage.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
                break;
        }
    }

    /**
     * Slides deviceLayout from its current offset back to 0 over the frame animation's length.
     * When it finishes, the overview controls return and the linked-light controls are evaluated
     * again, since the table entry hid them.
     */
    private void startObjectAnimatorDown() {
        float translationY = binding.deviceLayout.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.deviceLayout, "translationY", translationY, 0);

        animator.setDuration(animationTotalTime);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.entryLayout.setVisibility(View.VISIBLE);
                binding.deviceInfoLayout.setVisibility(View.VISIBLE);
                binding.settingButton.setVisibility(View.VISIBLE);
                binding.tablePlayButton.setVisibility(View.VISIBLE);
                initRelationLight();
            }
        });
    }

    /**
     * The target offset lines up the device image's bottom, plus its top margin, with the bottom
     * of the chosen panel's glow view. For example, a glow top of 600 with height 300 gives 900,
     * and a device top of 200 with height 400 and margin 50 gives 650, so the target is 250.
     * Screen positions already include the current offset, so the result is measured from where
     * the device sits now.
     */
    private void startObjectAnimatorUp() {
        int[] location = new int[2];
        binding.deviceImage.getLocationOnScreen(location);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.deviceImage.getLayoutParams();
        int topMargin = layoutParams.topMargin;
        float translationY = binding.deviceLayout.getTranslationY();
        ObjectAnimator animator;
        if (isTapeLightsAnimation) {
            int[] lightsLocation = new int[2];
            binding.tapeGlowImage.getLocationOnScreen(lightsLocation);
            animator = ObjectAnimator.ofFloat(binding.deviceLayout, "translationY", translationY,
                    ((lightsLocation[1] + binding.tapeGlowImage.getHeight()) - (location[1] + binding.deviceImage.getHeight() + topMargin)));
        } else {
            int[] lightsLocation1 = new int[2];
            binding.tableGlowImage.getLocationOnScreen(lightsLocation1);
            animator = ObjectAnimator.ofFloat(binding.deviceLayout, "translationY", translationY,
                    ((lightsLocation1[1] + binding.tableGlowImage.getHeight()) - (location[1] + binding.deviceImage.getHeight() + topMargin)));
        }
        animator.setDuration(animationTotalTime);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                int[] location1 = new int[2];
                binding.deviceImage.getLocationOnScreen(location1);
                // After the slide settles, the adjust panel is sized to run from the device
                // image's bottom to the bottom of the screen.
                updateAdjustWindowHeight(location1[1] + binding.deviceImage.getHeight());

                binding.adjustLayout.setVisibility(View.VISIBLE);
                binding.expandedLayout.setVisibility(View.VISIBLE);
                // The tape power switch appears only over the tape panel, and the device info and
                // settings button hide in both panels.
                if (isTapeLightsAnimation) {
                    binding.tapeSwitchButton.setVisibility(View.VISIBLE);
                } else {
                    binding.tapeSwitchButton.setVisibility(View.GONE);
                }
                binding.deviceInfoLayout.setVisibility(View.GONE);
                binding.settingButton.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The height is the screen height minus the top, and the top margin equals top. For example, a
     * 2400 px screen with top 900 gives a 1500 px panel placed 900 px down.
     */
    private void updateAdjustWindowHeight(int top) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(binding.adjustLayout.getLayoutParams());
        layoutParams.height = DimensionUtils.getScreenHeight(getActivity()) - top;
        layoutParams.setMargins(0, top, 0, 0);
        binding.adjustLayout.setLayoutParams(layoutParams);
    }

    /**
     * The table glow shows the tape's current color or scene and lights up only when the tape is
     * on.
     */
    private void displayGlowEffect() {
        if (viewModel.r360Bean.getTapeMode() == 0) {
            int color = ColorTemperature.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
            binding.tableGlowImage.setGlowColor(color);
            binding.tableGlowImage.setVisibility(View.VISIBLE);
        } else {
            binding.tableGlowImage.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
            binding.tableGlowImage.setVisibility(View.VISIBLE);
        }
        if (viewModel.r360Bean.isR360TapeOpen()) {
            binding.tableGlowImage.setShowGlow(true);
        } else {
            binding.tableGlowImage.setShowGlow(false);
        }
    }

    /**
     * Speeds 1 to 8 each have a gear icon. Any other value still updates the arc and the text but
     * keeps the previous icon.
     */
    private void updateTurnTableSpeed(int speed) {
        binding.tableSpeedImage.setArcDottedLinesProgress(speed);
        binding.tableSpeedText.setText(String.valueOf(speed));
        switch (speed) {
            case 1:
                binding.tableSpeedImage.setImageResource(R.mipmap.icon_gear_1);
                break;
            case 2:
                binding.tableSpeedImage.setImageResource(R.mipmap.icon_gear_2);
                break;
            case 3:
                binding.tableSpeedImage.setImageResource(R.mipmap.icon_gear_3);
                break;
            case 4:
                binding.tableSpeedImage.setImageResource(R.mipmap.icon_gear_4);
                break;
            case 5:
                binding.tableSpeedImage.setImageResource(R.mipmap.icon_gear_5);
                break;
            case 6:
                binding.tableSpeedImage.setImageResource(R.mipmap.icon_gear_6);
                break;
            case 7:
                binding.tableSpeedImage.setImageResource(R.mipmap.icon_gear_7);
                break;
            case 8:
                binding.tableSpeedImage.setImageResource(R.mipmap.icon_gear_8);
                break;
            default:
                break;
        }
    }

    /**
     * Makes the five groups act as one selection by clearing every group except the one passed. A
     * group whose id matches none of the five clears nothing.
     */
    private void clearGroup(RadioGroup exceptGroup) {
        int id = exceptGroup.getId();

        if (id == R.id.rp_gradient) {
            binding.tapeLayout.rpRadial.clearCheck();
            binding.tapeLayout.rpMarquee1.clearCheck();
            binding.tapeLayout.rpMarquee2.clearCheck();
            binding.tapeLayout.rpMarquee3.clearCheck();
        } else if (id == R.id.rp_radial) {
            binding.tapeLayout.rpGradient.clearCheck();
            binding.tapeLayout.rpMarquee1.clearCheck();
            binding.tapeLayout.rpMarquee2.clearCheck();
            binding.tapeLayout.rpMarquee3.clearCheck();
        } else if (id == R.id.rp_marquee_1) {
            binding.tapeLayout.rpGradient.clearCheck();
            binding.tapeLayout.rpRadial.clearCheck();
            binding.tapeLayout.rpMarquee2.clearCheck();
            binding.tapeLayout.rpMarquee3.clearCheck();
        } else if (id == R.id.rp_marquee_2) {
            binding.tapeLayout.rpGradient.clearCheck();
            binding.tapeLayout.rpRadial.clearCheck();
            binding.tapeLayout.rpMarquee1.clearCheck();
            binding.tapeLayout.rpMarquee3.clearCheck();
        } else if (id == R.id.rp_marquee_3) {
            binding.tapeLayout.rpGradient.clearCheck();
            binding.tapeLayout.rpRadial.clearCheck();
            binding.tapeLayout.rpMarquee1.clearCheck();
            binding.tapeLayout.rpMarquee2.clearCheck();
        }

    }

    /**
     * Builds the firmware dialog's arguments. The version keys are left out when no server version
     * is known, and the download keys when the firmware response is absent or unsuccessful. The
     * dialog is not shown a second time while it is already open.
     */
    private void update() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", deviceMac);
        bundle.putString("KEY_NAME", binding.deviceNameText.getText().toString());
        bundle.putString("KEY_FILE_PATH", viewModel.filePath);
        bundle.putParcelable("KEY_DEVICE", viewModel.mDevice);
        if (viewModel.mServerVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", viewModel.mServerVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", viewModel.mServerVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", viewModel.mServerVersion.getThirdVersionCode());
        }
        if (viewModel.mFirmwareJsonObject != null && viewModel.mFirmwareJsonObject.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", viewModel.mFirmwareJsonObject.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", viewModel.mFirmwareJsonObject.getResultData().getPackageSize());
        }
        if (!DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)) {
            mFirmwareUpdateDialog.setArguments(bundle);
            mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        }
    }

    /**
     * Each branch runs only when its button is really checked. It stores the scene type and
     * position, clears the other groups and picks the icon. clearGroup calls this method again
     * with checkedId -1, which matches no branch and sets icon 0. The outer call then finishes and
     * sets the real icon, so clearGroup must stay before the code that applies the icon.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean isPress = false;
        int gradientId = 0;
        if (checkedId == R.id.rb_gradient_red) {
            if (binding.tapeLayout.rbGradientRed.isChecked()) {
                isPress = binding.tapeLayout.rbGradientRed.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(0);
                viewModel.r360Bean.setSceneEffectPosition(0);
                gradientId = R.mipmap.icon_gradient_red;
            }
        } else if (checkedId == R.id.rb_gradient_yellow) {
            if (binding.tapeLayout.rbGradientYellow.isChecked()) {
                isPress = binding.tapeLayout.rbGradientYellow.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(0);
                viewModel.r360Bean.setSceneEffectPosition(1);
                gradientId = R.mipmap.icon_gradient_yellow;
            }
        } else if (checkedId == R.id.rb_gradient_green) {
            if (binding.tapeLayout.rbGradientGreen.isChecked()) {
                isPress = binding.tapeLayout.rbGradientGreen.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(0);
                viewModel.r360Bean.setSceneEffectPosition(2);
                gradientId = R.mipmap.icon_gradient_green;
            }
        } else if (checkedId == R.id.rb_gradient_blue) {
            if (binding.tapeLayout.rbGradientBlue.isChecked()) {
                isPress = binding.tapeLayout.rbGradientBlue.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(0);
                viewModel.r360Bean.setSceneEffectPosition(3);
                gradientId = R.mipmap.icon_gradient_blue;
            }
        } else if (checkedId == R.id.rb_gradient_purple) {
            if (binding.tapeLayout.rbGradientPurple.isChecked()) {
                isPress = binding.tapeLayout.rbGradientPurple.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(0);
                viewModel.r360Bean.setSceneEffectPosition(4);
                gradientId = R.mipmap.icon_gradient_purple;
            }
        } else if (checkedId == R.id.rb_gradient_white) {
            if (binding.tapeLayout.rbGradientWhite.isChecked()) {
                isPress = binding.tapeLayout.rbGradientWhite.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(0);
                viewModel.r360Bean.setSceneEffectPosition(5);
                gradientId = R.mipmap.icon_gradient_white;
            }
        } else if (checkedId == R.id.rb_radial_red) {
            if (binding.tapeLayout.rbRadialRed.isChecked()) {
                isPress = binding.tapeLayout.rbRadialRed.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(1);
                viewModel.r360Bean.setSceneEffectPosition(0);
                gradientId = R.mipmap.icon_radial_red;
            }
        } else if (checkedId == R.id.rb_radial_yellow) {
            if (binding.tapeLayout.rbRadialYellow.isChecked()) {
                isPress = binding.tapeLayout.rbRadialYellow.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(1);
                viewModel.r360Bean.setSceneEffectPosition(1);
                gradientId = R.mipmap.icon_radial_yellow;
            }
        } else if (checkedId == R.id.rb_radial_green) {
            if (binding.tapeLayout.rbRadialGreen.isChecked()) {
                isPress = binding.tapeLayout.rbRadialGreen.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(1);
                viewModel.r360Bean.setSceneEffectPosition(2);
                gradientId = R.mipmap.icon_radial_green;
            }
        } else if (checkedId == R.id.rb_radial_blue) {
            if (binding.tapeLayout.rbRadialBlue.isChecked()) {
                isPress = binding.tapeLayout.rbRadialBlue.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(1);
                viewModel.r360Bean.setSceneEffectPosition(3);
                gradientId = R.mipmap.icon_radial_blue;
            }
        } else if (checkedId == R.id.rb_radial_purple) {
            if (binding.tapeLayout.rbRadialPurple.isChecked()) {
                isPress = binding.tapeLayout.rbRadialPurple.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(1);
                viewModel.r360Bean.setSceneEffectPosition(4);
                gradientId = R.mipmap.icon_radial__purple;
            }
        } else if (checkedId == R.id.rb_radial_white) {
            if (binding.tapeLayout.rbRadialWhite.isChecked()) {
                isPress = binding.tapeLayout.rbRadialWhite.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(1);
                viewModel.r360Bean.setSceneEffectPosition(5);
                gradientId = R.mipmap.icon_radial_white;
            }
        } else if (checkedId == R.id.rb_marquee_red) {
            if (binding.tapeLayout.rbMarqueeRed.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeRed.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(0);
                gradientId = R.mipmap.icon_marquee_red;
            }
        } else if (checkedId == R.id.rb_marquee_yellow) {
            if (binding.tapeLayout.rbMarqueeYellow.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeYellow.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(1);
                gradientId = R.mipmap.icon_marquee_yellow;
            }
        } else if (checkedId == R.id.rb_marquee_green) {
            if (binding.tapeLayout.rbMarqueeGreen.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeGreen.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(2);
                gradientId = R.mipmap.icon_marquee_green;
            }
        } else if (checkedId == R.id.rb_marquee_blue) {
            if (binding.tapeLayout.rbMarqueeBlue.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeBlue.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(3);
                gradientId = R.mipmap.icon_marquee_blue;
            }
        } else if (checkedId == R.id.rb_marquee_purple) {
            if (binding.tapeLayout.rbMarqueePurple.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueePurple.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(4);
                gradientId = R.mipmap.icon_marquee_purple;
            }
        } else if (checkedId == R.id.rb_marquee_white) {
            if (binding.tapeLayout.rbMarqueeWhite.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeWhite.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(5);
                gradientId = R.mipmap.icon_marquee_white;
            }
        } else if (checkedId == R.id.rb_marquee_red_green) {
            if (binding.tapeLayout.rbMarqueeRedGreen.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeRedGreen.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(6);
                gradientId = R.mipmap.icon_marquee_red_green;
            }
        } else if (checkedId == R.id.rb_marquee_blue_green) {
            if (binding.tapeLayout.rbMarqueeBlueGreen.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeBlueGreen.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(7);
                gradientId = R.mipmap.icon_marquee_blue_green;
            }
        } else if (checkedId == R.id.rb_marquee_yellow_blue) {
            if (binding.tapeLayout.rbMarqueeYellowBlue.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeYellowBlue.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(8);
                gradientId = R.mipmap.icon_marquee_yellow_blue;
            }
        } else if (checkedId == R.id.rb_marquee_yellow_purple) {
            if (binding.tapeLayout.rbMarqueeYellowPurple.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeYellowPurple.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(9);
                gradientId = R.mipmap.icon_marquee_yellow_purple;
            }
        } else if (checkedId == R.id.rb_marquee_red_green_blue) {
            if (binding.tapeLayout.rbMarqueeRedGreenBlue.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeRedGreenBlue.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(10);
                gradientId = R.mipmap.icon_marquee_red_green_blue;
            }
        } else if (checkedId == R.id.rb_marquee_yellow_green_purple) {
            if (binding.tapeLayout.rbMarqueeYellowGreenPurple.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeYellowGreenPurple.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(11);
                gradientId = R.mipmap.icon_marquee_yellow_green_purple;
            }
        } else if (checkedId == R.id.rb_marquee_colorful_linear) {
            if (binding.tapeLayout.rbMarqueeColorfulLinear.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeColorfulLinear.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(12);
                gradientId = R.mipmap.icon_marquee_colorful_linear;
            }
        } else if (checkedId == R.id.rb_marquee_colorful_center) {
            if (binding.tapeLayout.rbMarqueeColorfulCenter.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeColorfulCenter.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(13);
                gradientId = R.mipmap.icon_marquee_colorful_center;
            }
        } else if (checkedId == R.id.rb_marquee_colorful_mix) {
            if (binding.tapeLayout.rbMarqueeColorfulMix.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeColorfulMix.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(14);
                gradientId = R.mipmap.icon_marquee_colorful_mix;
            }
        } else if (checkedId == R.id.rb_marquee_half_circle_gradient) {
            if (binding.tapeLayout.rbMarqueeHalfCircleGradient.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeHalfCircleGradient.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(15);
                gradientId = R.mipmap.icon_marquee_half_circle_gradient;
            }
        } else if (checkedId == R.id.rb_marquee_colorful_fuzzy) {
            if (binding.tapeLayout.rbMarqueeColorfulFuzzy.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeColorfulFuzzy.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(16);
                gradientId = R.mipmap.icon_marquee_colorful_fuzzy;
            }
        } else if (checkedId == R.id.rb_marquee_radial_gradient) {
            if (binding.tapeLayout.rbMarqueeRadialGradient.isChecked()) {
                isPress = binding.tapeLayout.rbMarqueeRadialGradient.isPressed();
                clearGroup(group);
                viewModel.r360Bean.setSceneEffectType(2);
                viewModel.r360Bean.setSceneEffectPosition(17);
                gradientId = R.mipmap.icon_marquee_radial_gradient;
            }
        }

        // Runs even when no branch matched, then repaints with the bean's unchanged scene.
        binding.deviceImage.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
        binding.tapeGlowImage.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
        binding.tapeModeImage.setOnlyImage(true);
        binding.tapeModeImage.setImageResource(gradientId);
        // Only a button the user is pressing sends the scene command. Programmatic setChecked
        // calls from updateAndGetTableSceneEffect change the look without writing to the device.
        if (isPress) {
            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
        }
    }

    /**
     * Drops the name-update callback and stops the vibration thread before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        Messenger.getDefault().unregister(this);
        mExecutorService.shutdown();
        super.onDestroy();
    }

    /**
     * Saves the bean as JSON into the stored device record on every pause, so the state survives
     * trips to settings or to the linked light's page as well as leaving the screen. Vibration is
     * disabled first.
     */
    @Override
    public void onPause() {
        super.onPause();
        canVibrator = false;
        SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(deviceMac);
        if (soldafenDevice != null) {
            soldafenDevice.setScence2(viewModel.gson.toJson(viewModel.r360Bean));
            soldafenDevice.update();
            Log.e(TAG, "onPause: soldafenDevice--->" + soldafenDevice.toString());
        } else {
            Log.e(TAG, "onPause: soldafenDevice == null----------");
        }
    }

    /**
     * Makes this device the app's current device again, because pages opened from here replace
     * App.mDevice. After a settings visit the device state is read once. The BLE device is then
     * resolved (the view model's copy, else the connected list matched by address ignoring case).
     * If it is connected, firmware info is fetched and a device-info request is written 200 ms
     * later.
     */
    @Override
    public void onResume() {
        super.onResume();
        canVibrator = true;
        BleDevice xDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(deviceMac));
        App.getInstance().mDevice = xDevice;
        if (viewModel != null && viewModel.isNeedRebind()) {
            viewModel.read();
            viewModel.setNeedRebind(false);
        }
        if (viewModel != null) {
            LogUtils.e("R360设备物理地址 " + deviceMac);
            BleDevice mDevice = null;
            if (viewModel.mDevice == null) {
                List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();

                for (int i = 0; i < devices.size(); i++) {
                    BleDevice bleDevice = devices.get(i);
                    if (bleDevice.getMac().equalsIgnoreCase(deviceMac)) {
                        mDevice = bleDevice;
                        break;
                    }
                }
            } else {
                mDevice = viewModel.mDevice;
            }
            LogUtils.e(mDevice);
            if (mDevice != null) {
                if (BleManager.getInstance().isConnected(mDevice)) {
                    viewModel.mDevice = mDevice;
                    viewModel.getFirmwareInfo(mDevice);
                    byte[] infoData = BleDeviceControl.getInstance().getDeviceInfo();
                    BleDevice finalMDevice = mDevice;
                    // finalMDevice gives the delayed lambda an effectively final reference to the
                    // device resolved above.
                    handler.postDelayed(() -> BleDeviceControl.getInstance().write(infoData, finalMDevice), 200);
                }
            }
        }
        // Redraws the linked-light controls, since its power or connection may have changed on
        // another page.
        initRelationLight();
    }
}
