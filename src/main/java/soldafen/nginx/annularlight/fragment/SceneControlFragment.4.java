package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.EffectType;
import soldafen.nginx.annularlight.entity.MusicFollow;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.BeanJsonConverter;
import unnamed.BleDeviceUtils;
import unnamed.DeviceConfigHelper;
import unnamed.Effect;
import unnamed.EffectSwitchListener;
import unnamed.FragmentSceneControlBinding;
import unnamed.SceneCollection;
import unnamed.BleCommander;

/**
 * Scene effect screen. It builds effect packets from the scene bean, sends them over BLE to the
 * selected devices, and saves scenes as effects or favorites.
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel>
        implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface{

    private static final String TAG;

    private boolean isGroup;
    private PopupWindow musicFollowPopupWindow;

    private void clearMusicFollowPopupWindow() {
        musicFollowPopupWindow = null;
    }

    private void saveEffect(String name) {
        // Nothing is saved when no device is selected.
        if (mCurrentSelcetDevices.size() == 0)
            return;
        SceneDataBean sceneDataBean = dealWithSave();
        Effect effect = new Effect();

        effect.setCollectName(name);
        effect.setUserEmail(App.getInstance().user.getEmail());
        effect.setType(3);
        effect.setDataTime(System.currentTimeMillis());
        effect.setColorEffect(BeanJsonConverter.getSceneBeanToJson(sceneDataBean));

        effect.setTopTime(System.currentTimeMillis());
        effect.setFromDemo(App.getInstance().currentScene.isDemoScene());

        Log.e(TAG, "effect------>" + effect.toString());
        effect.save();


    }

    private void saveFavorites(String name) {
        if (mCurrentSelcetDevices.size() == 0)
            return;

        SceneDataBean sceneDataBean = dealWithSave();

        SceneCollection sceneCollection = new SceneCollection();
        sceneCollection.setCollectName(name);

        sceneCollection.setUserEmail(App.getInstance().user.getEmail());

        StringBuilder macs = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (BleDevice device : mCurrentSelcetDevices) {
            macs.append(device.getMac());
            macs.append(",");

            names.append(device.getNickName());
            names.append(",");
        }

        // Removes the trailing comma. The early return guarantees at least one entry, so the
        // builders are never empty here.
        macs.delete(macs.length() - 1, macs.length());
        names.delete(names.length() - 1, names.length());

        sceneCollection.setDevicesMac(macs.toString());
        sceneCollection.setDevicesName(names.toString());
        sceneCollection.setType(3);
        sceneCollection.countGroupType();
        sceneCollection.setDataTime(System.currentTimeMillis());
        sceneCollection.setColorEffect(BeanJsonConverter.getSceneBeanToJson(sceneDataBean));
        sceneCollection.setTopTime(System.currentTimeMillis());
        sceneCollection.save();


    }

    /**
     * This starts at 10000, so with the switch off, type 10000 may still be sent before any other
     * type has been sent.
     */
    private int currentValidType = 10000;

    public int sceneClassify = 2;

    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    private void sendMsgWithDelay() {
        // The write and UI refresh run 80 ms later on the UI handler. Demo scenes refresh the UI
        // but never write to the device.
        mUiHandler.postDelayed(() -> {
            if (!App.getInstance().currentScene.isDemoScene()) {
                setDataToMcu(getSceneDataBean().getEFFECT_TYPE());
            }

            updateUi();
        }, 80);
    }

    @SuppressLint("LogNotTimber")
    private void setDataToMcu(int effectType) {
        int[] data = null;

        switch (effectType) {
            case 10000:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x01;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCCT_NUM();
                // A rate of 0 is sent as 1, so the device never receives a zero rate. Every case
                // below applies the same rule.
                data[3] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                break;

            case 10001:
            case 10002:
            case 10005:
            case 10007:

                data = new int[EffectType.getDataLength(effectType)];

                // For these types the first entry is effectType - 9999, the same rule the other
                // cases spell out as literals. For example, 10005 gives 6 and 10007 gives 8.
                data[0] = effectType - 9999;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCCT_NUM();
                data[3] = getSceneDataBean().getGM_NUM();
                data[4] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;

            case 10003:

                data = new int[EffectType.getDataLength(effectType)];

                data[0] = 0x04;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCCT_NUM();
                data[3] = getSceneDataBean().getGM_NUM();
                data[4] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                data[5] = getSceneDataBean().getEMBER_NUM();
                break;

            case 10004:
            case 10014:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = effectType - 9999;
                data[1] = getSceneDataBean().getIntMinAndMAX()[0];
                data[2] = getSceneDataBean().getIntMinAndMAX()[1];
                data[3] = getSceneDataBean().getCCT_NUM();
                data[4] = getSceneDataBean().getGM_NUM();
                data[5] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                break;

            case 10006:
            case 10008:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = effectType - 9999;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getHUE_NUM() << 8 >> 8;
                // The second hue entry is hue >> 8. For example, hue 300 gives 1.
                data[3] = getSceneDataBean().getHUE_NUM() >> 8;
                data[4] = getSceneDataBean().getSAT_NUM();
                data[5] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                break;

            case 10009:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x0a;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCOLOR_NUM();
                data[3] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                break;
            case 10010:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x0b;
                data[1] = getSceneDataBean().getIntMinAndMAX()[0];
                data[2] = getSceneDataBean().getIntMinAndMAX()[1];
                data[3] = getSceneDataBean().getCCT_NUM();
                data[4] = getSceneDataBean().getGM_NUM();
                data[5] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                data[6] = getSceneDataBean().getEMBER_NUM();
                break;

            case 10011:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x0c;
                data[1] = getSceneDataBean().getINT_NUM();
                int[] huesMinAndMAX = getSceneDataBean().getHuesMinAndMAX();
                int min = huesMinAndMAX[0];
                data[2] = min << 8 >> 8;
                data[3] = min >> 8;
                int max = huesMinAndMAX[1];
                data[4] = max << 8 >> 8;
                data[5] = max >> 8;
                data[6] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;
            case 10012:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x0d;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCctMinAndMAX()[0];
                data[3] = getSceneDataBean().getCctMinAndMAX()[1];
                data[4] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;
            case 10013:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x0e;
                data[2] = getSceneDataBean().getIntMinAndMAX()[0];
                data[3] = getSceneDataBean().getIntMinAndMAX()[1];
                // This is filled after entries 2 and 3, but the order has no effect. It is 1 only
                // when CCT_HSI_NUM is 1, and 0 for any other value.
                data[1] = getSceneDataBean().getCCT_HSI_NUM() == 1 ? 1 : 0;
                data[4] = getSceneDataBean().getHUE_NUM() << 8 >> 8;
                data[5] = getSceneDataBean().getHUE_NUM() >> 8;
                data[6] = getSceneDataBean().getCCT_NUM();
                data[7] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;
            case 10015:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x10;
                data[1] = getSceneDataBean().getINT_NUM();

                // Scene classes 5 and 6 always send mode 0, whatever MODE_NUM holds.
                if (sceneClassify == 5 || sceneClassify == 6) {
                    data[2] = 0;
                } else {
                    data[2] = getSceneDataBean().getMODE_NUM();
                }

                data[3] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();


                data[4] = getSceneDataBean().getEMBER_NUM();

                break;
            case 10016:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x11;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getMODE_NUM();
                data[3] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;
            case 10017:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x12;
                data[1] = getSceneDataBean().getINT_NUM();
                break;
            case 10018:

                // Returns before the toggle state is recorded below, so an unusable music-follow
                // setup leaves both the bean and the device untouched.
                if (!canMusicFollowDataUseful()) {
                    return;
                }

                data = new int[EffectType.getDataLength(effectType)];
                MusicFollow musicFollow = getSceneDataBean().getMusicFollow();

                int currentEffect = musicFollow.getLightingEffect();
                // The parameters are looked up by the current lighting-effect index and must be a
                // Scene19EffectParam, or the cast fails.
                Scene19EffectParam param = (Scene19EffectParam) musicFollow.getLightingEffectParams().get(currentEffect);

                data[0] = 0x13;
                data[1] = 1;
                data[2] = param.getBrightness();
                data[3] = currentEffect;
                // Effect 5 always sends speed 0, and only effect 0 carries a change mode.
                data[4] = currentEffect == 5 ? 0 : param.getSpeed();
                data[5] = param.getSensitivity();
                data[6] = currentEffect == 0 ? param.getChangeMode() : 0;

                break;
        }

        // This runs for every type except the 10018 early return, even when no packet is built.
        getSceneDataBean().setLightingEffectOpen(binding.toggleButton.isChecked());

        Log.e(TAG, "INT_NUM--->" + Arrays.toString(data) + "data--->" + data);

        // Effect types without a case leave data null, so nothing is written.
        if (data != null) {
            int[] sendData;
            if (binding.toggleButton.getVisibility() == View.VISIBLE) {
                Boolean checked = binding.toggleButton.isChecked();
                // 1 means on and 2 means off in the status sent with the data.
                int switchStatus = Boolean.TRUE.equals(checked) ? 0x01 : 0x02;

                // With the switch shown but off, only the effect type that was last sent may go
                // out, as its off command. Picking another type while off sends nothing and keeps
                // currentValidType unchanged.
                if (currentValidType != effectType && !binding.toggleButton.isChecked()) {
                    return;
                }

                currentValidType = effectType;
                sendData = viewModel.generateDataWithStatus(data, switchStatus);
            } else {
                sendData = data;
            }

            // The view model keeps the bare effect data, without the switch status added above.
            viewModel.setSceneData(data);


            // In a group with a non-empty infinity list, one group command goes to the master
            // device. After that, a plain command goes to the BleDeviceUtils.getBleBleDevice
            // subset of the selection. Otherwise all selected devices get the plain command.
            if (isGroup) {
                if (App.getInstance().user.mInfinityDeviceList != null
                        && App.getInstance().user.mInfinityDeviceList.size() > 0) {

                    BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGB1GroupLightValue(0x94, sendData.length, 0x8B, viewModel.mainFragment.mCurrentCH, sendData),
                            App.getInstance().user.getMasterDevice());

                    ArrayList<BleDevice> bleBleDevice = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices);

                    BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGBLightValue(0x8B, sendData.length, sendData), bleBleDevice);

                    return;
                }

                BleCommander.getInstance().write(
                        BleCommander.getInstance().setRGBLightValue(0x8B, sendData.length, sendData), mCurrentSelcetDevices);
                return;
            }

            if (!mCurrentSelcetDevices.isEmpty()) {
                // The first selected device's light type decides the command form for the whole
                // selection.
                int commandType = DeviceConfigHelper.getCommandType(mCurrentSelcetDevices.get(0).getLightType());

                if (commandType == 1) {
                    BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGBLightValue(0x8B, sendData.length, sendData), mCurrentSelcetDevices);
                } else {
                    // If the infinity list is empty or null, nothing is sent on this path.
                    if (App.getInstance().user.mInfinityDeviceList != null
                            && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        BleCommander.getInstance().write(
                                BleCommander.getInstance().setRGB1EffectValue(0x91, sendData.length, 0x8B, sendData, mCurrentSelcetDevices.get(0).getMac()),
                                App.getInstance().user.getMasterDevice());
                    }

                }
            }

        }
    }

}
