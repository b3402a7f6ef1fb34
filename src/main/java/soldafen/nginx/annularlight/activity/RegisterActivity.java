/*
 * Lets the user enter and confirm a password on top of the MVVM base activity. The base gets the
 * layout and the binding variable id from this class. initData seeds the view model with the
 * signed-in user's email and the intent extras. initViewObservable sends both the confirmation
 * field's own check and the view model's mErrorEvent codes to one shared error tip view. Submit
 * starts disabled and stays enabled only while the confirmation field holds non-blank text; the
 * real password comparison is reported back through mErrorEvent.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RegisterViewModel;

import unnamed.RegisterBindingBase;
import unnamed.StatusBarInsets;
import unnamed.StringUtils;

public class RegisterActivity extends BaseActivity<RegisterBindingBase, RegisterViewModel> {

    /**
     * Boolean extra keys read in initData and passed to the view model; when a key is absent,
     * getBoolean falls back to false.
     */
    public static final String BUNDLE_KEY_FIRST_LOGIN_PASSWORD_SETUP = "first_login_password_setup";
    public static final String BUNDLE_KEY_RETURN_HOME_AFTER_LEGACY_PASSWORD_SETUP = "return_home_after_legacy_password_setup";



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_registry;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int initVariableId() {
        // Variable id under which the base class binds the view model into the layout; it must
        // match the id generated for the layout's view model variable.
        return 23;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        //设置状态栏的高度
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.topBar, 10f, App.getInstance().mApplication);
        // Submit starts disabled; typing the confirmation enables it.
        binding.submitButton.setEnabled(false);
        // Both password fields get the same input restriction, so the text typed into the two can
        // be compared like for like.
        binding.passwordEdit.setEditTextInputSpeChat();
        binding.confirmPasswordEdit.setEditTextInputSpeChat();
        // The account name shown on the form comes from the email of the user held on the App
        // instance.
        viewModel.userName.set(App.getInstance().user.getEmail());

        // With no extras, the verification code and both flags keep whatever values the view model
        // starts with.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String verificationCode = bundle.getString("verification_code");
            viewModel.setVerificationCode(verificationCode);
            viewModel.setFirstLoginPasswordSetup(bundle.getBoolean(BUNDLE_KEY_FIRST_LOGIN_PASSWORD_SETUP, false));
            viewModel.setReturnHomeAfterLegacyPasswordSetup(bundle.getBoolean(BUNDLE_KEY_RETURN_HOME_AFTER_LEGACY_PASSWORD_SETUP, false));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so typing "   " keeps submit disabled and
                // shows the enter-confirmation tip.
                binding.submitButton.setEnabled(!StringUtils.isTrimEmpty(s.toString()));
                if (StringUtils.isTrimEmpty(s.toString())) {
                    binding.errorTipView.setVisibility(View.VISIBLE);
                    binding.errorTipView.setText(R.string.password_tips_enter_confirm_password);
                } else {
                    binding.errorTipView.setVisibility(View.GONE);
                }
            }
        });
        viewModel.mErrorEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorType) {
                // Error codes from the view model: 0 hides the tip, 1 reports that the passwords
                // differ, 2 asks for the confirmation; any other code leaves the tip as it was.
                switch (errorType) {
                    case 0:
                        binding.errorTipView.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.errorTipView.setVisibility(View.VISIBLE);
                        binding.errorTipView.setText(R.string.password_tips_password_not_equals);
                        break;
                    case 2:
                        binding.errorTipView.setVisibility(View.VISIBLE);
                        binding.errorTipView.setText(R.string.password_tips_enter_confirm_password);
                        break;
                }
            }
        });
    }


}
