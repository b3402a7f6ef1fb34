/*
 * Backs an about screen with a back command that closes the page and three commands that each open
 * WebActivity, passing a web address in a Bundle under "KEY_URL". The agreement and privacy
 * commands check TextUtil.isZh on the application context to choose a Chinese or English page, and
 * they store the choice in the shared url field before launching. The official-site command always
 * sends one fixed address.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.activity.WebActivity;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.TextUtil;

public class AboutUsViewModel extends BaseViewModel {
    /**
     * The constructor sets this to false right away, so bound views read false once the view model
     * exists and not the initial true.
     */
    public ObservableField<Boolean> isDisplayOfficialWeb = new ObservableField<>(true);
    /**
     * This holds the application context rather than an activity, and it is used only for the
     * language check before a page is chosen.
     */
    private Context mContext;
    /**
     * Each of the two language-dependent commands overwrites this just before launching, so it
     * holds only the most recent choice.
     */
    private String url;


    public AboutUsViewModel(@NonNull Application application) {
        super(application);
        mContext = application.getApplicationContext();
        isDisplayOfficialWeb.set(false);
    }

    public BindingCommand onBack = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand userAgreement = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A Chinese locale gets the Chinese agreement page, and every other locale falls
            // through to the English one.
            if (TextUtil.isZh(mContext)) {
                url = "https://app.vendor.example/appserver/UserAgreement.html";
            } else {
                url = "https://app.vendor.example/appserver/UserAgreement_EN.html";
            }
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", url);
            startActivity(WebActivity.class, bundle);
        }
    });

    public BindingCommand userPrivarte = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (TextUtil.isZh(mContext)) {
                url = "https://app.vendor.example/appserver/PrivacyPolicy.html";
            } else {
                url = "https://app.vendor.example/appserver/PrivacyPolicyEn.html";
            }
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", url);
            startActivity(WebActivity.class, bundle);
        }
    });

    public BindingCommand officialWeb = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", "https://vendor.example");
            startActivity(WebActivity.class, bundle);
        }
    });

}
