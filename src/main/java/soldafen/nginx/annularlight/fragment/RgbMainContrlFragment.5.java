package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.ControlPagerAdapter;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.FragmentRgbControlBinding;
import unnamed.LightGroup;
import unnamed.LightModelCatalog;
import unnamed.SoldafenDevice;

/**
 * Hosts the light-control tabs for one device or one group. The tab set is built at runtime from
 * what the device or group reports it supports. Each tab's fragment and title go into two parallel
 * lists, which the pager adapter pairs by position.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {
    /**
     * -1 until a channel is chosen.
     */
    public int mCurrentCH = -1;
    /**
     * Static, so every instance shares it. While it is false, initFragmentAdapter moves the pager
     * to the page that matches the stored mode.
     */
    public static boolean isGetDeviceData = false;
    /**
     * Static. It holds the scene classify from the last initFragmentAdapter call, whether that
     * call took the group path or the device path.
     */
    public static int sceneClassify;

    private Bundle bundle;
    private MusicFxJson mMusicFxJson;
    private boolean supportHSI;
    private int pixelEffectClassify = 0;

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
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private LP40SMainFragment lp40SMainFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    private StreamerEffectsFragment mStreamerEffectsFragment = null;

    /**
     * Static and shared by all instances. For any groupType other than 1 it must be non-null
     * before initFragmentAdapter runs, because its device type is read before any branch is
     * chosen.
     */
    public static SoldafenDevice currentDev;

    /**
     * -1 means no group. It is only read on the group path of initFragmentAdapter.
     */
    public int groupId = -1;
    public String deviceMac = null;
    /**
     * Static copy of the page index the pager is moved to on the first build.
     */
    public static int page = 0;

    private List<String> listTitle = new ArrayList<>();//Tab的标题集合


    /**
     * One entry per shown tab, holding its mode type, title and fragment. The LP40S page and the
     * streamer page get no entry.
     */
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();

    /**
     * 1 selects the streamer layout, which has a single page. Any other value builds the regular
     * control tabs.
     */
    private int groupType;

    private NoneFragment noneFragment = null;
    private NoneFragment noneFragment1 = null;
    private NoneFragment noneFragment2 = null;
    private NoneFragment noneFragment3 = null;

    /**
     * Added to the pager after the tab-sync listener, on each initFragmentAdapter call.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener;


    /**
     * Builds the pages and titles, then wires them to the pager and tab bar. list and listTitle
     * must grow in step, because the adapter pairs them by position. The add order also fixes the
     * tab order. The stored mode becomes a page index against that order, so moving a block
     * changes which page opens. The support* flags are set along the way.
     */
    private void initFragmentAdapter() {
        Log.e("RgbMainContrlFragment", "-----initFragmentAdapter------");
        List<Fragment> list = new ArrayList<>();

        // 先清空列表，防止重复添加到列表中造成数据重复
        listTitle.clear();
        // groupType 1 is the streamer page and skips every per-feature tab below.
        if (groupType != 1) {
            // Each fragment is created once and reused on later calls, so a rebuilt adapter gets
            // the same instances.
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
            // Device type 233 gets only the LP40S page: no CCT tab, and the bottom and side bars
            // are hidden. With one page the tab bar is hidden further down as well, which is why
            // its title can be empty.
            if(currentDev.getDeviceType() == 233){
                // 这类设备只显示 LP40S 主页面
                DataSyncUtils2.getDeviceByMac(this.deviceMac).update();
                listTitle.add("");
                list.add(lp40SMainFragment);
                ((FragmentRgbControlBinding) this.binding).bottomBar.setVisibility(View.GONE);
                ((FragmentRgbControlBinding) this.binding).sideBar.setVisibility(View.GONE);

            }else {
                // For every other device type, CCT is always the first tab, at page 0.
                listTitle.add(getString(R.string.title_cct));
                list.add(mCCTControlFragment);

                mControlPageInfoList.add(new ControlPageInfo(1, getString(R.string.title_cct), mCCTControlFragment));
                mCCTControlFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
            }



            // Both branches add tabs in the same order: light source library, light source match,
            // color temperature film, HSI, RGB, gels, color coordinate, color picker, RGBCW, RGBW,
            // scene, pixel effect, and music FX last. Only the device branch adds DIY and the
            // effect picker, which fall between pixel effect and music FX.
            if (viewModel.isGroup) {
                Range<Integer> groupCCTRange = DeviceConfigHelper.getGroupCCTRange(groupId);
                // Equal lower and upper CCT bounds mean a single color temperature. In that case
                // none of the light source or film tabs apply, and the same is true for groups
                // with a ring light.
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
                // Kept as a field because the color picker check below depends on it too.
                supportHSI = DeviceConfigHelper.getGroupSupportHSI(groupId);
                if (supportHSI) {
                    // hsi
                    supportHsi = 1;
                    listTitle.add(getString(R.string.title_hsi));
                    list.add(mHSIControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(2, getString(R.string.title_hsi), mHSIControlFragment));
                    mHSIControlFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    // RGB only ever appears as a companion to HSI.
                    if (!DeviceConfigHelper.getGroupNotSupportRGB(groupId)) {
                        // RGB
                        supportRgb = 1;
                        listTitle.add(getString(R.string.light_control_tab_RGB));
                        list.add(mRGBFragment);
                        mControlPageInfoList.add(new ControlPageInfo(17, getString(R.string.light_control_tab_RGB), mRGBFragment));
                        mRGBFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    }


                }
                // Only classify 1 shows the gels tab; any other value shows none.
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

                // The color picker needs both HSI and picker support.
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


                // The scene title is added before the classify is known. It is removed again when
                // the group has no scene, which keeps title and fragment counts equal for 0, -1
                // and the handled values.
                ControlPageInfo sceneInfo = new ControlPageInfo();
                listTitle.add(getString(R.string.title_scene));
                sceneInfo.setModeType(3);
                sceneInfo.setShowTitle(getString(R.string.title_scene));
                sceneClassify = DeviceConfigHelper.getGroupSceneClassify(groupId);
                Log.e("RgbMainContrlFragment", "initFragmentAdapter: 群组的sceneClassify=" + sceneClassify);
                // Classify 1 uses the 9-scene page. Values 2 to 6 and 8 share the common scene
                // page, which also receives the classify.
                switch (sceneClassify) {
                    case 0:
                    case -1:
                        // 不支持场景
                        listTitle.remove(listTitle.size() - 1);
                        sceneInfo = null;
                        break;
                    case 1:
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
                        Bundle bundle = new Bundle();
                        fillCommonBundle(bundle);
                        mSceneControlFragment.setArguments(bundle);
                        sceneInfo.setShowFragment(mSceneControlFragment);
                        list.add(mSceneControlFragment);
                        mSceneControlFragment.initDevices(viewModel.isGroup, viewModel.mCurrentSelcetDevices, sceneClassify);
                        break;
                }
                // Null marks an unsupported scene, so no page info entry is added.
                if (sceneInfo != null)
                    mControlPageInfoList.add(sceneInfo);

                pixelEffectClassify = DeviceConfigHelper.getGroupPixelEffectClassify(groupId);



                // Classify 1 and 3 share the pixel effect page, which gets the classify in its
                // bundle. Classify 2 uses the Pixel-12 page instead.
                if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
                    supportPixelEffect = 1;
                    // The flag is set from the classify alone. The tab itself is left out while
                    // the view model's isHaveAP300AndAP600 is true.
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
                    // The Pixel-12 tab likewise needs the view model's isSupportPixel12 in
                    // addition to the classify.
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

                // Groups never get the DIY or effect picker tab, so both flags are forced to 0
                // here.
                supportDIY = 0;
                supportEffectPicker = 0;

                // Uses the same bundle keys as the music FX block on the device path.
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
                // On the device path, the light source and film tabs need a device classify other
                // than 1, in addition to a CCT range wider than a single value.
                Range<Integer> deviceCCTRange = DeviceConfigHelper.getDeviceCCTRange(deviceMac);
                SoldafenDevice device = DataSyncUtils2.getDeviceByMac(this.deviceMac);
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


                // Single-device HSI support also gates the RGB, color picker and DIY tabs below.
                supportHSI = DeviceConfigHelper.supportHSI(deviceMac);
                if (supportHSI) {
                    supportHsi = 1;
                    listTitle.add(getString(R.string.title_hsi));
                    list.add(mHSIControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(2, getString(R.string.title_hsi), mHSIControlFragment));
                    mHSIControlFragment.initDevices(viewModel.isGroup, RgbMainContrlViewModel.isGroupGone, viewModel.mCurrentSelcetDevices);
                    boolean isNotSupportRGB = false;
                    // Without currentDev the RGB tab defaults to shown. Below, the color picker
                    // also defaults to shown, while music FX defaults to hidden.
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

                // Same scene rule as for groups: 1 uses the 9-scene page, and 2 to 6 and 8 use the
                // common page. Any other value adds no scene tab.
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

                // Unlike the group path, no extra view model condition gates the pixel tabs here.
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

                boolean  isNotSupportDiy = LightModelCatalog.isNotSupportDIY(device.getDeviceType());
                // DIY also requires HSI.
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
                    // The effect picker page is handed the device MAC itself, as well as the
                    // selected device list.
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
            ((FragmentRgbControlBinding) this.binding).bottomBar.setVisibility(View.GONE);
            ((FragmentRgbControlBinding) this.binding).sideBar.setVisibility(View.GONE);
            // Built once with this fragment's bundle. Later calls reuse the instance, so a bundle
            // changed afterwards does not reach it.
            if (mStreamerEffectsFragment == null) {
                mStreamerEffectsFragment = new StreamerEffectsFragment(this.bundle);
            }
            listTitle.add(getString(R.string.group_mode_streamer));
            list.add(mStreamerEffectsFragment);


        }
        // A single page needs no tab bar. That covers LP40S, the streamer page, or a light whose
        // only tab is CCT.
        if (list.size() == 1) {
            ((FragmentRgbControlBinding) this.binding).tabBar.setVisibility(View.GONE);
        }


        //创建适配器

        ControlPagerAdapter mFragmentAdapter = new ControlPagerAdapter(getChildFragmentManager(),
                list,//添加Fragment集合
                listTitle//添加Title集合
        );

        //viewPage加载适配器
        ((FragmentRgbControlBinding) this.binding).viewPager.setAdapter(mFragmentAdapter);
        // The pager is moved only while isGetDeviceData is false. mType keeps its earlier value
        // when the group is not found or the device has no MAC, and the pager still moves to it.
        // Past five or more titles the tab bar scrolls and the preview image shows; with four or
        // fewer, tabs share the width. The offscreen limit equals the page count so no page is
        // destroyed while switching.
        if (!isGetDeviceData) {
            if (viewModel.isGroup) {
                LightGroup lightGroup = DataSyncUtils2.getGroupByGroupId(groupId);
                if (lightGroup != null) {
                    // Turns the stored mode type into a page index within the list just built.
                    RgbMainContrlViewModel.mType = getDevicePageIndex(lightGroup.getModeType());
                }
            } else {
                if (currentDev != null && currentDev.getDeviceMac() != null) {
                    RgbMainContrlViewModel.mType = getDevicePageIndex(currentDev.getModeType());
                }
            }
            ((FragmentRgbControlBinding) this.binding).viewPager.setCurrentItem(RgbMainContrlViewModel.mType);
            // ViewPager clamps an index beyond the last page, but page keeps the raw value. For
            // example, mType 5 with 3 tabs opens page 2 while page stays 5.
            page = RgbMainContrlViewModel.mType;
        }
        // 超过 4 个可滚动，否则均分宽度
        if (listTitle.size() > 4) {
            ((FragmentRgbControlBinding) this.binding).previewImage.setVisibility(View.VISIBLE);
            ((FragmentRgbControlBinding) this.binding).tabBar.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ((FragmentRgbControlBinding) this.binding).previewImage.setVisibility(View.GONE);
            ((FragmentRgbControlBinding) this.binding).tabBar.setTabMode(TabLayout.MODE_FIXED);
        }
        // 把TabLayout和ViewPager联动起来
        ((FragmentRgbControlBinding) this.binding).tabBar.setupWithViewPager(((FragmentRgbControlBinding) this.binding).viewPager);

        // ViewPager预加载Fragment(不让Fragment被销毁)
        ((FragmentRgbControlBinding) this.binding).viewPager.setOffscreenPageLimit(list.size());
        ((FragmentRgbControlBinding) this.binding).viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(((FragmentRgbControlBinding) this.binding).tabBar));
        ((FragmentRgbControlBinding) this.binding).viewPager.addOnPageChangeListener(mPageChangeListener);

    }


    /**
     * The support* flags are 1 when the device or group supports that feature; the default is 0.
     * initFragmentAdapter sets them.
     */
    int supportHsi;

    int supportRgb;

    int supportColorTemperaturePlate;

    int supportLightSourceLibrary;

    int supportRgbcw;

    int supportGel;

    int supportXy;

    int supportMusicEffect;

    int supportPixelEffect;

    /**
     * supportDIY and supportEffectPicker are the only flags reset to 0 here, and only on the group
     * path.
     */
    int supportDIY;

    int supportColorPicker;

    int supportEffectPicker;

    int supportRgbw;

}
