/*
 * Builds a tip dialog in code on top of the DialogTipsBinding root. It centres the root when it is
 * a LinearLayout, then adds to the panel returned by addPanel, in order: the message, an optional
 * cancel text and the sure text. tipMessage and isSingleTip are read only while the view is built,
 * so they must be set before the dialog is shown. The listener fields are read only at tap time.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import soldafen.nginx.annularlight.R;

/**
 * 单条提示弹窗: one message with "OK", and "Cancel" unless it is a single tip, on
 * R.layout.dialog_tips. Each button runs its listener and then dismisses.
 */
public class SingleTipDialogFragment extends BaseDialogFragment {

    /**
     * This is read once, when the view is created. Changing it afterwards does not update the
     * shown text, and leaving it null gives an empty message row.
     */
    private String tipMessage;
    private boolean isSingleTip;
    /**
     * Read only when its text is tapped, so a listener set after the dialog opens still runs; if
     * it is null, the tap just dismisses.
     */
    private Function0<Unit> onSureListener;
    private Function0<Unit> onCancelListener;

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    /**
     * A single tip shows only the "OK" button.
     */
    public void setIsSingleTip(boolean isSingleTip) {
        this.isSingleTip = isSingleTip;
    }

    public Function0<Unit> getOnSureListener() {
        return onSureListener;
    }

    public void setOnSureListener(Function0<Unit> onSureListener) {
        this.onSureListener = onSureListener;
    }

    public Function0<Unit> getOnCancelListener() {
        return onCancelListener;
    }

    public void setOnCancelListener(Function0<Unit> onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // requestFeature has to run before the window's content is set, which is why it comes
            // before the view is built.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        DialogTipsBinding binding = DialogTipsBinding.inflate(inflater, container, false);
        // The layout holds no views of its own; message and buttons are added here.
        ViewGroup root = (ViewGroup) binding.getRoot();
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setGravity(Gravity.CENTER);
        }
        LinearLayout panel = addPanel(root);
        panel.addView(newText(tipMessage));
        // Cancel is added before sure, so in the panel it comes first and sure is always last.
        if (!isSingleTip) {
            TextView cancel = newText(getString(R.string.cancel));
            cancel.setOnClickListener(v -> {
                if (onCancelListener != null) {
                    onCancelListener.invoke();
                }
                dismiss();
            });
            panel.addView(cancel);
        }
        TextView sure = newText(getString(R.string.sure));
        sure.setOnClickListener(v -> {
            if (onSureListener != null) {
                onSureListener.invoke();
            }
            dismiss();
        });
        panel.addView(sure);
        return root;
    }

    private TextView newText(String text) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels. For example, density 2.0 gives 24 px, and density 1.33 gives
        // 15.96, which the cast truncates to 15.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
