/*
 * Holds language-screen state: a language tag that starts as en-US, resource, configuration and
 * display-metrics fields left for the caller to fill, and a back command that finishes the screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class SettingLanguageViewModel extends BaseViewModel {
    public SettingLanguageViewModel(@NonNull Application application) {
        super(application);
    }

    public String language = "en-US";
    public Resources resources;
    public Configuration config;
    public DisplayMetrics dm;
    private String strsKey = "language";


    public BindingCommand onBack = new BindingCommand(this::finish);
}
