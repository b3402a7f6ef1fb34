/*
 * Full-screen dialog that cannot be cancelled, for renaming an account, optionally prefilled with
 * a name. onViewCreated finds the views, wires the listeners, sets typefaces, and then posts a
 * step that focuses the input and opens the keyboard. The yes button passes the text to
 * yesListener only when the trimmed text is not empty. The no button calls noListener. Neither
 * button dismisses the dialog itself. The right-hand drawable is shown only while the field has
 * text, and tapping it clears the field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.AddAndSubEditText;

/**
 * 账户重命名对话框
 */

public class RenameAccountDialog extends DialogFragment {
    private AddAndSubEditText accountInput;
    private TextView yesButton;
    private TextView noButton;
    private TextView titleView;
    /**
     * Null leaves the field empty; only the one-argument constructor sets it.
     */
    private String initialName;
    /**
     * Both listeners may be null, in which case button taps do nothing.
     */
    private NoClickListener noListener;
    private YesClickListener yesListener;

    public RenameAccountDialog() {
    }

    public RenameAccountDialog(@Nullable String initialName) {
        this.initialName = initialName;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        yesButton.setOnClickListener(view -> {
            // Whitespace-only input is rejected, but the untrimmed text is passed on: " Ann " is
            // delivered as " Ann ".
            if (!accountInput.getText().toString().trim().isEmpty() && yesListener != null) {
                yesListener.onYesClick(accountInput.getText().toString());
            }
        });
        noButton.setOnClickListener(view -> {
            if (noListener != null) noListener.onNoClick();
        });
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear icon in step with the content, including after the clear tap
                // empties the field.
                accountInput.setDrawableRightVisible(s != null && s.length() > 0);
            }
        });
    }

    private void initInter() {
        titleView.setTypeface(TimeUtils.getBlackTypeFace(requireContext(), 1));
        yesButton.setTypeface(TimeUtils.getBlackTypeFace(requireContext(), 2));
        noButton.setTypeface(TimeUtils.getBlackTypeFace(requireContext(), 2));
    }

    private void initView(@NonNull View view) {
        yesButton = view.findViewById(R.id.yes);
        noButton = view.findViewById(R.id.no);
        titleView = view.findViewById(R.id.title);
        accountInput = view.findViewById(R.id.et_account_name);
        // The filters are set before setText, so they also apply to the prefilled name; for
        // example, a 25-character initial name is cut to 20.
        accountInput.setFilters(new InputFilter[]{TimeUtils.getInputFilter(), new InputFilter.LengthFilter(20)});
        if (initialName != null) {
            accountInput.setText(initialName);
        }
        // Clearing the text fires the watcher above, which then hides the icon.
        accountInput.setOnDrawableRightListener(view1 -> accountInput.setText(""));
    }

    /**
     * 弹出输入法
     *
     * @param editText 已获得焦点的输入框
     */
    private void showKeyboard(@NonNull AddAndSubEditText editText) {
        // getContext returns null once the fragment is detached, so the keyboard request is
        // skipped.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be called before the dialog's content is set, which is why it happens here while
        // the dialog is being created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by touching outside or by pressing back; only code can
        // close it.
        this.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_account_rename, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; the listeners and initialName stay set.
        yesButton = null;
        noButton = null;
        titleView = null;
        accountInput = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window can be absent, and then no styling is applied.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background with no dimming leaves only the inflated layout visible.
        window.setDimAmount(0f);

        // 全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing ALT_FOCUSABLE_IM lets this window's input field use the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 始终显示输入法
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // 全屏功能
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Removing the decor padding together with MATCH_PARENT makes the content fill the whole
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEvent();
        initInter();
        // 弹出输入法
        final AddAndSubEditText input = accountInput;
        // Posting delays the focus request until the view has been laid out and attached.
        input.post(() -> {
            // 当此时对话框已经关闭时忽略该操作
            if (isAdded()) {
                input.requestFocus();
                showKeyboard(input);
            }
        });
    }

    /**
     * Can be called before or after showing, since the click handlers read the field only when
     * tapped.
     */
    public void setNoOnclickListener(NoClickListener listener) {
        this.noListener = listener;
    }
    public void setYesOnclickListener(YesClickListener listener) {
        this.yesListener = listener;
    }


    public interface NoClickListener {
        void onNoClick();
    }
    public interface YesClickListener {
        void onYesClick(String value);
    }
}
