/*
 * Shows the about-us screen. initContentView supplies the fragment_about_us layout, initData runs
 * the base setup and then makes the status bar translucent, and initParam does nothing.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AboutUsViewModel;

import unnamed.AboutUsFragmentBinding;
import unnamed.StatusBarInsets;

public class AboutUsFragment extends PortraitBaseFragment<AboutUsFragmentBinding, AboutUsViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initData() {
        super.initData();
        /*
         * 设置状态栏透明
         */
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
    }

    @Override
    public int initVariableId() {
        // Binding variable id 23, the same value AccountSettingFragment and AdjustLightFragment
        // return.
        return 23;
    }

    @Override
    public void initParam() {

    }
}
