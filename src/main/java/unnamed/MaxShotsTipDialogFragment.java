/*
 * Full-screen tip dialog that shows how much time the shot limit allows at the current frame rate,
 * with two buttons that each run an optional callback and then close the dialog. Callers must set
 * the FPS and, if needed, the limit before the view is created, because onCreateView builds the
 * message only once. onStart then stretches the window to fill the screen over a gray backdrop.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FPS;

public class MaxShotsTipDialogFragment extends DialogFragment {
    private DialogTimeLengthFpsTipBinding binding;
    //当前fps
    private FPS currentFps;
    /**
     * Default limit, used when setMaxNumberOfShots is never called.
     */
    private int maxNumberOfShots = 9990;
    private ClickCallback positiveListener;
    private OnClickCallback negativeListener;

    //填充界面
    private void fillTheInterface() {
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // With zero dim, the gray background resource is the only shading behind the content.
        window.setDimAmount(0F);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.bg_gray_50_percent);
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set on the window, which
        // is why it comes before inflation.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogTimeLengthFpsTipBinding.inflate(inflater,container,false);
        initView();
        initEvent();
        return binding.getRoot();
    }

    public void setCurrentFPS(FPS fps){
        currentFps = fps;
    }

    public void setMaxNumberOfShots(int maxNumberOfShots) {
        this.maxNumberOfShots = maxNumberOfShots;
    }

    private void initEvent() {
        binding.textView2.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick();
            }
            // Dismisses whether or not a listener was set.
            dismiss();
        });
        binding.textView3.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick();
            }
            dismiss();
        });
    }

    private void initView() {
        // Without an FPS the message keeps the layout's own text.
        if(currentFps != null){
            int totalSeconds = maxNumberOfShots / currentFps.getFrameRate();
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            String text = getString(R.string.er1_exceeds_max_tips,currentFps.getFrameRate(),minutes,seconds);
            binding.textView1.setText(text);
        }
    }

    public void setOnPositiveButtonListener(ClickCallback onPositiveListener) {
        this.positiveListener = onPositiveListener;
    }

    public void setOnNegativeButtonListener(OnClickCallback onNegativeListener) {
        this.negativeListener = onNegativeListener;
    }
}
