/*
 * Shows a dialog fragment that fills its window with an undimmed, tinted background and closes
 * when its close view is clicked. onCreateView drops the title bar, inflates the binding and wires
 * the click. onStart then sizes and paints the dialog's window.
 */
package unnamed;

import android.app.Dialog;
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

public class TransparentDialogFragment2 extends DialogFragment {

    private DialogFragmentBinding binding;

    private Drawable backgroundDrawable;

    private void fillTheInterface() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setDimAmount(0.0f);
        // -1 is MATCH_PARENT for width and height; the dim amount is 0, so only the background
        // drawable tints the screen behind the content.
        window.setLayout(-1, -1);
        // The drawable is built on the first onStart and reused on later ones.
        if (backgroundDrawable == null) {
            backgroundDrawable = new ColorDrawable(
                0xcc303030
            );
        }
        window.setBackgroundDrawable(
            backgroundDrawable
        );
    }

    private void initEvent() {
        binding.closeView.setOnClickListener( v -> {
            dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // Window features have to be requested before the dialog's content is set, so this call
        // comes ahead of inflation.
        getDialog().getWindow().requestFeature(
            Window.FEATURE_NO_TITLE
        );

        binding = DialogFragmentBinding.inflate(
            inflater,
            container,
            false
        );
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        fillTheInterface();
    }
}
