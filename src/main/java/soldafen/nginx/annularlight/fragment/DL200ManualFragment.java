/*
 * Drives a device by hand: two direction buttons start and stop rotation, a seek bar sets speed,
 * and a divider view shows whether it is running. Both button handlers and the public setters
 * share the view model's dl200ManualBean and isSlowSS flag, and one main-thread handler holds at
 * most one pending timer. setParameters loads a bean into the view model and redraws the controls
 * from it. setSlowSS takes ramp status updates. Both setters dereference binding and viewModel, so
 * they must be called after the view is built.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel;

import unnamed.Dl200ManualFragmentBinding;
import androidx.lifecycle.Observer;
import unnamed.TimelapseCommands;

public class DL200ManualFragment extends PortraitBaseFragment<Dl200ManualFragmentBinding, DL200ManualViewModel> {
    private static final String TAG = "DL200ManualFragment";
    /**
     * Runs on the main looper, so its delayed runnables may touch views. Both buttons share it, so
     * removeCallbacksAndMessages(null) in either one also cancels the other's pending timer.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public static DL200ManualFragment newInstance() {
        return new DL200ManualFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dl200_manual;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // The activated state is the run switch. A first tap sets it, sends turnLeft(true) and
        // marks the bean running. A second tap clears it, sends turnLeft(false) and marks it
        // stopped.
        binding.ivPrevious.setOnClickListener(v -> {
            // Clearing the other button first keeps at most one direction activated. No
            // turnRight(false) is sent here, so a switch of direction goes out only as the
            // turnLeft command.
            binding.ivNext.setActivated(false);
            binding.ivPrevious.setActivated(!binding.ivPrevious.isActivated());
            if (binding.ivPrevious.isActivated()) {
                viewModel.turnLeft(true);
                // The bean stays null until setParameters has run. Until then only the device
                // command is sent, and the divider is not updated.
                if (viewModel.dl200ManualBean!=null){
                    viewModel.dl200ManualBean.setRunning(true);
                }
            } else {
                viewModel.turnLeft(false);
                if (viewModel.dl200ManualBean!=null){
                    viewModel.dl200ManualBean.setRunning(false);
                }
            }
            if (viewModel.dl200ManualBean!=null){
                // In run mode 1 the divider stays visible even on stop, until the ramp ends. The
                // flag is cleared either by this 3500 ms timer or by setSlowSS(0), whichever comes
                // first. Earlier timers are removed, so only the latest tap's timer runs.
                if (viewModel.dl200ManualBean.getRunMode() == 1) {//如果是缓启定速
                    viewModel.isSlowSS = true;
                    binding.viewDivider.setVisibility(View.VISIBLE);
                    handler.removeCallbacksAndMessages(null);
                    // When the 3500 ms timer fires, the divider follows the running flag at that
                    // moment rather than at the time of the tap.
                    handler.postDelayed(() -> {
                        Log.e(TAG, "initData: 超时关闭------左--------");
                        viewModel.isSlowSS = false;
                        if (viewModel.dl200ManualBean.isRunning()){
                            binding.viewDivider.setVisibility(View.VISIBLE);
                        }else {
                            binding.viewDivider.setVisibility(View.GONE);
                        }
                    }, 3500);
                } else {//如果不是缓启定速
                    // In any run mode other than 1, no ramp is tracked, so the divider follows the
                    // running flag immediately.
                    viewModel.isSlowSS = false;
                    if (viewModel.dl200ManualBean.isRunning()){
                        binding.viewDivider.setVisibility(View.VISIBLE);
                    }else {
                        binding.viewDivider.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Mirrors the left handler with turnRight. Because the handler is shared, a right tap
        // drops a left timer that is still pending.
        binding.ivNext.setOnClickListener(v -> {
            binding.ivPrevious.setActivated(false);
            binding.ivNext.setActivated(!binding.ivNext.isActivated());
            if (binding.ivNext.isActivated()) {
                viewModel.turnRight(true);
                if (viewModel.dl200ManualBean!=null){
                    viewModel.dl200ManualBean.setRunning(true);
                }
            } else {
                viewModel.turnRight(false);
                if (viewModel.dl200ManualBean!=null){
                    viewModel.dl200ManualBean.setRunning(false);
                }
            }
            if (viewModel.dl200ManualBean!=null){
                if (viewModel.dl200ManualBean.getRunMode() == 1) {//如果是缓启定速
                    viewModel.isSlowSS = true;
                    binding.viewDivider.setVisibility(View.VISIBLE);
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> {
                        Log.e(TAG, "initData: 超时关闭------右--------");
                        viewModel.isSlowSS = false;
                        if (viewModel.dl200ManualBean.isRunning()){
                            binding.viewDivider.setVisibility(View.VISIBLE);
                        }else {
                            binding.viewDivider.setVisibility(View.GONE);
                        }
                    }, 3500);
                } else {//如果不是缓启定速
                    viewModel.isSlowSS = false;
                    if (viewModel.dl200ManualBean.isRunning()){
                        binding.viewDivider.setVisibility(View.VISIBLE);
                    }else {
                        binding.viewDivider.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStopTrackingTouch: progress-->" + seekBar.getProgress());
                // The speed is sent only when the finger lifts, not on every drag step. The +1
                // undoes the -1 in setParameters: runSpeed 5 shows as progress 4 and goes out
                // again as 5.
                TimelapseCommands.changeSpeed(seekBar.getProgress()+1, App.getInstance().mDevice);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.changeMode.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConstantMode) {
                // true selects the er1_constant label and false the er1_slow label, the same
                // pairing setParameters uses for runMode 0 and the other modes.
                if (isConstantMode) {
                    binding.tvValueA.setText(R.string.er1_constant);
                } else {
                    binding.tvValueA.setText(R.string.er1_slow);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops any pending timer so it cannot run after the fragment is destroyed and touch the
        // binding.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 设置数据
     */
    public void setParameters(DL200ManualBean dl200ManualBean) {
        // Only runMode 0 counts as constant. When the bean is not running, both buttons are
        // cleared and the divider is hidden. When it is running, runDirection 1 activates
        // ivPrevious, which drives turnLeft, and any other value activates ivNext.
        viewModel.dl200ManualBean = dl200ManualBean;
        binding.seekBarBrightness.setProgress(dl200ManualBean.getRunSpeed()-1);
        if (dl200ManualBean.getRunMode() == 0) {
            binding.tvValueA.setText(R.string.er1_constant);
            viewModel.isConstantMode.set(true);
        } else {
            binding.tvValueA.setText(R.string.er1_slow);
            viewModel.isConstantMode.set(false);
        }
        if (!dl200ManualBean.isRunning()) {
            binding.viewDivider.setVisibility(View.GONE);
            binding.ivPrevious.setActivated(false);
            binding.ivNext.setActivated(false);
        } else {
            binding.viewDivider.setVisibility(View.VISIBLE);
            if (dl200ManualBean.getRunDirection() == 1) {
                binding.ivPrevious.setActivated(true);
                binding.ivNext.setActivated(false);
            } else {
                binding.ivPrevious.setActivated(false);
                binding.ivNext.setActivated(true);
            }
        }
    }

    /**
     * 设置缓启停状态
     */
    public void setSlowSS(int startOrStopStatus) {
        // Returns early only when a bean exists and is in mode 0. With a null bean, processing
        // continues.
        if (viewModel.dl200ManualBean != null && viewModel.dl200ManualBean.getRunMode() == 0) {//如果是恒定模式没有缓启定速
            return;
        }
        if (startOrStopStatus == 0) {//缓启停状态--》结束
            Log.e(TAG, "setSlowSS: 缓起停状态--》结束");
            // Status 0 ends the ramp before the 3500 ms timer does. The divider then shows only if
            // the bean exists and is running. Statuses 1 and 2 are only logged, and any other
            // value is ignored.
            viewModel.isSlowSS = false;
            //顺便刷新相关界面
            if (viewModel.dl200ManualBean!=null && viewModel.dl200ManualBean.isRunning()){
                binding.viewDivider.setVisibility(View.VISIBLE);
            }else {
                binding.viewDivider.setVisibility(View.GONE);
            }
        } else if (startOrStopStatus == 1) {//缓起状态
            Log.e(TAG, "setSlowSS: 缓起状态--》开始");
        } else if (startOrStopStatus == 2) {//缓停状态
            Log.e(TAG, "setSlowSS: 缓停状态--》开始");
        }
    }

}
