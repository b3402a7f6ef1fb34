package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * 语言设置. Keeps the chosen language code, under the key LanguageUtils2 reads it from, and the
 * system locale last seen, both in the app's preferences.
 */
public class LanguageSettings {

    private static final String KEY_SYSTEM_LOCALE = "system_current_locale";

    private static volatile LanguageSettings instance;

    private LanguageSettings() {
    }

    /**
     * The preferences are the app's own, so the context only identifies the caller.
     */
    public static LanguageSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguageSettings.class) {
                if (instance == null) {
                    instance = new LanguageSettings();
                }
            }
        }
        return instance;
    }

    public void saveLanguage(String language) {
        SpUtils.getInstance().put(AppConstants.KEY_LANGUAGE, language);
    }

    /**
     * The locale saved by setSystemCurrentLocal, or the JVM default when none was saved.
     */
    public Locale getSystemCurrentLocal() {
        String tag = SpUtils.getInstance().getString(KEY_SYSTEM_LOCALE, "");
        return tag.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    public void setSystemCurrentLocal(Locale locale) {
        SpUtils.getInstance().put(KEY_SYSTEM_LOCALE, locale.toLanguageTag());
    }
}
