/*
 * Shows a device's or group's saved lighting effects: custom effects when the adjust flag is set,
 * favorites otherwise, with a placeholder view when the list is empty. Data comes from the view
 * model's getAllFavoritesData, loaded on every resume through the main-thread handler and on the
 * view model's refresh event; the first non-empty load builds the adapter, and later loads swap
 * the list into it. A tap sends the effect over BLE, or in adjust mode asks for a unit mode, posts
 * the effect on RxBus and goes back, or in community mode passes its id to the parent
 * FavoriteFragment. Delete and rename go through an edit dialog that updates the sync status of
 * the stored record and then reloads. The parent drives multi-select through the public
 * choice-mode methods, which also reset entries in FavoriteFragment's shared CHECK_ID_ARRAY.
 */
package soldafen.nginx.annularlight.fragment;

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
import soldafen.nginx.annularlight.utils.SelectUnitModeDialog;
import soldafen.nginx.annularlight.viewmodel.EffectPickerFavoritesViewModel;

import unnamed.RxBus;
import org.greenrobot.eventbus.EventBus;
import unnamed.PopupRequest;
import unnamed.FavoritesAdapter2;
import unnamed.DeviceConfigHelper;
import unnamed.AppManagerHolder;
import unnamed.EffectPickerFavoritesBinding;
import com.blankj.utilcode.util.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.BleDeviceControl;

/**
 * Lazily loaded page bound to EffectPickerFavoritesBinding; its visible state, reported by
 * onFragmentResume and onFragmentPause, gates item taps and triggers reloads.
 */
public class EPFavoritesFragment extends LazyLoadingFragment<EffectPickerFavoritesBinding, EffectPickerFavoritesViewModel> {

    /**
     * Stays null until initView runs with a non-empty list; every public selection method checks
     * for null, so calls made before that do nothing.
     */
    private FavoritesAdapter2 mAdapter = null;
    /**
     * Replaced by each updateData with the view model's list, so it may become null; the click
     * listeners read it at click time.
     */
    private List<Effect> dataUserCctLight = new ArrayList<>();
    /**
     * True between onFragmentResume and onFragmentPause; itemOnclick ignores taps while it is
     * false.
     */
    private boolean isShowVisible;

    /**
     * Chooses the custom effect table over favorites for loading, delete, rename and pin-to-top,
     * and turns an item tap into the unit-mode dialog.
     */
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    private int groupId = -1;
    private boolean isFromCommunity = false;//是否来自社区选择

    /**
     * Kept here so that an adapter created later by initView starts in the mode the parent last
     * set.
     */
    private boolean mChoiceMode = false;

    /**
     * Message codes handled by mUiHandler.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_effect_picker_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the defaults stay: not adjust, null mac, group -1, whole numbers only,
        // not from community.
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

        // Until data has been loaded the list is the empty initial one, so this only shows the
        // placeholder; the resume reload fills it in.
        initView();

        // Reloads directly on the observer callback rather than through mUiHandler.
        viewModel.mRefreshEvent.observe(this, unused -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void initView() {
        // An adapter is built only when there are items, so an empty load leaves mAdapter null and
        // updateData keeps routing back here until data exists.
        if (dataUserCctLight != null && dataUserCctLight.size() > 0) {

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);

            // Each call creates a new adapter and listener, applying the stored choice mode and
            // community flag before the adapter is attached.
            mAdapter = new FavoritesAdapter2(getContext(), dataUserCctLight);
            mAdapter.setChoiceMode(mChoiceMode);
            mAdapter.setFromCommunity(isFromCommunity);

            // 将布局管理器添加到RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);

            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserCctLight);

            mAdapter.setOnItemClickListener(new FavoritesAdapter2.OnFavoriteClickListener() {
                @Override
                public void onMenuClick(ImageView moreImageView, int pos) {
                    // Reads the field at click time, so positions index whatever list the last
                    // updateData stored.
                    menuOnclick(dataUserCctLight.get(pos));
                }

                @Override
                public void onOnItemClick(RelativeLayout relativeLayout, int pos) {

                    // In community mode a tap selects the effect for the parent instead of
                    // applying it.
                    Effect effect = dataUserCctLight.get(pos);
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(effect);
                    } else {
                        itemOnclick(effect);
                    }
                }

                @Override
                public void onRenameClick(int pos) {
                    // Hint type 0 with operation 2 opens the rename dialog prefilled with the
                    // current name.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(pos));
                }
            });
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收藏Item列表 点击事件
     * onclick
     */
    private void itemOnclick(Effect effect) {
        // Taps that arrive while the page is paused or hidden have no effect.
        if (!isShowVisible) {
            return;
        }
        if (isAdjust) {
            // The dialog offers the HSI option according to DeviceConfigHelper.supportHSI for this
            // device mac.
            SelectUnitModeDialog selectUnitModeDialog = new SelectUnitModeDialog(getContext(), DeviceConfigHelper.supportHSI(deviceMac));
            //设置标题
            selectUnitModeDialog.setTitle(getString(R.string.light_control_select_base_unit_mode));
            selectUnitModeDialog.setOnClickListener(new SelectUnitModeDialog.ClickListener() {
                @Override
                public void clickConfirm(int mode) {

                    // Only mode 2 clears the static DeviceConfigHelper.enabled flag; 1 and any
                    // other value set it, for example mode 3 gives true. The flag is static, so
                    // the choice is seen process-wide.
                    if (mode == 1) {
                        DeviceConfigHelper.enabled = true;
                    } else if (mode == 2) {
                        DeviceConfigHelper.enabled = false;
                    } else {
                        DeviceConfigHelper.enabled = true;
                    }

                    //发送
                    RxBus.getDefault().post(effect);

                    // After the effect is posted on RxBus, leaves the picker through the
                    // activity's back dispatcher.
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }

                @Override
                public void clickCancel() {
                }
            });

            new PopupRequest.PopupBuilder(getContext()).autoOpenSoftInput(true).asCustom(selectUnitModeDialog).show();
            return;
        }

        // Outside adjust mode the effect goes straight to the device, with null as the second
        // argument.
        BleDeviceControl.getInstance().sendLightData(effect, null);
    }

