/*
 * Shows the user's saved light effects in a list and lets the user apply, rename, delete, pin or
 * batch-select them. The arguments read in initData decide whether entries are handled as effects
 * (adjust mode) or as favorites, and which device MAC and group id the view model queries. Loading
 * goes through the main-thread handler: resume and the view model's refresh event call updateData,
 * which refreshes an existing adapter or, when none exists yet, posts UPDATE_UI so initView builds
 * one. Delete and rename change the stored records' status and then post UPDATE_DATA to reload the
 * list.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.viewmodel.GelFavoritesViewModel;

import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentGelFavoritesBinding;
import unnamed.AppManagerHolder;
import unnamed.FavoritesAdapter;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.BleDeviceControl;

// 收藏子界面
public class GelFavoritesFragment extends LazyLoadingFragment<FragmentGelFavoritesBinding, GelFavoritesViewModel> {

    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the list views through initView, and
     * UPDATE_DATA reloads the data from the view model.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;

    /**
     * Stays null until initView runs with a non-empty list, so every public selection method does
     * nothing before the first entries appear.
     */
    private FavoritesAdapter mAdapter = null;
    /**
     * The list the adapter shows and that click positions index into; updateData replaces it with
     * the view model's result, which may be null.
     */
    private List<Effect> dataUserCctLight = new ArrayList<Effect>();
    /**
     * When true, entries are handled through the effect methods of DataSyncUtils2, and a tapped
     * entry is posted over EventBus instead of being sent to the device.
     */
    private boolean isAdjust = false;
    /**
     * Set in onFragmentResume and cleared in onFragmentPause; item taps only act while it is true.
     */
    private boolean isShowVisible;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    private int groupId = -1;
    private boolean isFromCommunity = false;
    /**
     * Kept here so that an adapter created later starts in the same choice mode.
     */
    private boolean mChoiceMode = false;

    /**
     * Bound to the main looper, so whichever thread posts UPDATE_UI or UPDATE_DATA, the view
     * updates run on the main thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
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
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gel_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // Missing keys fall back to false, null or -1, and the view model then queries with
            // those values.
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
        initView();
        // Every refresh event from the view model reloads the list.
        viewModel.mRefreshEvent.observe(this, avoid -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    /**
     * With a null or empty list this only shows the empty layout and leaves mAdapter null; a later
     * updateData then sees no adapter and posts UPDATE_UI to come back here.
     */
    private void initView() {
        // 加载Recyclerview
        if (dataUserCctLight == null || dataUserCctLight.size() <= 0) {
            // 显示默认图片
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            // 初始化界面
            mAdapter = new FavoritesAdapter(getContext(), dataUserCctLight);
            mAdapter.setChoiceMode(mChoiceMode);
            mAdapter.setFromCommunity(isFromCommunity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserCctLight);
            // 点击事件
            mAdapter.setOnItemClickListener(new FavoritesAdapter.OnItemActionListener() {
                @Override
                public void onMenuClick(ImageView imageView, int position) {
                    // The position indexes dataUserCctLight, which updateData hands to the adapter
                    // as well, so both describe the same rows.
                    Effect userLightEffect = dataUserCctLight.get(position);
                    menuOnclick(userLightEffect);
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout relativeLayout, int position) {
                    Effect userLightEffect = dataUserCctLight.get(position);
                    // In community mode a tap only reports the effect's id to the parent; there is
                    // no highlight and no device command.
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(userLightEffect);
                    } else {
                        // Marks the tapped id as clicked and redraws every row so the earlier
                        // highlight is cleared.
                        mAdapter.setClickedId(userLightEffect.getId());
                        mAdapter.notifyDataSetChanged();
                        itemOnclick(userLightEffect);
                    }
                }

                @Override
                public void onRenameClick(int position) {
                    // Content type 0 with op type 2 opens the rename dialog, filled in with the
                    // current name.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(position));
                }
            });
        }
    }

    // item的点击事件
    private void itemOnclick(Effect userLightEffect) {
        // Taps while the fragment is paused are ignored.
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(userLightEffect, null);
            } else {
                // 更新调节界面效果
                EventBus.getDefault().post(userLightEffect);
            }
        }
    }

    // 菜单点击事件
    private void menuOnclick(Effect userLightEffect) {
        // A new menu is created per click, set up with the entry, the current activity,
        // decimal-brightness support and the group id.
        final FavoriteTouchMenu favoriteTouchMenu = new FavoriteTouchMenu();
        if (!favoriteTouchMenu.isInit()) {
            favoriteTouchMenu.init(userLightEffect, isAdjust,
                    AppManagerHolder.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false);
        }
        favoriteTouchMenu.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void hide() {
                favoriteTouchMenu.hide();
            }

            @Override
            public void onSelect(int index) {
                // Index 0 deletes, 1 toggles on/off, 2 renames and 3 confirms; the toggle leaves
                // the menu open.
                if (index == 0) {
                    // 删除
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, userLightEffect);
                } else if (index == 1) {
                    // 打开/关闭
                    BleDeviceControl.getInstance().setSwitchChange(!userLightEffect.isLight(), userLightEffect);
                } else if (index == 2) {
                    // 重命名
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, userLightEffect);
                } else if (index == 3) {
                    // 确定
                    if (isAdjust) {
                        favoriteTouchMenu.hide();
                        // 发送给调节界面并返回
                        Log.e("gelFavor", "userLightEffect---->" + userLightEffect.toString());
                        EventBus.getDefault().post(userLightEffect);
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            }
        });
    }

    private void notifyCommunityEffectSelected(Effect userLightEffect) {
        androidx.fragment.app.Fragment parent = getParentFragment();
        // With any other parent, or none, the selection is dropped without effect.
        if (parent instanceof FavoriteFragment) {
            ((FavoriteFragment) parent).onCommunityEffectSelected(userLightEffect.getId());
        }
    }

    private void updateData() {
        // The query depends on isAdjust, deviceMac and groupId as read from the arguments.
        List<Effect> list = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        dataUserCctLight = list;
        // Example: first resume with no data leaves mAdapter null; after an entry is added and a
        // refresh fires, this branch is skipped and UPDATE_UI makes initView create the adapter.
        if (mAdapter != null) {
            mAdapter.setDataList(list);
            if (dataUserCctLight == null || dataUserCctLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi() {
        initView();
    }

    /**
     * Sets each processed id to false in the shared FavoriteFragment.CHECK_ID_ARRAY.
     */
    private void removeSelectedIdWhenFinish(List<Integer> selectedIds) {
        for (Integer id : selectedIds) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Reloads through the handler each time the fragment is shown.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;

    }

    /**
     * Stored even while there is no adapter, so initView can apply it later.
     */
    public void setChoiceMode(boolean isChoiceMode) {
        mChoiceMode = isChoiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mChoiceMode);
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

    /**
     * Redraws only while choice mode is on.
     */
    public void refreshChoiceUI() {
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> selectedIds = mAdapter.getSelectionIdList();
            // Adjust mode removes effects; otherwise favorites are removed.
            if (isAdjust) {
                DataSyncUtils2.deleteEffect(selectedIds);
            } else {
                DataSyncUtils2.deleteFavorites(selectedIds);
            }
            removeSelectedIdWhenFinish(selectedIds);
            // When every listed entry was selected, for example 3 of 3, CloseChoiceModeEvent is
            // posted so choice mode ends.
            if (selectedIds.size() == dataUserCctLight.size()) {
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            List<Integer> selectedIds = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(selectedIds);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(selectedIds);
            }
            removeSelectedIdWhenFinish(selectedIds);
        }
    }

    // 重命名/删除的弹窗
    public void toShowDialogConnctStation(int contentType, int optype, boolean isAdjust, Handler uiHandler, Effect userLightEffect) {
        // Callers pass content type 1 for delete and 0 for rename; op type 2 sets up renaming, 0
        // sets up deletion, and other values get neither.
        EditButtonDialog editDialog = new EditButtonDialog(getContext(), contentType,0);
        if (optype == 2) {
            editDialog.setTitle(getResources().getString(R.string.favorites_rename));
            editDialog.setEditText(userLightEffect.getCollectName());
        } else if (optype == 0) {
            editDialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            editDialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        editDialog.setYesOnclickListener(null, new EditButtonDialog.YesClickListener() {
            @Override
            public void onYesClick(String newName) {
                // Reads the stored record by id instead of using the list's object, so the change
                // is written to the current database row.
                if (isAdjust) {
                    Effect lightEffect = DataSyncUtils2.getUserLightEffectById(userLightEffect.getId());
                    if (optype == 0) {
                        // A record whose status is still ADD is deleted outright; any other record
                        // is kept and marked DELETED.
                        if (lightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            lightEffect.delete();
                        } else {
                            lightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                            lightEffect.update();
                        }
                    } else if (optype == 2) {
                        // Saves only a changed name, run through getEffectUsefulName; an ADD
                        // record keeps ADD, any other becomes EDIT.
                        if (!StringUtils.equals(newName, lightEffect.getCollectName())) {
                            lightEffect.setCollectName(DataSyncUtils2.getEffectUsefulName(newName));
                            if (lightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                lightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            lightEffect.update();
                        }
                    }
                } else {
                    // Same delete and rename rules, applied to the favorites record with the
                    // favorites helpers.
                    UserLightFavorites favorites = DataSyncUtils2.getUserLightFavoritesById(userLightEffect.getId());
                    if (optype == 0) {
                        if (favorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            favorites.delete();
                        } else {
                            favorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                            favorites.update();
                        }
                    } else if (optype == 2) {
                        if (!StringUtils.equals(newName, favorites.getCollectName())) {
                            favorites.setCollectName(DataSyncUtils2.getFavUsefulName(newName));
                            if (favorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                favorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            favorites.update();
                        }
                    }
                }
                editDialog.dismiss();
                // Reloads the list after either operation so the change shows.
                uiHandler.sendEmptyMessage(UPDATE_DATA);
                editDialog.dismiss();
            }
        });
        editDialog.setNoOnclickListener(null, new EditButtonDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                editDialog.dismiss();
            }
        });
        editDialog.show();
    }
}
