/*
 * Shows a confirm dialog whose checkbox carries the warning text and whose button reports the
 * box's state. The owner sets the listener with the setter before the dialog is shown. Pressing
 * confirm reads isChecked at that moment, passes it to the listener if one is set, and then
 * dismisses the dialog. The listener is a plain field, so a fragment instance recreated by the
 * framework has none.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import soldafen.nginx.annularlight.R;

/**
 * R360 运行警告: a safety note before the turntable starts, with a "don't show again" box. Confirm
 * tells the listener whether the box is ticked, then closes.
 */
public class RunWarningDialog extends BaseDialogFragment {

    public interface OnConfirmListener {
        void onConfirm(boolean isSelected);
    }

    @Nullable
    private OnConfirmListener confirmListener;

    public void setOnConfirmListener(@Nullable OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window feature must be requested before content is attached, so it comes before
            // inflation; it is skipped when there is no dialog or window.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // The generic inflate takes its type from the assignment, so the binding class of this
        // layout must be CheckboxConfirmBaseBinding or a subclass, or a ClassCastException
        // follows.
        CheckboxConfirmBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_r360_run_warning, container, false);
        // The warning text is put on the checkbox itself, so the text and the box share one view.
        binding.checkbox.setText(R.string.r360_run_warning_content);
        binding.tvConfirm.setText(R.string.sure);
        // The checked state is read only when the button is pressed; ticking the box alone reports
        // nothing.
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(binding.checkbox.isChecked());
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
