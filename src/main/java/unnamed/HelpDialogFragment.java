/*
 * Shows the piece-length help layout as a title-less dialog. onCreateView inflates the layout and
 * makes its root dismiss the dialog on a tap. onStart then stretches the window to fill the screen
 * over the bg_gray_50_percent colour.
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

/**
 * Full-screen help for the piece-length picker of TimeLengthActivity; a tap anywhere closes it.
 */
public class HelpDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature only takes effect before the window gets its content, so it runs here
        // rather than in onStart; getDialog() is null when the fragment is not shown as a dialog,
        // and requireNonNull then throws.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = DialogEr1TimeLengthHelpBinding.inflate(inflater, container, false).getRoot();
        // The listener sits on the root that covers the whole window, so a tap on any part of the
        // help closes it.
        root.setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // Set in onStart, after the dialog has its content view, so this full-screen size replaces
        // the default dialog size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.bg_gray_50_percent);
    }
}
