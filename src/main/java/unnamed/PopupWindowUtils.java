package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a layout as a popup through {@link PopupWindowHelper}, for callers that only bind the
 * popup's views and don't care how it was dismissed.
 */
public class PopupWindowUtils {

    public interface PopupListener {
        void onBindView(View contentView, PopupWindow popupWindow);
    }

    private static PopupWindowUtils instance;

    public static synchronized PopupWindowUtils getInstance() {
        if (instance == null) {
            instance = new PopupWindowUtils();
        }
        return instance;
    }

    public void showPopupWindow(Activity activity, View parentView, int layoutId, final PopupListener listener) {
        PopupWindowHelper.getInstance().showPopupWindow(activity, parentView, layoutId, new PopupWindowHelper.PopupListener() {
            @Override
            public void onBindView(View contentView, PopupWindow popupWindow) {
                listener.onBindView(contentView, popupWindow);
            }

            @Override
            public void onDismiss(boolean forUser) {
            }
        });
    }
}
