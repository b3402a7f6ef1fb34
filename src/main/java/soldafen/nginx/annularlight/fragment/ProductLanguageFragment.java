/*
 * Shows the product language layout and passes the product type from the fragment arguments to its
 * view model. initData first runs the base setup. It then makes the status bar translucent, fits
 * the root layout below it, and finally forwards the "product" argument.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel;

import unnamed.ProductLanguageBinding;
import unnamed.StatusBarInsets;

public class ProductLanguageFragment extends PortraitBaseFragment<ProductLanguageBinding, ProductLanguageViewModel> {
    @Override
    public int initVariableId() {
        return 23;
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_product_language;
    }

    @Override
    public void initData() {
        // The base class setup runs before the status bar changes and the argument handling below.
        super.initData();
        //let the content view under status bar
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        //set status bar margin and height
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.rootLayout, 10.0F,
                App.getInstance().mApplication);

        // With no arguments at all, the view model's product type is left unchanged. With
        // arguments but no "product" key, getInt falls back to 0, and 0 is passed on.
        if(getArguments() != null) {
            int intValue = getArguments().getInt("product", 0);
            viewModel.setCurrentProductType(intValue);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }
}
