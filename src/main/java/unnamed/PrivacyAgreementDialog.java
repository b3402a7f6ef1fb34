/*
 * Builds the agreement dialog's content in code on top of a layout that holds no views of its own.
 * onCreateView drops the window title, centres the root, then fills a panel with one message line
 * and two tappable text lines. Each tap runs its callback, if one was set, before closing the
 * dialog, so callbacks must be set before the dialog is shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

/**
 * 隐私协议弹窗: asks the user to agree to the user agreement and the privacy policy, on
 * R.layout.dialog_privacy_agreement. "Agree" runs the agree listener, "Quit" the exit listener;
 * both then dismiss.
 */
public class PrivacyAgreementDialog extends BaseDialogFragment {

    /**
     * Stays null until setOnAgreeListener runs; with no callback the Agree line only dismisses.
     */
    private ClickCallback onAgreeListener;
    private ClickCallback onExitListener;

    public void setOnAgreeListener(ClickCallback listener) {
        this.onAgreeListener = listener;
    }

    public void setOnExitListener(ClickCallback listener) {
        this.onExitListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature only takes effect before the window's content is set, so it runs here,
        // before any view is built and returned.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        DialogPrivacyAgreementBinding binding = DialogPrivacyAgreementBinding.inflate(inflater, container, false);
        // The layout holds no views of its own; message and buttons are added here.
        ViewGroup root = (ViewGroup) binding.getRoot();
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setGravity(Gravity.CENTER);
        }
        LinearLayout panel = addPanel(root);
        // The message resource is a format string; the agreement name and the policy name fill its
        // two arguments in that order.
        panel.addView(newText(getString(R.string.statement_and_terms_11,
                getString(R.string.user_agreement), getString(R.string.user_privarte))));
        TextView agree = newText(getString(R.string.agree));
        // The callback runs before dismiss, so it still sees the dialog attached and showing.
        agree.setOnClickListener(v -> {
            if (onAgreeListener != null) {
                onAgreeListener.onClick();
            }
            dismiss();
        });
        panel.addView(agree);
        TextView exit = newText(getString(R.string.quit));
        exit.setOnClickListener(v -> {
            if (onExitListener != null) {
                onExitListener.onClick();
            }
            dismiss();
        });
        panel.addView(exit);
        return root;
    }

    private TextView newText(String text) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // The padding is 12 dp turned into pixels and truncated by the cast: at density 2.625 that
        // is 31.5, stored as 31 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
