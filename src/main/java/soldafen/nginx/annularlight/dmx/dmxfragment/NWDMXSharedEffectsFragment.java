/*
 * Shows the user's shared DMX light effects, loaded from the local store, in a vertical list and
 * handles download, open and delete actions on them. Each Effect is wrapped in an EffectStatus
 * whose collect status marks a row while a download is pending. Opening an effect shows a loading
 * popup, unzips the effect file on an io thread, parses it with Gson and posts the result on
 * EventBus. A main-looper Handler then closes the popup and finishes the page. Pull-to-refresh
 * goes through the view model, and the list is rebuilt when an EffectPullOverEvent arrives.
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
import soldafen.nginx.annularlight.dmx.NWDMXSharedEffectsViewModel;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.event.DMXBigDataBlockColorEvent;
import soldafen.nginx.annularlight.event.DMXEditFinishEvent;
import soldafen.nginx.annularlight.event.DMXResultEvent;
import soldafen.nginx.annularlight.event.EffectPullOverEvent;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DeleteDialogFragment;
import unnamed.DataSyncUtils2;
import unnamed.DmxBaseEvent;
import unnamed.DmxEffectAdapter;
import unnamed.DmxEffectDisplayDialog;
import unnamed.DmxSharedEffectsBinding;
import unnamed.EffectFileUtils;
import unnamed.EffectStatus;
import unnamed.GoCloudDialog;
import unnamed.PopupRequest;
import unnamed.StringUtils;
import unnamed.Effect;

public class NWDMXSharedEffectsFragment extends PortraitBaseFragment<DmxSharedEffectsBinding, NWDMXSharedEffectsViewModel> {

    private static final String TAG = "NWDMXSharedEffectsFragm";
    private NWDMXEffectsFragment effectsFragment;
    private DmxEffectAdapter mAdapter;
    /**
     * Backing list shared with the adapter; adapter positions index straight into it, so every
     * change must be followed by a notify call.
     */
    private List<EffectStatus> dmxEffects = new ArrayList<>();
    /**
     * Created only in onInvokeClick; sendDataToEditPage, the unzip callbacks and the Handler all
     * dismiss it, so those paths must only run after an invoke click has set it.
     */
    private LoadingPopupView loadingPopup;
    private final static int TAG_FINISH = 1001;
    
    /**
     * Bound to the main looper so that popup dismissal and finish run on the UI thread even when
     * messages come from the io subscriber in callingFile.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case TAG_FINISH:
                    loadingPopup.dismiss();
                    // Reached 200 ms after a parsed effect has been posted, so the event is sent
                    // before the page closes.
                    viewModel.finish();
                    break;
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_shared_effects;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // The parent must be an NWDMXEffectsFragment or this cast throws; its dmxType later
        // decides which event callingFile posts.
        effectsFragment = (NWDMXEffectsFragment) getParentFragment();
        initRecycle();
        // Guests cannot pull to refresh; the listener below is still attached but no gesture can
        // trigger it.
        if(App.getInstance().user.isGuestMode()){
            binding.swipeRefreshLayout.setEnabled(false);
        }else {
            binding.swipeRefreshLayout.setEnabled(true);
        }
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.swipeRefresh();
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Fired when a refresh needs cloud service: the spinner is stopped first so it does not
        // keep spinning behind the dialog.
        viewModel.cloudRequiredCommand.observe(this, unused -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            showNoCloudServerDialog();
        });
    }

    private void initRecycle(){
        // Cleared before reloading so repeated calls from refreshEvent do not duplicate rows;
        // every loaded effect starts with collect status 0.
        dmxEffects.clear();
        List<Effect> userLighteffects = DataSyncUtils2.getDMXUserLightEffect(2);
        for (Effect userLightEffect : userLighteffects) {
            dmxEffects.add(new EffectStatus(userLightEffect, 0));
        }
        // loadingState is true only when at least one effect was loaded.
        if(dmxEffects.size() > 0){
            viewModel.loadingState.set(true);
        }else {
            viewModel.loadingState.set(false);
        }
        
        // A new adapter is built on each call and replaces the previous one on the RecyclerView.
        mAdapter = new DmxEffectAdapter(getActivity(), dmxEffects, 0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSharedEffects.setLayoutManager(manager);
        binding.rvSharedEffects.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(adapterItemListener);
    }
    
    DmxEffectAdapter.ItemListener adapterItemListener = new DmxEffectAdapter.ItemListener() {
        //下载点击
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onDownloadClick(ImageView downloadImg, int position) {
            Log.e(TAG, "onDownloadClick: 点击下载dmx光效--");
            // Status 1 stays on this row until ossFileDownload receives a matching download result
            // and resets it to 0.
            dmxEffects.get(position).setCollectStatus(1);
            mAdapter.notifyDataSetChanged();
            DMXSyncUtils.INSTANCE.downladOssFileSync(dmxEffects.get(position).getEffect());
        }

        @Override
        public void onOnItemClick(RelativeLayout extraLayout, int position) {
            DmxEffectDisplayDialog displayDialog = new DmxEffectDisplayDialog(getActivity(), dmxEffects.get(position).getEffect(), position, 2);
            displayDialog.show(requireActivity().getSupportFragmentManager(), "dmxeffectdisplaydialog");
            displayDialog.setOnItemClickListener(new DmxEffectDisplayDialog.EffectActionListener() {
                @Override
                public void onInvokeClick(int index) {
                    // Back presses cannot close this popup; it stays until one of the dismiss
                    // paths in sendDataToEditPage or callingFile runs.
                    loadingPopup = (LoadingPopupView) new PopupRequest.PopupBuilder(getContext())
                            .animationDuration(0)
                            .navigationBarColor(Color.BLACK)
                            .dismissOnBackPressed(false)
                            .asLoading("", R.layout.dialog_dmx_loading)
                            .show();
                    // Uses the row position captured from onOnItemClick, not the index passed to
                    // this callback.
                    sendDataToEditPage(dmxEffects.get(position).getEffect());
                }

                @Override
                public void onShareClick(int position) {

                }

                @Override
                public void onRenameClick(int position) {

                }

                @Override
                public void onDeleteClick(int position) {
                    showDelDialog(position);
                }
            });
        }
    };

    /**
     * 发送数据到编辑页
     * @param userLightEffect 用户自定义光效
     */
    private void sendDataToEditPage(Effect userLightEffect){
        // The effect is opened only when its file is already on the device. Otherwise the
        // loading popup is dismissed.
        if(userLightEffect.getEffectString() != null){
            String fileName = EffectFileUtils.getFileNameByUrl(userLightEffect.getEffectString());
            if(EffectFileUtils.isExist(getActivity(), fileName)){
                callingFile(userLightEffect);
            }else {
                loadingPopup.dismiss();
            }
        }else {
            loadingPopup.dismiss();
        }
    }

    @SuppressLint("CheckResult")
    private void callingFile(Effect userLightEffect) {
        String filePath = "";
        // A local storage path is used as is; for an https URL the file name is mapped to its
        // cached path; any other prefix leaves filePath empty.
        if(userLightEffect.getEffectString().startsWith("/storage/emulated/")){
            filePath = userLightEffect.getEffectString();
        }else if (userLightEffect.getEffectString().startsWith("https://")){
            String fileName = EffectFileUtils.getFileNameByUrl(userLightEffect.getEffectString());
            filePath = EffectFileUtils.getFilePath(App.getInstance().mContext, fileName);
        }

        // Copied into an effectively final variable so the lambda below can capture it.
        String finalFilePath = filePath;
        Observable<String> observable = Observable.fromCallable(() ->{
            //读取解压
            return EffectFileUtils.openZipFile(finalFilePath);
        });
        // Both unzipping and the subscriber run on the io scheduler, so the events below are
        // posted off the main thread. Only a non-empty result posts an event and schedules the
        // finish message; otherwise the loading popup is closed.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(s -> {
                    Log.e(TAG, "onViewCreated: 文件解压成功--");
                    if (!StringUtils.isEmpty(s)) {
                        Type type = TypeToken.getParameterized(NWDMXColorAnimeModel.class, NWDMXColorAnimeModel.class).getType();
                        NWDMXColorAnimeModel colorAnimeModel = new Gson().fromJson(s, type);
                        
                        // The main DMX type gets a plain event; other types get a sticky event,
                        // which EventBus keeps so a subscriber registered later still receives it.
                        if(effectsFragment.dmxType == NWDMXEffectsFragment.TYPE_DMX_MAIN){
                            EventBus.getDefault().post(new DMXEditFinishEvent(colorAnimeModel));
                        }else {
                            EventBus.getDefault().postSticky(new DMXBigDataBlockColorEvent(colorAnimeModel));
                        }
                        
                        // The finish is delayed 200 ms through the main-looper Handler rather than
                        // run on this io thread.
                        mHandler.sendEmptyMessageDelayed(TAG_FINISH, 200);
                    } else {
                        // Posted to the Handler because this callback runs on an io thread and the
                        // popup must be closed on the UI thread.
                        mHandler.post(() -> loadingPopup.dismiss());
                    }
                }
                , throwable -> {
                    Log.e(TAG, "文件解压失败: " + throwable);
                    mHandler.post(() -> loadingPopup.dismiss());
                });
    }

    //删除光效确认dialog
    @SuppressLint("NotifyDataSetChanged")
    private void showDelDialog(int position) {
        DeleteDialogFragment delDialog = new DeleteDialogFragment(getActivity(), position);
        delDialog.show(requireActivity().getSupportFragmentManager(), "effectdeldialog");
        delDialog.setOnDelClickListener(position1 -> {
            Effect effect = dmxEffects.get(position1).getEffect();
            
            // An effect still in ADD status is removed outright; any other is kept as a DELETED
            // record and updated in place.
            if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                effect.delete();
            } else {
                effect.setRealStatus(DataSyncStatus.DELETED.getCode()); // 设置删除状态
                effect.update();
            }

            //删除本地缓存文件
            String fileUrl = effect.getEffectString();
            // For an https URL the name is the text after the last '/', e.g. ".../dmx/a1.zip"
            // gives "a1.zip", which is then deleted from the cache path.
            if(fileUrl.startsWith("/storage/emulated/")){
                FileUtils.delete(effect.getEffectString());
            }else if(fileUrl.startsWith("https://")){
                String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                FileUtils.delete(EffectFileUtils.getFilePath(App.getInstance().mContext, fileName));
            }

            // Removed from the list only after the database and file work; notifyDataSetChanged
            // then rebinds every row so later positions stay correct.
            dmxEffects.remove(position1);
            mAdapter.notifyDataSetChanged();
        });
    }

    //没有开启云端服务器dialog
    private void showNoCloudServerDialog(){
        GoCloudDialog goCloudDialog = new GoCloudDialog();
        goCloudDialog.show(requireActivity().getSupportFragmentManager(), "gocloudsetdialog");

        // Going to cloud settings opens MyCouldServiceFragment in a container activity.
        goCloudDialog.setOnGoToClickListener(() -> {
            startContainerActivity(MyCouldServiceFragment.class.getCanonicalName());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void ossFileDownload(DMXResultEvent event){
        String tag = event.getTag();
        // DMXResultEvent carries several tags; only OSS download results are handled here.
        if(!tag.equals("TagOssDownloadResult")){
            return;
        }
        DmxBaseEvent dmxBaseEvent = event.getDmxBaseEvent();
        Log.e(TAG, "ossFileDownloadSuc: 收到文件下载信息  TAG_OSS_FILE_DOWNLOAD isSuc-->" + dmxBaseEvent.isSuc());
        // Every row whose file name matches any returned effect is reset to 0 whether or not isSuc
        // is true; the check costs rows times returned effects.
        for (EffectStatus mStatus : dmxEffects) {
            for (Effect mEffect : dmxBaseEvent.getEffects()){
                String oldName = EffectFileUtils.getFileNameByUrl(mStatus.getEffect().getEffectString());
                String newName = EffectFileUtils.getFileNameByUrl(mEffect.getEffectString());
                if(oldName.equals(newName)){
                    mStatus.setCollectStatus(0);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNoNetwork() {
        binding.swipeRefreshLayout.setRefreshing(false);
        for (EffectStatus mStatus : dmxEffects) {
            mStatus.setCollectStatus(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(EffectPullOverEvent event){
        Log.e(TAG, "refreshEvent: 下拉更新完成--");
        binding.swipeRefreshLayout.setRefreshing(false);
        // Rebuilds the list and its adapter from the local store, which now holds the refreshed
        // effects.
        initRecycle();
    }
}
