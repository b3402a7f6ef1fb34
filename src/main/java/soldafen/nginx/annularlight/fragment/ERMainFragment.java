/*
 * Runs the control screen for one device, picked by the MAC address passed in the arguments. The
 * screen has three pages (manual, realtime video, timelapse) in a ViewPager2 tied to a TabLayout,
 * plus a connection mask, a collect toggle, a favorites picker and the firmware update dialogs.
 * initViewObservable first calls initView, which builds the pager adapter. It then observes the
 * view model's events, and each observer hands its value to that adapter. Observers choose the
 * child page either from the pager's current item or from the page index carried in a Pair.
 * Broadcasts from inside the app show or hide parts of the title bar. The page last shown is saved
 * in onPause and read back on the first page-change event.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.datasync.RealtimeJson;
import soldafen.nginx.annularlight.entity.datasync.TimelapseJson;
import soldafen.nginx.annularlight.viewmodel.ERMainViewModel;

import unnamed.FavoritesContract;
import unnamed.ERSettingTipDialog;
import unnamed.Messenger;
import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import unnamed.AgreementDialogFragment;
import unnamed.UpdateDialogFragment;
import unnamed.ConfirmDialog;
import unnamed.ResetFailedDialog;
import unnamed.SpUtils2;
import unnamed.CauseOfFailureDialog;
import androidx.core.util.Pair;
import unnamed.ClickUtils;
import unnamed.StatusBarInsets;
import unnamed.PageStatus;
import androidx.activity.result.ActivityResultCallback;
import unnamed.FirmwareUpdateDialog;
import unnamed.FragmentErMainBinding;
import unnamed.ParamRepository;
import unnamed.DataSyncUtils2;
import unnamed.DialogUtils;
import unnamed.ERPagerAdapter;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.Effect;
import unnamed.BleDeviceControl;

/**
 * ER1 主页面
 */
public class ERMainFragment extends PortraitBaseFragment<FragmentErMainBinding, ERMainViewModel> {
    /**
     * Extra key for the settings screen: the tag code of the track that ParamRepository derives
     * from the current auto AB point parameter.
     */
    public static final String BUNDLE_KEY_TRACK_TAG_CODE = "BUNDLE_KEY_TRACK_TAG_CODE";
    /**
     * Argument keys for the three device version numbers read in initData. Bundle.getInt returns 0
     * when a key is absent, so a missing part reaches setReceiveDeviceVersion as 0.
     */
    public static final String BUNDLE_KEY_FIRST_VERSION = "BUNDLE_KEY_FIRST_VERSION";
    public static final String BUNDLE_KEY_SECOND_VERSION = "BUNDLE_KEY_SECOND_VERSION";
    public static final String BUNDLE_KEY_THIRD_VERSION = "BUNDLE_KEY_THIRD_VERSION";
    //显示设置按钮
    public static final String ACTION_SHOW_SETTING = "ACTION_SHOW_SETTING";
    //隐藏设置按钮
    public static final String ACTION_HIDE_SETTING = "ACTION_HIDE_SETTING";
    //显示TabLayout
    public static final String ACTION_SHOW_TAB_LAYOUT = "ACTION_SHOW_TAB_LAYOUT";
    //隐藏TabLayout
    public static final String ACTION_HIDE_TAB_LAYOUT = "ACTION_HIDE_TAB_LAYOUT";
    //显示收藏按钮
    public static final String ACTION_SHOW_COLLECTION_LAYOUT = "ACTION_SHOW_COLLECTION_LAYOUT";
    //隐藏收藏按钮
    public static final String ACTION_HIDE_COLLECTION_LAYOUT = "ACTION_HIDE_COLLECTION_LAYOUT";
    //改变收藏按钮图标
    public static final String ACTION_CHANGE_COLLECTION_ICON = "ACTION_CHANGE_COLLECTION_ICON";
    //手动模式页
    public static final int PAGE_ITEM_MANUAL = 0;
    //视频页
    public static final int PAGE_ITEM_REALTIME = 1;
    //延时摄影页
    public static final int PAGE_ITEM_TIMELAPSE = 2;
    /**
     * Tab handles fetched from the TabLayout once the mediator has attached. The manual and
     * realtime tab widths decide which page a drag-release on the tab row lands on.
     */
    private TabLayout.Tab tabManual, tabRealtime, tabTimelapse;
    /**
     * Set by the tab row's scroll listener and cleared once a drag-release has snapped to a page.
     * It lets ACTION_UP tell a scroll gesture apart from a tap on a tab.
     */
    private boolean currentTabScroll = false;
    /**
     * Horizontal scroll offset of the tab row in pixels, as last reported by its scroll listener.
     * It is compared with tab widths when the finger lifts.
     */
    private int currentTabScrollX;
    /**
     * Masked action of the previous unconsumed touch event on the tab row. The special ACTION_UP
     * handling runs only when this is ACTION_MOVE.
     */
    private int lastTouchEvent = MotionEvent.ACTION_DOWN;
    private GestureDetector mGestureDetector;
    /**
     * Listener for the tab-row gesture detector. Only the single-tap callback acts: it switches
     * page when the tap lands on a tab. Every other callback returns false or is empty.
     */
    private GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // isClickTab posts the page change itself. The touch listener ignores the detector's
            // return value, so returning true here does not consume the touch event.
            return isClickTab(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };
    /**
     * Created once in initView and reused. It holds the three child pages, and every observer
     * pushes data into the pages through it. Observers registered before initView ran would find
     * it null.
     */
    private ERPagerAdapter mERPagerAdapter;
    /**
     * Red dot on the settings icon. initSettingBadge creates it lazily, and the canUpdate observer
     * in onResume attaches or detaches it.
     */
    private BadgeDrawable mBadgeDrawable;
    private Vibrator mVibrator;
    /**
     * Single background thread that runs the short tap vibration off the touch handler. It is shut
     * down in onDestroy.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final Runnable mVibratorRunnable = new Runnable() {
        @Override
        public void run() {
            // Devices without a vibrator skip the pulse entirely.
            if (mVibrator.hasVibrator()) {
                //振动10ms
                mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    };
    /**
     * Starts false, so the checked-change listener on binding.icbCollect ignores every change until a page
     * selection or a sync sets it to true. Every setChecked call made by this class is wrapped in
     * false and then true, so a state set from code never collects or cancels a collection.
     */
    private boolean collectFromUser = false;
    /**
     * Main-looper handler used for every delayed step in this class, so the posted code may touch
     * binding and the dialogs.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered in initData. The launch input pairs a page offset (see the favorites click
     * handler) with the current track.
     */
    private ActivityResultLauncher<Pair<Integer, ERTrack>> favoritesLauncher;
    /**
     * Handles the favorite picked on the favorites screen and ignores a null result. Types 8, 10
     * and 12 are decoded as realtime JSON and applied on the realtime page. Types 9, 11 and 13 are
     * decoded as timelapse JSON and applied on the timelapse page. Any other type falls through
     * the switch and does nothing.
     */
    private final ActivityResultCallback<Effect> favoritesCallback = wa -> {
        if (wa == null) {
            return;
        }
        switch (wa.getType()) {
            //实时视频的收藏
            case 8:
            case 10:
            case 12:
                invokeRealtimeParam(parseRealtimeParam(wa));
                break;
            //延时摄影的收藏
            case 9:
            case 11:
            case 13:
                invokeTimelapseParam(parseTimelapseParam(wa));
                break;
        }
    };

