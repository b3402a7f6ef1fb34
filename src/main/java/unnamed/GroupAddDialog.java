/*
 * Full-screen dialog offering a group-add action. The four-argument constructor stores the owner
 * activity, listener and label; onCreate inflates the layout, positions and sizes the window, then
 * initView wires the click handlers. Tapping the add row calls the listener, while the cancel row
 * and the parent layout both dismiss the dialog. The Context-only constructor leaves the activity
 * and listener null, so onCreate falls back to the dialog's own window manager and the add row
 * does nothing.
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

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

public class GroupAddDialog extends Dialog {
    private Activity ownerActivity;
    private boolean autoDismiss = false;
    private boolean dismissed = false;
    private RelativeLayout groupAddLayout;
    private RelativeLayout cancelLayout;
    private RelativeLayout parentLayout;
    public boolean touchOutside = false;
    private String label = "";
    private OnGroupAddListener listener;

    //实现自己的接口
    public interface OnGroupAddListener {
        public abstract void onGroupAddOnClick();
    }

    public GroupAddDialog(Activity activity, int theme, OnGroupAddListener listener, String label) {
        super(activity, theme);
        this.ownerActivity = activity;
        this.listener = listener;
        this.label = label;
        // Only this constructor turns on cancel-on-outside-touch.
        setCanceledOnTouchOutside(true);
    }

    public GroupAddDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        // These lookups need the content view, so initView must run after setContentView;
        // otherwise findViewById returns null and the setOnClickListener calls below would throw.
        groupAddLayout = findViewById(R.id.rlGroupAdd);
        cancelLayout = findViewById(R.id.rlCancel);
        parentLayout = findViewById(R.id.rlParent);

        groupAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null when the Context-only constructor was used; this handler
                // does not dismiss the dialog.
                if (listener != null) {
                    listener.onGroupAddOnClick();
                }
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A tap on the outer layout closes the dialog, the same as the cancel row.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_group_add, null),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        //根据x，y坐标设置窗口需要显示的位置
        wl.x = 0;
        // Offsets the window by the full display height, read from the owner activity's display
        // when one was given.
        wl.y = ownerActivity != null
            ? ownerActivity.getWindowManager().getDefaultDisplay().getHeight()
            : window.getWindowManager().getDefaultDisplay().getHeight();
        wl.gravity = 2;

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
        //设置属性
        this.onWindowAttributesChanged(wl);

        // Called last so the inflated views exist when the listeners are attached.
        initView();
    }
}
