/*
 * Shows a full-screen dialog with a device name above rename, collect and delete rows, and
 * animates it with main_menu_animstyle. The four-argument constructor stores the listener and the
 * name. onCreate then inflates dialog_botton_eidt, sizes and places the window, and only after
 * that calls initView to find the rows and wire them. The action rows call the listener, while
 * back, cancel and the rlParent background call dismiss.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

/**
 * Full-screen device menu that offers rename, collect and delete actions. Only the four-argument
 * constructor sets activity, listener and name; with the Context constructor the rows do nothing
 * but close through back, cancel and the background.
 */
public class BottomEditDialog extends Dialog {
    private Activity activity;
    private RelativeLayout backLayout;
    public boolean cancelable;
    private RelativeLayout cancelLayout;
    private RelativeLayout collectLayout;
    private RelativeLayout deleteLayout;
    private String deviceName;
    private TextView deviceNameText;
    private View dividerView;
    private boolean enabled;
    private OnBottomEditListener listener;
    private RelativeLayout parentLayout;
    private RelativeLayout renameLayout;
    private boolean touchOutside;

    /**
     * initView maps rlRename to onRenameClick, rlCollect to onEditlick and rlDel to onDeleteClick.
     */
    public interface OnBottomEditListener {
        void onCancelClick(View view);

        void onDeleteClick();

        void onEditlick();

        void onRenameClick();
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is
     * inflated, and the first setOnClickListener would then throw NullPointerException. The device
     * name is copied into the text view here, once, when the dialog is first created.
     */
    @SuppressLint("ResourceAsColor")
    private void initView() {
        this.backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        this.renameLayout = (RelativeLayout) findViewById(R.id.rlRename);
        this.collectLayout = (RelativeLayout) findViewById(R.id.rlCollect);
        this.deleteLayout = (RelativeLayout) findViewById(R.id.rlDel);
        this.deviceNameText = (TextView) findViewById(R.id.dialog_device_name);
        this.dividerView = findViewById(R.id.view2);
        this.cancelLayout = (RelativeLayout) findViewById(R.id.rlCancel);
        this.parentLayout = (RelativeLayout) findViewById(R.id.rlParent);
        // The three action rows forward to the listener, if any. The listener does not dismiss the
        // dialog itself.
        this.renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BottomEditDialog.this.listener != null) BottomEditDialog.this.listener.onRenameClick();
            }
        });
        this.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BottomEditDialog.this.listener != null) BottomEditDialog.this.listener.onEditlick();
            }
        });
        this.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BottomEditDialog.this.listener != null) BottomEditDialog.this.listener.onDeleteClick();
            }
        });
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomEditDialog.this.dismiss();
            }
        });
        this.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomEditDialog.this.dismiss();
            }
        });
        // rlParent is the backdrop behind the rows. A tap on a row is handled by that row's own
        // listener and does not reach this one, so only taps on empty background dismiss.
        this.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomEditDialog.this.dismiss();
            }
        });
        // With the Context constructor deviceName is still the empty string, so the name text
        // shows nothing.
        this.deviceNameText.setText(this.deviceName);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The -1, -1 params are MATCH_PARENT, so the inflated layout fills the window even though
        // it was inflated with a null root.
        setContentView(getLayoutInflater().inflate(R.layout.dialog_botton_eidt, null), new ViewGroup.LayoutParams(-1, -1));
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // Start the window below the visible screen area
        attributes.y = window.getWindowManager().getDefaultDisplay().getHeight();
        attributes.gravity = 2;
        // Width and height of -1 (MATCH_PARENT) make the window cover the display, so the rlParent
        // backdrop fills everything around the rows.
        attributes.width = -1;
        attributes.height = -1;
        onWindowAttributesChanged(attributes);
        initView();
    }

    /**
     * deviceName is first set to the empty default and then overwritten with the given name.
     * setCanceledOnTouchOutside(true) is called only in this constructor, not in the Context one.
     */
    public BottomEditDialog(Activity activity, int themeResId, OnBottomEditListener onBottomEditListener, String name) {
        super(activity, themeResId);
        this.enabled = false;
        this.touchOutside = false;
        this.deviceName = "";
        this.cancelable = false;
        this.activity = activity;
        this.listener = onBottomEditListener;
        this.deviceName = name;
        setCanceledOnTouchOutside(true);
    }

    public BottomEditDialog(@NonNull Context context) {
        super(context);
        this.enabled = false;
        this.touchOutside = false;
        this.deviceName = "";
        this.cancelable = false;
    }
}
