/*
 * Hosts three effect lists, "my", "system" and "shared", in a swipeable ViewPager with one tab
 * label for each page. initData reads the TYPE_DMX argument, asks the view model for system
 * effects, reuses any child fragments the child manager already holds, and then builds the pager.
 * The selected label follows the page, whether the page changed by a swipe or by a label click.
 * Each pause starts a silent effect sync. A DMXNoNetworkEvent shows a failure dialog and tells the
 * visible page about the lost network.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.DMXEffectsViewModel;
import soldafen.nginx.annularlight.event.DMXNoNetworkEvent;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentDmxEffectsBinding;
import unnamed.NoNetworkDialog;
import unnamed.StatusBarInsets;

public class NWDMXEffectsFragment extends PortraitBaseFragment<FragmentDmxEffectsBinding,
        DMXEffectsViewModel> {
    private static final String TAG = NWDMXEffectsFragment.class.getSimpleName();
    /**
     * Page order is fixed: 0 my, 1 system, 2 shared. refreshChoiceUI, the label click handlers and
     * showNoNetworkDialog all rely on these indices.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Each child fragment is created once with the host, or taken from the restored child
     * fragments. getItem always hands back these same instances.
     */
    private NWDMXMyEffectsFragment dmxMyEffectsFragment = new NWDMXMyEffectsFragment();
    private NWDMXSystemEffectsFragment dmxSystemEffectsFragment = new NWDMXSystemEffectsFragment();
    private NWDMXSharedEffectsFragment dmxSharedEffectsFragment = new NWDMXSharedEffectsFragment();
    /**
     * Main-looper handler passed to each NoNetworkDialog.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public static String TYPE_DMX = "type_dmx";
    public static int TYPE_DMX_MAIN = 0;
    public static int TYPE_DMX_EDIT = 1;
    /**
     * Stays 0, the value of TYPE_DMX_MAIN, when there are no arguments or the key is absent.
     */
    public int dmxType;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_effects;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.rlContainer, 10, App.getInstance().mApplication);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dmxType = bundle.getInt(TYPE_DMX);
        }
        viewModel.getSysDmx();
        // After a restore, the child manager may already hold the page fragments. Swapping them
        // into the fields keeps setNoNetwork pointed at the instances the pager actually shows,
        // not at the fresh, unattached ones made at construction.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof NWDMXMyEffectsFragment) {
                dmxMyEffectsFragment = (NWDMXMyEffectsFragment) f;
            } else if (f instanceof NWDMXSystemEffectsFragment) {
                dmxSystemEffectsFragment = (NWDMXSystemEffectsFragment) f;
            } else if (f instanceof NWDMXSharedEffectsFragment) {
                dmxSharedEffectsFragment = (NWDMXSharedEffectsFragment) f;
            }
        }
        fragments.add(dmxMyEffectsFragment);
        fragments.add(dmxSystemEffectsFragment);
        fragments.add(dmxSharedEffectsFragment);
        binding.viewPager.setScrollable(true);
        // A limit of 3 for three pages keeps every page alive while the user swipes between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshChoiceUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called directly because setCurrentItem(0) on a pager whose current item is already 0
        // does not dispatch onPageSelected, so label 0 would otherwise start unselected.
        refreshChoiceUI(0);
        binding.viewPager.setCurrentItem(0);
        // Label clicks map to pages: tips to 0, action to 1, desc to 2.
        binding.tvEffectTips.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(0);
        });
        binding.tvEffectAction.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(1);
        });
        binding.tvEffectDesc.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(2);
        });
    }

    /**
     * Exactly one label ends up selected for pos 0 to 2; any other value leaves all three as they
     * were.
     */
    private void refreshChoiceUI(int pos) {
        if (pos == 0) {
            binding.tvEffectTips.setSelected(true);
            binding.tvEffectAction.setSelected(false);
            binding.tvEffectDesc.setSelected(false);
        } else if (pos == 1) {
            binding.tvEffectTips.setSelected(false);
            binding.tvEffectAction.setSelected(true);
            binding.tvEffectDesc.setSelected(false);
        } else if (pos == 2) {
            binding.tvEffectTips.setSelected(false);
            binding.tvEffectAction.setSelected(false);
            binding.tvEffectDesc.setSelected(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so effects are synced each time this screen leaves the foreground.
        DataSyncUtils.INSTANCE.syncEffectSilently();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog and the pager can be
     * touched here whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoNetworkDialog(DMXNoNetworkEvent ev) {
        new NoNetworkDialog(mHandler,R.mipmap.icon_fail,getResources().getString(R.string.no_network)).show(requireActivity().getSupportFragmentManager(),"nonetworkdialog");
        int current = binding.viewPager.getCurrentItem();
        // Only the my and system pages are marked. On page 2 (shared), the dialog is the only
        // reaction.
        if (current == 0) {
            dmxMyEffectsFragment.setNoNetwork();
        } else if (current == 1) {
            dmxSystemEffectsFragment.setNoNetwork();
        }
    }
}
