/*
 * Turns a language button tap into a web page launch: each language command calls jumpWithLanguage
 * with a short language code. That method picks an instructions page from the stored product type
 * and hands it to jumpToProductPage. There the page and code are formatted into a URL, which is
 * passed to WebActivity under the "KEY_URL" bundle key. The product type is shared state set
 * through setCurrentProductType, so it must be set before a tap for anything but the default page
 * to open.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.activity.WebActivity;

import unnamed.AppRepository;
import unnamed.BindingCommand;

public class ProductLanguageViewModel extends BaseViewModel {

    public final static String LANGUAGE_ENGLISH ="en";
    public final static String LANGUAGE_FRENCH ="fr";
    public final static String LANGUAGE_GERMAN ="de";
    public final static String LANGUAGE_JAPANESE ="jp";
    public final static String LANGUAGE_ITALIAN ="it";
    public final static String LANGUAGE_SPANISH ="es";
    public final static String LANGUAGE_DUTCH ="nl";
    public final static String LANGUAGE_CHINESE ="cn";

    /**
     * Stays 0 until setCurrentProductType is called; 0 and any value other than 1 or 2 fall
     * through to the default page.
     */
    private int currentProductType = 0;

    public BindingCommand onBack = new BindingCommand<>(this::finish);
    public BindingCommand mEnglishClick = new BindingCommand<>(() -> jumpWithLanguage(LANGUAGE_ENGLISH));

    public BindingCommand mFrenchClick = new BindingCommand<>(() -> jumpWithLanguage(LANGUAGE_FRENCH));
    public BindingCommand mGermanClick = new BindingCommand<>(() -> jumpWithLanguage(LANGUAGE_GERMAN));
    public BindingCommand mJapaneseClick = new BindingCommand<>(() -> jumpWithLanguage(LANGUAGE_JAPANESE));
    public BindingCommand mItalianClick = new BindingCommand<>(() -> jumpWithLanguage(LANGUAGE_ITALIAN));
    public BindingCommand mSpanishClick = new BindingCommand<>(() -> jumpWithLanguage(LANGUAGE_SPANISH));
    public BindingCommand mDutchClick = new BindingCommand<>(() -> jumpWithLanguage(LANGUAGE_DUTCH));
    public BindingCommand mChineseClick = new BindingCommand<>(() -> jumpWithLanguage(LANGUAGE_CHINESE));


    public ProductLanguageViewModel(@NonNull Application application) {
        super(application);
    }

    public ProductLanguageViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }


    private void jumpToProductPage(String page, String language) {
        Bundle bundle = new Bundle();

        // Both placeholders are strings, so the default locale does not change the result; for
        // example page "ViewER1.html" with "de" gives a URL ending in ViewER1.html?lang=de.
        String url = String.format(Locale.getDefault(), "https://docs.lightapp.example/appserver/Instructions/%s?lang=%s", page, language);
        bundle.putString("KEY_URL", url);
        startActivity(WebActivity.class, bundle);
    }

    private void jumpWithLanguage(String language) {
        String page;

        // Pick the instructions page for the selected product type
        switch (currentProductType){
            // Values 1 and 2 match BUNDLE_VALUE_ER1 and BUNDLE_VALUE_DL200 in ProductViewModel,
            // while BUNDLE_VALUE_APP (0) reaches the default branch.
            case 1:
                page = "ViewER1.html";
                break;
            case 2:
                page = "ViewDLIndex.html";
                break;
            default:
                page = "View.html";
                break;
        }
        jumpToProductPage(page, language);
    }

    public void setCurrentProductType(int currentProductType) {
        this.currentProductType = currentProductType;
    }

}
