/*
 * Lists saved lighting entries in a RecyclerView with an empty-state container. The "key_adjust"
 * argument chooses between user favorites and effects. Each entry can be applied, renamed,
 * deleted, pinned to the top or batch-selected. Each resume posts UPDATE_DATA to a main-looper
 * Handler; updateData puts the freshly loaded list into the adapter, or posts UPDATE_UI so
 * initView builds the adapter when none exists. Dialog edits set DataSyncStatus codes on the
 * stored record and then post UPDATE_DATA to reload. Batch actions come through the public
 * methods, act on the adapter's selected ids, and then clear those ids in
 * FavoriteFragment.CHECK_ID_ARRAY.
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

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.HsiFavoritesViewModel;

import unnamed.AppManagerHolder;
import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoritesAdapter9;
import unnamed.HsiFavoritesBinding;
import unnamed.RxBus;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class HsiFavoritesFragment extends LazyLoadingFragment<HsiFavoritesBinding, HsiFavoritesViewModel> {
    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the view through initView, and UPDATE_DATA
     * reloads the list through updateData.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_hsi_favorites;
    }

    /**
     * The flag is stored as well as forwarded, so an adapter built later in initView starts in the
     * same mode.
     */
    public void setChoiceMode(boolean isChoice) {
        mChoiceMode = isChoice;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(isChoice);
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

    public void refreshChoiceUI() {
        // Refreshing only happens while choice mode is on.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    public void deleteSelection() {
        if (mAdapter != null) {
            // isAdjust decides whether the selected ids are removed from the effect records or
            // from the favorites records.
            List<Integer> effectIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.deleteEffect(effectIdList);
            } else {
                DataSyncUtils2.deleteFavorites(effectIdList);
            }
            removeSelectedIdWhenFinish(effectIdList);
            // The comparison uses the list as it was before the delete. For example, with 3 rows
            // and 3 selected, all rows are gone and choice mode is closed.
            if (effectIdList.size() == dataUserHsiLight.size()) {
                // 全部删除的情况，发送事件退出多选模式。
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            List<Integer> effectIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(effectIdList);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(effectIdList);
            }
            removeSelectedIdWhenFinish(effectIdList);
        }
    }

    /**
     * Each processed id is marked unchecked in the shared CHECK_ID_ARRAY, so stale checks do not
     * carry into the next selection.
     */
    private void removeSelectedIdWhenFinish(List<Integer> effectIdList) {
        for (Integer effectId : effectIdList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(effectId, false);
        }
    }

    /**
     * The row list the adapter shows. The click listeners index into this field, so updateData
     * replaces it and the adapter's data together.
     */
    private List<Effect> dataUserHsiLight = new ArrayList<>();
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    /**
     * Together with groupId, this filters getAllFavoritesData. groupId stays -1 when the argument
     * is missing.
     */
    private String deviceMac = null;
    private int groupId = -1;
    private FavoritesAdapter9 mAdapter;
    /**
     * True between resume and pause. itemOnclick ignores taps while it is false.
     */
    private boolean isShowVisible;
    /**
     * When true, a tap is reported to the parent FavoriteFragment instead of being applied.
     */
    private boolean isFromCommunity = false;
    private boolean mChoiceMode = false;

    /**
     * Because the handler runs on the main looper, reloads posted from dialog callbacks run on the
     * UI thread after the current callback returns.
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
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
            isFromCommunity = getArguments().getBoolean("key_is_from_community", false);
        }
    }

    /**
     * 初始化view操作
     */
    private void initView() {
        // The adapter is created only when there are rows. Otherwise mAdapter stays null, and each
        // updateData call posts UPDATE_UI until data arrives.
        if (dataUserHsiLight != null && dataUserHsiLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            mAdapter = new FavoritesAdapter9(getContext(), dataUserHsiLight);
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直排列，默认值

            binding.recyclerView.setLayoutManager(mLayoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserHsiLight);

            mAdapter.setOnItemClickListener(new FavoritesAdapter9.OnItemActionListener() {
                @Override
                public void onMenuClick(ImageView imageView, int i) {
                    // i indexes dataUserHsiLight, which updateData keeps in step with the adapter.
                    menuOnclick(dataUserHsiLight.get(i));
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout relativeLayout, int i) {
                    Effect effect = dataUserHsiLight.get(i);
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(effect);
                    } else {
                        // Records the tapped id in the adapter and redraws every row, then applies
                        // the effect.
                        mAdapter.setClickedId(effect.getId());
                        mAdapter.notifyDataSetChanged();
                        itemOnclick(effect);
                    }
                }

                @Override
                public void onRenameClick(int i) {
                    // Opens the rename dialog: whetherType 0, editView 2.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserHsiLight.get(i));
                }
            });
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    private void itemOnclick(Effect model) {
        if (isShowVisible) {
            if (!isAdjust) {
                // Outside adjust mode the effect goes straight to the device. In adjust mode it is
                // posted on RxBus instead.
                BleDeviceControl.getInstance().sendLightData(model, null);
            } else {
                RxBus.getDefault().post(model);
            }
        }
    }

    /**
     * 滑动快捷操作
     */
    private void menuOnclick(Effect model) {
        FavoriteTouchMenu easyTouch = new FavoriteTouchMenu();
        if (!easyTouch.isInit()) {
            // The menu is attached to the activity currently at the top of the app manager.
            easyTouch.init(model, isAdjust, AppManagerHolder.getAppManager().currentActivity(),
                    isSupportDecimalBrightness, groupId, false, false);
        }
        easyTouch.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void hide() {
                easyTouch.hide();
            }

            @Override
            public void onSelect(int position) {

                // Menu positions: 0 opens the delete dialog (whetherType 1, editView 0), 1 flips
                // the light switch using the negation of model.isLight(), and 2 opens rename. 3
                // acts only in adjust mode.
                if (position == 0) {
                    easyTouch.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, model);
                } else if (position == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!model.isLight(), model);
                } else if (position == 2) {
                    easyTouch.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, model);
                } else if (position == 3) {

                    if (isAdjust) {
                        easyTouch.hide();
                        RxBus.getDefault().post(model);
                        // After the effect is posted, a back press is dispatched to leave this
                        // screen.
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }

            }
        });
    }

    private void notifyCommunityEffectSelected(Effect model) {
        // If the parent is not a FavoriteFragment, the tap has no effect.
        if (getParentFragment() instanceof FavoriteFragment) {
            FavoriteFragment parent = (FavoriteFragment) getParentFragment();
            parent.onCommunityEffectSelected(model.getId());
        }

    }

    /**
     * dialog
     *
     * @param whetherType dialog type passed to the dialog, 1 for delete, 0 for rename
     * @param editView    0-delete, 1-delete prompt, 2-rename
     */
    public void toShowDialogConnctStation(int whetherType, int editView, boolean isAdjust, Handler mHandler, Effect model) {


        EditButtonDialog dialog = new EditButtonDialog(getContext(), whetherType, 0);
        // editView 1 gets the same delete texts as 0, but the yes handler below acts only on 0 and
        // 2.
        if (editView == 2) {
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setEditText(model.getCollectName());
        } else if (editView == 0 || editView == 1) {
            dialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            dialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        dialog.setYesOnclickListener(null, newName -> {

            // This isAdjust is the parameter, not the field; every caller in this class passes the
            // field.
            if (isAdjust) {
                Effect effectModel = DataSyncUtils2.getUserLightEffectById(model.getId());
                if (editView == 0) {//delete
                    // A record still in ADD status is deleted outright. Any other record is kept
                    // and marked DELETED.
                    if (effectModel.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        effectModel.delete();
                    } else {
                        effectModel.setRealStatus(DataSyncStatus.DELETED.getCode());
                        effectModel.update();
                    }
                } else if (editView == 2) {//rename
                    // The rename applies only when the name changes, passing it through
                    // getEffectUsefulName. The status becomes EDIT unless the record is still ADD,
                    // which stays ADD.
                    if (!StringUtils.equals(newName, effectModel.getCollectName())) {
                        effectModel.setCollectName(DataSyncUtils2.getEffectUsefulName(newName));
                        if (effectModel.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            effectModel.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        effectModel.update();
                    }
                }
            } else {
                UserLightFavorites favoritesModel = DataSyncUtils2.getUserLightFavoritesById(model.getId());
                if (editView == 0) {//delete
                    if (favoritesModel.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        favoritesModel.delete();
                    } else {
                        favoritesModel.setRealStatus(DataSyncStatus.DELETED.getCode());
                        favoritesModel.update();
                    }
                } else if (editView == 2) {//rename
                    if (!StringUtils.equals(newName, favoritesModel.getCollectName())) {
                        favoritesModel.setCollectName(DataSyncUtils2.getFavUsefulName(newName));
                        if (favoritesModel.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            favoritesModel.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        favoritesModel.update();
                    }
                }
            }
            dialog.dismiss();
            // Reload through the handler so the list and the empty state reflect the change.
            mHandler.sendEmptyMessage(UPDATE_DATA);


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

    private void updateUi() {
        initView();
    }

    /**
     * The adapter is kept even when the list is empty. For example, deleting the last entry hides
     * the RecyclerView and shows the container.
     */
    private void updateData() {
        dataUserHsiLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserHsiLight);
            if (dataUserHsiLight != null && !dataUserHsiLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached when the first load was empty. UPDATE_UI runs initView, which builds the
            // adapter from the newly loaded list.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This runs before any load, so the list is still empty and only the empty container
        // shows.
        initView();

        viewModel.mRefreshEvent.observe(this, v -> {
            LogUtils.e("更新数据");
            // Reloads directly in the observer instead of posting through mUiHandler.
            updateData();
        });
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Every resume reloads from the view model, so changes made on other screens appear.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }
}
