/*
 * Runs a light-source library control page: the user picks a preset light type from a horizontal
 * pager, then sets intensity, colour temperature (CCT) and green-magenta (GM), and the values are
 * shown and sent over Bluetooth to one light, a group or a set of lights. The live values sit in
 * INT_NUM, INT_UNIT_NUM, CCT_NUM, GM_NUM and lightType. Each slider, button and callback changes
 * them and posts UPDAT_UI to a main-thread handler, which clamps CCT, sends through setDataToMcu
 * when ClickUtils.canSend allows, and redraws through updateUi. Two scene slots, dataOne and
 * dataTwo, hold separate value sets that updateUi keeps in step and the effect buttons swap. Setup
 * runs initDevices first, then onFragmentResume, whose initView builds the light-type list from
 * the device CCT range before it wires the pager and listeners and loads saved values.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.viewmodel.LightSourceLibFragmentViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.SoldafenDevice;
import unnamed.LightGroup;
import unnamed.FoldingChooseDialog;
import unnamed.DeviceConfigHelper;
import unnamed.LightSourceLibrary;
import unnamed.LightSourceLibBinding;
import unnamed.BleDeviceUtils;
import unnamed.ItemData;
import unnamed.ClickUtils;
import unnamed.AppLog;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.RangeSeekBarListener;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.BleDeviceControl;

/**
 * 光源库模块
 */
public class LightSourceLibFragment extends LazyLoadingFragment<LightSourceLibBinding, LightSourceLibFragmentViewModel> implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {

    /**
     * Log tag for this fragment's Log.e calls; other calls log under "DEBUG_LIFE" or through
     * LogUtils and AppLog.
     */
    private static final String TAG = "LightSourceLibFragment";

    //光源库数据
    private ArrayList<ItemData> lightSourceLibBeanList = new ArrayList<>();

    /**
     * isGroup picks the group branch in initView, initDataPage, onFragmentResume and setDataToMcu.
     * isGroupGone is checked first in setDataToMcu, where it makes each selected device get its
     * own command by command type.
     */
    private boolean isGroup;  //群组控制出发过来的
    private boolean isGroupGone;
    /**
     * Replaced by the list passed to initDevices, which is stored as is. The first entry's MAC
     * sets the single-light CCT range and send target, and saveFavorites joins every entry's MAC
     * and nickname.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * Key into LIGHT_SOURCE_LIB_DATA_MAP and into each ItemData mode type. It names the preset
     * whose int array clamps CCT_NUM, and it picks the pager page through getPositionForLibType.
     */
    private String lightType = "WHITE_HALOGEN_LAMP";   //光谱类型

    /**
     * Set only by setUserVisibleHint. The UPDAT_UI gate, the favourite and power callbacks,
     * onNotifyCallback and the effect buttons all do nothing, or skip the redraw, while it is
     * false.
     */
    private boolean isVisible = false;

    /**
     * Live values. INT_NUM is whole-percent intensity from 0 to 100. CCT_NUM is Kelvin divided by
     * 100, so 43 is shown as "4300K". GM_NUM runs from 0 to 100, and the collect name uses GM_NUM
     * - 50, so 50 is neutral. INT_UNIT_NUM is the tenths digit used when isUnit1000 is set.
     */
    private int INT_NUM = 50;
    private int CCT_NUM = 32;
    private int GM_NUM = 50;
    private int INT_UNIT_NUM = 0; // 亮度小数部分

    /**
     * Snapshot of the live values taken at the end of initDataPage. The pager listener puts these
     * values back when the user scrolls onto the same light type again, instead of applying
     * defaults.
     */
    private int TEMP_INT_NUM = 50;
    private int TEMP_CCT_NUM = 32;
    private int TEMP_GM_NUM = 50;
    private int TEMP_INT_UNIT_NUM = 0; // 亮度小数部分

    /**
     * Static, so every instance of this fragment shares it. setState keeps it equal to the power
     * state, and the pager layout manager allows horizontal scrolling only while it is true.
     */
    private static boolean isCanEdit = true;

    /**
     * Light type of the TEMP_* snapshot. The pager listener sets it to null once the user leaves
     * that type, so the snapshot is restored at most until another type is chosen.
     */
    private String TEMP_LIGTHTYPE = "WHITE_HALOGEN_LAMP";

    //是否需要下发数据的开关
    private boolean isSetINT = true;
    /**
     * isSetINT and isSetCCT tell sendDataByOldDeviceSplit which of the two split commands to send.
     * Paths that change a value set the flag, and setDataToMcu clears both after each send.
     * isSupportDC is not read anywhere in this class.
     */
    private boolean isSetCCT = true;
    private boolean isSupportDC = true;

    //是否从收藏效果跳转过来的
    private boolean fromEffect = false;

    /**
     * Message codes for mUiHandler. UPDAT_UI clamps, sends and redraws; UPDAT_DIALOG opens the
     * light-type chooser.
     */
    private static final int UPDAT_UI = 10000;
    private static final int UPDAT_DIALOG = 10001;
    /**
     * mGMState 2 means GM is supported: the GM row is shown, and saves store GM_NUM with GM marked
     * open. When it is 1, the GM slider snaps GM_NUM back to 50 and posts nothing. initView sets
     * it to 0 or 2 for one light and takes the group's value for groups.
     */
    private int mGMState = 0;
    private int mCctState = 0;

    /**
     * True while scene slot one is active. updateUi mirrors the live values into dataOne when it
     * is true and into dataTwo otherwise, and the getters hand out the matching bean.
     */
    private boolean SCENE_ONE = true;
    /**
     * The two scene slots. initDataPage fills them from the device's or group's stored JSON, the
     * effect buttons swap the live values in and out, and onPause publishes both to
     * RgbMainContrlFragment's static fields.
     */
    private CctDataBean dataOne = new CctDataBean();
    private CctDataBean dataTwo = new CctDataBean();
    private int isInit = 0;
    /**
     * When true, intensity is edited in tenths on the sbIntUnit row and shown as "53.7%". When
     * false, the whole-percent sbInt row is used. initView sets it from the device or group
     * configuration.
     */
    private boolean isUnit1000 = false;
    private int mDefaultDC = 0;

    /**
     * Fifth-from-last field of the five-value command arrays. No code in this class assigns it, so
     * every such command carries 0.
     */
    private int dimmingCurveType = 0;

    /**
     * Makes the first UPDAT_UI that passes the gate redraw without sending. setUserVisibleHint
     * clears it before its delayed update, so that update does send.
     */
    private boolean isInitSendData = true;

