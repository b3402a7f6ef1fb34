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

public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel>
        implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {

    private static final String TAG = "SceneControlFragment";
    private boolean isVisible = false;

    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_UI_DIALOG_SHOW = 10001;
    private static final int UPDATE_UI_DIALOG_DISS = 10002;
    private static final int UPDAT_DIALOG = 10003;

    private static final long CONTROL_DELAY_TIME = 80;

    private Range<Integer> mDevCCTRange;

    private PopupWindow musicFollowPopupWindow;

    private void dismissMusicFollowPopupWindow() {
        if (musicFollowPopupWindow != null) {
            musicFollowPopupWindow.dismiss();
            // Clearing the reference makes a repeated dismiss a no-op.
            musicFollowPopupWindow = null;
        }
    }


    //数据
    private SceneDataBean dataOne = new SceneDataBean();
    private SceneDataBean dataTwo = new SceneDataBean();

    private boolean isCctLeft;
    private boolean isHueLeft;
    private boolean isIntLeft;

    private EditButtonDialog editDialog = null;

    private List<TempNewSceneEntity> tempNewSceneEntities;

    private boolean SCENE_ONE = true;
    private int currentValidType = UPDATE_UI;

    private boolean isGroup;
    private boolean isDoubleSeekMoving = false;

    public int sceneClassify = 2;

    //公司机型，是否有绿光
    private int mGMState = 0;

    private int fanMode = 0;

    private ArrayList<ItemData> viewList = new ArrayList<>();

    private boolean isViewpageInit = true;

    /**
     * Sending is blocked only when the device or group is known to be powered off. With no current
     * device and no group, this returns true.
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

    private void initDataPage() {
        if (isGroup) {
            LightGroup lightGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (lightGroup != null) {
                setState(DataSyncUtils2.getGroupLightPowerState(lightGroup.getGroupId()));
                // If either stored scene is missing, both scenes restart from defaults so the pair
                // stays consistent. The temp entities get the full device CCT range.
                if (lightGroup.getScene1() == null || lightGroup.getScene2() == null) {
                    dataOne = new SceneDataBean();
                    dataTwo = new SceneDataBean();
                    // correctData and its music-follow fallback read temp entities at index 0 and
                    // 1, so these two entries must be added before it runs.
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(new int[]{viewModel.cctMin, viewModel.cctMax});
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(new int[]{viewModel.cctMin, viewModel.cctMax});
                } else {
                    dataOne = BeanJsonConverter.getSceneDataJsonToBean(lightGroup.getScene1());
                    dataTwo = BeanJsonConverter.getSceneDataJsonToBean(lightGroup.getScene2());
                    TempNewSceneEntity tempNewSceneEntity1 = BeanJsonConverter.getTempNewSceneEntity(lightGroup.getTempScene1());
                    TempNewSceneEntity tempNewSceneEntity2 = BeanJsonConverter.getTempNewSceneEntity(lightGroup.getTempScene2());
                    tempNewSceneEntities.add(tempNewSceneEntity1);
                    tempNewSceneEntities.add(tempNewSceneEntity2);
                }

                // Runs before the UI update or device refresh so both see clamped CCT values and
                // offset effect types.
                correctData();
                if (RgbMainContrlFragment.isGetDeviceData) {
                    updateDeviceParametersData();
                } else {
                    updateUi();
                }
            }
        } else {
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

    private void initView() {
        Log.e(TAG, "initView: --------");
        viewModel.mainFragment = ((RgbMainContrlFragment) getParentFragment());
        initViewPager();

        ((FragmentSceneControlBinding) binding).textLabel13.setSelected(true);
        ((FragmentSceneControlBinding) binding).textLabel19.setSelected(true);
        ((FragmentSceneControlBinding) binding).textLabel21.setSelected(true);

        if (isGroup) {
            mGMState = DeviceConfigHelper.getGroupGMState(viewModel.mainFragment.groupId);
            mDevCCTRange = DeviceConfigHelper.getGroupCCTRange(viewModel.getGroupId());
        } else {
            mGMState = DeviceConfigHelper.haveGM(viewModel.mainFragment.deviceMac) ? 2 : 0;
            mDevCCTRange = DeviceConfigHelper.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
            fanMode = RgbMainContrlFragment.currentDev.getFanMode();
        }
        if (mDevCCTRange != null) {
            // The range is kept in hundreds; for example 3200 to 5600 gives 32 to 56, and the
            // slider max becomes 24. This must run before initDataPage, because correctData clamps
            // against these bounds.
            viewModel.cctMin = mDevCCTRange.getLower() / 100;
            viewModel.cctMax = mDevCCTRange.getUpper() / 100;
            ((FragmentSceneControlBinding) binding).brightnessSlider4.setMax(viewModel.cctMax - viewModel.cctMin);
            ((FragmentSceneControlBinding) binding).rangeSlider1.setRange(viewModel.cctMin, viewModel.cctMax);
        }

        initViewClickListener();
        initViewSeekBar();
        //数据初始化
        initDataPage();
        ((FragmentSceneControlBinding) binding).chooserPager.setCurrentItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));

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
        // The data is usable only when the selected effect index points at a non-null entry in the
        // parameter list.
        if (sceneParam == null || index < 0 || index >= sceneParam.size() || sceneParam.get(index) == null) {
            return false;
        }
        return true;
    }

    /**
     * 处理特殊场景下 数据存储
     */
    private SceneDataBean dealWithSave() {
        // Works on a deep copy so the GM override only goes into the saved data and never changes
        // the bean the UI is showing.
        SceneDataBean sceneDataBean = getSceneDataBean().deepCopy();
        int WEST_LAMP = sceneDataBean.getEFFECT_TYPE();
        // Types below 10000 are stored without the offset, so 9999 is added before comparing; for
        // example 2 becomes 10001. The listed effects then get GM_NUM -1 unless the light reports
        // green support (mGMState 2).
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
        return view -> handleMusicFollowItemClick(selectIndex, view);
    }

    private String getGmNum(int GM_NUM) {
        // 50 is the neutral point. 60 shows "+10", 50 shows "0" and 40 shows "-10".
        int i = GM_NUM - 50;
        if (i > 0) {
            return "+" + i;
        } else if (i == 0) {
            return "0";
        } else {
            return i + "";
        }
    }

    private void correctData() {
        // 音乐跟随 单独处理本地存储情况
        if (sceneClassify == 8) {
            // For music follow, a scene without its own MusicFollow takes the one from the
            // matching temp entity.
            if (dataOne.getMusicFollow() == null)
                dataOne.setMusicFollow(tempNewSceneEntities.get(0).getMusicFollow());
            if (dataTwo.getMusicFollow() == null)
                dataTwo.setMusicFollow(tempNewSceneEntities.get(1).getMusicFollow());
        }

        // fanMode is only read from a single device in initView, so groups always write 0 here.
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
            // A CCT value outside the device range is reset to 55 rather than clamped to the
            // nearest end.
            if (dataOne.getCCT_NUM() < viewModel.cctMin || dataOne.getCCT_NUM() > viewModel.cctMax) {
                dataOne.setCCT_NUM(55);
            }
            if (dataTwo.getCCT_NUM() < viewModel.cctMin || dataTwo.getCCT_NUM() > viewModel.cctMax) {
                dataTwo.setCCT_NUM(55);
            }

            // cct区间修正
            int[] cctMinAndMAX = dataOne.getCctMinAndMAX();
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
        // Effect types below 9999 are moved into the 10000-based range by adding 9999; for example
        // 1 becomes 10000. The checks below expect offset values.
        int WEST_LAMP = dataOne.getEFFECT_TYPE();
        if (WEST_LAMP < 9999)
            dataOne.setEFFECT_TYPE(WEST_LAMP + 9999);

        WEST_LAMP = dataTwo.getEFFECT_TYPE();
        if (WEST_LAMP < 9999)
            dataTwo.setEFFECT_TYPE(WEST_LAMP + 9999);

        // Classify 8 uses 10018 in place of 10017. Every other classify maps 10018 back to 10000,
        // so 10018 only survives under classify 8.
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
        ((FragmentSceneControlBinding) binding).toggleButton.setChecked(getSceneDataBean().isLightingEffectOpen());

    }

    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            Log.e(TAG, "handleMessage: handler中EFFECT_TYPE-->" + getSceneDataBean().getEFFECT_TYPE());
            switch (msg.what) {
                case UPDATE_UI:
                    // Sends only while both this page and its parent are shown and the fragment is
                    // attached. Clearing ClickUtils.canClick blocks further sends until something
                    // else re-enables it.
                    if (!RgbMainContrlFragment.isInvisible && isVisible && ClickUtils.canClick && isAdded()) {
                        Log.e(TAG, "setDataToMcu---->" + getSceneDataBean().getINT_NUM() + "-------");
                        ClickUtils.canClick = false;
                        // Demo scenes skip the write to the light but still refresh the UI.
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            setDataToMcu(getSceneDataBean().getEFFECT_TYPE());
                        }
                        updateUi();
                    }
                    break;
                case UPDATE_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    // The status dialog closes itself 1020 ms after it is shown.
                    mUiHandler.sendEmptyMessageDelayed(UPDATE_UI_DIALOG_DISS, 1020);
                    break;
                case UPDATE_UI_DIALOG_DISS:
                    if (editDialog != null)
                        editDialog.dismiss();
                    break;
                case UPDAT_DIALOG:
                    FoldingChooseDialog chooseDialog = new FoldingChooseDialog();
                    chooseDialog.setDataList(viewList);
                    chooseDialog.setChooseItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));
                    chooseDialog.setOnItemClickListener(index -> {
                        // The new effect type is stored before the pager moves, so code reacting
                        // to the page change reads the chosen effect.
                        getSceneDataBean().setEFFECT_TYPE(getEffectTypeByPosition(index));
                        ((FragmentSceneControlBinding) binding).chooserPager.setCurrentItem(index);
                        return null;
                    });
                    chooseDialog.show(requireFragmentManager(), "foldingchoosedialog");
                    break;
                default:
                    break;
            }
        }
    };

    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
}
