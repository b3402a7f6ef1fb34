/*
 * Converts dp to px and px to sp with the context's display metrics, and reads the screen height
 * in pixels.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size conversions with a context's display metrics.
 */
public class DimensionUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
