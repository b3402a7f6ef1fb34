/*
 * Shows a static screen for a verification message that did not arrive. Besides setting its
 * layout, it makes the status bar translucent and fits the top view below it, as the other
 * fragments do.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyNotReceivedViewModel;

import unnamed.FragmentVerifyNotReceivedBinding;
import unnamed.StatusBarInsets;

public class VerifyNotReceivedFragment extends PortraitBaseFragment<FragmentVerifyNotReceivedBinding, VerifyNotReceivedViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_verify_not_received;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.topView, 10.0f, App.getInstance().mApplication);
    }

    /**
     * No arguments are read for this screen.
     */
    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 23;
    }

}
