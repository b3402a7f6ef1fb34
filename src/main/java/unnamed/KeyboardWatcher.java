package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a page when the soft keyboard opens or closes. The keyboard counts as shown when it covers
 * more than a quarter of the view; each change of that state is reported once, with the covered
 * height in pixels.
 */
public class KeyboardWatcher {
    private boolean isShow;

    public static KeyboardWatcher get() {
        return new KeyboardWatcher();
    }

    public KeyboardWatcher init(Context context, final View view, final KeyboardStateListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visibleFrame = new Rect();
            view.getWindowVisibleDisplayFrame(visibleFrame);
            int height = view.getRootView().getHeight() - visibleFrame.bottom;
            boolean show = height > view.getRootView().getHeight() / 4;
            if (show != isShow) {
                isShow = show;
                listener.onKeyboardStateChange(show, height);
            }
        });
        return this;
    }
}
