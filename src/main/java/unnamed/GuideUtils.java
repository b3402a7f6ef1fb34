/*
 * Thin entry points that create a guide Builder for an Activity, a platform Fragment or an
 * AndroidX Fragment. resetLabel stores 0 under a label in the private "NewbieGuide" preferences.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.app.hubert.guide.core.Builder;

public class GuideUtils {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static Builder with(androidx.fragment.app.Fragment fragment) {
        return new Builder(fragment);
    }

    /**
     * 重置引导标签。
     *
     * @param context 上下文对象
     * @param label 要重置的标签
     */
    public static void resetLabel(Context context, String label) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after already sees 0.
        context.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).edit().putInt(label, 0).apply();
    }
}
