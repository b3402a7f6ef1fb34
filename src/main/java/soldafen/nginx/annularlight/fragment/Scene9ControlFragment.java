/*
 * Drives a lighting-scene control page with a brightness bar, plus and minus buttons, three
 * effect-type buttons and three mode buttons (A/B/C). The page keeps two independent setting
 * slots, and the parent fragment's isCustomEffectTwo flag picks which one is active. Slot 0 uses
 * mCurrentEffect[0], mCurrentABC[0] and INT_NUM, and slot 1 uses index 1 and INT_NUM2.
 * initViewData restores both slots from the current group's or device's stored scenes, then a
 * delayed refresh draws the active slot. User actions, favourites and notify callbacks send the
 * active slot's mode to the selected devices through viewModel.sendData, and favourites are also
 * saved as Effect and UserLightFavorites records.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.youth.banner.WeakHandler;

import java.util.ArrayList;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.EditButtonDialog;
import unnamed.EffectSwitchListener;
import unnamed.BeanJsonConverter;
import unnamed.ClickUtils;
import unnamed.DataSyncUtils2;
import unnamed.FragmentRgbsenceBinding;
import unnamed.LightGroup;
import unnamed.SoldafenDevice;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class Scene9ControlFragment extends LazyLoadingFragment<FragmentRgbsenceBinding,RGBSenceViewModel>
                        implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    private final static String TAG = "Scene9ControlFragment";

    /**
     * Runs the delayed brightness send after a drag ends and the delayed page refresh after
     * initViewData.
     */
    private final WeakHandler mHandler = new WeakHandler();
    /**
     * Set by initDevices; picks whether initViewData reads scenes from the current light group or
     * from a single device looked up by MAC.
     */
    private boolean isGroup;
    /**
     * True between onFragmentResume and onFragmentPause; gates sends from the effect tabs,
     * favourite saving and notify callbacks.
     */
    private boolean isVisible;
    private SceneDataBean sceneDataBean = null;
    /**
     * Holds the most recent "collected" dialog so the UPDAT_UI_DIALOG_DISS message can dismiss it.
     */
    private EditButtonDialog editDialog = null;
    /**
     * Message codes for mUiHandler: SHOW opens the dialog and queues DISS, which closes it.
     */
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;

    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A SHOW message opens the dialog and queues DISS 1020 ms later, so the prompt closes
            // by itself.
            switch (msg.what){
                case UPDAT_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1020);
                    break;
                case UPDAT_UI_DIALOG_DISS:
                    // Guards against a DISS arriving before any dialog was created.
                    if (editDialog!=null) {
                        editDialog.dismiss();
                    }
                    break;

            }
        }
    };



    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgbsence;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * The devices every command goes to; replaced by reference in initDevices, and an empty list
     * makes saving favourites and the favourite replay do nothing.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        Log.e(TAG, "initData: ----" );
        initViewData();
    }


    //设置设备列表、是否是组
    public void initDevices(boolean isGroup,ArrayList<BleDevice>selcetDevices){
        this.isGroup = isGroup;
        this.mCurrentSelcetDevices = selcetDevices;
    }

    /**
     * Applies a saved favourite: clears button highlights, shows its brightness, writes its effect
     * type, mode and brightness into the active slot only, highlights the matching buttons, and
     * replays it to the devices after 500 ms.
     */
    public  void initFavData(SceneDataBean sceneDataBean){
        Log.e(TAG, "initFavData: ----------------");
        // Clears old highlights first; otherwise the previously selected buttons would stay lit
        // alongside the new ones.
        viewModel.resetAllEffectButtonStaus();
        binding.brightnessSeekBar.setProgress(sceneDataBean.getINT_NUM());
        viewModel.mLight.set(sceneDataBean.getINT_NUM()+"%");

        if (!viewModel.mainFragment.isCustomEffectTwo){
            viewModel.mainFragment.mCurrentEffect[0]=sceneDataBean.getOLD_EFFECT_TYPE();
            viewModel.mainFragment.mCurrentABC[0]=sceneDataBean.getOLD_EFFECT_MODE();
            viewModel.INT_NUM=sceneDataBean.getINT_NUM();

        }else{
            viewModel.mainFragment.mCurrentEffect[1]=sceneDataBean.getOLD_EFFECT_TYPE();
            viewModel.mainFragment.mCurrentABC[1]=sceneDataBean.getOLD_EFFECT_MODE();
            viewModel.INT_NUM2=sceneDataBean.getINT_NUM();

        }
        // Only types 0 to 2 select a type button and set the three mode labels; any other type
        // leaves the buttons cleared and the labels unchanged.
        switch (sceneDataBean.getOLD_EFFECT_TYPE()){
            case 0:
                binding.effectTypeOneButton.setSelected(true);
                viewModel.mEffTv_A.set(StringUtils.getString(R.string.Squad_Car));
                viewModel.mEffTv_B.set(StringUtils.getString(R.string.Ambulance));
                viewModel.mEffTv_C.set(StringUtils.getString(R.string.Fire_Truck));
                break;
            case 1:
                binding.effectTypeTwoButton.setSelected(true);
                viewModel.mEffTv_A.set(StringUtils.getString(R.string.Fireworks));
                viewModel.mEffTv_B.set(StringUtils.getString(R.string.Party));
                viewModel.mEffTv_C.set(StringUtils.getString(R.string.Candlelight));
                break;
            case 2:
                binding.effectTypeThreeButton.setSelected(true);
                viewModel.mEffTv_A.set(StringUtils.getString(R.string.Lightning));
                viewModel.mEffTv_B.set(StringUtils.getString(R.string.Paparazzi));
                viewModel.mEffTv_C.set(StringUtils.getString(R.string.TV_Screen));
                break;
        }
        // Modes run from 1 to 3 (A to C); a mode of 0 or anything else leaves every mode button
        // unselected.
        switch (sceneDataBean.getOLD_EFFECT_MODE()){
            case 1:
                binding.effectModeAButton.setSelected(true);
                break;
            case 2:
                binding.effectModeBButton.setSelected(true);
                break;
            case 3:
                binding.effectModeCButton.setSelected(true);
                break;
        }

        // Combines type and mode into one index, type*3 + mode. For example, type 1 and mode 2
        // give 5, so types 0 to 2 with modes 1 to 3 cover 1 to 9.
        viewModel.mEffect_index.set(sceneDataBean.getOLD_EFFECT_TYPE()*3 + sceneDataBean.getOLD_EFFECT_MODE());
        
        //收藏点击发送控制命令。
        mUiHandler.postDelayed(()->{
            // With no devices selected the favourite is only shown, never sent.
            if (mCurrentSelcetDevices.isEmpty()) {
                return;
            }
            if (!viewModel.mainFragment.isCustomEffectTwo){
                viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);
            }else {
                viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
            }

        }, 500);


    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ---------" );
    }

    public void initViewData(){
        Log.e(TAG, "initViewData: ----" );
        // Loads the stored scenes into both slots, wires the brightness controls, and schedules
        // the page refresh. It needs viewModel.mainFragment to be set here before any handler that
        // reads it runs.
        String IS_GROUP = RgbMainContrlFragment.BUNDLE_KEY_IS_GROUP;
        //拿到fragment中需要的对象;将对象放入集合中；
        View[] buttons = new View[]{
                binding.effectTypeOneButton,
                binding.effectTypeTwoButton,
                binding.effectTypeThreeButton,
                binding.effectModeAButton,
                binding.effectModeBButton,
                binding.effectModeCButton
        };
        // Links the view model to the parent fragment that owns the shared slot arrays, and hands
        // it the six buttons so it can reset and highlight them.
        if (viewModel != null) {
            viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
            viewModel.setButtons(buttons);

        }

        //亮度条监听
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                 // setProgress calls from code also fire this callback with fromUser false;
                 // skipping them keeps the plus and minus buttons and refreshes from sending
                 // twice.
                 if (!fromUser) return;
                 seekBarSendData(0, progressValue);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Once the drag ends, forces one final send (isLast 1) after 120 ms, even if the
                // value equals the stored one, so the device ends on the released position.
                mHandler.postDelayed(() -> {
                    seekBarSendData(1, seekBar.getProgress());
                }, 120);

            }
        });

        //亮度条加
        binding.brightnessAddButton.setOnClickListener(v -> {



            if (!viewModel.mainFragment.isCustomEffectTwo){
                // Brightness is capped at 100. For example, at 100 a press changes nothing and
                // sends nothing, and at 99 it becomes 100, moves the bar and sends.
                if (viewModel.INT_NUM<100){
                    viewModel.INT_NUM++;
                    binding.brightnessSeekBar.setProgress(viewModel.INT_NUM);
                    viewModel.mLight.set(viewModel.INT_NUM+"%");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);

                }
            }else {
                if (viewModel.INT_NUM2<100){
                    viewModel.INT_NUM2++;
                    binding.brightnessSeekBar.setProgress(viewModel.INT_NUM2);
                    viewModel.mLight.set(viewModel.INT_NUM2+"%");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);

                }
            }

        });

        //亮度条减
        binding.brightnessSubButton.setOnClickListener(v -> {
            if (!viewModel.mainFragment.isCustomEffectTwo){
                // Brightness stops at 0; at 0 a press changes nothing and sends nothing.
                if (viewModel.INT_NUM>0){
                    viewModel.INT_NUM--;
                    binding.brightnessSeekBar.setProgress(viewModel.INT_NUM);
                    viewModel.mLight.set(viewModel.INT_NUM+"%");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);
                }
            }else {
                if (viewModel.INT_NUM2>0){
                    viewModel.INT_NUM2--;
                    binding.brightnessSeekBar.setProgress(viewModel.INT_NUM2);
                    viewModel.mLight.set(viewModel.INT_NUM2+"%");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
                }
            }

        });

        // Reference to this fragment, captured by the delayed refresh posted at the end of this
        // method.
        Scene9ControlFragment mMe = this;

        // Group mode reads the scenes stored on the selected group in the app-wide group list,
        // indexed by RgbMainContrlFragment.groupHeaderPosition.
        if (isGroup){ //如果是組，不是單個燈
            /*取到組信息*/
            LightGroup lightGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);

            /*獲取場景1*/
            if (lightGroup != null) {
                // Scene 1 fills slot 0 and scene 2 fills slot 1. A scene is applied only when its
                // EFFECT_TYPE is -1, the value that saveEffect and saveFavorites write, so other
                // scene kinds leave the slot as it was.
                if (lightGroup.getScene1()!=null){
                SceneDataBean sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(lightGroup.getScene1());
                    Log.e(TAG, "initViewData: scence1 -> " +sceneDataBean );
                    if (sceneDataBean != null) {
                        /*從lightGroup中獲取效果默認數據*/
                        if(sceneDataBean.getEFFECT_TYPE()==-1){
                            viewModel.mainFragment.mCurrentEffect[0]=sceneDataBean.getOLD_EFFECT_TYPE();
                            viewModel.mainFragment.mCurrentABC[0]=sceneDataBean.getOLD_EFFECT_MODE();
                            viewModel.INT_NUM=sceneDataBean.getINT_NUM();
                        }
                    }
                }
                if (lightGroup.getScene2()!=null){
                    SceneDataBean sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(lightGroup.getScene2());
                    Log.e(TAG, "initViewData: scence2 -> " +sceneDataBean );
                    if (sceneDataBean != null) {
                        if(sceneDataBean.getEFFECT_TYPE()==-1){
                            viewModel.mainFragment.mCurrentEffect[1]=sceneDataBean.getOLD_EFFECT_TYPE();
                            viewModel.mainFragment.mCurrentABC[1]=sceneDataBean.getOLD_EFFECT_MODE();
                            viewModel.INT_NUM2=sceneDataBean.getINT_NUM();
                        }
                    }
                }
            }
        }else{  //單個燈：按MAC獲取設備的場景數據

            // A demo scene looks the device up by the parent fragment's deviceMac; otherwise the
            // app's current device MAC is used.
            SoldafenDevice device=null;
            if (!App.getInstance().currentScene.isDemoScene()){
                device = DataSyncUtils2.getDeviceByMac(App.getInstance().mDevice.getMac());
            }else {
                device = DataSyncUtils2.getDeviceByMac(viewModel.mainFragment.deviceMac);
            }

            if (device != null) {
                // Same rule as the group branch: scence1 goes to slot 0 and scence2 to slot 1, and
                // only records with EFFECT_TYPE -1 are applied.
                if (device.getScence1()!=null){
                    SceneDataBean sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(device.getScence1());
                    if (sceneDataBean != null) {
                        if(sceneDataBean.getEFFECT_TYPE()==-1){
                            viewModel.mainFragment.mCurrentEffect[0]=sceneDataBean.getOLD_EFFECT_TYPE();
                            viewModel.mainFragment.mCurrentABC[0]=sceneDataBean.getOLD_EFFECT_MODE();
                            viewModel.INT_NUM=sceneDataBean.getINT_NUM();
                        }
                    }
                }
                if (device.getScence2()!=null){
                    SceneDataBean sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(device.getScence2());
                    if (sceneDataBean != null) {
                        if(sceneDataBean.getEFFECT_TYPE()==-1){
                            viewModel.mainFragment.mCurrentEffect[1]=sceneDataBean.getOLD_EFFECT_TYPE();
                            viewModel.mainFragment.mCurrentABC[1]=sceneDataBean.getOLD_EFFECT_MODE();
                            viewModel.INT_NUM2=sceneDataBean.getINT_NUM();
                        }
                    }
                }
            }

        }

        // The refresh runs 350 ms later on mHandler, after the slots above have been filled.
        mHandler.postDelayed(() -> {
            mMe.initPageAndSendData();
        }, 350);


    }

    /**
     * Draws the active slot: brightness text and bar, the type button with its three mode labels,
     * the mode button, and the combined index. It sends no command itself.
     */
    private void initPageAndSendData(){ //按当前界面刷新亮度条和效果按钮的状态

        if (!viewModel.mainFragment.isCustomEffectTwo){  //如果是界面1
            Log.e(TAG, "initViewData: 界面1 INT_NUM = " + viewModel.INT_NUM );
            viewModel.mLight.set(viewModel.INT_NUM+"%");
            binding.brightnessSeekBar.setProgress(viewModel.INT_NUM);

            switch (viewModel.mainFragment.mCurrentEffect[0]){
                case 0:
                    binding.effectTypeOneButton.setSelected(true);
                    viewModel.mEffTv_A.set(StringUtils.getString(R.string.Squad_Car));
                    viewModel.mEffTv_B.set(StringUtils.getString(R.string.Ambulance));
                    viewModel.mEffTv_C.set(StringUtils.getString(R.string.Fire_Truck));
                    break;
                case 1:
                    binding.effectTypeTwoButton.setSelected(true);
                    viewModel.mEffTv_A.set(StringUtils.getString(R.string.Fireworks));
                    viewModel.mEffTv_B.set(StringUtils.getString(R.string.Party));
                    viewModel.mEffTv_C.set(StringUtils.getString(R.string.Candlelight));
                    break;
                case 2:
                    binding.effectTypeThreeButton.setSelected(true);
                    viewModel.mEffTv_A.set(StringUtils.getString(R.string.Lightning));
                    viewModel.mEffTv_B.set(StringUtils.getString(R.string.Paparazzi));
                    viewModel.mEffTv_C.set(StringUtils.getString(R.string.TV_Screen));
                    break;
            }

            switch (viewModel.mainFragment.mCurrentABC[0]){
                case 1:
                    binding.effectModeAButton.setSelected(true);
                    break;
                case 2:
                    binding.effectModeBButton.setSelected(true);
                    break;
                case 3:
                    binding.effectModeCButton.setSelected(true);
                    break;
            }
            // Same type*3 + mode index as in initFavData, taken from slot 0.
            viewModel.mEffect_index.set(viewModel.mainFragment.mCurrentEffect[0]*3
                    +viewModel.mainFragment.mCurrentABC[0]);


        }else{  //如果是界面2
            Log.e(TAG, "initViewData: 界面2 INT_NUM2 = " + viewModel.INT_NUM2 );
            viewModel.mLight.set(viewModel.INT_NUM2+"%");
            binding.brightnessSeekBar.setProgress(viewModel.INT_NUM2);
            switch (viewModel.mainFragment.mCurrentEffect[1]){
                case 0:
                    binding.effectTypeOneButton.setSelected(true);
                    viewModel.mEffTv_A.set(StringUtils.getString(R.string.Squad_Car));
                    viewModel.mEffTv_B.set(StringUtils.getString(R.string.Ambulance));
                    viewModel.mEffTv_C.set(StringUtils.getString(R.string.Fire_Truck));
                    break;
                case 1:
                    binding.effectTypeTwoButton.setSelected(true);
                    viewModel.mEffTv_A.set(StringUtils.getString(R.string.Fireworks));
                    viewModel.mEffTv_B.set(StringUtils.getString(R.string.Party));
                    viewModel.mEffTv_C.set(StringUtils.getString(R.string.Candlelight));
                    break;
                case 2:
                    binding.effectTypeThreeButton.setSelected(true);
                    viewModel.mEffTv_A.set(StringUtils.getString(R.string.Lightning));
                    viewModel.mEffTv_B.set(StringUtils.getString(R.string.Paparazzi));
                    viewModel.mEffTv_C.set(StringUtils.getString(R.string.TV_Screen));
                    break;
            }
            switch (viewModel.mainFragment.mCurrentABC[1]){
                case 1:
                    binding.effectModeAButton.setSelected(true);
                    break;
                case 2:
                    binding.effectModeBButton.setSelected(true);
                    break;
                case 3:
                    binding.effectModeCButton.setSelected(true);
                    break;
            }


            // Same index calculation, taken from slot 1.
            viewModel.mEffect_index.set(viewModel.mainFragment.mCurrentEffect[1]*3 + viewModel.mainFragment.mCurrentABC[1]);


        }


    }



    //效果按钮点击后发送命令
    @Override
    public void initViewObservable() {

        //命令发送
        viewModel.mEffBn_click.observe(this,demo -> {
            // Every mode emitted by the view model's click event goes straight to the current
            // devices.
            viewModel.sendData(demo,mCurrentSelcetDevices);
        });

    }


    @Override
    protected void onFragmentResume() {
        /*从不可见->可见*/
        Log.e(TAG, "onFragmentResume: ----");
        // Registers this fragment through RgbMainContrlViewModel's static setter so
        // onNotifyCallback can reach it.
        RgbMainContrlViewModel.setOnNotify(this);
        this.isVisible = true;
        // Flags a completed resume so later setUserVisibleHint(true) calls replay the last state.
        isFragmentResume = true;
    }



    @Override
    protected void onFragmentPause() {
        Log.e(TAG, "onFragmentPause: ----" );
        isVisible = false;
    }

    /**
     * Packs the active slot's brightness, effect type and mode into a new SceneDataBean, with -1
     * as the second constructor argument.
     */
    public SceneDataBean getOldSceneDataBean() {
        SceneDataBean oldSceneDataBean = null;
        if (!viewModel.mainFragment.isCustomEffectTwo){
            oldSceneDataBean = new SceneDataBean(viewModel.INT_NUM, -1,
                    viewModel.mainFragment.mCurrentEffect[0], viewModel.mainFragment.mCurrentABC[0]);
        }else{
            oldSceneDataBean = new SceneDataBean(viewModel.INT_NUM2, -1,
                    viewModel.mainFragment.mCurrentEffect[1], viewModel.mainFragment.mCurrentABC[1]);
        }

        return oldSceneDataBean;
    }


    //效果标签点击发送数据
    @Override
    public void onEffectBtnOne() {
        // Switches to slot 0 and shows its saved brightness and mode. The command is sent only
        // while the page is visible, so hidden pages update their display without driving the
        // lights.
        if (viewModel!=null){
            viewModel.mainFragment.isCustomEffectTwo = false;
            viewModel.resetAllEffectButtonStaus();

            binding.brightnessSeekBar.setProgress(viewModel.INT_NUM);
            viewModel.mLight.set(viewModel.INT_NUM+"%");

            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[0]);
            if (isVisible){
                viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);
            }
            return;
        }

        Log.e(TAG, "onEffectBn_One: viewmodel为null" );
    }
    //效果标签点击发送数据
    @Override
    public void onEffectBtnTwo() {
        if (viewModel!=null){
            // Switches to slot 1. An unset slot, with effect -1 or mode 0, defaults to type 0 and
            // mode 1 before it is shown and sent.
            viewModel.mainFragment.isCustomEffectTwo = true;
            viewModel.resetAllEffectButtonStaus();
            if(viewModel.mainFragment.mCurrentEffect[1]==-1)viewModel.mainFragment.mCurrentEffect[1]=0;
            if(viewModel.mainFragment.mCurrentABC[1]==0)viewModel.mainFragment.mCurrentABC[1]=1;

            binding.brightnessSeekBar.setProgress(viewModel.INT_NUM2);
            viewModel.mLight.set(viewModel.INT_NUM2+"%");


            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[1]);
            if (isVisible){
                viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
            }
            return;
        }

        Log.e(TAG, "onEffectBn_Two: viewmodel为null" );

    }
    @Override
    public void onSwitchClick(boolean isOpen) {  //开关点击事件用不上
    }

    @Override
    public void onFavoriteBtnClick(String favName) {//收藏按钮点击事件
        // Favourites are saved only from the visible page. The same state is stored both as an
        // Effect and as a UserLightFavorites record.
        if (isVisible){
            Log.e("TAG", "onFavoriteBn_Click--->"+favName );
            saveEffect(DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(3))  );
            saveFavorites(DataSyncUtils2.getFavUsefulName(favName));
        }
    }


    private void saveEffect(String effectname){

        // Nothing is saved without selected devices.
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }

        // Saving goes ahead only when at least one entry of the parent's mCurrentMode equals 2.
        if (viewModel.mainFragment.mCurrentMode[1]!=2 && viewModel.mainFragment.mCurrentMode[0] != 2) {
            return;
        }

        Effect lightEffect = new Effect();
        lightEffect.setCollectName(effectname);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());

        lightEffect.setType(3);

        // Stores the active slot as a SceneDataBean with SCENE_CLASSIFY 1 and EFFECT_TYPE -1. That
        // EFFECT_TYPE is the one initViewData accepts when it reads scenes back.
        SceneDataBean sceneDataBean = new SceneDataBean();
        sceneDataBean.setSCENE_CLASSIFY(1);
        sceneDataBean.setEFFECT_TYPE(-1);
        if (!viewModel.mainFragment.isCustomEffectTwo){
            sceneDataBean.setINT_NUM(viewModel.INT_NUM);
            sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[0]);
            sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[0]);
        }else {
            sceneDataBean.setINT_NUM(viewModel.INT_NUM2);
            sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[1]);
            sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[1]);
        }
        lightEffect.setColorEffect(BeanJsonConverter.getSceneBeanToJson(sceneDataBean));

        // Both the creation time and the sort-to-top time are set to the current epoch
        // milliseconds.
        lightEffect.setDataTime(System.currentTimeMillis());
        lightEffect.setTopTime(System.currentTimeMillis());
        lightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e(TAG, "onFavoriteBn_Click--lightEffect->" + lightEffect.toString());
        lightEffect.save();


    }


    private void saveFavorites(String collectname){

        // The empty-list check also guarantees that each builder below ends with a comma, so
        // cutting its last character never goes out of range.
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        if (viewModel.mainFragment.mCurrentMode[1]!=2 && viewModel.mainFragment.mCurrentMode[0] != 2) {
            return;
        }

        UserLightFavorites LightFavorites = new UserLightFavorites();
        LightFavorites.setCollectName(collectname);
        LightFavorites.setUserEmail(App.getInstance().user.getEmail());

        StringBuilder macStringBuilder = new StringBuilder();  //存储 macs
        StringBuilder nickNameBuilder = new StringBuilder();  //存储 nickNames;
        // Joins MACs and nicknames into comma lists in device order. For example, devices with
        // MACs M1 and M2 build "M1,M2," and the trailing comma is then removed to give "M1,M2".
        for (BleDevice bleDevice: mCurrentSelcetDevices) {
            macStringBuilder.append(bleDevice.getMac()).append(",");
            nickNameBuilder.append(bleDevice.getNickName()).append(",");
        }
        macStringBuilder.delete(macStringBuilder.length() - 1, macStringBuilder.length());
        nickNameBuilder.delete(nickNameBuilder.length() - 1, nickNameBuilder.length());
        LightFavorites.setDevicesMac(macStringBuilder.toString());
        LightFavorites.setDevicesName(nickNameBuilder.toString());
        LightFavorites.setGroupType("y,1");

        LightFavorites.setType(3);

        // Same slot snapshot as saveEffect, so the favourite and the effect record carry identical
        // scene JSON.
        SceneDataBean sceneDataBean = new SceneDataBean();
        sceneDataBean.setSCENE_CLASSIFY(1);
        sceneDataBean.setEFFECT_TYPE(-1);
        if (!viewModel.mainFragment.isCustomEffectTwo){
            sceneDataBean.setINT_NUM(viewModel.INT_NUM);
            sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[0]);
            sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[0]);
        }else {
            sceneDataBean.setINT_NUM(viewModel.INT_NUM2);
            sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[1]);
            sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[1]);
        }
        LightFavorites.setColorEffect(BeanJsonConverter.getSceneBeanToJson(sceneDataBean));

        LightFavorites.setDataTime(System.currentTimeMillis());
        LightFavorites.setTopTime(System.currentTimeMillis());

        Log.e(TAG, "onFavoriteBn_Click--lightfavorite->" + LightFavorites.toString());
        LightFavorites.save();

    }



    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ----" );

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves both slots, not just the active one, into RgbMainContrlFragment's static beans,
        // but only when the parent link was set.
        if (viewModel.mainFragment!=null){
            RgbMainContrlFragment.sceneDataBean_one = new SceneDataBean(viewModel.INT_NUM, -1,
                    viewModel.mainFragment.mCurrentEffect[0], viewModel.mainFragment.mCurrentABC[0]);
            RgbMainContrlFragment.sceneDataBean_two = new SceneDataBean(viewModel.INT_NUM2, -1,
                    viewModel.mainFragment.mCurrentEffect[1], viewModel.mainFragment.mCurrentABC[1]);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated: ----" );
    }


    @Override
    public void onNotifyDate(byte[] data) {


    }

    @Override
    public void onNotifyCallback() {
        //可见时延迟发送当前界面的最后状态
        if (isVisible){
            // A device notification makes a visible page resend its current state after 100 ms.
            mUiHandler.postDelayed(() -> {
                sendLastData();
            }, 100);
        }

    }

    //发送该场景界面的最后一次状态命令，viewModel为空时延迟发送
    public void sendLastData(){
        // If the view model is not yet available, the send is deferred by 100 ms on mHandler
        // instead.
        if (viewModel==null) {
            mHandler.postDelayed(()->{
                RealSendLastData();
            }, 100);
            return;
        }
        RealSendLastData();

    }

    private void RealSendLastData() {
        // Clears highlights, fills any unset slot values with type 0 and mode 1, sends the mode,
        // then redraws brightness and the mode highlight.
        viewModel.resetAllEffectButtonStaus();
        if (!viewModel.mainFragment.isCustomEffectTwo){
            if(viewModel.mainFragment.mCurrentEffect[0]==-1)viewModel.mainFragment.mCurrentEffect[0]=0;
            if (viewModel.mainFragment.mCurrentABC[0]==0)viewModel.mainFragment.mCurrentABC[0]=1;

            viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);
            viewModel.mLight.set(viewModel.INT_NUM+"%");
            binding.brightnessSeekBar.setProgress(viewModel.INT_NUM);
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[0]);


        }else {
            if(viewModel.mainFragment.mCurrentEffect[1]==-1)viewModel.mainFragment.mCurrentEffect[1]=0;
            if (viewModel.mainFragment.mCurrentABC[1]==0)viewModel.mainFragment.mCurrentABC[1]=1;

            viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
            viewModel.mLight.set(viewModel.INT_NUM2+"%");
            binding.brightnessSeekBar.setProgress(viewModel.INT_NUM2);
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[1]);



        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Replays the page's state only when it becomes visible after onFragmentResume has run at
        // least once.
        if (isVisibleToUser && isFragmentResume) {
            sendLastData();
        }
    }


    /**
     * isLast 0 marks a change during a drag and is skipped when the value equals the stored
     * brightness; isLast 1 always sends. The new level is stored before sendData is called, since
     * the call itself passes only the mode and the devices.
     */
    private void seekBarSendData(int isLast,int progressValue){

        if (!viewModel.mainFragment.isCustomEffectTwo){
            if(viewModel.INT_NUM == progressValue && isLast == 0){
                return;
            }
            viewModel.INT_NUM = progressValue;
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);

        }else {
            if(viewModel.INT_NUM2 == progressValue && isLast == 0){
                return;
            }
            viewModel.INT_NUM2 = progressValue;
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);

        }
        // The percentage text is updated after either branch, using the raw progress value.
        viewModel.mLight.set(progressValue+"%");

    }

    //弹出已收藏提示弹窗
    public void toShowDialogStation(){

        // Re-enables ClickUtils.canClick, then builds a new dialog on each call with the
        // "collected" text and keeps it in editDialog for the DISS message.
        ClickUtils.canClick = true;
        editDialog = new EditButtonDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.collected));
        editDialog.show();
    }


}
