package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Whether a touch at (x, y), in the coordinates of the view's parent, falls on the view.
 */
public class ViewHitUtils {

    public static boolean isInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        return bounds.contains((int) x, (int) y);
    }
}