    /**
     * Decodes the stored effect string with Gson into a RealtimeJson. It then turns that into a
     * RealtimeParam carrying the favorite's name, device MAC and time from the Effect.
     */
    private RealtimeParam parseRealtimeParam(Effect wa) {
        return GsonUtils.fromJson(wa.getEffectString(), RealtimeJson.class)
                .toParam(wa.getCollectName(), wa.getDevicesMac(), wa.getDataTime());
    }

    /**
     * Timelapse counterpart of parseRealtimeParam: decodes the effect string into a TimelapseJson
     * and converts it with the favorite's name, MAC and time.
     */
    private TimelapseParam parseTimelapseParam(Effect wa) {
        return GsonUtils.fromJson(wa.getEffectString(), TimelapseJson.class)
                .toParam(wa.getCollectName(), wa.getDevicesMac(), wa.getDataTime());
    }

    /**
     * Shows the tip dialog and switches to the timelapse page. After 500 ms it pushes the
     * favorite's values into that page and checks the collect toggle with collectFromUser off, so
     * no duplicate favorite is saved. The dialog is hidden 500 ms after that, about 1 s from the
     * start. The dialog carries the timeout listener set in showSettingTipDialog.
     */
    private void invokeTimelapseParam(TimelapseParam param) {
        //跳转至延时摄影界面，然后设置参数
        showSettingTipDialog();
        binding.viewPager.setCurrentItem(PAGE_ITEM_TIMELAPSE);
        mHandler.postDelayed(() -> {
            mERPagerAdapter.syncCollectedTimelapse(param);
            collectFromUser = false;
            binding.icbCollect.setChecked(true);
            collectFromUser = true;
            mHandler.postDelayed(this::hideSettingTipDialog, 500L);
        }, 500L);
    }

    /**
     * Same sequence as invokeTimelapseParam, but for the realtime page: switch, sync after 500 ms
     * with the toggle set silently, hide the dialog 500 ms later.
     */
    private void invokeRealtimeParam(RealtimeParam param) {
        //跳转至视频界面，然后设置参数
        showSettingTipDialog();
        binding.viewPager.setCurrentItem(PAGE_ITEM_REALTIME);
        mHandler.postDelayed(() -> {
            mERPagerAdapter.syncCollectedRealtime(param);
            collectFromUser = false;
            binding.icbCollect.setChecked(true);
            collectFromUser = true;
            mHandler.postDelayed(this::hideSettingTipDialog, 500L);
        }, 500L);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_main;
    }

