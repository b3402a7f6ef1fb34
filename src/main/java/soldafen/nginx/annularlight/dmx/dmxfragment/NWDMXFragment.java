/*
 * Drives the DMX screen: it shows the frame grid and channel list, plays a preview, and uploads
 * the data to a connected BLE light, with a progress popup. Almost all behaviour is wired in
 * initData. It sets up the status bar, the cache directory and the help flag, shows a loading
 * popup, and asks the view model to load cached data. It then registers LiveData observers and
 * click listeners, disables the speed controls, and finally calls loadDevice. The view model owns
 * the shared state (speed, frames, channels, device), and the fragment only mirrors its LiveData
 * into views and dialogs.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.dmx.view.DmxFlicker3Popup;
import soldafen.nginx.annularlight.dmx.view.DmxFrameResetPopup;
import soldafen.nginx.annularlight.dmx.view.DmxProgressPopup;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import soldafen.clj.fastble.BleManager;
import unnamed.ChannelListAdapter;
import unnamed.DeviceConfigHelper;
import unnamed.DmxHelpDialog;
import unnamed.FragmentDmxBinding;
import unnamed.IconMessageDialog;
import androidx.lifecycle.Observer;
import unnamed.PopupRequest;
import unnamed.ScrollHandler;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;

public class NWDMXFragment extends PortraitBaseFragment<FragmentDmxBinding, NWDMXViewModel> {
    public static final String TAG = "DmxFragment";
    private DmxProgressPopup mDmxProgressPopup;
    /**
     * Bound to the main looper and handed to each IconMessageDialog shown after an upload
     * finishes.
     */
    private ScrollHandler mHandler = new ScrollHandler<>(Looper.getMainLooper());
    private ChannelListAdapter dmxchAdapter;
    /**
     * Set from the "config" preference "dmx_help", which defaults to true, so the help dialog
     * opens automatically only until showHelp stores false.
     */
    private boolean needDmxHelp = false;
    int index = 0;
    /**
     * The most recent popup from showDialogLoading; each call replaces it, and the loading
     * observer dismisses it through this field.
     */
    LoadingPopupView loadingPopup;
    @Override
    public int initContentView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return R.layout.fragment_dmx;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // When the view model reports an upload is done, the bottom progress popup is opened; its
        // progress then comes from sendProgress.
        viewModel.uploadDone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                showProgress();
            }
        });
        viewModel.deviceChanged.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(final BleDevice bleDevice) {
                // A null device means nothing to upload to, so only the upload icon switches to
                // its "un" state and the old name and image stay.
                if (bleDevice != null) {
                    binding.ivDeviceLight.setImageResource(DeviceConfigHelper.getDeviceLightImageId(bleDevice.getDeviceType()));
                    binding.tvDeviceName.setText(bleDevice.getNickName());
                    binding.ivUploadState.setImageResource(R.mipmap.icon_dmx_upload_in);
                } else {
                    binding.ivUploadState.setImageResource(R.mipmap.icon_dmx_upload_un);
                }
            }
        });
    }

    /**
     * Dims the speed controls to 40% opacity and disables them while no data is available. tvSpeed
     * is only dimmed, since it is a label and not an input.
     */
    private void setSpeedControlsEnabled(boolean enabled) {
        final float alpha = enabled ? 1.0f : 0.4f;
        binding.tvSpeed.setAlpha(alpha);
        binding.speedLabel.setAlpha(alpha);
        binding.btnSpeedDown.setAlpha(alpha);
        binding.btnSpeedUp.setAlpha(alpha);
        binding.speedLayout.setAlpha(alpha);
        binding.sbSpeed.setAlpha(alpha);
        binding.sbSpeed.setEnabled(enabled);
        binding.speedLayout.setEnabled(enabled);
        binding.speedLabel.setEnabled(enabled);
        binding.btnSpeedDown.setEnabled(enabled);
        binding.btnSpeedUp.setEnabled(enabled);
    }

    private void clickView() {
        binding.btnSpeedDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one step down the speedOptions table, clamping at index 0. The view
                // model's speed is changed first, the label and seek bar are synced to it, and
                // setBlePlayState is called last.
                int i = viewModel.getSpeedIndex(viewModel.speed) - 1;
                if (i < 0) {
                    i = 0;
                }
                viewModel.speed = viewModel.speedOptions[i];
                binding.tvSpeed.setText(getResources().getString(R.string.nw_dmx_speed, viewModel.speed + ""));
                // A programmatic setProgress reports fromUser as false, so the seek bar listener
                // does not resend the play state.
                binding.sbSpeed.setProgress(i);
                viewModel.setBlePlayState();
            }
        });
        binding.btnSpeedUp.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                // Same as speed-down but clamped at index 7, so speedOptions must hold at least
                // eight entries.
                int i = viewModel.getSpeedIndex(viewModel.speed) + 1;
                if (i > 7) {
                    i = 7;
                }
                viewModel.speed = viewModel.speedOptions[i];
                binding.tvSpeed.setText(getResources().getString(R.string.nw_dmx_speed, viewModel.speed + ""));
                binding.sbSpeed.setProgress(i);
                viewModel.setBlePlayState();
            }
        });
        binding.tvOptionFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two option tabs act as a toggle: the tapped one turns white, the other gets
                // the grey colour, and selectedIndex records 0 or 1.
                binding.tvOptionFirst.setTextColor(Color.WHITE);
                binding.tvOptionSecond.setTextColor(getResources().getColor(R.color.color_848085,null));
                viewModel.selectedIndex.set(0);
            }
        });
        binding.tvOptionSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvOptionSecond.setTextColor(Color.WHITE);
                binding.tvOptionFirst.setTextColor(getResources().getColor(R.color.color_848085,null));
                viewModel.selectedIndex.set(1);
            }
        });
    }

    /**
     * Maps input linearly from [currentMin, currentMax] to 0–100 and rounds. For example, 30 sent
     * of 120 frames gives 30*100.0/120 = 25. When min equals max and input equals min, the
     * division yields NaN, which Math.round turns into 0.
     */
    public static int convertToPercentage(int input, int currentMin, int currentMax) {
        return (int) Math.round((input - currentMin) * 100.0 / (currentMax - currentMin));
    }

    /**
     * Called each time framesReady fires, so the block view is rebound to the view model's current
     * blockList in size mode 1 with numbers hidden.
     */
    private void initGridView() {
        binding.dmxBlockView.setSizeMode(1);
        binding.dmxBlockView.setShowNum(false);
        binding.dmxBlockView.setDMXBlockList(viewModel.blockList);
    }

    /**
     * Fades the device icon, name and upload state to 40% when masterSelectable is false; unlike
     * the speed controls, nothing is disabled here.
     */
    private void playViewState(boolean enable) {
        final float alpha = !enable ? 0.4f : 1.0f;
        binding.ivDeviceLight.setAlpha(alpha);
        binding.tvDeviceName.setAlpha(alpha);
        binding.ivUploadState.setAlpha(alpha);
    }

    @Override
    public void initData() {
        super.initData();
        final StatusBarInsets statusBarInsets = StatusBarInsets.INSTANCE;
        statusBarInsets.setStatusBarTranslucent(getActivity());
        statusBarInsets.setStatusBarMarginAndHeight(binding.viewStatusBar, 10.0f, App.getInstance().mApplication);
        // The cache directory and the selectable flag are set before loadDMXCacheData, so the load
        // starts with them in place.
        viewModel.cacheDir = getActivity().getExternalCacheDir();
        viewModel.masterSelectable.setValue(true);
        needDmxHelp = SpUtils2.getInstance("config").getBoolean("dmx_help", true);
        // This loading popup stays up until the loading observer below receives false.
        showDialogLoading(getResources().getString(R.string.nw_dmx_data_loading));
        viewModel.loadDMXCacheData();
        binding.tvSpeed.setText(getResources().getString(R.string.nw_dmx_speed, viewModel.speed + ""));
        binding.sbSpeed.setProgress(viewModel.getSpeedIndex(viewModel.speed));
        // The adapter holds the view model's channels list itself, so channelsReady only needs to
        // call notifyDataSetChanged after the list is filled.
        this.dmxchAdapter = new ChannelListAdapter(getActivity(), viewModel.channels);
        binding.rvChannels.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvChannels.setAdapter(this.dmxchAdapter);
        binding.dmxBlockView.setOnDMXBlockClickListener(new DMXBlockView.BlockClickListener() {
            public void onItemClick(int n) {
            }

            public void onMultipleChoice(List<NWDMXColorBlockModel> list) {
            }

            @Override
            public void viewSize(int width, int height) {
                // The block view reports the size it computed, and the container is resized to
                // match so the grid is not clipped or padded.
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) binding.blockContainer.getLayoutParams();
                rl.width = width;
                rl.height = height;
                binding.blockContainer.setLayoutParams(rl);
            }
        });
        viewModel.channelsReady.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                if (dmxchAdapter != null) {
                    dmxchAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.framesReady.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                initGridView();
                // Playback starts 600 ms after the grid is bound. The enabled flag makes sure a
                // later framesReady does not start playback a second time once it is running.
                new ScrollHandler<>().postDelayed(() -> {
                    if (!viewModel.enabled) {
                        viewModel.enabled = true;
                        viewModel.playView();
                    }
                }, 600L);
            }
        });
        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upload runs only while the screen is selectable and the stored device is
                // non-null and connected; otherwise the tap only stops the preview or does
                // nothing.
                if (viewModel.masterSelectable.getValue()) {
                    viewModel.stopView();
                    if (viewModel.bleDevice != null) {
                        if (BleManager.getInstance().isConnected(viewModel.bleDevice)) {
                            // With no existing data, the upload starts at once; with existing
                            // data, the cover dialog asks first.
                            if (!viewModel.dataExists.getValue()) {
                                showDialogLoading(getResources().getString(R.string.nw_dmx_data_loading));
                                viewModel.loadUploadBleData();
                                return;
                            }
                            showCoverDialog();
                        }
                    }
                }
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // False dismisses a showing popup. True re-shows one only if a popup was created
                // earlier and is hidden, so no popup appears before the first showDialogLoading
                // call.
                if (!loading) {
                    if (loadingPopup != null && loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                } else {
                    if (loadingPopup != null && !loadingPopup.isShow()) {
                        showDialogLoading(getResources().getString(R.string.nw_dmx_data_loading));
                    }
                }
            }
        });
        viewModel.backAction.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(final Object o) {
                showHelp();
            }
        });
        // On a first visit, default values are set before the help dialog opens.
        if (needDmxHelp) {
            viewModel.setDefValue();
            showHelp();
        }
        mDmxProgressPopup = new DmxProgressPopup(getActivity())
                .setOnTimeClickListener(new DmxProgressPopup.CancelListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling the upload flags it as stopped, asks the device for its play
                        // message, and restarts the preview after 100 ms.
                        viewModel.uploadStopped = true;
                        viewModel.getDeviceBlePlayMsg();
                        new ScrollHandler<>().postDelayed(() -> viewModel.playView(), 100L);
                    }
                });
        //播放速度
        binding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags act here; the seek bar progress is used directly as the index
                // into speedOptions.
                if (fromUser) {
                    viewModel.speed = viewModel.speedOptions[progress];
                    binding.tvSpeed.setText(getResources().getString(R.string.nw_dmx_speed, viewModel.speed + ""));
                    viewModel.setBlePlayState();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //保存
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pending playback callbacks are removed first, so the preview stops before the
                // save runs under the saving popup.
                viewModel.playHandler.removeCallbacksAndMessages(null);
                showDialogLoading(getResources().getString(R.string.nw_dmx_save_data_loading));
                viewModel.saveFileCache(true);
            }
        });
        //upload progress
        viewModel.sendProgress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer aInteger) {
                // sendProgress is treated as a count of frames sent, turned into a percentage of
                // frames.size() for the popup.
                final int size = viewModel.frames.size();
                final int con = convertToPercentage(aInteger, 0, size);
                mDmxProgressPopup.setProgress(con);
            }
        });
        viewModel.uploadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer aInteger) {
                // Status 3 shows the success dialog and 5 the error dialog; any other value is
                // ignored. Both cases reset the popup to 0 so the next upload starts from empty.
                switch (aInteger) {
                    case 3:
                        mDmxProgressPopup.dismiss();
                        mDmxProgressPopup.setProgress(0);
                        showMsgDialog(mHandler, R.mipmap.icon_success, getResources().getString(R.string.nw_dmx_upload_success));
                        // The device play message is only fetched when dataExists was false, and
                        // then preview playback resumes after 100 ms.
                        if (!viewModel.dataExists.getValue()) {
                            viewModel.getDeviceBlePlayMsg();
                        }
                        new ScrollHandler<>().postDelayed(() -> viewModel.playView(), 100L);
                        break;
                    case 5:
                        mDmxProgressPopup.dismiss();
                        mDmxProgressPopup.setProgress(0);
                        showMsgDialog(mHandler, R.mipmap.icon_error, getResources().getString(R.string.nw_dmx_upload_error));
                        if (!viewModel.dataExists.getValue()) {
                            viewModel.getDeviceBlePlayMsg();
                        }
                        new ScrollHandler<>().postDelayed(() -> viewModel.playView(), 100L);
                        break;
                }
            }
        });
        //变更播放速度
        viewModel.speedValue.observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                // The seek bar takes the index of the emitted value, while the label text is read
                // from viewModel.speed.
                final int con = viewModel.getSpeedIndex(aFloat);
                binding.sbSpeed.setProgress(con);
                binding.tvSpeed.setText(getResources().getString(R.string.nw_dmx_speed, viewModel.speed + ""));
            }
        });
        viewModel.dataExists.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                // dataExists and collectStatus both drive the speed controls, so whichever emitted
                // last decides; they start disabled at the end of initData.
                setSpeedControlsEnabled(aBoolean);
            }
        });
        viewModel.masterSelectable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                playViewState(aBoolean);
            }
        });
        viewModel.powerOnAction.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(final Void aVoid) {
                showFlicker3Dialog();
            }
        });
        viewModel.collectStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                setSpeedControlsEnabled(aBoolean);
            }
        });
        setSpeedControlsEnabled(false);
        clickView();
        viewModel.loadDevice();
    }

    /**
     * The progress popup cannot be closed by the back key or an outside tap. It is dismissed in
     * the uploadStatus handler for status 3 or 5, and its cancel listener stops the upload.
     */
    private void showProgress() {
        new PopupRequest.PopupBuilder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(mDmxProgressPopup)
                .show();
    }

    private void showHelp() {
        // Stores false so later launches skip the automatic help; backAction can still open it.
        needDmxHelp = false;
        SpUtils2.getInstance("config").put("dmx_help", needDmxHelp);
        final DmxHelpDialog helpDialog = new DmxHelpDialog(getActivity());
        helpDialog.show(requireActivity().getSupportFragmentManager(), "dmxhelpdialog");
    }


    /**
     * Asks before overwriting data that already exists. The overwrite and upload run from
     * onCancel, while onSure does nothing.
     */
    private void showCoverDialog() {
        new PopupRequest.PopupBuilder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(new DmxFrameResetPopup(getContext())
                        .setTitle(R.string.notifyTitle)
                        .setTips(R.string.nw_dmx_exist)
                        .setTvNegative(R.string.nw_dmx_cover)
                        .setTvPositive(R.string.favorites_action_cancel)
                        .setOnFrameDelClickListener(new DmxFrameResetPopup.ResetListener() {
                            @Override
                            public void onSure() {

                            }

                            @Override
                            public void onCancel() {
                                showDialogLoading(getResources().getString(R.string.nw_dmx_data_loading));
                                viewModel.loadUploadBleData();
                            }
                        })).show();
    }

    private void showFlicker3Dialog() {
        new PopupRequest.PopupBuilder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(new DmxFlicker3Popup(getContext())
                        .setOnFrameDelClickListener(new DmxFlicker3Popup.SureListener() {
                            @Override
                            public void onSure() {
                            }
                        })).show();

    }

    /**
     * Shows with no animation and ignores the back key, so it closes only when the loading
     * observer receives false.
     */
    private void showDialogLoading(String message) {
        loadingPopup = (LoadingPopupView) new PopupRequest.PopupBuilder(getContext())
                .animationDuration(0)
                .navigationBarColor(Color.BLACK)
                .dismissOnBackPressed(false)
                .asLoading(message, R.layout.dialog_dmx_loading)
                .show();
    }

    /**
     * Every message dialog uses the same fragment tag and the main-looper handler held in
     * mHandler.
     */
    private void showMsgDialog(Handler handler, int res, String message) {
        final IconMessageDialog messageDialog = new IconMessageDialog(handler, res, message);
        messageDialog.show(requireActivity().getSupportFragmentManager(), "nonetworkdialog");
    }
}
