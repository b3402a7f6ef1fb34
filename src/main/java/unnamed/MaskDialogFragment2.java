/*
 * Dialog fragment that shows a full-screen mask with a close button, a positive button and a count
 * label. onCreateView removes the title feature, inflates the view binding and wires the buttons;
 * onStart then makes the window fill the screen with no dim and a mask-colour background. The
 * positive button calls the registered listener, if any, and then dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * 弹窗
 *
 */
public class MaskDialogFragment2 extends DialogFragment {
    /**
     * Set in onCreateView; setCount reads it, so setCount works only once the view has been
     * created.
     */
    private DialogMaskBinding binding;

    private OnPositiveButtonListener listener;

    private void fillTheInterface() {
        Window window=getDialog().getWindow();
        //设置对话框透明度
        float dimValue=0.0f;
        // A dim of zero leaves the content behind undimmed; the mask look comes from the
        // background colour set below.
        window.setDimAmount(dimValue);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        window.setBackgroundDrawableResource(R.color.mask_layer_color);
    }

    private void initEvent() {
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.positiveButton.setOnClickListener(v -> {
            if (listener != null){
                listener.onClick();
            }
            dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //这行去掉了对话框标题（不去掉的话，上方会出现很窄的对话框标题地方）
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DialogMaskBinding.inflate(inflater, container, false);

        initEvent();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog's window exists, which fillTheInterface needs.
        fillTheInterface();
    }


    public void setCount(String count) {
        // A null count leaves the current text unchanged.
        if (count != null) {
            binding.countText.setText(count);
        }
    }

    public void setOnPositiveButtonListener(OnPositiveButtonListener listener) {
        this.listener = listener;
    }



}
