/*
 * Lists the saved timelapse favorites for the host activity's device and lets the user invoke,
 * rename or delete them. initData chooses an effect type from the activity's deviceType and loads
 * the matching effects into mTimelapseParamList. For device type 35 it first retypes qualifying
 * type-15 records to 22 and appends them. initViewObservable builds the adapter from that list,
 * and reload refills the same list object after each edit. Tapping a row invokes its effect. The
 * more button opens an options dialog whose delete, invoke and rename actions route back into this
 * fragment.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.DL200FavoritesActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.DataSyncUtils2;
import unnamed.DeleteFavoriteDialog;
import unnamed.CollectOptionsDialog;
import unnamed.FavoritesDialogTag;
import unnamed.FragmentErTimelapseFavoritesBinding;
import unnamed.RealtimeParamAdapter;
import unnamed.RenameDialogFragment;
import unnamed.TimelapseCommands;
import unnamed.Effect;

/**
 * Description : DL200延时摄影 收藏
 */

public class DL200TimelapseFavoritesFragment extends PortraitBaseFragment<FragmentErTimelapseFavoritesBinding, BaseViewModel> {

    private static final String TAG = "DL200TimelapseFavorites";

    /**
     * Created once in initViewObservable from mTimelapseParamList; reload notifies it after
     * refilling that list.
     */
    private RealtimeParamAdapter mAdapter;

    DL200FavoritesActivity dl200FavoritesActivity;
    /**
     * Optional listener given the effect id after each invoke; when null, nobody is notified.
     */
    private TimelapseCallback onTimelapseInvokeCallback;
    private CollectOptionsDialog mFavoritesDialog;
    /**
     * One instance is reused for every delete, and each showDeleteDialog call replaces its
     * positive-button listener, so a confirm acts on the id of the latest request.
     */
    private final DeleteFavoriteDialog dl200DeleteFavoriteDialog = new DeleteFavoriteDialog();
    private RenameDialogFragment mRenameDialog;
    /**
     * Both click listeners index this list by adapter position, so its order must match the
     * adapter's rows.
     */
    private List<Effect> mTimelapseParamList;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_timelapse_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // The host must be a DL200FavoritesActivity or the cast throws ClassCastException; its
        // deviceType selects which effect type is loaded.
        dl200FavoritesActivity = (DL200FavoritesActivity) getActivity();
        // Example: device type 35 loads effect type 22, 41 loads 42, and 93 loads 47.
        if (dl200FavoritesActivity.deviceType == 35){
            mTimelapseParamList = DataSyncUtils2.getAllEffects(22);
            boolean isFind = false;
            //DL200的延时首先将历史数据全部迁移
            List<Effect> allEffects2 = DataSyncUtils2.getAllEffects(15);
            for (Effect userLightEffect : allEffects2) {
                String effectString = userLightEffect.getEffectString();
                // A type-15 record counts as a timelapse favorite only when its effect string
                // contains both "effectCreateTime" and "runLength"; each match is retyped to 22
                // and appended to the list.
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    userLightEffect.setType(22);
                    // Records still in ADD status keep it, and all others become EDIT, so the
                    // retyping is recorded as a change for syncing.
                    if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    userLightEffect.update();
                    mTimelapseParamList.add(userLightEffect);
                    isFind = true;
                }
            }
            // The silent sync runs only when at least one record was migrated.
            if (isFind) {
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
        } else if (dl200FavoritesActivity.deviceType == 41) {
            mTimelapseParamList = DataSyncUtils2.getAllEffects(42);
        } else if (dl200FavoritesActivity.deviceType == 93) {
            mTimelapseParamList = DataSyncUtils2.getAllEffects(47);
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The null check stops repeated calls from building a second adapter or registering the
        // listeners twice.
        if (mAdapter == null) {
            mAdapter = new RealtimeParamAdapter(mTimelapseParamList);
            binding.rvFavorites.setHasFixedSize(true);
            binding.rvFavorites.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvFavorites.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(position -> {
                if (mTimelapseParamList != null && !mTimelapseParamList.isEmpty()) {
                    Effect bean = mTimelapseParamList.get(position);
                    invokeParam(bean.getId());
                }
            });

            mAdapter.setOnItemMoreClickListener(position -> {
                if (mTimelapseParamList != null && !mTimelapseParamList.isEmpty()) {
                    Effect bean = mTimelapseParamList.get(position);
                    showFavoritesDialog(bean);
                }
            });
        }
    }

