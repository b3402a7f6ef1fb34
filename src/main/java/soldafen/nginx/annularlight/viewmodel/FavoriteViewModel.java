/*
 * Backs a favorites screen. It keeps the saved favorites in genreList, which a
 * FavoriteGroupAdapter displays. When a favorite is tapped, its comma-separated data becomes
 * Bluetooth LE command bytes, and these are written to the devices whose MACs it stores. Rename
 * and delete go through an ActionDialog. The static filters decide which saved effects a single
 * device (found by MAC) or a group can replay, by decoding each effect's JSON and comparing it
 * with the device or group capabilities. Results reach the view through the SingleLiveEvent
 * fields. The click handlers, the sending code and deletion all share selectedPos and
 * moreClickedPos. Each registerMyRxBus call must be balanced by removeMyRxBus.
 */
package soldafen.nginx.annularlight.viewmodel;

import static unnamed.BeanJsonConverter.convertGELSJsonToBean;
import static unnamed.BeanJsonConverter.convertPixelEffectJsonToBean;
import static unnamed.BeanJsonConverter.getCctDataJsonToBean;
import static unnamed.BeanJsonConverter.getColorCoordinateDataJsonToBean;
import static unnamed.BeanJsonConverter.getHsvDataJsonToBean;
import static unnamed.BeanJsonConverter.getRGBCWDataJsonToBean;
import static unnamed.BeanJsonConverter.getSceneDataJsonToBean;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.EffectType;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent;
import soldafen.nginx.annularlight.event.CloudServiceStatusChangeEvent;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.expand.DeviceBean;
import soldafen.nginx.annularlight.expand.LightDevice;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.BleDeviceControl;
import unnamed.BindingCommand;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DeviceConfigHelper;
import unnamed.DeviceConfigInfo;
import unnamed.DeviceVisibilityUtils;
import unnamed.DisposableManager2;
import unnamed.DataSyncUtils2;
import unnamed.FavoriteGroupAdapter;
import unnamed.KeyboardUtils2;
import unnamed.LightModelCatalog;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.Effect;
import unnamed.AppManagerHolder;

public class FavoriteViewModel extends BaseViewModel implements ActionDialog.ActionDialogListener {
    private static final String TAG = "TAG_FavoriteViewModel";
    /**
     * The adapter receives this exact list from setData. selectedPos and the adapter's group
     * positions index into it, so any removal has to keep selectedPos in step, as deleteDialog
     * does.
     */
    public ObservableList<DeviceBean> genreList = new ObservableArrayList<>();
    public FavoriteGroupAdapter adapter;
    /**
     * Index into genreList of the group tapped last, read by Bn_Control and sendLightData. It
     * starts at 0, so running Bn_Control before any tap uses the first entry.
     */
    private int selectedPos;
    /**
     * Adapter position of the more button tapped last, or -1 before any tap. onClick passes it to
     * the view for renaming, and deleteDialog converts it to a genreList index with getGroupPos.
     */
    private int moreClickedPos = -1;
    private ActionDialog groupMoreDialog;

