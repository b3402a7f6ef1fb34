/*
 * Shows a fixed troubleshooting notice. onCreateView inflates the layout, fills the icon, title,
 * cause, solution and footer from resources, and makes the single button close the dialog. No
 * result is reported to the caller.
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
 * 连接失败原因: why a motion accessory (ER1, DL200, R360) may fail to connect or respond, and
 * what to try. The button closes it.
 */
public class CauseOfFailureDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the window's content is set, which happens after
        // onCreateView returns. getDialog() is null when the fragment is not shown as a dialog,
        // hence the guard.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // attachToRoot is false because the fragment attaches the returned root itself.
        DialogCauseOfFailureBinding binding = DialogCauseOfFailureBinding.inflate(inflater, container, false);
        binding.iconImage.setImageResource(R.mipmap.ic_red_warning);
        binding.titleText.setText(R.string.er1_troubleshoot);
        binding.causeText.setText(R.string.er1_connect_fail_tips);
        binding.solutionText.setText(R.string.er1_cause_of_failure_solution);
        binding.footerText.setText(R.string.er1_cause_of_failure_footer);
        binding.buttonText.setText(R.string.sure);
        binding.buttonText.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
