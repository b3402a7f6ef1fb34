package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import soldafen.nginx.annularlight.R$id;
import soldafen.nginx.annularlight.R$layout;
import soldafen.nginx.annularlight.R$style;

public class LoadingDialog {

    private Dialog dialog;

    /**
     * The dialog is built but not shown until dialogShow is called. It is not cancelable, so the
     * back key cannot close it and dialogDiss must be called.
     */
    public LoadingDialog(Context context, String text) {
        Dialog dialog = new Dialog(context, R$style.loading_dialog);
        this.dialog = dialog;
        View view = LayoutInflater.from(context).inflate(R$layout.custom_dialog, null);
        ((TextView) view.findViewById(R$id.text)).setText(text);
        this.dialog.setContentView(view);
        this.dialog.setCancelable(false);
    }

    public void dialogDiss() {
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
