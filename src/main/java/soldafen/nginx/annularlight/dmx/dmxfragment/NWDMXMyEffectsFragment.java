/*
 * Shows the user's saved DMX light effects, read from the local database, as a vertical list of
 * EffectStatus wrappers that share one list with the adapter. Tapping a row opens a display dialog
 * whose actions apply, share, delete or rename that effect. Applying unzips the effect file on an
 * io thread, parses its JSON and posts the model on EventBus, then closes the page through
 * mHandler. EventBus subscribers reset per-row status when pull-to-refresh, download or share
 * results arrive, matching rows by the file name taken from each effect string. The parent
 * fragment must be an NWDMXEffectsFragment, since initData casts it and callingFile reads its
 * dmxType.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXMyEffectsViewModel;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.event.DMXBigDataBlockColorEvent;
import soldafen.nginx.annularlight.event.DMXEditFinishEvent;
import soldafen.nginx.annularlight.event.DMXResultEvent;
import soldafen.nginx.annularlight.event.EffectPullOverEvent;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DmxEffectAdapter;
import unnamed.DmxEffectDisplayDialog;
import unnamed.DmxMyEffectsBinding;
import unnamed.DmxBaseEvent;
import unnamed.DeleteDialogFragment;
import unnamed.EditNameDialog;
import unnamed.EffectFileUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EffectStatus;
import unnamed.GoCloudDialog;
import unnamed.CommonDialog;
import unnamed.PopupRequest;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.Effect;

/**
 * 负责展示我收藏的dmx 光效
 */
public class NWDMXMyEffectsFragment extends PortraitBaseFragment<DmxMyEffectsBinding, NWDMXMyEffectsViewModel> {

    private static final String TAG = "NWDMXMyEffectsFragment";
    /**
     * Message code handled by mHandler, sent by callingFile after a parsed effect has been posted,
     * to dismiss the loading popup and finish the page.
     */
    private static final int TAG_FINISH = 1001;

    /**
     * Backing list handed to the adapter; every position from adapter and dialog callbacks indexes
     * into it, and collectStatus on its items drives the row state.
     */
    private List<EffectStatus> dmxEffects = new ArrayList<>();
    private DmxEffectAdapter mAdapter;
    /**
     * Created in onInvokeClick before sendDataToEditPage runs; sendDataToEditPage and callingFile
     * dismiss it on every outcome, so they depend on it having been set first.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Parent fragment, read in callingFile to choose which event carries the parsed effect.
     */
    private NWDMXEffectsFragment effectsFragment;

