/*
 * Shows a force-update dialog with a transparent window that back presses and outside touches
 * cannot cancel, and passes its update and cancel clicks to a listener set through
 * setForceUpdateClickCallback.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class UpdateDialogFragment extends DialogFragment {
    private DialogForceUpdateBinding binding;
    private UpdateDialogListener callback;

    public interface UpdateDialogListener {
        void onToUpdate();

        void onToCancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() must return a dialog here; the binding is inflated with attachToRoot false
        // because the DialogFragment attaches the returned root itself.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        binding = DialogForceUpdateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is read at click time, so a callback set after the view is created still
        // takes effect; clicks do nothing while it is null, and neither handler closes the dialog
        // itself.
        binding.cancelView.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onToCancel();
            }
        });
        binding.updateView.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onToUpdate();
            }
        });
    }
    public void setForceUpdateClickCallback(UpdateDialogListener callback) {
        this.callback = callback;
    }

}
