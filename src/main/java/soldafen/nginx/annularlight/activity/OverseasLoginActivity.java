/*
 * Acts as a pass-through login screen. It sets up its view model through the app's factory,
 * applies side insets and a non-light system bar mode in onCreate, and in initData immediately
 * starts whatever activity ActivityRouter builds, then finishes itself so it does not stay on the
 * back stack.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.OverseasLoginViewModel;

import unnamed.ActivityRouter;
import unnamed.AppViewModelFactory;
import unnamed.OverseasLoginBindingBase;
import unnamed.StatusBarInsets;

public class OverseasLoginActivity extends BaseActivity<OverseasLoginBindingBase, OverseasLoginViewModel> {

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overseas_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureLoginInsets();
    }

    /**
     * Starts the activity given by the router and closes this one.
     */
    @Override
    public void initData() {
        startActivity(ActivityRouter.createIntent(this));
        finish();
    }

    @Override
    public OverseasLoginViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(OverseasLoginViewModel.class);
    }

    /**
     * Unlike the main login screen, no bottom system bar margin is applied here.
     */
    private void configureLoginInsets() {
        StatusBarInsets.INSTANCE.applyContentSideInsets(binding.getRoot());
        StatusBarInsets.INSTANCE.systemBarLightMode(this, false);
    }
}
