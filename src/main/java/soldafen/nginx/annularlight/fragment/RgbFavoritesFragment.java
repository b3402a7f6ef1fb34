/*
 * Lists the user's saved lights in a vertical RecyclerView and lets the user apply, rename,
 * delete, pin or toggle them: favorite records normally, or effect records when the "key_adjust"
 * argument is true, filtered by the device MAC and group id read in initData. Records are loaded
 * through viewModel.getAllFavoritesData on every resume and on each view-model refresh event.
 * updateFavoritesData either feeds the existing adapter or, while none exists, posts UPDATE_UI so
 * initView builds one. Dialog edits write the record's sync status to the database and then post
 * UPDATE_DATA to reload. The public choice-mode methods let a parent drive multi-select on the
 * adapter.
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
import soldafen.nginx.annularlight.viewmodel.RgbFavoritesViewModel;

import unnamed.AppManagerHolder;
import unnamed.BleCommander;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoritesAdapter5;
import unnamed.FragmentRgbFavoritesBinding;
import unnamed.RxBus;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class RgbFavoritesFragment extends LazyLoadingFragment<FragmentRgbFavoritesBinding, RgbFavoritesViewModel> {



    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the list through initView, and UPDATE_DATA
     * reloads the records through updateFavoritesData.
     */
    private final static int UPDATE_UI = 10000;
    private final static int UPDATE_DATA = 10001;

    /**
     * List backing the adapter. updateFavoritesData replaces it rather than changing it in place,
     * and every click callback indexes into it by position, so it must hold what the adapter
     * shows.
     */
    private List<Effect> dataUserHsiLight = new ArrayList<>();
    private FavoritesAdapter5 mAdapter;
    /**
     * True only between onFragmentResume and onFragmentPause; itemOnclick ignores clicks while it
     * is false.
     */
    private boolean isShowVisible;
    /**
     * Selects effect records (true) or favorite records (false) for loading, editing, deleting and
     * pinning.
     */
    private boolean isAdjust = false;
    private String deviceMac = null;
    private boolean isSupportDecimalBrightness = false;
    /**
     * Stays -1 when the argument is absent.
     */
    private int groupId = -1;
    private boolean isFromCommunity = false;


    /**
     * Bound to the main looper, so posted UPDATE_UI and UPDATE_DATA messages touch views on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    updateUI();
                    break;
                case UPDATE_DATA:
                    updateFavoritesData();
                    break;
                default:
            }
        }
    };

    /**
     * The adapter is created only when there is data. With an empty list mAdapter stays null and
     * only the empty container is shown, so each later updateFavoritesData posts UPDATE_UI again
     * until records appear. Choice mode and the community flag are copied in because they may be
     * set before the adapter exists.
     */
    private void initView() {
        if (dataUserHsiLight != null && dataUserHsiLight.size() > 0) {
            binding.favoritesList.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            mAdapter = new FavoritesAdapter5(getContext(),dataUserHsiLight);
            mAdapter.setChoiceMode(mChoiceMode);
            mAdapter.setFromCommunity(isFromCommunity);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
            mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.favoritesList.setLayoutManager(mLinearLayoutManager);
            binding.favoritesList.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserHsiLight);
            //点击回调
            mAdapter.setOnItemClickListener(new FavoritesAdapter5.OnItemClickListener() {
                              @Override
                              public void onMenuClick(ImageView menu, int position) {
                                  menuOnclick(dataUserHsiLight.get(position));
                              }
                              @SuppressLint("NotifyDataSetChanged")
                              @Override
                              public void onOnItemClick(RelativeLayout itemView, int position) {
                                  // In community mode a tap only reports the id to the parent
                                  // fragment. Otherwise the tapped row is highlighted and its
                                  // light is applied.
                                  Effect itemData = dataUserHsiLight.get(position);
                                  if (isFromCommunity) {
                                      notifyCommunityEffectSelected(itemData);
                                  } else {
                                      mAdapter.setClickedId(itemData.getId());
                                      mAdapter.notifyDataSetChanged();
                                      itemOnclick(itemData);
                                  }
                              }

                              @Override
                              public void onRenameClick(int itemId) {
                                  toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserHsiLight.get(itemId));
                              }
                          }
            );
        }else{
            binding.favoritesList.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 条目点击：非调节模式下发送灯光数据，调节模式下发布该灯效
     *
     * @param userLightEffect
     */
    private void itemOnclick(Effect userLightEffect) {
        // In normal mode the effect is sent to the light over Bluetooth. In adjust mode it is
        // posted on RxBus for a subscriber to pick up instead.
        if (isShowVisible) {
            if (!isAdjust) {
                BleCommander.getInstance().sendLightData(userLightEffect, null);
            } else {
                RxBus.getDefault().post(userLightEffect);
            }
        }
    }

    /**
     * 弹出条目菜单
     *
     * @param userLightEffect
     */
    private void menuOnclick(Effect userLightEffect) {
        FavoriteTouchMenu favoriteTouchMenu = new FavoriteTouchMenu();
        if (!favoriteTouchMenu.isInit()) {
            favoriteTouchMenu.init(userLightEffect, isAdjust, AppManagerHolder.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId,false,false);
        }
        favoriteTouchMenu.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void onSelect(int selectId) {
                // Delete uses dialog style 1 and rename style 0. The toggle sends the inverse of
                // the effect's current isLight state. Control acts only in adjust mode: it posts
                // the effect on RxBus and pops back to the previous screen.
                if (selectId == 0) {//删除
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, userLightEffect);
                } else if (selectId == 1) {//开关灯
                    BleCommander.getInstance().setSwitchChange(!userLightEffect.isLight(), userLightEffect);


                } else if (selectId == 2) {//重命名
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, userLightEffect);
                } else if (selectId == 3) {//控制
                    if (isAdjust){
                        favoriteTouchMenu.hide();
                        RxBus.getDefault().post(userLightEffect);
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }

                }
            }

            @Override
            public void hide() {
                favoriteTouchMenu.hide();
            }
        });
    }

    /**
     * 弹出编辑,删除窗
     */
    public void toShowDialogConnctStation(final int style, final int action, final boolean isEffect, final Handler mHandler, final Effect collect) {
        //action 0是删除，2是重命名
        int styleInner = style;
        final EditButtonDialog mCustomizeDialog = new EditButtonDialog(getContext(), styleInner, 0);
        if (action == 2) {
            mCustomizeDialog.setTitle(getResources().getString(R.string.favorites_rename));
            mCustomizeDialog.setEditText(collect.getCollectName());
        } else if (action == 0) {
            mCustomizeDialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            mCustomizeDialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        mCustomizeDialog.setYesOnclickListener(null, text -> {
            if (isEffect) {
                Effect userLightEffect = DataSyncUtils2.getUserLightEffectById(collect.getId());
                if (action == 0) {
                    // A record still in ADD status is deleted outright. Any other record is kept
                    // and only flagged DELETED, so the deletion stays in its stored sync status.
                    if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightEffect.delete();
                    } else {
                        userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightEffect.update();
                    }
                } else if (action == 2) {
                    // Nothing is written when the entered text equals the current name. Otherwise
                    // the name goes through getEffectUsefulName first. A record in ADD status
                    // keeps ADD, and any other status becomes EDIT.
                    if (!StringUtils.equals(text, userLightEffect.getCollectName())) {
                        String newName = DataSyncUtils2.getEffectUsefulName(text);
                        userLightEffect.setCollectName(newName);
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightEffect.update();
                    }
                }
            } else {
                UserLightFavorites userLight = DataSyncUtils2.getUserLightFavoritesById(collect.getId());
                if (action == 0) {
                    if (userLight.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLight.delete();
                    } else {
                        userLight.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLight.update();
                    }
                }
                else if (action == 2) {
                    // Same rename rule as for effects, but the name is adjusted by
                    // getFavUsefulName.
                    if (!StringUtils.equals(text, userLight.getCollectName())) {
                        String newName = DataSyncUtils2.getFavUsefulName(text);
                        userLight.setCollectName(newName);
                        if (userLight.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLight.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLight.update();
                    }
                }
            }
            mCustomizeDialog.dismiss();
            // Reloads the list after a delete or rename, including a rename that left the name
            // unchanged.
            mHandler.sendEmptyMessage(UPDATE_DATA);
            mCustomizeDialog.dismiss();
        });
        mCustomizeDialog.setNoOnclickListener(null, new EditButtonDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                mCustomizeDialog.dismiss();
            }
        });
        mCustomizeDialog.show();
    }



    @Override
    protected void onFragmentPause() {
        // Stops item clicks from sending light data while the fragment is hidden.
        isShowVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Reloads the records on every resume, so changes made elsewhere show when the fragment
        // becomes visible.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgb_favorites;
    }

    @Override
    public int initVariableId() {
        // Returns the same binding variable id as the other fragments in this package.
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // Missing arguments leave the field defaults in place: normal mode, null MAC, group -1, no
        // decimal brightness, not from community.
        Bundle bundleFavorites = getArguments();
        if (bundleFavorites != null) {
            isAdjust = bundleFavorites.getBoolean("key_adjust");
            deviceMac = bundleFavorites.getString("key_device_mac");
            groupId = bundleFavorites.getInt("key_group_id",-1);
            isSupportDecimalBrightness = bundleFavorites.getBoolean("key_support_decimal_brightness",false);
            isFromCommunity = bundleFavorites.getBoolean("key_is_from_community",false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // At this point dataUserHsiLight is still the initial empty list, so initView shows the
        // empty container. Real data arrives through onFragmentResume or mRefreshEvent.
        initView();
        viewModel.mRefreshEvent.observe(this, unused -> {
            LogUtils.e("更新数据");
            updateFavoritesData();
        });
    }

    private void updateUI() {
        initView();
    }

    private void updateFavoritesData() {
        // The view model may return null, and both branches below allow for it. Example: on the
        // first resume with three records, mAdapter is null, so UPDATE_UI is posted and initView
        // builds the adapter from those three records.
        dataUserHsiLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserHsiLight);
            if (dataUserHsiLight == null || dataUserHsiLight.isEmpty()) {
                binding.favoritesList.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.favoritesList.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void notifyCommunityEffectSelected(Effect itemData) {
       // The selected id reaches only a parent of type FavoriteFragment. Under any other parent
       // the tap has no effect.
       if (getParentFragment() instanceof FavoriteFragment){
           ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(itemData.getId());
       }
    }

    private void removeSelectedIdWhenFinish(List<Integer> allSelectIdList) {
        // Resets each handled id to false in the shared FavoriteFragment.CHECK_ID_ARRAY, so those
        // items no longer count as checked there.
        for (Integer id : allSelectIdList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }



    // --------------------choice mode-------------------

    public void setChoiceMode(boolean value) {
        // The value is also stored so that an adapter built later by initView starts in the same
        // mode.
        mChoiceMode = value;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(value);
        }
    }

    private boolean mChoiceMode;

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

    public void deleteSelection() {
        if (mAdapter != null) {
            // Deletes the adapter's selected ids from the effect or favorite table depending on
            // isAdjust. This method does not reload the list. When the selection covers the whole
            // list (for example 4 selected of 4 shown), a CloseChoiceModeEvent is posted on
            // EventBus.
            final List<Integer> allSelectIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
               DataSyncUtils2.deleteEffect(allSelectIdList);
            } else {
              DataSyncUtils2.deleteFavorites(allSelectIdList);
            }
            removeSelectedIdWhenFinish(allSelectIdList);
            if (allSelectIdList.size() == dataUserHsiLight.size()) {
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            // Moves the selected records to the top through DataSyncUtils2 and clears their check
            // state. As with deleteSelection, no reload is triggered here.
            final List<Integer> allSelectIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(allSelectIdList);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(allSelectIdList);
            }
            removeSelectedIdWhenFinish(allSelectIdList);
        }
    }

    public void refreshChoiceUI() {
        // Ignored before the adapter exists or when choice mode is off.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

}
