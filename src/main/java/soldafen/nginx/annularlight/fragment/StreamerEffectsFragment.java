/*
 * Drives a screen that edits streamer effect settings (brightness, background brightness, speed,
 * direction and mode) and sends each change through the view model's setDataToMcu. initData copies
 * launch arguments from the constructor's Bundle into the view model, loads saved or default
 * effect data, and wires the tabs, seek bars and plus/minus buttons. It then picks which view
 * model call starts the session, based on the master device's state. updateUI copies the current
 * model into the texts and seek bars and re-registers observers that switch the play-state views,
 * the loading dialog and control opacity. The view model holds the shared state, and the fragment
 * mirrors it into views.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.StreamerDeviceCacheInfo;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsViewModel;

import soldafen.clj.fastble.BleManager;
import unnamed.DataSyncUtils2;
import androidx.lifecycle.Observer;
import unnamed.LoadingDialog2;
import unnamed.SoldafenDevice;
import unnamed.StreamerDeviceCacheAdapter;
import unnamed.StreamerEffectsBinding;

public class StreamerEffectsFragment extends PortraitBaseFragment<StreamerEffectsBinding, StreamerEffectsViewModel> {

    private final static String TAG = StreamerEffectsFragment.class.getSimpleName();
    // 当前点击的ch
    public int mCurrentCH = -1;
    /**
     * Set only on the group path in initData, from the "groupId" argument, which defaults to 0
     * there, and copied into the view model.
     */
    public int groupId = -1;
    /**
     * Display names for the four mode tabs, built in initData from string resources in tab order.
     */
    String[] items;
    /**
     * Created in initDialog; the downloadState observer in updateUI dereferences it, so initDialog
     * has to run before the first updateUI.
     */
    private LoadingDialog2 mFusionLoadingMaskLayer;
    /**
     * Created lazily on the first showDeviceCacheDialog call and kept for later calls.
     */
    private StreamerDeviceCacheAdapter streamerCacheAdapter;
    /**
     * Launch arguments, read in initData and passed unchanged to the mode-switch dialog and to the
     * container started when switching back to RgbMainContrlFragment.
     */
    private Bundle bundle;

    /**
     * The Bundle may be null, in which case initData skips all argument parsing and the group
     * setup.
     */
    public StreamerEffectsFragment(Bundle bundle) {

        this.bundle = bundle;
    }

    /**
     * Fades and locks the three adjustment panels while an effect is not stopped, and mirrors the
     * state to the parent fragment's bottom switch.
     */
    private void setControlsEnabled( boolean enabled ) {
        // Disabled panels are drawn at 40% opacity rather than hidden, so the current values stay
        // readable.
        float alpha = enabled ? 1.0f : 0.4f;
        binding.brightnessPanel.setAlpha(alpha);
        binding.bgBrightnessPanel.setAlpha(alpha);
        binding.speedPanel.setAlpha(alpha);

        binding.brightnessPanel.setClickable(enabled);
        binding.bgBrightnessPanel.setClickable(enabled);
        binding.speedPanel.setClickable(enabled);

        viewModel.mainFragment.setBottomSwitchAlpha(enabled);
    }

    /**
     * Each plus/minus button steps its value by one and applies the same four updates: the view
     * model progress field, the label, the current streamer model and the seek bar. It then sends
     * with 1001.
     */
    private void clickView() {
        binding.brightnessMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Only the lower bound is checked here, so from 0 a press gives -1, fails the
                // test, and nothing changes or is sent.
                int tmpInt = viewModel.lightProgress.get() - 1;
                if ( tmpInt >= 0 ) {
                    viewModel.lightProgress.set(tmpInt);
                    binding.brightnessText.setText(getResources().getString(R.string.control_int_three, "" + tmpInt));
                    viewModel.mCurrentStreamerModel.get().setBrightness(tmpInt);
                    binding.brightnessSeekBar.setProgress(tmpInt);
                    viewModel.setDataToMcu(1001);
                }

            }
        });
        binding.brightnessPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                int tmpInt = viewModel.lightProgress.get() + 1;
                // Brightness stays within 0..100, so from 100 a press gives 101 and is ignored.
                if ( tmpInt >= 0 && tmpInt <= 100 ) {
                    viewModel.lightProgress.set(tmpInt);
                    binding.brightnessText.setText(getResources().getString(R.string.control_int_three, "" + tmpInt));
                    viewModel.mCurrentStreamerModel.get().setBrightness(tmpInt);
                    binding.brightnessSeekBar.setProgress(tmpInt);
                    viewModel.setDataToMcu(1001);
                }
            }
        });
        binding.bgBrightnessMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // From a background brightness of 0, the step gives -1, fails the test, and the
                // press is ignored.
                int tmpBgInt = viewModel.bglightProgress.get() - 1;
                if ( tmpBgInt >= 0 ) {
                    viewModel.mCurrentStreamerModel.get().setBgBrightness(tmpBgInt);
                    viewModel.bglightProgress.set(tmpBgInt);
                    binding.bgBrightnessText.setText(getResources().getString(R.string.streamer_color_bg_set_1, "" + tmpBgInt));
                    binding.bgBrightnessSeekBar.setProgress(tmpBgInt);
                    viewModel.setDataToMcu(1001);
                }
            }
        });
        binding.bgBrightnessPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                int tmpBgInt = viewModel.bglightProgress.get() + 1;
                // Background brightness plus keeps the same 0..100 range as brightness.
                if ( tmpBgInt >= 0 && tmpBgInt <= 100 ) {
                    viewModel.bglightProgress.set(tmpBgInt);
                    binding.bgBrightnessText.setText(getResources().getString(R.string.streamer_color_bg_set_1, "" + tmpBgInt));
                    viewModel.mCurrentStreamerModel.get().setBgBrightness(tmpBgInt);
                    binding.bgBrightnessSeekBar.setProgress(tmpBgInt);
                    viewModel.setDataToMcu(1001);
                }
            }
        });
        binding.speedMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                int tmpInt = viewModel.speedProgress.get() - 1;
                // Speed's floor is 1, not 0, so from 1 the step gives 0 and the press is ignored.
                if ( tmpInt >= 1 ) {
                    viewModel.speedProgress.set(tmpInt);
                    binding.speedText.setText(getResources().getString(R.string.control_rate, "" + tmpInt));
                    viewModel.mCurrentStreamerModel.get().setSpeed(tmpInt);
                    binding.speedSeekBar.setProgress(tmpInt);
                    viewModel.setDataToMcu(1001);
                }
            }
        });
        binding.speedPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                int tmpInt = viewModel.speedProgress.get() + 1;
                // Speed plus accepts 1..100; from 100 the step gives 101 and is rejected.
                if ( tmpInt >= 1 && tmpInt <= 100 ) {
                    viewModel.speedProgress.set(tmpInt);
                    binding.speedText.setText(getResources().getString(R.string.control_rate, "" + tmpInt));
                    viewModel.mCurrentStreamerModel.get().setSpeed(tmpInt);
                    binding.speedSeekBar.setProgress(tmpInt);
                    viewModel.setDataToMcu(1001);
                }
            }
        });
    }

    private void initDialog() {

        mFusionLoadingMaskLayer = new LoadingDialog2();
    }

    //Streamer缓存界面
    private void showDeviceCacheDialog( ArrayList<StreamerDeviceCacheInfo> deviceCacheInfoList ) {
        // Makes the cache panel visible on every call, whether or not the adapter already exists.
        binding.deviceCacheLayout.setVisibility(View.VISIBLE);
        if ( streamerCacheAdapter == null ) {
            // The adapter is built with the list passed on this first call; later calls only
            // refresh it, so the caller must keep passing the same list instance for changes to
            // show.
            streamerCacheAdapter = new StreamerDeviceCacheAdapter(deviceCacheInfoList);
            streamerCacheAdapter.setOnItemClickListener(new StreamerDeviceCacheAdapter.OnItemClickListener() {
                @Override
                public void onItemClick( int position ) {
                    // Choosing any cached entry and pressing the close button both lead to the
                    // same view model back action; the position is not used.
                    viewModel.onBackPressed();

                }
            });
            binding.deviceCacheList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.deviceCacheList.setAdapter(streamerCacheAdapter);
            binding.deviceCacheCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    viewModel.onBackPressed();
                }
            });
        } else {
            // The later-call path: it only tells the existing adapter to redraw its data.
            streamerCacheAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the current streamer model into the labels, seek bars and direction tab, and is
     * called both from initData and on every mode tab change.
     */
    private void updateUI() {
        binding.brightnessText.setText(getResources().getString(R.string.control_int_three, "" + viewModel.mCurrentStreamerModel.get().getBrightness()));
        binding.bgBrightnessText.setText(getResources().getString(R.string.streamer_color_bg_set_1, "" + viewModel.mCurrentStreamerModel.get().getBgBrightness()));
        binding.speedText.setText(getResources().getString(R.string.control_rate, "" + viewModel.mCurrentStreamerModel.get().getSpeed()));

        binding.brightnessSeekBar.setProgress(viewModel.mCurrentStreamerModel.get().getBrightness());
        binding.bgBrightnessSeekBar.setProgress(viewModel.mCurrentStreamerModel.get().getBgBrightness());
        binding.speedSeekBar.setProgress(viewModel.mCurrentStreamerModel.get().getSpeed());
        // 恢复控件的方向
        binding.directionTabLayout.setDefSelect(viewModel.direction.get());

        // Removing old observers first matters because updateUI runs again on each mode tab click;
        // without it each click would add another observer and every play-state change would be
        // handled several times.
        viewModel.playState.removeObservers(this);
        viewModel.playState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged( Integer integer ) {
                Log.e(TAG, "updateUI: " + integer);
                // 0 shows the stopped view with no mask, 1 the playing view and 2 the paused view,
                // both with the mask; other values leave the views as they are.
                switch ( integer ) {
                    case 0:
                        binding.pausedView.setVisibility(View.GONE);
                        binding.playingView.setVisibility(View.GONE);
                        binding.stoppedView.setVisibility(View.VISIBLE);
                        binding.controlMask.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.pausedView.setVisibility(View.GONE);
                        binding.playingView.setVisibility(View.VISIBLE);
                        binding.stoppedView.setVisibility(View.GONE);
                        binding.controlMask.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.pausedView.setVisibility(View.VISIBLE);
                        binding.playingView.setVisibility(View.GONE);
                        binding.stoppedView.setVisibility(View.GONE);
                        binding.controlMask.setVisibility(View.VISIBLE);
                        break;
                }
                // Controls are enabled only for 0, so any other value, including ones the switch
                // does not handle, disables them.
                setControlsEnabled(integer == 0);
            }
        });

        // The same re-registration guard as for playState, so repeated updateUI calls keep a
        // single loading-dialog observer.
        viewModel.downloadState.removeObservers(StreamerEffectsFragment.this);
        viewModel.downloadState.observe(StreamerEffectsFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged( Boolean downing ) {
                if ( downing ) {
                    // The isShowing check stops a second true value from showing the dialog again
                    // while it is already up.
                    if ( !mFusionLoadingMaskLayer.isShowing() ) {
                        // The timeout scales with the number of devices: with 3 entries in
                        // deviceList it is 3 * 5000 = 15000.
                        mFusionLoadingMaskLayer.setTimeout(viewModel.deviceList.size() * 5000);
                        mFusionLoadingMaskLayer.show(getActivity().getSupportFragmentManager(), StreamerEffectsFragment.class.getSimpleName());
                    }
                } else {
                    // Any false value dismisses the dialog, even if it is not showing.
                    mFusionLoadingMaskLayer.dismiss();
                }
            }
        });
    }

    @Override
    public int initContentView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        return R.layout.fragment_streamer_effects;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    public void clearDB() {
    }

    @Override
    public void initData() {
        super.initData();
        // This cast assumes the parent is an RgbMainContrlFragment; other parents would throw
        // ClassCastException here.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        // The view model fields below are filled only when arguments exist; without them the later
        // loads run on the view model's own defaults.
        if ( null != bundle ) {
            viewModel.isGroup = bundle.getBoolean("fromGroup", false);
            viewModel.isGroupGone = bundle.getBoolean("isGone");
            viewModel.groupDeviceIds = bundle.getString("devCode");
            viewModel.deviceMac = bundle.getString("mac");
            // A missing "ch" becomes -1 and is mirrored into this fragment's mCurrentCH.
            viewModel.mCurrentCH = bundle.getInt("ch", -1);
            mCurrentCH = viewModel.mCurrentCH;
            viewModel.has24GDevice = bundle.getBoolean("has24GDevice");

            viewModel.needSwitchMaster = bundle.getBoolean("needSwitchMaster");
            // Group mode sets the title from the "title" argument, falling back to the nickname
            // when the modified name is null, and loads the group's power state and group record
            // by id.
            if ( viewModel.isGroup ) {
                SoldafenDevice dt = new SoldafenDevice();
                groupId = bundle.getInt("groupId", 0);
                viewModel.groupId = groupId;
                dt.setDeviceNickName(bundle.getString("title"));
                binding.titleText.setText(dt.getModifiedName() == null ? dt.getDeviceNickName() : dt.getModifiedName());
                viewModel.isLight = DataSyncUtils2.getGroupLightPowerState(groupId);
                viewModel.soldafenGroup = DataSyncUtils2.getGroupByGroupId(groupId);
            }
            // Runs after the MAC and group fields above are set, on both the group and
            // single-device paths.
            viewModel.loadDeviceMac();
        }
        viewModel.initBleMsgListener();
        // 读取缓存文件，设置为上次退出控件的保存状态
        boolean isLoad = viewModel.readFlEffectJsonData();
        // readFlEffectJsonData reports whether saved effect data was found; this picks between
        // restoring the previous session and building defaults.
        if ( isLoad ) {
            Log.e(TAG, "initData: 加载历史数据");
            viewModel.loadHistoryDeviceMsg();
        } else {
            Log.e(TAG, "initData: 重新创建");
            viewModel.loadDefDeviceMsg();
        }
        //先重置播放状态
        resetPlayDB();
        // Must precede the first updateUI call below, which registers an observer that uses the
        // loading dialog.
        initDialog();

        //fragment类型切换
        binding.modeSwitchButton.setOnClickListener(
                v -> {
                    GroupModeDialog b1 = new GroupModeDialog(1, viewModel.groupId, bundle);
                    b1.setOnConfirmListener(args -> {
                        // Only choice 0 opens RgbMainContrlFragment with the same arguments; every
                        // confirmed choice then leaves this screen.
                        if ( args == 0 ) {
                            startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                        }
                        // Handler.postDelayed waits 50 ms before going back, so the container
                        // start above is issued before this screen closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewModel.onBackPressed();
                            }
                        }, 50);


                        return null;
                    });
                    b1.show(requireFragmentManager(), GroupModeDialog.class.getSimpleName());


                }
        );

        //返回
        binding.backButton.setOnClickListener(
                v -> {
                    // Back is routed through the parent fragment rather than the view model's
                    // onBackPressed.
                    viewModel.mainFragment.streamerBack();
                }
        );
        // Restores the saved direction before the listener is attached.
        binding.directionTabLayout.setDefSelect(viewModel.direction.get());
        binding.directionTabLayout.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick( int index ) {
                // Switching direction sends immediately with 1001, unlike a mode change.
                viewModel.switchDirection(index);
                viewModel.setDataToMcu(1001);
            }
        });

        // Order matters: the tab index chosen by the user is stored as mStreamerMode and used to
        // select the model.
        items = new String[]{getResources().getString(R.string.stream_mode_one), getResources().getString(R.string.stream_mode_two), getResources().getString(R.string.streamer_mode_three),
                getResources().getString(R.string.stream_mode_four)};

        binding.modeTabLayout.setItemNames(items);
        binding.modeTabLayout.setDefSelect(viewModel.mStreamerMode.get());
        binding.modeTabLayout.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick( int index ) {
                // A mode change swaps the current model and redraws from it but sends nothing;
                // values go out on the next adjustment.
                viewModel.mStreamerMode.set(index);
                viewModel.setCurrentStreamerModel(index);
                updateUI();
            }
        });

        // First fill of the labels and seek bars, done after the mode and direction are restored.
        updateUI();
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                // The fromUser check skips progress set in code by updateUI and the plus/minus
                // buttons, which would otherwise trigger a second send for each change.
                if ( fromUser ) {
                    viewModel.lightProgress.set(progress);
                    binding.brightnessText.setText(getResources().getString(R.string.control_int_three, "" + progress));
                    viewModel.mCurrentStreamerModel.get().setBrightness(progress);
                    viewModel.setDataToMcu(1001);
                }
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar ) {

            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar ) {

            }
        });
        // Same pattern as brightness; the bar is not clamped here, so any range limit comes from
        // the seek bar itself.
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                if ( fromUser ) {
                    viewModel.speedProgress.set(progress);
                    binding.speedText.setText(getResources().getString(R.string.control_rate, "" + progress));
                    viewModel.mCurrentStreamerModel.get().setSpeed(progress);
                    viewModel.setDataToMcu(1001);

                }
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar ) {

            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar ) {

            }
        });
        // Same pattern for background brightness, writing through setBgBrightness.
        binding.bgBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                if ( fromUser ) {
                    viewModel.bglightProgress.set(progress);
                    binding.bgBrightnessText.setText(getResources().getString(R.string.streamer_color_bg_set_1, "" + progress));
                    viewModel.mCurrentStreamerModel.get().setBgBrightness(progress);
                    viewModel.setDataToMcu(1001);
                }
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar ) {

            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar ) {

            }
        });

        // Button listeners are attached last, after the models and observers they use are in
        // place.
        clickView();
        // Both early returns skip the cacheEvent observer at the end, so that observer is
        // registered only when the master device exists and is connected.
        if ( App.getInstance().user.getMasterDevice() == null ) {
            Log.e(TAG, "initData: master 节点为空");
            viewModel.sendFirstDeviceCache();
            return;
        } else {
            // A master device that exists but has no BLE connection is handled the same way as a
            // missing one.
            if ( !BleManager.getInstance().isConnected(App.getInstance().user.getMasterDevice().getMac()) ) {
                Log.e(TAG, "initData: 主节点未连接");
                viewModel.sendFirstDeviceCache();
                return;
            } else {

                // When needSwitchMaster is set, isGroupSupportMaster decides between a master
                // switch and a direct cache send; when it is not set, the switch check runs
                // unconditionally.
                if ( viewModel.needSwitchMaster ) {
                    if ( !viewModel.isGroupSupportMaster() ) {
                        Log.e(TAG, "run: 主节点并不在该群组，需要切换节点");
                        viewModel.isMasterDeviceSupportStreamer();
                    } else {
                        viewModel.sendFirstDeviceCache();
                    }


                } else {
                    Log.e(TAG, "run: 主节点设备不支持流光，需要切换节点");
                    viewModel.isMasterDeviceSupportStreamer();

                }
            }

        }

        //判断是否需要展示dialog
        viewModel.cacheEvent.observe(this, new Observer() {
            @Override
            public void onChanged( Object o ) {
                //展示dialog
                showDeviceCacheDialog(viewModel.deviceCacheInfoList);
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: ---------------------");
        super.onDestroy();
        // Runs after super.onDestroy so the play state is reset each time the screen is torn down,
        // matching the reset done during setup.
        resetPlayDB();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void resetPlayDB() {
        // Also called from initData before the dialog and views are set up, so a new screen starts
        // from a reset play state.
        viewModel.resetPlayState();
    }
}
