/*
 * A dialog fragment that inflates its own view binding and uses two text views as its buttons.
 * Tapping the title only dismisses the dialog. Tapping the message dismisses it and then calls the
 * confirm listener the host passed in earlier; if no listener was set, it simply closes.
 */
package soldafen.nginx.annularlight.ai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import unnamed.DialogAiEffectDeleteBinding;

public class AiEffectDeleteDialog extends DialogFragment {

    private DialogAiEffectDeleteBinding binding;
    /**
     * Set by the host through setOnConfirmClickListener before or after showing; it is read only
     * when the message text is tapped, so it may stay null.
     */
    private OnConfirmClickListener onConfirmClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAiEffectDeleteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setOnClickListener(v -> dismiss());
        // Dismiss runs first, so the listener is called after the dialog has begun closing and
        // should not rely on this dialog's views.
        binding.messageText.setOnClickListener(v -> {
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm();
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Single-method callback, so callers can pass a lambda to setOnConfirmClickListener.
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }


}
