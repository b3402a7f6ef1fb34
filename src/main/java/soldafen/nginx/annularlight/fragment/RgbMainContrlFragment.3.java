package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ai.AiCurrentPage;
import soldafen.nginx.annularlight.ai.ControlParams;
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.ui.ConnectingDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.DialogUtils;
import unnamed.FirmwareUpdateDialog;
import unnamed.FragmentRgbControlBinding;
import unnamed.LightGroup;
import unnamed.SoldafenDevice;
import unnamed.SpUtils2;

/**
 * Hosts the control pages for one device or one light group. The same fields serve both cases,
 * with viewModel.isGroup choosing which set is read.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {

    private List<String> listTitle = new ArrayList<>();
    private boolean canSendGetInfo = true;
    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();
    private ConnectingDialog mConnectingDialog = null;
    boolean supportGM; // Whether to support GM
    boolean supportDC; // Whether to support the brightness curve
    int fanMode; // Fan mode
    int supportColorTemperaturePlate;// Color temperature card
    int supportLightSourceLibrary; // light source library
    int supportHsi;// hsi
    int supportDIY; // DIY
    int supportRgb;// rgb
    int supportColorPicker; // Color picker
    int supportRgbcw; // rgbcw
    int supportEffectPicker; // Light effect selector
    int supportGel; // gel
    int supportXy; // xy parameter
    int supportPixelEffect; // Pixel light effects
    int supportMusicEffect; // Music light effects
    int supportRgbw; // Support RGBW
    private Runnable reconOvertimeRun;

    public int mCurrentCH = -1;

    public int groupId = -1;

    public String deviceMac = null;

    public static SoldafenDevice currentDev;

    public static int sceneClassify = 0;

    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();

    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();

    private RGBWJson mRGBWJsonOne = new RGBWJson();

    private RGBWJson mRGBWJsonTwo = new RGBWJson();

    private CCTControlFragment mCCTControlFragment = null;

    private HSIControlFragment mHSIControlFragment = null;

    private Scene9ControlFragment mScene9ControlFragment = null;

    private SceneControlFragment mSceneControlFragment = null;

    private RGBCWControlFragment mRGBCWControlFragment = null;

    private ColorCoordinateFragment mColorCoordinateFragment = null;

    /**
     * Builds the arguments for the RGBCW page. The scene type key is written only when currentDev
     * is set; otherwise it is left out of the bundle and the absence is logged.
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
     * Needs currentDev to be set, because its MAC is resolved through the Bluetooth adapter before
     * any other check.
     */
    private void forceUpdate() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", deviceMac);
        bundle.putString("KEY_NAME", binding.titleText.getText().toString());
        bundle.putParcelable("KEY_DEVICE", new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac())));
        // The version keys are added only when a server version is known. The download keys are
        // added only when the firmware lookup reported success.
        if (viewModel.mServerVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", viewModel.mServerVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", viewModel.mServerVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", viewModel.mServerVersion.getThirdVersionCode());
        }
        if (viewModel.mFirmwareJsonObject != null && viewModel.mFirmwareJsonObject.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", viewModel.mFirmwareJsonObject.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", viewModel.mFirmwareJsonObject.getResultData().getPackageSize());
        }
        // Returns while the dialog is already visible, so its arguments are never replaced under a
        // dialog on screen.
        if (DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)) {
            return;
        }

        mFirmwareUpdateDialog.setArguments(bundle);
        mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        
    }

    // Describes the current device or group and its capabilities for the AI assistant
    private AiCurrentPage getAiCurrentPage() {
        // In controlModel, 0 means a single device and 1 means a group. cctMode defaults to 2,
        // meaning there is no CCT range.
        int controlModel = viewModel.isGroup ? 1 : 0;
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
            // The range is looked up only when deviceClassify is not 5. A classify of 5 or a
            // missing range leaves min and max at 0 and cctMode at 2.
            if (deviceClassify != 5 && (deviceCCTRange = DeviceConfigHelper.getDeviceCCTRange(currentDev.getDeviceType())) != null) {
                // Equal bounds mean a fixed CCT, giving 0; otherwise it is 1. For example,
                // 3200..5600 gives cctMode 1, minCct 3200 and maxCct 5600, while 5600..5600 gives
                // cctMode 0.
                cctMode = deviceCCTRange.getLower().intValue() == deviceCCTRange.getUpper().intValue() ? 0 : 1;
                minCct = deviceCCTRange.getLower().intValue();
                maxCct = deviceCCTRange.getUpper().intValue();
            } else {
                maxCct = 0;
                minCct = 0;
            }
            commandType = DeviceConfigHelper.getCommandType(currentDev.getDeviceType());
            haveGM = DeviceConfigHelper.haveGM(currentDev.getDeviceType()) ? 1 : 0;
            supportOta = DeviceConfigHelper.getFirmwareUpdateMode(currentDev.getDeviceType()) == 0 ? 0 : 1;
            supportCurve = DeviceConfigHelper.supportDC(currentDev.getDeviceType()) ? 1 : 0;
            supportFanMode = DeviceConfigHelper.supportFanMode(currentDev.getDeviceType()) ? 1 : 0;
            fanModeType = DeviceConfigHelper.getFanModeType(currentDev.getDeviceType());
            // A single device has no group channel, so it is reported as 0.
            groupCh = 0;
        } else {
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
            // Groups carry no MAC, device mode, OTA or fan support, and their command type is -1.
            commandType = -1;
            connectionType = 0;
        }
        // Side effect: the supportGM, supportDC and fanMode fields are overwritten on every call.
        supportGM = haveGM == 1;
        supportDC = supportCurve == 1;
        fanMode = fanModeType;
        AiCurrentPage page = new AiCurrentPage();
        if (viewModel.isGroup) {
            // The groupId must resolve to a group, because its name is read directly.
            LightGroup group = DataSyncUtils2.getGroupByGroupId(groupId);
            page.setId(String.valueOf(groupId));
            page.setControlType(1);
            page.setName(group.getGroupName());
        } else {
            page.setId(currentDev.getDeviceMac());
            page.setControlType(0);
            // The modified name is used unless it is empty or is the literal text "null" in any
            // case. In those cases the nickname is used.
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
        params.setSceneType(sceneClassify);
        params.setCctMode(cctMode);
        params.setMinCct(minCct);
        params.setMaxCct(maxCct);
        params.setCreateDeviceType(commandType);
        params.setSupportGm(haveGM);
        // The remaining support flags are copied from fields set elsewhere. They stay 0 until
        // assigned.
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
     * Returns the first page whose mode type matches. It returns 0 when nothing matches, which
     * cannot be told apart from a match on the first page.
     */
    private int getDevicePageIndex(int modeType) {
        for (int i = 0; i < mControlPageInfoList.size(); i++) {
            if (mControlPageInfoList.get(i).getModeType() == modeType) {
                return i;
            }
        }
        return 0;
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void getFirmwareUpdateInfo() {
        Log.e("RgbMainContrlFragment", "getFirmwareUpdateInfo-------->" + canSendGetInfo);
        if (viewModel == null || viewModel.isGroup) {
            return;
        }
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(deviceMac);
        BleDevice device = null;
        if (deviceByMac != null) {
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
        // A device with light type 14 is queried only when the app reports a new-function device.
        if (device != null && (device.getLightType() != 14 || App.getInstance().isHasNewFunctionDevice())) {
            // This call must receive the matched device, before the variable may be switched to
            // the master device below.
            viewModel.getFirmwareInfo(device);
            byte[] deviceInfoCommand;
            if (DeviceConfigHelper.getConnectionType(device.getLightType()) == 1) {
                // For connection type 1, the info command is addressed by MAC but written through
                // the master device.
                deviceInfoCommand = BleDeviceControl.getInstance().getDeviceInfoByMac(deviceMac);
                device = App.getInstance().user.getMasterDevice();
            } else {
                deviceInfoCommand = BleDeviceControl.getInstance().getDeviceInfo();
            }
            if (canSendGetInfo) {
                // A final copy is taken for the delayed lambda, because device is reassigned
                // above.
                BleDevice targetDevice = device;
                // The write runs 200 ms later rather than immediately.
                mHandler.postDelayed(() -> BleDeviceControl.getInstance().write(deviceInfoCommand, targetDevice), 200L);
            }
            viewModel.mCanUpdateEvent.observe(this, this::onCanUpdateChanged);
        }
    }

    // Finds the tab whose title matches the given mode type
    private int getIndex(int modeType) {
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
     * Gives one bean per tab title, in tab order, each with 0 as its second value.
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
        int pageIndex = 0;
        // Child pages receive data only for bytes 1, 2, 3, 4, 6 and 7. Those fragments must
        // already exist, except the scene page, which is null-checked.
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
                // Scene classify 1 goes to the nine-scene page, and 2 to 6 and 8 go to the scene
                // page. Any other classify only updates the page index.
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
        // This is set even for an unrecognized first byte, which resets the index to 0.
        RgbMainContrlViewModel.mType = pageIndex;
    }

    private void hideReconnectLoadingLayout() {
        // The timeout runnable is removed first, so it cannot fire after the dialog has been
        // dismissed here.
        mHandler.removeCallbacks(reconOvertimeRun);
        if (mConnectingDialog != null && mConnectingDialog.isShow()) {
            mConnectingDialog.dismissByCode();
        }
    }

    private void initAiRelated() {
        // Restore the saved position of the AI button
        String aiPositionStr = SpUtils2.getInstance().getString("ai_position", null);
        if (aiPositionStr != null) {
            try {
                Point point = GsonUtils.fromJson(aiPositionStr, Point.class);
                // A position of (0, 0) is treated as never saved, so the default placement is
                // kept. Parse failures are ignored the same way.
                if (point != null && (point.x != 0 || point.y != 0)){
                    binding.draggableImage.setPosition(point.x, point.y);
                }
            } catch (Exception ignored) {

            }
        }
        binding.draggableImage.setOnClickListener((DraggableMagneticImageView.OnClickListener) this::onAiViewClick);
    }
}
