package unnamed;

import android.app.Activity;

/**
 * The animation of a page started after a language change: a cross fade.
 */
public class ActivityTransition {

    public static class Holder {
        private static final ActivityTransition INSTANCE = new ActivityTransition();

        public static ActivityTransition getInstance() {
            return INSTANCE;
        }
    }

    void apply(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
