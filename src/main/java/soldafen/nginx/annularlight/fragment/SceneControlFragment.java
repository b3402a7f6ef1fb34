/*
 * Edits two lighting-effect scene slots and sends them over BLE to the selected devices or light
 * group. initViewObservable creates an empty tempNewSceneEntities list and calls initView, which
 * reads the target's GM state and CCT range, attaches listeners, loads both slots through
 * initDataPage and normalises them in correctData. Handlers edit the bean chosen by SCENE_ONE, set
 * the shared ClickUtils.canClick flag and post UPDATE_UI, whose handler builds and writes a packet
 * in setDataToMcu and then runs updateUi; updateValue then copies the bean into its
 * tempNewSceneEntities entry. initDevices must run before initViewObservable for its values to be
 * used.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.MusicFollow;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.LightGroup;
import unnamed.FoldingChooseDialog;
import unnamed.FragmentSceneControlBinding;
import unnamed.DeviceConfigHelper;
import unnamed.ItemData;
import unnamed.ClickUtils;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.EditButtonDialog;
import android.widget.SeekBar;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import unnamed.OnRangeChangedListener;
import unnamed.SceneResources;
import soldafen.nginx.image_compound_button.ImageCompoundButton;
import kotlin.Unit;
import java.util.Arrays;
import soldafen.nginx.annularlight.entity.EffectType;
import unnamed.BleDeviceUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.BleCommander;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.LogUtils;
import android.os.Bundle;
import androidx.annotation.Nullable;
import unnamed.ByteArrayUtils;

/**
 * This fragment shows the scene picker pager and the per-scene sliders. Each slider writes its
 * value into the scene data bean as it moves and schedules a send when the drag ends.
 *
 * Each handler writes the new value into the scene data bean, sets ClickUtils.canClick, then posts
 * message 10000 to mUiHandler. sendEmptyMessage only queues the message, so it is handled on the
 * handler's looper after the current method returns.
 *
 * Scene effect screen. It builds effect packets from the scene bean, sends them over BLE to the
 * selected devices, and saves scenes as effects or favorites.
 *
 * Scene-effect control screen. Through the two interfaces it implements, it also receives effect
 * switches and notifications from RgbMainContrlViewModel.
 *
 * 场景控制界面
 * 提供多种场景模式，包括音乐跟随等功能
 *
 * Fragment for scene effects whose updateEffectUi maps the current scene category and effect id to
 * the set of visible control rows. binding and viewModel are inherited and must be bound before
 * that method runs.
 *
 * Scene effect control screen. The scene values are read from getSceneDataBean() and mirrored into
 * labels and sliders.
 *
 * Screen for two scene slots. Slot one is entry 0 of tempNewSceneEntities and is edited through
 * dataOne. Slot two is entry 1 and is edited through dataTwo. SCENE_ONE chooses which pair is
 * active.
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel>
        implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {

    private static final String TAG = "SceneControlFragment";
    /**
     * Set true in onFragmentResume and false in onFragmentPause. While it is false, queued
     * UPDATE_UI messages do nothing. onEffectBtnOne, onEffectBtnTwo, onNotifyCallback,
     * onFavoriteBtnClick and onSwitchClick also skip their view work and sends while it is false.
     * onEffectBtnOne and onEffectBtnTwo still switch SCENE_ONE.
     */
    private boolean isVisible = false;

    /**
     * Message codes for mUiHandler. UPDATE_UI is also the starting value of currentValidType. It
     * is also the cut-off in dealWithSave: an effect type below 10000 is treated as an unshifted
     * id there and has 9999 added.
     */
    private static final int UPDATE_UI = 10000;
    /**
     * Handled by showing the edit dialog through toShowDialogStation and queuing
     * UPDATE_UI_DIALOG_DISS 1020 ms later, so the dialog closes by itself after about a second.
     */
    private static final int UPDATE_UI_DIALOG_SHOW = 10001;
    private static final int UPDATE_UI_DIALOG_DISS = 10002;
    /**
     * Opens the FoldingChooseDialog over viewList. onRefreshRequested sends it when sceneRow2 is
     * tapped.
     */
    private static final int UPDAT_DIALOG = 10003;

    /**
     * Milliseconds between the end of a slider drag and the send that sendMsgWithDelay posts.
     */
    private static final long CONTROL_DELAY_TIME = 80;

    /**
     * Device CCT range. When set, its bounds give viewModel.cctMin and cctMax, which the CCT range
     * handlers use. Its bounds are divided by 100 with integer division before being compared with the
     * stored range, so 3200..5650 gives 32..56.
     */
    private Range<Integer> mDevCCTRange;

    // 音乐跟随弹出窗口
    private PopupWindow musicFollowPopupWindow;

    /**
     * Closes the music follow popup if one exists. PopupWindow.dismiss also runs the dismiss
     * listener set in showMusicFollowPopupWindow, which clears the same field. It is called after
     * a popup item is chosen and from onDestroyView.
     */
    private void dismissMusicFollowPopupWindow() {
        if (musicFollowPopupWindow != null) {
            musicFollowPopupWindow.dismiss();
            musicFollowPopupWindow = null;
        }
    }


    //数据
    private SceneDataBean dataOne = new SceneDataBean();
    /**
     * Slot two's values; dataOne holds slot one. initDataPage replaces both objects, so a
     * reference kept from before initView points at the old beans. onResume publishes these very
     * objects to RgbMainContrlFragment's static fields, while onPause publishes deep copies.
     */
    private SceneDataBean dataTwo = new SceneDataBean();

    /**
     * Chooses which end of a range the minus and plus buttons move, with true meaning the lower
     * end. Each flag is set from the thumb last dragged in the matching range slider. The range
     * buttons flip it when both ends are equal, so repeated presses can move the pair apart again.
     */
    private boolean isCctLeft;
    private boolean isHueLeft;
    private boolean isIntLeft;

    /**
     * Set by toShowDialogStation, which builds a new dialog on each call and overwrites this
     * reference. UPDATE_UI_DIALOG_DISS dismisses it when it is not null.
     */
    private EditButtonDialog editDialog = null;

    /**
     * Stored effect parameters per scene. Index 0 belongs to the first scene and index 1 to the
     * second. setScenesInitData reads index 1 whenever SCENE_ONE is false, so the list must then
     * hold at least two entries, or List.get throws IndexOutOfBoundsException. A null list throws
     * NullPointerException for every handled tag.
     *
     * Must hold at least two entries before updateValue runs with slot two active, because that
     * branch reads index 1. A null list makes every handled command fail.
     */
    private List<TempNewSceneEntity> tempNewSceneEntities;

    /**
     * Chooses which stored scene is read: true means index 0, false means index 1. It starts true,
     * so until it is changed only the first list entry is needed.
     *
     * True selects slot one for both updateValue and getSceneDataBean. Keep the two in agreement,
     * or edits land in one slot and get written to the other.
     *
     * True after onEffectBtnOne and false after onEffectBtnTwo. It records which of the two scene
     * slots was last chosen.
     */
    private boolean SCENE_ONE = true;
    /**
     * Effect type last sent while the toggle was visible. In setDataToMcu, with the toggle visible
     * and unchecked, a packet goes out only when the effect equals this value. It starts at 10000.
     * With the toggle off, choosing 10005 sends nothing, while effect 10000 still goes out with
     * switch status 2.
     */
    private int currentValidType = UPDATE_UI;

    /**
     * True when the screen drives a light group. It is set by initDevices and read by
     * initDataPage, initView, checkForSendData, onFragmentResume and setDataToMcu to pick the
     * group or single-device path.
     */
    private boolean isGroup;
    /**
     * True while a range slider thumb is being dragged. updateSeekBarUi then leaves the three
     * range sliders alone, so a refresh during the drag cannot pull the thumb back to the stored
     * pair.
     */
    private boolean isDoubleSeekMoving = false;

    // 场景分类,决定使用哪一组灯效指令数组
    /**
     * This selects which SceneResources table set initViewPager loads. Only 2, 3, 4, 5, 6 and 8
     * are handled. Any other value leaves viewList empty, and the pager gets an empty list.
     *
     * Selects which visibility table updateEffectUi applies and starts at 2. The field is public
     * and is not range-checked, so a value other than 2 to 6 or 8 makes every effect change leave
     * the rows as they are.
     */
    public int sceneClassify = 2;

    //公司机型，是否有绿光
    private int mGMState = 0;

    /**
     * Fan mode that correctData copies into both scene beans. initView reads it from the current
     * device. It stays 0 for groups.
     */
    private int fanMode = 0;

    /**
     * Pager items for the current sceneClassify, rebuilt by initViewPager. The chooser dialog uses
     * the same list, so a pager index and a dialog index both map to an effect through
     * getEffectTypeByPosition.
     */
    private ArrayList<ItemData> viewList = new ArrayList<>();

    private boolean isViewpageInit = true;

    /**
     * Tells whether the target's power is on. For a single device it reads the current device's
     * switch power; for a group it reads the stored group power state. It returns true when
     * currentDev is null. For groups it indexes currentGroupList with groupHeaderPosition, so that
     * position must be valid. setUserVisibleHint uses it to skip the resend while the light is
     * off.
     */
    private boolean checkForSendData() {
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null && !RgbMainContrlFragment.currentDev.isSwitchPower())
                return false;
        } else {
            if (!DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()))
                return false;
        }

        return true;
    }

    /**
     * Loads both slots for the target and sets the control state from its power. The two temp
     * entities are appended, so the list must be empty on entry for indices 0 and 1 to belong to
     * this target. correctData then normalises the data. The screen is then filled either from
     * device-reported data or from the beans. Nothing is loaded when the group or current device
     * is missing, and tempNewSceneEntities then stays empty.
     */
    private void initDataPage() {
        if (isGroup) {
            LightGroup lightGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (lightGroup != null) {
                // Dims and disables the controls when the group is off, before any values are
                // loaded.
                setState(DataSyncUtils2.getGroupLightPowerState(lightGroup.getGroupId()));
                // One missing scene resets both slots, so slot one is not kept when only slot two
                // is absent. Both slots are read from JSON only when both are present.
                if (lightGroup.getScene1() == null || lightGroup.getScene2() == null) {
                    dataOne = new SceneDataBean();
                    dataTwo = new SceneDataBean();
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    // initView sets cctMin and cctMax from the device CCT range before this method
                    // runs, so the default loop range covers the whole device range, for example
                    // 27..65.
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(new int[]{viewModel.cctMin, viewModel.cctMax});
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(new int[]{viewModel.cctMin, viewModel.cctMax});
                } else {
                    dataOne = BeanJsonConverter.getSceneDataJsonToBean(lightGroup.getScene1());
                    dataTwo = BeanJsonConverter.getSceneDataJsonToBean(lightGroup.getScene2());
                    // The temp scene JSON holds the per-effect parameters that setScenesInitData
                    // copies into the bean when the user switches effect.
                    TempNewSceneEntity tempNewSceneEntity1 = BeanJsonConverter.getTempNewSceneEntity(lightGroup.getTempScene1());
                    TempNewSceneEntity tempNewSceneEntity2 = BeanJsonConverter.getTempNewSceneEntity(lightGroup.getTempScene2());
                    tempNewSceneEntities.add(tempNewSceneEntity1);
                    tempNewSceneEntities.add(tempNewSceneEntity2);
                }

                // correctData reads entries 0 and 1, so it has to come after the two adds above.
                correctData();
                // When the parent has device-reported parameters, they overwrite the active bean
                // before drawing. Otherwise the stored values are shown as they are.
                if (RgbMainContrlFragment.isGetDeviceData) {
                    updateDeviceParametersData();
                } else {
                    updateUi();
                }
            }
        } else {
            // Single-device path. It follows the same steps as the group branch, keyed on
            // RgbMainContrlFragment.currentDev.
            if (RgbMainContrlFragment.currentDev != null) {
                Log.e(TAG, "initDataPage: 目标mac = " + RgbMainContrlFragment.currentDev.getDeviceMac());
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());

                if (RgbMainContrlFragment.currentDev.getScence1() == null || RgbMainContrlFragment.currentDev.getScence2() == null) {
                    dataOne = new SceneDataBean();
                    dataTwo = new SceneDataBean();
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(new int[]{viewModel.cctMin, viewModel.cctMax});
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(new int[]{viewModel.cctMin, viewModel.cctMax});
                } else {
                    dataOne = BeanJsonConverter.getSceneDataJsonToBean(RgbMainContrlFragment.currentDev.getScence1());
                    dataTwo = BeanJsonConverter.getSceneDataJsonToBean(RgbMainContrlFragment.currentDev.getScence2());
                    TempNewSceneEntity tempNewSceneEntity1 = BeanJsonConverter.getTempNewSceneEntity(RgbMainContrlFragment.currentDev.getTempScene1());
                    TempNewSceneEntity tempNewSceneEntity2 = BeanJsonConverter.getTempNewSceneEntity(RgbMainContrlFragment.currentDev.getTempScene2());
                    tempNewSceneEntities.add(tempNewSceneEntity1);
                    tempNewSceneEntities.add(tempNewSceneEntity2);
                }

                correctData();
                if (RgbMainContrlFragment.isGetDeviceData) {
                    updateDeviceParametersData();
                } else {
                    updateUi();
                }
            }
        }
    }

    /**
     * Builds the screen in a fixed order: the pager, then the target's GM state and CCT range,
     * which set the CCT slider bounds, then listeners, then data. initDataPage needs cctMin and
     * cctMax for its defaults and for correctData, so the range block must come first. The pager
     * is positioned again after loading, because initViewPager ran while the beans were still the
     * empty defaults.
     */
    private void initView() {
        Log.e(TAG, "initView: --------");
        // The parent must be an RgbMainContrlFragment, or the cast throws ClassCastException. Its
        // groupId, deviceMac and mCurrentCH are read through this reference later.
        viewModel.mainFragment = ((RgbMainContrlFragment) getParentFragment());
        initViewPager();

        // Initial selection of three option labels. updateTitleUi later resets them from the
        // bean's values.
        binding.textLabel13.setSelected(true);
        binding.textLabel19.setSelected(true);
        binding.textLabel21.setSelected(true);

        if (isGroup) {
            // For groups the GM state comes from the group config. dealWithSave treats any value
            // other than 2 as a lamp without green adjustment.
            mGMState = DeviceConfigHelper.getGroupGMState(viewModel.mainFragment.groupId);
            mDevCCTRange = DeviceConfigHelper.getGroupCCTRange(viewModel.getGroupId());
        } else {
            // A single device gets 2 when it has GM and 0 when it does not. currentDev must be
            // non-null here, because its MAC and fan mode are read directly.
            mGMState = DeviceConfigHelper.haveGM(viewModel.mainFragment.deviceMac) ? 2 : 0;
            mDevCCTRange = DeviceConfigHelper.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
            fanMode = RgbMainContrlFragment.currentDev.getFanMode();
        }
        // With no CCT range, cctMin and cctMax keep their earlier viewModel values and the CCT
        // sliders are not set up again. With 2700..6500 the bounds become 27..65.
        // brightnessSlider4 then runs 0..38, where progress 0 means 27, and rangeSlider1 spans
        // 27..65.
        if (mDevCCTRange != null) {
            viewModel.cctMin = mDevCCTRange.getLower() / 100;
            viewModel.cctMax = mDevCCTRange.getUpper() / 100;
            binding.brightnessSlider4.setMax(viewModel.cctMax - viewModel.cctMin);
            binding.rangeSlider1.setRange(viewModel.cctMin, viewModel.cctMax);
        }

        // Listeners are attached before data is loaded, so the SeekBar updates made by the first
        // updateUi already reach their onProgressChanged handlers.
        initViewClickListener();
        initViewSeekBar();
        //数据初始化
        initDataPage();
        // Places the pager on the loaded slot's effect. Until this call it pointed at the default
        // bean's effect.
        binding.chooserPager.setCurrentItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));

        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();
        } else {
            updateUi();
        }
    }

    /**
     * 判断音乐跟随数据是否可用
     */
    private boolean canMusicFollowDataUseful() {
        // Music follow data is used only in scene class 8. Every other class reports the data as
        // unusable, and the guarded music follow handlers do nothing.
        if (sceneClassify != 8) {
            return false;
        }
        SceneDataBean sceneDataBean = getSceneDataBean();
        MusicFollow musicFollow = sceneDataBean.getMusicFollow();
        if (musicFollow == null) {
            return false;
        }
        List<Scene19EffectParam> sceneParam = musicFollow.getLightingEffectParams();
        int index = musicFollow.getLightingEffect();
        // The params list and the index are checked together. With six params, a lighting effect
        // of 6 or -1 fails, and so does a null entry at a valid index. Callers rely on this check
        // before calling get on the list.
        if (sceneParam == null || index < 0 || index >= sceneParam.size() || sceneParam.get(index) == null) {
            return false;
        }
        return true;
    }

    /**
     * 处理特殊场景下 数据存储
     */
    private SceneDataBean dealWithSave() {
        // Works on a deep copy, so setting GM to -1 below changes only what is saved, not the live
        // bean the sliders edit.
        SceneDataBean sceneDataBean = getSceneDataBean().deepCopy();
        int WEST_LAMP = sceneDataBean.getEFFECT_TYPE();
        // The effect type is normalised only for the check below; the copy keeps its stored value.
        // An unshifted 2 becomes 10001, while 10001 stays as it is.
        WEST_LAMP = WEST_LAMP < UPDATE_UI ? WEST_LAMP + 9999 : WEST_LAMP;
        //这些特效下，没有绿光的灯 GM 数值要为-1
        if (WEST_LAMP == 10001 || WEST_LAMP == 10002 || WEST_LAMP == 10003 || WEST_LAMP == 10004 || WEST_LAMP == 10005 || WEST_LAMP == 10007 || WEST_LAMP == 10010 || WEST_LAMP == 10014) {
            if (mGMState != 2) {
                sceneDataBean.setGM_NUM(-1);
            }
        }
        return sceneDataBean;
    }

    /**
     * 创建音乐跟随弹窗每个Item的点击事件
     */
    private View.OnClickListener createMusicFollowItemClickListener(int selectIndex) {
        // Each listener captures its own index, 0 to 5 in the order of the popup rows, and that
        // index becomes the music follow lighting effect.
        return view -> onMusicFollowItemClick(selectIndex, view);
    }

    /**
     * Turns the GM slider value into a signed label around 50: 62 gives "+12", 50 gives "0" and 38
     * gives "-12".
     */
    private String getGmNum(int GM_NUM) {
        int i = GM_NUM - 50;
        if (i > 0) {
            return "+" + i;
        } else if (i == 0) {
            return "0";
        } else {
            return i + "";
        }
    }

    /**
     * Brings both slots in line with this target before display. It fills music follow data from
     * the temp entities in class 8 and sets fan mode and scene class. It keeps CCT values and
     * ranges within cctMin..cctMax and moves effect ids into the 10000 range. It reads
     * tempNewSceneEntities at 0 and 1, so the list needs two entries. It ends by setting the
     * toggle from the active slot.
     */
    private void correctData() {
        // 音乐跟随 单独处理本地存储情况
        if (sceneClassify == 8) {
            // A slot without music follow data takes the one from its temp entity, so an empty
            // stored scene still has parameters for effect 10018.
            if (dataOne.getMusicFollow() == null)
                dataOne.setMusicFollow(tempNewSceneEntities.get(0).getMusicFollow());
            if (dataTwo.getMusicFollow() == null)
                dataTwo.setMusicFollow(tempNewSceneEntities.get(1).getMusicFollow());
        }

        // Both slots carry the target's fan mode and the current scene class, whatever was stored.
        dataOne.setFanMode(fanMode);
        dataTwo.setFanMode(fanMode);

        dataOne.setSCENE_CLASSIFY(sceneClassify);
        dataTwo.setSCENE_CLASSIFY(sceneClassify);
        // 处理CCT数值
        // 色温区间只有一个值时，固定使用该色温
        if (viewModel.cctMin == viewModel.cctMax) {
            dataOne.setCCT_NUM(viewModel.cctMin);
            dataTwo.setCCT_NUM(viewModel.cctMin);
            int cctArray[] = new int[]{viewModel.cctMin, viewModel.cctMax};
            dataOne.setCctMinAndMAX(cctArray);
            dataTwo.setCctMinAndMAX(cctArray);
            tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(cctArray);
            tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(cctArray);
        } else {
            // An out-of-range value is reset to 55. With range 27..65 a stored 70 becomes 55,
            // while 40 is kept.
            if (dataOne.getCCT_NUM() < viewModel.cctMin || dataOne.getCCT_NUM() > viewModel.cctMax) {
                dataOne.setCCT_NUM(55);
            }
            if (dataTwo.getCCT_NUM() < viewModel.cctMin || dataTwo.getCCT_NUM() > viewModel.cctMax) {
                dataTwo.setCCT_NUM(55);
            }

            // cct区间修正
            int[] cctMinAndMAX = dataOne.getCctMinAndMAX();
            // The range ends are clamped one at a time, in place, on the array the getter returns.
            // [20, 70] against 27..65 becomes [27, 65]. Ends inside the device range are not
            // changed.
            if (cctMinAndMAX[0] < viewModel.cctMin) {
                cctMinAndMAX[0] = viewModel.cctMin;
            }
            if (cctMinAndMAX[1] > viewModel.cctMax) {
                cctMinAndMAX[1] = viewModel.cctMax;
            }
            dataOne.setCctMinAndMAX(cctMinAndMAX);

            cctMinAndMAX = dataTwo.getCctMinAndMAX();
            if (cctMinAndMAX[0] < viewModel.cctMin) {
                cctMinAndMAX[0] = viewModel.cctMin;
            }
            if (cctMinAndMAX[1] > viewModel.cctMax) {
                cctMinAndMAX[1] = viewModel.cctMax;
            }
            dataTwo.setCctMinAndMAX(cctMinAndMAX);

            // The stored CCT loop range of each temp entity is clamped the same way, so
            // setScenesInitData for 10012 returns an in-range pair.
            cctMinAndMAX = tempNewSceneEntities.get(0).getCctLoop().getTemperature_color();
            if (cctMinAndMAX[0] < viewModel.cctMin) {
                cctMinAndMAX[0] = viewModel.cctMin;
            }
            if (cctMinAndMAX[1] > viewModel.cctMax) {
                cctMinAndMAX[1] = viewModel.cctMax;
            }
            tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(cctMinAndMAX);

            cctMinAndMAX = tempNewSceneEntities.get(1).getCctLoop().getTemperature_color();
            if (cctMinAndMAX[0] < viewModel.cctMin) {
                cctMinAndMAX[0] = viewModel.cctMin;
            }
            if (cctMinAndMAX[1] > viewModel.cctMax) {
                cctMinAndMAX[1] = viewModel.cctMax;
            }
            tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(cctMinAndMAX);
        }
        // Older stored ids below 9999 are shifted: 1 becomes 10000 and 6 becomes 10005. Ids of
        // 9999 and above are kept.
        int WEST_LAMP = dataOne.getEFFECT_TYPE();
        if (WEST_LAMP < 9999)
            dataOne.setEFFECT_TYPE(WEST_LAMP + 9999);

        WEST_LAMP = dataTwo.getEFFECT_TYPE();
        if (WEST_LAMP < 9999)
            dataTwo.setEFFECT_TYPE(WEST_LAMP + 9999);

        // In class 8, 10017 is replaced by 10018; in any other class, 10018 is replaced by 10000.
        // This matches updateEffectUi, whose class 8 table has a 10018 case and no 10017 case,
        // while the table for classes 2 and 3 has the reverse.
        if (sceneClassify == 8) {
            if (dataOne.getEFFECT_TYPE() == 10017)
                dataOne.setEFFECT_TYPE(10018);
            if (dataTwo.getEFFECT_TYPE() == 10017)
                dataTwo.setEFFECT_TYPE(10018);
        } else {
            if (dataOne.getEFFECT_TYPE() == 10018)
                dataOne.setEFFECT_TYPE(10000);
            if (dataTwo.getEFFECT_TYPE() == 10018)
                dataTwo.setEFFECT_TYPE(10000);
        }

        // 音乐跟随 单独处理
        binding.toggleButton.setChecked(getSceneDataBean().isLightingEffectOpen());

    }

    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            Log.e(TAG, "handleMessage: handler中EFFECT_TYPE-->" + getSceneDataBean().getEFFECT_TYPE());
            switch (msg.what) {
                // A refresh sends only when RgbMainContrlFragment.isInvisible is false, this page
                // is visible and attached, and ClickUtils.canClick is true. Clearing canClick
                // before sending means a later UPDATE_UI does nothing until some handler sets the
                // flag again. For example, onCctDecrease at cctMin posts without setting the flag,
                // so that message cannot resend.
                case UPDATE_UI:
                    if (!RgbMainContrlFragment.isInvisible && isVisible && ClickUtils.canClick && isAdded()) {
                        Log.e(TAG, "setDataToMcu---->" + getSceneDataBean().getINT_NUM() + "-------");
                        ClickUtils.canClick = false;
                        // Demo scenes refresh the screen but write nothing to the lights.
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            setDataToMcu(getSceneDataBean().getEFFECT_TYPE());
                        }
                        updateUi();
                    }
                    break;
                // Shows the dialog, then closes it about one second later through a second
                // message.
                case UPDATE_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    mUiHandler.sendEmptyMessageDelayed(UPDATE_UI_DIALOG_DISS, 1020);
                    break;
                case UPDATE_UI_DIALOG_DISS:
                    if (editDialog != null)
                        editDialog.dismiss();
                    break;
                case UPDAT_DIALOG:
                    // Builds a chooser over viewList with the current effect selected. Picking an
                    // item sets the active bean's effect type and moves the pager; this path does
                    // not call setScenesInitData itself. The lambda returns null to satisfy a
                    // Kotlin function that returns Unit.
                    FoldingChooseDialog chooseDialog = new FoldingChooseDialog();
                    chooseDialog.setDataList(viewList);
                    chooseDialog.setChooseItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));
                    chooseDialog.setOnItemClickListener(index -> {
                        getSceneDataBean().setEFFECT_TYPE(getEffectTypeByPosition(index));
                        binding.chooserPager.setCurrentItem(index);
                        return null;
                    });
                    // requireFragmentManager throws IllegalStateException when the fragment is not
                    // attached, so this message must be handled while attached.
                    chooseDialog.show(requireFragmentManager(), "foldingchoosedialog");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Devices targeted by writes and saves. initDevices replaces it with the caller's list object.
     * An empty list makes saveEffect and saveFavorites return early and stops single-device sends.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    /**
     * Connects each control to its handler. The plus and minus buttons come in pairs: the
     * odd-numbered button increases and the even-numbered one decreases, for example sceneButton21
     * and sceneButton22 for intensity. sceneRow2 opens the effect chooser dialog, and sceneLayout1
     * opens the music follow popup.
     */
    private void initViewClickListener() {
        binding.sceneRow2.setOnClickListener(view -> onRefreshRequested(view));
        binding.toggleButton.setOnCheckedChangeListener(
                (button, isChecked) -> onSwitchChanged(button, isChecked));
        binding.textLabel7.setOnClickListener(view -> onCctHsiZeroClick(view));
        binding.textLabel13.setOnClickListener(view -> onCctHsiOneClick(view));
        binding.textLabel19.setOnClickListener(view -> onModeZeroClick(view));
        binding.textLabel17.setOnClickListener(view -> onModeOneClick(view));
        binding.textLabel18.setOnClickListener(view -> onModeTwoClick(view));
        binding.textLabel21.setOnClickListener(view -> onColorZeroClick(view));
        binding.textLabel4.setOnClickListener(view -> onColorOneClick(view));
        binding.textLabel22.setOnClickListener(view -> onColorTwoClick(view));
        binding.textLabel25.setOnClickListener(view -> onColorThreeClick(view));
        binding.textLabel23.setOnClickListener(view -> onColorFourClick(view));
        binding.sceneButton22.setOnClickListener(view -> onIntDecrease(view));
        binding.sceneButton21.setOnClickListener(view -> onIntIncrease(view));
        binding.sceneButton14.setOnClickListener(view -> onIntRangeDecrease(view));
        binding.sceneButton13.setOnClickListener(view -> onIntRangeIncrease(view));
        binding.sceneButton8.setOnClickListener(view -> onCctDecrease(view));
        binding.sceneButton7.setOnClickListener(view -> onCctIncrease(view));
        binding.sceneButton10.setOnClickListener(view -> onCctRangeDecrease(view));
        binding.sceneButton9.setOnClickListener(view -> onCctRangeIncrease(view));
        binding.sceneButton18.setOnClickListener(view -> onGmDecrease(view));
        binding.sceneButton17.setOnClickListener(view -> onGmIncrease(view));
        binding.sceneButton20.setOnClickListener(view -> onHueDecrease(view));
        binding.sceneButton19.setOnClickListener(view -> onHueIncrease(view));
        binding.sceneButton12.setOnClickListener(view -> onHueRangeDecrease(view));
        binding.sceneButton11.setOnClickListener(view -> onHueRangeIncrease(view));
        binding.sceneButton26.setOnClickListener(view -> onSatDecrease(view));
        binding.sceneButton25.setOnClickListener(view -> onSatIncrease(view));
        binding.sceneButton24.setOnClickListener(view -> onRateDecrease(view));
        binding.sceneButton23.setOnClickListener(view -> onRateIncrease(view));
        binding.sceneButton16.setOnClickListener(view -> onEmberDecrease(view));
        binding.sceneButton15.setOnClickListener(view -> onEmberIncrease(view));
        binding.sceneLayout1.setOnClickListener(view -> onMusicFollowSettingsClick(view));
        binding.sceneButton2.setOnClickListener(view -> onMusicBrightnessDecrease(view));
        binding.sceneButton1.setOnClickListener(view -> onMusicBrightnessIncrease(view));
        binding.sceneButton6.setOnClickListener(view -> onMusicSpeedDecrease(view));
        binding.sceneButton5.setOnClickListener(view -> onMusicSpeedIncrease(view));
        binding.sceneButton4.setOnClickListener(view -> onMusicSensitivityDecrease(view));
        binding.sceneButton3.setOnClickListener(view -> onMusicSensitivityIncrease(view));
        binding.iconImage3.setOnClickListener(view -> onMusicChangeModeZeroClick(view));
        binding.iconImage2.setOnClickListener(view -> onMusicChangeModeOneClick(view));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {
        viewList.clear();
        switch (sceneClassify) {
            case 2:
                Log.e(TAG, "initViewPager: SceneDateTypeUnit.scene17Strings.length-->" + SceneResources.sceneNameIds.length);
                for (int j = 0; j < SceneResources.sceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.sceneCodes[j], SceneResources.sceneNameIds[j], SceneResources.sceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
            case 3:
                for (int j = 0; j < SceneResources.sceneNameIdsWithMusic.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.sceneCodesWithMusic[j], SceneResources.sceneNameIdsWithMusic[j], SceneResources.sceneIconIdsWithMusic[j], null);
                    viewList.add(itemData);
                }
                break;
            case 4:
                for (int j = 0; j < SceneResources.subsetSceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.subsetSceneCodes[j], SceneResources.subsetSceneNameIds[j], SceneResources.subsetSceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
            case 5:
                for (int j = 0; j < SceneResources.shortSceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.shortSceneCodes[j], SceneResources.shortSceneNameIds[j], SceneResources.shortSceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
            case 6:
                for (int j = 0; j < SceneResources.extendedSceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.extendedSceneCodes[j], SceneResources.extendedSceneNameIds[j], SceneResources.extendedSceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
            case 8:
                for (int j = 0; j < SceneResources.allSceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.altSceneCodes[j], SceneResources.allSceneNameIds[j], SceneResources.allSceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
        }
        binding.chooserPager.setClickLimit(1);
        binding.chooserPager.setDataList(viewList);
        // Selects the page of the active bean's effect. An effect missing from the table selects
        // page 0.
        binding.chooserPager.setCurrentItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));
        // Each scroll change the pager reports loads that effect's stored values for the active
        // slot and sends them.
        binding.chooserPager.setOnScrollChangeListener(position -> onEffectTypeSelected(position));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initViewSeekBar() {
        binding.slider7.setProgressDrawable(getResources().getDrawable(R.mipmap.control_hues, null));
        binding.rangeSlider2.setProgressDrawableId(R.mipmap.control_hues);
        binding.rangeSlider2.setProgressDefaultDrawableId(R.mipmap.control_hues);
        binding.slider9.setProgressDrawable(getResources().getDrawable(R.mipmap.control_rate, null));
        binding.slider5.setProgressDrawable(getResources().getDrawable(R.mipmap.control_ember, null));
        binding.brightnessSlider3.setProgressDrawable(getResources().getDrawable(R.mipmap.control_rate, null));
        binding.slider8.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Intensity is stored as the raw progress with no offset, unlike the CCT slider.
                getSceneDataBean().setINT_NUM(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarting the ClickUtils timer and dropping queued UPDATE_UI messages keeps a
                // refresh posted just before the touch from sending a half-moved value.
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                // Sends through a posted Runnable rather than UPDATE_UI, so the handler's
                // visibility and canClick checks do not apply. canClick is set true just before,
                // so a later UPDATE_UI can also send.
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.rangeSlider3.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Float thumb values are truncated, so 42.7 is stored as 42. Each change stores a
                // fresh array.
                getSceneDataBean().setIntMinAndMAX(new int[]{((int) leftValue), ((int) rightValue)});
                if (isFromUser) {
                    // Marks a range drag so updateSeekBarUi does not push the bean's pair back
                    // into this bar while the thumb moves.
                    SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, true);
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, false);
                // Remembers which thumb was dragged last, so the intensity range buttons then move
                // that end.
                SceneControlFragment.setIntLeft(SceneControlFragment.this, isLeft);
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.brightnessSlider4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress counts from cctMin. With cctMin 27, progress 10 stores 37, which
                // updateTitleUi shows as 3700K.
                getSceneDataBean().setCCT_NUM(progress + viewModel.cctMin);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.rangeSlider1.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The range values are stored as-is, without the cctMin offset that brightnessSlider4
                // applies to its progress.
                getSceneDataBean().setCctMinAndMAX(new int[]{(int) (leftValue), (int) rightValue});
                if (isFromUser) {
                    SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, true);
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, false);
                // The CCT range buttons will move the end that was dragged last.
                SceneControlFragment.setCctLeft(SceneControlFragment.this, isLeft);
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // GM is stored as the raw progress. getGmNum shows it relative to 50, so 50 is the
                // neutral middle.
                getSceneDataBean().setGM_NUM(progress);
                if (fromUser) {

                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider7.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Hue is stored in degrees. The hue buttons keep it within 0..360.
                getSceneDataBean().setHUE_NUM(progress);
                if (fromUser) {

                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);

                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.rangeSlider2.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Hue range pair, truncated from floats in the same way as the intensity range.
                getSceneDataBean().setHuesMinAndMAX(new int[]{(int) (leftValue), (int) rightValue});
                if (isFromUser) {
                    SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, true);
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, false);
                // The hue range buttons will move the end that was dragged last.
                SceneControlFragment.setHueLeft(SceneControlFragment.this, isLeft);
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider10.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saturation. The buttons keep it within 0..100.
                getSceneDataBean().setSAT_NUM(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider9.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rate as set on the slider. setDataToMcu sends 1 in place of 0.
                getSceneDataBean().setRATE_NUM(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ember value, sent for effects 10003, 10010 and 10015.
                getSceneDataBean().setEMBER_NUM(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });

        //MusicFollow light intensity
        binding.brightnessSlider1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Outside class 8, or without a valid params entry, the slider moves but nothing
                // is stored.
                if (!SceneControlFragment.isMusicFollowDataUseful(SceneControlFragment.this)) {
                    return;
                }
                MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
                // Each music follow effect keeps its own params entry, so the value goes only to
                // the entry of the chosen lighting effect.
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setBrightness(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });

        //MusicFollow speed
        binding.brightnessSlider3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!SceneControlFragment.isMusicFollowDataUseful(SceneControlFragment.this)) {
                    return;
                }
                MusicFollow musicFollow = getSceneDataBean().getMusicFollow();

                // Speed of the chosen effect. setDataToMcu sends 0 in its place for effect 5.
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setSpeed(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });

        //MusicFollow sensitivity
        binding.brightnessSlider2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!SceneControlFragment.isMusicFollowDataUseful(SceneControlFragment.this)) {
                    return;
                }
                MusicFollow musicFollow = getSceneDataBean().getMusicFollow();

                // Sensitivity of the chosen effect, sent at index 5 of the 10018 packet.
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setSensitivity(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
    }
    
    /**
     * Runs 500 ms after initFavData and sends the loaded favourite through the normal UPDATE_UI
     * path.
     */
    private void onFavDataInit() {
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Pager callback. It maps the page to an effect type and sets that type on the active bean. It
     * then copies that effect's stored parameters for the active slot from tempNewSceneEntities
     * into the bean and queues a send. In class 2, page 3 gives SceneResources.sceneCodes[3]. It
     * returns null for the Kotlin Unit type.
     */
    private Unit onEffectTypeSelected(Integer position) {
        int effectType = getEffectTypeByPosition(position);
        getSceneDataBean().setEFFECT_TYPE(effectType);
        setScenesInitData(effectType);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
        return null;
    }
    
    /**
     * Sets mode 0 for the fireworks and party packets. The three mode labels act as a radio group,
     * and updateTitleUi later rewrites the mode caption.
     */
    private void onModeZeroClick(View v) {
        getSceneDataBean().setMODE_NUM(0);
        this.binding.textLabel19.setSelected(true);
        this.binding.textLabel17.setSelected(false);
        this.binding.textLabel18.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    private void onModeOneClick(View v) {
        getSceneDataBean().setMODE_NUM(1);
        this.binding.textLabel19.setSelected(false);
        this.binding.textLabel17.setSelected(true);
        this.binding.textLabel18.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    private void onModeTwoClick(View v) {
        getSceneDataBean().setMODE_NUM(2);
        this.binding.textLabel19.setSelected(false);
        this.binding.textLabel17.setSelected(false);
        this.binding.textLabel18.setSelected(true);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * CCT_HSI 0 picks the CCT variant of effect 10013. setDataToMcu then sends 0 at index 1, and
     * in classes 2, 3 and 8 updateEffectUi shows sceneRow7.
     */
    private void onCctHsiZeroClick(View v) {
        getSceneDataBean().setCCT_HSI_NUM(0);
        this.binding.textLabel7.setSelected(true);
        this.binding.textLabel13.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * CCT_HSI 1 sends 1 at index 1 of the 10013 packet. In classes 2, 3 and 8 it also shows
     * sceneRow15 instead of sceneRow7.
     */
    private void onCctHsiOneClick(View v) {
        getSceneDataBean().setCCT_HSI_NUM(1);
        this.binding.textLabel7.setSelected(false);
        this.binding.textLabel13.setSelected(true);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Colour 0 of the five options used by effect 10009. Labels 21, 4, 22, 25 and 23 select
     * colours 0 to 4.
     */
    private void onColorZeroClick(View v) {
        getSceneDataBean().setCOLOR_NUM(0);
        this.binding.textLabel21.setSelected(true);
        this.binding.textLabel4.setSelected(false);
        this.binding.textLabel22.setSelected(false);
        this.binding.textLabel25.setSelected(false);
        this.binding.textLabel23.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    private void onColorOneClick(View v) {
        getSceneDataBean().setCOLOR_NUM(1);
        this.binding.textLabel21.setSelected(false);
        this.binding.textLabel4.setSelected(true);
        this.binding.textLabel22.setSelected(false);
        this.binding.textLabel25.setSelected(false);
        this.binding.textLabel23.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    private void onColorTwoClick(View v) {
        getSceneDataBean().setCOLOR_NUM(2);
        this.binding.textLabel21.setSelected(false);
        this.binding.textLabel4.setSelected(false);
        this.binding.textLabel22.setSelected(true);
        this.binding.textLabel25.setSelected(false);
        this.binding.textLabel23.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    private void onColorThreeClick(View v) {
        getSceneDataBean().setCOLOR_NUM(3);
        this.binding.textLabel21.setSelected(false);
        this.binding.textLabel4.setSelected(false);
        this.binding.textLabel22.setSelected(false);
        this.binding.textLabel25.setSelected(true);
        this.binding.textLabel23.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    private void onColorFourClick(View v) {
        getSceneDataBean().setCOLOR_NUM(4);
        this.binding.textLabel21.setSelected(false);
        this.binding.textLabel4.setSelected(false);
        this.binding.textLabel22.setSelected(false);
        this.binding.textLabel25.setSelected(false);
        this.binding.textLabel23.setSelected(true);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Steps intensity down by one within 0..100, so 1 becomes 0. A value of 0, or any value above
     * 100, is left unchanged and nothing is sent.
     */
    private void onIntDecrease(View v) {
        int intNum = getSceneDataBean().getINT_NUM();
        if (1 <= intNum && intNum <= 100) {
            getSceneDataBean().setINT_NUM(intNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Steps intensity up to at most 100, so 99 becomes 100. At 100 the value stays and nothing is
     * sent.
     */
    private void onIntIncrease(View v) {
        int intNum = getSceneDataBean().getINT_NUM();
        if (intNum >= 0 && intNum < 100) {
            getSceneDataBean().setINT_NUM(intNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Moves one end of the intensity range down by one. If both ends are equal, the chosen end
     * flips first: [30, 30] with the right end chosen switches to the left end and gives [29, 30].
     * The lower end stops at 0, and the upper end cannot pass the lower one. The bean's array is
     * changed in place. A send is queued even when neither end moved.
     */
    private void onIntRangeDecrease(View v) {
        int[] scale = getSceneDataBean().getIntMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        // When both ends meet, the buttons switch to moving the other end
        if (min == max) {
            this.isIntLeft = !this.isIntLeft;
        }
        if (this.isIntLeft && min > 0) {
            scale[0] = min - 1;
        } else if (!this.isIntLeft && max > min) {
            scale[1] = max - 1;
        }
        
        getSceneDataBean().setIntMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Moves one end up by one: the lower end up to the upper end, the upper end up to 100. [30,
     * 30] with the left end chosen flips to the right end and gives [30, 31].
     */
    private void onIntRangeIncrease(View v) {
        int[] scale = getSceneDataBean().getIntMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isIntLeft = !this.isIntLeft;
        }
        if (this.isIntLeft && min < max) {
            scale[0] = min + 1;
        } else if (!this.isIntLeft && max < 100) {
            scale[1] = max + 1;
        }

        getSceneDataBean().setIntMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Steps CCT down while it is above cctMin. UPDATE_UI is posted even at the limit, but canClick
     * is set only when the value changed. At cctMin the message therefore sends only if the flag
     * was still true.
     */
    private void onCctDecrease(View v) {
        int cctNum = getSceneDataBean().getCCT_NUM();
        if (cctNum > this.viewModel.cctMin &&
                cctNum <= this.viewModel.cctMax) {
            getSceneDataBean().setCCT_NUM(cctNum - 1);
            ClickUtils.canClick = true;
        }
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Steps CCT up while it is below cctMax. With range 27..65, 64 becomes 65 and 65 stays.
     */
    private void onCctIncrease(View v) {
        int cctNum = getSceneDataBean().getCCT_NUM();
        if (cctNum >= this.viewModel.cctMin &&
                cctNum < this.viewModel.cctMax) {
            getSceneDataBean().setCCT_NUM(cctNum + 1);
            ClickUtils.canClick = true;
        }
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * CCT version of the range stepping. The lower end stops at cctMin, and the upper end stops at
     * the lower end. With cctMin 27, [27, 40] with the left end chosen stays [27, 40].
     */
    private void onCctRangeDecrease(View v) {
        int[] scale = getSceneDataBean().getCctMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isCctLeft = !this.isCctLeft;
        }
        if (this.isCctLeft && min > this.viewModel.cctMin) {
            scale[0] = min - 1;
        } else if (!this.isCctLeft && max > scale[0]) {
            scale[1] = max - 1;
        }
        getSceneDataBean().setCctMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * The lower end rises up to the upper end, and the upper end rises up to cctMax. With cctMax
     * 65, [50, 65] with the right end chosen is unchanged.
     */
    private void onCctRangeIncrease(View v) {
        int[] scale = getSceneDataBean().getCctMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isCctLeft = !this.isCctLeft;
        }
        if (this.isCctLeft && min < max) {
            scale[0] = min + 1;
        } else if (!this.isCctLeft && max < this.viewModel.cctMax) {
            scale[1] = max + 1;
        }
        
        getSceneDataBean().setCctMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Steps GM down within 0..100. 50 becomes 49, which getGmNum shows as -1.
     */
    private void onGmDecrease(View v) {
        int gmNum = getSceneDataBean().getGM_NUM();
        if (1 <= gmNum && gmNum <= 100) {
            getSceneDataBean().setGM_NUM(gmNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Steps GM up to 100. 50 becomes 51, shown as +1.
     */
    private void onGmIncrease(View v) {
        int gmNum = getSceneDataBean().getGM_NUM();
        if (gmNum >= 0 && gmNum < 100) {
            getSceneDataBean().setGM_NUM(gmNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Steps hue down one degree within 0..360. 0 stays 0.
     */
    private void onHueDecrease(View v) {
        int hueNum = getSceneDataBean().getHUE_NUM();
        if (1 <= hueNum && hueNum <= 360) {
            getSceneDataBean().setHUE_NUM(hueNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Steps hue up to 360. 359 becomes 360, and 360 stays.
     */
    private void onHueIncrease(View v) {
        int hueNum = getSceneDataBean().getHUE_NUM();
        if (hueNum >= 0 && hueNum < 360) {
            getSceneDataBean().setHUE_NUM(hueNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Hue range stepping, with a floor of 0 for the lower end. Flipping on equal ends works as in
     * onIntRangeDecrease.
     */
    private void onHueRangeDecrease(View v) {
        int[] scale = getSceneDataBean().getHuesMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isHueLeft = !this.isHueLeft;
        }
        if (this.isHueLeft && min > 0) {
            scale[0] = min - 1;
        } else if (!this.isHueLeft && max > min) {
            scale[1] = max - 1;
        }
        getSceneDataBean().setHuesMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * The upper hue end stops at 360, and the lower end stops at the upper end.
     */
    private void onHueRangeIncrease(View v) {
        int[] scale = getSceneDataBean().getHuesMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isHueLeft = !this.isHueLeft;
        }
        if (this.isHueLeft && min < max) {
            scale[0] = min + 1;
        } else if (!this.isHueLeft && max < 360) {
            scale[1] = max + 1;
        }
        
        getSceneDataBean().setHuesMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Saturation within 0..100, one step per press.
     */
    private void onSatDecrease(View v) {
        int satNum = getSceneDataBean().getSAT_NUM();
        if (1 <= satNum && satNum <= 100) {
            getSceneDataBean().setSAT_NUM(satNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    private void onSatIncrease(View v) {
        int satNum = getSceneDataBean().getSAT_NUM();
        if (satNum >= 0 && satNum < 100) {
            getSceneDataBean().setSAT_NUM(satNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Rate is kept within 1..10. The decrease needs a value above 1 and the increase needs at
     * least 1. A value outside 1..10, such as 0, is therefore not changed by either button and
     * nothing is sent.
     */
    private void onRateDecrease(View v) {
        int rateNum = getSceneDataBean().getRATE_NUM();
        if (1 < rateNum && rateNum <= 10) {
            getSceneDataBean().setRATE_NUM(rateNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    private void onRateIncrease(View v) {
        int rateNum = getSceneDataBean().getRATE_NUM();
        if (1 <= rateNum && rateNum < 10) {
            getSceneDataBean().setRATE_NUM(rateNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Ember follows the same 1..10 rule as rate: 2 becomes 1, and 1 stays.
     */
    private void onEmberDecrease(View v) {
        int emberNum = getSceneDataBean().getEMBER_NUM();
        if (1 < emberNum && emberNum <= 10) {
            getSceneDataBean().setEMBER_NUM(emberNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    private void onEmberIncrease(View v) {
        int emberNum = getSceneDataBean().getEMBER_NUM();
        if (1 <= emberNum && emberNum < 10) {
            getSceneDataBean().setEMBER_NUM(emberNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }
    
    /**
     * Opens the popup, or closes it if it is already showing.
     */
    private void onMusicFollowSettingsClick(View v) {
        showMusicFollowPopupWindow();
    }
    
    /**
     * Sets the chosen music follow effect, 0 to 5, and shows its name; any other position gets the
     * energy title. The result of getMusicFollow is used directly, so the active bean must already
     * carry music follow data. The popup is closed after the send is queued.
     */
    private void onMusicFollowItemClick(int position, View view) {
        getString(R.string.energy);
        getString(R.string.energy);
        String effectStr;
        switch (position) {
            case 0:
                effectStr = getString(R.string.energy);
                break;
            case 1:
                effectStr = getString(R.string.diy_breathe);
                break;
            case 2:
                effectStr = getString(R.string.beat);
                break;
            case 3:
                effectStr = getString(R.string.meteor);
                break;
            case 4:
                effectStr = getString(R.string.starry_sky);
                break;
            case 5:
                effectStr = getString(R.string.neon);
                break;
            default:
                effectStr = getString(R.string.energy);
                break;
        }
        getSceneDataBean().getMusicFollow().setLightingEffect(position);
        this.binding.titleLabel.setText(effectStr);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
        dismissMusicFollowPopupWindow();
    }
    
    /**
     * Music follow brightness steps down within 0..100 on the params entry of the chosen effect. 0
     * stays 0.
     */
    private void onMusicBrightnessDecrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int brightness = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getBrightness();
            if (brightness > 0 && brightness <= 100) {
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setBrightness(brightness - 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        }
    }
    
    /**
     * Music follow brightness steps up to 100.
     */
    private void onMusicBrightnessIncrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int brightness = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getBrightness();
            if (brightness >= 0 && brightness < 100) {
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setBrightness(brightness + 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        }
    }
    
    /**
     * Speed stays within 1..10, and 1 does not go lower.
     */
    private void onMusicSpeedDecrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int speed = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getSpeed();
            if (1 < speed && speed <= 10) {
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setSpeed(speed - 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        }
    }
    
    /**
     * Speed steps up to 10.
     */
    private void onMusicSpeedIncrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int speed = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getSpeed();
            if (1 <= speed && speed < 10) {
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setSpeed(speed + 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        }
    }
    
    /**
     * Sensitivity stays within 1..10, in the same way as speed.
     */
    private void onMusicSensitivityDecrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int sensitivity = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getSensitivity();
            if (1 < sensitivity && sensitivity <= 10) {
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setSensitivity(sensitivity - 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        }
    }
    
    /**
     * Sensitivity steps up to 10.
     */
    private void onMusicSensitivityIncrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int sensitivity = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getSensitivity();
            if (1 <= sensitivity && sensitivity < 10) {
                musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setSensitivity(sensitivity + 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        }
    }
    
    /**
     * Toggle handler. It cancels the ClickUtils timer and queues a send. setDataToMcu reads the
     * new checked state: checked gives switch status 1 and unchecked gives 2.
     */
    private void onSwitchChanged(ImageCompoundButton button, boolean isChecked) {
        ClickUtils.cancelTimer();
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Runs 300 ms after onNotifyCallback, which has already set canClick.
     */
    private void onNotifyCallbackRefresh() {
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Shows the effect chooser through the handler rather than directly.
     */
    private void onRefreshRequested(View v) {
        mUiHandler.sendEmptyMessage(UPDAT_DIALOG);
    }
    
    /**
     * iconImage3 mirrors change mode 0 and iconImage2 mirrors 1. If the guard fails,
     * neither the views nor the parameter are touched.
     */
    private void onMusicChangeModeZeroClick(View v) {
        // updateTitleUi shows the transient footer for change mode 0. setDataToMcu sends the
        // change mode only while lighting effect 0 is chosen.
        if (!canMusicFollowDataUseful()) {
            return;
        }
        MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
        this.binding.iconImage3.setSelected(true);
        this.binding.iconImage2.setSelected(false);
        musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setChangeMode(0);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }
    
    /**
     * Change mode 1 makes updateTitleUi show the gradient footer and select iconImage2.
     */
    private void onMusicChangeModeOneClick(View v) {
        if (!canMusicFollowDataUseful()) {
            return;
        }
        MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
        this.binding.iconImage3.setSelected(false);
        this.binding.iconImage2.setSelected(true);
        musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).setChangeMode(1);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    /**
     * Dismiss listener of the popup. Clearing the field makes the next tap build a new popup
     * instead of toggling a closed one.
     */
    private void clearMusicFollowPopupWindow() {
        musicFollowPopupWindow = null;
    }

    /**
     * Stores the active slot as a type 3 effect under the current user's email. It returns at once
     * when no devices are selected. The saved JSON comes from dealWithSave, so GM may be -1 on
     * lamps without green. The demo flag records whether the current scene is a demo.
     */
    private void saveEffect(String name) {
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

    /**
     * Stores the active slot as a type 3 favourite, together with the MACs and nicknames of the
     * selected devices, joined by commas.
     */
    private void saveFavorites(String name) {
        if (mCurrentSelcetDevices.size() == 0)
            return;

        SceneDataBean sceneDataBean = dealWithSave();

        UserLightFavorites sceneCollection = new UserLightFavorites();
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

        // Each device appends its value and a comma, so two devices give "A,B," and deleting the
        // last character leaves "A,B". The empty-list guard above keeps this delete from running
        // on an empty builder.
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
     * Posts a Runnable, not UPDATE_UI, 80 ms ahead, so removeMessages(UPDATE_UI) does not remove
     * it. It sends without checking visibility or canClick. Demo scenes still get only the UI
     * refresh.
     */
    private void sendMsgWithDelay() {
        mUiHandler.postDelayed(() -> {
            if (!App.getInstance().currentScene.isDemoScene()) {
                setDataToMcu(getSceneDataBean().getEFFECT_TYPE());
            }

            updateUi();
        }, CONTROL_DELAY_TIME);
    }

    // The slider listeners in initViewSeekBar reach the fragment's state through these.
    private static void refreshTitleUi(SceneControlFragment f) {
        f.updateTitleUi();
    }

    private static Handler getUiHandler(SceneControlFragment f) {
        return f.mUiHandler;
    }

    private static void triggerSendMsgWithDelay(SceneControlFragment f) {
        f.sendMsgWithDelay();
    }

    private static void setDoubleSeekMoving(SceneControlFragment f, boolean moving) {
        f.isDoubleSeekMoving = moving;
    }

    private static void setIntLeft(SceneControlFragment f, boolean isLeft) {
        f.isIntLeft = isLeft;
    }

    private static void setCctLeft(SceneControlFragment f, boolean isLeft) {
        f.isCctLeft = isLeft;
    }

    private static void setHueLeft(SceneControlFragment f, boolean isLeft) {
        f.isHueLeft = isLeft;
    }

    private static boolean isMusicFollowDataUseful(SceneControlFragment f) {
        return f.canMusicFollowDataUseful();
    }

    @SuppressLint("LogNotTimber")
    private void setDataToMcu(int effectType) {
        int[] data = null;

        switch (effectType) {
            case 10000:
                // Packet for id 1: intensity, CCT and rate.
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x01;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCCT_NUM();
                data[3] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                break;

            // These four ids share one layout, intensity, CCT, GM and rate. They differ only at
            // index 0; for example, 10005 sends 6.
            case 10001:
            case 10002:
            case 10005:
            case 10007:

                data = new int[EffectType.getDataLength(effectType)];

                data[0] = effectType - 9999;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCCT_NUM();
                data[3] = getSceneDataBean().getGM_NUM();
                data[4] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;

            // Same layout as the block above, plus ember at index 5.
            case 10003:

                data = new int[EffectType.getDataLength(effectType)];

                data[0] = 0x04;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCCT_NUM();
                data[3] = getSceneDataBean().getGM_NUM();
                data[4] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                data[5] = getSceneDataBean().getEMBER_NUM();
                break;

            // Intensity range ends at indexes 1 and 2, then CCT, GM and rate.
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

            // Hue is sent as two values, hue << 8 >> 8 and hue >> 8; for hue 300 these are 300 and
            // 1. Saturation and rate follow.
            case 10006:
            case 10008:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = effectType - 9999;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getHUE_NUM() << 8 >> 8;
                data[3] = getSceneDataBean().getHUE_NUM() >> 8;
                data[4] = getSceneDataBean().getSAT_NUM();
                data[5] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                break;

            // Intensity, the colour option 0 to 4, and rate.
            case 10009:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x0a;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCOLOR_NUM();
                data[3] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();
                break;
            // The 10004 layout with ember added at index 6.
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

            // Each end of the hue range is split the same way as hue in 10006. With [0, 300],
            // indexes 2 to 5 hold 0, 0, 300 and 1.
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
            // CCT range ends are sent in the same units as CCT_NUM, for example 27 and 65.
            case 10012:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x0d;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getCctMinAndMAX()[0];
                data[3] = getSceneDataBean().getCctMinAndMAX()[1];
                data[4] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;
            // Index 1 is 1 for the HSI variant and 0 otherwise. Then come the intensity range, the
            // hue pair, CCT and rate. Hue and CCT are both sent, whichever variant is chosen.
            case 10013:

                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x0e;
                data[2] = getSceneDataBean().getIntMinAndMAX()[0];
                data[3] = getSceneDataBean().getIntMinAndMAX()[1];
                data[1] = getSceneDataBean().getCCT_HSI_NUM() == 1 ? 1 : 0;
                data[4] = getSceneDataBean().getHUE_NUM() << 8 >> 8;
                data[5] = getSceneDataBean().getHUE_NUM() >> 8;
                data[6] = getSceneDataBean().getCCT_NUM();
                data[7] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;
            // Fireworks: intensity, mode, rate and ember.
            case 10015:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x10;
                data[1] = getSceneDataBean().getINT_NUM();

                // Classes 5 and 6 send mode 0 whatever the bean holds, and updateEffectUi hides
                // the mode row for them.
                if (sceneClassify == 5 || sceneClassify == 6) {
                    data[2] = 0;
                } else {
                    data[2] = getSceneDataBean().getMODE_NUM();
                }

                data[3] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();


                data[4] = getSceneDataBean().getEMBER_NUM();

                break;
            // Party: intensity, mode and rate, with no ember.
            case 10016:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x11;
                data[1] = getSceneDataBean().getINT_NUM();
                data[2] = getSceneDataBean().getMODE_NUM();
                data[3] = getSceneDataBean().getRATE_NUM() == 0 ? 1 : getSceneDataBean().getRATE_NUM();

                break;
            // Only intensity follows the id.
            case 10017:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 0x12;
                data[1] = getSceneDataBean().getINT_NUM();
                break;
            case 10018:

                // Without usable music follow data the method returns before it stores the toggle
                // state or writes anything.
                if (!canMusicFollowDataUseful()) {
                    return;
                }

                data = new int[EffectType.getDataLength(effectType)];
                MusicFollow musicFollow = getSceneDataBean().getMusicFollow();

                int currentEffect = musicFollow.getLightingEffect();
                // The packet is built from the params entry of the chosen lighting effect, and
                // index 1 is set to 1. Speed is sent as 0 for effect 5, and the change mode is
                // sent only for effect 0. updateEffectUi hides sceneRow6 for effect 5 and shows
                // sceneRow3 only for effect 0.
                Scene19EffectParam param = musicFollow.getLightingEffectParams().get(currentEffect);

                data[0] = 0x13;
                data[1] = 1;
                data[2] = param.getBrightness();
                data[3] = currentEffect;
                data[4] = currentEffect == 5 ? 0 : param.getSpeed();
                data[5] = param.getSensitivity();
                data[6] = currentEffect == 0 ? param.getChangeMode() : 0;

                break;
        }

        // Runs before the toggle and target checks below, so the bean keeps the toggle state even
        // when the send is skipped.
        getSceneDataBean().setLightingEffectOpen(binding.toggleButton.isChecked());

        Log.e(TAG, "INT_NUM--->" + Arrays.toString(data) + "data--->" + data);

        if (data != null) {
            int[] sendData;
            // When the toggle is shown, the packet gets a switch status: 1 when checked, 2 when
            // not. With the toggle off, a send happens only for the effect held in
            // currentValidType.
            if (binding.toggleButton.getVisibility() == View.VISIBLE) {
                Boolean checked = binding.toggleButton.isChecked();
                int switchStatus = Boolean.TRUE.equals(checked) ? 0x01 : 0x02;

                if (currentValidType != effectType && !binding.toggleButton.isChecked()) {
                    return;
                }

                // A sent effect becomes the new currentValidType. This happens both with the
                // toggle on and with it off for that same effect.
                currentValidType = effectType;
                sendData = viewModel.generateDataWithStatus(data, switchStatus);
            } else {
                sendData = data;
            }

            // The viewModel keeps the bare data array, without the switch status.
            viewModel.setSceneData(data);


            // Group sends. When the user's mInfinityDeviceList has entries, the packet goes to the
            // master device as a group command with the parent's current channel. A plain copy
            // then goes to the devices that getBleBleDevice picks from the selection. Otherwise
            // the plain packet is written to every selected device.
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

            // Single device: the first selected device's light type picks the path. Command type 1
            // writes directly to the selection. Any other type goes through the master device with
            // that device's MAC, and only when mInfinityDeviceList has entries. An empty selection
            // sends nothing.
            if (!mCurrentSelcetDevices.isEmpty()) {
                int commandType = DeviceConfigHelper.getCommandType(mCurrentSelcetDevices.get(0).getLightType());

                if (commandType == 1) {
                    BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGBLightValue(0x8B, sendData.length, sendData), mCurrentSelcetDevices);
                } else {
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

    /*****************************灯效数据*************************************/
    // Copies the stored parameters of the chosen effect (first or second scene) into the scene data bean.
    private void setScenesInitData(int tag) {
        // Index 0 is read when SCENE_ONE is true and index 1 otherwise. Only the fields the chosen
        // effect uses are overwritten; the others keep the values of the previous effect. An
        // unknown tag changes nothing.
        switch (tag) {
            case 10000://Lightning 闪电
                int lightning_brightness;
                int lightning_temperature_color;
                int lightning_rate;
                // Lightning maps brightness, temperature colour and rate onto INT_NUM, CCT_NUM and
                // RATE_NUM.
                if (SCENE_ONE) {
                    lightning_brightness = tempNewSceneEntities.get(0).getLighting().getBrightness();
                    lightning_temperature_color = tempNewSceneEntities.get(0).getLighting().getTemperature_color();
                    lightning_rate = tempNewSceneEntities.get(0).getLighting().getRate();
                } else {
                    lightning_brightness = tempNewSceneEntities.get(1).getLighting().getBrightness();
                    lightning_temperature_color = tempNewSceneEntities.get(1).getLighting().getTemperature_color();
                    lightning_rate = tempNewSceneEntities.get(1).getLighting().getRate();
                }
                getSceneDataBean().setINT_NUM(lightning_brightness);
                getSceneDataBean().setCCT_NUM(lightning_temperature_color);
                getSceneDataBean().setRATE_NUM(lightning_rate);
                break;

            // Paparazzi, like defective bulb, CCT flash and CCT pulse, restores intensity, CCT, GM
            // and rate, the four fields its packet carries.
            case 10001:  //Paparazzi
                int paparazzi_brightness;
                int paparazzi_temperature_color;
                int paparazzi_red_green;
                int paparazzi_rate;
                if (SCENE_ONE) {
                    paparazzi_brightness = tempNewSceneEntities.get(0).getPaparazzi().getBrightness();
                    paparazzi_temperature_color = tempNewSceneEntities.get(0).getPaparazzi().getTemperature_color();
                    paparazzi_red_green = tempNewSceneEntities.get(0).getPaparazzi().getRed_green();
                    paparazzi_rate = tempNewSceneEntities.get(0).getPaparazzi().getRate();
                } else {
                    paparazzi_brightness = tempNewSceneEntities.get(1).getPaparazzi().getBrightness();
                    paparazzi_temperature_color = tempNewSceneEntities.get(1).getPaparazzi().getTemperature_color();
                    paparazzi_red_green = tempNewSceneEntities.get(1).getPaparazzi().getRed_green();
                    paparazzi_rate = tempNewSceneEntities.get(1).getPaparazzi().getRate();
                }
                getSceneDataBean().setINT_NUM(paparazzi_brightness);
                getSceneDataBean().setCCT_NUM(paparazzi_temperature_color);
                // Red_green is the stored name for GM_NUM.
                getSceneDataBean().setGM_NUM(paparazzi_red_green);
                getSceneDataBean().setRATE_NUM(paparazzi_rate);
                break;

            case 10002:  //Defective bulb 缺陷灯泡
                int Defective_brightness;
                int Defective_temperature_color;
                int Defective_red_green;
                int Defective_rate;
                if (SCENE_ONE) {
                    Defective_brightness = tempNewSceneEntities.get(0).getDefectiveBulb().getBrightness();
                    Defective_temperature_color = tempNewSceneEntities.get(0).getDefectiveBulb().getTemperature_color();
                    Defective_red_green = tempNewSceneEntities.get(0).getDefectiveBulb().getRed_green();
                    Defective_rate = tempNewSceneEntities.get(0).getDefectiveBulb().getRate();
                } else {
                    Defective_brightness = tempNewSceneEntities.get(1).getDefectiveBulb().getBrightness();
                    Defective_temperature_color = tempNewSceneEntities.get(1).getDefectiveBulb().getTemperature_color();
                    Defective_red_green = tempNewSceneEntities.get(1).getDefectiveBulb().getRed_green();
                    Defective_rate = tempNewSceneEntities.get(1).getDefectiveBulb().getRate();
                }
                getSceneDataBean().setINT_NUM(Defective_brightness);
                getSceneDataBean().setCCT_NUM(Defective_temperature_color);
                getSceneDataBean().setGM_NUM(Defective_red_green);
                getSceneDataBean().setRATE_NUM(Defective_rate);
                break;

            case 10003://explosion 爆炸
                int explosion_brightness;
                int explosion_temperature_color;
                int explosion_red_green;
                int explosion_rate;
                int explosion_amber;
                if (SCENE_ONE) {
                    explosion_brightness = tempNewSceneEntities.get(0).getExplosion().getBrightness();
                    explosion_temperature_color = tempNewSceneEntities.get(0).getExplosion().getTemperature_color();
                    explosion_red_green = tempNewSceneEntities.get(0).getExplosion().getRed_green();
                    explosion_rate = tempNewSceneEntities.get(0).getExplosion().getRate();
                    // Amber is the stored name for EMBER_NUM.
                    explosion_amber = tempNewSceneEntities.get(0).getExplosion().getAmber();
                } else {
                    explosion_brightness = tempNewSceneEntities.get(1).getExplosion().getBrightness();
                    explosion_temperature_color = tempNewSceneEntities.get(1).getExplosion().getTemperature_color();
                    explosion_red_green = tempNewSceneEntities.get(1).getExplosion().getRed_green();
                    explosion_rate = tempNewSceneEntities.get(1).getExplosion().getRate();
                    explosion_amber = tempNewSceneEntities.get(1).getExplosion().getAmber();
                }
                getSceneDataBean().setINT_NUM(explosion_brightness);
                getSceneDataBean().setCCT_NUM(explosion_temperature_color);
                getSceneDataBean().setGM_NUM(explosion_red_green);
                getSceneDataBean().setRATE_NUM(explosion_rate);
                getSceneDataBean().setEMBER_NUM(explosion_amber);
                break;
            case 10004://welding 电焊
                int welding_brightness[];
                int welding_temperature_color;
                int welding_red_green;
                int welding_rate;
                if (SCENE_ONE) {
                    // Range pairs are copied into a new two-element array, so the bean gets a
                    // fresh array rather than the one getBrightness returns. In-place edits by the
                    // range buttons then stay in the bean.
                    welding_brightness = new int[2];
                    welding_brightness[0] = tempNewSceneEntities.get(0).getWelding().getBrightness()[0];
                    welding_brightness[1] = tempNewSceneEntities.get(0).getWelding().getBrightness()[1];
                    welding_temperature_color = tempNewSceneEntities.get(0).getWelding().getTemperature_color();
                    welding_red_green = tempNewSceneEntities.get(0).getWelding().getRed_green();
                    welding_rate = tempNewSceneEntities.get(0).getWelding().getRate();
                } else {
                    welding_brightness = new int[2];
                    welding_brightness[0] = tempNewSceneEntities.get(1).getWelding().getBrightness()[0];
                    welding_brightness[1] = tempNewSceneEntities.get(1).getWelding().getBrightness()[1];
                    welding_temperature_color = tempNewSceneEntities.get(1).getWelding().getTemperature_color();
                    welding_red_green = tempNewSceneEntities.get(1).getWelding().getRed_green();
                    welding_rate = tempNewSceneEntities.get(1).getWelding().getRate();
                }
                getSceneDataBean().setIntMinAndMAX(welding_brightness);
                getSceneDataBean().setCCT_NUM(welding_temperature_color);
                getSceneDataBean().setGM_NUM(welding_red_green);
                getSceneDataBean().setRATE_NUM(welding_rate);
                break;
            case 10005:  //CCT Flash 闪烁
                int CCT_brightness;
                int CCT_temperature_color;
                int CCT_red_green;
                int CCT_rate;
                if (SCENE_ONE) {
                    CCT_brightness = tempNewSceneEntities.get(0).getCctFlash().getBrightness();
                    CCT_temperature_color = tempNewSceneEntities.get(0).getCctFlash().getTemperature_color();
                    CCT_red_green = tempNewSceneEntities.get(0).getCctFlash().getRed_green();
                    CCT_rate = tempNewSceneEntities.get(0).getCctFlash().getRate();
                } else {
                    CCT_brightness = tempNewSceneEntities.get(1).getCctFlash().getBrightness();
                    CCT_temperature_color = tempNewSceneEntities.get(1).getCctFlash().getTemperature_color();
                    CCT_red_green = tempNewSceneEntities.get(1).getCctFlash().getRed_green();
                    CCT_rate = tempNewSceneEntities.get(1).getCctFlash().getRate();
                }
                getSceneDataBean().setINT_NUM(CCT_brightness);
                getSceneDataBean().setCCT_NUM(CCT_temperature_color);
                getSceneDataBean().setGM_NUM(CCT_red_green);
                getSceneDataBean().setRATE_NUM(CCT_rate);
                break;

            case 10006:// Hue Flash 闪烁
                int hue_brightness;
                int hue_hues;
                int hue_saturation;
                int hue_rate;
                if (SCENE_ONE) {
                    hue_brightness = tempNewSceneEntities.get(0).getHueFlash().getBrightness();
                    // Hues is a single value here and goes to HUE_NUM; in 10011 it is a pair.
                    hue_hues = tempNewSceneEntities.get(0).getHueFlash().getHues();
                    hue_saturation = tempNewSceneEntities.get(0).getHueFlash().getSaturation();
                    hue_rate = tempNewSceneEntities.get(0).getHueFlash().getRate();
                } else {
                    hue_brightness = tempNewSceneEntities.get(1).getHueFlash().getBrightness();
                    hue_hues = tempNewSceneEntities.get(1).getHueFlash().getHues();
                    hue_saturation = tempNewSceneEntities.get(1).getHueFlash().getSaturation();
                    hue_rate = tempNewSceneEntities.get(1).getHueFlash().getRate();
                }
                getSceneDataBean().setINT_NUM(hue_brightness);
                getSceneDataBean().setHUE_NUM(hue_hues);
                getSceneDataBean().setSAT_NUM(hue_saturation);
                getSceneDataBean().setRATE_NUM(hue_rate);
                break;

            case 10007:  //CCT Pulse 脉冲
                int CCT_Pulse_brightness;
                int CCT_Pulse_temperature_color;
                int CCT_Pulse_red_green;
                int CCT_Pulse_rate;
                if (SCENE_ONE) {
                    CCT_Pulse_brightness = tempNewSceneEntities.get(0).getCctPulse().getBrightness();
                    CCT_Pulse_temperature_color = tempNewSceneEntities.get(0).getCctPulse().getTemperature_color();
                    CCT_Pulse_red_green = tempNewSceneEntities.get(0).getCctPulse().getRed_green();
                    CCT_Pulse_rate = tempNewSceneEntities.get(0).getCctPulse().getRate();
                } else {
                    CCT_Pulse_brightness = tempNewSceneEntities.get(1).getCctPulse().getBrightness();
                    CCT_Pulse_temperature_color = tempNewSceneEntities.get(1).getCctPulse().getTemperature_color();
                    CCT_Pulse_red_green = tempNewSceneEntities.get(1).getCctPulse().getRed_green();
                    CCT_Pulse_rate = tempNewSceneEntities.get(1).getCctPulse().getRate();
                }
                getSceneDataBean().setINT_NUM(CCT_Pulse_brightness);
                getSceneDataBean().setCCT_NUM(CCT_Pulse_temperature_color);
                getSceneDataBean().setGM_NUM(CCT_Pulse_red_green);
                getSceneDataBean().setRATE_NUM(CCT_Pulse_rate);
                break;

            // Hue pulse restores the same four fields as hue flash.
            case 10008:// Hue Pulse 脉冲
                int Hue_Pulse_brightness;
                int Hue_Pulse_hues;
                int Hue_Pulse_saturation;
                int Hue_Pulse_rate;
                if (SCENE_ONE) {
                    Hue_Pulse_brightness = tempNewSceneEntities.get(0).getHuePulse().getBrightness();
                    Hue_Pulse_hues = tempNewSceneEntities.get(0).getHuePulse().getHues();
                    Hue_Pulse_saturation = tempNewSceneEntities.get(0).getHuePulse().getSaturation();
                    Hue_Pulse_rate = tempNewSceneEntities.get(0).getHuePulse().getRate();
                } else {
                    Hue_Pulse_brightness = tempNewSceneEntities.get(1).getHuePulse().getBrightness();
                    Hue_Pulse_hues = tempNewSceneEntities.get(1).getHuePulse().getHues();
                    Hue_Pulse_saturation = tempNewSceneEntities.get(1).getHuePulse().getSaturation();
                    Hue_Pulse_rate = tempNewSceneEntities.get(1).getHuePulse().getRate();
                }
                getSceneDataBean().setINT_NUM(Hue_Pulse_brightness);
                getSceneDataBean().setHUE_NUM(Hue_Pulse_hues);
                getSceneDataBean().setSAT_NUM(Hue_Pulse_saturation);
                getSceneDataBean().setRATE_NUM(Hue_Pulse_rate);
                break;

            case 10009:// Squad car
                int Squad_car_brightness;
                int Squad_car_color;
                int Squad_car_rate;
                if (SCENE_ONE) {
                    Squad_car_brightness = tempNewSceneEntities.get(0).getSquadCar().getBrightness();
                    // The colour option index, 0 to 4, as chosen by the colour labels.
                    Squad_car_color = tempNewSceneEntities.get(0).getSquadCar().getColor();
                    Squad_car_rate = tempNewSceneEntities.get(0).getSquadCar().getRate();
                } else {
                    Squad_car_brightness = tempNewSceneEntities.get(1).getSquadCar().getBrightness();
                    Squad_car_color = tempNewSceneEntities.get(1).getSquadCar().getColor();
                    Squad_car_rate = tempNewSceneEntities.get(1).getSquadCar().getRate();
                }
                getSceneDataBean().setINT_NUM(Squad_car_brightness);
                getSceneDataBean().setCOLOR_NUM(Squad_car_color);
                getSceneDataBean().setRATE_NUM(Squad_car_rate);
                break;

            // Candle light restores the intensity range, CCT, GM, rate and amber, with amber going
            // to EMBER_NUM.
            case 10010:// candle light 蜡烛光
                int candle_light_brightness[];
                int candle_light_temperature_color;
                int candle_light_red_green;
                int candle_light_rate;
                int candle_light_amber;
                if (SCENE_ONE) {
                    candle_light_brightness = new int[2];
                    candle_light_brightness[0] = tempNewSceneEntities.get(0).getCandleLight().getBrightness()[0];
                    candle_light_brightness[1] = tempNewSceneEntities.get(0).getCandleLight().getBrightness()[1];
                    candle_light_temperature_color = tempNewSceneEntities.get(0).getCandleLight().getTemperature_color();
                    candle_light_red_green = tempNewSceneEntities.get(0).getCandleLight().getRed_green();
                    candle_light_rate = tempNewSceneEntities.get(0).getCandleLight().getRate();
                    candle_light_amber = tempNewSceneEntities.get(0).getCandleLight().getAmber();
                } else {
                    candle_light_brightness = new int[2];
                    candle_light_brightness[0] = tempNewSceneEntities.get(1).getCandleLight().getBrightness()[0];
                    candle_light_brightness[1] = tempNewSceneEntities.get(1).getCandleLight().getBrightness()[1];
                    candle_light_temperature_color = tempNewSceneEntities.get(1).getCandleLight().getTemperature_color();
                    candle_light_red_green = tempNewSceneEntities.get(1).getCandleLight().getRed_green();
                    candle_light_rate = tempNewSceneEntities.get(1).getCandleLight().getRate();
                    candle_light_amber = tempNewSceneEntities.get(1).getCandleLight().getAmber();
                }
                getSceneDataBean().setIntMinAndMAX(candle_light_brightness);
                getSceneDataBean().setCCT_NUM(candle_light_temperature_color);
                getSceneDataBean().setGM_NUM(candle_light_red_green);
                getSceneDataBean().setRATE_NUM(candle_light_rate);
                getSceneDataBean().setEMBER_NUM(candle_light_amber);
                break;

            case 10011:// Hue Loop 色相循环
                int Hue_Loop_brightness;
                int Hue_Loop_hues[];
                int Hue_Loop_rate;
                if (SCENE_ONE) {
                    Hue_Loop_brightness = tempNewSceneEntities.get(0).getHueLoop().getBrightness();
                    Hue_Loop_hues = new int[2];
                    Hue_Loop_hues[0] = tempNewSceneEntities.get(0).getHueLoop().getHues()[0];
                    Hue_Loop_hues[1] = tempNewSceneEntities.get(0).getHueLoop().getHues()[1];
                    Hue_Loop_rate = tempNewSceneEntities.get(0).getHueLoop().getRate();
                } else {
                    Hue_Loop_brightness = tempNewSceneEntities.get(1).getHueLoop().getBrightness();
                    Hue_Loop_hues = new int[2];
                    Hue_Loop_hues[0] = tempNewSceneEntities.get(1).getHueLoop().getHues()[0];
                    Hue_Loop_hues[1] = tempNewSceneEntities.get(1).getHueLoop().getHues()[1];
                    Hue_Loop_rate = tempNewSceneEntities.get(1).getHueLoop().getRate();
                }
                // Hue loop sets the hue range. HUE_NUM is left as it was.
                getSceneDataBean().setHuesMinAndMAX(Hue_Loop_hues);
                getSceneDataBean().setINT_NUM(Hue_Loop_brightness);
                getSceneDataBean().setRATE_NUM(Hue_Loop_rate);
                break;

            case 10012:// Cct Loop 色温循环
                int CCT_Loop_brightness;
                int CCT_Loop_temperature_color[];
                int CCT_Loop_rate;
                if (SCENE_ONE) {
                    CCT_Loop_brightness = tempNewSceneEntities.get(0).getCctLoop().getBrightness();
                    CCT_Loop_temperature_color = new int[2];
                    CCT_Loop_temperature_color[0] = tempNewSceneEntities.get(0).getCctLoop().getTemperature_color()[0];
                    CCT_Loop_temperature_color[1] = tempNewSceneEntities.get(0).getCctLoop().getTemperature_color()[1];
                    CCT_Loop_rate = tempNewSceneEntities.get(0).getCctLoop().getRate();
                } else {
                    CCT_Loop_brightness = tempNewSceneEntities.get(1).getCctLoop().getBrightness();
                    CCT_Loop_temperature_color = new int[2];
                    CCT_Loop_temperature_color[0] = tempNewSceneEntities.get(1).getCctLoop().getTemperature_color()[0];
                    CCT_Loop_temperature_color[1] = tempNewSceneEntities.get(1).getCctLoop().getTemperature_color()[1];
                    CCT_Loop_rate = tempNewSceneEntities.get(1).getCctLoop().getRate();
                }
                // CCT loop stores its range as its temperature colour. correctData has already
                // clamped it to cctMin..cctMax.
                getSceneDataBean().setCctMinAndMAX(CCT_Loop_temperature_color);
                getSceneDataBean().setINT_NUM(CCT_Loop_brightness);
                getSceneDataBean().setRATE_NUM(CCT_Loop_rate);
                break;

            case 10013:// INT Loop 亮度循环
                int HSI_Loop_brightness[];
                int HSI_Loop_cct_hsi_num;
                int HSI_Loop_hues;
                int HSI_Loop_temperature_color;
                int HSI_Loop_rate;
                if (SCENE_ONE) {
                    HSI_Loop_brightness = new int[2];
                    HSI_Loop_brightness[0] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[0];
                    HSI_Loop_brightness[1] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[1];
                    HSI_Loop_cct_hsi_num = tempNewSceneEntities.get(0).getIntLoop().getCct_hsi_num();
                    HSI_Loop_hues = tempNewSceneEntities.get(0).getIntLoop().getHues();
                    HSI_Loop_temperature_color = tempNewSceneEntities.get(0).getIntLoop().getTemperature_color();
                    HSI_Loop_rate = tempNewSceneEntities.get(0).getIntLoop().getRate();
                } else {
                    HSI_Loop_brightness = new int[2];
                    HSI_Loop_brightness[0] = tempNewSceneEntities.get(1).getIntLoop().getBrightness()[0];
                    HSI_Loop_brightness[1] = tempNewSceneEntities.get(1).getIntLoop().getBrightness()[1];
                    HSI_Loop_cct_hsi_num = tempNewSceneEntities.get(1).getIntLoop().getCct_hsi_num();
                    HSI_Loop_hues = tempNewSceneEntities.get(1).getIntLoop().getHues();
                    HSI_Loop_temperature_color = tempNewSceneEntities.get(1).getIntLoop().getTemperature_color();
                    HSI_Loop_rate = tempNewSceneEntities.get(1).getIntLoop().getRate();
                }
                // INT loop restores the intensity range, the CCT/HSI choice, hue and CCT together,
                // so either variant can be shown without losing the other's values.
                getSceneDataBean().setIntMinAndMAX(HSI_Loop_brightness);
                getSceneDataBean().setCCT_HSI_NUM(HSI_Loop_cct_hsi_num);
                getSceneDataBean().setHUE_NUM(HSI_Loop_hues);
                getSceneDataBean().setCCT_NUM(HSI_Loop_temperature_color);
                getSceneDataBean().setRATE_NUM(HSI_Loop_rate);
                break;

            // Display screen uses the welding layout: intensity range, CCT, GM and rate.
            case 10014:// Display Screen 显示
                int Display_Screen_brightness[];
                int Display_Screen_temperature_color;
                int Display_Screen_red_green;
                int Display_Screen_rate;
                if (SCENE_ONE) {
                    Display_Screen_brightness = new int[2];
                    Display_Screen_brightness[0] = tempNewSceneEntities.get(0).getDisplayScreen().getBrightness()[0];
                    Display_Screen_brightness[1] = tempNewSceneEntities.get(0).getDisplayScreen().getBrightness()[1];
                    Display_Screen_temperature_color = tempNewSceneEntities.get(0).getDisplayScreen().getTemperature_color();
                    Display_Screen_red_green = tempNewSceneEntities.get(0).getDisplayScreen().getRed_green();
                    Display_Screen_rate = tempNewSceneEntities.get(0).getDisplayScreen().getRate();
                } else {
                    Display_Screen_brightness = new int[2];
                    Display_Screen_brightness[0] = tempNewSceneEntities.get(1).getDisplayScreen().getBrightness()[0];
                    Display_Screen_brightness[1] = tempNewSceneEntities.get(1).getDisplayScreen().getBrightness()[1];
                    Display_Screen_temperature_color = tempNewSceneEntities.get(1).getDisplayScreen().getTemperature_color();
                    Display_Screen_red_green = tempNewSceneEntities.get(1).getDisplayScreen().getRed_green();
                    Display_Screen_rate = tempNewSceneEntities.get(1).getDisplayScreen().getRate();
                }
                getSceneDataBean().setIntMinAndMAX(Display_Screen_brightness);
                getSceneDataBean().setCCT_NUM(Display_Screen_temperature_color);
                getSceneDataBean().setGM_NUM(Display_Screen_red_green);
                getSceneDataBean().setRATE_NUM(Display_Screen_rate);
                break;

            case 10015:// fireworks 烟花
                int fireworks_brightness;
                int fireworks_mode_num;
                int fireworks_rate;
                int fireworks_amber;
                if (SCENE_ONE) {
                    fireworks_brightness = tempNewSceneEntities.get(0).getFireworks().getBrightness();
                    // Mode is restored with fireworks, but setDataToMcu still sends 0 for classes
                    // 5 and 6.
                    fireworks_mode_num = tempNewSceneEntities.get(0).getFireworks().getMode_num();
                    fireworks_rate = tempNewSceneEntities.get(0).getFireworks().getRate();
                    fireworks_amber = tempNewSceneEntities.get(0).getFireworks().getAmber();
                } else {
                    fireworks_brightness = tempNewSceneEntities.get(1).getFireworks().getBrightness();
                    fireworks_mode_num = tempNewSceneEntities.get(1).getFireworks().getMode_num();
                    fireworks_rate = tempNewSceneEntities.get(1).getFireworks().getRate();
                    fireworks_amber = tempNewSceneEntities.get(1).getFireworks().getAmber();
                }
                getSceneDataBean().setINT_NUM(fireworks_brightness);
                getSceneDataBean().setMODE_NUM(fireworks_mode_num);
                getSceneDataBean().setRATE_NUM(fireworks_rate);
                getSceneDataBean().setEMBER_NUM(fireworks_amber);
                break;

            // Party restores mode, with no ember.
            case 10016://party Party
                int Party_brightness;
                int Party_mode_num;
                int Party_rate;
                if (SCENE_ONE) {
                    Party_brightness = tempNewSceneEntities.get(0).getParty().getBrightness();
                    Party_mode_num = tempNewSceneEntities.get(0).getParty().getMode_num();
                    Party_rate = tempNewSceneEntities.get(0).getParty().getRate();
                } else {
                    Party_brightness = tempNewSceneEntities.get(1).getParty().getBrightness();
                    Party_mode_num = tempNewSceneEntities.get(1).getParty().getMode_num();
                    Party_rate = tempNewSceneEntities.get(1).getParty().getRate();
                }
                getSceneDataBean().setINT_NUM(Party_brightness);
                getSceneDataBean().setMODE_NUM(Party_mode_num);
                getSceneDataBean().setRATE_NUM(Party_rate);
                break;


            case 10017://music
                int music_brightness;
                if (SCENE_ONE) {
                    music_brightness = tempNewSceneEntities.get(0).getMusic().getBrightness();
                } else {
                    music_brightness = tempNewSceneEntities.get(1).getMusic().getBrightness();
                }
                getSceneDataBean().setINT_NUM(music_brightness);
                // falls through: the music follow data is applied as well
            case 10018://music follow
                // The guard checks the bean's music follow before it is replaced, so the stored
                // copy is applied only when the bean already has usable data. 10017 reaches this
                // point after setting intensity, but outside class 8 the guard fails.
                if (canMusicFollowDataUseful()) {
                    if (SCENE_ONE)
                        getSceneDataBean().setMusicFollow(tempNewSceneEntities.get(0).getMusicFollow());
                    else
                        getSceneDataBean().setMusicFollow(tempNewSceneEntities.get(1).getMusicFollow());
                }
                break;
        }
    }



    /**
     * 设置所有控件的状态
     */
    private void setState(boolean enable) {
        // Dims controls to 40% opacity and disables them when the light is off, and restores full
        // opacity when it is on. The option labels, the toggle, the pager and the change mode
        // icons are not disabled here.
        float c = enable ? 1.0f : 0.4f;
        
        // 设置透明度
        binding.titleLabel.setAlpha(c);
        binding.sceneButton21.setAlpha(c);
        binding.sceneButton22.setAlpha(c);
        binding.slider8.setAlpha(c);
        binding.sceneButton13.setAlpha(c);
        binding.sceneButton14.setAlpha(c);
        binding.rangeSlider3.setAlpha(c);
        binding.sceneButton7.setAlpha(c);
        binding.sceneButton8.setAlpha(c);
        binding.brightnessSlider4.setAlpha(c);
        binding.sceneButton9.setAlpha(c);
        binding.sceneButton10.setAlpha(c);
        binding.rangeSlider1.setAlpha(c);
        binding.sceneButton11.setAlpha(c);
        binding.sceneButton12.setAlpha(c);
        binding.rangeSlider2.setAlpha(c);
        binding.sceneButton19.setAlpha(c);
        binding.sceneButton20.setAlpha(c);
        binding.slider7.setAlpha(c);
        binding.sceneButton25.setAlpha(c);
        binding.sceneButton26.setAlpha(c);
        binding.slider10.setAlpha(c);
        binding.sceneButton15.setAlpha(c);
        binding.sceneButton16.setAlpha(c);
        binding.slider5.setAlpha(c);
        binding.sceneButton17.setAlpha(c);
        binding.sceneButton18.setAlpha(c);
        binding.slider6.setAlpha(c);
        binding.sceneButton23.setAlpha(c);
        binding.sceneButton24.setAlpha(c);
        binding.slider9.setAlpha(c);
        binding.sceneButton1.setAlpha(c);
        binding.brightnessSlider1.setAlpha(c);
        binding.sceneButton2.setAlpha(c);
        binding.sceneButton5.setAlpha(c);
        binding.sceneButton6.setAlpha(c);
        binding.brightnessSlider3.setAlpha(c);
        binding.sceneButton3.setAlpha(c);
        binding.sceneButton4.setAlpha(c);
        binding.brightnessSlider2.setAlpha(c);
        binding.sceneRow3.setAlpha(c);
        
        // 设置启用状态
        binding.titleLabel.setEnabled(enable);
        binding.sceneButton21.setEnabled(enable);
        binding.sceneButton22.setEnabled(enable);
        binding.slider8.setEnabled(enable);
        binding.sceneButton13.setEnabled(enable);
        binding.sceneButton14.setEnabled(enable);
        binding.rangeSlider3.setEnabled(enable);
        binding.sceneButton7.setEnabled(enable);
        binding.sceneButton8.setEnabled(enable);
        binding.brightnessSlider4.setEnabled(enable);
        binding.sceneButton9.setEnabled(enable);
        binding.sceneButton10.setEnabled(enable);
        binding.rangeSlider1.setEnabled(enable);
        binding.sceneButton11.setEnabled(enable);
        binding.sceneButton12.setEnabled(enable);
        binding.rangeSlider2.setEnabled(enable);
        binding.sceneButton19.setEnabled(enable);
        binding.sceneButton20.setEnabled(enable);
        binding.slider7.setEnabled(enable);
        binding.sceneButton25.setEnabled(enable);
        binding.sceneButton26.setEnabled(enable);
        binding.slider10.setEnabled(enable);
        binding.sceneButton15.setEnabled(enable);
        binding.sceneButton16.setEnabled(enable);
        binding.slider5.setEnabled(enable);
        binding.sceneButton17.setEnabled(enable);
        binding.sceneButton18.setEnabled(enable);
        binding.slider6.setEnabled(enable);
        binding.sceneButton23.setEnabled(enable);
        binding.sceneButton24.setEnabled(enable);
        binding.slider9.setEnabled(enable);
        binding.sceneButton1.setEnabled(enable);
        binding.brightnessSlider1.setEnabled(enable);
        binding.sceneButton2.setEnabled(enable);
        binding.sceneButton5.setEnabled(enable);
        binding.sceneButton6.setEnabled(enable);
        binding.brightnessSlider3.setEnabled(enable);
        binding.sceneButton3.setEnabled(enable);
        binding.sceneButton4.setEnabled(enable);
        binding.brightnessSlider2.setEnabled(enable);
        binding.sceneRow3.setEnabled(enable);
    }
    
    /**
     * 显示音乐跟随弹出窗口
     */
    private void showMusicFollowPopupWindow() {
        // Does nothing when the fragment is not attached, since the layout needs requireContext.
        if (!isAdded()) {
            return;
        }
        
        // A second tap on the title row closes an open popup instead of opening another.
        if (musicFollowPopupWindow != null && musicFollowPopupWindow.isShowing()) {
            musicFollowPopupWindow.dismiss();
            return;
        }
        
        // 加载音乐跟随弹出窗口布局
        View popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_music_follow, null);
        
        // 获取各个子项
        TextView tvEnergy = popupView.findViewById(R.id.tv_music_follow_energy);
        TextView tvBreathe = popupView.findViewById(R.id.tv_music_follow_breathe);
        TextView tvBeat = popupView.findViewById(R.id.tv_music_follow_beat);
        TextView tvMeteor = popupView.findViewById(R.id.tv_music_follow_meteor);
        TextView tvStarrySky = popupView.findViewById(R.id.tv_music_follow_starry_sky);
        TextView tvNeon = popupView.findViewById(R.id.tv_music_follow_neon);
        
        // 设置当前灯效的选中状态
        if (canMusicFollowDataUseful()) {
            int lightingEffect = getSceneDataBean().getMusicFollow().getLightingEffect();
            tvEnergy.setSelected(lightingEffect == 0);
            tvBreathe.setSelected(lightingEffect == 1);
            tvBeat.setSelected(lightingEffect == 2);
            tvMeteor.setSelected(lightingEffect == 3);
            tvStarrySky.setSelected(lightingEffect == 4);
            tvNeon.setSelected(lightingEffect == 5);
        }
        
        // 设置点击事件
        tvEnergy.setOnClickListener(createMusicFollowItemClickListener(0));
        tvBreathe.setOnClickListener(createMusicFollowItemClickListener(1));
        tvBeat.setOnClickListener(createMusicFollowItemClickListener(2));
        tvMeteor.setOnClickListener(createMusicFollowItemClickListener(3));
        tvStarrySky.setOnClickListener(createMusicFollowItemClickListener(4));
        tvNeon.setOnClickListener(createMusicFollowItemClickListener(5));
        
        // 测量弹出窗口大小
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        
        // 计算弹出窗口位置：右侧与容器右边的距离等于title_label的左边距
        // 获取title_label的左边距作为左padding
        int leftPadding = binding.titleLabel.getLeft();
        
        // 计算弹出窗口相对title_label的x偏移（容器宽度减去弹出窗口宽度，再减去左边距）
        int xOff = (binding.sceneLayout1.getWidth() - popupWidth) - leftPadding;
        
        // y坐标在title_label的下方
        int yOff = getResources().getDimensionPixelSize(R.dimen.dp_4);
        
        // 创建并显示弹出窗口
        musicFollowPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        
        musicFollowPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        musicFollowPopupWindow.setOutsideTouchable(true);
        musicFollowPopupWindow.setTouchable(true);
        
        // Any dismissal, from an outside touch or from code, clears the field through this
        // listener.
        musicFollowPopupWindow.setOnDismissListener(this::clearMusicFollowPopupWindow);
        
        musicFollowPopupWindow.showAsDropDown(binding.titleLabel, xOff, yOff);
    }

    /**
     * 效果改变的时候，ui的改变
     */
    private void updateEffectUi(int ID) {
        // Each scene category shows its own set of control rows per effect id
        switch (sceneClassify) {
            // Classes 2 and 3 share this table, which covers 10000 to 10017 and has no case for
            // 10018. For each id, the rows shown match the fields of that id's packet in
            // setDataToMcu. For example, 10006 and 10008, whose packets carry intensity, hue,
            // saturation and rate, show rows 16, 15, 19 and 18. An id with no case leaves every
            // row as it was.
            case 2:
            case 3:
                switch (ID) {
                    // Lightning shows no GM row; its packet has no GM.
                    case 10000:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // The four CCT effects with GM add sceneRow14 to the lightning rows.
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // Explosion also shows sceneRow13, matching the ember value in its packet.
                    case 10003:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // Range-intensity effects swap sceneRow16 for sceneRow12.
                    case 10004:
                    case 10014:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10006:
                    case 10008:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.VISIBLE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.VISIBLE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // Squad car shows sceneRow9, matching the colour option in its packet.
                    case 10009:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.VISIBLE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10010:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // Hue loop shows sceneRow11 in place of a single hue row.
                    case 10011:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.VISIBLE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // CCT loop shows sceneRow10 for its range.
                    case 10012:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.VISIBLE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // For INT loop the rows depend on CCT_HSI_NUM: 0 shows sceneRow7 and 1 shows
                    // sceneRow15. Any other value sets only rows 16, 12 and 8 and leaves the rest
                    // as they were.
                    case 10013:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.VISIBLE);
                        if (getSceneDataBean().getCCT_HSI_NUM() == 0) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                            binding.sceneRow10.setVisibility(View.GONE);
                            binding.sceneRow14.setVisibility(View.GONE);
                            binding.sceneRow15.setVisibility(View.GONE);
                            binding.sceneRow11.setVisibility(View.GONE);
                            binding.sceneRow19.setVisibility(View.GONE);
                            binding.sceneRow18.setVisibility(View.VISIBLE);
                            binding.sceneRow13.setVisibility(View.GONE);
                            binding.sceneRow9.setVisibility(View.GONE);
                            binding.sceneRow17.setVisibility(View.GONE);
                        } else if (getSceneDataBean().getCCT_HSI_NUM() == 1) {
                            binding.sceneRow7.setVisibility(View.GONE);
                            binding.sceneRow10.setVisibility(View.GONE);
                            binding.sceneRow15.setVisibility(View.VISIBLE);
                            binding.sceneRow11.setVisibility(View.GONE);
                            binding.sceneRow14.setVisibility(View.GONE);
                            binding.sceneRow19.setVisibility(View.GONE);
                            binding.sceneRow18.setVisibility(View.VISIBLE);
                            binding.sceneRow13.setVisibility(View.GONE);
                            binding.sceneRow9.setVisibility(View.GONE);
                            binding.sceneRow17.setVisibility(View.GONE);
                            binding.sceneRow8.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Fireworks and party show sceneRow17, matching the mode value. Fireworks also
                    // shows sceneRow13 for ember.
                    case 10015:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10016:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // Music hides every row except sceneRow16, since its packet carries only
                    // intensity.
                    case 10017:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.GONE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                }
                break;
            // Classes 5 and 6 show no GM row for any effect and cover fewer ids. 10006, 10008,
            // 10009, 10011, 10016 and 10018 have no case and leave the rows unchanged.
            case 5:
            case 6:
                switch (ID) {
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10003:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10004:
                    case 10014:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10010:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10012:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.VISIBLE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // INT loop here always shows the CCT row and hides sceneRow8, whatever
                    // CCT_HSI_NUM holds.
                    case 10013:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        break;
                    // Fireworks hides sceneRow17 here, and setDataToMcu sends mode 0 for these
                    // classes.
                    case 10015:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10017:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.GONE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                }
                break;
            // Class 4 follows classes 5 and 6 but has no 10016 or 10017 case. It also hides the
            // CCT row sceneRow7 when cctMin equals cctMax, since correctData pins CCT to that
            // single value.
            case 4:
                switch (ID) {
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        // A device with a fixed CCT, such as 56..56, gets no CCT row.
                        if (viewModel.cctMax != viewModel.cctMin) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10003:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        if (viewModel.cctMax != viewModel.cctMin) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10004:
                    case 10014:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        if (viewModel.cctMin != viewModel.cctMax) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10010:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        if (viewModel.cctMax != viewModel.cctMin) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10012:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.VISIBLE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // In class 4, INT loop hides sceneRow8 and shows the CCT row only when the
                    // device range has more than one value.
                    case 10013:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        if (viewModel.cctMax != viewModel.cctMin) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        break;
                    case 10015:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                }
                break;
            // Class 8 first hides the music follow rows, and only the 10018 case shows them again,
            // so any other effect leaves them hidden. Its table has 10018 and no 10017, matching
            // the replacement in correctData.
            case 8:
                binding.sceneLayout1.setVisibility(View.GONE);
                binding.sceneRow4.setVisibility(View.GONE);
                binding.sceneRow6.setVisibility(View.GONE);
                binding.sceneRow5.setVisibility(View.GONE);
                binding.sceneRow3.setVisibility(View.GONE);
                switch (ID) {
                    case 10000:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10003:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10004:
                    case 10014:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10006:
                    case 10008:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.VISIBLE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.VISIBLE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10009:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.VISIBLE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10010:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10011:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.VISIBLE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10012:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.VISIBLE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10013:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.VISIBLE);
                        if (getSceneDataBean().getCCT_HSI_NUM() == 0) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                            binding.sceneRow10.setVisibility(View.GONE);
                            binding.sceneRow14.setVisibility(View.GONE);
                            binding.sceneRow15.setVisibility(View.GONE);
                            binding.sceneRow11.setVisibility(View.GONE);
                            binding.sceneRow19.setVisibility(View.GONE);
                            binding.sceneRow18.setVisibility(View.VISIBLE);
                            binding.sceneRow13.setVisibility(View.GONE);
                            binding.sceneRow9.setVisibility(View.GONE);
                            binding.sceneRow17.setVisibility(View.GONE);
                        } else if (getSceneDataBean().getCCT_HSI_NUM() == 1) {
                            binding.sceneRow7.setVisibility(View.GONE);
                            binding.sceneRow10.setVisibility(View.GONE);
                            binding.sceneRow15.setVisibility(View.VISIBLE);
                            binding.sceneRow11.setVisibility(View.GONE);
                            binding.sceneRow14.setVisibility(View.GONE);
                            binding.sceneRow19.setVisibility(View.GONE);
                            binding.sceneRow18.setVisibility(View.VISIBLE);
                            binding.sceneRow13.setVisibility(View.GONE);
                            binding.sceneRow9.setVisibility(View.GONE);
                            binding.sceneRow17.setVisibility(View.GONE);
                            binding.sceneRow8.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 10015:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10016:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // Music follow hides every regular row and shows the music follow rows.
                    // sceneRow3 is shown again only for effect 0, and sceneRow6 is hidden for
                    // effect 5.
                    case 10018:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.GONE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);

                        binding.sceneLayout1.setVisibility(View.VISIBLE);
                        binding.sceneRow4.setVisibility(View.VISIBLE);
                        binding.sceneRow6.setVisibility(View.VISIBLE);
                        binding.sceneRow5.setVisibility(View.VISIBLE);

                        // Without usable data, sceneRow3 stays hidden and the title is not
                        // changed.
                        if (canMusicFollowDataUseful()) {
                            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
                            String titleStr = getResources().getString(R.string.energy);
                            switch (musicFollow.getLightingEffect()) {
                                case 0:
                                    titleStr = getResources().getString(R.string.energy);
                                    binding.sceneRow3.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    titleStr = getResources().getString(R.string.diy_breathe);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    titleStr = getResources().getString(R.string.beat);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    titleStr = getResources().getString(R.string.meteor);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    titleStr = getResources().getString(R.string.starry_sky);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                                // Effect 5 sends speed 0, and here sceneRow6 is hidden as well.
                                case 5:
                                    titleStr = getResources().getString(R.string.neon);
                                    binding.sceneRow6.setVisibility(View.GONE);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                            }
                            binding.titleLabel.setText(titleStr);
                        }

                        break;
                }
                break;
        }
    }

    /**
     * Pushes the active bean's values into the sliders. CCT is shown relative to cctMin, so
     * CCT_NUM 37 with cctMin 27 sets progress 10. SeekBar clamps progress to its bounds, and the
     * listeners store each change. A CCT below cctMin can therefore come back into the bean as
     * cctMin.
     */
    private void updateSeekBarUi() {
        binding.slider8.setProgress(getSceneDataBean().getINT_NUM());
        binding.brightnessSlider4.setProgress(getSceneDataBean().getCCT_NUM() - viewModel.cctMin);
        binding.slider6.setProgress(getSceneDataBean().getGM_NUM());
        binding.slider7.setProgress(getSceneDataBean().getHUE_NUM());
        binding.slider10.setProgress(getSceneDataBean().getSAT_NUM());
        binding.slider9.setProgress(getSceneDataBean().getRATE_NUM());
        binding.slider5.setProgress(getSceneDataBean().getEMBER_NUM());
        // Range sliders are left alone while the user is dragging them
        if (!isDoubleSeekMoving) {
            int[] intMinAndMAX = getSceneDataBean().getIntMinAndMAX();
            int[] cctMinAndMAX = getSceneDataBean().getCctMinAndMAX();
            int[] huesMinAndMAX = getSceneDataBean().getHuesMinAndMAX();
            binding.rangeSlider3.setProgress(intMinAndMAX[0], intMinAndMAX[1]);
            binding.rangeSlider1.setProgress(cctMinAndMAX[0], cctMinAndMAX[1]);
            binding.rangeSlider2.setProgress(huesMinAndMAX[0], huesMinAndMAX[1]);
        }
    }

    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void updateTitleUi() {
        // Fills every caption from the active bean. It also writes to the bean: an unknown
        // MODE_NUM or COLOR_NUM is reset to 0, and the toggle state is stored as
        // lightingEffectOpen. The music follow captions and sliders are filled only when that data
        // is usable.
        String string = getResources().getString(R.string.control_int_three);
        binding.textLabel15.setText(String.format(string, getSceneDataBean().getINT_NUM() + "%"));
        LogUtils.e("updateTitleUi--->" + String.format(string, getSceneDataBean().getINT_NUM() + "%"));
        int[] intMinAndMAX = getSceneDataBean().getIntMinAndMAX();
        // Only the lower end passes through the format string; the upper end is appended. [20, 80]
        // reads as the formatted "20%" followed by " - 80%".
        binding.textLabel10.setText(String.format(string, intMinAndMAX[0] + "%") + " - " + intMinAndMAX[1] + "%");

        String string2 = getResources().getString(R.string.control_cct_ct_three) + "K";
        // CCT is held in hundreds of kelvin, so 56 shows as 5600K. "K" is appended to the format
        // string itself.
        binding.textLabel5.setText(String.format(string2, getSceneDataBean().getCCT_NUM() * 100));
        int[] cctMinAndMAX = getSceneDataBean().getCctMinAndMAX();
        binding.textLabel8.setText(String.format(string2, cctMinAndMAX[0] * 100) + " - " + cctMinAndMAX[1] * 100 + "K");

        String string3 = getResources().getString(R.string.control_hues);
        binding.textLabel14.setText(String.format(string3, getSceneDataBean().getHUE_NUM()));
        int[] huesMinAndMAX = getSceneDataBean().getHuesMinAndMAX();
        binding.textLabel9.setText(String.format(string3, huesMinAndMAX[0]) + " - " + huesMinAndMAX[1]);

        String string4 = getResources().getString(R.string.control_gm_three);
        // GM is shown relative to 50 through getGmNum.
        binding.textLabel12.setText(String.format(string4, getGmNum(getSceneDataBean().getGM_NUM())));

        String string5 = getResources().getString(R.string.control_saturation);
        binding.textLabel24.setText(String.format(string5, getSceneDataBean().getSAT_NUM()));

        String string6 = getResources().getString(R.string.control_rate);
        binding.textLabel20.setText(String.format(string6, getSceneDataBean().getRATE_NUM()));

        String string7 = getResources().getString(R.string.control_ember);
        binding.textLabel11.setText(String.format(string7, getSceneDataBean().getEMBER_NUM()));

        String string8 = getResources().getString(R.string.control_mode);
        // The party effect 10016 gets its own captions for modes 1 and 0.
        if (getSceneDataBean().getMODE_NUM() == 1) {
            binding.textLabel19.setSelected(false);
            binding.textLabel17.setSelected(true);
            binding.textLabel18.setSelected(false);
            if (getSceneDataBean().getEFFECT_TYPE() == 10016) {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_party_more)));
            } else {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_more)));
            }
        } else if (getSceneDataBean().getMODE_NUM() == 2) {
            binding.textLabel19.setSelected(false);
            binding.textLabel17.setSelected(false);
            binding.textLabel18.setSelected(true);
            binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_mixing)));
        } else if (getSceneDataBean().getMODE_NUM() == 0) {
            binding.textLabel19.setSelected(true);
            binding.textLabel17.setSelected(false);
            binding.textLabel18.setSelected(false);
            if (getSceneDataBean().getEFFECT_TYPE() == 10016) {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_party_single)));
            } else {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_single)));
            }
        } else {
            // An unknown mode is reset to 0 in the bean and shown as mode 0.
            getSceneDataBean().setMODE_NUM(0);
            binding.textLabel19.setSelected(true);
            binding.textLabel17.setSelected(false);
            binding.textLabel18.setSelected(false);
            if (getSceneDataBean().getEFFECT_TYPE() == 10016) {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_party_single)));
            } else {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_single)));
            }
        }

        // Colour captions follow the option index, using the red, blue, red-blue, white-blue and
        // red-white-blue strings for 0 to 4.
        String string9 = getResources().getString(R.string.control_color);
        if (getSceneDataBean().getCOLOR_NUM() == 0) {
            binding.textLabel21.setSelected(true);
            binding.textLabel4.setSelected(false);
            binding.textLabel22.setSelected(false);
            binding.textLabel25.setSelected(false);
            binding.textLabel23.setSelected(false);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_red)));
        } else if (getSceneDataBean().getCOLOR_NUM() == 1) {
            binding.textLabel21.setSelected(false);
            binding.textLabel4.setSelected(true);
            binding.textLabel22.setSelected(false);
            binding.textLabel25.setSelected(false);
            binding.textLabel23.setSelected(false);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_blue)));
        } else if (getSceneDataBean().getCOLOR_NUM() == 2) {
            binding.textLabel21.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel22.setSelected(true);
            binding.textLabel25.setSelected(false);
            binding.textLabel23.setSelected(false);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_red_blue)));
        } else if (getSceneDataBean().getCOLOR_NUM() == 3) {
            binding.textLabel21.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel22.setSelected(false);
            binding.textLabel25.setSelected(true);
            binding.textLabel23.setSelected(false);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_white_blue)));
        } else if (getSceneDataBean().getCOLOR_NUM() == 4) {
            binding.textLabel21.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel22.setSelected(false);
            binding.textLabel25.setSelected(false);
            binding.textLabel23.setSelected(true);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_red_white_blue)));
        } else {
            // An unknown colour is reset to 0 and captioned as red. The label selection is left as
            // it was.
            getSceneDataBean().setCOLOR_NUM(0);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_red)));
        }

        if (getSceneDataBean().getCCT_HSI_NUM() == 0) {
            binding.textLabel7.setSelected(true);
            binding.textLabel13.setSelected(false);
        } else if (getSceneDataBean().getCCT_HSI_NUM() == 1) {
            binding.textLabel7.setSelected(false);
            binding.textLabel13.setSelected(true);
        } else {
            // An unknown CCT_HSI value is shown as the CCT choice but is not changed in the bean.
            binding.textLabel7.setSelected(true);
            binding.textLabel13.setSelected(false);
        }

        getSceneDataBean().setLightingEffectOpen(binding.toggleButton.isChecked());

        // Changes to the music follow sliders here fire their listeners, which write the same
        // values back to the params entry.
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int brightness = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getBrightness();
            binding.brightnessSlider1.setProgress(brightness);
            String string10 = getResources().getString(R.string.control_int_three);
            binding.textLabel1.setText(String.format(string10, brightness + "%"));

            int speed = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getSpeed();
            binding.brightnessSlider3.setProgress(speed);
            String string11 = getResources().getString(R.string.control_rate);
            binding.textLabel3.setText(String.format(string11, speed));

            int sensitivity = musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getSensitivity();
            binding.brightnessSlider2.setProgress(sensitivity);
            // Sensitivity is passed as a format argument of the string resource itself.
            String string12 = getResources().getString(R.string.sensitivity_and_value, sensitivity);
            binding.textLabel2.setText(string12);

            // Change mode 0 shows the transient footer and selects iconImage3. Any other value
            // shows the gradient footer.
            if (musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect()).getChangeMode() == 0) {
                binding.footerLabel.setText(getResources().getString(R.string.music_follow_transient));
                binding.iconImage3.setSelected(true);
                binding.iconImage2.setSelected(false);
            } else {
                binding.footerLabel.setText(getResources().getString(R.string.diy_gradient));
                binding.iconImage3.setSelected(false);
                binding.iconImage2.setSelected(true);
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private void updateUi() {
        // Refreshes in a fixed order: pager, rows, captions, sliders, then updateValue.
        // updateValue runs last, so the temp entity receives values the sliders may have just
        // clamped.
        LogUtils.e("updateUi--->" + getSceneDataBean().getEFFECT_TYPE());
        binding.chooserPager.setCurrentItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));
        updateEffectUi(getSceneDataBean().getEFFECT_TYPE());
        updateTitleUi();
        updateSeekBarUi();
        updateValue(getSceneDataBean().getEFFECT_TYPE());
    }
    /**
     * Reverse of setScenesInitData. It copies the active slot's fields for the given effect from
     * dataOne or dataTwo into the matching tempNewSceneEntities entry. It picks the bean by
     * SCENE_ONE itself, in the same way getSceneDataBean does. Unknown ids change nothing.
     */
    private void updateValue(int cmd) {
        switch (cmd) {
            case 10000:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getLighting().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getLighting().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getLighting().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getLighting().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getLighting().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getLighting().setRate(dataTwo.getRATE_NUM());
                }
                break;
            // Red_green on the temp entity takes GM_NUM, the reverse of setScenesInitData.
            case 10001:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getPaparazzi().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getPaparazzi().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getPaparazzi().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getPaparazzi().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getPaparazzi().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getPaparazzi().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getPaparazzi().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getPaparazzi().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10002:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getDefectiveBulb().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getDefectiveBulb().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getDefectiveBulb().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getDefectiveBulb().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getDefectiveBulb().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getDefectiveBulb().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getDefectiveBulb().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getDefectiveBulb().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10003:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getExplosion().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getExplosion().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getExplosion().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getExplosion().setRate(dataOne.getRATE_NUM());
                    tempNewSceneEntities.get(0).getExplosion().setAmber(dataOne.getEMBER_NUM());
                } else {
                    tempNewSceneEntities.get(1).getExplosion().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getExplosion().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getExplosion().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getExplosion().setRate(dataTwo.getRATE_NUM());
                    tempNewSceneEntities.get(1).getExplosion().setAmber(dataTwo.getEMBER_NUM());
                }
                break;
            // Welding stores the intensity range pair, not INT_NUM.
            case 10004:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getWelding().setBrightness(dataOne.getIntMinAndMAX());
                    tempNewSceneEntities.get(0).getWelding().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getWelding().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getWelding().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getWelding().setBrightness(dataTwo.getIntMinAndMAX());
                    tempNewSceneEntities.get(1).getWelding().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getWelding().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getWelding().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10005:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctFlash().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getCctFlash().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getCctFlash().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getCctFlash().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getCctFlash().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getCctFlash().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getCctFlash().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getCctFlash().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10006:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueFlash().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getHueFlash().setHues(dataOne.getHUE_NUM());
                    tempNewSceneEntities.get(0).getHueFlash().setSaturation(dataOne.getSAT_NUM());
                    tempNewSceneEntities.get(0).getHueFlash().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getHueFlash().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getHueFlash().setHues(dataTwo.getHUE_NUM());
                    tempNewSceneEntities.get(1).getHueFlash().setSaturation(dataTwo.getSAT_NUM());
                    tempNewSceneEntities.get(1).getHueFlash().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10007:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctPulse().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getCctPulse().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getCctPulse().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getCctPulse().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getCctPulse().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getCctPulse().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getCctPulse().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getCctPulse().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10008:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHuePulse().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getHuePulse().setHues(dataOne.getHUE_NUM());
                    tempNewSceneEntities.get(0).getHuePulse().setSaturation(dataOne.getSAT_NUM());
                    tempNewSceneEntities.get(0).getHuePulse().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getHuePulse().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getHuePulse().setHues(dataTwo.getHUE_NUM());
                    tempNewSceneEntities.get(1).getHuePulse().setSaturation(dataTwo.getSAT_NUM());
                    tempNewSceneEntities.get(1).getHuePulse().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10009:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getSquadCar().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getSquadCar().setColor(dataOne.getCOLOR_NUM());
                    tempNewSceneEntities.get(0).getSquadCar().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getSquadCar().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getSquadCar().setColor(dataTwo.getCOLOR_NUM());
                    tempNewSceneEntities.get(1).getSquadCar().setRate(dataTwo.getRATE_NUM());
                }
                break;
            // Candle light stores the range pair and takes amber from EMBER_NUM.
            case 10010:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCandleLight().setBrightness(dataOne.getIntMinAndMAX());
                    tempNewSceneEntities.get(0).getCandleLight().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getCandleLight().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getCandleLight().setRate(dataOne.getRATE_NUM());
                    tempNewSceneEntities.get(0).getCandleLight().setAmber(dataOne.getEMBER_NUM());
                } else {
                    tempNewSceneEntities.get(1).getCandleLight().setBrightness(dataTwo.getIntMinAndMAX());
                    tempNewSceneEntities.get(1).getCandleLight().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getCandleLight().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getCandleLight().setRate(dataTwo.getRATE_NUM());
                    tempNewSceneEntities.get(1).getCandleLight().setAmber(dataTwo.getEMBER_NUM());
                }
                break;
            case 10011:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueLoop().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getHueLoop().setHues(dataOne.getHuesMinAndMAX());
                    tempNewSceneEntities.get(0).getHueLoop().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getHueLoop().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getHueLoop().setHues(dataTwo.getHuesMinAndMAX());
                    tempNewSceneEntities.get(1).getHueLoop().setRate(dataTwo.getRATE_NUM());
                }
                break;
            // CCT loop stores the CCT range as its temperature colour pair.
            case 10012:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctLoop().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(dataOne.getCctMinAndMAX());
                    tempNewSceneEntities.get(0).getCctLoop().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getCctLoop().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(dataTwo.getCctMinAndMAX());
                    tempNewSceneEntities.get(1).getCctLoop().setRate(dataTwo.getRATE_NUM());
                }
                break;
            // INT loop stores the values of both variants, CCT and hue, along with the CCT/HSI
            // choice.
            case 10013:

                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getIntLoop().setBrightness(dataOne.getIntMinAndMAX());
                    tempNewSceneEntities.get(0).getIntLoop().setCct_hsi_num(dataOne.getCCT_HSI_NUM());
                    tempNewSceneEntities.get(0).getIntLoop().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getIntLoop().setHues(dataOne.getHUE_NUM());
                    tempNewSceneEntities.get(0).getIntLoop().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getIntLoop().setBrightness(dataTwo.getIntMinAndMAX());
                    tempNewSceneEntities.get(1).getIntLoop().setCct_hsi_num(dataTwo.getCCT_HSI_NUM());
                    tempNewSceneEntities.get(1).getIntLoop().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getIntLoop().setHues(dataTwo.getHUE_NUM());
                    tempNewSceneEntities.get(1).getIntLoop().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10014:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getDisplayScreen().setBrightness(dataOne.getIntMinAndMAX());
                    tempNewSceneEntities.get(0).getDisplayScreen().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getDisplayScreen().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getDisplayScreen().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getDisplayScreen().setBrightness(dataTwo.getIntMinAndMAX());
                    tempNewSceneEntities.get(1).getDisplayScreen().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getDisplayScreen().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getDisplayScreen().setRate(dataTwo.getRATE_NUM());
                }
                break;
            // Fireworks stores MODE_NUM even in classes 5 and 6, where mode is not sent.
            case 10015:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getFireworks().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getFireworks().setMode_num(dataOne.getMODE_NUM());
                    tempNewSceneEntities.get(0).getFireworks().setRate(dataOne.getRATE_NUM());
                    tempNewSceneEntities.get(0).getFireworks().setAmber(dataOne.getEMBER_NUM());
                } else {
                    tempNewSceneEntities.get(1).getFireworks().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getFireworks().setMode_num(dataTwo.getMODE_NUM());
                    tempNewSceneEntities.get(1).getFireworks().setRate(dataTwo.getRATE_NUM());
                    tempNewSceneEntities.get(1).getFireworks().setAmber(dataTwo.getEMBER_NUM());

                }
                break;
            case 10016:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getParty().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getParty().setMode_num(dataOne.getMODE_NUM());
                    tempNewSceneEntities.get(0).getParty().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getParty().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getParty().setMode_num(dataTwo.getMODE_NUM());
                    tempNewSceneEntities.get(1).getParty().setRate(dataTwo.getRATE_NUM());
                }
                break;


            // Music stores only brightness.
            case 10017:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getMusic().setBrightness(dataOne.getINT_NUM());
                } else {
                    tempNewSceneEntities.get(1).getMusic().setBrightness(dataTwo.getINT_NUM());
                }
                break;

            // Music follow copies the chosen effect index and the params list from the bean into
            // the temp entity when the data is usable.
            case 10018:
                if (canMusicFollowDataUseful()) {
                    if (SCENE_ONE) {
                        MusicFollow addObject = dataOne.getMusicFollow();
                        tempNewSceneEntities.get(0).getMusicFollow().setLightingEffect(addObject.getLightingEffect());
                        tempNewSceneEntities.get(0).getMusicFollow().setLightingEffectParams(addObject.getLightingEffectParams());
                    } else {
                        MusicFollow addObject = dataTwo.getMusicFollow();
                        tempNewSceneEntities.get(1).getMusicFollow().setLightingEffect(addObject.getLightingEffect());
                        tempNewSceneEntities.get(1).getMusicFollow().setLightingEffectParams(addObject.getLightingEffectParams());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取灯光效果指令;位置越界时取该分类的第一个特效
     */
    public int getEffectTypeByPosition(int position) {
        // Maps a pager position to an effect type through the class's code table. A position past
        // the end gives the table's first entry. A negative position is not checked and makes the
        // array read throw. An unknown class gives 10000.
        int effectType;
        switch (sceneClassify) {
            case 3:
                if (position > SceneResources.sceneCodesWithMusic.length - 1) {
                    effectType = SceneResources.sceneCodesWithMusic[0];
                } else {
                    effectType = SceneResources.sceneCodesWithMusic[position];
                }
                break;
            case 4:
                if (position > SceneResources.subsetSceneCodes.length - 1) {
                    effectType = SceneResources.subsetSceneCodes[0];
                } else {
                    effectType = SceneResources.subsetSceneCodes[position];
                }
                break;
            case 5:
                if (position > SceneResources.shortSceneCodes.length - 1) {
                    effectType = SceneResources.shortSceneCodes[0];
                } else {
                    effectType = SceneResources.shortSceneCodes[position];
                }
                break;
            case 6:
                if (position > SceneResources.extendedSceneCodes.length - 1) {
                    effectType = SceneResources.extendedSceneCodes[0];
                } else {
                    effectType = SceneResources.extendedSceneCodes[position];
                }
                break;
            case 2:
                if (position > SceneResources.sceneCodes.length - 1) {
                    effectType = SceneResources.sceneCodes[0];
                } else {
                    effectType = SceneResources.sceneCodes[position];
                }
                break;
            case 8:
                if (position > SceneResources.altSceneCodes.length - 1) {
                    effectType = SceneResources.altSceneCodes[0];
                } else {
                    effectType = SceneResources.altSceneCodes[position];
                }
                break;
            default:
                effectType = 10000;
                break;

        }
        return effectType;
    }

    public int getPositionByEffectType(int effectType) {
        int i;
        // 小于10000的编号换算到从10000开始的指令编号
        if (effectType < 10000) {
            effectType += 9999;
        }
        // Returns the first index whose code equals the normalised type; an unshifted 7 becomes
        // 10006 before the lookup. A type missing from the table, or an unknown class, gives 0.
        switch (sceneClassify) {
            case 2:
                for (i = 0; i < SceneResources.sceneCodes.length; i++) {
                    if (effectType == SceneResources.sceneCodes[i]) {
                        return i;
                    }
                }
                break;
            case 3:
                for (i = 0; i < SceneResources.sceneCodesWithMusic.length; i++) {
                    if (effectType == SceneResources.sceneCodesWithMusic[i]) {
                        return i;
                    }

                }
                break;
            case 4:
                for (i = 0; i < SceneResources.subsetSceneCodes.length; i++) {
                    if (effectType == SceneResources.subsetSceneCodes[i]) {
                        return i;
                    }
                }
                break;
            case 5:
                for (i = 0; i < SceneResources.shortSceneCodes.length; i++) {
                    if (effectType == SceneResources.shortSceneCodes[i]) {
                        return i;
                    }
                }
                break;
            case 6:
                for (i = 0; i < SceneResources.extendedSceneCodes.length; i++) {
                    if (effectType == SceneResources.extendedSceneCodes[i]) {
                        return i;
                    }
                }
                break;
            case 8:
                Log.e(TAG, "getPositionByEffectType: effectType-00->" + effectType);
                for (i = 0; i < SceneResources.altSceneCodes.length; i++) {
                    if (effectType == SceneResources.altSceneCodes[i]) {
                        return i;
                    }
                }
                break;
            default:
                return 0;

        }
        return 0;
    }

    public SceneDataBean getSceneDataBean() {
        // Reads and edits both follow SCENE_ONE, so switching slots also switches which bean every
        // handler writes.
        if (SCENE_ONE) {
            return dataOne;
        }
        return dataTwo;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return R.layout.fragment_scene_control;
    }
    /**
     * 界面数据载入
     */
    @Override
    public void initData() {
        // Copies the launch arguments into the viewModel: the group flag, devices, channel, and
        // the group id only for groups. The fragment's own isGroup, device list and scene class
        // come from initDevices instead.
        super.initData();
        Bundle arguments = getArguments();
        if(arguments != null){
            viewModel.setGroup(arguments.getBoolean("BUNDLE_KEY_IS_GROUP",false));
            viewModel.setCurrentSelectDevices(arguments.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            viewModel.setCurrentCH(arguments.getInt("BUNDLE_KEY_CURRENT_CH",-1));
            if(viewModel.isGroup()){
                viewModel.setGroupId( arguments.getInt( "BUNDLE_KEY_GROUP_ID",-1) );
            }
        }
    }

    /**
     * Keeps the caller's list object, not a copy, and sets the scene class. initView reads these
     * values, so they must be set before initViewObservable runs.
     */
    public void initDevices(boolean g, ArrayList<BleDevice> arrayList, int sceneClassify) {
        isGroup = g;
        this.mCurrentSelcetDevices = arrayList;
        this.sceneClassify = sceneClassify;
    }

    public void initFavData(SceneDataBean dataBean) {
        // Loads a saved favourite into the active slot. A GM of -1, saved by dealWithSave for
        // lamps without green, becomes 50, the neutral value. A missing CCT range becomes
        // cctMin..cctMax, and an unshifted effect id gets 9999 added. correctData and updateValue
        // then run, the toggle is turned on, and onFavDataInit sends 500 ms later.
        // setScenesInitData is not called, so the favourite's values are kept.
        getSceneDataBean().setINT_NUM(dataBean.getINT_NUM());
        getSceneDataBean().setCCT_NUM(dataBean.getCCT_NUM());
        getSceneDataBean().setHUE_NUM(dataBean.getHUE_NUM());
        getSceneDataBean().setSAT_NUM(dataBean.getSAT_NUM());
        getSceneDataBean().setRATE_NUM(dataBean.getRATE_NUM());
        getSceneDataBean().setEMBER_NUM(dataBean.getEMBER_NUM());
        int gm_num = dataBean.getGM_NUM();
        if (gm_num == -1)
            gm_num = 50;
        getSceneDataBean().setGM_NUM(gm_num);
        getSceneDataBean().setCOLOR_NUM(dataBean.getCOLOR_NUM());
        getSceneDataBean().setCCT_HSI_NUM(dataBean.getCCT_HSI_NUM());
        getSceneDataBean().setIntMinAndMAX(dataBean.getIntMinAndMAX());
        getSceneDataBean().setCctMinAndMAX(dataBean.getCctMinAndMAX());
        getSceneDataBean().setMODE_NUM(dataBean.getMODE_NUM());
        if (getSceneDataBean().getCctMinAndMAX() == null) {
            getSceneDataBean().setCctMinAndMAX(new int[]{viewModel.cctMin, viewModel.cctMax});
        }
        getSceneDataBean().setHuesMinAndMAX(dataBean.getHuesMinAndMAX());
        if (dataBean.getEFFECT_TYPE() < 9999) {
            getSceneDataBean().setEFFECT_TYPE(dataBean.getEFFECT_TYPE() + 9999);
        } else {
            getSceneDataBean().setEFFECT_TYPE(dataBean.getEFFECT_TYPE());
        }
        getSceneDataBean().setMusicFollow(dataBean.getMusicFollow());
        correctData();
        updateValue(getSceneDataBean().getEFFECT_TYPE());
        binding.toggleButton.setChecked(true);
        mUiHandler.postDelayed(this::onFavDataInit,500);
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The list must exist before initView, since initDataPage appends the two slot entities to
        // it and correctData reads them.
        tempNewSceneEntities = new ArrayList<>();
        Log.e(TAG, "initViewObservable: tempNewSceneEntities.size = "+ tempNewSceneEntities.size() );
        initView();

    }


    @Override
    public void onDestroyView() {
        // The popup is anchored to this fragment's views, so it is closed before they go away.
        dismissMusicFollowPopupWindow();
        super.onDestroyView();
    }

    @Override
    public void onEffectBtnOne() {
        // Slot one becomes active at once, but the view changes and the send happen only when
        // visible. The pager moves to the slot's effect, and UPDATE_UI sends that slot's values.
        SCENE_ONE = true;
        if (isVisible) {
            binding.toggleButton.setChecked(dataOne.isLightingEffectOpen());
            binding.chooserPager.setCurrentItem(getPositionByEffectType(dataOne.getEFFECT_TYPE()));
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        // Same as onEffectBtnOne, for slot two.
        SCENE_ONE = false;
        if (isVisible) {
            binding.toggleButton.setChecked(dataTwo.isLightingEffectOpen());
            binding.chooserPager.setCurrentItem(getPositionByEffectType(dataTwo.getEFFECT_TYPE()));
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public void onFavoriteBtnClick(String data) {
        // Saves the active slot twice: as an effect with a generated name and as a favourite named
        // from data. Each save returns early when no devices are selected.
        if (isVisible) {
            saveEffect(DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(3)));
            saveFavorites(DataSyncUtils2.getFavUsefulName(data));
        }
    }

    @Override
    protected void onFragmentPause() {
        // While paused, UPDATE_UI messages still in the queue do nothing.
        isVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        // Registers this fragment as the notify listener, reapplies the hue drawables, sets the
        // control state from the power and refreshes from device data or from the beans.
        // setUserVisibleHint reads isFragmentResume.
        RgbMainContrlViewModel.setOnNotify(this);
        ClickUtils.canClick = true;
        Log.e(TAG, "onFragmentResume count---->" + binding.sceneLayout2.getChildCount());
        isVisible = true;
        isFragmentResume = true;
        viewModel.mainFragment = ((RgbMainContrlFragment) getParentFragment());

        binding.slider7.setProgressDrawable(getResources().getDrawable(R.mipmap.control_hues, null));
        binding.rangeSlider2.setProgressDrawableId(R.mipmap.control_hues);
        binding.rangeSlider2.setProgressDefaultDrawableId(R.mipmap.control_hues);
        if (!isGroup)  {
            if(RgbMainContrlFragment.currentDev != null){
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            setState( DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()) );
        }
        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();
        } else {
            updateUi();
        }
    }


    @Override
    public void onNotifyCallback() {
        // A notification causes a refresh 300 ms later with canClick already set, so that refresh
        // may send.
        if (isVisible) {
            ClickUtils.canClick = true;
            mUiHandler.postDelayed(this::onNotifyCallbackRefresh,300);
        }
    }

    @Override
    public void onNotifyDate(byte[] data) {

    }

    @Override
    public void onPause() {
        // Publishes deep copies of both slots and the two temp entities to RgbMainContrlFragment's
        // static fields. tempNewSceneEntities must hold two entries by this point.
        super.onPause();
        ClickUtils.cancelTimer();
        if(dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne.deepCopy();
            RgbMainContrlFragment.tempNewSceneEntity1 = tempNewSceneEntities.get(0);
        }
        if(dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo.deepCopy();
            RgbMainContrlFragment.tempNewSceneEntity2 = tempNewSceneEntities.get(1);
        }
        Log.e(TAG, "onStop--one-->" + RgbMainContrlFragment.sceneDataBean_one.toString());
        Log.e(TAG, "onStop--two-->" + RgbMainContrlFragment.sceneDataBean_two.toString());
    }

    @Override
    public void onResume() {
        // Publishes the live beans, not copies, so edits to those objects show through the static
        // fields until onPause replaces them with copies.
        super.onResume();
        Log.e(TAG, "onResume: ------------" );
        if(dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne;
        }
        if(dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSwitchClick(boolean isOpen) {
        // A power change from the parent updates the controls only when visible.
        if (isVisible) {
            setState(isOpen);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible after onFragmentResume has run and the power is on, the
        // current values are resent 300 ms later.
        if (isVisibleToUser) {
            if (isFragmentResume && checkForSendData()) {
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, 300);
            }
        }
    }

    public void toShowDialogStation() {
        // Shows the collecting dialog. UPDATE_UI_DIALOG_SHOW calls this and closes the dialog
        // about one second later.
        ClickUtils.canClick = true;
        editDialog = new EditButtonDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.collected));//收藏中...
        editDialog.show();

    }


    public void updateDeviceParametersData() {
        // Reads the parameters the device reported into the active bean. Byte 1 is the effect id,
        // the effect type minus 9999, and byte i + 1 holds what setDataToMcu puts at index i. For
        // id 1, bytes 2 to 4 are intensity, CCT and rate. Each byte is masked with 0xFF, so (byte)
        // 0xC8 reads as 200. The array length is not checked. An id with no case, including 0x13,
        // leaves the bean as it is but still turns the toggle on and refreshes.
        if (mParametersData == null)
            return;
        // byte 1 is the effect id reported by the device, the following bytes are its parameters
        switch (mParametersData[1]) {
            case 1:
                getSceneDataBean().setEFFECT_TYPE(10000);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCCT_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[4] & 0xFF);
                break;
            // Ids 2, 3, 6 and 8 share one layout: intensity, CCT, GM and rate in bytes 2 to 5.
            case 2:
                getSceneDataBean().setEFFECT_TYPE(10001);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCCT_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[5] & 0xFF);
                break;
            case 3:
                getSceneDataBean().setEFFECT_TYPE(10002);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCCT_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[5] & 0xFF);
                break;
            // Explosion adds ember in byte 6.
            case 4:
                getSceneDataBean().setEFFECT_TYPE(10003);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCCT_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setEMBER_NUM(mParametersData[6] & 0xFF);
                break;
            // Welding's intensity range fills bytes 2 and 3.
            case 5:
                getSceneDataBean().setEFFECT_TYPE(10004);
                getSceneDataBean().setIntMinAndMAX(new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF});
                getSceneDataBean().setCCT_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[6] & 0xFF);
                break;
            case 6:
                getSceneDataBean().setEFFECT_TYPE(10005);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCCT_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[5] & 0xFF);
                break;
            // Hue spans bytes 3 and 4 and is read with ByteArrayUtils.byte2Array2IntStartBySmall.
            // Saturation is byte 5.
            case 7:
                getSceneDataBean().setEFFECT_TYPE(10006);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setHUE_NUM(ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 3));
                getSceneDataBean().setSAT_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[6] & 0xFF);
                break;
            case 8:
                getSceneDataBean().setEFFECT_TYPE(10007);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCCT_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[5] & 0xFF);
                break;
            case 9:
                getSceneDataBean().setEFFECT_TYPE(10008);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setHUE_NUM(ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 3));
                getSceneDataBean().setSAT_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[6] & 0xFF);
                break;
            // Squad car: intensity, colour option and rate.
            case 0x0A:
                getSceneDataBean().setEFFECT_TYPE(10009);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCOLOR_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[4] & 0xFF);
                break;
            // Candle light: the range in bytes 2 and 3, then CCT, GM, rate and ember.
            case 0x0B:
                getSceneDataBean().setEFFECT_TYPE(10010);
                getSceneDataBean().setIntMinAndMAX(new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF});
                getSceneDataBean().setCCT_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[6] & 0xFF);
                getSceneDataBean().setEMBER_NUM(mParametersData[7] & 0xFF);
                break;
            // Each hue range end spans two bytes, starting at bytes 3 and 5.
            case 0x0C:
                getSceneDataBean().setEFFECT_TYPE(10011);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setHuesMinAndMAX(new int[]{ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 3), ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 5)});
                getSceneDataBean().setRATE_NUM(mParametersData[7] & 0xFF);
                break;
            // CCT loop: intensity, then the CCT range ends in bytes 3 and 4.
            case 0x0D:
                getSceneDataBean().setEFFECT_TYPE(10012);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCctMinAndMAX(new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF});
                getSceneDataBean().setRATE_NUM(mParametersData[5] & 0xFF);
                break;
            // INT loop: the CCT/HSI choice in byte 2, then the intensity range, the two-byte hue
            // at 5, CCT at 7 and rate at 8.
            case 0x0E:
                getSceneDataBean().setEFFECT_TYPE(10013);
                getSceneDataBean().setCCT_HSI_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setIntMinAndMAX(new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF});
                getSceneDataBean().setHUE_NUM(ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 5));
                getSceneDataBean().setCCT_NUM(mParametersData[7] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[8] & 0xFF);
                break;
            // Display screen uses the welding layout.
            case 0x0F:
                getSceneDataBean().setEFFECT_TYPE(10014);
                getSceneDataBean().setIntMinAndMAX(new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF});
                getSceneDataBean().setCCT_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[6] & 0xFF);
                break;
            // Fireworks: intensity, mode, rate and ember in bytes 2 to 5.
            case 0x10:
                getSceneDataBean().setEFFECT_TYPE(10015);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setMODE_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setEMBER_NUM(mParametersData[5] & 0xFF);
                break;
            // Party: intensity, mode and rate.
            case 0x11:
                getSceneDataBean().setEFFECT_TYPE(10016);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setMODE_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[4] & 0xFF);
                break;
            // Only intensity follows, in byte 2.
            case 0x12:
                // Classify 8 uses 10018 in place of 10017, as in correctData.
                getSceneDataBean().setEFFECT_TYPE(sceneClassify == 8 ? 10018 : 10017);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                break;
            default:
                break;
        }

        // The toggle is turned on before the pager and the screen are refreshed.
        binding.toggleButton.setChecked(true);
        binding.chooserPager.setCurrentItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));
        updateUi();
    }
}
