/*
 * Shows a full-screen menu dialog over the given activity with infinity, Bluetooth and Wi-Fi rows,
 * each forwarded to the MenuClickListener. The cancel row, the parent area and touches outside the
 * window dismiss it. onCreate sets the content view and the window attributes before calling
 * initView, which needs the inflated rows in order to find them by id.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import soldafen.nginx.annularlight.R;

public class InfinityMenuDialog extends Dialog {

    private Activity activity;
    private RelativeLayout infinityLayout, bluetoothLayout, wifiLayout, cancelLayout, parentLayout;
    private MenuClickListener listener;

    /**
     * listener must be non-null, because each menu row calls it without a check.
     */
    public InfinityMenuDialog(Activity activity, int themeResId, MenuClickListener listener) {
        super(activity, themeResId);
        this.activity = activity;
        this.listener = listener;

        setCanceledOnTouchOutside(true);

    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        infinityLayout = findViewById(R.id.rl_infinity);
        bluetoothLayout = findViewById(R.id.rl_bluetooth);
        wifiLayout = findViewById(R.id.rl_wifi);
        cancelLayout = findViewById(R.id.rl_cancel);

        // The parent area fills the window, so a tap on it outside the rows dismisses the dialog.
        parentLayout = findViewById(R.id.rl_parent);
        infinityLayout.setOnClickListener(view -> listener.onInfinityClick());
        bluetoothLayout.setOnClickListener(view -> listener.onBluetoothClick());
        wifiLayout.setOnClickListener(view -> listener.onWifiClick());
        cancelLayout.setOnClickListener(view -> dismiss());
        parentLayout.setOnClickListener(view -> dismiss());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content fills the window both ways, so the dialog covers the screen.
        setContentView(getLayoutInflater().inflate(R.layout.dialog_botton_eidt_add_device_type, null),
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);

        // Sets x to 0, y to the display height and a full-screen size, then
        // onWindowAttributesChanged applies these attributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.gravity = 2;

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        onWindowAttributesChanged(lp);

        // Runs after setContentView, because the rows only exist once the layout is inflated.
        initView();
    }

    public interface MenuClickListener {
        void onInfinityClick();
        void onBluetoothClick();
        void onWifiClick();
        void onCancelClick(View v);
    }
}
