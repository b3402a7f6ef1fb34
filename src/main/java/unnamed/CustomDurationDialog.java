/*
 * Collects a run duration in whole seconds and hands it to a listener. When shown, the fragment
 * gives the dialog a transparent window and inflates its layout. If the text passed in already
 * parses as a valid duration, it fills the field with that text, and it opens the soft keyboard
 * after a short delay. Confirm parses the field again through parse. It calls the listener and
 * dismisses only for a value in range, while cancel just dismisses. A listener that is still null
 * at confirm time means the value is dropped, but the dialog still closes.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * R360 turntable: entry of a custom run duration in seconds. The device takes the duration in two
 * bytes with 0xFFFF meaning "no limit", so only 1..65534 reach the listener; other input keeps the
 * dialog open.
 */
public class CustomDurationDialog extends DialogFragment {

    /**
     * This is the upper bound parse accepts, 65534. Typing 65535 or more gives -1, so confirm does
     * nothing.
     */
    private static final int MAX_DURATION = 0xFFFE;

    private final Context context;
    private final Handler handler;
    private final String currentText;
    private EditText inputEditText;

    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener listener) {
        onSureListener = listener;
    }

    /**
     * The no-arg form starts with empty text, so parse gives -1 and the field starts blank. A
     * fragment re-created by the framework through this constructor loses any text passed to the
     * other constructor.
     */
    public CustomDurationDialog() {
        this(null, "", new Handler(Looper.getMainLooper()));
    }

    public CustomDurationDialog(Context context, String currentText, Handler handler) {
        this.context = context;
        // The custom button's text: its last number, or its label while no custom value is set.
        this.currentText = currentText;
        this.handler = handler;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_r360_custom_rotation_duration, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        inputEditText = view.findViewById(R.id.et_duration_value);
        inputEditText.requestFocus();
        // Prefill happens only for text that is already a valid duration. "120" is put in and
        // fully selected, so typing replaces it. A label that is not a number parses to -1, and
        // the field stays blank.
        if (parse(currentText) > 0) {
            inputEditText.setText(currentText);
            inputEditText.setSelection(0, currentText.length());
        }
        // Asking for the keyboard is delayed 200 ms on the handler, so it happens after the view
        // has focus and its window is up, not during view creation.
        handler.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(inputEditText, 0);
        }, 200);

        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            // " 90 " trims to 90 and is sent. "0", "70000", "abc" or an empty field give -1, and
            // the early return keeps the dialog open for another try.
            int duration = parse(inputEditText.getText().toString());
            if (duration <= 0) {
                return;
            }
            if (onSureListener != null) {
                onSureListener.onSure(duration);
            }
            dismiss();
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /** The duration in the text, or -1 when it is no whole number within 1..65534. */
    private static int parse(String text) {
        try {
            // Integer.parseInt also accepts a leading sign, so "-5" parses and then fails the
            // range check. Digits past the int range throw and end up as -1.
            int value = Integer.parseInt(text.trim());
            return value >= 1 && value <= MAX_DURATION ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Called once per confirm with a value already checked to be within 1..65534.
     */
    public interface OnSureListener {
        void onSure(int duration);
    }
}
