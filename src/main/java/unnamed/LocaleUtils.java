package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import soldafen.nginx.annularlight.App;

/**
 * The app's language against the system's: which locale is in use, the language code of the
 * web pages, and a string in every language the app offers.
 */
public class LocaleUtils {

    /** The languages the app can be switched to (the language page's list). */
    private static final String[] APP_LANGUAGES = {"en", "zh", "fr", "nl", "es", "it", "ja", "de"};

    public static Locale getSystemLocal(Context context) {
        return getSystemLocal(Resources.getSystem().getConfiguration());
    }

    public static Locale getSystemLocal(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    /** Applies the language chosen on the language page (or the system's) to the app. */
    public static void setApplicationLanguage(Context context) {
        Locale locale = LanguageUtils.getSetLanguageLocale(context);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Locale.setDefault(locale);
    }

    /** The language code the web pages take: cn, fr, nl, es, it, jp, de, else en. */
    public static String getWebLocaleString() {
        String lang = LanguageUtils.getLanguageLocal().toLowerCase(Locale.ROOT);
        if (lang.contains("zh")) {
            return "cn";
        }
        if (lang.contains("ja")) {
            return "jp";
        }
        for (String code : new String[]{"fr", "nl", "es", "it", "de"}) {
            if (lang.contains(code)) {
                return code;
            }
        }
        return "en";
    }

    /** The string in each of the app's languages, e.g. every translation of a default name. */
    public static List<String> getAllLocaleStringById(int id) {
        Context context = App.getInstance().mContext;
        List<String> texts = new ArrayList<>();
        for (String language : APP_LANGUAGES) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            String text = context.createConfigurationContext(configuration).getString(id);
            if (!texts.contains(text)) {
                texts.add(text);
            }
        }
        return texts;
    }

    /** The update notes as the server wrote them, with no empty notes shown. */
    public static String getAppUpdateString(String updateLog) {
        return updateLog == null ? "" : updateLog.trim();
    }
}
