/*
 * A full-screen dialog that lists menu items at the bottom of the screen above a cancel button.
 * Callers set the background color, alpha, tap-outside behaviour, theme style and item list
 * through the setters before the dialog is shown. onCreateView reads those fields only when it
 * builds the window and views. The item list and theme go to the list adapter. The cancel button
 * always dismisses the dialog, and taps on the background dismiss it only when cancelOutside is
 * true.
 */
package soldafen.nginx.bottompopupmenu;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.MenuItemAdapter;

public class BottomMenuFragment extends DialogFragment {
    private final static String TAG = "BottomMenuFragment";
    private boolean cancelOutside;
    private boolean alphaSet;
    private int alpha;
    private boolean backgroundColorSet;
    private int backgroundColor;
    private int themeStyle = 0;
    private List<MenuItem> menuItemList;

    public List<MenuItem> getMenuItemList() {
        return menuItemList;
    }

    public int getThemeStyle() {
        return themeStyle;
    }

    /**
     * Defaults: no custom background, so the window becomes transparent; alpha 100, which is used
     * only after setAlpha; outside taps ignored; theme style 0.
     */
    public BottomMenuFragment() {
        backgroundColorSet = false;
        backgroundColor = -1;
        alphaSet = false;
        alpha = 100;
        cancelOutside = false;
    }

    /**
     * Looks up the platform's navigation bar height dimension by name so the cancel button can be
     * raised above that bar.
     */
    private int getNavigationBarHeight() {
        Resources resources = this.getResources();
        @SuppressLint("DiscouragedApi") int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + height);
        return height;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed here because the window accepts feature requests only
        // before its content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // The content is laid out as if fullscreen, so it extends behind the system bars. The
        // navigation bar margin added below makes up for this.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (backgroundColorSet) {   // color
            ColorDrawable colorDrawable = new ColorDrawable();
            colorDrawable.setColor(backgroundColor);
            // Alpha is applied only together with a custom color, so calling setAlpha without
            // setBackgroundColor changes nothing.
            if (alphaSet) {         // alpha
                colorDrawable.setAlpha(alpha);
            }
            // setStatusBarColor takes effect only when system bar backgrounds are drawn and
            // translucent status is off, so these flags come first and the status bar then matches
            // the dialog color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(backgroundColor);
            window.setBackgroundDrawable(colorDrawable);
        }
        else
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Clears the decor padding so that the MATCH_PARENT window set below reaches every edge.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.BOTTOM;
        // No dimming is added, so any shading comes only from the background drawable.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);

        View rootView = inflater.inflate(R.layout.fragment_bottom_menu, container, false);
        ConstraintLayout backgroundLayout = rootView.findViewById(R.id.cl_background_layout);
        // The background layout covers the whole window, so a tap outside the menu lands here and
        // dismisses the dialog only when cancelOutside is true.
        backgroundLayout.setOnClickListener(view -> {
            if (cancelOutside) dismiss();
        });

        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        // margin bottom
        LinearLayout.LayoutParams layParam = (LinearLayout.LayoutParams) tvCancel.getLayoutParams();
        // Adds the navigation bar height to the margin from the layout. For example, a 10 px
        // margin and a 48 px bar give 58 px.
        layParam.bottomMargin += getNavigationBarHeight();
        tvCancel.setLayoutParams(layParam);

        tvCancel.setOnClickListener(view -> {
            Log.i(TAG, "onClick: tvCancel");
            dismiss();
        });
        // Only the value 1 restyles the cancel button with the dark selector and text color. Any
        // other value keeps the look from the layout.
        if(themeStyle == 1) {
            tvCancel.setBackgroundResource(R.drawable.dark_bottom_menu_btn_selector);
            tvCancel.setTextColor(getResources().getColor(R.color.bottom_menu_btn_text_dark_common_color, null));
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter gets whatever list was set, which is null if setMenuItemList was never
        // called before the view was created.
        recyclerView.setAdapter(new MenuItemAdapter(menuItemList, themeStyle));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Takes effect the next time the view is created, and only if a background color has also been
     * set.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        alphaSet = true;
    }

    /**
     * Setting the flag is what makes onCreateView use this color instead of a transparent
     * background.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundColorSet = true;
    }

    public void setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
    }

    public void setMenuItemList(List<MenuItem> menuItemList) {
        this.menuItemList = menuItemList;
    }

    public void setThemeStyle(int themeStyle) { this.themeStyle = themeStyle; }

    public boolean isCancelOutside() { return this.cancelOutside; }
}
