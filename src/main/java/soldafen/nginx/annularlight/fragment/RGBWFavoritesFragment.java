/*
 * Shows a list of lighting records, either light effects or favorites as chosen by the adjust flag
 * from the arguments, and lets the user apply, toggle, rename, delete or move them to the top.
 * Visibility callbacks, dialog confirmations and the view model's refresh event all lead to
 * updateData, which reloads the list and either refreshes the existing adapter or, when none
 * exists yet, posts UPDATE_UI so initView builds one. Item clicks apply the record on the device,
 * post it on RxBus, or hand its id to the parent FavoriteFragment when opened from the community
 * screen. Rename and delete change the record's sync status before the list is reloaded.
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
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.viewmodel.RGBWFavoritesViewModel;

import unnamed.AppManagerHolder;
import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoritesAdapter4;
import unnamed.RgbwFavoritesBinding;
import unnamed.RxBus;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class RGBWFavoritesFragment extends LazyLoadingFragment<RgbwFavoritesBinding, RGBWFavoritesViewModel> {
    /**
     * Message codes handled by mUiHandler; UPDATE_DATA reloads from the view model, UPDATE_UI
     * rebuilds the list views.
     */
    private final static int UPDATE_DATA = 10001;
    private final static int UPDATE_UI = 10000;
    /**
     * Rows on screen, replaced as a whole by updateData; adapter callbacks use their position as
     * an index into this list, so it must stay the list last given to the adapter.
     */
    private List<Effect> dataUserAllLight = new ArrayList<>();
    /**
     * True selects light effects (Effect records, RxBus delivery); false selects
     * favorites that are sent straight to the device.
     */
    private boolean isAdjust = false;

    //是否显示可以交互
    private boolean isShowVisible;
    /**
     * Stays null until initView finds a non-empty list, so every public method checks it before
     * use.
     */
    private FavoritesAdapter4 mAdapter;
    private boolean isSupportDecimalBrightness = false;
    /**
     * Passed with groupId and the adjust flag to the view model query; groupId stays -1 when the
     * argument is absent.
     */
    private String deviceMac = null;
    private int groupId = -1;

    /**
     * When true, item clicks are forwarded to the parent fragment instead of being applied.
     */
    private boolean isFromCommunity = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgbw_favorites;
    }

    /**
     * Kept on the fragment so an adapter created later by initView starts in the same choice mode.
     */
    private boolean mChoiceMode = false;

    @Override
    public int initVariableId() {
        return 23;
    }


    @Override
    public void initData() {
        super.initData();
        // Without a bundle every field keeps its default, which means favorites mode, no device
        // and group -1.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
            isFromCommunity = getArguments().getBoolean("key_is_from_community", false);
        }

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The list has not been loaded yet, so this normally shows the empty-state container; the
        // list is filled once updateData runs.
        initView();
        viewModel.mRefreshEvent.observe(this, unused -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void initView() {

        // Each call builds a new adapter and listener; when the list is null or empty, only the
        // visibility is switched and mAdapter is left as it was.
        if (dataUserAllLight != null && dataUserAllLight.size() > 0) {
            binding.favoritesList.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);

            mAdapter = new FavoritesAdapter4(getContext(), dataUserAllLight);
            mAdapter.setChoiceMode(mChoiceMode);
            //是否来自社区，通过此变量控制UI展示
            mAdapter.setFromCommunity(isFromCommunity);

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            binding.favoritesList.setLayoutManager(manager);
            binding.favoritesList.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserAllLight);

            mAdapter.setOnItemClickListener(new FavoritesAdapter4.FavoritesClickListener() {
                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onOnItemClick(RelativeLayout mLayoutMode, int mPosition) {
                    Effect effect = dataUserAllLight.get(mPosition);

                    if (isFromCommunity){
                        notifyCommunityEffectSelected(effect);
                    }else{
                        // Records the clicked id and rebinds every row so the highlight moves to
                        // the new item before the record is applied.
                        mAdapter.setClickedId(effect.getId());
                        mAdapter.notifyDataSetChanged();
                        itemOnclick(effect);
                    }

                }

                @Override
                public void onRenameClick(int mPosition) {
                    //重命名
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserAllLight.get(mPosition));
                }

                @Override
                public void onMenuClick(ImageView mLabelCreateTime, int mPosition) {
                    menuOnclick(dataUserAllLight.get(mPosition));
                }
            });
        } else {
            binding.favoritesList.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    private void itemOnclick(Effect userLightEffect) {
        // Clicks are dropped while the page is not visible; onFragmentResume and onFragmentPause
        // toggle this flag.
        if (!isShowVisible) {
            return;
        }
        if (!isAdjust) {
            // Favorites go to the device directly, while effects are posted on RxBus for whoever
            // applies them.
            BleDeviceControl.getInstance().sendLightData(userLightEffect, null);
        } else {
            RxBus.getDefault().post(userLightEffect);
        }

    }


    /**
     * 菜单触摸事件
     */
    private void menuOnclick(Effect effect) {
        // A new menu is built for each tap and bound to this one effect, so the listener below
        // always acts on it.
        FavoriteTouchMenu todoTouchMenu = new FavoriteTouchMenu();
        if (!todoTouchMenu.isInit()) {
            todoTouchMenu.init(effect,
                    isAdjust,
                    AppManagerHolder.getAppManager().currentActivity(),
                    isSupportDecimalBrightness, groupId,false ,false);
        }
        todoTouchMenu.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void hide() {
                todoTouchMenu.hide();
            }

            @Override
            public void onSelect(int position) {

                // Menu positions: 0 opens the delete dialog, 1 toggles the light to the opposite
                // of effect.isLight() and leaves the menu open, 2 opens rename, 3 applies and
                // returns; any other position does nothing.
                if (position == 0) {
                    todoTouchMenu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                    return;
                }

                if (position == 1) {
                    //开关
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(), effect);

                    return;
                }

                if (position == 2) {
                    todoTouchMenu.hide();
                    //重命名
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);

                    return;
                }
                // In favorites mode position 3 does nothing and the menu stays open.
                if (position == 3) {
                    //应用并返回
                    if (isAdjust) {
                        todoTouchMenu.hide();
                        RxBus.getDefault().post(effect);
                        // Posting happens before popping back, so the effect is already on the bus
                        // when the previous screen resumes.
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                }

            }
        });
    }


    /**
     * 菜单弹框
     *
     * @param dataType     弹框类型
     * @param oprationType 0删除 2重命名
     * @param data         操作数据
     */
    public void toShowDialogConnctStation(int dataType, int oprationType, boolean isAdjust, Handler mUiHandler,
                                          Effect data) {
        EditButtonDialog editButtonDialog = new EditButtonDialog(getContext(), dataType, 0);
        // Delete reuses the rename title but adds a confirmation message and a delete label on the
        // yes button; the current name is only filled in for rename.
        if (oprationType == 2) {
            editButtonDialog.setTitle(getResources().getString(R.string.favorites_rename));
            editButtonDialog.setEditText(data.getCollectName());
        } else if (oprationType == 0) {
            editButtonDialog.setTitle(getResources().getString(R.string.favorites_rename));
            editButtonDialog.setCount(
                    getResources().getString(R.string.favorites_progress_delete_title));
            editButtonDialog.setYex(
                    getResources().getString(R.string.favorites_action_delete));
        }
        // isAdjust and mUiHandler here are the parameters, not the fields.
        editButtonDialog.setYesOnclickListener(null,
                editContent -> {
                    // The record is reloaded by id from the effect table or the favorites table,
                    // matching the adjust flag, so changes apply to the stored row and not to the
                    // list copy.
                    if (isAdjust) {
                        Effect effect = DataSyncUtils2.getUserLightEffectById(data.getId());
                        if (oprationType == 0) {
                            // A record still in ADD status is removed outright; any other is kept
                            // with status DELETED so the deletion stays recorded for syncing.
                            if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) { //新增状态，直接删除
                                effect.delete();
                            } else {
                                effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                                effect.update();
                            }
                        } else if (oprationType == 2) {
                            // Renaming only happens when the text changed; the name goes through
                            // getEffectUsefulName first, and an ADD record keeps ADD while others
                            // become EDIT.
                            if (!StringUtils.equals(editContent, effect.getCollectName())) {
                                //重命名
                                effect.setCollectName(DataSyncUtils2.getEffectUsefulName(editContent));
                                if (effect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                    effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                                }
                                effect.update();
                            }
                        }
                    } else {
                        // Same delete and rename rules as the effect branch, with the name passed
                        // through getFavUsefulName.
                        UserLightFavorites favorites = DataSyncUtils2.getUserLightFavoritesById(data.getId());
                        if (oprationType == 0) {
                            if (favorites.getRealStatus() == DataSyncStatus.ADD.getCode()) { //新增状态，直接删除
                                favorites.delete();
                            } else {
                                favorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                                favorites.update();
                            }
                        } else if (oprationType == 2) {
                            if (!StringUtils.equals(editContent, favorites.getCollectName())) {
                                //重命名
                                favorites.setCollectName(DataSyncUtils2.getFavUsefulName(editContent));
                                if (favorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                    favorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                                }
                                favorites.update();
                            }
                        }
                    }
                    editButtonDialog.dismiss();
                    // Reloads the list on the main thread so the deleted or renamed row shows at
                    // once.
                    mUiHandler.sendEmptyMessage(UPDATE_DATA);
                    editButtonDialog.dismiss();
                });
        editButtonDialog.setNoOnclickListener(null, () -> editButtonDialog.dismiss());
        editButtonDialog.show();
    }


    /**
     * 页面可见时
     */
    @Override
    protected void onFragmentResume() {
        // Becoming visible re-enables clicks and reloads, so changes made elsewhere show up on
        // return.
        isShowVisible = true;
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    /**
     * 页面不可见时
     */
    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    /**
     * Bound to the main looper, so list and view updates run on the UI thread whichever thread
     * posts; unknown codes are ignored.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    updateUi();
                    break;
                case UPDATE_DATA:
                    updateData();
                    break;
            }
        }
    };

    private void updateUi() {
        initView();
    }

    private void updateData() {
        // The view model picks effects or favorites by isAdjust and filters by deviceMac and
        // groupId.
        dataUserAllLight = viewModel.getRGBWFavoritesData(isAdjust,deviceMac,groupId);

        if (mAdapter != null) {
            mAdapter.setDataList(dataUserAllLight);
            if (dataUserAllLight != null && !dataUserAllLight.isEmpty()) {
                binding.favoritesList.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            } else {
                binding.favoritesList.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            }

        } else {
            // No adapter yet: initView is asked to build one, and it does only if the new list has
            // rows.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }

    }


    /**
     * 刷新UI
     */
    public void refreshChoiceUI() {
        // Refreshes checkboxes only while choice mode is on; otherwise the call does nothing.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }


    public void setChoiceMode(boolean mChoiceMode) {
        this.mChoiceMode = mChoiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mChoiceMode);
        }
    }

    /**
     * 全选
     */
    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    /**
     * 移除被选中的ID
     */
    private void removeSelectedIdWhenFinish(List<Integer> selectionIdList) {
        for (Integer id : selectionIdList) {
            // Clears each id in the parent's shared selection map by setting it to false rather
            // than removing the entry.
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }

    /**
     * 删除选中的条目
     */
    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) { //特效
                DataSyncUtils2.deleteEffect(selectionIdList);
            } else { //收藏列表
                DataSyncUtils2.deleteFavorites(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
            //移除完成后判断一次大小
            if (selectionIdList.size() == (dataUserAllLight == null ? 0 : dataUserAllLight.size())) {
                LogUtils.e("推送关闭选择模式事件");
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    /**
     * 置顶选择的条目
     */
    public void putSelectionTop() {
        // Unlike delete, this never closes choice mode, since the rows remain.
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) { //特效
                DataSyncUtils2.putEffectSelectionTop(selectionIdList);
            } else { //收藏列表
                DataSyncUtils2.putFavoritesSelectionTop(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
        }
    }

    /**
     * 推送到社区界面
     */
    private void notifyCommunityEffectSelected(Effect clickedEffect){
        // Only a FavoriteFragment parent receives the id; under any other parent the click is
        // ignored.
        if(getParentFragment() instanceof FavoriteFragment){
            ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(clickedEffect.getId());
        }
    }
}
