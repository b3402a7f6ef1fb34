/*
 * Shows a full-screen dialog whose window background is a colour resource, with a positive and a
 * negative button. onCreateView inflates the binding, onViewCreated attaches the button handlers
 * to it, and onStart stretches the window and turns off cancelling each time the fragment starts.
 * Each button runs its optional callback and then dismisses the dialog.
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

import soldafen.nginx.annularlight.R;

/**
 * Function: 蒙版透明图层与模拟弹窗
 */
public class MaskDialogFragment extends DialogFragment {
    private ClickCallback positiveListener;
    private OnClickCallback negativeListener;
    private MaskDialogBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because initEvent, called later from onViewCreated, reaches the buttons
        // through it.
        binding = MaskDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Together these stop outside taps and the back key from closing the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
    }

    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        // Zero dim leaves the colour set below as the only mask behind the content.
        window.setDimAmount(0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.mask_layer_color);
    }

    private void initEvent() {
        binding.positiveButton.setOnClickListener(v -> {
            // The field is read at click time, so a listener set after the view is created still
            // takes effect; dismiss runs even when no listener is set.
            if (positiveListener != null) {
                positiveListener.onClick();
            }
            dismiss();
        });
        binding.negativeButton.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick();
            }
            dismiss();
        });

    }

    private void initView() {

    }


    public void setOnNegativeButtonListener(OnClickCallback negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setOnPositiveButtonListener(ClickCallback positiveListener) {
        this.positiveListener = positiveListener;
    }
}
