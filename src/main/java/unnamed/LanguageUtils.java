/*
 * Finds the app language from the KEY_LANGUAGE preference, falling back to the device's system
 * language. It applies that language as a Locale to the given context's Resources and to the JVM
 * and LocaleList defaults. changeAppLanguage and getSetLanguageLocale share one mapping from a
 * language string to a fixed set of locales, but only changeAppLanguage applies the result.
 * setLanguageLocal stores a new value and applies it as a language tag, and restartApp relaunches
 * the app in a new task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class LanguageUtils {



    public static void changeAppLanguage(Context mContext){
        String language=getLanguageLocal(mContext);
        Log.e("guide3","guide3"+"---->33333"+"changeAppLanguage"+language);

        // The first branch whose test passes wins. contains is a case-sensitive substring test, so
        // a stored "fr-CA" maps to French and a bare system code such as "de" maps to German.
        if (language != null && "" != language) {
            Locale mchangelan = null;
            if (   language.equalsIgnoreCase("zh-CN")||
                    language.equalsIgnoreCase("zh-cn")||
                    language.contains("zh")
            ) {
                mchangelan = new Locale("zh", Locale.ROOT.getCountry());
            } else if (
                    language.equalsIgnoreCase("fr-FR")||
                            language.equalsIgnoreCase("fr-fr")||
                            language.contains("fr")
            ) {
                // Locale.FRANCE has country "FR", so French is the only mapped locale that keeps a
                // region. ROOT, ENGLISH, ITALIAN, JAPANESE and GERMAN all have an empty country,
                // so every other mapped locale is language-only.
                mchangelan = new Locale("fr", Locale.FRANCE.getCountry());
            } else if (
                    language.equalsIgnoreCase("en")||
                            language.equalsIgnoreCase("en-US")||
                            language.equalsIgnoreCase("en-us")||
                            language.contains("en")
                    ) {
                mchangelan = new Locale("en", Locale.ENGLISH.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("nl-NL")||
                            language.equalsIgnoreCase("nl-nl")||
                            language.contains("nl")
            ) {
                mchangelan = new Locale("nl", Locale.ROOT.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("es-ES")||
                            language.equalsIgnoreCase("es-es")||
                            language.contains("es")
            ) {
                mchangelan = new Locale("es", Locale.ROOT.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("it-IT")||
                            language.equalsIgnoreCase("it_IT")||
                            language.equalsIgnoreCase("it_it")||
                            language.contains("it")
            ) {
                mchangelan = new Locale("it", Locale.ITALIAN.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("ja-JP")||
                            language.equalsIgnoreCase("ja-jp")||
                            language.contains("ja")
            ) {
                mchangelan = new Locale("ja", Locale.JAPANESE.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("de-DE")||
                            language.equalsIgnoreCase("de-de")||
                            language.contains("de")
            ) {
                mchangelan = new Locale("de", Locale.GERMAN.getCountry());
            }
            else {
                // Any other value becomes the language itself with no region, so "pt" gives
                // Locale("pt", "").
                mchangelan = new Locale(language, Locale.ENGLISH.getCountry());
            }

            // 本地语言设置
            Resources mresources        = mContext.getResources();
            DisplayMetrics displayMetrics = mresources.getDisplayMetrics();
            Configuration mconfiguration  = mresources.getConfiguration();
            // The Configuration returned by getResources is edited in place. Both the deprecated
            // locale field and the LocaleList are set, so readers of either see the same locale.
            mconfiguration.locale         = mchangelan;
            LocaleList localeList = new LocaleList(mconfiguration.locale);
            LocaleList.setDefault(localeList);
            mconfiguration.setLocales(localeList);
            mContext.getApplicationContext().createConfigurationContext(mconfiguration);
            // After Locale.setDefault, later Locale.getDefault calls and default formatting in
            // this process use the chosen locale too.
            Locale.setDefault(mconfiguration.locale);
            // Pushes the edited configuration into these Resources, so strings loaded afterwards
            // come from the new language, while views already inflated keep their old text.
            mresources.updateConfiguration(mconfiguration, displayMetrics);
        }
    }


    /**
     * 获取当前设置的语言，未设置时取系统语言
     *
     */
    public static        String getLanguageLocal(Context  mContext) {
        String language1 = SpUtils.getInstance().getString(AppConstants.KEY_LANGUAGE, null);
        String language2 = null;
        DisplayMetrics displayMetrics = null;
        Resources mresources = mContext.getResources();
        displayMetrics = mresources.getDisplayMetrics();
        Configuration mconfiguration = mresources.getConfiguration();

        // language2 is the app's current resource locale and is only logged, never returned.
        language2 = mconfiguration.locale.toString();
        Log.e("getLanguageLocal","guide3"+"---->111111"+"getLanguageLocal"+language1+"------"
                +"language2---->"+language2
        );
        if(language1==null) {
            // Resources.getSystem reflects the device setting, not a locale already forced onto
            // the app's resources. getLanguage gives only the code, for example "en" on an
            // English-US device.
            language1 = Resources.getSystem().getConfiguration().locale.getLanguage();
        }

        Log.e("getLanguageLocal","guide3"+"---->2222222"+"getLanguageLocal"+language1+"------"
                +"language2---->"+language2
        );
        return language1;
    }

    /**
     * Persists first, then applies. The string is read as a language tag, so a value like "zh-CN"
     * gives language "zh" and region "CN".
     */
    public static void setLanguageLocal(Context  mContext,String language) {
        SpUtils.getInstance().put(AppConstants.KEY_LANGUAGE,language);
        Resources  mresources = mContext.getResources();
        DisplayMetrics displayMetrics =    mresources.getDisplayMetrics();
        Configuration  mconfiguration  = mresources.getConfiguration();
        // No mapping to the fixed locales happens here, so the stored tag is used as given.
        mconfiguration.locale = Locale.forLanguageTag(language);
        LocaleList localeList = new LocaleList(mconfiguration.locale);
        LocaleList.setDefault(localeList);
        mconfiguration.setLocales(localeList);
        mContext.getApplicationContext().createConfigurationContext(mconfiguration);
        Locale.setDefault(mconfiguration.locale);
        mresources.updateConfiguration(mconfiguration, displayMetrics);
    }

    public static void restartApp(Activity mContext, Class<?> mAnimatedActivityClass){
        Intent intent = new Intent(mContext, mAnimatedActivityClass);
        // NEW_TASK with CLEAR_TASK drops the current back stack. The activity is started before
        // this process is killed, so the launch is already requested when the process ends.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * 获取当前设置的语言，未设置时取系统语言
     *
     */
    public static        String getLanguageLocal() {
        // Same lookup as the Context overload but without logging. It needs no Context because
        // both sources are global.
        String language1 = SpUtils.getInstance().getString(AppConstants.KEY_LANGUAGE, null);

        if(language1==null) {
            language1 = Resources.getSystem().getConfiguration().locale.getLanguage();
        }

        return language1;
    }

    public static Locale getSetLanguageLocale(Context mContext) {
        String language=getLanguageLocal(mContext);
        // English is returned when the language value is null.
        Locale mchangelan = new Locale("en", Locale.ENGLISH.getCountry());
        Log.e("guide3","guide3"+"---->33333"+"changeAppLanguage"+language);

        if (language != null && "" != language) {

            if (   language.equalsIgnoreCase("zh-CN")||
                    language.equalsIgnoreCase("zh-cn")||
                    language.contains("zh")
            ) {
                // Like changeAppLanguage, the language is "zh", e.g. for "zh-CN".
                mchangelan = new Locale("zh", Locale.CHINESE.getCountry());
            } else if (
                    language.equalsIgnoreCase("fr-FR")||
                            language.equalsIgnoreCase("fr-fr")||
                            language.contains("fr")
            ) {
                mchangelan = new Locale("fr", Locale.FRANCE.getCountry());
            } else if (
                    language.equalsIgnoreCase("en")||
                            language.equalsIgnoreCase("en-US")||
                            language.equalsIgnoreCase("en-us")||
                            language.contains("en")
            ) {
                mchangelan = new Locale("en", Locale.ENGLISH.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("nl-NL")||
                            language.equalsIgnoreCase("nl-nl")||
                            language.contains("nl")
            ) {
                mchangelan = new Locale("nl", Locale.ROOT.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("es-ES")||
                            language.equalsIgnoreCase("es-es")||
                            language.contains("es")
            ) {
                mchangelan = new Locale("es", Locale.ROOT.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("it-IT")||
                            language.equalsIgnoreCase("it_IT")||
                            language.equalsIgnoreCase("it_it")||
                            language.contains("it")
            ) {
                mchangelan = new Locale("it", Locale.ITALIAN.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("ja-JP")||
                            language.equalsIgnoreCase("ja-jp")||
                            language.contains("ja")
            ) {
                mchangelan = new Locale("ja", Locale.JAPANESE.getCountry());
            }
            else if (
                    language.equalsIgnoreCase("de-DE")||
                            language.equalsIgnoreCase("de-de")||
                            language.contains("de")
            ) {
                mchangelan = new Locale("de", Locale.GERMAN.getCountry());
            }
            else {
                mchangelan = new Locale(language, Locale.ENGLISH.getCountry());
            }
        }
        // Unlike changeAppLanguage, the chosen locale is only returned, and Resources and the
        // defaults are left untouched.
        return mchangelan;
    }

}
