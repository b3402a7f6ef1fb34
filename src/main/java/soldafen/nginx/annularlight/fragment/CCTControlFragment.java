/*
 * Lets the user set a light's colour temperature (CCT_NUM, in hundreds of kelvin), INT_NUM with a
 * tenths digit INT_UNIT_NUM on the fine 0–1000 scale, GM_NUM and a dimming curve for one device or
 * a group, and sends them over BLE. Every control edits the fields, then posts UPDATE_UI to
 * mUiHandler. The handler, gated by visibility and the shared ClickUtils.canClick flag, calls
 * setDataToMcu and then updateUi, which redraws the widgets and copies the values into dataOne or
 * dataTwo as chosen by SCENE_ONE. initView, run from onFragmentResume, must run before the
 * controls work: it sets ranges and visibility from DeviceConfigHelper, loads stored values and
 * wires the listeners. onEffectBtnOne/Two swap the two scene slots, onPause hands both slots to
 * static fields of RgbMainContrlFragment, and the favourite button saves the live values.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.Typeface;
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
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.ui.GetIntView;
import soldafen.nginx.annularlight.viewmodel.CctContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.SoldafenDevice;
import unnamed.TimeUtils;
import unnamed.LightGroup;
import unnamed.AbstractCctControlBinding;
import unnamed.DeviceConfigHelper;
import unnamed.BleDeviceUtils;
import unnamed.RadioGroupUtils;
import unnamed.ClickUtils;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.EditButtonDialog;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.BleCommander;

/**
 * Acts as its own checked-change listener for the four dimming-curve buttons. It receives
 * scene-slot and favourite callbacks through EffectSwitchListener, and notify callbacks once
 * onFragmentResume registers it with RgbMainContrlViewModel.
 */
