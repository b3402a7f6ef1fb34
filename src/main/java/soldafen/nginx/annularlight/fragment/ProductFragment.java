/*
 * Sets up the product screen from the fragment_product layout and gets its ProductViewModel
 * through an app-wide factory. ViewModelProviders.of(this, factory) scopes the view model to this
 * fragment, so it outlives configuration changes. initData then makes the status bar translucent
 * and positions the status text view for it. It also gives the view model an RxPermissions object
 * bound to this fragment.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.tbruyelle.rxpermissions2.RxPermissions;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductViewModel;

import unnamed.AppViewModelFactory;
import unnamed.ProductFragmentBinding;
import unnamed.StatusBarInsets;

public class ProductFragment extends PortraitBaseFragment<ProductFragmentBinding, ProductViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_product;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public ProductViewModel initViewModel() {
        // getActivity() is dereferenced directly, so this must run while the fragment is attached
        // to an activity.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ProductViewModel.class);
    }

    @Override
    public void initParam() {
    }
    @Override
    public void initData() {
        //let the content view under status bar
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        //set status bar margin and height
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.statusText, 10.0F,
                App.getInstance().mApplication);
        // A new RxPermissions is built on each initData call, so permission requests made through
        // the view model stay tied to this fragment instance.
        viewModel.rxPermissions = new RxPermissions(this);
    }

}