    /**
     * Handler on the main looper, so the UI updates, the delayed favourite restore and the split
     * BLE writes all run on the UI thread in the order they were posted.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // setDataToMcu is only called from this branch. Every value change therefore
                // reaches the lights only through an UPDAT_UI message that passes the gate below.
                case UPDAT_UI:
                    //色温不能超出当前光谱类型的范围
                    int[] cctValueLib;
                    cctValueLib = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
                    // Clamps CCT to the current type's array, using index 0 as the lowest Kelvin
                    // and index 1 as the highest. For example, if index 0 were 2700 and CCT_NUM
                    // were 25, then 2500 < 2700 and CCT_NUM becomes 27.
                    if (cctValueLib != null && (CCT_NUM * 100) < cctValueLib[0]) {
                        CCT_NUM = cctValueLib[0] /100;
                    } else if (cctValueLib != null && (CCT_NUM * 100) > cctValueLib[1]) {
                        CCT_NUM = cctValueLib[1] / 100;
                    }

                    // Sends and redraws only while the parent page is visible, this tab is
                    // visible, the fragment is attached and canSend is set. canSend is cleared at
                    // once, so later messages do nothing until a button, a stop-tracking event or
                    // a callback sets it again.
                    if (!RgbMainContrlFragment.isInvisible && isVisible && ClickUtils.canSend && isAdded()) {
                        ClickUtils.canSend = false;
                        // Demo scenes never send; they only redraw.
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            if (isInitSendData) {
                                isInitSendData = false;
                            } else {
                                setDataToMcu();
                            }
                        }
                        updateUi();
                    }
                    break;
                case UPDAT_DIALOG:
                    // Lists the light types that fit the device range and preselects the current
                    // one. A pick moves the pager and sets lightType, and the pager's scroll
                    // listener then recalculates the CCT window. The click lambda must return a
                    // value, so it returns null.
                    FoldingChooseDialog dialogAlertFoldingChooseLibItem = new FoldingChooseDialog();
                    dialogAlertFoldingChooseLibItem.setDataList(lightSourceLibBeanList);
                    dialogAlertFoldingChooseLibItem.setChooseItem(getPositionForLibType(lightType));
                    dialogAlertFoldingChooseLibItem.setOnItemClickListener(integer -> {
                        binding.viewPager.setCurrentItem(integer);
                        lightType = lightSourceLibBeanList.get(integer).getModeType();
                        return null;
                    });
                    dialogAlertFoldingChooseLibItem.show(requireFragmentManager(), "foldingchoosedialog");
                    break;
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_light_source_lib;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable: initDataPage----");
        super.initViewObservable();
    }

    /**
     * Must be called before the fragment resumes, since initView, the pager listener and
     * setDataToMcu read these fields. The list is stored as the same object, not copied.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> mCurrentSelcetDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
    }


    /**
     * @des 获取收藏界面需要传入的参数
     **/
    public CCTLibJson getCCTJsonOne() {
        // Converts the scene bean's current fields. Because updateUi keeps the active slot in
        // step, the active scene's JSON matches what is on screen.
        return FavEffectStringUtil.INSTANCE.convertToCCTLibJson(dataOne);
    }

    public CCTLibJson getCCTJsonTwo() {
        return FavEffectStringUtil.INSTANCE.convertToCCTLibJson(dataTwo);
    }

    /**
     * @des 获取收藏界面需要传入的参数
     **/
    public CctDataBean getCctLibDataBean() {
        // Returns the active slot's bean, the same object updateUi keeps writing to, so later
        // edits show up in it.
        if (SCENE_ONE){
            return dataOne;
        }else {
            return dataTwo;
        }
    }

    public CctDataBean getDataBeanOne() {
        return dataOne;
    }

    public CctDataBean getDataBeanTwo() {
        return dataTwo;
    }

