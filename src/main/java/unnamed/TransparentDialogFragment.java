/*
 * Shows a DialogCauseOfFailureBinding layout as a full-screen, untitled dialog that does not dim
 * what lies behind it and closes when its icon is tapped. onCreateView removes the title, inflates
 * the binding and wires the click. onStart then sizes the dialog window to match its parent and
 * applies a translucent dark background.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class TransparentDialogFragment extends DialogFragment {

    private DialogCauseOfFailureBinding binding;

    private Drawable backgroundDrawable;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //取掉标题
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // attachToParent is false because the DialogFragment adds the returned root to the dialog
        // itself.
        binding = DialogCauseOfFailureBinding.inflate(inflater, container, false);
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    private void fillTheInterface() {
        Window window = getDialog().getWindow();     // 先获取Window对象
        // 设置透明度为0.0f
        window.setDimAmount(0.0f);
        // 设置宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The drawable is created once and reused on every later onStart.
        if (backgroundDrawable == null) {
            // An alpha of 0xCC makes the dark grey 0x303030 about 80% opaque.
            backgroundDrawable = new ColorDrawable(0xCC303030);
        }
        window.setBackgroundDrawable(backgroundDrawable);
    }

    private void initEvent() {

        binding.iconImage.setOnClickListener(view -> dismiss());

    }


}
