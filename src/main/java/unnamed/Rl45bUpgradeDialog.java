/*
 * Shows a reminder dialog from a plain layout. onCreateView clears the window background and
 * inflates the layout, and onViewCreated wires the confirm view to close the dialog.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * Reminder shown on the version page when an RL45B has an update; it closes on confirm.
 */
public class Rl45bUpgradeDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ColorDrawable(0) is a fully transparent colour, so only the layout's own background
        // shows around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The two-argument inflate attaches the view to container when container is not null and
        // then returns container instead.
        return inflater.inflate(R.layout.dialog_rl45b_upgrade_remind, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The listener is set before the call to super, and confirm only dismisses; no result is
        // reported back.
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> dismiss());
        super.onViewCreated(view, savedInstanceState);
    }
}
