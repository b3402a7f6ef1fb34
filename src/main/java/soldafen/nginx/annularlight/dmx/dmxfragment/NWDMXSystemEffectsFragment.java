/*
 * Shows the DMX system light effects in a swipe-refreshable list and turns a chosen effect into an
 * edit event for the parent DMX page. The rows are the effects returned by DataSyncUtils2, each
 * wrapped with a collect status of 0. A download click sets that status to 1 and starts a
 * download, and a DMXResultEvent tagged "TagOssDownloadResult" sets matching rows back to 0.
 * Invoking an effect from its display dialog shows a loading popup, unzips the local file on an io
 * thread and parses it with Gson. It then posts the model on EventBus, and a delayed main-thread
 * TAG_FINISH message closes the popup and calls viewModel.finish().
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXSystemEffectsViewModel;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.event.DMXBigDataBlockColorEvent;
import soldafen.nginx.annularlight.event.DMXEditFinishEvent;
import soldafen.nginx.annularlight.event.DMXResultEvent;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DataSyncUtils2;
import unnamed.DmxBaseEvent;
import unnamed.DmxEffectAdapter;
import unnamed.DmxEffectDisplayDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.EffectFileUtils;
import unnamed.EffectStatus;
import unnamed.FragmentDmxSystemEffectsBinding;
import unnamed.PopupRequest;
import unnamed.StringUtils;
import unnamed.Effect;

public class NWDMXSystemEffectsFragment extends PortraitBaseFragment<FragmentDmxSystemEffectsBinding, NWDMXSystemEffectsViewModel> {

    private static final String TAG = "NWDMXSystemEffectsFragm";
    /**
     * Message code that mHandler handles by closing the loading popup and finishing through the
     * view model; it is sent 200 ms after a parsed model is posted.
     */
    private static final int TAG_FINISH = 1001;
    private NWDMXEffectsFragment effectsFragment;
    private LoadingPopupView loadingPopup;
    /**
     * Backing list handed to the adapter; a status of 1 marks a row whose download was requested,
     * and it is reset to 0 by a download result or by setNoNetwork.
     */
    private List<EffectStatus> dmxEffects = new ArrayList<>();
    private DmxEffectAdapter mAdapter;

    /**
     * Bound to the main looper, so the io-thread subscriber in callingFile can close UI and finish
     * the page by sending it a message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == TAG_FINISH) {
                loadingPopup.dismiss();
                viewModel.finish();
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_system_effects;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();

        // The cast throws if the parent is not an NWDMXEffectsFragment; callingFile later reads
        // this reference's dmxType to pick which event to post.
        effectsFragment = ((NWDMXEffectsFragment) getParentFragment());
        initRecycle();

        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.swipeRefresh());
    }

    private void initRecycle() {
        // Cleared before refilling so that the refresh path through refreshEvent does not append
        // duplicates, and every row restarts at status 0.
        dmxEffects.clear();
        List<Effect> dmxSystemUserLightEffect = DataSyncUtils2.getDmxSystemUserLightEffect();
        for (Effect effect : dmxSystemUserLightEffect) {
            dmxEffects.add(new EffectStatus(effect, 0));
        }

        // loadingState is true when at least one effect was loaded and false for an empty list.
        if (dmxEffects.size() > 0) {
            viewModel.loadingState.set(true);
        }else{
            viewModel.loadingState.set(false);
        }


        // A new adapter is built on every call, so the click listener has to be attached again
        // below.
        mAdapter = new DmxEffectAdapter(getActivity(), dmxEffects, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(adapterItemListener);
    }

    DmxEffectAdapter.ItemListener adapterItemListener = new DmxEffectAdapter.ItemListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onDownloadClick(ImageView imageView, int position) {
            // 未下载的,点击下载按钮,下载该云端效果文件
            Log.e(TAG, "onDownloadClick: 点击下载dmx光效--");
            // Marked as downloading before the download starts; only a matching download result or
            // setNoNetwork clears the mark.
            dmxEffects.get(position).setCollectStatus(1);
            mAdapter.notifyDataSetChanged();

            DMXSyncUtils.INSTANCE.downladOssFileSync(dmxEffects.get(position).getEffect());
        }

        @Override
        public void onOnItemClick(RelativeLayout relativeLayout, int position) {
            Log.e(TAG, "onOnItemClick: 开启display dialog");
            DmxEffectDisplayDialog displayDialog = new DmxEffectDisplayDialog(getActivity(),
                    dmxEffects.get(position).getEffect(), position, 1);
            displayDialog.show(requireActivity().getSupportFragmentManager(), "dmxeffectdisplaydialog");
            displayDialog.setOnItemClickListener(new DmxEffectDisplayDialog.EffectActionListener() {
                @Override
                public void onDeleteClick(int position) {

                }

                @Override
                public void onInvokeClick(int index) {
                    // Back cannot dismiss the popup; it is closed by the TAG_FINISH message, or
                    // directly when the effect cannot be opened.
                    loadingPopup = (LoadingPopupView) new PopupRequest.PopupBuilder(getContext())
                            .animationDuration(0).navigationBarColor(Color.BLACK)
                            .dismissOnBackPressed(false)
                            .asLoading("", R.layout.dialog_dmx_loading)
                            .show();
                    // The effect is taken from the row position captured in onOnItemClick, and
                    // sendDataToEditPage owns closing the popup on every path.
                    sendDataToEditPage(dmxEffects.get(position).getEffect());
                }

                @Override
                public void onRenameClick(int position) {

                }

                @Override
                public void onShareClick(int position) {

                }
            });

        }
    };

    /**
     * Only closes the loading popup when the effect has no effect string or its file is not stored locally.
     */
    private void sendDataToEditPage(Effect effect) {

        // A null effect string, or a file that is not stored locally, falls through to the dismiss
        // below, and no event is posted.
        if (effect.getEffectString() != null){
            // 解压文件,转成 NWDMXColorAnimeModel , 调用EventBus 传递到编辑页面(dmx编辑页面)

            // 判断文件是否存在, 存在则解压
            String fileNameByUrl = EffectFileUtils.getFileNameByUrl(effect.getEffectString());
            boolean b = EffectFileUtils.isExist(getActivity(), fileNameByUrl);
            if (b){
                // 执行下面解压的操作
                callingFile(effect);
                return;
            }
        }
        loadingPopup.dismiss();
    }

    @SuppressLint("CheckResult")
    private void callingFile(Effect effect) {

        String filePath = "";
        if (effect.getEffectString().startsWith("/storage/emulated/")){
            filePath = effect.getEffectString();
        }else if (effect.getEffectString().startsWith("https://")){
            String fileNameByUrl = EffectFileUtils.getFileNameByUrl(effect.getEffectString());
            filePath = EffectFileUtils.getFilePath(App.getInstance().mContext, fileNameByUrl);
        }
        // Copied into an effectively final local so the lambda below can capture it.
        String finalFilePath = filePath;
        // Both the work and the subscriber run on io threads, which is why each UI step afterwards
        // goes through mHandler.
        Observable.fromCallable(() -> EffectFileUtils.openZipFile(finalFilePath))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    Log.e(TAG, "onViewCreated: 文件解压成功--");
                    // An empty result posts nothing and sends no TAG_FINISH; only the popup is
                    // closed.
                    if (!StringUtils.isEmpty(s)) {
                        Type objectType = TypeToken.getParameterized(NWDMXColorAnimeModel.class, NWDMXColorAnimeModel.class).getType();
                        NWDMXColorAnimeModel colorAndAnimationModel = new Gson().fromJson(s, objectType);

                        // The parent's dmxType chooses the receiver: the main DMX type gets a
                        // plain DMXEditFinishEvent, and any other type gets a sticky
                        // DMXBigDataBlockColorEvent.
                        if (effectsFragment.dmxType == NWDMXEffectsFragment.TYPE_DMX_MAIN) {
                            EventBus.getDefault().post(new DMXEditFinishEvent(colorAndAnimationModel));
                        } else {
                            // Sticky, so a subscriber that registers after this post still
                            // receives the model.
                            EventBus.getDefault().postSticky(new DMXBigDataBlockColorEvent(colorAndAnimationModel));
                        }

                        // 延时关闭加载框并结束页面
                        mHandler.sendEmptyMessageDelayed(TAG_FINISH, 200);
                    } else {
                        mHandler.post(() -> loadingPopup.dismiss());
                    }
                }, e -> {
                    // Reached when openZipFile throws, or when the success lambda throws, for
                    // example on a Gson parse error; the popup is closed and the page stays open.
                    Log.e(TAG, "文件解压失败: " + e);
                    mHandler.post(() -> loadingPopup.dismiss());
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void ossFileDownload(DMXResultEvent event){

        // Both subscribers in this class receive every DMXResultEvent, so each handler filters on
        // its own tag first.
        if (!event.getTag().equals("TagOssDownloadResult")){
            return;
        }

        DmxBaseEvent dmxBaseEvent = event.getDmxBaseEvent();

        Log.e(TAG, "ossFileDownloadSuc: 收到文件下载信息  TAG_OSS_FILE_DOWNLOAD isSuc-->"+dmxBaseEvent.isSuc());
        // Each local row is compared with each effect in the event by file name derived from the
        // effect string. With 3 rows and 2 results there are 6 comparisons. A match resets the row
        // whether isSuc is true or false.
        for (EffectStatus dmxEffect : dmxEffects) {
            for (Effect effect : dmxBaseEvent.getEffects()) {
                String fileNameByUrl = EffectFileUtils.getFileNameByUrl(dmxEffect.getEffect().getEffectString());
                String fileNameByUrl2 = EffectFileUtils.getFileNameByUrl(effect.getEffectString());
                if (fileNameByUrl.equals(fileNameByUrl2)){
                    dmxEffect.setCollectStatus(0);
                }
            }
        }

        mAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(DMXResultEvent event){

        if (!event.getTag().equals("TagGetDmxSystemEffectsResult")){
            return;
        }

        DmxBaseEvent dmxBaseEvent = event.getDmxBaseEvent();

        Log.e(TAG, "refreshEvent: DMX系统光效刷新结束消息---------");
        binding.swipeRefresh.setRefreshing(false);
        // Rebuilding the list also resets every status to 0, including rows whose download is
        // still running.
        initRecycle();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNoNetwork() {
        // Stops the refresh spinner and clears all download marks, so no row stays in the
        // downloading state.
        binding.swipeRefresh.setRefreshing(false);
        // 重置全部下载状态
        for (EffectStatus dmxEffect : dmxEffects) {
            dmxEffect.setCollectStatus(0);
        }
        mAdapter.notifyDataSetChanged();
    }
}
