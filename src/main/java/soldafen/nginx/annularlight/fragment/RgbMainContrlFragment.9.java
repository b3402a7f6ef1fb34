package soldafen.nginx.annularlight.fragment;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlModeJson;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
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
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.BeanJsonConverter;
import unnamed.FragmentRgbControlBinding;
import unnamed.LightGroup;
import unnamed.SoldafenDevice;
import unnamed.StringUtils;

/**
 * Holds two saved slots (One and Two) per light mode for either the single device in currentDev or
 * a group in the app's group list. Slots are filled from the mode JSON first, then from the older
 * per-mode strings.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding,RgbMainContrlViewModel> {
    /**
     * Static, so it is shared by every instance. When null, loadPagerCache takes the group path
     * and the single-device loaders leave their slots untouched.
     */
    public static SoldafenDevice currentDev;
    public static int groupHeaderPosition; // 组/设备 位置
    /**
     * Starts at -1. Group loaders pass it straight to currentGroupList.get, so it must be a valid
     * index before any group load runs.
     */
    private int position=-1; // 全局组/设备位置

    private CCTJson mCCTJsonOne; // 保存CCT数据1
    /**
     * The RGBW, RGBCW bean and color coordinate holders start non-null. The other slots stay null
     * until a load fills them, and loadByOldJson treats null as "not loaded yet".
     */
    private RGBWJson mRGBWJsonOne =new RGBWJson(); // 保存RGBW数据1
    private RGBWJson mRGBWJsonTwo =new RGBWJson(); // 保存RGBW数据2

    private CCTJson mCCTJsonTwo; // 保存CCT数据2

    private ColorCoordinateDataBean mColorCoordinateDataBeanOne=new ColorCoordinateDataBean(); // 保存颜色坐标数据1

    private RGBCWDataBean mRGBCWDataBeanTwo =new RGBCWDataBean(); // 保存RGBCW数据2

    private HSIJson mHSIJsonOne; // 保存HSI数据1
    private HSIJson mHSIJsonTwo; // 保存HSI数据2

    private SceneJson mSceneJsonOne; // 保存场景数据
    private SceneJson mSceneJsonTwo; // 保存场景数据2



    private RGBCWDataBean mRGBCWDataBeanOne =new RGBCWDataBean(); // 保存RGBCW数据1

    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo=new ColorCoordinateDataBean();  // 保存颜色坐标数据2

    private RGBCWJson mRGBCWJsonOne; // 保存RGBCW数据

    private RGBCWJson mRGBCWJsonTwo; // 保存RGBCW数据2

    private GELSJson mGELSJsonOne; // 保存GELS数据1

    private GELSJson mGELSJsonTwo; // 保存GELS数据2

    private PixelEffectJson mPixelEffectJsonOne; // 保存像素效果数据1

    private PixelEffectJson mPixelEffectJsonTwo; // 保存像素效果数据2

    private PixelEffect12Json mPixel12EffectJsonOne;


    private PixelEffect12Json mPixel12EffectJsonTwo;

    private RGBJson mRGBJsonOne;
    private RGBJson mRGBJsonTwo;

    private CCT_CTO_BJson mCCTCTOBJsonOne;
    private CCT_CTO_BJson mCCTCTOBJsonTwo;





    private CCTLibJson mCCTLibJsonOne;
    private CCTLibJson mCCTLibJsonTwo;

    private MusicFxJson mMusicFxJson; // 音乐效果数据

    // Fragment
    private RGBCWControlFragment mRGBCWControlFragment=null;
    private RGBWControlFragment mRGBWControlFragment=null;
    private GELSControlFragment mGELSControlFragment=null;

    private MusicFXControlFragment mMusicFXControlFragment=null;

    private PixelEffectControlFragment mPixelEffectControlFragment=null;

    private Pixel12EffectControlFragment mPixel12EffectControlFragment=null;

    private ColorCoordinateFragment mColorCoordinateFragment=null;

    private DIYEffectControlFragment mDiyEffectControlFragment=null;
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;


    /**
     * 根据modeJson加载FX、CCT、HSI、rgbcw等数据
     */
    private void loadByModeJson(String modeJson){
        // A slot is overwritten only when the mode JSON carries it. Missing keys keep whatever the
        // field already held, so a partial JSON does not wipe earlier values.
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
       // Fills only slots that are still null, so values from the mode JSON win over the older
       // per-field strings. This relies on loadByModeJson having run first.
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

    /**
     * Restores the cached slots for the current device, or for the group at position when no
     * device is set.
     */
    private void loadPagerCache(){
        LogUtils.e("初始化界面缓存: "+currentDev+", "+position);
        if (currentDev != null) {
            if (currentDev.getModeString()!=null){
                loadByModeJson(currentDev.getModeString());
                Log.e("初始化界面缓存","初始化界面缓存loadByModeJson---> "+currentDev.getModeString());
            }
            // Runs after loadByModeJson on purpose. Only CCT, HSI and scene slots the mode JSON
            // left null get filled from the older strings.
            loadByOldJson(currentDev.getCct1(),currentDev.getCct2(),currentDev.getHsi1(),currentDev.getHsi2()
                    ,currentDev.getScence1(),currentDev.getScence2(),currentDev.getRgbcw1(),currentDev.getRgbcw2(),currentDev.getGels1(),currentDev.getGels2()
                    ,currentDev.getPixel1(),currentDev.getPixel2(),currentDev.getMusicFx());
            Log.e("初始化界面缓存","loadByOldJson---> "+currentDev.getModeString());
        } else {
            // Only positive positions reach the group lookup. The initial -1 and position 0 load
            // nothing here.
            if(position>0){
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

    /**
     * Each mode loader does work only when its child control fragment exists. Otherwise its slots
     * keep their previous values.
     */
    private void loadRGBCWData() {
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
                LightGroup group = App.getInstance().currentGroupList.get(position);
                // A null group entry leaves both DIY slots as they were. Otherwise each slot falls
                // back to an empty DIYEffectJson on its own when its string is missing.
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
                // A null device leaves both DIY slots unchanged.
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
            // Both slots are parsed only when both strings are present. If either is missing, both
            // reset to defaults and the one that was present is discarded.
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
            // Both-or-neither rule as for GELS: one missing string resets both pixel slots.
            if (currentDev.getPixel1()!=null&&currentDev.getPixel2()!=null){
                mPixelEffectJsonOne = BeanJsonConverter.convertPixelEffectJsonToBean(currentDev.getPixel1());
                mPixelEffectJsonTwo=BeanJsonConverter.convertPixelEffectJsonToBean(currentDev.getPixel2());
            }else {
                // Slot one's default uses the boolean constructor and slot two's the no-arg one,
                // so the two defaults can differ.
                mPixelEffectJsonOne = new PixelEffectJson(true);
                mPixelEffectJsonTwo=new PixelEffectJson();
            }
        }
    }


    private void loadSingleDevicePixel12EffectData(){
        if (currentDev != null) {
            // Unlike the paired loaders, the two slots are checked separately. A present string is
            // kept even when the other one is missing.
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
            // A whitespace-only string counts as missing and falls back to the default music
            // effect.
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
            // Both-or-neither rule: one missing coordinate string resets both slots to new beans.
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
            // Both-or-neither rule: one missing RGBCW string resets both slots to new beans.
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
            // Indexed by position, which must be valid. A null group entry leaves both RGBW slots
            // as they were.
            LightGroup group = App.getInstance().currentGroupList.get(position);
            if (group != null) {
                    if (group.getRgbw1()!=null&&group.getRgbw2()!=null){
                        mRGBWJsonOne = BeanJsonConverter.getRGBWJsonToBean(group.getRgbw1());
                        mRGBWJsonTwo=BeanJsonConverter.getRGBWJsonToBean(group.getRgbw2());
                    }else {
                        mRGBWJsonOne = new RGBWJson();
                        mRGBWJsonTwo = new RGBWJson();
                    }
                    // Set after both branches, so "1" and "2" are stamped on parsed and default
                    // objects alike.
                    mRGBWJsonOne.setCollectNo("1");
                    mRGBWJsonTwo.setCollectNo("2");
                }

    }

    private void loadGroupColorCoordinateData(){
        // Looks the group up by the static groupHeaderPosition, not by position, so that value
        // must be set before this runs.
        LightGroup group = App.getInstance().currentGroupList.get(groupHeaderPosition);
        if (group != null) {
            // Both-or-neither rule: one missing coordinate string resets both group slots.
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
            // Both-or-neither rule: one missing RGBCW string resets both group slots. A null group
            // entry leaves them unchanged.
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
            // Both-or-neither rule: one missing GELS string resets both group slots.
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
            // Both-or-neither rule, with the same differing defaults as the single-device pixel
            // loader.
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
            // Slots are checked separately, matching the single-device pixel-12 loader.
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
            // A whitespace-only string counts as missing, as in the single-device loader.
            if (group.getMusicFx()!=null&&!StringUtils.isTrimEmpty(group.getMusicFx())){
                mMusicFxJson = BeanJsonConverter.convertMusicFxJsonToBean(group.getMusicFx());
            }else {
                // 没有缓存时使用默认的音乐效果
                newMusicFxJson();
            }
        }
    }

}
