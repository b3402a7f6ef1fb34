/*
 * Shows the saved light favorites in a vertical list, or an empty view when there are none, and
 * lets the user apply, toggle, rename, delete, pin to top or multi-select them. initData reads the
 * mode flags, device MAC and group id from the arguments, and updateData uses them to fetch the
 * list from the view model. Reloads go through a main-looper handler: UPDATE_DATA fetches the
 * list, and when no adapter exists yet it posts UPDATE_UI so initView builds one. isAdjust picks
 * which record type edits and batch actions touch, and whether a tap sends light data directly or
 * posts the effect on RxBus.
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
import soldafen.nginx.annularlight.viewmodel.CctFavoritesViewModel;

import unnamed.AppManagerHolder;
import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoritesAdapter7;
import unnamed.FragmentCctFavoritesBinding;
import unnamed.RxBus;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class CctFavoritesFragment extends LazyLoadingFragment<FragmentCctFavoritesBinding, CctFavoritesViewModel> {
    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the list view, UPDATE_DATA refetches the
     * list and refreshes the adapter.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    private FavoritesAdapter7 mAdapter = null;
    /**
     * Replaced by updateData on each reload; click positions index into this list, which is handed
     * to the adapter at the same time, so the two stay aligned.
     */
    private List<Effect> dataUserCctLight = new ArrayList<>();
    private boolean isAdjust = false;
    private String deviceMac = null;
    /**
     * Stays -1 when the arguments carry no group id.
     */
    private int groupId = -1;
    /**
     * Set on resume and cleared on pause; itemOnclick does nothing while it is false.
     */
    private boolean isShowVisible;
    private boolean isSupportDecimalBrightness = false;
    private boolean isFromCommunity = false;
    /**
     * Kept here so an adapter created later by initView starts in the current choice mode.
     */
    private boolean mChoiceMode = false;

    /**
     * Runs on the main looper, so UPDATE_DATA posted from dialog callbacks and resume touches the
     * views on the UI thread, after the current message finishes.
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

                default:
                    break;
            }
        }
    };

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        // The adapter is only built when there is data; with an empty list mAdapter stays null, so
        // the next updateData posts UPDATE_UI and this method runs again with the new list.
        if (dataUserCctLight != null && dataUserCctLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            mAdapter = new FavoritesAdapter7(getContext(), dataUserCctLight);
            mAdapter.setChoiceMode(mChoiceMode);
            mAdapter.setFromCommunity(isFromCommunity);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserCctLight);

            mAdapter.setOnItemClickListener(new FavoritesAdapter7.ItemClickListener() {
                @Override
                public void onMenuClick(ImageView imageView, int position) {
                    menuOnclick(dataUserCctLight.get(position));
                }

                @Override
                public void onOnItemClick(RelativeLayout relativeLayout, int position) {
                    Effect effect = dataUserCctLight.get(position);
                    // In community mode a tap only reports the effect id to the parent fragment;
                    // it neither highlights the row nor sends the light.
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(effect);
                        return;
                    }
                    // Highlights the tapped effect by id; notifyDataSetChanged redraws every row
                    // so the old highlight clears.
                    mAdapter.setClickedId(effect.getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(effect);
                }

                @Override
                public void onRenameClick(int position) {
                    // inputmode 0 with type 2 opens the rename dialog, prefilled with the current
                    // name.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(position));
                }
            });

        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without isAdjust the effect is sent straight to the device over BLE; with it the effect is
     * posted on RxBus for another listener instead.
     */
    private void itemOnclick(Effect effect) {
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(effect, null);
            } else {
                RxBus.getDefault().post(effect);
            }
        }
    }

    private void menuOnclick(Effect effect) {
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            menu.init(effect, isAdjust, AppManagerHolder.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false);
        }
        menu.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void onSelect(int actionId) {
                // Action ids: 0 opens the delete confirmation (inputmode 1, type 0), 1 flips the
                // effect's light switch and leaves the menu open, 2 opens rename, 3 applies the
                // effect, but only when isAdjust is set.
                if (actionId == 0) {//删除
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                } else if (actionId == 1) { //开/关灯
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(), effect);
                } else if (actionId == 2) {//改名
                    //编辑
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);
                } else if (actionId == 3) {//应用
                    if (isAdjust) {
                        menu.hide();
                        RxBus.getDefault().post(effect);
                        // After posting the effect, leaves the screen through the back dispatcher.
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            }

            @Override
            public void hide() {
                menu.hide();
            }
        });
    }

    private void notifyCommunityEffectSelected(Effect effect) {
        // If the parent is not a FavoriteFragment, the selection is dropped without effect.
        if (getParentFragment() instanceof FavoriteFragment) {
            FavoriteFragment fragment = (FavoriteFragment) getParentFragment();
            fragment.onCommunityEffectSelected(effect.getId());
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_cct_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the defaults stay: isAdjust false, deviceMac null, groupId -1, both
        // other flags false.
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
        initView();
        // Each refresh event from the view model reloads the list.
        viewModel.mRefreshEvent.observe(this, o -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // The list is refetched each time the fragment becomes visible again.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    /**
     * type 2 builds a rename dialog with the current name as its text; type 0 builds a delete
     * confirmation with its message and button label. Any other type gets neither. On confirm the
     * record is changed and UPDATE_DATA is posted to the given handler.
     */
    public void toShowDialogConnctStation(int inputmode, int type, boolean isUserCctLight, Handler handler, Effect customEffect) {
        EditButtonDialog dialog = new EditButtonDialog(getContext(), inputmode, 0);
        if (type == 2) {
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setEditText(customEffect.getCollectName());
        } else if (type == 0) {
            dialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));//内容
            dialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        dialog.setYesOnclickListener(null, str -> {
            // Callers pass isAdjust here: true works on Effect records, false on
            // UserLightFavorites records, both looked up again by the id of the shown item.
            if (isUserCctLight) {
                Effect userLightEffect =
                        DataSyncUtils2.getUserLightEffectById(customEffect.getId());
                if (type == 0) {
                    // A record still in ADD status is deleted outright; any other record is kept
                    // and marked DELETED, so the removal is left to the sync status.
                    if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightEffect.delete();
                    } else {
                        userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightEffect.update();
                    }
                } else if (type == 2 && !StringUtils.equals(str, userLightEffect.getCollectName())) {
                    userLightEffect.setCollectName(DataSyncUtils2.getEffectUsefulName(str));
                    if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    userLightEffect.update();
                }
            } else {
                UserLightFavorites userLightFavorites =
                        DataSyncUtils2.getUserLightFavoritesById(customEffect.getId());
                // Same delete and rename rules as above, applied to the favorites record, with
                // getFavUsefulName preparing the new name.
                if (type == 0) {
                    if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightFavorites.delete();
                    } else {
                        userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightFavorites.update();
                    }
                } else if (type == 2 && !StringUtils.equals(str, userLightFavorites.getCollectName())) {
                    userLightFavorites.setCollectName(DataSyncUtils2.getFavUsefulName(str));
                    if (userLightFavorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        userLightFavorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    userLightFavorites.update();
                }
            }
            dialog.dismiss();
            // The reload is posted even when nothing changed, such as a rename to the same text.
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

    /**
     * Always refetches. With an adapter present it swaps in the new list and toggles the empty
     * view. Without one it defers to initView through UPDATE_UI.
     */
    private void updateData() {
        List<Effect> dataUserCctLight =
                viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        this.dataUserCctLight = dataUserCctLight;
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserCctLight);
            // The view model result may be null or empty; both show the empty view.
            if (this.dataUserCctLight == null || this.dataUserCctLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi() {
        initView();
    }

    /**
     * Safe to call before the adapter exists, since initView applies mChoiceMode when it builds
     * one.
     */
    public void setChoiceMode(boolean enable) {
        mChoiceMode = enable;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mChoiceMode);
        }
    }

    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    public void refreshChoiceUI() {
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * Deletes the selected ids from the store matching isAdjust and clears their check marks. It
     * does not reload the list itself. If every shown item was selected, for example 3 of 3, it
     * posts CloseChoiceModeEvent.
     */
    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> idList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.deleteEffect(idList);
            } else {
                DataSyncUtils2.deleteFavorites(idList);
            }
            removeSelectedIdWhenFinish(idList);
            if (idList.size() == dataUserCctLight.size()) {
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    /**
     * Pins the selected ids to the top in the store matching isAdjust, then clears their check
     * marks. No reload is triggered here.
     */
    public void putSelectionTop() {
        if (mAdapter != null) {
            List<Integer> idList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(idList);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(idList);
            }
            removeSelectedIdWhenFinish(idList);
        }
    }

    /**
     * Marks each id FALSE in the shared FavoriteFragment.CHECK_ID_ARRAY rather than removing the
     * key.
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer id : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, Boolean.FALSE);
        }
    }

}
