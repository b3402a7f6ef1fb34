/*
 * Drives the main control screen for one lighting device: four mode pages (manual, AB, realtime
 * video, timelapse) in a ViewPager2, with a custom-drawn TabLayout above them, a favorites heart,
 * a settings button and firmware-update dialogs. The view model reports device state as LiveData
 * events. The fragment moves the pager to the matching page and forwards each bean to the page
 * adapter. When the user selects a page, the matching mode command is sent to the device over BLE,
 * and repeated once after DELAY_TIME. A shared init flag on the view model stops those commands
 * while the pager only mirrors state the device reported. A main-thread Handler carries the
 * delayed commands and dialog timing, and onDestroy clears it.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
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
import soldafen.nginx.annularlight.activity.DL200FavoritesActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.viewmodel.DL200MainViewModel;

import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import unnamed.CauseOfFailureDialog;
import unnamed.CommonDialog;
import unnamed.DataSyncUtils2;
import unnamed.DeviceModePagerAdapter;
import unnamed.EditButtonDialog;
import unnamed.FirmwareUpdateDialog;
import unnamed.Messenger;
import unnamed.SoldafenDevice;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;
import unnamed.TimelapseCommands;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import unnamed.DialogUtils;
import unnamed.FragmentDl200MainBinding;
import unnamed.FirstInNoticeDialog;

/**
 * Owns the binding, the adapter, the tab references and the page index. Pages only change through
 * tab taps, tab-strip snapping, activity results or view-model events, because swiping on the
 * pager is turned off.
 */
public class DL200MainFragment extends PortraitBaseFragment<FragmentDl200MainBinding, DL200MainViewModel> {
    private static final String TAG = "DL200MainFragment";
    public static final String BUNDLE_KEY_FIRST_VERSION = "BUNDLE_KEY_FIRST_VERSION";
    public static final String BUNDLE_KEY_SECOND_VERSION = "BUNDLE_KEY_SECOND_VERSION";
    public static final String BUNDLE_KEY_THIRD_VERSION = "BUNDLE_KEY_THIRD_VERSION";
    public static final String BUNDLE_KEY_TRACK_TAG_CODE = "BUNDLE_KEY_TRACK_TAG_CODE";
    public static final int PAGE_ITEM_MANUAL = 0;
    public static final int PAGE_ITEM_AB = 1;
    public static final int PAGE_ITEM_REALTIME = 2;
    public static final int PAGE_ITEM_TIMELAPSE = 3;

    /**
     * Created once by initSettingBadge and reused, so each update-availability event attaches or
     * detaches the same drawable on the settings icon.
     */
    private BadgeDrawable mBadgeDrawable;
    //是否正在滑动Tab
    private boolean currentTabScroll = false;
    //当前滑动位置的Tab的偏移量
    private int currentTabScrollX;
    /**
     * Masked action of the last touch event that the tab listener fell through on. An ACTION_UP
     * counts as the end of a drag only when this holds ACTION_MOVE.
     */
    private int lastTouchEvent = 0;
    private TabLayout.Tab tabManual;
    private TabLayout.Tab tabAB;
    private TabLayout.Tab tabRealtime;
    private TabLayout.Tab tabTimelapse;
    /**
     * Holds the most recent "collected" popup so that DIALOG_COLLECT_DISMISS can close it. Each
     * show creates a new dialog and replaces this reference.
     */
    private EditButtonDialog editDialog = null;
    /**
     * Taken from the "mac" argument in initData. It is used to look up the stored device record
     * and to match a connected BleDevice case-insensitively.
     */
    public String deviceMac;
    private DeviceModePagerAdapter mDL200PagerAdapter;
    public static final int DELAY_TIME = 500;
    /**
     * Index of the page last reported by onPageSelected. The tab restore, the favorites request
     * and the activity result all read it to decide which page or command applies.
     */
    public int recentPage = 0;
    private final CauseOfFailureDialog mERCauseOfFailureDialog = new CauseOfFailureDialog();
    /**
     * These two message codes form a show-then-auto-dismiss sequence for the favorites popup on
     * the handler below.
     */
    public static final int DIALOG_COLLECT_SHOW = 0x3E9;
    public static final int DIALOG_COLLECT_DISMISS = 0x3EA;
    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the popup messages,
     * the repeated mode commands and the delayed adapter and tab calls, and onDestroy drops
     * whatever is still pending.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DIALOG_COLLECT_SHOW:
                    // 收藏对话框

                    toShowDialogStation();

