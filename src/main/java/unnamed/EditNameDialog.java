/*
 * Dialog with one text field used in three modes chosen by the mode argument: naming a kept
 * effect, renaming, and sharing. The constructor stores context, mode, position and initial text;
 * onCreateView inflates the layout, onViewCreated binds the views and sets title, message and
 * input rules for the mode, and onClick handles the buttons. On confirm the trimmed text and the
 * stored position go to the listener set through setOnSureClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

/**
 * 编辑弹框
 */
public class EditNameDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    private Context context;
    /**
     * 0:保留当前灯效
     * 1：重命名
     * 2：分享弹框
     */
    private int mode;
    /**
     * Passed back unchanged to the listener so the caller knows which item the name belongs to.
     */
    private int position;
    private String initialName;
    private TextView titleView;
    private TextView sureView,cancelView,messageView;
    private EditNameDialog.OnSureClickListener listener;
    private EditText nameEdit;
    private ImageView clearView;
    public EditNameDialog(Context context, int mode, int position, String inputname) {
        this.context = context;
        this.mode = mode;
        this.position = position;
        this.initialName = inputname;

    }

    @Override
    /**
     * handles the cancel, confirm and clear buttons
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // Trimmed, so input made only of spaces counts as empty.
            String name = nameEdit.getText().toString().trim();
            // Only share mode rejects an empty entry and keeps the dialog open with an error; in
            // modes 0 and 1 an empty string is delivered to the listener.
            if (mode == 2 && name.isEmpty()) {
                nameEdit.setError(getString(R.string.dmx_effect_sharer_account));
            } else {
                // The dialog is dismissed before the listener runs, and with no listener set,
                // confirm just closes it.
                dismiss();
                if (listener != null) {
                    listener.onSureClick(position, name);
                }
            }
        } else if (id == R.id.iv_clear) {
            nameEdit.setText("");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Transparent window background, so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_dmx_edit_common, container);
    }
    /**
     *  set name dialog
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        sureView = view.findViewById(R.id.tv_sure);
        sureView.setOnClickListener(this);
        nameEdit = view.findViewById(R.id.et_name);
        nameEdit.setText(initialName); // 设置编辑框内容为传入的字符串
        clearView = view.findViewById(R.id.iv_clear);
        clearView.setOnClickListener(this);
        if (mode == 0) {
            titleView.setText(context.getString(R.string.dmx_effect_named));
            messageView.setVisibility(View.GONE);
        } else if (mode == 1) {
            titleView.setText(context.getString(R.string.favorites_rename));
            messageView.setVisibility(View.GONE);
        } else {
            titleView.setText(context.getString(R.string.dmx_effect_shared));
            messageView.setVisibility(View.VISIBLE);
            // Share entries are limited to 254 characters and use an email-address keyboard.
            nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(254)});
            nameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        nameEdit.requestFocus();
        // Together with requestFocus this asks for the soft keyboard to be shown when the dialog
        // window opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        super.onViewCreated(view, savedInstanceState);

    }

    public void setOnSureClickListener(EditNameDialog.OnSureClickListener listener) {
        this.listener = listener;
    }

    public interface OnSureClickListener {
        void onSureClick(int position, String name);
    }
}
