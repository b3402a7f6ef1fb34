/*
 * Shows the user's saved light favorites in a vertical list and lets the user apply, rename,
 * delete, pin or multi-select them. initData reads the fragment arguments that choose the data
 * source: isAdjust, the device mac and the group id. initViewObservable builds the list; after
 * that, the view model's refresh event and each resume reload the data through updateData. Reloads
 * and rebuilds go through a main-looper handler, and updateData asks for a rebuild while no
 * adapter exists yet. Dialog edits write to the database with a sync status and then send
 * UPDATE_DATA to the same handler, so the list reloads.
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
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.viewmodel.DIYFavoritesViewModel;

import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import unnamed.FavoritesAdapter4;
import unnamed.RealtimeFavoritesBindingBase;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.RxBus;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppManagerHolder;
import com.blankj.utilcode.util.StringUtils;

public class DIYFavoritesFragment
    extends LazyLoadingFragment<RealtimeFavoritesBindingBase, DIYFavoritesViewModel> {

    /**
     * Set true in onFragmentResume and false in onFragmentPause; itemOnclick ignores taps while it
     * is false, so nothing is sent while the fragment is hidden.
     */
    private boolean isShowVisible;

    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the list through initView, and UPDATE_DATA
     * reloads it from the view model.
     */
    private static final int UPDATE_UI = 10000;

    private static final int UPDATE_DATA = 10001;

    /**
     * updateData replaces this whole list. The click listeners index into it by position, so it
     * must stay the same list the adapter shows.
     */
    private List<Effect> dataUserAllLight = new ArrayList<>();

    /**
     * Picks the store and the tap action: when true, Effect rows are used and a tap posts the
     * effect on RxBus; when false, UserLightFavorites rows are used and a tap sends the light data
     * to the device.
     */
    private boolean isAdjust = false;

    private boolean isSupportDecimalBrightness = false;

    private String deviceMac = null;

    private FavoritesAdapter4 mAdapter;

    private int groupId = -1;

    private boolean isFromCommunity=false;

    @Override
    public int initVariableId(){
        return 23;
    }

    @Override
    public int initContentView(LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState){
        return R.layout.fragment_diy_favorites;
    }

    @Override
    public void initData(){
        super.initData();
        // Without arguments the defaults stay: isAdjust false, deviceMac null, groupId -1,
        // community mode off.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness",
                false);
            isFromCommunity=getArguments().getBoolean("key_is_from_community", false);
        }
    }

    /**
     * Builds a new adapter only when there is data; with an empty or null list it just shows the
     * empty view and leaves mAdapter as it was.
     */
    private void initView(){
        if (dataUserAllLight != null && dataUserAllLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);

            mAdapter = new FavoritesAdapter4(getContext(), dataUserAllLight);
            // Copies mChoiceMode so that a choice mode set before the adapter existed still takes
            // effect.
            mAdapter.setChoiceMode(mChoiceMode);
            mAdapter.setFromCommunity(isFromCommunity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserAllLight);

            mAdapter.setOnItemClickListener(new FavoritesAdapter4.FavoritesClickListener(){
                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onOnItemClick(RelativeLayout v, int position){
                    // The position indexes the fragment's list, which is the same list that was
                    // handed to the adapter.
                    final Effect effect = DIYFavoritesFragment.this.dataUserAllLight.get(position);
                    // In community mode the tap neither highlights the row nor sends anything; it
                    // only reports the effect's id to the parent fragment.
                    if (isFromCommunity){
                        notifyCommunityEffectSelected(effect);
                    } else{
                        // Marks the clicked id and redraws every row, so the highlight moves off
                        // the row tapped before.
                        mAdapter.setClickedId(effect.getId());
                        mAdapter.notifyDataSetChanged();
                        itemOnclick(effect);
                    }
                }

                @Override
                public void onMenuClick(ImageView view1, int pos){
                    menuOnclick(dataUserAllLight.get(pos));
                }

                @Override
                public void onRenameClick(int pos){
                    // typeCancelShow 0 with dialogType 2 opens the rename dialog.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler,
                        dataUserAllLight.get(pos));
                }
            });
        } else{
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable(){
        super.initViewObservable();
        // If no data has been loaded yet, the list is still empty, so this shows the empty view
        // and leaves the adapter unbuilt until updateData runs.
        initView();
        viewModel.mRefreshEvent.observe(this, v -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    @Override
    protected void onFragmentPause(){
        isShowVisible = false;
    }

    @Override
    protected void onFragmentResume(){
        isShowVisible = true;
        // Posting through the handler runs the reload on a later main-loop pass rather than inside
        // the resume callback.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    /**
     * Bound to the main looper, so list and view changes run on the UI thread whichever thread
     * sends the message.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                case UPDATE_UI:
                    updateUi();
                    break;
                case UPDATE_DATA:
                    updateData();
                    break;
            }
        }
    };

    private void updateUi(){
        initView();
    }

    private void updateData(){
        // Example: with three entries and no adapter yet, this stores the list and posts
        // UPDATE_UI, and initView then builds the adapter over those three rows.
        dataUserAllLight = viewModel.getDIYFavoritesData(isAdjust, deviceMac, groupId);
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserAllLight);
            if (dataUserAllLight != null && !dataUserAllLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            } else{
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        } else{
            // the list has not been built yet
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void itemOnclick(Effect effect){
        if (!isShowVisible){
            return;
        }
        if (!isAdjust) {
            // Outside adjust mode the effect goes straight to the device; in adjust mode it is
            // posted on RxBus.
            BleDeviceControl.getInstance().sendLightData(effect, null);
        } else{
            RxBus.getDefault().post(effect);
        }
    }

    private void menuOnclick(final Effect effect){
        final FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            menu.init(effect, isAdjust, AppManagerHolder.getAppManager().currentActivity(),
                isSupportDecimalBrightness, groupId, false, false);
        }
        menu.registerView(new FavoriteTouchWidget.TouchListener(){
            @Override
            public void onSelect(int pos){
                // Menu choices: 0 opens the delete dialog, 1 flips the effect's light switch, 2
                // opens the rename dialog, and 3 (adjust mode only) posts the effect and leaves
                // the screen.
                if (pos == 0) {
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                } else if (pos == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(), effect);
                } else if (pos == 2) {
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);
                } else if (pos == 3) {
                    if (isAdjust) {
                        menu.hide();
                        RxBus.getDefault().post(effect);
                        // Goes back once the effect has been posted.
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            }

            @Override
            public void hide(){
                menu.hide();
            }
        });
    }

    // dialogType: 0 deletes the entry, 2 renames it
    public void toShowDialogConnctStation(int typeCancelShow, int dialogType, boolean isAdjust,
        Handler handler, Effect effect){
        EditButtonDialog dialog = new EditButtonDialog(getContext(), typeCancelShow,
            0);
        if (dialogType == 2) {
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setEditText(effect.getCollectName());
        } else if (dialogType == 0) {
            // The delete dialog sets the confirm text and the button label instead of filling the
            // edit field.
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            dialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        dialog.setYesOnclickListener(null, newTitle -> {
            // This isAdjust parameter, not the field, picks the store: Effect rows when
            // true, UserLightFavorites rows otherwise.
            if (isAdjust) {
                final Effect userLightEffect =
                    DataSyncUtils2.getUserLightEffectById(effect.getId());
                if (dialogType == 0) {
                    // A row still marked ADD is deleted outright; any other row is marked DELETED
                    // and kept in the database.
                    if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightEffect.delete();
                    } else{
                        userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightEffect.update();
                    }
                } else if (dialogType == 2) {
                    // Renames only when the new text differs. The name goes through
                    // getEffectUsefulName, and a row still marked ADD keeps that status while
                    // other rows become EDIT.
                    if (!StringUtils.equals(newTitle, userLightEffect.getCollectName())) {
                        userLightEffect.setCollectName(
                            DataSyncUtils2.getEffectUsefulName(newTitle));
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightEffect.update();
                    }
                }
            } else{
                // Same delete and rename rules as above, applied to the favorites store through
                // getFavUsefulName.
                final UserLightFavorites userLightFavorites =
                    DataSyncUtils2.getUserLightFavoritesById(effect.getId());
                if (dialogType == 0) {
                    if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightFavorites.delete();
                    } else{
                        userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightFavorites.update();
                    }
                } else if (dialogType == 2) {
                    if (!StringUtils.equals(newTitle, userLightFavorites.getCollectName())) {
                        userLightFavorites.setCollectName(DataSyncUtils2.getFavUsefulName(newTitle));
                        if (userLightFavorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightFavorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightFavorites.update();
                    }
                }
            }

            dialog.dismiss();
            // Reloads the list through the handler after the database write.
            handler.sendEmptyMessage(UPDATE_DATA);
            dialog.dismiss();
        });
        dialog.setNoOnclickListener(null, () -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Read by initView and setChoiceMode so that an adapter built later starts in the current
     * mode.
     */
    private boolean mChoiceMode = false;

    public void checkAll(){
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    public void uncheckAll(){
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    /**
     * Clears each handled id in the parent's shared CHECK_ID_ARRAY so those ids no longer count as
     * checked.
     */
    private void removeSelectedIdWhenFinish(List<Integer> selectedId){
        for(Integer each : selectedId) {
            FavoriteFragment.CHECK_ID_ARRAY.put(each, false);
        }
    }

    /**
     * Deletes the selected ids from the store that matches isAdjust; the list itself is not
     * reloaded here.
     */
    public void deleteSelection(){
        if (mAdapter != null) {
            List<Integer> selectedId = mAdapter.getSelectionIdList();
            if (isAdjust == true) {
                DataSyncUtils2.deleteEffect(selectedId);
            } else{
                DataSyncUtils2.deleteFavorites(selectedId);
            }
            removeSelectedIdWhenFinish(selectedId);

            // Example: four entries with all four selected leaves nothing to choose from, so a
            // CloseChoiceModeEvent is posted.
            if (selectedId.size() == dataUserAllLight.size()) {
                LogUtils.e("推送关闭选择模式事件");
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    /**
     * Moves the selected ids to the top of the store that matches isAdjust, then clears them from
     * the shared check map.
     */
    public void putSelectionTop(){
        if (mAdapter != null) {
            List<Integer> selectedId = mAdapter.getSelectionIdList();
            if (isAdjust == true) {
                DataSyncUtils2.putEffectSelectionTop(selectedId);
            } else{
                DataSyncUtils2.putFavoritesSelectionTop(selectedId);
            }
            removeSelectedIdWhenFinish(selectedId);
        }
    }

    public void refreshChoiceUI(){
        // Does nothing outside choice mode or before the adapter exists.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * The field is kept even when there is no adapter yet, so initView applies it later.
     */
    public void setChoiceMode(boolean choiceMode){
        mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(choiceMode);
        }
    }

    private void notifyCommunityEffectSelected(Effect effect) {
        // The id is passed on only when the parent is a FavoriteFragment; otherwise the tap is
        // ignored.
        if (getParentFragment() instanceof FavoriteFragment){
            ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(effect.getId());
        }
    }
}
