package soldafen.nginx.annularlight.fragment;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlModeJson;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.HSIJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.datasync.SceneJson;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.DeviceEntity;
import unnamed.LightGroup;
import unnamed.FragmentRgbControlBinding;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {

    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();

    /**
     * Static fields are shared by every instance. The save path reads them as the stored values
     * for modes whose page is not current. Each pair holds the "one" and "two" values of a mode.
     */
    public static CctDataBean cctDataBean_one;
    public static CctDataBean cctDataBean_two;
    public static CctDataBean cctLibDataBean_one;
    public static CctDataBean cctLibDataBean_two;
    public static CctDataBean cctCtobDataBean_one;
    public static CctDataBean cctCtobDataBean_two;
    public static HsvDataBean hsvDataBean_one;
    public static HsvDataBean hsvDataBean_two;
    public static HsvDataBean hsvRgbDataBean_one;
    public static HsvDataBean hsvRgbDataBean_two;
    public static SceneDataBean sceneDataBean_one;
    public static SceneDataBean sceneDataBean_two;
    /**
     * Both entities are serialized into the group by saveGroupData.
     */
    public static TempNewSceneEntity tempNewSceneEntity1;
    public static TempNewSceneEntity tempNewSceneEntity2;
    /**
     * setSoldafenDeviceValue reads this device for the 0xE9 check and for the fan mode.
     */
    public static DeviceEntity currentDev;
    public static boolean canSave;
    public static boolean isGetDeviceData;
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    //记录左右滑动的控制页面
    public static int page;

    /**
     * -1 means no group is selected, and saveGroupData does nothing.
     */
    private int position = -1;
    /**
     * Selects which pixel effect pair gets saved. The default 0 saves neither pair.
     */
    private int pixelEffectClassify = 0;
    private int groupType;

    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;

    private void saveGroupData() {
        // -1 means no group is selected, and nothing is saved. Otherwise position must be a valid
        // index into App.currentGroupList.
        if (position != -1) {
            //原有逻辑是修改数据,而非新建实体
            LightGroup mGroup = DataSyncUtils2.getGroupByGroupId(App.getInstance().currentGroupList.get(position).getGroupId());
            if (mGroup != null) {
                setSoldafenGroupValue(mGroup);
                mGroup.setGroupType(groupType);
                mGroup.setTempScene1(GsonUtils.toJson(tempNewSceneEntity1));
                mGroup.setTempScene2(GsonUtils.toJson(tempNewSceneEntity2));

                // A group still marked ADD keeps that status, so the next sync still treats it as
                // new. Any other status becomes EDIT.
                if (mGroup.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    mGroup.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                // The row is updated before the silent sync starts, so the sync works from the
                // values just written.
                mGroup.update();
                Log.e("RgbMainContrlFragment", "saveGroupData: SoldafenGroup: " + mGroup.toString());
                //静默同步
                DataSyncUtils.INSTANCE.syncSceneSilently();
            }
        }
    }

    /**
     * Registers only click handlers on the binding's views.
     */
    private void setBackKeyPressListener() {
        binding.previewImage.setOnClickListener(v -> preview(v));
        binding.fragmentContainer.setOnClickListener(v -> onFragmentContainerClick(v));
        binding.nextButton.setOnClickListener(v -> showNext(v));
        binding.prevButton.setOnClickListener(v -> showPrev(v));
        binding.closeButton.setOnClickListener(v -> closePreview(v));
        binding.iconView.setOnClickListener(v -> onIconViewClick(v));
    }

    /**
     * Only clears canSave. Because the flag is static, this affects every instance.
     */
    public static void setClear() {
        canSave = false;
    }

    private RGBFragment mRGBFragment = null;

    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;

    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;

    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private MusicFxJson mMusicFxJson;

    /**
     * Starts true and is pushed to the view model by setDeviceParametersData.
     */
    private boolean isDevicePowerOn = true;
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();


    /**
     * setDeviceParametersData applies this only when it is non-null.
     */
    private byte[] powerSwitchData;

    private void setDeviceParametersData() {
        viewModel.setmBn_Switch(isDevicePowerOn);
        Log.e("YAN_isLight", " 33   viewModel.setmBn_Switch(isDevicePowerOn) == " + isDevicePowerOn);
        Log.e("YAN_IGDD", "555 CCT  isGetDeviceData == " + isGetDeviceData);
        // The power flag is always pushed to the view model. Stored device parameters are applied
        // only when they were fetched and the switch data exists.
        if (isGetDeviceData && powerSwitchData != null) {
            handleDeviceParametersData(powerSwitchData);
            // page is set to the same index as the pager, so a later save records the page that is
            // actually shown.
            binding.viewPager.setCurrentItem(RgbMainContrlViewModel.mType);
            page = RgbMainContrlViewModel.mType;
        }
    }


    private void setSoldafenDeviceValue(DeviceEntity mCurrentDev) {
        // This check reads the static currentDev, not the parameter. When that type is 0xE9,
        // nothing is written to mCurrentDev, not even the page.
        if (currentDev.getDeviceType() == 0xE9) {
            return;
        }
        LogUtils.e("保存单设备数据 " + page + ", " + mCurrentDev.getDeviceNickName());
        mCurrentDev.setPagerType(page);
        // The detail tab maps to 1 and the summary tab to 2. When neither is selected, 1 is used.
        if (binding.detailText.isSelected()) {
            mCurrentDev.setSceneType(1);
        } else if (binding.summaryText.isSelected()) {
            mCurrentDev.setSceneType(2);
        } else {
            mCurrentDev.setSceneType(1);
        }
        // mControlPageInfoList must hold one entry per pager page, in pager order. Otherwise the
        // current item index picks the wrong mode or runs out of range.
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
            case 1:
                cctJsonOne = mCCTControlFragment.getCCTJsonOne();
                cctJsonTwo = mCCTControlFragment.getCCTJsonTwo();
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
            case 18:
                hsiJsonOne = mCameraColorPickerFragment.getHSIJsonOne();
                hsiJsonTwo = mCameraColorPickerFragment.getHSIJsonTwo();
                hsvDataBean_one = mCameraColorPickerFragment.getDataBeanOne();
                hsvDataBean_two = mCameraColorPickerFragment.getDataBeanTwo();
                break;

        }
        // Each slot still null after the switch is rebuilt from its static bean by a JSON round
        // trip. For example, on the HSI page the CCT pair comes from cctDataBean_one and
        // cctDataBean_two.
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

        // modeString packs every mode into one JSON object. The per-mode fields set below store
        // the same beans separately, so both forms must be kept in step.
        mCurrentDev.setModeString(GsonUtils.toJson(mControlModeJson));
        mCurrentDev.setCct1(BeanJsonConverter.getCctBeanToJson(cctDataBean_one));
        mCurrentDev.setCct2(BeanJsonConverter.getCctBeanToJson(cctDataBean_two));

        // cctDataBean_one/two and hsvDataBean_one/two are dereferenced here, so they must be set
        // by this point.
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
        // Values 1 and 3 store the PixelEffectJson pair, and 2 stores the 12-variant pair. Any
        // other value, including the default 0, leaves pixel1 and pixel2 on the device untouched.
        if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
            mCurrentDev.setPixel1(BeanJsonConverter.convertPixelEffectBeanToJson(mPixelEffectJsonOne));
            mCurrentDev.setPixel2(BeanJsonConverter.convertPixelEffectBeanToJson(mPixelEffectJsonTwo));
        } else if (pixelEffectClassify == 2) {
            mCurrentDev.setPixel1(BeanJsonConverter.convertPixel12EffectBeanToJson(mPixel12EffectJsonOne));
            mCurrentDev.setPixel2(BeanJsonConverter.convertPixel12EffectBeanToJson(mPixel12EffectJsonTwo));
        }
        mCurrentDev.setMusicFx(BeanJsonConverter.convertMusicFxBeanToJson(mMusicFxJson));
        // The fan mode is copied from the static currentDev, not from the parameter.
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

}
