/*
 * Feeds a ViewPager2 the two GM16 favourites pages from a fixed list built when the adapter is
 * created.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import soldafen.nginx.annularlight.fragment.GM16RealtimeFavoritesFragment
import soldafen.nginx.annularlight.fragment.GM16TimelapseFavoritesFragment

/**
 * GM16 favorites: position 0 is realtime video, position 1 is timelapse.
 */
class GM16FavoritesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments: List<Fragment> =
        listOf(GM16RealtimeFavoritesFragment(), GM16TimelapseFavoritesFragment())

    /**
     * A position outside 0..1 falls back to the first page; for example, position 2 returns the
     * realtime fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments.getOrElse(position) { fragments[0] }

    override fun getItemCount(): Int = fragments.size
}
