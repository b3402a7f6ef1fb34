package soldafen.nginx.annularlight.fragment;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.view.View;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.g;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog;
import soldafen.nginx.annularlight.ai.AiCurrentPage;
import soldafen.nginx.annularlight.ai.AiCustomUtils;
import soldafen.nginx.annularlight.ai.AiPictureAndVideoDisPlayFragment;
import soldafen.nginx.annularlight.ai.AiPowerData;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.RunningStatus;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.event.MusicFxBleConnectStateEvent;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.BleManager;
import unnamed.SoldafenDevice;
import unnamed.ToastUtils2;
import unnamed.RxBus;
import unnamed.PopupRequest;
import unnamed.FragmentRgbControlBinding;
import unnamed.DeviceConfigHelper;
import unnamed.CommonDialog;
import unnamed.SpUtils2;
import unnamed.AppManagerHolder;
import unnamed.ActivityRouter;
import unnamed.BeanJsonConverter;
import unnamed.UserLightEffect;

/**
 * rgb主控界面
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {
    private Bundle bundle;

    public static SoldafenDevice currentDev;
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    public static int page;
    public static int sceneClassify;
    public int groupId = -1;
    public String deviceMac = null;
    //CCT
    private CCTControlFragment mCCTControlFragment = null;
    //色彩
    private HSIControlFragment mHSIControlFragment = null;
    //Scene9
    private Scene9ControlFragment mScene9ControlFragment = null;
    //Scene
    private SceneControlFragment mSceneControlFragment = null;
    //RGBCW
    private RGBCWControlFragment mRGBCWControlFragment = null;
    //GELS
    private GELSControlFragment mGELSControlFragment = null;
    //MusicFX
    private MusicFXControlFragment mMusicFXControlFragment = null;
    //PixelEffect
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    //Light Source Library
    private LightSourceLibFragment mLightSourceLibFragment = null;
    //RGB
    private RGBFragment mRGBFragment = null;
    //Color Coordinate
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    //DIY Effect
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    //彩色拾光
    private StreamerEffectsFragment mStreamerEffectsFragment = null;
    //色温滤色片
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private boolean supportHSI;
    boolean supportDC;
    boolean supportGM;
    int fanMode;

    private CommonCenterTipsDialog commonCenterTipsDialog = null;
    private boolean isFirstReconnect = true;

    public static boolean isActive;

    private MusicFxJson mMusicFxJson;

    private void loadSingleDeviceRGBWData() {
        // With no current device, the previously loaded RGBW values are kept unchanged.
        if (currentDev != null) {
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

            // The two RGBW records always carry slot numbers "1" and "2", whatever the stored JSON
            // says.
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

    private void newMusicFxJson() {
        mMusicFxJson = new MusicFxJson();
        Range<Integer> range;
        // A null range leaves the minimum and maximum CCT unset. A non-group call needs currentDev
        // to be non-null.
        if (((RgbMainContrlViewModel) viewModel).isGroup) {
            range = DeviceConfigHelper.getGroupCCTRange(groupId);
        } else {
            range = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceMac());
        }
        mMusicFxJson.setBeatPerMinute(-1);
        if (range != null) {
            // Kelvin is stored in hundreds with integer division. For example, 3200..5650 K
            // becomes 32..56.
            mMusicFxJson.setMinCCT(range.getLower() / 100);
            mMusicFxJson.setMaxCCT(range.getUpper() / 100);
        }
        mMusicFxJson.setMinFrequency(2);
        mMusicFxJson.setMaxFrequency(500);
        mMusicFxJson.setMinHue(0);
        mMusicFxJson.setMaxHue(360);
        mMusicFxJson.setSingleCCT(55);
        mMusicFxJson.setSingleGM(50);
        // Without HSI support, the single hue is -1 and CCT selection is 0 rather than 1.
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
        if (null != mMusicFXControlFragment) {
            mMusicFXControlFragment.onKeyBackPressed();
        }
        // A running DIY effect is stopped on back only for a single device, meaning a MAC is set
        // and no group id is set. The view model check avoids calling into a page whose state is
        // not ready.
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
        // The network check runs on an IO thread. ThreadUtils delivers onSuccess on the main
        // thread, which the view and dialog work below relies on. A failed or cancelled check does
        // nothing, so the dialog is not shown.
        ThreadUtils.executeByIo(new ThreadUtils.e<Boolean>() {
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
                AiCurrentPage currentPage = accessGetAiCurrentPage(RgbMainContrlFragment.this);
                if (isAvailable) {
                    // The dialog height covers the pager plus the bottom menu plus 20dp, minus
                    // 50px. For example, a 1200px pager, a 160px menu and 20dp at 3x density
                    // (60px) give 1420, and 1370 is passed.
                    int height = RgbMainContrlFragment.this.binding.viewPager.getHeight()
                            + RgbMainContrlFragment.this.binding.bottomMenuLayout.getHeight() + g.dp2px(20.0F);
                    AiAssistantBottomDialog dialog = new AiAssistantBottomDialog(RgbMainContrlFragment.this.getActivity(),
                            height - 50, GsonUtils.toJson(currentPage));
                    dialog.setRgbMainFragment(RgbMainContrlFragment.this);
                    dialog.show(RgbMainContrlFragment.this.getParentFragmentManager(),
                            AiAssistantBottomDialog.class.getSimpleName());
                    dialog.setOnFeedbackListener(() -> RgbMainContrlFragment.this.startContainerActivity(
                            ReportFragment.class.getCanonicalName()));
                    dialog.setOnDataCallback(new AiAssistantBottomDialog.OnDataCallback() {
                        @Override
                        public void onAiFloatingShow(boolean isShow) {
                            if (isShow) {
                                RgbMainContrlFragment.this.binding.aiFloatingView.setVisibility(View.VISIBLE);
                            } else {
                                RgbMainContrlFragment.this.binding.aiFloatingView.setVisibility(View.GONE);
                            }
                            // The floating-button choice is saved so it survives beyond this
                            // dialog.
                            SpUtils2.getInstance().put("ai_show_floating", isShow);
                        }

                        @Override
                        public void onCreateGroup(String s) {
                        }

                        @Override
                        public void onDirectBack(String s) {
                            accessHandleDirectBack(RgbMainContrlFragment.this, s);
                        }

                        @Override
                        public void onDirectCallBack(UserLightEffect lightEffect) {
                            accessHandleDirectCallBack(RgbMainContrlFragment.this, lightEffect);
                            ToastUtils2.showShort(RgbMainContrlFragment.this.getString(R.string.had_executed));
                        }

                        @Override
                        public void onReturnLogin() {
                            Log.e("RgbMainContrlFragment",
                                    "onReturnLogin: \u8df3\u8f6c\u5230\u767b\u5f55\u9875\u9762---");
                            // The network id is cleared and saved, and the device list is emptied,
                            // before the login screen opens and the main activity is finished.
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
                    return;
                }
                RgbMainContrlFragment fragment = RgbMainContrlFragment.this;
                accessShowAiPrompt(fragment, fragment.getString(R.string.check_network), 1);
            }
        });
    }

    private void openBleSwitch() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.open_ble_switch);
        dialog.setTitleTextColor(getResources().getColor(R.color.soldafen_blue, null));
        dialog.setMessageText(R.string.open_ble_switch_new_describe);
        dialog.setMessageTextSize(12.0F);
        dialog.setMessageTextColor(getResources().getColor(R.color.white, null));
        dialog.setOnNegativeButtonListener(R.string.cancel, () -> cancelBleSwitch());
        dialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null),
                () -> openBleSettings());
        // requireFragmentManager throws if the fragment is not attached, so this must only be
        // called while attached.
        dialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void openPower() {
        // These flags are set before performClick, which runs the power button's click listener
        // synchronously, so the listener sees them.
        viewModel.isFirst = true;
        viewModel.isLight = false;
        binding.powerButton.performClick();
    }

    /**
     * 设备离线时弹出重连提示
     */
    private void openReconnectDialog() {
        // Only shown while the page is active. The single dialog instance is created lazily and
        // reused, and the isShow check keeps repeated offline events from stacking dialogs.
        if (isActive) {
            if (commonCenterTipsDialog == null) {
                commonCenterTipsDialog = new CommonCenterTipsDialog(getContext());
            }
            if (!commonCenterTipsDialog.isShow()) {
                commonCenterTipsDialog.isShowRed(false);
                commonCenterTipsDialog.setContent(null);
                commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
                commonCenterTipsDialog.setConfirm(getString(R.string.try_connect));
                // The first prompt in this fragment's life uses the offline text. Every later
                // prompt says the connection failed.
                if (isFirstReconnect) {
                    commonCenterTipsDialog.setCurrentTitle(getString(R.string.device_offline_reconnect_tip));
                    isFirstReconnect = false;
                } else {
                    commonCenterTipsDialog.setCurrentTitle(getString(R.string.connection_failed));
                }
                commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void clickConfirm() {
                        // The flag is set before reconnecting so that the dismissal following a
                        // confirm returns early instead of closing the page.
                        accessSetClickConfirm(RgbMainContrlFragment.this, true);
                        accessReconnect(RgbMainContrlFragment.this);
                    }

                    @Override
                    public void onDismiss() {
                        if (accessIsClickConfirm(RgbMainContrlFragment.this)) {
                            // The flag is cleared so that a later cancel is treated as a real
                            // cancel.
                            accessSetClickConfirm(RgbMainContrlFragment.this, false);
                            return;
                        }
                        boolean hasConnectedDevice = false;
                        // Only groups are checked for a device that is still connected. For a
                        // single device the flag stays false, so cancelling always finishes the
                        // activity.
                        if (((RgbMainContrlViewModel) RgbMainContrlFragment.this.viewModel).isGroup) {
                            for (BleDevice device : ((RgbMainContrlViewModel) RgbMainContrlFragment.this.viewModel).mCurrentSelcetDevices) {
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
                // Music FX is told the link is down before the prompt appears.
                RxBus.getDefault().post(new MusicFxBleConnectStateEvent(false));
                // Touching outside does not dismiss it, so the user has to choose cancel or
                // reconnect.
                new PopupRequest.Builder(getContext()).dismissOnTouchOutside(Boolean.FALSE).asCustom(commonCenterTipsDialog).show();
            }
        }
    }

    static void accessShowForceUpdateNoNetworkDialog(RgbMainContrlFragment fragment) {
        fragment.showForceUpdateNoNetworkDialog();
    }

    /**
     * Routes one assistant JSON reply to the matching control page by plain substring tests, not
     * by parsed keys, so the order of the checks decides which branch wins when several keywords
     * appear. Any exception from parsing or from a missing field is caught and logged, and the
     * reply is then dropped.
     */
    private void parseAiData(String aiJson) {
        try {
            // A power command needs both keywords. Only the exact statuses "on" and "off" change
            // power; any other status is ignored.
            if (aiJson.contains("power") && aiJson.contains("status")) {
                AiPowerData aiPowerData = GsonUtils.fromJson(aiJson, AiPowerData.class);
                String status = aiPowerData.getPower().getStatus();
                if (status.equals("on")) {
                    setPowerStatus(true);
                } else if (status.equals("off")) {
                    setPowerStatus(false);
                }
            } else if (aiJson.contains("whiteLight")) {
                // In each group below, the first matching keyword wins, so a reply that names
                // several modes only reaches the first one tested.
                if (aiJson.contains("CCT")) {
                    //CCT
                    Range<Integer> range;
                    // A group takes its CCT range from the group id and a single device from its
                    // own entry, so currentDev must be set whenever this is not a group.
                    if (viewModel.isGroup) {
                        range = DeviceConfigHelper.getGroupCCTRange(groupId);
                    } else {
                        range = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceType());
                    }
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiCCTData(aiJson, supportGM, supportDC, fanMode, range);
                    // A null bean or a page that was never created for this device skips the whole
                    // step, so the pager does not move either.
                    if (mCCTControlFragment != null && cctDataBean != null) {
                        int index = getIndex(2);
                        // The pager is switched to the target page before its data is filled in.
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
                if (aiJson.contains("0x88")) {
                    //Old Scene
                    SceneDataBean sceneBean = AiCustomUtils.Companion.parseAiSceneOldData(aiJson);
                    // The older scene format is only applied when sceneClassify is 1.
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
                        // The newer scene format is only applied for sceneClassify 2 to 6 or 8.
                        // Classify 7 and 1 are skipped even when parsing succeeds.
                        if (mSceneControlFragment != null && (1 < sceneClassify && sceneClassify < 7 || 8 == sceneClassify)) {
                            //mSceneControlFragment创作灯
                            int index = getIndex(3);
                            binding.viewPager.setCurrentItem(index);
                            mSceneControlFragment.initFavData(sceneBean);
                        }
                    }
                }
            } else if (aiJson.contains("pixelEffects")) {
                // Stays null when no known effect keyword matches, and nothing is applied in that
                // case.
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
                if (pixelEffectJson != null && mPixelEffectControlFragment != null) {
                    int index = getIndex(1007);
                    binding.viewPager.setCurrentItem(index);
                    mPixelEffectControlFragment.aiControlData(pixelEffectJson);
                }
            }
        } catch (Exception e) {
            Log.e("RgbMainContrlFragment", "parseAiData: e-->" + e.toString());
        }
    }
}
