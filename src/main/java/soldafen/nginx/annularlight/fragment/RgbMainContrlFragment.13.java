package soldafen.nginx.annularlight.fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.SoldafenDevice;
import unnamed.LightGroup;
import unnamed.FragmentRgbControlBinding;
import unnamed.DeviceConfigHelper;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;
import unnamed.FanModeMenu;
import unnamed.DataSyncUtils2;
import unnamed.BleCommander;

/**
 * Control screen for one light or a group. Each colour mode is a child fragment, and a field stays
 * null until that fragment exists. The getters below return a new default bean when their fragment
 * is null, so callers always get a non-null value but not a shared instance.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {

    /**
     * Static, so every instance shares it. It holds the last value read from the "pos" argument.
     */
    public static int groupHeaderPosition;
    /**
     * Static and only reassigned for a single device, so in group mode it keeps whatever an
     * earlier screen stored.
     */
    public static SoldafenDevice currentDev;

    /**
     * Both arrays start from the same colour in initParam but are separate, so changing one never
     * changes the other.
     */
    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];

    private Bundle bundle;
    /**
     * Stays -1 when the "ch" argument is missing. It is kept equal to viewModel.mCurrentCH.
     */
    public int mCurrentCH = -1;
    /**
     * Remains -1 for a single device, and that -1 is what initHaveAP300AndAP600 and
     * initSupportPixel12 then receive.
     */
    public int groupId = -1;
    public String deviceMac = null;
    public boolean isRBG1In = false;
    public boolean isUnit1000 = false;
    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    private boolean isDevicePowerOn = true;

    private FanModeMenu floatMenuButton = null;
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();
    /**
     * Set only from the "pos" argument and used as an index into currentGroupList.
     */
    private int position = -1;
    private int groupType;

    /**
     * Mode type of the page the pager shows. Falls back to 1 while the page list is shorter than
     * the current item, e.g. before any pages are loaded.
     */
    public int getCurrentServerType() {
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

    /**
     * The fallback is not a blank bean: EFFECT_TYPE -1, OLD_EFFECT_TYPE 0 and OLD_EFFECT_MODE 1
     * are set explicitly.
     */
    public SceneDataBean getOldSceneDataBean() {
        if (mScene9ControlFragment != null) {
            return mScene9ControlFragment.getOldSceneDataBean();
        }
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
        // RGB (0, 127, 250) gives hue ≈ 209.5 (60 × (4 − 127/250)), saturation 1.0 and value
        // 250/255 ≈ 0.98.
        Color.RGBToHSV(0, 127, 250, hsv);
        Color.RGBToHSV(0, 127, 250, mhsv2);
    }

    @Override
    public void initData() {
        Log.e("RgbMainContrlFragment", "initData----");
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.contentLayout, 10.0f, App.getInstance().mApplication);
        initDeviceData();
        binding.detailText.setSelected(true);
        binding.summaryText.setSelected(false);
        bundle = getArguments();
        if (bundle != null) {
            // Bundle getters return false, 0 or null for missing keys, so "isGone" and "groupType"
            // fall back to false and 0.
            viewModel.isGroup = getArguments().getBoolean("fromGroup", false);
            isRBG1In = getArguments().getBoolean("isRBG1", false);
            RgbMainContrlViewModel.isGroupGone = getArguments().getBoolean("isGone");
            viewModel.groupDeviceIds = getArguments().getString("devCode");
            deviceMac = getArguments().getString("mac");
            initDeviceParameters(getArguments().getByteArray("BUNDLE_KEY_POWER_SWITCH_DATA"));
            viewModel.mCurrentCH = getArguments().getInt("ch", -1);
            mCurrentCH = viewModel.mCurrentCH;
            viewModel.has24GDevice = getArguments().getBoolean("has24GDevice");
            groupType = getArguments().getInt("groupType");
            Log.e("RgbMainContrlFragment", "initData: 获取到的groupType===========>" + groupType);
            // groupId is read only for a group. A single device instead decides isUnit1000 from
            // its MAC, true only when intType is 1.
            if (viewModel.isGroup) {
                SoldafenDevice dt = new SoldafenDevice();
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
        // Must run before the fan-mode block, which reads mCurrentSelcetDevices.get(0) and
        // therefore needs at least one selected device.
        viewModel.initDevices(isRBG1In, deviceMac);
        if (!viewModel.isGroup) {
            binding.prevButton.setVisibility(View.INVISIBLE);
            currentDev = DataSyncUtils2.getDeviceByMac(deviceMac);
            if (currentDev != null && currentDev.getDeviceMac() != null) {
                binding.titleText.setText(currentDev.getShowName());
                initPagerData(currentDev);
            }
        } else {
            binding.prevButton.setVisibility(View.VISIBLE);
            binding.nextButton.setVisibility(View.INVISIBLE);
            // -1 means "pos" was not passed and the whole block is skipped. Otherwise it must be a
            // valid index into currentGroupList.
            if (getArguments().getInt("pos", -1) != -1) {
                // Both the shared static and this instance's position get the same value.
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
        viewModel.initHaveAP300AndAP600(deviceMac, groupId);
        viewModel.initSupportPixel12(deviceMac, groupId);
        loadPagerCache();
        initFragmentAdapter();
        initTitleAdapter();
        setDeviceParametersData();
        setBackKeyPressListener();
        // Only child fragments that already exist get the call; null ones are skipped. Scene type
        // 2 selects the summary tab and effect button two. Scene type 1 and every other value
        // select the detail tab and button one.
        if (currentDev != null) {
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
        // Groups never get the fan menu. In a demo scene the flag is left at whatever value the
        // view model already holds.
        if (viewModel != null && viewModel.isGroup) {
            viewModel.isSupportFanMode = false;
        } else if (App.getInstance().currentScene == null || !App.getInstance().currentScene.isDemoScene()) {
            viewModel.isSupportFanMode = DeviceConfigHelper.supportFanMode(viewModel.mCurrentSelcetDevices.get(0).getLightType());
        }
        if (viewModel.isSupportFanMode) {
            int fanModeType = DeviceConfigHelper.getFanModeType(viewModel.mCurrentSelcetDevices.get(0).getLightType());
            // The menu's appearance comes from the first selected device's light type.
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
                    getFloatMenuButton(RgbMainContrlFragment.this).openOrCloseMenu();
                    String deviceMac1 = DataSyncUtils2.getDeviceByMac(viewModel.mCurrentSelcetDevices.get(0).getMac()).getDeviceMac();
                    BleCommander.getInstance().sendFanModeCommand(deviceMac1, index);
                    currentDev.setFanMode(index);
                }
            });
            floatMenuButton.show();
            binding.speedDialLayout.setOnClickListener(this::onSpeedDialLayoutClick);
            // The warning text is set only when the fan menu is shown.
            String string1 = getResources().getString(R.string.high_temperature_warning_prompt);
            binding.nameText.setText(string1); // 高温警告弹窗
        } else {
            // Without fan support the device's fan mode is reset to 0.
            currentDev.setFanMode(0);
        }
        registerBluetoothReceiver();
        // The floating AI image is shown only outside a demo scene. The "ai_show_floating"
        // preference counts as true when it was never saved.
        if (!App.getInstance().currentScene.isDemoScene()) {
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


}
