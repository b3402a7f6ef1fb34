/*
 * Shows a dialog that lets the user edit a whole-number length, starting from the value passed to
 * the constructor, and reports the accepted number to an OnSureListener. onViewCreated wires
 * everything together. A text watcher strips keystrokes that would make the field non-numeric, a
 * delayed task on the caller's handler opens the keyboard and preloads the starting value, and the
 * confirm button validates the input before calling back. If no listener has been set through
 * setOnSureListener, confirming just closes the dialog without reporting.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

public class RunLengthDialog extends DialogFragment {

    private Context context;
    private Handler handler;
    private int inputValue;
    private EditText inputEditText;

    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener listener) {
        onSureListener = listener;
    }


    /**
     * The context, starting value and handler are kept for onViewCreated's callbacks; the starting
     * value is also the fallback whenever confirmed input is rejected.
     */
    public RunLengthDialog(Context context, int inputValue, Handler handler) {
        this.context = context;
        this.inputValue = inputValue;
        this.handler = handler;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the dialog window's default background with a transparent one, so only the
        // inflated dialog_run_length layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        return inflater.inflate(R.layout.dialog_run_length, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        inputEditText = view.findViewById(R.id.et_length_value);
        Log.e("RunLengthDialog", "onViewCreated: mInputValue-->" +inputValue );
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The parse only tests the text and its result is discarded. A digit that
                    // pushes the number past Integer.MAX_VALUE fails the same way as a letter and
                    // is removed. An empty field also fails to parse, but the length check leaves
                    // it alone, so the user can clear it.
                    Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // drop the characters just typed when the text is no longer a number
                    if (inputEditText.getText().toString().length() > 0) {
                        String text = s.toString();
                        // Example: typing a after 12 gives s = 12a, start 2 and count 1, so the
                        // field is reset to 12 with the cursor back at 2.
                        inputEditText.setText(text.substring(0, start) + text.substring(start + count));
                        inputEditText.setSelection(start);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // After 200 ms on the caller's handler, this shows the keyboard, fills in the starting
        // value and selects all of it, so the first keystroke replaces it; the setText also passes
        // through the watcher above, which accepts it as a number.
        handler.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(inputEditText, 0);
            inputEditText.setText(String.valueOf(inputValue));
            inputEditText.setSelection(0, inputEditText.getText().length());
        }, 200);


        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);


        cancel.setOnClickListener(view1 -> dismiss());

        sure.setOnClickListener(view1 -> {
            if (onSureListener != null) {

                int inputValue;
                try {
                    inputValue = Integer.parseInt(inputEditText.getText().toString());

                    // Accepts 66 to 999 inclusive. A value such as 50 or 1000 is replaced by the
                    // starting value and a range hint is toasted, while unparsable text, such as
                    // an empty field, falls back to the starting value silently in the catch
                    // below.
                    if (inputValue>999 || inputValue<66) {
                        inputValue  =this.inputValue;
                        Toast.makeText(context,context.getString(R.string.enter_run_length_range), Toast.LENGTH_LONG).show();

                    }

                } catch (Exception e) {
                    inputValue = this.inputValue;
                }

                // The listener receives either the typed value or the starting value, never an
                // unchecked number.
                onSureListener.callback(inputValue);
            }

            // Dismisses whether or not a listener was set.
            dismiss();
        });

        super.onViewCreated(view, savedInstanceState);
    }

    public interface OnSureListener {
        void callback(int inputValue);
    }
}
