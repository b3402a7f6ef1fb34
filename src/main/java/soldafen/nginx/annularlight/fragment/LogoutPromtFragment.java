/*
 * Shows the logout prompt layout in the portrait base fragment. During data initialization it
 * calls StatusBarInsets to make the status bar translucent and to set the margin and height of
 * binding.statusBarView. It declares no parameters of its own.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LogoutPromtViewModel;

import unnamed.LogoutPromtBinding;
import unnamed.StatusBarInsets;

public class LogoutPromtFragment extends PortraitBaseFragment<LogoutPromtBinding, LogoutPromtViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_logout_promt;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        super.initData();
        // The translucency call comes before statusBarView is sized, and the size uses the
        // application instance held by App.
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.statusBarView, 10.0f, App.getInstance().mApplication);
    }

}
