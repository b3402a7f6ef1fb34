/*
 * Shows a tip dialog that fills the window and closes when its confirm text is clicked. If the
 * checkbox is ticked at that moment, it first stores false under
 * SHOW_DIALOG_AFTER_TIMELAPSE_FINISH in the ER1 preferences. onCreateView inflates the layout and
 * wires the click. onStart resizes and restyles the window each time the fragment starts.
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

public class TimeLapseTipDialog extends DialogFragment {

    private DialogEr1TimelapseFinishBinding binding;
    private Drawable backgroundDrawable;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, so it comes
        // before inflating and returning the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogEr1TimelapseFinishBinding.inflate(inflater, container, false);
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        window.setDimAmount(0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Created on the first start and reused on later starts.
        if (backgroundDrawable == null){
            backgroundDrawable = new ColorDrawable(0xcc303030);
        }
        window.setBackgroundDrawable(backgroundDrawable);
    }

    private void initEvent(){
        binding.textView1.setOnClickListener(v->{
            //点击确认
            if (binding.checkBox.isChecked()) SpUtils2.getInstance("ER1").put("SHOW_DIALOG_AFTER_TIMELAPSE_FINISH",false);
            dismiss();
        });
    }
}
