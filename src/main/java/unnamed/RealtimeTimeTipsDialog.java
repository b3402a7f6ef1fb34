/*
 * Shows a dialog that fills three text views of dialog_er1_realtime_time_tips with fixed tip
 * strings and closes when the back icon is tapped.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import soldafen.nginx.annularlight.R;

/**
 * ER1 视频模式时长说明: three lines on how the run time of a real-time (video) move is worked out.
 * The back arrow closes it.
 */
public class RealtimeTimeTipsDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A title-less window has to be requested before the window gets its content, which is why
        // it happens here. getDialog and its window can both be null, for example when the
        // fragment is shown embedded rather than as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        AbstractTitleBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_er1_realtime_time_tips, container, false);
        binding.tvTips1.setText(R.string.er1_real_time_tips_1);
        binding.tvTips2.setText(R.string.er1_real_time_tips_2);
        binding.tvTips3.setText(R.string.er1_real_time_tips_3);
        binding.ivBack.setImageResource(R.mipmap.icon_fusion_back);
        binding.ivBack.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
