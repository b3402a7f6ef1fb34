/*
 * A modal dialog with a title, one editable text field and yes/no buttons, stretched to fill the
 * screen. Callers store the title, the initial text and the button labels and listeners through
 * the setters. onCreate runs when the dialog is first created, normally on the first show(), and
 * copies those values into the views, so setters called after that have no visible effect. The yes
 * button hands the field's current text to its listener and the no button only calls its listener.
 * Neither button dismisses the dialog, so the listeners must do that.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

/**
 * 编辑窗口
 */
public class EditDialog extends Dialog {

    private Button noButton,yesButton;
    private TextView titleView;
    private EditText phoneEdit;
    /**
     * Initial text for the edit field. Only when this is non-null is the text preselected and the
     * soft keyboard requested.
     */
    private String message;
    private String title;
    private String yesText,noText;
    private OnNoClickListener noListener;
    private OnYesClickListener yesListener;
    /**
     * Kept so the button-label resource ids passed to the listener setters can be resolved to
     * strings.
     */
    private Context context;
    public EditDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Msg);
        this.context = context;
    }

    public EditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Null values leave whatever the layout defines, so any title or label that is never set keeps
     * its layout default.
     */
    private void initData() {
        if(title!=null){
            titleView.setText(title);
        }
        if(message!=null){
            phoneEdit.setText(message);
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            phoneEdit.selectAll();
            // Posting delays the focus request and the keyboard call until the queued view work
            // has run, after the field has been attached to the dialog window.
            phoneEdit.post(() -> {
                phoneEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(phoneEdit, 0);
            });
        }
        if(yesText!=null){
            yesButton.setText(yesText);
        }
        if(noText!=null){
            noButton.setText(noText);
        }
    }

    /*绑定事件处理*/
    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing and the dialog stays open.
                if(yesListener!=null){
                    yesListener.onYesClick(phoneEdit.getText().toString());
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noListener!=null){
                    noListener.onNoClick();
                }
            }
        });

        // Returning true consumes every editor action, so the keyboard's action key neither moves
        // focus nor submits anything.
        phoneEdit.setOnEditorActionListener((v, actionId, event) -> {
            return true;
        });
    }

    /*初始化*/
    private void initView() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView)findViewById(R.id.title);
        phoneEdit = (EditText)findViewById(R.id.et_phone);
    }
    /**
     * initView must run first, because initData and initEvent dereference the view fields that it
     * fills. Touches outside the dialog are set not to dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        setCanceledOnTouchOutside(false);

        initView();
        /*初始化界面数据*/
        initData();
        /*初始化界面控件的事件*/
        initEvent();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The label is resolved from resources now but shown only when onCreate runs initData.
     */
    public void setNoOnclickListener(int resId,OnNoClickListener listener) {
        String no = this.context.getResources().getString(resId);
        if (no != null) {
            this.noText = no;
        }
        this.noListener=listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYesOnclickListener(int resId,OnYesClickListener listener) {
        String yes = this.context.getResources().getString(resId);
        if(yes!=null){
            this.yesText=yes;
        }
        this.yesListener = listener;
    }

    /**
     * This runs after super.show(), so the window and its decor view exist. It then sets the width
     * and height to MATCH_PARENT and removes the decor padding so the dialog covers the whole
     * screen.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 定义接口
     */
    public interface OnNoClickListener {
        void onNoClick();
    }
    /**
     * Receives the field's text as a String, read at the moment of the click.
     */
    public interface OnYesClickListener {
        void onYesClick(String info);
    }
}
