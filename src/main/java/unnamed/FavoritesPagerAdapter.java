/*
 * Supplies a ViewPager2 with two favorites pages, realtime at position 0 and timelapse at position
 * 1, and shares one ERTrack between them. Both fragments are built eagerly with the adapter, and
 * createFragment hands out those same instances. setERTrack pushes the track to them and to any
 * other instance of the same two classes registered in the fragment manager.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.fragment.ERRealtimeFavoritesFragment;
import soldafen.nginx.annularlight.fragment.ERTimelapseFavoritesFragment;

public class FavoritesPagerAdapter extends FragmentStateAdapter {
    private final ERRealtimeFavoritesFragment realtimeFragment = new ERRealtimeFavoritesFragment();
    private final ERTimelapseFavoritesFragment timelapseFragment = new ERTimelapseFavoritesFragment();
    /**
     * Page order is the add order in init: realtime first, timelapse second, so getItemCount
     * returns 2.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>(2);
    private final FragmentManager fragmentManager;

    public FavoritesPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.init();
    }

    private void init() {
        this.fragments.add(realtimeFragment);
        this.fragments.add(timelapseFragment);
    }

    @Override
    @NonNull
    public Fragment createFragment(int i) {
        // An index past the list, for example 5, falls back to the realtime fragment instead of
        // throwing.
        if (this.fragments.size() > i) {
            return this.fragments.get(i);
        }

        return realtimeFragment;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    /**
     * 把同一个 ERTrack 置入两个收藏夹Fragment
     * @param track 要置入的 ERTrack
     */
    public void setERTrack(ERTrack track) {
        this.realtimeFragment.setTrack(track);
        this.timelapseFragment.setTrack(track);
        // Only fragments added directly to this manager are visited; their child fragments are
        // not.
        for (Fragment fragment : this.fragmentManager.getFragments()) {
            if (fragment instanceof ERRealtimeFavoritesFragment && fragment != this.realtimeFragment) {
                ((ERRealtimeFavoritesFragment) fragment).setTrack(track);
            } else if (fragment instanceof ERTimelapseFavoritesFragment && fragment != this.timelapseFragment) {
                ((ERTimelapseFavoritesFragment) fragment).setTrack(track);
            }
        }
    }
}
