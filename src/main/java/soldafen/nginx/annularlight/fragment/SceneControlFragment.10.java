package soldafen.nginx.annularlight.fragment;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.ByteArrayUtils;
import unnamed.ClickUtils;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import unnamed.EffectSwitchListener;
import unnamed.FragmentSceneControlBinding;

public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel>
        implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    private static final String TAG;
    private boolean isVisible = false;
    public int sceneClassify = 2;

    private SceneDataBean dataOne = new SceneDataBean();
    private SceneDataBean dataTwo = new SceneDataBean();

    private EditButtonDialog editDialog = null;

    private List<TempNewSceneEntity> tempNewSceneEntities;
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    private boolean isGroup;

    /**
     * True after onEffectBtnOne and false after onEffectBtnTwo. It records which of the two scene
     * slots was last chosen.
     */
    private boolean SCENE_ONE = true;
    /**
     * 界面数据载入
     */
    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if(arguments != null){
            // Missing arguments fall back to not grouped and channel -1. The group id is read only
            // for groups, with -1 as its default.
            viewModel.setGroup(arguments.getBoolean("BUNDLE_KEY_IS_GROUP",false));
            viewModel.setCurrentSelectDevices(arguments.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            viewModel.setCurrentCH(arguments.getInt("BUNDLE_KEY_CURRENT_CH",-1));
            if(viewModel.isGroup()){
                viewModel.setGroupId( arguments.getInt( "BUNDLE_KEY_GROUP_ID",-1) );
            }
        }
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up
     * here.
     */
    public void initDevices(boolean g, ArrayList<BleDevice> arrayList, int sceneClassify) {
        isGroup = g;
        this.mCurrentSelcetDevices = arrayList;
        this.sceneClassify = sceneClassify;
    }

    public void initFavData(SceneDataBean dataBean) {
        getSceneDataBean().setINT_NUM(dataBean.getINT_NUM());
        getSceneDataBean().setCCT_NUM(dataBean.getCCT_NUM());
        getSceneDataBean().setHUE_NUM(dataBean.getHUE_NUM());
        getSceneDataBean().setSAT_NUM(dataBean.getSAT_NUM());
        getSceneDataBean().setRATE_NUM(dataBean.getRATE_NUM());
        getSceneDataBean().setEMBER_NUM(dataBean.getEMBER_NUM());
        int gm_num = dataBean.getGM_NUM();
        // A GM value of -1 counts as unset and becomes the middle value 50 before it reaches the
        // bean.
        if (gm_num == -1)
            gm_num = 50;
        getSceneDataBean().setGM_NUM(gm_num);
        getSceneDataBean().setCOLOR_NUM(dataBean.getCOLOR_NUM());
        getSceneDataBean().setCCT_HSI_NUM(dataBean.getCCT_HSI_NUM());
        getSceneDataBean().setIntMinAndMAX(dataBean.getIntMinAndMAX());
        getSceneDataBean().setCctMinAndMAX(dataBean.getCctMinAndMAX());
        getSceneDataBean().setMODE_NUM(dataBean.getMODE_NUM());
        // A favorite without a CCT range falls back to the view model's full cctMin..cctMax range.
        if (getSceneDataBean().getCctMinAndMAX() == null) {
            getSceneDataBean().setCctMinAndMAX(new int[]{viewModel.cctMin, viewModel.cctMax});
        }
        getSceneDataBean().setHuesMinAndMAX(dataBean.getHuesMinAndMAX());
        // Stored effect types are the device effect id plus 9999. A favorite holding a raw id
        // below 9999 is shifted, so 1 becomes 10000. A value of 9999 or more is already shifted
        // and is kept as it is.
        if (dataBean.getEFFECT_TYPE() < 9999) {
            getSceneDataBean().setEFFECT_TYPE(dataBean.getEFFECT_TYPE() + 9999);
        } else {
            getSceneDataBean().setEFFECT_TYPE(dataBean.getEFFECT_TYPE());
        }
        getSceneDataBean().setMusicFollow(dataBean.getMusicFollow());
        // Values are corrected before updateValue pushes them to the UI. The effect itself is
        // applied 500 ms later, after the UI has settled.
        correctData();
        updateValue(getSceneDataBean().getEFFECT_TYPE());
        binding.toggleButton.setChecked(true);
        mUiHandler.postDelayed(this::applyFavDataLater,500);
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        tempNewSceneEntities = new ArrayList<>();
        Log.e(TAG, "initViewObservable: tempNewSceneEntities.size = "+ tempNewSceneEntities.size() );
        initView();

    }


    @Override
    public void onDestroyView() {
        // The popup is dismissed while the view still exists, before the base class tears it down.
        dismissMusicFollowPopupWindow();
        super.onDestroyView();
    }

    @Override
    public void onEffectBtnOne() {
        SCENE_ONE = true;
        // Button callbacks act only while the fragment is resumed. isVisible is set in
        // onFragmentResume and cleared in onFragmentPause.
        if (isVisible) {
            binding.toggleButton.setChecked(dataOne.isLightingEffectOpen());
            binding.chooserPager.setCurrentItem(getPositionByEffectType(dataOne.getEFFECT_TYPE()));
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        SCENE_ONE = false;
        if (isVisible) {
            binding.toggleButton.setChecked(dataTwo.isLightingEffectOpen());
            binding.chooserPager.setCurrentItem(getPositionByEffectType(dataTwo.getEFFECT_TYPE()));
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    @Override
    public void onFavoriteBtnClick(String data) {
        if (isVisible) {
            saveEffect(DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(3)));
            saveFavorites(DataSyncUtils2.getFavUsefulName(data));
        }
    }

    @Override
    protected void onFragmentPause() {
        isVisible = false;
    }

    @Override
    protected void onFragmentResume() {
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
            // For a group, the power state comes from the group at groupHeaderPosition, so that
            // position must be valid in currentGroupList.
            setState( DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()) );
        }
        // If device data was fetched, it is parsed into the bean, which also refreshes the UI.
        // Otherwise the UI is refreshed from the current bean.
        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();
        } else {
            updateUi();
        }
    }


    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            ClickUtils.canClick = true;
            // The refresh after a notification is delayed 300 ms and runs only while the fragment
            // is visible.
            mUiHandler.postDelayed(this::refreshAfterNotifyDelay,300);
        }
    }

    @Override
    public void onNotifyDate(byte[] data) {

    }

    @Override
    public void onPause() {
        super.onPause();
        ClickUtils.cancelTimer();
        if(dataOne != null) {
            // Deep copies are stored on pause, so edits made after this point do not change the
            // saved snapshot.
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
        super.onResume();
        Log.e(TAG, "onResume: ------------" );
        if(dataOne != null) {
            // On resume the shared fields point at the live beans again, not copies, so later
            // edits here are visible through them.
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
        if (isVisible) {
            setState(isOpen);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This sends only after the fragment has resumed at least once and checkForSendData
            // agrees, and it waits 300 ms first.
            if (isFragmentResume && checkForSendData()) {
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessageDelayed(10000, 300);
            }
        }
    }

    public void toShowDialogStation() {
        ClickUtils.canClick = true;
        editDialog = new EditButtonDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.collected));//收藏中...
        editDialog.show();

    }


    public void updateDeviceParametersData() {
        // With no device data nothing is parsed and the UI is left unchanged.
        if (mParametersData == null)
            return;
        // byte 1 is the effect id reported by the device, the following bytes are its parameters
        switch (mParametersData[1]) {
            case 1:
                getSceneDataBean().setEFFECT_TYPE(10000);
                // Each byte is masked to read it as unsigned 0..255, so a raw byte of -56 gives
                // 200.
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCCT_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[4] & 0xFF);
                break;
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
            case 4:
                getSceneDataBean().setEFFECT_TYPE(10003);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCCT_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setEMBER_NUM(mParametersData[6] & 0xFF);
                break;
            case 5:
                getSceneDataBean().setEFFECT_TYPE(10004);
                // Here intensity is a min/max pair in bytes 2 and 3, so every later field sits one
                // byte further on than in case 2.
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
            case 7:
                getSceneDataBean().setEFFECT_TYPE(10006);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                // Hue takes two bytes (3 and 4) through ByteArrayUtils, so saturation follows at
                // byte 5.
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
            case 0x0A:
                getSceneDataBean().setEFFECT_TYPE(10009);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCOLOR_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[4] & 0xFF);
                break;
            case 0x0B:
                getSceneDataBean().setEFFECT_TYPE(10010);
                getSceneDataBean().setIntMinAndMAX(new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF});
                getSceneDataBean().setCCT_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[6] & 0xFF);
                getSceneDataBean().setEMBER_NUM(mParametersData[7] & 0xFF);
                break;
            case 0x0C:
                getSceneDataBean().setEFFECT_TYPE(10011);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                // Both hue bounds are two-byte values, at 3 and 5, which puts the rate at byte 7.
                getSceneDataBean().setHuesMinAndMAX(new int[]{ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 3), ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 5)});
                getSceneDataBean().setRATE_NUM(mParametersData[7] & 0xFF);
                break;
            case 0x0D:
                getSceneDataBean().setEFFECT_TYPE(10012);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setCctMinAndMAX(new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF});
                getSceneDataBean().setRATE_NUM(mParametersData[5] & 0xFF);
                break;
            case 0x0E:
                getSceneDataBean().setEFFECT_TYPE(10013);
                getSceneDataBean().setCCT_HSI_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setIntMinAndMAX(new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF});
                // This effect puts the CCT/HSI selector first, then the intensity range, a
                // two-byte hue at 5, CCT at 7 and rate at 8.
                getSceneDataBean().setHUE_NUM(ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 5));
                getSceneDataBean().setCCT_NUM(mParametersData[7] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[8] & 0xFF);
                break;
            case 0x0F:
                getSceneDataBean().setEFFECT_TYPE(10014);
                getSceneDataBean().setIntMinAndMAX(new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF});
                getSceneDataBean().setCCT_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setGM_NUM(mParametersData[5] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[6] & 0xFF);
                break;
            case 0x10:
                getSceneDataBean().setEFFECT_TYPE(10015);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setMODE_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[4] & 0xFF);
                getSceneDataBean().setEMBER_NUM(mParametersData[5] & 0xFF);
                break;
            case 0x11:
                getSceneDataBean().setEFFECT_TYPE(10016);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                getSceneDataBean().setMODE_NUM(mParametersData[3] & 0xFF);
                getSceneDataBean().setRATE_NUM(mParametersData[4] & 0xFF);
                break;
            case 0x12:
                getSceneDataBean().setEFFECT_TYPE(10018);
                getSceneDataBean().setINT_NUM(mParametersData[2] & 0xFF);
                break;
            default:
                break;
        }

        // After parsing, the effect toggle is switched on and the pager moves to the page for the
        // parsed effect type.
        binding.toggleButton.setChecked(true);
        binding.chooserPager.setCurrentItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));
        updateUi();
    }
}
