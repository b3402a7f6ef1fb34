/*
 * Shows a plain vertical list with one text row per action string and reports the index of a
 * tapped row to its listener. onCreate builds the rows from the array handed to the constructor,
 * so that array fixes both the labels and the indexes. For actions "Edit", "Delete", a tap on the
 * second row calls onClick(1).
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

/**
 * 操作列表窗口：每一项对应一个位置，点击后把位置交给监听者
 */
public class ActionDialog extends Dialog {

    private final ActionDialogListener listener;
    private final String[] actions;

    /**
     * With no actions the dialog shows an empty list, and with a null listener every row ignores
     * taps.
     */
    public ActionDialog(@NonNull Context context, ActionDialogListener listener, String... actions) {
        super(context, R.style.Dialog_Msg);
        this.listener = listener;
        this.actions = actions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < actions.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(actions[i]);
            item.setPadding(48, 32, 48, 32);
            // The dialog is not dismissed here; that is left to the listener.
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
    }

    public interface ActionDialogListener {
        void onClick(int position);
    }
}
