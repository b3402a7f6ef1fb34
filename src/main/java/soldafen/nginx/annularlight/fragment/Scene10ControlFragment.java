/*
 * Edits lighting-effect parameters for one light or a group of lights and writes them to the
 * devices as numbered parameter packets. It keeps two independent scenes, dataOne and dataTwo, and
 * the user can switch between them. A row of effect pages, chosen by swiping or from a picker
 * dialog, sets EFFECT_TYPE, and updateEffectUi then shows only the bars and stepper buttons that
 * effect uses. Every bar, button and callback edits shared fields such as INT_NUM, CCT_NUM and the
 * min/max arrays, then posts UPDATE_UI to mUiHandler. The handler is gated by SendTimer.canSend,
 * visibility and isInitSendData; it calls setDataToMcu and then updateUi, which redraws the
 * controls, copies the values into the active scene bean and stores them per effect in
 * tempNewSceneEntities. Start values come from stored scene JSON, a favorite, or a packet read
 * back from the device, and onPause publishes both scenes to static fields of
 * RgbMainContrlFragment.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.EffectType;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbNewSenceTenViewModel;

import unnamed.BleCommandManager;
import unnamed.BleDeviceUtils;
import unnamed.ByteUtils;
import unnamed.CountDialog;
import unnamed.DepthPageTransformer;
import unnamed.DeviceConfigHelper;
import unnamed.EffectConfig;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.FragmentSceneControl10Binding;
import unnamed.EffectLightAdapter;
import unnamed.LightGroup;
import unnamed.ItemSelectDialog;
import unnamed.LightUtils;
import unnamed.OnRangeChangedListener;
import unnamed.SceneJsonUtils;
import unnamed.SendTimer;
import unnamed.SceneControlCallback;
import unnamed.ViewPagerListAdapter;
import unnamed.ViewUtils;

/**
 * The order of setup is that initViewObservable builds every control once, and onFragmentResume
 * and onFragmentPause then switch isVisible. isVisible gates sending, scene switching, favorites
 * and the power switch. The three OnPageChangeListener methods this class implements are empty;
 * page selection is handled by the anonymous listener added in initHorizontalListView.
 */
public class Scene10ControlFragment extends LazyLoadingFragment<FragmentSceneControl10Binding, RgbNewSenceTenViewModel> implements SceneControlCallback, ViewPager.OnPageChangeListener, RgbMainContrlViewModel.OnNotifyListener {

    private final WeakHandler mHandler = new WeakHandler();

    /**
     * Ui channge
     */
    private static final int UPDATE_UI = 10000;
    /**
     * Message codes for mUiHandler, besides UPDATE_UI. DIALOG_SHOW opens the count dialog and
     * schedules DIALOG_DISS to close it, and UPDAT_DIALOG opens the effect picker.
     */
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;
    private static final int UPDAT_DIALOG = 10003;

    private ViewListPagerAdapter adapter;
    private static final String TAG = Scene10ControlFragment.class.getSimpleName();
    private static final int PAGE_SIZE = 8;//每页的数量
    /**
     * Milliseconds to wait after a finger leaves a bar before UPDATE_UI runs, so that a packet
     * goes out only once the drag has settled.
     */
    private static final long CONTROL_DELAY_TIME = 200;

    private int totalPage;
    private List<View> viewPagerList = new ArrayList();

    private GridView gridViewZero;
    private GridView gridViewOne;
    private EffectLightAdapter myGridViewAdapterZero;
    private EffectLightAdapter myGridViewAdapterOne;
    private ImageView[] ivPoints;
    private boolean isVisible;
    private int lightStatus;

    private String[] favoriteData;

    /**
     * The fields from here to CCT_HSI_NUM are the live values of whichever scene is active. The
     * listeners write them, updateTitleUi copies them into dataOne or dataTwo, and setDataToMcu
     * packs them into the outgoing array.
     */
    private int INT_NUM = 50;//亮度
    private int CCT_NUM = 55;//色温
    private int HUE_NUM = 210;
    private int SAT_NUM = 100;//饱和度
    /**
     * The W and X steppers keep RATE_NUM within 1..10. setDataToMcu still sends 1 in place of 0,
     * so a loaded or read-back 0 never goes out.
     */
    private int RATE_NUM = 5;
    /**
     * GM_NUM is centred on 50: getGmNum shows 50 as "0", 62 as "+12" and 38 as "-12". The Q and R
     * steppers keep it within 0..100.
     */
    private int GM_NUM = 50;
    private int EMBER_NUM = 5;
    /**
     * COLOR_NUM is one of 0..4, selected by U0, D0, V0, Y0 and W0. updateTitleUi resets any other
     * value to 0.
     */
    private int COLOR_NUM = 2;//颜色类型
    /**
     * MODE_NUM is one of 0..2, selected by S0, Q0 and R0. updateTitleUi resets any other value to
     * 0.
     */
    private int MODE_NUM = 0;//模式
    /**
     * CCT_HSI_NUM is 0 or 1, toggled by G0 and M0. It is sent only in the 10013 packet.
     */
    private int CCT_HSI_NUM = 0;//模式
    /**
     * EFFECT_TYPE is kept offset by 9999 from the serial number the device uses. setDataToMcu
     * sends EFFECT_TYPE - 9999, so 10000 goes out as 1 and 10017 as 18, and every loader adds 9999
     * back (stored 5 becomes 10004).
     */
    private int EFFECT_TYPE = 10000;
    /**
     * POSITION is the index into viewlist and EffectConfig arrays of the selected effect page. It
     * is kept in step with EFFECT_TYPE through viewModel.getViewPagerPosition.
     */
    private int POSITION = 2;

    /**
     * These min/max pairs back the three range bars and their steppers. The bars write into the
     * arrays in place, so every holder of the same array reference sees the change. CCT values are
     * in hundreds: 32 is shown as 3200.
     */
    private int[] intMinAndMAX = new int[]{0, 50};
    private int[] cctMinAndMAX = new int[]{32, 56};
    private int[] huesMinAndMAX = new int[]{0, 360};

    private int mScreenWidth;

    /**
     * dataOne and dataTwo hold the two scenes. SCENE_ONE picks which one updateTitleUi writes to
     * and which one setData reads from. onPause publishes both.
     */
    private SceneDataBean dataOne = new SceneDataBean();//场景数据
    private SceneDataBean dataTwo = new SceneDataBean();//场景数据
    private ViewPagerListAdapter myViewPagerAdapter = new ViewPagerListAdapter(viewPagerList);
    /**
     * Filled with exactly two entries by initDataPage: index 0 for scene one and index 1 for scene
     * two. Each entry remembers per-effect values, so returning to an effect restores what the
     * user last set for it. Every get(0) and get(1) in this class depends on that fill having run.
     */
    private List<TempNewSceneEntity> tempNewSceneEntities;
    private boolean isGroup;
    /**
     * Rebuilt by each setDataToMcu call with only the fields the sent effect uses. saveEffect and
     * saveFavorites serialise it, so nothing can be saved until at least one packet has been
     * built.
     */
    private SceneDataBean sceneDataBean = null;
    /**
     * Kept so that the UPDAT_UI_DIALOG_DISS message can close the dialog opened by
     * toShowDialogStation.
     */
    private CountDialog editDialog = null;

    /**
     * true while scene one is being edited. onEffectBtnOne and onEffectBtnTwo switch it, and every
     * read or write of scene data branches on it.
     */
    private boolean SCENE_ONE = true;
    /**
     * These flags record which thumb of each range bar was released last. The stepper buttons move
     * that thumb, and they flip the flag when both thumbs meet.
     */
    private boolean isCctLeft;
    private boolean isIntLeft;
    private boolean isHueLeft;
    private boolean canSendDate = true;
    /**
     * The CCT range of the device or group, before dividing by 100. It is null when
     * DeviceConfigHelper has none, and the CCT steppers then do nothing.
     */
    private Range<Integer> mDevCCTRange;

    /**
     * Set through initDevices. Only when it is 4 does selecting a page load that effect's
     * remembered values through setScenesInitData.
     */
    private int sceneClassify = 4;
    /**
     * The page index setGridView last moved to. It starts at 10000, which no page index is
     * expected to equal, so the first updateUi always moves the pager.
     */
    private int currentValidType = 10000;

    /**
     * Makes the first UPDATE_UI that passes the gate only redraw, without writing to the device,
     * so opening the screen does not resend the current state. setUserVisibleHint clears it when
     * the fragment becomes visible while the light is on.
     */
    private boolean isInitSendData = true;
    /**
     * Runs on the main looper, so listeners can post to it from anywhere and view updates still
     * happen on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "handleMessage: handler中EFFECT_TYPE-->" + EFFECT_TYPE);
            switch (msg.what) {
                // This case is the only place setDataToMcu is called. Callers set
                // SendTimer.canSend to true before posting, and the handler sets it back to false.
                // Two UPDATE_UI messages queued with one reset therefore produce only one send and
                // one redraw.
                case UPDATE_UI:
                    Log.e(TAG, "handleMessage: isVisible-->" + isVisible);
                    Log.e(TAG, "handleMessage: isAdded-->" + isAdded());
                    // The message is dropped unless the parent reports itself visible, this
                    // fragment is resumed and attached, and canSend is set. This keeps hidden
                    // pages from writing to the lights or touching a detached binding.
                    if (!RgbMainContrlFragment.isInvisible && isVisible && isAdded() && SendTimer.canSend) {
                        Log.e(TAG, "setDataToMcu---->");
                        SendTimer.canSend = false;
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            // Demo scenes never send. Otherwise the first pass only consumes
                            // isInitSendData, and later passes write EFFECT_TYPE's packet.
                            if(isInitSendData) {
                                isInitSendData = false;
                            } else {
                                setDataToMcu(EFFECT_TYPE);
                            }
                        }
                        // The redraw also runs on the skipped first pass and in demo scenes, so
                        // the UI always reflects the fields even when nothing was sent.
                        updateUi();
                    }
                    break;
                // Shows the count dialog, then dismisses it 1020 ms later through
                // UPDAT_UI_DIALOG_DISS.
                case UPDAT_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1020);
                    break;
                case UPDAT_UI_DIALOG_DISS:
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
                // Opens the effect picker titled with the current page's name. A pick closes the
                // dialog, turns the chosen label into a page index, moves the pager there and
                // marks that page selected. The pager's selection listener then loads and sends
                // the effect.
                case UPDAT_DIALOG:
                    ItemSelectDialog dialog = new ItemSelectDialog(getContext(), getResources().getString(EffectConfig.NAME_RES[POSITION]), null, 1, 4);
                    dialog.setOnItemclickListener(new ItemSelectDialog.OnItemClickListener() {
                        @Override
                        public void selectItem(int pos, String libType) {
                            Log.e(TAG, "setOnItemclickListener: -->" + pos + "-----libType---" + libType);
                            dialog.dismiss();
                            // If the label matches no name, getPositionForLibType returns 0, so
                            // the pager falls back to the first page.
                            int position = getPositionForLibType(libType);
                            binding.Z0.setCurrentItem(position);
                            viewlist.get(binding.Z0.getCurrentItem()).setSelected(true);
                            POSITION = position;
                        }
                    });
                    dialog.show();
                    break;
            }
        }
    };

    /**
     * One inflated item view per EffectConfig.NAME_RES entry, in the same order.
     * ViewListPagerAdapter serves these views directly, and their selected state marks the current
     * effect.
     */
    private List<LinearLayout> viewlist = new ArrayList<>();
    /**
     * true while a range-bar thumb is being dragged. updateSeekBarUi then skips setting range-bar
     * progress so it does not pull the thumb away from the finger.
     */
    private boolean isDoubleSeekMoving = false;
    /**
     * The devices that setDataToMcu writes to and saveFavorites records, set by initDevices.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    /**
     * 保存
     */
    private void saveEffect(String collectName) {
        // Returns without saving when no device is selected or no packet has yet been built into
        // sceneDataBean.
        if (mCurrentSelcetDevices.size() == 0 || sceneDataBean == null) {
            return;
        }
        Effect effectEntity = new Effect();
        effectEntity.setCollectName(collectName);
        effectEntity.setUserEmail(App.getInstance().user.getEmail());
        effectEntity.setType(3);
        effectEntity.setDataTime(System.currentTimeMillis());
        // Both fields are overwritten on the shared sceneDataBean before it becomes JSON. The same
        // bean is saved again by saveFavorites right after, with the same overrides.
        sceneDataBean.setSCENE_CLASSIFY(4);
        sceneDataBean.setGM_NUM(-1);
        effectEntity.setColorEffect(SceneJsonUtils.getSceneBeanToJson(sceneDataBean));
        effectEntity.setFromDemo(App.getInstance().currentScene.isDemoScene());
        boolean result = effectEntity.save();
        Log.e(TAG, "saveEffect: EffectSave -- >" + result);
    }