    /**
     * Set to true when a group becomes selected, and to false when it is deselected or when the
     * selected favorite is deleted.
     */
    public SingleLiveEvent<Boolean> mControlSwitch = new SingleLiveEvent<>();
    /**
     * Carries moreClickedPos when the first dialog action (position 0) is chosen.
     */
    public SingleLiveEvent<Integer> mRenameSwitch = new SingleLiveEvent<>();
    /**
     * Pair of the checked count and the all-checked flag taken from each
     * FavoritesCheckStatusEvent.
     */
    public SingleLiveEvent<Pair<Integer, Boolean>> mCheckStatusEvent = new SingleLiveEvent<>();
    /**
     * Holds the negation of the cloud service status, so it is true when the service status is
     * false.
     */
    public SingleLiveEvent<Boolean> mShowCloudServiceTipEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> mCloseChoiceModeEvent = new SingleLiveEvent<>();
    /**
     * Registered only once, on the first more-button click, guarded by isInit.
     */
    private soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu mTouch3DHelper;
    /**
     * Replaced on each registerMyRxBus call; the previous instance is first removed from
     * DisposableManager2.
     */
    private Disposable mCheckStatusSub;
    /**
     * Created in the constructor and created again in registerMyRxBus if it has been disposed by
     * then.
     */
    private Disposable mCloudServiceStatusSub;
    public BindingCommand Bn_Control;
    /**
     * Starts true and is changed only by initSupportPixel12.
     */
    public boolean isSupportPixel12 = true;
    /**
     * Starts false and is changed only by initHaveAP300AndAP600.
     */
    public boolean isHaveAP300AndAP600 = false;

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
        // Subscribing here, instead of waiting for registerMyRxBus, lets the sticky cloud status
        // reach mShowCloudServiceTipEvent as soon as the view model exists.
        mCloudServiceStatusSub = subscribeCloudServiceStatus();
        Bn_Control = new BindingCommand<>(() -> {
            // Uses the entry at selectedPos. getItems().get(0) requires that entry to hold at
            // least one item, and only the first item's MAC is sent.
            int i = selectedPos;
            int type = genreList.get(i).getFavoriteType();
            String data = genreList.get(i).getFavoriteData();
            String mac = genreList.get(i).getItems().get(0).getDevicesMac();

            //透传Mac地址
            RxBus.getDefault().post(mac + "");
            //发送指令
            RxBus.getDefault().post("" + type + data);
            // Leaves the screen only after both posts.
            onBackPressed();
        });
        mTouch3DHelper = new soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu();
    }

    public void initData(Activity activity) {
        // The adapter is created around genreList itself, so initData must run before the adapter
        // is used or any entries are shown.
        adapter = new FavoriteGroupAdapter(setData());
        adapter.setOnGroupClickListener((pos, root) -> {
            // While the soft keyboard is showing, a tap only hides the keyboard and leaves the
            // selection unchanged.
            if (KeyboardUtils2.isSoftShowing(activity)) {
                View v = activity.getWindow().peekDecorView();
                if (v != null && v.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                return false;
            } else {
                // 处理点击事件
                selectedPos = adapter.getGroupPos(pos);
                boolean isSelect = root.isSelected();
                for (int i = 0; i < genreList.size(); i++) {
                    genreList.get(i).setSelect(false);
                }

                genreList.get(selectedPos).setSelect(!isSelect);
                root.setSelected(!isSelect);
                // Light data is sent on selection only; deselecting a row sends nothing to the
                // devices.
                if (root.isSelected()) {
                    sendLightData();
                }
                if (root.isSelected()) {
                    mControlSwitch.setValue(true);
                } else {
                    mControlSwitch.setValue(false);
                }
                // Every row is refreshed, because the loop above may have cleared the selection on
                // rows other than the tapped one.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                return false;

            }

        });
        adapter.setOnGroupMoreBnClickListener(pos -> {
            // 开启3D触摸控件效果
            moreClickedPos = pos;
            if (!mTouch3DHelper.isInit()) {
                // hide just hides the menu, and onSelect does nothing in this listener.
                mTouch3DHelper.registerView(new FavoriteTouchWidget.TouchListener() {
                    @Override
                    public void hide() {
                        mTouch3DHelper.hide();
                    }

                    @Override
                    public void onSelect(int id) {
                    }
                });
            }
            return false;
        });
    }

    /**
     * This and the support* checks below return true if any id in DeviceVisibilityUtils.releaseIds has
     * the capability. An empty id set gives false. The HashSet only removes duplicate ids.
     */
    public boolean supportRGBCW() {
        Set<Integer> integers = new HashSet<>(DeviceVisibilityUtils.releaseIds);
        for (Integer integer : integers) {
            if (DeviceConfigHelper.supportRGBCW(integer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as supportRGBCW, using DeviceConfigHelper.supportHSI for each distinct id.
     */
    public boolean supportHsi() {
        Set<Integer> integers = new HashSet<>(DeviceVisibilityUtils.releaseIds);
        for (Integer integer : integers) {
            if (DeviceConfigHelper.supportHSI(integer)) {
                return true;
            }
        }
        return false;
    }

    public boolean supportXY() {
        Set<Integer> integers = new HashSet<>(DeviceVisibilityUtils.releaseIds);
        for (Integer integer : integers) {
            if (DeviceConfigHelper.supportXY(integer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A pixel effect classify of 0 counts as no support; any nonzero classify on any released id
     * gives true.
     */
    public boolean supportPixelEffect() {
        Set<Integer> integers = new HashSet<>(DeviceVisibilityUtils.releaseIds);
        for (Integer integer : integers) {
            if (DeviceConfigHelper.getPixelEffectClassify(integer) != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean supportEffectPicker() {
        Set<Integer> integers = new HashSet<>(DeviceVisibilityUtils.releaseIds);
        for (Integer integer : integers) {
            if (DeviceConfigHelper.supportEffcetPicker(integer)) {
                return true;
            }
        }
        return false;
    }


    /**
     * As in supportPixelEffect, any nonzero GELS classify on any released id counts as support.
     */
    public boolean supportGELS() {
        Set<Integer> integers = new HashSet<>(DeviceVisibilityUtils.releaseIds);
        for (Integer integer : integers) {
            if (DeviceConfigHelper.getGELSClassify(integer) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list of the effects that the device at mac can replay, in input order. The
     * list is empty for a null mac, a null or empty effect list, or a mac without config. Types
     * not listed in the switch are dropped. Most cases also require the effect's isFromDemo to
     * equal whether the current scene is a demo scene; types 26, 27 and 30 skip that check.
     */
    public static List<Effect> filterDeviceEffect(List<Effect> effectList, String mac) {
        List<Effect> list = new ArrayList<>();
        if (mac == null || effectList == null || effectList.isEmpty()) {
            return list;
        }
        DeviceConfigInfo deviceConfig = DeviceConfigHelper.getConfig(mac);
        if (deviceConfig == null) {
            return list;
        }

        // Temperatures are divided by 100 to match the scale of CCT_NUM. A range of 2700 to 6500
        // gives CCTMin 27 and CCTMax 65. Integer division drops the remainder, so 3250 becomes 32.
        int CCTMin = deviceConfig.getMinColorTemperature() / 100;
        int CCTMax = deviceConfig.getMaxColorTemperature() / 100;
        boolean HaveGM = deviceConfig.isHaveGM();
        boolean HasHSI = deviceConfig.isSupportHSI();
        int SCENE = deviceConfig.getSceneClassify();
        boolean HasRGBCW = deviceConfig.isSupportRGBCW();
        boolean hasDIY = DeviceConfigHelper.supportDIY(mac);
        boolean hasRGBW = DeviceConfigHelper.supportRGBW(mac);
        int GELS = deviceConfig.getGelsClassify();
        int PIX = deviceConfig.getPixelEffectClassify();
        boolean HaveDC = deviceConfig.isSupportDC();
        boolean supportFanMode = deviceConfig.isSupportFanMode();
        boolean HaveXY = deviceConfig.isSupportXY();

        for (Effect lightEffect : effectList) {
            switch (lightEffect.getType()) {
                case 1:
                case 17:
                case 18:
                    HsvDataBean hsvDataBean = getHsvDataJsonToBean(lightEffect.getColorHsv());
                    // An effect with fan mode 0 always passes. A nonzero fan mode passes only if
                    // the device supports fan mode and the compatible set for its fan mode type
                    // contains that mode. The same rule repeats for every fan-aware type below.
                    boolean hsvFanMatch = hsvDataBean.getFanMode() == 0 || supportFanMode && hsvDataBean.getFanMode() != 0 && DeviceConfigInfo.COMPATIBLE_TYPES.get(deviceConfig.getFanModeType()).contains(hsvDataBean.getFanMode());
                    if (HasHSI && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && hsvFanMatch) {
                        list.add(lightEffect);
                    }
                    break;
                case 2:
                case 4:
                    CctDataBean cctDataBean = getCctDataJsonToBean(lightEffect.getColorCct());
                    LogUtils.d(CCTMax, CCTMin, cctDataBean.getCCT_NUM(), cctDataBean.getGM_NUM(), HaveGM);
                    // A nonzero dimming curve type is accepted only when the device has DC.
                    boolean dcSupportMatch = HaveDC || cctDataBean.getDimmingCurveType() == 0;
                    boolean cctFanMatch = cctDataBean.getFanMode() == 0 || supportFanMode && cctDataBean.getFanMode() != 0 && DeviceConfigInfo.COMPATIBLE_TYPES.get(deviceConfig.getFanModeType()).contains(cctDataBean.getFanMode());
                    // CCT passes inside [CCTMin, CCTMax] or when it equals 55, whatever the range.
                    // With CCTMin 27 and CCTMax 50, CCT_NUM 55 passes and 60 fails. GM must agree:
                    // a device with GM needs a GM_NUM other than -1, and a device without GM needs
                    // -1.
                    if ((CCTMin <= cctDataBean.getCCT_NUM() && CCTMax >= cctDataBean.getCCT_NUM() || cctDataBean.getCCT_NUM() == 55) && ((HaveGM && cctDataBean.getGM_NUM() != -1) || (!HaveGM && cctDataBean.getGM_NUM() == -1)) && dcSupportMatch && cctFanMatch && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                        list.add(lightEffect);
                    }
                    break;
                case 3:
                    SceneDataBean sceneDataBean = getSceneDataJsonToBean(lightEffect.getColorEffect());
                    // A scene JSON that decodes to null drops the effect before its fan mode is
                    // read.
                    if (sceneDataBean == null) break;
                    boolean sceneFanMatch = sceneDataBean.getFanMode() == 0 || supportFanMode && sceneDataBean.getFanMode() != 0 && DeviceConfigInfo.COMPATIBLE_TYPES.get(deviceConfig.getFanModeType()).contains(sceneDataBean.getFanMode());
                    // With scene classify 1, only scenes whose EFFECT_TYPE is -1 are kept. With
                    // any other classify, only scenes whose EFFECT_TYPE is not -1 go on to
                    // handleSceneFilter, which checks type, CCT, GM and special mode with isGroup
                    // false.
                    if (SCENE == 1) {
                        if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() == -1 && sceneFanMatch && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                            list.add(lightEffect);
                        }
                    } else if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() != -1 && sceneFanMatch && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                        handleSceneFilter(list, lightEffect, sceneDataBean, SCENE, CCTMax, CCTMin, false, HaveGM);
                    }
                    break;
                case 5:
                    RGBCWDataBean rgbcwDataBean = getRGBCWDataJsonToBean(lightEffect.getRgbcwString());
                    boolean rgbcwFanMatch = rgbcwDataBean.getFanMode() == 0 || supportFanMode && rgbcwDataBean.getFanMode() != 0 && DeviceConfigInfo.COMPATIBLE_TYPES.get(deviceConfig.getFanModeType()).contains(rgbcwDataBean.getFanMode());
                    if (HasRGBCW && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && rgbcwFanMatch) {
                        list.add(lightEffect);
                    }
                    break;
                case 6:
                    GELSJson gelsJson = convertGELSJsonToBean(lightEffect.getEffectString());
                    boolean gelsFanMatch = gelsJson.getFanMode() == 0 || supportFanMode && gelsJson.getFanMode() != 0 && DeviceConfigInfo.COMPATIBLE_TYPES.get(deviceConfig.getFanModeType()).contains(gelsJson.getFanMode());
                    // Any nonzero GELS classify accepts every GELS effect; the effect's contents
                    // are checked only for fan mode.
                    if (GELS != 0 && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && gelsFanMatch) {
                        list.add(lightEffect);
                    }
                    break;
                case 25:
                    if (PIX != 0 && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                        list.add(lightEffect);
                    }
                    break;
                case 26:
                    // Types 26 and 27 depend only on the DIY or RGBW capability, with no
                    // demo-scene or fan check.
                    if (hasDIY) {
                        list.add(lightEffect);
                    }
                    break;
                case 27:
                    if (hasRGBW) {
                        list.add(lightEffect);
                    }
                    break;
                case 30:
                    ColorCoordinateDataBean colorCoordinateDataBean = getColorCoordinateDataJsonToBean(lightEffect.getEffectString());
                    boolean xyFanMatch = colorCoordinateDataBean.getFanMode() == 0 || supportFanMode && colorCoordinateDataBean.getFanMode() != 0 && DeviceConfigInfo.COMPATIBLE_TYPES.get(deviceConfig.getFanModeType()).contains(colorCoordinateDataBean.getFanMode());
                    // Type 30 needs XY support and a fan match, but not the demo-scene match.
                    if (HaveXY && xyFanMatch) {
                        list.add(lightEffect);
                    }
                    break;
                case 1007:
                    // Only pixel classify 1 or 3 reaches handlePixelFilter, which applies the
                    // per-classify index rule.
                    if ((PIX == 1 || PIX == 3) && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                        handlePixelFilter(list, lightEffect, PIX);
                    }
                    break;
                case 14:
                case 15:
                    CctDataBean cctDataBean3 = getCctDataJsonToBean(lightEffect.getColorCct());
                    int GM_NUM = cctDataBean3.getGM_NUM();
                    int CCT_NUM = cctDataBean3.getCCT_NUM();
                    boolean tmGroupCctFanMatch = cctDataBean3.getFanMode() == 0 || supportFanMode && cctDataBean3.getFanMode() != 0 && DeviceConfigInfo.COMPATIBLE_TYPES.get(deviceConfig.getFanModeType()).contains(cctDataBean3.getFanMode());
                    // The ternary yields 1 when CCT_NUM lies within range. Unlike types 2 and 4,
                    // there is no exception for 55 and no dimming-curve check, but GM must still
                    // agree.
                    if (((CCTMin > CCT_NUM || CCTMax < CCT_NUM) ? 0 : 1) != 0 && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && tmGroupCctFanMatch && ((HaveGM && GM_NUM != -1) || (!HaveGM && GM_NUM == -1))) {
                        list.add(lightEffect);
                    }
                    break;
                case 16:
                    CctDataBean fanCctDataBean = getCctDataJsonToBean(lightEffect.getColorCct());
                    boolean fanCctFanMatch = fanCctDataBean.getFanMode() == 0 || supportFanMode && fanCctDataBean.getFanMode() != 0 && DeviceConfigInfo.COMPATIBLE_TYPES.get(deviceConfig.getFanModeType()).contains(fanCctDataBean.getFanMode());
                    // Type 16 needs only the demo-scene match and a fan match, with no CCT or GM
                    // test.
                    if (App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && fanCctFanMatch) {
                        list.add(lightEffect);
                    }
                    break;
                case 19:
                    // Type 19 is kept on the demo-scene match alone; its JSON is not decoded.
                    if (App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                        list.add(lightEffect);
                    }
                    break;
                default:
            }
        }
        return list;
    }

    /**
     * Group counterpart of filterDeviceEffect, built on the DeviceConfigHelper group queries; it
     * returns an empty list for groupId -1. Every fan-aware type here needs fan mode 0 exactly.
     * CCT has no exception for 55. Type 26 is dropped, type 30 is kept on fan mode 0 alone, and
     * types 16 and 19 both decode CCT JSON.
     */
    public static List<Effect> filterGroupEffect(List<Effect> effectList, int groupId) {
        List<Effect> list = new ArrayList<>();
        if (groupId == -1 || effectList == null || effectList.isEmpty()) {
            return list;
        }

        Range<Integer> cctRange = DeviceConfigHelper.getGroupCCTRange(groupId);
        // The range bounds are turned back into ints through toString, then scaled by 100 the same
        // way as the per-device filter.
        int CCTMin = Integer.parseInt(cctRange.getLower().toString()) / 100;
        int CCTMax = Integer.parseInt(cctRange.getUpper().toString()) / 100;
        // HaveGM is true only when the group GM state equals 2.
        boolean HaveGM = DeviceConfigHelper.getGroupGMState(groupId) == 2;
        boolean HasHSI = DeviceConfigHelper.getGroupSupportHSI(groupId);
        int SCENE = DeviceConfigHelper.getGroupSceneClassify(groupId);
        boolean HasRGBCW = DeviceConfigHelper.getGroupSupportRGBCW(groupId);
        int GELS = DeviceConfigHelper.getGroupGELSClassify(groupId);
        int PIX = DeviceConfigHelper.getGroupPixelEffectClassify(groupId);
        boolean HaveDC = DeviceConfigHelper.getGroupSupportDC(groupId);
        boolean hasRGBW = DeviceConfigHelper.getGroupSupportRGBW(groupId);

        for (Effect lightEffect : effectList) {
            switch (lightEffect.getType()) {
                case 1:
                case 17:
                case 18:
                    HsvDataBean hsvDataBean = getHsvDataJsonToBean(lightEffect.getColorHsv());
                    if (HasHSI && hsvDataBean.getFanMode() == 0) {
                        list.add(lightEffect);
                    }
                    break;
                case 2:
                case 4:
                    CctDataBean cctDataBean = getCctDataJsonToBean(lightEffect.getColorCct());
                    int DC = cctDataBean.getDimmingCurveType();
                    // Stricter than the device filter. With DC support, curve type 1 fits and 0
                    // does not; without DC, 0 or -1 fits and 1 does not.
                    boolean fitDc = HaveDC ? DC > 0 : DC <= 0;
                    if (CCTMin <= cctDataBean.getCCT_NUM() && CCTMax >= cctDataBean.getCCT_NUM() && ((HaveGM && cctDataBean.getGM_NUM() != -1) || (!HaveGM && cctDataBean.getGM_NUM() == -1)) && cctDataBean.getFanMode() == 0 && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && fitDc) {
                        list.add(lightEffect);
                    }
                    break;
                case 3:
                    SceneDataBean sceneDataBean = getSceneDataJsonToBean(lightEffect.getColorEffect());
                    if (sceneDataBean == null) break;
                    if (SCENE == 1) {
                        // For classify 1, a scene must have fan mode 0 and EFFECT_TYPE -1 to be
                        // kept.
                        if (sceneDataBean.getFanMode() == 0) {
                            if (sceneDataBean.getEFFECT_TYPE() == -1 && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                                list.add(lightEffect);
                            }
                        }
                    } else {
                        if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() != -1 && sceneDataBean.getFanMode() == 0 && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                            // isGroup true is passed on, but the helper checks give the same
                            // results as for a single device.
                            handleSceneFilter(list, lightEffect, sceneDataBean, SCENE, CCTMax, CCTMin, true, HaveGM);
                        }
                    }
                    break;
                case 5:
                    RGBCWDataBean rgbcwDataBean = getRGBCWDataJsonToBean(lightEffect.getRgbcwString());
                    if (HasRGBCW && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && rgbcwDataBean.getFanMode() == 0) {
                        list.add(lightEffect);
                    }
                    break;
                case 6:
                    GELSJson gelsJson = convertGELSJsonToBean(lightEffect.getEffectString());
                    if (GELS != 0 && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && gelsJson.getFanMode() == 0) {
                        list.add(lightEffect);
                    }
                    break;
                case 25:
                    if (PIX != 0 && App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                        list.add(lightEffect);
                    }
                    break;
                case 27:
                    if (hasRGBW) {
                        list.add(lightEffect);
                    }
                    break;
                case 30:
                    ColorCoordinateDataBean colorCoordinateDataBean = getColorCoordinateDataJsonToBean(lightEffect.getEffectString());
                    // Group type 30 checks only fan mode 0, with no XY or demo-scene test.
                    if (colorCoordinateDataBean.getFanMode() == 0) {
                        list.add(lightEffect);
                    }
                    break;
                case 1007:
                    if (PIX == 1 || PIX == 3) {
                        if (App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo()) {
                            handlePixelFilter(list, lightEffect, PIX);
                        }
                    }
                    break;
                case 14:
                case 15:
                    CctDataBean cctDataBean3 = getCctDataJsonToBean(lightEffect.getColorCct());
                    int GM_NUM = cctDataBean3.getGM_NUM();
                    int CCT_NUM = cctDataBean3.getCCT_NUM();
                    boolean isInRange = CCTMin <= CCT_NUM && CCTMax >= CCT_NUM;
                    if (App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && cctDataBean3.getFanMode() == 0 && ((HaveGM && GM_NUM != -1) || (!HaveGM && GM_NUM == -1)) && isInRange) {
                        list.add(lightEffect);
                    }
                    break;
                case 16:
                case 19:
                    CctDataBean fanCctDataBean = getCctDataJsonToBean(lightEffect.getColorCct());
                    if (App.getInstance().currentScene.isDemoScene() == lightEffect.isFromDemo() && fanCctDataBean.getFanMode() == 0) {
                        list.add(lightEffect);
                    }
                    break;
                default:
            }
        }
        return list;
    }

    /**
     * True only when the group CCT range has two different bounds, the group has no ring, and the
     * group is not marked as lacking CCT film support. A fixed range such as 5600 to 5600 gives
     * false. Objects.equals compares the Integer values.
     */
    public boolean isGroupSupportCCTFilm(int groupId) {
        Range<Integer> cctRange = DeviceConfigHelper.getGroupCCTRange(groupId);
        if (!Objects.equals(cctRange.getLower(), cctRange.getUpper()) && !DeviceConfigHelper.getGroupHaveRing(groupId)) {
            return !DeviceConfigHelper.getGroupNotSupportCCTFilm(groupId);
        }
        return false;
    }

    /**
     * Same range and ring test as isGroupSupportCCTFilm, ending with the group's light source
     * library flag.
     */
    public boolean isGroupSupportLightSourceLib(int groupId) {
        Range<Integer> cctRange = DeviceConfigHelper.getGroupCCTRange(groupId);
        if (!Objects.equals(cctRange.getLower(), cctRange.getUpper()) && !DeviceConfigHelper.getGroupHaveRing(groupId)) {
            return !DeviceConfigHelper.getGroupNotSupportLightSourceLib(groupId);
        }
        return false;
    }

    /**
     * Same range and ring test, ending with the group's light source match flag.
     */
    public boolean isGroupSupportLightSourceMatch(int groupId) {
        Range<Integer> cctRange = DeviceConfigHelper.getGroupCCTRange(groupId);
        if (!Objects.equals(cctRange.getLower(), cctRange.getUpper()) && !DeviceConfigHelper.getGroupHaveRing(groupId)) {
            return !DeviceConfigHelper.getGroupNotSupportLightSourceMatch(groupId);
        }
        return false;
    }

    /**
     * Per-device version, where a device classify other than 1 stands in for the group ring test.
     * The mac must resolve to a device, because its type is read directly.
     */
    public boolean isSupportCCTFilm(String mac) {
        Range<Integer> cctRange = DeviceConfigHelper.getDeviceCCTRange(mac);
        SoldafenDevice device = DataSyncUtils2.getDeviceByMac(mac);
        if (!Objects.equals(cctRange.getLower(), cctRange.getUpper()) && DeviceConfigHelper.getDeviceClassify(device.getDeviceType()) != 1) {
            return !LightModelCatalog.isNotSupportColorTemperatureFilm(device.getDeviceType());
        }
        return false;
    }

    /**
     * Same test as isSupportCCTFilm, ending with the LightModelCatalog light source library check
     * for the device type.
     */
    public boolean isSupportLightSourceLib(String mac) {
        Range<Integer> cctRange = DeviceConfigHelper.getDeviceCCTRange(mac);
        SoldafenDevice device = DataSyncUtils2.getDeviceByMac(mac);
        if (!Objects.equals(cctRange.getLower(), cctRange.getUpper()) && DeviceConfigHelper.getDeviceClassify(device.getDeviceType()) != 1) {
            return !LightModelCatalog.isNotSupportLightSourceLib(device.getDeviceType());
        }
        return false;
    }

    /**
     * Same test again, ending with the LightModelCatalog light source match check.
     */
    public boolean isSupportLightSourceMatch(String mac) {
        Range<Integer> cctRange = DeviceConfigHelper.getDeviceCCTRange(mac);
        SoldafenDevice device = DataSyncUtils2.getDeviceByMac(mac);
        if (!Objects.equals(cctRange.getLower(), cctRange.getUpper()) && DeviceConfigHelper.getDeviceClassify(device.getDeviceType()) != 1) {
            return !LightModelCatalog.isNotSupportLightSourceMatch(device.getDeviceType());
        }
        return false;
    }

    public void initSupportPixel12(String mac, int groupId) {
        // For a group, the result is true only if every device has type 217 or 219; the first
        // other type sets false and stops the loop, and an empty group stays true. For a single
        // device, the same two types give true. With groupId -1 and either a null mac or an
        // unknown device, the previous value stays.
        if (groupId != -1) {
            List<SoldafenDevice> devicesByGroupId = DataSyncUtils2.getDevicesByGroupId2(groupId);
            isSupportPixel12 = true;
            for (SoldafenDevice dt : devicesByGroupId) {
                if (dt.getDeviceType() == 219 || dt.getDeviceType() == 217) {
                    continue;
                }
                isSupportPixel12 = false;
                return;
            }
        } else if (mac != null) {
            SoldafenDevice device = DataSyncUtils2.getDeviceByMac(mac);
            if (device != null) {
                if (device.getDeviceType() == 217 || device.getDeviceType() == 219) {
                    isSupportPixel12 = true;
                } else {
                    isSupportPixel12 = false;
                }
            }
        }
    }

    public void initHaveAP300AndAP600(String mac, int groupId) {
        // For a group, the result is true if any device has type 217 or 219, and false otherwise,
        // including for an empty group. A single device uses the same test, and an unknown mac
        // leaves the value as it was.
        if (groupId != -1) {
            List<SoldafenDevice> devicesByGroupId = DataSyncUtils2.getDevicesByGroupId2(groupId);
            isHaveAP300AndAP600 = false;
            for (SoldafenDevice dt : devicesByGroupId) {
                if (dt.getDeviceType() == 219 || dt.getDeviceType() == 217) {
                    isHaveAP300AndAP600 = true;
                    return;
                }
            }
        } else if (mac != null) {
            SoldafenDevice device = DataSyncUtils2.getDeviceByMac(mac);
            if (device != null) {
                if (device.getDeviceType() == 217 || device.getDeviceType() == 219) {
                    isHaveAP300AndAP600 = true;
                } else {
                    isHaveAP300AndAP600 = false;
                }
            }
        }
    }

    /**
     * Maps scene classify 2, 3, 4, 5, 6 and 8 to the SCENE_17, 18, 10, 12, 13 and 19 lists
     * respectively. Both branches use the same lists, so isGroup does not change the answer. Any
     * other classify returns false.
     */
    private static boolean supportSceneType(int type, int SCENE, boolean isGroup) {
        if (isGroup) {
            if (SCENE == 2) {
                return EffectType.INSTANCE.getSCENE_17_LIST().contains(type);
            } else if (SCENE == 3) {
                return EffectType.INSTANCE.getSCENE_18_LIST().contains(type);
            } else if (SCENE == 4) {
                return EffectType.INSTANCE.getSCENE_10_LIST().contains(type);
            } else if (SCENE == 5) {
                return EffectType.INSTANCE.getSCENE_12_LIST().contains(type);
            } else if (SCENE == 6) {
                return EffectType.INSTANCE.getSCENE_13_LIST().contains(type);
            } else if (SCENE == 8) {
                return EffectType.INSTANCE.getSCENE_19_LIST().contains(type);
            }
        } else {
            if (SCENE == 2) {
                return EffectType.INSTANCE.getSCENE_17_LIST().contains(type);
            } else if (SCENE == 3) {
                return EffectType.INSTANCE.getSCENE_18_LIST().contains(type);
            } else if (SCENE == 4) {
                return EffectType.INSTANCE.getSCENE_10_LIST().contains(type);
            } else if (SCENE == 5) {
                return EffectType.INSTANCE.getSCENE_12_LIST().contains(type);
            } else if (SCENE == 6) {
                return EffectType.INSTANCE.getSCENE_13_LIST().contains(type);
            } else if (SCENE == 8) {
                return EffectType.INSTANCE.getSCENE_19_LIST().contains(type);
            }
        }
        return false;
    }


    /**
     * Types in the first group need their single CCT_NUM within range. Type 13 needs both ends of
     * its min/max pair inside the range: with CCTMin 27 and CCTMax 65, the pair [30, 70] fails
     * because 70 exceeds 65. Every other type passes.
     */
    private static boolean supportSceneCCT(SceneDataBean sceneDataBean, int type, int CCTMax, int CCTMin) {
        boolean b = false;
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 11:
            case 14:
            case 15:
            case 16:
                b = sceneDataBean.getCCT_NUM() >= CCTMin && sceneDataBean.getCCT_NUM() <= CCTMax;
                break;
            case 13:
                int[] ints = sceneDataBean.getCctMinAndMAX();
                b = ints[0] >= CCTMin && ints[1] <= CCTMax;
                break;
            default:
                b = true;
                break;
        }
        return b;
    }

    /**
     * Returns false unless the classify is 2, 3, 4, 5, 6 or 8. For those classifies, types 2, 3,
     * 4, 5, 6, 8, 11 and 15 need GM agreement, the same as in the filters, and all other types
     * pass.
     */
    private static boolean supportSceneGM(int type, SceneDataBean sceneDataBean, int SCENE, boolean isGroup, boolean HaveGM) {
        boolean b = false;
        if (SCENE == 2 || SCENE == 3 || SCENE == 4 || SCENE == 5 || SCENE == 6 || SCENE == 8) {
            Log.e(TAG, "未识别收藏的类型type--->" + type);
            if (type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 8 || type == 11 || type == 15) {
                if ((sceneDataBean.getGM_NUM() == -1 && !HaveGM) || (sceneDataBean.getGM_NUM() != -1 && HaveGM)) {
                    b = true;
                }
            } else {
                b = true;
            }
        }
        return b;
    }

    /**
     * Only for classify 5 or 6: type 14 needs CCT_HSI_NUM 0 and type 16 needs MODE_NUM 0. Every
     * other combination returns true.
     */
    private static boolean supportSceneSpecialMode(int type, SceneDataBean sceneDataBean, int SCENE, boolean isGroup) {
        LogUtils.e(type, sceneDataBean, SCENE, isGroup, sceneDataBean.getCCT_HSI_NUM());
        if (isGroup) {
            if (SCENE == 5 || SCENE == 6) {
                if (type == 14) {
                    return sceneDataBean.getCCT_HSI_NUM() == 0;
                } else if (type == 16) {
                    return sceneDataBean.getMODE_NUM() == 0;
                }
            }
        } else {
            if (SCENE == 5 || SCENE == 6) {
                if (type == 14) {
                    return sceneDataBean.getCCT_HSI_NUM() == 0;
                } else if (type == 16) {
                    return sceneDataBean.getMODE_NUM() == 0;
                }
            }
        }
        return true;
    }

    /**
     * Types of 10000 and above are shifted down by 9999, so 10003 becomes 4. Smaller types are
     * returned unchanged.
     */
    private static int getRawSceneEffectType(int type) {
        return type >= 10000 ? type - 9999 : type;
    }

    private static void handleSceneFilter(List<Effect> list, Effect lightEffect, SceneDataBean sceneDataBean, int SCENE, int CCTMax, int CCTMin, boolean isGroup, boolean HaveGM) {
        // All four checks use the shifted type and all of them must hold. The effect is added to
        // the caller's list, and nothing is returned.
        int type = getRawSceneEffectType(sceneDataBean.getEFFECT_TYPE());
        boolean supportType = supportSceneType(type, SCENE, isGroup);
        boolean supportCct = supportSceneCCT(sceneDataBean, type, CCTMax, CCTMin);
        boolean supportGm = supportSceneGM(type, sceneDataBean, SCENE, isGroup, HaveGM);
        boolean supportSpecialMode = supportSceneSpecialMode(type, sceneDataBean, SCENE, isGroup);
        if (supportType && supportCct && supportGm && supportSpecialMode) {
            list.add(lightEffect);
        }
    }

    /**
     * Classify 3 keeps every pixel effect. Classify 1 keeps only pixel indexes 0 through 6, so
     * index 7 is dropped. Any other classify adds nothing.
     */
    private static void handlePixelFilter(List<Effect> list, Effect lightEffect, int PIX) {
        if (PIX == 3) {
            list.add(lightEffect);
            return;
        }
        if (PIX == 1) {
            int pixelIdx = convertPixelEffectJsonToBean(lightEffect.getEffectString()).getPixelIdx();
            if (pixelIdx >= 0 && pixelIdx <= 6) {
                list.add(lightEffect);
            }
        }
    }

    /**
     * Returns a one-element fixed-size list from Arrays.asList, so callers cannot add to it. The
     * LightDevice is named from the comma-split name and given the mac.
     */
    public List<LightDevice> makeBluegrassArtists(String name, String mac) {
        LightDevice device = new LightDevice(makeName(name));
        device.setDevicesMac(mac);
        return Arrays.asList(device);
    }

    /**
     * String.split drops trailing empty strings, so "a,b," gives [a, b], while ",a" keeps a
     * leading empty name.
     */
    public List<String> makeName(String name) {
        List<String> list = new ArrayList();
        String[] strs = name.split(",");
        for (String n : strs) {
            list.add(n);
        }
        return list;
    }

    /**
     * Returns the live list rather than a copy, so the adapter and this view model share it.
     */
    public List<DeviceBean> setData() {
        return genreList;
    }

    private void sendLightData() {
        // getDeviceType holds a comma pair: the second part picks the protocol branch 0, 1 or 2,
        // and in branch 0 a first part of "y" picks two separate writes. Any other branch value
        // sends nothing. Only the first item's comma-separated MACs are resolved, by
        // getDeviceEntity.
        int i = selectedPos;
        String[] strings = genreList.get(i).getFavoriteData().split(",");
        String[] smode = genreList.get(i).getDeviceType().split(",");
        String macs = genreList.get(i).getItems().get(0).getDevicesMac();
        ArrayList<BleDevice> bleDevices = getDeviceEntity(macs);
        switch (Integer.parseInt(smode[1])) {
            case 0:
                if (smode[0].equals("y")) {
                    //亮度
                    byte[] bytes1 = BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) Integer.parseInt(strings[0]));
                    BleDeviceControl.getInstance().write(bytes1, bleDevices);
                    // The second write is posted 120 ms later on a Handler bound to the calling
                    // thread's Looper, so the two commands are not sent back to back.
                    new Handler().postDelayed(() -> {
                        //色温
                        byte[] bytes2 = BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) Integer.parseInt(strings[1]));
                        BleDeviceControl.getInstance().write(bytes2, bleDevices);
                    }, 120);

                } else {
                    // With any first part other than "y", RGB-capable devices are handled
                    // separately by sendTolCctData.
                    int[] datas = new int[]{Integer.parseInt(strings[0]), Integer.parseInt(strings[1])};
                    sendTolCctData(datas, bleDevices);
                }
                break;
            case 1:    //老功能
                // In branch 1, favorite type 1 sends HSV, type 2 sends the 0x87 pair, and any
                // other type sends the first two numbers through sendOldEffectData.
                if (genreList.get(i).getFavoriteType() == 1) {
                    float[] user = new float[]{Float.parseFloat(strings[0]), Float.parseFloat(strings[1]), Float.parseFloat(strings[2])};
                    sendHsvData(user, bleDevices);
                } else if (genreList.get(i).getFavoriteType() == 2) {
                    //发送Cct数据
                    byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(0x87, 2,
                            new int[]{Integer.parseInt(strings[0]), Integer.parseInt(strings[1])});
                    sendCctData(bytes, bleDevices);
                } else {
                    int[] datas = new int[]{Integer.parseInt(strings[0]), Integer.parseInt(strings[1])};
                    sendOldEffectData(datas, bleDevices);
                }
                break;
            case 2:  //新功能

                // In branch 2, HSV also covers favorite type 4. Any type other than 1, 2 or 4
                // sends every field as an effect payload.
                if (genreList.get(i).getFavoriteType() == 1 || genreList.get(i).getFavoriteType() == 4) {
                    //发送Hsv数据
                    float[] user = new float[]{Float.parseFloat(strings[0]), Float.parseFloat(strings[1]), Float.parseFloat(strings[2])};
                    sendHsvData(user, bleDevices);
                } else if (genreList.get(i).getFavoriteType() == 2) {
                    //发送Cct数据
                    byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(0x87, 2,
                            new int[]{Integer.parseInt(strings[0]), Integer.parseInt(strings[1])});
                    BleDeviceControl.getInstance().write(bytes, bleDevices);

                } else {
                    int[] datas = getEffectData(strings);
                    //发送特效数据
                    byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(0x8b, datas.length, datas);
                    BleDeviceControl.getInstance().write(bytes, bleDevices);
                }
                break;
        }
    }


    /**
     * Sends exactly two values in a 0x88 command, so datas needs at least two entries.
     */
    public void sendOldEffectData(int[] datas, ArrayList<BleDevice> bleDevices) {
        //发送数据
        byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(0x88, 2, datas);
        BleDeviceControl.getInstance().write(bytes, bleDevices);
    }

    private void sendTolCctData(int[] datas, ArrayList<BleDevice> bleDevices) {
        //查询通道并发送数据
        ArrayList<BleDevice> noRGBBleDevices = new ArrayList<>();
        noRGBBleDevices.addAll(bleDevices);
        List<SoldafenDevice> allRGBDevice = DataSyncUtils2.getAllRGBDevice();
        if (allRGBDevice != null && allRGBDevice.size() > 0) {
            for (SoldafenDevice ne : allRGBDevice) {
                for (int j = 0; j < noRGBBleDevices.size(); j++) {
                    if (ne.getDeviceMac().equals((noRGBBleDevices.get(j).getMac()))) {
                        byte[] bytesRGB = BleDeviceControl.getInstance().setRGBLightValue(0x87, 2,
                                datas);
                        BleDeviceControl.getInstance().write(bytesRGB, noRGBBleDevices.get(j));
                        //移除已经发送命令的设备
                        noRGBBleDevices.remove(j);
                        // remove shifts the next device into index j; stepping back keeps it from
                        // being skipped.
                        j--;
                    }
                }
            }
        }
        //发送数据
        byte[] bytes1 = BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) datas[0]);
        BleDeviceControl.getInstance().write(bytes1, noRGBBleDevices);
        // The delayed write captures the same trimmed list, so RGB devices do not receive the
        // second command either.
        new Handler().postDelayed(() -> {
            //色温
            byte[] bytes2 = BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) datas[1]);
            BleDeviceControl.getInstance().write(bytes2, noRGBBleDevices);
        }, 120);

    }

    private void sendHsvData(float[] user, ArrayList<BleDevice> bleDevices) {
        //发送数据
        int[] datas = new int[4];
        // Hue is split into a low and a high byte. Hue 300 gives 44 and 1, because 1*256+44 is
        // 300. The byte cast sign-extends, so hue 200 gives -56 in datas[0].
        datas[0] = (byte) (((int) user[0] << 8) >> 8);
        datas[1] = (byte) ((int) user[0] >> 8);
        // Saturation and value are multiplied by 100 and truncated, so 0.5 becomes 50 and 0.999
        // becomes 99.
        datas[2] = ((int) (user[1] * 100));
        datas[3] = ((int) (user[2] * 100));
        byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, datas);
        BleDeviceControl.getInstance().write(bytes, bleDevices);
    }

    private void sendCctData(byte[] bytes, ArrayList<BleDevice> bleDevices) {
        BleDeviceControl.getInstance().write(bytes, bleDevices);
    }

    /**
     * 获取设备列表
     */
    private ArrayList<BleDevice> getDeviceEntity(String macs) {
        ArrayList<BleDevice> bleDevices = new ArrayList<>();
        // Walks App passdevices in order and keeps each device whose MAC equals one of the
        // comma-separated values. Unknown MACs are ignored, and a MAC listed twice adds its device
        // twice.
        String[] split = macs.split(",");
        for (BleDevice bd : App.getInstance().passdevices) {
            for (String mac : split) {
                if (bd.getMac().equals(mac)) {
                    bleDevices.add(bd);
                }
            }
        }
        return bleDevices;
    }

    private int[] getEffectData(String[] datas) {
        int[] nums = new int[datas.length];
        //解析数据
        for (int i = 0; i < datas.length; i++) {
            nums[i] = Integer.parseInt(datas[i]);
        }
        return nums;
    }

    @Override
    public void onClick(int position) {
        // Position 0 asks the view to rename the entry at moreClickedPos, and position 1 opens the
        // delete confirmation. Either one then cancels the more dialog if it exists. Any other
        // position does nothing.
        if (position == 0) {
            mRenameSwitch.setValue(moreClickedPos);
            if (groupMoreDialog != null) {
                groupMoreDialog.cancel();
            }
        } else if (position == 1) {
            deleteDialog();
            if (groupMoreDialog != null) {
                groupMoreDialog.cancel();
            }
        }
    }

    private void deleteDialog() {
        // Built on the activity reported by AppManagerHolder. It is shown first, then its window
        // content is replaced with pop_user, and the two buttons are looked up in that layout.
        AlertDialog dialog = new AlertDialog.Builder(AppManagerHolder.getAppManager().currentActivity()).create();
        dialog.show();
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setContentView(R.layout.pop_user);
        Button cancel = dialog.findViewById(R.id.btn_cancle);
        Button accept = dialog.findViewById(R.id.btn_sure);

        // 设置对话框宽高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A fixed 300 dp width converted to pixels, with the height following the content.
        params.width = ConvertUtils.dp2px(300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        cancel.setOnClickListener(v -> dialog.dismiss());
        accept.setOnClickListener(v -> {
            // 删除当前用户特效
            int groupPos = adapter.getGroupPos(moreClickedPos);
            Effect userLightEffect = DataSyncUtils2.getUserLightEffectById(genreList.get(groupPos).getId());
            if (userLightEffect != null) {
                if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    userLightEffect.delete();
                } else {
                    userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    userLightEffect.update();
                }
            }
            // The selection is read before removal, so deleting the selected entry still turns the
            // control switch off.
            boolean isSelect = genreList.get(groupPos).isSelect();
            boolean isSelect1 = groupPos == selectedPos;
            // An expanded group is collapsed before its removal is announced to the adapter.
            if (adapter.isGroupExpanded(moreClickedPos)) {
                adapter.toggleGroup(moreClickedPos);
            }
            adapter.notifyItemRangeRemoved(groupPos, 1);
            if (isSelect || isSelect1) {
                mControlSwitch.setValue(false);
            }
            genreList.remove(groupPos);
            // selectedPos moves down when an earlier entry is removed: with 5 selected and entry 2
            // removed, it becomes 4. If the selected entry itself is removed, selectedPos stays
            // and now points at the following entry.
            if (selectedPos > groupPos) {
                selectedPos = selectedPos - 1;
            }
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });
    }

    public void registerMyRxBus() {
        // The previous check-status subscription is removed first, so repeated calls do not stack
        // subscribers.
        if (mCheckStatusSub != null) {
            DisposableManager2.remove(mCheckStatusSub);
        }
        mCheckStatusSub = RxBus.getDefault().toObservable(FavoritesCheckStatusEvent.class).subscribe(favoritesCheckStatusEvent -> {
            LogUtils.d(favoritesCheckStatusEvent.getCheckNum(), favoritesCheckStatusEvent.isAll());
            mCheckStatusEvent.setValue(new Pair<>(favoritesCheckStatusEvent.getCheckNum(), favoritesCheckStatusEvent.isAll()));
        });
        DisposableManager2.add(mCheckStatusSub);
        if (mCloudServiceStatusSub.isDisposed()) {
            mCloudServiceStatusSub = subscribeCloudServiceStatus();
        }
        DisposableManager2.add(mCloudServiceStatusSub);
        // EventBus throws if this object is already registered, so every call has to be matched by
        // removeMyRxBus before the next one.
        EventBus.getDefault().register(this);
    }

    private Disposable subscribeCloudServiceStatus() {
        // The sticky observable delivers the most recent status right away, then each later
        // change.
        return RxBus.getDefault()
                .toObservableSticky(CloudServiceStatusChangeEvent.class)
                .subscribe(cloudServiceStatusChangeEvent -> {
                    mShowCloudServiceTipEvent.setValue(!cloudServiceStatusChangeEvent.getCloudServiceStatus());
                });
    }

    public void removeMyRxBus() {
        // Removes both subscriptions from DisposableManager2 and unregisters from EventBus. If the
        // cloud subscription ends up disposed, registerMyRxBus creates a new one.
        DisposableManager2.remove(mCheckStatusSub);
        DisposableManager2.remove(mCloudServiceStatusSub);
        EventBus.getDefault().unregister(this);
    }

    // 通知外层关闭选择状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeChoiceMode(CloseChoiceModeEvent closeChoiceModeEvent) {
        // ThreadMode.MAIN delivers this on the main thread, where the SingleLiveEvent can be set;
        // call() emits with no value.
        mCloseChoiceModeEvent.call();
    }

}
