/*
 * Shows a full-screen confirmation dialog with two buttons and a text line for a count.
 * onCreateView removes the window title, inflates the layout and wires the buttons. onStart then
 * stretches the window and swaps the usual dim for a colored background. Each button runs its
 * optional callback and then dismisses the dialog. setCount writes through the binding that
 * onCreateView creates, so it must be called only after the view exists.
 */
package unnamed;

import android.app.Dialog;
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

public class ConfirmDialogFragment extends DialogFragment {

    private DialogMultiDeleteBinding binding;

    private OnClickCallback negativeButtonListener;

    private ClickCallback positiveButtonListener;

    private void fillTheInterface() {
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // 去掉Dialog的遮罩
        window.setDimAmount(0);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window.setLayout(-1, -1);
        window.setBackgroundDrawableResource(R.color.mask_layer_color);
    }

    private void initEvent() {
        binding.textOne.setOnClickListener(v -> {
            if (negativeButtonListener != null) {
                negativeButtonListener.onClick();
            }
            dismiss();
        });
        binding.textTwo.setOnClickListener(v -> {
            if (positiveButtonListener != null) {
                positiveButtonListener.onClick();
            }
            dismiss();
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before content is added,
        // so it comes before inflation.
        dialog.getWindow().requestFeature(1);
        binding = DialogMultiDeleteBinding.inflate(layoutInflater, viewGroup, false);
        initEvent();
        return binding.getRoot();
    }

    @Override // DialogFragment
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    public void setCount(String str){
        // A null string leaves the current text unchanged.
        if(str != null) {
            binding.textThree.setText(str);
        }
    }

    public void setOnNegativeButtonListener(OnClickCallback onClickCallback) {
        this.negativeButtonListener = onClickCallback;
    }

    public void setOnPositiveButtonListener(ClickCallback onClickCallback) {
        this.positiveButtonListener = onClickCallback;
    }

}
