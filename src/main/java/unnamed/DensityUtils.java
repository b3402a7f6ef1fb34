/*
 * Converts dp and sp to whole pixels. The no-context forms use the system display metrics. dip2px
 * uses the context's metrics and falls back to dp2px when the context is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp/sp to pixel conversion with the display's metrics (the system's when no context is given).
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel. For
        // example, 1.5 px becomes 2.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        if (context == null) {
            return dp2px(dp);
        }
        // With a density of 2.75, 10 dp gives 27.5, plus 0.5 is 28.0, which truncates to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