    /**
     * 收藏
     *
     * @param collectName
     */
    private void saveFavorites(String collectName) {
        // The size check also guarantees that at least one comma is appended in the loop below, so
        // the trailing-comma deletes never act on an empty builder.
        if (mCurrentSelcetDevices.size() == 0 || sceneDataBean == null) {
            return;
        }
        UserLightFavorites favoriteEntity = new UserLightFavorites();
        favoriteEntity.setCollectName(collectName);
        favoriteEntity.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder macStr = new StringBuilder();
        StringBuilder nameStr = new StringBuilder();
        for (BleDevice bleDevice : mCurrentSelcetDevices) {
            macStr.append(bleDevice.getMac());
            macStr.append(",");
            nameStr.append(bleDevice.getNickName());
            nameStr.append(",");
        }
        // Removes the final separator so two devices give "macA,macB", not "macA,macB,". The names
        // are joined the same way, in the same order as the MACs.
        macStr.delete(macStr.length() - 1, macStr.length());
        nameStr.delete(nameStr.length() - 1, nameStr.length());
        favoriteEntity.setDevicesMac(macStr.toString());
        favoriteEntity.setDevicesName(nameStr.toString());
        favoriteEntity.setType(3);
        favoriteEntity.countGroupType();
        favoriteEntity.setDataTime(System.currentTimeMillis());
        sceneDataBean.setSCENE_CLASSIFY(4);
        sceneDataBean.setGM_NUM(-1);
        favoriteEntity.setColorEffect(SceneJsonUtils.getSceneBeanToJson(sceneDataBean));
        boolean result = favoriteEntity.save();
        Log.e(TAG, "saveFavorites: FavorSave-->" + result);
    }

