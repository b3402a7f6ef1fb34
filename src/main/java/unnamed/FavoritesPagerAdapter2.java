/*
 * Holds one realtime and one timelapse favourites fragment for a two-page pager and routes invoke
 * callbacks to them. createFragment hands out the adapter's own instances, but the fragment
 * manager may hold others restored from saved state, so each setter reaches both the kept instance
 * and every matching fragment already in the manager.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import soldafen.nginx.annularlight.fragment.DL200RealtimeFavoritesFragment;
import soldafen.nginx.annularlight.fragment.DL200TimelapseFavoritesFragment;

/**
 * DL200 favorites: position 0 is realtime video, position 1 is timelapse.
 */
public class FavoritesPagerAdapter2 extends FragmentStateAdapter {
    private final DL200RealtimeFavoritesFragment realtimeFragment = new DL200RealtimeFavoritesFragment();
    private final DL200TimelapseFavoritesFragment timelapseFragment = new DL200TimelapseFavoritesFragment();
    private final ArrayList<Fragment> fragments = new ArrayList<>(2);
    private final FragmentManager fragmentManager;

    public FavoritesPagerAdapter2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        fragments.add(realtimeFragment);
        fragments.add(timelapseFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position past the list falls back to the realtime page instead of throwing.
        if (fragments.size() > position) {
            return fragments.get(position);
        }
        return realtimeFragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * The callback gets the effect id of the realtime favorite that was invoked.
     */
    public void setRealtimeInvoke(DL200RealtimeFavoritesFragment.RealtimeInvokeCallback callback) {
        // The kept instance covers a page not yet created; the loop covers fragments the manager
        // already holds, which may be other instances.
        realtimeFragment.setOnInvokeCallback(callback);
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DL200RealtimeFavoritesFragment) {
                ((DL200RealtimeFavoritesFragment) fragment).setOnInvokeCallback(callback);
            }
        }
    }

    /**
     * The callback gets the command id of the timelapse favorite that was invoked.
     */
    public void setTimelapseInvoke(DL200TimelapseFavoritesFragment.TimelapseCallback callback) {
        // Same two steps as setRealtimeInvoke, for the timelapse page.
        timelapseFragment.setOnTimelapseInvokeCallback(callback);
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DL200TimelapseFavoritesFragment) {
                ((DL200TimelapseFavoritesFragment) fragment).setOnTimelapseInvokeCallback(callback);
            }
        }
    }
}
