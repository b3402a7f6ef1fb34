/*
 * Shows a verification confirmation screen. It reads the deadline, verify mode, target and code
 * from the fragment arguments, filling in defaults for any that are missing, and hands them to the
 * view model. When the view model fires its logout event, the fragment shows a dialog whose
 * confirm action calls the view model's confirmLogout.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel;

import unnamed.CommonDialog;
import unnamed.StatusBarInsets;
import unnamed.ViewDataBindingBase;

public class VerifyConfirmFragment extends PortraitBaseFragment<ViewDataBindingBase, VerifyConfirmViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_verify_confirm;
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.topView, 10.0f, App.getInstance().mApplication);
        Bundle bundle = getArguments();
        // These defaults stay in place when there are no arguments or a key is absent: empty
        // strings, and "legacy_email" as the mode.
        String deadline = "";
        String verifyMode = "legacy_email";
        String linkInfo = "";
        String verifyCode = "";
        if (bundle != null) {
            deadline = bundle.getString("DEAD_LINE", deadline);
            verifyMode = bundle.getString("VERIFY_MODE", verifyMode);
            linkInfo = bundle.getString("VERIFY_TARGET", linkInfo);
            verifyCode = bundle.getString("VERIFY_CODE", verifyCode);
        }
        viewModel.setDeadline(deadline);
        // setDeadline is called before configure, so the deadline is already set when the mode,
        // target and code are applied.
        viewModel.configure(verifyMode, linkInfo, verifyCode);
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The observer is tied to this fragment's lifecycle, so the dialog is only shown while the
        // fragment is active.
        viewModel.showLogoutConfirmDialogEvent.observe(this, unused -> showLogoutConfirmDialog());
    }

    private void showLogoutConfirmDialog(){
        CommonDialog dialog = new CommonDialog();
        dialog.setImgTipVisibile(true);
        dialog.setMessageText(R.string.logout_confirm_dialog_message);
        // The negative button carries the confirm label and is the one that calls confirmLogout.
        dialog.setOnNegativeButtonListener(getString(R.string.confirm), viewModel::confirmLogout);
        // The cancel button has no action attached.
        dialog.setOnPositiveButtonListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(),"AccountLogoffConfirmDialog");
    }
}
