package soldafen.nginx.annularlight.fragment;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.FragmentRgbControlBinding;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {
    //设备电源是否开启
    private boolean isDevicePowerOn = true;
    /**
     * Shared by all fragment instances. Set true only after a power packet with trailing data is
     * parsed.
     */
    public static boolean isGetDeviceData = false;
    public static boolean isChangePage = false;


    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;
    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private MusicFxJson mMusicFxJson;
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();
    private DIYEffectJson diyEffectJsonOne, diyEffectJsonTwo;

    public static CctDataBean cctDataBean_one, cctDataBean_two;
    public static HsvDataBean hsvDataBean_one, hsvDataBean_two;
    public static SceneDataBean sceneDataBean_one, sceneDataBean_two;




    // 设备返回包中电源状态之后的数据
    private byte[] powerSwitchData;

    private void initDeviceData() {
        LogUtils.e("初始化设备参数");
        // Both flags are static, so the reset affects every instance until a device packet sets
        // isGetDeviceData again.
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
        int[] MODE_CCT_RLG = new int[]{32, 56};
        int[] MODE_HSV_RLG = new int[]{0, 360};
        int MODE_RGB_RLG_VALUE = 10000;
        int MODE_AVAILABLE = 0;
        int MODE_CUSTOMINDEX = 0;
        boolean AUTOFLOWMODE = false;

        // The CCT and HSV beans are static and are not created here, so they must already be
        // assigned or these calls throw.
        cctDataBean_one.setINT_NUM(INT_NUM);
        cctDataBean_one.setCCT_NUM(55);
        cctDataBean_one.setGM_NUM(50);
        cctDataBean_two.setINT_NUM(INT_NUM);
        cctDataBean_two.setCCT_NUM(55);
        cctDataBean_two.setGM_NUM(50);

        hsvDataBean_one.setINT_NUM(INT_NUM);
        hsvDataBean_one.setSAT_NUM(SAT_NUM);
        hsvDataBean_one.setHUE_NUM(HUE_NUM);

        hsvDataBean_two.setINT_NUM(INT_NUM);
        hsvDataBean_two.setSAT_NUM(SAT_NUM);
        hsvDataBean_two.setHUE_NUM(HUE_NUM);


        // Scene beans are replaced on every call, whereas the beans below are only created when
        // null and otherwise keep their state.
        sceneDataBean_one = new SceneDataBean(INT_NUM, 55, HUE_NUM, SAT_NUM, SPEED_NUM, BRIGHTNESS_NUM, ID_NUM, MUSIC_SENSITIVITY, MODE_INDEX, MODE_CCTINDEX, MODE_HSI_RLG, MODE_CCT_RLG, MODE_HSV_RLG, MODE_RGB_RLG_VALUE, MODE_AVAILABLE, MODE_CUSTOMINDEX, AUTOFLOWMODE);
        sceneDataBean_two = new SceneDataBean(INT_NUM, 55, HUE_NUM, SAT_NUM, SPEED_NUM, BRIGHTNESS_NUM, ID_NUM, MUSIC_SENSITIVITY, MODE_INDEX, MODE_CCTINDEX, MODE_HSI_RLG, MODE_CCT_RLG, MODE_HSV_RLG, MODE_RGB_RLG_VALUE, MODE_AVAILABLE, MODE_CUSTOMINDEX, AUTOFLOWMODE);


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

    /**
     * Byte 1 selects the packet layout. Any packet shorter than 5 bytes, or with an unknown type,
     * is ignored and changes no state.
     */
    private void initDeviceParameters(byte[] characteristicValue) {
        if (characteristicValue == null || characteristicValue.length < 5) {
            return;
        }
        byte type = characteristicValue[1];
        switch (type) {
            case 0x02:
                //  电源开关 00 关  01 开
                int currentPowerStatus = characteristicValue[3] & 0xff;
                isDevicePowerOn = currentPowerStatus == 1;

                // The power flag is already updated here, so a packet with power but no trailing
                // data still changes it while keeping the previous powerSwitchData and
                // isGetDeviceData.
                if (characteristicValue.length < 6) {
                    return;
                }

                // Everything after the power byte is kept, e.g. an 8-byte packet yields 4 bytes
                // from index 4.
                byte[] tempValue = new byte[characteristicValue.length - 4];

                System.arraycopy(characteristicValue, 4, tempValue, 0, tempValue.length);
                powerSwitchData = tempValue;
                isGetDeviceData = true;
                Log.e("YAN_IGDD", "333 CCT  set isGetDeviceData true == " + isGetDeviceData);
                break;
            case 0x04:
                // 电源开关 00 关  01 开
                int currentPowerStatus2 = characteristicValue[10] & 0xff;
                isDevicePowerOn = currentPowerStatus2 == 1;

                if (characteristicValue.length < 13) {
                    return;
                }

                // Data starts at index 11, e.g. a 15-byte packet yields 4 bytes. The length check
                // above means at least 2 bytes are kept.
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



}
