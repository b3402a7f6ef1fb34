package unnamed

import soldafen.nginx.annularlight.App
import java.util.Locale

/**
 * The app's language setting as a Locale, for activities that set it on their configuration
 * before resources load.
 */
class LocaleSettings private constructor() {

    /**
     * The Locale of the language chosen in the language screen (stored by LanguageUtils), or of
     * the system language when none has been chosen. Read anew on every access.
     */
    val setLocale: Locale
        get() = LanguageUtils.getSetLanguageLocale(App.getInstance())

    companion object {
        val instance: LocaleSettings by lazy { LocaleSettings() }
    }
}
