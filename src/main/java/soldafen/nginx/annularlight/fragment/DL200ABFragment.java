/*
 * Drives an A/B point-to-point run on a device by sending TimelapseCommands to
 * App.getInstance().mDevice as the user marks point A and point B, jogs and confirms each point,
 * picks a direction, speed and pause time, and then starts or stops the run. The startPoint and
 * endPoint fields record the order in which the two points were marked, and viewModel.dl200ABBean
 * holds the run state: 0 is idle and any other value blocks point and direction changes. Device
 * replies arrive through three methods. setABSetSuc turns a confirmed A/B order into a preselected
 * direction and an enabled start button. setABActiveReporting follows the live run. setParameters
 * applies a full state snapshot.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ABBean;
import soldafen.nginx.annularlight.viewmodel.DL200ABViewModel;

import unnamed.FirstAbDialog;
import unnamed.FragmentDl200abBinding;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.RangeInputFilter;
import unnamed.SpUtils;
import unnamed.TimelapseCommands;

public class DL200ABFragment extends PortraitBaseFragment<FragmentDl200abBinding, DL200ABViewModel> {

    private static final String TAG = "DL200ABFragment";

    public static DL200ABFragment newInstance() {
        return new DL200ABFragment();
    }

    /**
     * Each holds "A", "B" or empty, where empty means no point has been marked yet; the stop
     * button, restoreView and setParameters overwrite both fields.
     */
    private String startPoint = "";//起点
    private String endPoint = "";// 终点

    /**
     * setParameters sets this to true before it moves the seek bar itself, and every new touch
     * clears it, so a snapshot that arrives mid-drag stops the release of that drag from sending a
     * speed.
     */
    boolean isSetProgress = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dl200_ab;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // The binding puts the run-mode and loop commands on the direction arrows; run it now so
        // that the listeners below take those views back.
        binding.executePendingBindings();
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {
                isSetProgress = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seek) {
                if (!isSetProgress) {
                    // Seek bar progress starts at 0 and run speed starts at 1, so progress 0 sends
                    // speed 1 and progress 9 sends speed 10; setParameters applies the inverse.
                    int progressValue = seek.getProgress() + 1;
                    viewModel.dl200ABBean.setRunSpeed(progressValue);
                    TimelapseCommands.changeABSpeed(progressValue, App.getInstance().mDevice);
                }
            }
        });

        //设置起点
        binding.setPointA.setOnClickListener(v -> {
            binding.scrollView.postDelayed(()-> binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN), 300);
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.clearFocus();
            // While a run is active the press only scrolls and hides the keyboard; no point is
            // marked and no command is sent.
            if (viewModel.dl200ABBean.getRunState() != 0) return;
            // Marking order decides direction: A then B gives start A and end B. Pressing A again
            // once both are set swaps them to start B and end A, so the point marked last always
            // becomes the end.
            if (startPoint.isEmpty() && endPoint.isEmpty()) {
                startPoint = "A";
            } else if (!startPoint.isEmpty() && !endPoint.isEmpty()) {
                endPoint = "A";
                startPoint = "B";
            } else if (!startPoint.isEmpty()) {
                endPoint = "A";
            }
            // Rebinds the confirm and jog controls to this point, so the confirm button reports
            // whichever point was marked most recently.
            setPointLocation("A");
            binding.setPointA.setActivated(true);
            // true selects point A here; the point B handler sends false.
            TimelapseCommands.changeIntoABPointSet(true, App.getInstance().mDevice);
        });
        //设置终点
        binding.setPointB.setOnClickListener(v -> {
            binding.scrollView.postDelayed(()-> binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN), 300);
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.clearFocus();
            if (viewModel.dl200ABBean.getRunState() != 0) return;
            if (startPoint.isEmpty() && endPoint.isEmpty()) {
                startPoint = "B";
            } else if (!startPoint.isEmpty() && !endPoint.isEmpty()) {
                endPoint = "B";
                startPoint = "A";
            } else if (!startPoint.isEmpty()) {
                endPoint = "B";
            }
            setPointLocation("B");
            binding.setPointB.setActivated(true);
            TimelapseCommands.changeIntoABPointSet(false, App.getInstance().mDevice);
        });
        //设置起点到终点
        binding.directionAToB.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.clearFocus();
            if (viewModel.dl200ABBean.getRunState() != 0) return;
            // Only one direction arrow can be active at a time; the device is told true for A-to-B
            // and false for B-to-A.
            binding.directionAToB.setActivated(true);
            binding.directionBToA.setActivated(false);
            TimelapseCommands.changeA2B_B2A(true, App.getInstance().mDevice);
        });
        //设置终点到起点
        binding.directionBToA.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.clearFocus();
            if (viewModel.dl200ABBean.getRunState() != 0) return;
            binding.directionAToB.setActivated(false);
            binding.directionBToA.setActivated(true);
            TimelapseCommands.changeA2B_B2A(false, App.getInstance().mDevice);
        });
        //start
        binding.startButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.clearFocus();
            // The start button is only selected after setABSetSuc has seen both points in a valid
            // order, or after setParameters reports a running device; otherwise the click only
            // hides the keyboard.
            if (binding.startButton.isSelected()) {
                // The pause time goes out first, and the start command follows 200 ms later on the
                // main-thread handler; onDestroy removes that pending start.
                sendPauseTime();
                binding.etPauseTime.setEnabled(false);
                binding.pointSetLayout.setVisibility(View.GONE);
                binding.runningLayout.setVisibility(View.VISIBLE);
                binding.runningOverlay.setVisibility(View.VISIBLE);
                // 255 marks the run as active locally, which blocks the point and direction
                // handlers until the stop button or a device report of state 0 resets it to 0.
                viewModel.dl200ABBean.setRunState(255);
                Log.e(TAG, "点击开始运行: dl200ABBean-->" + viewModel.dl200ABBean.toString());
                handler.postDelayed(() -> {
                    TimelapseCommands.changeABStartUpState(true, App.getInstance().mDevice);
                }, 200);
            }
        });
        //重置
        binding.resetButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.setEnabled(true);
            binding.etPauseTime.clearFocus();
            // Clears the marked points and all highlights but leaves the layouts and run state as
            // they are; the device then receives a point reset.
            restoreView();
            TimelapseCommands.changeABPointReset(App.getInstance().mDevice);
        });
        //停止
        binding.stopButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.setEnabled(true);
            binding.etPauseTime.clearFocus();
            binding.arrowGif.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            binding.pointSetLayout.setVisibility(View.VISIBLE);
            binding.runningOverlay.setVisibility(View.GONE);
            startPoint = "";
            endPoint = "";
            // Returning the run state to 0 re-enables point marking, and startPoint and endPoint
            // were cleared above so that marking starts over.
            viewModel.dl200ABBean.setRunState(0);
            TimelapseCommands.changeABStartUpState(false, App.getInstance().mDevice);
        });

        // -1 in the bean means the device has no pause time, and the field is then left as it was.
        if (viewModel.dl200ABBean.getPauseTime() != -1) {
            binding.etPauseTime.setText(String.valueOf(viewModel.dl200ABBean.getPauseTime()));
        }
        binding.etPauseTime.setFilters(new InputFilter[]{new RangeInputFilter(0, 120)});
    }

    private void restoreView() {
        startPoint = "";
        endPoint = "";
        binding.setPointA.setActivated(false);
        binding.setPointB.setActivated(false);
        binding.directionAToB.setActivated(false);
        binding.directionBToA.setActivated(false);
        binding.startButton.setSelected(false);
    }

    /**
     * Sends nothing when the bean's pause time is -1. An empty field is written back as "0" and
     * sent as 0; any other text is parsed as an integer, for example "15" sends 15.
     */
    private void sendPauseTime() {
        if (viewModel.dl200ABBean.getPauseTime() != -1) {
            if (TextUtils.isEmpty(binding.etPauseTime.getText().toString())) {
                binding.etPauseTime.setText("0");
                TimelapseCommands.pauseABTime(0, App.getInstance().mDevice);
            } else {
                TimelapseCommands.pauseABTime(Integer.parseInt(binding.etPauseTime.getText().toString()), App.getInstance().mDevice);
            }
        }
    }

    /**
     * Each call replaces the listeners on the shared confirm and jog controls, so only the most
     * recent point's handlers are live.
     */
    private void setPointLocation(String point) {
        binding.pointAdjustLayout.setVisibility(View.VISIBLE);
        binding.confirmPoint.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.clearFocus();
            binding.adjustForward.setActivated(false);
            binding.adjustBackward.setActivated(false);
            binding.pointAdjustLayout.setVisibility(View.GONE);
            // The confirm flag matches the marking command: true for point A, false for point B.
            if (point.equals("A")) {
                TimelapseCommands.changeABConfirmPoint(true, App.getInstance().mDevice);
            } else {
                TimelapseCommands.changeABConfirmPoint(false, App.getInstance().mDevice);
            }
        });
        binding.adjustForward.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.clearFocus();
            // The first press activates this jog button, clears the other one and sends (true,
            // true); a second press deactivates it and sends (true, false). The backward button
            // does the same with false as the first argument.
            if (!binding.adjustForward.isActivated()) {
                binding.adjustForward.setActivated(true);
                binding.adjustBackward.setActivated(false);
                TimelapseCommands.changeABDirection(true, true, App.getInstance().mDevice);
            } else {
                binding.adjustForward.setActivated(false);
                TimelapseCommands.changeABDirection(true, false, App.getInstance().mDevice);
            }
        });
        binding.adjustBackward.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.etPauseTime.clearFocus();
            if (!binding.adjustBackward.isActivated()) {
                binding.adjustBackward.setActivated(true);
                binding.adjustForward.setActivated(false);
                TimelapseCommands.changeABDirection(false, true, App.getInstance().mDevice);
            } else {
                binding.adjustBackward.setActivated(false);
                TimelapseCommands.changeABDirection(false, false, App.getInstance().mDevice);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Reads the mode the view model has already stored in the bean: 0 shows the constant text
        // and sends true, and any other value shows the slow text and sends false.
        viewModel.changeRunMode.observe(this, v -> {
            KeyboardUtils.hideSoftInput(getActivity().getWindow());
            binding.etPauseTime.clearFocus();
            if (viewModel.dl200ABBean.getRunMode() == 0) {
                binding.runModeText.setText(R.string.er1_constant);
                TimelapseCommands.changeABRunMode(true, App.getInstance().mDevice);
            } else {
                binding.runModeText.setText(R.string.er1_slow);
                TimelapseCommands.changeABRunMode(false, App.getInstance().mDevice);
            }
        });
        viewModel.changeCycle.observe(this, v -> {
            KeyboardUtils.hideSoftInput(getActivity().getWindow());
            binding.etPauseTime.clearFocus();
            // Loop value 0 shows "close" and sends false; any other value shows "open" and sends
            // true.
            if (viewModel.dl200ABBean.getRunLoop() == 0) {
                binding.runLoopText.setText(R.string.close);
                TimelapseCommands.changeABRunLoop(false, App.getInstance().mDevice);
            } else {
                binding.runLoopText.setText(R.string.open);
                TimelapseCommands.changeABRunLoop(true, App.getInstance().mDevice);
            }
        });

    }

    /**
     * Main-looper handler used only for the delayed start command, so its callback touches views
     * on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A reported run state of 0 returns the screen to point setting and unlocks the handlers,
     * while any other state shows the moving arrow. The arrow GIF is chosen by goToPoint, 0 for
     * A-to-B and anything else for B-to-A, and it is loaded even when the arrow is hidden.
     */
    public void setABActiveReporting(DL200ABActiveReportingBean activeReportingBean) {
        Log.e(TAG, "setABActiveReporting: AB运行时主动上报的数据-->" + activeReportingBean.toString());
        if (activeReportingBean.getRunState() == 0) {
            binding.arrowGif.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            binding.pointSetLayout.setVisibility(View.VISIBLE);
            binding.runningOverlay.setVisibility(View.GONE);
            binding.etPauseTime.setEnabled(true);
            viewModel.dl200ABBean.setRunState(0);
        } else {
            binding.arrowGif.setVisibility(View.VISIBLE);
        }
        if (activeReportingBean.getGoToPoint() == 0) {
            Glide.with(binding.getRoot()).asGif().load(R.drawable.gif_dl200_arrow_a_to_b).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.arrowGif);
        } else {
            Glide.with(binding.getRoot()).asGif().load(R.drawable.gif_dl200_arrow_b_to_a).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.arrowGif);
        }
    }


    public void setABSetSuc(boolean suc) {
        Log.e(TAG, "setABSetSuc: AB点设置成功/失败-->" + suc);
        // On failure the screen, the marked points and the device points are all reset, and a
        // toast is shown.
        if (!suc) {
            binding.arrowGif.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            binding.pointSetLayout.setVisibility(View.VISIBLE);
            binding.runningOverlay.setVisibility(View.GONE);
            binding.startButton.setSelected(false);
            restoreView();
            TimelapseCommands.changeABPointReset(App.getInstance().mDevice);
            Toast.makeText(getActivity(), getResources().getString(R.string.battery_save_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e(TAG, "setABSetSuc: startPoint-->" + startPoint);
        Log.e(TAG, "setABSetSuc: endPoint-->" + endPoint);
        // Success changes nothing unless both points are set. Start A and end B preselects A-to-B,
        // and start B and end A preselects B-to-A; either way the start button becomes clickable.
        if (startPoint.equals("A") && endPoint.equals("B")) {
            binding.startButton.setSelected(true);
            binding.directionAToB.setActivated(true);
            binding.directionBToA.setActivated(false);
            TimelapseCommands.changeA2B_B2A(true, App.getInstance().mDevice);
        } else if (startPoint.equals("B") && endPoint.equals("A")) {
            binding.startButton.setSelected(true);
            binding.directionAToB.setActivated(false);
            binding.directionBToA.setActivated(true);
            TimelapseCommands.changeA2B_B2A(false, App.getInstance().mDevice);
        }
    }

    /**
     * 设置界面参数
     *
     * @param dl200ABBean bean
     */
    public void setParameters(DL200ABBean dl200ABBean) {
        // Later handlers read the bean through viewModel, so replacing it here makes them use the
        // device's values.
        viewModel.dl200ABBean = dl200ABBean;
        isSetProgress = true;
        binding.speedSeekBar.setProgress(dl200ABBean.getRunSpeed() - 1);
        if (viewModel.dl200ABBean.getRunMode() == 0) {
            binding.runModeText.setText(R.string.er1_constant);
        } else {
            binding.runModeText.setText(R.string.er1_slow);
        }
        if (viewModel.dl200ABBean.getRunLoop() == 0) {
            binding.runLoopText.setText(R.string.close);
        } else {
            binding.runLoopText.setText(R.string.open);
            // The pause field is only refreshed when looping is on and the device reports a pause
            // time other than -1.
            if (dl200ABBean.getPauseTime() != -1) {
                viewModel.isShowCycleTime.set(true);
                binding.etPauseTime.setText(dl200ABBean.getPauseTime() + "");
            }
        }


        // Direction 0 means A-to-B, so the points become start A and end B to match.
        if (viewModel.dl200ABBean.getRunDirection() == 0) {
            binding.directionAToB.setActivated(true);
            binding.directionBToA.setActivated(false);
            startPoint = "A";
            endPoint = "B";
        } else {
            binding.directionAToB.setActivated(false);
            binding.directionBToA.setActivated(true);
            startPoint = "B";
            endPoint = "A";
        }

        // When the device is idle, restoreView clears the points just set above and a point reset
        // is sent, so every idle snapshot restarts point marking from scratch.
        if (viewModel.dl200ABBean.getRunState() == 0) {
            Log.e(TAG, "setParameters: *************");
            binding.arrowGif.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            binding.pointSetLayout.setVisibility(View.VISIBLE);
            binding.runningOverlay.setVisibility(View.GONE);
            restoreView();
            TimelapseCommands.changeABPointReset(App.getInstance().mDevice);
        } else {
            // When the device is running, both points count as marked and the start button is
            // selected, which mirrors what the start button's own click does to the layouts.
            binding.etPauseTime.setEnabled(false);
            binding.setPointA.setActivated(true);
            binding.setPointB.setActivated(true);
            binding.pointSetLayout.setVisibility(View.GONE);
            binding.runningLayout.setVisibility(View.VISIBLE);
            binding.runningOverlay.setVisibility(View.VISIBLE);
            binding.startButton.setSelected(true);
        }
        showFirstABDialog();
    }

    public void showFirstABDialog() {
        // The stored flag defaults to false, so the dialog only appears after the flag is set to
        // true elsewhere; it is cleared right away, so each setting shows the dialog once.
        if (SpUtils.getInstance("dl200").getBoolean("SHOW_DIALOG_AB_FIRST_IN", false)) {
            FirstAbDialog firstAbDialog = new FirstAbDialog();
            firstAbDialog.show(getParentFragmentManager(), FirstAbDialog.class.getSimpleName());
            SpUtils.getInstance("dl200").put("SHOW_DIALOG_AB_FIRST_IN", false);
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending delayed start command so that it cannot reach the device after this
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
