package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.DIYModel;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.DeviceEntity;
import unnamed.Effect;
import unnamed.FanModeMenu;
import unnamed.FragmentRgbControlBinding;
import unnamed.BeanJsonConverter;
import unnamed.BleCommander;
import unnamed.DeviceClassifier;
import unnamed.DeviceManager;
import unnamed.StringChecker;

/**
 * Hosts the per-mode light control pages in a view pager, applies saved favourites to the matching
 * page and builds the argument bundles for each page. currentDev and sceneClassify are static, so
 * every instance shares them.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {

    public static DeviceEntity currentDev;
    public static int sceneClassify;
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;
    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;
    public int mCurrentCH = -1;
    public int groupId = -1;
    public String deviceMac = null;
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();

    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    private boolean canSendGetInfo = true;

    private boolean isFirstGetFanMode = true;

    private FanModeMenu floatMenuButton = null;

    private boolean isOpenBleEvent = false;

    /**
     * 处理收藏
     */
    private void dealFavData(Effect effect) {
        // Cleared before the favourite is applied; this method never sets it back to true.
        canSendGetInfo = false;
        // Zero means no fan mode. It stays zero for types 27, 1007, 25, 19 and 26, and when a
        // string is empty, so no fan command is sent.
        int index = 0;
        CctDataBean cctDataBean = null;
        Log.e("RgbMainContrlFragment", "isGroupGone--->" + RgbMainContrlViewModel.isGroupGone + ",userLightEffect---" + effect.toString());
        // The effect type picks the receiving fragment. Types 1 and 18 both go to the HSI page,
        // and 2, 4 and 15 all go to the CCT page.
        switch (effect.getType()) {
            case 17:
                HsvDataBean hsvDataJsonToBean = BeanJsonConverter.getHsvDataJsonToBean(effect.getColorHsv());
                mRGBFragment.initFavData(hsvDataJsonToBean);
                index = hsvDataJsonToBean.getFanMode();
                break;
            case 3:
                // With no colour effect, nothing is loaded and index stays 0, but the pager still
                // switches to the scene page.
                if (effect.getColorEffect() != null) {
                    SceneDataBean sceneDataJsonToBean = BeanJsonConverter.getSceneDataJsonToBean(effect.getColorEffect());
                    // A failed parse returns before the page switch and the fan command. The other
                    // null-checked cases below do the same.
                    if (sceneDataJsonToBean == null) return;
                    // Only one of the two effect fields may be set. If both are -1 or both are
                    // set, neither branch runs, but the fan mode at the end of this case is still
                    // applied.
                    if (sceneDataJsonToBean.getEFFECT_TYPE() == -1 && sceneDataJsonToBean.getOLD_EFFECT_TYPE() != -1) { //旧协议特效
                        if (mScene9ControlFragment != null) {
                            mScene9ControlFragment.initFavData(sceneDataJsonToBean);
                        }
                    } else if (sceneDataJsonToBean.getEFFECT_TYPE() != -1 && sceneDataJsonToBean.getOLD_EFFECT_TYPE() == -1) { //新协议下特效
                        // New-protocol scene effects are accepted only when sceneClassify is 2 to
                        // 6 or 8. Other values, such as 1 or 7, only show the toast.
                        if (sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 4 || sceneClassify == 5 || sceneClassify == 6 || sceneClassify == 8) { //新协议 情景特效
                            if (mSceneControlFragment != null) {
                                mSceneControlFragment.initFavData(sceneDataJsonToBean);
                            } else {
                                // The same toast is shown whether the scene page is missing or the
                                // classification does not allow scenes.
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.control_scene_can_not_exite), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.control_scene_can_not_exite), Toast.LENGTH_SHORT).show();
                        }

                    }
                    index = sceneDataJsonToBean.getFanMode();
                }
                break;
            case 14:
                cctDataBean = BeanJsonConverter.getCctDataJsonToBean(effect.getColorCct());
                Log.e("TYPE_LIB", "cctDataBean1----->" + cctDataBean.toString());
                mLightSourceLibFragment.initFavData(cctDataBean);
                index = cctDataBean.getFanMode();
                break;
            case 16:
                cctDataBean = BeanJsonConverter.getCctDataJsonToBean(effect.getColorCct());
                Log.e("TYPE_LIB", "cctDataBean2" + cctDataBean.toString());
                mColorTemperatureFilmFragment.initFavData(cctDataBean);
                index = cctDataBean.getFanMode();
                break;
            case 5:
                // A blank string skips loading; the page still switches and index stays 0.
                if (!StringChecker.isTrimEmpty(effect.getRgbcwString())) {
                    RGBCWDataBean rgbcwDataJsonToBean = BeanJsonConverter.getRGBCWDataJsonToBean(effect.getRgbcwString());
                    if (rgbcwDataJsonToBean == null) return;
                    mRGBCWControlFragment.initFavData(rgbcwDataJsonToBean);
                    index = rgbcwDataJsonToBean.getFanMode();
                }
                break;
            case 27:
                if (!StringChecker.isTrimEmpty(effect.getEffectString())) {
                    RGBWJson rgbwJsonToBean = BeanJsonConverter.getRGBWJsonToBean(effect.getEffectString());
                    if (rgbwJsonToBean == null) return;
                    mRGBWControlFragment.initFavData(rgbwJsonToBean);
                }
                break;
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
            case 2:
            case 4:
            case 15:
                CctDataBean cctDataJsonToBean = BeanJsonConverter.getCctDataJsonToBean(effect.getColorCct());
                mCCTControlFragment.initFavData(cctDataJsonToBean);
                index = cctDataJsonToBean.getFanMode();
                break;
            case 30://色彩坐标
                if (!StringChecker.isTrimEmpty(effect.getEffectString())) {
                    ColorCoordinateDataBean colorCoordinateDataBean = BeanJsonConverter.getColorCoordinateDataJsonToBean(effect.getEffectString());
                    if (colorCoordinateDataBean == null) return;
                    mColorCoordinateFragment.initFavData(colorCoordinateDataBean);
                    index = colorCoordinateDataBean.getFanMode();
                }
                break;
            case 1007:
                if (!StringChecker.isTrimEmpty(effect.getEffectString())) {
                    PixelEffectJson pixelEffectJson = BeanJsonConverter.convertPixelEffectJsonToBean(effect.getEffectString());
                    if (pixelEffectJson == null) return;
                    mPixelEffectControlFragment.initFavData(pixelEffectJson);
                }
                break;
            case 25:
                if (!StringChecker.isTrimEmpty(effect.getEffectString())) {
                    Pixel12Model pixel12ModelToBean = BeanJsonConverter.convertPixel12ModelToBean(effect.getEffectString());
                    if (pixel12ModelToBean == null) return;
                    mPixel12EffectControlFragment.initFavData(pixel12ModelToBean);
                }
                break;
            case 6:
                if (!StringChecker.isTrimEmpty(effect.getEffectString())) {
                    GELSJson gelsJson = BeanJsonConverter.convertGELSJsonToBean(effect.getEffectString());
                    if (gelsJson == null) return;
                    mGELSControlFragment.initFavData(gelsJson);
                    index = gelsJson.getFanMode();
                }
                break;
            case 19:
                ReqSaveLightEffect reqSaveLightEffect = BeanJsonConverter.getConvertEffectPickerBeanToJson(effect.getEffectString());
                mLightEffectPickupFragment.initFavData(reqSaveLightEffect);
                break;
            case 26:
                if (!StringChecker.isTrimEmpty(effect.getEffectString())) {
                    DIYModel diyModel2 = BeanJsonConverter.convertDiyModelStringToBean(effect.getEffectString());
                    if (diyModel2 == null) return;
                    mDiyEffectControlFragment.initFavData(diyModel2);
                }
                break;
        }
        // Runs for every type, including those that loaded nothing, so the user always lands on
        // the page for the favourite's type.
        binding.viewPager.setCurrentItem(getIndex(effect.getType()));

        // Groups never get a fan command here. For a single device, the command goes to the first
        // selected device, looked up again by its MAC.
        if (index != 0 && !viewModel.isGroup) {
            BleCommander.getInstance().sendFanModeCommand(DeviceManager.getDeviceByMac(viewModel.mCurrentSelcetDevices.get(0).getMac()).getDeviceMac(), index);
            if (floatMenuButton != null) {
                floatMenuButton.setFanMode(index,false);
            }
            currentDev.setFanMode(index);
        }

    }

    /**
     * Static setter so code outside this class can change the private first-fan-mode flag.
     */
    static void setFirstGetFanMode(RgbMainContrlFragment fragment, boolean isFirstGetFanMode) {
        fragment.isFirstGetFanMode = isFirstGetFanMode;
    }

    private void enableTabLayout(boolean enable) {
        // Child 0 of the tab bar is cast to a LinearLayout; its children are the individual tab
        // views.
        LinearLayout mTabStrip = (LinearLayout) binding.tabBar.getChildAt(0);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Returning true consumes the touch so the tab cannot be selected, and false passes it
            // on. Each call replaces the previous listener on every tab.
            mTabStrip.getChildAt(i).setOnTouchListener((v, event) -> enable ? false : true);
        }

    }

    /**
     * Static setter so code outside this class can change the private BLE event flag.
     */
    static void setOpenBleEvent(RgbMainContrlFragment fragment, boolean isOpenBleEvent) {
        fragment.isOpenBleEvent = isOpenBleEvent;
    }

    /**
     * Arguments for the colour coordinate page. Unlike the other bundles, it carries neither a
     * group id nor a CCT range.
     */
    private void fillColorCoordinateBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        bundle.putParcelable("BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE", mColorCoordinateDataBeanOne);
        bundle.putParcelable("BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO", mColorCoordinateDataBeanTwo);

        // Scene type is added only when a current device exists. Otherwise it is just logged and
        // the key is absent.
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }

    }

    /**
     * Minimal arguments shared by pages that need no stored effect data. The group id is added
     * only in group mode.
     */
    private void fillCommonBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        if (viewModel.isGroup) {
            bundle.putInt("BUNDLE_KEY_GROUP_ID", groupId);
        }
    }

    private void fillDIYEffectBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        bundle.putParcelable("BUNDLE_KEY_DIY_DATA_ONE", diyEffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_DIY_DATA_TWO", diyEffectJsonTwo);

        // Groups take the CCT range from the group id, single devices from the current device's
        // type. If the range is null, both CCT keys are left out.
        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceClassifier.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceClassifier.getDeviceCCTRange(currentDev.getDeviceType());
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
     * Classify is passed through unchanged. Unlike fillPixelEffectBundle, this never changes the
     * stored effect type.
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
            cctRange = DeviceClassifier.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceClassifier.getDeviceCCTRange(currentDev.getDeviceType());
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

    private void fillPixelEffectBundle(Bundle bundle, int classify) {
        bundle.putInt("BUNDLE_KEY_PIXEL_CLASSIFY", classify);
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.mCurrentSelcetDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.mCurrentCH);
        // This changes the stored effect objects themselves, not copies, so the new type stays for
        // later calls. Classify 1 sets type 7, 3 sets type 10, and any other value keeps the
        // current type.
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
            cctRange = DeviceClassifier.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceClassifier.getDeviceCCTRange(currentDev.getDeviceType());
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

}
