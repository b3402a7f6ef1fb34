/*
 * Lists the saved realtime light parameters for one track and lets the user invoke, rename or
 * delete each one. Tapping a row invokes it by broadcasting its name. The row's more button opens
 * a detail dialog whose actions work on currentParam, which the click handler sets first. Rename
 * and delete also change the matching Effect record and its sync status, start a silent sync, and
 * then reload the list in place from TrackParamLoader.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.RenameDialogFragment;
import unnamed.ParamDetailDialog;
import unnamed.CommonDialog;
import unnamed.TrackParamLoader;
import unnamed.OnInvokeListener;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.FragmentRealtimeFavoritesBinding;
import unnamed.Effect;
import unnamed.RealtimeParamAdapter2;
import unnamed.EffectCollectColumns;

public class ERRealtimeFavoritesFragment extends PortraitBaseFragment<FragmentRealtimeFavoritesBinding, BaseViewModel> {
    /**
     * The three dialogs are created once and reused; each show sets their listeners and content
     * again.
     */
    private final ParamDetailDialog mFavoritesDialog = new ParamDetailDialog();//独立的自定义dialog
    private final CommonDialog mCupertinoDialog = new CommonDialog();//删除dialog
    private final RenameDialogFragment mRenameDialog = new RenameDialogFragment();//重命名dialog
    /**
     * The adapter holds this same list instance; reload changes it in place rather than replacing
     * it, so the adapter sees the new contents.
     */
    private List<RealtimeParam> mRealtimeParamList;
    private RealtimeParamAdapter2 mAdapter;
    /**
     * Set by the row click handlers before any action runs; invoke, delete and rename all act on
     * it.
     */
    private RealtimeParam currentParam;
    /**
     * Both initData and reload load rows for this track, so setTrack must run before initData to
     * list a track other than LENGTH_80.
     */
    private ERTrack mTrack = ERTrack.LENGTH_80;
    private OnInvokeListener onInvokeListener;

    //调用灯光参数
    private void invokeParam() {
        Intent intent = new Intent();
        // Receivers identify the parameter only by its name, sent in the "param_name" extra.
        intent.setAction("ACTION_INVOKE_PARAM");
        intent.putExtra("param_name", currentParam.getName());
        requireContext().sendBroadcast(intent);

    }

    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        // A fresh list is queried and copied into mRealtimeParamList so the adapter keeps its
        // reference; notifyDataSetChanged then redraws every row.
        List<RealtimeParam> paramList = TrackParamLoader.getRealtimeParamCollectionByTrack(mTrack);
        mRealtimeParamList.clear();
        mRealtimeParamList.addAll(paramList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除dialog
     */
    private void showDeleteDialog() {
        mCupertinoDialog.setTitle(R.string.delete);
        mCupertinoDialog.setTitleTextColor(getResources().getColor(R.color.warning_color));
        mCupertinoDialog.setMessageText(R.string.er1_delete_favorites_tips);
        mCupertinoDialog.setOnNegativeButtonListener(R.string.delete, getResources().getColor(R.color.warning_color), () -> {
            //设置已删除状态
            Effect lightEffect = DataSyncUtils2.getEffectByName(currentParam.getName());
            if (lightEffect != null) {
                // An effect in ADD status is deleted outright; any other status is kept and marked
                // DELETED. syncEffectSilently runs after either branch.
                if (lightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {//增加状态，则直接删除
                    lightEffect.delete();
                } else {
                    lightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    lightEffect.update();
                }
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            // The local parameter is deleted even when no Effect matches its name.
            currentParam.delete();
            reload();
        });
        mCupertinoDialog.setOnPositiveButtonListener(R.string.cancel, null);
        mCupertinoDialog.show(getChildFragmentManager(), "DeleteDialog");
    }

    /**
     * 显示收藏dialog
     */
    private void showFavoritesDialog(RealtimeParam param) {
        mFavoritesDialog.setRealtimeParam(param);
        mFavoritesDialog.setOnDeleteListener(this::showDeleteDialog);
        mFavoritesDialog.setOnInvokeListener(this::invokeParam);
        mFavoritesDialog.setOnRenameListener(this::showRenameDialog);
        mFavoritesDialog.show(getChildFragmentManager(), ParamDetailDialog.class.getSimpleName());
    }

    /**
     * 显示改名dialog
     */
    private void showRenameDialog() {
        mRenameDialog.setFirstName(currentParam.getName());
        mRenameDialog.setOnRenameListener(() -> {
            String finalName = mRenameDialog.getFinalName();
            // An unchanged name only closes the dialog and reloads. getEffectUsefulName may return
            // a name other than the one typed, and that value is given to both the parameter and
            // the effect, so they still match by name.
            if (!StringUtils.equals(finalName, mRenameDialog.getFirstName())) {
                String usefulName = DataSyncUtils2.getEffectUsefulName(finalName);
                Effect lightEffect = SQLite.select().from(Effect.class).where(EffectCollectColumns.collectName.eq(currentParam.getName())).querySingle();
                // The rename is applied only when an Effect with the old collect name exists;
                // otherwise the parameter keeps its old name.
                if (lightEffect != null) {
                    currentParam.setName(usefulName);
                    currentParam.update();
                    lightEffect.setCollectName(usefulName);
                    if (lightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {//增加状态，则修改名称不用重新设置为编辑状态
                        lightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    lightEffect.update();
                    DataSyncUtils.INSTANCE.syncEffectSilently();
                }
            }
            mRenameDialog.dismiss();
            reload();
        });
        mRenameDialog.show(getChildFragmentManager(), "RenameDialog");
    }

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
        mRealtimeParamList = TrackParamLoader.getRealtimeParamCollectionByTrack(mTrack);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The guard sets up the adapter and its listeners only once, even if initViewObservable
        // runs again.
        if (mAdapter == null) {
            mAdapter = new RealtimeParamAdapter2(mRealtimeParamList);
            binding.rvFavorites.setHasFixedSize(true);
            binding.rvFavorites.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvFavorites.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(position -> {
                // The position is used as an index into the same list the adapter shows.
                if (mRealtimeParamList != null && !mRealtimeParamList.isEmpty()) {
                    currentParam = mRealtimeParamList.get(position);
                    invokeParam();
                }
                return null;
            });
            mAdapter.setOnItemMoreClickListener(position -> {
                if (mRealtimeParamList != null && !mRealtimeParamList.isEmpty()) {
                    currentParam = mRealtimeParamList.get(position);
                    showFavoritesDialog(currentParam);
                }
                return null;
            });
        }
    }

    public void setOnInvokeListener(OnInvokeListener onInvokeListener) {
        this.onInvokeListener = onInvokeListener;
    }

    public void setTrack(ERTrack track) {
        this.mTrack = track;
    }
}
