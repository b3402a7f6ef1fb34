package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a control screen: one fragment per tab, titled from the title list at the same index.
 */
public class ControlPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;
    /**
     * The type last chosen in the home tab drop-down; 0 shows every device.
     */
    private int currentShow;

    public ControlPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // The pages (LazyLoadingFragment) track which tab shows through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of the title list has no title.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }

    public void setCurrentShow(int type) {
        if (currentShow != type) {
            currentShow = type;
            notifyDataSetChanged();
        }
    }

    public int getCurrentShow() {
        return currentShow;
    }
}
