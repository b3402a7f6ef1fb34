/*
 * Dialog that takes a speed typed by the user and hands a valid value to a registered listener.
 * onCreateView inflates the layout and wires the done action and the title tap, both of which
 * submit and then dismiss; onStart stretches the window over the screen with a fixed background.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LogUtils;

public class SpeedInputDialogFragment extends DialogFragment {

    private DialogEr1SpeedInputBinding binding;

    private SpeedChangeListener speedListener;

    private Drawable backgroundDrawable;

    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        window.setDimAmount(0.0f);
        // -1 is MATCH_PARENT for width and height; this runs after super.onStart has shown the
        // dialog, so the size applies to the visible window.
        window.setLayout(-1, -1);

        // Created once and reused on later onStart calls.
        if (backgroundDrawable == null) {
            backgroundDrawable = new ColorDrawable(0xcc303030);
        }
        window.setBackgroundDrawable(backgroundDrawable);
    }

    private void initEvent() {
        binding.speedInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitSpeed();
                // Dismisses even when the input was rejected.
                dismiss();
                return true;
            } else {
                return false;
            }
        });

        binding.titleText.setOnClickListener(v -> {
            submitSpeed();
            dismiss();
        });
    }

    private void submitSpeed() {
        String speed = binding.speedInput.getText().toString();
        boolean speedValidate = false;
        int speedFinal = 0;
        try {
            // Accepts only whole numbers from 1 to 100: "50" calls changeSpeed(50), while "0",
            // "101", non-numeric text or text with surrounding spaces, which parseInt rejects,
            // leave the listener uncalled; parse errors are only logged.
            if (!StringUtils.isTrimEmpty(speed)) {
                int temp = Integer.parseInt(speed);
                if (temp>0 && temp<=100) {
                    speedValidate = true;
                    speedFinal = temp;
                }
            }
        } catch (Exception e) {
            LogUtils.d("输入速度出错 "+e.getMessage());
        }
        if (speedValidate) {
            if (speedListener != null) {
                speedListener.changeSpeed(speedFinal);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the layout is inflated and returned, since window features must be set
        // before the dialog's content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogEr1SpeedInputBinding.inflate(inflater, container, false);
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    public void setOnSpeedListener(SpeedChangeListener listener) {
        this.speedListener = listener;
    }
}
