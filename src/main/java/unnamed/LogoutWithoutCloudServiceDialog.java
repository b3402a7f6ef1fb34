/*
 * Builds a logout confirmation dialog whose content is created in code rather than in XML. Callers
 * set a title, a message, an optional message size and up to three button texts with callbacks
 * before the dialog is shown. onCreateView reads those fields once and adds centered TextViews to
 * a panel inside the inflated root. The buttons are kept in two parallel three-slot arrays, so the
 * order in which the setters are called does not affect the order of the buttons.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 未开启云服务时的退出登录弹窗: title, message and three stacked buttons on
 * R.layout.dialog_vertical_cupertino. Each button runs its callback and then dismisses.
 */
public class LogoutWithoutCloudServiceDialog extends BaseDialogFragment {

    private String title;
    private String messageText;
    /**
     * In sp; 0 keeps the default size.
     */
    private float messageTextSize;

    /**
     * Parallel arrays where slot i holds the text and callback for the first, second or third
     * setter. A slot whose text stays null or empty produces no button, even if it has a callback.
     */
    private final String[] buttonTexts = new String[3];
    private final ClickCallback[] buttonListeners = new ClickCallback[3];

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageTextSize(float sp) {
        this.messageTextSize = sp;
    }

    /**
     * Calling this again replaces both the text and the callback in slot 0. Views are built from
     * these fields only in onCreateView, so a change made after the view exists does not show
     * until the view is created again.
     */
    public void setOnFirstClickListener(String text, ClickCallback listener) {
        buttonTexts[0] = text;
        buttonListeners[0] = listener;
    }

    public void setOnSecondClickListener(String text, ClickCallback listener) {
        buttonTexts[1] = text;
        buttonListeners[1] = listener;
    }

    public void setOnThirdClickListener(String text, ClickCallback listener) {
        buttonTexts[2] = text;
        buttonListeners[2] = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, which is why
        // this happens here. The null checks skip the step when the fragment has no dialog or no
        // window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        DialogVerticalCupertinoBinding binding = DialogVerticalCupertinoBinding.inflate(inflater, container, false);
        // The layout holds no views of its own; title, message and buttons are added here.
        ViewGroup root = (ViewGroup) binding.getRoot();
        // Centering applies only when the root is a LinearLayout; any other root type keeps its
        // own gravity.
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setGravity(Gravity.CENTER);
        }
        LinearLayout panel = addPanel(root);
        if (!TextUtils.isEmpty(title)) {
            panel.addView(newText(title));
        }
        // Unlike the title, the message view is added even when messageText is empty.
        TextView message = newText(messageText);
        // A size of zero or less keeps the TextView's default. setTextSize(float) takes sp, so 16
        // gives 16sp.
        if (messageTextSize > 0) {
            message.setTextSize(messageTextSize);
        }
        panel.addView(message);
        for (int i = 0; i < buttonTexts.length; i++) {
            // A button without text is left out.
            if (TextUtils.isEmpty(buttonTexts[i])) {
                continue;
            }
            // Copying the callback into a final local lets the lambda capture this slot's
            // callback. A null callback still produces a button, and that button only dismisses
            // the dialog.
            final ClickCallback listener = buttonListeners[i];
            TextView button = newText(buttonTexts[i]);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            });
            panel.addView(button);
        }
        return root;
    }

    private TextView newText(String text) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels. At density 2.0 this is (int)(12 * 2.0) = 24 px on each side.
        // The cast truncates, so density 1.33 gives (int)15.96 = 15.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