    @Override
    public void initData() {
        super.initData();
        // Copies the group flag, device list, channel and, for groups only, group id from the
        // fragment arguments into the view model. Missing keys fall back to false, null and -1.
        // Without arguments the view model keeps its previous values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setGroup(bundle.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            viewModel.setCurrentSelectDevices(bundle.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            viewModel.setCurrentCH(bundle.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            if (viewModel.isGroup()) {
                viewModel.setGroupId(bundle.getInt("BUNDLE_KEY_GROUP_ID", -1));
            }
        }
    }

    /**
     * Must run before initView. initDataPage, createCCTMinAndMax, initViewSeekBar,
     * checkForSendData and setDataToMcu all branch on isGroup, and the chosen device list is what
     * gets written to.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> bleDeviceList, int sceneClassify) {
        this.isGroup = isGroup;
        mCurrentSelcetDevices = bleDeviceList;
        this.sceneClassify = sceneClassify;
    }

    /**
     * Loads a saved favorite into the live fields. The send is deferred 500 ms and then forced
     * with canSend, so the views and pager settle before the favorite is written to the device.
     */
    public void initFavData(SceneDataBean favSceneBean) {
        INT_NUM = favSceneBean.getINT_NUM();
        CCT_NUM = favSceneBean.getCCT_NUM();
        HUE_NUM = favSceneBean.getHUE_NUM();
        SAT_NUM = favSceneBean.getSAT_NUM();
        RATE_NUM = favSceneBean.getRATE_NUM();
        EMBER_NUM = favSceneBean.getEMBER_NUM();
        GM_NUM = favSceneBean.getGM_NUM();
        COLOR_NUM = favSceneBean.getCOLOR_NUM();
        CCT_HSI_NUM = favSceneBean.getCCT_HSI_NUM();
        intMinAndMAX = favSceneBean.getIntMinAndMAX();
        cctMinAndMAX = favSceneBean.getCctMinAndMAX();
        MODE_NUM = favSceneBean.getMODE_NUM();
        // A favorite without a CCT range gets the device's full range, and the bean is patched to
        // match, so later reads from it are not null.
        if (cctMinAndMAX == null) {
            cctMinAndMAX = createCCTMinAndMax();
            favSceneBean.setCctMinAndMAX(cctMinAndMAX);
        }
        huesMinAndMAX = favSceneBean.getHuesMinAndMAX();
        // Favorites store the device serial number, so 9999 is added back: a stored 4 becomes
        // 10003.
        EFFECT_TYPE = favSceneBean.getEFFECT_TYPE() + 9999;
        POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
        mUiHandler.postDelayed(() -> {
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }, 500);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_scene_control_10;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Two entries are added later by initDataPage; index access before that would fail.
        tempNewSceneEntities = new ArrayList<>();
        Log.e(TAG, "initViewObservable: tempNewSceneEntities.size = " + tempNewSceneEntities.size());
        initView();
    }

    private void initView() {
        Log.e(TAG, "initView: --------");
        // The pager must exist before anything selects a page. initViewSeekBar must run before
        // initDataPage, because it sets viewModel.minCct and maxCct, which setData uses to clamp
        // the stored CCT values.
        initViewPager();

        binding.G0.setSelected(true);
        binding.S0.setSelected(true);
        binding.U0.setSelected(true);
        //初始化控制条
        initViewClickListener();
        initViewSeekBar();

        initDataPage();
        Log.e(TAG, "initView: checkForSendData-->" + checkForSendData());
        // When the parent has read parameters back from the device, those values win over the
        // stored scenes; otherwise the stored or default values are drawn.
        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();
        }else {

        updateUi();
        }

    }

    private void initDataPage() {

        // Group and single-device modes follow the same steps: take the power state, use defaults
        // if either stored scene is missing, otherwise parse both scenes and their per-effect
        // memories.
        if (isGroup) {
            LightGroup groupsBean = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupsBean != null) {
                setState(LightUtils.getGroupLightPowerState(groupsBean.getGroupId()));
                // If either scene is missing, both scenes start from the default values. The early
                // return skips setData, so the live fields hold the defaults when initView
                // redraws.
                if (groupsBean.getScene1() == null || groupsBean.getScene2() == null) {
                    INT_NUM = 50;//亮度
                    CCT_NUM = 55;//色温
                    HUE_NUM = 210;
                    SAT_NUM = 100;//饱和度
                    RATE_NUM = 5;
                    GM_NUM = 50;
                    EMBER_NUM = 5;
                    COLOR_NUM = 2;//颜色类型
                    MODE_NUM = 0;//模式
                    CCT_HSI_NUM = 0;//模式
                    EFFECT_TYPE = 10000;

                    intMinAndMAX = new int[]{0, 50};
                    cctMinAndMAX = new int[]{32, 56};
                    huesMinAndMAX = new int[]{0, 360};

                    // Fresh per-effect memories are created for both scenes. The CCT loop range is
                    // set to the device's full range, and the fireworks mode to 0.
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());

                    for (TempNewSceneEntity entity :
                            tempNewSceneEntities) {
                        entity.getFireworks().setMode_num(0);
                    }

                    return;
                }

                // The stored JSON is parsed into the two scene beans and their per-effect
                // memories, and setData then copies the active scene into the live fields.
                dataOne = SceneJsonUtils.getSceneDataJsonToBean(groupsBean.getScene1());
                dataTwo = SceneJsonUtils.getSceneDataJsonToBean(groupsBean.getScene2());

                TempNewSceneEntity one = SceneJsonUtils.getTempNewSceneEntity(groupsBean.getTempScene1());
                TempNewSceneEntity tow = SceneJsonUtils.getTempNewSceneEntity(groupsBean.getTempScene2());
                tempNewSceneEntities.add(one);
                tempNewSceneEntities.add(tow);
                setData();

            if (RgbMainContrlFragment.isGetDeviceData) {
                updateDeviceParametersData();
            }else {
                updateUi();
            }

            }
        } else {
            // A single light needs RgbMainContrlFragment.currentDev; without it nothing is loaded
            // and the field defaults stay.
            if (RgbMainContrlFragment.currentDev != null) {

                Log.e(TAG, "initDataPage: 目标mac = " + RgbMainContrlFragment.currentDev.getDeviceMac());

                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
                // Same default path as for groups, taken when the device lacks either stored
                // scene.
                if (RgbMainContrlFragment.currentDev.getScence1() == null
                        || RgbMainContrlFragment.currentDev.getScence2() == null) {
                    INT_NUM = 50;//亮度
                    CCT_NUM = 55;//色温
                    HUE_NUM = 210;
                    SAT_NUM = 100;//饱和度
                    RATE_NUM = 5;
                    GM_NUM = 50;
                    EMBER_NUM = 5;
                    COLOR_NUM = 2;//颜色类型
                    MODE_NUM = 0;//模式
                    CCT_HSI_NUM = 0;//模式
                    EFFECT_TYPE = 10000;

                    intMinAndMAX = new int[]{0, 50};
                    cctMinAndMAX = new int[]{32, 56};
                    huesMinAndMAX = new int[]{0, 360};

                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());

                    for (TempNewSceneEntity entity :
                            tempNewSceneEntities) {
                        entity.getFireworks().setMode_num(0);
                    }

                    return;
                }

                dataOne = SceneJsonUtils.getSceneDataJsonToBean(RgbMainContrlFragment.currentDev.getScence1());
                dataTwo = SceneJsonUtils.getSceneDataJsonToBean(RgbMainContrlFragment.currentDev.getScence2());

                TempNewSceneEntity one = SceneJsonUtils.getTempNewSceneEntity(RgbMainContrlFragment.currentDev.getTempScene1());
                TempNewSceneEntity tow = SceneJsonUtils.getTempNewSceneEntity(RgbMainContrlFragment.currentDev.getTempScene2());
                tempNewSceneEntities.add(one);
                tempNewSceneEntities.add(tow);
                setData();
                if (RgbMainContrlFragment.isGetDeviceData) {
                    updateDeviceParametersData();
                }else {
                    updateUi();
                }
            }
        }

    }

    /**
     * Returns a new {min, max} pair in hundreds, taken from the group or device range by integer
     * division. A range of 2750..6500 gives {27, 65}. If no range is known the result is {32, 56}.
     * The single-device path reads RgbMainContrlFragment.currentDev, which must be set.
     */
    private int[] createCCTMinAndMax() {
        Log.e(TAG, "createCCTMinAndMax--->");
        if (isGroup) {
            Range<Integer> groupCCTRange = DeviceConfigHelper.getGroupCCTRange(viewModel.getGroupId());
            if (groupCCTRange != null) {
                return new int[]{groupCCTRange.getLower().intValue() / 100, groupCCTRange.getUpper().intValue() / 100};
            }
            return new int[]{32, 56};
        }
        Range<Integer> deviceCCTRange = DeviceConfigHelper.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
        if (deviceCCTRange != null) {
            return new int[]{deviceCCTRange.getLower().intValue() / 100, deviceCCTRange.getUpper().intValue() / 100};
        }
        return new int[]{32, 56};
    }

    private void setData() {
        // Copies the active stored scene into the live fields. If SCENE_ONE is true but dataOne is
        // null, dataTwo is read instead. If both are null nothing changes.
        canSendDate = true;
        if (SCENE_ONE && dataOne != null) {
            INT_NUM = dataOne.getINT_NUM();
            CCT_NUM = dataOne.getCCT_NUM();
            // A stored CCT outside the device range minCct..maxCct is replaced by 55. With a range
            // of 27..65, a stored 70 becomes 55.
            if (CCT_NUM < viewModel.minCct || CCT_NUM > viewModel.maxCct) {
                CCT_NUM = 55;
            }
            HUE_NUM = dataOne.getHUE_NUM();
            SAT_NUM = dataOne.getSAT_NUM();
            RATE_NUM = dataOne.getRATE_NUM();
            EMBER_NUM = dataOne.getEMBER_NUM();
            GM_NUM = dataOne.getGM_NUM();
            COLOR_NUM = dataOne.getCOLOR_NUM();
            MODE_NUM = dataOne.getMODE_NUM();
            CCT_HSI_NUM = dataOne.getCCT_HSI_NUM();

            intMinAndMAX = dataOne.getIntMinAndMAX();

            cctMinAndMAX = dataOne.getCctMinAndMAX();

            // A missing CCT range gets the device's full range. A stored range reaching outside
            // the device limits is widened to exactly those limits in the bean's own array: {25,
            // 60} on a 27..65 device becomes {27, 65}.
            if (null == cctMinAndMAX) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            } else if (cctMinAndMAX[0] < viewModel.minCct || cctMinAndMAX[1] > viewModel.maxCct) {
                cctMinAndMAX[0] = viewModel.minCct;
                cctMinAndMAX[1] = viewModel.maxCct;
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            }
            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            // The bean stores the device serial number, so it is converted back to the offset
            // form: 11 becomes 10010.
            EFFECT_TYPE = dataOne.getEFFECT_TYPE() + 9999;
            Log.e(TAG, "setData: SCENE_ONE====");
        } else if (dataTwo != null) {
            INT_NUM = dataTwo.getINT_NUM();
            CCT_NUM = dataTwo.getCCT_NUM();
            if (CCT_NUM < viewModel.minCct || CCT_NUM > viewModel.maxCct) {
                CCT_NUM = 55;
            }
            HUE_NUM = dataTwo.getHUE_NUM();
            SAT_NUM = dataTwo.getSAT_NUM();
            RATE_NUM = dataTwo.getRATE_NUM();
            EMBER_NUM = dataTwo.getEMBER_NUM();
            GM_NUM = dataTwo.getGM_NUM();
            COLOR_NUM = dataTwo.getCOLOR_NUM();
            MODE_NUM = dataTwo.getMODE_NUM();
            CCT_HSI_NUM = dataTwo.getCCT_HSI_NUM();
            intMinAndMAX = dataTwo.getIntMinAndMAX();
            cctMinAndMAX = dataTwo.getCctMinAndMAX();
            if (null == cctMinAndMAX) {
                cctMinAndMAX = createCCTMinAndMax();
                dataTwo.setCctMinAndMAX(cctMinAndMAX);
            } else if (cctMinAndMAX[0] < viewModel.minCct || cctMinAndMAX[1] > viewModel.maxCct) {
                cctMinAndMAX[0] = viewModel.minCct;
                cctMinAndMAX[1] = viewModel.maxCct;
                dataTwo.setCctMinAndMAX(cctMinAndMAX);
            }
            huesMinAndMAX = dataTwo.getHuesMinAndMAX();
            EFFECT_TYPE = dataTwo.getEFFECT_TYPE() + 9999;
            Log.e(TAG, "setData: SCENE_TWO====");
        }
    }

    private void initViewSeekBar() {

        // The device or group CCT range fixes the CCT bar's span and the limits used by the CCT
        // steppers.
        if (isGroup) {
            mDevCCTRange = DeviceConfigHelper.getGroupCCTRange(viewModel.getGroupId());
        } else {
            mDevCCTRange = DeviceConfigHelper.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
        }

        if (mDevCCTRange != null) {
            setCCTSeekbarRange(mDevCCTRange);
            // A device whose CCT range collapses to one step after dividing by 100 is pinned to
            // that value in both scenes. For example, 5600..5650 gives 56.
            if (mDevCCTRange.getLower().intValue() / 100 == mDevCCTRange.getUpper().intValue() / 100) {

                CCT_NUM = mDevCCTRange.getUpper().intValue() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);
            }
        }

        binding.x0.setProgressDrawable(getResources().getDrawable(R.mipmap.control_hues, null));
        binding.t0.setProgressDrawableId(R.mipmap.control_hues);
        binding.t0.setProgressDefaultDrawableId(R.mipmap.control_hues);

        binding.z0.setProgressDrawable(getResources().getDrawable(R.mipmap.control_rate, null));
        binding.v0.setProgressDrawable(getResources().getDrawable(R.mipmap.control_ember, null));

        // All bars share one pattern. A move updates a field and redraws the titles only when the
        // user moved it. Touch start restarts SendTimer and drops any pending UPDATE_UI. Release
        // re-arms canSend and posts UPDATE_UI after CONTROL_DELAY_TIME, so a drag produces one
        // send when it ends.
        binding.y0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                INT_NUM = progress;
                if (fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Removing pending UPDATE_UI messages stops a send queued by an earlier release or
                // button from firing in the middle of the drag.
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Setting canSend directly makes sure the delayed UPDATE_UI passes the gate
                // whatever state the timer left it in.
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        // The range bars write straight into the shared min/max arrays, so every holder of the
        // same array reference changes with the drag, before any send.
        binding.u0.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar leftSeekBar, float min, float max, boolean isFromUser) {
                intMinAndMAX[0] = (int) min;
                intMinAndMAX[1] = (int) max;
                if (isFromUser) {
                    // Set during a user drag so that updateSeekBarUi leaves the range thumbs alone
                    // while titles are redrawn.
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                isDoubleSeekMoving = false;
                // Remembers which thumb was released, so the N and M steppers next move that
                // thumb.
                isIntLeft = isLeft;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });
        binding.r0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The CCT bar runs from 0 to maxCct - minCct, so the value is offset by minCct.
                // For example, with minCct 27, progress 10 gives CCT_NUM 37 (3700 shown).
                CCT_NUM = viewModel.minCct + progress;
                if (fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        // Values from the CCT range bar are in the same hundreds units as cctMinAndMAX, because
        // setCCTSeekbarRange set the bar to minCct..maxCct.
        binding.s0.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar leftSeekBar, float min, float max, boolean isFromUser) {
                cctMinAndMAX[0] = (int) min;
                cctMinAndMAX[1] = (int) max;
                if (isFromUser) {
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                isDoubleSeekMoving = false;
                isCctLeft = isLeft;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        // The GM bar's progress is used as is; getGmNum displays it relative to 50.
        binding.w0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GM_NUM = progress;
                if (fromUser) {
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        // The hue bar's progress is stored directly as HUE_NUM, the same value the T and S
        // steppers keep within 0..360.
        binding.x0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                HUE_NUM = progress;
                if (fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        // Hue range edits land in huesMinAndMAX, which the 10011 packet splits into two slots per
        // end.
        binding.t0.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar leftSeekBar, float min, float max, boolean isFromUser) {
                huesMinAndMAX[0] = (int) min;
                huesMinAndMAX[1] = (int) max;
                if (isFromUser) {
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                isDoubleSeekMoving = false;
                // Remembers which hue thumb was released, so the K and L steppers next move that
                // thumb.
                isHueLeft = isLeft;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        // Saturation goes straight into SAT_NUM, the same field the Y and Z steppers keep within
        // 0..100.
        binding.A0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SAT_NUM = progress;
                if (fromUser) {
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        // Rate goes straight into RATE_NUM. If it reaches 0, setDataToMcu still sends 1.
        binding.z0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RATE_NUM = progress;
                if (fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        // Progress goes straight into EMBER_NUM, which only the 10003, 10010 and 10015 packets
        // carry.
        binding.v0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EMBER_NUM = progress;
                if (fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });
    }

    private void setCCTSeekbarRange(Range<Integer> range) {
        // The device range is converted to hundreds and stored on the view model, where setData,
        // the steppers and updateEffectUi read it. cctMinAndMAX is reset to a new full-range pair.
        viewModel.minCct = range.getLower().intValue() / 100;
        viewModel.maxCct = range.getUpper().intValue() / 100;
        cctMinAndMAX = new int[2];
        cctMinAndMAX[0] = viewModel.minCct;
        cctMinAndMAX[1] = viewModel.maxCct;
        // A range of 27..65 gives the CCT bar a max of 38 and the CCT range bar limits of 27..65.
        if (viewModel.maxCct > viewModel.minCct) {
            binding.r0.setMax(viewModel.maxCct - viewModel.minCct);
            binding.s0.setRange(viewModel.minCct, viewModel.maxCct);
        } else {
            binding.e0.setVisibility(View.GONE);
            binding.h0.setVisibility(View.GONE);
        }
    }


    private void initViewClickListener() {
        // The d0 click only posts UPDAT_DIALOG; the picker is built inside the handler.
        binding.d0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUiHandler.sendEmptyMessage(UPDAT_DIALOG);
            }
        });

        // G0 and M0 form a two-way choice for CCT_HSI_NUM. Each selector button sets canSend
        // itself before posting, so each press sends once.
        binding.G0.setOnClickListener(v -> {
            CCT_HSI_NUM = 0;
            binding.G0.setSelected(true);
            binding.M0.setSelected(false);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.M0.setOnClickListener(v -> {
            CCT_HSI_NUM = 1;
            binding.G0.setSelected(false);
            binding.M0.setSelected(true);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // S0, Q0 and R0 select MODE_NUM 0, 1 and 2 and keep exactly one of the three selected.
        binding.S0.setOnClickListener(v -> {
            MODE_NUM = 0;
            binding.S0.setSelected(true);
            binding.Q0.setSelected(false);
            binding.R0.setSelected(false);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.Q0.setOnClickListener(v -> {
            MODE_NUM = 1;
            binding.S0.setSelected(false);
            binding.Q0.setSelected(true);
            binding.R0.setSelected(false);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.R0.setOnClickListener(v -> {
            MODE_NUM = 2;
            binding.S0.setSelected(false);
            binding.Q0.setSelected(false);
            binding.R0.setSelected(true);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // The five colour buttons select COLOR_NUM 0 to 4, in the same order as the colour labels
        // updateTitleUi shows for them.
        binding.U0.setOnClickListener(v -> {
            COLOR_NUM = 0;
            binding.U0.setSelected(true);
            binding.D0.setSelected(false);
            binding.V0.setSelected(false);
            binding.Y0.setSelected(false);
            binding.W0.setSelected(false);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.D0.setOnClickListener(v -> {
            COLOR_NUM = 1;
            binding.U0.setSelected(false);
            binding.D0.setSelected(true);
            binding.V0.setSelected(false);
            binding.Y0.setSelected(false);
            binding.W0.setSelected(false);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.V0.setOnClickListener(v -> {
            COLOR_NUM = 2;
            binding.U0.setSelected(false);
            binding.D0.setSelected(false);
            binding.V0.setSelected(true);
            binding.Y0.setSelected(false);
            binding.W0.setSelected(false);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.Y0.setOnClickListener(v -> {
            COLOR_NUM = 3;
            binding.U0.setSelected(false);
            binding.D0.setSelected(false);
            binding.V0.setSelected(false);
            binding.Y0.setSelected(true);
            binding.W0.setSelected(false);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.W0.setOnClickListener(v -> {
            COLOR_NUM = 4;
            binding.U0.setSelected(false);
            binding.D0.setSelected(false);
            binding.V0.setSelected(false);
            binding.Y0.setSelected(false);
            binding.W0.setSelected(true);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // The single-value steppers change a field by one only inside its range and send only when
        // they changed something. For example, V does nothing at INT_NUM 0, and U does nothing at
        // 100.
        binding.V.setOnClickListener(v -> {
            if (1 <= INT_NUM && INT_NUM <= 100) {
                INT_NUM--;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.U.setOnClickListener(v -> {

            if (INT_NUM >= 0 && INT_NUM < 100) {
                INT_NUM++;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });


        // When both ends are equal, the side flips first, so the step moves the other end and the
        // pair never crosses. From {30, 30} with the right thumb last used, N switches to the left
        // thumb and gives {29, 30}. The left end stops at 0.
        binding.N.setOnClickListener(v -> {
            if (intMinAndMAX[0] == intMinAndMAX[1])
                isIntLeft ^= true;
            if (isIntLeft && intMinAndMAX[0] > 0)
                intMinAndMAX[0]--;
            else if (!isIntLeft && intMinAndMAX[1] > intMinAndMAX[0])
                intMinAndMAX[1]--;
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });

        // M raises the remembered end. The left end may rise only up to the right one, and the
        // right end only up to 100. From {30, 30} with the left thumb last used, M switches to the
        // right thumb and gives {30, 31}.
        binding.M.setOnClickListener(v -> {
            if (intMinAndMAX[0] == intMinAndMAX[1])
                isIntLeft ^= true;
            if (isIntLeft && intMinAndMAX[0] < intMinAndMAX[1])
                intMinAndMAX[0]++;
            else if (!isIntLeft && intMinAndMAX[1] < 100)
                intMinAndMAX[1]++;
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });

        // CCT steps stay inside the device range in hundreds. On a 27..65 device, H lowers only
        // when 27 < CCT_NUM <= 65. Without a known range nothing changes, yet UPDATE_UI is still
        // posted and redraws if canSend is already set.
        binding.H.setOnClickListener(v -> {
            if (mDevCCTRange != null && mDevCCTRange.getLower().intValue() / 100 < CCT_NUM &&
                    CCT_NUM <= mDevCCTRange.getUpper().intValue() / 100) {
                CCT_NUM--;
                SendTimer.canSend = true;
            }
            // Posting even when no step happened lets a press refresh the view whenever the gate
            // is already open.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.G.setOnClickListener(v -> {
            if (mDevCCTRange != null && mDevCCTRange.getLower().intValue() / 100 <= CCT_NUM &&
                    CCT_NUM < mDevCCTRange.getUpper().intValue() / 100) {
                CCT_NUM++;
                SendTimer.canSend = true;
            }
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        /** 色温多点 */
        binding.J.setOnClickListener(v -> {
            // The left CCT end stops at the device minimum and cannot move below it. The right end
            // cannot drop below the left.
            if (cctMinAndMAX[0] == cctMinAndMAX[1])
                isCctLeft ^= true;
            if (isCctLeft && mDevCCTRange != null && cctMinAndMAX[0] > mDevCCTRange.getLower().intValue() / 100)
                cctMinAndMAX[0]--;
            else if (!isCctLeft && cctMinAndMAX[1] > cctMinAndMAX[0])
                cctMinAndMAX[1]--;
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // The right CCT end stops at the device maximum. The left end cannot pass the right one.
        binding.I.setOnClickListener(v -> {
            if (cctMinAndMAX[0] == cctMinAndMAX[1])
                isCctLeft ^= true;
            if (isCctLeft && cctMinAndMAX[0] < cctMinAndMAX[1])
                cctMinAndMAX[0]++;
            else if (!isCctLeft && mDevCCTRange != null && cctMinAndMAX[1] < mDevCCTRange.getUpper().intValue() / 100)
                cctMinAndMAX[1]++;
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // GM steps stay within 0..100, with 50 as the centre shown as "0".
        binding.R.setOnClickListener(v -> {
            if (1 <= GM_NUM && GM_NUM <= 100) {
                GM_NUM--;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.Q.setOnClickListener(v -> {
            if (GM_NUM >= 0 && GM_NUM < 100) {
                GM_NUM++;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        // Hue steps stay within 0..360.
        binding.T.setOnClickListener(v -> {
            if (1 <= HUE_NUM && HUE_NUM <= 360) {
                HUE_NUM--;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.S.setOnClickListener(v -> {
            if (HUE_NUM >= 0 && HUE_NUM < 360) {
                HUE_NUM++;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        // Hue range steppers follow the same rules as the brightness range steppers, with limits 0
        // and 360 instead of 0 and 100.
        binding.L.setOnClickListener(v -> {
            if (huesMinAndMAX[0] == huesMinAndMAX[1])
                isHueLeft ^= true;
            if (isHueLeft && huesMinAndMAX[0] > 0)
                huesMinAndMAX[0]--;
            else if (!isHueLeft && huesMinAndMAX[1] > huesMinAndMAX[0])
                huesMinAndMAX[1]--;
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });

        binding.K.setOnClickListener(v -> {
            if (huesMinAndMAX[0] == huesMinAndMAX[1])
                isHueLeft ^= true;
            if (isHueLeft && huesMinAndMAX[0] < huesMinAndMAX[1])
                huesMinAndMAX[0]++;
            else if (!isHueLeft && huesMinAndMAX[1] < 360)
                huesMinAndMAX[1]++;
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });

        // Saturation steps stay within 0..100.
        binding.Z.setOnClickListener(v -> {
            if (1 <= SAT_NUM && SAT_NUM <= 100) {
                SAT_NUM--;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.Y.setOnClickListener(v -> {
            if (SAT_NUM >= 0 && SAT_NUM < 100) {
                SAT_NUM++;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        // Rate and amber steppers stay within 1..10: X and P lower only above 1, and W and O raise
        // only below 10.
        binding.X.setOnClickListener(v -> {
            if (1 < RATE_NUM && RATE_NUM <= 10) {
                RATE_NUM--;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.W.setOnClickListener(v -> {
            if (1 <= RATE_NUM && RATE_NUM < 10) {
                RATE_NUM++;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.P.setOnClickListener(v -> {
            if (1 < EMBER_NUM && EMBER_NUM <= 10) {
                EMBER_NUM--;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.O.setOnClickListener(v -> {
            if (1 <= EMBER_NUM && EMBER_NUM < 10) {
                EMBER_NUM++;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

    }

    /**
     * Sets canSend, then opens a count dialog showing the "collected" text. The reference is kept
     * so that UPDAT_UI_DIALOG_DISS can close it.
     */
    public void toShowDialogStation() {
        SendTimer.canSend = true;
        editDialog = new CountDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.collected));
        editDialog.show();
    }

    /**
     * Redraws every title and selection from the live fields, normalises out-of-range mode and
     * colour values, and then writes all live values into the active scene bean. Bars call it on
     * every user move, so the scene bean follows a drag even before anything is sent.
     */
    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void updateTitleUi() {
        String strTittle;
        //亮度
        strTittle = getResources().getString(R.string.control_int_three);
        // For example, brightness 42 is shown through the control_int_three format as "42%". A
        // range of {20, 80} shows the formatted "20%" followed by " - 80%".
        binding.O0.setText(String.format(strTittle, INT_NUM + "%"));

        StringBuilder strInt = new StringBuilder();
        strInt.append(String.format(strTittle, intMinAndMAX[0] + "%"));
        strInt.append(" - ");
        strInt.append(intMinAndMAX[1]);
        strInt.append("%");
        binding.J0.setText(strInt);

        //色温
        strTittle = getResources().getString(R.string.control_cct_ct_three);
        // CCT is stored in hundreds and shown multiplied by 100, so 56 is shown as 5600.
        binding.E0.setText(String.format(strTittle, CCT_NUM * 100));

        StringBuilder strCCT = new StringBuilder();
        strCCT.append(String.format(strTittle, cctMinAndMAX[0] * 100));
        strCCT.append(" - ");
        strCCT.append(cctMinAndMAX[1] * 100);
        binding.H0.setText(strCCT);

        //hue
        strTittle = getResources().getString(R.string.control_hues);
        binding.N0.setText(String.format(strTittle, HUE_NUM));

        StringBuilder strHues = new StringBuilder();
        strHues.append(String.format(strTittle, huesMinAndMAX[0]));
        strHues.append(" - ");
        strHues.append(huesMinAndMAX[1]);

        binding.I0.setText(strHues);

        //gm
        strTittle = getResources().getString(R.string.control_gm_three);
        // GM is shown relative to its centre of 50; see getGmNum.
        binding.L0.setText(String.format(strTittle, getGmNum(GM_NUM)));

//      饱和度
        strTittle = getResources().getString(R.string.control_saturation);
        binding.X0.setText(String.format(strTittle, SAT_NUM));

        //RATE
        strTittle = getResources().getString(R.string.control_rate);
        binding.T0.setText(String.format(strTittle, RATE_NUM));

        //ember
        strTittle = getResources().getString(R.string.control_ember);
        binding.K0.setText(String.format(strTittle, EMBER_NUM));

//      模式
        strTittle = getResources().getString(R.string.control_mode);
        // Besides the label, the selection of S0, Q0 and R0 is re-synced here, because loads and
        // read-backs set MODE_NUM without touching the buttons. Effect 10016 uses its own label
        // strings for modes 0 and 1.
        if (MODE_NUM == 1) {
            binding.S0.setSelected(false);
            binding.Q0.setSelected(true);
            binding.R0.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.P0.setText(String.format(strTittle, getResources().getString(R.string.control_mode_party_more)));
            } else {
                binding.P0.setText(String.format(strTittle, getResources().getString(R.string.control_mode_more)));
            }
        } else if (MODE_NUM == 2) {
            binding.S0.setSelected(false);
            binding.Q0.setSelected(false);
            binding.R0.setSelected(true);
            binding.P0.setText(String.format(strTittle, getResources().getString(R.string.control_mode_mixing)));
        } else if (MODE_NUM == 0) {
            binding.S0.setSelected(true);
            binding.Q0.setSelected(false);
            binding.R0.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.P0.setText(String.format(strTittle, getResources().getString(R.string.control_mode_party_single)));
            } else {
                binding.P0.setText(String.format(strTittle, getResources().getString(R.string.control_mode_single)));
            }
        } else {
            // Any mode outside 0..2, for example one read back from a device, is treated as mode 0
            // and saved back as 0.
            MODE_NUM = 0;
            binding.S0.setSelected(true);
            binding.Q0.setSelected(false);
            binding.R0.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.P0.setText(String.format(strTittle, getResources().getString(R.string.control_mode_party_single)));
            } else {
                binding.P0.setText(String.format(strTittle, getResources().getString(R.string.control_mode_single)));
            }
        }
        //颜色
        strTittle = getResources().getString(R.string.control_color);
        // The colour buttons are re-synced to COLOR_NUM for the same reason as the mode buttons.
        if (COLOR_NUM == 0) {
            binding.U0.setSelected(true);
            binding.D0.setSelected(false);
            binding.V0.setSelected(false);
            binding.Y0.setSelected(false);
            binding.W0.setSelected(false);
            binding.F0.setText(String.format(strTittle, getResources().getString(R.string.control_color_red)));
        } else if (COLOR_NUM == 1) {
            binding.U0.setSelected(false);
            binding.D0.setSelected(true);
            binding.V0.setSelected(false);
            binding.Y0.setSelected(false);
            binding.W0.setSelected(false);
            binding.F0.setText(String.format(strTittle, getResources().getString(R.string.control_color_blue)));
        } else if (COLOR_NUM == 2) {
            binding.U0.setSelected(false);
            binding.D0.setSelected(false);
            binding.V0.setSelected(true);
            binding.Y0.setSelected(false);
            binding.W0.setSelected(false);
            binding.F0.setText(String.format(strTittle, getResources().getString(R.string.control_color_red_blue)));
        } else if (COLOR_NUM == 3) {
            binding.U0.setSelected(false);
            binding.D0.setSelected(false);
            binding.V0.setSelected(false);
            binding.Y0.setSelected(true);
            binding.W0.setSelected(false);
            binding.F0.setText(String.format(strTittle, getResources().getString(R.string.control_color_white_blue)));
            COLOR_NUM = 3;
        } else if (COLOR_NUM == 4) {
            COLOR_NUM = 4;
            binding.U0.setSelected(false);
            binding.D0.setSelected(false);
            binding.V0.setSelected(false);
            binding.Y0.setSelected(false);
            binding.W0.setSelected(true);
            binding.F0.setText(String.format(strTittle, getResources().getString(R.string.control_color_red_white_blue)));
        } else {
            // An unknown colour index falls back to 0 and the red label; the button selection is
            // left as it was.
            COLOR_NUM = 0;
            binding.F0.setText(String.format(strTittle, getResources().getString(R.string.control_color_red)));
        }


        // Any CCT_HSI_NUM other than 1 shows G0 selected, but the field itself is not reset.
        if (CCT_HSI_NUM == 0) {
            binding.G0.setSelected(true);
            binding.M0.setSelected(false);
        } else if (CCT_HSI_NUM == 1) {
            binding.G0.setSelected(false);
            binding.M0.setSelected(true);
        } else {
            binding.G0.setSelected(true);
            binding.M0.setSelected(false);
        }
        // Writes the live values into the scene now being edited, so that switching scenes or
        // pausing keeps them.
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setIntMinAndMAX(intMinAndMAX);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setCctMinAndMAX(cctMinAndMAX);
            dataOne.setHUE_NUM(HUE_NUM);
            dataOne.setHuesMinAndMAX(huesMinAndMAX);
            dataOne.setGM_NUM(GM_NUM);
            dataOne.setSAT_NUM(SAT_NUM);
            dataOne.setRATE_NUM(RATE_NUM);
            dataOne.setEMBER_NUM(EMBER_NUM);
            dataOne.setMODE_NUM(MODE_NUM);
            dataOne.setCOLOR_NUM(COLOR_NUM);
            dataOne.setCCT_HSI_NUM(CCT_HSI_NUM);
        } else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setIntMinAndMAX(intMinAndMAX);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setCctMinAndMAX(cctMinAndMAX);
            dataTwo.setHUE_NUM(HUE_NUM);
            dataTwo.setHuesMinAndMAX(huesMinAndMAX);
            dataTwo.setGM_NUM(GM_NUM);
            dataTwo.setSAT_NUM(SAT_NUM);
            dataTwo.setRATE_NUM(RATE_NUM);
            dataTwo.setEMBER_NUM(EMBER_NUM);
            dataTwo.setMODE_NUM(MODE_NUM);
            dataTwo.setCOLOR_NUM(COLOR_NUM);
            dataTwo.setCCT_HSI_NUM(CCT_HSI_NUM);
        }
    }

    /**
     * Returns the signed offset of gm from 50, with a '+' for positive values: 62 gives "+12", 50
     * gives "0" and 38 gives "-12".
     */
    private String getGmNum(int gm) {
        int gmNum = gm - 50;
        String gmString;
        if (gmNum > 0) {
            gmString = "+" + gmNum;
        } else if (gmNum == 0) {
            gmString = "0";
        } else {
            gmString = "" + gmNum;
        }
        return gmString;
    }

    /**
     * Returns false only when the current light, or the selected group, is known to be off. A null
     * currentDev counts as on. Group mode requires currentGroupList to contain the parent's
     * selected group position.
     */
    private boolean checkForSendData() {
        boolean isDeviceOpen = true;
        if (!isGroup) {
            if (null != RgbMainContrlFragment.currentDev && !RgbMainContrlFragment.currentDev.isSwitchPower()) {
                isDeviceOpen = false;
            }
        } else {
            boolean isGroupOpen = LightUtils.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId());
            if (!isGroupOpen) {
                isDeviceOpen = false;
            }
        }
        return isDeviceOpen;

    }

    /**
     * Rebuilds viewlist with one item per effect name and the icon at the same index.
     * EffectConfig.ICON_RES must therefore have at least as many entries as NAME_RES.
     */
    private void initViewPager() {

        viewlist.clear();

        int[] imageArr = EffectConfig.ICON_RES;//这里定义图片资源
        int[] labels = EffectConfig.NAME_RES;

        for (int i = 0; i < labels.length; i++) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_horizontal_listview_72, null);
            TextView tvEffectFunction = (TextView) inflate.findViewById(R.id.tvEffectFunction);
            ImageView ivEffectFunction = (ImageView) inflate.findViewById(R.id.ivEffectFunction);
            tvEffectFunction.setText(labels[i]);
            ivEffectFunction.setBackgroundResource(imageArr[i]);
            viewlist.add(inflate);
        }

        initHorizontalListView();

    }

    /**
     * Sizes and wires the effect pager: every page stays loaded, a page becomes the selected
     * effect when it settles, and a touch area outside the pager forwards gestures to it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initHorizontalListView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;

        // An offscreen limit equal to the page count keeps every item attached, so the selected
        // state set on viewlist entries stays visible.
        binding.Z0.setOffscreenPageLimit(EffectConfig.NAME_RES.length);
        binding.Z0.setPageMargin(0);
        // Each page is a third of the screen width after a 50 dp margin. On a 1080 px screen where
        // dip2px turns 50 dp into 150 px, that is (1080 - 150) / 3 = 310 px.
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams((mScreenWidth - ViewUtils.dip2px(getContext(), 50)) / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.Z0.setLayoutParams(l);

        adapter = new ViewListPagerAdapter();
        binding.Z0.setAdapter(adapter);
        //页面滑动效果
        binding.Z0.setPageTransformer(true, new DepthPageTransformer());
        binding.Z0.setSpeedScroller(350, EffectConfig.NAME_RES.length - 1);

        //选中当前项
        viewlist.get(binding.Z0.getCurrentItem()).setSelected(true);
        binding.Z0.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e(TAG, "initView--position--->" + position + "--------positionOffset------->" + positionOffset + "--------positionOffsetPixels------->" + positionOffsetPixels);
                // When scrolling settles on an end page, the pager jumps without animation to the
                // page one step in from the other end. With n pages, resting on n-1 jumps to 1,
                // and resting on 0 jumps to n-2, which gives a wrap-around.
                if (positionOffset == 0) {
                    if (position == viewlist.size() - 1) {

                        binding.Z0.setCurrentItem(1, false);
                    }
                    if (position == 0) {
                        binding.Z0.setCurrentItem(viewlist.size() - 2, false);
                    }
                }


            }

            @Override
            public void onPageSelected(int position) {

                // Marks only the selected item, records POSITION and, for scene classify 4,
                // switches EFFECT_TYPE to that page's type. The effect's remembered values are
                // loaded before the forced UPDATE_UI sends them.
                for (int i = 0; i < viewlist.size(); i++) {
                    if (i == position) {
                        viewlist.get(i).setSelected(true);
                        POSITION = position;
                        Log.e(TAG, "onPageSelected----EFFECT_TYPE-------->" + EFFECT_TYPE + "--POSITION---" + POSITION + "----position---" + position);
                        // The remembered values are loaded only when the page's type differs from
                        // the current effect, so re-selecting the same page keeps the live edits.
                        if(sceneClassify == 4) {
                            if (EFFECT_TYPE != EffectConfig.TYPE_VALUES[position]) {
                                EFFECT_TYPE = EffectConfig.TYPE_VALUES[POSITION];
                                setScenesInitData(EFFECT_TYPE);
                            }
                        }
                        canSendDate = false;
                        SendTimer.canSend = true;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    } else {
                        viewlist.get(i).setSelected(false);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // Gestures on a0 are passed to the pager, which makes a wider area swipeable. A down event
        // that ViewUtils.isViewPagerClick does not accept is not forwarded, and the listener
        // returns false for it.
        binding.a0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    boolean click = ViewUtils.isViewPagerClick();
                    if (!click) {
                        return false;
                    }
                }
                return binding.Z0.dispatchTouchEvent(event);
            }
        });

    }

    private void setImageBackground(int selectItems) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.shape_white_dots);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.shape_gray_dots);
            }
        }
    }


    /**
     * Packs the live fields for effect type into an int array. Slot 0 is the device serial (type -
     * 9999), the rest are that effect's parameters, and the length comes from
     * EffectType.getDataLength. The same values are mirrored into a fresh sceneDataBean for
     * saving. The array is then written to the selected lights along the path set by group mode,
     * the infinity device list and the first device's command type. An unknown type builds no
     * packet and sends nothing, but sceneDataBean is still replaced.
     */
    @SuppressLint("LogNotTimber")
    private void setDataToMcu(int type) {
        int data[] = null;

        sceneDataBean = new SceneDataBean();
        switch (type) {
            // Effect 10000 packs {1, INT_NUM, CCT_NUM, rate}. Every case sends a rate of 0 as 1.
            case 10000:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 1;
                data[1] = INT_NUM;//Intensity
                data[2] = CCT_NUM;//CCT Luminance
                data[3] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            // These four effects share a layout: {serial, INT_NUM, CCT_NUM, GM_NUM, rate}. For
            // example, 10005 gives serial 6.
            case 10001:
            case 10002:
            case 10005:
            case 10007:
                data = new int[EffectType.getDataLength(type)];
                // type + 1 - 10000 equals type - 9999, the serial that the loaders convert back by
                // adding 9999.
                data[0] = type + 1 - 10000;
                data[1] = INT_NUM;//Intensity
                data[2] = CCT_NUM;//CCT Luminance
                data[3] = GM_NUM;//RED_GREEN
                data[4] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setGM_NUM(data[3]);
                sceneDataBean.setRATE_NUM(data[4]);
                break;
            case 10003:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 4;//Effect Serial Num
                data[1] = INT_NUM;//Intensity
                data[2] = CCT_NUM;//CCT Luminance
                data[3] = GM_NUM;//RED_GREEN
                data[4] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                data[5] = EMBER_NUM;//ember
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setGM_NUM(data[3]);
                sceneDataBean.setRATE_NUM(data[4]);
                sceneDataBean.setEMBER_NUM(data[5]);
                break;
            // Effects that use a brightness range send both ends instead of INT_NUM. For 10004 the
            // layout is {5, min, max, CCT_NUM, GM_NUM, rate}.
            case 10004:
            case 10014:
                data = new int[EffectType.getDataLength(type)];
                data[0] = type + 1 - 10000;
                data[1] = intMinAndMAX[0];
                data[2] = intMinAndMAX[1];
                data[3] = CCT_NUM;//CCT Luminance
                data[4] = GM_NUM;//RED_GREEN
                data[5] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                sceneDataBean.setGM_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                break;
            case 10006:
            case 10008:
                data = new int[EffectType.getDataLength(type)];
                data[0] = type + 1 - 10000;
                data[1] = INT_NUM;//Intensity
                // The hue spans two slots, and the second slot holds HUE_NUM >> 8: 1 for a hue of
                // 300, and 0 for any hue under 256.
                data[2] = HUE_NUM << 8 >> 8;//Hue
                data[3] = HUE_NUM >> 8;//Hue high byte
                data[4] = SAT_NUM;//Saturation
                data[5] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setSAT_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                break;
            case 10009:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 10;
                data[1] = INT_NUM;//Intensity
                data[2] = COLOR_NUM;
                data[3] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCOLOR_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            case 10010:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 11;//Effect Serial Num
                data[1] = intMinAndMAX[0];//LzIntMin
                data[2] = intMinAndMAX[1];//LzIntMax
                data[3] = CCT_NUM;//CCT Luminance
                data[4] = GM_NUM;//RED_GREEN
                data[5] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                data[6] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                sceneDataBean.setGM_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                sceneDataBean.setEMBER_NUM(data[6]);
                break;
            case 10011:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 12;//Effect Serial Num
                data[1] = INT_NUM;//Intensity
                // Each end of the hue range takes two slots, the second holding value >> 8, so the
                // rate lands in slot 6. The bean records only the hue range and rate, not INT_NUM.
                data[2] = huesMinAndMAX[0] << 8 >> 8;
                data[3] = huesMinAndMAX[0] >> 8;
                data[4] = huesMinAndMAX[1] << 8 >> 8;
                data[5] = huesMinAndMAX[1] >> 8;
                data[6] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setHuesMinAndMAX(new int[]{huesMinAndMAX[0], huesMinAndMAX[1]});
                sceneDataBean.setRATE_NUM(data[6]);
                break;
            case 10012:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 13;//Effect Serial Num
                data[1] = INT_NUM;//Intensity
                data[2] = cctMinAndMAX[0];
                data[3] = cctMinAndMAX[1];
                data[4] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCctMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setRATE_NUM(data[4]);
                break;
            // The slots are filled out of order. The resulting layout is {14, CCT_HSI_NUM, min,
            // max, hue, hue >> 8, CCT_NUM, rate}, and updateDeviceParametersData reads that same
            // order back.
            case 10013:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 14;
                data[2] = intMinAndMAX[0];
                data[3] = intMinAndMAX[1];
                data[1] = CCT_HSI_NUM;
                data[4] = HUE_NUM << 8 >> 8;//Hue
                data[5] = HUE_NUM >> 8;
                data[6] = CCT_NUM;
                data[7] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setCCT_HSI_NUM(data[1]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setCCT_NUM(data[6]);
                sceneDataBean.setRATE_NUM(data[7]);
                break;
            case 10015:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 16;
                data[1] = INT_NUM;
                data[2] = MODE_NUM;
                data[3] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                data[4] = EMBER_NUM;//ember
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                sceneDataBean.setEMBER_NUM(data[4]);
                break;
            case 10016:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 17;
                data[1] = INT_NUM;
                data[2] = MODE_NUM;
                data[3] = (RATE_NUM == 0 ? 1 : RATE_NUM);//rate
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            case 10017:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 18;
                data[1] = INT_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                break;

        }


        Log.e(TAG, "INT_NUM--->" + Arrays.toString(data) + "data--->" + data);
        // The view model receives each packet before any write. Nothing is written when no case
        // matched.
        if (data != null) {
            viewModel.setSceneData(data);
            // In a group, when infinity devices exist, a group command goes to the master device
            // on the parent's current channel. A plain command goes to the devices
            // BleDeviceUtils.getBleBleDevice picks from the selection. Otherwise every selected
            // device gets the plain command.
            if (isGroup) {
                if (App.getInstance().user.mInfinityDeviceList != null
                        && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    // viewModel.mainFragment is set in onFragmentResume, so a group send before
                    // the first resume would have no channel source.
                    BleCommandManager.getInstance().write(BleCommandManager.getInstance()
                            .setRGB1GroupLightValue(0x94, data.length, 0x8B, viewModel.mainFragment.mCurrentCH, data), App.getInstance().user.getMasterDevice());
                    ArrayList<BleDevice> bleBleDevice = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices);
                    BleCommandManager.getInstance().write(BleCommandManager.getInstance().setRGBLightValue(0x8B, data.length, data), bleBleDevice);
                } else {
                    BleCommandManager.getInstance().write(BleCommandManager.getInstance().setRGBLightValue(0x8B, data.length, data), mCurrentSelcetDevices);
                }
            } else {
                // With no device selected, the single-light path stops here. The packet has
                // already been handed to the view model.
                if (mCurrentSelcetDevices.isEmpty()) {
                    return;
                }
                // The first selected device's light type decides the route. Command type 0x01
                // writes directly to the selection; any other type goes through the master device,
                // addressed to the first device's MAC.
                if (DeviceConfigHelper.getCommandType(mCurrentSelcetDevices.get(0).getLightType()) == 0x01) {
                    BleCommandManager.getInstance().write(BleCommandManager.getInstance().setRGBLightValue(0x8B, data.length, data), mCurrentSelcetDevices);
                } else {
                    // The relayed route needs a non-empty infinity device list; without one,
                    // nothing is written.
                    if (App.getInstance().user.mInfinityDeviceList != null
                            && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        BleCommandManager.getInstance().write(BleCommandManager.getInstance()
                                .setRGB1EffectValue(0x91, data.length, 0x8B, data, mCurrentSelcetDevices.get(0).getMac()), App.getInstance().user.getMasterDevice());
                    }
                }
            }
        }
    }

    /**
     * 根据当前effect切换到对应的页面
     */
    private void setGridView() {

        // Moves the pager to EFFECT_TYPE's page only when that page index differs from the last
        // one moved to, then stamps EFFECT_TYPE into the active scene bean in its offset form.
        // This is why a scene bean can hold either form, and onEffectBtnTwo accepts both.
        Log.e(TAG, "effectType---->" + EFFECT_TYPE + "--POSITION-->wwwww---->" + POSITION);
        canSendDate = false;

        if (viewModel.getViewPagerPosition(EFFECT_TYPE) != currentValidType) {
            currentValidType = viewModel.getViewPagerPosition(EFFECT_TYPE);
            binding.Z0.setCurrentItem(viewModel.getViewPagerPosition(EFFECT_TYPE));
        }

        if (SCENE_ONE) {
            dataOne.setEFFECT_TYPE(EFFECT_TYPE);
        } else {
            dataTwo.setEFFECT_TYPE(EFFECT_TYPE);
        }


    }

    /**
     * The order matters: pager position, row visibility, titles plus the write-back to the scene
     * bean, bar positions, and finally storing the values as this effect's memory in
     * tempNewSceneEntities.
     */
    @SuppressLint("StringFormatMatches")
    private void updateUi() {
        Log.e(TAG, "updateUi--->" + EFFECT_TYPE);
        setGridView();
        updateEffectUi(EFFECT_TYPE);
        updateTitleUi();
        updateSeekBarUi();
        updateValue(EFFECT_TYPE);

    }

    /**
     * Moves every bar to match the fields. The CCT bar uses the same minCct offset as its
     * listener, so CCT_NUM 37 with minCct 27 sets progress 10.
     */
    private void updateSeekBarUi() {
        binding.y0.setProgress(INT_NUM);
        binding.r0.setProgress(CCT_NUM - viewModel.minCct);
        binding.w0.setProgress(GM_NUM);
        binding.x0.setProgress(HUE_NUM);
        binding.A0.setProgress(SAT_NUM);
        binding.z0.setProgress(RATE_NUM);
        binding.v0.setProgress(EMBER_NUM);
        // Skipped while a range thumb is being dragged, so a title redraw does not move the thumb
        // away from the finger.
        if (!isDoubleSeekMoving) {
            binding.u0.setProgress(intMinAndMAX[0], intMinAndMAX[1]);
            binding.s0.setProgress(cctMinAndMAX[0], cctMinAndMAX[1]);
            binding.t0.setProgress(huesMinAndMAX[0], huesMinAndMAX[1]);
        }
    }

    /**
     * Loads the values last stored for effectType in the active scene's memory into the live
     * fields, reading only the fields that effect uses. Fields belonging to other effects keep
     * their current values. It needs the two entries that initDataPage adds.
     */
    private void setScenesInitData(int effectType) {
        Log.e(TAG, "updateValue---------setScenesInitData>" + effectType);
        switch (effectType) {
            case 10000:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getLighting().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getLighting().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(0).getLighting().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getLighting().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getLighting().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(1).getLighting().getRate();
                }
                break;
            case 10001:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getPaparazzi().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getPaparazzi().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getPaparazzi().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getPaparazzi().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getPaparazzi().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getPaparazzi().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getPaparazzi().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getPaparazzi().getRate();
                }
                break;
            case 10002:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getDefectiveBulb().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getDefectiveBulb().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getDefectiveBulb().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getDefectiveBulb().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getDefectiveBulb().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getDefectiveBulb().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getDefectiveBulb().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getDefectiveBulb().getRate();
                }
                break;
            case 10003:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getExplosion().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getExplosion().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getExplosion().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getExplosion().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(0).getExplosion().getAmber();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getExplosion().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getExplosion().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getExplosion().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getExplosion().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(1).getExplosion().getAmber();
                }
                break;
            case 10004:
                LogUtils.e("获取前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE) {
                    // Brightness ranges are copied element by element into the existing
                    // intMinAndMAX array rather than replacing it, so holders of that array see
                    // the loaded values.
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getWelding().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getWelding().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(0).getWelding().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getWelding().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getWelding().getRate();
                } else {
                    intMinAndMAX[0] = tempNewSceneEntities.get(1).getWelding().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(1).getWelding().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(1).getWelding().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getWelding().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getWelding().getRate();
                }
                LogUtils.e("获取后 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                break;
            case 10005:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getCctFlash().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getCctFlash().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getCctFlash().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getCctFlash().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getCctFlash().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getCctFlash().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getCctFlash().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getCctFlash().getRate();
                }
                break;
            case 10006:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getHueFlash().getBrightness();
                    HUE_NUM = tempNewSceneEntities.get(0).getHueFlash().getHues();
                    SAT_NUM = tempNewSceneEntities.get(0).getHueFlash().getSaturation();
                    RATE_NUM = tempNewSceneEntities.get(0).getHueFlash().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getHueFlash().getBrightness();
                    HUE_NUM = tempNewSceneEntities.get(1).getHueFlash().getHues();
                    SAT_NUM = tempNewSceneEntities.get(1).getHueFlash().getSaturation();
                    RATE_NUM = tempNewSceneEntities.get(1).getHueFlash().getRate();
                }
                break;
            case 10007:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getCctPulse().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getCctPulse().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getCctPulse().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getCctPulse().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getCctPulse().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getCctPulse().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getCctPulse().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getCctPulse().getRate();
                }
                break;
            case 10008:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getHuePulse().getBrightness();
                    HUE_NUM = tempNewSceneEntities.get(0).getHuePulse().getHues();
                    SAT_NUM = tempNewSceneEntities.get(0).getHuePulse().getSaturation();
                    RATE_NUM = tempNewSceneEntities.get(0).getHuePulse().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getHuePulse().getBrightness();
                    HUE_NUM = tempNewSceneEntities.get(1).getHuePulse().getHues();
                    SAT_NUM = tempNewSceneEntities.get(1).getHuePulse().getSaturation();
                    RATE_NUM = tempNewSceneEntities.get(1).getHuePulse().getRate();
                }
                break;
            case 10009:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getSquadCar().getBrightness();
                    COLOR_NUM = tempNewSceneEntities.get(0).getSquadCar().getColor();
                    RATE_NUM = tempNewSceneEntities.get(0).getSquadCar().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getSquadCar().getBrightness();
                    COLOR_NUM = tempNewSceneEntities.get(1).getSquadCar().getColor();
                    RATE_NUM = tempNewSceneEntities.get(1).getSquadCar().getRate();
                }
                break;
            case 10010:
                LogUtils.e("获取前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE) {
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getCandleLight().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getCandleLight().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(0).getCandleLight().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getCandleLight().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getCandleLight().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(0).getCandleLight().getAmber();
                } else {
                    intMinAndMAX[0] = tempNewSceneEntities.get(1).getCandleLight().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(1).getCandleLight().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(1).getCandleLight().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getCandleLight().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getCandleLight().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(1).getCandleLight().getAmber();
                }
                LogUtils.e("获取后 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                break;
            case 10011:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getHueLoop().getBrightness();
                    huesMinAndMAX[0] = tempNewSceneEntities.get(0).getHueLoop().getHues()[0];
                    huesMinAndMAX[1] = tempNewSceneEntities.get(0).getHueLoop().getHues()[1];
                    RATE_NUM = tempNewSceneEntities.get(0).getHueLoop().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getHueLoop().getBrightness();
                    huesMinAndMAX[0] = tempNewSceneEntities.get(1).getHueLoop().getHues()[0];
                    huesMinAndMAX[1] = tempNewSceneEntities.get(1).getHueLoop().getHues()[1];
                    RATE_NUM = tempNewSceneEntities.get(1).getHueLoop().getRate();
                }
                break;
            case 10012:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getCctLoop().getBrightness();
                    // The CCT loop effect ignores its stored range and always starts from the
                    // device's full CCT range.
                    cctMinAndMAX = createCCTMinAndMax();
                    RATE_NUM = tempNewSceneEntities.get(0).getCctLoop().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getCctLoop().getBrightness();
                    cctMinAndMAX = createCCTMinAndMax();
                    RATE_NUM = tempNewSceneEntities.get(1).getCctLoop().getRate();
                }
                break;
            case 10013:
                if (SCENE_ONE) {
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[1];
                    CCT_HSI_NUM = tempNewSceneEntities.get(0).getIntLoop().getCct_hsi_num();
                    HUE_NUM = tempNewSceneEntities.get(0).getIntLoop().getHues();
                    CCT_NUM = tempNewSceneEntities.get(0).getIntLoop().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(0).getIntLoop().getRate();
                } else {
                    intMinAndMAX[0] = tempNewSceneEntities.get(1).getIntLoop().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(1).getIntLoop().getBrightness()[1];
                    CCT_HSI_NUM = tempNewSceneEntities.get(1).getIntLoop().getCct_hsi_num();
                    HUE_NUM = tempNewSceneEntities.get(1).getIntLoop().getHues();
                    CCT_NUM = tempNewSceneEntities.get(1).getIntLoop().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(1).getIntLoop().getRate();
                }
                break;
            case 10014:
                if (SCENE_ONE) {
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getDisplayScreen().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getDisplayScreen().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(0).getDisplayScreen().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getDisplayScreen().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getDisplayScreen().getRate();
                } else {
                    intMinAndMAX[0] = tempNewSceneEntities.get(1).getDisplayScreen().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(1).getDisplayScreen().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(1).getDisplayScreen().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getDisplayScreen().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getDisplayScreen().getRate();
                }
                break;
            case 10015:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getFireworks().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(0).getFireworks().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(0).getFireworks().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(0).getFireworks().getAmber();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getFireworks().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(1).getFireworks().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(1).getFireworks().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(1).getFireworks().getAmber();
                }
                break;
            case 10016:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getParty().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(0).getParty().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(0).getParty().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getParty().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(1).getParty().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(1).getParty().getRate();
                }
                break;
            case 10017:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getMusic().getBrightness();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getMusic().getBrightness();
                }
                break;
        }
    }

    /**
     * The reverse of setScenesInitData: stores the live fields used by effectType as that effect's
     * memory in the active scene. updateUi runs it last, after each redraw.
     */
    private void updateValue(int effectType) {
        Log.e(TAG, "updateValue---------updateValue>" + effectType);
        switch (effectType) {
            case 10000:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getLighting().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getLighting().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getLighting().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getLighting().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getLighting().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getLighting().setRate(RATE_NUM);
                }
                break;
            case 10001:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getPaparazzi().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getPaparazzi().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getPaparazzi().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getPaparazzi().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getPaparazzi().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getPaparazzi().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getPaparazzi().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getPaparazzi().setRate(RATE_NUM);
                }
                break;
            case 10002:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getDefectiveBulb().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getDefectiveBulb().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getDefectiveBulb().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getDefectiveBulb().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getDefectiveBulb().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getDefectiveBulb().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getDefectiveBulb().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getDefectiveBulb().setRate(RATE_NUM);
                }
                break;
            case 10003:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getExplosion().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getExplosion().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getExplosion().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getExplosion().setRate(RATE_NUM);
                    tempNewSceneEntities.get(0).getExplosion().setAmber(EMBER_NUM);
                } else {
                    tempNewSceneEntities.get(1).getExplosion().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getExplosion().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getExplosion().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getExplosion().setRate(RATE_NUM);
                    tempNewSceneEntities.get(1).getExplosion().setAmber(EMBER_NUM);
                }
                break;
            case 10004:
                LogUtils.e("保存前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE) {
                    // Brightness ranges are stored as clones, so later in-place edits to
                    // intMinAndMAX from the bar or steppers do not change the stored copy.
                    tempNewSceneEntities.get(0).getWelding().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(0).getWelding().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getWelding().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getWelding().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getWelding().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(1).getWelding().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getWelding().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getWelding().setRate(RATE_NUM);
                }
                break;
            case 10005:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctFlash().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getCctFlash().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getCctFlash().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getCctFlash().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCctFlash().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getCctFlash().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getCctFlash().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getCctFlash().setRate(RATE_NUM);
                }
                break;
            case 10006:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueFlash().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getHueFlash().setHues(HUE_NUM);
                    tempNewSceneEntities.get(0).getHueFlash().setSaturation(SAT_NUM);
                    tempNewSceneEntities.get(0).getHueFlash().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getHueFlash().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getHueFlash().setHues(HUE_NUM);
                    tempNewSceneEntities.get(1).getHueFlash().setSaturation(SAT_NUM);
                    tempNewSceneEntities.get(1).getHueFlash().setRate(RATE_NUM);
                }
                break;
            case 10007:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctPulse().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getCctPulse().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getCctPulse().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getCctPulse().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCctPulse().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getCctPulse().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getCctPulse().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getCctPulse().setRate(RATE_NUM);
                }
                break;
            case 10008:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHuePulse().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getHuePulse().setHues(HUE_NUM);
                    tempNewSceneEntities.get(0).getHuePulse().setSaturation(SAT_NUM);
                    tempNewSceneEntities.get(0).getHuePulse().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getHuePulse().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getHuePulse().setHues(HUE_NUM);
                    tempNewSceneEntities.get(1).getHuePulse().setSaturation(SAT_NUM);
                    tempNewSceneEntities.get(1).getHuePulse().setRate(RATE_NUM);
                }
                break;
            case 10009:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getSquadCar().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getSquadCar().setColor(COLOR_NUM);
                    tempNewSceneEntities.get(0).getSquadCar().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getSquadCar().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getSquadCar().setColor(COLOR_NUM);
                    tempNewSceneEntities.get(1).getSquadCar().setRate(RATE_NUM);
                }
                break;
            case 10010:
                LogUtils.e("保存前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCandleLight().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(0).getCandleLight().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setRate(RATE_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setAmber(EMBER_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCandleLight().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(1).getCandleLight().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setRate(RATE_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setAmber(EMBER_NUM);
                }
                break;
            case 10011:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getHueLoop().setHues(huesMinAndMAX);
                    tempNewSceneEntities.get(0).getHueLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getHueLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getHueLoop().setHues(huesMinAndMAX);
                    tempNewSceneEntities.get(1).getHueLoop().setRate(RATE_NUM);
                }
                break;
            case 10012:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(cctMinAndMAX);
                    tempNewSceneEntities.get(0).getCctLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCctLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(cctMinAndMAX);
                    tempNewSceneEntities.get(1).getCctLoop().setRate(RATE_NUM);
                }
                break;
            case 10013:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getIntLoop().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(0).getIntLoop().setCct_hsi_num(CCT_HSI_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setHues(HUE_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getIntLoop().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(1).getIntLoop().setCct_hsi_num(CCT_HSI_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setHues(HUE_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setRate(RATE_NUM);
                }
                break;
            case 10014:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getDisplayScreen().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(0).getDisplayScreen().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getDisplayScreen().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getDisplayScreen().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getDisplayScreen().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(1).getDisplayScreen().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getDisplayScreen().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getDisplayScreen().setRate(RATE_NUM);
                }
                break;
            case 10015:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getFireworks().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getFireworks().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(0).getFireworks().setRate(RATE_NUM);
                    tempNewSceneEntities.get(0).getFireworks().setAmber(EMBER_NUM);
                } else {
                    tempNewSceneEntities.get(1).getFireworks().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getFireworks().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(1).getFireworks().setRate(RATE_NUM);
                    tempNewSceneEntities.get(1).getFireworks().setAmber(EMBER_NUM);
                }
                break;
            case 10016:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getParty().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getParty().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(0).getParty().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getParty().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getParty().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(1).getParty().setRate(RATE_NUM);
                }
                break;
            case 10017:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getMusic().setBrightness(INT_NUM);
                } else {
                    tempNewSceneEntities.get(1).getMusic().setBrightness(INT_NUM);
                }
                break;
        }
    }

    /**
     * Shows only the rows the effect uses. n0 (single brightness) and j0 (brightness range) never
     * show together. p0 (rate) is hidden only for 10017. k0 shows for 10003, 10010 and 10015, the
     * effects whose packets carry EMBER_NUM. g0 shows only for 10009, m0 and q0 for 10006 and
     * 10008, i0 for 10011, h0 for 10012 and o0 for 10016. l0 and f0 stay hidden.
     */
    private void updateEffectUi(int effectType) {
        switch (effectType) {
            case 10000:
            case 10001:
            case 10002:
            case 10005:
            case 10007:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                // The single CCT row appears only when the device range spans more than one step,
                // consistent with setCCTSeekbarRange hiding it.
                if (viewModel.maxCct != viewModel.minCct) {
                    binding.e0.setVisibility(View.VISIBLE);//色温
                } else {
                    binding.e0.setVisibility(View.GONE);
                }
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.GONE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10003:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                if (viewModel.maxCct != viewModel.minCct) {
                    binding.e0.setVisibility(View.VISIBLE);//色温
                } else {
                    binding.e0.setVisibility(View.GONE);
                }
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                // The ember-bearing effects 10003, 10010 and 10015 are the only ones that show k0.
                binding.k0.setVisibility(View.VISIBLE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10004:
            case 10014:
                binding.n0.setVisibility(View.GONE);//亮度
                binding.j0.setVisibility(View.VISIBLE);//亮度多点
                if (viewModel.minCct != viewModel.maxCct) {
                    binding.e0.setVisibility(View.VISIBLE);//色温
                } else {
                    binding.e0.setVisibility(View.GONE);
                }
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.GONE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10006:
            case 10008:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                binding.e0.setVisibility(View.GONE);//色温
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.VISIBLE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.VISIBLE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.GONE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10009:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                binding.e0.setVisibility(View.GONE);//色温
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.GONE);
                // Only the 10009 effect, whose packet carries COLOR_NUM, shows g0.
                binding.g0.setVisibility(View.VISIBLE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10010:
                binding.n0.setVisibility(View.GONE);//亮度
                binding.j0.setVisibility(View.VISIBLE);//亮度多点
                if (viewModel.maxCct != viewModel.minCct) {
                    binding.e0.setVisibility(View.VISIBLE);//色温
                } else {
                    binding.e0.setVisibility(View.GONE);
                }
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.VISIBLE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10011:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                binding.e0.setVisibility(View.GONE);//色温
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.VISIBLE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.GONE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10012:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                binding.e0.setVisibility(View.GONE);//色温
                binding.h0.setVisibility(View.VISIBLE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.GONE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10013:
                binding.n0.setVisibility(View.GONE);//亮度
                binding.j0.setVisibility(View.VISIBLE);//亮度多点
                binding.f0.setVisibility(View.GONE);
                if (viewModel.maxCct != viewModel.minCct) {
                    binding.e0.setVisibility(View.VISIBLE);//色温
                } else {
                    binding.e0.setVisibility(View.GONE);
                }
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.GONE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                break;
            case 10015:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                binding.e0.setVisibility(View.GONE);//色温
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.VISIBLE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10016:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                binding.e0.setVisibility(View.GONE);//色温
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);//速率
                binding.k0.setVisibility(View.GONE);
                binding.g0.setVisibility(View.GONE);
                // 10016 shows o0, and updateTitleUi gives it the party mode labels.
                binding.o0.setVisibility(View.VISIBLE);
                binding.f0.setVisibility(View.GONE);
                break;
            case 10017:
                binding.n0.setVisibility(View.VISIBLE);//亮度
                binding.j0.setVisibility(View.GONE);//亮度多点
                binding.e0.setVisibility(View.GONE);//色温
                binding.h0.setVisibility(View.GONE);//色温多点
                binding.l0.setVisibility(View.GONE);
                binding.m0.setVisibility(View.GONE);
                binding.i0.setVisibility(View.GONE);
                binding.q0.setVisibility(View.GONE);
                // 10017 sends only brightness, so even the rate row is hidden.
                binding.p0.setVisibility(View.GONE);//速率
                binding.k0.setVisibility(View.GONE);
                binding.g0.setVisibility(View.GONE);
                binding.o0.setVisibility(View.GONE);
                binding.f0.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Decodes a parameter packet read back from the device. Slot 1 holds the serial number, which
     * selects EFFECT_TYPE = serial + 9999. The fields follow from slot 2 in the same order
     * setDataToMcu writes them. It then moves the pager to that effect and redraws. With no packet
     * it returns at once. An unknown serial leaves EFFECT_TYPE as it was but still overwrites
     * nothing and redraws.
     */
    public void updateDeviceParametersData() {
        if (mParametersData == null) {
            return;
        }
        switch (mParametersData[1]) {
            case 1:
                EFFECT_TYPE = 10000;
                // Masking with 0xff reads each byte as unsigned, so a byte of -56 gives 200.
                INT_NUM = mParametersData[2] & 0xff;//灯光
                CCT_NUM = mParametersData[3] & 0xff;//色温
                RATE_NUM = mParametersData[4] & 0xff;//闪烁速率
                break;
            case 2:
                EFFECT_TYPE = 10001;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                CCT_NUM = mParametersData[3] & 0xff;//色温
                GM_NUM = mParametersData[4] & 0xff;//GM
                RATE_NUM = mParametersData[5] & 0xff;//闪烁速率
                break;
            case 3:
                EFFECT_TYPE = 10002;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                CCT_NUM = mParametersData[3] & 0xff;//色温
                GM_NUM = mParametersData[4] & 0xff;//GM
                RATE_NUM = mParametersData[5] & 0xff;//闪烁速率
                break;
            case 4:
                EFFECT_TYPE = 10003;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                CCT_NUM = mParametersData[3] & 0xff;//色温
                GM_NUM = mParametersData[4] & 0xff;//GM
                RATE_NUM = mParametersData[5] & 0xff;//闪烁速率
                EMBER_NUM = mParametersData[6] & 0xff;
                break;
            case 5:
                EFFECT_TYPE = 10004;
                intMinAndMAX = new int[]{mParametersData[2] & 0xff, mParametersData[3] & 0xff};
                CCT_NUM = mParametersData[4] & 0xff;//色温
                GM_NUM = mParametersData[5] & 0xff;//GM
                RATE_NUM = mParametersData[6] & 0xff;//闪烁速率
                break;
            case 6:
                EFFECT_TYPE = 10005;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                CCT_NUM = mParametersData[3] & 0xff;//色温
                GM_NUM = mParametersData[4] & 0xff;//GM
                RATE_NUM = mParametersData[5] & 0xff;//闪烁速率
                break;
            case 7:
                EFFECT_TYPE = 10006;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                // The hue occupies slots 3 and 4, which is why saturation follows at slot 5.
                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3);
                SAT_NUM = mParametersData[5] & 0xff;
                RATE_NUM = mParametersData[6] & 0xff;//闪烁速率
                break;
            case 8:
                EFFECT_TYPE = 10007;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                CCT_NUM = mParametersData[3] & 0xff;//色温
                GM_NUM = mParametersData[4] & 0xff;//GM
                RATE_NUM = mParametersData[5] & 0xff;//闪烁速率
                break;
            case 9:
                EFFECT_TYPE = 10008;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3);
                SAT_NUM = mParametersData[5] & 0xff;
                RATE_NUM = mParametersData[6] & 0xff;//闪烁速率
                break;
            case 10:
                EFFECT_TYPE = 10009;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                COLOR_NUM = mParametersData[3] & 0xff;
                RATE_NUM = mParametersData[4] & 0xff;//闪烁速率
                break;
            case 11:
                EFFECT_TYPE = 10010;
                intMinAndMAX = new int[]{mParametersData[2] & 0xff, mParametersData[3] & 0xff};
                CCT_NUM = mParametersData[4] & 0xff;//色温
                GM_NUM = mParametersData[5] & 0xff;
                RATE_NUM = mParametersData[6] & 0xff;//闪烁速率
                EMBER_NUM = mParametersData[7] & 0xff;
                break;
            case 12:
                EFFECT_TYPE = 10011;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                huesMinAndMAX = new int[]{ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3), ByteUtils.byte2Array2IntStartBySmall(mParametersData, 5)};
                RATE_NUM = mParametersData[7] & 0xff;//闪烁速率
                break;
            case 13:
                EFFECT_TYPE = 10012;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                cctMinAndMAX = new int[]{mParametersData[3] & 0xff, mParametersData[4] & 0xff};
                RATE_NUM = mParametersData[5] & 0xff;//闪烁速率
                break;
            case 14:
                EFFECT_TYPE = 10013;
                CCT_HSI_NUM = mParametersData[2] & 0xff;//cct/hsb
                intMinAndMAX = new int[]{mParametersData[3] & 0xff, mParametersData[4] & 0xff};//灯光多点
                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 5);
                CCT_NUM = mParametersData[7] & 0xff;
                RATE_NUM = mParametersData[8] & 0xff;//闪烁速率
                break;
            case 15:
                EFFECT_TYPE = 10014;
                intMinAndMAX = new int[]{mParametersData[2] & 0xff, mParametersData[3] & 0xff};//灯光多点
                CCT_NUM = mParametersData[4] & 0xff;
                GM_NUM = mParametersData[5] & 0xff;
                RATE_NUM = mParametersData[6] & 0xff;//闪烁速率
                break;
            case 16:
                EFFECT_TYPE = 10015;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                MODE_NUM = mParametersData[3] & 0xff;
                RATE_NUM = mParametersData[4] & 0xff;//闪烁速率
                EMBER_NUM = mParametersData[5] & 0xff;
                break;
            case 17:
                EFFECT_TYPE = 10016;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                MODE_NUM = mParametersData[3] & 0xff;
                RATE_NUM = mParametersData[4] & 0xff;//闪烁速率
                break;
            case 18:
                EFFECT_TYPE = 10017;
                INT_NUM = mParametersData[2] & 0xff;//灯光
                break;
        }

        // Moving the pager here is followed by updateUi, which stores the read-back values as the
        // memory of this effect.
        POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
        binding.Z0.setCurrentItem(POSITION);
        updateUi();

    }

    /**
     * Switches editing to scene one. SCENE_ONE flips even when hidden, but values move only while
     * visible: the live values are saved as dataTwo, then dataOne's values become live and are
     * sent.
     */
    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One ---");
        SCENE_ONE = true;
        if (isVisible) {
            Log.e(TAG, "onEffectBn_One: INT_NUM=" + INT_NUM);
            // The snapshot is stored in dataTwo, so whatever was being edited is kept as scene two
            // before scene one is loaded.
            dataTwo = new SceneDataBean(INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM, COLOR_NUM, MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX, huesMinAndMAX, EFFECT_TYPE, 0, 0, false);
            Log.e(TAG, "onEffectBn_One --dataOne-->" + dataOne.toString());
            Log.e(TAG, "onEffectBn_One --dataTwo-->" + dataTwo.toString());
            INT_NUM = dataOne.getINT_NUM();
            CCT_NUM = dataOne.getCCT_NUM();
            HUE_NUM = dataOne.getHUE_NUM();
            SAT_NUM = dataOne.getSAT_NUM();
            RATE_NUM = dataOne.getRATE_NUM();
            EMBER_NUM = dataOne.getEMBER_NUM();
            GM_NUM = dataOne.getGM_NUM();
            COLOR_NUM = dataOne.getCOLOR_NUM();
            MODE_NUM = dataOne.getMODE_NUM();
            CCT_HSI_NUM = dataOne.getCCT_HSI_NUM();

            intMinAndMAX = dataOne.getIntMinAndMAX();
            cctMinAndMAX = dataOne.getCctMinAndMAX();

            // A scene without a CCT range gets the device's full range, so the bars and steppers
            // always have a pair to index.
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            }

            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            EFFECT_TYPE = dataOne.getEFFECT_TYPE();
            POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
            binding.Z0.setCurrentItem(POSITION);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * The mirror of onEffectBtnOne: the live values are saved as dataOne, then dataTwo's values
     * become live and are sent.
     */
    @Override
    public void onEffectBtnTwo() {
        SCENE_ONE = false;
        if (isVisible) {
            Log.e(TAG, "onEffectBn_Two: INT_NUM=" + INT_NUM);
            dataOne = new SceneDataBean(INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM, COLOR_NUM, MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX, huesMinAndMAX, EFFECT_TYPE, 0, 0, false);
            Log.e(TAG, "onEffectBn_Two --dataOne-->" + dataOne.toString());
            Log.e(TAG, "onEffectBn_Two --dataTwo-->" + dataTwo.toString());
            INT_NUM = dataTwo.getINT_NUM();
            CCT_NUM = dataTwo.getCCT_NUM();
            HUE_NUM = dataTwo.getHUE_NUM();
            SAT_NUM = dataTwo.getSAT_NUM();
            RATE_NUM = dataTwo.getRATE_NUM();
            EMBER_NUM = dataTwo.getEMBER_NUM();
            GM_NUM = dataTwo.getGM_NUM();
            COLOR_NUM = dataTwo.getCOLOR_NUM();
            MODE_NUM = dataTwo.getMODE_NUM();
            CCT_HSI_NUM = dataTwo.getCCT_HSI_NUM();

            intMinAndMAX = dataTwo.getIntMinAndMAX();
            cctMinAndMAX = dataTwo.getCctMinAndMAX();
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataTwo.setCctMinAndMAX(cctMinAndMAX);
            }

            huesMinAndMAX = dataTwo.getHuesMinAndMAX();
            // The bean may hold either the serial or the offset form: a stored 5 becomes 10004,
            // and a stored 10004 is kept.
            EFFECT_TYPE = dataTwo.getEFFECT_TYPE() < 10000 ? dataTwo.getEFFECT_TYPE() + 9999 : dataTwo.getEFFECT_TYPE();
            POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
            binding.Z0.setCurrentItem(POSITION);
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * Saves the current packet both as an effect and as a favorite, but only while visible, and
     * only if a packet exists and devices are selected (see the guards in the save methods).
     */
    @Override
    public void onFavoriteBtnClick(String name) {
        Log.e(TAG, "onFavoriteBn_Click click-->");
        if (isVisible) {

            // The effect id passed to LightUtils.getEffectUsefulName is the fixed value 3.
            int effectId = 3;
            String effectName = LightUtils.getEffectUsefulName(effectId);
            int fanMode = 0;
            if (RgbMainContrlFragment.currentDev != null) {
                fanMode = RgbMainContrlFragment.currentDev.getFanMode();
            }
            if (sceneDataBean != null) {
                sceneDataBean.setFanMode(fanMode);
            }

            // A device with a single CCT step gets that step written into both scenes and the
            // packet bean, so the saved JSON carries the value the device can actually produce.
            if (mDevCCTRange != null && mDevCCTRange.getLower().intValue() / 100 == mDevCCTRange.getUpper().intValue() / 100) {
                CCT_NUM = mDevCCTRange.getUpper().intValue() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);

                if(sceneDataBean != null) {
                    sceneDataBean.setCCT_NUM(CCT_NUM);
                }
            }

            // Both saves share sceneDataBean and apply the same overrides to it before
            // serialising.
            saveEffect(LightUtils.getEffectUsefulName(effectName));
            saveFavorites(LightUtils.getFavUsefulName(name));
        }
    }

    /**
     * When the page becomes visible after a resume and the light is on, the first-pass skip is
     * cleared, so the UPDATE_UI posted here writes the current values. It still needs canSend,
     * which onFragmentResume sets.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFragmentResume) {
            if(checkForSendData()) {
                isInitSendData = false;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        }
    }

    /**
     * Returns the index of the first effect name that equals type, ignoring case, or 0 when
     * nothing matches or there are no names.
     */
    private int getPositionForLibType(String type) {

        if (EffectConfig.NAME_RES != null && EffectConfig.NAME_RES.length > 0) {
            for (int i = 0; i < EffectConfig.NAME_RES.length; i++) {
                if (type.equalsIgnoreCase(getResources().getString(EffectConfig.NAME_RES[i]))) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Switch changes are applied only while visible; onFragmentResume re-reads the power state
     * anyway.
     */
    @Override
    public void onSwitchClick(boolean isOpen) {
        if (isVisible) {
            setState(isOpen);
        }
    }

    /**
     * Dims every control to 40% opacity and disables it when the light is off, and restores both
     * when it is on. Z0 receives the same flag through setMove.
     */
    private void setState(boolean isOpen) {
        float alpha = 1f;
        if (!isOpen) {
            alpha = 0.4f;
        }

        binding.B0.setAlpha(alpha);
        binding.U.setAlpha(alpha);
        binding.V.setAlpha(alpha);
        binding.y0.setAlpha(alpha);
        binding.M.setAlpha(alpha);
        binding.N.setAlpha(alpha);
        binding.u0.setAlpha(alpha);
        binding.G.setAlpha(alpha);
        binding.H.setAlpha(alpha);
        binding.r0.setAlpha(alpha);
        binding.I.setAlpha(alpha);
        binding.J.setAlpha(alpha);
        binding.s0.setAlpha(alpha);
        binding.K.setAlpha(alpha);
        binding.L.setAlpha(alpha);
        binding.t0.setAlpha(alpha);
        binding.S.setAlpha(alpha);
        binding.T.setAlpha(alpha);
        binding.x0.setAlpha(alpha);
        binding.Y.setAlpha(alpha);
        binding.Z.setAlpha(alpha);
        binding.A0.setAlpha(alpha);
        binding.O.setAlpha(alpha);
        binding.P.setAlpha(alpha);
        binding.v0.setAlpha(alpha);
        binding.Q.setAlpha(alpha);
        binding.R.setAlpha(alpha);
        binding.w0.setAlpha(alpha);
        binding.W.setAlpha(alpha);
        binding.X.setAlpha(alpha);
        binding.z0.setAlpha(alpha);

        // The enable flags cover the same controls as the alpha settings above.
        binding.B0.setEnabled(isOpen);
        binding.Z0.setMove(isOpen);
        binding.U.setEnabled(isOpen);
        binding.V.setEnabled(isOpen);
        binding.y0.setEnabled(isOpen);
        binding.M.setEnabled(isOpen);
        binding.N.setEnabled(isOpen);
        binding.u0.setEnabled(isOpen);
        binding.G.setEnabled(isOpen);
        binding.H.setEnabled(isOpen);
        binding.r0.setEnabled(isOpen);
        binding.I.setEnabled(isOpen);
        binding.J.setEnabled(isOpen);
        binding.s0.setEnabled(isOpen);
        binding.K.setEnabled(isOpen);
        binding.L.setEnabled(isOpen);
        binding.t0.setEnabled(isOpen);
        binding.S.setEnabled(isOpen);
        binding.T.setEnabled(isOpen);
        binding.x0.setEnabled(isOpen);
        binding.Y.setEnabled(isOpen);
        binding.Z.setEnabled(isOpen);
        binding.A0.setEnabled(isOpen);
        binding.O.setEnabled(isOpen);
        binding.P.setEnabled(isOpen);
        binding.v0.setEnabled(isOpen);
        binding.Q.setEnabled(isOpen);
        binding.R.setEnabled(isOpen);
        binding.w0.setEnabled(isOpen);
        binding.W.setEnabled(isOpen);
        binding.X.setEnabled(isOpen);
        binding.z0.setEnabled(isOpen);
    }

    @Override
    protected void onFragmentResume() {
        // Registering here routes the view model's notify callbacks to this page while it is in
        // front.
        RgbMainContrlViewModel.setOnNotify(this);
        SendTimer.canSend = true;
        Log.e(TAG, "onFragmentResume count---->" + binding.b0.getChildCount());
        isVisible = true;
        isFragmentResume = true;
        // setDataToMcu's group path reads the channel from this parent reference, so it must be
        // set before a group send.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        if (myViewPagerAdapter.getCount() == 0) {
            binding.x0.setProgressDrawable(getResources().getDrawable(R.mipmap.control_hues, null));
            binding.t0.setProgressDrawableId(R.mipmap.control_hues);
            binding.t0.setProgressDefaultDrawableId(R.mipmap.control_hues);
        }
        // Refreshes the power-state look on every resume. Group mode requires the parent's
        // selected group position to be valid.
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            setState(LightUtils.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }


    }

    /**
     * Clearing isVisible closes the UPDATE_UI gate and makes the scene, favorite, switch and
     * notify callbacks do nothing.
     */
    @Override
    protected void onFragmentPause() {
        isVisible = false;
    }

    /**
     * Serves the prebuilt viewlist items directly as pages. Each item is tagged with its position,
     * added when instantiated and removed when destroyed.
     */
    class ViewListPagerAdapter extends PagerAdapter {


        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Log.e("asytest", "----instantiateItem--------->" + position);
            // The same view object is returned, so isViewFromObject can match pages by identity.
            viewlist.get(position).setTag(position);
            container.addView(viewlist.get(position));//4、将view添加到容器中
            return viewlist.get(position);//3、返回填充到容器中的View
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewlist.get(position));//2、将视图从ViewPager中移除
        }

        @Override
        public int getCount() {
            return viewlist.size();//1、返回视图数量，让系统知道有多少个视图
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;//5、判断view 和 object 的对应关系
        }
    }

    /**
     * Selection is handled by the listener added in initHorizontalListView; these interface
     * methods do nothing.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops SendTimer and publishes both scenes and their per-effect memories to
     * RgbMainContrlFragment's static fields. This relies on tempNewSceneEntities holding both
     * entries and on those static beans being set.
     */
    @Override
    public void onPause() {
        super.onPause();
        SendTimer.cancelTimer();
        // Each scene is published together with its own memory entry, index 0 for scene one and
        // index 1 for scene two.
        if (dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne;
            RgbMainContrlFragment.tempNewSceneEntity1 = tempNewSceneEntities.get(0);

        }
        if (dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo;
            RgbMainContrlFragment.tempNewSceneEntity2 = tempNewSceneEntities.get(1);
        }
        Log.e(TAG, "onStop--one-->" + RgbMainContrlFragment.sceneDataBean_one.toString());
        Log.e(TAG, "onStop--two-->" + RgbMainContrlFragment.sceneDataBean_two.toString());
    }

    /**
     * Republishes both scene beans when resuming, so the parent again reads this page's current
     * beans.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ------------");
        if (dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo;
        }
    }

    /**
     * A view-model notification re-arms canSend and redraws and resends 300 ms later, but only
     * while visible.
     */
    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            SendTimer.canSend = true;
            mUiHandler.postDelayed(() -> mUiHandler.sendEmptyMessage(UPDATE_UI), 300);
        }
    }

    /**
     * Raw notify data is ignored here; read-back parameters reach this page through
     * updateDeviceParametersData.
     */
    @Override
    public void onNotifyDate(byte[] data) {

    }
}
