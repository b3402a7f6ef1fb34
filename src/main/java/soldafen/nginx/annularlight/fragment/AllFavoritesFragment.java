/*
 * Shows the user's saved lighting effects as a vertical list, or an empty view when there are
 * none, and lets the user run, rename, delete, pin or multi-select them. initData reads the mode
 * flags, device MAC and group id from the arguments, and initViewObservable then builds the list.
 * All reloads go through mUiHandler on the main looper: UPDATE_DATA re-queries the view model, and
 * when no adapter exists yet it posts UPDATE_UI so initView can build one. Dialog actions change
 * the stored Effect or UserLightFavorites record and its sync status, then post UPDATE_DATA.
 * isShowVisible, set on resume and cleared on pause, decides whether an item tap sends anything.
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
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.utils.SelectUnitModeDialog;
import soldafen.nginx.annularlight.viewmodel.AllFavoritesViewModel;

import unnamed.RxBus;
import org.greenrobot.eventbus.EventBus;
import unnamed.PopupRequest;
import unnamed.DeviceConfigHelper;
import unnamed.FavoritesAdapter4;
import unnamed.AppManagerHolder;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import unnamed.Effect;
import unnamed.FragmentAllFavoritesBinding;
import unnamed.UserLightFavorites;
import unnamed.BleDeviceControl;

public class AllFavoritesFragment extends LazyLoadingFragment<FragmentAllFavoritesBinding, AllFavoritesViewModel> {

    // 收藏夹数据
    private List<Effect> dataUserAllLight = new ArrayList<>();
    // 是否是调节界面
    private boolean isAdjust = false;
    /**
     * Used only when initializing the item menu; it defaults to false when the argument is
     * missing.
     */
    private boolean isSupportDecimalBrightness = false;
    /**
     * Stays null when there are no arguments; it is passed to the view model queries and to the
     * HSI support check.
     */
    private String deviceMac = null;
    /**
     * Falls back to -1 when the argument is missing; it is forwarded to the data query and the
     * menu.
     */
    private int groupId = -1;
    // 判断UI是否可见
    private boolean isShowVisible;
    // 是否是社区特效
    private boolean isFromCommunity = false;

    // 是否处于选择模式
    private boolean mChoiceMode = false;

    /**
     * Stays null until initView sees a non-empty list, so the public selection methods below do
     * nothing before then.
     */
    private FavoritesAdapter4 mAdapter;

    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the adapter through initView, and
     * UPDATE_DATA reloads the list.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;

    /**
     * 更新UI
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Runs on the main looper, so dialog callbacks can post here and binding views are
            // still changed on the UI thread.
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

    /**
     * Returns early on an empty list without creating an adapter, which keeps mAdapter null so a
     * later updateData posts UPDATE_UI and retries. Each successful call creates a new adapter
     * that carries over the current choice mode and community flag.
     */
    private void initView() {
        if (dataUserAllLight == null || dataUserAllLight.size() <= 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        mAdapter = new FavoritesAdapter4(getContext(), this.dataUserAllLight);
        mAdapter.setChoiceMode(mChoiceMode);
        mAdapter.setFromCommunity(isFromCommunity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(dataUserAllLight);
        mAdapter.setOnItemClickListener(new FavoritesAdapter4.FavoritesClickListener() {

            @Override
            public void onMenuClick(ImageView menu, int position) {
                // The position indexes dataUserAllLight, the same list that was given to the
                // adapter.
                menuOnclick(dataUserAllLight.get(position));
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onOnItemClick(RelativeLayout layout, int position) {
                final Effect effect = dataUserAllLight.get(position);
                //判断是否是社区特效 如果是返回特效数据
                if (isFromCommunity) {
                    //返回特效数据
                    notifyCommunityEffectSelected(effect);
                    return;
                } else {
                    // Marks the tapped id as clicked and rebinds every row so the previous
                    // highlight is cleared.
                    mAdapter.setClickedId(effect.getId());
                    mAdapter.notifyDataSetChanged();
                }
                itemOnclick(effect);
            }

            @Override
            public void onRenameClick(int position) {
                // Opens the rename flow (operation 2); isAdjust decides whether an effect record
                // or a favorites record gets renamed.
                toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserAllLight.get(position));
            }
        });
    }

    /**
     * 点击事件（开始运行）
     *
     * @param effect
     */
    private void itemOnclick(final Effect effect) {
        // Taps that arrive while the fragment is paused are ignored. Outside adjust mode the
        // effect goes straight to the device, with null as the second argument.
        if (this.isShowVisible) {
            if (!this.isAdjust) {
                BleDeviceControl.getInstance().sendLightData(effect, null);
                return;
            }

            //类型为19时先选择单元模式再发送
            if (effect.getType() == 19) {
                // Type 19 effects first ask for a unit mode. Mode 2 clears
                // DeviceConfigHelper.enabled and any other mode sets it, for example 1 gives true,
                // 2 gives false and 3 gives true. Only after that choice is the effect posted on
                // RxBus and the screen popped.
                SelectUnitModeDialog selectUnitModeDialog = new SelectUnitModeDialog(getContext(), DeviceConfigHelper.supportHSI(deviceMac));
                selectUnitModeDialog.setTitle(getString(R.string.light_control_select_base_unit_mode));
                selectUnitModeDialog.setOnClickListener(new SelectUnitModeDialog.ClickListener() {
                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void clickConfirm(int mode) {
                        if (mode == 1) {
                            DeviceConfigHelper.enabled = true;
                        } else if (mode == 2) {
                            DeviceConfigHelper.enabled = false;
                        } else {
                            DeviceConfigHelper.enabled = true;
                        }
                        RxBus.getDefault().post(effect);
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                });
                new PopupRequest.PopupBuilder(getContext()).autoOpenSoftInput(Boolean.TRUE).asCustom(selectUnitModeDialog).show();
            } else {
                // Other types in adjust mode are posted on RxBus, and the screen stays open.
                RxBus.getDefault().post(effect);
            }
        }
    }

    /**
     * 弹出页面
     *
     * @param effect
     */
    private void menuOnclick(final Effect effect) {

        // A new menu is built for each tap and initialized with the effect, the mode, the group id
        // and the AP600C flags that initData asked the view model to compute.
        final FavoriteTouchMenu menu = new FavoriteTouchMenu();

        if (!menu.isInit()) {
            menu.init(effect, isAdjust, AppManagerHolder.getAppManager().currentActivity(),
                    isSupportDecimalBrightness, groupId, viewModel.isGroupAllAP600C, viewModel.isAP600C);
        }
        menu.registerView(new FavoriteTouchWidget.TouchListener() {
            @Override
            public void hide() {
                menu.hide();
            }

            @Override
            public void onSelect(int index) {
                // Index 0 opens the delete confirmation (action 1, operation 0). Index 1 toggles
                // the light by sending the inverse of isLight and leaves the menu open. Index 2
                // opens rename. Index 3 applies the effect only in adjust mode.
                if (index == 0) {
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                } else if (index == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(), effect);
                } else if (index == 2) {
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);
                } else if (index == 3) {

                    if (isAdjust) {
                        // Same unit-mode choice as in itemOnclick. Here other types also pop the
                        // screen after posting.
                        if (effect.getType() == 19) {
                            menu.hide();
                            SelectUnitModeDialog selectUnitModeDialog = new SelectUnitModeDialog(getContext(), DeviceConfigHelper.supportHSI(deviceMac));
                            selectUnitModeDialog.setTitle(getString(R.string.light_control_select_base_unit_mode));
                            selectUnitModeDialog.setOnClickListener(new SelectUnitModeDialog.ClickListener() {
                                @Override
                                public void clickCancel() {
                                }

                                @Override
                                public void clickConfirm(int mode) {
                                    if (mode == 1) {
                                        DeviceConfigHelper.enabled = true;
                                    } else if (mode == 2) {
                                        DeviceConfigHelper.enabled = false;
                                    } else {
                                        DeviceConfigHelper.enabled = true;
                                    }
                                    RxBus.getDefault().post(effect);
                                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                }
                            });
                            new PopupRequest.PopupBuilder(getContext()).autoOpenSoftInput(Boolean.TRUE).asCustom(selectUnitModeDialog).show();
                        } else {
                            menu.hide();
                            RxBus.getDefault().post(effect);
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                }
            }
        });
    }

    /**
     * 返回社区特效
     */
    private void notifyCommunityEffectSelected(Effect effect) {
        // The effect id is reported only when the parent is a FavoriteFragment; under any other
        // parent the tap has no effect.
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(effect.getId());
        }
    }

    /**
     * Sets each id to FALSE in the static CHECK_ID_ARRAY shared through FavoriteFragment, rather
     * than removing the entry.
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer id : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, Boolean.FALSE);
        }
    }

    /**
     * Reloads from the view model with the current mode, MAC and group. An existing adapter is
     * reused and only the empty view is toggled. Without an adapter, initView is queued to build
     * one from the list just loaded.
     */
    private void updateData() {
        dataUserAllLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        if (mAdapter != null) {
            mAdapter.setDataList(this.dataUserAllLight);
            if (dataUserAllLight == null || dataUserAllLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            // Example: the first resume finds no favorites and leaves mAdapter null; after one is
            // added, the next UPDATE_DATA reaches here and the list gets built.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi() {
        initView();
    }


    /**
     * 全选
     */
    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    /**
     * 取消全选
     */
    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    /**
     * 置顶
     */
    public void putSelectionTop() {
        if (mAdapter != null) {
            // Adjust mode pins effect records and favorites mode pins favorites records. The list
            // is not reloaded here.
            List<Integer> resultId = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(resultId);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(resultId);
            }
            removeSelectedIdWhenFinish(resultId);   //移除选择的id
        }
    }


    /**
     * 删除
     */
    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> resultId = mAdapter.getSelectionIdList();
            if (isAdjust) {
                // After the records are deleted, the selected ids are cleared from the shared
                // check map.
                DataSyncUtils2.deleteEffect(resultId);
            } else {
                DataSyncUtils2.deleteFavorites(resultId);
            }
            removeSelectedIdWhenFinish(resultId);   //移除选择的id

            //当资源全部删除完，发出一个关闭选择模式的事件
            if (dataUserAllLight != null && resultId.size() == dataUserAllLight.size()) {
                LogUtils.e("推送关闭选择模式事件");
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    /**
     * 刷新选择模式数据
     */
    public void refreshChoiceUI() {
        // Does nothing outside choice mode or before the adapter exists.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * 设置是否进入选择模式
     *
     * @param choiceMode
     */
    public void setChoiceMode(boolean choiceMode) {
        // Stored so that an adapter created later in initView starts in the same mode.
        mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(choiceMode);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_all_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();

        // Without arguments the defaults stay in place: not adjust mode, null MAC, group -1, no
        // decimal brightness, not community.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
            isFromCommunity = getArguments().getBoolean("key_is_from_community", false);
        }
        //判断设备是否支持12像素点
        viewModel.initSupportPixel12(deviceMac, groupId);
        //是否是群组界面，且群组是否全部为AP600C
        viewModel.initGroupAllAP600C(groupId);
        // These view model flags are read by menuOnclick, so this setup has to run before any menu
        // is opened.
        viewModel.initISAP600C(deviceMac, groupId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // dataUserAllLight is still the initial empty list here, so this first call shows the
        // empty view and leaves mAdapter null.
        initView();
        // Each refresh event reloads the list; the fragment is the lifecycle owner, so events are
        // delivered only while it is active.
        viewModel.mRefreshEvent.observe(this, aVoid -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    @Override
    protected void onFragmentPause() {
        // Pausing only clears the flag, and itemOnclick then ignores taps.
        isShowVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Every resume queues a reload instead of calling updateData directly, so it runs after
        // the current main-thread work.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    /**
     * 显示弹窗
     * <p>
     * operation  0:删除   2:重命名
     */
    public void toShowDialogConnctStation(int action, final int operation, final boolean isLocal, final Handler mHandler, final Effect effect) {
        // The yes handler acts only on operation 0 (delete) and 2 (rename). For any other value it
        // only dismisses the dialog and queues a reload.
        final EditButtonDialog mydialog = new EditButtonDialog(getContext(), action, 0);
        String title = "";
        String leftStr = "";
        String rightStr = "";
        // Only operations 0, 1 and 2 set texts here. Operation 2 prefills the current name.
        if (operation == 2) {
            title = getResources().getString(R.string.favorites_rename);
            leftStr = effect.getCollectName();
            mydialog.setTitle(title);
            mydialog.setEditText(leftStr);
        } else if (operation == 0 || operation == 1) {
            title = getResources().getString(R.string.favorites_rename);
            leftStr = getResources().getString(R.string.favorites_progress_delete_title);
            rightStr = getResources().getString(R.string.favorites_action_delete);
            mydialog.setTitle(title);
            mydialog.setCount(leftStr);
            mydialog.setYex(rightStr);
        }
        mydialog.setYesOnclickListener(null, new EditButtonDialog.YesClickListener() {
            @Override
            public void onYesClick(String str) {
                // isLocal (adjust mode) selects effect records; otherwise favorites records are
                // looked up by the same id.
                if (isLocal) {
                    Effect effect1 = DataSyncUtils2.getUserLightEffectById(effect.getId());
                    if (operation == 0) {
                        //如果是新添加的则立即移除，否则标记为已删除
                        if (effect1.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            effect1.delete();
                        } else {
                            effect1.setRealStatus(DataSyncStatus.DELETED.getCode());
                            effect1.update();
                        }
                    } else if (operation == 2) {
                        // Nothing is written when the name is unchanged. The new name goes through
                        // getEffectUsefulName, and a record still marked ADD keeps ADD instead of
                        // becoming EDIT.
                        if (!StringUtils.equals(str, effect1.getCollectName())) {
                            effect1.setCollectName(DataSyncUtils2.getEffectUsefulName(str));
                            if(effect1.getRealStatus() != DataSyncStatus.ADD.getCode()){
                                effect1.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            effect1.update();
                        }
                    }
                } else {
                    UserLightFavorites favorites = DataSyncUtils2.getUserLightFavoritesById(effect.getId());
                    if (operation == 0) {
                        //如果是新添加的则立即移除，否则标记为已删除
                        if (favorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            favorites.delete();
                        } else {
                            favorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                            favorites.update();
                        }
                    } else if (operation == 2) {
                        // Same rename rule for favorites, with the name passed through
                        // getFavUsefulName.
                        if (!StringUtils.equals(str, favorites.getCollectName())) {
                            favorites.setCollectName(DataSyncUtils2.getFavUsefulName(str));
                            if (favorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                favorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            favorites.update();
                        }
                    }
                }
                mydialog.dismiss();
                // The reload goes through the handler that was passed in, which in this class is
                // always mUiHandler.
                mHandler.sendEmptyMessage(UPDATE_DATA);
                mydialog.dismiss();
            }
        });
        mydialog.setNoOnclickListener(null, new EditButtonDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
}
