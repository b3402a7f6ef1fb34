/*
 * Turns the stored language preference into a Locale. It also forwards language saves and
 * system-locale snapshots to LanguageSettings and LocaleUtils.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageUtils2
{

    public LanguageUtils2()
    {
    }

    public static String getSelectLanguage(Context context)
    {
        return null;
    }

    public static Locale getSetLanguageLocale(Context context)
    {
        // A missing key yields "en-US", which resolves to English.
        String s = SpUtils.getInstance().getString(AppConstants.KEY_LANGUAGE, "en-US");

        // German, English and Italian map to language-only locales; the other tags carry a
        // country. For example, "de-DE" gives plain de and "nl-NL" gives nl_NL. Spanish and Dutch
        // are built by hand because Locale has no constants for them.
        switch (s)
        {
            case "de-DE":
                return Locale.GERMAN;

            case "en-US":
                return Locale.ENGLISH;

            case "es-ES":
                return new Locale("es", "ES");

            case "fr-FR":
                return Locale.FRANCE;

            case "it-IT":
                return Locale.ITALIAN;

            case "ja-JP":
                return Locale.JAPAN;

            case "nl-NL":
                return new Locale("nl", "NL");

            case "zh-CN":
                return Locale.CHINA;

            // Any unlisted tag, such as "pt-BR", also falls back to English.
            default:
                return Locale.ENGLISH;
        }
    }

    public static Locale getSystemLocale(Context context)
    {
        return LanguageSettings.getInstance(context).getSystemCurrentLocal();
    }

    public static void saveSelectLanguage(Context context, String s)
    {
        // The save runs before setApplicationLanguage, so the new choice is persisted before it is
        // applied.
        LanguageSettings.getInstance(context).saveLanguage(s);
        LocaleUtils.setApplicationLanguage(context);
    }

    public static void saveSystemCurrentLanguage(Context context)
    {
        LanguageSettings.getInstance(context).setSystemCurrentLocal(LocaleUtils.getSystemLocal(context));
    }

    public static void saveSystemCurrentLanguage(Context context, Configuration configuration)
    {
        // Takes the system locale from the passed Configuration rather than from the context.
        LanguageSettings.getInstance(context).setSystemCurrentLocal(LocaleUtils.getSystemLocal(configuration));
    }
}
