/*
 * Shows a saved or preset DMX color effect in a dialog and plays its frames as a color grid. It
 * unzips the effect file on an IO thread, parses the JSON into an NWDMXColorAnimeModel, then hands
 * the model to the UI thread. A main-looper Handler drives playback: message 1001 advances
 * frameIndex, reschedules itself after that frame's time and rebuilds the grid, and 1002 clears
 * the queue to stop. Tapping the mask toggles between the two. The action buttons dismiss the
 * dialog and then pass the stored position to the EffectActionListener set through
 * setOnItemClickListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import com.blankj.utilcode.util.StringUtils;

public class DmxEffectDisplayDialog extends DialogFragment implements View.OnClickListener{

    private TextView tv_name, tv_data, tv_frame_arrays, tv_frame_num, tv_invoke;
    private ImageView iv_delete,iv_rename, iv_share, iv_loading;
    private GridView grid_view;
    private View view_mask;
    private ColorListAdapter adapter;
    private Effect collectItem;
    private Context mContext;
    /**
     * position is only handed back to the listener. frameIndex is the frame currently shown in the
     * grid and wraps to 0 after the last frame.
     */
    private int position, frameIndex = 0;
    /**
     * Tells the mask click whether to stop or restart. It is set before the first 1001 message is
     * queued, so a tap during that first wait stops playback.
     */
    private boolean isPlaying = false;
    /**
     * Stays null until parsing finishes, which is why the mask click checks it before restarting.
     */
    private NWDMXColorAnimeModel animeModel;
    /**
     * Kept so onDestroyView can cancel the load if the view goes away before it completes.
     */
    private Disposable loadDisposable;

    private EffectActionListener listener;
    /**
     * Mode 0 shows delete and rename with the effect's time. Mode 1 hides all three actions and
     * shows the system presets label. Any other value keeps only delete and shows the fromUser
     * text.
     */
    private int mode = 0;

    /**
     * Each callback receives the position given to the constructor; onClick dismisses the dialog
     * before calling it.
     */
    public interface EffectActionListener {
        void onInvokeClick(int position);
        void onDeleteClick(int position);
        void onShareClick(int position);
        void onRenameClick(int position);
    }

    /**
     * Only stores the item, its list position and the mode; nothing is loaded until onViewCreated.
     */
    public DmxEffectDisplayDialog(Context mContext, Effect collectItem, int position, int modeType) {
        this.mContext = mContext;
        this.collectItem = collectItem;
        this.position = position;
        this.mode = modeType;
    }

    /**
     * Bound to the main looper, so every frame advance and grid rebuild touches views on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 1001:
                    isPlaying = true;

                    // Example: with 3 frames and frameIndex 2, the increment gives 3, which wraps
                    // to 0, so playback loops.
                    frameIndex ++;
                    if(frameIndex >= animeModel.getFrameList().size()){
                        frameIndex = 0;
                    }
                    // The delay is the new frame's frameTime times 1000 in milliseconds, so
                    // frameTime is in seconds; 0.5 schedules the next advance after 500 ms.
                    mHandler.sendEmptyMessageDelayed(1001, (long) (animeModel.getFrameList().get(frameIndex).getFrameTime() * 1000));
                    initGridView();
                    break;
                case 1002:
                    isPlaying = false;
                    // Clearing every pending message removes the already-queued 1001, and that is
                    // what actually ends the loop.
                    mHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };


    /**
     * Builds a new ColorListAdapter for the current frame's colors on each call, then sizes the
     * grid to match the adapter's column count.
     */
    private void initGridView(){
        if(adapter != null)
            adapter = null;
        adapter = new ColorListAdapter(getActivity(), animeModel.getFrameList().get(frameIndex).getColorList(), 0);
        adapter.setPlaying(true);

        // The adapter's number model serves both as the column count and as the key for the width
        // table in setGridViewParams.
        int model = adapter.getNumberModel();
        grid_view.setNumColumns(model);
        grid_view.setAdapter(adapter);
        // 设置GridView宽度
        setGridViewParams(grid_view, model);
    }

    /**
     * Fixed widths per column count. One to four columns grow by 63 dp each (61, 124, 187, 250).
     * Eight columns use 248 dp, and any other count falls back to 252 dp.
     */
    private void setGridViewParams(GridView view, int model){
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        switch (model) {
            case 1:
                lp.width = com.blankj.utilcode.util.SizeUtils.dp2px(61);
                break;
            case 2:
                lp.width = com.blankj.utilcode.util.SizeUtils.dp2px(124);
                break;
            case 3:
                lp.width = com.blankj.utilcode.util.SizeUtils.dp2px(187);
                break;
            case 4:
                lp.width = com.blankj.utilcode.util.SizeUtils.dp2px(250);
                break;
            case 8:
                lp.width = com.blankj.utilcode.util.SizeUtils.dp2px(248);
                break;
            default:
                lp.width = com.blankj.utilcode.util.SizeUtils.dp2px(252);
                break;
        }

        // Setting the params again makes the view pick up the new width.
        view.setLayoutParams(lp);
    }

    /**
     * Binds the views, sets visibility for the mode and starts the asynchronous load. tv_invoke
     * stays disabled and the loading icon stays visible until setViewData runs.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(collectItem.getCollectName());
        tv_data = view.findViewById(R.id.tv_data);
        tv_frame_arrays = view.findViewById(R.id.tv_frame_arrays);
        tv_frame_num = view.findViewById(R.id.tv_frame_num);
        tv_invoke = view.findViewById(R.id.tv_invoke);
        tv_invoke.setOnClickListener(this);
        tv_invoke.setEnabled(false);
        iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        iv_rename = view.findViewById(R.id.iv_rename);
        iv_rename.setOnClickListener(this);
        iv_share = view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        grid_view = view.findViewById(R.id.grid_view);
        view_mask = view.findViewById(R.id.view_mask);
        view_mask.setOnClickListener(this);
        iv_loading = view.findViewById(R.id.iv_loading);
        iv_loading.setVisibility(View.VISIBLE);

        // -- 根据不同来源调整界面
        switch (mode){
            case 0:
                iv_delete.setVisibility(View.VISIBLE);
                iv_rename.setVisibility(View.VISIBLE);

                tv_data.setText(TimeUtils2.getTimeMillis(collectItem.getDataTime()));

                break;
            case 1:
                iv_delete.setVisibility(View.GONE);
                iv_rename.setVisibility(View.GONE);
                iv_share.setVisibility(View.GONE);

                tv_data.setText(mContext.getString(R.string.system_presets));
                break;

            default:
                iv_delete.setVisibility(View.VISIBLE);
                iv_rename.setVisibility(View.GONE);
                iv_share.setVisibility(View.GONE);

                tv_data.setText(collectItem.getFromUser());
                break;
        }

        // -- 查找本地效果文件->解压->对象化
        if(collectItem.getEffectString() != null){
            String fileName;
            String filePath = "";
            // A local storage path is used as is. An https URL is mapped to a local file named by
            // its last path segment, so ".../abc.zip" resolves through EffectFileUtils.getFilePath
            // for "abc.zip". Any other prefix leaves filePath empty.
            if(collectItem.getEffectString().startsWith("/storage/emulated/")){
                filePath = collectItem.getEffectString();
            }
            else if(collectItem.getEffectString().startsWith("https://")){
                // 服务器地址
                fileName = collectItem.getEffectString().substring(collectItem.getEffectString().lastIndexOf("/") + 1);
                filePath = EffectFileUtils.getFilePath(App.getInstance().mContext, fileName);
            }

            // Copied into an effectively final local so the lambda can capture it.
            String finalFilePath = filePath;
            // Both the unzip and the result handler run on IO threads. Parsing therefore happens
            // off the main thread, and view changes are posted back with runOnUiThread.
            loadDisposable = Observable.fromCallable(() -> EffectFileUtils.openZipFile(finalFilePath))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(res -> {
                        Log.e("NWDMXEffectDisplayDialo", "文件解压成功-->" + res.length());
                        // An empty result is ignored, which leaves the loading icon shown and
                        // playback not started.
                        if(!StringUtils.isEmpty(res)){
                            frameIndex = 0;
                            NWDMXColorAnimeModel model = new Gson().fromJson(res, TypeToken.getParameterized(NWDMXColorAnimeModel.class, NWDMXColorAnimeModel.class).getType());
                            // 更新UI
                            requireActivity().runOnUiThread(() -> {
                                // Skips the update if the view was destroyed while loading.
                                // animeModel is assigned here on the UI thread, where the handler
                                // also reads it.
                                if (getView() == null) return;
                                animeModel = model;
                                iv_loading.setVisibility(View.GONE);
                                setViewData();
                            });
                        }
                    }, throwable -> {
                        // Failures are only logged; the dialog stays in its loading state and
                        // invoke stays disabled.
                        Log.e("NWDMXEffectDisplayDialo", "文件解压失败: " + throwable);
                    });
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Requires animeModel to have at least one frame. It shows the frame count and the first
     * frame's color count, builds the grid, enables invoke and starts playback after the current
     * frame's time.
     */
    private void setViewData(){
        tv_frame_num.setText(String.valueOf(animeModel.getFrameList().size()));
        tv_frame_arrays.setText(String.valueOf(animeModel.getFrameList().get(0).getColorList().size()));

        // 解压完再加载GridView
        initGridView();
        tv_invoke.setEnabled(true);

        Log.e("NWDMXEffectDisplayDialo", "setViewData: 数据加载完成，开始播放---");
        isPlaying = true;
        mHandler.sendEmptyMessageDelayed(1001, (long) (animeModel.getFrameList().get(frameIndex).getFrameTime() * 1000));
    }

    /**
     * Clears queued frame messages so playback stops together with the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops an unfinished load from delivering its result after the view is gone.
        if (loadDisposable != null) loadDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Clears the handler on cancellation too, not only in the overridden dismiss().
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each action button dismisses first and then notifies the listener, if one is set. The mask
     * toggles playback instead.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_invoke:
                dismiss();
                if(listener != null)
                    listener.onInvokeClick(position);
                break;
            case R.id.iv_delete:
                dismiss();
                if(listener != null)
                    listener.onDeleteClick(position);
                break;
            case R.id.iv_rename:
                dismiss();
                if(listener != null)
                    listener.onRenameClick(position);
                break;
            case R.id.iv_share:
                dismiss();
                if(listener != null)
                    listener.onShareClick(position);
                break;
            case R.id.view_mask:
                // While playing, 1002 clears the queue. Otherwise playback resumes from the
                // current frameIndex after that frame's time, but only once animeModel has loaded.
                if(isPlaying){
                    mHandler.sendEmptyMessage(1002);
                }
                else if(animeModel != null){
                    isPlaying = true;
                    mHandler.sendEmptyMessageDelayed(1001, (long) (animeModel.getFrameList().get(frameIndex).getFrameTime() * 1000));
                }
                break;
        }
    }


    /**
     * Replaces the dialog window's default background with a transparent one, so only the inflated
     * layout's own background shows.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 可以设置对话框背景颜色(图)
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除默认背景
        return inflater.inflate(R.layout.dialog_dmx_effect_display, container);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(EffectActionListener l){
        listener = l;
    }
}
