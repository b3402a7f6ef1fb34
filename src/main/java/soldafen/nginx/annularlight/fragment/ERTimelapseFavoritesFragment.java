/*
 * Shows the saved timelapse parameter favorites for one track as a vertical list and lets the user
 * apply, rename or delete them. initData loads the list for mTrack, and initViewObservable binds
 * it to a single adapter. Both click listeners store the tapped entry in currentParam, which the
 * apply, delete and rename paths all read later. Applying sends a broadcast carrying the entry's
 * name. Deleting and renaming change the stored parameter and its matching Effect row, set that
 * row's sync status, start a silent sync and then refill the list in place.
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
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.FragmentErTimelapseFavoritesBinding;
import unnamed.RenameDialogFragment;
import unnamed.CupertinoDialog;
import unnamed.TimelapseParamAdapter;
import unnamed.TrackParamLoader;
import unnamed.FavoritesDialogTag;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.EffectCollectColumns;

public class ERTimelapseFavoritesFragment
        extends PortraitBaseFragment<FragmentErTimelapseFavoritesBinding, BaseViewModel> {

    private final FavoritesDialogTag mFavoritesDialog = new FavoritesDialogTag();
    private final CupertinoDialog mCupertinoDialog = new CupertinoDialog();
    private final RenameDialogFragment mRenameDialog = new RenameDialogFragment();
    /**
     * Used when setTrack is not called; setTrack must run before initData for the loaded list to
     * match the chosen track.
     */
    private ERTrack mTrack = ERTrack.LENGTH_80;
    /**
     * reload clears and refills this same list instead of replacing it, because the adapter was
     * built with this reference.
     */
    private List<TimelapseParam> mTimelapseParamList;
    private TimelapseParamAdapter mAdapter;

    /**
     * Set by either item click; the dialog callbacks read it, so it must be assigned before
     * showFavoritesDialog runs.
     */
    private TimelapseParam currentParam;

    public void setTrack(ERTrack track) {
        this.mTrack = track;
    }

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
        mTimelapseParamList = TrackParamLoader.getTimelapseParamCollectionByTrack(mTrack);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The guard keeps a repeated initViewObservable call from creating a second adapter and a
        // second set of listeners.
        if (mAdapter == null) {
            mAdapter = new TimelapseParamAdapter(mTimelapseParamList);
            binding.rvFavorites.setHasFixedSize(true);
            binding.rvFavorites.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvFavorites.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((position) -> {
                // Only an empty or null list is rejected here; the position itself is not
                // range-checked.
                if (mTimelapseParamList != null && !mTimelapseParamList.isEmpty()) {
                    currentParam = mTimelapseParamList.get(position);
                    invokeParam();
                }
                return null;
            });
            mAdapter.setOnItemMoreClickListener((position) -> {
                if (mTimelapseParamList != null && !mTimelapseParamList.isEmpty()) {
                    currentParam = mTimelapseParamList.get(position);
                    showFavoritesDialog(currentParam);
                }
                return null;
            });
        }
    }

    /**
     * The receiver gets only the parameter's name, so two favorites with the same name cannot be
     * told apart.
     */
    private void invokeParam() {
        Intent intent = new Intent();
        intent.setAction("ACTION_INVOKE_PARAM");
        intent.putExtra("param_name", currentParam.getName());
        requireContext().sendBroadcast(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        List<TimelapseParam> params = TrackParamLoader.getTimelapseParamCollectionByTrack(mTrack);
        mTimelapseParamList.clear();
        mTimelapseParamList.addAll(params);
        mAdapter.notifyDataSetChanged();
    }

    private void showDeleteDialog() {
        mCupertinoDialog.setTitle(R.string.delete);
        mCupertinoDialog.setTitleTextColor(getResources().getColor(R.color.warning_color));
        mCupertinoDialog.setMessageText(R.string.er1_delete_favorites_tips);
        mCupertinoDialog.setOnNegativeButtonListener(R.string.delete, getResources().getColor(R.color.warning_color),
                () -> {
                    // The Effect row is found by name. A row still in ADD status is deleted
                    // outright; any other row is kept and marked DELETED before the sync is
                    // started.
                    Effect effect = DataSyncUtils2.getEffectByName(currentParam.getName());
                    if (effect != null) {
                        if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            effect.delete();
                        } else {
                            effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                            effect.update();
                        }
                        // 数据同步
                        DataSyncUtils.INSTANCE.syncEffectSilently();
                    }
                    // The parameter is deleted even when no matching Effect row exists.
                    currentParam.delete();
                    reload();
                });
        // The positive button only cancels and has no action of its own.
        mCupertinoDialog.setOnPositiveButtonListener(R.string.cancel, null);
        mCupertinoDialog.show(getChildFragmentManager(), "DeleteDialog");
    }

    private void showFavoritesDialog(TimelapseParam param) {
        mFavoritesDialog.setTimelapseParam(param);
        // The listeners are set again on every show and act on currentParam, not on the param
        // argument.
        mFavoritesDialog.setOnDeleteListener(this::showDeleteDialog);
        mFavoritesDialog.setOnInvokeListener(this::invokeParam);
        mFavoritesDialog.setOnRenameListener(this::showRenameDialog);
        mFavoritesDialog.show(getChildFragmentManager(), FavoritesDialogTag.class.getSimpleName());
    }

    private void showRenameDialog() {
        mRenameDialog.setFirstName(currentParam.getName());
        mRenameDialog.setOnRenameListener(() -> {
            String finalName = mRenameDialog.getFinalName();
            // When the name is unchanged, nothing is stored and the dialog is simply dismissed.
            if (!StringUtils.equals(finalName, mRenameDialog.getFirstName())
            ) {
                // The saved name is this adjusted value, not the text the user typed.
                String realName = DataSyncUtils2.getEffectUsefulName(finalName);
                // The lookup uses the old name, so it must run before currentParam is renamed.
                Effect lightEffect = SQLite.select().from(Effect.class).where(EffectCollectColumns.collectName.eq(currentParam.getName())).querySingle();
                // With no matching Effect row, the parameter keeps its old name.
                if (lightEffect != null) {
                    currentParam.setName(realName);
                    currentParam.update();
                    lightEffect.setCollectName(realName);
                    // A row still in ADD status stays ADD; any other row becomes EDIT.
                    if (lightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        lightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    lightEffect.update();
                    // 数据同步
                    DataSyncUtils.INSTANCE.syncEffectSilently();
                }
            }
            mRenameDialog.dismiss();
            // The list is reloaded even when nothing was changed.
            reload();
        });
        mRenameDialog.show(getChildFragmentManager(), "RenameDialog");
    }
}
