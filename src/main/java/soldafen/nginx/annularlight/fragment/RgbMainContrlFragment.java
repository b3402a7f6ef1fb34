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
import unnamed.BleManager;
import unnamed.CommonDialog;
import unnamed.DeviceConfigHelper;
import unnamed.FanModeMenu;
import unnamed.FirmwareUpdateDialog;
import unnamed.FragmentRgbControlBinding;
import unnamed.SoldafenDevice;
import unnamed.PageTitleAdapter;

/**
 * This fragment hosts the control pages for one device or a group. Most settings come in pairs,
 * with the "one"/"two" fields and the two-slot arrays holding one value for each of the two
 * lights.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {


    private static final String TAG = "RgbMainContrlFragment";
    public static final String BUNDLE_KEY_CURRENT_DEVICES = "BUNDLE_KEY_CURRENT_DEVICES";
    public static final String BUNDLE_KEY_IS_GROUP = "BUNDLE_KEY_IS_GROUP";
    public static final String BUNDLE_KEY_GROUP_ID = "BUNDLE_KEY_GROUP_ID";
    public static final String BUNDLE_KEY_CURRENT_CH = "BUNDLE_KEY_CURRENT_CH";
    public static final String BUNDLE_KEY_SCHEDULED_TASKS = "BUNDLE_KEY_SCHEDULED_TASKS";
    public static final String BUNDLE_KEY_POWER_SWITCH_DATA = "BUNDLE_KEY_POWER_SWITCH_DATA";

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

    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];

    /**
     * This subscription is static, so one instance of the fragment can dispose or replace
     * another's.
     */
    public static Disposable mSubscription;

    private PageTitleAdapter titleStringAdapter;
    private Animation animation;
    /**
     * Both slots start as 0xffffffff, which is -1 as an int, before any effect is known.
     */
    public int[] mCurrentEffect = new int[]{0xffffffff, 0xffffffff};
    public int[] mCurrentMode = new int[2];
    public int[] mCurrentABC = new int[2];
    public int[] mCCTdata = new int[2];
    public int[] mCCTdataAnthor = new int[2];//CCT/HSI
    public boolean[] isCCT = new boolean[2];//CCT is 1, HSI is 0
    private int position = -1;//记录点击加载的是第几帧
    public int mCurrentCH = -1;
    /**
     * -1 means no group header position has been set.
     */
    public static int groupHeaderPosition = -1;

    /**
     * -1 means no group is selected. The DIY stop check on page change relies on this.
     */
    public int groupId = -1;
    public String deviceMac = null;

    //rgb light 1
    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();

    //LightSourceLib Data
    public static CctDataBean cctLibDataBean_one = new CctDataBean();
    public static CctDataBean cctLibDataBean_two = new CctDataBean();

    //CCT/CTO/B
    public static CctDataBean cctCtobDataBean_one = new CctDataBean();
    public static CctDataBean cctCtobDataBean_two = new CctDataBean();

    public static HsvDataBean hsvDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvDataBean_two = new HsvDataBean();

    public static HsvDataBean hsvRgbDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_two = new HsvDataBean();

    public static SceneDataBean sceneDataBean_one = new SceneDataBean();
    public static SceneDataBean sceneDataBean_two = new SceneDataBean();

    //music
    private MusicFxJson mMusicFxJson;

    //DIY
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;

    public static TempNewSceneEntity tempNewSceneEntity1 = new TempNewSceneEntity();
    public static TempNewSceneEntity tempNewSceneEntity2 = new TempNewSceneEntity();

    /**
     * This device is static and starts as an empty object, not null.
     */
    public static SoldafenDevice currentDev = new SoldafenDevice();

    public boolean isRBG1In = false;

    public static int page = 0;
    public static boolean isBooster = false;
    public static boolean canSave = true;
    private boolean isInMusicFxFragment = false;
    public boolean isUnit1000 = false;
    public static int doubleLightState = 0;
    public static boolean isGetDeviceData = false;
    public static boolean isChangePage = false;

    private CCTJson mCCTJsonOne;
    private CCTJson mCCTJsonTwo;
    private HSIJson mHSIJsonOne;
    private HSIJson mHSIJsonTwo;
    private SceneJson mSceneJsonOne;
    private SceneJson mSceneJsonTwo;
    private CCTLibJson mCCTLibJsonOne;
    private CCTLibJson mCCTLibJsonTwo;
    private RGBCWJson mRGBCWJsonOne;
    private RGBCWJson mRGBCWJsonTwo;
    private CCT_CTO_BJson mCCTCTOBJsonOne;
    private CCT_CTO_BJson mCCTCTOBJsonTwo;
    private RGBJson mRGBJsonOne;
    private RGBJson mRGBJsonTwo;
    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;
    private PixelEffectJson mPixelEffectJsonOne;//Single Light
    private PixelEffectJson mPixelEffectJsonTwo;//Double Light
    private PixelEffect12Json mPixel12EffectJsonOne;//Single Light
    private PixelEffect12Json mPixel12EffectJsonTwo;//Double Light

    private int pixelEffectClassify = 0;//0:Single  1:Double

    private DIYEffectControlFragment mDiyEffectControlFragment;

    //拾色器
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();

    //RGBW
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();


    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();


    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;


    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private LP40SMainFragment lp40SMainFragment = null;
    private NoneFragment noneFragment = null;
    private NoneFragment noneFragment1 = null;
    private NoneFragment noneFragment2 = null;
    private NoneFragment noneFragment3 = null;
    private StreamerEffectsFragment mStreamerEffectsFragment = null;

    private List<String> listTitle = new ArrayList<>();

    private boolean canSendGetInfo = true;

    private boolean isFirstGetFanMode = true;

    public static boolean isActive = false;

    public static boolean isInvisible = false;

    /**
     * The handler below acts only on MSG_CYCLIC_QUERY_TEMPERATURE and MSG_QUERY_BATTERY.
     * MSG_SEND_FAN_MODE_COMMAND and MSG_READ_DATE reach no case there and are ignored.
     */
    public static final int MSG_CYCLIC_QUERY_TEMPERATURE = 0x1;
    public static final int MSG_SEND_FAN_MODE_COMMAND = 0x2;
    public static final int MSG_READ_DATE = 0x3;
    public static final int MSG_QUERY_BATTERY = 0x4;
    private int notifyFailReadCount = 0;
    private boolean isDevicePowerOn = true;
    /**
     * The default value 2 stays in place until another caller changes it.
     */
    public static int sceneClassify = 2; //单灯绑定界面查询光效进入页面标识
    /**
     * The handler is bound to the main looper, so the top bar changes and the field reads in it
     * happen on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_CYCLIC_QUERY_TEMPERATURE:
                    boolean canSend = true;
                    if(!isFirstGetFanMode){
                        // From the second tick on, the query is skipped when the last data write
                        // is within 200 ms either side of now. A write 150 ms ago skips this tick
                        // and one 250 ms ago lets it send. On the first tick the query goes out
                        // whatever the write time.
                        canSend = Math.abs(System.currentTimeMillis() - App.getInstance().getWriteDataTime()) <= 200 ? false : true;
                    }

                    // The query is also skipped while a continuous write is in progress, even on
                    // the first tick, so it does not interleave with that stream.
                    canSend = BleDeviceControl.getInstance().isContinuityWriting() ? false : canSend;

                    // currentDev is public and static, so it can be replaced from elsewhere, and
                    // this null check guards against that. With no MAC the query is skipped, but
                    // the loop still re-posts.
                    if (currentDev != null && currentDev.getDeviceMac() != null && canSend) {
                        BleDevice bleDevice = null;

                        //如果是链接主灯模式需要从主灯发送温度指令
                        if (DeviceConfigHelper.getConnectionType(currentDev.getDeviceType()) == 1) {
                            bleDevice = App.getInstance().user.getMasterDevice();
                        } else {
                            // The target is rebuilt from the stored MAC on every tick through the
                            // Bluetooth adapter.
                            bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        }
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getDeviceTemperatureAndFanMode(currentDev.getDeviceMac()), bleDevice);
                    }
                    // The loop re-posts itself whether or not a query was sent, so it keeps
                    // running until the message is removed. The first repeat comes after 1000 ms
                    // and every later one after 5000 ms, so ticks fall at 0 s, 1 s, 6 s, 11 s and
                    // so on.
                    long cycle = 5000;
                    if (isFirstGetFanMode) {
                        cycle = 1000;
                        // Clearing this flag here is what turns on the 200 ms write-gap check from
                        // the next tick onward.
                        isFirstGetFanMode = false;
                    }
                    RgbMainContrlFragment.this.mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_TEMPERATURE, cycle);
                    break;
                case MSG_QUERY_BATTERY:
                    // The battery query runs only for a single device, never for a group. Unlike
                    // the temperature query it does not re-post itself, so each message sends at
                    // most one query.
                    if (currentDev != null && currentDev.getDeviceMac() != null && !viewModel.isGroup) {
                        // The battery bar is hidden when the device type has no battery display or
                        // the current scene is a demo scene. The battery query below is still
                        // written in either case.
                        if (!DeviceConfigHelper.showBattery(currentDev.getDeviceType(), currentDev.getSubDeviceStyle()) || App.getInstance().currentScene.isDemoScene()) {
                            binding.topBar.setVisibility(View.GONE);
                        } else {
                            binding.topBar.setVisibility(View.VISIBLE);
                            binding.topBar.setBackgroundResource(DeviceConfigHelper.getDeviceBatteryImageId(currentDev.getDeviceBattery(), currentDev.getDeviceType()));
                        }

                        BleDevice bleDevice1 = null;
                        //如果是链接主灯模式需要从主灯发送查询电量指令
                        if (DeviceConfigHelper.getConnectionType(currentDev.getDeviceType()) == 1) {
                            bleDevice1 = App.getInstance().user.getMasterDevice();
                        } else {
                            bleDevice1 = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        }
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBatteryByMac(deviceMac), bleDevice1);
                    }
                    break;
            }

        }
    };


    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();
    private final CommonDialog mForceUpdateDialog = new CommonDialog();
    private final CommonDialog mNoNetworkDialog = new CommonDialog();
    public boolean isCustomEffectTwo;
    private boolean isWifiConnected = false;

    private FanModeMenu floatMenuButton = null;

    private Bundle bundle;

    private boolean supportHSI;

    private boolean isSupportDmx = false;

    private BadgeDrawable mBadgeDrawable;

    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();

    private CommonCenterTipsDialog commonCenterTipsDialog = null;

    private ConnectingDialog mConnectingDialog = null;
    private boolean isFirstReconnect = true;
    private boolean isClickConfirm = false;
    private boolean isOpenBleEvent = false;
    private boolean isBleOpen = true;
    /**
     * This is the reconnect timeout in milliseconds, 12000 ms or 12 s.
     */
    private static final long RECONNECT_OVERTIME = 12000;
    /**
     * The runnable is kept in a field so the same instance can be both posted and removed.
     */
    private Runnable reconOvertimeRun =  ()-> onReconnectOvertime();


    private BluetoothReceiver mBluetoothReceiver = new BluetoothReceiver();
    private int groupType = 0 ;//1:GroupByType

    private byte[] powerSwitchData = null;


    boolean supportGM = false;
    boolean supportDC = false;
    int fanMode = 0;
    int supportColorTemperaturePlate = 0;
    int supportLightSourceLibrary = 0;
    int supportHsi = 0;
    int supportDIY = 0;
    int supportRgb = 0;
    int supportColorPicker = 0;
    int supportRgbcw = 0;
    int supportEffectPicker = 0;
    int supportGel = 0;
    int supportXy = 0;
    int supportPixelEffect = 0;
    int supportMusicEffect = 0;
    int supportRgbw = 0;


    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // page and isChangePage are static, so every instance of this fragment sees the last
            // selected page.
            isChangePage = true;
            page = i;
            // Leaving the DIY effect page (mode type 26) stops a running DIY effect
            if (mControlPageInfoList.get(page).getModeType() != 26) {
                // A running DIY effect is stopped only for a single device, meaning a MAC is set
                // and groupId is still -1. The DIY fragment and its view model must also exist.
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

}
