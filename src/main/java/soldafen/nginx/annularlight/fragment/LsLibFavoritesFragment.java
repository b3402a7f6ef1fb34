/*
 * Lists saved light entries, either effects in adjust mode or favorites, using the device mac and
 * group id from arguments, and lets the user apply, rename, delete, pin or multi-select them.
 * Loading is driven by visibility. Each onFragmentResume posts UPDATE_DATA to a main-thread
 * handler. updateData queries the view model and either refreshes the existing adapter or, when no
 * adapter exists yet, posts UPDATE_UI so initView builds one. The view model's mRefreshEvent
 * starts the same reload. Batch actions called from outside act on the adapter's selected ids and
 * clear their marks in FavoriteFragment.CHECK_ID_ARRAY.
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

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.LsLibFavoritesViewModel;

import unnamed.AppManagerHolder;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoritesAdapter3;
import unnamed.LsLibFavoritesBinding;
import unnamed.RxBus;
import unnamed.UserLightFavorites;
import unnamed.StringUtils;
import unnamed.Effect;
import unnamed.BleCommander;

public class LsLibFavoritesFragment extends LazyLoadingFragment<LsLibFavoritesBinding, LsLibFavoritesViewModel> {
    /**
     * Message codes for mUiHandler; they only tell the two messages apart.
     */
    private static final int UPDATE_UI = 0x2710;
    private static final int UPDATE_DATA = 0x2711;
    private FavoritesAdapter3 mAdapter = null;

    /**
     * Starts empty and is replaced wholesale by updateData, so the first initView finds no data
     * and builds no adapter.
     */
    private List<Effect> dataUserCctLight = new ArrayList<>();
    /**
     * True selects the effect table in queries and DataSyncUtils2 calls, and makes item taps post
     * to RxBus instead of sending over BLE.
     */
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    /**
     * Stays -1 when no group id argument is given.
     */
    private int groupId = -1;
    private boolean isFromCommunity = false;

    /**
     * True between onFragmentResume and onFragmentPause; itemOnclick sends nothing while it is
     * false.
     */
    private boolean isShowVisible;
    /**
     * Remembered so an adapter created later by initView starts in the same choice mode.
     */
    private boolean mChoiceMode = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ls_lib_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();

        // Without arguments, the field initializers stay in effect.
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
        // At this point the list is still empty, so initView only shows the empty container; the
        // adapter is built later through UPDATE_UI.
        initView();
        viewModel.mRefreshEvent.observe(this, unused -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void initView() {

        // Returning early leaves mAdapter null until data exists, and updateData uses that null to
        // decide whether to post UPDATE_UI.
        if ((dataUserCctLight != null)&&(dataUserCctLight.size() > 0)) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
            return;
        }
        mAdapter = new FavoritesAdapter3(getContext(), dataUserCctLight);
        mAdapter.setChoiceMode(mChoiceMode);
        mAdapter.setFromCommunity(isFromCommunity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(dataUserCctLight);
        mAdapter.setOnItemClickListener(new FavoritesAdapter3.FavoriteClickListener() {
            @Override
            public void onRenameClick(int position) {
                // Renaming uses edition 2 with identification 0.
                toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(position));
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onOnItemClick(RelativeLayout relativeLayout, int position) {
                Effect item = dataUserCctLight.get(position);
                // In community mode, selection skips highlighting and sending, and only reports
                // the id to the parent.
                if (isFromCommunity) {
                    notifyCommunityEffectSelected(item);
                    return;
                }
                mAdapter.setClickedId(item.getId());
                mAdapter.notifyDataSetChanged();
                itemOnclick(item);
            }

            @Override
            public void onMenuClick(ImageView imageView, int position) {
                menuOnclick(dataUserCctLight.get(position));
            }
        });
    }

    private void itemOnclick(Effect obj) {
        if (isShowVisible) {
            if (!isAdjust) {
                BleCommander.getInstance().sendLightData(obj, null);
            } else {
                RxBus.getDefault().post(obj);
            }
        }
    }

    private void menuOnclick(Effect effect) {
        FavoriteTouchMenu touchMenu = new FavoriteTouchMenu();
        if (!touchMenu.isInit()) {
            touchMenu.init(effect, isAdjust, AppManagerHolder.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false);
        }
        touchMenu.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void onSelect(int position) {
                // Position 0 opens the delete dialog (identification 1, edition 0), 1 toggles the
                // switch to the opposite of isLight, 2 opens rename, and 3 acts only in adjust
                // mode by posting the effect and going back.
                if (position == 0) {
                    touchMenu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                } else if (position == 1) {
                    BleCommander.getInstance().setSwitchChange(!effect.isLight(), effect);
                } else if (position == 2) {
                    touchMenu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);
                } else if (position == 3) {
                    if (isAdjust) {
                        touchMenu.hide();
                        RxBus.getDefault().post(effect);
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
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(effect.getId());
        }
    }

    /**
     * Marks are set to false, not removed from the map.
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer id : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }

    private void updateData() {
        List<Effect> userLightFavorites = viewModel.getAllFavoritesData(isAdjust, deviceMac,groupId);
        dataUserCctLight = userLightFavorites;
        // A missing adapter means initView has not built the list yet, so a rebuild is posted
        // instead. Example: on the first resume mAdapter is null, UPDATE_UI runs initView with the
        // new list, and the adapter is created.
        if (mAdapter != null) {
            mAdapter.setDataList(userLightFavorites);
            if (dataUserCctLight != null && !dataUserCctLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    public void checkAll() {
        if (mAdapter != null) mAdapter.checkAll();
    }

    public void uncheckAll() {
        if (mAdapter != null) mAdapter.uncheckAll();
    }

    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.deleteEffect(selectionIdList);
            } else {
                DataSyncUtils2.deleteFavorites(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
            // When every listed item was selected, for example 5 of 5, a CloseChoiceModeEvent is
            // posted because the list will be empty after deletion.
            if(selectionIdList.size()==dataUserCctLight.size()){
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(selectionIdList);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
        }
    }

    public void setChoiceMode(boolean choiceMode) {
        // The mode is stored even before an adapter exists, and initView applies it later.
        mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(choiceMode);
        }
    }

    public void refreshChoiceUI() {
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * Bound to the main looper, so updateData and initView run on the UI thread. Posting from
     * onFragmentResume also defers the query until the lifecycle callback returns.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_DATA:
                    updateData();
                    break;
                case UPDATE_UI:
                    updateUi();
                    break;
            }
        }
    };

    private void updateUi() {
        initView();
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Reloads on every show, not only the first, so changes made elsewhere appear.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    /**
     * isdeviceConnect picks the effect table (true) or the favorites table (false). Edition 2
     * prefills the current name and its confirm renames; editions 0 and 1 set the delete wording,
     * and edition 0 confirms a delete.
     */
    public void toShowDialogConnctStation(int identification, int edition, boolean isdeviceConnect, Handler mHandler, final Effect effect) {
        EditButtonDialog dialog = new EditButtonDialog(getContext(), identification, 0);
        if (edition == 2) {
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setEditText(effect.getCollectName());
        } else if (edition == 0 || edition == 1) {
            dialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            dialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        dialog.setYesOnclickListener(null, content -> {
            if (isdeviceConnect) {
                // The row is fetched again by id, so edits apply to the stored record rather than
                // the passed object.
                Effect queried = DataSyncUtils2.getUserLightEffectById(effect.getId());
                if (edition == 0) {
                    // A row whose realStatus is ADD is removed outright; any other row is kept and
                    // marked DELETED.
                    if (queried.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        queried.delete();
                    } else {
                        queried.setRealStatus(DataSyncStatus.DELETED.getCode());
                        queried.update();
                    }
                } else if (edition == 2) {
                    // An unchanged name writes nothing. A new name passes through
                    // getEffectUsefulName, and the status becomes EDIT unless it is ADD, so a row
                    // in ADD stays ADD after a rename.
                    if (!StringUtils.equals(content, queried.getCollectName())) {
                        queried.setCollectName(DataSyncUtils2.getEffectUsefulName(content));
                        if (queried.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            queried.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        queried.update();
                    }
                }
            } else {
                // The favorites table follows the same delete and rename rules, using
                // getFavUsefulName for names.
                UserLightFavorites queried = DataSyncUtils2.getUserLightFavoritesById(effect.getId());
                if (edition == 0) {
                    if (queried.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        queried.delete();
                    } else {
                        queried.setRealStatus(DataSyncStatus.DELETED.getCode());
                        queried.update();
                    }
                } else if (edition == 2) {
                    if (!StringUtils.equals(content, queried.getCollectName())) {
                        queried.setCollectName(DataSyncUtils2.getFavUsefulName(content));
                        if (queried.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            queried.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        queried.update();
                    }
                }
            }
            dialog.dismiss();
            // Every confirm ends by posting UPDATE_DATA to the given handler, which reloads the
            // list so the change shows.
            mHandler.sendEmptyMessage(UPDATE_DATA);
            dialog.dismiss();
        });
        // Cancel only closes the dialog and changes no data.
        dialog.setNoOnclickListener(null, () -> dialog.dismiss());
        dialog.show();
    }
}
