package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Base of the fragment pagers whose subclasses give the count, pages and titles.
 */
public abstract class BasePagerAdapter extends FragmentPagerAdapter {
    public BasePagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
