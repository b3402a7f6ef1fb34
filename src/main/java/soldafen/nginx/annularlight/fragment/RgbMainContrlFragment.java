/*
 * Runs one light-control screen for either a single Bluetooth light or a light group, and builds
 * its mode tabs at runtime from what the device or group supports. initData reads the arguments
 * and resolves currentDev or the group position. It then loads each mode's two saved slots through
 * loadPagerCache and the load* helpers. initFragmentAdapter builds the pages, their argument
 * bundles and the parallel title and ControlPageInfo lists, which the pager and the title grid
 * index by position. View-model events for power, the two effect buttons, favourites, connection,
 * battery, temperature and fan mode fan out to every child page that exists, and onPause pulls
 * each page's values back and saves them per device or per group. Many fields are static, so page,
 * currentDev, sceneClassify and the data beans carry over from one instance to the next.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.badge.BadgeDrawable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.RunningStatus;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.HSIJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.datasync.SceneJson;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.ui.ConnectingDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import unnamed.CommonDialog;
import unnamed.DeviceConfigHelper;
import unnamed.FanModeMenu;
import unnamed.FirmwareUpdateDialog;
import unnamed.FragmentRgbControlBinding;
import unnamed.SoldafenDevice;
import unnamed.PageTitleAdapter;
import android.util.Log;
import android.util.Range;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.blankj.utilcode.util.LogUtils;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.datasync.DIYModel;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import unnamed.Effect;
import unnamed.BeanJsonConverter;
import unnamed.BleCommander;
import android.annotation.SuppressLint;
import android.graphics.Point;
import android.text.TextUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import soldafen.nginx.annularlight.ai.AiCurrentPage;
import soldafen.nginx.annularlight.ai.ControlParams;
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import unnamed.DataSyncUtils2;
import unnamed.DialogUtils;
import unnamed.LightGroup;
import unnamed.SpUtils2;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import java.util.Objects;
import unnamed.ControlPagerAdapter;
import unnamed.LightModelCatalog;
import androidx.recyclerview.widget.GridLayoutManager;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeUtils;
import android.view.animation.AnimationUtils;
import com.blankj.utilcode.util.NetworkUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import com.google.gson.Gson;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.TempAndFanMode;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import com.blankj.utilcode.util.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.LightDeviceUtils;
import soldafen.nginx.annularlight.entity.ControlModeJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog;
import soldafen.nginx.annularlight.ai.AiCustomUtils;
import soldafen.nginx.annularlight.ai.AiDirectBack;
import soldafen.nginx.annularlight.ai.AiDirectBackData;
import soldafen.nginx.annularlight.ai.AiPictureAndVideoDisPlayFragment;
import soldafen.nginx.annularlight.ai.AiPowerData;
import soldafen.nginx.annularlight.event.MusicFxBleConnectStateEvent;
import unnamed.RxBus;
import unnamed.PopupRequest;
import unnamed.AppManagerHolder;
import unnamed.ActivityRouter;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.ui.view.BubbleLayout;
import unnamed.EditButtonDialog;
import androidx.annotation.Nullable;
import unnamed.StatusBarInsets;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import androidx.annotation.RequiresApi;
import java.util.Iterator;
import me.goldze.mvvmhabit.base.BaseViewModel;
import unnamed.BindingAction;
import unnamed.Messenger;

// Hosts the RGB main control screen: device state setup, the title tab adapter, and the switch
// and effect-button handlers that fan out to the child control fragments.
/**
 * This fragment hosts the control pages for one device or a group. Most settings come in pairs,
 * with the "one"/"two" fields and the two-slot arrays holding one value for each of the two
 * lights.
 *
 * Hosts the per-mode light control pages in a view pager, applies saved favourites to the matching
 * page and builds the argument bundles for each page. currentDev and sceneClassify are static, so
 * every instance shares them.
 *
 * Hosts the control pages for one device or one light group. The same fields serve both cases,
 * with viewModel.isGroup choosing which set is read.
 *
 * Hosts the light-control tabs for one device or one group. The tab set is built at runtime from
 * what the device or group reports it supports. Each tab's fragment and title go into two parallel
 * lists, which the pager adapter pairs by position.
 *
 * Hosts the per-mode control pages for one device or one group. It also routes favorite clicks,
 * connection, battery and wifi events, and update checks to them.
 *
 * Main control page for one light or a group. It owns the child control pages and turns them on or
 * off together with the light switch.
 *
 * Holds two saved slots (One and Two) per light mode for either the single device in currentDev or
 * a group in the app's group list. Slots are filled from the mode JSON first, then from the older
 * per-mode strings.
 *
 * rgb主控界面
 *
 * Hosts the per-mode control pages in a view pager and assembles the full state of every mode, in
 * two slots each, into a LightGroup.
 *
 * Control screen for one light or a group. Each colour mode is a child fragment, and a field stays
 * null until that fragment exists. The getters below return a new default bean when their fragment
 * is null, so callers always get a non-null value but not a shared instance.
 *
 * Hosts the light-control child fragments for either one device or a group (viewModel.isGroup),
 * collects their values on pause and saves them per device or per group.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {


    private static final String TAG = "RgbMainContrlFragment";
    /**
     * These keys are shared with the child control pages. The fill*Bundle helpers and the music
     * bundle write string literals with exactly the same text rather than these constants, so
     * changing a constant's value would leave the writers and any page reading the constant out of
     * step.
     */
    public static final String BUNDLE_KEY_CURRENT_DEVICES = "BUNDLE_KEY_CURRENT_DEVICES";
    public static final String BUNDLE_KEY_IS_GROUP = "BUNDLE_KEY_IS_GROUP";
    public static final String BUNDLE_KEY_GROUP_ID = "BUNDLE_KEY_GROUP_ID";
    public static final String BUNDLE_KEY_CURRENT_CH = "BUNDLE_KEY_CURRENT_CH";
    public static final String BUNDLE_KEY_SCHEDULED_TASKS = "BUNDLE_KEY_SCHEDULED_TASKS";
    /**
     * initData reads the incoming power packet under this key and hands it to
     * initDeviceParameters, which keeps the bytes after the power flag for
     * setDeviceParametersData.
     */
    public static final String BUNDLE_KEY_POWER_SWITCH_DATA = "BUNDLE_KEY_POWER_SWITCH_DATA";

    /**
     * Carries the pixel classify to the pixel pages: 1 or 3 for the PixelEffect page, 2 for the
     * 12-pixel page. fillPixelEffectBundle also uses it to stamp the effect type into both slots.
     */
    public static final String BUNDLE_KEY_PIXEL_CLASSIFY = "BUNDLE_KEY_PIXEL_CLASSIFY";
    public static final String BUNDLE_KEY_RGBW_DATA_TWO = "BUNDLE_KEY_RGBW_DATA_TWO";
    public static final String BUNDLE_KEY_RGBW_DATA_ONE = "BUNDLE_KEY_RGBW_DATA_ONE";
    public static final String BUNDLE_KEY_SCENE_TYPE = "BUNDLE_KEY_SCENE_TYPE";
    public static final String BUNDLE_KEY_RGBCW_DATA_ONE = "BUNDLE_KEY_RGBCW_DATA_ONE";
    public static final String BUNDLE_KEY_RGBCW_DATA_TWO = "BUNDLE_KEY_RGBCW_DATA_TWO";
    public static final String BUNDLE_KEY_MUSICFX_DATA = "BUNDLE_KEY_MUSICFX_DATA";
    public static final String BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE = "BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE";
    public static final String BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO = "BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO";
    public static final String BUNDLE_KEY_GELS_DATA_ONE = "BUNDLE_KEY_GELS_DATA_ONE";
    public static final String BUNDLE_KEY_GELS_DATA_TWO = "BUNDLE_KEY_GELS_DATA_TWO";
    public static final String BUNDLE_KEY_PIXEL_DATA_ONE = "BUNDLE_KEY_PIXEL_DATA_ONE";
    public static final String BUNDLE_KEY_PIXEL_DATA_TWO = "BUNDLE_KEY_PIXEL_DATA_TWO";
    public static final String BUNDLE_KEY_DIY_DATA_ONE = "BUNDLE_KEY_DIY_DATA_ONE";
    public static final String BUNDLE_KEY_DIY_DATA_TWO = "BUNDLE_KEY_DIY_DATA_TWO";

    /**
     * initParam fills both arrays with hue, saturation and value computed by Color.RGBToHSV from
     * the colour (0, 127, 250), so they start out equal.
     */
    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];

    /**
     * Static holder for the favourite-effect bus subscription made in initViewObservable. Every
     * new instance overwrites it, while mFavSubscription keeps this instance's own handle so that
     * onDestroy disposes the right subscription.
     */
    public static Disposable mSubscription;
    private Disposable mFavSubscription;

    private PageTitleAdapter titleStringAdapter;
    private Animation animation;
    /**
     * One entry per light slot, index 0 for the first light and 1 for the second. Both start at
     * 0xffffffff, which is -1 as a Java int.
     */
    public int[] mCurrentEffect = new int[]{0xffffffff, 0xffffffff};
    public int[] mCurrentMode = new int[2];
    public int[] mCurrentABC = new int[2];
    /**
     * Two-slot arrays follow the same convention as the One/Two beans: index 0 belongs to the
     * first light and index 1 to the second.
     */
    public int[] mCCTdata = new int[2];
    public int[] mCCTdataAnthor = new int[2];//CCT/HSI
    public boolean[] isCCT = new boolean[2];//CCT is 1, HSI is 0
    // 全局组/设备位置
    /**
     * Starts at -1. Group loaders pass it straight to currentGroupList.get, so it must be a valid
     * index before any group load runs.
     *
     * -1 means no group is selected, and saveGroupData does nothing.
     *
     * Set only from the "pos" argument and used as an index into currentGroupList.
     */
    private int position = -1;//记录点击加载的是第几帧
    /**
     * -1 until a channel is chosen.
     *
     * Stays -1 when the "ch" argument is missing. It is kept equal to viewModel.mCurrentCH.
     */
    public int mCurrentCH = -1;
    // 组/设备 位置
    /**
     * -1 means no group header position has been set.
     *
     * Static, so every instance shares it. It holds the last value read from the "pos" argument.
     */
    public static int groupHeaderPosition = -1;

    /**
     * -1 means no group is selected. The DIY stop check on page change relies on this.
     *
     * -1 means no group. It is only read on the group path of initFragmentAdapter.
     *
     * A value of -1 with a non-null deviceMac is treated as single-device mode in onAdjustClick.
     *
     * 分组id
     *
     * Remains -1 for a single device, and that -1 is what initHaveAP300AndAP600 and
     * initSupportPixel12 then receive.
     */
    public int groupId = -1;
    /**
     * 设备mac
     */
    public String deviceMac = null;

    //rgb light 1
    /**
     * Static fields are shared by every instance. The save path reads them as the stored values
     * for modes whose page is not current. Each pair holds the "one" and "two" values of a mode.
     *
     * These beans are static, so every instance of this fragment shares them; they keep the last
     * values of each mode even while its page is not shown.
     */
    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();

    //LightSourceLib Data
    public static CctDataBean cctLibDataBean_one = new CctDataBean();
    /**
     * Light-source-library pair. This class only reads it: the save paths turn it into the legacy
     * cctlib strings, and they rebuild the lib JSON from it when mode 14 is not the current page.
     * When mode 14 is current, the page's beans go into the CCT pair instead.
     */
    public static CctDataBean cctLibDataBean_two = new CctDataBean();

    //CCT/CTO/B
    public static CctDataBean cctCtobDataBean_one = new CctDataBean();
    /**
     * Colour-temperature-film pair. The save paths read it to rebuild the cctcto_b JSON when mode
     * 16 is not current, and they always serialise it as the cctctob strings.
     */
    public static CctDataBean cctCtobDataBean_two = new CctDataBean();

    /**
     * HSI pair. initDeviceData resets intensity, saturation and hue in place. The save paths
     * replace both beans with the HSI page's values when mode 2 is current, or with the colour
     * picker's values when mode 18 is current.
     */
    public static HsvDataBean hsvDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvDataBean_two = new HsvDataBean();

    /**
     * RGB-page pair. It is replaced from mRGBFragment only when mode 17 is the current page at
     * save time, and it is always written out as the hsirgb strings and as the rgb JSON fallback.
     */
    public static HsvDataBean hsvRgbDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_two = new HsvDataBean();

    /**
     * Scene pair. initDeviceData replaces both beans with new ones built from fixed defaults. The
     * save paths serialise them as fx1/fx2 and as the scene strings without asking any scene page
     * for newer values.
     */
    public static SceneDataBean sceneDataBean_one = new SceneDataBean();
    public static SceneDataBean sceneDataBean_two = new SceneDataBean();

    //music
    // 音乐效果数据
    private MusicFxJson mMusicFxJson;

    //DIY
    private DIYEffectJson diyEffectJsonOne;
    /**
     * Second DIY slot. The mode JSON fills it first, loadDiyEffectData then overwrites both slots
     * from the stored diy strings when the DIY page is built, and onPause refreshes them from the
     * DIY page before saving.
     */
    private DIYEffectJson diyEffectJsonTwo;

    /**
     * Both save paths serialise these entities as tempScene1 and tempScene2. Because they are
     * static, every instance writes the same two objects.
     */
    public static TempNewSceneEntity tempNewSceneEntity1 = new TempNewSceneEntity();
    public static TempNewSceneEntity tempNewSceneEntity2 = new TempNewSceneEntity();

    /**
     * This device is static and starts as an empty object, not null.
     *
     * Static and shared by all instances. For any groupType other than 1 it must be non-null
     * before initFragmentAdapter runs, because its device type is read before any branch is
     * chosen.
     *
     * This field is static, so it is shared by every instance of this fragment.
     *
     * Static, so it is shared by every instance. When null, loadPagerCache takes the group path
     * and the single-device loaders leave their slots untouched.
     *
     * setSoldafenDeviceValue reads this device for the 0xE9 check and for the fan mode.
     *
     * Static and only reassigned for a single device, so in group mode it keeps whatever an
     * earlier screen stored.
     */
    public static SoldafenDevice currentDev = new SoldafenDevice();

    /**
     * Read from the "isRBG1" argument and passed to viewModel.initDevices together with deviceMac.
     */
    public boolean isRBG1In = false;

    //记录左右滑动的控制页面
    /**
     * Static copy of the page index the pager is moved to on the first build.
     *
     * This is static and shared by all instances. It holds the last tab picked through the title
     * list.
     *
     * These static fields are shared by every instance of this page. Opening a second one
     * overwrites the page, device and flags of the first.
     *
     * Static, so the page index is shared by all instances and outlives any one of them.
     */
    public static int page = 0;
    /**
     * Passed to the settings screen under "isBooster". This class reads it but never assigns it.
     */
    public static boolean isBooster = false;
    /**
     * setClear turns this off. For a single device, onPause then returns right after
     * super.onPause: the device is not saved, nothing is synced and the handler's queued messages
     * are not removed. It is static and nothing in this class sets it back to true.
     */
    public static boolean canSave = true;
    /**
     * Set by setBottomBtnEnabled. While it is true, power-on and the end of a high-temperature
     * alarm leave the effect buttons and the favourite icon disabled, so the page that set it
     * keeps control of them.
     */
    private boolean isInMusicFxFragment = false;
    /**
     * Taken from the group's or device's intensity type in initData and passed to the favourites
     * screen in onAdjustClick.
     */
    public boolean isUnit1000 = false;
    /**
     * Static copy of the latest value from mDoubleLightStateEvent. onConnectStateChanged sends the
     * query that asks type 61 devices for this state.
     */
    public static int doubleLightState = 0;
    /**
     * Shared by all fragment instances. Set true only after a power packet with trailing data is
     * parsed.
     *
     * Static, so every instance shares it. While it is false, initFragmentAdapter moves the pager
     * to the page that matches the stored mode.
     */
    public static boolean isGetDeviceData = false;
    /**
     * Set true whenever the pager reports a page change, and reset to false by initDeviceData when
     * the screen is set up.
     */
    public static boolean isChangePage = false;

    // 保存CCT数据1
    private CCTJson mCCTJsonOne;
    // 保存CCT数据2
    private CCTJson mCCTJsonTwo;
    // 保存HSI数据1
    private HSIJson mHSIJsonOne;
    // 保存HSI数据2
    private HSIJson mHSIJsonTwo;
    // 保存场景数据
    private SceneJson mSceneJsonOne;
    // 保存场景数据2
    private SceneJson mSceneJsonTwo;
    /**
     * Light-source-library slots. They are filled from the mode JSON and refreshed from the
     * light-source page in onPause, but the save paths build cctlib1/cctlib2 from the pages and
     * static beans instead of these fields.
     */
    private CCTLibJson mCCTLibJsonOne;
    private CCTLibJson mCCTLibJsonTwo;
    // 保存RGBCW数据
    private RGBCWJson mRGBCWJsonOne;
    // 保存RGBCW数据2
    private RGBCWJson mRGBCWJsonTwo;
    /**
     * Colour-film slots. They are filled from the mode JSON's cctcto_b entries and refreshed from
     * the film page in onPause.
     */
    private CCT_CTO_BJson mCCTCTOBJsonOne;
    private CCT_CTO_BJson mCCTCTOBJsonTwo;
    /**
     * RGB slots. They are filled from the mode JSON's rgb entries and refreshed from the RGB page
     * in onPause. The save paths build rgb1/rgb2 from the RGB page or hsvRgbDataBean instead.
     */
    private RGBJson mRGBJsonOne;
    private RGBJson mRGBJsonTwo;
    // 保存GELS数据1
    private GELSJson mGELSJsonOne;
    // 保存GELS数据2
    private GELSJson mGELSJsonTwo;
    // 保存像素效果数据1
    private PixelEffectJson mPixelEffectJsonOne;//Single Light
    // 保存像素效果数据2
    private PixelEffectJson mPixelEffectJsonTwo;//Double Light
    /**
     * 12-pixel slots. The pixel12 loaders fill each one separately, and the save paths write them
     * as the pixel strings only when pixelEffectClassify is 2.
     */
    private PixelEffect12Json mPixel12EffectJsonOne;//Single Light
    private PixelEffect12Json mPixel12EffectJsonTwo;//Double Light

    /**
     * Selects which pixel effect pair gets saved. The default 0 saves neither pair.
     *
     * Selects which pixel-effect variant setSoldafenGroupValue stores: 1 and 3 use PixelEffectJson,
     * 2 uses PixelEffect12Json, and any other value, including the initial 0, stores neither.
     */
    private int pixelEffectClassify = 0;//0:Single  1:Double

    //DIY Effect
    private DIYEffectControlFragment mDiyEffectControlFragment;

    //拾色器
    // 保存RGBCW数据1
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    // 保存RGBCW数据2
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();

    //RGBW
    // 保存RGBW数据1
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    // 保存RGBW数据2
    private RGBWJson mRGBWJsonTwo = new RGBWJson();


    // 保存颜色坐标数据1
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    // 保存颜色坐标数据2
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();


    //CCT
    private CCTControlFragment mCCTControlFragment = null;
    //色彩
    private HSIControlFragment mHSIControlFragment = null;
    //Scene9
    private Scene9ControlFragment mScene9ControlFragment = null;
    //Scene
    private SceneControlFragment mSceneControlFragment = null;
    // Fragment
    //RGBCW
    private RGBCWControlFragment mRGBCWControlFragment = null;
    /**
     * Like the other page fields, this one stays null until initFragmentAdapter creates it on the
     * non-streamer path. For that reason every fan-out method checks each page for null before
     * calling it.
     */
    private RGBWControlFragment mRGBWControlFragment = null;
    //GELS
    private GELSControlFragment mGELSControlFragment = null;
    //MusicFX
    private MusicFXControlFragment mMusicFXControlFragment = null;
    //PixelEffect
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    /**
     * 12-pixel effect page, added for pixel classify 2 as mode 25. Favourites of type 25 are
     * applied to it.
     */
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;


    //色温滤色片
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    /**
     * Colour-picker page, mode 18. When it is the current page at save time, its values fill the
     * HSI slots and the static HSV pair.
     */
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    /**
     * Effect-picker page, mode 19. dispatchReceiveData forwards raw data from
     * mLightEffectPickupEvent to it, and favourites of type 19 are applied to it.
     */
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    //Light Source Library
    private LightSourceLibFragment mLightSourceLibFragment = null;
    /**
     * Light-source-match page, mode 15. The save paths take no values from it.
     */
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    //RGB
    private RGBFragment mRGBFragment = null;
    //Color Coordinate
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    /**
     * The only page added at the start for device type 233, under an empty title. The other pages
     * still follow if the device supports them.
     */
    private LP40SMainFragment lp40SMainFragment = null;
    /**
     * onFavoriteClick reads isVisible on noneFragment and noneFragment1 to decide whether to play
     * the save animation. initFragmentAdapter creates all four but adds none of them to the pager.
     */
    private NoneFragment noneFragment = null;
    private NoneFragment noneFragment1 = null;
    private NoneFragment noneFragment2 = null;
    private NoneFragment noneFragment3 = null;
    //彩色拾光
    private StreamerEffectsFragment mStreamerEffectsFragment = null;

    //Tab的标题集合
    private List<String> listTitle = new ArrayList<>();

    /**
     * dealFavData clears this. From then on getFirmwareUpdateInfo still fetches firmware info but
     * skips its delayed device-info write.
     */
    private boolean canSendGetInfo = true;

    /**
     * True until the first temperature poll. That poll skips the 200 ms write-gap check and
     * schedules the next round after 1000 ms instead of 5000 ms. setFirstGetFanMode can set it
     * again.
     */
    private boolean isFirstGetFanMode = true;

    /**
     * Static. onResume sets it and onStop clears it only when the whole app has left the
     * foreground. openReconnectDialog shows nothing while it is false, and the Bluetooth receiver
     * reconnects only while it is true.
     */
    public static boolean isActive = false;

    /**
     * Static. Set true just before the settings screen opens and set false on every resume.
     */
    public static boolean isInvisible = false;

    /**
     * Message codes for mHandler. Only the temperature-poll and battery-query codes have handlers
     * here; the fan-mode and read-date codes are declared but never handled.
     */
    public static final int MSG_CYCLIC_QUERY_TEMPERATURE = 0x1;
    public static final int MSG_SEND_FAN_MODE_COMMAND = 0x2;
    public static final int MSG_READ_DATE = 0x3;
    public static final int MSG_QUERY_BATTERY = 0x4;
    /**
     * Counts consecutive viewModel.read retries after a failed notify. Five retries are allowed;
     * the sixth failure resets the count to 0 without retrying.
     */
    private int notifyFailReadCount = 0;
    //设备电源是否开启
    private boolean isDevicePowerOn = true;
    /**
     * The default value 2 stays in place until another caller changes it.
     *
     * Static. It holds the scene classify from the last initFragmentAdapter call, whether that
     * call took the group path or the device path.
     */
    public static int sceneClassify = 2; //单灯绑定界面查询光效进入页面标识
    /**
     * Main-looper handler that drives the periodic temperature and fan-mode poll and the one-shot
     * battery query. onPause removes every queued message and callback on it, including delayed
     * writes posted elsewhere in this class.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_CYCLIC_QUERY_TEMPERATURE:
                    // After the first poll, a round is skipped if App recorded a write within the
                    // last 200 ms, so the poll does not land on top of a user command. For
                    // example, a write 150 ms ago blocks this round, and one 250 ms ago does not.
                    boolean canSend = true;
                    if(!isFirstGetFanMode){
                        canSend = Math.abs(System.currentTimeMillis() - App.getInstance().getWriteDataTime()) <= 200 ? false : true;
                    }

                    // A continuous write in progress also blocks this round. The poll is still
                    // rescheduled below, so it only waits for the next cycle.
                    canSend = BleDeviceControl.getInstance().isContinuityWriting() ? false : canSend;

                    if (currentDev != null && currentDev.getDeviceMac() != null && canSend) {
                        BleDevice bleDevice = null;

                        //如果是链接主灯模式需要从主灯发送温度指令
                        if (DeviceConfigHelper.getConnectionType(currentDev.getDeviceType()) == 1) {
                            bleDevice = App.getInstance().user.getMasterDevice();
                        } else {
                            // Other connection types are addressed directly by building a
                            // BleDevice from the adapter's remote device for the stored MAC.
                            bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        }
                        // The command carries the target MAC, so the same bytes serve whether they
                        // go straight to the light or through the master device.
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getDeviceTemperatureAndFanMode(currentDev.getDeviceMac()), bleDevice);
                    }
                    // The normal interval is 5000 ms. The first round schedules the next one after
                    // 1000 ms and clears the first-poll flag, so the fan and temperature readout
                    // appear quickly.
                    long cycle = 5000;
                    if (isFirstGetFanMode) {
                        cycle = 1000;
                        isFirstGetFanMode = false;
                    }
                    // Self-rescheduling: the loop continues until onPause removes all messages,
                    // and onResume starts it again 500 ms after each resume when fan mode is
                    // supported.
                    RgbMainContrlFragment.this.mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_TEMPERATURE, cycle);
                    break;
                case MSG_QUERY_BATTERY:
                    // Battery display and query apply only to a single device with a MAC, never to
                    // groups.
                    if (currentDev != null && currentDev.getDeviceMac() != null && !viewModel.isGroup) {
                        // The battery bar is hidden when the model has no battery display or a
                        // demo scene is active. The query below is sent in either case.
                        if (!DeviceConfigHelper.showBattery(currentDev.getDeviceType(), currentDev.getSubDeviceStyle()) || App.getInstance().currentScene.isDemoScene()) {
                            binding.topBar.setVisibility(View.GONE);
                        } else {
                            binding.topBar.setVisibility(View.VISIBLE);
                            // The bar's background image is chosen from the stored battery level
                            // and the device type. It shows the last known value until a newer one
                            // arrives.
                            binding.topBar.setBackgroundResource(DeviceConfigHelper.getDeviceBatteryImageId(currentDev.getDeviceBattery(), currentDev.getDeviceType()));
                        }

                        BleDevice bleDevice1 = null;
                        //如果是链接主灯模式需要从主灯发送查询电量指令
                        if (DeviceConfigHelper.getConnectionType(currentDev.getDeviceType()) == 1) {
                            bleDevice1 = App.getInstance().user.getMasterDevice();
                        } else {
                            bleDevice1 = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        }
                        // Sent once for each MSG_QUERY_BATTERY. Unlike the temperature poll, this
                        // message does not reschedule itself, so onResume queues one query per
                        // resume.
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBatteryByMac(deviceMac), bleDevice1);
                    }
                    break;
            }

        }
    };


    /**
     * These three dialogs are single instances reused for every show. Each show path first checks
     * whether the dialog is already showing, so the same instance is never added twice.
     */
    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();
    private final CommonDialog mForceUpdateDialog = new CommonDialog();
    private final CommonDialog mNoNetworkDialog = new CommonDialog();
    /**
     * True when the device's stored scene type is anything other than 1. initPagerData sets it.
     */
    public boolean isCustomEffectTwo;
    /**
     * Last state from mWiFiEvent. onSettingClick passes it to settings as "WIFI_SATE" for some
     * device types.
     */
    private boolean isWifiConnected = false;

    /**
     * Created in initData only when fan mode is supported. Every use checks it for null first.
     */
    private FanModeMenu floatMenuButton = null;

    /**
     * This fragment's own arguments. The streamer page gets a copy of them, and the group-mode
     * dialog edits them in place before the screen is reopened with them.
     */
    private Bundle bundle;

    /**
     * Set while the pages are built. newMusicFxJson reads it, so music defaults created in
     * initDeviceData, before any page is chosen, see false and use the non-HSI values.
     */
    private boolean supportHSI;

    private boolean isSupportDmx = false;

    /**
     * Created lazily by initSettingBadge. It is attached to or detached from the settings button
     * according to the firmware-update check.
     */
    private BadgeDrawable mBadgeDrawable;

    /**
     * Holds one entry for each mode page added to the pager, in pager order. Device type 233's
     * first page and the streamer page get no entry, so lookups by the pager's current item assume
     * each page before it has one.
     */
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();

    /**
     * Reconnect prompt, created on first use and reused. Its dismiss callback decides whether the
     * screen closes, according to isClickConfirm and the devices still connected.
     */
    private CommonCenterTipsDialog commonCenterTipsDialog = null;

    /**
     * Loading popup shown while reconnecting. Its dismiss listener finishes the activity.
     */
    private ConnectingDialog mConnectingDialog = null;
    /**
     * Chooses the prompt's title. The first time it shows the offline tip, after that a
     * connection-failed title. It becomes true again whenever the device comes back.
     */
    private boolean isFirstReconnect = true;
    /**
     * Tells the prompt's onDismiss that the dismissal came from the confirm button or from code,
     * so the screen must not close. onDismiss clears it after reading it.
     */
    private boolean isClickConfirm = false;
    /**
     * Set when the user is sent to Bluetooth settings. The receiver reconnects on the next turn-on
     * only while it is set, and clears it afterwards.
     */
    private boolean isOpenBleEvent = false;
    /**
     * Last adapter state seen by the receiver. While it is false, onResume after a settings trip
     * shows the prompt instead of reconnecting.
     */
    private boolean isBleOpen = true;
    /**
     * When a reconnect has not finished after 12000 ms, reconOvertimeRun opens the prompt and
     * hides the loading popup.
     */
    private static final long RECONNECT_OVERTIME = 12000;
    private Runnable reconOvertimeRun =  ()-> onReconnectTimeout();


    /**
     * Registered for adapter state changes in initData and unregistered in onDestroy.
     */
    private BluetoothReceiver mBluetoothReceiver = new BluetoothReceiver();
    /**
     * Read from the "groupType" argument. Value 1 builds only the streamer page, 0 allows the
     * reconnect prompt, and the group-mode dialog changes it before the screen is reopened.
     */
    private int groupType = 0 ;//1:GroupByType

    // 设备返回包中电源状态之后的数据
    private byte[] powerSwitchData = null;


    // Whether to support GM
    boolean supportGM = false;
    // Whether to support the brightness curve
    boolean supportDC = false;
    // Fan mode
    int fanMode = 0;
    // Color temperature card
    int supportColorTemperaturePlate = 0;
    // light source library
    int supportLightSourceLibrary = 0;
    // hsi
    int supportHsi = 0;
    // DIY
    int supportDIY = 0;
    // rgb
    int supportRgb = 0;
    // Color picker
    int supportColorPicker = 0;
    // rgbcw
    int supportRgbcw = 0;
    // Light effect selector
    int supportEffectPicker = 0;
    // gel
    int supportGel = 0;
    // xy parameter
    int supportXy = 0;
    // Pixel light effects
    int supportPixelEffect = 0;
    // Music light effects
    int supportMusicEffect = 0;
    // Support RGBW
    int supportRgbw = 0;


    /**
     * Keeps the static page in step with the pager. It also stops a running DIY effect when the
     * user moves away from the DIY page.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Marks that the page changed after setup; initDeviceData clears this flag again.
            isChangePage = true;
            page = i;
            // Leaving the DIY effect page (mode type 26) stops a running DIY effect
            if (mControlPageInfoList.get(page).getModeType() != 26) {
                // Only the single-device case is handled, and only once the DIY page's view model
                // exists. The stop command is sent only when the effect is not already stopped.
                if(deviceMac != null && groupId == -1 && mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull()) {
                    if(mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()){
                        mDiyEffectControlFragment.setStop();
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * 处理收藏
     */
    private void dealFavData(Effect effect) {
        // From here on getFirmwareUpdateInfo skips its delayed device-info write, since the
        // favourite has just set the light's state.
        canSendGetInfo = false;
        // Collects the fan mode stored with the favourite. 0 means none and sends no fan command;
        // types without a fan-mode field leave it at 0.
        int index = 0;
        CctDataBean cctDataBean = null;
        Log.e("RgbMainContrlFragment", "isGroupGone--->" + RgbMainContrlViewModel.isGroupGone + ",userLightEffect---" + effect.toString());
        // The switch is on the favourite's effect type, not the page's mode type. For example,
        // effect types 2, 4 and 15 all go to the CCT page, whose page mode type is 1.
        switch (effect.getType()) {
            // RGB favourites carry an HSV bean. It is applied to the RGB page, and its fan mode is
            // taken from the same bean.
            case 17:
                HsvDataBean hsvDataJsonToBean = BeanJsonConverter.getHsvDataJsonToBean(effect.getColorHsv());
                mRGBFragment.initFavData(hsvDataJsonToBean);
                index = hsvDataJsonToBean.getFanMode();
                break;
            case 3:
                if (effect.getColorEffect() != null) {
                    SceneDataBean sceneDataJsonToBean = BeanJsonConverter.getSceneDataJsonToBean(effect.getColorEffect());
                    if (sceneDataJsonToBean == null) return;
                    // Old-protocol scenes have EFFECT_TYPE -1 and a set OLD_EFFECT_TYPE, and go to
                    // the nine-scene page. The reverse combination goes to the scene page. A bean
                    // with both types set or both unset is applied to no page, but its fan mode is
                    // still taken below.
                    if (sceneDataJsonToBean.getEFFECT_TYPE() == -1 && sceneDataJsonToBean.getOLD_EFFECT_TYPE() != -1) { //旧协议特效
                        if (mScene9ControlFragment != null) {
                            mScene9ControlFragment.initFavData(sceneDataJsonToBean);
                        }
                    } else if (sceneDataJsonToBean.getEFFECT_TYPE() != -1 && sceneDataJsonToBean.getOLD_EFFECT_TYPE() == -1) { //新协议下特效
                        // The scene page exists only for scene classify 2–6 or 8. Any other
                        // classify, or a missing page, shows the "cannot exist" toast instead of
                        // applying the scene.
                        if (sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 4 || sceneClassify == 5 || sceneClassify == 6 || sceneClassify == 8) { //新协议 情景特效
                            if (mSceneControlFragment != null) {
                                mSceneControlFragment.initFavData(sceneDataJsonToBean);
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.control_scene_can_not_exite), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.control_scene_can_not_exite), Toast.LENGTH_SHORT).show();
                        }

                    }
                    // The fan mode is taken even when the scene could not be applied to any page.
                    index = sceneDataJsonToBean.getFanMode();
                }
                break;
            // Effect type 14 is the light-source library. Its CCT bean goes to that page together
            // with its fan mode.
            case 14:
                cctDataBean = BeanJsonConverter.getCctDataJsonToBean(effect.getColorCct());
                Log.e("TYPE_LIB", "cctDataBean1----->" + cctDataBean.toString());
                mLightSourceLibFragment.initFavData(cctDataBean);
                index = cctDataBean.getFanMode();
                break;
            // Effect type 16 is the colour-temperature film. It uses the same CCT bean format as
            // type 14.
            case 16:
                cctDataBean = BeanJsonConverter.getCctDataJsonToBean(effect.getColorCct());
                Log.e("TYPE_LIB", "cctDataBean2" + cctDataBean.toString());
                mColorTemperatureFilmFragment.initFavData(cctDataBean);
                index = cctDataBean.getFanMode();
                break;
            // A blank RGBCW string is skipped and leaves index 0. A string that fails to parse
            // returns before the page switch, so the pager does not move.
            case 5:
                if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(effect.getRgbcwString())) {
                    RGBCWDataBean rgbcwDataJsonToBean = BeanJsonConverter.getRGBCWDataJsonToBean(effect.getRgbcwString());
                    if (rgbcwDataJsonToBean == null) return;
                    mRGBCWControlFragment.initFavData(rgbcwDataJsonToBean);
                    index = rgbcwDataJsonToBean.getFanMode();
                }
                break;
            // RGBW favourites set no fan mode, so no fan command follows for them.
            case 27:
                if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(effect.getEffectString())) {
                    RGBWJson rgbwJsonToBean = BeanJsonConverter.getRGBWJsonToBean(effect.getEffectString());
                    if (rgbwJsonToBean == null) return;
                    mRGBWControlFragment.initFavData(rgbwJsonToBean);
                }
                break;
            // Effect types 1 and 18 both apply to the HSI page; getIndex maps both to the HSI
            // title too.
            case 1:
                hsvDataJsonToBean = BeanJsonConverter.getHsvDataJsonToBean(effect.getColorHsv());
                mHSIControlFragment.initFavData(hsvDataJsonToBean);
                index = hsvDataJsonToBean.getFanMode();
                break;
            case 18:
                hsvDataJsonToBean = BeanJsonConverter.getHsvDataJsonToBean(effect.getColorHsv());
                mHSIControlFragment.initFavData(hsvDataJsonToBean);
                index = hsvDataJsonToBean.getFanMode();
                break;
            // Three effect types share the CCT page and its bean format.
            case 2:
            case 4:
            case 15:
                CctDataBean cctDataJsonToBean = BeanJsonConverter.getCctDataJsonToBean(effect.getColorCct());
                mCCTControlFragment.initFavData(cctDataJsonToBean);
                index = cctDataJsonToBean.getFanMode();
                break;
            case 30://色彩坐标
                if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(effect.getEffectString())) {
                    ColorCoordinateDataBean colorCoordinateDataBean = BeanJsonConverter.getColorCoordinateDataJsonToBean(effect.getEffectString());
                    if (colorCoordinateDataBean == null) return;
                    mColorCoordinateFragment.initFavData(colorCoordinateDataBean);
                    index = colorCoordinateDataBean.getFanMode();
                }
                break;
            // Type 1007 favourites go to the PixelEffect page; the 12-pixel variant arrives as
            // type 25. Neither carries a fan mode here.
            case 1007:
                if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(effect.getEffectString())) {
                    PixelEffectJson pixelEffectJson = BeanJsonConverter.convertPixelEffectJsonToBean(effect.getEffectString());
                    if (pixelEffectJson == null) return;
                    mPixelEffectControlFragment.initFavData(pixelEffectJson);
                }
                break;
            case 25:
                if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(effect.getEffectString())) {
                    Pixel12Model pixel12ModelToBean = BeanJsonConverter.convertPixel12ModelToBean(effect.getEffectString());
                    if (pixel12ModelToBean == null) return;
                    mPixel12EffectControlFragment.initFavData(pixel12ModelToBean);
                }
                break;
            case 6:
                if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(effect.getEffectString())) {
                    GELSJson gelsJson = BeanJsonConverter.convertGELSJsonToBean(effect.getEffectString());
                    if (gelsJson == null) return;
                    mGELSControlFragment.initFavData(gelsJson);
                    index = gelsJson.getFanMode();
                }
                break;
            // Effect-picker favourites are converted and passed on without a blank check. Whatever
            // the converter returns reaches the page.
            case 19:
                ReqSaveLightEffect reqSaveLightEffect = BeanJsonConverter.getConvertEffectPickerBeanToJson(effect.getEffectString());
                mLightEffectPickupFragment.initFavData(reqSaveLightEffect);
                break;
            // DIY favourites are applied to the DIY page after a blank check and a null check on
            // the parsed model.
            case 26:
                if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(effect.getEffectString())) {
                    DIYModel diyModel2 = BeanJsonConverter.convertDiyModelStringToBean(effect.getEffectString());
                    if (diyModel2 == null) return;
                    mDiyEffectControlFragment.initFavData(diyModel2);
                }
                break;
        }
        // Reached by every case that did not return early. getIndex falls back to tab 0 when the
        // effect type or its title is not found.
        binding.viewPager.setCurrentItem(getIndex(effect.getType()));

        // The fan command is sent only for a single device and a non-zero stored mode. The MAC
        // comes from the stored record of the first selected device.
        if (index != 0 && !viewModel.isGroup) {
            BleCommander.getInstance().sendFanModeCommand(DataSyncUtils2.getDeviceByMac(viewModel.mCurrentSelcetDevices.get(0).getMac()).getDeviceMac(), index);
            if (floatMenuButton != null) {
                floatMenuButton.setFanMode(index,false);
            }
            // Stored on the shared device so the save path records the new fan mode.
            currentDev.setFanMode(index);
        }

    }

    /**
     * Lets outside callers set the first-poll flag. True makes the next temperature poll skip the
     * 200 ms gap check and come back after 1000 ms.
     */
    static void setFirstGetFanMode(RgbMainContrlFragment fragment, boolean isFirstGetFanMode) {
        fragment.isFirstGetFanMode = isFirstGetFanMode;
    }

    /**
     * Turns tab taps on or off by setting a touch listener on each tab view in the strip, which is
     * the TabLayout's first child. Swiping the pager is not affected.
     */
    private void enableTabLayout(boolean enable) {
        LinearLayout mTabStrip = (LinearLayout) binding.tabBar.getChildAt(0);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // A listener that returns true consumes the touch, so a disabled tab ignores taps. One
            // that returns false lets the tab handle them as usual.
            mTabStrip.getChildAt(i).setOnTouchListener((v, event) -> enable ? false : true);
        }

    }

    /**
     * Lets outside callers mark a trip to Bluetooth settings, so the receiver reconnects when the
     * adapter turns on.
     */
    static void setOpenBleEvent(RgbMainContrlFragment fragment, boolean isOpenBleEvent) {
        fragment.isOpenBleEvent = isOpenBleEvent;
    }

    /**
     * Builds the XY page's arguments: the group flag, the selected devices, the channel, both
     * colour-coordinate slots and, when a device is known, its scene type.
     */
    private void fillColorCoordinateBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        bundle.putParcelable("BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE", mColorCoordinateDataBeanOne);
        bundle.putParcelable("BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO", mColorCoordinateDataBeanTwo);

        // Without a device only an error is logged and the scene-type key is left out of the
        // bundle.
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }

    }

    /**
     * Minimal arguments for the scene page. The group id is added only in group mode.
     */
    private void fillCommonBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        if (viewModel.isGroup) {
            bundle.putInt("BUNDLE_KEY_GROUP_ID", groupId);
        }
    }

    /**
     * Besides both DIY slots, adds the CCT range limits so the DIY page can bound its colour
     * temperature. Groups use the range by group id, single devices the range by device type.
     */
    private void fillDIYEffectBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        bundle.putParcelable("BUNDLE_KEY_DIY_DATA_ONE", diyEffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_DIY_DATA_TWO", diyEffectJsonTwo);

        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigHelper.getGroupCCTRange(groupId);
        } else {
            // Single-device path: currentDev has been set in initData from deviceMac before the
            // pages are built.
            cctRange = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceType());
        }
        // A null range leaves out both limit keys rather than sending half a range.
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    private void fillGELSBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        bundle.putParcelable("BUNDLE_KEY_GELS_DATA_ONE", mGELSJsonOne);
        bundle.putParcelable("BUNDLE_KEY_GELS_DATA_TWO", mGELSJsonTwo);

        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Same contents as the pixel bundle, but for the 12-pixel slots. The group id is added in
     * group mode.
     */
    private void fillPixel12EffectBundle(Bundle bundle, int classify) {
        bundle.putInt("BUNDLE_KEY_PIXEL_CLASSIFY", classify);
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_ONE", mPixel12EffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_TWO", mPixel12EffectJsonTwo);
        if (viewModel.isGroup) {
            bundle.putInt("BUNDLE_KEY_GROUP_ID", groupId);
        }

        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigHelper.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceType());
        }
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Before bundling, the classify stamps the pixel effect type into both slots: classify 1 sets
     * 7 and classify 3 sets 10. Any other value leaves them as loaded.
     */
    private void fillPixelEffectBundle(Bundle bundle, int classify) {
        bundle.putInt("BUNDLE_KEY_PIXEL_CLASSIFY", classify);
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        if (classify == 1) {
            mPixelEffectJsonOne.setPixelEffectType(7);
            mPixelEffectJsonTwo.setPixelEffectType(7);
        } else if (classify == 3) {
            mPixelEffectJsonOne.setPixelEffectType(10);
            mPixelEffectJsonTwo.setPixelEffectType(10);
        }
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_ONE", mPixelEffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_TWO", mPixelEffectJsonTwo);
        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigHelper.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceType());
        }
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Arguments for the RGBCW page with both slots, which loadRGBCWData has just filled.
     */
    private void fillRGBCWBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        bundle.putParcelable("BUNDLE_KEY_RGBCW_DATA_ONE", mRGBCWDataBeanOne);
        bundle.putParcelable("BUNDLE_KEY_RGBCW_DATA_TWO", mRGBCWDataBeanTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Arguments for the RGBW page with both slots, which carry the collect numbers "1" and "2" set
     * by the loaders.
     */
    private void fillRGBWBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        bundle.putParcelable("BUNDLE_KEY_RGBW_DATA_ONE", mRGBWJsonOne);
        bundle.putParcelable("BUNDLE_KEY_RGBW_DATA_TWO", mRGBWJsonTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Opens the firmware update dialog with the MAC, the title text as the name and, when known,
     * the three server version parts and the download URL and size.
     */
    private void forceUpdate() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", deviceMac);
        bundle.putString("KEY_NAME", binding.titleText.getText().toString());
        // The remote device is built straight from the adapter for currentDev's MAC, whatever the
        // connection type.
        bundle.putParcelable("KEY_DEVICE", new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac())));
        if (viewModel.mServerVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", viewModel.mServerVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", viewModel.mServerVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", viewModel.mServerVersion.getThirdVersionCode());
        }
        // Download details are added only when the firmware lookup succeeded. Otherwise the dialog
        // gets version parts at most.
        if (viewModel.mFirmwareJsonObject != null && viewModel.mFirmwareJsonObject.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", viewModel.mFirmwareJsonObject.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", viewModel.mFirmwareJsonObject.getResultData().getPackageSize());
        }
        // If the dialog is already showing, the bundle just built is discarded and nothing else
        // happens.
        if (DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)) {
            return;
        }

        mFirmwareUpdateDialog.setArguments(bundle);
        mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        
    }

    // Describes the current device or group and its capabilities for the AI assistant
    private AiCurrentPage getAiCurrentPage() {
        // 0 for a single device and 1 for a group. The same value is sent to the assistant as the
        // control model.
        int controlModel = viewModel.isGroup ? 1 : 0;
        // cctMode is 0 when min and max CCT are equal, 1 for a real range and 2 when no range
        // applies. For example, a range of 3200–5600 gives 1, min 3200 and max 5600.
        int cctMode = 2;
        String mac;
        String subDeviceStyle;
        int supportFanMode;
        int supportCurve;
        int haveGM;
        int commandType;
        int minCct;
        int maxCct;
        int connectionType;
        int deviceClassify;
        int groupCh;
        int supportOta;
        int fanModeType;
        if (controlModel == 0) {
            mac = viewModel.deviceMac;
            subDeviceStyle = currentDev.getSubDeviceStyle();
            deviceClassify = DeviceConfigHelper.getDeviceClassify(currentDev.getDeviceType());
            connectionType = DeviceConfigHelper.getConnectionType(currentDev.getDeviceType());
            Range<Integer> deviceCCTRange;
            // Device classify 5 skips the range lookup and keeps cctMode 2 with both limits 0, as
            // does a missing range.
            if (deviceClassify != 5 && (deviceCCTRange = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceType())) != null) {
                cctMode = deviceCCTRange.getLower().intValue() == deviceCCTRange.getUpper().intValue() ? 0 : 1;
                minCct = deviceCCTRange.getLower().intValue();
                maxCct = deviceCCTRange.getUpper().intValue();
            } else {
                maxCct = 0;
                minCct = 0;
            }
            commandType = DeviceConfigHelper.getCommandType(currentDev.getDeviceType());
            haveGM = DeviceConfigHelper.haveGM(currentDev.getDeviceType()) ? 1 : 0;
            // OTA counts as supported for any firmware update mode other than 0.
            supportOta = DeviceConfigHelper.getFirmwareUpdateMode(currentDev.getDeviceType()) == 0 ? 0 : 1;
            supportCurve = DeviceConfigHelper.supportDC(currentDev.getDeviceType()) ? 1 : 0;
            supportFanMode = DeviceConfigHelper.supportFanMode(currentDev.getDeviceType()) ? 1 : 0;
            fanModeType = DeviceConfigHelper.getFanModeType(currentDev.getDeviceType());
            groupCh = 0;
        } else {
            // Group path: the channel is reported, and fields that only make sense for one device
            // get neutral values: no MAC, command type -1, and classify, OTA and fan mode all 0.
            groupCh = mCurrentCH;
            Range<Integer> groupCCTRange = DeviceConfigHelper.getGroupCCTRange(groupId);
            if (groupCCTRange != null) {
                cctMode = groupCCTRange.getLower().intValue() == groupCCTRange.getUpper().intValue() ? 0 : 1;
                minCct = groupCCTRange.getLower().intValue();
                maxCct = groupCCTRange.getUpper().intValue();
            } else {
                cctMode = 2;
                maxCct = 0;
                minCct = 0;
            }
            // A group counts as having GM only when its GM state is exactly 2.
            haveGM = DeviceConfigHelper.getGroupGMState(groupId) == 2 ? 1 : 0;
            supportCurve = DeviceConfigHelper.getGroupSupportDC(groupId) ? 1 : 0;
            subDeviceStyle = null;
            fanModeType = 0;
            deviceClassify = 0;
            supportOta = 0;
            supportFanMode = 0;
            mac = null;
            commandType = -1;
            connectionType = 0;
        }
        // Kept in fields so that saveAiData and parseAiData can pass the same GM, curve and
        // fan-mode settings to the AI parsers.
        supportGM = haveGM == 1;
        supportDC = supportCurve == 1;
        fanMode = fanModeType;
        AiCurrentPage page = new AiCurrentPage();
        if (viewModel.isGroup) {
            // The group record is read by id and its name becomes the page name.
            LightGroup group = DataSyncUtils2.getGroupByGroupId(groupId);
            page.setId(String.valueOf(groupId));
            page.setControlType(1);
            page.setName(group.getGroupName());
        } else {
            page.setId(currentDev.getDeviceMac());
            page.setControlType(0);
            // The user's modified name wins unless it is empty or the literal text "null";
            // otherwise the nickname is used.
            if (!TextUtils.isEmpty(currentDev.getModifiedName())
                    && !"null".equalsIgnoreCase(currentDev.getModifiedName())) {
                page.setName(currentDev.getModifiedName());
            } else {
                page.setName(currentDev.getDeviceNickName());
            }
        }
        ControlParams params = new ControlParams();
        params.setControlModel(controlModel);
        params.setDeviceMac(mac);
        params.setGroupCh(groupCh);
        params.setDeviceMode(subDeviceStyle);
        params.setDeviceType(deviceClassify);
        params.setConnectionType(connectionType);
        // sceneClassify is static and holds the value from the last page build.
        params.setSceneType(sceneClassify);
        params.setCctMode(cctMode);
        params.setMinCct(minCct);
        params.setMaxCct(maxCct);
        params.setCreateDeviceType(commandType);
        params.setSupportGm(haveGM);
        // The support flags are filled in only by initFragmentAdapter, so this description is
        // complete only after the pages have been built.
        params.setSupportHsi(supportHsi);
        params.setSupportRgbcw(supportRgbcw);
        params.setSupportEffectPicker(supportEffectPicker);
        params.setSupportOta(supportOta);
        params.setSupportCurve(supportCurve);
        params.setSupportFanMode(supportFanMode);
        params.setSupportFanModeType(fanModeType);
        params.setSupportGel(supportGel);
        params.setSupportXY(supportXy);
        params.setSupportPixelEffect(supportPixelEffect);
        params.setSupportMusicEffect(supportMusicEffect);
        params.setSupportRgb(supportRgb);
        params.setSupportColorTemperaturePlate(supportColorTemperaturePlate);
        params.setSupportLightSourceLibrary(supportLightSourceLibrary);
        params.setSupportColorPicker(supportColorPicker);
        params.setSupportDIY(supportDIY);
        params.setSupportRgbw(supportRgbw);
        page.setControlParams(params);
        return page;
    }

    /**
     * Returns the pager index of the first page with this mode type, or 0 when none has it, so an
     * unsupported stored mode opens the first page.
     */
    private int getDevicePageIndex(int modeType) {
        for (int i = 0; i < mControlPageInfoList.size(); i++) {
            if (mControlPageInfoList.get(i).getModeType() == modeType) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Finds the connected BleDevice for deviceMac, asks the view model for firmware info and,
     * unless a favourite has been applied, writes a device-info request 200 ms later. Groups and
     * unknown devices are skipped.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void getFirmwareUpdateInfo() {
        Log.e("RgbMainContrlFragment", "getFirmwareUpdateInfo-------->" + canSendGetInfo);
        if (viewModel == null || viewModel.isGroup) {
            return;
        }
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(deviceMac);
        BleDevice device = null;
        if (deviceByMac != null) {
            // Connection type 1 lights are looked up in the infinity list, others among the BLE
            // manager's connected devices. MACs are compared ignoring case.
            if (DeviceConfigHelper.getConnectionType(deviceByMac.getDeviceType()) == 1) {
                for (BleDevice candidate : App.getInstance().user.mInfinityDeviceList) {
                    if (candidate.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                        device = candidate;
                        break;
                    }
                }
            } else {
                for (BleDevice candidate : BleManager.getInstance().getAllConnectedDevice()) {
                    if (candidate.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                        device = candidate;
                        break;
                    }
                }
            }
        }
        // A device reporting light type 14 continues only when the app reports a new-function
        // device.
        if (device != null && (device.getLightType() != 14 || App.getInstance().isHasNewFunctionDevice())) {
            viewModel.getFirmwareInfo(device);
            byte[] deviceInfoCommand;
            // For connection type 1 the request names deviceMac and is written through the master
            // device instead of the light itself.
            if (DeviceConfigHelper.getConnectionType(device.getLightType()) == 1) {
                deviceInfoCommand = BleDeviceControl.getInstance().getDeviceInfoByMac(deviceMac);
                device = App.getInstance().user.getMasterDevice();
            } else {
                deviceInfoCommand = BleDeviceControl.getInstance().getDeviceInfo();
            }
            if (canSendGetInfo) {
                BleDevice targetDevice = device;
                mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(deviceInfoCommand, targetDevice), 200L);
            }
            // Earlier observers are removed first, so repeated calls leave exactly one badge
            // observer.
            viewModel.mCanUpdateEvent.removeObservers(this);
            viewModel.mCanUpdateEvent.observe(this, this::onFirmwareUpdateInfo);
        }
    }

    // Finds the tab whose title matches the given mode type
    private int getIndex(int modeType) {
        // Maps an effect type to its tab title, then finds that title in listTitle ignoring case.
        // For example, type 15 maps to the CCT title and returns the CCT tab's position. Unknown
        // types or missing titles give 0.
        String title;
        switch (modeType) {
            case 1:
            case 18:
                title = getResources().getString(R.string.title_hsi);
                break;
            case 2:
            case 4:
            case 15:
                title = getResources().getString(R.string.title_cct);
                break;
            case 3:
                title = getResources().getString(R.string.title_scene);
                break;
            case 5:
                title = getResources().getString(R.string.title_rgbcw);
                break;
            case 6:
                title = getResources().getString(R.string.title_gels);
                break;
            case 14:
                title = getResources().getString(R.string.light_control_light_source_lib);
                break;
            case 16:
                title = getResources().getString(R.string.light_control_color_temperature_film);
                break;
            case 17:
                title = getResources().getString(R.string.light_control_tab_RGB);
                break;
            case 19:
                title = getResources().getString(R.string.light_control_tab_light_effect_picker);
                break;
            case 25:
            case 1007:
                title = getResources().getString(R.string.title_pixel_effect);
                break;
            case 26:
                title = getResources().getString(R.string.diy_title_name);
                break;
            case 27:
                title = getResources().getString(R.string.title_rgbw);
                break;
            case 30:
                title = getResources().getString(R.string.light_control_tab_color_position);
                break;
            default:
                title = null;
                break;
        }
        // Returns the first matching position. With an empty title list, the loop is skipped and
        // the result is 0.
        if (title != null && listTitle != null && listTitle.size() > 0) {
            for (int i = 0; i < listTitle.size(); i++) {
                if (title.equalsIgnoreCase(listTitle.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Builds one LightSourceLibBean for each tab title, in tab order, each created with 0 as its
     * second argument.
     */
    private List<LightSourceLibBean> getLightSourceNameBeanList() {
        List<LightSourceLibBean> list = new ArrayList<>();
        for (String title : listTitle) {
            list.add(new LightSourceLibBean(title, 0));
        }
        return list;
    }

    // Passes device parameter data to the matching control page and remembers that page's index
    private void handleDeviceParametersData(byte[] data) {
        Log.e("DEV_DeviceParametersRGB", ConvertUtils.bytes2HexString(data));
        // data[0] selects the mode reported by the device. Each known value picks the page with
        // the matching mode type, and some also pass the packet to that page. For example, 1 or 6
        // picks the mode-1 CCT page and hands it the data, while 7 picks mode 30, the XY page.
        int pageIndex = 0;
        switch (data[0]) {
            case 1:
            case 6:
                pageIndex = getDevicePageIndex(1);
                mCCTControlFragment.setDeviceParametersData(data);
                break;
            case 2:
                pageIndex = getDevicePageIndex(2);
                mHSIControlFragment.setDeviceParametersData(data);
                break;
            case 3:
                pageIndex = getDevicePageIndex(3);
                // Classify 1 goes to the nine-scene page, classify 2–6 or 8 to the scene page. Any
                // other classify only moves the page index.
                if (sceneClassify == 1) {
                    mScene9ControlFragment.setDeviceParametersData(data);
                } else if (mSceneControlFragment != null && (sceneClassify == 2 || sceneClassify == 3
                        || sceneClassify == 4 || sceneClassify == 5 || sceneClassify == 6 || sceneClassify == 8)) {
                    mSceneControlFragment.setDeviceParametersData(data);
                }
                break;
            case 4:
                pageIndex = getDevicePageIndex(4);
                mRGBCWControlFragment.setDeviceParametersData(data);
                break;
            // Values 5, 8 and 10 only select a page (modes 5, 6 and 18) without passing the data
            // to it.
            case 5:
                pageIndex = getDevicePageIndex(5);
                break;
            case 7:
                pageIndex = getDevicePageIndex(30);
                mColorCoordinateFragment.setDeviceParametersData(data);
                break;
            case 8:
                pageIndex = getDevicePageIndex(6);
                break;
            case 10:
                pageIndex = getDevicePageIndex(18);
                break;
            default:
                break;
        }
        // The index is stored in the view model's static mType. setDeviceParametersData then moves
        // the pager to it. Unknown values give index 0.
        RgbMainContrlViewModel.mType = pageIndex;
    }

    private void hideReconnectLoadingLayout() {
        // The 12-second timeout is cancelled first, so it cannot reopen the prompt after the
        // device has come back.
        mHandler.removeCallbacks(reconOvertimeRun);
        if (mConnectingDialog != null && mConnectingDialog.isShow()) {
            mConnectingDialog.dismissByCode();
        }
    }

    private void initAiRelated() {
        // Restore the saved position of the AI button
        String aiPositionStr = SpUtils2.getInstance().getString("ai_position", null);
        // The saved position is JSON for a Point. A stored (0,0) or a parse error leaves the
        // button where the layout placed it.
        if (aiPositionStr != null) {
            try {
                Point point = GsonUtils.fromJson(aiPositionStr, Point.class);
                if (point != null && (point.x != 0 || point.y != 0)){
                    binding.draggableImage.setPosition(point.x, point.y);
                }
            } catch (Exception ignored) {

            }
        }
        // The click listener uses the draggable view's own click interface, so a drag is not
        // reported as a click by the platform listener.
        binding.draggableImage.setOnClickListener((DraggableMagneticImageView.OnClickListener) this::onAiViewClick);
    }

    private void initDeviceData() {
        LogUtils.e("初始化设备参数");
        // Resets the shared flags before initDeviceParameters reads this screen's packet.
        // Otherwise a true left by an earlier screen would skip the stored-mode page selection in
        // initFragmentAdapter.
        isChangePage = false;
        isGetDeviceData = false;
        //亮度       色温     色调   饱和度     动画速度     动画亮度     音乐id
        int INT_NUM = 50;
        int SAT_NUM = 100;
        int HUE_NUM = 210;
        int SPEED_NUM = 5;
        int BRIGHTNESS_NUM = 50;
        int ID_NUM = 5;
        int MUSIC_SENSITIVITY = 2;
        int MODE_INDEX = 0;
        int MODE_CCTINDEX = 0;
        int[] MODE_HSI_RLG = new int[]{0, 50};
        // The range pairs used for the scene beans are HSI 0–50, CCT 32–56 and hue 0–360, with
        // 10000 passed as the RGB value. All of them go into both scene beans unchanged.
        int[] MODE_CCT_RLG = new int[]{32, 56};
        int[] MODE_HSV_RLG = new int[]{0, 360};
        int MODE_RGB_RLG_VALUE = 10000;
        int MODE_AVAILABLE = 0;
        int MODE_CUSTOMINDEX = 0;
        boolean AUTOFLOWMODE = false;

        // Only intensity, CCT and GM of the shared CCT pair are reset, to 50, 55 and 50. The beans
        // are updated in place, so other fields keep what earlier screens left in them.
        cctDataBean_one.setINT_NUM(INT_NUM);
        cctDataBean_one.setCCT_NUM(55);
        cctDataBean_one.setGM_NUM(50);
        cctDataBean_two.setINT_NUM(INT_NUM);
        cctDataBean_two.setCCT_NUM(55);
        cctDataBean_two.setGM_NUM(50);

        // Both HSI slots get intensity 50, saturation 100 and hue 210, again in place on the
        // shared beans.
        hsvDataBean_one.setINT_NUM(INT_NUM);
        hsvDataBean_one.setSAT_NUM(SAT_NUM);
        hsvDataBean_one.setHUE_NUM(HUE_NUM);

        hsvDataBean_two.setINT_NUM(INT_NUM);
        hsvDataBean_two.setSAT_NUM(SAT_NUM);
        hsvDataBean_two.setHUE_NUM(HUE_NUM);


        // The scene beans are replaced with new objects, unlike the CCT and HSI beans, which are
        // updated in place. References taken earlier therefore no longer see changes.
        sceneDataBean_one = new SceneDataBean(INT_NUM, 55, HUE_NUM, SAT_NUM, SPEED_NUM, BRIGHTNESS_NUM, ID_NUM, MUSIC_SENSITIVITY, MODE_INDEX, MODE_CCTINDEX, MODE_HSI_RLG, MODE_CCT_RLG, MODE_HSV_RLG, MODE_RGB_RLG_VALUE, MODE_AVAILABLE, MODE_CUSTOMINDEX, AUTOFLOWMODE);
        sceneDataBean_two = new SceneDataBean(INT_NUM, 55, HUE_NUM, SAT_NUM, SPEED_NUM, BRIGHTNESS_NUM, ID_NUM, MUSIC_SENSITIVITY, MODE_INDEX, MODE_CCTINDEX, MODE_HSI_RLG, MODE_CCT_RLG, MODE_HSV_RLG, MODE_RGB_RLG_VALUE, MODE_AVAILABLE, MODE_CUSTOMINDEX, AUTOFLOWMODE);


        // Per-instance slots are created only when missing, so values already loaded are kept.
        // Pixel slot one is built with true and slot two without, matching the pixel loaders.
        if (mRGBCWDataBeanOne == null) {
            mRGBCWDataBeanOne = new RGBCWDataBean();
        }
        if (mRGBCWDataBeanTwo == null) {
            mRGBCWDataBeanTwo = new RGBCWDataBean();
        }
        if (mGELSJsonOne == null) {
            mGELSJsonOne = new GELSJson();
        }
        if (mGELSJsonTwo == null) {
            mGELSJsonTwo = new GELSJson();
        }
        if (mPixelEffectJsonOne == null) {
            mPixelEffectJsonOne = new PixelEffectJson(true);
        }
        if (mPixelEffectJsonTwo == null) {
            mPixelEffectJsonTwo = new PixelEffectJson();
        }
        if (mPixel12EffectJsonOne == null) {
            mPixel12EffectJsonOne = new PixelEffect12Json();
        }
        if (mPixel12EffectJsonTwo == null) {
            mPixel12EffectJsonTwo = new PixelEffect12Json();
        }
        // Pages are not built yet at this point, so newMusicFxJson sees supportHSI false and uses
        // the non-HSI single hue and CCT selector.
        if (mMusicFxJson == null) {
            newMusicFxJson();
        }
        if (mColorCoordinateDataBeanOne == null) {
            mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
        }
        if (mColorCoordinateDataBeanTwo == null) {
            mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();
        }
        if (diyEffectJsonOne == null) {
            diyEffectJsonOne = new DIYEffectJson();
        }
        if (diyEffectJsonTwo == null) {
            diyEffectJsonTwo = new DIYEffectJson();
        }
    }

    private void initDeviceParameters(byte[] characteristicValue) {
        // Packets shorter than 5 bytes are ignored. Byte 1 is the packet type, and only 0x02 and
        // 0x04 are handled.
        if (characteristicValue == null || characteristicValue.length < 5) {
            return;
        }
        byte type = characteristicValue[1];
        switch (type) {
            case 0x02:
                //  电源开关 00 关  01 开
                int currentPowerStatus = characteristicValue[3] & 0xff;
                isDevicePowerOn = currentPowerStatus == 1;

                if (characteristicValue.length < 6) {
                    return;
                }

                // With at least 6 bytes, everything from index 4 on is kept. For example, a 9-byte
                // packet keeps 5 bytes, indices 4–8, and its first byte becomes the mode selector
                // read by handleDeviceParametersData.
                byte[] tempValue = new byte[characteristicValue.length - 4];

                System.arraycopy(characteristicValue, 4, tempValue, 0, tempValue.length);
                powerSwitchData = tempValue;
                // Marks that the device reported its mode, so initFragmentAdapter leaves page
                // selection to setDeviceParametersData.
                isGetDeviceData = true;
                Log.e("YAN_IGDD", "333 CCT  set isGetDeviceData true == " + isGetDeviceData);
                break;
            // Type 0x04 has its power flag at byte 10, which is read before the length check, so
            // this packet type needs at least 11 bytes.
            case 0x04:
                // 电源开关 00 关  01 开
                int currentPowerStatus2 = characteristicValue[10] & 0xff;
                isDevicePowerOn = currentPowerStatus2 == 1;

                if (characteristicValue.length < 13) {
                    return;
                }

                // From 13 bytes on, the data from index 11 is kept; for example, a 15-byte packet
                // keeps 4 bytes.
                int tempNum = characteristicValue.length - 11;
                byte[] tempValue2 = new byte[tempNum];
                System.arraycopy(characteristicValue, 11, tempValue2, 0, tempValue2.length);
                powerSwitchData = tempValue2;
                isGetDeviceData = true;
                Log.e("YAN_IGDD", "444 CCT  set isGetDeviceData true == " + isGetDeviceData);
                break;
            default:
                break;
        }
    }


    private void initFragmentAdapter() {
        Log.e("RgbMainContrlFragment", "-----initFragmentAdapter------");
        // Pages and titles are collected in parallel lists that ControlPagerAdapter pairs by
        // position, so each add to one list must be matched by an add to the other.
        List<Fragment> list = new ArrayList<>();

        // 先清空列表，防止重复添加到列表中造成数据重复
        listTitle.clear();
        // groupType 1 builds only the streamer page. Every other value builds the mode pages from
        // the device or group capabilities.
        if (groupType != 1) {
            // Each page is created only once. A second build reuses the same instances and their
            // state.
            if (mCCTControlFragment == null) {
                mCCTControlFragment = new CCTControlFragment();
            }

            if (noneFragment == null) {
                noneFragment = new NoneFragment();
            }
            if (noneFragment1 == null) {
                noneFragment1 = new NoneFragment();
            }
            if (noneFragment2 == null) {
                noneFragment2 = new NoneFragment();
            }
            if (noneFragment3 == null) {
                noneFragment3 = new NoneFragment();
            }

            if (mScene9ControlFragment == null) {
                mScene9ControlFragment = new Scene9ControlFragment();
            }

            if (mSceneControlFragment == null) {
                mSceneControlFragment = new SceneControlFragment();
            }

            if (mHSIControlFragment == null) {
                mHSIControlFragment = new HSIControlFragment();
            }
            if (mRGBCWControlFragment == null) {
                mRGBCWControlFragment = new RGBCWControlFragment();
            }

            if (mRGBWControlFragment == null) {
                mRGBWControlFragment = new RGBWControlFragment();
            }

            if (mGELSControlFragment == null) {
                mGELSControlFragment = new GELSControlFragment();
            }

            if (mPixelEffectControlFragment == null) {
                mPixelEffectControlFragment = new PixelEffectControlFragment();
            }

            if (mPixel12EffectControlFragment == null) {
                mPixel12EffectControlFragment = new Pixel12EffectControlFragment();
            }
            if (mMusicFXControlFragment == null) {
                mMusicFXControlFragment = new MusicFXControlFragment();
            }
            if (mCameraColorPickerFragment == null) {
                mCameraColorPickerFragment = new CameraColorPickerFragment();
            }
            if (mColorTemperatureFilmFragment == null) {
                mColorTemperatureFilmFragment = new ColorTemperatureFilmFragment();
            }
            if (mLightEffectPickupFragment == null) {
                mLightEffectPickupFragment = new LightEffectPickupFragment();
            }
            if (mLightSourceLibFragment == null) {
                mLightSourceLibFragment = new LightSourceLibFragment();
            }
            if (mLightSourceMatchFragment == null) {
                mLightSourceMatchFragment = new LightSourceMatchFragment();
            }
            if (mRGBFragment == null) {
                mRGBFragment = new RGBFragment();
            }
            if (mColorCoordinateFragment == null) {
                mColorCoordinateFragment = new ColorCoordinateFragment();
            }
            if (lp40SMainFragment == null) {
                lp40SMainFragment = new LP40SMainFragment();
            }

            if (mDiyEffectControlFragment == null) {
                mDiyEffectControlFragment = new DIYEffectControlFragment();

            }
            // Device type 233 starts with the lp40SMainFragment page under an empty title and
            // hides the bottom and side bars. Other types start with the CCT page (mode 1). The
            // capability checks below run for both.
            if(currentDev.getDeviceType() == 233){
                // 这类设备只显示 LP40S 主页面
                DataSyncUtils2.getDeviceByMac(this.deviceMac).update();
                listTitle.add("");
                list.add(lp40SMainFragment);
                this.binding.bottomBar.setVisibility(View.GONE);
                this.binding.sideBar.setVisibility(View.GONE);

            }else {
                listTitle.add(getString(R.string.title_cct));
                list.add(mCCTControlFragment);

                // Every page added gets a ControlPageInfo entry with its mode type, here 1 for
                // CCT. The mode type is what the save paths switch on.
                mControlPageInfoList.add(new ControlPageInfo(1, getString(R.string.title_cct), mCCTControlFragment));
                mCCTControlFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
            }



            // Group path: every capability comes from the group id rather than a device.
            if (viewModel.isGroup) {
                Range<Integer> groupCCTRange = DeviceConfigHelper.getGroupCCTRange(groupId);
                // The light-source pages need a real CCT range. When lower equals upper the group
                // has a single colour temperature and they are skipped, as they are for groups
                // with ring lights.
                if (!Objects.equals(groupCCTRange.getLower(), groupCCTRange.getUpper())) {
                    // 不是单色温灯
                    if (!DeviceConfigHelper.getGroupHaveRing(groupId)) {
                        // 不是 ring 灯
                        if (!DeviceConfigHelper.getGroupNotSupportLightSourceLib(groupId)) {
                            // 支持光源库
                            supportLightSourceLibrary = 1;
                            listTitle.add(getString(R.string.light_control_light_source_lib));
                            list.add(mLightSourceLibFragment);
                            mControlPageInfoList.add(new ControlPageInfo(14, getString(R.string.light_control_light_source_lib), mLightSourceLibFragment));
                            mLightSourceLibFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);

                        }
                        if (!DeviceConfigHelper.getGroupNotSupportLightSourceMatch(groupId)) {
                            // 支持匹配光源
                            listTitle.add(getString(R.string.light_control_light_source_match));
                            list.add(mLightSourceMatchFragment);
                            mControlPageInfoList.add(new ControlPageInfo(15, getString(R.string.light_control_light_source_match), mLightSourceMatchFragment));
                            mLightSourceMatchFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                        }

                        if (!DeviceConfigHelper.getGroupNotSupportCCTFilm(groupId)) {
                            // 支持色温图
                            supportColorTemperaturePlate = 1;
                            listTitle.add(getString(R.string.light_control_color_temperature_film));
                            list.add(mColorTemperatureFilmFragment);
                            mControlPageInfoList.add(new ControlPageInfo(16, getString(R.string.light_control_color_temperature_film), mColorTemperatureFilmFragment));
                            mColorTemperatureFilmFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                        }
                    }
                }
                // HSI support gates the RGB page right here and the colour picker further down.
                supportHSI = DeviceConfigHelper.getGroupSupportHSI(groupId);
                if (supportHSI) {
                    // hsi
                    supportHsi = 1;
                    listTitle.add(getString(R.string.title_hsi));
                    list.add(mHSIControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(2, getString(R.string.title_hsi), mHSIControlFragment));
                    mHSIControlFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    if (!DeviceConfigHelper.getGroupNotSupportRGB(groupId)) {
                        // RGB
                        supportRgb = 1;
                        listTitle.add(getString(R.string.light_control_tab_RGB));
                        list.add(mRGBFragment);
                        mControlPageInfoList.add(new ControlPageInfo(17, getString(R.string.light_control_tab_RGB), mRGBFragment));
                        mRGBFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    }


                }
                // GELS data is loaded and bundled before the page is added to the adapter, so the
                // page's arguments carry the loaded slots when it is first created.
                if (DeviceConfigHelper.getGroupGELSClassify(groupId) == 1) {
                    supportGel = 1;
                    listTitle.add(getString(R.string.title_gels));
                    list.add(mGELSControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(5, getString(R.string.title_gels), mGELSControlFragment));
                    loadGELSData();
                    Bundle bundle = new Bundle();
                    fillGELSBundle(bundle);
                    mGELSControlFragment.setArguments(bundle);
                }

                if (DeviceConfigHelper.getGroupSupportXY(groupId)) {
                    supportXy = 1;
                    listTitle.add(getString(R.string.light_control_tab_color_position));
                    list.add(mColorCoordinateFragment);
                    mControlPageInfoList.add(new ControlPageInfo(30, getString(R.string.light_control_tab_color_position), mColorCoordinateFragment));
                    loadColorCoordinateData();
                    Bundle bundle = new Bundle();
                    fillColorCoordinateBundle(bundle);
                    mColorCoordinateFragment.setArguments(bundle);

                }

                // The picker needs HSI as well as this flag, so a group without HSI never gets a
                // picker page.
                boolean supportPick = !DeviceConfigHelper.getGroupNotSupportPicker(groupId);

                if (supportHSI && supportPick) {
                    supportColorPicker = 1;
                    listTitle.add(getString(R.string.light_control_tab_color_picker));
                    list.add(mCameraColorPickerFragment);
                    mControlPageInfoList.add(new ControlPageInfo(18, getString(R.string.light_control_tab_color_picker), mCameraColorPickerFragment));
                    mCameraColorPickerFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                }

                if (DeviceConfigHelper.getGroupSupportRGBCW(groupId)) {
                    supportRgbcw = 1;
                    listTitle.add(getString(R.string.title_rgbcw));
                    list.add(mRGBCWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(4, getString(R.string.title_rgbcw), mRGBCWControlFragment));
                    loadRGBCWData();
                    Bundle bundle = new Bundle();
                    fillRGBCWBundle(bundle);
                    mRGBCWControlFragment.setArguments(bundle);
                }
                if (DeviceConfigHelper.getGroupSupportRGBW(groupId)) {
                    supportRgbw = 1;
                    listTitle.add(getString(R.string.title_rgbw));
                    list.add(mRGBWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(27, getString(R.string.title_rgbw), mRGBWControlFragment));
                    loadRGBWData();
                    Bundle bundle = new Bundle();
                    fillRGBWBundle(bundle);
                    mRGBWControlFragment.setArguments(bundle);
                }


                // The scene title is added first. Classify 0 or -1 means no scene page, so that
                // title is removed again and no info entry is kept.
                ControlPageInfo sceneInfo = new ControlPageInfo();
                listTitle.add(getString(R.string.title_scene));
                sceneInfo.setModeType(3);
                sceneInfo.setShowTitle(getString(R.string.title_scene));
                sceneClassify = DeviceConfigHelper.getGroupSceneClassify(groupId);
                Log.e("RgbMainContrlFragment", "initFragmentAdapter: 群组的sceneClassify=" + sceneClassify);
                switch (sceneClassify) {
                    case 0:
                    case -1:
                        // 不支持场景
                        listTitle.remove(listTitle.size() - 1);
                        sceneInfo = null;
                        break;
                    case 1:
                        // Classify 1 uses the nine-scene page, which takes no bundle.
                        sceneInfo.setShowFragment(mScene9ControlFragment);
                        list.add(mScene9ControlFragment);
                        mScene9ControlFragment.initDevices(viewModel.isGroup, viewModel.mCurrentSelcetDevices);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        // Classify 2–6 and 8 use the scene page, which gets the common bundle and
                        // the classify itself.
                        Bundle bundle = new Bundle();
                        fillCommonBundle(bundle);
                        mSceneControlFragment.setArguments(bundle);
                        sceneInfo.setShowFragment(mSceneControlFragment);
                        list.add(mSceneControlFragment);
                        mSceneControlFragment.initDevices(viewModel.isGroup, viewModel.mCurrentSelcetDevices, sceneClassify);
                        break;
                }
                if (sceneInfo != null)
                    mControlPageInfoList.add(sceneInfo);

                // Pixel classify 1 or 3 uses the PixelEffect page (mode 6), and classify 2 uses
                // the 12-pixel page (mode 25). Each is further gated by a view-model check on the
                // group's devices.
                pixelEffectClassify = DeviceConfigHelper.getGroupPixelEffectClassify(groupId);



                if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
                    supportPixelEffect = 1;
                    if (!viewModel.isHaveAP300AndAP600) {
                        listTitle.add(getString(R.string.title_pixel_effect));
                        list.add(mPixelEffectControlFragment);
                        mControlPageInfoList.add(new ControlPageInfo(6, getString(R.string.title_pixel_effect), mPixelEffectControlFragment));
                        loadPixelEffectData();
                        Bundle bundle = new Bundle();
                        fillPixelEffectBundle(bundle, pixelEffectClassify);
                        mPixelEffectControlFragment.setArguments(bundle);
                    }
                } else if (pixelEffectClassify == 2) {
                    // 支持 pixel-12
                    supportPixelEffect = 1;
                    // isSupportPixel12 decides whether the 12-pixel page is added.
                    // supportPixelEffect is reported to the assistant even when the page is left
                    // out.
                    if (viewModel.isSupportPixel12) {
                        listTitle.add(getString(R.string.title_pixel_effect));
                        list.add(mPixel12EffectControlFragment);
                        mControlPageInfoList.add(new ControlPageInfo(25, getString(R.string.title_pixel_effect), mPixel12EffectControlFragment));
                        loadPixel12EffectData();
                        Bundle bundle = new Bundle();
                        fillPixel12EffectBundle(bundle, 2);
                        mPixel12EffectControlFragment.setArguments(bundle);
                    }
                }

                // Groups never get DIY or the effect picker, so both flags are cleared for the
                // assistant's page description.
                supportDIY = 0;
                supportEffectPicker = 0;

                // The music page is bundled inline with the group flag, the devices, the channel
                // and the music settings loaded just before.
                if (DeviceConfigHelper.getGroupSupportMusicFx(groupId)) {
                    supportMusicEffect = 1;
                    listTitle.add(getString(R.string.title_fx_music));
                    list.add(mMusicFXControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(24, getString(R.string.title_fx_music), mMusicFXControlFragment));
                    loadMusicFxData();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
                    bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
                    bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
                    bundle.putParcelable("BUNDLE_KEY_MUSICFX_DATA", mMusicFxJson);
                    mMusicFXControlFragment.setArguments(bundle);
                }
            }else {
                // Device path: most checks go by MAC, some by the stored device type.
                Range<Integer> deviceCCTRange = DeviceConfigHelper.getDeviceCCTRange(deviceMac);
                SoldafenDevice device = DataSyncUtils2.getDeviceByMac(this.deviceMac);
                // The light-source pages need a real CCT range and a device classify other than 1.
                if (!Objects.equals(deviceCCTRange.getLower(), deviceCCTRange.getUpper())
                        && DeviceConfigHelper.getDeviceClassify(device.getDeviceType()) != 1
                ) {//如果是单色温，就不显示
                    if (!LightModelCatalog.isNotSupportLightSourceLib(device.getDeviceType())) {
                        // 支持光源库
                        supportLightSourceLibrary = 1;
                        listTitle.add(getString(R.string.light_control_light_source_lib));
                        list.add(mLightSourceLibFragment);
                        mControlPageInfoList.add(new ControlPageInfo(14, getString(R.string.light_control_light_source_lib), mLightSourceLibFragment));
                        mLightSourceLibFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    }

                    if (!LightModelCatalog.isNotSupportLightSourceMatch(device.getDeviceType())) {
                        // 支持匹配光源

                        listTitle.add(getString(R.string.light_control_light_source_match));
                        list.add(mLightSourceMatchFragment);
                        mControlPageInfoList.add(new ControlPageInfo(15, getString(R.string.light_control_light_source_match), mLightSourceMatchFragment));

                        mLightSourceMatchFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    }

                    if (!LightModelCatalog.isNotSupportColorTemperatureFilm(device.getDeviceType())) {
                        // 支持色温图
                        supportColorTemperaturePlate = 1;
                        listTitle.add(getString(R.string.light_control_color_temperature_film));
                        list.add(mColorTemperatureFilmFragment);
                        mControlPageInfoList.add(new ControlPageInfo(16, getString(R.string.light_control_color_temperature_film), mColorTemperatureFilmFragment));
                        mColorTemperatureFilmFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    }
                }


                supportHSI = DeviceConfigHelper.supportHSI(deviceMac);
                if (supportHSI) {
                    supportHsi = 1;
                    listTitle.add(getString(R.string.title_hsi));
                    list.add(mHSIControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(2, getString(R.string.title_hsi), mHSIControlFragment));
                    mHSIControlFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    boolean isNotSupportRGB = false;
                    // A missing currentDev counts as supporting RGB, so the RGB page is added
                    // whenever HSI is supported.
                    if (currentDev != null) {
                        isNotSupportRGB = LightModelCatalog.isNotSupportRGB(currentDev.getDeviceType());
                    }
                    if (!isNotSupportRGB) {
                        // RGB
                        supportRgb = 1;
                        listTitle.add(getString(R.string.light_control_tab_RGB));
                        list.add(mRGBFragment);
                        mControlPageInfoList.add(new ControlPageInfo(17, getString(R.string.light_control_tab_RGB), mRGBFragment));
                        mRGBFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    }
                }

                if (DeviceConfigHelper.getGELSClassify(deviceMac) == 1) {
                    supportGel = 1;
                    listTitle.add(getString(R.string.title_gels));
                    list.add(mGELSControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(5, getString(R.string.title_gels), mGELSControlFragment));
                    loadGELSData();
                    Bundle bundle = new Bundle();
                    fillGELSBundle(bundle);
                    mGELSControlFragment.setArguments(bundle);
                }

                if (DeviceConfigHelper.supportXY(deviceMac)) {
                    supportXy = 1;
                    listTitle.add(getString(R.string.light_control_tab_color_position));
                    list.add(mColorCoordinateFragment);
                    mControlPageInfoList.add(new ControlPageInfo(30, getString(R.string.light_control_tab_color_position), mColorCoordinateFragment));
                    loadColorCoordinateData();
                    Bundle bundle = new Bundle();
                    fillColorCoordinateBundle(bundle);
                    mColorCoordinateFragment.setArguments(bundle);
                }

                boolean isNotSupportPicker = false;
                if (currentDev != null) {
                    isNotSupportPicker = LightModelCatalog.isNotSupportPicker(currentDev.getDeviceType());
                }

                if (supportHSI && !isNotSupportPicker) {
                    supportColorPicker = 1;
                    listTitle.add(getString(R.string.light_control_tab_color_picker));
                    list.add(mCameraColorPickerFragment);
                    mControlPageInfoList.add(new ControlPageInfo(18, getString(R.string.light_control_tab_color_picker), mCameraColorPickerFragment));
                    mCameraColorPickerFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                }



                if (DeviceConfigHelper.supportRGBCW(deviceMac)) {
                    supportRgbcw = 1;
                    listTitle.add(getString(R.string.title_rgbcw));
                    list.add(mRGBCWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(4, getString(R.string.title_rgbcw), mRGBCWControlFragment));
                    loadRGBCWData();
                    Bundle bundle = new Bundle();
                    fillRGBCWBundle(bundle);
                    mRGBCWControlFragment.setArguments(bundle);
                }
                if (LightModelCatalog.isSupportRGBW(device.getDeviceType())) {
                    supportRgbw = 1;
                    listTitle.add(getString(R.string.title_rgbw));
                    list.add(mRGBWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(27, getString(R.string.title_rgbw), mRGBWControlFragment));
                    loadRGBWData();
                    Bundle bundle = new Bundle();
                    fillRGBWBundle(bundle);
                    mRGBWControlFragment.setArguments(bundle);
                }

                // Same scene rules as the group path, except that an unsupported classify adds
                // neither a title nor a page.
                sceneClassify = DeviceConfigHelper.getSceneClassify(deviceMac);
                if(sceneClassify == 1){
                    listTitle.add(getString(R.string.title_scene));
                    list.add(mScene9ControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(3, getString(R.string.title_scene), mScene9ControlFragment));
                    mScene9ControlFragment.initDevices(viewModel.isGroup, viewModel.mCurrentSelcetDevices);
                }else if(
                        sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 6 || sceneClassify == 5 || sceneClassify == 4|| sceneClassify==8
                ) {
                    Bundle bundle = new Bundle();
                    fillCommonBundle(bundle);
                    mSceneControlFragment.setArguments(bundle);
                    listTitle.add(getString(R.string.title_scene));
                    list.add(mSceneControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(3, getString(R.string.title_scene), mSceneControlFragment));
                    mSceneControlFragment.initDevices(viewModel.isGroup, viewModel.mCurrentSelcetDevices, sceneClassify);
                }

                // Pixel classify comes from the MAC. Unlike the group path, there is no further
                // check on the device set.
                pixelEffectClassify = DeviceConfigHelper.getPixelEffectClassify(deviceMac);
                if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
                    supportPixelEffect = 1;
                    listTitle.add(getString(R.string.title_pixel_effect));
                    list.add(mPixelEffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(6, getString(R.string.title_pixel_effect), mPixelEffectControlFragment));
                    loadPixelEffectData();
                    Bundle bundle = new Bundle();
                    fillPixelEffectBundle(bundle, pixelEffectClassify);
                    mPixelEffectControlFragment.setArguments(bundle);

                } else if (pixelEffectClassify == 2) {
                    // 支持 pixel-12
                    supportPixelEffect = 1;
                    listTitle.add(getString(R.string.title_pixel_effect));
                    list.add(mPixel12EffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(25, getString(R.string.title_pixel_effect), mPixel12EffectControlFragment));
                    loadPixel12EffectData();
                    Bundle bundle = new Bundle();
                    fillPixel12EffectBundle(bundle, 2);
                    mPixel12EffectControlFragment.setArguments(bundle);

                }

                // DIY needs HSI support and a device type that is not excluded from DIY.
                boolean  isNotSupportDiy = LightModelCatalog.isNotSupportDIY(device.getDeviceType());
                if(supportHSI && !isNotSupportDiy){
                    supportDIY = 1;
                    listTitle.add(getString(R.string.diy_title_name));
                    list.add(mDiyEffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(26, getString(R.string.diy_title_name), mDiyEffectControlFragment));
                    loadDiyEffectData();
                    Bundle bundle = new Bundle();
                    fillDIYEffectBundle(bundle);
                    mDiyEffectControlFragment.setArguments(bundle);
                }

                boolean haveEffectPicker = DeviceConfigHelper.isHaveEffectPicker(deviceMac);
                Log.e("RgbMainContrlFragment", "initFragmentAdapter: isHaveEffectPicker----------->" + haveEffectPicker);
                if (haveEffectPicker) {
                    supportEffectPicker = 1;
                    listTitle.add(getString(R.string.light_control_tab_light_effect_picker));
                    list.add(mLightEffectPickupFragment);
                    mControlPageInfoList.add(new ControlPageInfo(19, getString(R.string.light_control_tab_light_effect_picker), mLightEffectPickupFragment));
                    // The effect picker receives the MAC as well as the group flag and the
                    // devices.
                    mLightEffectPickupFragment.initDevices(viewModel.isGroup, deviceMac, viewModel.mCurrentSelcetDevices);
                }

                boolean isSupportMusicFx = false;
                if (currentDev != null) {
                    isSupportMusicFx = LightModelCatalog.isSupportMusicFx(currentDev.getDeviceType());
                }
                if (isSupportMusicFx) {
                    supportMusicEffect = 1;
                    listTitle.add(getString(R.string.title_fx_music));
                    list.add(mMusicFXControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(24, getString(R.string.title_fx_music), mMusicFXControlFragment));
                    loadMusicFxData();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
                    bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
                    bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
                    bundle.putParcelable("BUNDLE_KEY_MUSICFX_DATA", mMusicFxJson);
                    mMusicFXControlFragment.setArguments(bundle);
                }
            }


        } else {

            // streamer 页面，隐藏底部栏
            this.binding.bottomBar.setVisibility(View.GONE);
            this.binding.sideBar.setVisibility(View.GONE);
            // The streamer page has its own top bar (back, name, mode switch): this one hides.
            this.binding.contentLayout.setVisibility(View.GONE);
            // Built once, with a copy of this fragment's bundle for Unified control: its mode
            // switch opens this page with that bundle only when Unified control is chosen. Later
            // calls reuse the instance, so a bundle changed afterwards does not reach it.
            if (mStreamerEffectsFragment == null) {
                Bundle unified = new Bundle(this.bundle);
                unified.putInt("groupType", 0);
                mStreamerEffectsFragment = new StreamerEffectsFragment(unified);
            }
            listTitle.add(getString(R.string.group_mode_streamer));
            list.add(mStreamerEffectsFragment);


        }
        // A single page hides the tab bar. Type 233 with more supported pages keeps it visible.
        if (list.size() == 1) {
            this.binding.tabBar.setVisibility(View.GONE);
        }


        //创建适配器

        ControlPagerAdapter mFragmentAdapter = new ControlPagerAdapter(getChildFragmentManager(),
                list,//添加Fragment集合
                listTitle//添加Title集合
        );

        //viewPage加载适配器
        this.binding.viewPager.setAdapter(mFragmentAdapter);
        // Without a fresh device report, the pager opens on the stored mode's page, taken from the
        // group's record or from currentDev. The index travels through the static mType, which
        // keeps its earlier value when no record is found.
        if (!isGetDeviceData) {
            if (viewModel.isGroup) {
                LightGroup lightGroup = DataSyncUtils2.getGroupByGroupId(groupId);
                if (lightGroup != null) {
                    RgbMainContrlViewModel.mType = getDevicePageIndex(lightGroup.getModeType());
                }
            } else {
                if (currentDev != null && currentDev.getDeviceMac() != null) {
                    RgbMainContrlViewModel.mType = getDevicePageIndex(currentDev.getModeType());
                }
            }
            this.binding.viewPager.setCurrentItem(RgbMainContrlViewModel.mType);
            // page mirrors the pager, so saves and the title grid use the right index.
            page = RgbMainContrlViewModel.mType;
        }
        // 超过 4 个可滚动，否则均分宽度
        if (listTitle.size() > 4) {
            // More than four tabs show the preview button for the title grid and make the tabs
            // scroll. For example, six tabs scroll while four share the width.
            this.binding.previewImage.setVisibility(View.VISIBLE);
            this.binding.tabBar.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            this.binding.previewImage.setVisibility(View.GONE);
            this.binding.tabBar.setTabMode(TabLayout.MODE_FIXED);
        }
        // 把TabLayout和ViewPager联动起来
        this.binding.tabBar.setupWithViewPager(this.binding.viewPager);

        // ViewPager预加载Fragment(不让Fragment被销毁)
        this.binding.viewPager.setOffscreenPageLimit(list.size());
        // The tab listener keeps the indicator in step when pages change by code or by swipe.
        // mPageChangeListener then updates page and stops DIY when needed.
        this.binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabBar));
        this.binding.viewPager.addOnPageChangeListener(mPageChangeListener);

    }

    private void initPagerData(SoldafenDevice newDev) {
        // Opens on the page of the device's stored mode, or on page 0 when that mode has no page.
        RgbMainContrlViewModel.mType = getDevicePageIndex(newDev.getModeType());
        // Scene type 1 means effect one, and any other value marks effect two.
        isCustomEffectTwo =  newDev.getSceneType()!=1;
        // The stored power state feeds both the view-model flag and the local power flag, and
        // selects the power icon.
        viewModel.isLight = newDev.isSwitchPower();
        isDevicePowerOn = viewModel.isLight;
        Log.e("YAN_isLight"," 22  newDev.isSwitchPower() == "+newDev.isSwitchPower());
        binding.iconView.setSelected(newDev.isSwitchPower());
    }

    private void initSettingBadge() {
        // Created once and kept. It sits 4 dp off the settings button's corner and uses the badge
        // colour resource.
        if (this.mBadgeDrawable == null) {
            this.mBadgeDrawable = BadgeDrawable.create(requireContext());
            this.mBadgeDrawable.setVisible(true);
            this.mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4.0f));
            this.mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4.0f));
            this.mBadgeDrawable.setBadgeGravity(8388661);
            this.mBadgeDrawable.setBackgroundColor(getResources().getColor(R.color.fusion_badge_color, null));
        }
    }

    private void initTitleAdapter() {
        // Four-column grid over the page infos. Its positions match the pager's only while every
        // page has an info entry.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        this.binding.itemList.setLayoutManager(gridLayoutManager);
        titleStringAdapter = new PageTitleAdapter(mControlPageInfoList);
        this.binding.itemList.setAdapter(titleStringAdapter);
        titleStringAdapter.setOnItemClickListener(this::onTitleItemClick);
    }

    // Static bridges to private members for callers outside this class.
    static void accessOpenReconnectDialog(RgbMainContrlFragment fragment) {
        fragment.openReconnectDialog();
    }

    static void accessReconnectDevice(RgbMainContrlFragment fragment) {
        fragment.reconnectDevice();
    }

    static void accessRunDirectBack(RgbMainContrlFragment fragment, String s) {
        fragment.runDirectBack(s);
    }

    private void onTitleItemClick(int position) {
        // Jumps the pager to the grid position, then closes the title overlay and brings the side
        // bar back.
        binding.viewPager.setCurrentItem(position);
        page = position;
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.sideBar.setVisibility(View.VISIBLE);
    }

    private void onFirmwareUpdateInfo(Boolean isShow) {
        // Makes sure the badge exists, then attaches it to or detaches it from the settings
        // button.
        initSettingBadge();
        if (isShow) {
            BadgeUtils.attachBadgeDrawable(this.mBadgeDrawable, binding.nextButton);
        } else {
            BadgeUtils.detachBadgeDrawable(this.mBadgeDrawable, binding.nextButton);
        }
    }

    private void onAiClick(View view) {
        openAi();
    }

    private void onAiViewClick(View view) {
        openAi();
    }

    private void onSpeedDialLayoutClick(View view) {
        // Tapping the dimmed backdrop hides it and toggles the fan menu closed.
        binding.speedDialLayout.hide();
        floatMenuButton.openOrCloseMenu();
    }

    private void onFloatMenuClick(View v) {
        floatMenuButton.openOrCloseMenu();
    }

    private void onSwitchStateChanged(Boolean isClose) {
        // Power off and a high-temperature warning both put the screen into the disabled state, so
        // an active warning overrides a switch-on.
        if (isClose || viewModel.isHighTempWarning.get()) {
            binding.iconView.setSelected(false);
            binding.detailText.setEnabled(false);
            binding.summaryText.setEnabled(false);
            binding.indicatorImage.setEnabled(false);
            // The favourite icon is dimmed to 40% while it is disabled.
            binding.indicatorImage.setAlpha(0.4f);
            binding.statusImage.setEnabled(false);
            binding.previewImage.setEnabled(false);
            // Tabs stop taking taps and each existing page is told the light is off; the music
            // page is included in this list.
            enableTabLayout(false);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onSwitchClick(false);
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onSwitchClick(false);
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onSwitchClick(false);
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onSwitchClick(false);
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onSwitchClick(false);
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onSwitchClick(false);
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onSwitchClick(false);
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onSwitchClick(false);
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onSwitchClick(false);
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onSwitchClick(false);
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onSwitchClick(false);
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onSwitchClick(false);
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onSwitchClick(false);
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onSwitchClick(false);
            }
            if (mRGBFragment != null) {
                mRGBFragment.onSwitchClick(false);
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onSwitchClick(false);
            }
            if (mMusicFXControlFragment != null) {
                mMusicFXControlFragment.onSwitchClick(false);
            }
            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onSwitchClick(false);
            }
        } else {
            binding.iconView.setSelected(true);
            // While the music page is active, the effect buttons and the favourite icon stay
            // disabled even with power on.
            if (!isInMusicFxFragment) {
                binding.detailText.setEnabled(true);
                binding.summaryText.setEnabled(true);
                binding.indicatorImage.setEnabled(true);
            }
            binding.indicatorImage.setAlpha(1.0f);
            binding.previewImage.setEnabled(true);
            binding.statusImage.setEnabled(true);
            enableTabLayout(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onSwitchClick(true);
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onSwitchClick(true);
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onSwitchClick(true);
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onSwitchClick(true);
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onSwitchClick(true);
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onSwitchClick(true);
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onSwitchClick(true);
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onSwitchClick(true);
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onSwitchClick(true);
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onSwitchClick(true);
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onSwitchClick(true);
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onSwitchClick(true);
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onSwitchClick(true);
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onSwitchClick(true);
            }
            if (mRGBFragment != null) {
                mRGBFragment.onSwitchClick(true);
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onSwitchClick(true);
            }
            if (mMusicFXControlFragment != null) {
                mMusicFXControlFragment.onSwitchClick(true);
            }
            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onSwitchClick(true);
            }
        }
    }


    private void onEffectOneClick(Object value) {
        // Does nothing when effect one is already selected. Otherwise it swaps the selection and
        // tells each existing page; the music page is not included.
        if (!binding.detailText.isSelected()) {
            binding.summaryText.setSelected(false);
            binding.detailText.setSelected(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onEffectBtnOne();
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onEffectBtnOne();
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onEffectBtnOne();
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onEffectBtnOne();
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onEffectBtnOne();
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onEffectBtnOne();
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onEffectBtnOne();
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onEffectBtnOne();
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onEffectBtnOne();
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onEffectBtnOne();
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onEffectBtnOne();
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onEffectBtnOne();
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onEffectBtnOne();
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onEffectBtnOne();
            }
            if (mRGBFragment != null) {
                mRGBFragment.onEffectBtnOne();
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onEffectBtnOne();
            }
            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onEffectBtnOne();
            }
        }
    }

    private void onEffectTwoClick(Object value) {
        // Mirror of onEffectOneClick for effect two, with the same page list and the same
        // already-selected guard.
        if (!binding.summaryText.isSelected()) {
            binding.detailText.setSelected(false);
            binding.summaryText.setSelected(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onEffectBtnTwo();
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onEffectBtnTwo();
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onEffectBtnTwo();
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onEffectBtnTwo();
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onEffectBtnTwo();
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onEffectBtnTwo();
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onEffectBtnTwo();
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onEffectBtnTwo();
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onEffectBtnTwo();
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onEffectBtnTwo();
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onEffectBtnTwo();
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onEffectBtnTwo();
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onEffectBtnTwo();
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onEffectBtnTwo();
            }
            if (mRGBFragment != null) {
                mRGBFragment.onEffectBtnTwo();
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onEffectBtnTwo();
            }
            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onEffectBtnTwo();
            }
        }
    }

    private void showCollectionEnabledIcon() {
        binding.indicatorImage.setImageResource(R.mipmap.icon_control_collection_enabled);
    }

    private void hideLabelText() {
        binding.labelText.setVisibility(View.GONE);
    }

    private void onFavoriteClick(Object o) {
        // The save animation plays only when neither noneFragment nor noneFragment1 reports itself
        // as visible.
        if (!noneFragment.isVisible && !noneFragment1.isVisible) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.add_score_anim);
            binding.labelText.setVisibility(View.VISIBLE);
            binding.labelText.startAnimation(animation);
            binding.indicatorImage.setImageResource(R.mipmap.icon_collection_save);

            // The icon returns to normal after 800 ms and the label hides after 1000 ms, both
            // posted on the current thread's looper.
            new Handler(Looper.myLooper()).postDelayed(() -> showCollectionEnabledIcon(), 800);
            new Handler(Looper.myLooper()).postDelayed(() -> hideLabelText(), 1000);
        }
        // Every existing page is called with the current title text as the name. Each call is
        // unconditional apart from the null check.
        if (mCCTControlFragment != null) {
            mCCTControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mHSIControlFragment != null) {
            mHSIControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mScene9ControlFragment != null) {
            mScene9ControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mSceneControlFragment != null) {
            mSceneControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mRGBCWControlFragment != null) {
            mRGBCWControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mRGBWControlFragment != null) {
            mRGBWControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mGELSControlFragment != null) {
            mGELSControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mPixelEffectControlFragment != null) {
            mPixelEffectControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mPixel12EffectControlFragment != null) {
            mPixel12EffectControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mMusicFXControlFragment != null) {
            mMusicFXControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mCameraColorPickerFragment != null) {
            mCameraColorPickerFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mColorTemperatureFilmFragment != null) {
            mColorTemperatureFilmFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mLightEffectPickupFragment != null) {
            mLightEffectPickupFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mLightSourceLibFragment != null) {
            mLightSourceLibFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mLightSourceMatchFragment != null) {
            mLightSourceMatchFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mRGBFragment != null) {
            mRGBFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mColorCoordinateFragment != null) {
            mColorCoordinateFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }
        if (mDiyEffectControlFragment != null) {
            mDiyEffectControlFragment.onFavoriteBtnClick(binding.titleText.getText().toString());
        }

    }

    private void onAdjustClick(Object o) {
        // A running DIY effect on a single device is stopped before leaving for the favourites
        // screen.
        if (null != deviceMac && -1 == groupId && mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull() && mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
            mDiyEffectControlFragment.setStop();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdjust", true);
        bundle.putString("deviceMac", deviceMac);
        bundle.putInt("groupId", groupId);
        // The page name is the title at the current pager position, so listTitle and the pager
        // must stay aligned.
        bundle.putString("pageName", listTitle.get(binding.viewPager.getCurrentItem()));
        bundle.putBoolean("isUnit1000", isUnit1000);
        startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
    }

    /**
     * 个人收藏灯光效果通知回调
     *
     * @param userLightEffect
     */
    private void onFavDataReceived(Effect userLightEffect) throws Exception {
        // Called from the RxBus subscription for every Effect posted while this fragment lives,
        // including effects posted from other screens.
        dealFavData(userLightEffect);
    }

    private void readDeviceState() {
        viewModel.read();
    }


    private void onConnectStateChanged(Boolean aBoolean) {
        // True means the notify link is up. Firmware info is fetched after 200 ms, and
        // device-type-specific state queries follow after 800 ms outside demo scenes.
        if (aBoolean) {
            //请求灯当前状态
            mHandler.postDelayed(() -> getFirmwareUpdateInfo(), 200);
            if (currentDev != null && currentDev.getDeviceMac() != null) {
                // These device types ask for booster state through the first device in the
                // infinity list, and only when that list is not empty.
                if (currentDev.getDeviceType() == 28 || currentDev.getDeviceType() == 47 || currentDev.getDeviceType() == 80 || currentDev.getDeviceType() == 81 || currentDev.getDeviceType() == 99) {
                    if (!App.getInstance().currentScene.isDemoScene() && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBoosterStateDataByMac(RgbMainContrlFragment.currentDev.getDeviceMac()), App.getInstance().user.mInfinityDeviceList.get(0)), 800);
                    }
                } else if (currentDev.getDeviceType() == 39 || currentDev.getDeviceType() == 4
                        || currentDev.getDeviceType() == 33 || currentDev.getDeviceType() == 94
                        || currentDev.getDeviceType() == 97 || currentDev.getDeviceType() == 111 || currentDev.getDeviceType() == 58 || currentDev.getDeviceType() == 110) {
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        // This set of types gets a light-value command built with 0x8A, 0, 0,
                        // written directly to the device by MAC.
                        byte[] bs = BleDeviceControl.getInstance().setLightValue(0x8A, 0, 0);
                        BleDevice device = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(bs, device), 800);
                    }
                } else if (currentDev.getDeviceType() == 61) {
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        // Type 61 is asked for its double-light state, written directly to the
                        // device by MAC.
                        byte[] bs = BleDeviceControl.getInstance().queryDoubleLightState(currentDev.getDeviceMac());
                        BleDevice device = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(bs, device), 800);
                    }
                }
            }
        } else {
            // On failure viewModel.read is retried after 1 s, up to five times in a row. The sixth
            // failure only resets the count, so the next failure starts a new series.
            if (notifyFailReadCount < 5) {
                mHandler.postDelayed(() -> readDeviceState(), 1000);
                notifyFailReadCount++;
            } else {
                notifyFailReadCount = 0;
            }
        }
    }

    private void onDeviceCollectChanged(SoldafenDevice dt) {
        // isCollect acts as the connected flag here. True clears the reconnect UI; false opens the
        // prompt.
        if (dt.isCollect()) {
            if (viewModel.isGroup) {
                binding.topBar.setVisibility(View.GONE);
                boolean isFinish = true;
                // In a group, success is announced only once every selected device is connected.
                // The battery bar stays hidden for groups.
                for (BleDevice device : viewModel.mCurrentSelcetDevices) {
                    if (!device.isCollect()) {
                        isFinish = false;
                    }
                }
                if (isFinish) {
                    isFirstReconnect = true;
                    if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                        // Marking the dismissal as by code keeps the prompt's onDismiss from
                        // closing the screen.
                        isClickConfirm = true;
                        commonCenterTipsDialog.dismiss();
                    }
                    hideReconnectLoadingLayout();
                    Toast.makeText(getContext(), getResources().getString(R.string.connect_suc), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (DeviceConfigHelper.showBattery(dt.getDeviceType(), dt.getSubDeviceStyle())) {
                    binding.topBar.setVisibility(View.VISIBLE);
                }
                // For a single device only this screen's MAC counts. Other devices coming back are
                // ignored.
                if (dt.getDeviceMac().equals(deviceMac)) {
                    isFirstReconnect = true;
                    if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                        isClickConfirm = true;
                        commonCenterTipsDialog.dismiss();
                    }
                    hideReconnectLoadingLayout();
                    Toast.makeText(getContext(), getResources().getString(R.string.connect_suc), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Any device going offline in a group, or this device going offline, opens the prompt
            // unless the loading popup is already up. Only groupType 0 prompts; other group modes
            // just hide the battery bar.
            if (viewModel.isGroup || dt.getDeviceMac().equals(deviceMac)) {
                if (mConnectingDialog != null && mConnectingDialog.isShow()) {
                    return;
                }
                if (groupType == 0) {
                    openReconnectDialog();
                    hideReconnectLoadingLayout();
                }
                binding.topBar.setVisibility(View.GONE);
            }
        }
    }

    private void checkNetworkForUpdate(String updateInfo) {
        // Checks the network on an io thread and handles the result on the main thread. The
        // observer acts only in onNext.
        new Observable<Boolean>() {

            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean isAvailable = NetworkUtils.isAvailable();
                // onNext always carries the result. Without a network the source then signals
                // onError, which the observer ignores.
                observer.onNext(isAvailable);
                if (isAvailable) {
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
            public void onNext(Boolean isAvailable) {
                // With a network, the forced-update dialog opens only if the view model allows an
                // update. Without one, the no-network dialog offers a retry.
                if (isAvailable) {
                    //网络可用
                    if (RgbMainContrlFragment.this.viewModel.isCanUpdate()) {
                        RgbMainContrlFragment.accessShowForceUpdateDialog(RgbMainContrlFragment.this, updateInfo);
                    }
                } else {
                    LogUtils.e("无网络");
                    RgbMainContrlFragment.accessShowForceUpdateNoNetworkDialog(RgbMainContrlFragment.this);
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

    private void onWifiStateChanged(Boolean aBoolean) {
        Log.e("RgbMainContrlFragment", "initViewObservable: wifi连接状态---》" + aBoolean);
        isWifiConnected = aBoolean;
    }

    //设备电量变化返回
    private void onDeviceBatteryChanged(SoldafenDevice deviceItem) {
        // Only this screen's own device is handled, outside groups and demo scenes.
        if (deviceItem.getDeviceMac().equals(deviceMac) && !viewModel.isGroup && !App.getInstance().currentScene.isDemoScene()) {
            if (DeviceConfigHelper.showBattery(deviceItem.getDeviceType(), deviceItem.getSubDeviceStyle())) {
                binding.topBar.setVisibility(View.VISIBLE);
                binding.topBar.setBackgroundResource(DeviceConfigHelper.getDeviceBatteryImageId(deviceItem.getDeviceBattery(), deviceItem.getDeviceType()));
                // The value text is filled in but kept hidden; only the bar image shows the level.
                binding.valueText.setVisibility(View.GONE);
                binding.valueText.setText("" + deviceItem.getDeviceBattery());
            } else {
                binding.topBar.setVisibility(View.GONE);
            }
        }
    }

    private void applyBleSwitchState(Boolean state) {
        // Wired to mHighTempWarnEvent. Unlike onSwitchStateChanged, true also disables the power
        // button, and the tab and bottom bars fade to 40%.
        if (state) {
            binding.iconView.setEnabled(false);
            binding.detailText.setEnabled(false);
            binding.summaryText.setEnabled(false);
            binding.indicatorImage.setEnabled(false);
            binding.statusImage.setEnabled(false);
            binding.previewImage.setEnabled(false);

            enableTabLayout(false);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onSwitchClick(false);
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onSwitchClick(false);
            }

            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onSwitchClick(false);
            }

            if (mSceneControlFragment != null) {
                mSceneControlFragment.onSwitchClick(false);
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onSwitchClick(false);
            }

            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onSwitchClick(false);
            }

            if (mGELSControlFragment != null) {
                mGELSControlFragment.onSwitchClick(false);
            }


            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onSwitchClick(false);
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onSwitchClick(false);
            }
            if (mMusicFXControlFragment != null) {
                mMusicFXControlFragment.onSwitchClick(false);
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onSwitchClick(false);
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onSwitchClick(false);
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onSwitchClick(false);
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onSwitchClick(false);
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onSwitchClick(false);
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onSwitchClick(false);
            }

            if (mRGBFragment != null) {
                mRGBFragment.onSwitchClick(false);
            }
            if (mDiyEffectControlFragment != null) {
                mDiyEffectControlFragment.onSwitchClick(false);
            }
        } else {
            binding.iconView.setEnabled(true);
            if (!isInMusicFxFragment) {
                binding.detailText.setEnabled(true);
                binding.summaryText.setEnabled(true);
                binding.indicatorImage.setEnabled(true);
            }
            binding.previewImage.setEnabled(true);
            binding.statusImage.setEnabled(true);
            enableTabLayout(true);

            if (mCCTControlFragment != null) {
                mCCTControlFragment.onSwitchClick(true);
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onSwitchClick(true);
            }

            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onSwitchClick(true);
            }

            if (mSceneControlFragment != null) {
                mSceneControlFragment.onSwitchClick(true);
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onSwitchClick(true);
            }

            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onSwitchClick(true);
            }

            if (mGELSControlFragment != null) {
                mGELSControlFragment.onSwitchClick(true);
            }


            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onSwitchClick(true);
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onSwitchClick(true);
            }
            if (mMusicFXControlFragment != null) {
                mMusicFXControlFragment.onSwitchClick(true);
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onSwitchClick(true);
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onSwitchClick(true);
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onSwitchClick(true);
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onSwitchClick(true);
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onSwitchClick(true);
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onSwitchClick(true);
            }

            if (mRGBFragment != null) {
                mRGBFragment.onSwitchClick(true);
            }

            if (mDiyEffectControlFragment != null) {
                mDiyEffectControlFragment.onSwitchClick(true);
            }
        }
        // Alpha is 0.4 during an alarm and 1.0 otherwise. It is applied in both cases, so the bars
        // recover when the alarm clears.
        float alpha = state ? 0.4f : 1.0f;
        Log.e("RgbMainContrlFragment", "initViewObservable: " + alpha);
        binding.tabBar.setAlpha(alpha);
        binding.bottomBar.setAlpha(alpha);
    }


    private void updateTempAndFanMode(TempAndFanMode entity) {
        // Temperature and fan mode are applied only while the fan menu exists, and currentDev's
        // fan mode is updated in the same case.
        if (floatMenuButton != null) {
            floatMenuButton.setTempData(entity.getTemp());
            if (floatMenuButton != null) {
                floatMenuButton.setFanMode(entity.getFanMode(), false);
            }
            currentDev.setFanMode(entity.getFanMode());
        }

    }

    private void dispatchReceiveData(byte[] data) {
        if (mLightEffectPickupFragment != null) {
            mLightEffectPickupFragment.parseReceiveData(data);
        }
    }

    private void onReconnectTimeout() {
        // Runs from mHandler 12 s after a reconnect starts, unless hideReconnectLoadingLayout has
        // removed it first.
        openReconnectDialog();
        hideReconnectLoadingLayout();
    }

    private void finishActivity() {
        getActivity().finish();
    }


    private void openBluetoothSettings() {
        // Flags the trip so that the receiver reconnects when Bluetooth is turned on.
        isOpenBleEvent = true;
        Intent settingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(settingsIntent);
    }

    private void showTitleView(View view) {
        // Opens the title grid over the controls and highlights the current page in it.
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        binding.sideBar.setVisibility(View.GONE);
        titleStringAdapter.setCurrentPage(page);
    }

    private void hideTitleView(View view) {
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.sideBar.setVisibility(View.VISIBLE);
    }

    private void onSettingClick(View view) {
        // In demo scenes the settings screen does not open; a toast is shown instead.
        if (!App.getInstance().currentScene.isDemoScene()) {
            Bundle setting_bundle = new Bundle();
            // device_mac is the app's connected device, and current_mac is this screen's MAC, so
            // the two differ when a light is reached through a master.
            setting_bundle.putString("device_mac", App.getInstance().mDevice.getMac());
            setting_bundle.putString("current_mac", deviceMac);
            setting_bundle.putString("device_name", binding.titleText.getText().toString());
            setting_bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion);
            setting_bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion);
            setting_bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject);
            setting_bundle.putParcelable("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTasksBean);
            // These two types also get the instructions flag.
            if (currentDev != null && currentDev.getDeviceMac() != null && (currentDev.getDeviceType() == 58 || currentDev.getDeviceType() == 110)) {
                setting_bundle.putBoolean("KEY_SHOW_INSTRUCTIONS", true);
            }
            setting_bundle.putBoolean("isBooster", isBooster);
            // These types are marked as coming from this screen and also get the Wi-Fi state.
            if (currentDev != null && currentDev.getDeviceMac() != null && (currentDev.getDeviceType() == 39 ||
                    currentDev.getDeviceType() == 4 ||
                    currentDev.getDeviceType() == 33 ||
                    currentDev.getDeviceType() == 58 ||
                    currentDev.getDeviceType() == 110 ||
                    currentDev.getDeviceType() == 94 ||
                    currentDev.getDeviceType() == 97 ||
                    currentDev.getDeviceType() == 111)) {
                setting_bundle.putBoolean("FROM_GL", true);
                setting_bundle.putBoolean("WIFI_SATE", isWifiConnected);
            }

            // The music page and any running single-device DIY effect are stopped before the
            // settings screen opens.
            if (mMusicFXControlFragment != null)
                mMusicFXControlFragment.onKeyBackPressed();
            if (deviceMac != null && groupId == -1) {
                if (mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull() && mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
                    mDiyEffectControlFragment.setStop();
                }
            }

            // Marks the screen as hidden; onResume clears the flag again.
            isInvisible = true;
            startActivity(SettingActivity.class, setting_bundle);
        } else {
            ToastUtils.showShort(R.string.scene_demo_show);
        }
    }

    private void onGroupTypeClick(View view) {
        // The dialog gets the current mode, the group id and this screen's arguments.
        GroupModeDialog groupModeDialog = new GroupModeDialog(groupType, viewModel.groupId, bundle);
        groupModeDialog.setOnConfirmListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer position) {
                // On confirm, this screen closes, the new mode is written into the arguments and
                // saved on the group, and the screen is reopened with the updated arguments.
                // Reopening builds the pages for the new mode.
                viewModel.onBackPressed();
                groupType = position;
                bundle.putInt("groupType", position);
                if (App.getInstance().user.getMasterDevice() != null) {
                    // needSwitchMaster records whether the master device supports streamer
                    // effects, and is set only when a master exists.
                    bundle.putBoolean("needSwitchMaster", LightDeviceUtils.isSupportStreamerEffect(App.getInstance().user.getMasterDevice().getDeviceType()));
                    Log.e("RgbMainContrlFragment", "invoke: 节点是否支持流光 " + (LightDeviceUtils.isSupportStreamerEffect(App.getInstance().user.getMasterDevice().getDeviceType())) + "////" + new Gson().toJson(App.getInstance().user.getMasterDevice()));
                }

                // Switching back to mode 0 resets the streamer page's playback store.
                if (position == 0 && mStreamerEffectsFragment != null) {
                    mStreamerEffectsFragment.resetPlayDB();
                }
                // The group is looked up by id and saved with EDIT status so it is synced; the
                // lookup must find it.
                LightGroup lightGroup = DataSyncUtils2.getGroupByGroupId(groupId);
                lightGroup.setGroupType(position);
                lightGroup.setRealStatus(DataSyncStatus.EDIT.getCode());
                lightGroup.save();
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                return null;
            }
        });
        groupModeDialog.show(getParentFragmentManager(), GroupModeDialog.class.getSimpleName());
    }

    private void onBackClick(View view) {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSwitchClick(View v) {
        // isFirst is cleared before the switch event. openPower sets isFirst true before clicking
        // this same button.
        viewModel.isFirst = false;
        viewModel.btnSwitchOnClickEvent();
    }

    private void checkNetworkAndUpdate() {
        // Retry from the no-network dialog. When the network is back it looks up the device,
        // fetches firmware info and closes the dialog; while still offline the dialog stays up.
        Observable<Boolean> observable = new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean onAvailable = NetworkUtils.isAvailable();
                observer.onNext(onAvailable);
                if (onAvailable) {
                    observer.onComplete();
                } else {
                    observer.onError(null);
                }
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean onAvailable) {
                        if (onAvailable) {
                            SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(deviceMac);
                            BleDevice bleDevice = null;
                            // getDeviceByMac must return a record here. Its connection type
                            // decides which list is searched.
                            int connectionType = DeviceConfigHelper.getConnectionType(deviceByMac.getDeviceType());
                            if (connectionType == 1) {
                                for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                                    if (device.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                                        bleDevice = device;
                                        break;
                                    }
                                }
                            } else {
                                List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
                                for (BleDevice device : allConnectedDevice) {
                                    if (device.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                                        bleDevice = device;
                                        break;
                                    }
                                }
                            }
                            // bleDevice stays null when the device is not in the searched list,
                            // and is passed on as it is.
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

    }

    private void finishOnReconnect() {
        getActivity().finish();
    }


    /**
     * 根据modeJson加载FX、CCT、HSI、rgbcw等数据
     */
    private void loadByModeJson(String modeJson){
        // Each non-null entry replaces the matching field. Missing entries keep the field's
        // current value, so defaults set by initDeviceData survive. The RGBW pair is not read
        // here.
        ControlModeJson controlModeJson = ControlModeJson.fromJson(modeJson);
        if (controlModeJson.getCct1() != null) {
            mCCTJsonOne=controlModeJson.getCct1();
        }
        if (controlModeJson.getCct2() != null) {
            mCCTJsonTwo=controlModeJson.getCct2();
        }

        if (controlModeJson.getHsi1() != null) {
            mHSIJsonOne=controlModeJson.getHsi1();
        }
        if (controlModeJson.getHsi2() != null) {
            mHSIJsonTwo=controlModeJson.getHsi2();
        }

        if (controlModeJson.getFx1() != null) {
            mSceneJsonOne=controlModeJson.getFx1();
        }
        if (controlModeJson.getFx2() != null) {
            mSceneJsonTwo=controlModeJson.getFx2();
        }
        if (controlModeJson.getRgbcw1() != null) {
            mRGBCWJsonOne=controlModeJson.getRgbcw1();
        }
        if (controlModeJson.getRgbcw2() != null) {
            mRGBCWJsonTwo=controlModeJson.getRgbcw2();
        }
        if (controlModeJson.getCf1() != null) {
            mGELSJsonOne=controlModeJson.getCf1();
        }
        if (controlModeJson.getCf2() != null) {
            mGELSJsonTwo=controlModeJson.getCf2();
        }
        if (controlModeJson.getFxpx1() != null) {
            mPixelEffectJsonOne=controlModeJson.getFxpx1();
        }
        if (controlModeJson.getFxpx2() != null) {
            mPixelEffectJsonTwo=controlModeJson.getFxpx2();
        }
        if (controlModeJson.getFxpx12_1() != null) {
            mPixel12EffectJsonOne=controlModeJson.getFxpx12_1();
        }
        if (controlModeJson.getFxpx12_2() != null) {
            mPixel12EffectJsonTwo =controlModeJson.getFxpx12_2();
        }

        if (controlModeJson.getMusicFx() != null) {
            mMusicFxJson =controlModeJson.getMusicFx();
        }

        if (controlModeJson.getCctcto_b1() != null) {
            mCCTCTOBJsonOne =controlModeJson.getCctcto_b1();
        }
        if (controlModeJson.getCctcto_b2() != null) {
            mCCTCTOBJsonTwo =controlModeJson.getCctcto_b2();
        }

        if (controlModeJson.getCctlib1() != null) {
            mCCTLibJsonOne =controlModeJson.getCctlib1();
        }
        if (controlModeJson.getCctlib2() != null) {
            mCCTLibJsonTwo =controlModeJson.getCctlib2();
        }

        if (controlModeJson.getRgb1() != null) {
            mRGBJsonOne =controlModeJson.getRgb1();
        }
        if (controlModeJson.getRgb2() != null) {
            mRGBJsonTwo =controlModeJson.getRgb2();
        }

        if (controlModeJson.getXy1()!=null){
            mColorCoordinateDataBeanOne =controlModeJson.getXy1();
        }
        if (controlModeJson.getXy2()!=null){
            mColorCoordinateDataBeanTwo =controlModeJson.getXy2();
        }

        if (controlModeJson.getDiy1()!=null){
            diyEffectJsonOne = controlModeJson.getDiy1();
        }

        if (controlModeJson.getDiy2()!=null){
            diyEffectJsonTwo = controlModeJson.getDiy2();
        }

    }

    /**
     * 根据旧json格式加载CCT、HSI、FX，只填充尚未加载的数据
     */
    private void loadByOldJson(String cct_1,String cct_2,String hsi_1,String hsi_2,String fx_1,String fx_2,String rgbcw_1,String rgbcw_2,String cf_1,String cf_2,String pixel_1,String pixel_2,String musicFx){
       // Fills only the CCT, HSI and scene slots that are still null after the mode JSON. The
       // other strings are accepted but not used here.
       if (mCCTJsonOne ==null){
           mCCTJsonOne = FavEffectStringUtil.INSTANCE.convertToCCTJson(cct_1);
       }

        if (mCCTJsonTwo ==null){
            mCCTJsonTwo = FavEffectStringUtil.INSTANCE.convertToCCTJson(cct_2);
        }
        if (mHSIJsonOne==null){
            mHSIJsonOne = FavEffectStringUtil.INSTANCE.convertToHSIJson(hsi_1);
        }
        if (mHSIJsonTwo==null) {
            mHSIJsonTwo = FavEffectStringUtil.INSTANCE.convertToHSIJson(hsi_2);
        }
        if (mSceneJsonOne==null) {
            mSceneJsonOne = FavEffectStringUtil.INSTANCE.convertToSceneJson(fx_1);
        }
        if (mSceneJsonTwo==null) {
            mSceneJsonTwo = FavEffectStringUtil.INSTANCE.convertToSceneJson(fx_2);
        }



    }

    private void loadPagerCache(){
        // Loads the mode JSON first, then legacy strings for any slot still empty, from currentDev
        // or from the group at position.
        LogUtils.e("初始化界面缓存: "+currentDev+", "+position);
        if (currentDev != null) {
            if (currentDev.getModeString()!=null){
                loadByModeJson(currentDev.getModeString());
                Log.e("初始化界面缓存","初始化界面缓存loadByModeJson---> "+currentDev.getModeString());
            }
            loadByOldJson(currentDev.getCct1(),currentDev.getCct2(),currentDev.getHsi1(),currentDev.getHsi2()
                    ,currentDev.getScence1(),currentDev.getScence2(),currentDev.getRgbcw1(),currentDev.getRgbcw2(),currentDev.getGels1(),currentDev.getGels2()
                    ,currentDev.getPixel1(),currentDev.getPixel2(),currentDev.getMusicFx());
            Log.e("初始化界面缓存","loadByOldJson---> "+currentDev.getModeString());
        } else {
            // Only valid positions, 0 included, reach the group lookup. The initial -1 loads
            // nothing here.
            if(position>=0){
                LightGroup group=App.getInstance().currentGroupList.get(position);
                if (group.getModeString()!=null){
                    loadByModeJson(group.getModeString());
                    Log.e("初始化界面缓存","loadByModeJson---group----> "+group.getModeString());
                }
                loadByOldJson(group.getCct1(),group.getCct2(),group.getHsi1(),group.getHsi2()
                        ,group.getScene1(),group.getScene2(),group.getRgbcw1(),group.getRgbcw2(),group.getGels1(),group.getGels2()
                        ,group.getPixel1(),group.getPixel2(),group.getMusicFx());
                Log.e("初始化界面缓存","loadByOldJson---group----> "+group.getModeString());
            }
        }
    }

    private void loadRGBCWData() {
        // Each loader runs only when its page exists, then picks the group or the single-device
        // data.
        if (mRGBCWControlFragment!=null){
            if (viewModel.isGroup){
                loadGroupRGBCWData();
            }else {
                loadSingleDeviceRGBCWData();
            }
        }
    }

    private void loadColorCoordinateData(){
        if (mColorCoordinateFragment!=null){
            if (viewModel.isGroup){
                loadGroupColorCoordinateData();
            }else {
                loadSingleDeviceColorCoordinateData();
            }
        }
    }

    private void loadRGBWData() {
        if (mRGBWControlFragment!=null){
            if (viewModel.isGroup){
                loadGroupRGBWData();
            }else {
                loadSingleDeviceRGBWData();
            }
        }
    }


    private void loadGELSData() {
        if (mGELSControlFragment!=null){
            if (viewModel.isGroup){
                loadGroupGELSData();
            }else {
                loadSingleDeviceGELSData();
            }
        }

    }


    private void loadPixel12EffectData() {

        if (mPixel12EffectControlFragment!=null){
            if (viewModel.isGroup){
                loadGroupPixel12EffectData();
            }else {
                loadSingleDevicePixel12EffectData();
            }
        }
    }

    private void loadMusicFxData() {
        if (mMusicFXControlFragment!=null){
            if (viewModel.isGroup){
                loadGroupMusicFxData();
            }else {
                loadSingleDeviceMusicFxData();
            }
        }
    }

    private void loadPixelEffectData() {
        if (mPixelEffectControlFragment!=null){
            if (viewModel.isGroup){
                loadGroupPixelEffectData();
            }else {
                loadSingleDevicePixelEffectData();
            }
        }
    }

    private void loadDiyEffectData() {
        if (mDiyEffectControlFragment!=null){
            if (viewModel.isGroup){
                // Group DIY data is read at position in the app's group list. A missing string
                // gives a new empty bean for that slot.
                LightGroup group = App.getInstance().currentGroupList.get(position);
                if (group != null) {
                    if (group.getDiy1()!=null){
                        diyEffectJsonOne = BeanJsonConverter.convertDiyJsonToBean(group.getDiy1());
                    }else {
                        diyEffectJsonOne = new DIYEffectJson();
                    }

                    if (group.getDiy2()!=null){
                        diyEffectJsonTwo =BeanJsonConverter.convertDiyJsonToBean(group.getDiy2());
                    }else {
                        diyEffectJsonTwo = new DIYEffectJson();
                    }

                }
            }else {
                // Device path: each slot is loaded on its own, and a missing string gives a new
                // empty bean.
                if (currentDev!=null){
                    if (currentDev.getDiy1()!=null){
                        diyEffectJsonOne = BeanJsonConverter.convertDiyJsonToBean(currentDev.getDiy1());
                    }else {
                        diyEffectJsonOne = new DIYEffectJson();
                    }

                    if (currentDev.getDiy2()!=null){
                        diyEffectJsonTwo =BeanJsonConverter.convertDiyJsonToBean(currentDev.getDiy2());
                    }else {
                        diyEffectJsonTwo = new DIYEffectJson();
                    }


                }
            }
        }
    }

    private void loadSingleDeviceGELSData(){
        if (currentDev != null) {
            // Both strings must be present. If either is missing, both slots are reset to new
            // beans.
            if (currentDev.getGels1()!=null&&currentDev.getGels2()!=null){
                mGELSJsonOne=BeanJsonConverter.convertGELSJsonToBean(currentDev.getGels1());
                mGELSJsonTwo=BeanJsonConverter.convertGELSJsonToBean(currentDev.getGels2());
            }else {
                mGELSJsonOne=new GELSJson();
                mGELSJsonTwo=new GELSJson();
            }
        }
    }



    private void loadSingleDevicePixelEffectData(){
        if (currentDev != null) {
            // Same both-or-neither rule. On reset, slot one is built with true and slot two
            // without.
            if (currentDev.getPixel1()!=null&&currentDev.getPixel2()!=null){
                mPixelEffectJsonOne = BeanJsonConverter.convertPixelEffectJsonToBean(currentDev.getPixel1());
                mPixelEffectJsonTwo=BeanJsonConverter.convertPixelEffectJsonToBean(currentDev.getPixel2());
            }else {
                mPixelEffectJsonOne = new PixelEffectJson(true);
                mPixelEffectJsonTwo=new PixelEffectJson();
            }
        }
    }


    private void loadSingleDevicePixel12EffectData(){
        if (currentDev != null) {
            // Each slot is loaded on its own, unlike the pairs that need both strings.
            if (currentDev.getPixel1()!=null){
                mPixel12EffectJsonOne = BeanJsonConverter.convertPixel12EffectJsonToBean(currentDev.getPixel1());
            }else {
                mPixel12EffectJsonOne = new PixelEffect12Json();
            }

            if (currentDev.getPixel2()!=null){
                mPixel12EffectJsonTwo=BeanJsonConverter.convertPixel12EffectJsonToBean(currentDev.getPixel2());
            }else {
                mPixel12EffectJsonTwo=new PixelEffect12Json();
            }

        }
    }

    private void loadSingleDeviceMusicFxData(){
        if (currentDev != null) {
            // A blank string counts as missing and rebuilds the default music settings.
            if (currentDev.getMusicFx()!=null&&!StringUtils.isTrimEmpty(currentDev.getMusicFx())){
                mMusicFxJson = BeanJsonConverter.convertMusicFxJsonToBean(currentDev.getMusicFx());
            }else {
                // 没有缓存时使用默认的音乐效果
                newMusicFxJson();
            }
        }
    }


    private void loadSingleDeviceColorCoordinateData(){
        if (currentDev != null) {
            if (currentDev.getColorCoordinate1()!=null&&currentDev.getColorCoordinate2()!=null){
                mColorCoordinateDataBeanOne =BeanJsonConverter.getColorCoordinateDataJsonToBean(currentDev.getColorCoordinate1());
                mColorCoordinateDataBeanTwo=BeanJsonConverter.getColorCoordinateDataJsonToBean(currentDev.getColorCoordinate2());
            }else {
                mColorCoordinateDataBeanOne =new ColorCoordinateDataBean();
                mColorCoordinateDataBeanTwo=new ColorCoordinateDataBean();
            }
        }
    }

    private void loadSingleDeviceRGBCWData() {
        if (currentDev != null) {
            if (currentDev.getRgbcw1()!=null&&currentDev.getRgbcw2()!=null){
                mRGBCWDataBeanOne =BeanJsonConverter.getRGBCWDataJsonToBean(currentDev.getRgbcw1());
                mRGBCWDataBeanTwo=BeanJsonConverter.getRGBCWDataJsonToBean(currentDev.getRgbcw2());
            }else {
                mRGBCWDataBeanOne =new RGBCWDataBean();
                mRGBCWDataBeanTwo =new RGBCWDataBean();
            }


        }
    }

    private void loadGroupRGBWData() {
            // The RGBW slots always end up with collect numbers "1" and "2", whether loaded or
            // newly created.
            LightGroup group = App.getInstance().currentGroupList.get(position);
            if (group != null) {
                    if (group.getRgbw1()!=null&&group.getRgbw2()!=null){
                        mRGBWJsonOne = BeanJsonConverter.getRGBWJsonToBean(group.getRgbw1());
                        mRGBWJsonTwo=BeanJsonConverter.getRGBWJsonToBean(group.getRgbw2());
                    }else {
                        mRGBWJsonOne = new RGBWJson();
                        mRGBWJsonTwo = new RGBWJson();
                    }
                    mRGBWJsonOne.setCollectNo("1");
                    mRGBWJsonTwo.setCollectNo("2");
                }

    }

    private void loadGroupColorCoordinateData(){
        // Reads the group at groupHeaderPosition, which initData sets to the same value as
        // position.
        LightGroup group = App.getInstance().currentGroupList.get(groupHeaderPosition);
        if (group != null) {
            if (group.getColorCoordinate1()!=null&&group.getColorCoordinate2()!=null){
                mColorCoordinateDataBeanOne = BeanJsonConverter.getColorCoordinateDataJsonToBean(group.getColorCoordinate1());
                mColorCoordinateDataBeanTwo=BeanJsonConverter.getColorCoordinateDataJsonToBean(group.getColorCoordinate2());
            }else {
                mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
                mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();
            }
        }
    }

    private void loadGroupRGBCWData() {
        LightGroup group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if (group.getRgbcw1()!=null&&group.getRgbcw2()!=null){
                mRGBCWDataBeanOne = BeanJsonConverter.getRGBCWDataJsonToBean(group.getRgbcw1());
                mRGBCWDataBeanTwo=BeanJsonConverter.getRGBCWDataJsonToBean(group.getRgbcw2());
            }else {
                mRGBCWDataBeanOne = new RGBCWDataBean();
                mRGBCWDataBeanTwo = new RGBCWDataBean();
            }
        }
    }


    private void loadGroupGELSData() {
        LightGroup group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if (group.getGels1()!=null&&group.getGels2()!=null){
                mGELSJsonOne = BeanJsonConverter.convertGELSJsonToBean(group.getGels1());
                mGELSJsonTwo=BeanJsonConverter.convertGELSJsonToBean(group.getGels2());
            }else {
                mGELSJsonOne = new GELSJson();
                mGELSJsonTwo = new GELSJson();
            }
        }
    }

    private void loadGroupPixelEffectData() {
        LightGroup group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if (group.getPixel1()!=null&&group.getPixel2()!=null){
                mPixelEffectJsonOne = BeanJsonConverter.convertPixelEffectJsonToBean(group.getPixel1());
                mPixelEffectJsonTwo=BeanJsonConverter.convertPixelEffectJsonToBean(group.getPixel2());
            }else {
                mPixelEffectJsonOne = new PixelEffectJson(true);
                mPixelEffectJsonTwo = new PixelEffectJson();
            }
        }
    }

    private void loadGroupPixel12EffectData() {
        LightGroup group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if (group.getPixel1()!=null){
                mPixel12EffectJsonOne = BeanJsonConverter.convertPixel12EffectJsonToBean(group.getPixel1());
            }else {
                mPixel12EffectJsonOne = new PixelEffect12Json();
            }

            if (group.getPixel2()!=null){
                mPixel12EffectJsonTwo=BeanJsonConverter.convertPixel12EffectJsonToBean(group.getPixel2());
            }else {
                mPixel12EffectJsonTwo=new PixelEffect12Json();
            }

        }
    }

    private void loadGroupMusicFxData() {
        LightGroup group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if (group.getMusicFx()!=null&&!StringUtils.isTrimEmpty(group.getMusicFx())){
                mMusicFxJson = BeanJsonConverter.convertMusicFxJsonToBean(group.getMusicFx());
            }else {
                // 没有缓存时使用默认的音乐效果
                newMusicFxJson();
            }
        }
    }

    private void loadSingleDeviceRGBWData() {
        if (currentDev != null) {
            // Each RGBW slot is loaded independently. The collect numbers are set afterwards in
            // every case.
            if (currentDev.getRgbw1() != null) {
                mRGBWJsonOne = BeanJsonConverter.getRGBWJsonToBean(currentDev.getRgbw1());
            } else {
                mRGBWJsonOne = new RGBWJson();
            }
            if (currentDev.getRgbw2() != null) {
                mRGBWJsonTwo = BeanJsonConverter.getRGBWJsonToBean(currentDev.getRgbw2());
            } else {
                mRGBWJsonTwo = new RGBWJson();
            }

            mRGBWJsonOne.setCollectNo("1");
            mRGBWJsonTwo.setCollectNo("2");
        }

    }

    // Static bridges used by the nested callbacks
    static void accessSaveAiData(RgbMainContrlFragment fragment, String s) {
        fragment.saveAiData(s);
    }

    static void accessShowAiPrompt(RgbMainContrlFragment fragment, String s, int i1) {
        fragment.showAiPrompt(s, i1);
    }

    static void accessHandleDirectCallBack(RgbMainContrlFragment fragment, Effect effect) {
        fragment.dealFavData(effect);
    }

    /**
     * Turns a configuration saved by the assistant into an AI effect of the matching type and
     * offers it for naming; the rename dialog stores it. Power and unknown replies save nothing.
     */
    private void saveAiData(String aiJson) {
        Object bean = null;
        int type = 0;
        try {
            // Maps the assistant's saved configuration to an effect type matching dealFavData's:
            // e.g. CCT becomes 2, the light-source library 14 and the colour filter 16.
            if (aiJson.contains("whiteLight")) {
                if (aiJson.contains("CCT")) {
                    Range<Integer> range = viewModel.isGroup ? DeviceConfigHelper.getGroupCCTRange(groupId)
                            : DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceType());
                    bean = AiCustomUtils.Companion.parseAiCCTData(aiJson, supportGM, supportDC, fanMode, range);
                    type = 2;
                } else if (aiJson.contains("lightSourceLibrary")) {
                    bean = AiCustomUtils.Companion.parseAiLibSourceData(aiJson, supportGM, fanMode);
                    type = 14;
                } else if (aiJson.contains("colorFilter")) {
                    bean = AiCustomUtils.Companion.parseAiColorFilterData(aiJson, supportGM, fanMode);
                    type = 16;
                }
            } else if (aiJson.contains("coloredLight")) {
                if (aiJson.contains("HSI")) {
                    bean = AiCustomUtils.Companion.parseAiHSIData(aiJson, fanMode);
                    type = 1;
                } else if (aiJson.contains("RGBCW") && aiJson.contains("coolwhite")) {
                    // Matching is by substring, so the order matters. RGBCW with coolwhite is
                    // tested before RGBW, and RGBW before RGB, because both of the longer names
                    // contain "RGB".
                    bean = AiCustomUtils.Companion.parseAiRGBCWData(aiJson, fanMode);
                    type = 5;
                } else if (aiJson.contains("RGBW")) {
                    // RGBW configurations return without saving anything.
                    return;
                } else if (aiJson.contains("RGB")) {
                    bean = AiCustomUtils.Companion.parseAiRGBData(aiJson, fanMode);
                    type = 17;
                } else if (aiJson.contains("colorGel")) {
                    bean = AiCustomUtils.Companion.parseAiGELData(aiJson, fanMode);
                    type = 6;
                } else if (aiJson.contains("XY")) {
                    bean = AiCustomUtils.Companion.parseAiXYData(aiJson, fanMode);
                    type = 30;
                }
            } else if (aiJson.contains("systemLightEffects")) {
                // A "0x88" marker anywhere in the text selects the old scene parser. Otherwise the
                // new parser is used with the current sceneClassify.
                bean = aiJson.contains("0x88") ? AiCustomUtils.Companion.parseAiSceneOldData(aiJson)
                        : AiCustomUtils.Companion.parseAiSceneData(aiJson, sceneClassify);
                type = 3;
            } else if (aiJson.contains("pixelEffects")) {
                if (aiJson.contains("colorReplacement")) {
                    bean = AiCustomUtils.Companion.parseAiPixel1Data(aiJson);
                } else if (aiJson.contains("colorAlternate")) {
                    bean = AiCustomUtils.Companion.parseAiPixel2Data(aiJson);
                } else if (aiJson.contains("singleColorMoving")) {
                    bean = AiCustomUtils.Companion.parseAiPixel3Data(aiJson);
                } else if (aiJson.contains("twoColorMoving")) {
                    bean = AiCustomUtils.Companion.parseAiPixel4Data(aiJson);
                } else if (aiJson.contains("threeColorMoving")) {
                    bean = AiCustomUtils.Companion.parseAiPixel5Data(aiJson);
                } else if (aiJson.contains("colorful")) {
                    bean = AiCustomUtils.Companion.parseAiPixel6Data(aiJson);
                } else if (aiJson.contains("fire")) {
                    bean = AiCustomUtils.Companion.parseAiPixel7Data(aiJson);
                }
                // All pixel variants are saved as type 1007. When no variant matched, bean stays
                // null and nothing is shown.
                type = 1007;
            }
        } catch (Exception e) {
            Log.e("RgbMainContrlFragment", "saveAiData: e-->" + e.toString());
            return;
        }
        if (bean != null) {
            // The view model builds the effect. It is stored only when the rename dialog confirms
            // a non-empty name.
            showAiEffectRenameDialog(viewModel.generateEffect(bean, getContext(), type));
        }
    }

    private void newMusicFxJson() {
        // Default music settings: CCT bounds are the range divided by 100, e.g. 2700–6500 gives 27
        // and 65. Frequency runs 2–500, hue covers 0–360, sensitivity is 2 and beats per minute
        // start at -1.
        mMusicFxJson = new MusicFxJson();
        Range<Integer> range;
        if (viewModel.isGroup) {
            range = DeviceConfigHelper.getGroupCCTRange(groupId);
        } else {
            range = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceMac());
        }
        mMusicFxJson.setBeatPerMinute(-1);
        if (range != null) {
            mMusicFxJson.setMinCCT(range.getLower() / 100);
            mMusicFxJson.setMaxCCT(range.getUpper() / 100);
        }
        mMusicFxJson.setMinFrequency(2);
        mMusicFxJson.setMaxFrequency(500);
        mMusicFxJson.setMinHue(0);
        mMusicFxJson.setMaxHue(360);
        mMusicFxJson.setSingleCCT(55);
        mMusicFxJson.setSingleGM(50);
        // Without HSI the single hue is -1 and the CCT selector is 0. With HSI they are 210 and 1.
        mMusicFxJson.setSingleHue(supportHSI ? 210 : -1);
        mMusicFxJson.setRangeSaturation(100);
        mMusicFxJson.setSensitivity(2);
        mMusicFxJson.setSelectCCT(supportHSI ? 1 : 0);
        mMusicFxJson.setSelectSinglePoint(1);
    }

    static void accessShowForceUpdateDialog(RgbMainContrlFragment fragment, String s) {
        fragment.showForceUpdateDialog(s);
    }

    private void onKeyBackPressed() {
        // On back, stops the music page, stops a running single-device DIY effect and resets the
        // streamer page's playback store.
        if (null != mMusicFXControlFragment) {
            mMusicFXControlFragment.onKeyBackPressed();
        }
        if (null != deviceMac && groupId == -1) {
            if (null != mDiyEffectControlFragment && !mDiyEffectControlFragment.isViewModelNull()) {
                if (mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
                    mDiyEffectControlFragment.setStop();
                }
            }
        }
        if (null != mStreamerEffectsFragment) {
            mStreamerEffectsFragment.resetPlayDB();
        }
    }

    /**
     * 打开AI助手，先检查网络是否可用
     */
    private void openAi() {
        // The network check runs on an io thread. The success callback builds the dialog on the
        // main thread.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
            }

            @Override
            public Boolean doInBackground() throws Throwable {
                return NetworkUtils.isAvailable();
            }

            @Override
            public void onSuccess(Boolean isAvailable) {
                // Built before the network branch, so it describes the pages as they are at the
                // moment of the tap.
                AiCurrentPage currentPage = getAiCurrentPage();
                if (isAvailable) {
                    // Dialog height is the pager plus the bottom bar plus 20 dp, and 50 px less is
                    // passed on. At 3x density, 1200 + 150 + 60 gives 1410, so 1360 is passed.
                    int height = RgbMainContrlFragment.this.binding.viewPager.getHeight()
                            + RgbMainContrlFragment.this.binding.bottomBar.getHeight() + SizeUtils.dp2px(20.0F);
                    AiAssistantBottomDialog dialog = new AiAssistantBottomDialog(RgbMainContrlFragment.this.getActivity(),
                            height - 50, GsonUtils.toJson(currentPage));
                    // The dialog keeps this fragment so it can call back into it.
                    dialog.setRgbMainFragment(RgbMainContrlFragment.this);
                    dialog.show(RgbMainContrlFragment.this.getParentFragmentManager(),
                            AiAssistantBottomDialog.class.getSimpleName());
                    dialog.setOnFeedbackListener(() -> RgbMainContrlFragment.this.startContainerActivity(
                            ReportFragment.class.getCanonicalName()));
                    dialog.setOnDataCallback(new AiAssistantBottomDialog.OnDataCallback() {
                        @Override
                        public void onAiFloatingShow(boolean isShow) {
                            if (isShow) {
                                RgbMainContrlFragment.this.binding.draggableImage.setVisibility(View.VISIBLE);
                            } else {
                                RgbMainContrlFragment.this.binding.draggableImage.setVisibility(View.GONE);
                            }
                            // The floating button's visibility is remembered, and initData reads
                            // it again the next time the screen opens.
                            SpUtils2.getInstance().put("ai_show_floating", isShow);
                        }

                        @Override
                        public void onCreateGroup(String s) {
                        }

                        // Direct-control commands are run by runDirectBack, and direct effects by
                        // dealFavData followed by a toast.
                        @Override
                        public void onDirectBack(String s) {
                            accessRunDirectBack(RgbMainContrlFragment.this, s);
                        }

                        @Override
                        public void onDirectCallBack(Effect lightEffect) {
                            accessHandleDirectCallBack(RgbMainContrlFragment.this, lightEffect);
                            ToastUtils.showShort(RgbMainContrlFragment.this.getString(R.string.had_executed));
                        }

                        @Override
                        public void onReturnLogin() {
                            Log.e("RgbMainContrlFragment",
                                    "onReturnLogin: \u8df3\u8f6c\u5230\u767b\u5f55\u9875\u9762---");
                            // Return-to-login clears the network id and the infinity list, opens
                            // the login screen and closes the main activity.
                            App.getInstance().networkId = 0;
                            App.getInstance().saveNetworkId();
                            App.getInstance().user.mInfinityDeviceList.clear();
                            RgbMainContrlFragment.this.startActivity(ActivityRouter.loginEntryActivityClass());
                            AppManagerHolder.getAppManager().finishActivity(FusionMainActivity.class);
                        }

                        @Override
                        public void onSaveConfigurationBack(String s) {
                            accessSaveAiData(RgbMainContrlFragment.this, s);
                        }

                        @Override
                        public void onSaveScene() {
                        }

                        @Override
                        public void onWebLoadComplete() {
                        }
                    });
                    dialog.setOnDisplayCallback(new AiAssistantBottomDialog.OnDisplayCallback() {
                        @Override
                        public void onPictureCallBack(String s) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("DISPLAY_TYPE", 0);
                            bundle.putString("AI_URL", s);
                            RgbMainContrlFragment.this.startContainerActivity(AiPictureAndVideoDisPlayFragment.class
                                    .getCanonicalName(), bundle);
                        }

                        @Override
                        public void onVideoCallBack(String s) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("DISPLAY_TYPE", 1);
                            bundle.putString("AI_URL", s);
                            RgbMainContrlFragment.this.startContainerActivity(AiPictureAndVideoDisPlayFragment.class
                                    .getCanonicalName(), bundle);
                        }
                    });
                    // The online path ends here. Without a network the code falls through to the
                    // bubble prompt above the AI button.
                    return;
                }
                RgbMainContrlFragment fragment = RgbMainContrlFragment.this;
                accessShowAiPrompt(fragment, fragment.getString(R.string.check_network), 1);
            }
        });
    }

    private void openBleSwitch() {
        // Cancel closes the screen. Go-to-settings opens Bluetooth settings and flags the trip for
        // the receiver.
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.open_ble_switch);
        dialog.setTitleTextColor(getResources().getColor(R.color.soldafen_blue, null));
        dialog.setMessageText(R.string.open_ble_switch_new_describe);
        dialog.setMessageTextSize(12.0F);
        dialog.setMessageTextColor(getResources().getColor(R.color.white, null));
        dialog.setOnNegativeButtonListener(R.string.cancel, () -> finishOnReconnect());
        dialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null),
                () -> openBluetoothSettings());
        dialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void openPower() {
        // Presets the stored state to off, then clicks the power icon so its handler runs the
        // switch event.
        viewModel.isFirst = true;
        viewModel.isLight = false;
        binding.iconView.performClick();
    }

    /**
     * 设备离线时弹出重连提示
     */
    private void openReconnectDialog() {
        // Nothing is shown while the screen is inactive or while the prompt is already up.
        if (isActive) {
            if (commonCenterTipsDialog == null) {
                commonCenterTipsDialog = new CommonCenterTipsDialog(getContext());
            }
            if (!commonCenterTipsDialog.isShow()) {
                commonCenterTipsDialog.isShowRed(false);
                commonCenterTipsDialog.setContent(null);
                commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
                commonCenterTipsDialog.setConfirm(getString(R.string.try_connect));
                if (isFirstReconnect) {
                    commonCenterTipsDialog.setCurrentTitle(getString(R.string.device_offline_reconnect_tip));
                    isFirstReconnect = false;
                } else {
                    commonCenterTipsDialog.setCurrentTitle(getString(R.string.connection_failed));
                }
                // The listener is set on each show. Confirm flags the click and reconnects; cancel
                // does nothing, so the dismiss logic decides what happens.
                commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.ClickListener() {
                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void clickConfirm() {
                        isClickConfirm = true;
                        accessReconnectDevice(RgbMainContrlFragment.this);
                    }

                    @Override
                    public void onDismiss() {
                        // A dismissal caused by confirm or by code only clears the flag.
                        if (isClickConfirm) {
                            isClickConfirm = false;
                            return;
                        }
                        // For a single device hasConnectedDevice stays false, so any other
                        // dismissal closes the screen. A group closes only when none of its
                        // devices is connected.
                        boolean hasConnectedDevice = false;
                        if (RgbMainContrlFragment.this.viewModel.isGroup) {
                            for (BleDevice device : RgbMainContrlFragment.this.viewModel.mCurrentSelcetDevices) {
                                if (BleManager.getInstance().isConnected(device.getMac())) {
                                    hasConnectedDevice = true;
                                }
                            }
                        }
                        // Nothing is connected any more: leave the control page
                        if (!hasConnectedDevice) {
                            RgbMainContrlFragment.this.getActivity().finish();
                        }
                    }
                });
                // Tells the music page that the link is down.
                RxBus.getDefault().post(new MusicFxBleConnectStateEvent(false));
                // Shown as a popup that outside taps do not close.
                new PopupRequest.Builder(getContext()).dismissOnTouchOutside(Boolean.FALSE).asCustom(commonCenterTipsDialog).show();
            }
        }
    }

    static void accessShowForceUpdateNoNetworkDialog(RgbMainContrlFragment fragment) {
        fragment.showForceUpdateNoNetworkDialog();
    }

    private void parseAiData(String aiJson) {
        try {
            // Power commands need both "power" and "status". "on" and "off" switch power; any
            // other status is ignored.
            if (aiJson.contains("power") && aiJson.contains("status")) {
                AiPowerData aiPowerData = GsonUtils.fromJson(aiJson, AiPowerData.class);
                String status = aiPowerData.getPower().getStatus();
                if (status.equals("on")) {
                    setPowerStatus(true);
                } else if (status.equals("off")) {
                    setPowerStatus(false);
                }
            } else if (aiJson.contains("whiteLight")) {
                if (aiJson.contains("CCT")) {
                    //CCT
                    Range<Integer> range;
                    if (viewModel.isGroup) {
                        range = DeviceConfigHelper.getGroupCCTRange(groupId);
                    } else {
                        range = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceType());
                    }
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiCCTData(aiJson, supportGM, supportDC, fanMode, range);
                    // Each branch moves to its tab via getIndex with an effect type, e.g. 2 for
                    // CCT, and applies the data only when both the page and the parsed bean exist.
                    if (mCCTControlFragment != null && cctDataBean != null) {
                        int index = getIndex(2);
                        binding.viewPager.setCurrentItem(index);
                        mCCTControlFragment.initFavData(cctDataBean);
                    }
                } else if (aiJson.contains("lightSourceLibrary")) {
                    //light Source Library
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiLibSourceData(aiJson, supportGM, fanMode);
                    if (mLightSourceLibFragment != null && cctDataBean != null) {
                        int index = getIndex(14);
                        binding.viewPager.setCurrentItem(index);
                        mLightSourceLibFragment.initFavData(cctDataBean);
                    }
                } else if (aiJson.contains("colorFilter")) {
                    //Color Filters
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiColorFilterData(aiJson, supportGM, fanMode);
                    if (mColorTemperatureFilmFragment != null && cctDataBean != null) {
                        //mColorTemperatureFilmFragment滤色片
                        int index = getIndex(16);
                        binding.viewPager.setCurrentItem(index);
                        mColorTemperatureFilmFragment.initFavData(cctDataBean);
                    }
                }
            } else if (aiJson.contains("coloredLight")) {
                if (aiJson.contains("HSI")) {
                    //HSI
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiHSIData(aiJson, fanMode);
                    if (mHSIControlFragment != null && hsvDataBean != null) {
                        int index = getIndex(1);
                        binding.viewPager.setCurrentItem(index);
                        mHSIControlFragment.initFavData(hsvDataBean);
                    }
                } else if (aiJson.contains("RGBCW") && aiJson.contains("coolwhite")) {
                    //RGBCW
                    RGBCWDataBean rgbcwDataBean = AiCustomUtils.Companion.parseAiRGBCWData(aiJson, fanMode);
                    if (mRGBCWControlFragment != null && rgbcwDataBean != null) {
                        int index = getIndex(5);
                        binding.viewPager.setCurrentItem(index);
                        mRGBCWControlFragment.initFavData(rgbcwDataBean);
                    }
                } else if (aiJson.contains("RGBW")) {
                    //RGBW data is not applied here
                } else if (aiJson.contains("RGB")) {
                    //RGB
                    HsvDataBean rgbDataBean = AiCustomUtils.Companion.parseAiRGBData(aiJson, fanMode);
                    if (mRGBFragment != null && rgbDataBean != null) {
                        int index = getIndex(17);
                        binding.viewPager.setCurrentItem(index);
                        mRGBFragment.initFavData(rgbDataBean);
                    }
                } else if (aiJson.contains("colorGel")) {
                    //GELS
                    GELSJson gelsJson = AiCustomUtils.Companion.parseAiGELData(aiJson, fanMode);
                    if (mGELSControlFragment != null && gelsJson != null) {
                        int index = getIndex(6);
                        binding.viewPager.setCurrentItem(index);
                        mGELSControlFragment.initFavData(gelsJson);
                    }
                } else if (aiJson.contains("XY")) {
                    //XY
                    ColorCoordinateDataBean colorCoordinateDataBean = AiCustomUtils.Companion.parseAiXYData(aiJson, fanMode);
                    if (mColorCoordinateFragment != null && colorCoordinateDataBean != null) {
                        int index = getIndex(30);
                        binding.viewPager.setCurrentItem(index);
                        mColorCoordinateFragment.initFavData(colorCoordinateDataBean);
                    }
                }
            } else if (aiJson.contains("systemLightEffects")) {
                // "0x88" and "0x8B" choose the old or the new scene parser. Old scenes apply only
                // with classify 1; new ones apply with 2–6 or 8 and get the classify stamped on
                // the bean.
                if (aiJson.contains("0x88")) {
                    //Old Scene
                    SceneDataBean sceneBean = AiCustomUtils.Companion.parseAiSceneOldData(aiJson);
                    if (sceneBean != null && sceneClassify == 1 && mScene9ControlFragment != null) {
                        int index = getIndex(3);
                        binding.viewPager.setCurrentItem(index);
                        mScene9ControlFragment.initFavData(sceneBean);
                    }
                } else if (aiJson.contains("0x8B")) {
                    //Scene
                    SceneDataBean sceneBean = AiCustomUtils.Companion.parseAiSceneData(aiJson, sceneClassify);
                    if (sceneBean != null) {
                        sceneBean.setSCENE_CLASSIFY(sceneClassify);
                        // && binds tighter than ||, so this reads as (1 < classify < 7) or
                        // classify 8, i.e. 2–6 or 8.
                        if (mSceneControlFragment != null && (1 < sceneClassify && sceneClassify < 7 || 8 == sceneClassify)) {
                            //mSceneControlFragment创作灯
                            int index = getIndex(3);
                            binding.viewPager.setCurrentItem(index);
                            mSceneControlFragment.initFavData(sceneBean);
                        }
                    }
                }
            } else if (aiJson.contains("pixelEffects")) {
                PixelEffectJson pixelEffectJson = null;
                if (aiJson.contains("colorReplacement")) {
                    //Color replacement
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel1Data(aiJson);
                } else if (aiJson.contains("colorAlternate")) {
                    //Color alternation
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel2Data(aiJson);
                } else if (aiJson.contains("singleColorMoving")) {
                    //Single color moving
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel3Data(aiJson);
                } else if (aiJson.contains("twoColorMoving")) {
                    //Double color moving
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel4Data(aiJson);
                } else if (aiJson.contains("threeColorMoving")) {
                    //Three-color motion
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel5Data(aiJson);
                } else if (aiJson.contains("colorful")) {
                    //Colorful
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel6Data(aiJson);
                } else if (aiJson.contains("fire")) {
                    //Fire
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel7Data(aiJson);
                }
                // Pixel data goes to aiControlData rather than initFavData, and only the
                // PixelEffect page is targeted.
                if (pixelEffectJson != null && mPixelEffectControlFragment != null) {
                    int index = getIndex(1007);
                    binding.viewPager.setCurrentItem(index);
                    mPixelEffectControlFragment.aiControlData(pixelEffectJson);
                }
            }
        } catch (Exception e) {
            // Any parse error is logged and the command is dropped.
            Log.e("RgbMainContrlFragment", "parseAiData: e-->" + e.toString());
        }
    }

    /**
     * Carries out the AI assistant's light-control commands (submit_light_control_command). A
     * command for the device or group open here goes through parseAiData, so its page shows the
     * new values; the others are sent straight to their lights, and the assistant then gets
     * every light's state back.
     */
    private void runDirectBack(String s) {
        // A command is for this screen when its control model (0 for a device, 1 for a group) and
        // its id match. For example, group 12 matches id "12" with model 1.
        String currentId = viewModel.isGroup ? String.valueOf(groupId) : deviceMac;
        List<AiDirectBackData<Object>> others = new ArrayList<>();
        for (AiDirectBackData<Object> command : AiDirectBack.parse(s)) {
            if (command.getControlModel() == (viewModel.isGroup ? 1 : 0) && command.getId() != null
                    && command.getId().equals(currentId)) {
                parseAiData(GsonUtils.toJson(command.getLight_status()));
            } else {
                others.add(command);
            }
        }
        // The other commands run through AiDirectBack.launch. Afterwards, the assistant dialog, if
        // it is still attached under its tag, receives every device's info.
        AiDirectBack.launch(this, others, () -> {
            Fragment dialog = getParentFragmentManager().findFragmentByTag(AiAssistantBottomDialog.class.getSimpleName());
            if (dialog instanceof AiAssistantBottomDialog) {
                ((AiAssistantBottomDialog) dialog).sendLightControlResultReturn(AiCustomUtils.Companion.getAllDeviceInfo());
            }
        });
    }

    private void saveGroupData() {
        // Updates the stored group rather than creating a new one; its id comes from the group
        // list at position.
        if (position != -1) {
            //原有逻辑是修改数据,而非新建实体
            LightGroup mGroup = DataSyncUtils2.getGroupByGroupId(App.getInstance().currentGroupList.get(position).getGroupId());
            if (mGroup != null) {
                // Writes the mode data first, then the group mode and the two temp scenes.
                setSoldafenGroupValue(mGroup);
                mGroup.setGroupType(groupType);
                mGroup.setTempScene1(GsonUtils.toJson(tempNewSceneEntity1));
                mGroup.setTempScene2(GsonUtils.toJson(tempNewSceneEntity2));

                // A group still marked ADD keeps that status; any other group is marked EDIT so it
                // is synced.
                if (mGroup.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    mGroup.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                mGroup.update();
                Log.e("RgbMainContrlFragment", "saveGroupData: SoldafenGroup: " + mGroup.toString());
                //静默同步
                DataSyncUtils.INSTANCE.syncSceneSilently();
            }
        }
    }

    private void setBackKeyPressListener() {
        // Wires the top-bar buttons: preview opens the title grid, a tap on the grid closes it,
        // next opens settings, prev opens group mode, close goes back and the icon toggles power.
        binding.previewImage.setOnClickListener(this::showTitleView);
        binding.fragmentContainer.setOnClickListener(this::hideTitleView);
        binding.nextButton.setOnClickListener(this::onSettingClick);
        binding.prevButton.setOnClickListener(this::onGroupTypeClick);
        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.iconView.setOnClickListener(this::onSwitchClick);
    }

    public static void setClear() {
        // Static, so it blocks single-device saving in onPause for every instance from now on.
        canSave = false;
    }

    private void setDeviceParametersData() {
        // Pushes the power state to the view model first. Then, if the device reported a mode, it
        // selects that page and passes the data on.
        viewModel.setmBn_Switch(isDevicePowerOn);
        Log.e("YAN_isLight", " 33   viewModel.setmBn_Switch(isDevicePowerOn) == " + isDevicePowerOn);
        Log.e("YAN_IGDD", "555 CCT  isGetDeviceData == " + isGetDeviceData);
        if (isGetDeviceData && powerSwitchData != null) {
            handleDeviceParametersData(powerSwitchData);
            binding.viewPager.setCurrentItem(RgbMainContrlViewModel.mType);
            page = RgbMainContrlViewModel.mType;
        }
    }


    private void setSoldafenDeviceValue(SoldafenDevice mCurrentDev) {
        // Type 0xE9 is 233, the type with the special first page. Nothing is written for it here.
        if (currentDev.getDeviceType() == 0xE9) {
            return;
        }
        LogUtils.e("保存单设备数据 " + page + ", " + mCurrentDev.getDeviceNickName());
        // page is the static pager index.
        mCurrentDev.setPagerType(page);
        // The scene type records the effect button: 1 for effect one, 2 for effect two, and 1 when
        // neither is selected.
        if (binding.detailText.isSelected()) {
            mCurrentDev.setSceneType(1);
        } else if (binding.summaryText.isSelected()) {
            mCurrentDev.setSceneType(2);
        } else {
            mCurrentDev.setSceneType(1);
        }
        // Mode type of the visible page; this needs an info entry at the pager position.
        int currentModeType = mControlPageInfoList.get(binding.viewPager.getCurrentItem()).getModeType();
        mCurrentDev.setModeType(currentModeType);
        ControlModeJson mControlModeJson = new ControlModeJson();
        CCTJson cctJsonOne = null;
        CCTJson cctJsonTwo = null;
        CCTLibJson cctLibJsonOne = null;
        CCTLibJson cctLibJsonTwo = null;
        CCT_CTO_BJson cctCtobJsonOne = null;
        CCT_CTO_BJson cctCtobJsonTwo = null;
        HSIJson hsiJsonOne = null;
        HSIJson hsiJsonTwo = null;
        RGBJson rgbJsonOne = null;
        RGBJson rgbJsonTwo = null;
        // 只有当前页面的模式从对应的子页面取最新值,其余模式用已保存的数据补齐
        switch (currentModeType) {
            // The case values are page mode types (1 CCT, 2 HSI, 14, 16, 17, 18), not effect
            // types.
            case 1:
                cctJsonOne = mCCTControlFragment.getCCTJsonOne();
                cctJsonTwo = mCCTControlFragment.getCCTJsonTwo();
                // Live page values also replace the shared static beans, so this save and later
                // ones see them.
                cctDataBean_one = mCCTControlFragment.getDataBeanOne();
                cctDataBean_two = mCCTControlFragment.getDataBeanTwo();
                break;
            case 2:
                hsiJsonOne = mHSIControlFragment.getHSIJsonOne();
                hsiJsonTwo = mHSIControlFragment.getHSIJsonTwo();
                hsvDataBean_one = mHSIControlFragment.getDataBeanOne();
                hsvDataBean_two = mHSIControlFragment.getDataBeanTwo();
                break;
            case 14:
                cctLibJsonOne = mLightSourceLibFragment.getCCTJsonOne();
                cctLibJsonTwo = mLightSourceLibFragment.getCCTJsonTwo();
                // The light-source page writes into the CCT pair, not into cctLibDataBean.
                cctDataBean_one = mLightSourceLibFragment.getDataBeanOne();
                cctDataBean_two = mLightSourceLibFragment.getDataBeanTwo();
                break;
            case 16:
                cctCtobJsonOne = mColorTemperatureFilmFragment.getCCTJsonOne();
                cctCtobJsonTwo = mColorTemperatureFilmFragment.getCCTJsonTwo();
                cctDataBean_one = mColorTemperatureFilmFragment.getDataBeanOne();
                cctDataBean_two = mColorTemperatureFilmFragment.getDataBeanTwo();
                break;
            case 17:
                rgbJsonOne = mRGBFragment.getHSIJsonOne();
                rgbJsonTwo = mRGBFragment.getHSIJsonTwo();
                hsvRgbDataBean_one = mRGBFragment.getDataBeanOne();
                hsvRgbDataBean_two = mRGBFragment.getDataBeanTwo();
                break;
            // The colour picker fills the HSI pair.
            case 18:
                hsiJsonOne = mCameraColorPickerFragment.getHSIJsonOne();
                hsiJsonTwo = mCameraColorPickerFragment.getHSIJsonTwo();
                hsvDataBean_one = mCameraColorPickerFragment.getDataBeanOne();
                hsvDataBean_two = mCameraColorPickerFragment.getDataBeanTwo();
                break;

        }
        // Every slot not filled from a page is rebuilt from its stored bean through a JSON round
        // trip.
        if (cctJsonOne == null) {
            cctJsonOne = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_one), CCTJson.class);

        }
        if (cctJsonTwo == null) {
            cctJsonTwo = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_two), CCTJson.class);
        }
        if (hsiJsonOne == null) {
            hsiJsonOne = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_one), HSIJson.class);
        }
        if (hsiJsonTwo == null) {
            hsiJsonTwo = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_two), HSIJson.class);
        }
        if (cctLibJsonOne == null) {
            cctLibJsonOne = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_one), CCTLibJson.class);
        }
        if (cctLibJsonTwo == null) {
            cctLibJsonTwo = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_two), CCTLibJson.class);
        }
        if (cctCtobJsonOne == null) {
            cctCtobJsonOne = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_one), CCT_CTO_BJson.class);
        }
        if (cctCtobJsonTwo == null) {
            cctCtobJsonTwo = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_two), CCT_CTO_BJson.class);
        }
        if (rgbJsonOne == null) {
            rgbJsonOne = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_one), RGBJson.class);
        }
        if (rgbJsonTwo == null) {
            rgbJsonTwo = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_two), RGBJson.class);
        }


        mControlModeJson.setCct1(cctJsonOne);
        mControlModeJson.setCct2(cctJsonTwo);
        mControlModeJson.setHsi1(hsiJsonOne);
        mControlModeJson.setHsi2(hsiJsonTwo);
        // Scene and the remaining modes come only from fields. onPause refreshes the RGBCW, GELS,
        // pixel, XY, DIY and RGBW fields from their pages before saving, but not the scene beans.
        mControlModeJson.setFx1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_one), SceneJson.class));
        mControlModeJson.setFx2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_two), SceneJson.class));
        mControlModeJson.setRgbcw1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanOne), RGBCWJson.class));
        mControlModeJson.setRgbcw2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanTwo), RGBCWJson.class));
        mControlModeJson.setCf1(mGELSJsonOne);
        mControlModeJson.setCf2(mGELSJsonTwo);
        mControlModeJson.setFxpx1(mPixelEffectJsonOne);
        mControlModeJson.setFxpx2(mPixelEffectJsonTwo);
        mControlModeJson.setFxpx12_1(mPixel12EffectJsonOne);
        mControlModeJson.setFxpx12_2(mPixel12EffectJsonTwo);
        mControlModeJson.setCctcto_b1(cctCtobJsonOne);
        mControlModeJson.setCctcto_b2(cctCtobJsonTwo);
        mControlModeJson.setCctlib1(cctLibJsonOne);
        mControlModeJson.setCctlib2(cctLibJsonTwo);
        mControlModeJson.setRgb1(rgbJsonOne);
        mControlModeJson.setRgb2(rgbJsonTwo);
        mControlModeJson.setXy1(mColorCoordinateDataBeanOne);
        mControlModeJson.setXy2(mColorCoordinateDataBeanTwo);
        mControlModeJson.setDiy1(diyEffectJsonOne);
        mControlModeJson.setDiy2(diyEffectJsonTwo);
        mControlModeJson.setRgbw1(mRGBWJsonOne);
        mControlModeJson.setRgbw2(mRGBWJsonTwo);

        // The whole state goes into one mode JSON. The legacy per-mode strings are written as
        // well, from the beans.
        mCurrentDev.setModeString(GsonUtils.toJson(mControlModeJson));
        mCurrentDev.setCct1(BeanJsonConverter.getCctBeanToJson(cctDataBean_one));
        mCurrentDev.setCct2(BeanJsonConverter.getCctBeanToJson(cctDataBean_two));

        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时CCT1 : " + cctDataBean_one.toString());
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时CCT2 : " + cctDataBean_two.toString());

        mCurrentDev.setHsi1(BeanJsonConverter.getHsvBeanToJson(hsvDataBean_one));
        mCurrentDev.setHsi2(BeanJsonConverter.getHsvBeanToJson(hsvDataBean_two));
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时HSI1 : " + hsvDataBean_one.toString());
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时HSI2 : " + hsvDataBean_two.toString());

        mCurrentDev.setScence1(BeanJsonConverter.getSceneBeanToJson(sceneDataBean_one));
        mCurrentDev.setScence2(BeanJsonConverter.getSceneBeanToJson(sceneDataBean_two));
        mCurrentDev.setRgbcw1(BeanJsonConverter.getRGBCWBeanToJson(mRGBCWDataBeanOne));
        mCurrentDev.setRgbcw2(BeanJsonConverter.getRGBCWBeanToJson(mRGBCWDataBeanTwo));
        mCurrentDev.setGels1(BeanJsonConverter.convertGELSBeanToJson(mGELSJsonOne));
        mCurrentDev.setGels2(BeanJsonConverter.convertGELSBeanToJson(mGELSJsonTwo));
        // Pixel strings are written only for classify 1–3, each with the matching type. Classify 0
        // leaves the stored pixel strings as they were.
        if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
            mCurrentDev.setPixel1(BeanJsonConverter.convertPixelEffectBeanToJson(mPixelEffectJsonOne));
            mCurrentDev.setPixel2(BeanJsonConverter.convertPixelEffectBeanToJson(mPixelEffectJsonTwo));
        } else if (pixelEffectClassify == 2) {
            mCurrentDev.setPixel1(BeanJsonConverter.convertPixel12EffectBeanToJson(mPixel12EffectJsonOne));
            mCurrentDev.setPixel2(BeanJsonConverter.convertPixel12EffectBeanToJson(mPixel12EffectJsonTwo));
        }
        mCurrentDev.setMusicFx(BeanJsonConverter.convertMusicFxBeanToJson(mMusicFxJson));
        // The fan mode comes from currentDev, which dealFavData, the fan menu and temperature
        // updates keep current.
        mCurrentDev.setFanMode(currentDev.getFanMode());

        mCurrentDev.setCctlib1(BeanJsonConverter.getCctBeanToJson(cctLibDataBean_one));
        mCurrentDev.setCctlib2(BeanJsonConverter.getCctBeanToJson(cctLibDataBean_two));

        mCurrentDev.setCctctob1(BeanJsonConverter.getCctBeanToJson(cctCtobDataBean_one));
        mCurrentDev.setCctctob2(BeanJsonConverter.getCctBeanToJson(cctCtobDataBean_two));
        mCurrentDev.setHsirgb1(BeanJsonConverter.getHsvBeanToJson(hsvRgbDataBean_one));
        mCurrentDev.setHsirgb2(BeanJsonConverter.getHsvBeanToJson(hsvRgbDataBean_two));

        mCurrentDev.setColorCoordinate1(BeanJsonConverter.convertCCDBeanToJson(mColorCoordinateDataBeanOne));
        mCurrentDev.setColorCoordinate2(BeanJsonConverter.convertCCDBeanToJson(mColorCoordinateDataBeanTwo));
        mCurrentDev.setDiy1(BeanJsonConverter.convertDiyBeanToJson(diyEffectJsonOne));
        mCurrentDev.setDiy2(BeanJsonConverter.convertDiyBeanToJson(diyEffectJsonTwo));
        mCurrentDev.setRgbw1(BeanJsonConverter.convertRGBWJsonToJson(mRGBWJsonOne));
        mCurrentDev.setRgbw2(BeanJsonConverter.convertRGBWJsonToJson(mRGBWJsonTwo));
    }

    private void setSoldafenGroupValue(LightGroup lightGroup) {
        // Group counterpart of setSoldafenDeviceValue: the visible page is read first, and the
        // stored beans fill every other slot.
        lightGroup.setPagerType(page);
        int modeType = 0;
        // With no page info the mode type stays 0, so no page is read and every slot is rebuilt
        // from the beans.
        if (mControlPageInfoList != null && mControlPageInfoList.size() > 0) {
            modeType = mControlPageInfoList.get(binding.viewPager.getCurrentItem()).getModeType();
        }
        lightGroup.setModeType(modeType);
        ControlModeJson mode = new ControlModeJson();
        CCTJson cct1 = null, cct2 = null;
        HSIJson hsi1 = null, hsi2 = null;
        CCTLibJson cctLib_1 = null, cctLib_2 = null;
        CCT_CTO_BJson cctObJson_1 = null, cctObJson_2 = null;
        RGBJson rgbJson_1 = null, rgbJson_2 = null;
        switch (modeType) {
            case 1:
                CCTJson tempCCTJsonOne = mCCTControlFragment.getCCTJsonOne();
                CCTJson tempCCTJsonTwo = mCCTControlFragment.getCCTJsonTwo();
                cctDataBean_one = mCCTControlFragment.getDataBeanOne();
                cctDataBean_two = mCCTControlFragment.getDataBeanTwo();
                // A null page JSON falls back to the bean rebuild below.
                if (tempCCTJsonOne != null) {
                    cct1 = tempCCTJsonOne;
                }
                if (tempCCTJsonTwo != null) {
                    cct2 = tempCCTJsonTwo;
                }
                break;
            case 2: {
                HSIJson tempHSIJsonOne = mHSIControlFragment.getHSIJsonOne();
                HSIJson tempHSIJsonTwo = mHSIControlFragment.getHSIJsonTwo();
                hsvDataBean_one = mHSIControlFragment.getDataBeanOne();
                hsvDataBean_two = mHSIControlFragment.getDataBeanTwo();
                if (tempHSIJsonOne != null) {
                    hsi1 = tempHSIJsonOne;
                }
                if (tempHSIJsonTwo != null) {
                    hsi2 = tempHSIJsonTwo;
                }
                break;
            }
            case 18: {
                HSIJson tempHSIJsonOne = mCameraColorPickerFragment.getHSIJsonOne();
                HSIJson tempHSIJsonTwo = mCameraColorPickerFragment.getHSIJsonTwo();
                hsvDataBean_one = mCameraColorPickerFragment.getDataBeanOne();
                hsvDataBean_two = mCameraColorPickerFragment.getDataBeanTwo();
                if (tempHSIJsonOne != null) {
                    hsi1 = tempHSIJsonOne;
                }
                if (tempHSIJsonTwo != null) {
                    hsi2 = tempHSIJsonTwo;
                }
              break;
            }
            case 14:{
                CCTLibJson libJsonOne = mLightSourceLibFragment.getCCTJsonOne();
                CCTLibJson libJsonTwo = mLightSourceLibFragment.getCCTJsonTwo();
                cctDataBean_one = mLightSourceLibFragment.getDataBeanOne();
                cctDataBean_two = mLightSourceLibFragment.getDataBeanTwo();
                if (libJsonOne != null) {
                    cctLib_1 = libJsonOne;
                }
                if (libJsonTwo != null) {
                    cctLib_2 = libJsonTwo;
                }
                break;
            }
            case 16:{
                CCT_CTO_BJson cctCtobJsonOne = mColorTemperatureFilmFragment.getCCTJsonOne();
                CCT_CTO_BJson cctCtobJsonTwo = mColorTemperatureFilmFragment.getCCTJsonTwo();
                cctDataBean_one = mColorTemperatureFilmFragment.getDataBeanOne();
                cctDataBean_two = mColorTemperatureFilmFragment.getDataBeanTwo();
                if (cctCtobJsonOne != null) {
                    cctObJson_1 = cctCtobJsonOne;
                }
                if (cctCtobJsonTwo != null) {
                    cctObJson_2 = cctCtobJsonTwo;
                }
                break;
            }
            case 17:{
                RGBJson rgbJsonOne = mRGBFragment.getHSIJsonOne();
                RGBJson rgbJsonTwo = mRGBFragment.getHSIJsonTwo();
                hsvRgbDataBean_one = mRGBFragment.getDataBeanOne();
                hsvRgbDataBean_two = mRGBFragment.getDataBeanTwo();
                if (rgbJsonOne != null) {
                    rgbJson_1 = rgbJsonOne;
                }
                if (rgbJsonTwo != null) {
                    rgbJson_2 = rgbJsonTwo;
                }
                break;
            }
        }

        // Modes not taken from the current page are rebuilt from the stored data beans
        if (cct1 == null) {
            cct1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_one), CCTJson.class);
        }
        if (cct2 == null) {
            cct2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_two), CCTJson.class);
        }
        if (hsi1 == null) {
            hsi1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_one), HSIJson.class);
        }
        if (hsi2 == null) {
            hsi2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_two), HSIJson.class);
        }
        if (cctLib_1 == null) {
            cctLib_1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_one), CCTLibJson.class);
        }
        if (cctLib_2 == null) {
            cctLib_2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_two), CCTLibJson.class);
        }
        if (cctObJson_1 == null) {
            cctObJson_1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_one), CCT_CTO_BJson.class);
        }
        if (cctObJson_2 == null) {
            cctObJson_2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_two), CCT_CTO_BJson.class);
        }
        if (rgbJson_1 == null) {
            rgbJson_1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_one), RGBJson.class);
        }
        if (rgbJson_2 == null) {
            rgbJson_2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_two), RGBJson.class);
        }

        mode.setCct1(cct1);
        mode.setCct2(cct2);
        mode.setHsi1(hsi1);
        mode.setHsi2(hsi2);
        FavEffectStringUtil favEffectStringUtil = FavEffectStringUtil.INSTANCE;
        SceneJson fx1 = GsonUtils.fromJson(favEffectStringUtil.convertToSceneJsonString(sceneDataBean_one), SceneJson.class);
        SceneJson fx2 = GsonUtils.fromJson(favEffectStringUtil.convertToSceneJsonString(sceneDataBean_two), SceneJson.class);
        mode.setFx1(fx1);
        mode.setFx2(fx2);
        RGBCWJson rgbcw1 = GsonUtils.fromJson(favEffectStringUtil.convertToRGBCWJsonString(mRGBCWDataBeanOne), RGBCWJson.class);
        RGBCWJson rgbcw2 = GsonUtils.fromJson(favEffectStringUtil.convertToRGBCWJsonString(mRGBCWDataBeanTwo), RGBCWJson.class);
        mode.setRgbcw1(rgbcw1);
        mode.setRgbcw2(rgbcw2);
        mode.setCf1(mGELSJsonOne);
        mode.setCf2(mGELSJsonTwo);
        mode.setFxpx1(mPixelEffectJsonOne);
        mode.setFxpx2(mPixelEffectJsonTwo);
        mode.setFxpx12_1(mPixel12EffectJsonOne);
        mode.setFxpx12_2(mPixel12EffectJsonTwo);
        mode.setCctcto_b1(cctObJson_1);
        mode.setCctcto_b2(cctObJson_2);
        mode.setCctlib1(cctLib_1);
        mode.setCctlib2(cctLib_2);
        mode.setRgb1(rgbJson_1);
        mode.setRgb2(rgbJson_2);
        mode.setXy1(mColorCoordinateDataBeanOne);
        mode.setXy2(mColorCoordinateDataBeanTwo);
        mode.setDiy1(diyEffectJsonOne);
        mode.setDiy2(diyEffectJsonTwo);
        mode.setRgbw1(mRGBWJsonOne);
        mode.setRgbw2(mRGBWJsonTwo);
        lightGroup.setModeString(GsonUtils.toJson(mode));
        lightGroup.setCct1(BeanJsonConverter.getCctBeanToJson(cctDataBean_one));
        lightGroup.setCct2(BeanJsonConverter.getCctBeanToJson(cctDataBean_two));
        lightGroup.setHsi1(BeanJsonConverter.getHsvBeanToJson(hsvDataBean_one));
        lightGroup.setHsi2(BeanJsonConverter.getHsvBeanToJson(hsvDataBean_two));
        lightGroup.setScene1(BeanJsonConverter.getSceneBeanToJson(sceneDataBean_one));
        lightGroup.setScene2(BeanJsonConverter.getSceneBeanToJson(sceneDataBean_two));
        lightGroup.setRgbcw1(BeanJsonConverter.getRGBCWBeanToJson(mRGBCWDataBeanOne));
        lightGroup.setRgbcw2(BeanJsonConverter.getRGBCWBeanToJson(mRGBCWDataBeanTwo));
        lightGroup.setGels1(BeanJsonConverter.convertGELSBeanToJson(mGELSJsonOne));
        lightGroup.setGels2(BeanJsonConverter.convertGELSBeanToJson(mGELSJsonTwo));
        // Same pixel rule as the device save: any other classify leaves the stored pixel strings
        // untouched.
        switch (pixelEffectClassify){
            case 1:
            case 3:{
                lightGroup.setPixel1(BeanJsonConverter.convertPixelEffectBeanToJson(mPixelEffectJsonOne));
                lightGroup.setPixel2(BeanJsonConverter.convertPixelEffectBeanToJson(mPixelEffectJsonTwo));
                break;
            }
            case 2:{
                lightGroup.setPixel1(BeanJsonConverter.convertPixel12EffectBeanToJson(mPixel12EffectJsonOne));
                lightGroup.setPixel2(BeanJsonConverter.convertPixel12EffectBeanToJson(mPixel12EffectJsonTwo));
                break;
            }
        }
        lightGroup.setMusicFx(BeanJsonConverter.convertMusicFxBeanToJson(mMusicFxJson));
        lightGroup.setCctlib1(BeanJsonConverter.getCctBeanToJson(cctLibDataBean_one));
        lightGroup.setCctlib2(BeanJsonConverter.getCctBeanToJson(cctLibDataBean_two));
        lightGroup.setCctctob1(BeanJsonConverter.getCctBeanToJson(cctCtobDataBean_one));
        lightGroup.setCctctob2(BeanJsonConverter.getCctBeanToJson(cctCtobDataBean_two));
        lightGroup.setHsirgb1(BeanJsonConverter.getHsvBeanToJson(hsvRgbDataBean_one));
        lightGroup.setHsirgb2(BeanJsonConverter.getHsvBeanToJson(hsvRgbDataBean_two));
        lightGroup.setColorCoordinate1(BeanJsonConverter.convertCCDBeanToJson(mColorCoordinateDataBeanOne));
        lightGroup.setColorCoordinate2(BeanJsonConverter.convertCCDBeanToJson(mColorCoordinateDataBeanTwo));
        lightGroup.setDiy1(BeanJsonConverter.convertDiyBeanToJson(diyEffectJsonOne));
        lightGroup.setDiy2(BeanJsonConverter.convertDiyBeanToJson(diyEffectJsonTwo));
        lightGroup.setRgbw1(BeanJsonConverter.convertRGBWJsonToJson(mRGBWJsonOne));
        lightGroup.setRgbw2(BeanJsonConverter.convertRGBWJsonToJson(mRGBWJsonTwo));
    }



    private void setPowerStatus(boolean isChecked) {
        // isLight is set to the opposite of the wanted state before the switch event; openPower
        // uses the same pattern to turn the light on.
        viewModel.isFirst = false;
        viewModel.isLight = !isChecked;
        viewModel.btnSwitchOnClickEvent();
    }

    private void showAiEffectRenameDialog(Effect effect) {
        // Before saving, the name is made unique through getEffectUsefulName. An empty name closes
        // the dialog without saving.
        EditButtonDialog editDialog = new EditButtonDialog(getContext(), 0, 0);
        editDialog.setTitle(getResources().getString(R.string.ai_save_configuration));
        editDialog.setEditText(effect.getCollectName());
        editDialog.setYesOnclickListener(null, editText -> {
            if (!StringUtils.isEmpty(editText)) {
                editText = DataSyncUtils2.getEffectUsefulName(editText);
                effect.setCollectName(editText);
                effect.save(); }
            editDialog.dismiss(); });
        editDialog.setNoOnclickListener(null, editDialog::dismiss);
        editDialog.show();
    }

    private void showAiPrompt(String prompt, int bubbleLayoutType) {
        // Bubble popup above the AI button. Type 0 is 240 dp wide and type 1 is 120 dp; other
        // values wrap the content.
        View bubbleLayout_top = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_ai_prompt, null);
        PopupWindow popupWindow = new PopupWindow(bubbleLayout_top, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        BubbleLayout bubbleLayout = bubbleLayout_top.findViewById(R.id.bubble_bottom);
        ConstraintLayout.LayoutParams bubbleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (bubbleLayoutType) {
            case 0:
                bubbleParams.width = SizeUtils.dp2px(240f);
                break;
            case 1:
                bubbleParams.width = SizeUtils.dp2px(120f);
                break;
        }
        bubbleLayout.setLayoutParams(bubbleParams);
        TextView textView = bubbleLayout_top.findViewById(R.id.tv_content);
        textView.setText(prompt);
        textView.setGravity(Gravity.CENTER);
        bubbleLayout_top.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // Measured first so the arrow can point at the button's centre: the offset is half the
        // bubble width minus half the button width.
        bubbleLayout.setTriangleOffset((bubbleLayout_top.getMeasuredWidth() / 2) - binding.draggableImage.getWidth() / 2);
        // Shown above the button. For example, an 80 px bubble, a 60 px button and 8 px of top
        // padding give -80 - 60 + 4 = -136.
        int offsetY = -bubbleLayout_top.getMeasuredHeight() - binding.draggableImage.getHeight() + binding.draggableImage.getPaddingTop()/2;
        popupWindow.showAsDropDown(binding.draggableImage, 0, offsetY);
    }

    private void showForceUpdateDialog(String message) {
        // An empty message falls back to the default tip. The confirm button keeps the dialog open
        // and starts forceUpdate.
        if (!DialogUtils.isDialogFragmentShowing(mForceUpdateDialog)) {
            mForceUpdateDialog.setTitle(R.string.firmware_update);
            mForceUpdateDialog.setTitleTextColor(Color.WHITE);
            if (StringUtils.isEmpty(message)) {
                mForceUpdateDialog.setMessageText(R.string.force_update_tips_message);
            } else {
                mForceUpdateDialog.setMessageText(message); }
            mForceUpdateDialog.setSingleButton(false);
            mForceUpdateDialog.setPositiveNeedDismiss(false);
            mForceUpdateDialog.setOnPositiveButtonListener(R.string.sure, this::forceUpdate);
            mForceUpdateDialog.show(getChildFragmentManager(), "ForceUpdateDialog"); }
    }

    private void showForceUpdateNoNetworkDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.er1_dear_user);
            mNoNetworkDialog.setTitleTextColor(Color.WHITE);
            mNoNetworkDialog.setMessageText(R.string.er1_force_update_no_network_tips);
            mNoNetworkDialog.setSingleButton(true);
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.sure, this::checkNetworkAndUpdate);
            mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog"); }
    }

    private void showReconnectLoadingLayout() {
        // Created once, with a dismiss listener that finishes the activity. Each show posts the 12
        // s timeout again.
        if (mConnectingDialog == null) {
            mConnectingDialog = new ConnectingDialog(getContext());
            mConnectingDialog.setOnDismissListener(this::finishActivity);
        }
        mHandler.postDelayed(reconOvertimeRun, RECONNECT_OVERTIME);
        new PopupRequest.PopupBuilder(getContext()).dismissOnTouchOutside(Boolean.FALSE).asCustom(mConnectingDialog).show();
    }

    private void unregisterBluetoothReceiver() {
        requireActivity().unregisterReceiver(mBluetoothReceiver);
    }

    private void registerBluetoothReceiver() {
        requireActivity().registerReceiver(mBluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Reconnects the selected devices that are not connected. Without an adapter a toast is
     * shown; with Bluetooth off the user is asked to turn it on, and the receiver reconnects once
     * it is on.
     */
    private void reconnectDevice() {
        // The demo scene's lights are virtual: nothing is connected, as elsewhere in the demo.
        if (App.getInstance().currentScene.isDemoScene()) {
            return;
        }
        if (BleManager.getInstance().getBluetoothAdapter() == null) {
            ToastUtils.showShort(R.string.ble_dissupported);
            return;
        }
        if (!BleManager.getInstance().getBluetoothAdapter().isEnabled()) {
            openBleSwitch();
            return;
        }
        boolean connecting = false;
        // As the scan's reconnect sweep: with a linked master, connection-type-1 lights are
        // reached through it and never linked, so the master stays App.mDevice; without one,
        // only the first is linked.
        boolean masterLinked = App.getInstance().user.getMasterDevice() != null;
        // For example, with no master and two offline type-1 lights, the first one connects and
        // sets masterLinked, so the second is skipped.
        for (BleDevice device : viewModel.mCurrentSelcetDevices) {
            boolean infinity = DeviceConfigHelper.getConnectionType(device.getDeviceType()) == 1;
            if (!(infinity && masterLinked) && !BleManager.getInstance().isConnected(device.getMac())) {
                masterLinked |= infinity;
                // Auto reconnect is turned off and the chosen MAC is recorded before each connect.
                App.getInstance().mBleGattCallback.setAuto(false);
                App.getInstance().mBleGattCallback.setClickMacToConnect(device.getMac());
                BleManager.getInstance().connect(device.getMac(), App.getInstance().mBleGattCallback);
                connecting = true;
            }
        }
        // The loading popup shows only when at least one connect was started.
        if (connecting) {
            showReconnectLoadingLayout();
        }
    }

    /**
     * Single-device counterpart of saveGroupData: writes every mode's state into the stored
     * device and marks it for sync.
     */
    private void saveDevice() {
        // The record is looked up again by MAC rather than taken from currentDev.
        SoldafenDevice device = DataSyncUtils2.getDeviceByMac(deviceMac);
        if (device != null) {
            setSoldafenDeviceValue(device);
            device.setTempScene1(GsonUtils.toJson(tempNewSceneEntity1));
            device.setTempScene2(GsonUtils.toJson(tempNewSceneEntity2));
            // A device still marked ADD keeps that status; any other device is marked EDIT.
            if (device.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                device.setRealStatus(DataSyncStatus.EDIT.getCode());
            }
            device.update();
        }
    }

    public CctDataBean getCctCtobDataBean() {
        if (mColorTemperatureFilmFragment != null) {
            return mColorTemperatureFilmFragment.getCctCtobDataBean();
        }
        return new CctDataBean();
    }

    public CctDataBean getCctDataBean() {
        if (mCCTControlFragment != null) {
            return mCCTControlFragment.getCctDataBean(); }
        return new CctDataBean();
    }

    public CctDataBean getCctLibDataBean() {
        if (mLightSourceLibFragment != null) {
            return mLightSourceLibFragment.getCctLibDataBean(); }
        return new CctDataBean();
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect the mode lookup in
     * setSoldafenGroupValue.
     */
    public List<ControlPageInfo> getControlPageInfoList() {
        return mControlPageInfoList;
    }

    public int getCurrentPage() {
        return page;
    }

    public int getCurrentServerType() {
        // Mode type of the current page, or 1 when that index has no info entry, as on the
        // streamer page.
        if (mControlPageInfoList.size() > binding.viewPager.getCurrentItem()) {
            return mControlPageInfoList.get(binding.viewPager.getCurrentItem()).getModeType();
        }
        return 1;
    }

    public GELSJson getGELSJson() {
        if (mGELSControlFragment != null) {
            return mGELSControlFragment.getCurrentGELSJson();
        }
        return new GELSJson();
    }

    public HsvDataBean getHsvDataBean() {
        if (mHSIControlFragment != null) {
            return mHSIControlFragment.getHsvDataBean();
        }
        return new HsvDataBean();
    }

    public HsvDataBean getHsvRgbDataBean() {
        if (mRGBFragment != null) {
            return mRGBFragment.getHsvRgbDataBean();
        }
        return new HsvDataBean();
    }

    public SceneDataBean getOldSceneDataBean() {
        if (mScene9ControlFragment != null) {
            return mScene9ControlFragment.getOldSceneDataBean();
        }
        // The default marks an old-protocol scene: EFFECT_TYPE -1, old type 0 and old mode 1.
        SceneDataBean bean = new SceneDataBean();
        bean.setEFFECT_TYPE(-1);
        bean.setOLD_EFFECT_TYPE(0);
        bean.setOLD_EFFECT_MODE(1);
        return bean;
    }

    public PixelEffectJson getPixelEffectJson() {
        if (mPixelEffectControlFragment != null) {
            return mPixelEffectControlFragment.getCurrentPixelEffectJson();
        }
        return new PixelEffectJson();
    }

    public RGBCWDataBean getRGBCWDataBean() {
        if (mRGBCWControlFragment != null) {
            return mRGBCWControlFragment.getRGBCWDataBean();
        }
        return new RGBCWDataBean();
    }

    public RGBWJson getRGBWJson() {
        if (mRGBWControlFragment != null) {
            return mRGBWControlFragment.getCurrentRGBWJson();
        }
        return new RGBWJson();
    }

    public SceneDataBean getSceneDataBean() {
        if (mSceneControlFragment != null) {
            return mSceneControlFragment.getSceneDataBean();
        }
        return new SceneDataBean();
    }

    public ColorCoordinateDataBean getXYData() {
        if (mColorCoordinateFragment != null) {
            return mColorCoordinateFragment.getXYData();
        }
        return new ColorCoordinateDataBean();
    }

    @Override
    public void initParam() {
        Log.e("RgbMainContrlFragment", "initParam");
        StatusBarInsets.INSTANCE.systemBarLightMode(requireActivity(), false);
        // Both HSV arrays start from RGB (0, 127, 250).
        Color.RGBToHSV(0, 127, 250, hsv);
        Color.RGBToHSV(0, 127, 250, mhsv2);
    }

    @Override
    public void initData() {
        Log.e("RgbMainContrlFragment", "initData----");
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.contentLayout, 10.0f, App.getInstance().mApplication);
        // Defaults come first, so every slot exists before the arguments and the stored data are
        // read.
        initDeviceData();
        // Effect one is selected by default; the stored scene type may switch to effect two
        // further down.
        binding.detailText.setSelected(true);
        binding.summaryText.setSelected(false);
        bundle = getArguments();
        if (bundle != null) {
            // "fromGroup" decides group mode, and every later step branches on it.
            viewModel.isGroup = getArguments().getBoolean("fromGroup", false);
            isRBG1In = getArguments().getBoolean("isRBG1", false);
            RgbMainContrlViewModel.isGroupGone = getArguments().getBoolean("isGone");
            viewModel.groupDeviceIds = getArguments().getString("devCode");
            deviceMac = getArguments().getString("mac");
            // Parses the packet the caller passed in. A null or short array changes nothing.
            initDeviceParameters(getArguments().getByteArray("BUNDLE_KEY_POWER_SWITCH_DATA"));
            // The channel is -1 when the argument is absent.
            viewModel.mCurrentCH = getArguments().getInt("ch", -1);
            mCurrentCH = viewModel.mCurrentCH;
            viewModel.has24GDevice = getArguments().getBoolean("has24GDevice");
            groupType = getArguments().getInt("groupType");
            Log.e("RgbMainContrlFragment", "initData: 获取到的groupType===========>" + groupType);
            if (viewModel.isGroup) {
                SoldafenDevice dt = new SoldafenDevice();
                // Here the group id defaults to 0 rather than -1 when the argument is missing.
                groupId = getArguments().getInt("groupId", 0);
                viewModel.groupId = groupId;
                dt.setDeviceNickName(requireArguments().getString("title"));
                binding.titleText.setText(dt.getShowName());
                viewModel.isLight = DataSyncUtils2.getGroupLightPowerState(groupId);
                isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(groupId);
            } else {
                isUnit1000 = DeviceConfigHelper.intType(deviceMac) == 1;
            }
        }
        // Called before the pages are built, which read mCurrentSelcetDevices.
        viewModel.initDevices(isRBG1In, deviceMac);
        if (!viewModel.isGroup) {
            binding.prevButton.setVisibility(View.INVISIBLE);
            // Replaces the shared static device with this MAC's record, which is null when the MAC
            // is unknown.
            currentDev = DataSyncUtils2.getDeviceByMac(deviceMac);
            if (currentDev != null && currentDev.getDeviceMac() != null) {
                binding.titleText.setText(currentDev.getShowName());
                initPagerData(currentDev);
            }
        } else {
            binding.prevButton.setVisibility(View.VISIBLE);
            binding.nextButton.setVisibility(View.INVISIBLE);
            // Without "pos" the position stays -1, and loadPagerCache and saveGroupData then skip
            // the group.
            if (getArguments().getInt("pos", -1) != -1) {
                groupHeaderPosition = position = getArguments().getInt("pos", -1);
                viewModel.isLight = DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(position).getGroupId());
                isDevicePowerOn = viewModel.isLight;
                Log.e("RgbMainContrlFragment", "initData: header->" + groupHeaderPosition + "/foot->" + position);
                Log.e("YAN_isLight", " 11  viewModel.isLight == " + viewModel.isLight);
                binding.iconView.setSelected(viewModel.isLight);
                LightGroup groupByGroupId = DataSyncUtils2.getGroupByGroupId(groupId);
                if (groupByGroupId != null) {
                    RgbMainContrlViewModel.mType = getDevicePageIndex(groupByGroupId.getModeType());
                }
            }
        }
        // Order matters: view-model checks, cached data, pages, title grid, device report, then
        // listeners, since each step reads what the one before it set.
        viewModel.initHaveAP300AndAP600(deviceMac, groupId);
        viewModel.initSupportPixel12(deviceMac, groupId);
        loadPagerCache();
        initFragmentAdapter();
        initTitleAdapter();
        setDeviceParametersData();
        setBackKeyPressListener();
        // Applies the stored effect selection to the pages. The RGB, colour-picker, film,
        // light-source, match, effect-picker and music pages are not told here.
        if (currentDev != null) {
            // Scene type 2 selects effect two; 1 or any other value selects effect one.
            if (currentDev.getSceneType() == 1) {
                binding.detailText.setSelected(true);
                binding.summaryText.setSelected(false);
                if (mCCTControlFragment != null) {
                    mCCTControlFragment.onEffectBtnOne();
                }
                if (mHSIControlFragment != null) {
                    mHSIControlFragment.onEffectBtnOne();
                }
                if (mScene9ControlFragment != null) {
                    mScene9ControlFragment.onEffectBtnOne();
                }
                if (mSceneControlFragment != null) {
                    mSceneControlFragment.onEffectBtnOne();
                }
                if (mRGBCWControlFragment != null) {
                    mRGBCWControlFragment.onEffectBtnOne();
                }
                if (mRGBWControlFragment != null) {
                    mRGBWControlFragment.onEffectBtnOne();
                }
                if (mGELSControlFragment != null) {
                    mGELSControlFragment.onEffectBtnOne();
                }
                if (mPixelEffectControlFragment != null) {
                    mPixelEffectControlFragment.onEffectBtnOne();
                }
                if (mPixel12EffectControlFragment != null) {
                    mPixel12EffectControlFragment.onEffectBtnOne();
                }
                if (mColorCoordinateFragment != null) {
                    mColorCoordinateFragment.onEffectBtnOne();
                }
                if (mDiyEffectControlFragment != null) {
                    mDiyEffectControlFragment.onEffectBtnOne();
                }
            } else if (currentDev.getSceneType() == 2) {
                binding.detailText.setSelected(false);
                binding.summaryText.setSelected(true);
                if (mCCTControlFragment != null) {
                    mCCTControlFragment.onEffectBtnTwo();
                }
                if (mHSIControlFragment != null) {
                    mHSIControlFragment.onEffectBtnTwo();
                }
                if (mScene9ControlFragment != null) {
                    mScene9ControlFragment.onEffectBtnTwo();
                }
                if (mSceneControlFragment != null) {
                    mSceneControlFragment.onEffectBtnTwo();
                }
                if (mRGBCWControlFragment != null) {
                    mRGBCWControlFragment.onEffectBtnTwo();
                }
                if (mRGBWControlFragment != null) {
                    mRGBWControlFragment.onEffectBtnTwo();
                }
                if (mGELSControlFragment != null) {
                    mGELSControlFragment.onEffectBtnTwo();
                }
                if (mPixelEffectControlFragment != null) {
                    mPixelEffectControlFragment.onEffectBtnTwo();
                }
                if (mPixel12EffectControlFragment != null) {
                    mPixel12EffectControlFragment.onEffectBtnTwo();
                }
                if (mColorCoordinateFragment != null) {
                    mColorCoordinateFragment.onEffectBtnTwo();
                }
                if (mDiyEffectControlFragment != null) {
                    mDiyEffectControlFragment.onEffectBtnTwo();
                }
            } else {
                binding.detailText.setSelected(true);
                binding.summaryText.setSelected(false);
                if (mCCTControlFragment != null) {
                    mCCTControlFragment.onEffectBtnOne();
                }
                if (mHSIControlFragment != null) {
                    mHSIControlFragment.onEffectBtnOne();
                }
                if (mScene9ControlFragment != null) {
                    mScene9ControlFragment.onEffectBtnOne();
                }
                if (mSceneControlFragment != null) {
                    mSceneControlFragment.onEffectBtnOne();
                }
                if (mRGBCWControlFragment != null) {
                    mRGBCWControlFragment.onEffectBtnOne();
                }
                if (mRGBWControlFragment != null) {
                    mRGBWControlFragment.onEffectBtnOne();
                }
                if (mGELSControlFragment != null) {
                    mGELSControlFragment.onEffectBtnOne();
                }
                if (mPixelEffectControlFragment != null) {
                    mPixelEffectControlFragment.onEffectBtnOne();
                }
                if (mPixel12EffectControlFragment != null) {
                    mPixel12EffectControlFragment.onEffectBtnOne();
                }
                if (mColorCoordinateFragment != null) {
                    mColorCoordinateFragment.onEffectBtnOne();
                }
                if (mDiyEffectControlFragment != null) {
                    mDiyEffectControlFragment.onEffectBtnOne();
                }
            }
        }
        // Fan mode is off for groups. Outside demo scenes it is taken from the first selected
        // device's light type; in a demo scene it keeps the view model's value.
        if (viewModel != null && viewModel.isGroup) {
            viewModel.isSupportFanMode = false;
        } else if (App.getInstance().currentScene == null || !App.getInstance().currentScene.isDemoScene()) {
            viewModel.isSupportFanMode = DeviceConfigHelper.supportFanMode(viewModel.mCurrentSelcetDevices.get(0).getLightType());
        }
        if (viewModel.isSupportFanMode) {
            int fanModeType = DeviceConfigHelper.getFanModeType(viewModel.mCurrentSelcetDevices.get(0).getLightType());
            // The fan menu sends its choice to the first selected device's stored MAC and records
            // it on currentDev.
            floatMenuButton = new FanModeMenu(getActivity(), fanModeType, new FanModeMenu.MenuListener() {
                @Override
                public void onExpand() {
                    binding.speedDialLayout.show();
                }

                @Override
                public void onClose() {
                    binding.speedDialLayout.hide();
                }

                @Override
                public void onItemClick(int index) {
                    binding.speedDialLayout.hide();
                    floatMenuButton.openOrCloseMenu();
                    String deviceMac1 = DataSyncUtils2.getDeviceByMac(viewModel.mCurrentSelcetDevices.get(0).getMac()).getDeviceMac();
                    BleCommander.getInstance().sendFanModeCommand(deviceMac1, index);
                    currentDev.setFanMode(index);
                }
            });
            floatMenuButton.show();
            binding.speedDialLayout.setOnClickListener(this::onSpeedDialLayoutClick);
            String string1 = getResources().getString(R.string.high_temperature_warning_prompt);
            binding.nameText.setText(string1); // 高温警告弹窗
        } else {
            // Without fan mode the shared device records fan mode 0.
            currentDev.setFanMode(0);
        }
        // Registered here and unregistered in onDestroy.
        registerBluetoothReceiver();
        if (!App.getInstance().currentScene.isDemoScene()) {
            // The AI button is hidden in demo scenes and when the user has turned the floating
            // button off; otherwise it is shown by default.
            boolean isAiShow = SpUtils2.getInstance().getBoolean("ai_show_floating", true);
            if (isAiShow) {
                binding.draggableImage.setVisibility(View.VISIBLE);
                initAiRelated();
            } else {
                binding.draggableImage.setVisibility(View.GONE);
            }
        } else {
            binding.draggableImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgb_control;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    @SuppressLint({"LongLogTag", "NewApi", "CheckResult", "SetTextI18n"})
    @RequiresApi(api = 26)
    public void initViewObservable() {
        Log.e("RgbMainContrlFragment", "initViewObservable----------------");
        // Every view-model event is bound with this fragment as its lifecycle owner.
        this.viewModel.mSwitchEvent.observe(this, isLight -> onSwitchStateChanged(isLight));
        this.viewModel.mBn_CustomEvent1.observe(this, v -> onEffectOneClick(v));
        this.viewModel.mBn_CustomEvent2.observe(this, v -> onEffectTwoClick(v));
        this.viewModel.mBn_FavorEvent.observe(this, v -> onFavoriteClick(v));
        this.viewModel.mBn_EffectEvent.observe(this, v -> onAdjustClick(v));
        // The favourite bus subscription is stored both statically and per instance. onDestroy
        // disposes the instance copy.
        mSubscription = RxBus.getDefault().toObservable(Effect.class).subscribe(effect -> onFavDataReceived(effect));
        mFavSubscription = mSubscription;
        this.viewModel.mNotifyEvent.observe(this, isOnline -> onConnectStateChanged(isOnline));
        this.viewModel.mOnlineStateEvent.observe(this, device -> onDeviceCollectChanged(device));
        this.viewModel.mForceUpdateEvent.observe(this, text -> checkNetworkForUpdate(text));
        this.viewModel.mWiFiEvent.observe(this, isConnected -> onWifiStateChanged(isConnected));
        this.viewModel.mBatteryUpdate.observe(this, entity -> onDeviceBatteryChanged(entity));
        this.viewModel.mHighTempWarnEvent.observe(this, isAlarm -> applyBleSwitchState(isAlarm));
        this.viewModel.mTempFanEvent.observe(this, tempAndFanMode -> updateTempAndFanMode(tempAndFanMode));
        this.viewModel.mLightEffectPickupEvent.observe(this, effectData -> dispatchReceiveData(effectData));
        // The double-light state is only stored.
        this.viewModel.mDoubleLightStateEvent.observe(this, statue -> doubleLightState = statue);
    }

    public boolean isAppOnForeground() {
        // "activity" is the ActivityManager service, and importance 100 is IMPORTANCE_FOREGROUND.
        // Only a foreground process with this app's package name counts.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) getActivity().getApplicationContext().getSystemService("activity")).getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        String packageName = getActivity().getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isBackPressed() {
        // Stops music, DIY and streamer playback before the back press is handled.
        onKeyBackPressed();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a rename message is posted, refreshes the title from the stored device. Groups
        // ignore the message.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", new BindingAction() {
            @Override
            public void call() {
                if (!RgbMainContrlFragment.this.viewModel.isGroup) {
                    SoldafenDevice entity = DataSyncUtils2.getDeviceByMac(RgbMainContrlFragment.this.deviceMac);
                    if (entity != null) {
                        RgbMainContrlFragment.this.binding.titleText.setText(entity.getShowName());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters the messenger and disposes this instance's favourite subscription, then
        // tears down the listener, the fan menu and the receiver.
        Messenger.getDefault().unregister(this);
        if (mFavSubscription != null) {
            mFavSubscription.dispose();
        }
        super.onDestroy();
        this.binding.viewPager.removeOnPageChangeListener(this.mPageChangeListener);
        FanModeMenu fanModeMenu = this.floatMenuButton;
        if (fanModeMenu != null) {
            fanModeMenu.dismiss();
        }
        unregisterBluetoothReceiver();
    }

    @Override
    public void onPause() {
        Log.e("RgbMainContrlFragment", "onPause---");
        // Saves on every pause: the power and connection flags first, then the page values, then
        // the mode data, then a silent sync.
        super.onPause();
        if (!this.viewModel.isGroup) {
            if (!canSave) {
                return;
            }
            SoldafenDevice entity2 = DataSyncUtils2.getDeviceByMac(this.deviceMac);
            if (entity2 != null) {
                entity2.setSwitchPower(this.viewModel.isLight);
                // Command-type-2 devices count as connected when they appear in the infinity list,
                // unless the device is the master itself, which is checked directly. With an empty
                // list the flag is left as stored.
                if (DeviceConfigHelper.getCommandType(entity2.getDeviceType()) == 2) {
                    if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                        BleDevice device = App.getInstance().user.getMasterDevice();
                        if (device == null || !device.getMac().equals(this.deviceMac)) {
                            Iterator<BleDevice> it = App.getInstance().user.mInfinityDeviceList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    entity2.setCollect(false);
                                    break;
                                } else if (it.next().getMac().equals(this.deviceMac)) {
                                    entity2.setCollect(true);
                                    break;
                                }
                            }
                        } else {
                            entity2.setCollect(BleManager.getInstance().isConnected(entity2.getDeviceMac()));
                        }
                    }
                } else {
                    entity2.setCollect(BleManager.getInstance().isConnected(entity2.getDeviceMac()));
                }
                entity2.update();
            }
        }
        // Pulls each page's current slots into the fields that the save methods read.
        if (this.mRGBCWControlFragment != null) {
            this.mRGBCWDataBeanOne = this.mRGBCWControlFragment.getRGBCWDataBeanOne();
            this.mRGBCWDataBeanTwo = this.mRGBCWControlFragment.getRGBCWDataBeanTwo();
        }
        if (this.mRGBWControlFragment != null) {
            this.mRGBWJsonOne = this.mRGBWControlFragment.getRGBWJsonOne();
            this.mRGBWJsonTwo = this.mRGBWControlFragment.getRGBWJsonTwo();
        }
        if (this.mGELSControlFragment != null) {
            this.mGELSJsonOne = this.mGELSControlFragment.getGELSJsonOne();
            this.mGELSJsonTwo = this.mGELSControlFragment.getGELSJsonTwo();
        }
        if (this.mPixelEffectControlFragment != null) {
            this.mPixelEffectJsonOne = this.mPixelEffectControlFragment.getPixelEffectJsonOne();
            this.mPixelEffectJsonTwo = this.mPixelEffectControlFragment.getPixelEffectJsonTwo();
        }
        if (this.mPixel12EffectControlFragment != null) {
            this.mPixel12EffectJsonOne = this.mPixel12EffectControlFragment.getPixelEffectJsonOne();
            this.mPixel12EffectJsonTwo = this.mPixel12EffectControlFragment.getPixelEffectJsonTwo();
        }
        if (this.mMusicFXControlFragment != null) {
            this.mMusicFxJson = this.mMusicFXControlFragment.getMusicFxJson();
        }
        if (this.mRGBFragment != null) {
            this.mRGBJsonOne = this.mRGBFragment.getHSIJsonOne();
            this.mRGBJsonTwo = this.mRGBFragment.getHSIJsonTwo();
        }
        if (this.mLightSourceLibFragment != null) {
            this.mCCTLibJsonTwo = this.mLightSourceLibFragment.getCCTJsonTwo();
            this.mCCTLibJsonOne = this.mLightSourceLibFragment.getCCTJsonOne();
        }
        if (this.mColorTemperatureFilmFragment != null) {
            this.mCCTCTOBJsonTwo = this.mColorTemperatureFilmFragment.getCCTJsonTwo();
            this.mCCTCTOBJsonOne = this.mColorTemperatureFilmFragment.getCCTJsonOne();
        }
        if (this.mColorCoordinateFragment != null) {
            this.mColorCoordinateDataBeanOne = this.mColorCoordinateFragment.getColorCoordinateDataBeanOne();
            this.mColorCoordinateDataBeanTwo = this.mColorCoordinateFragment.getColorCoordinateDataBeanTwo();
        }
        if (this.mDiyEffectControlFragment != null) {
            this.diyEffectJsonOne = this.mDiyEffectControlFragment.getDIYEffectJsonOne();
            this.diyEffectJsonTwo = this.mDiyEffectControlFragment.getDIYEffectJsonTwo();
        }
        // A single device is saved only when App.mDevice is set; type 233 only records power on.
        if (!this.viewModel.isGroup && App.getInstance().mDevice != null) {
            Log.e("RgbMainContrlFragment", "saveDevice--------->");
            if (currentDev.getDeviceType() != 233) {
                saveDevice();
            } else {
                SoldafenDevice device2 = DataSyncUtils2.getDeviceByMac(this.deviceMac);
                device2.setSwitchPower(true);
                device2.update();
            }
        } else if (this.viewModel.isGroup) {
            Log.e("RgbMainContrlFragment", "saveGroupData--------->");
            saveGroupData();
        }
        // Syncs after both paths. The handler's queued polls and delayed writes are dropped last.
        DataSyncUtils.INSTANCE.syncSilently();
        this.viewModel.currentReadDeviceMac = "";
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        Log.e("RgbMainContrlFragment", "onResume---");
        isInvisible = false;
        // The first resume after the screen becomes active reconnects, or reopens the prompt when
        // the user came back from Bluetooth settings with the adapter still off.
        if (!isActive) {
            isActive = true;
            if (this.isOpenBleEvent) {
                if (this.isBleOpen) {
                    reconnectDevice();
                } else {
                    openReconnectDialog();
                }
            } else {
                reconnectDevice();
            }
        }
        super.onResume();
        // Reads the device state on every resume.
        readDate();
        SpUtils2.getInstance().put("show_start_dialog_key", true);
        if (this.viewModel.isSupportFanMode && !App.getInstance().currentScene.isDemoScene()) {
            // Temperature polling starts 500 ms after resume; onPause stops it.
            this.mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_TEMPERATURE, 500);
            SoldafenDevice entity = DataSyncUtils2.getDeviceByMac(this.deviceMac);
            FanModeMenu fanModeMenu = this.floatMenuButton;
            if (fanModeMenu != null && entity != null) {
                fanModeMenu.setTempUnitType(entity.getTempUnitType());
                currentDev.setTempUnitType(entity.getTempUnitType());
            }
        }
        // The battery query is sent 600 ms after resume, only for devices that show a battery.
        if (!App.getInstance().currentScene.isDemoScene() && !this.viewModel.isGroup && !App.getInstance().currentScene.isDemoScene()) {
            SoldafenDevice entity2 = DataSyncUtils2.getDeviceByMac(this.deviceMac);
            if (entity2 != null && DeviceConfigHelper.showBattery(entity2.getDeviceType(), entity2.getSubDeviceStyle())) {
                this.mHandler.sendEmptyMessageDelayed(MSG_QUERY_BATTERY, 600);
            }
        }
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null && !((RgbMainContrlViewModel) baseViewModel).isGroup && !App.getInstance().currentScene.isDemoScene()) {
            // The scheduled-tasks request is sent 700 ms after resume, through the master for
            // connection type 1.
            this.mHandler.postDelayed(() -> {
                BleDevice device;
                if (DeviceConfigHelper.getConnectionType(currentDev.getDeviceType()) == 1) {
                    device = App.getInstance().user.getMasterDevice();
                } else {
                    device = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                }
                BleCommander.getInstance().write(BleCommander.getInstance().getScheduledTasks(currentDev.getDeviceMac()), device);
            }, 700);
        }
    }

    @Override
    public void onStop() {
        // isActive drops only when the whole app leaves the foreground. The prompt is then closed
        // by code so that its onDismiss does not finish the screen.
        if (!isAppOnForeground()) {
            isActive = false;
            CommonCenterTipsDialog commonCenterTipsDialog2 = this.commonCenterTipsDialog;
            if (commonCenterTipsDialog2 != null && commonCenterTipsDialog2.isShow()) {
                this.isClickConfirm = true;
                this.commonCenterTipsDialog.dismiss();
            }
        }
        super.onStop();
    }

    public void readDate() {
        this.viewModel.read();
    }

    public void streamerBack() {
        getActivity().finish();
    }

    public void setBottomBtnEnabled(boolean isEnable) {
        // Called by child pages. False dims the effect buttons and the favourite icon and keeps
        // them disabled through power changes.
        this.isInMusicFxFragment = !isEnable;
        this.binding.summaryText.setAlpha(isEnable ? 1.0f : 0.4f);
        this.binding.detailText.setAlpha(isEnable ? 1.0f : 0.4f);
        this.binding.indicatorImage.setAlpha(isEnable ? 1.0f : 0.4f);
        this.binding.summaryText.setEnabled(isEnable);
        this.binding.detailText.setEnabled(isEnable);
        this.binding.indicatorImage.setEnabled(isEnable);
    }

    public void setBottomSwitchAlpha(boolean isEnable) {
    }

    /**
     * Reacts to Bluetooth adapter state changes for as long as the screen exists.
     */
    public class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // The extra key is BluetoothAdapter.EXTRA_STATE.
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                // 10: Bluetooth turned off, 12: Bluetooth turned on
                if (state == 10) {
                    RgbMainContrlFragment.this.isBleOpen = false;
                    RgbMainContrlFragment.this.openReconnectDialog();
                } else if (state == 12) {
                    RgbMainContrlFragment.this.isBleOpen = true;
                    // Turn-on reconnects only after the user was sent to settings and while the
                    // screen is active; the flag is then cleared.
                    if (RgbMainContrlFragment.this.isOpenBleEvent && RgbMainContrlFragment.isActive) {
                        if (RgbMainContrlFragment.this.commonCenterTipsDialog != null && RgbMainContrlFragment.this.commonCenterTipsDialog.isShow()) {
                            RgbMainContrlFragment.this.isClickConfirm = true;
                            RgbMainContrlFragment.this.commonCenterTipsDialog.dismiss();
                        }
                        RgbMainContrlFragment.this.reconnectDevice();
                        RgbMainContrlFragment.this.isOpenBleEvent = false;
                    }
                }
            }
        }
    }

}
