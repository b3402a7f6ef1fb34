/*
 * Ties four seek bars to the view model. Each bar's progress is passed to viewModel.setData with
 * that bar's fixed code and copied into the matching observable field, both while the bar moves
 * and once more 120 ms after it is released.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RgbTestViewModel;

import unnamed.FragmentRgbtestBinding;

public class RgbTestFragment extends PortraitBaseFragment<FragmentRgbtestBinding, RgbTestViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgbtest;
    }

    @Override
    public int initVariableId() {
        return 23;
    }


    @Override
    public void initData() {
        // The array index chooses the case below: 0 pairs with code 241 and mRed, 1 with 242 and
        // mGreen, 2 with 243 and mBlue, and 3 with 244 and mBrr.
        SeekBar[] barArray = new SeekBar[]{binding.R, binding.G, binding.B, binding.BRR};
        for (int i = 0; i < 4; i++) {
            // A per-iteration copy of i, because the anonymous listener can capture only an
            // effectively final local.
            int seekBarId = i;
            barArray[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Runs on every progress change, whether it comes from the user or from code,
                    // because fromUser is not checked.
                    switch (seekBarId) {
                        case 0:
                            viewModel.setData(241, progress);
                            viewModel.mRed.set(progress);
                            break;
                        case 1:
                            viewModel.setData(242, progress);
                            viewModel.mGreen.set(progress);
                            break;
                        case 2:
                            viewModel.setData(243, progress);
                            viewModel.mBlue.set(progress);
                            break;
                        case 3:
                            viewModel.setData(244, progress);
                            viewModel.mBrr.set(progress);
                            break;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The no-argument Handler uses the calling thread's looper, here the UI
                    // thread. After 120 ms the bar's current progress is read and sent again, so
                    // the resting value goes out once more after the stream of drag updates.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        int progress1 = seekBar.getProgress();
                        switch (seekBarId) {
                            case 0:
                                viewModel.setData(241, progress1);
                                viewModel.mRed.set(progress1);
                                break;
                            case 1:
                                viewModel.setData(242, progress1);
                                viewModel.mGreen.set(progress1);
                                break;

                            case 2:
                                viewModel.setData(243, progress1);
                                viewModel.mBlue.set(progress1);
                                break;
                            case 3:
                                viewModel.setData(244, progress1);
                                viewModel.mBrr.set(progress1);
                                break;
                        }
                    }, 120);
                }
            });
        }
    }
}
