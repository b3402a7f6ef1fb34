/*
 * Creates a new DMX color frame, or edits an existing one, by letting the user set a block count
 * from 1 to 128 and drawing the blocks in a DMXBlockView. The createType argument selects the
 * mode: 0 builds blocks from scratch, and 1 loads a serialized frame and remembers its original
 * color count. The seek bar, the minus and plus buttons and the view model's timer all change or
 * reuse viewModel.blockCount and rebuild the blocks. Confirming saves a new frame directly, while
 * an edit that changed the block count asks for confirmation first.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.NWDMXCreateViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.dmx.view.DmxFrameResetPopup;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.DmxCreateBinding;
import androidx.lifecycle.Observer;
import unnamed.PopupRequest;
import unnamed.StatusBarInsets;

public class NWDMXCreateFragment extends PortraitBaseFragment<DmxCreateBinding, NWDMXCreateViewModel> {

    public static final String TAG = "NWDMXEditFragment";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_create_view;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.statusBarView, 10, App.getInstance().mApplication);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, saveMode keeps the view model's default value.
            viewModel.saveMode = getArguments().getInt("createType");
            if(viewModel.saveMode == 1){
                // In edit mode, frameCount records the original number of colors so that confirm
                // can tell whether the block count changed.
                viewModel.frameModel = (NWDMXColorFrameModel)arguments.getSerializable("frameData");
                viewModel.frameCount = viewModel.frameModel.getColorList().size();
            }
        }
        // Mode 0 generates blocks from blockCount; any other mode builds them from the loaded
        // frame data.
        if(viewModel.saveMode == 0){
            viewModel.dealWithBlocks();
        }else {
            viewModel.dealWithBlocksData();
        }
        refreshBlockView();

        binding.blockView.setOnDMXBlockClickListener(new DMXBlockView.BlockClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onMultipleChoice(List<NWDMXColorBlockModel> choiceList) {

            }

            // The block view reports the size it needs, and its container is resized to match.
            @Override
            public void viewSize(int width, int height) {
                Log.e(TAG, "viewSize: " + width + "   " + height);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.blockContainer.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                binding.blockContainer.setLayoutParams(layoutParams);
            }
        });
        binding.numText.setText(getResources().getString(R.string.nw_dmx_create_num, viewModel.blockCount + ""));
        // The seek bar is zero-based: progress p means p + 1 blocks, so one block shows as
        // progress 0.
        binding.seekBar.setProgress(viewModel.blockCount - 1);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user change the count, so the programmatic setProgress above
                // does not rebuild the blocks.
                if (seekBar.isPressed()) {
                    Log.e(TAG, "onProgressChanged: " + progress);
                    if (fromUser) {
                        // For example, progress 127 gives 128 blocks, and anything higher is
                        // clamped to 128.
                        viewModel.blockCount = progress + 1;
                        if (viewModel.blockCount > 128) {
                            viewModel.blockCount = 128;
                        }
                        viewModel.dealWithBlocks();
                        binding.numText.setText(getResources().getString(R.string.nw_dmx_create_num, viewModel.blockCount + ""));
                        binding.blockView.setBlockNum(viewModel.blockCount);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stops the view model's timer when the user lets go of the seek bar.
                viewModel.stopTimer();
            }
        });
        binding.minusButton.setOnClickListener(v -> {
            // Clamped to at least 1: pressing minus at 1 gives 0, which is set back to 1.
            viewModel.blockCount = viewModel.blockCount - 1;
            if (viewModel.blockCount < 1) {
                viewModel.blockCount = 1;
            }
            viewModel.dealWithBlocks();
            refreshBlockView();
            binding.numText.setText(getResources().getString(R.string.nw_dmx_create_num, viewModel.blockCount + ""));
        });
        binding.plusButton.setOnClickListener(v -> {
            viewModel.blockCount = viewModel.blockCount + 1;
            if (viewModel.blockCount > 128) {
                viewModel.blockCount = 128;
            }
            viewModel.dealWithBlocks();
            refreshBlockView();
            binding.numText.setText(getResources().getString(R.string.nw_dmx_create_num, viewModel.blockCount + ""));
        });
        // Each timer tick regenerates the blocks and redraws them at the current count.
        viewModel.timerTick.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean tick) {
                viewModel.dealWithBlocks();
                refreshBlockView();
            }
        });
        binding.confirmButton.setOnClickListener(view -> {
            if(viewModel.saveMode == 0){
                viewModel.save();
            }else {
                // When editing, a changed block count needs confirmation before saving
                int size = viewModel.blockList.size();
                // If the count is unchanged in edit mode, confirm only navigates back and does not
                // call save.
                if(size != viewModel.frameCount){
                    showModifyDialog();
                }else {
                    viewModel.onBackPressed();
                }

            }
        });
    }

    /**
     * Shows a bottom confirmation popup in which only the positive button saves; cancel leaves the
     * editor open.
     */
    private void showModifyDialog() {
        new PopupRequest.PopupBuilder(getContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom).asCustom(new DmxFrameResetPopup(getContext())
                        .setTitle(R.string.notifyTitle).setTips(R.string.nw_dmx_modify_view)
                        .setTvNegative(R.string.favorites_action_cancel).setTvPositive(R.string.favorites_action_ok)
                        .setOnFrameDelClickListener(new DmxFrameResetPopup.ResetListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSure() {
                        viewModel.save();
                    }
                }))
                .show();
    }

    /**
     * Redraws the block view with the current blockCount.
     */
    private void refreshBlockView() {
        binding.blockView.setBlockNum(viewModel.blockCount);
    }

}