                    // Queues the close message 1000 ms after the show, so the popup closes by
                    // itself after about one second.
                    this.sendEmptyMessageDelayed(DIALOG_COLLECT_DISMISS, 1000);
                    break;
                case DIALOG_COLLECT_DISMISS:
                    if (editDialog != null) editDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Builds a new popup each time with the "collected" string as its only text. Only the handler
     * calls it, right before the delayed dismiss is queued.
     */
    public void toShowDialogStation() {

        editDialog = new EditButtonDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.collected));
        editDialog.show();
    }
    private GestureDetector mGestureDetector;
    /**
     * Single tap up is the only gesture acted on. It routes through isClickTab, which works out
     * which tab lies under the finger and switches the pager to it. Every other callback does
     * nothing.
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
            // The touch listener feeds every tab-strip event to the detector, so taps reach this
            // method even though onDown returns false.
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
    private Vibrator mVibrator;
    /**
     * A single worker thread runs the short vibrations off the UI thread. It is shut down in
     * onDestroy, after which no vibration can be queued.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Gives a 10 ms haptic pulse at default amplitude when a drag on the tab strip snaps to a tab.
     * It is skipped on hardware that reports no vibrator.
     */
    private final Runnable mVibratorRunnable = new Runnable() {
        @Override
        public void run() {
            if (mVibrator.hasVibrator()) {
                mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    };
    /**
     * Kept as one instance so the repeated force-update checks can test whether it is already
     * showing before they configure and show it again.
     */
    private final CommonDialog mNoNetworkDialog = new CommonDialog();
    /**
     * Registered as a field initializer, so the registration happens before the fragment is
     * created, as the Activity Result API requires. It receives the effect the user picked in the
     * favorites screen.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult re) {
            // The heart is cleared on every return, including a cancel. It is lit again only after
            // a successful pick has been applied.
            binding.ivCollect.setSelected(false);
            if (re.getResultCode() == Activity.RESULT_OK) {
                // The favorites screen uses 0 for realtime and 1 for timelapse, so adding 2 turns
                // them into pager indices. For example, 0 becomes 2 (PAGE_ITEM_REALTIME) and 1
                // becomes 3 (PAGE_ITEM_TIMELAPSE). A missing extra reads as 0 and maps to
                // realtime.
                int page = re.getData().getIntExtra("CURRENT_PAGE", 0) + 2;
                int effectId = re.getData().getIntExtra("USER_LIGHT_EFFECT_ID", -1);
                Log.e(TAG, "onActivityResult: page-->" + page + "/ effectID->" + effectId);
                Log.e(TAG, "onActivityResult: recentPage-->" + recentPage);
                switch (page) {
                    case PAGE_ITEM_AB:
                        break;
                    case PAGE_ITEM_MANUAL:

                        break;
                    // The effect is marked as collected on the adapter first. The mode command is
                    // sent here only when the pager already shows this page, because ViewPager2
                    // gives no page-selected callback for the current item, so onPageSelected
                    // would not send it.
                    case PAGE_ITEM_REALTIME:
                        mDL200PagerAdapter.setRealtimeCollectedState(true, effectId);
                        if (page == recentPage) {
                            Log.e(TAG, "onActivityResult: 发送实时视频同步指令---");
                            TimelapseCommands.switchToRealTime(App.getInstance().mDevice);
                            handler.postDelayed(() -> TimelapseCommands.switchToRealTime(App.getInstance().mDevice), DELAY_TIME);
                        }
                        break;
                    // Mirrors the realtime case for the timelapse page, with the timelapse
                    // collected state and the timelapse command.
                    case PAGE_ITEM_TIMELAPSE:
                        mDL200PagerAdapter.setTimelapseCollectedState(true, effectId);
                        if (page == recentPage) {
                            Log.e(TAG, "onActivityResult: 发送延时摄影同步指令---");
                            TimelapseCommands.switchToTimelapse(App.getInstance().mDevice);
                            handler.postDelayed(() -> TimelapseCommands.switchToTimelapse(App.getInstance().mDevice), DELAY_TIME);
                        }
                        break;
                }
                // If the page differs, onPageSelected runs and clears the heart, so the heart is
                // set again after the switch to show the chosen favorite.
                binding.viewPager.setCurrentItem(page);
                binding.ivCollect.setSelected(true);

            }
        }
    });
    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();

    /**
     * Shows a one-time notice dialog for the connected model. It returns early when the version
     * the device reported is exactly 1.0.0. Otherwise it reads a per-model preference flag from
     * the "dl200" store, which defaults to true. This method only reads that flag.
     */
    private void handleDL200FirstInDialog() {
        //固件版本不是1.0.0时，首次进入弹出注意事项
        if (null != viewModel.mReceiveDeviceVersion) {
            int firstVersion = viewModel.mReceiveDeviceVersion.getFirstVersionCode();
            int secondVersion = viewModel.mReceiveDeviceVersion.getSecondVersionCode();
            int thirdVersion = viewModel.mReceiveDeviceVersion.getThirdVersionCode();
            // All three parts must match for the early return. 1.0.1 or 2.0.0 still reach the
            // notice check.
            if (firstVersion == 1 && secondVersion == 0 && thirdVersion == 0) {
                return;
            }
        }
        // Each recognised type code picks its own preference key and passes an index to
        // FirstInNoticeDialog. Any other code leaves isFirstInDialog false, so no notice appears.
        int deviceType = viewModel.mSoldafenDevice.getDeviceType();
        int deviceTypeEnum = 0;
        boolean isFirstInDialog = false;
        if (deviceType == 35) {
            deviceTypeEnum = 0;
            isFirstInDialog = SpUtils2.getInstance("dl200")
                    .getBoolean("SHOW_DIALOG_FIRST_IN", true);
        } else if (viewModel.mSoldafenDevice.getDeviceType() == 41) {
            deviceTypeEnum = 1;
            isFirstInDialog = SpUtils2.getInstance("dl200")
                    .getBoolean("SHOW_DIALOG_FIRST_IN_DL300", true);
        } else if (viewModel.mSoldafenDevice.getDeviceType() == 93) {
            deviceTypeEnum = 2;
            isFirstInDialog = SpUtils2.getInstance("dl200")
                    .getBoolean("SHOW_DIALOG_FIRST_IN_DL400", true);
        }
        // The notice goes on the parent fragment manager under the class's simple name as its tag.
        if (isFirstInDialog) {
            FirstInNoticeDialog firstInDialog = new FirstInNoticeDialog(deviceTypeEnum);
            firstInDialog.show(getParentFragmentManager(), FirstInNoticeDialog.class.getSimpleName());
        }
    }

    /**
     * Lazy one-time setup: a badge at the top-end corner, offset 4 dp on each axis, in the badge
     * colour resource. Later calls do nothing.
     */
    private void initSettingBadge() {
        if (null == mBadgeDrawable) {
            mBadgeDrawable = BadgeDrawable.create(requireContext());
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4f));
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4f));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(R.color.fusion_badge_color, null));
        }
    }

    /**
     * Must run after the adapter is set on the pager. TabLayoutMediator.attach builds one tab per
     * adapter item, and the four getTabAt lookups below need those tabs to exist.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTabLayout() {
        if (null == mGestureDetector) {
            mGestureDetector = new GestureDetector(requireContext(), mOnGestureListener);
        }
        TabLayout tabLayout = binding.tabLayout;

        ViewPager2 viewPager = binding.viewPager;

        // Each tab gets an inflated custom view whose title comes from its position. A position
        // outside the four constants falls back to the manual title.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    Log.e(TAG, "initTabLayout: ------TabLayoutMediator-----");
                    View view = getLayoutInflater().inflate(R.layout.custom_view_er1_tab, null);
                    String title;
                    switch (position) {
                        case PAGE_ITEM_MANUAL:
                            title = getString(R.string.er1_manual_operation);
                            break;
                        case PAGE_ITEM_AB:
                            title = "AB";
                            break;
                        case PAGE_ITEM_REALTIME:
                            title = getString(R.string.er1_realtime_video);
                            break;
                        case PAGE_ITEM_TIMELAPSE:
                            title = getString(R.string.er1_timelapse_photography);
                            // Only the timelapse tab, the last one, shows the extra offset view in
                            // its layout.
                            view.findViewById(R.id.view_offset).setVisibility(View.VISIBLE);
                            break;
                        default:
                            title = getString(R.string.er1_manual_operation);
                    }
                    ((TextView) view.findViewById(R.id.tv_title)).setText(title);
                    tab.setCustomView(view);
                }
        ).attach();

        // Scrolling the strip only records where it stopped and raises a flag. The snap to a tab
        // waits until the finger lifts in the touch listener.
        binding.tabLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                currentTabScrollX = scrollX;
                currentTabScroll = true;
            }
        });


        // Every event goes to the gesture detector first, so taps are handled there. An ACTION_UP
        // right after a move either snaps the pager to the tab under the scroll offset, if the
        // strip scrolled, or treats the lift as a tap on a tab. In both handled cases the method
        // returns true, so TabLayout's own handling of that event is skipped.
        binding.tabLayout.setOnTouchListener((v, event) -> {

            Log.e(TAG, "ontouchListener: --------");
            mGestureDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    // Only a lift that ends a drag is handled here. A plain down-up pair already
                    // reached the detector's single-tap path.
                    if (lastTouchEvent == MotionEvent.ACTION_MOVE) {
                        Log.e(TAG, "initTabLayout: ACTION_UP_MOVE-------currentTabScroll-->" + currentTabScroll);
                        if (currentTabScroll) {
                            Log.e(TAG, "initTabLayout: 滑动--------------");
                            currentTabScroll = false;
                            // The snap bounds come from the tab widths. With a manual tab 200 px
                            // wide and an AB tab 150 px wide, scrollX up to 100 selects manual and
                            // up to 250 selects AB. The third bound adds the AB and realtime tab
                            // widths to the half manual width. Anything beyond it selects
                            // timelapse.
                            if (currentTabScrollX <= tabManual.view.getWidth() / 2) {
                                viewPager.setCurrentItem(PAGE_ITEM_MANUAL, false);
                                // 震动
                                mExecutorService.execute(mVibratorRunnable);
                                tabManual.select();
                            } else if (currentTabScrollX <= tabManual.view.getWidth() / 2 + tabAB.view.getWidth()) {
                                viewPager.setCurrentItem(PAGE_ITEM_AB, false);
                                // 震动
                                mExecutorService.execute(mVibratorRunnable);
                                tabAB.select();
                            } else if (currentTabScrollX <= tabManual.view.getWidth() / 2 + tabAB.view.getWidth() + tabRealtime.view.getWidth()) {
                                viewPager.setCurrentItem(PAGE_ITEM_REALTIME, false);
                                // 震动
                                mExecutorService.execute(mVibratorRunnable);
                                tabRealtime.select();
                            } else {
                                viewPager.setCurrentItem(PAGE_ITEM_TIMELAPSE, false);
                                // 震动
                                mExecutorService.execute(mVibratorRunnable);
                                tabTimelapse.select();
                            }
                            // Consuming the event stops TabLayout from scrolling or selecting on
                            // its own after the snap.
                            return true;
                        } else {
                            Log.e(TAG, "initTabLayout: 非滑动------");
                            // The strip was not scrolled, so the finger position decides.
                            // isClickTab switches the page if the lift landed inside a tab.
                            if (isClickTab(event)) {
                                Log.e(TAG, "initTabLayout: 点击----------------");
                                return true;
                            }
                        }
                    }
            }
            // Not reached on the two early returns above, so the action stored there stays as it
            // was.
            lastTouchEvent = event.getActionMasked();
            return false;
        });


        // Kept as fields for the snap logic and the restore below. Each is null if the adapter has
        // fewer items than the index.
        tabManual = tabLayout.getTabAt(PAGE_ITEM_MANUAL);
        tabAB = tabLayout.getTabAt(PAGE_ITEM_AB);
        tabRealtime = tabLayout.getTabAt(PAGE_ITEM_REALTIME);
        tabTimelapse = tabLayout.getTabAt(PAGE_ITEM_TIMELAPSE);
        // After 100 ms on the handler, the tab for recentPage is selected. Any value other than 0,
        // 1 or 2 selects timelapse.
        handler.postDelayed(() -> {
            Log.e(TAG, "initTabLayout: ****************");
            if (recentPage == PAGE_ITEM_MANUAL) {
                tabManual.select();
            } else if (recentPage == PAGE_ITEM_AB) {
                tabAB.select();
            } else if (recentPage == PAGE_ITEM_REALTIME) {
                tabRealtime.select();
            } else {
                tabTimelapse.select();
            }
        }, 100);
    }

    /**
     * Wires the buttons, creates the pager adapter once, registers the page callback before the
     * adapter is set, then builds the tabs and checks the first-run notice. The order matters
     * because initTabLayout needs the adapter's items.
     */
    private void initView() {
        // 初始化监听事件
        binding.ivBack.setOnClickListener(v -> viewModel.finish());
        // The heart toggles. Turning it on saves the current page's parameters and shows the
        // auto-closing popup. Turning it off cancels the saved set. Any page other than realtime
        // is treated as timelapse, and the heart row is shown only on those two pages.
        binding.ivCollect.setOnClickListener(v -> {
            if (!binding.ivCollect.isSelected()) {
                binding.ivCollect.setSelected(true);
                if (binding.viewPager.getCurrentItem() == PAGE_ITEM_REALTIME) {
                    mDL200PagerAdapter.collectRealtimeParams();
                } else {
                    mDL200PagerAdapter.collectTimeLapseParams();
                }
                //显示
                handler.sendEmptyMessage(DIALOG_COLLECT_SHOW);
            } else {
                binding.ivCollect.setSelected(false);

                if (binding.viewPager.getCurrentItem() == PAGE_ITEM_REALTIME) {
                    mDL200PagerAdapter.cancelRealtimeCollection();
                } else {
                    mDL200PagerAdapter.cancelTimelapseCollection();
                }

            }
        });
        binding.ivFavorites.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DL200FavoritesActivity.class);
            intent.putExtra("DEVICE_TYPE", getDeviceType());
            // Sends 0 when the realtime page is current and 1 otherwise. The result callback adds
            // 2 to turn this back into a pager index.
            intent.putExtra("CURRENT_PAGE", recentPage == PAGE_ITEM_REALTIME ? 0 : 1);
            launcher.launch(intent);
        });
        //初始化ViewPager
        if (mDL200PagerAdapter == null) {
            // Created only when the fragment has no adapter yet, so a rebuilt view reuses the
            // existing one and keeps its child fragments.
            mDL200PagerAdapter = new DeviceModePagerAdapter(getChildFragmentManager(), getLifecycle());
        }
        // While the device runs, the title reads "running" and the settings, heart and tabs are
        // hidden. When it stops, the device name comes back, using the modified name when set and
        // the nickname otherwise.
        mDL200PagerAdapter.setRunStateListener(isRunning -> {
            if (isRunning) {
                binding.tvName.setText(getActivity().getResources().getString(R.string.running));
                binding.ivSetting.setVisibility(View.GONE);
                binding.llCollect.setVisibility(View.GONE);
                binding.tabLayout.setVisibility(View.GONE);
            } else {
                binding.tvName.setText(
                        viewModel.mSoldafenDevice.getModifiedName() == null
                                ? viewModel.mSoldafenDevice.getDeviceNickName() : viewModel.mSoldafenDevice.getModifiedName()
                );
                binding.ivSetting.setVisibility(View.VISIBLE);
                binding.llCollect.setVisibility(View.VISIBLE);
                binding.tabLayout.setVisibility(View.VISIBLE);
            }
        });
        // Keeps two pages on each side alive, so with four pages at most one page is outside that
        // range.
        binding.viewPager.setOffscreenPageLimit(2);
        // Turns off swiping, so page changes come only from the tab logic, activity results and
        // view-model events.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.e("DL200 选择界面 " + position);
                // Each selection records the page and clears the heart. The realtime and timelapse
                // branches then restore the heart from the adapter's collected state.
                recentPage = position;
                binding.ivCollect.setSelected(false);
                switch (position) {
                    case PAGE_ITEM_AB:
                        Log.e(TAG, "onPageSelected: 进入AB点模式----------");
                        binding.llCollect.setVisibility(View.GONE);
                        // While the view model's init flag is set, the page change only mirrors
                        // device state and no command is sent. Otherwise the mode command is sent
                        // now and again DELAY_TIME (500 ms) later.
                        if (!viewModel.isInit()) {
                            Log.e(TAG, "onPageSelected: 发送AB点模式同步指令---");
                            TimelapseCommands.switchToAB(App.getInstance().mDevice);
                            handler.postDelayed(() -> TimelapseCommands.switchToAB(App.getInstance().mDevice), DELAY_TIME);
                        }
                        break;
                    case PAGE_ITEM_MANUAL:
                        Log.e(TAG, "onPageSelected: 进入手动模式----------");
                        binding.llCollect.setVisibility(View.GONE);
                        if (!viewModel.isInit()) {
                            Log.e(TAG, "onPageSelected: 发送手动模式同步指令---");
                            TimelapseCommands.switchToManual(App.getInstance().mDevice);
                            handler.postDelayed(() -> TimelapseCommands.switchToManual(App.getInstance().mDevice), DELAY_TIME);
                        }
                        break;
                    case PAGE_ITEM_REALTIME:
                        Log.e(TAG, "onPageSelected: 进入实时视频模式----------");
                        binding.llCollect.setVisibility(View.VISIBLE);
                        if (!viewModel.isInit()) {
                            Log.e(TAG, "onPageSelected: 发送实时视频同步指令---");
                            TimelapseCommands.switchToRealTime(App.getInstance().mDevice);
                            handler.postDelayed(() -> TimelapseCommands.switchToRealTime(App.getInstance().mDevice), DELAY_TIME);
                        }
                        if (mDL200PagerAdapter.isRealtimeCollected()) {
                            binding.ivCollect.setSelected(true);
                        } else {
                            binding.ivCollect.setSelected(false);
                        }
                        break;
                    case PAGE_ITEM_TIMELAPSE:
                        Log.e(TAG, "onPageSelected: 进入延时摄影模式---------");
                        binding.llCollect.setVisibility(View.VISIBLE);
                        if (!viewModel.isInit()) {
                            Log.e(TAG, "onPageSelected: 发送延时摄影同步指令---");
                            TimelapseCommands.switchToTimelapse(App.getInstance().mDevice);
                            handler.postDelayed(() -> TimelapseCommands.switchToTimelapse(App.getInstance().mDevice), DELAY_TIME);
                        }
                        if (mDL200PagerAdapter.isTimelapseCollected()) {
                            binding.ivCollect.setSelected(true);
                        } else {
                            binding.ivCollect.setSelected(false);
                        }
                        break;
                }
                // Clears the flag after any selection, so only the first selection while init is
                // set skips the command.
                viewModel.setInit(false);
            }
        });
        // Set after the callback is registered, so the first selection the adapter produces goes
        // through onPageSelected.
        binding.viewPager.setAdapter(mDL200PagerAdapter);
        // Marking rebind before opening settings makes onResume call read() again when the user
        // comes back.
        binding.ivSetting.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", App.getInstance().mDevice.getMac());
            bundle.putString("current_mac", deviceMac);
            bundle.putString("device_name", binding.tvName.getText().toString());
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion);
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion);
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject);
            bundle.putBoolean("KEY_SUPPORT_SHOOT_HISTORY", true);
            bundle.putInt("KEY_BATTERY", viewModel.currentBattery);
            viewModel.setNeedRebind(true);
            startActivity(SettingActivity.class, bundle);
        });
        initTabLayout();
        handleDL200FirstInDialog();

    }

    /**
     * Compares the event's raw screen coordinates with each tab's on-screen bounds. On the first
     * hit it smooth-scrolls the pager to that index 16 ms later and returns true. It returns false
     * if no tab contains the point.
     */
    private boolean isClickTab(MotionEvent event) {
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            boolean isTouchPointInView = (tabAt != null) && isTouchPointInView(tabAt.view, event.getRawX(), event.getRawY());
            if (isTouchPointInView) {
                LogUtils.e("点击了Tab " + tabAt.getPosition());
                int finalI = i;
                // The page switch is posted rather than called at once. finalI copies the loop
                // index so the lambda can capture it.
                binding.viewPager.postDelayed(() -> {
                    binding.viewPager.setCurrentItem(finalI, true);
                }, 16);
                return true;
            }
        }
        return false;
    }

    /**
     * Both sides use screen coordinates, from getLocationOnScreen and getRawX/getRawY, so the
     * check holds even when the tab strip is scrolled. Edges count as inside. A tab at left 100
     * with a measured width of 200 accepts x from 100 to 300.
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int after = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        LogUtils.e(left, top, after, bottom);
        return x >= left && x <= after && y >= top && y <= bottom;
    }

    /**
     * Reads the type from the stored device record set in initData, so it must not be called
     * before that record exists.
     */
    public int getDeviceType() {
        return viewModel.mSoldafenDevice.getDeviceType();
    }

    public static DL200MainFragment newInstance() {
        return new DL200MainFragment();
    }

    /**
     * Guarded by a showing check, so repeated troubleshoot taps do not stack copies of the single
     * dialog instance.
     */
    private void showCauseOfFailureDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mERCauseOfFailureDialog)) {
            mERCauseOfFailureDialog.show(getParentFragmentManager(), CauseOfFailureDialog.class.getSimpleName());
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. Confirming finishes the screen. The
     * troubleshoot button opens the failure-cause dialog and leaves this one open, because
     * negative dismiss is turned off.
     */
    private void showDisconnectDialog() {
        CommonDialog disconnectDialog = new CommonDialog();
        disconnectDialog.setCancelable(false);
        disconnectDialog.setTitle(getString(R.string.notifyTitle));
        disconnectDialog.setMessageText(getString(R.string.disconnected));
        disconnectDialog.setOnPositiveButtonListener(getString(R.string.sure), () -> viewModel.finish());
        disconnectDialog.setOnNegativeButtonListener(getString(R.string.er1_troubleshoot), this::showCauseOfFailureDialog);
        disconnectDialog.setNegativeNeedDismiss(false);
        disconnectDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Shown when a forced update is needed but the network is down. The single button rechecks the
     * network and stays open until a check succeeds. It is then dismissed after the firmware query
     * starts.
     */
    private void showForceUpdateNoNetworkDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.er1_dear_user);
            mNoNetworkDialog.setTitleTextColor(Color.WHITE);
            mNoNetworkDialog.setMessageText(R.string.er1_force_update_no_network_tips);
            mNoNetworkDialog.setSingleButton(true);
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            // The network check runs on an io thread and its result is delivered on the main
            // thread. A failed check ends in onError, which does nothing, so the dialog simply
            // stays up.
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.sure, () -> Observable
                    .create((ObservableOnSubscribe<Boolean>) emitter -> {
                        boolean isAvailable = NetworkUtils.isAvailable();
                        emitter.onNext(isAvailable);
                        if (isAvailable) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(null);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                BleDevice device;
                                // The view model's device is preferred. Otherwise the first
                                // connected device whose MAC matches deviceMac, ignoring case, is
                                // used. With no match the query gets null.
                                if (null != viewModel.mDevice) {
                                    device = viewModel.mDevice;
                                } else {
                                    List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
                                    device = null;
                                    for (BleDevice bleDevice : allConnectedDevice) {
                                        if (bleDevice.getMac().equalsIgnoreCase(deviceMac)) {
                                            device = bleDevice;
                                            break;
                                        }
                                    }
                                }
                                viewModel.getFirmwareInfo(device);
                                mNoNetworkDialog.dismiss();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    })
            );
            // Uses the child fragment manager, unlike the other dialogs here, which use the parent
            // manager.
            mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog");
        }
    }

    /**
     * Packs the MAC, the displayed name, the local file path and the device into the arguments for
     * the firmware dialog. It opens the dialog only if it is not already showing.
     */
    private void update() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", deviceMac);
        bundle.putString("KEY_NAME", binding.tvName.getText().toString());
        bundle.putString("KEY_FILE_PATH", viewModel.filePath);
        bundle.putParcelable("KEY_DEVICE", viewModel.mDevice);
        // The three server version parts are added only when a server version is known. Otherwise
        // the keys are absent from the bundle.
        if (null != viewModel.mServerVersion) {
            bundle.putInt("KEY_FIRST_VERSION", viewModel.mServerVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", viewModel.mServerVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", viewModel.mServerVersion.getThirdVersionCode());
        }
        // The download URL and size are added only for a JSON object whose result status is true.
        if (null != viewModel.mFirmwareJsonObject && viewModel.mFirmwareJsonObject.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", viewModel.mFirmwareJsonObject.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", viewModel.mFirmwareJsonObject.getResultData().getPackageSize());
        }
        // Arguments are replaced only when the dialog is about to show, so a dialog already on
        // screen keeps its bundle.
        if (!DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)) {
            mFirmwareUpdateDialog.setArguments(bundle);
            mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        }
    }

    /**
     * Supplies the layout resource that the base fragment inflates and binds.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dl200_main;
    }

    /**
     * Runs once the binding exists. It sets up the status bar spacing and the vibrator, then loads
     * the device record for the MAC argument, shows its name, starts a state read and passes on
     * the version from the arguments.
     */
    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.viewStatusBar, 10f, App.getInstance().mApplication);
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceMac = getArguments().getString("mac");
            viewModel.mSoldafenDevice = DataSyncUtils2.getDeviceByMac(deviceMac);
            binding.tvName.setText(viewModel.mSoldafenDevice.getModifiedName() == null ? viewModel.mSoldafenDevice.getDeviceNickName() : viewModel.mSoldafenDevice.getModifiedName());
            viewModel.read();
            // Bundle.getInt gives 0 for a missing key, so absent version extras are passed on as
            // 0.0.0.
            int firtcode = bundle.getInt(BUNDLE_KEY_FIRST_VERSION);
            int secondCode = bundle.getInt(BUNDLE_KEY_SECOND_VERSION);
            int thirdCode = bundle.getInt(BUNDLE_KEY_THIRD_VERSION);
            Log.e(TAG, "initData: firtcode = " + firtcode + "/ secondCode = " + secondCode + "/ thirdCode = " + thirdCode);
            viewModel.setReceiveDeviceVersion(firtcode, secondCode, thirdCode);
        }
        // A fixed file name at the root of external storage. update() passes it to the firmware
        // dialog as KEY_FILE_PATH.
        viewModel.filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SL90_V100.bin";
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * Registers every LiveData observer against this fragment as lifecycle owner, after initView,
     * so the adapter and handler-backed paths exist before any event arrives.
     */
    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The binding's first pass (back command, battery) runs before initView's listeners.
        binding.executePendingBindings();
        initView();
        // When an update is available and the view model asks for it to be forced, the firmware
        // dialog opens. Either way the settings badge is created once and attached or detached to
        // match the flag.
        viewModel.mCanUpdateEvent.observe(this, t -> {
            if (t && viewModel.isNeedForceUpdate()) {
                update();
            }
            Log.e(TAG, "initViewObservable: canUpdate-->" + t);
            initSettingBadge();
            if (t) {
                BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.ivSetting);
            } else {
                BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.ivSetting);
            }
        });
        // A state report while init is set clears the flag and jumps to the matching page without
        // animation. The bean goes to the adapter 100 ms later on the handler. The AB, realtime
        // and timelapse observers below follow the same pattern.
        viewModel.manualEvent.observe(this, (DL200ManualBean bean) -> {
            if (viewModel.isInit()) {
                viewModel.setInit(false);
                binding.viewPager.setCurrentItem(PAGE_ITEM_MANUAL, false);
            }
            handler.postDelayed(() -> mDL200PagerAdapter.initManualFragment(bean), 100);

        });
        viewModel.abEvent.observe(this, bean -> {
            if (viewModel.isInit()) {
                viewModel.setInit(false);
                binding.viewPager.setCurrentItem(PAGE_ITEM_AB, false);
            }
            handler.postDelayed(() -> mDL200PagerAdapter.initABFragment(bean), 100);
        });
        // Results and unsolicited reports for AB only clear the init flag. They do not move the
        // pager, and they go to the adapter at once.
        viewModel.abSetSucEvent.observe(this, abSetSuc -> {
            if (viewModel.isInit()) {
                viewModel.setInit(false);
            }
            mDL200PagerAdapter.setABSetSuc(abSetSuc);
        });
        viewModel.abActiveReportingEvent.observe(this, (DL200ABActiveReportingBean bean) -> {
            if (viewModel.isInit()) {
                viewModel.setInit(false);
            }
            mDL200PagerAdapter.abActiveReporting(bean);
        });
        viewModel.realtimeEvent.observe(this, bean -> {
            if (viewModel.isInit()) {
                viewModel.setInit(false);
                binding.viewPager.setCurrentItem(PAGE_ITEM_REALTIME, false);
            }
            handler.postDelayed(() -> mDL200PagerAdapter.initRealTimeFragment(bean), 100);
        });
        // Countdown, shooting-time and slow-shutter values go straight to the adapter with no
        // delay and no page change.
        viewModel.timelapseShootingTimeEvent.observe(this, bean -> mDL200PagerAdapter.setTimelapseShootingTime(bean));
        viewModel.timeLapseEvent.observe(this, (DL200TimeLapseBean bean) -> {
            if (viewModel.isInit()) {
                viewModel.setInit(false);
                binding.viewPager.setCurrentItem(PAGE_ITEM_TIMELAPSE, false);
            }
            handler.postDelayed(() -> mDL200PagerAdapter.initTimelapseFragment(bean), 100);

        });
        // The device can set or clear the heart directly, for example when the current parameters
        // match a saved set.
        viewModel.redHeartChangeEvent.observe(this, t -> {
            binding.ivCollect.setSelected(t.booleanValue());
        });
        viewModel.realTimeCountDownEvent.observe(this, bean -> mDL200PagerAdapter.setRealtimeCountDown(bean));
        viewModel.timelapseSportCountDownEvent.observe(this, bean -> mDL200PagerAdapter.setTimelapseSportCountDown(bean));
        viewModel.timelapsePointCountDownEvent.observe(this, bean -> mDL200PagerAdapter.setTimelapsePointCountDown(bean));
        // A lost connection shows the blocking disconnect dialog. A restored one triggers a fresh
        // read of device state.
        viewModel.mConnectStateEvent.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                if (!t) {
                    showDisconnectDialog();
                } else {
                    viewModel.read();
                }
            }
        });
        viewModel.slowSSEvent.observe(this, integer -> mDL200PagerAdapter.setRealtimeSlowSS(integer));
        // On a forced-update signal, network availability is checked off the main thread. With a
        // network the dialog opens only if the view model allows an update. Without one, the
        // no-network dialog offers a retry.
        viewModel.mForceUpdateEvent.observe(this, t -> {
            Log.e(TAG, "initViewObservable: 强制升级---》" + t);
            if (t) {
                Observable
                        .create((ObservableOnSubscribe<Boolean>) emitter -> {
                            boolean isAvailable = NetworkUtils.isAvailable();
                            emitter.onNext(isAvailable);
                            if (isAvailable) {
                                emitter.onComplete();
                            } else {
                                emitter.onError(null);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (viewModel.isCanUpdate()) {
                                        update();
                                    }
                                } else {
                                    LogUtils.e("无网络");
                                    showForceUpdateNoNetworkDialog();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * The messenger subscription updates the title whenever the device is renamed elsewhere. It is
     * tied to this instance and removed in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The record is looked up again by MAC on each message, so the newest modified name or
        // nickname is shown. A missing record leaves the title unchanged.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", () -> {
            SoldafenDevice device = DataSyncUtils2.getDeviceByMac(deviceMac);
            if (device != null) {
                binding.tvName.setText(
                        device.getModifiedName() == null
                                ? device.getDeviceNickName() : device.getModifiedName()
                );
            }
        });
    }

    @Override
    public void onDestroy() {
        Messenger.getDefault().unregister(this);
        // Drops queued popups, repeated mode commands and delayed adapter calls, so none of them
        // runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        // Stops the vibration thread. Tasks already queued still run, but new ones are rejected.
        mExecutorService.shutdown();
        super.onDestroy();
    }

    /**
     * Runs on every return to the screen. It re-reads state when settings asked for a rebind,
     * finds the connected BLE device for deviceMac, requests firmware info, and writes a
     * device-info request.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The rebind flag is cleared after the read, so a single trip to settings causes one extra
        // read.
        if (viewModel != null && viewModel.isNeedRebind()) {
            viewModel.read();

            viewModel.setNeedRebind(false);
        }
        if (viewModel != null) {

            LogUtils.e("DL200设备物理地址 " + deviceMac);
            BleDevice bleDevice;
            // Same device choice as the no-network retry: the view model's device first, otherwise
            // the first connected device whose MAC matches, ignoring case.
            if (null != viewModel.mDevice) {
                bleDevice = viewModel.mDevice;
            } else {
                List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
                bleDevice = null;
                for (BleDevice bluetoothDevice : allConnectedDevice) {
                    if (bluetoothDevice.getMac().equalsIgnoreCase(deviceMac)) {
                        bleDevice = bluetoothDevice;
                        break;
                    }
                }
            }
            LogUtils.e(bleDevice);
            // Only a device that is still connected is stored on the view model and queried.
            // Otherwise nothing is sent.
            if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
                viewModel.mDevice = bleDevice;
                viewModel.getFirmwareInfo(bleDevice);
                byte[] deviceInfo = BleDeviceControl.getInstance().getDeviceInfo();
                BleDevice connectedDevice = bleDevice;
                // The request bytes are built now and written 200 ms later through the handler.
                // connectedDevice holds the device for the delayed lambda.
                handler.postDelayed(() -> BleDeviceControl.getInstance().write(deviceInfo, connectedDevice), 200);
            }
        }

    }
}