    private void menuOnclick(Effect effect) {

        // A new menu is built for every tap and bound to this effect, the current activity, the
        // group and the decimal-brightness flag.
        FavoriteTouchMenu touchMenu = new FavoriteTouchMenu();
        if (!touchMenu.isInit()) {
            touchMenu.init(effect, isAdjust, AppManagerHolder.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false);
        }

        touchMenu.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void onSelect(int pos) {

                // Position 0 opens the delete confirmation (hint 1, operation 0), 1 toggles the
                // light using the inverse of effect.isLight() and leaves the menu open, 2 renames,
                // and 3 repeats the unit-mode flow but only in adjust mode; other positions do
                // nothing.
                if (pos == 0) {
                    touchMenu.hide();
                    //remove
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                } else if (pos == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(), effect);
                } else if (pos == 2) {
                    touchMenu.hide();
                    //rename
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);
                } else if (pos == 3) {
                    if (isAdjust) {
                        touchMenu.hide();

                        SelectUnitModeDialog selectUnitModeDialog = new SelectUnitModeDialog(getContext(), DeviceConfigHelper.supportHSI(deviceMac));
                        //设置标题
                        selectUnitModeDialog.setTitle(getString(R.string.light_control_select_base_unit_mode));
                        selectUnitModeDialog.setOnClickListener(new SelectUnitModeDialog.ClickListener() {
                            @Override
                            public void clickConfirm(int mode) {

                                // Same mode mapping as the item tap: only 2 disables the flag.
                                if (mode == 1) {
                                    DeviceConfigHelper.enabled = true;
                                } else if (mode == 2) {
                                    DeviceConfigHelper.enabled = false;
                                } else {
                                    DeviceConfigHelper.enabled = true;
                                }

                                //发送
                                RxBus.getDefault().post(effect);

                                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            }

                            @Override
                            public void clickCancel() {
                            }
                        });

                        new PopupRequest.PopupBuilder(getContext()).autoOpenSoftInput(true).asCustom(selectUnitModeDialog).show();
                    }
                }
            }

            @Override
            public void hide() {
                touchMenu.hide();
            }
        });

    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;

        // Posted to the main looper, so the reload runs after the current lifecycle callback
        // returns.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    /**
     * Main-thread handler, also passed to the edit dialog so that its confirm can request a
     * reload; message codes other than the two constants are ignored.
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

    private void updateData() {
        // Query keyed by table choice, device mac and group id; the result replaces the field even
        // when it is null.
        List<Effect> data = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        this.dataUserCctLight = data;
        // With an adapter, only the data and the list/placeholder visibility change; a null or
        // empty result shows the placeholder. Without one, UPDATE_UI makes initView try to build
        // the adapter from this list.
        if (mAdapter != null) {
            mAdapter.setDataList(data);
            if (dataUserCctLight == null || dataUserCctLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi() {
        initView();
    }

    /**
     * Stored even when no adapter exists yet, so that initView can apply it later.
     */
    public void setChoiceMode(boolean choiceMode) {
        this.mChoiceMode = choiceMode;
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
     * Does nothing outside choice mode.
     */
    public void refreshChoiceUI() {
        if (mAdapter != null && this.mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * Pins the selected ids in the table matching isAdjust and clears their check flags; the list
     * is not reloaded here.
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

    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> idList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.deleteEffect(idList);
            } else {
                DataSyncUtils2.deleteFavorites(idList);
            }
            removeSelectedIdWhenFinish(idList);

            // Compares the number of deleted ids with the current list size: with 5 items,
            // deleting 5 posts CloseChoiceModeEvent so the bottom bar goes back, while deleting 4
            // does not.
            if (idList.size() == dataUserCctLight.size()) {
                //全选，底部界面要回归
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    /**
     * Writes false for each id into FavoriteFragment's static CHECK_ID_ARRAY, which the parent
     * shares.
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer id : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }

    /**
     * operation_type 0 deletes and 2 renames in the confirm handler; 0 and 1 set the delete texts
     * on the dialog. The handler posts the reload to the given handler.
     */
    public void toShowDialogConnctStation(int hint_type, int operation_type, boolean isAdjust, Handler handler, Effect userLightEffect) {

        EditButtonDialog editButtonDialog = new EditButtonDialog(getContext(), hint_type, 0);

        // Operation types other than 0, 1 and 2 leave the dialog's own texts unchanged.
        if (operation_type == 2) {
            //改名
            editButtonDialog.setTitle(getResources().getString(R.string.favorites_rename));
            editButtonDialog.setEditText(userLightEffect.getCollectName());
        } else if (operation_type == 0 || operation_type == 1) {
            //删除
            editButtonDialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            editButtonDialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }

        editButtonDialog.setYesOnclickListener(null, new EditButtonDialog.YesClickListener() {
            @Override

            public void onYesClick(String edittext) {
                if (isAdjust) {


                    //自定义灯效
                    Effect favoriteData = DataSyncUtils2.getUserLightEffectById(userLightEffect.getId());

                    // A record still in ADD status is removed from the store outright; any other
                    // record is kept and marked DELETED instead. Operation 1 changes nothing here
                    // and only dismisses and reloads.
                    if (operation_type == 0) {
                        if (favoriteData.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            favoriteData.delete();
                        } else {
                            favoriteData.setRealStatus(DataSyncStatus.DELETED.getCode());
                            favoriteData.update();
                        }
                    } else if (operation_type == 2) {
                        // Rename applies only when the text differs; the name passes through
                        // getEffectUsefulName first. An ADD record stays ADD, any other becomes
                        // EDIT: a record in EDIT renamed from "A" to "B" stays EDIT.
                        if (!StringUtils.equals(edittext, favoriteData.getCollectName())) {
                            //自定义灯效的名称
                            favoriteData.setCollectName(DataSyncUtils2.getEffectUsefulName(edittext));
                            if (favoriteData.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                favoriteData.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            favoriteData.update();
                        }
                    }

                    editButtonDialog.dismiss();
                    // The reload goes through the handler the caller passed; every call in this
                    // class passes mUiHandler.
                    handler.sendEmptyMessage(UPDATE_DATA);
                } else {

                    //我的收藏

                    UserLightFavorites favoriteData = DataSyncUtils2.getUserLightFavoritesById(userLightEffect.getId());

                    // Same status rules as the custom-effect branch, applied to the favorites
                    // record, with names passed through getFavUsefulName.
                    if (operation_type == 0) {

                        if (favoriteData.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            favoriteData.delete();
                        } else {
                            favoriteData.setRealStatus(DataSyncStatus.DELETED.getCode());
                            favoriteData.update();
                        }
                    } else if (operation_type == 2) {
                        if (!StringUtils.equals(edittext, favoriteData.getCollectName())) {
                            favoriteData.setCollectName(DataSyncUtils2.getFavUsefulName(edittext));
                            if (favoriteData.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                favoriteData.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            favoriteData.update();
                        }
                    }

                    editButtonDialog.dismiss();
                    handler.sendEmptyMessage(UPDATE_DATA);
                }

                editButtonDialog.dismiss();
            }
        });

        // Cancel closes the dialog without touching the stored record or reloading.
        editButtonDialog.setNoOnclickListener(null, new EditButtonDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                editButtonDialog.dismiss();
            }
        });

        editButtonDialog.show();
    }

    private void notifyCommunityEffectSelected(Effect effect) {
        // When the parent is not a FavoriteFragment, the community tap does nothing.
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(effect.getId());
        }
    }
}
