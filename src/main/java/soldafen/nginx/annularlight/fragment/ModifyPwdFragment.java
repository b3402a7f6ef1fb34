/*
 * Sets up the change-password screen. Its ModifyPwdViewModel is created through the app view model
 * factory. initData makes the status bar translucent, moves the title bar clear of it, and applies
 * the same input restriction to the old, new and confirm password fields.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ModifyPwdViewModel;

import unnamed.AppViewModelFactory;
import unnamed.ModifyPwdBindingBase;
import unnamed.StatusBarInsets;

public class ModifyPwdFragment extends PortraitBaseFragment<ModifyPwdBindingBase, ModifyPwdViewModel> {

    @Override
    public void initParam() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public ModifyPwdViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // The provider is scoped to this fragment, so the view model is kept for the fragment's
        // lifetime, not the activity's.
        return ViewModelProviders.of(this, factory).get(ModifyPwdViewModel.class);
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        // The title bar gets its margin and height from the status bar insets, using 10 and the
        // application context.
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10, App.getInstance().mApplication);
        binding.etOldPwd.setEditTextInputSpeChat();
        binding.etNewPwd.setEditTextInputSpeChat();
        binding.etConfirmPwd.setEditTextInputSpeChat();
    }
}
