package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app to a language: the application's and the page's resources take the locale at
 * once, and an intent naming a page opens it with the given transition.
 */
public class LocaleManager {

    public static class Holder {
        private static final LocaleManager INSTANCE = new LocaleManager();

        public static LocaleManager getInstance() {
            return INSTANCE;
        }
    }

    private Locale locale = Locale.getDefault();

    public LocaleManager language(Locale locale) {
        this.locale = locale;
        return this;
    }

    public void apply(Activity activity, Intent intent, ActivityTransition transition) {
        Locale.setDefault(locale);
        update(activity.getApplicationContext().getResources());
        update(activity.getResources());
        if (intent != null && intent.getComponent() != null) {
            activity.startActivity(intent);
            transition.apply(activity);
        }
    }

    private void update(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
