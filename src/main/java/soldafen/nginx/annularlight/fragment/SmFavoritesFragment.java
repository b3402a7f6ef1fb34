/*
 * Shows a vertical list of Effect items that are either favorites or light effects, depending on
 * the "key_adjust" argument, and swaps to an empty placeholder when there are none. The list is
 * loaded from the view model by updateData on every resume and on each mRefreshEvent, and both
 * paths go through the main-looper mUiHandler. The adapter is built lazily by initView once data
 * exists, and later loads only rebind it. Item taps, the per-item menu and the rename/delete
 * dialog act on the tapped Effect, and every dialog edit ends by posting UPDATE_DATA. A parent
 * fragment drives choice mode, select-all, bulk delete and pin-to-top through the public methods.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.SmFavoritesViewModel;

import unnamed.AppManagerHolder;
import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoritesAdapter;
import unnamed.RxBus;
import unnamed.SmFavoritesBinding;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class SmFavoritesFragment extends LazyLoadingFragment<SmFavoritesBinding, SmFavoritesViewModel> {


    /**
     * Message codes handled by mUiHandler: UPDATE_UI rebuilds the views through initView, and
     * UPDATE_DATA reloads the list.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;


    /**
     * Stays null until initView sees a non-empty list; updateData checks this to choose between
     * rebinding and building.
     */
    private FavoritesAdapter mAdapter = null;
    /**
     * RecyclerView子项展示数组*/
    private List<Effect> dataUserCctLight = new ArrayList<>();
    /**
     * Whether the list shows light effects rather than favorites*/
    private boolean isAdjust = false;
    /**
     * Only forwarded to FavoriteTouchMenu.init.
     */
    private boolean isSupportDecimalBrightness = false;
    /**
     * Filters passed to getAllFavoritesData together with isAdjust; groupId stays -1 when the
     * argument is absent.
     */
    private String deviceMac = null;
    private int groupId = -1;

    /**
     * 是否源自社区*/
    private boolean isFromCommunity = false;

    /**
     * True only between onFragmentResume and onFragmentPause; itemOnclick ignores taps while it is
     * false.
     */
    private boolean isShowVisible;

    /**
     * Kept so that an adapter created later by initView starts in the mode already set through
     * setChoiceMode.
     */
    private boolean mChoiceMode=false;




    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sm_favorites;
    }


    @Override
    public void initData() {
        super.initData();
        // Missing keys keep the field defaults: false, null and -1.
        if(getArguments()!=null){
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id",-1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness",false);
            isFromCommunity = getArguments().getBoolean("key_is_from_community",false);
        }

    }


    @Override
    public int initVariableId() {
        return 23;
    }


    /**
     * 初始化界面观察者的监听*/
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The list is still empty at this point, so this first call normally shows the placeholder
        // and leaves mAdapter null.
        initView();

        //数据刷新
        viewModel.mRefreshEvent.observe(this, aBoolean -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    /**
     * 初始化view
     * */
    private void initView(){

        // The adapter is only created for a non-empty list; otherwise mAdapter stays null, and the
        // next updateData posts UPDATE_UI to retry.
        if (dataUserCctLight != null && dataUserCctLight.size()>0) {
            binding.rvFavoritesCct.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);

            mAdapter = new FavoritesAdapter(getContext(),dataUserCctLight);
            mAdapter.setChoiceMode(mChoiceMode);
            mAdapter.setFromCommunity(isFromCommunity);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            binding.rvFavoritesCct.setLayoutManager(manager);
            binding.rvFavoritesCct.setAdapter(mAdapter);


            mAdapter.setDataList(dataUserCctLight);
            //RecyclerView子项点击运行接口回调
            mAdapter.setOnItemClickListener(new FavoritesAdapter.OnItemActionListener() {

                /**
                 * 子项item按钮点击菜单接口回调
                 * @param id
                 * @param index
                 * */
                @Override
                public void onMenuClick(ImageView id, int index) {
                    // index refers to dataUserCctLight, which updateData replaces with the same
                    // list it hands to the adapter, so positions line up.
                    menuOnclick(dataUserCctLight.get(index));
                }

                /**
                 * 子项item按钮重命名接口回调
                 * @param index
                 * */
                @Override
                public void onRenameClick(int index) {
                    //重命名对话框
                    toShowDialogConnctStation(0, 2,isAdjust,mUiHandler,dataUserCctLight.get(index));
                }

                /**
                 * 子项item点击响应
                 * @param view
                 * @param index
                 * */
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout view, int index) {

                    Effect effect = dataUserCctLight.get(index);

                    // When embedded for community picking, a tap only reports the id to the
                    // parent, with no highlight and no Bluetooth send.
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(effect);
                        return;
                    }

                    // Highlights the tapped row by effect id, not by position, then rebinds every
                    // row.
                    mAdapter.setClickedId(effect.getId());
                    mAdapter.notifyDataSetChanged();
                    //获得点击子项item下对应得光效并进行蓝牙发送
                    itemOnclick(effect);

                }
            });
        }else {
            binding.rvFavoritesCct.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }

    }



    /**
     * 当选中切换为点击时触发数据传输数据方法
     * @param effect 光效模型
     * */
    private void itemOnclick(Effect effect) {

        // Ignores taps that arrive while the fragment is paused.
        if (!isShowVisible) {
            return;
        }

        // Favorites are sent straight to the device, while in effect mode the Effect is posted on
        // RxBus for whichever screen listens.
        if (!isAdjust) {
            // 收藏列表下，直接发送光效数据
            BleDeviceControl.getInstance().sendLightData(effect,null);

        } else {
            //设置发送蓝牙数据model改变事件通信
            RxBus.getDefault().post(effect);
        }

    }

    /**
     * 子项item菜单按钮点击触发事件
     * @param effect 光效模型
     * */
    private void menuOnclick(Effect effect){
        // A new menu is created on each menu tap and set up with this effect and the current mode
        // flags.
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if(!menu.isInit()){
            menu.init(effect,
                    isAdjust,
                    AppManagerHolder.getAppManager().currentActivity(),
                    isSupportDecimalBrightness,
                    groupId,false,false);
        }

        menu.registerView(new FavoriteTouchWidget.TouchListener() {
            //item点击事件接口
            @Override
            public void onSelect(int choose) {

                // Choice codes: 0 deletes through the delete dialog, 1 flips the effect's light
                // switch without hiding the menu, 2 renames, and 3 picks the effect and leaves the
                // screen, but only in effect mode.
                switch (choose) {
                    case 0:
                        //隐藏菜单
                        menu.hide();
                        //删除功能对话框
                        toShowDialogConnctStation(1, 0,isAdjust,mUiHandler,effect);
                        break;
                    case 1:
                        //切换开关
                        BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(), effect);
                        break;
                    case 2:
                        //隐藏菜单
                        menu.hide();
                        //重命名功能对话框
                        toShowDialogConnctStation(0, 2,isAdjust,mUiHandler,effect);
                        break;
                    case 3:
                        if (isAdjust) {
                            //隐藏菜单
                            menu.hide();
                            //发送选中的光效事件
                            RxBus.getDefault().post(effect);
                            //返回上一界面
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                        break;
                }
            }

            /**
             * 主动隐藏菜单操作*/
            @Override
            public void hide() {
                menu.hide();
            }
        });

    }

    /**
     * 通知父界面社区光效已被选中
     * @param effect 光效模型
     * */
    private void notifyCommunityEffectSelected(Effect effect) {
        // The selection is only delivered when the parent is a FavoriteFragment; otherwise it is
        // dropped.
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment)getParentFragment()).onCommunityEffectSelected(effect.getId());
        }
    }

    /**
     * 删除选中列表处理操作
     * @param arrayIds 列表
     * */
    private void removeSelectedIdWhenFinish(List<Integer> arrayIds) {
        for (Integer id : arrayIds) {
            // Resets these ids in FavoriteFragment's shared CHECK_ID_ARRAY so they no longer count
            // as checked.
            FavoriteFragment.CHECK_ID_ARRAY.put(id,false);
        }
    }

    /**视图UI
     * 更新数据*/
    private void updateData() {
        List<Effect> datas;
        // Loads either effects or favorites for the stored device and group.
        datas = viewModel.getAllFavoritesData(isAdjust,
                deviceMac,
                groupId);
        // The callbacks index into this field, so it must point at the list the adapter shows.
        dataUserCctLight = datas;
        if (mAdapter!=null){
            mAdapter.setDataList(datas);
            if (datas != null && !datas.isEmpty()) {
                binding.rvFavoritesCct.setVisibility(View.VISIBLE);
                binding.llEmpty.setVisibility(View.GONE);
            }else {
                binding.rvFavoritesCct.setVisibility(View.GONE);
                binding.llEmpty.setVisibility(View.VISIBLE);
            }
        }else {
            // Without an adapter there is nothing to rebind, so initView is queued on the main
            // looper to build it from the freshly loaded list.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi(){
        initView();
    }

    /**
     * 操作界面Handler事件
     * */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case UPDATE_UI:
                    updateUi();
                    break;
                case UPDATE_DATA:
                    updateData();
                    break;
            }
        }
    };

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Every resume reloads the list, which picks up changes made on other screens.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }


    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    /**
     * 设置选中模式
     * */
    public void setChoiceMode(boolean choiceMode){
        // Stored even with no adapter yet, so initView can apply it later.
        mChoiceMode = choiceMode;
        if(mAdapter!=null){
            mAdapter.setChoiceMode(choiceMode);
        }
    }

    /**
     * 全选
     * */
    public void checkAll(){
        if(mAdapter!=null){
            mAdapter.checkAll();
        }
    }

    /**
     * 取消全选
     * */
    public void uncheckAll(){
        if(mAdapter!=null){
            mAdapter.uncheckAll();
        }
    }

    public void deleteSelection(){
        if(mAdapter!=null){
            // Ids of the rows currently checked in the adapter; the same ids are then cleared from
            // the shared check map.
            List<Integer> arrayIds =  mAdapter.getSelectionIdList();
            if (isAdjust) {
                //光效列表
                DataSyncUtils2.deleteEffect(arrayIds);
            }else {
                //普通收藏
                DataSyncUtils2.deleteFavorites(arrayIds);
            }
            removeSelectedIdWhenFinish(arrayIds);

            // When every row was selected the list will be empty, so choice mode is closed; this
            // compares counts only.
            if (arrayIds.size() == dataUserCctLight.size()) {
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    /**
     * 将列表上的选择子项置顶
     * */
    public void putSelectionTop(){
        if(mAdapter!=null){
            List<Integer> arrayIds = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(arrayIds);
            }else {
                DataSyncUtils2.putFavoritesSelectionTop(arrayIds);
            }
            removeSelectedIdWhenFinish(arrayIds);
        }
    }

    /**
     * 刷新列表界面
     * */
    public void refreshChoiceUI(){
        // Only rebinds the selection state while choice mode is on.
        if(mAdapter!=null && mChoiceMode){
            mAdapter.refreshChoiceUI();
        }
    }


    /**
     * 重命名或删除功能对话框
     * @param type 类型
     * @param effect 光效模型*/
    public void toShowDialogConnctStation(int type, int status, boolean isEffect, Handler handler, @NonNull Effect effect) {
        // type is passed to the dialog unchanged; status picks the content, with 2 for rename
        // (prefilled with the current name) and 0 for delete.
        EditButtonDialog dialog = new EditButtonDialog(getContext(), type, 0);
        if (status == 2) {
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setEditText(effect.getCollectName());
        }else if (status == 0) {
            //判断为删除功能
            dialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            dialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        // s is the text entered in the dialog. The row is reloaded by id from the effect table or
        // the favorites table, depending on isEffect.
        dialog.setYesOnclickListener(null, s -> {
            if (isEffect) {
                Effect localModel = DataSyncUtils2.getUserLightEffectById(effect.getId());
                if (status == 0) {
                    // A row still in ADD status is removed outright; any other row is kept and
                    // marked DELETED.
                    if (localModel.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        localModel.delete();
                    }else {
                        localModel.setRealStatus(DataSyncStatus.DELETED.getCode());
                        localModel.update();
                    }
                }else if (status == 2){
                    // Renaming only happens when the text differs. The name is passed through
                    // getEffectUsefulName, and an ADD row stays ADD while others become EDIT.
                    if (!StringUtils.equals(s,localModel.getCollectName())) {
                        localModel.setCollectName(DataSyncUtils2.getEffectUsefulName(s));
                        if (localModel.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            localModel.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        localModel.update();
                    }
                }
            }else {
                UserLightFavorites localModel = DataSyncUtils2.getUserLightFavoritesById(effect.getId());
                if (status == 0) {
                    if (localModel.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        localModel.delete();
                    }else {
                        localModel.setRealStatus(DataSyncStatus.DELETED.getCode());
                        localModel.update();
                    }
                }else if (status == 2){
                    if (!StringUtils.equals(s,localModel.getCollectName())) {
                        // Same rename rule as for effects, using the favorites name helper.
                        localModel.setCollectName(DataSyncUtils2.getFavUsefulName(s));
                        if (localModel.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            localModel.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        localModel.update();
                    }
                }
            }
            dialog.dismiss();
            // Reloads the list through the handler so the change appears right away.
            handler.sendEmptyMessage(UPDATE_DATA);
            dialog.dismiss();
        });

        dialog.setNoOnclickListener(null, new EditButtonDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
