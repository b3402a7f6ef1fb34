/*
 * Builds the update dialog's view in code rather than from a layout: a vertical, centred column of
 * text views holding a fixed header, then the optional title and message, then a confirm entry and
 * a cancel entry. The three setters only store values, and onCreateView reads them when it builds
 * the column. They must therefore be called before the dialog is shown; calling them later leaves
 * the shown text and the confirm action unchanged until the view is built again.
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

import soldafen.nginx.annularlight.R;

/**
 * App 更新弹窗: the version the server reports, its update notes, and an "update" button that
 * runs the screen's click listener (store page or install); "Cancel" only closes.
 */
public class AppUpdateDialog extends BaseDialogFragment {

    /**
     * Shown under the fixed header only when non-empty; TextUtils.isEmpty treats null and ""
     * alike, so either one drops the row.
     */
    private String updateTitle;
    private String updateMessage;
    private View.OnClickListener onClickListener;

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * Held until the confirm entry is clicked; it may stay null, and then confirm only closes the
     * dialog.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the guard skips the
        // request instead of failing. requestFeature only works before the window's content is
        // set, which has not happened yet while onCreateView runs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(newText(getString(R.string.install_apk_title)));
        if (!TextUtils.isEmpty(updateTitle)) {
            root.addView(newText(updateTitle));
        }
        if (!TextUtils.isEmpty(updateMessage)) {
            root.addView(newText(updateMessage));
        }
        TextView update = newText(getString(R.string.sure));
        // The listener runs first and receives the clicked view; dismiss follows on every click,
        // so the dialog closes even when no listener was set.
        update.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            dismiss();
        });
        root.addView(update);
        TextView cancel = newText(getString(R.string.cancel));
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return root;
    }

    private TextView newText(String text) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Converts 12 dp into pixels and applies the result to all four sides. The cast truncates:
        // a density of 2.625 gives 31.5, which becomes 31 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
