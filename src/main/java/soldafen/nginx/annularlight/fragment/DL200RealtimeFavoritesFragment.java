/*
 * Lists the saved real-time favorites for the host activity's device type and lets the user
 * invoke, rename or delete them. initData fills one list, and initViewObservable hands that same
 * list to the adapter. reload refills the list in place, so the adapter keeps its reference.
 * Renames and deletes change each record's sync status and then start a silent sync. Invoking may
 * first send a mode switch, then after 200 ms sends the invoke command and notifies the callback.
 * The fragment must be hosted by DL200FavoritesActivity, whose deviceType, currentPage and
 * pageNumber it reads.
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

import unnamed.CollectOptionsDialog;
import unnamed.DataSyncUtils2;
import unnamed.DeleteFavoriteDialog;
import unnamed.FragmentRealtimeFavoritesBinding;
import unnamed.ParamDetailDialog;
import unnamed.RealtimeParamAdapter;
import unnamed.RenameDialogFragment;
import unnamed.TimelapseCommands;
import unnamed.Effect;

/**
 * desc   : 实时收藏页
 */
public class DL200RealtimeFavoritesFragment extends PortraitBaseFragment<FragmentRealtimeFavoritesBinding, BaseViewModel> {
    private static final String TAG = "DL200RealtimeFavoritesF";
    private CollectOptionsDialog mFavoritesDialog;
    private RealtimeParamAdapter mAdapter;
    private RenameDialogFragment mRenameDialog;
    /**
     * A single dialog instance is reused. Its positive listener is replaced on every show, so it
     * always acts on the most recent id.
     */
    private final DeleteFavoriteDialog dl200DeleteFavoriteDialog = new DeleteFavoriteDialog();
    /**
     * The adapter holds this same instance, so its contents are changed in place and the field is
     * not reassigned after setup.
     */
    private List<Effect> mRealtimeParamList;
    private RealtimeInvokeCallback onRealtimeInvokeCallback;
    DL200FavoritesActivity dl200FavoritesActivity;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_realtime_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast throws ClassCastException if the host is any other activity.
        dl200FavoritesActivity = (DL200FavoritesActivity) getActivity();
        //加载列表
        if (dl200FavoritesActivity.deviceType == 35) {
            mRealtimeParamList = DataSyncUtils2.getAllEffects(21);
            boolean needSync = false;
            //determine whether old data exists
            //把类型14中符合条件的数据改为实时收藏类型
            List<Effect> dl200ManualList = DataSyncUtils2.getAllEffects(14);
            // A type 14 record whose effect string contains both "effectCreateTime" and
            // "runLength" is moved to type 21. A record still in ADD status stays ADD, so it is
            // still created remotely. Any other status becomes EDIT, so the type change gets
            // uploaded.
            for (Effect param : dl200ManualList) {
                String parameters = param.getEffectString();
                if (parameters.contains("effectCreateTime") && parameters.contains("runLength")) {
                    param.setType(21);
                    if (param.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        param.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    param.update();
                    // Moved records are appended to the list so they show up at once without a
                    // second query.
                    mRealtimeParamList.add(param);
                    needSync = true;
                }
            }
            //save and sync
            if (needSync) {
                // The sync runs once after the loop, and only if at least one record was moved.
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
        } else if (dl200FavoritesActivity.deviceType == 41) {
            mRealtimeParamList = DataSyncUtils2.getAllEffects(41);
        } else if (dl200FavoritesActivity.deviceType == 93) {
            mRealtimeParamList = DataSyncUtils2.getAllEffects(46);
        }
        Log.e(TAG, "initData: mRealtimeParamList-->" + mRealtimeParamList.size());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        // If the device type matches none of the branches, this empty list is used and the screen
        // is cleared.
        List<Effect> effects = new ArrayList<>();
        if (dl200FavoritesActivity.deviceType == 35) {
            effects = DataSyncUtils2.getAllEffects(21);
        } else if (dl200FavoritesActivity.deviceType == 41) {
            effects = DataSyncUtils2.getAllEffects(41);
        } else if (dl200FavoritesActivity.deviceType == 93) {
            effects = DataSyncUtils2.getAllEffects(46);
        }
        mRealtimeParamList.clear();
        mRealtimeParamList.addAll(effects);
        mAdapter.notifyDataSetChanged();
    }

    //---------------------------------------------对话框相关----------------------------------------------

    //显示删除对话框
    private void showDeleteDialog(int id) {
        dl200DeleteFavoriteDialog.setOnPositiveButtonListener(() -> {
            // A record that was never uploaded (ADD) is removed outright. Any other record is
            // marked DELETED and kept, so the sync can delete it remotely. The list is reloaded
            // even if the lookup found nothing.
            Effect wa = DataSyncUtils2.getDL200Effect(id);
            if (wa != null) {
                //数据同步
                if (wa.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    wa.delete();
                } else {
                    wa.setRealStatus(DataSyncStatus.DELETED.getCode());
                    wa.update();
                }
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            reload();
        });
        dl200DeleteFavoriteDialog.show(getChildFragmentManager(), "DeleteDialog");
    }

    //显示对话框
    private void showFavoritesDialog(Effect wa) {
        // A new dialog is built for each item. Delete and rename receive an id that is looked up
        // again in storage, and invoke sends the id straight to the device.
        mFavoritesDialog = new CollectOptionsDialog(getActivity(), wa);
        mFavoritesDialog.setOnDeleteListener(this::showDeleteDialog);
        mFavoritesDialog.setOnInvokeListener(this::invokeParam);
        mFavoritesDialog.setOnRenameListener(this::showRenameDialog);
        mFavoritesDialog.show(getChildFragmentManager(), ParamDetailDialog.class.getSimpleName());
    }

    /**
     * 显示重命名弹窗对话框
     */
    private void showRenameDialog(int id) {
        Effect param = DataSyncUtils2.getDL200Effect(id);
        mRenameDialog = new RenameDialogFragment();
        mRenameDialog.setFirstName(param.getCollectName());
        mRenameDialog.setOnRenameListener(() -> {
            String finalName = mRenameDialog.getFinalName();
            // Nothing is saved when the name is unchanged. Otherwise the new name goes through
            // getEffectUsefulName before it is stored, an ADD status is kept and any other status
            // becomes EDIT. In both cases the dialog is dismissed and the list reloaded.
            if (!finalName.equals(param.getCollectName())) {
                param.setCollectName(DataSyncUtils2.getEffectUsefulName(finalName));
                //数据同步
                if (param.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    param.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                param.update();
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            mRenameDialog.dismiss();
            reload();
        });
        mRenameDialog.show(this.getChildFragmentManager(), "RenameDialog");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The null check builds the adapter and listeners only once, even if this method is called
        // again. Both click handlers return early on an empty list.
        if (mAdapter == null) {
            mAdapter = new RealtimeParamAdapter(mRealtimeParamList);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(pos -> {
                if (mRealtimeParamList == null || mRealtimeParamList.isEmpty())
                    return;
                invokeParam(mRealtimeParamList.get(pos).getId());
            });
            mAdapter.setOnItemMoreClickListener(pos -> {
                if (mRealtimeParamList == null || mRealtimeParamList.isEmpty())
                    return;
                showFavoritesDialog(mRealtimeParamList.get(pos));
            });
        }
    }

    /**
     * 【调用实时收藏】
     */
    private void invokeParam(int effectId) {
        //切换模式
        if (dl200FavoritesActivity.currentPage != dl200FavoritesActivity.pageNumber) {
            // The switch command is sent only when the host's currentPage differs from its
            // pageNumber. The 200 ms delay applies either way, so the invoke always goes out after
            // any switch.
            TimelapseCommands.switchToRealTime(App.getInstance().mDevice);
        }
        // The delay is posted on the calling thread's looper, which from these click callbacks is
        // the main thread.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //调用
                TimelapseCommands.realTimeEffectInvoking(effectId, App.getInstance().mDevice);
                if (onRealtimeInvokeCallback != null) {
                    // The listener receives the effect id, not an adapter index.
                    onRealtimeInvokeCallback.realtimeCallback(effectId);
                }
            }
        }, 200);
    }

    public void setOnInvokeCallback(RealtimeInvokeCallback onRealtimeInvokeCallback) {
        this.onRealtimeInvokeCallback = onRealtimeInvokeCallback;
    }

    /**
     * The host implements this to learn which effect id was just invoked.
     */
    public interface RealtimeInvokeCallback {
        void realtimeCallback(int position);
    }
}
