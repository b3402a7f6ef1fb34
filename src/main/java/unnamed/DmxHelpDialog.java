/*
 * Shows the DMX console help layout as a full-screen dialog fragment. onCreateView drops the title
 * bar and makes the whole layout a dismiss target. onStart then stretches the window to the full
 * screen over the bg_gray_50_percent background.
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
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import soldafen.nginx.annularlight.R;

/**
 * Full-screen help of the DMX console page (NWDMXFragment); a tap anywhere closes it.
 */
public class DmxHelpDialog extends DialogFragment {

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public DmxHelpDialog() {
    }

    /**
     * The activity argument is not used, so this behaves exactly like the no-argument constructor.
     */
    public DmxHelpDialog(FragmentActivity activity) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature only works before the dialog's content is set, which is why it runs here
        // and not in onStart.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_dmx_console_help, container, false);
        root.setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.bg_gray_50_percent);
    }
}
