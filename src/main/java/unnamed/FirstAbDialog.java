/*
 * Shows the A-B point setup tips in a dialog with a title, a message and one confirm label.
 * Tapping confirm only dismisses it and stores nothing, so whether it is shown again is up to the
 * caller.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

/**
 * DL200 首次进入 A-B 设置: how to set the two end points, shown once. The button closes it.
 */
public class FirstAbDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content is set, so it is done here.
        // The dialog or its window may be absent, so both are checked first.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        DialogDl200FirstAbBinding binding = DialogDl200FirstAbBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.er1_set_ab_point);
        binding.messageText.setText(R.string.dl200_first_ab_tips);
        binding.confirmText.setText(R.string.sure);
        binding.confirmText.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
