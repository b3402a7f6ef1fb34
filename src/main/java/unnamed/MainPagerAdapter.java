/*
 * Supplies the fragments for a three-page pager. Each fragment is created the first time its
 * position is requested, and the same instance is returned after that. The length of the fixed
 * array sets the page count to 3.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.fragment.HomeFragment;
import soldafen.nginx.annularlight.fragment.MineFragment;

/**
 * The three tabs of the old home screen, in the order of MainActivity.initTabLayout's icons:
 * home, favorites, mine.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments = new Fragment[3];

    public MainPagerAdapter(MainActivity activity) {
        // With this behavior, only the current page's fragment is moved to the resumed state; the
        // other pages stay at started.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 get their own fragment types. Any other index reaching the switch,
        // which within getCount means 2, gets MineFragment. An index outside 0 to 2 throws at the
        // array access.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new HomeFragment();
                    break;
                case 1:
                    fragments[position] = new FavoriteFragment();
                    break;
                default:
                    fragments[position] = new MineFragment();
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
