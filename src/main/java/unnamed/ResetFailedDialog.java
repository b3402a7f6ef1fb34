/*
 * Shows an error dialog with a title, a message and one action built from
 * DialogEr1ResetFailedBinding. The owner registers a callback with the setter before the dialog is
 * shown. Pressing the action runs that callback, if one is set, and then dismisses the dialog. The
 * callback lives in a plain field, so a fragment instance recreated by the framework starts
 * without one.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

/**
 * ER1 复位失败: the slider did not finish its calibration in time. The one button runs the
 * callback (the screen closes itself) and closes the dialog.
 */
public class ResetFailedDialog extends BaseDialogFragment {

    public interface OnResetFailedCallback {
        void onResetFailed();
    }

    @Nullable
    private OnResetFailedCallback callback;

    public void setOnResetFailedCallback(@Nullable OnResetFailedCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // requestFeature must run before any content is attached to the window, which is why
            // it comes before inflation. The null checks skip it when the fragment has no dialog
            // or window.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Inflated with attachToRoot false because the fragment machinery adds the returned root
        // itself.
        DialogEr1ResetFailedBinding binding = DialogEr1ResetFailedBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.er1_reset_failed);
        binding.messageText.setText(R.string.er1_reset_failed_message);
        binding.actionText.setText(R.string.sure);
        // The callback runs before dismiss, so it still sees the dialog attached. With no callback
        // the button only closes the dialog.
        binding.actionText.setOnClickListener(v -> {
            if (callback != null) {
                callback.onResetFailed();
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
