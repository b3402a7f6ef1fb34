package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Small checks and list helpers, and whether the soft keyboard covers the window.
 */
public final class KeyboardUtils2 {

    private KeyboardUtils2() {
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The first item, or null for a null or empty list. */
    public static <T> T firstItem(List<T> items) {
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    /** Maps each item in order; a null list gives an empty one. */
    public static <T, R> List<R> mapItems(List<T> items, Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    /**
     * True when the visible part of the window ends more than a quarter of its height above the
     * window's bottom, which is what an open soft keyboard does.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int height = decor.getHeight();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        return height > 0 && height - visible.bottom > height / 4;
    }
}
