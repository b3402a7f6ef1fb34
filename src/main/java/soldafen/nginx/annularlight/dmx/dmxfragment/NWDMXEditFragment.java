/*
 * Lets the user edit a DMX colour animation made of frames, where each frame is a list of colour
 * blocks shown for a set number of seconds. initData copies the frames from the fragment arguments
 * into viewModel.frameList, which both the horizontal frame strip adapter and the block grid read.
 * Every selection or edit is therefore followed by dealWithAllFrame and refreshBlockView, so the
 * grid is redrawn from viewModel.colorBlocks. Observers registered in initViewObservable react to
 * view-model events: playState sets which transport and edit buttons are usable, frameChanged and
 * playing re-sync selection and scroll, and addFrameCommand starts saving the animation as a
 * zipped effect.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.NWDMXEditViewModel;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.dmx.view.DmxFrameDelPopup;
import soldafen.nginx.annularlight.dmx.view.DmxFrameResetPopup;
import soldafen.nginx.annularlight.dmx.view.DmxSelectTimePopup;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.utils.SharedPreferencesUtils;

import unnamed.DmxFrameAdapter;
import unnamed.DmxItemAnimator;
import unnamed.DataSyncUtils2;
import unnamed.DimensionUtils;
import unnamed.DmxEditFragmentBinding;
import unnamed.EditNameDialog;
import unnamed.EffectFileUtils;
import unnamed.EffectHelpDialog;
import androidx.lifecycle.Observer;
import unnamed.BitmapUtils;
import unnamed.PopupRequest;
import unnamed.ScrollHandler;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;
import unnamed.Effect;

public class NWDMXEditFragment extends PortraitBaseFragment<DmxEditFragmentBinding, NWDMXEditViewModel> {

    public static final String TAG = "NWDMXEditFragment";

    /**
     * Frames read from the arguments; they are copied once into viewModel.frameList, and that list
     * is the one edited from then on.
     */
    public ArrayList<NWDMXColorFrameModel> dataList = new ArrayList<>();

    /**
     * Screen width in pixels minus 15 dp of padding on each side; split into eight cells for
     * viewItemWidth.
     */
    private int useWidth;

    /**
     * Width of one frame cell in the strip, one eighth of useWidth with integer division.
     */
    private int viewItemWidth;

    private DmxFrameAdapter dmxBlockAdapter;

    private int currentPage = 0;

    /**
     * Time of the last accepted add; add taps closer than 250 ms to it are rejected. Set at setup
     * and again when the scroll message for an add is handled.
     */
    private long addClickTime = 0;

    /**
     * Single animator reused for the strip; setRecyclerAnimTime switches its duration between 200
     * ms for edits and 50 ms for playback and reset.
     */
    private DmxItemAnimator dmxItemAnimator;

    /**
     * Replaced by each showDialogLoading call, so later isShow and dismiss calls act on the most
     * recently shown loading popup.
     */
    private LoadingPopupView loadingPopup;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_edit_view;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10, App.getInstance().mApplication);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The animation's frame list seeds dataList; the speed is kept on the view model for
            // playback.
            viewModel.playbackSpeed = bundle.getFloat("speed");
            viewModel.animeModel = (NWDMXColorAnimeModel) bundle.getSerializable("animModel");
            dataList.addAll(viewModel.animeModel.getFrameList());
        }
        if (dataList != null) {
            viewModel.frameList.addAll(dataList);
        }
        // External cache directory handed to the view model before any frame work starts.
        viewModel.cacheFile = getActivity().getExternalCacheDir();
        // LiveData keeps this value, so the playState observer registered later receives 4 and
        // sets the idle button layout.
        viewModel.playState.setValue(4);
        // Builds colorBlocks for the current frame so the first refreshBlockView has something to
        // draw.
        viewModel.dealWithAllFrame(viewModel.frameIndex);

        refreshBlockView();
        initBottomGridView();
        // Built but not shown; it only gives loadingPopup a value before showDialogLoading
        // replaces it.
        loadingPopup = new PopupRequest.PopupBuilder(getContext())
                .animationDuration(0)
                .navigationBarColor(Color.BLACK)
                .dismissOnBackPressed(false)
                .asLoading("", R.layout.dialog_dmx_loading);

        // Example: 1080 px wide at 3x density gives 15 dp = 45 px, so useWidth = 1080 - 90 = 990
        // and viewItemWidth = 990 / 8 = 123.
        useWidth = getResources().getDisplayMetrics().widthPixels - DimensionUtils.dp2px(getContext(), 15) * 2;
        viewItemWidth = useWidth / 8;

        dmxBlockAdapter = new DmxFrameAdapter(getActivity(), viewItemWidth, viewModel.frameList);
        binding.rvFrames.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvFrames.setNestedScrollingEnabled(false);
        dmxItemAnimator = new DmxItemAnimator();
        // The animator is set before the adapter is attached, so the first inserts already use the
        // 200 ms duration.
        setRecyclerAnimTime(200);
        binding.rvFrames.setAdapter(dmxBlockAdapter);

        binding.dmxBlockView.setClick(true);
        binding.dmxBlockView.setOnDMXBlockClickListener(new DMXBlockView.BlockClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps on the grid are ignored in state 1, the state in which the frame-strip tap
                // handler re-queues message 1001 on playHandler.
                if (viewModel.playState.getValue() == 1) return;
                // A negative index is clamped to 0 so frameList.get does not fail on the first
                // frame.
                if (viewModel.frameIndex < 0) {
                    viewModel.frameIndex = 0;
                }
                NWDMXColorFrameModel frameModel = viewModel.frameList.get(viewModel.frameIndex);
                Bundle bundle = new Bundle();
                bundle.putSerializable("frameData", frameModel);
                bundle.putInt("position", position);
                // The same bundle is stored in preferences and passed as arguments to the colour
                // editor, with the tapped block position.
                SharedPreferencesUtils.setData("dmx_edit_data_one", bundle);
                startContainerActivity(NWDMXEditColorFragment.class.getCanonicalName(), bundle);
            }

            @Override
            public void onMultipleChoice(List<NWDMXColorBlockModel> selectList) {

            }

            @Override
            public void viewSize(int viewItemWidth, int viewItemHeight) {
                // Sizes the background behind the grid to the size the block view reports for
                // itself.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.blockBackground.getLayoutParams();
                layoutParams.width = viewItemWidth;
                layoutParams.height = viewItemHeight;
                binding.blockBackground.setLayoutParams(layoutParams);
            }
        });


        viewModel.saveFinished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSave) {
                // true shows the loading popup unless one is already up; false dismisses it if
                // shown.
                if (isSave) {
                    if (!loadingPopup.isShow()) {
                        showDialogLoading(getResources().getString(R.string.nw_dmx_data_loading));
                    }
                } else {
                    if (loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                }
            }
        });

        dmxBlockAdapter.setOnFrameItemClickListener(new DmxFrameAdapter.OnFrameItemClickListener() {
            @Override
            public void onItemImageClick(int position, NWDMXColorFrameModel frameModel) {
                // In state 1 a tap jumps playback to the tapped frame: pending messages are
                // removed, the new frame is drawn, and message 1001 is queued after that frame's
                // time.
                if (viewModel.playState.getValue() == 1) {
                    //判断播放状态
                    viewModel.playHandler.removeCallbacksAndMessages(null);
                    dmxBlockAdapter.setSelectedPosition(position);
                    viewModel.frameIndex = position;
                    viewModel.dealWithAllFrame(viewModel.frameIndex);
                    refreshBlockView();
                    viewModel.playState.setValue(1);
                    // Frame time is in seconds; for example 0.2 s gives a 200 ms delay before the
                    // next 1001 message.
                    viewModel.playHandler.sendEmptyMessageDelayed(1001, (long) (viewModel.frameList.get(viewModel.frameIndex).getFrameTime() * 1000));
                } else {
                    dmxBlockAdapter.setSelectedPosition(position);
                    viewModel.frameIndex = position;
                    viewModel.dealWithAllFrame(viewModel.frameIndex);
                    refreshBlockView();
                    // State 6 re-enables the buttons according to the newly selected position.
                    viewModel.playState.setValue(6);
                }
            }

            @Override
            public void onItemTimeClick(int position, NWDMXColorFrameModel frameModel) {
                // Time taps are ignored in state 1; otherwise the frame is selected and drawn
                // before the time popup opens.
                if (viewModel.playState.getValue() == 1) return;
                dmxBlockAdapter.setSelectedPosition(position);
                viewModel.frameIndex = position;
                viewModel.dealWithAllFrame(viewModel.frameIndex);
                refreshBlockView();
                showPopup(position, frameModel);
                viewModel.playState.setValue(6);
            }

            @Override
            public void showDel(int position, boolean show) {
                // The delete icon follows the adapter's flag, then the grid, preview and button
                // states are rebuilt for the given position.
                if (!show) {
                    viewModel.deleteIcon.set(R.mipmap.icon_dmx_del_un);
                } else {
                    viewModel.deleteIcon.set(R.mipmap.icon_dmx_delete);
                }
                viewModel.frameIndex = position;
                viewModel.dealWithAllFrame(viewModel.frameIndex);
                refreshBlockView();
                initBottomGridView();
                viewModel.playState.setValue(6);
            }
        });

        // Seeding the click time here also rejects an add tap in the first 250 ms after setup.
        addClickTime = System.currentTimeMillis();
        //点击添加帧
        binding.ivAddFrame.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Example: a tap 180 ms after addClickTime gives 180 < 250 and is dropped with a
                // log line.
                long currentTime = System.currentTimeMillis() - addClickTime;
                if (currentTime < 250) {
                    Log.e(TAG, "onClick: 快速点击限制" + currentTime);
                    return;
                }

                setRecyclerAnimTime(200);
                NWDMXColorFrameModel frameModel = new NWDMXColorFrameModel();
                // The new frame takes its time from the currently selected frame.
                frameModel.setFrameTime(viewModel.frameList.get(viewModel.frameIndex).getFrameTime());
                // The new frame gets its own copy of each block, so colouring it leaves the frame
                // it was copied from as it was.
                for (NWDMXColorBlockModel b : viewModel.frameList.get(viewModel.frameIndex).getColorList()) {
                    frameModel.getColorList().add(new NWDMXColorBlockModel(b.getColorType(), b.getCctBrightness(), b.getCct(), b.getGm(), b.getHsiBrightness(), b.getHue(), b.getSat(), b.isSelected(), b.isNil()));
                }
                // The adapter returns the index the new frame was inserted at; it is sent as the
                // scroll target.
                int index = dmxBlockAdapter.insertItemBeforeSelected(frameModel);
                Message message = new Message();
                message.what = 0;
                message.obj = index;
                // After 250 ms the handler refreshes the adapter, scrolls and resets addClickTime,
                // so another add is accepted only 250 ms after that, about 500 ms after this tap.
                mHandler.sendMessageDelayed(message, 250);
                viewModel.playState.setValue(6);
                // Re-checks the 1000-frame cap now that the list has grown.
                maxFrame();
            }
        });

        binding.ivDeleteFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelFrameDialog();
            }
        });

        //点击重置
        binding.ivReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetFrameDialog();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves before navigating back, so the save runs while the view model still holds
                // the edited frames.
                viewModel.comeBackSave();
                viewModel.onBackPressed();
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //修改帧数据完成时,刷新页面
        viewModel.frameChanged.observe(this, aBoolean -> {
            // After an edit, the grid, selection, scroll position and preview are all brought back
            // in line with frameIndex.
            refreshBlockView();
            dmxBlockAdapter.setSelectedPosition(viewModel.frameIndex);
            binding.rvFrames.scrollToPosition(viewModel.frameIndex);
            initBottomGridView();
        });

        //播放、暂停、停止完成后刷新
        viewModel.playing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                // Block numbers are hidden while playing and shown again when it stops.
                binding.dmxBlockView.setShowNum(!isPlaying);
                refreshBlockView();
                dmxBlockAdapter.setSelectedPosition(viewModel.frameIndex);
                int index = viewModel.frameIndex;
                // Scrolls past the current frame to keep it away from the edge; for example, index
                // 6 becomes 10, but with only 8 frames 10 is out of range, so the strip scrolls to
                // 6 instead.
                if (index > 4) {
                    index = index + 4;
                }
                if (index < viewModel.frameList.size()) {
                    binding.rvFrames.scrollToPosition(index);
                } else {
                    binding.rvFrames.scrollToPosition(viewModel.frameIndex);
                }
            }
        });

        viewModel.dataChanged.observe(this, new Observer<Boolean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(Boolean ss) {
                Log.e(TAG, "onChanged: 刷新");
                // With one frame left, deletion is shown as unavailable, matching the size check
                // in showDelFrameDialog.
                if (viewModel.frameList.size() < 2) {
                    viewModel.deleteIcon.set(R.mipmap.icon_dmx_del_un);
                } else {
                    viewModel.deleteIcon.set(R.mipmap.icon_dmx_delete);
                }
                dmxBlockAdapter.notifyDataSetChanged();
            }
        });

        viewModel.editFrameCommand.observe(this, ss -> {
            showEffectHelpDialog();
        });

        viewModel.addFrameCommand.observe(this, ss -> {
            // The preview grid is made visible so it can be drawn into a bitmap; it is hidden
            // again once the name is confirmed.
            binding.previewBlockView.setVisibility(View.VISIBLE);
            // Default name for effect type 50, the same type set on the Effect in
            // dealWithEffectCollect.
            String effectName = DataSyncUtils2.getEffectUsefulName(50);
            EditNameDialog editNameDialog = new EditNameDialog(getActivity(), 0, -1, effectName);
            editNameDialog.show(requireActivity().getSupportFragmentManager(), "editcommondialog");
            editNameDialog.setOnSureClickListener((position, name) -> {
                Bitmap previewIntro = BitmapUtils.INSTANCE.getBitmapFromView(binding.previewBlockView);
                binding.previewBlockView.setVisibility(View.INVISIBLE);
                dealWithEffectCollect(name, previewIntro);
            });
        });

        viewModel.playState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case 0, 2, 3, 4, 6 -> {
                        // The single-frame check must come first: with one frame, index 0 is both
                        // first and last, and both later branches would enable a button.
                        if (viewModel.frameList.size() == 1) {
                            //说明只有一帧，所以上一帧和下一帧都不可点击
                            binding.ivPrevious.setImageResource(R.mipmap.icon_dmx_previous_un);
                            binding.ivStart.setImageResource(R.mipmap.icon_dmx_start_un);
                            binding.ivStop.setImageResource(R.mipmap.icon_dmx_stop_un);
                            binding.ivNext.setImageResource(R.mipmap.icon_dmx_next_un);
                            binding.ivPrevious.setEnabled(false);
                            binding.ivStart.setEnabled(false);
                            binding.ivStop.setEnabled(false);
                            binding.ivNext.setEnabled(false);
                        } else if (viewModel.frameIndex == viewModel.frameList.size() - 1) {
                            binding.ivPrevious.setImageResource(R.mipmap.icon_dmx_previous_in);
                            binding.ivStart.setImageResource(R.mipmap.icon_dmx_start_in);
                            binding.ivStop.setImageResource(R.mipmap.icon_dmx_stop_un);
                            binding.ivNext.setImageResource(R.mipmap.icon_dmx_next_un);
                            binding.ivPrevious.setEnabled(true);
                            binding.ivStart.setEnabled(true);
                            binding.ivStop.setEnabled(false);
                            binding.ivNext.setEnabled(false);
                        } else if (viewModel.frameIndex == 0) {
                            binding.ivPrevious.setImageResource(R.mipmap.icon_dmx_previous_un);
                            binding.ivStart.setImageResource(R.mipmap.icon_dmx_start_in);
                            binding.ivStop.setImageResource(R.mipmap.icon_dmx_stop_un);
                            binding.ivNext.setImageResource(R.mipmap.icon_dmx_next_in);
                            binding.ivPrevious.setEnabled(false);
                            binding.ivStart.setEnabled(true);
                            binding.ivStop.setEnabled(false);
                            binding.ivNext.setEnabled(true);
                        } else {
                            binding.ivPrevious.setImageResource(R.mipmap.icon_dmx_previous_in);
                            binding.ivStart.setImageResource(R.mipmap.icon_dmx_start_in);
                            binding.ivStop.setImageResource(R.mipmap.icon_dmx_stop_un);
                            binding.ivNext.setImageResource(R.mipmap.icon_dmx_next_in);
                            binding.ivPrevious.setEnabled(true);
                            binding.ivStart.setEnabled(true);
                            binding.ivStop.setEnabled(false);
                            binding.ivNext.setEnabled(true);
                        }
                        //可以点击那几个设置按钮
                        setActionButtonsEnabled(true);
                        // Runs after setActionButtonsEnabled(true), so the 1000-frame cap
                        // overrides the add button it just re-enabled.
                        maxFrame();

                    }
                    case 1 -> {
                        // State 1: only stop is usable, the strip animates at 50 ms, and the edit
                        // buttons and grid taps are disabled.
                        setRecyclerAnimTime(50);
                        binding.ivPrevious.setImageResource(R.mipmap.icon_dmx_previous_un);
                        binding.ivStart.setImageResource(R.mipmap.icon_dmx_start_un);
                        binding.ivStop.setImageResource(R.mipmap.icon_dmx_stop_in);
                        binding.ivNext.setImageResource(R.mipmap.icon_dmx_next_un);
                        binding.ivPrevious.setEnabled(false);
                        binding.ivStart.setEnabled(false);
                        binding.ivStop.setEnabled(true);
                        binding.ivNext.setEnabled(false);
                        setActionButtonsEnabled(false);
                    }
                    case 5 -> {
                        // State 5, set after a reset: every transport icon is grey with only stop
                        // enabled, and the edit buttons stay usable.
                        setRecyclerAnimTime(50);
                        binding.ivPrevious.setImageResource(R.mipmap.icon_dmx_previous_un);
                        binding.ivStart.setImageResource(R.mipmap.icon_dmx_start_un);
                        binding.ivStop.setImageResource(R.mipmap.icon_dmx_stop_un);
                        binding.ivNext.setImageResource(R.mipmap.icon_dmx_next_un);
                        binding.ivPrevious.setEnabled(false);
                        binding.ivStart.setEnabled(false);
                        binding.ivStop.setEnabled(true);
                        binding.ivNext.setEnabled(false);
                        setActionButtonsEnabled(true);
                    }
                    default -> {
                    }
                }
            }
        });


    }


    /**
     * 设置按钮是否可点
     */
    private void setActionButtonsEnabled(boolean enabled) {
        // Disabled controls are dimmed to 40% opacity; the grid's tap handling is switched
        // together with the buttons.
        float alpha = enabled ? 1.0f : 0.4f;
        binding.dmxBlockView.setClick(enabled);
        binding.actionPanel.setAlpha(alpha);
        binding.ivReset.setAlpha(alpha);
        binding.ivAddFrame.setAlpha(alpha);
        binding.ivDeleteFrame.setAlpha(alpha);
        binding.ivPanelAction.setAlpha(alpha);
        // 设置按钮启用状态
        binding.ivAddFrame.setEnabled(enabled);
        binding.ivReset.setEnabled(enabled);
        binding.ivDeleteFrame.setEnabled(enabled);
        binding.ivPanelAction.setEnabled(enabled);

    }


    @SuppressLint("CheckResult")
    private void dealWithEffectCollect(String inputName, Bitmap bitmap) {
        Log.e(TAG, "dealWithEffectCollect: 主线程-----");
        showDialogLoading(getResources().getString(R.string.nw_dmx_data_collecting));
        // 准备文件和变量
        String collectName = DataSyncUtils2.getEffectUsefulName(inputName);
        //把数据赋值给数据对象，压缩成文件。
        viewModel.animeModel.getFrameList().clear();
        // Copies the edited frames into the animation object that is serialized below.
        viewModel.animeModel.getFrameList().addAll(viewModel.frameList);
        Effect s = new Effect();
        s.setUserEmail(App.getInstance().user.getEmail());
        s.setCollectName(collectName);
        s.setType(50);
        s.setFirstFrameImage(BitmapUtils.INSTANCE.imageToBase64(bitmap));
        s.setDmxType(0);
        // One timestamp names both the zip and the text file, so the pair shares a name such as
        // folder/name_time.zip and folder/name_time.txt.
        long dataFileName = System.currentTimeMillis();
        s.setDataTime(dataFileName);
        s.setTopTime(System.currentTimeMillis());
        // Marked as an addition so the upload below, which collects effects in the ADD state,
        // picks it up.
        s.setRealStatus(DataSyncStatus.ADD.getCode());
        String saveFileToZip = EffectFileUtils.getFolderPath(getActivity()) + "/" + s.getCollectName() + "_" + s.getDataTime() + ".zip";
        String saveFileToTxt = EffectFileUtils.getFolderPath(getActivity()) + "/" + s.getCollectName() + "_" + s.getDataTime() + ".txt";
        if (viewModel.animeModel.getFrameList().size() > 0) {
            viewModel.animeModel.getFrameList().clear();
        }
        viewModel.animeModel.getFrameList().addAll(viewModel.frameList);
        // 创建 Observable
        Observable.fromCallable(() -> {
                    // Serialized on the IO thread; the frame list is cleared right after, so
                    // animeModel does not keep the frames once the JSON exists.
                    String jsonEffect = GsonUtils.toJson(viewModel.animeModel);
                    viewModel.animeModel.getFrameList().clear();
                    return EffectFileUtils.saveAndZipFile(saveFileToZip, saveFileToTxt, jsonEffect);
                })
                .subscribeOn(Schedulers.io())  // 在 IO 线程中执行耗时操作
                .observeOn(Schedulers.single())  // 在单线程调度器上观察结果
                .subscribe(
                        success -> {
                            // 处理成功时的逻辑
                            Log.e(TAG, "saveToFile: 文件压缩成功: " + success);
                            // Results arrive on the single-thread scheduler, so the popup is
                            // dismissed on the UI thread while saving and uploading stay on that
                            // scheduler.
                            requireActivity().runOnUiThread(() -> loadingPopup.dismiss());
                            // Only the zip is kept; its path becomes the effect's data before the
                            // row is saved.
                            FileUtils.delete(saveFileToTxt);
                            s.setEffectString(saveFileToZip);
                            s.save();
                            // Guest users keep the effect locally only; other users also upload
                            // every effect still marked as added.
                            if (!App.getInstance().user.isGuestMode()) {
                                DMXSyncUtils.INSTANCE.uploadDmxEffectsSync((ArrayList) DataSyncUtils2.getAllAddDmxEffects(getActivity()), "");
                            }
                        },
                        error -> {
                            // 处理错误时的逻辑
                            Log.e(TAG, "文件压缩失败: " + error);
                            // On failure only the popup is closed; no Effect row is saved and the
                            // files are left as they are.
                            requireActivity().runOnUiThread(() -> loadingPopup.dismiss());
                        }
                );
    }


    private void initBottomGridView() {
        // The preview shows the first frame of getFirstFrameList without numbers, capped at 64
        // blocks; for example, a 100-block frame shows blocks 0 to 63.
        binding.previewBlockView.setShowNum(false);
        ArrayList<NWDMXColorBlockModel> blockModels = new ArrayList<>();
        blockModels.addAll(viewModel.getFirstFrameList().get(0).getColorList());
        if (blockModels.size() > 64) {
            List<NWDMXColorBlockModel> colors = blockModels.subList(0, 64);
            binding.previewBlockView.setDMXBlockList(colors);
        } else {
            binding.previewBlockView.setDMXBlockList(blockModels);
        }
    }

    /**
     * 刷新灯块显示
     */
    private void refreshBlockView() {
        // Draws whatever dealWithAllFrame last put in colorBlocks, so callers update the view
        // model first.
        binding.dmxBlockView.setDMXBlockList(viewModel.colorBlocks);
    }

    /**
     * 设置RecyclerView的动画时长
     */
    private void setRecyclerAnimTime(int animTime) {
        // Reassigning the animator makes the new duration apply to later item animations.
        dmxItemAnimator.setAnimationDuration(animTime);
        binding.rvFrames.setItemAnimator(dmxItemAnimator);
    }

    //---------------------------------------------------------------Dialog和Handler处理

    private ScrollHandler mHandler = new ScrollHandler(Looper.myLooper()) {
        // Built with the looper of the thread that constructs the fragment. Message 0 comes from
        // the add button, with the inserted index in obj.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The whole strip is refreshed before scrolling, so the target index exists in
                    // the adapter.
                    dmxBlockAdapter.notifyDataSetChanged();
                    final int targetPosition = (int) msg.obj; // 消息中包含要滚动的目标位置
                    // 滚动到指定位置
                    binding.rvFrames.scrollToPosition(targetPosition);
                    // 点击时间
                    addClickTime = System.currentTimeMillis();
                    break;
                default:
                    break;
            }
        }
    };


    //删除
    private void showDelFrameDialog() {
        // With fewer than two frames nothing happens, so at least one frame always remains after a
        // delete from here.
        if (viewModel.frameList.size() < 2) return;
        SpUtils2 spUtil = SpUtils2.getInstance("config");
        // When the stored flag is true, the selected frame is removed without asking; otherwise
        // the confirmation popup removes it.
        boolean show_del_tip = spUtil.getBoolean("DMX_SHOW_DEL_FRAME", false);
        if (show_del_tip) {
            dmxBlockAdapter.removeSelected();
        } else {
            new PopupRequest.PopupBuilder(getContext())
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .popupType(PopupType.Bottom)
                    .asCustom(new DmxFrameDelPopup(getContext()).setOnFrameDelClickListener(new DmxFrameDelPopup.DelListener() {
                        @Override
                        public void onDel() {
                            dmxBlockAdapter.removeSelected();
                        }
                    }))
                    .show();
        }

    }

    //重置
    private void showResetFrameDialog() {
        new PopupRequest.PopupBuilder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(new DmxFrameResetPopup(getContext()).setOnFrameDelClickListener(new DmxFrameResetPopup.ResetListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSure() {
                        // Reset replaces every frame with one 0.2 s frame of 36 blocks, all colour
                        // type 1 with both brightness values 0.
                        viewModel.frameList.clear();
                        NWDMXColorFrameModel frameModel = new NWDMXColorFrameModel();
                        frameModel.setFrameTime(0.2f);
                        for (int i = 0; i < 36; i++) {
                            NWDMXColorBlockModel blockModel = new NWDMXColorBlockModel();
                            blockModel.setSelected(false);
                            blockModel.setCct(25);
                            blockModel.setGm(50);
                            blockModel.setHue(210);
                            blockModel.setSat(100);
                            blockModel.setColorType(1);
                            blockModel.setCctBrightness(0);
                            blockModel.setHsiBrightness(0);
                            frameModel.getColorList().add(blockModel);
                        }
                        viewModel.frameList.add(frameModel);
                        dmxBlockAdapter.setSelectedPosition(0);
                        dmxBlockAdapter.notifyDataSetChanged();
                        viewModel.frameIndex = 0;
                        // The grid, preview and selection are rebuilt for index 0, the only frame
                        // left.
                        viewModel.dealWithAllFrame(viewModel.frameIndex);
                        refreshBlockView();
                        initBottomGridView();
                        // State 5 gives the post-reset button layout described in the playState
                        // observer.
                        viewModel.playState.setValue(5);
                    }
                })).show();
    }


    private void showEffectHelpDialog() {

        // The title bar height is passed to the help dialog.
        int h = binding.titleBar.getHeight();
        new EffectHelpDialog(getActivity(), h).show(requireActivity().getSupportFragmentManager(), "effcthelpdialog");

    }


    //编辑帧停留时间
    private void showPopup(int position, NWDMXColorFrameModel frameModel) {
        new PopupRequest.PopupBuilder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .popupType(PopupType.Bottom)
                .asCustom(new DmxSelectTimePopup(getContext(), frameModel.getFrameTime()).setOnTimeClickListener(new DmxSelectTimePopup.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(float item) {
                        // The chosen time is written to the view model's current frame and to the
                        // frame the popup was opened for; notifyItemChanged redraws that one cell.
                        viewModel.currentFrame.setFrameTime(item);
                        frameModel.setFrameTime(item);
                        dmxBlockAdapter.notifyItemChanged(position);
                    }
                }))
                .show();
    }

    private void showDialogLoading(String tip) {
        // Builds and shows a fresh popup each time and stores it in loadingPopup for later
        // dismissal.
        loadingPopup = (LoadingPopupView) new PopupRequest.PopupBuilder(getContext())
                .animationDuration(0)
                .navigationBarColor(Color.BLACK)
                .dismissOnBackPressed(false)
                .asLoading(tip, R.layout.dialog_dmx_loading)
                .show();
    }


    /**
     * 最大帧判断
     */
    public void maxFrame() {
        // The add button is disabled only when the count equals 1000; any other count re-enables
        // it.
        if (viewModel.frameList.size() == 1000) {
            binding.ivAddFrame.setAlpha(0.4f);
            binding.ivAddFrame.setEnabled(false);
        } else {
            binding.ivAddFrame.setAlpha(1.0f);
            binding.ivAddFrame.setEnabled(true);
        }
    }

}
