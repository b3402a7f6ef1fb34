/*
 * Shows the saved light entries for one device or group, either favorites or, in adjust mode,
 * effect records, and lets the user apply, rename, delete, toggle or pin them. Arguments read in
 * initData choose the table and the filters. Each resume posts UPDATE_DATA to a main-thread
 * handler, and updateData loads the list from the view model. If no adapter exists yet, it posts
 * UPDATE_UI so initView builds one. Edits made through the dialog change the stored record's sync
 * status and then post UPDATE_DATA, so the list always reloads from storage rather than being
 * patched in place.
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
import soldafen.nginx.annularlight.viewmodel.ColorPickerFavoritesViewModel;

import unnamed.AppManagerHolder;
import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoritesAdapter10;
import unnamed.FragmentColorPickerFavoritesBinding;
import unnamed.RxBus;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class ColorPickerFavoritesFragment extends LazyLoadingFragment<FragmentColorPickerFavoritesBinding, ColorPickerFavoritesViewModel> {

    /**
     * Message codes for mUiHandler. UPDATE_DATA is also sent by the rename and delete dialog after
     * it writes to storage.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    /**
     * Replaced as a whole by updateData and may become null if the view model returns null. Item
     * callbacks index it by adapter position, so it must hold the same list that was last given to
     * the adapter.
     */
    private List<Effect> dataUserHsiLight = new ArrayList<>();
    private FavoritesAdapter10 mAdapter;
    /**
     * Chooses the effect table over the favorites table. It also decides whether tapping an item
     * sends it straight to the device or posts it on RxBus.
     */
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    private int groupId = -1;
    /**
     * True only between onFragmentResume and onFragmentPause. While it is false, tapping an item
     * applies nothing.
     */
    private boolean isShowVisible;
    private boolean isFromCommunity = false;
    /**
     * Kept here so that an adapter created later by initView starts in the mode already requested
     * by the parent.
     */
    private boolean mChoiceMode = false;

    @Override
    public void initData() {
        super.initData();
        // Without arguments the defaults stay: favorites table, null MAC, group -1, community mode
        // off.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
            isFromCommunity = getArguments().getBoolean("key_is_from_community", false);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_color_picker_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // At this point the list is still the empty initial one, so only the empty layout is
        // shown. The adapter is built later, once a resume loads data and UPDATE_UI is posted.
        initView();

        viewModel.mRefreshEvent.observe(this, item -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void initView() {
        // The adapter is created only when there is at least one entry. Until then checkAll,
        // deleteSelection and similar calls do nothing, and setChoiceMode only records the flag.
        if (dataUserHsiLight != null && dataUserHsiLight.size() > 0) {
            binding.favoritesList.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
            mAdapter = new FavoritesAdapter10(getContext(), dataUserHsiLight);
            mAdapter.setChoiceMode(mChoiceMode);
            mAdapter.setFromCommunity(isFromCommunity);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            binding.favoritesList.setLayoutManager(manager);
            binding.favoritesList.setAdapter(mAdapter);

            mAdapter.setDataList(dataUserHsiLight);

            mAdapter.setOnItemClickListener(new FavoritesAdapter10.FavoriteItemListener() {
                @Override
                public void onMenuClick(ImageView mImageView, int pos) {
                    menuOnclick(dataUserHsiLight.get(pos));
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout itemview, int pos) {
                    // In community mode a tap only reports the id to the parent. Otherwise the
                    // item is marked as clicked, every row is redrawn so the previous mark clears,
                    // and the effect is applied.
                    Effect data = dataUserHsiLight.get(pos);
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(data);
                    } else {
                        mAdapter.setClickedId(data.getId());
                        mAdapter.notifyDataSetChanged();
                        itemOnclick(data);
                    }

                }

                @Override
                public void onRenameClick(int pos) {
                    Effect data = dataUserHsiLight.get(pos);
                    // Dialog type 0 with operation 2 opens the rename form, prefilled with the
                    // current name.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, data);
                }

            });
        } else {
            binding.favoritesList.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private void itemOnclick(Effect data) {
        // In normal mode the effect goes directly to BleDeviceControl. In adjust mode it is handed
        // to whichever screen listens on RxBus.
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(data, null);
            } else {
                RxBus.getDefault().post(data);
            }
        }
    }

    private void menuOnclick(Effect data) {
        // A fresh menu is built on every menu click, bound to the current activity and this
        // fragment's group id.
        final FavoriteTouchMenu favoriteTouchMenu = new FavoriteTouchMenu();
        if (!favoriteTouchMenu.isInit()) {
            favoriteTouchMenu.init(data, isAdjust, AppManagerHolder.getAppManager().currentActivity(), false, groupId, false, false);
        }
        favoriteTouchMenu.registerView(new FavoriteTouchWidget.TouchListener() {

            @Override
            public void hide() {
                favoriteTouchMenu.hide();
            }

            @Override
            public void onSelect(int pos) {
                // Menu positions: 0 hides the menu and asks to confirm a delete, 1 toggles the
                // light on or off and leaves the menu open, 2 hides the menu and opens rename, and
                // 3 works only in adjust mode, posting the effect and leaving the screen. Any
                // other position is ignored.
                if (pos == 0) {
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, data);

                } else if (pos == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!data.isLight(), data);
                } else if (pos == 2) {
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, data);

                } else if (pos == 3) {
                    if (isAdjust) {
                        favoriteTouchMenu.hide();
                        RxBus.getDefault().post(data);
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            }
        });
    }

    /**
     * Bound to the main looper, so reloads requested from dialog callbacks and resume always touch
     * views on the UI thread.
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

    private void notifyCommunityEffectSelected(Effect data) {
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(data.getId());
        }
    }

    /**
     * Sets the shared selection flag to false for each processed id, so that a later selection
     * does not start with those ids checked.
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer id : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }

    private void updateData() {
        // For example, on the first resume with three stored entries, mAdapter is null, so
        // UPDATE_UI is posted and initView builds the adapter from these three. On later reloads
        // the adapter just gets the new list and the empty view is toggled.
        List<Effect> data = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        dataUserHsiLight = data;
        if (mAdapter != null) {
            mAdapter.setDataList(data);
            if (dataUserHsiLight == null || dataUserHsiLight.isEmpty()) {
                binding.favoritesList.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
            } else {
                binding.favoritesList.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
            }
        } else {
            // If the loaded list is empty, initView shows the empty layout again and leaves
            // mAdapter null. So every reload repeats this path until data appears.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi() {
        initView();
    }

    @Override
    protected void onFragmentResume() {
        // Visibility is set before the reload is queued, so taps are accepted as soon as the list
        // is shown.
        isShowVisible = true;
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    public void deleteSelection() {
        if (mAdapter != null) {
            // Depending on isAdjust, the selected ids go to either the effect or the favorites
            // deletion routine.
            List<Integer> idList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.deleteEffect(idList);
            } else {
                DataSyncUtils2.deleteFavorites(idList);
            }
            removeSelectedIdWhenFinish(idList);
            // Compares against the list as it was before any reload. When every shown entry was
            // selected, an event is posted so the parent leaves choice mode.
            if (idList.size() == dataUserHsiLight.size()) {
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    public void setChoiceMode(boolean mode) {
        mChoiceMode = mode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mode);
        }
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            // Pinning follows the same table choice as deletion, and it clears the selection flags
            // afterwards.
            List<Integer> idList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(idList);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(idList);
            }
            removeSelectedIdWhenFinish(idList);
        }
    }

    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    public void refreshChoiceUI() {
        // The choice UI is refreshed only while choice mode is on. Outside it the call has no
        // effect.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    // operation 2 renames the entry, operation 0 deletes it on confirmation
    public void toShowDialogConnctStation(int type, final int operation, boolean needDismiss, Handler mHandler, Effect data) {
        // In the calls shown, type is 0 for rename and 1 for delete. Only operations 0 and 2 set
        // the dialog's texts.
        EditButtonDialog dialogTwo = new EditButtonDialog(getContext(), type, 0);
        if (operation == 2) {
            dialogTwo.setTitle(getResources().getString(R.string.favorites_rename));
            dialogTwo.setEditText(data.getCollectName());
        } else if (operation == 0) {
            dialogTwo.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            dialogTwo.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        dialogTwo.setYesOnclickListener(null, new EditButtonDialog.YesClickListener() {
            @Override
            public void onYesClick(String input) {
                // needDismiss carries isAdjust from every call shown, so true edits the
                // Effect record and false edits the UserLightFavorites record with the
                // same id.
                if (needDismiss) {
                    // Looked up again by id so that the stored record, not the list item, is
                    // changed.
                    Effect effect = DataSyncUtils2.getUserLightEffectById(data.getId());
                    if (operation == 0) {
                        // A record still marked ADD is removed outright. Any other record is kept
                        // with DELETED status instead of being removed.
                        if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            effect.delete();
                        } else {
                            effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                            effect.update();
                        }

                    } else if (operation == 2) {
                        // An unchanged name writes nothing. A new name passes through
                        // getEffectUsefulName, and the status becomes EDIT unless the record is
                        // still ADD, so a record not yet marked otherwise keeps ADD.
                        if (!StringUtils.equals(input, effect.getCollectName())) {
                            effect.setCollectName(DataSyncUtils2.getEffectUsefulName(input));
                            if (effect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            effect.update();
                        }
                    }
                } else {
                    // Applies the same delete and rename rules to the favorites record, using
                    // getFavUsefulName for the new name.
                    UserLightFavorites favorites = DataSyncUtils2.getUserLightFavoritesById(data.getId());
                    if (operation == 0) {
                        if (favorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            favorites.delete();
                        } else {
                            favorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                            favorites.update();
                        }
                    } else if (operation == 2) {
                        if (!StringUtils.equals(input, favorites.getCollectName())) {
                            favorites.setCollectName(DataSyncUtils2.getFavUsefulName(input));
                            if (favorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                favorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            favorites.update();
                        }
                    }
                }
                dialogTwo.dismiss();
                // Goes through the passed handler, which is mUiHandler in every call shown, so the
                // list reloads from storage after the change.
                mHandler.sendEmptyMessage(UPDATE_DATA);
                dialogTwo.dismiss();
            }
        });
        dialogTwo.setNoOnclickListener(null, new EditButtonDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                dialogTwo.dismiss();
            }
        });
        // Nothing is written until the yes button is pressed. The no button only closes the
        // dialog.
        dialogTwo.show();

    }
}