public class CCTControlFragment extends LazyLoadingFragment<AbstractCctControlBinding, CctContrlViewModel> implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CCTControlFragment";
    /**
     * The message every control posts; mUiHandler answers it by sending the live values to the
     * device and redrawing.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    /**
     * Handled by mUiHandler, which dismisses editDialog if one exists.
     */
    private static final int UPDAT_UI_DIALOG_DISS = 10002;
    private static final int UPDAT_FIRST_UI = 10003;
    /**
     * Delay in milliseconds that sendMsgWithDelay waits after a seek bar is released before
     * sending and redrawing.
     */
    private static final Long SEND_MSG_END_DELAY = 80L;
    private static final int BLE_MSG_DELAYED = 50;
    /**
     * Mirrors the last setUserVisibleHint value. UPDATE_UI handling, onSwitchClick, the favourite
     * button and the scene-slot swaps all check it.
     */
    private boolean isVisible = false;
    /**
     * isGroup and isGroupGone come from initDevices, and they pick which of the three branches
     * setDataToMcu takes; isGroupGone is tested first.
     */
    private boolean isGroup;
    private int lightStatus;
    private boolean isGroupGone;
    /**
     * Target devices for every send and save. When it is empty, the saves and the single-device
     * send return without doing anything.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * mGMState 2 shows the GM controls. 1 makes the GM controls open a notice dialog instead of
     * changing GM_NUM. mCctState only feeds the group branch of initView.
     */
    private int mGMState = 0, mCctState = 0;
    /**
     * INT_NUM is a whole percent from 0 to 100. INT_UNIT_NUM is the tenths digit used when
     * isUnit1000 is set. CCT_NUM is in 100 K steps, so 55 is shown as 5500K. GM_NUM runs from 0 to
     * 100 and is centred on 50. The Last_ pair is the snapshot that gesture deltas are applied to.
     */
    private int INT_NUM = 50, CCT_NUM = 55, GM_NUM = 50, INT_UNIT_NUM = 0, Last_INT_NUM = 0, Last_CCT_NUM = 0;
    private String[] favoriteData;
    /**
     * mDefaultDC becomes 4 (linear) when the dimming curve is supported, and initDataPage uses it
     * as the default curve. dimmingCurveType codes 1–4 match the four curve buttons in
     * onCheckedChanged.
     */
    private int mDefaultDC = 0;
    private int dimmingCurveType = 0;
    private String GM_UNIT = "-";
    private EditButtonDialog editDialog = null;
    /**
     * Two scene slots. updateUi writes the live values into whichever slot SCENE_ONE selects, and
     * initDataPage refills both from stored JSON.
     */
    private CctDataBean dataOne = new CctDataBean();
    private CctDataBean dataTwo = new CctDataBean();
    private boolean SCENE_ONE = true;
    /**
     * Tell sendDataByOldDeviceSplit which values changed. Old-protocol devices then get only those
     * writes. setDataToMcu clears both after every completed send.
     */
    private boolean isSetINT = true, isSetCCT = true;
    /**
     * Cleared in initView when any selected device lacks curve support. Only initView writes it,
     * so once false it stays false for this fragment instance.
     */
    private boolean isSupportDC = true;
    /**
     * Set by initFavData. It makes setUserVisibleHint skip its own refresh and gives old-device
     * writes a 200 ms lead delay. setDataToMcu clears it.
     */
    private boolean fromEffect = false;
    /**
     * Chooses between the gesture pad and the sliders in setGesture. initView resets it to slider
     * mode.
     */
    private boolean isGesture = false;
    /**
     * True when the target uses the fine 0–1000 brightness scale, which is shown as a percent with
     * one decimal.
     */
    private boolean isUnit1000 = false;

    /**
     * Runs on the main looper, so all redraws and BLE sends it triggers happen on the UI thread.
     */
    private final Handler mUiHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    switch (msg.what) {
                        case UPDATE_UI:
                            Log.e(TAG, "---UPDATE_UI----");
                            // Drops the message when the parent page is hidden, this tab is not
                            // visible, the fragment is detached, or canClick is false. Clearing
                            // canClick next throttles the sends: later UPDATE_UI messages are
                            // dropped until some handler sets the flag again. Drag updates do not
                            // set it, so the final value of a drag is sent by onStopTrackingTouch
                            // through sendMsgWithDelay.
                            if (RgbMainContrlFragment.isInvisible || !isVisible || !isAdded() || !ClickUtils.canClick) {
                                return;
                            }
                            Log.e(TAG, "INT_NUM-after->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM + "---INT_UNIT_NUM---" + INT_UNIT_NUM);
                            ClickUtils.canClick = false;
                            // In a demo scene nothing is written to the device, but the widgets
                            // are still redrawn.
                            if (!App.getInstance().currentScene.isDemoScene()) {
                                setDataToMcu();
                            }
                            updateUi();
                            break;
                        case UPDAT_UI_DIALOG_DISS:
                            if (editDialog != null) {
                                editDialog.dismiss();
                            }
                            break;
                    }
                }
            };
    /**
     * Wraps setDimmingCurveCommand so that it can be posted to a handler.
     */
    Runnable sendDcDataRunnable = new Runnable() {
        @Override
        public void run() {
            setDimmingCurveCommand();
        }
    };
    /**
     * Ring-light preset listener. A radio group also reports the button being unchecked, so only
     * the checked event is used. For example, the 4300 button sets CCT_NUM to 43; with a minimum
     * of 27, the seek bar moves to 16. It cancels the timer and forces canClick so that the preset
     * is sent at once.
     */
    private final CompoundButton.OnCheckedChangeListener mLineCheckedChangeListener = (buttonView, isChecked) -> {
        if (!isChecked) {
            return;
        }
        int id = buttonView.getId();
        if (id == binding.cct3200Button.getId()) {
            CCT_NUM = 32;
        } else if (id == binding.cct4300Button.getId()) {
            CCT_NUM = 43;
        } else if (id == binding.cct5500Button.getId()) {
            CCT_NUM = 55;
        }
        ClickUtils.cancelTimer();
        isSetCCT = true;
        ClickUtils.canClick = true;
        binding.cctSeekBar.setProgress(CCT_NUM - viewModel.minValue.get());
        Log.e(TAG, "---UPDAT_UI----10");
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    };

    /**
     * Converts the first slot as it stands. It holds the live values only if updateUi last ran
     * with SCENE_ONE set, or after onEffectBtnTwo stored them.
     */
    public CCTJson getCCTJsonOne() {
        return FavEffectStringUtil.INSTANCE.convertToCCTJson(dataOne);
    }

    public CCTJson getCCTJsonTwo() {
        return FavEffectStringUtil.INSTANCE.convertToCCTJson(dataTwo);
    }

    public CctDataBean getDataBeanOne() {
        return dataOne;
    }

    public CctDataBean getDataBeanTwo() {
        return dataTwo;
    }

    /**
     * Returns the slot that updateUi is writing into right now.
     */
    public CctDataBean getCctDataBean() {
        return SCENE_ONE ? dataOne : dataTwo;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_cct;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * 异步获取数据时候的回调
     */
    @Override
    public void onNotifyDate(byte[] byteData) {

    }

    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            Log.e(TAG, "---UPDAT_UI----9");
        }
    }

    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable------>");
        super.initViewObservable();
    }

    /**
     * Registers with RgbMainContrlViewModel, then re-runs the full initView on every resume, which
     * reloads values and rewires listeners. Only after that does it apply the power state. A
     * single device takes it from currentDev; the step is skipped when currentDev is null. A group
     * takes it from the group at groupHeaderPosition.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----");
        isFragmentResume = true;
        RgbMainContrlViewModel.setOnNotify(this);
        Log.e("YAN_LIFE", "CCT  onFragmentResume   RgbMainContrlFragment.isChangePage == " + RgbMainContrlFragment.isChangePage);
        ClickUtils.canClick = true;
        initView();
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            setState(DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }
    }

    @Override
    protected void onFragmentPause() {
        // Stops any running ClickUtils timer while the fragment is paused.
        ClickUtils.cancelTimer();
    }

    /**
     * 页面的开关的监听
     */
    @Override
    public void onSwitchClick(boolean isY) {
        Log.e(TAG, "onSwitchClick: -->" + isY + "/" + isVisible);
        if (isVisible) {
            setState(isY);
        }
    }

    @Override
    public void onPause() {
        ClickUtils.cancelTimer();
        Log.e(TAG, "onPause: " + "dataOne = " + dataOne + " / dataTwo = " + dataTwo);
        if (dataOne != null) {
            RgbMainContrlFragment.cctDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            RgbMainContrlFragment.cctDataBean_two = dataTwo;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ------------");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Must be called before initView and before any send. It keeps the caller's list itself, not a
     * copy.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> devices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        mCurrentSelcetDevices = devices;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "setUserVisibleHint------>" + isVisibleToUser);
        Log.e("YAN_LIFE", " CCT" +  "   setUserVisibleHint   RgbMainContrlFragment.isChangePage == " + RgbMainContrlFragment.isChangePage + " ,  isVisibleToUser == " + isVisibleToUser + " ,  isFragmentResume == " + isFragmentResume);
        isVisible = isVisibleToUser;
        if (fromEffect || !isVisibleToUser || !isFragmentResume) {
            return;
        }
        isSetCCT = true;
        isSetINT = true;
        ClickUtils.canClick = true;
        Log.e(TAG, "---UPDAT_UI----8");
        mUiHandler.sendEmptyMessage(UPDATE_UI);
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            setState(DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initView() {
        Log.e(TAG, "initView: ---");
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Inter-Black-3.otf");
        // Assumes the parent fragment is an RgbMainContrlFragment; any other parent throws
        // ClassCastException here.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        binding.lightnessText.setText(getResources().getString(R.string.control_int));
        binding.fontTitleText.setTypeface(font);
        isGesture = false;
        if (isGroup) {
            // Assigns isUnit1000 and tests it in the same step; the group's fine-scale flag
            // chooses which brightness layout shows.
            if (isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(viewModel.mainFragment.groupId)) {
                binding.intFineLayout.setVisibility(View.VISIBLE);
                binding.intLayout.setVisibility(View.GONE);
            } else {
                binding.intFineLayout.setVisibility(View.GONE);
                binding.intLayout.setVisibility(View.VISIBLE);
            }
            Range<Integer> GroupCCTRange = DeviceConfigHelper.getGroupCCTRange(viewModel.mainFragment.groupId);
            // Ranges come in kelvin and are stored in 100 K steps. For 2700–6500, minValue is 27,
            // maxValue is 38 (the seek-bar span) and maxValueSeekBar is 65. Integer division drops
            // anything below 100 K.
            viewModel.minValue.set(Integer.parseInt((GroupCCTRange.getLower().toString())) / 100);
            viewModel.maxValue.set(Integer.parseInt((GroupCCTRange.getUpper().toString())) / 100 - Integer.parseInt((GroupCCTRange.getLower().toString())) / 100);
            viewModel.maxValueSeekBar.set(Integer.parseInt((GroupCCTRange.getUpper().toString())) / 100);
            if (!GroupCCTRange.getLower().equals(GroupCCTRange.getUpper())) {
                // A stored CCT outside the group's range is replaced with 55.
                if (CCT_NUM < Integer.parseInt((GroupCCTRange.getLower().toString())) / 100 || CCT_NUM > Integer.parseInt((GroupCCTRange.getUpper().toString())) / 100) {
                    CCT_NUM = 55;
                }
            } else {
                // A single-value range hides the CCT slider and pins CCT_NUM to that value.
                binding.cctLayout.setVisibility(View.GONE);
                CCT_NUM = Integer.parseInt((GroupCCTRange.getLower().toString())) / 100;
            }


            // Called only after the range and isUnit1000 are set, because the gesture view's
            // limits are read from them.
            configureCctGestureView();
            mGMState = DeviceConfigHelper.getGroupGMState(viewModel.mainFragment.groupId);
            if (mGMState == 2) {
                binding.gmLayout.setVisibility(View.VISIBLE);
                binding.gmTitleLayout.setVisibility(View.VISIBLE);
                // Only state 2 enables and brightens the GM controls through setGmState here.
                setGmState(true);
            } else {
                binding.gmLayout.setVisibility(View.GONE);
                binding.gmTitleLayout.setVisibility(View.GONE);
            }
            if (DeviceConfigHelper.haveRingLightByGroup(viewModel.mainFragment.groupId)) {
                binding.ringLightPresetLayout.setVisibility(View.VISIBLE);
                binding.ringLightPresetGroup.setVisibility(View.VISIBLE);
                binding.cct3200Button.setOnCheckedChangeListener(mLineCheckedChangeListener);
                binding.cct4300Button.setOnCheckedChangeListener(mLineCheckedChangeListener);
                binding.cct5500Button.setOnCheckedChangeListener(mLineCheckedChangeListener);
            }
            // The range check below runs last, so its decision is the one that stands for
            // cctLayout.
            mCctState = DeviceConfigHelper.getGroupCCTState(viewModel.mainFragment.groupId);
            if (mCctState == 2) {
                binding.cctLayout.setVisibility(View.VISIBLE);
            } else {
                binding.cctLayout.setVisibility(View.GONE);
            }


            if (Objects.equals(GroupCCTRange.getLower(), GroupCCTRange.getUpper())) {
                binding.cctLayout.setVisibility(View.GONE);
                binding.cctRangeLayout.setVisibility(View.GONE);
            } else {
                binding.cctLayout.setVisibility(View.VISIBLE);
                binding.cctRangeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Type 1 selects the fine brightness scale for a single device.
            if (DeviceConfigHelper.intType(viewModel.mainFragment.deviceMac) == 1) {
                isUnit1000 = true;
            } else {
                isUnit1000 = false;
            }
            if (isUnit1000) {
                binding.intFineLayout.setVisibility(View.VISIBLE);
                binding.intLayout.setVisibility(View.GONE);
            } else {
                binding.intFineLayout.setVisibility(View.GONE);
                binding.intLayout.setVisibility(View.VISIBLE);
            }
            if (DeviceConfigHelper.isRealRingLight(viewModel.mainFragment.deviceMac)) {
                binding.ringLightPresetLayout.setVisibility(View.VISIBLE);
                binding.ringLightPresetGroup.setVisibility(View.VISIBLE);
                binding.cct3200Button.setOnCheckedChangeListener(mLineCheckedChangeListener);
                binding.cct4300Button.setOnCheckedChangeListener(mLineCheckedChangeListener);
                binding.cct5500Button.setOnCheckedChangeListener(mLineCheckedChangeListener);
            }
            // The single-device path has no state 1, so the GM notice dialog is never shown for a
            // lone device.
            mGMState = DeviceConfigHelper.haveGM(viewModel.mainFragment.deviceMac) ? 2 : 0;
            if (mGMState == 2) {
                binding.gmLayout.setVisibility(View.VISIBLE);
                binding.gmTitleLayout.setVisibility(View.VISIBLE);
            } else {
                binding.gmLayout.setVisibility(View.GONE);
                binding.gmTitleLayout.setVisibility(View.GONE);
            }
            if (DeviceConfigHelper.haveCCT(viewModel.mainFragment.deviceMac)) {
                binding.cctLayout.setVisibility(View.VISIBLE);
            } else {
                binding.cctLayout.setVisibility(View.GONE);
            }
            Range<Integer> deviceRange = DeviceConfigHelper.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
            Log.e(TAG, "deviceRange--->" + deviceRange.toString());
            // Same conversion as the group branch: kelvin bounds become 100 K steps, and maxValue
            // holds the span.
            viewModel.minValue.set(Integer.parseInt(deviceRange.getLower().toString()) / 100);
            viewModel.maxValue.set(Integer.parseInt(deviceRange.getUpper().toString()) / 100 - Integer.parseInt(deviceRange.getLower().toString()) / 100);
            viewModel.maxValueSeekBar.set(Integer.parseInt(deviceRange.getUpper().toString()) / 100);
            if (deviceRange.getLower().equals(deviceRange.getUpper())) {
                binding.cctLayout.setVisibility(View.GONE);
                CCT_NUM = Integer.parseInt(deviceRange.getLower().toString()) / 100;
            }

            LogUtils.e(Objects.equals(deviceRange.getLower(), deviceRange.getUpper()));
            if (Objects.equals(deviceRange.getLower(), deviceRange.getUpper())) {
                binding.cctLayout.setVisibility(View.GONE);
                binding.cctRangeLayout.setVisibility(View.GONE);
            } else {
                binding.cctLayout.setVisibility(View.VISIBLE);
                binding.cctRangeLayout.setVisibility(View.VISIBLE);
            }

            configureCctGestureView();
        }
        // A single device without curve support hides the curve controls for the whole selection.
        // Demo scenes skip the check.
        if (!App.getInstance().currentScene.isDemoScene()) {
            for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
                if (!DeviceConfigHelper.supportDC(mCurrentSelcetDevices.get(i).getDeviceType())) {
                    isSupportDC = false;
                    break;
                }
            }
        }
        if (!App.getInstance().currentScene.isDemoScene() && isSupportDC) {
            // Linear (4) is the default curve. The four buttons report to onCheckedChanged on this
            // fragment.
            mDefaultDC = 4;
            dimmingCurveType = 4;
            binding.dimmingCurveLayout.setVisibility(View.VISIBLE);
            binding.dimmerExponentialButton.setOnCheckedChangeListener(this);
            binding.dimmerLogarithmicButton.setOnCheckedChangeListener(this);
            binding.dimmerSigmoidButton.setOnCheckedChangeListener(this);
            binding.dimmerLinearButton.setOnCheckedChangeListener(this);
        }
        // Loads stored or default values before the seek bars get listeners.
        initDataPage();
        binding.cctSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetCCT = true;
                    CCT_NUM = progress + viewModel.minValue.get();
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                    if (binding.ringLightPresetLayout.getVisibility() == View.VISIBLE && binding.ringLightPresetGroup.getCheckedRadioButtonId() != -1) {
                        binding.ringLightPresetGroup.clearCheck();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, " onStopTrackingTouch CCT_NUM---->" + seekBar.getProgress());
                ClickUtils.cancelTimer();
                isSetCCT = true;
                ClickUtils.canClick = true;
                sendMsgWithDelay();
            }
        });
        binding.intSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    INT_NUM = progress;
                    INT_UNIT_NUM = 0;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                isSetINT = true;
                sendMsgWithDelay();
            }
        });
        binding.intFineSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    INT_UNIT_NUM = progress % 10;
                    INT_NUM = (progress / 10);
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                isSetINT = true;
                sendMsgWithDelay();
            }
        });
        binding.gmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (mGMState == 1) {
                        GM_NUM = 50;
                    } else {
                        GM_NUM = progress;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mGMState == 1) {
                    toShowGmDialogStation();
                }
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                if (mGMState != 1) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        // A gesture snapshots the values at start, applies each delta to that snapshot rather than
        // adding it up, and commits at the end.
        binding.gestureView.setOnGestureChangeListener(new GetIntView.GestureListener() {
            @Override
            public void onGestureStart() {
                startCctGesture();
            }

            @Override
            public void onAxisDelta(float cctDelta, float intDelta, GetIntView.Axis dominantAxis) {
                applyCctGestureDelta(cctDelta, intDelta, dominantAxis);
            }

            @Override
            public void onGestureEnd(float cctDelta, float intDelta) {
                finishCctGesture();
            }
        });
        if (RgbMainContrlFragment.sceneClassify == 4) {
            binding.sceneLayout.setVisibility(View.GONE);
        }
        setOnClickListener();
        // Device-reported parameters override the stored slot values before the first redraw.
        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();
        }
        Log.e(TAG, "---UPDAT_UI----3");
        updateUi();
    }

    /**
     * Reads the parameters reported by the device, masking each byte with 0xFF so that values
     * above 127 stay positive. Byte 0 selects the layout. With layout 1, bytes {1, 75, 43, …} give
     * INT_NUM 75 and CCT_NUM 43. Layout 6 carries a light-source type, which is mapped to a CCT,
     * and GM is set to 0. Any other layout updates INT_NUM only.
     */
    private void updateDeviceParametersData() {
        if (mParametersData == null) {
            return;
        }
        Log.e(TAG, "setUserVisibleHint------>" + "updateDeviceParametersData ");
        INT_NUM = mParametersData[1] & 0xFF;
        if (mParametersData[0] == 1) {
            CCT_NUM = mParametersData[2] & 0xFF;
            GM_NUM = mParametersData[3] & 0xFF;
            dimmingCurveType = mParametersData[4] & 0xFF;
            INT_UNIT_NUM = mParametersData[5] & 0xFF;
        } else if (mParametersData[0] == 6) {
            CCT_NUM = getLightSourceCCTByType(mParametersData[2] & 0xFF);
            INT_UNIT_NUM = mParametersData[3] & 0xFF;
            GM_NUM = 0;
        }
    }

    /**
     * Loads a saved favourite or effect. A GM of -1 is what the saves store when there is no GM,
     * so the current GM_NUM is kept. fromEffect stops setUserVisibleHint from sending as well. The
     * send runs 500 ms later and raises canClick again in case it was cleared in the meantime.
     */
    public void initFavData(CctDataBean cctDataBean) {
        INT_NUM = cctDataBean.getINT_NUM();
        CCT_NUM = cctDataBean.getCCT_NUM();
        INT_UNIT_NUM = cctDataBean.getINT_UNIT_NUM();
        dimmingCurveType = cctDataBean.getDimmingCurveType();
        if (cctDataBean.getGM_NUM() != -1) {
            GM_NUM = cctDataBean.getGM_NUM();
        }
        ClickUtils.canClick = true;
        isSetCCT = true;
        isSetINT = true;
        fromEffect = true;
        Log.e(TAG, "---UPDAT_UI----4");
        mUiHandler.postDelayed(() -> {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }, 500);
    }


    /**
     * Fills the live fields from the stored slot JSON of the device or group, and only when both
     * slots exist. Otherwise it uses defaults of 50/55/50/0 and mDefaultDC. A demo scene returns
     * before the preset check and the redraw.
     */
    private void initDataPage() {
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                Log.e(TAG, "Type--->" + RgbMainContrlFragment.currentDev.toString());
                if (RgbMainContrlFragment.currentDev.getCct1() != null && RgbMainContrlFragment.currentDev.getCct2() != null) {
                    dataOne = BeanJsonConverter.getCctDataJsonToBean(RgbMainContrlFragment.currentDev.getCct1());
                    dataTwo = BeanJsonConverter.getCctDataJsonToBean(RgbMainContrlFragment.currentDev.getCct2());
                    Log.e(TAG, "initDataPage: " + "初始化页面数据： dataOne = " + dataOne.toString());
                    Log.e(TAG, "initDataPage: " + "初始化页面数据： dataTwo = " + dataTwo.toString());
                    if (SCENE_ONE && dataOne != null) {
                        INT_NUM = dataOne.getINT_NUM();
                        CCT_NUM = dataOne.getCCT_NUM();
                        GM_NUM = dataOne.getGM_NUM();
                        INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
                        dimmingCurveType = dataOne.getDimmingCurveType();
                    } else if (dataTwo != null) {
                        INT_NUM = dataTwo.getINT_NUM();
                        CCT_NUM = dataTwo.getCCT_NUM();
                        GM_NUM = dataTwo.getGM_NUM();
                        INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
                        dimmingCurveType = dataTwo.getDimmingCurveType();
                    }
                } else {
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    GM_NUM = 50;
                    INT_UNIT_NUM = 0;
                    dimmingCurveType = mDefaultDC;
                }
                if (App.getInstance().currentScene.isDemoScene()) {
                    return;
                }
                //从设备初始化页面
                Log.e(TAG, "---UPDAT_UI----2");
                // Checking a preset fires mLineCheckedChangeListener when it is wired. That
                // listener raises canClick and posts UPDATE_UI, so loading a page sitting on 32,
                // 43 or 55 sends those values to the device.
                if (CCT_NUM == 32) {
                    binding.cct3200Button.setChecked(true);
                } else if (CCT_NUM == 43) {
                    binding.cct4300Button.setChecked(true);
                } else if (CCT_NUM == 55) {
                    binding.cct5500Button.setChecked(true);
                }
                updateUi();
            }
        } else {
            LightGroup group = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            // Nothing is loaded for a missing group, and the fields keep their earlier values.
            if (group == null) {
                return;
            }

            if (group.getCct1() != null && group.getCct2() != null) {
                dataOne = BeanJsonConverter.getCctDataJsonToBean(group.getCct1());
                dataTwo = BeanJsonConverter.getCctDataJsonToBean(group.getCct2());
                Log.e(TAG, "initDataPage: " + "初始化群组控制页面数据  dataOne = " + dataOne);
                Log.e(TAG, "initDataPage: " + "初始化群组控制页面数据  dataTwo = " + dataTwo);
                if (SCENE_ONE) {
                    INT_NUM = dataOne.getINT_NUM();
                    CCT_NUM = dataOne.getCCT_NUM();
                    GM_NUM = dataOne.getGM_NUM();
                    INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
                    dimmingCurveType = dataOne.getDimmingCurveType();
                } else {
                    INT_NUM = dataTwo.getINT_NUM();
                    CCT_NUM = dataTwo.getCCT_NUM();
                    GM_NUM = dataTwo.getGM_NUM();
                    INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
                    dimmingCurveType = dataTwo.getDimmingCurveType();
                }
            } else {
                INT_NUM = 50;
                CCT_NUM = 55;
                GM_NUM = 50;
                INT_UNIT_NUM = 0;
                dimmingCurveType = mDefaultDC;
            }
            if (App.getInstance().currentScene.isDemoScene()) {
                return;
            }

            Log.e(TAG, "---UPDAT_UI----1");
            if (CCT_NUM == 32) {
                binding.cct3200Button.setChecked(true);
            } else if (CCT_NUM == 43) {
                binding.cct4300Button.setChecked(true);
            } else if (CCT_NUM == 55) {
                binding.cct5500Button.setChecked(true);
            }
            updateUi();
        }

    }

    private void setOnClickListener() {
        // Each mode button acts as a toggle based on its selected state at click time: a selected
        // slider button switches to gesture mode. setGesture, called from updateUi, then swaps the
        // layouts.
        binding.sliderModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.sliderModeButton.isSelected()) {
                    isGesture = true;
                } else {
                    isGesture = false;
                }
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.gestureModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.gestureModeButton.isSelected()) {
                    isGesture = false;
                } else {
                    isGesture = true;
                }
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.intAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value stops at 100. At the limit canClick is not raised, so the posted
                // message is dropped unless the flag was already set.
                if (INT_NUM >= 0 && INT_NUM < 100) {
                    INT_NUM = INT_NUM + 1;
                    ClickUtils.canClick = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.intSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value stops at 0, with the same canClick rule as the add button.
                if (INT_NUM >= 1 && INT_NUM <= 100) {
                    INT_NUM = INT_NUM - 1;
                    ClickUtils.canClick = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.intFineAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on the combined tenths value: 53.9 is 539, plus one gives 540, which
                // becomes INT_NUM 54 and INT_UNIT_NUM 0. It stops at 1000.
                if (INT_NUM * 10 + INT_UNIT_NUM >= 0 && INT_NUM * 10 + INT_UNIT_NUM < 1000) {
                    int tem = INT_NUM * 10 + INT_UNIT_NUM + 1;
                    INT_UNIT_NUM = tem % 10;
                    INT_NUM = tem / 10;
                    ClickUtils.canClick = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.intFineSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reverse carry: 54.0 is 540, minus one gives 539, which becomes 53.9. It
                // stops at 0.
                if (INT_NUM * 10 + INT_UNIT_NUM >= 1 && INT_NUM * 10 + INT_UNIT_NUM <= 1000) {
                    int tem = INT_NUM * 10 + INT_UNIT_NUM - 1;
                    INT_UNIT_NUM = tem % 10;
                    INT_NUM = tem / 10;
                    ClickUtils.canClick = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.cctAddButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + String.valueOf(viewModel.minValue.get()) + "----" + String.valueOf(viewModel.maxValueSeekBar.get()));
                // Stays within minValue and maxValueSeekBar, which are both in 100 K steps. A step
                // clears a checked preset, as a drag does.
                if (viewModel.minValue.get() <= CCT_NUM && CCT_NUM < viewModel.maxValueSeekBar.get()) {
                    CCT_NUM = CCT_NUM + 1;
                    ClickUtils.canClick = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
                if (binding.ringLightPresetLayout.getVisibility() == View.VISIBLE && binding.ringLightPresetGroup.getCheckedRadioButtonId() != -1) {
                    binding.ringLightPresetGroup.clearCheck();
                }
            }
        });
        binding.cctSubButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + String.valueOf(viewModel.minValue.get()) + "----" + String.valueOf(viewModel.maxValueSeekBar.get()));
                // Same bounds from the other side, and it also clears a checked preset.
                if (viewModel.minValue.get() < CCT_NUM && CCT_NUM <= viewModel.maxValueSeekBar.get()) {
                    CCT_NUM = CCT_NUM - 1;
                    ClickUtils.canClick = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
                if (binding.ringLightPresetLayout.getVisibility() == View.VISIBLE && binding.ringLightPresetGroup.getCheckedRadioButtonId() != -1) {
                    binding.ringLightPresetGroup.clearCheck();
                }
            }
        });
        binding.gmAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In GM state 1 the buttons only show the notice and leave GM_NUM alone.
                if (mGMState == 1) {
                    toShowGmDialogStation();
                    return;
                }
                // GM stays within 0 to 100, and a change is posted only when the value moves.
                if (GM_NUM >= 0 && GM_NUM < 100) {
                    GM_NUM = GM_NUM + 1;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        binding.gmSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGMState == 1) {
                    toShowGmDialogStation();
                    return;
                }
                if (GM_NUM >= 1 && GM_NUM <= 100) {
                    GM_NUM = GM_NUM - 1;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });


        if (App.getInstance().currentScene.isDemoScene()) {
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records the starting point that every later delta of this gesture is applied to.
     */
    private void startCctGesture() {
        Last_INT_NUM = getCurrentIntProgress();
        Last_CCT_NUM = CCT_NUM;
        ClickUtils.cancelTimer();
        ClickUtils.startTimer();
    }

    private void applyCctGestureDelta(float cctDelta, float intDelta, GetIntView.Axis dominantAxis) {
        // Casting to int drops the fraction toward zero (3.7 becomes 3, -3.7 becomes -3). Only the
        // dominant axis of each event is applied.
        switch (dominantAxis) {
            case CCT:
                applyGestureCctDelta((int) cctDelta);
                return;
            case INT:
                applyGestureIntDelta((int) intDelta);
                return;
            default:
                return;
        }
    }

    /**
     * The delta applies to the start snapshot, so the result is absolute. With range 27–65, a
     * start of 60 and a delta of +8, 68 is clamped to 65. If nothing changes, nothing is sent.
     */
    private void applyGestureCctDelta(int cctDelta) {
        int minCct = viewModel.minValue.get();
        int maxCct = viewModel.minValue.get() + viewModel.maxValue.get();
        int nextCct = clamp(Last_CCT_NUM + cctDelta, minCct, maxCct);
        if (nextCct == CCT_NUM) {
            return;
        }
        isSetCCT = true;
        CCT_NUM = nextCct;
        if (binding.ringLightPresetLayout.getVisibility() == View.VISIBLE && binding.ringLightPresetGroup.getCheckedRadioButtonId() != -1) {
            binding.ringLightPresetGroup.clearCheck();
        }
        updateGestureUiAndScheduleSend();
    }

    /**
     * On the fine scale, a start of 537 with a delta of +10 gives 547, which is INT_NUM 54 and
     * INT_UNIT_NUM 7. The phone vibrates when an end of the scale is reached. Since an unchanged
     * value returns early, it vibrates only when the value moves onto the end.
     */
    private void applyGestureIntDelta(int intDelta) {
        int maxInt = isUnit1000 ? 1000 : 100;
        int nextInt = clamp(Last_INT_NUM + intDelta, 0, maxInt);
        if (nextInt == getCurrentIntProgress()) {
            return;
        }
        isSetINT = true;
        if (isUnit1000) {
            if (nextInt == 0 || nextInt == 1000) {
                TimeUtils.setVibrator(requireContext());
            }
            INT_NUM = nextInt / 10;
            INT_UNIT_NUM = nextInt % 10;
        } else {
            if (nextInt == 0 || nextInt == 100) {
                TimeUtils.setVibrator(requireContext());
            }
            INT_NUM = nextInt;
            INT_UNIT_NUM = 0;
        }
        updateGestureUiAndScheduleSend();
    }

    /**
     * Re-snapshots and raises both flags and canClick, so the final gesture value is sent even if
     * earlier messages were throttled.
     */
    private void finishCctGesture() {
        Last_INT_NUM = getCurrentIntProgress();
        Last_CCT_NUM = CCT_NUM;
        isSetCCT = true;
        isSetINT = true;
        ClickUtils.cancelTimer();
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    private void updateGestureUiAndScheduleSend() {
        // Redraws right away so the display follows the finger, even when the following UPDATE_UI
        // is dropped by the canClick throttle.
        updateUi();
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    private void configureCctGestureView() {
        // The CCT limit is the range top in 100 K steps (minValue plus the span), and the INT
        // limit follows the active scale.
        float cctMax = viewModel.maxValue.get() + viewModel.minValue.get();
        float intMax = isUnit1000 ? 1000f : 100f;
        binding.gestureView.setRange(cctMax, intMax);
    }

    /**
     * Gives INT as a single number on the active scale: 53.7 % is 537 on the fine scale and 53
     * otherwise.
     */
    private int getCurrentIntProgress() {
        if (isUnit1000) {
            return INT_NUM * 10 + INT_UNIT_NUM;
        }
        return INT_NUM;
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private void updateUi() {
        // Setting progress in code reports fromUser as false, so the seek-bar listeners do not
        // loop back into another update.
        binding.intValueText.setText(String.valueOf(INT_NUM));
        if (isUnit1000) {
            binding.lightnessText.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(INT_NUM) + "." + String.valueOf(INT_UNIT_NUM) + "%");
            binding.gestureLightnessText.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(INT_NUM) + "." + String.valueOf(INT_UNIT_NUM) + "%");
        } else {
            binding.lightnessText.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(INT_NUM) + "%");
            binding.gestureLightnessText.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(INT_NUM) + "%");
        }
        binding.cctText.setText(getResources().getString(R.string.color_temperature) + ": " + String.valueOf(CCT_NUM * 100) + "K");
        binding.gestureCctText.setText(getResources().getString(R.string.color_temperature) + ": " + String.valueOf(CCT_NUM * 100) + "K");
        binding.cctValueText.setText(String.valueOf(CCT_NUM * 100));
        // GM is shown relative to 50: 47 shows "-3", 50 shows "0" and 58 shows "+8".
        binding.gmText.setText(getResources().getString(R.string.control_gm) + ": " + getGmNumUnit(GM_NUM) + getGmNum(GM_NUM));
        binding.gmValueText.setText(getGmNum(GM_NUM));
        binding.cctSeekBar.setProgress(CCT_NUM - viewModel.minValue.get());
        binding.intSeekBar.setProgress(INT_NUM);
        binding.intFineSeekBar.setProgress((INT_NUM * 10) + INT_UNIT_NUM);
        binding.gmSeekBar.setProgress(GM_NUM);
        // setChecked here fires onCheckedChanged, but that handler ignores buttons that are not
        // pressed, so redrawing does not resend. Codes other than 1–3 show linear.
        switch (dimmingCurveType) {
            case 1:
                binding.dimmerExponentialButton.setChecked(true);
                binding.dimmingCurveText.setText(getResources().getString(R.string.dimmer_exponential));
                break;
            case 2:
                binding.dimmerLogarithmicButton.setChecked(true);
                binding.dimmingCurveText.setText(getResources().getString(R.string.dimmer_logarithmic));
                break;
            case 3:
                binding.dimmerSigmoidButton.setChecked(true);
                binding.dimmingCurveText.setText(getResources().getString(R.string.dimmer_sigmoid));
                break;
            default:
                binding.dimmerLinearButton.setChecked(true);
                binding.dimmingCurveText.setText(getResources().getString(R.string.dimmer_linear));
                break;
        }
        // Keeps the active slot in step with the live values after every redraw.
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setGM_NUM(GM_NUM);
            dataOne.setINT_UNIT_NUM(INT_UNIT_NUM);
            dataOne.setDimmingCurveType(dimmingCurveType);
        } else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
            dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM);
            dataTwo.setDimmingCurveType(dimmingCurveType);
        }
        setGesture(isGesture);
    }

    /**
     * Opens a dialog with one confirm button, and the confirm button only dismisses it. editDialog
     * keeps the latest instance so that UPDAT_UI_DIALOG_DISS can close it.
     */
    private void toShowGmDialogStation() {
        editDialog = new EditButtonDialog(getContext(), 6, 0);
        editDialog.setTitle(getContext().getResources().getString(R.string.notifyTitle));
        editDialog.setOnlyCount(getContext().getResources().getString(R.string.group_can_not_control_resion1));
        editDialog.setYex(getContext().getResources().getString(R.string.sure));
        editDialog.show();
        editDialog.setYesOnclickListener("", new EditButtonDialog.YesClickListener() {
            @Override
            public void onYesClick(String name) {
                editDialog.dismiss();
            }
        });
    }

    /**
     * When closed, the GM controls drop to 0.4 alpha and the bar is moved to 50 for display, while
     * GM_NUM itself is untouched. The gesture view stops taking moves in that case.
     */
    private void setGmState(boolean isOpen) {
        Log.e(TAG, "setGmState--->");
        float alph = 1f;
        if (!isOpen) {
            alph = 0.4f;
        }
        binding.gmLayout.setAlpha(alph);
        binding.gmAddButton.setAlpha(alph);
        binding.gmSubButton.setAlpha(alph);
        binding.gmSeekBar.setAlpha(alph);
        binding.gestureView.setAlpha(alph);
        if (isOpen) {
            binding.gestureView.setMove(true);
            binding.gmAddButton.setEnabled(true);
            binding.gmSubButton.setEnabled(true);
            binding.gmSeekBar.setEnabled(true);

            binding.gmAddButton.setFocusable(true);
            binding.gmSubButton.setFocusable(true);
            binding.gmSeekBar.setFocusable(true);

            binding.gmAddButton.setSelected(true);
            binding.gmSubButton.setSelected(true);
            binding.gmSeekBar.setSelected(true);
        } else {
            binding.gmSeekBar.setProgress(50);
            binding.gmAddButton.setEnabled(false);
            binding.gmSubButton.setEnabled(false);
            binding.gmSeekBar.setEnabled(false);

            binding.gmAddButton.setFocusable(false);
            binding.gmSubButton.setFocusable(false);
            binding.gmSeekBar.setFocusable(false);

            binding.gmAddButton.setSelected(false);
            binding.gmSubButton.setSelected(false);
            binding.gmSeekBar.setSelected(false);
            binding.gestureView.setMove(false);
        }
    }

    /**
     * Sign for GM display: "+" above 50, "-" below 50 and nothing at 50.
     */
    private String getGmNumUnit(int gm_num) {
        int mGm = gm_num - 50;
        if (mGm > 0) {
            return "+";
        } else if (mGm == 0) {
            return "";
        } else {
            return "-";
        }
    }

    /**
     * Distance from 50 without its sign; for example, 42 gives "8".
     */
    private String getGmNum(int gm_num) {
        int mGm = gm_num - 50;
        if (mGm > 0) {
            return "" + mGm;
        } else if (mGm == 0) {
            return "0";
        } else {
            return "" + (50 - gm_num);
        }
    }

    /**
     * In slider mode the CCT controls come back only when maxValue is not 0, that is when the
     * range covers more than one 100 K step. optionLayout is hidden in both modes.
     */
    private void setGesture(boolean isauto) {
        if (isauto) {
            binding.sliderModeButton.unSelect();
            binding.gestureModeButton.select();
            binding.optionLayout.setVisibility(View.GONE);
            binding.cctLayout.setVisibility(View.GONE);
            binding.sliderLayout.setVisibility(View.GONE);
            binding.gestureLayout.setVisibility(View.VISIBLE);
        } else {
            binding.sliderModeButton.select();
            binding.gestureModeButton.unSelect();
            binding.gestureLayout.setVisibility(View.GONE);
            binding.optionLayout.setVisibility(View.GONE);
            if (viewModel.maxValue.get() != 0) {
                binding.cctLayout.setVisibility(View.VISIBLE);
            }
            binding.sliderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @desc 整页面的开关
     */
    private void setState(boolean isY) {

        float alph = 1f;
        if (!isY) {
            alph = 0.4f;
        }
        binding.cctControlView.setAlpha(alph);
        binding.cctAddButton.setAlpha(alph);
        binding.cctSubButton.setAlpha(alph);
        binding.cctSeekBar.setAlpha(alph);
        binding.gmAddButton.setAlpha(alph);
        binding.gmSubButton.setAlpha(alph);
        binding.gmSeekBar.setAlpha(alph);
        binding.intAddButton.setAlpha(alph);
        binding.intSubButton.setAlpha(alph);
        binding.intSeekBar.setAlpha(alph);
        binding.intFineSeekBar.setAlpha(alph);
        binding.gestureView.setAlpha(alph);
        if (isY) {
            binding.cctControlView.setEnabled(true);
            binding.cctAddButton.setEnabled(true);
            binding.cctSubButton.setEnabled(true);
            binding.cctSeekBar.setEnabled(true);
            binding.gmAddButton.setEnabled(true);
            binding.gmSubButton.setEnabled(true);
            binding.gmSeekBar.setEnabled(true);
            binding.intAddButton.setEnabled(true);
            binding.intSubButton.setEnabled(true);
            binding.intFineAddButton.setEnabled(true);
            binding.intFineSubButton.setEnabled(true);
            binding.intSeekBar.setEnabled(true);
            binding.intFineSeekBar.setEnabled(true);
            binding.gestureModeButton.setEnabled(true);
            binding.sliderModeButton.setEnabled(true);
            binding.gestureView.setMove(true);
            RadioGroupUtils.enableRadioGroup(binding.dimmingCurveGroup);
        } else {
            binding.cctControlView.setEnabled(false);
            binding.cctAddButton.setEnabled(false);
            binding.cctSubButton.setEnabled(false);
            binding.cctSeekBar.setEnabled(false);
            binding.gmAddButton.setEnabled(false);
            binding.gmSubButton.setEnabled(false);
            binding.gmSeekBar.setEnabled(false);
            binding.intAddButton.setEnabled(false);
            binding.intSubButton.setEnabled(false);
            binding.intFineAddButton.setEnabled(false);
            binding.intFineSubButton.setEnabled(false);
            binding.intSeekBar.setEnabled(false);
            binding.intFineSeekBar.setEnabled(false);
            binding.gestureModeButton.setEnabled(false);
            binding.sliderModeButton.setEnabled(false);
            binding.gestureView.setMove(false);
            RadioGroupUtils.disableRadioGroup(binding.dimmingCurveGroup);
        }
    }

    /**
     * Runs after SEND_MSG_END_DELAY without the visibility and canClick checks that UPDATE_UI
     * applies, so a released slider always triggers a send outside demo scenes.
     */
    private void sendMsgWithDelay() {
        mUiHandler.postDelayed(() -> {
            if (!App.getInstance().currentScene.isDemoScene()) {
                setDataToMcu();
            }
            updateUi();
        }, SEND_MSG_END_DELAY);
    }

    /**
     * @desc 数据发送 发送给mcu
     */
    private void setDataToMcu() {
        int[] datas;
        int[] gmcts;
        LogUtils.d("展示参数 -----" + mCurrentSelcetDevices.toString());
        Log.e(TAG, "isGroupGone--->" + isGroupGone + "---isGroup---" + isGroup);
        if (isGroupGone) {
            LogUtils.e(mCurrentSelcetDevices);
            boolean isSendMaster = false;
            for (BleDevice entity : mCurrentSelcetDevices) {
                // Command type 2 devices share one write to the master device, made once for the
                // first such device. Type 1 gets four values directly. Other types get three
                // values without GM, and type 0 of those takes the split old-protocol path.
                if (DeviceConfigHelper.getCommandType(entity.getLightType()) == 2) {
                    if (!isSendMaster) {
                        datas = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType};
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            BleCommander.getInstance().write(
                                    BleCommander.getInstance().setRGB1GroupLightValue(147, 4, 135, viewModel.mainFragment.mCurrentCH, datas),
                                    App.getInstance().user.getMasterDevice()
                            );
                        }
                        isSendMaster = true;
                    }
                } else if (DeviceConfigHelper.getCommandType(entity.getLightType()) == 1) {
                    datas = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType};
                    BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGBLightValue(135, 4, datas),
                            entity
                    );
                } else {
                    datas = new int[]{INT_NUM, CCT_NUM, dimmingCurveType};
                    LogUtils.e("设置参数 " + INT_NUM + ", " + CCT_NUM);
                    if (DeviceConfigHelper.getCommandType(entity.getLightType()) == 0) {
                        sendDataByOldDeviceSplit(datas, entity);
                    } else {
                        BleCommander.getInstance().write(
                                BleCommander.getInstance().setRGBLightValue(135, 3, datas),
                                entity
                        );
                    }
                }
            }
        } else if (isGroup) {
            LogUtils.d(viewModel.mainFragment.mCurrentCH);
            Log.e(TAG, "viewModel.mainFragment.mCurrentCH---->" + viewModel.mainFragment.mCurrentCH);
            // When mCurrentCH is -1, old-protocol devices get INT and CCT sent separately, and the
            // remaining devices get one five-value write. On a real channel the same five values
            // also go to the master device when the infinity list is not empty.
            if (viewModel.mainFragment.mCurrentCH == -1) {
                datas = new int[2];
                datas[0] = INT_NUM;
                datas[1] = CCT_NUM;
                Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelcetDevices.toString());
                List<BleDevice> oldBleDevices = BleDeviceUtils.getOldBleBleDevice(mCurrentSelcetDevices);
                ArrayList<BleDevice> newBleDevices = BleDeviceUtils.getBleBleDevice((mCurrentSelcetDevices));
                for (BleDevice device : oldBleDevices) {
                    LogUtils.e("老设备协议" + device.toString());
                    sendDataByOldDeviceSplit(datas, device);
                }
                if (!newBleDevices.isEmpty()) {
                    gmcts = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGBLightValue(135, 5, gmcts),
                            newBleDevices
                    );
                }
            } else {
                // Old-protocol devices use only the first two entries, INT and CCT, of this
                // five-value array.
                datas = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                List<BleDevice> oldBleDevices = BleDeviceUtils.getOldBleBleDevice(mCurrentSelcetDevices);
                for (BleDevice device : oldBleDevices) {
                    LogUtils.e("老设备协议" + device.toString());
                    sendDataByOldDeviceSplit(datas, device);
                }

                ArrayList<BleDevice> newBleDevices = BleDeviceUtils.getBleBleDevice((mCurrentSelcetDevices));
                BleCommander.getInstance().write(
                        BleCommander.getInstance().setRGBLightValue(135, 5, datas),
                        newBleDevices
                );
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    Log.e(TAG, "master------->" + App.getInstance().user.getMasterDevice());
                    BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.mainFragment.mCurrentCH, datas),
                            App.getInstance().user.getMasterDevice()
                    );
                }
            }
        } else {
            LogUtils.d(mCurrentSelcetDevices);
            if (mCurrentSelcetDevices == null || mCurrentSelcetDevices.size() == 0) {
                return;
            }
            // A target without a MAC cannot be looked up, so nothing is sent.
            if (mCurrentSelcetDevices.get(0).getMac() == null) {
                return;
            }
            SoldafenDevice entity = DataSyncUtils2.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac());
            // In isRBG1In mode the values go to the master device, addressed with the target's
            // MAC, and only when the target is known and the infinity list is not empty.
            if (viewModel.mainFragment.isRBG1In) {
                gmcts = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                Log.e(TAG, "master------->" + App.getInstance().user.getMasterDevice());
                if (entity != null && App.getInstance().user.mInfinityDeviceList != null && !App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                    BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGB1EffectValue(144, 5, 135, gmcts, entity.getDeviceMac()),
                            App.getInstance().user.getMasterDevice()
                    );
                }
            } else if (entity != null && DeviceConfigHelper.getCommandType(entity.getDeviceType()) == 0) {
                sendDataByOldDeviceSplit(new int[]{INT_NUM, CCT_NUM}, mCurrentSelcetDevices.get(0));
            } else if (entity != null && DeviceConfigHelper.getCommandType(entity.getDeviceType()) == 1 && DeviceConfigHelper.haveGM(entity.getDeviceType())) {
                gmcts = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                BleCommander.getInstance().write(
                        BleCommander.getInstance().setRGBLightValue(135, 5, gmcts),
                        mCurrentSelcetDevices
                );
            } else {
                // Reached for an unknown device as well as for type 1 without GM; the four values
                // leave out GM.
                gmcts = new int[]{INT_NUM, CCT_NUM, dimmingCurveType, INT_UNIT_NUM};
                BleCommander.getInstance().write(
                        BleCommander.getInstance().setRGBLightValue(135, 4, gmcts),
                        mCurrentSelcetDevices
                );
            }
        }
        isSetINT = false;
        isSetCCT = false;
        fromEffect = false;
    }

    /**
     * Targets only the first selected device, so the list must not be empty and that device must
     * be found by MAC.
     */
    private void setDimmingCurveCommand() {
        if (!isSupportDC) {
            return;
        }
        int[] datas;
        datas = new int[]{INT_NUM, CCT_NUM};
        String mac = DataSyncUtils2.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac()).getDeviceMac();
        BleCommander.getInstance().sendCurveType(datas, mac, dimmingCurveType);
    }

    /**
     * 分开发送亮度和色温数据，发送时间间隔200ms
     * 用于不支持新协议的设备
     */
    private void sendDataByOldDeviceSplit(int[] datas, BleDevice entity) {
        LogUtils.e("老设备协议" + entity.getDevice());
        long delay = fromEffect ? 200L : 0L;
        if (isSetINT) {
            mUiHandler.postDelayed(
                    () -> {
                        BleCommander.getInstance().write(
                                BleCommander.getInstance().setLightValue(130, 1, datas[0]), entity);
                    },
                    delay
            );
        }
        if (isSetCCT) {
            if (isSetINT) {
                mUiHandler.postDelayed(
                        () -> {
                            BleCommander.getInstance().write(
                                    BleCommander.getInstance().setLightValue(131, 1, datas[1]), entity);
                        },
                        delay + 200L
                );
            } else {
                mUiHandler.postDelayed(
                        () -> {
                            BleCommander.getInstance().write(
                                    BleCommander.getInstance().setLightValue(131, 1, datas[1]), entity);
                        },
                        delay
                );
            }
        }
    }

    /**
     * 光源类型对应的色温值（单位100K）
     */
    private int getLightSourceCCTByType(final int lightSourceType) {
        switch (lightSourceType) {
            case 0:
                return 18;
            case 1:
                return 19;
            case 2:
                return 50;
            case 3:
                return 55;
            case 4:
                return 65;
            case 5:
                return 70;
            case 8:
                return 32;
            case 9:
                return 33;
            case 10:
                return 34;
            case 11:
                return 56;
            case 12:
                return 60;
            case 13:
                return 22;
            case 14:
                return 27;
            case 15:
                return 43;
            case 16:
                return 62;
            default:
                return 35;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The isPressed check drops the programmatic setChecked calls from updateUi, so only a
        // real tap changes the curve and sends it.
        if (!buttonView.isPressed()) {
            return;
        }
        if (!isChecked) {
            return;
        }
        int id = buttonView.getId();
        if (id == binding.dimmerExponentialButton.getId()) {
            binding.dimmingCurveText.setText(getResources().getString(R.string.dimmer_exponential));
            dimmingCurveType = 1;
        } else if (id == binding.dimmerLogarithmicButton.getId()) {
            binding.dimmingCurveText.setText(getResources().getString(R.string.dimmer_logarithmic));
            dimmingCurveType = 2;
        } else if (id == binding.dimmerSigmoidButton.getId()) {
            binding.dimmingCurveText.setText(getResources().getString(R.string.dimmer_sigmoid));
            dimmingCurveType = 3;
        } else if (id == binding.dimmerLinearButton.getId()) {
            binding.dimmingCurveText.setText(getResources().getString(R.string.dimmer_linear));
            dimmingCurveType = 4;
        }
        ClickUtils.cancelTimer();
        ClickUtils.canClick = true;
        Log.e(TAG, "---UPDAT_UI----7");
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(String FavoriteName) {
        Log.e(TAG, "click avorite");
        if (isVisible) {
            if (isGroup) {
                DeviceConfigHelper.getGroupGMState(viewModel.mainFragment.groupId);
            } else {
                DeviceConfigHelper.haveGM(viewModel.mainFragment.deviceMac);
            }
            saveEffect(DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(2)));
            saveFavorites(DataSyncUtils2.getFavUsefulName(FavoriteName));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String nameString) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        Effect effectDb = new Effect();
        effectDb.setCollectName(nameString);
        effectDb.setUserEmail(App.getInstance().user.getEmail());
        effectDb.setGroupType("y,1");
        effectDb.setType(2);
        effectDb.setCctRange((viewModel.minValue.get() * 100) + "-" + (viewModel.maxValueSeekBar.get() * 100));
        int fan_mode;
        if (viewModel.mainFragment.groupId != -1) {
            fan_mode = 0;
        } else {
            fan_mode = RgbMainContrlFragment.currentDev.getFanMode();
        }
        CctDataBean cctDataBean;
        int temp = CCT_NUM;
        if (isGroup) {
            Range<Integer> range = DeviceConfigHelper.getGroupCCTRange(viewModel.mainFragment.groupId);
            if (range.getLower().equals(range.getUpper())) {
                CCT_NUM = range.getUpper().intValue() / 100;
            }
            Log.e(TAG, "lightEffect---->11111" + range.toString() + "----" + CCT_NUM);
        } else {
            Range<Integer> range = DeviceConfigHelper.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
            if (range.getLower().equals(range.getUpper())) {
                CCT_NUM = range.getUpper().intValue() / 100;
            }
            Log.e(TAG, "lightEffect---->11111" + range.toString() + "----" + CCT_NUM);
        }
        // Without GM the bean stores -1, which initFavData later reads as "keep GM", while the
        // JSON still carries the current GM_NUM and the GM flag.
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, dimmingCurveType, fan_mode, INT_UNIT_NUM);
            effectDb.setEffectString(BeanJsonConverter.getJsonString(
                    new CCTJson(
                            INT_NUM,
                            CCT_NUM,
                            GM_NUM,
                            cctDataBean.getCctViewType(),
                            dimmingCurveType,
                            cctDataBean.getFanMode(),
                            "WRITE_DAY",
                            0,
                            0,
                            0,
                            INT_UNIT_NUM,
                            true
                    )
            ));
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, dimmingCurveType, fan_mode, INT_UNIT_NUM);
            effectDb.setEffectString(BeanJsonConverter.getJsonString(
                    new CCTJson(
                            INT_NUM,
                            CCT_NUM,
                            GM_NUM,
                            cctDataBean.getCctViewType(),
                            dimmingCurveType,
                            cctDataBean.getFanMode(),
                            "WRITE_DAY",
                            0,
                            0,
                            0,
                            INT_UNIT_NUM,
                            false
                    )
            ));
        }
        effectDb.setColorCct(BeanJsonConverter.getCctBeanToJson(cctDataBean));
        effectDb.setDataTime(System.currentTimeMillis());
        effectDb.setTopTime(System.currentTimeMillis());
        effectDb.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e(TAG, "lightEffect---->" + effectDb.toString() + "---" + BeanJsonConverter.getCctBeanToJson(cctDataBean));
        effectDb.save();
        CCT_NUM = temp;
    }

    /**
     * Stores the selected devices' MACs and nicknames comma-joined, so two devices give "A,B" once
     * the trailing comma is removed. CCT pinning and GM handling match saveEffect. Fan mode falls
     * back to 0 when there is no current device.
     */
    private void saveFavorites(String nameString) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightFavorites sceneCollection = new UserLightFavorites();
        sceneCollection.setCollectName(nameString);
        sceneCollection.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder macs = new StringBuilder();
        StringBuilder devicesName = new StringBuilder();
        Log.e(TAG, "saveFavorites: " + GsonUtils.toJson(mCurrentSelcetDevices));
        for (BleDevice device : mCurrentSelcetDevices) {
            macs.append(device.getMac());
            macs.append(",");
            devicesName.append(device.getNickName());
            devicesName.append(",");
        }
        macs.delete(macs.length() - 1, macs.length());
        devicesName.delete(devicesName.length() - 1, devicesName.length());
        sceneCollection.setDevicesMac(macs.toString());
        sceneCollection.setDevicesName(devicesName.toString());
        sceneCollection.setGroupType("y,1");
        sceneCollection.setType(2);
        int fan_mode;
        if (RgbMainContrlFragment.currentDev != null) {
            fan_mode = RgbMainContrlFragment.currentDev.getFanMode();
        } else {
            fan_mode = 0;
        }

        int temp = CCT_NUM;
        if (isGroup) {
            Range<Integer> range = DeviceConfigHelper.getGroupCCTRange(viewModel.mainFragment.groupId);
            if (range.getLower().equals(range.getUpper())) {
                CCT_NUM = range.getUpper().intValue() / 100;
            }
            Log.e(TAG, "lightEffect---->11111" + range.toString() + "----" + CCT_NUM);
        } else {
            Range<Integer> range = DeviceConfigHelper.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
            if (range.getLower().equals(range.getUpper())) {
                CCT_NUM = range.getUpper().intValue() / 100;
            }
            Log.e(TAG, "lightEffect---->11111" + range.toString() + "----" + CCT_NUM);
        }

        CctDataBean cctDataBean;
        boolean hasGm = mGMState == 2;
        if (hasGm) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, hasGm, dimmingCurveType, fan_mode, INT_UNIT_NUM);
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, hasGm, dimmingCurveType, fan_mode, INT_UNIT_NUM);
        }

        sceneCollection.setFavoriteString(BeanJsonConverter.getJsonString(
                new CCTJson(
                        INT_NUM,
                        CCT_NUM,
                        GM_NUM,
                        cctDataBean.getCctViewType(),
                        dimmingCurveType,
                        cctDataBean.getFanMode(),
                        "WRITE_DAY",
                        0,
                        0,
                        0,
                        INT_UNIT_NUM,
                        hasGm
                )
        ));
        sceneCollection.setColorCct(BeanJsonConverter.getCctBeanToJson(cctDataBean));
        sceneCollection.setDataTime(System.currentTimeMillis());
        sceneCollection.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + sceneCollection.toString() + "---" + BeanJsonConverter.getCctBeanToJson(cctDataBean));
        sceneCollection.save();
        CCT_NUM = temp;
    }

    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One click--->");
        SCENE_ONE = true;
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setCCT_NUM(CCT_NUM);
        dataTwo.setGM_NUM(GM_NUM);
        dataTwo.setDimmingCurveType(dimmingCurveType);
        dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM);
        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());
        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();
        INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
        dimmingCurveType = dataOne.getDimmingCurveType();
        if (isVisible) {
            ClickUtils.canClick = true;
            Log.e(TAG, "---UPDAT_UI----5");
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        Log.e(TAG, "onEffectBn_Two click--->");
        SCENE_ONE = false;
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);
        dataOne.setDimmingCurveType(dimmingCurveType);
        dataOne.setINT_UNIT_NUM(INT_UNIT_NUM);
        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());
        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();
        INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
        dimmingCurveType = dataTwo.getDimmingCurveType();
        if (isVisible) {
            ClickUtils.canClick = true;
            Log.e(TAG, "---UPDAT_UI----6");
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

}
