/*
 * Shows a vertical list of saved light scene entries for one device or group, loaded through the
 * view model, and lets the user apply, rename, delete, toggle or forward each entry. Arguments
 * read in initData choose the record kind and the device or group. onFragmentResume posts
 * UPDATE_DATA to the main-thread handler, which reloads the list; while no adapter exists yet, it
 * posts UPDATE_UI to build the adapter and wire the item callbacks. Rename and delete go through a
 * confirmation dialog that edits the stored record's sync status and then posts UPDATE_DATA again.
 * The public batch methods act on the adapter's selected ids and do nothing before the adapter
 * exists.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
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
import soldafen.nginx.annularlight.viewmodel.SceneFavoritesViewModel;

import org.greenrobot.eventbus.EventBus;
import unnamed.AppManagerHolder;
import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import unnamed.FavoritesAdapter8;
import unnamed.FragmentSceneFavoritesBinding;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

/**
 * Lists the saved scene entries for one device or group. isAdjust picks the effect records
 * (Effect) over the favorites records (UserLightFavorites), both for loading and for
 * saving edits.
 */
public class SceneFavoritesFragment  extends LazyLoadingFragment<FragmentSceneFavoritesBinding, SceneFavoritesViewModel> {

    private static final String TAG = "SceneFavoritesFragment";

    /**
     * Message codes for mUiHandler: UPDATE_DATA reloads the records, and UPDATE_UI builds the
     * adapter and list view.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;

    /**
     * List backing the adapter; each updateData call replaces it, and the positions from adapter
     * callbacks index into it.
     */
    private List<Effect> dataUserSceneLight = new ArrayList<>();
    private FavoritesAdapter8 mAdapter;

    /**
     * Set from "key_adjust": true makes loads, edits and batch actions use Effect records, false
     * makes them use UserLightFavorites records.
     */
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    private int groupId = -1;
    /**
     * True only between onFragmentResume and onFragmentPause; itemOnclick does nothing while it is
     * false.
     */
    private boolean isShowVisible;
    private boolean isFromCommunity = false;

