/*
 * Shows the DMX effects help screen from its layout, and adds only one behaviour: a translucent
 * status bar, with the root layout given the status-bar margin and height.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.DMXEffectsHelpViewModel;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.FragmentDmxEffectsHelpBinding;
import unnamed.StatusBarInsets;

public class NWDMXEffectsHelpFragment extends PortraitBaseFragment<FragmentDmxEffectsHelpBinding,
        DMXEffectsHelpViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_effects_help;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        // Uses the same call pair as the other DMX fragments, here applied to rootLayout where
        // they use statusBarView or rlContainer.
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.rootLayout, 10, App.getInstance().mApplication);
    }

}
