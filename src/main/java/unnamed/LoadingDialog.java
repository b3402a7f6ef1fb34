/*
 * Wraps a non-cancelable Dialog whose content is the custom_dialog layout, where one TextView with
 * id text carries both the title and the content. The setters read and rewrite that view's text,
 * and show and dismiss delegate to dialogShow and dialogDiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;

public class LoadingDialog {

    private Dialog dialog;

    public LoadingDialog(Context context, String text) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        this.dialog = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        ((TextView) view.findViewById(R.id.text)).setText(text);
        this.dialog.setContentView(view);
        // The dialog starts non-cancelable, and setCancelable can change this later.
        this.dialog.setCancelable(false);
    }

    /**
     * The account screens pass a dialog type (5, progress); every type shows the same wait view,
     * whose text setTitleText sets.
     */
    public LoadingDialog(Context context, int type) {
        this(context, (String) null);
    }

    public String getTitleText() {
        CharSequence text = ((TextView) dialog.findViewById(R.id.text)).getText();
        // A null text maps to null rather than to the string "null".
        return text == null ? null : text.toString();
    }

    public void setTitleText(String text) {
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
    }

    /**
     * The content shows on a line under the title, in the same text view.
     */
    public void setContentText(String text) {
        // Example: title "Loading" and content "50%" give "Loading\n50%". Each call appends
        // another line, because the earlier result becomes the next title.
        String title = getTitleText();
        setTitleText(title == null || title.isEmpty() ? text : title + "\n" + text);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialogShow();
    }

    public void dismiss() {
        dialogDiss();
    }

    public void dialogDiss() {
        // Takes a local copy so the null check and the call use the same reference.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void dialogShow() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