    /**
     * @desc 根据光谱类型查找所在位置，找不到时为0
     **/
    private int getPositionForLibType(String lightType) {
        // Compares case-insensitively and returns the first match. An unknown type, or an empty
        // list, gives 0, so the pager falls back to the first entry.
        if (lightSourceLibBeanList == null || lightSourceLibBeanList.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < lightSourceLibBeanList.size(); i++) {
            if (lightType.equalsIgnoreCase(lightSourceLibBeanList.get(i).getModeType())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * @des 读取单灯或群组保存的光源库数据，没有时取默认值，并刷新页面
     **/
    private void initDataPage() {
        Log.e(TAG, "initDataPage--->");
        // For a single light, saved data is used only when both cctlib1 and cctlib2 are present;
        // otherwise defaults are built. When RgbMainContrlFragment.currentDev is null, the method
        // returns before any field changes.
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev == null) {
                return;
            }
            if (RgbMainContrlFragment.currentDev.getCctlib1() != null && RgbMainContrlFragment.currentDev.getCctlib2() != null) {
                //单灯
                dataOne = BeanJsonConverter.getCctDataJsonToBean(RgbMainContrlFragment.currentDev.getCctlib1());
                dataTwo = BeanJsonConverter.getCctDataJsonToBean(RgbMainContrlFragment.currentDev.getCctlib2());
                Log.e(TAG, "initDataPage: 初始化页面数据： dataOne = " + dataOne.toString());
                Log.e(TAG, "initDataPage: 初始化页面数据： dataTwo = " + dataTwo.toString());

                // The active scene slot decides which saved set becomes the live values. The other
                // slot stays in its bean until an effect button swaps it in.
                if (SCENE_ONE && dataOne != null){
                    INT_NUM = dataOne.getINT_NUM();
                    CCT_NUM = dataOne.getCCT_NUM();
                    GM_NUM = dataOne.getGM_NUM();
                    lightType = dataOne.getLibType();
                    INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
                }else {
                    if (dataTwo != null){
                        INT_NUM = dataTwo.getINT_NUM();
                        CCT_NUM = dataTwo.getCCT_NUM();
                        GM_NUM = dataTwo.getGM_NUM();
                        lightType = dataTwo.getLibType();
                        INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
                    }
                }
            } else {
                //单灯新的默认值
                INT_NUM = 50;
                // This 55 is overwritten further down by the light type's default CCT, so the
                // default type's index 2 decides the starting CCT.
                CCT_NUM = 55;
                GM_NUM = 50;
                INT_UNIT_NUM = 0;
                //初始化 光谱类型
                lightType = "WHITE_HALOGEN_LAMP";
                int cctMin;
                int cctMax;
                Range<Integer> cctRange = new Range<>(3200, 5600);
                // Demo scenes read the CCT range by the parent fragment's device MAC, because they
                // may have no selected devices. Real scenes use the first selected device.
                if (!App.getInstance().currentScene.isDemoScene()) {
                    cctRange = DeviceConfigHelper.getDeviceCCTRange(mCurrentSelcetDevices.get(0).getMac());
                } else {
                    cctRange = DeviceConfigHelper.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
                }
                int[] values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
                //初始化色温值，不能超过滑动条
                if (cctRange.getLower() != null) {
                    // Keeps the slider within 300 K of the type's default and inside the device
                    // range. For example, a device range of 3200–5600 with a default of 4300 gives
                    // a 4000–4600 slider, while a device lower limit of 4200 gives a minimum of
                    // 4200.
                    if (values != null && cctRange.getLower() <= (values[2] - 300)) {
                        cctMin = values[2] - 300;
                    } else {
                        cctMin = cctRange.getLower();
                    }
                } else {
                    cctMin = cctRange.getLower();
                }

                if (cctRange.getUpper() != null) {
                    if (values != null && cctRange.getUpper() >= (values[2] + 300)) {
                        cctMax = values[2] + 300;
                    } else {
                        cctMax = cctRange.getUpper();
                    }
                } else {
                    cctMax = cctRange.getUpper();
                }
                viewModel.minValue.set(cctMin);
                viewModel.maxValue.set(cctMax);
                binding.sbCct.setRange(cctMin, cctMax);
                // Turns the default Kelvin into hundreds with integer division, for example 4300 /
                // 100 = 43.
                CCT_NUM = values[2] / 100;
            }
            isSetCCT = true;
            isSetINT = true;

            // Records the loaded values, so that scrolling the pager back onto this light type
            // restores them instead of resetting to defaults.
            TEMP_INT_NUM = INT_NUM;
            TEMP_CCT_NUM = CCT_NUM;
            TEMP_GM_NUM = GM_NUM;
            TEMP_INT_UNIT_NUM = INT_UNIT_NUM;
            TEMP_LIGTHTYPE = lightType;
            Log.e(TAG, "UPDAT_UI-------->4");
            updateUi();
        } else if (isGroup) {
            // Takes the group at RgbMainContrlFragment.groupHeaderPosition. Saved scene data is
            // used only when both cctlib JSON strings are present.
            LightGroup mCurrentGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (mCurrentGroup == null) {
                return;
            }

            if (mCurrentGroup.getCctlib1() != null && mCurrentGroup.getCctlib2() != null) {
                dataOne = BeanJsonConverter.getCctDataJsonToBean(mCurrentGroup.getCctlib1());
                dataTwo = BeanJsonConverter.getCctDataJsonToBean(mCurrentGroup.getCctlib2());
                Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
                if (SCENE_ONE) {
                    INT_NUM = dataOne.getINT_NUM();
                    CCT_NUM = dataOne.getCCT_NUM();
                    GM_NUM = dataOne.getGM_NUM();
                    INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
                    lightType = dataOne.getLibType();
                } else {
                    INT_NUM = dataTwo.getINT_NUM();
                    CCT_NUM = dataTwo.getCCT_NUM();
                    GM_NUM = dataTwo.getGM_NUM();
                    INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
                    lightType = dataTwo.getLibType();
                }
            } else {
                //获取群组中所有设备都支持的范围
                Range<Integer> cctRange = DeviceConfigHelper.getGroupCCTRange(viewModel.mainFragment.groupId);
                INT_NUM = 50;
                CCT_NUM = 55;
                GM_NUM = 50;
                INT_UNIT_NUM = 0;
                //初始化 光谱类型
                lightType = "WHITE_HALOGEN_LAMP";
                int[] values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
                //初始化色温值，不能超过滑动条
                int cctMin;
                int cctMax;
                if (cctRange.getLower() != null) {

                    if (values != null && cctRange.getLower() <= values[2] - 300) {
                        cctMin = values[2] - 300;
                    } else {
                        cctMin = cctRange.getLower();
                    }

                } else {
                    cctMin = cctRange.getLower();
                }

                if (cctRange.getUpper() != null) {

                    if (values != null && cctRange.getUpper() >= values[2] + 300) {
                        cctMax = values[2] + 300;
                    } else {
                        cctMax = cctRange.getUpper();
                    }

                } else {
                    cctMax = cctRange.getUpper();
                }
                viewModel.minValue.set(cctMin);
                viewModel.maxValue.set(cctMax);
                binding.sbCct.setRange(cctMin, cctMax);
                CCT_NUM = values[2] / 100;
            }
            isSetCCT = true;
            isSetINT = true;
            TEMP_INT_NUM = INT_NUM;
            TEMP_CCT_NUM = CCT_NUM;
            TEMP_GM_NUM = GM_NUM;
            TEMP_INT_UNIT_NUM = INT_UNIT_NUM;
            TEMP_LIGTHTYPE = lightType;
            Log.e(TAG, "UPDAT_UI-------->5");
            updateUi();
        }
    }

    @Override
    public void onNotifyDate(byte[] resultByte) {
    }

    /**
     * Restores a saved favourite. fromEffect stops initView from loading stored data and stops the
     * pager listener from resetting values. The page is moved first, and the values are applied
     * 700 ms later, after the pager has settled on the favourite's type.
     */
    public void initFavData(CctDataBean favData) {
        fromEffect = true;
        lightType = favData.getLibType();
        int position = getPositionForLibType(lightType);
        binding.viewPager.setCurrentItem(position);

        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                INT_NUM = favData.getINT_NUM();
                INT_UNIT_NUM = favData.getINT_UNIT_NUM(); // 亮度小数
                CCT_NUM = favData.getCCT_NUM();
                // A GM of -1 marks a favourite saved without GM support (see saveEffect), so the
                // current GM_NUM is kept in that case.
                if (favData.getGM_NUM() != -1) {
                    GM_NUM = favData.getGM_NUM();
                }

                isSetCCT = true;
                isSetINT = true;
                // Opens the send gate, so the restored values are sent as well as shown.
                ClickUtils.canSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        }, 700);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(@Nullable String name) {

        Log.e(TAG, "click avorite");
        if (!isVisible) {
            return;
        }
        // Both lookups are called, but their results are not used here; the saves read mGMState,
        // which initView set.
        if (isGroup) {
            DeviceConfigHelper.getGroupGMState(viewModel.mainFragment.groupId);
        } else {
            DeviceConfigHelper.haveGM(viewModel.mainFragment.deviceMac);
        }

        // Builds the name from the light type, intensity percent, Kelvin (CCT_NUM * 100) and GM
        // offset (GM_NUM - 50). For example, CCT 43 and GM 50 give 4300 and 0. An Effect is saved
        // under this generated name, and a favourite under the name the user entered.
        String collectName = DataSyncUtils2.getCCTCollectNameLS(lightType, INT_NUM, CCT_NUM * 100, GM_NUM - 50);
        String nameString = DataSyncUtils2.getEffectUsefulName(collectName);
        saveEffect(nameString);
        saveFavorites(DataSyncUtils2.getFavUsefulName(name));

    }


    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One click--->");
        // Saves the live values into dataTwo only when scene two was active before. Pressing the
        // button while already on scene one just reloads dataOne.
        boolean wasSceneOne = SCENE_ONE;
        SCENE_ONE = true;
        if (!wasSceneOne) {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
            dataTwo.setLibType(lightType);
            dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM);
        }
        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());
        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();
        lightType = dataOne.getLibType();
        INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();

        // When hidden, only the fields change. When visible, the pager moves to the scene's type
        // and a send is forced through the gate.
        if (isVisible) {
            int position = getPositionForLibType(lightType);
            binding.viewPager.setCurrentItem(position);
            isSetINT = true;
            isSetCCT = true;
            ClickUtils.canSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        Log.e(TAG, "onEffectBn_Two click--->");
        // Copies the live values into dataOne before loading dataTwo. Unlike onEffectBtnOne, it
        // does not look at which scene was active.
        SCENE_ONE = false;
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);
        dataOne.setLibType(lightType);
        dataOne.setINT_UNIT_NUM(INT_UNIT_NUM);
        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());
        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();
        lightType = dataTwo.getLibType();
        INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();

        if (isVisible) {
            int position = getPositionForLibType(lightType);
            binding.viewPager.setCurrentItem(position);
            isSetINT = true;
            isSetCCT = true;
            ClickUtils.canSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    @Override
    public void onSwitchClick(boolean openPower) {
        if (!isVisible) {
            return;
        }
        setState(openPower);
    }

    /**
     * 保存在收藏 ：Effect
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String name) {
        // Nothing is saved when no devices are selected.
        if (mCurrentSelcetDevices.size() == 0) return;
        Effect effect = new Effect();
        effect.setCollectName(name);
        effect.setUserEmail(App.getInstance().user.getEmail());
        effect.setGroupType("y,1");
        effect.setType(14);

        // Stores the current CCT slider bounds as "min-max", for example "4000-4600".
        effect.setCctRange(viewModel.minValue.get() + "-" + viewModel.maxValue.get());
        // Fan mode comes from the current single light; it stays 0 when
        // RgbMainContrlFragment.currentDev is null.
        int FanMode = 0;
        if (RgbMainContrlFragment.currentDev != null) {
            FanMode = RgbMainContrlFragment.currentDev.getFanMode();
        }


        CctDataBean cctDataBean;
        boolean isOpenGM;
        // With GM support (state 2), the bean keeps GM_NUM and marks GM open. Otherwise it stores
        // -1 and marks GM closed, which initFavData treats as "leave GM alone". The CCTJson always
        // gets the raw GM_NUM along with the isOpenGM flag.
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, lightType, INT_UNIT_NUM, FanMode);
            isOpenGM = true;
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, lightType, INT_UNIT_NUM, FanMode);
            isOpenGM = false;
        }
        CCTJson cctJson = new CCTJson(
                INT_NUM,
                CCT_NUM,
                GM_NUM,
                cctDataBean.getCctViewType(),
                -1,
                cctDataBean.getFanMode(),
                lightType,
                0,
                0,
                0,
                INT_UNIT_NUM, // 亮度小数
                isOpenGM
        );
        effect.setEffectString(BeanJsonConverter.getJsonString(cctJson));
        effect.setColorCct(BeanJsonConverter.getCctBeanToJson(cctDataBean));
        // Both timestamps take the current time in milliseconds. The demo flag records whether the
        // effect was made in a demo scene.
        effect.setDataTime(System.currentTimeMillis());
        effect.setTopTime(System.currentTimeMillis());
        effect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e(TAG, "saveEffect---->" + effect.toString() + "---" + BeanJsonConverter.getCctBeanToJson(cctDataBean));
        effect.save();
    }

    /**
     * 保存在收藏 ：Favorites
     */
    private void saveFavorites(String name) {
        // The early return also protects the trailing-comma trim below, which needs at least one
        // appended entry.
        if (mCurrentSelcetDevices.size() == 0) return;
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(name);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder mac = new StringBuilder();
        StringBuilder deviceName = new StringBuilder();
        // Joins the MACs and nicknames with commas and then drops the last comma. For example, two
        // devices give "MAC1,MAC2" and not "MAC1,MAC2,".
        for (BleDevice dev : mCurrentSelcetDevices) {
            mac.append(dev.getMac()).append(",");
            deviceName.append(dev.getNickName()).append(",");
        }
        mac.delete(mac.length() - 1, mac.length());
        deviceName.delete(deviceName.length() - 1, deviceName.length());

        userLightFavorites.setDevicesMac(mac.toString());
        userLightFavorites.setDevicesName(deviceName.toString());
        userLightFavorites.setGroupType("y,1");

        userLightFavorites.setType(14);
        int FanMode = 0;
        if (RgbMainContrlFragment.currentDev != null) {
            FanMode = RgbMainContrlFragment.currentDev.getFanMode();
        }
        CctDataBean cctDataBean;
        boolean isOpenGM;
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, lightType, INT_UNIT_NUM, FanMode);
            isOpenGM = true;
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, lightType, INT_UNIT_NUM, FanMode);
            isOpenGM = false;
        }

        CCTJson cctJson = new CCTJson(
                INT_NUM,
                CCT_NUM,
                GM_NUM,
                cctDataBean.getCctViewType(),
                -1,
                cctDataBean.getFanMode(),
                lightType,
                0,
                0,
                0,
                INT_UNIT_NUM, // 亮度小数
                isOpenGM
        );
        userLightFavorites.setFavoriteString(BeanJsonConverter.getJsonString(cctJson));
        userLightFavorites.setColorCct(BeanJsonConverter.getCctBeanToJson(cctDataBean));
        userLightFavorites.setDataTime(System.currentTimeMillis());
        userLightFavorites.setTopTime(System.currentTimeMillis());

        Log.e(TAG, "saveFavorites---->" + userLightFavorites.toString() + "---" + BeanJsonConverter.getCctBeanToJson(cctDataBean));
        userLightFavorites.save();
    }


    /**
     * Enables or dims every control, including the pager and the light-type button, and keeps
     * isCanEdit equal to the power state. Off sets the control layout to 40% opacity.
     */
    private void setState(boolean on) {
        if (on) {//开关打开，操作正常
            binding.layoutControl.setAlpha(1f);
            binding.sbInt.setEnabled(true);
            binding.sbIntUnit.setEnabled(true);
            binding.btnIntAdd.setEnabled(true);
            binding.btnIntSub.setEnabled(true);
            binding.btnIntUnitAdd.setEnabled(true);
            binding.btnIntUnitSub.setEnabled(true);
            binding.btnGmAdd.setEnabled(true);
            binding.btnGmSub.setEnabled(true);

            binding.btnCctAdd.setEnabled(true);
            binding.btnCctSub.setEnabled(true);
            binding.btnChooseLib.setEnabled(true);
            binding.sbCct.setEnabled(true);
            binding.sbGm.setEnabled(true);

            binding.viewPager.setEnabled(true);
            binding.viewPager.setFocusable(true);
            isCanEdit = true;

        } else {
            binding.layoutControl.setAlpha(0.4f);
            binding.sbInt.setEnabled(false);
            binding.sbIntUnit.setEnabled(false);
            binding.btnIntAdd.setEnabled(false);
            binding.btnIntSub.setEnabled(false);
            binding.btnIntUnitAdd.setEnabled(false);
            binding.btnIntUnitSub.setEnabled(false);
            binding.btnGmAdd.setEnabled(false);
            binding.btnGmSub.setEnabled(false);
            binding.btnCctAdd.setEnabled(false);
            binding.btnCctSub.setEnabled(false);
            binding.btnChooseLib.setEnabled(false);
            binding.sbCct.setEnabled(false);
            binding.sbGm.setEnabled(false);

            binding.viewPager.setEnabled(false);
            binding.viewPager.setFocusable(false);
            isCanEdit = false;
        }
    }

    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: onFragmentResume----");
        Log.e("DEBUG_LIFE", " 光源库: onFragmentResume ");
        // viewModel.mainFragment must be set before initView, which reads its groupId and
        // deviceMac. Resuming also reopens the send gate.
        isFragmentResume = true;
        ClickUtils.canSend = true;
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        initView();

        // After initView, the controls are enabled or dimmed from the single light's power state
        // or the group's power state. A null RgbMainContrlFragment.currentDev skips this step.
        if (!isGroup) {
            //单灯
            if (RgbMainContrlFragment.currentDev == null) return;
            setState(RgbMainContrlFragment.currentDev.isSwitchPower());
        } else {
            //群组
            LightGroup temp = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            setState(DataSyncUtils2.getGroupLightPowerState(temp.getGroupId()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: onResume----");
        Log.e("DEBUG_LIFE", " 光源库: onResume ");

    }

    @Override
    public void onPause() {
        // Stops the ClickUtils timer started by slider drags, then publishes both scene beans to
        // RgbMainContrlFragment's static fields so that fragment can read them after this page
        // pauses.
        ClickUtils.cancelTimer();
        if (dataOne != null){
            RgbMainContrlFragment.cctLibDataBean_one = dataOne;
        }
        if (dataTwo != null){
            RgbMainContrlFragment.cctLibDataBean_two = dataTwo;
        }
        super.onPause();
    }

    @Override
    public void onNotifyCallback() {
        Log.e("DEBUG_LIFE", " 光源库: onNotifyCallback ");
        if (!isVisible) {
            return;
        }

        if (RgbMainContrlFragment.isGetDeviceData) {
            return;
        }
        ClickUtils.canSend = true;
        mUiHandler.postDelayed(() -> mUiHandler.sendEmptyMessage(UPDAT_UI), 300);

    }

    /**
     * Rebuilds the pager list from scratch. Each preset is added in this fixed order only if its
     * index-2 value lies inside the range, both ends included. With a range of 3200–5600, for
     * example, only types whose index-2 value is between 3200 and 5600 appear, so the list can
     * come out empty.
     */
    private void isHaveLib(Range<Integer> range){
        /* 日出日落 */
        AppLog.e("isHaveLib----->"+String.valueOf(range.getLower())+"-----" + String.valueOf(range.getUpper()));
        lightSourceLibBeanList.clear();
        int[] values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("SUNRISE_SET");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(1800, R.string.light_control_light_source_lib_sunrise_sunset, R.drawable.selector_control_lib_sunrise_sunset, "SUNRISE_SET"));
        }
        /*  烛光 */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("CAND_LELIGHT");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(1900, R.string.light_control_light_source_lib_candlelight, R.drawable.selector_control_lib_candlelight, "CAND_LELIGHT"));
        }
        /*  高压钠灯 */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("HIGH_PRESSURESODIUM_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(2200, R.string.light_control_light_source_lib_hpsl, R.drawable.selector_control_lib_hpsl, "HIGH_PRESSURESODIUM_LAMP"));
        }
        /*  暖白卤素灯 */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WARM_WHITE_HALOGEN_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(2700, R.string.light_control_light_source_lib_luanbsusuludeng, R.drawable.selector_control_lib_luanbaishuludeng, "WARM_WHITE_HALOGEN_LAMP"));
        }
        /*  鎢絲燈 */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("TUNGSTEN_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(3200, R.string.light_control_light_source_lib_tungsten_filament_lamp, R.drawable.selector_control_wisideng, "TUNGSTEN_LAMP"));
        }
        /*  影视灯 */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("STUDIO_LIGHT_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(3300, R.string.light_control_light_source_lib_studio_lamp_bulb, R.drawable.selector_control_yinshideng, "STUDIO_LIGHT_LAMP"));
        }
        /*  造型灯（3500） */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("MODELLING_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(3500, R.string.light_control_light_source_lib_modeling_lamp, R.drawable.selector_control_zaoxindeng, "MODELLING_LAMP"));
        }
        /*  白色鹵素灯 */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(4300, R.string.light_control_light_source_lib_white_halogen_lamp, R.drawable.selector_control_baishuludeng, "WHITE_HALOGEN_LAMP"));
        }
        /*  地平线日光(5000) */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("HORIZON_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(5000, R.string.light_control_light_source_lib_horizon_daylight, R.drawable.selector_control_dipingxianriguang, "HORIZON_LAMP"));
        }
        /*  白天(5500) */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WRITE_DAY");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(5500, R.string.light_control_light_source_lib_white_day_lamp, R.drawable.selector_control_baitian, "WRITE_DAY"));
        }
        /*  5600 镝灯 */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("5600_DYSPROSIUM_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(5600, R.string.light_control_light_source_lib_5600_dysprosium_lamp, R.drawable.selector_control_dideng, "5600_DYSPROSIUM_LAMP"));
        }
        /*  6000 镝灯(日光型) */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("DYSPROSIUM_DAYLIGHT_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(6000, R.string.light_control_light_source_lib_daylight_dysprosium_lamp, R.drawable.selector_control_rgx_dideng, "DYSPROSIUM_DAYLIGHT_LAMP"));
        }
        /*  短弧氙灯 */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("XENON_SHORT_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(6200, R.string.light_control_light_source_lib_short_arc_xenon_lamp, R.drawable.selector_control_duanhudideng, "XENON_SHORT_LAMP"));
        }
        /*  晴天(6500) */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("SUNLIGHT_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(6500, R.string.light_control_light_source_lib_sunlight, R.drawable.selector_control_riguang, "SUNLIGHT_LAMP"));
        }
        /*  阴天(7000) */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("OVERCAST_SKY_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(7000, R.string.light_control_light_source_lib_yintian, R.drawable.selector_control_lib_yintian, "OVERCAST_SKY_LAMP"));
        }
        /*  月光(8000) */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("MOONBEAMS_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(8000, R.string.light_control_light_source_lib_yuguang, R.drawable.selector_control_lib_moon, "MOONBEAMS_LAMP"));
        }
        /*  蓝天(10000) */
        values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("BLUE_SKY_LAMP");
        if (values[2] >= range.getLower() && range.getUpper() >= values[2]) {
            lightSourceLibBeanList.add(new ItemData(10000, R.string.light_control_light_source_lib_lantian, R.drawable.selector_control_lib_lantian, "BLUE_SKY_LAMP"));
        }
    }

    /**
     * @desc 初始化监听
     **/
    private void initListener() {
        // Intensity in whole percent. Changes not made by the user are ignored, and a
        // whole-percent value resets the tenths digit to 0.
        binding.sbInt.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                if (!isFromUser) return;
                //强度
                isSetINT = true;
                INT_NUM = (int) min;
                INT_UNIT_NUM = 0;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
                Log.e("DEBUG_LIFE", " 光源库: sbInt  UPDAT_UI");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Restarts the ClickUtils timer. Updates posted during the drag only send when
                // canSend has been set again.
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                //强度
                ClickUtils.cancelTimer();
                ClickUtils.canSend = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.sbIntUnit.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Tenths slider. For example, 537 gives INT_UNIT_NUM 7 and INT_NUM 53, shown as
                // "53.7%".
                if (!isFromUser) return;
                //强度，带一位小数
                isSetINT = true;
                INT_UNIT_NUM = ((int) min) % 10;
                INT_NUM = ((int) min) / 10;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                //强度
                ClickUtils.cancelTimer();
                ClickUtils.canSend = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.btnIntAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps only from 0 to 99, so the most it reaches is 100. An update is posted even
                // at the limit, but canSend is set only when the value changed.
                if (INT_NUM >= 0 && INT_NUM < 100) {
                    INT_NUM++;
                    ClickUtils.canSend = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnIntSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down only from 1 to 100, so 0 is the lowest value reached.
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM--;
                    ClickUtils.canSend = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnIntUnitAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on the combined value in tenths. For example, 99.9 (999) + 1 = 1000
                // becomes INT_NUM 100 and INT_UNIT_NUM 0. At 1000 the check fails and nothing
                // changes.
                if (INT_NUM * 10 + INT_UNIT_NUM >= 0 && INT_NUM * 10 + INT_UNIT_NUM < 1000) {
                    int value = INT_NUM * 10 + INT_UNIT_NUM + 1;
                    INT_UNIT_NUM = value % 10;
                    INT_NUM = value / 10;
                    ClickUtils.canSend = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnIntUnitSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers the combined value in tenths. For example, 50.0 (500) - 1 = 499 becomes
                // INT_NUM 49 and INT_UNIT_NUM 9. At 0 the check fails.
                if (1 <= INT_NUM * 10 + INT_UNIT_NUM && INT_NUM * 10 + INT_UNIT_NUM <= 1000) {
                    int value = INT_NUM * 10 + INT_UNIT_NUM - 1;
                    INT_UNIT_NUM = value % 10;
                    INT_NUM = value / 10;
                    ClickUtils.canSend = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.sbCct.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                //色温
                LogUtils.e("CCT sbCct " + CCT_NUM + "----" + min + "----" + max);
                if (!isFromUser) return;

                isSetCCT = true;
                // The slider works in Kelvin and the field in hundreds, so the decimals are
                // dropped. For example, 4567 K gives 45.
                CCT_NUM = (int) min / 100;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
                Log.e("DEBUG_LIFE", " 光源库: sbCct  UPDAT_UI");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                //色温
                ClickUtils.cancelTimer();
                ClickUtils.canSend = true;
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnCctAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + viewModel.minValue.get() + "----" + viewModel.maxValueSeekBar.get());

                // Allows a step up only while CCT_NUM * 100 is below the slider maximum. For
                // example, with a maximum of 4600, 45 can go to 46, but 46 stays. The UPDAT_UI
                // clamp then also applies the type's limits.
                if (viewModel.minValue.get() <= (CCT_NUM * 100) && (CCT_NUM * 100) < viewModel.maxValue.get()) {
                    CCT_NUM++;
                    ClickUtils.canSend = true;

                }

                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);

            }
        });

        binding.btnCctSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + viewModel.minValue.get() + "----" + viewModel.maxValueSeekBar.get());
                // Allows a step down only while CCT_NUM * 100 is above the slider minimum. For
                // example, with a minimum of 4000, 41 can go to 40, but 40 stays.
                if (viewModel.minValue.get() < (CCT_NUM * 100) && viewModel.maxValue.get() >= (CCT_NUM * 100)) {
                    CCT_NUM--;
                    ClickUtils.canSend = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.sbGm.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                if (!isFromUser) return;

                // GM state 1 snaps the value back to neutral 50 and posts nothing, so a drag sends
                // no GM change.
                if (mGMState == 1) {
                    GM_NUM = 50;
                } else {
                    GM_NUM = (int) min;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                    Log.e("DEBUG_LIFE", " 光源库: sbGm  UPDAT_UI");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.canSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.btnGmAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GM steps from 0 to 100. Unlike the intensity buttons, an update is posted only
                // when the value actually moved.
                if (GM_NUM >= 0 && GM_NUM < 100) {
                    GM_NUM++;
                    ClickUtils.canSend = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }

            }
        });

        binding.btnGmSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= GM_NUM && GM_NUM <= 100) {
                    GM_NUM--;
                    ClickUtils.canSend = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });

        binding.btnChooseLib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent through the handler, so the dialog is built and shown on the main thread
                // from the current list and lightType.
                mUiHandler.sendEmptyMessage(UPDAT_DIALOG);
            }
        });
    }

    private void initView() {
        isInit = 0;
        /*创建新的布局管理器*/
        LinearLayoutManager customLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                // Allows horizontal scrolling only while isCanEdit is true, which setState keeps
                // equal to the power state.
                return  isCanEdit;
            }
        };
        customLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        if (isGroup) {
            //群组控制
            isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(viewModel.mainFragment.groupId);
            if (isUnit1000) {
                binding.layoutIntUnit.setVisibility(View.VISIBLE);
                binding.layoutInt.setVisibility(View.GONE);
            } else {
                binding.layoutIntUnit.setVisibility(View.GONE);
                binding.layoutInt.setVisibility(View.VISIBLE);
            }
            //群组的GM状态
            mGMState = DeviceConfigHelper.getGroupGMState(viewModel.mainFragment.groupId);
            if (mGMState == 2) {
                binding.layoutGm.setVisibility(View.VISIBLE);
            } else {
                binding.layoutGm.setVisibility(View.GONE);
            }

            //初始化 色温值
            int cctMin;
            int cctMax;
            //获取群组中所有设备都支持的范围
            Range<Integer> cctRange = DeviceConfigHelper.getGroupCCTRange(viewModel.mainFragment.groupId);

            // The list must be built before initViewPager hands it to the pager.
            isHaveLib(cctRange);

            ItemData libItemData = lightSourceLibBeanList.get(0);
            // The initial window is centred on WHITE_HALOGEN_LAMP's default, with the same ±300 K
            // rule used elsewhere. initDataPage or the pager listener may replace it later.
            int[] values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
            //初始化色温值，不能超过滑动条
            if (cctRange.getLower() != null) {
                if (values != null && cctRange.getLower() <= values[2] - 300) {
                    cctMin = values[2] - 300;
                } else {
                    cctMin = cctRange.getLower();
                }
            } else {
                cctMin = cctRange.getLower();
            }

            if (cctRange.getUpper() != null) {
                if (values != null && cctRange.getUpper() >= values[2] + 300) {
                    cctMax = values[2] + 300;
                } else {
                    cctMax = cctRange.getUpper();
                }
            } else {
                cctMax = cctRange.getUpper();
            }
            binding.sbCct.setRange(cctMin, cctMax);
            viewModel.minValue.set(cctMin);
            viewModel.maxValue.set(cctMax);
            CCT_NUM = values[2] / 100;

        } else {
            //单灯模式
            //初始化 类型值
            int FIG = DeviceConfigHelper.intType(viewModel.mainFragment.deviceMac);
            if (FIG == 1) {
                isUnit1000 = true;
            } else {
                isUnit1000 = false;
            }
            if (isUnit1000) {
                binding.layoutIntUnit.setVisibility(View.VISIBLE);
                binding.layoutInt.setVisibility(View.GONE);
            } else {
                binding.layoutIntUnit.setVisibility(View.GONE);
                binding.layoutInt.setVisibility(View.VISIBLE);
            }
            // A single light has GM state 2 when its configuration reports GM support, and 0
            // otherwise, so state 1 only comes from the group lookup.
            mGMState = DeviceConfigHelper.haveGM(viewModel.mainFragment.deviceMac) ? 2 : 0;

            if (mGMState == 2) {
                binding.layoutGm.setVisibility(View.VISIBLE);
            } else {
                binding.layoutGm.setVisibility(View.GONE);
            }
            // With no selected devices, the list and CCT window are left as they were before this
            // call.
            if (mCurrentSelcetDevices != null && mCurrentSelcetDevices.size() > 0) {
                //初始化色温值，不能超过滑动条
                int cctMin;
                int cctMax;

                Range<Integer> cctRange = new Range<>(3200, 5600);
                if (!App.getInstance().currentScene.isDemoScene()) {
                    cctRange = DeviceConfigHelper.getDeviceCCTRange(mCurrentSelcetDevices.get(0).getMac());
                } else {
                    cctRange = DeviceConfigHelper.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
                }

                isHaveLib(cctRange);

                Log.e(TAG, "initViewpos-------->"+lightSourceLibBeanList.get(0).toString());
                int[] values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
                if (values != null && cctRange.getLower() <= values[2] - 300) {
                    cctMin = values[2] - 300;
                } else {
                    cctMin = cctRange.getLower();
                }

                if (values != null && cctRange.getUpper() >= values[2] + 300) {
                    cctMax = values[2] + 300;
                } else {
                    cctMax = cctRange.getUpper();
                }

                viewModel.minValue.set(cctMin);
                viewModel.maxValue.set(cctMax);
                binding.sbCct.setRange(cctMin, cctMax);
                CCT_NUM = values[2] / 100;

                Log.e(TAG, "initViewpos-------->"+values[0]+"-----values[1]------"+values[1]+"---------values[2]"+values[2]+"------CCT_NUM-->"+CCT_NUM);
            }
        }
        //初始化 viewPager
        initViewPager();
        initListener();
        Log.e("initFavData", "UPDAT_UI----->3");
        updateUi();

        if(!fromEffect){
            initDataPage();
            binding.viewPager.setCurrentItem(getPositionForLibType(lightType));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {

        //ViewPager监听适配
        binding.viewPager.setOnScrollChangeListener(position -> {
            Log.e(TAG, "invoke: position--->" + position);
            // Runs on each page change. It switches lightType, recalculates the CCT slider window
            // for that type within the device or group range, and then resets or restores the
            // values.
            lightType = lightSourceLibBeanList.get(position).getModeType();
            //色温范围取光谱默认值的前后300，且不超过设备范围
            int cctMin;
            int cctMax;

            int[] values = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
            // Starts from a 3200–5600 range and replaces it with the group's range, or the first
            // selected device's range. A single light with no selected devices keeps the 3200–5600
            // range.
            Range<Integer> cctRange = new Range<>(3200, 5600);
            if (isGroup) {
                cctRange = DeviceConfigHelper.getGroupCCTRange(viewModel.mainFragment.groupId);
            } else {
                if (mCurrentSelcetDevices != null && !mCurrentSelcetDevices.isEmpty()) {
                    cctRange = DeviceConfigHelper.getDeviceCCTRange(mCurrentSelcetDevices.get(0).getMac());
                }
            }
            //初始化色温值，不能超过滑动条
            if (cctRange.getLower() != null) {
                if (values != null && cctRange.getLower() <= values[2] - 300) {
                    cctMin = values[2] - 300;
                } else {
                    cctMin = cctRange.getLower();
                }
            } else {
                cctMin = cctRange.getLower();
            }

            if (cctRange.getUpper() != null) {
                if (values != null && cctRange.getUpper() >= values[2] + 300) {
                    cctMax = values[2] + 300;
                } else {
                    cctMax = cctRange.getUpper();
                }
            } else {
                cctMax = cctRange.getUpper();
            }

            viewModel.minValue.set(cctMin);
            viewModel.maxValue.set(cctMax);
            binding.sbCct.setRange(cctMin, cctMax);
            // Skipped while a favourite is being restored, so its values are not overwritten. On
            // the same light type as the last load, the snapshot is restored. Otherwise the values
            // reset to defaults, with CCT set to the type's default Kelvin divided by 100, and the
            // snapshot type is cleared.
            if (!fromEffect) {
                fromEffect = false;
                if (TEMP_LIGTHTYPE != null && TEMP_LIGTHTYPE.equals(lightType)) {
                    INT_NUM = TEMP_INT_NUM;
                    GM_NUM = TEMP_GM_NUM;
                    CCT_NUM = TEMP_CCT_NUM;
                    INT_UNIT_NUM = TEMP_INT_UNIT_NUM;
                } else {
                    TEMP_LIGTHTYPE = null;
                    INT_NUM = 50;
                    GM_NUM = 50;
                    INT_UNIT_NUM = 0;
                    CCT_NUM = values[2] / 100;
                }
                isSetCCT = true;
                isSetINT = true;
                ClickUtils.canSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
            return null;
        });

        binding.viewPager.setClickLimit(1);
        binding.viewPager.setDataList(lightSourceLibBeanList);
        // While device data is being fetched, the pager starts at the first entry instead of the
        // last used light type.
        if (!RgbMainContrlFragment.isGetDeviceData) {
            //定位到最后一次设置过的光谱类型lightType
            binding.viewPager.setCurrentItem(getPositionForLibType(lightType));
        } else {
            binding.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        // Each time the tab becomes visible after resuming, and not during a favourite restore, it
        // forces a send after 500 ms. isInitSendData is cleared so that update sends instead of
        // only redrawing, and the power state is applied to the controls.
        if (!fromEffect && isVisibleToUser && isFragmentResume) {
            isSetCCT = true;
            isSetINT = true;
            ClickUtils.canSend = true;
            Log.e(TAG, "UPDAT_UI-------->6");
            isInitSendData = false;
            mUiHandler.sendEmptyMessageDelayed(UPDAT_UI, 500);
            if (!isGroup) {
                if (RgbMainContrlFragment.currentDev == null) return;
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            } else {
                LightGroup temp = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
                setState(DataSyncUtils2.getGroupLightPowerState(temp.getGroupId()));
            }
        }
    }

    /**
     * @desc 发送INT和CCT的设置
     **/
    private void setDataToMcu() {
        Log.e(TAG, "isGroupGone--->" + isGroupGone + "---isGroup---" + isGroup);
        // With isGroupGone set, each device is handled by its command type. Type 2 devices trigger
        // a single group command to the first device in mInfinityDeviceList. Type 1 devices get
        // the five-value command. Type 0 devices get split commands, and any other type gets the
        // two-value command.
        if (isGroupGone) {
            LogUtils.e(mCurrentSelcetDevices);
            //无极RGB设备只下发一次
            boolean mhadOnceGropuSendData = false;
            for (BleDevice device : mCurrentSelcetDevices) {
                if (DeviceConfigHelper.getCommandType(device.getLightType()) == 2){
                    if (!mhadOnceGropuSendData) {
                        int[] values1 = {INT_NUM, CCT_NUM, GM_NUM,dimmingCurveType, INT_UNIT_NUM};
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            //无极RGB
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 0x05,0x87, viewModel.mainFragment.mCurrentCH, values1), App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        mhadOnceGropuSendData = true;
                    }
                }else if (DeviceConfigHelper.getCommandType(device.getLightType()) == 1){
                    int[] values2 = {INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType,INT_UNIT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 0x05, values2), device);
                } else {
                    int[] values = {INT_NUM, CCT_NUM};
                    LogUtils.e("设置参数 " + INT_NUM + ", " + CCT_NUM);
                    if (DeviceConfigHelper.getCommandType(device.getLightType()) == 0) {
                        sendDataByOldDeviceSplit(values, device);
                    } else {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 0x02, values), device);
                    }
                }
            }

        } else if (isGroup) {
            LogUtils.d(viewModel.mainFragment.mCurrentCH);
            // mCurrentCH of -1 sends to old-protocol devices as split commands and to the rest as
            // one batch write. Any other channel also sends a group command through the master
            // device.
            if (viewModel.mainFragment.mCurrentCH == -1) {
                //没有无极灯
                int[] values = {INT_NUM, CCT_NUM};

                Log.e(TAG,"mCurrentSelcetDevices---->"+mCurrentSelcetDevices.toString());

                List<BleDevice> oldBleBleDevice = BleDeviceUtils.getOldBleBleDevice(mCurrentSelcetDevices);
                ArrayList<BleDevice> bleBleDevice = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices);
                for (BleDevice oldDevice : oldBleBleDevice) {
                    LogUtils.e("老设备协议" + oldDevice.toString());
                    sendDataByOldDeviceSplit(values, oldDevice);
                }

                if (!bleBleDevice.isEmpty()) {
                    int[] values1 = {INT_NUM, CCT_NUM, GM_NUM,dimmingCurveType,INT_UNIT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 0x05, values1), bleBleDevice);
                }

            } else {
                Log.e(TAG,"mInfinityDeviceList---->"+App.getInstance().user.mInfinityDeviceList.toString());

                // Old devices also get the five-value array here, but sendDataByOldDeviceSplit
                // reads only index 0 (intensity) and index 1 (CCT).
                int[] values = {INT_NUM, CCT_NUM, GM_NUM,dimmingCurveType,INT_UNIT_NUM};
                List<BleDevice> oldBleBleDevice = BleDeviceUtils.getOldBleBleDevice(mCurrentSelcetDevices);
                for (BleDevice oldDevice : oldBleBleDevice) {
                    LogUtils.e("老设备协议" + oldDevice.toString());
                    sendDataByOldDeviceSplit(values,oldDevice);
                }
                ArrayList<BleDevice> bleBleDevice = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices);
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 0x05, values), bleBleDevice);
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 0x05, 0x87, viewModel.mainFragment.mCurrentCH, values), App.getInstance().user.getMasterDevice());
                }
            }

        } else {
            LogUtils.d(mCurrentSelcetDevices);
            //单设备
            if (mCurrentSelcetDevices == null || mCurrentSelcetDevices.size() <= 0
                    || mCurrentSelcetDevices.get(0).getMac() == null) {
                return;
            }

            // The stored device record, found by MAC, picks the command. Type 2 goes through the
            // master device with the target MAC. Type 0 uses split commands. Type 1 with GM
            // support gets five values. Anything else gets intensity, CCT and tenths.
            SoldafenDevice mLightDevice = DataSyncUtils2.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac());
            if (mLightDevice != null && DeviceConfigHelper.getCommandType(mLightDevice.getDeviceType()) == 2) {
                int[] values1 = {INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType,INT_UNIT_NUM};
                if (App.getInstance().user.mInfinityDeviceList!= null && App.getInstance().user.mInfinityDeviceList.size()>0){
                    //无极RGB
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x90, 0x05, 0x87, values1, mLightDevice.getDeviceMac()), App.getInstance().user.getMasterDevice());
                }
            } else if (mLightDevice != null && DeviceConfigHelper.getCommandType(mLightDevice.getDeviceType()) == 0) {
                int[] values = {INT_NUM, CCT_NUM};
                sendDataByOldDeviceSplit(values,mCurrentSelcetDevices.get(0));
            } else if (mLightDevice != null && DeviceConfigHelper.getCommandType(mLightDevice.getDeviceType()) == 1 && DeviceConfigHelper.haveGM(mLightDevice.getDeviceType())) {
                int[] values1 = {INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType,INT_UNIT_NUM};
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 0x05, values1), mCurrentSelcetDevices);
            } else {
                int[] values = {INT_NUM, CCT_NUM, INT_UNIT_NUM};
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 0x03, values), mCurrentSelcetDevices);
            }
        }

        // The flags are cleared after the commands are queued. sendDataByOldDeviceSplit has
        // already read them by then, and its posted writes carry their own copy of the values.
        isSetINT = false;
        isSetCCT = false;
        fromEffect = false;
    }

    /**
     * @desc 老设备分两条指令下发亮度和色温
     **/
    private void  sendDataByOldDeviceSplit(int[] values, BleDevice oldDevice) {
        // Sends intensity and CCT as two separate writes posted to the handler. When both are
        // needed, CCT follows 200 ms later. After a favourite restore, both writes are pushed back
        // by another 200 ms: intensity at 200 ms and CCT at 400 ms, or CCT alone at 200 ms.
        if (!fromEffect) {
            if (isSetINT) {
                mUiHandler.post(
                        () -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 0x01, values[0]), oldDevice)
                );

            }
            if (isSetCCT) {

                if (isSetINT) {
                    mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 0x01, values[1]), oldDevice), 200);
                } else {
                    mUiHandler.post(
                            () -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 0x01, values[1]), oldDevice)
                    );
                }
            }
        } else {
            if (isSetINT) {
                mUiHandler.postDelayed(
                        () -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 0x01, values[0]), oldDevice)
                        , 200);

            }
            if (isSetCCT) {
                if (isSetINT) {
                    mUiHandler.postDelayed(
                            () -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 0x01, values[1]), oldDevice)
                            , 400);
                } else {
                    mUiHandler.postDelayed(
                            () -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 0x01, values[1]), oldDevice)
                            , 200);

                }
            }
        }
    }

    /**
     * @desc 刷新UI
     **/
    @SuppressLint("SetTextI18n")
    private void updateUi() {
        // Tenths mode draws "INT.UNIT%" and sets the 0–1000 slider, so 53 and 7 give "53.7%" and
        // 537. Otherwise it draws whole percent on the 0–100 slider.
        if (isUnit1000) {
            binding.tvInt.setText(String.valueOf(INT_NUM) + "." + String.valueOf(INT_UNIT_NUM) + "%");
            binding.sbIntUnit.setProgress(INT_NUM * 10 + INT_UNIT_NUM);
        } else {
            binding.tvInt.setText(String.valueOf(INT_NUM) + "%");
            binding.sbInt.setProgress(INT_NUM);
        }

        binding.tvCct.setText(CCT_NUM * 100 + "K");
        // The GM text comes from the view model's conversion of GM_NUM.
        binding.tvGm.setText("" + viewModel.getGmNum(GM_NUM));

        int[] cctValueLib;
        cctValueLib = LightSourceLibrary.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
        // Repeats the UPDAT_UI clamp, so callers that draw directly, such as initView and
        // initDataPage, also keep CCT within the type's index-0 and index-1 limits before the
        // slider is set.
        if (cctValueLib != null && (CCT_NUM * 100) < cctValueLib[0]) {
            CCT_NUM = cctValueLib[0] /100;
        } else if (cctValueLib != null && (CCT_NUM * 100) > cctValueLib[1]) {
            CCT_NUM = cctValueLib[1] / 100;
        }
        binding.sbCct.setProgress(CCT_NUM * 100);


        binding.sbGm.setProgress(GM_NUM);
        // Mirrors the live values into the active scene bean, so the getters, the favourite JSON
        // and onPause always see what was last drawn.
        if (SCENE_ONE){
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setGM_NUM(GM_NUM);
            dataOne.setLibType(lightType);
            dataOne.setINT_UNIT_NUM(INT_UNIT_NUM);
        }else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
            dataTwo.setLibType(lightType);
            dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM);
        }
    }


}