    /**
     * 调用参数
     *
     * @param commandId
     */
    private void invokeParam(int commandId) {
        Log.e(TAG, "invokeParam: 调用----");
        // When the activity's current page differs from pageNumber, the device is first switched
        // to timelapse. In either case the invoke command is sent 200 ms later, so it follows the
        // switch command.
        if (dl200FavoritesActivity.currentPage != dl200FavoritesActivity.pageNumber) {
            TimelapseCommands.switchToTimelapse(App.getInstance().mDevice);
        }
        // Looper.myLooper() returns the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                TimelapseCommands.timelapseInvoking(commandId, App.getInstance().mDevice);
                // Fires after the invoke command is sent, with the same id.
                if (onTimelapseInvokeCallback != null) {
                    onTimelapseInvokeCallback.timelapseCallback(commandId);
                }
            }
        }, 200);
    }
    /**
     * 更新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        // Starts empty, so a device type other than 35, 41 or 93 leaves the list cleared.
        List<Effect> favoriteList = new ArrayList<>();
        if (dl200FavoritesActivity.deviceType == 35){
            favoriteList = DataSyncUtils2.getAllEffects(22);
        } else if (dl200FavoritesActivity.deviceType == 41) {
            favoriteList = DataSyncUtils2.getAllEffects(42);
        } else if (dl200FavoritesActivity.deviceType == 93) {
            favoriteList = DataSyncUtils2.getAllEffects(47);
        }
        // The existing list object is refilled in place rather than replaced, and the adapter is
        // then told the whole data set changed.
        mTimelapseParamList.clear();
        mTimelapseParamList.addAll(favoriteList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示收藏条目的弹框
     *
     * @param originBean
     */
    private void showFavoritesDialog(Effect originBean) {
        // A new dialog is built for each tap around the tapped effect. Its delete, invoke and
        // rename callbacks hand back an int id to the methods below.
        mFavoritesDialog = new CollectOptionsDialog(getActivity(), originBean);
        mFavoritesDialog.setOnDeleteListener(this::showDeleteDialog);
        mFavoritesDialog.setOnInvokeListener(this::invokeParam);
        mFavoritesDialog.setOnRenameListener(this::showRenameDialog);
        mFavoritesDialog.show(getChildFragmentManager(), FavoritesDialogTag.class.getSimpleName());
    }


    /**
     * DeleteDialog
     *
     * @param id 收藏条目id
     */
    private void showDeleteDialog(int id) {
        dl200DeleteFavoriteDialog.setOnPositiveButtonListener(() -> {

            // The effect is fetched again by id at confirm time.
            Effect soldafenDeviceSetting = DataSyncUtils2.getDL200Effect(id);
            if (soldafenDeviceSetting != null) {
                // An effect still in ADD status is deleted outright. Any other effect is kept and
                // marked DELETED so the removal can be synced.
                if (soldafenDeviceSetting.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    soldafenDeviceSetting.delete();
                } else {
                    soldafenDeviceSetting.setRealStatus(DataSyncStatus.DELETED.getCode());
                    soldafenDeviceSetting.update();
                }
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            // The list is reloaded even when no effect matched the id.
            reload();
        });
        dl200DeleteFavoriteDialog.show(getChildFragmentManager(), "DeleteDialog");

    }

    /**
     * 重命名弹窗
     *
     * @param id id
     */
    private void showRenameDialog(int id) {
        // The effect is fetched once when the dialog opens and captured by the listener; its
        // current name seeds the input.
        Effect soldafenDeviceSetting = DataSyncUtils2.getDL200Effect(id);
        mRenameDialog = new RenameDialogFragment();
        mRenameDialog.setFirstName(soldafenDeviceSetting.getCollectName());
        mRenameDialog.setOnRenameListener(() -> {
            String name = mRenameDialog.getFinalName();
            // An unchanged name skips the write and the sync. A changed name is passed through
            // getEffectUsefulName before it is stored, and the status rule matches the one used
            // for migration.
            if (!name.equals(soldafenDeviceSetting.getCollectName())) {
                soldafenDeviceSetting.setCollectName(DataSyncUtils2.getEffectUsefulName(name));
                if (soldafenDeviceSetting.getRealStatus()!=DataSyncStatus.ADD.getCode()) {
                    soldafenDeviceSetting.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                soldafenDeviceSetting.update();
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            // The dialog is dismissed and the list reloaded whether or not the name changed.
            mRenameDialog.dismiss();
            reload();
        });
        mRenameDialog.show(getChildFragmentManager(), "RenameDialog");

    }
    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    public void setOnTimelapseInvokeCallback(TimelapseCallback timelapseDisconnectionCallback) {
        this.onTimelapseInvokeCallback = timelapseDisconnectionCallback;
    }

    /**
     * Receives the id of each effect invoked from a row tap or from the options dialog.
     */
    public interface TimelapseCallback {

        void timelapseCallback(int commandId);

    }
}