    /**
     * Kept here so an adapter created later in initView starts in the mode last given to
     * setChoiceMode.
     */
    private boolean mChoiceMode = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_scene_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * Main-looper handler, so reload requests from dialog callbacks run on the UI thread in the
     * order they were posted.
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

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            // Defaults to -1 when absent; passed to the view model load and to the touch menu.
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
            isFromCommunity = getArguments().getBoolean("key_is_from_community", false);
        }



    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        // An empty or null list shows the placeholder and returns without creating an adapter, so
        // mAdapter stays null and the next updateData posts UPDATE_UI again.
        if (dataUserSceneLight != null && dataUserSceneLight.size() > 0) {
            binding.sceneFavoritesList.setVisibility(View.VISIBLE);
            binding.noEffectGroup.setVisibility(View.GONE);
        } else {
            binding.sceneFavoritesList.setVisibility(View.GONE);
            binding.noEffectGroup.setVisibility(View.VISIBLE);
            return;
        }

        mAdapter = new FavoritesAdapter8(getContext(), dataUserSceneLight);
        mAdapter.setChoiceMode(mChoiceMode);
        mAdapter.setFromCommunity(isFromCommunity);
        //定义子集布局LinearLayout  横向、竖向，这里是设置竖向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.sceneFavoritesList.setLayoutManager(linearLayoutManager);
        //RecycleView 加载数据，自定义listview的onItemClick.
        binding.sceneFavoritesList.setAdapter(mAdapter);
        mAdapter.setDataList(dataUserSceneLight);
        mAdapter.setOnItemClickListener(new FavoritesAdapter8.ItemActionListener() {
            @Override
            public void onOnItemClick(RelativeLayout view, int position) {
                // In community mode a tap only reports the entry id to the parent; otherwise it
                // highlights the tapped id, redraws all rows and applies the entry.
                Effect uf1 = dataUserSceneLight.get(position);
                if (isFromCommunity) {
                    notifyCommunityEffectSelected(uf1);
                } else {
                    mAdapter.setClickedId(uf1.getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(uf1);
                }
            }

            @Override
            public void onRenameClick(int position) {
                Effect uf1 = dataUserSceneLight.get(position);
                // Code 0 with type 2 opens the rename dialog prefilled with the entry's collect
                // name.
                toShowDialogConnctStation(0, 2,
                        isAdjust, mUiHandler, uf1);
            }

            @Override
            public void onMenuClick(ImageView view, int position) {
                Effect uf1 = dataUserSceneLight.get(position);
                menuOnclick(uf1);
            }
        });
    }

    private void itemOnclick(Effect userSceneLight) {
        // Outside adjust mode the entry's light data goes to BleDeviceControl; in adjust mode the
        // Effect is posted on EventBus for a subscriber to handle.
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(userSceneLight, null);
            } else {
                EventBus.getDefault().post(userSceneLight);
            }
        }
    }


    private void menuOnclick(Effect userSceneLightEffect) {

        Log.e(TAG, "menuOnclick--->" + userSceneLightEffect.toString());
        // Builds a new menu on each tap and initializes it with the entry, the record kind, the
        // current activity, decimal brightness support and the group id.
        FavoriteTouchMenu touchMenu = new FavoriteTouchMenu();
        if (!touchMenu.isInit()){
            touchMenu.init(userSceneLightEffect,isAdjust, AppManagerHolder.getAppManager().currentActivity(),
                    isSupportDecimalBrightness,groupId,false,false);
        }
        touchMenu.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void onSelect(int position) {
                // 0: delete, 1: on/off, 2: rename, 3: send to the adjust page
                if (position == 2){
                    touchMenu.hide();
                    toShowDialogConnctStation(0, 2,
                            isAdjust, mUiHandler, userSceneLightEffect);
                }else if (position == 0){
                    touchMenu.hide();
                    // Delete opens the dialog with code 1 and type 0.
                    toShowDialogConnctStation(1,
                            0,
                            isAdjust, mUiHandler, userSceneLightEffect);
                }else if (position == 1){
                    // Toggle requests the opposite of the entry's current isLight state and leaves
                    // the menu open.
                    BleDeviceControl.getInstance().setSwitchChange(!userSceneLightEffect.isLight(), userSceneLightEffect);
                }else if (position == 3){
                    // Option 3 acts only in adjust mode: it posts the effect, then goes back so
                    // the previous screen can take it.
                    if (isAdjust){
                        touchMenu.hide();
                        EventBus.getDefault().post(userSceneLightEffect);
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            }

            @Override
            public void hide() {
                touchMenu.hide();
            }
        });
    }

    private void notifyCommunityEffectSelected(Effect effect) {
        // Acts only when hosted inside FavoriteFragment; under any other parent the tap is
        // ignored.
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(effect.getId());
        }
    }

    /**
     * The isEffect parameter, not the field, picks the record table, and the handler parameter
     * shadows the field. Each record is reloaded by id before it is edited, so the list entry
     * itself is never changed.
     */
    public void toShowDialogConnctStation(int code, int type, boolean isEffect, Handler mUiHandler,
                                          Effect userSceneLight) {
        // Type 2 sets up a rename and type 0 a delete. With any other type the dialog still shows,
        // and confirming only dismisses it and reloads.
        EditButtonDialog dialog = new EditButtonDialog(getContext(), code, 0);
        // type 2: rename, type 0: delete
        if (type == 2) {
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setEditText(userSceneLight.getCollectName());
        } else if (type == 0) {
            dialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            dialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        dialog.setYesOnclickListener(null, text -> {
            if (isEffect) {
                Effect effectById = DataSyncUtils2.getUserLightEffectById(userSceneLight.getId());
                if (type == 0) {
                    // A record still in ADD status is removed from storage outright; a record in
                    // any other status is kept, marked DELETED and updated.
                    if (effectById.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        effectById.delete();
                    } else {
                        effectById.setRealStatus(DataSyncStatus.DELETED.getCode());
                        effectById.update();
                    }
                } else if (type == 2) {
                    // Renames only when the text differs. The name passes through
                    // getEffectUsefulName first, a record in ADD stays ADD, and any other status
                    // becomes EDIT.
                    if (!StringUtils.equals(text, effectById.getCollectName())) {
                        String useName = DataSyncUtils2.getEffectUsefulName(text);
                        effectById.setCollectName(useName);
                        if (effectById.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            effectById.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        effectById.update();
                    }
                }
            } else {
                // The same delete and rename rules apply to favorites records, with
                // getFavUsefulName producing the stored name.
                UserLightFavorites lightFavoritesById = DataSyncUtils2.getUserLightFavoritesById(userSceneLight.getId());
                if (type == 0) {

                    if (lightFavoritesById.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        lightFavoritesById.delete();
                    } else {
                        lightFavoritesById.setRealStatus(DataSyncStatus.DELETED.getCode());
                        lightFavoritesById.update();
                    }

                } else if (type == 2) {
                    if (!StringUtils.equals(text, lightFavoritesById.getCollectName())) {
                        String useName = DataSyncUtils2.getFavUsefulName(text);
                        lightFavoritesById.setCollectName(useName);
                        if (lightFavoritesById.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            lightFavoritesById.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        lightFavoritesById.update();
                    }
                }
            }
            dialog.dismiss();
            // After any confirmed action, UPDATE_DATA reloads the list from the view model so the
            // change shows.
            mUiHandler.sendEmptyMessage(UPDATE_DATA);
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

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each refresh event from the view model reloads the list directly, without going through
        // the handler.
        viewModel.mRefreshEvent.observe(this, v->{
            LogUtils.e("更新数据");
            updateData();
        });
    }

    /**
     * 更新布局
     */
    private void updateUi() {
        initView();
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // With an adapter, the new list replaces its data and the visibility is switched below.
        // Without one, UPDATE_UI builds the adapter instead and sets the visibility itself.
        dataUserSceneLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserSceneLight);
        }
        else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
            return;
        }

        if (dataUserSceneLight != null && !dataUserSceneLight.isEmpty()) {
            binding.sceneFavoritesList.setVisibility(View.VISIBLE);
            binding.noEffectGroup.setVisibility(View.GONE);
        } else {
            binding.sceneFavoritesList.setVisibility(View.GONE);
            binding.noEffectGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFragmentResume() {
        // Reapplies the current list at once; the reload it posts replaces it when the handler
        // runs.
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserSceneLight);
        }
        isShowVisible = true;
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer id : idList) {
            // Clears each processed id in FavoriteFragment's shared CHECK_ID_ARRAY so those ids
            // are no longer marked checked.
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }

    public void deleteSelection() {
        if (mAdapter != null) {
            // Deletes from the table that matches isAdjust; the list is not reloaded here.
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.deleteEffect(selectionIdList);
            } else {
                DataSyncUtils2.deleteFavorites(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
            // Selecting every entry, for example 3 of 3, posts CloseChoiceModeEvent, because no
            // entries remain to choose from.
            if (selectionIdList.size() == dataUserSceneLight.size()) {
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            // Moves the selected ids to the top in the table that matches isAdjust, then clears
            // their check marks.
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(selectionIdList);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
        }
    }

    public void refreshChoiceUI() {
        // Redraws the choice state only while choice mode is on.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    public void setChoiceMode(boolean choiceMode) {
        mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(choiceMode);
        }
    }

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
}
