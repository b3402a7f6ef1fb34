/*
 * Shows the change-password form backed by PasswordEditViewModel, drawing the layout under a
 * translucent status bar and seeding the view model from the launching intent's extras.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PasswordEditViewModel;

import unnamed.ActivityChangePasswordBinding;
import unnamed.StatusBarInsets;

public class PasswordEditActivity extends BaseActivity<ActivityChangePasswordBinding, PasswordEditViewModel> {
    @Override
    public void initParam() {
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets statusBarInsets = StatusBarInsets.INSTANCE;
        statusBarInsets.setStatusBarTranslucent(this);
        // Adjusts the root layout's margin and height for the status bar, with a 10f value and the
        // application context.
        statusBarInsets.setStatusBarMarginAndHeight(binding.rootLayout, 10f, App.getInstance().mApplication);
        binding.confirmPasswordEdit.setEditTextInputSpeChat();
        binding.passwordEdit.setEditTextInputSpeChat();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is seeded. When extras are present, a missing vercode becomes
        // null, while a missing domestic type or target falls back to an empty string.
        if(getIntent().getExtras() != null){
            viewModel.mVerificationCode.set(bundle.getString("vercode"));
            viewModel.setDomesticPasswordTarget(
                    bundle.getString("domesticType", ""),
                    bundle.getString("domesticTarget", ""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
