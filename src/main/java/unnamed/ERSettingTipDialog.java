package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

/**
 * ER1 进度提示: a spinner and a line saying what the slider is doing, shown while the screen waits
 * for it. Mode 0 is the calibration (reset) after connecting, 1 the sending of settings, 2 an
 * adjustment. The screen closes it when the slider is done; if it is still open after
 * {@link #TIMEOUT_MS} it closes by itself, and {@link #isDismissByTimeout()} then says so.
 */
public class ERSettingTipDialog extends BaseDialogFragment {

    /**
     * Told once the dialog has gone, whether the screen closed it or the timeout did.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    private static final long TIMEOUT_MS = 30_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::dismissByTimeout;

    private Er1SettingTipDialogBinding binding;
    private int mode;
    private boolean dismissByTimeout;
    @Nullable
    private OnDismissListener dismissListener;

    public ERSettingTipDialog() {
        setOnDialogDismissListener(() -> {
            handler.removeCallbacks(timeout);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * True when the last close came from the timeout, not from the screen.
     */
    public boolean isDismissByTimeout() {
        return dismissByTimeout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = Er1SettingTipDialogBinding.inflate(inflater, container, false);
        binding.titleText.setText(titleRes());
        binding.messageText.setText(R.string.wait);
        dismissByTimeout = false;
        handler.postDelayed(timeout, TIMEOUT_MS);
        return binding.getRoot();
    }

    private int titleRes() {
        switch (mode) {
            case 1:
                return R.string.er1_slider_setting_in_progress;
            case 2:
                return R.string.er1_slider_adjusting;
            default:
                return R.string.er1_slider_calibration;
        }
    }

    private void dismissByTimeout() {
        dismissByTimeout = true;
        dismiss();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(timeout);
        super.onDestroyView();
    }
}