    /**
     * Makes the status bar translucent and pads the title bar by the status bar height plus 10. It
     * then fetches the vibrator service and registers the broadcast receiver. Next it resolves the
     * device for the "mac" argument, asks the view model to read, and records the device version.
     * Last it sets the firmware file path and registers the favorites launcher.
     */
    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleLayout, 10, App.getInstance().mApplication);
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        registerReceiver();
        if (getArguments() != null) {
            // With no "mac" argument, the device lookup and title update are skipped, but read()
            // and the version setup still run.
            viewModel.deviceMac = getArguments().getString("mac");
            if (viewModel.deviceMac != null) {
                //根据Mac获取设备
                viewModel.mSoldafenDevice = DataSyncUtils2.getDeviceByMac(viewModel.deviceMac);
                //获取当前设备的名称，如果更改了备注名，就显示该备注名
                binding.tvName.setText(viewModel.mSoldafenDevice.getModifiedName() == null ?
                        viewModel.mSoldafenDevice.getDeviceNickName() : viewModel.mSoldafenDevice.getModifiedName());
            }
            viewModel.read();
            // Each version part is read separately and passed in order as first, second, third.
            int deviceFirstVersion = getArguments().getInt(BUNDLE_KEY_FIRST_VERSION);
            int deviceSecondVersion = getArguments().getInt(BUNDLE_KEY_SECOND_VERSION);
            int deviceThirdVersion = getArguments().getInt(BUNDLE_KEY_THIRD_VERSION);
            viewModel.setReceiveDeviceVersion(deviceFirstVersion, deviceSecondVersion, deviceThirdVersion);
        }
        // Firmware image path at the root of external storage. update() passes it to the firmware
        // dialog as KEY_FILE_PATH.
        viewModel.filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "SL90_V100.bin";

        favoritesLauncher = registerForActivityResult(new FavoritesContract(), favoritesCallback);
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        // initView has to run before any observer below is registered, because it creates
        // mERPagerAdapter and nearly every observer calls into it.
        super.initViewObservable();
        //View的点击事件或绑定改变事件
        initView();
        //注册请求升级结果
        viewModel.mForceUpdateEvent.observe(this, isNeedUpdate -> {
            // A force-update request first checks the network on the io scheduler, then hands the
            // result back to the main thread. With network, the reminder dialog appears only when
            // isCanUpdate() is true. Without network, the no-network dialog appears instead.
            if (isNeedUpdate) {
                //有网络就显示可以升级弹窗
                new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {
                        boolean isAvailable = NetworkUtils.isAvailable();
                        // The availability flag is always sent through onNext before the stream
                        // ends, so onNext alone handles both outcomes. The empty onError and
                        // onComplete only close the stream.
                        observer.onNext(isAvailable);
                        if (isAvailable) {
                            observer.onComplete();
                        } else {
                            observer.onError(null);
                        }
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean isAvailable) {
                                if (isAvailable) {
                                    if (viewModel.isCanUpdate()) {
                                        showForceUpdateRemindDialog();
                                    }
                                } else {
                                    // The no-network dialog's confirm button repeats this network
                                    // check and fetches firmware information once the network is
                                    // back.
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

        // Connection state is observed first. A connect event sends the connected command, clears
        // the mask and reads device data that the later events then deliver.
        initConnectStateEvent();

        // Page-change handling picks the page to show and loads the stored or running parameters
        // of all three pages. The pages must be in place before parameter, status and progress
        // events reach them.
        initPageChangeEvent();

        initAutoParamEvent();

        initCustomParamEvent();

        initCustomEdgeEvent();

        initCustomStatusEvent();

        initTimelapseTotalTimeEvent();

        initTimelapseCountDownParamEvent();

        initTimelapseMaxTimeLengthEvent();

        initTimelapseSingleFrameTimeEvent();

        initLimitInfoEvent();

        initRunningStatusEvent();

        initDirectionEvent();

        initPercentTimeEvent();

        initSpeedEvent();

        initLoadEvent();

        initAdjustEvent();

    }

    /**
     * 初始化控制页面View
     */
    private void initView() {
        //返回键监听
        binding.ivBack.setOnClickListener(v -> viewModel.finish());
        //设置菜单
        binding.ivSetting.setOnClickListener(v -> {
            // Settings can be opened only after the auto AB point parameter has arrived, because
            // the track tag code placed in the bundle is derived from it.
            if (viewModel.getAutoABPointParam() == null) {
                return;
            }
            //1.停止参数的变化
            if (mERPagerAdapter != null) {
                // Manual control is stopped before leaving, so the device does not keep moving
                // while the settings screen is open.
                mERPagerAdapter.stopManualControl();
            }
            //2.跳转到设置界面
            Bundle bundle = new Bundle();
            // device_mac comes from the app-wide device, while current_mac is the MAC this screen
            // was opened for.
            bundle.putString("device_mac", App.getInstance().mDevice.getMac());
            bundle.putString("current_mac", viewModel.deviceMac);
            bundle.putString("device_name", binding.tvName.getText().toString());
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion);
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion);
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject);
            bundle.putInt(BUNDLE_KEY_TRACK_TAG_CODE, ParamRepository.getERTrack(viewModel.getAutoABPointParam()).getTagCode());
            // Marks the view model so onResume calls read() again when the user comes back from
            // settings.
            viewModel.setNeedRebind(true);
            startActivity(SettingActivity.class, bundle);
        });
        //收藏按钮点击
        binding.icbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Programmatic setChecked calls clear collectFromUser first, so they stop here without
            // saving or deleting a favorite.
            if (!collectFromUser) {
                return;
            }
            // Checking the toggle collects the current page's parameters, and unchecking cancels
            // that favorite. Only the realtime page maps to the realtime calls; any other current
            // item, manual included, goes to the timelapse calls.
            if (isChecked) {
                if (binding.viewPager.getCurrentItem() == PAGE_ITEM_REALTIME) {
                    mERPagerAdapter.collectRealtimeParam();
                } else {
                    mERPagerAdapter.collectTimelapseParam();
                }
            } else {
                if (binding.viewPager.getCurrentItem() == PAGE_ITEM_REALTIME) {
                    mERPagerAdapter.cancelRealtimeCollection();
                } else {
                    mERPagerAdapter.cancelTimelapseCollection();
                }
            }

        });
        //跳转收藏界面
        binding.ivFavorites.setOnClickListener(v -> {
            // Page index minus one is the offset passed to the favorites screen. Realtime (1)
            // becomes 0, timelapse (2) becomes 1, and manual (0) becomes -1.
            int currentPageItem = binding.viewPager.getCurrentItem() - 1;
            ERTrack erTrack = ParamRepository.getERTrack(viewModel.getAutoABPointParam());
            LogUtils.e("跳转的页面，尺寸", currentPageItem, erTrack.getTagCode());
            favoritesLauncher.launch(new Pair<>(currentPageItem, erTrack));
        });

        //ViewPager页面的添加
        if (mERPagerAdapter == null) {
            // Child fragment manager and the fragment's own lifecycle, so the pages are nested
            // inside this fragment and follow its lifecycle.
            mERPagerAdapter = new ERPagerAdapter(getChildFragmentManager(), getLifecycle());
        }
        // With three pages and an offscreen limit of 2, every page stays created. The adapter can
        // then update pages that are not on screen.
        binding.viewPager.setOffscreenPageLimit(2);
        // Swiping is disabled, so pages change only through the tab row, the favorites flow or the
        // page-change event.
        binding.viewPager.setUserInputEnabled(false);
        //监听ViewPager页面切换
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // On selecting realtime or timelapse, manual UI updates stop. Once the view model is
            // initialised, the page is filled: a running parameter on first load restores it,
            // otherwise the last stored parameter for this MAC is synced if one exists. The
            // collect toggle is then set silently from the adapter's stored state. Selecting the
            // manual page reloads the last manual parameter and hides the collection layout.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.d("选择界面 " + position);
                switch (position) {
                    case PAGE_ITEM_REALTIME:
                        if (mERPagerAdapter != null) {
                            mERPagerAdapter.stopManualUi();
                        }
                        //初始化Page数据
                        if (viewModel.isInit()) {
                            // Example: on first load the realtime page reports started, so
                            // initRealtimeFragment restores the running values. After first load,
                            // the stored parameter is read again instead.
                            if (viewModel.isFirstLoad() && viewModel.mRealtimeParam != null && viewModel.mRealtimeParam.isStarted()) {
                                mERPagerAdapter.initRealtimeFragment(viewModel.mRealtimeParam);
                            } else {
                                viewModel.mRealtimeParam = ParamRepository.getLastRealtimeParam(viewModel.deviceMac);
                                if (viewModel.mRealtimeParam != null) {
                                    mERPagerAdapter.syncRealtimeFragment(viewModel.mRealtimeParam);
                                }
                            }
                        }
                        binding.clCollectionLayout.setVisibility(View.VISIBLE);
                        collectFromUser = false;
                        // One of the points where collectFromUser first turns true, enabling the
                        // toggle for user taps.
                        binding.icbCollect.setChecked(mERPagerAdapter.isRealtimeCollected());
                        collectFromUser = true;
                        break;
                    case PAGE_ITEM_TIMELAPSE:
                        if (mERPagerAdapter != null) {
                            mERPagerAdapter.stopManualUi();
                        }
                        if (viewModel.isInit()) {
                            if (viewModel.isFirstLoad() && viewModel.mTimelapseParam != null && viewModel.mTimelapseParam.isStarted()) {
                                mERPagerAdapter.initTimelapseFragment(viewModel.mTimelapseParam);
                            } else {
                                viewModel.mTimelapseParam = ParamRepository.getLastTimelapseParam(viewModel.deviceMac);
                                if (viewModel.mTimelapseParam != null) {
                                    mERPagerAdapter.syncTimelapseFragment(viewModel.mTimelapseParam);
                                }
                            }
                        }
                        binding.clCollectionLayout.setVisibility(View.VISIBLE);
                        collectFromUser = false;
                        binding.icbCollect.setChecked(mERPagerAdapter.isTimelapseCollected());
                        collectFromUser = true;
                        break;
                    case PAGE_ITEM_MANUAL:
                        //初始化Page数据
                        if (viewModel.isInit()) {
                            // Unlike the other two pages, the manual page always reloads from the
                            // repository and never restores a running parameter here.
                            viewModel.mManualParam = ParamRepository.getLastManualParam(viewModel.deviceMac);
                            if (viewModel.mManualParam != null) {
                                mERPagerAdapter.syncManualFragment(viewModel.mManualParam);
                            }
                        }
                        binding.clCollectionLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        // The page callback is registered before the adapter is set, so it is in place for the
        // adapter's initial selection.
        binding.viewPager.setAdapter(mERPagerAdapter);
        //添加Tab布局
        initTabLayout();
        // Shown after the pager and tabs are set up.
        handleEr1FirstInDialog();
    }

    private void handleEr1FirstInDialog() {
        // Reads the "SHOW_DIALOG_FIRST_IN" flag from the "ER1" preferences, defaulting to true.
        // The agreement dialog therefore keeps appearing until some other code stores false;
        // nothing in this class writes the flag.
        boolean showDialog = SpUtils2.getInstance("ER1").getBoolean("SHOW_DIALOG_FIRST_IN", true);

        if (showDialog){
            AgreementDialogFragment agreementDialogFragment=new AgreementDialogFragment();
            agreementDialogFragment.show(getParentFragmentManager(),AgreementDialogFragment.class.getSimpleName());
        }
    }

    private void initAutoParamEvent() {
        // The auto AB point parameter goes to both the realtime and timelapse pages, whatever page
        // is current. After that, a pending default-interval change runs once and its flag is
        // cleared.
        viewModel.mAutoParamEvent.observe(this, param -> {
            //两个视图View
            mERPagerAdapter.setRealtimeVideoAutoABParam(param);
            mERPagerAdapter.setTimelapseAutoABParam(param);
            //重新设计默认延时摄影的时间间隔
            if (viewModel.needChangeDefaultByLength()) {
                changeDefaultByLength();
                viewModel.setNeedChangeDefaultByLength(false);
            }
        });
    }

    /**
     * Resets the timelapse frame interval to the default for the current track and redraws the
     * timelapse page. It returns early while a timelapse parameter reports started, so a running
     * capture keeps its interval.
     */
    private void changeDefaultByLength() {
        ERTrack erTrack = ParamRepository.getERTrack(viewModel.getAutoABPointParam());
        if (viewModel.mTimelapseParam != null && viewModel.mTimelapseParam.isStarted()) {
            return;
        }
        //在ViewModel中默认延时摄影的时间间隔根据长度改变
        viewModel.changeDefaultSingleFrameTime(erTrack.getDefaultSingleFrameTime());
        //重绘延时摄影的UI
        mERPagerAdapter.initTimelapseFragment(viewModel.mTimelapseParam);
    }

    private void initCustomParamEvent() {
        viewModel.mCustomParamEvent.observe(this, param -> {
            // Custom AB parameters go only to the page currently shown. On the manual page they
            // are dropped.
            int currentItem = binding.viewPager.getCurrentItem();
            switch (currentItem) {
                case PAGE_ITEM_TIMELAPSE:
                    mERPagerAdapter.setTimelapseCustomABParam(param);
                    break;
                case PAGE_ITEM_REALTIME:
                    mERPagerAdapter.setRealtimeVideoCustomABParam(param);
                    break;
                default:
                    break;
            }
        });
    }

    private void initCustomEdgeEvent() {
        viewModel.mCustomEdgeEvent.observe(this, edge -> {
            // Custom edge values follow the same rule: timelapse or realtime when that page is
            // current, dropped on the manual page.
            int currentItem = binding.viewPager.getCurrentItem();
            switch (currentItem) {
                case PAGE_ITEM_TIMELAPSE:
                    mERPagerAdapter.setTimelapseCustomEdge(edge);
                    break;
                case PAGE_ITEM_REALTIME:
                    mERPagerAdapter.setRealtimeCustomEdge(edge);
                    break;
                default:
                    break;
            }
        });
    }

    private void initCustomStatusEvent() {
        viewModel.mCustomStatusEvent.observe(this, status -> {
            // Custom status is routed by the current page as well and dropped on the manual page.
            int currentItem = binding.viewPager.getCurrentItem();
            switch (currentItem) {
                case PAGE_ITEM_TIMELAPSE:
                    mERPagerAdapter.setTimelapseCustomStatus(status);
                    break;
                case PAGE_ITEM_REALTIME:
                    mERPagerAdapter.setRealtimeCustomStatus(status);
                    break;
                default:
                    break;
            }
        });
    }

    private void initTimelapseTotalTimeEvent() {
        // Timelapse-only values are sent to the timelapse page whatever page is current; it stays
        // alive because of the offscreen limit.
        viewModel.mTimelapseTotalTimeEvent.observe(this, totalTime -> mERPagerAdapter.updateTimelapseTotalTime(totalTime));
    }

    private void initTimelapseCountDownParamEvent() {
        // Countdown parameters go straight to the timelapse page.
        viewModel.mTimelapseCountDownParamEvent.observe(this, param -> mERPagerAdapter.updateTimelapseCountDownParam(param));
    }

    private void initTimelapseMaxTimeLengthEvent() {
        // Maximum time length is forwarded to the timelapse page without checks.
        viewModel.mMaxTimeLengthEvent.observe(this, timeLength -> mERPagerAdapter.updateTimelapseMaxTimeLength(timeLength));
    }

    private void initTimelapseSingleFrameTimeEvent() {
        // Single-frame time updates go straight to the timelapse page.
        viewModel.mSingleFrameTimeEvent.observe(this, singleFrameTime -> mERPagerAdapter.updateTimelapseSingleFrameTime(singleFrameTime));
    }

    private void initLimitInfoEvent() {
        // Limit information is forwarded to the timelapse page.
        viewModel.mLimitInfoSingleLiveEvent.observe(this, info -> mERPagerAdapter.updateTimelapseLimitInfo(info));
    }

    private void initRunningStatusEvent() {
        // pair.first is the page index and pair.second the running flag. The status reaches the
        // page named in the pair, not necessarily the one shown; for example (2, true) marks
        // timelapse running even while the manual page is visible.
        viewModel.mRunningStatusEvent.observe(this, pair -> {
            LogUtils.e("运行状态 ", pair.first, pair.second);
            int pageItem = pair.first;
            boolean isRunning = pair.second;
            switch (pageItem) {
                case PAGE_ITEM_REALTIME:
                    mERPagerAdapter.setRealtimeRunningStatus(isRunning);
                    break;
                case PAGE_ITEM_MANUAL:
                    mERPagerAdapter.setManualRunningStatus(isRunning);
                    break;
                case PAGE_ITEM_TIMELAPSE:
                    mERPagerAdapter.setTimelapseRunningStatus(isRunning);
                    break;
                default:
                    break;
            }
        });
    }

    private void initDirectionEvent() {
        // Direction is routed the same way, by the page index in pair.first, with the boolean
        // direction in pair.second.
        viewModel.mDirectionEvent.observe(this, pair -> {
            LogUtils.d("方向监听 ", pair.first, pair.second);
            int pageItem = pair.first;
            boolean direction = pair.second;
            switch (pageItem) {
                case PAGE_ITEM_MANUAL:
                    mERPagerAdapter.setManualDirection(direction);
                    break;
                case PAGE_ITEM_REALTIME:
                    mERPagerAdapter.setRealtimeDirection(direction);
                    break;
                case PAGE_ITEM_TIMELAPSE:
                    mERPagerAdapter.setTimelapseDirection(direction);
                    break;
                default:
                    break;
            }
        });
    }

    private void initPercentTimeEvent() {
        // Progress percent is handled only for the manual and realtime pages. A pair naming the
        // timelapse page is ignored.
        viewModel.mPercentTimeEvent.observe(this, percentTime -> {
            LogUtils.d(percentTime.first, percentTime.second);
            int pageItem = percentTime.first;
            int percent = percentTime.second;
            switch (pageItem) {
                case PAGE_ITEM_MANUAL:
                    mERPagerAdapter.refreshManualPercentTime(percent);
                    break;
                case PAGE_ITEM_REALTIME:
                    mERPagerAdapter.refreshRealtimePercentTime(percent);
                    break;
                default:
                    break;
            }
        });
    }

    private void initSpeedEvent() {
        // Speed updates go to the realtime page only.
        viewModel.mSpeedEvent.observe(this, speed -> mERPagerAdapter.refreshRealtimePercentSpeed(speed));
    }

    private void initLoadEvent() {
        // While the view model reports it is not initialised, the tip dialog stays up, with its
        // timeout path active. It is hidden once initialisation is reported.
        viewModel.mInitEvent.observe(this, isInit -> {
            if (!isInit) {
                showSettingTipDialog();
            } else {
                hideSettingTipDialog();
            }
        });
    }

    private void initAdjustEvent() {
        // true opens the tip dialog for adjustment, with no dismiss listener. false marks the
        // stored page status as adjusted and saves it, sends the connected command 150 ms later,
        // and closes the dialog.
        viewModel.mAdjustEvent.observe(this, isAdjust -> {
            if (isAdjust) {
                //进入调整页面
                showAdjustDialog();
            } else {
                //调整完成
                PageStatus pageStatus = ParamRepository.getPageStatus(viewModel.deviceMac);
                if (pageStatus != null) {
                    pageStatus.setAdjustFinish(true);
                    pageStatus.update();
                }
                mHandler.postDelayed(() -> viewModel.sendCommandWhenConnected(), 150);
                hideAdjustDialog();
            }
        });
    }

    private void initConnectStateEvent() {
        // On connect, the connected command is sent 50 ms later, the UI switches to connected and
        // device data is read again. On disconnect, the disconnect dialog opens and the mask comes
        // back with a reconnect prompt.
        viewModel.mConnectStateEvent.observe(this, isConnected -> {
            if (isConnected) {
                mHandler.postDelayed(() -> {
                    viewModel.sendCommandWhenConnected();
                }, 50);
                changeUiToConnected();
                viewModel.read();
            } else {
                //弹出提示框
                showDisconnectDialog();
                changeUiToDisconnect();
            }
        });
    }

    /**
     * 页面切换：首次进入时根据运行状态或上次页面选择页面，并同步各页面参数
     */
    private void initPageChangeEvent() {
        // currentPage starts as the requested page and may be replaced by the stored last page on
        // first load.
        viewModel.mPageChangeEvent.observe(this, pageItem -> {
            int currentPage = pageItem;
            // True only when the parameter for the requested page reports running or started. For
            // example, request 2 with a started timelapse parameter gives true, while request 2
            // with a started realtime parameter gives false.
            boolean isRunning = (pageItem == PAGE_ITEM_MANUAL && viewModel.mManualParam != null && viewModel.mManualParam.isRunning())
                    || (pageItem == PAGE_ITEM_REALTIME && viewModel.mRealtimeParam != null && viewModel.mRealtimeParam.isStarted())
                    || (pageItem == PAGE_ITEM_TIMELAPSE && viewModel.mTimelapseParam != null && viewModel.mTimelapseParam.isStarted());
            LogUtils.e("运行状态 " + isRunning);
            // On first load, a page status is created when none is stored. The stored last page
            // replaces the requested page unless the requested one is running. Parameters that are
            // not running are reloaded from the repository; running ones are kept.
            if (viewModel.isFirstLoad()) {
                PageStatus pageStatus = ParamRepository.getPageStatus(viewModel.deviceMac);
                if (pageStatus == null) {
                    pageStatus = viewModel.initPageStatus();
                }
                // Example: request 1 with nothing running and a stored last page of 2 opens the
                // timelapse page.
                if (!isRunning) {
                    currentPage = pageStatus.getLastPageNumber();
                }
                if (viewModel.mManualParam == null || !viewModel.mManualParam.isRunning()) {
                    viewModel.mManualParam = ParamRepository.getLastManualParam(viewModel.deviceMac);
                }
                if (viewModel.mRealtimeParam == null || !viewModel.mRealtimeParam.isStarted()) {
                    viewModel.mRealtimeParam = ParamRepository.getLastRealtimeParam(viewModel.deviceMac);
                }
                if (viewModel.mTimelapseParam == null || !viewModel.mTimelapseParam.isStarted()) {
                    viewModel.mTimelapseParam = ParamRepository.getLastTimelapseParam(viewModel.deviceMac);
                }
                // When running, the pager moves to that page. If a sync is pending, only that page
                // is initialised from its parameter, with collect handling suspended until
                // syncFinish.
                if (isRunning) {
                    binding.viewPager.setCurrentItem(currentPage);
                    LogUtils.e("进入页面 " + currentPage);
                    if (viewModel.isNeedSyncParam()) {
                        LogUtils.e("同步参数");
                        collectFromUser = false;
                        switch (currentPage) {
                            case PAGE_ITEM_MANUAL:
                                if (viewModel.mManualParam != null) {
                                    mERPagerAdapter.initManualFragment(viewModel.mManualParam);
                                } else {
                                    LogUtils.e("手动参数为空");
                                }
                                break;
                            case PAGE_ITEM_REALTIME:
                                if (viewModel.mRealtimeParam != null) {
                                    mERPagerAdapter.initRealtimeFragment(viewModel.mRealtimeParam);
                                } else {
                                    LogUtils.e("实时参数为空");
                                }
                                break;
                            case PAGE_ITEM_TIMELAPSE:
                                if (viewModel.mTimelapseParam != null) {
                                    mERPagerAdapter.initTimelapseFragment(viewModel.mTimelapseParam);
                                } else {
                                    LogUtils.e("延时参数为空");
                                }
                                break;
                            default:
                                break;
                        }
                        viewModel.syncFinish();
                        collectFromUser = true;
                    }
                } else {
                    // This early return also skips finishFirstLoad below, so the next page-change
                    // event runs the first-load branch again once all data has arrived.
                    if (!viewModel.isDataReceiveFinish()) {
                        LogUtils.e("数据未接收完成");
                        return;
                    }
                    LogUtils.e("开始同步数据");
                    binding.viewPager.setCurrentItem(currentPage);
                    if (viewModel.mManualParam != null) {
                        if (currentPage == PAGE_ITEM_MANUAL) {
                            // When the manual page is shown it is synced right away and again 100
                            // ms later. When it is not shown, it is initialised once.
                            mERPagerAdapter.syncManualFragment(viewModel.mManualParam);
                            mHandler.postDelayed(() -> mERPagerAdapter.syncManualFragment(viewModel.mManualParam), 100L);
                        } else {
                            mERPagerAdapter.initManualFragment(viewModel.mManualParam);
                        }
                    }
                    // Realtime and timelapse pages are initialised whenever a parameter exists,
                    // whatever page was chosen.
                    if (viewModel.mRealtimeParam != null) {
                        mERPagerAdapter.initRealtimeFragment(viewModel.mRealtimeParam);
                    }
                    if (viewModel.mTimelapseParam != null) {
                        mERPagerAdapter.initTimelapseFragment(viewModel.mTimelapseParam);
                    }
                }
            } else {
                // After first load, events that arrive before the data receive finishes are
                // ignored.
                if (!viewModel.isDataReceiveFinish()) {
                    return;
                }
                binding.viewPager.setCurrentItem(currentPage);
                LogUtils.e("进入页面 " + currentPage);
                if (viewModel.isNeedSyncParam()) {
                    LogUtils.e("同步参数");
                    collectFromUser = false;
                    // The manual parameter is always reloaded here. Realtime and timelapse are
                    // reloaded only when theirs is missing or not started, so running values stay
                    // in memory.
                    viewModel.mManualParam = ParamRepository.getLastManualParam(viewModel.deviceMac);
                    if (viewModel.mRealtimeParam == null || !viewModel.mRealtimeParam.isStarted()) {
                        viewModel.mRealtimeParam = ParamRepository.getLastRealtimeParam(viewModel.deviceMac);
                    }
                    if (viewModel.mTimelapseParam == null || !viewModel.mTimelapseParam.isStarted()) {
                        viewModel.mTimelapseParam = ParamRepository.getLastTimelapseParam(viewModel.deviceMac);
                    }
                    switch (currentPage) {
                        case PAGE_ITEM_MANUAL:
                            if (viewModel.mManualParam != null) {
                                mERPagerAdapter.syncManualFragment(viewModel.mManualParam);
                            } else {
                                LogUtils.e("手动参数为空");
                            }
                            break;
                        case PAGE_ITEM_REALTIME:
                            if (viewModel.mRealtimeParam != null) {
                                mERPagerAdapter.syncRealtimeFragment(viewModel.mRealtimeParam);
                            } else {
                                LogUtils.e("实时参数为空");
                            }
                            break;
                        case PAGE_ITEM_TIMELAPSE:
                            if (viewModel.mTimelapseParam != null) {
                                mERPagerAdapter.syncTimelapseFragment(viewModel.mTimelapseParam);
                            } else {
                                LogUtils.e("延时参数为空");
                            }
                            break;
                        default:
                            break;
                    }
                    viewModel.syncFinish();
                    collectFromUser = true;
                }
            }
            // Reached only by paths that did not return early, which ends first-load handling.
            if (viewModel.isFirstLoad()) {
                viewModel.finishFirstLoad();
            }
        });
    }

    /**
     * ViewPager2绑定TabLayout
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTabLayout() {
        if (mGestureDetector == null) {
            // Created once and reused if initTabLayout runs again.
            mGestureDetector = new GestureDetector(requireContext(), mOnGestureListener);
        }
        ViewPager2 viewPager2 = binding.viewPager;
        TabLayout tabLayout = binding.tabLayout;
        // 绑定后tab的数量，就和viewPager2页面数量对应了
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            //获取自定义的View
            View view = getLayoutInflater().inflate(R.layout.custom_view_er1_tab, null);
            String tabText;
            switch (position) {
                case PAGE_ITEM_REALTIME:
                    tabText = getString(R.string.er1_realtime_video);
                    break;
                case PAGE_ITEM_TIMELAPSE:
                    tabText = getString(R.string.er1_timelapse_photography);
                    break;
                case PAGE_ITEM_MANUAL:
                default:
                    tabText = getString(R.string.er1_manual_operation);
                    break;
            }
            //获取文本视图
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(tabText);
            if (position == PAGE_ITEM_TIMELAPSE) {
                //显示要调整的边距View

                LogUtils.d("显示延时摄影的边距");
                view.findViewById(R.id.view_offset).setVisibility(View.VISIBLE);
            }
            tab.setCustomView(view);
        });
        //连接ViewPager2
        tabLayoutMediator.attach();
        //监听滑动，用于判断选择的Tab是哪个
        binding.tabLayout.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            currentTabScrollX = scrollX;
            currentTabScroll = true;
        });
        // Every event goes to the gesture detector for tap detection. On ACTION_UP after a move
        // that scrolled the row, the offset picks the page: up to half the manual tab width gives
        // manual, up to that plus the realtime width gives realtime, anything beyond gives
        // timelapse. Example with widths 200 and 240: scrollX 90 gives manual, 300 gives realtime
        // (limit 340), 400 gives timelapse.
        binding.tabLayout.setOnTouchListener((v, event) -> {
            //用于判断单击事件，在ACTION_UP时发生
            mGestureDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (lastTouchEvent == MotionEvent.ACTION_MOVE) {
                    if (currentTabScroll) {
                        if (currentTabScrollX <= tabManual.view.getWidth() / 2) {
                            binding.viewPager.setCurrentItem(ERMainFragment.PAGE_ITEM_MANUAL, false);
                            // Each snap to a page gives a 10 ms vibration on the executor thread.
                            mExecutorService.execute(mVibratorRunnable);
                        } else if (currentTabScrollX <= tabManual.view.getWidth() / 2 + tabRealtime.view.getWidth()) {
                            binding.viewPager.setCurrentItem(ERMainFragment.PAGE_ITEM_REALTIME, false);
                            mExecutorService.execute(mVibratorRunnable);
                        } else {
                            binding.viewPager.setCurrentItem(ERMainFragment.PAGE_ITEM_TIMELAPSE, false);
                            mExecutorService.execute(mVibratorRunnable);
                        }
                        currentTabScroll = false;
                        // Consuming the release keeps TabLayout from handling the same lift
                        // itself.
                        return true;
                    } else {
                        // A move that did not scroll the row is treated as a tap if it ends on a
                        // tab.
                        if (isClickTab(event)) {
                            return true;
                        }
                    }
                }
            }
            // Updated only for events that are not consumed, then false is returned so TabLayout
            // still gets normal touch handling.
            lastTouchEvent = event.getActionMasked();
            return false;
        });
        // Fetched after attach and before any touch can arrive, so the touch listener finds them
        // set.
        tabManual = binding.tabLayout.getTabAt(PAGE_ITEM_MANUAL);
        tabRealtime = binding.tabLayout.getTabAt(PAGE_ITEM_REALTIME);
        tabTimelapse = binding.tabLayout.getTabAt(PAGE_ITEM_TIMELAPSE);
    }

    /**
     * Checks the tabs in order and, for the first one containing the raw screen point, posts a
     * smooth page change 16 ms later. Returns true on a hit and false when no tab contains the
     * point, including when there are no tabs.
     */
    private boolean isClickTab(MotionEvent event) {

        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            boolean isInside = tab != null && isTouchPointInView(tab.view, event.getRawX(), event.getRawY());
            if (isInside) {
                LogUtils.e("点击了Tab " + tab.getPosition());
                int position = i;
                binding.viewPager.postDelayed(() -> binding.viewPager.setCurrentItem(position, true), 16);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取子控件在当前屏幕的位置，然后判断点击是否在此子View的区域之内
     */
    private boolean isTouchPointInView(View view, float rawX, float rawY) {
        // getLocationOnScreen gives screen coordinates to match the event's raw X and Y. The
        // bounds use measured size and are inclusive on every edge, so a point exactly on the
        // right or bottom edge counts as inside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        LogUtils.e(left, top, right, bottom);
        return rawX >= left && rawX <= right && rawY >= top && rawY <= bottom;
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    private void showSettingTipDialog() {
        // The shared tip dialog is shown only when not already showing. Mode 0 and a new dismiss
        // listener are set before each show, replacing the null listener left by showAdjustDialog.
        if (!DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.setMode(0);
            mERSettingTipDialog.setOnDismissListener(() -> {
                //判断是因为按钮消失布局还是因为自动消失掉的
                if (mERSettingTipDialog.isDismissByTimeout()) {
                    viewModel.startByTimeout();
                    Log.e("ERMainFragment", "showSettingTipDialog: 复位超时，弹框消失-------");
                    showResetFailedDialog();
                } else {
                    //这个是点击按钮消失
                    Log.e("ERMainFragment", "showSettingTipDialog: 复位完成，弹框消失-------");
                }
            });
            mERSettingTipDialog.show(getParentFragmentManager(), ERSettingTipDialog.class.getSimpleName());
        }
    }

    private void showCauseOfFailureDialog() {
        // Shown at most once at a time. It is reached from the troubleshoot button of the
        // disconnect dialog.
        if (!DialogUtils.isDialogFragmentShowing(mERCauseOfFailureDialog)) {
            mERCauseOfFailureDialog.show(getParentFragmentManager(), CauseOfFailureDialog.class.getSimpleName());
        }
    }

    private void showAdjustDialog() {
        // Uses the same dialog instance as showSettingTipDialog. Clearing the listener keeps a
        // dismissal after adjustment out of the timeout path.
        if (!DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.setMode(0);
            mERSettingTipDialog.setOnDismissListener(null);
            mERSettingTipDialog.show(getChildFragmentManager(), ERSettingTipDialog.class.getSimpleName());
        }
    }

    private void hideSettingTipDialog() {
        // Dismisses the shared tip dialog only if it is showing, so calls from several delayed
        // paths do no harm.
        if (DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.dismiss();
        }
    }

    private void hideAdjustDialog() {
        // Same check as hideSettingTipDialog, on the same dialog instance.
        if (DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.dismiss();
        }
    }

    private void changeUiToConnecting() {
        // Shows the connecting text in white, keeps the reconnect click active, sets the view
        // model flags to connecting and not connected, starts the wave animation and keeps the
        // mask over the controls.
        binding.tvDisconnect.setText(R.string.er1_connecting);
        binding.tvDisconnect.setTextColor(Color.WHITE);
        binding.tvDisconnect.setOnClickListener(mConnectListener);
        viewModel.setIsConnected(false);
        viewModel.setIsConnecting(true);
        startWave();
        binding.maskLayer.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the connecting and disconnected states, so tapping the status text retries the
     * connection either way.
     */
    private final View.OnClickListener mConnectListener = v -> reconnect();

    private void reconnect() {
        // Clicks that isFastClick reports as too quick are dropped. If the device is already
        // connected, only the UI is restored. Otherwise the UI switches to connecting, the auto
        // flag on the app-wide GATT callback is turned off, and a connection is started with that
        // callback.
        if (!ClickUtils.isFastClick()) {
            if (BleManager.getInstance().isConnected(viewModel.deviceMac)) {
                changeUiToConnected();
            } else {
                changeUiToConnecting();
                App.getInstance().mBleGattCallback.setAuto(false);
                BleManager.getInstance().connect(viewModel.deviceMac, App.getInstance().mBleGattCallback);
            }
        }
    }

    private void changeUiToDisconnect() {
        // Shows the tap-to-connect prompt in blue, clears both connection flags and keeps the mask
        // visible.
        binding.tvDisconnect.setText(R.string.er1_click_to_connect_device);
        binding.tvDisconnect.setTextColor(getResources().getColor(R.color.soldafen_blue));
        binding.tvDisconnect.setOnClickListener(mConnectListener);
        viewModel.setIsConnected(false);
        viewModel.setIsConnecting(false);
        binding.maskLayer.setVisibility(View.VISIBLE);
    }

    private void changeUiToConnected() {
        // Sets the connected flags, stops the wave animation and removes the mask so the controls
        // can be used.
        viewModel.setIsConnected(true);
        viewModel.setIsConnecting(false);
        stopWave();
        binding.maskLayer.setVisibility(View.GONE);
    }

    private void showForceUpdateNoNetworkDialog() {
        // Set up and shown only when not already showing. The single confirm button does not close
        // the dialog itself. Each press re-checks the network, and only with network does it fetch
        // firmware information and dismiss.
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.er1_dear_user);
            mNoNetworkDialog.setTitleTextColor(Color.WHITE);
            mNoNetworkDialog.setMessageText(R.string.er1_force_update_no_network_tips);
            mNoNetworkDialog.setSingleButton(true);
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.sure, () -> {
                new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {
                        boolean isAvailable = NetworkUtils.isAvailable();
                        observer.onNext(isAvailable);
                        if (isAvailable) {
                            observer.onComplete();
                        } else {
                            observer.onError(null);
                        }
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean isAvailable) {
                                if (isAvailable) {
                                    //重新获取服务器的JSON
                                    BleDevice bleDevice;
                                    // Uses the view model's device if set. Otherwise it searches
                                    // the connected devices for this MAC, ignoring case, and stays
                                    // null if none matches.
                                    if (viewModel.mDevice == null) {
                                        //获取所有的已连接的设备
                                        List<BleDevice> all = BleManager.getInstance().getAllConnectedDevice();
                                        bleDevice = null;
                                        for (BleDevice device : all) {
                                            if (device.getMac().equalsIgnoreCase(viewModel.deviceMac)) {
                                                bleDevice = device;
                                                break;
                                            }
                                        }
                                    } else {
                                        bleDevice = viewModel.mDevice;
                                    }
                                    viewModel.getFirmwareInfo(bleDevice);
                                    mNoNetworkDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            });
            mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog");
        }
    }

    private void startWave() {
        // Uses the connecting image's drawable as a frame animation and does nothing when it has
        // no drawable.
        AnimationDrawable frameAnimation =
                (AnimationDrawable) binding.ivConnecting.getDrawable();
        if (frameAnimation != null) {
            frameAnimation.start();
        }
    }

    private void stopWave() {
        // Stops the same frame animation. A missing drawable is skipped.
        AnimationDrawable frameAnimation =
                (AnimationDrawable) binding.ivConnecting.getDrawable();
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
    }

    private void showForceUpdateRemindDialog() {
        // Looked up by tag in the parent fragment manager, so a second request while the dialog is
        // up is ignored.
        if (ERMainViewModel.isDialogFragmentShowing(getParentFragmentManager(), TAG_FORCE_UPDATE)) {
            Log.e("ERMainFragment", "showForceUpdateRemindDialog: 强制升级介绍弹框已展示************");
            return;
        }
        UpdateDialogFragment df = new UpdateDialogFragment();
        df.show(getParentFragmentManager(), TAG_FORCE_UPDATE);
        // The callback is set after show(). Update opens the firmware dialog; cancel closes the
        // whole screen.
        df.setForceUpdateClickCallback(new UpdateDialogFragment.UpdateDialogListener() {
            @Override
            public void onToUpdate() {
                update();
            }

            @Override
            public void onToCancel() {
                viewModel.finish();
            }
        });
    }

    /**
     * Fragment tags used to find an already-shown force-update or reset-failed dialog.
     */
    private final String TAG_FORCE_UPDATE = "er1ForceUpdateDialog";
    private final String TAG_RESET_FAILED = "er1ResetFailedDialog";

    private void showResetFailedDialog() {
        // Shown at most once at a time, by tag. Its callback closes the screen.
        if (ERMainViewModel.isDialogFragmentShowing(getParentFragmentManager(), TAG_RESET_FAILED)) {
            return;
        }
        ResetFailedDialog df = new ResetFailedDialog();
        df.show(getParentFragmentManager(), TAG_RESET_FAILED);
        df.setOnResetFailedCallback(() -> viewModel.finish());
    }

    private void showDisconnectDialog() {
        // A new dialog is built on each disconnect event and cannot be cancelled by back or
        // outside taps. Confirm closes the screen. Troubleshoot opens the cause dialog and leaves
        // this one open.
        ConfirmDialog jd = new ConfirmDialog();
        jd.setCancelable(false);
        jd.setTitle(getString(R.string.notifyTitle));
        jd.setMessageText(getString(R.string.disconnected));
        jd.setOnPositiveButtonListener(getString(R.string.sure), () -> viewModel.finish());
        jd.setOnNegativeButtonListener(getString(R.string.er1_troubleshoot), this::showCauseOfFailureDialog);
        jd.setNegativeNeedDismiss(false);
        jd.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    private void update() {
        // Passes the device MAC, name, file path and device to the firmware dialog. Version
        // numbers are added only when the server version is known. Download URL and size are added
        // only when the firmware JSON reports a successful result.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", viewModel.deviceMac);
        bundle.putString("KEY_NAME", binding.tvName.getText().toString());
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
        // The single dialog instance gets new arguments and is shown only when not already
        // showing.
        if (!DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)) {
            mFirmwareUpdateDialog.setArguments(bundle);
            mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        }
    }

    /**
     * One instance of each dialog is kept for the fragment's lifetime and shown again as needed.
     */
    private final ERSettingTipDialog mERSettingTipDialog = new ERSettingTipDialog();
    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();
    private final CauseOfFailureDialog mERCauseOfFailureDialog = new CauseOfFailureDialog();
    private final ConfirmDialog mNoNetworkDialog = new ConfirmDialog();

    /**
     * Hidden views are set to INVISIBLE rather than GONE, so the title bar keeps its layout. The
     * collection-icon action unchecks the toggle with collectFromUser off, so no favorite is
     * cancelled.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_SHOW_SETTING.equals(action)) {
                binding.ivSetting.setVisibility(View.VISIBLE);
            } else if (ACTION_HIDE_SETTING.equals(action)) {
                binding.ivSetting.setVisibility(View.INVISIBLE);
            } else if (ACTION_SHOW_TAB_LAYOUT.equals(action)) {
                binding.tabLayout.setVisibility(View.VISIBLE);
            } else if (ACTION_HIDE_TAB_LAYOUT.equals(action)) {
                binding.tabLayout.setVisibility(View.INVISIBLE);
            } else if (ACTION_SHOW_COLLECTION_LAYOUT.equals(action)) {
                binding.clCollectionLayout.setVisibility(View.VISIBLE);
            } else if (ACTION_HIDE_COLLECTION_LAYOUT.equals(action)) {
                binding.clCollectionLayout.setVisibility(View.INVISIBLE);
            } else if (ACTION_CHANGE_COLLECTION_ICON.equals(action)) {
                collectFromUser = false;
                binding.icbCollect.setChecked(false);
                collectFromUser = true;
            }
        }
    };

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SHOW_SETTING);
        intentFilter.addAction(ACTION_HIDE_SETTING);
        intentFilter.addAction(ACTION_SHOW_TAB_LAYOUT);
        intentFilter.addAction(ACTION_HIDE_TAB_LAYOUT);
        intentFilter.addAction(ACTION_SHOW_COLLECTION_LAYOUT);
        intentFilter.addAction(ACTION_HIDE_COLLECTION_LAYOUT);
        intentFilter.addAction(ACTION_CHANGE_COLLECTION_ICON);
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching this receiver. It
        // is registered on the activity in initData and removed in onDestroy.
        requireActivity().registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterReceiver() {
        // Must pair with the registration in initData; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private void initSettingBadge() {
        // Created and styled once: 4 dp offsets, top-end gravity and the badge colour. Later calls
        // reuse it.
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(requireContext());
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(R.color.fusion_badge_color));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The current page is saved as the last page so the first page-change event of a later
        // visit can reopen it. It is skipped when no page status is stored yet for this MAC.
        PageStatus pageStatus = ParamRepository.getPageStatus(viewModel.deviceMac);
        if (pageStatus == null) {
            return;
        }
        pageStatus.setLastPageNumber(binding.viewPager.getCurrentItem());
        pageStatus.update();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as the token. The message refreshes the title from the
        // stored device, using the modified name when one is set. onDestroy unregisters it.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", () -> {
            SoldafenDevice device = DataSyncUtils2.getDeviceByMac(viewModel.deviceMac);
            if (device != null) {
                binding.tvName.setText(device.getModifiedName() == null ?
                        device.getDeviceNickName() : device.getModifiedName());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs read() again after a return from settings, then clears the flag.
        if (viewModel != null && viewModel.isNeedRebind()) {
            viewModel.read();
            viewModel.setNeedRebind(false);
        }
        if (viewModel != null) {
            LogUtils.e("ER1设备物理地址 " + viewModel.deviceMac);
            BleDevice bleDevice;
            // Uses the view model's device or searches connected devices by MAC, ignoring case.
            // Nothing more happens unless a device is found and connected.
            if (viewModel.mDevice == null) {
                //获取所有的已连接的设备
                List<BleDevice> all = BleManager.getInstance().getAllConnectedDevice();
                bleDevice = null;
                for (BleDevice device : all) {
                    if (device.getMac().equalsIgnoreCase(viewModel.deviceMac)) {
                        bleDevice = device;
                        break;
                    }
                }
            } else {
                bleDevice = viewModel.mDevice;
            }
            LogUtils.e(bleDevice);
            if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
                // Keeps the found device, asks for firmware information, and writes the
                // device-info command 200 ms later.
                viewModel.mDevice = bleDevice;
                viewModel.getFirmwareInfo(bleDevice);
                byte[] command = BleDeviceControl.getInstance().getDeviceInfo();
                BleDevice connectedDevice = bleDevice;
                mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(command, connectedDevice), 200);
                // Observers are removed before observing again, so repeated resumes leave a single
                // canUpdate observer.
                viewModel.mCanUpdateEvent.removeObservers(this);
                viewModel.mCanUpdateEvent.observe(this, canUpdate -> {
                    //判断当前的版本是否可升级
                    if (canUpdate && viewModel.isNeedForceUpdate()) {
                        showForceUpdateRemindDialog();
                    }
                    initSettingBadge();
                    if (canUpdate) {
                        BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.ivSetting);
                    } else {
                        BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.ivSetting);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the messenger token before the superclass teardown. The broadcast receiver
        // is removed and the vibration executor shut down afterwards.
        Messenger.getDefault().unregister(this);
        super.onDestroy();
        unregisterReceiver();
        mExecutorService.shutdown();
    }
}
