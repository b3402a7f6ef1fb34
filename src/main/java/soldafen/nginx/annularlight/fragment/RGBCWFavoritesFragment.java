/*
 * Shows the user's saved light favorites, or adjust-page effects when the "key_adjust" argument is
 * set, as a list or an empty placeholder, and acts on taps, menu choices and multi-selection.
 * Reloads and rebuilds go through a main-looper handler: UPDATE_DATA pulls fresh data from the
 * view model and, while no adapter exists yet, posts UPDATE_UI to build the list. Rename and
 * delete dialogs change the stored records and then post UPDATE_DATA. Taps reach the device over
 * BLE, the adjust page via RxBus, or the parent FavoriteFragment in community mode, and only while
 * isShowVisible is true.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.viewmodel.RGBCWFavoritesViewModel;

import unnamed.RgbcwFavoritesBinding;
import unnamed.RxBus;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppManagerHolder;
import unnamed.FavoritesAdapter;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.BleDeviceControl;

public class RGBCWFavoritesFragment extends LazyLoadingFragment<RgbcwFavoritesBinding, RGBCWFavoritesViewModel> {

    /**
     * Stays null until initView sees a non-empty list, so every adapter-dependent method below
     * checks it first.
     */
    private FavoritesAdapter mAdapter = null;

    /**
     * Starts as an empty list so the first initView shows the placeholder; later replaced by the
     * view model's result, which the null checks allow for.
     */
    private List<Effect> dataUserRgbcwLight = new ArrayList<>();
    private boolean isAdjust = false; //是否属于调节页面
    private boolean isSupportDecimalBrightness = false; //是否支持小数亮度
    private boolean isShowVisible; //是否显示在前台，只有在前台时点击才生效

    private String deviceMac = null; //当前设备的MAC地址
    private int groupId = -1; //当前灯设备的组号
    /**
     * When true, item taps only pass the effect id to the parent fragment, with no highlight and
     * no device command.
     */
    private boolean isFromCommunity = false;
    private boolean mChoiceMode = false;


    private static final int UPDATE_UI = 0x2710;        // 更新页面
    private static final int UPDATE_DATA = 0x2711;      // 更新数据
    /**
     * Bound to the main looper so updateUi and updateData always run on the UI thread, one message
     * at a time.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPDATE_UI:         // 更新页面
                    updateUi();
                    break;
                case UPDATE_DATA:       // 更新数据
                    updateData();
                    break;
            }
        }
    };

    private void initView() {

        // With no data the adapter is not created, so later UPDATE_DATA messages keep routing back
        // here until data appears.
        if (dataUserRgbcwLight != null && dataUserRgbcwLight.size() > 0) {

            binding.favoritesList.setVisibility(View.VISIBLE);
            binding.favoritesContainer.setVisibility(View.GONE);

            //新建适配器
            mAdapter = new FavoritesAdapter(getContext(), dataUserRgbcwLight);
            // Applies a choice mode set by setChoiceMode before the adapter existed.
            mAdapter.setChoiceMode(mChoiceMode);
            mAdapter.setFromCommunity(isFromCommunity);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.favoritesList.setLayoutManager(mLayoutManager);
            binding.favoritesList.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserRgbcwLight);
            mAdapter.setOnItemClickListener(new FavoritesAdapter.OnItemActionListener() {
                @Override
                public void onMenuClick(ImageView view, int position) {
                    //菜单点击
                    menuOnclick(dataUserRgbcwLight.get(position));
                }

                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onOnItemClick(RelativeLayout relativeLayout, int position) {
                    //item 点击
                    Effect lightEffect = dataUserRgbcwLight.get(position);
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(lightEffect);
                        return;
                    }
                    // Marks the tapped effect as the highlighted one and redraws every row before
                    // acting on it.
                    mAdapter.setClickedId(lightEffect.getId());
                    mAdapter.notifyDataSetChanged();

                    itemOnclick(lightEffect);
                }

                @Override
                public void onRenameClick(int position) {
                    //重命名
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, dataUserRgbcwLight.get(position));
                }
            });
        } else {
            binding.favoritesList.setVisibility(View.GONE);
            binding.favoritesContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 更新数据
     */
    private void updateData() {

        // The page flag, device MAC and group number from the arguments choose which records come
        // back.
        List<Effect> allFavoritesData = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        this.dataUserRgbcwLight = allFavoritesData;
        // An existing adapter only swaps its data and toggles list and placeholder; without one, a
        // full build is queued.
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserRgbcwLight);
            if (dataUserRgbcwLight == null || dataUserRgbcwLight.isEmpty()) {
                binding.favoritesList.setVisibility(View.GONE);
                binding.favoritesContainer.setVisibility(View.VISIBLE);
            } else {
                binding.favoritesList.setVisibility(View.VISIBLE);
                binding.favoritesContainer.setVisibility(View.GONE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }

    }

    /**
     * 更新UI显示
     */
    private void updateUi() {
        initView();
    }

    @Override
    protected void onFragmentResume() {
        // 设置显示
        isShowVisible = true;
        // Each resume reloads from the view model, so edits made elsewhere show up.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    /**
     * 单个item点击
     * 非调节页面时发送给灯设备，调节页面时发送给调节页面
     */
    private void itemOnclick(Effect lightEffect) {

        // Taps while paused do nothing, because onFragmentPause clears this flag.
        if (isShowVisible) {

            if (!isAdjust) {
                //发送给设备
                BleDeviceControl.getInstance().sendLightData(lightEffect, null);
            } else {
                //用于调节页面更新
                RxBus.getDefault().post(lightEffect);
            }
        }
    }

    private void notifyCommunityEffectSelected(Effect lightEffect) {
        // Does nothing if this fragment is not hosted inside a FavoriteFragment.
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).onCommunityEffectSelected(lightEffect.getId());
        }
    }

    /**
     * 点击菜单时显示
     */
    private void menuOnclick(final Effect lightEffect) {

        // 点击菜单显示菜单面板
        FavoriteTouchMenu favoriteTouchMenu = new FavoriteTouchMenu();
        // The menu is created fresh on every call, so it is initialised each time with the tapped
        // effect.
        if (!favoriteTouchMenu.isInit()) {
            // 初始化panel
            favoriteTouchMenu.init(
                    lightEffect,
                    isAdjust,
                    AppManagerHolder.getAppManager().currentActivity(),
                    isSupportDecimalBrightness,
                    this.groupId,
                    false,
                    false
            );
        }
        // 在panel中注册方法
        favoriteTouchMenu.registerView(new FavoriteTouchWidget.TouchListener() {

            @Override
            public void hide() {
                //隐藏菜单时
                favoriteTouchMenu.hide();
            }

            @Override
            public void onSelect(int position) {

                // Positions map to delete (0), switch toggle (1), rename (2) and send-to-adjust
                // (3); the toggle leaves the menu open.
                if (position == 0) {
                    //删除点击
                    favoriteTouchMenu.hide();

                    toShowDialogConnectStation(1, 0, isAdjust, mUiHandler, lightEffect);
                } else if (position == 1) {
                    //开关点击
                    BleDeviceControl.getInstance()
                            .setSwitchChange(!lightEffect.isLight(), lightEffect);
                } else if (position == 2) {
                    //重命名点击
                    favoriteTouchMenu.hide();
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, lightEffect);
                } else if (position == 3) {
                    //如果是在调节页面的效果里点击则传到调节页面并返回
                    if (!isAdjust) {
                        // Position 3 is ignored outside the adjust page.
                        return;
                    }
                    favoriteTouchMenu.hide();
                    RxBus.getDefault().post(lightEffect);
                    FragmentActivity activity = requireActivity();
                    // Posts the effect first, then backs out of the screen so the adjust page gets
                    // it.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });

    }

    /**
     * 显示对话框(重命名、删除)
     */
    public void toShowDialogConnectStation(int connectType, final int changeType, final boolean isAdjust, final Handler mHandler, Effect mEffect) {

        // changeType picks the content: 2 sets a rename title prefilled with the current name, 0
        // sets the delete prompt; connectType goes to the dialog unchanged.
        final EditButtonDialog dialog = new EditButtonDialog(getContext(), connectType, 0);

        //判断是什么操作，弹出不同对话框
        if (changeType == 2) {
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setEditText(mEffect.getCollectName());
        } else if (changeType == 0) {
            dialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            dialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }

        dialog.setYesOnclickListener(null, new EditButtonDialog.YesClickListener() {
            @Override
            public void onYesClick(String string) {

                // The adjust page edits Effect records, while the favorites page edits
                // UserLightFavorites records. Both branches apply the same status rules.
                if (isAdjust) {
                    //调节页面的效果数据
                    Effect dataRgb = DataSyncUtils2.getUserLightEffectById(mEffect.getId());
                    if (changeType == 0) {
                        //收藏删除
                        if (dataRgb.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            dataRgb.delete();
                        } else {
                            dataRgb.setRealStatus(DataSyncStatus.DELETED.getCode());
                            dataRgb.update();
                        }
                    } else if (changeType == 2) {
                        //修改收藏名字
                        if (!StringUtils.equals(string, dataRgb.getCollectName())) {
                            dataRgb.setCollectName(DataSyncUtils2.getEffectUsefulName(string));

                            // An ADD record keeps ADD; any other status becomes EDIT.
                            if (dataRgb.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                dataRgb.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }

                            dataRgb.update();
                        }

                    }

                } else {

                    // Same rules as the branch above, applied to the favorites table and its own
                    // name helper.
                    UserLightFavorites dataRgb = DataSyncUtils2.getUserLightFavoritesById(mEffect.getId());

                    if (changeType == 0) {
                        //收藏删除
                        if (dataRgb.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            dataRgb.delete();
                        } else {
                            dataRgb.setRealStatus(DataSyncStatus.DELETED.getCode());
                            dataRgb.update();
                        }
                    } else if (changeType == 2) {
                        //修改收藏名字
                        if (!StringUtils.equals(string, dataRgb.getCollectName())) {
                            dataRgb.setCollectName(DataSyncUtils2.getFavUsefulName(string));

                            if (dataRgb.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                dataRgb.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }

                            dataRgb.update();
                        }
                    }

                }

                dialog.dismiss();

                //发送数据更新
                mHandler.sendEmptyMessage(UPDATE_DATA);
                dialog.dismiss();
            }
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
     * 将选中项置顶
     */
    public void putSelectionTop() {
        if (mAdapter != null) {
            // Moves the selected ids up through DataSyncUtils2 and clears their checked flags; the
            // list itself reloads only on a later UPDATE_DATA.
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(selectionIdList);
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(selectionIdList);
            }

            removeSelectedIdWhenFinish(selectionIdList);
        }
    }

    /**
     * 删除收藏或调节数据
     */
    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                //调节
                DataSyncUtils2.deleteEffect(selectionIdList);
            } else {
                //收藏
                DataSyncUtils2.deleteFavorites(selectionIdList);
            }

            removeSelectedIdWhenFinish(selectionIdList);

            // Equal counts mean every row was selected: with 4 rows and 4 selected ids the event
            // closes choice mode.
            if (selectionIdList.size() == dataUserRgbcwLight.size()) {
                // 全部删除退出选择模式
                EventBus.getDefault().post(new CloseChoiceModeEvent());
            }
        }
    }

    private void removeSelectedIdWhenFinish(List<Integer> selectionIdList) {
        // Sets each processed id to false in the shared FavoriteFragment.CHECK_ID_ARRAY rather
        // than removing it.
        for (Integer i : selectionIdList) FavoriteFragment.CHECK_ID_ARRAY.put(i, false);
    }

    /**
     * 全选
     */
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
        // Skipped outside choice mode.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    public void setChoiceMode(boolean choiceMode) {
        // Kept in the field so initView applies it to an adapter made later.
        mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mChoiceMode);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the defaults remain: the favorites page, no MAC, group -1 and no
        // community mode.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            // Defaults to -1 when the key is absent, matching the field's initial value.
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
            isFromCommunity = getArguments().getBoolean("key_is_from_community", false);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置资源文件id
        return R.layout.fragment_rgbcw_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 界面初始化
        initView();

        // Each refresh event from the view model reloads data straight away, bypassing the
        // handler.
        viewModel.mRefreshEvent.observe(this, v -> {
            LogUtils.e("\u66f4\u65b0\u6570\u636e");
            updateData();
        });
    }

    @Override
    protected void onFragmentPause() {
        // 设置不可见
        isShowVisible = false;
    }
}
