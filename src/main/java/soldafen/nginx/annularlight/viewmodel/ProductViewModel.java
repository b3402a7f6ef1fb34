/*
 * Backs a product picker screen with three product commands and a back command. Each product
 * command packs one product constant into a Bundle under "product" and opens
 * ProductLanguageFragment in a container activity, while onBack closes the screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.ProductLanguageFragment;

import unnamed.AppRepository;
import unnamed.BindingCommand;

public class ProductViewModel extends BaseViewModel {

    /**
     * Values 0, 1 and 2 line up with the product types ProductLanguageViewModel maps to View.html,
     * ViewER1.html and ViewDLIndex.html.
     */
    public final static int BUNDLE_VALUE_APP = 0;
    public final static int BUNDLE_VALUE_ER1 = 1;
    public final static int BUNDLE_VALUE_DL200 = 2;
    public final static String BUNDLE_KEY = "product";

    public BindingCommand onBack = new BindingCommand<>(this::finish);
    /**
     * Each tap builds a fresh Bundle carrying only the product constant; the three commands differ
     * only in that value.
     */
    public BindingCommand mClickLightControl = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY, BUNDLE_VALUE_APP);
        startContainerActivity(ProductLanguageFragment.class.getCanonicalName(), bundle);
    });
    public BindingCommand mClickER1Control = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY, BUNDLE_VALUE_ER1);
        startContainerActivity(ProductLanguageFragment.class.getCanonicalName(), bundle);
    });
    public BindingCommand mClickDL200Control = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY, BUNDLE_VALUE_DL200);
        startContainerActivity(ProductLanguageFragment.class.getCanonicalName(), bundle);
    });

    public RxPermissions rxPermissions;

    public ProductViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

}
