/*
 * Shows its inflated layout as a full-window dialog with no dimming and a translucent colored
 * background, and dismisses it when the icon is tapped. onCreateView inflates the binding and
 * wires the click. onStart applies the window settings each time the dialog is started.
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

public class TransparentDialogFragment3 extends DialogFragment {

    private Drawable backgroundDrawable;
    private DialogEr1MovementTimeTipsBinding binding;

    private void fillTheInterface() {
        Window window = this.getDialog().getWindow();
        window.setDimAmount(0.00f);
        window.setLayout(-1, -1);
        if (this.backgroundDrawable == null) {
            // Created once and reused, so repeated onStart calls do not allocate a new drawable.
            this.backgroundDrawable = new ColorDrawable(-869257168);
        }
        window.setBackgroundDrawable(this.backgroundDrawable);
    }

    private void initEvent() {
        this.binding.iconView.setOnClickListener(view -> this.dismiss());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // inflating.
        this.getDialog().getWindow().requestFeature(1);
        this.binding = DialogEr1MovementTimeTipsBinding.inflate(inflater, container, false);
        // The binding must be assigned before this call, because initEvent dereferences it.
        initEvent();
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fillTheInterface();
    }
}
