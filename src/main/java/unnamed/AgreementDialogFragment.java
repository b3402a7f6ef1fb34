/*
 * Shows a full-screen agreement dialog and keeps it until the confirm button is pressed.
 * onCreateView requests the window feature, inflates the binding and wires both clicks. onStart
 * then sizes the window and paints its background each time the dialog starts. The instructions
 * link opens WebActivity with a fixed page under "KEY_URL". Confirm writes false under
 * "SHOW_DIALOG_FIRST_IN" in the "ER1" store and then dismisses.
 */
package unnamed;

import android.content.Intent;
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

import soldafen.nginx.annularlight.activity.WebActivity;

public class AgreementDialogFragment extends DialogFragment {

    private AgreementDialogBinding binding;
    private Drawable backgroundDrawable;

    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        // Dimming is turned off because the background drawable set below supplies the shading
        // itself.
        window.setDimAmount(0);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        window.setLayout(-1, -1);
        // The drawable is built only on the first start and reused on later ones.
        if (this.backgroundDrawable == null) {
            this.backgroundDrawable = new ColorDrawable(0xb4000000);
        }
        window.setBackgroundDrawable(this.backgroundDrawable);
    }

    private void initEvent() {
        this.binding.instructionsLink.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("KEY_URL", "https://docs.example/appserver/Instructions/");
            startActivity(intent);
        });
        this.binding.confirmButton.setOnClickListener(v -> {
            SpUtils2.getInstance("ER1").put("SHOW_DIALOG_FIRST_IN", false);
            dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's
        // content is set.
        getDialog().getWindow().requestFeature(1);
        this.binding = AgreementDialogBinding.inflate(inflater, container, false);
        initEvent();
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }
}