    /**
     * Bound to the main looper so code running on the io scheduler in callingFile can dismiss the
     * popup and finish the view model on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TAG_FINISH:
                    // The popup is dismissed before finish so it is not left showing when the page
                    // closes.
                    loadingPopup.dismiss();
                    viewModel.finish();
                    break;
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_my_effects;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // Throws ClassCastException if this fragment is hosted by anything other than
        // NWDMXEffectsFragment.
        effectsFragment = (NWDMXEffectsFragment) getParentFragment();
        initRecycle();
        // Guests cannot pull to refresh; signed-in users can.
        if (App.getInstance().user.isGuestMode()) {
            binding.refreshLayout.setEnabled(false);
        } else {
            binding.refreshLayout.setEnabled(true);
        }

        // The spinner started here is stopped by refreshEvent, setNoNetwork or the
        // cloudRequiredCommand observer.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.swipeRefresh());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fired by the view model when the cloud service is required; the spinner must be stopped
        // here or it keeps spinning behind the dialog.
        viewModel.cloudRequiredCommand.observe(this, t -> {
            //服务器未开启
            binding.refreshLayout.setRefreshing(false);
            showNoCloudServerDialog();
        });
    }

    @SuppressLint("CheckResult")
    private void callingFile(Effect userLightEffect) {
        // Paths under /storage/emulated/ are used as they are; https URLs are mapped to the
        // locally saved file of the same name; any other prefix leaves the path empty.
        String path = "";
        //解压文件
        if (userLightEffect.getEffectString().startsWith("/storage/emulated/")) {
            path = userLightEffect.getEffectString();
        } else if (userLightEffect.getEffectString().startsWith("https://")) {
            String s = EffectFileUtils.getFileNameByUrl(userLightEffect.getEffectString());
            path = EffectFileUtils.getFilePath(App.getInstance().mContext, s);
        }
        String finalPath = path;
        // Unzipping and parsing both run on the io scheduler, including the subscriber, so every
        // UI step below is posted through mHandler.
        Observable.fromCallable(() ->
                        EffectFileUtils.openZipFile(finalPath))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(json -> {
                                    Log.e(TAG, "onViewCreated: 文件解压成功--");
                                    if (!StringUtils.isEmpty(json)) {
                                        Gson gson = new Gson();
                                        // Builds the Type passed to Gson so the JSON is read into
                                        // an NWDMXColorAnimeModel.
                                        Type type = TypeToken.getParameterized(NWDMXColorAnimeModel.class,
                                                NWDMXColorAnimeModel.class).getType();
                                        NWDMXColorAnimeModel nwdmxColorAnimeModel = gson.fromJson(json, type);
                                        // The main DMX page gets a plain event; other pages get a
                                        // sticky event, which is kept and delivered to a
                                        // subscriber that registers afterwards.
                                        if (effectsFragment.dmxType == NWDMXEffectsFragment.TYPE_DMX_MAIN) {
                                            EventBus.getDefault().post(new DMXEditFinishEvent(nwdmxColorAnimeModel));
                                        } else {
                                            EventBus.getDefault().postSticky(new DMXBigDataBlockColorEvent(nwdmxColorAnimeModel));
                                        }

                                        // The finish runs 200 ms later on the main thread through
                                        // TAG_FINISH.
                                        mHandler.sendEmptyMessageDelayed(TAG_FINISH, 200);
                                    } else {
                                        // Empty JSON only dismisses the popup, so the page stays
                                        // open and nothing is posted.
                                        mHandler.post(() -> loadingPopup.dismiss());
                                    }
                                }, e -> {
                                    // Failures from opening the zip end the same way: the popup is
                                    // dismissed and the page stays open.
                                    Log.e(TAG, "文件解压失败: " + e);
                                    mHandler.post(() -> loadingPopup.dismiss());
                                }
                        );
    }

    DmxEffectAdapter.ItemListener adapterItemListener = new DmxEffectAdapter.ItemListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onDownloadClick(ImageView btnDownload, int position) {
            Log.e(TAG, "onDownloadClick: 点击下载dmx光效--");
            // Status 1 marks the row while the download runs; ossFileDownload sets it back to 0
            // when the matching result arrives.
            dmxEffects.get(position).setCollectStatus(1);
            mAdapter.notifyDataSetChanged();
            DMXSyncUtils.INSTANCE.downladOssFileSync(dmxEffects.get(position).getEffect());
        }

        @Override
        public void onOnItemClick(RelativeLayout layout, int position) {
            // Invoke uses the row position captured here, while share, delete and rename use the
            // pos passed back by the dialog.
            DmxEffectDisplayDialog effectDialog = new DmxEffectDisplayDialog(getActivity(), dmxEffects.get(position).getEffect(), position, 0);
            effectDialog.show(requireActivity().getSupportFragmentManager(), "dmxeffectdisplaydialog");
            effectDialog.setOnItemClickListener(new DmxEffectDisplayDialog.EffectActionListener() {
                @Override
                public void onInvokeClick(int pos) {
                    // A loading popup that back cannot close, so the user waits until
                    // sendDataToEditPage or callingFile dismisses it.
                    loadingPopup = (LoadingPopupView) new PopupRequest
                            .PopupBuilder(getContext())
                            .animationDuration(0)
                            .navigationBarColor(Color.BLACK)
                            .dismissOnBackPressed(false)
                            .asLoading("", R.layout.dialog_dmx_loading)
                            .show();
                    sendDataToEditPage(dmxEffects.get(position).getEffect());
                }

                @Override
                public void onShareClick(int pos) {
                    // Guests are asked to log in first; signed-in users without the cloud service
                    // are sent to the cloud prompt instead of the share dialog.
                    if (App.getInstance().user.isGuestMode()) {
                        showLoginDialog();
                        return;
                    }
                    if (App.getInstance().isOpenCloudService()) {
                        showShareDialog(pos);
                    } else {
                        showNoCloudServerDialog();
                    }
                }

                @Override
                public void onDeleteClick(int pos) {
                    showDelDialog(pos);
                }

                @Override
                public void onRenameClick(int pos) {
                    showRenameDialog(pos);
                }
            });
        }
    };


    private void initRecycle() {
        // The list is rebuilt from the database each time, with status 0 for every entry and a new
        // adapter. loadingState follows whether any row was loaded.
        dmxEffects.clear();
        List<Effect> userLightEffects = DataSyncUtils2.getDMXUserLightEffect(0);
        for (Effect effect : userLightEffects) {
            EffectStatus effectStatus = new EffectStatus(effect, 0);
            dmxEffects.add(effectStatus);
        }
        // loadingState is true when at least one effect was read and false for an empty result.
        if (dmxEffects.size() > 0) {
            viewModel.loadingState.set(true);
        } else {
            viewModel.loadingState.set(false);
        }
        mAdapter = new DmxEffectAdapter(getActivity(), dmxEffects, 0);
        // Recreated together with the adapter on each reload, so a refresh replaces the whole list
        // view state.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(adapterItemListener);
    }

    private void sendDataToEditPage(Effect userLightEffect) {
        // Only an effect whose file already exists locally, looked up by the name taken from its
        // effect string, is applied; a null string or a missing file just closes the popup.
        if (userLightEffect.getEffectString() != null) {
            String s = EffectFileUtils.getFileNameByUrl(userLightEffect.getEffectString());
            if (EffectFileUtils.isExist(getActivity(), s)) {
                callingFile(userLightEffect);
                return;
            }
        }
        loadingPopup.dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showDelDialog(int position) {
        DeleteDialogFragment delDialog = new DeleteDialogFragment(getActivity(), position);
        delDialog.show(requireActivity().getSupportFragmentManager(), "effectdeldialog");
        delDialog.setOnDelClickListener(pos -> {
            Effect userLightEffect = dmxEffects.get(pos).getEffect();
            //本地新增的直接从数据库中删除，否则标记为本地删除
            if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                userLightEffect.delete();
            } else {
                userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                userLightEffect.update();
            }
            // The local copy is removed too: a storage path is deleted directly, and for an https
            // URL the text after the last slash is the file name, so a URL ending in /e1.zip
            // deletes e1.zip from the effect directory.
            String path = userLightEffect.getEffectString();
            if (path.startsWith("/storage/emulated/")) {
                FileUtils.delete(userLightEffect.getEffectString());
            } else if (path.startsWith("https://")) {
                String s = path.substring(path.lastIndexOf("/") + 1);
                FileUtils.delete(EffectFileUtils.getFilePath(App.getInstance().mContext, s));
            }
            // The row leaves the in-memory list only after the database change, so the list and
            // database agree.
            dmxEffects.remove(pos);
            mAdapter.notifyDataSetChanged();
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showRenameDialog(int position) {
        EditNameDialog dialog = new EditNameDialog(getActivity(), 1, position,
                dmxEffects.get(position).getEffect().getCollectName());
        dialog.show(requireActivity().getSupportFragmentManager(), "editrenamedialog");
        dialog.setOnSureClickListener((pos, newName) -> {
            // The row is taken from the captured position, not the pos returned by the dialog.
            Effect userLightEffect = dmxEffects.get(position).getEffect();
            userLightEffect.setCollectName(newName);
            // 已同步的数据编辑后标记为编辑状态
            if (userLightEffect.getRealStatus() == DataSyncStatus.NORMAL.getCode()) {
                userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
            }
            userLightEffect.update();
            // Starts a background sync right after the local update so the new name can reach the
            // server.
            DataSyncUtils.INSTANCE.syncEffectSilently();
            mAdapter.notifyDataSetChanged();
        });
    }

    private void showLoginDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.notifyTitle);
        commonDialog.setMessageText(R.string.login_first);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        // Cancel only closes; the positive button hands off to the view model's login flow.
        commonDialog.setOnPositiveButtonListener(R.string.sure, () -> viewModel.toLogin());
        commonDialog.show(getParentFragmentManager(), "LoginDialog");
    }

    private void showNoCloudServerDialog() {
        GoCloudDialog goDialog = new GoCloudDialog();
        goDialog.show(requireActivity().getSupportFragmentManager(), "gocloudsetdialog");
        // Go-to opens the cloud service settings fragment in a container activity.
        goDialog.setOnGoToClickListener(() -> startContainerActivity(MyCouldServiceFragment.class.getCanonicalName()));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showShareDialog(int position) {
        // Mode 2 with an empty initial name; the name typed here becomes the shared name.
        EditNameDialog dialog = new EditNameDialog(getActivity(), 2, position, "");
        dialog.show(requireActivity().getSupportFragmentManager(), "editsharedialog");
        dialog.setOnSureClickListener((pos, name) -> {
            // Status 2 marks the row as sharing until shareEffectResult resets it.
            dmxEffects.get(pos).setCollectStatus(2);
            mAdapter.notifyDataSetChanged();
            Effect userLightEffect = dmxEffects.get(pos).getEffect();
            ArrayList<Effect> list = new ArrayList<>();
            list.add(userLightEffect);
            // Three routes: a never-uploaded local file (server id 0 and a storage path) is
            // uploaded and shared; server id 0 with an https path goes through
            // updateDmxEffectsToServer with SHARE; any other effect is shared by the view model
            // with the user's email.
            if (userLightEffect.getServerId() == 0L && userLightEffect.getEffectString().startsWith("/storage/emulated/")) {
                DMXSyncUtils.INSTANCE.shareDmxEffectSync(list, name);
            } else if (userLightEffect.getServerId() == 0L && userLightEffect.getEffectString().startsWith("https:")) {
                DMXSyncUtils.INSTANCE.updateDmxEffectsToServer(list, DMXSyncUtils.SyncStatus.SHARE, name);
            } else {
                viewModel.shareDmxEffect(name, App.getInstance().user.getEmail(), list);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(EffectPullOverEvent event) {
        Log.e(TAG, "refreshEvent: 下拉更新完成--");
        // Stops the spinner and reloads the list from the database, replacing the adapter and
        // clearing any row statuses.
        binding.refreshLayout.setRefreshing(false);
        initRecycle();
    }

    /**
     * 网络获取失败的处理
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNoNetwork() {
        // Resets every row to status 0 so no row stays marked as downloading or sharing after a
        // network failure.
        binding.refreshLayout.setRefreshing(false);
        for (EffectStatus effectStatus : dmxEffects) {
            effectStatus.setCollectStatus(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void ossFileDownload(DMXResultEvent event) {
        // Both this method and shareEffectResult receive every DMXResultEvent; the tag decides
        // which one acts.
        if (event.getTag().equals("TagOssDownloadResult")) {
            DmxBaseEvent dmxBaseEvent = event.getDmxBaseEvent();
            Log.e(TAG, "ossFileDownloadSuc: 收到文件下载信息 " + " TAG_OSS_FILE_DOWNLOAD isSuc-->" + dmxBaseEvent.isSuc());
            for (EffectStatus item : dmxEffects) {
                for (Effect effect : dmxBaseEvent.getEffects()) {
                    //根据下载链接确定唯一的光效
                    if (EffectFileUtils.getFileNameByUrl(item.getEffect().getEffectString()).equals(EffectFileUtils.getFileNameByUrl(effect.getEffectString()))) {
                        item.setCollectStatus(0);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 接收dmx光效分享结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void shareEffectResult(DMXResultEvent event) {
        if (event.getTag().equals("TagDmxShareEffectResult")) {
            DmxBaseEvent dmxBaseEvent = event.getDmxBaseEvent();
            Log.e(TAG, "shareEffectResult: dmx光效分享结果返回-->" + dmxBaseEvent.getStrMessage());
            // A failure resets the matching rows at once and shows the server message; a success
            // resets them only after a delay.
            if (!dmxBaseEvent.isSuc()) {
                for (EffectStatus item : dmxEffects) {
                    for (Effect ue : dmxBaseEvent.getEffects()) {
                        if (EffectFileUtils.getFileNameByUrl(item.getEffect().getEffectString())
                                .equals(EffectFileUtils.getFileNameByUrl(ue.getEffectString()))) {
                            item.setCollectStatus(0);
                        }
                    }
                }
                Toast.makeText(getActivity(), dmxBaseEvent.getStrMessage(), Toast.LENGTH_SHORT).show();
                mAdapter.notifyDataSetChanged();
            } else {
                // Posted on the main-thread handler, so the reset and refresh run 1800 ms after a
                // successful share result.
                mHandler.postDelayed(() -> {
                    for (EffectStatus item : dmxEffects) {
                        for (Effect ue : dmxBaseEvent.getEffects()) {
                            if (EffectFileUtils.getFileNameByUrl(item.getEffect().getEffectString())
                                    .equals(EffectFileUtils.getFileNameByUrl(ue.getEffectString()))) {
                                item.setCollectStatus(0);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }, 1800);
            }

        }
    }

}
