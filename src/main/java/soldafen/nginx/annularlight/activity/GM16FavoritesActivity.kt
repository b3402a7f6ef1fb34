/*
 * Hosts a two-tab favorites pager and sends a picked parameter name back to whoever started it.
 * The ViewPager2 gets its adapter and is linked to the TabLayout through a mediator. After that,
 * it jumps to the page index passed in the launch intent. While the screen is resumed, a
 * non-exported ACTION_INVOKE_PARAM broadcast is turned into a RESULT_OK intent carrying
 * KEY_PARAM_NAME, and the page then finishes. The receiver is registered in onResume and
 * unregistered in onPause, so a broadcast sent while the page is paused is not handled.
 */
package soldafen.nginx.annularlight.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.GM16FavoritesViewModel
import unnamed.GM16FavoritesPagerAdapter
import unnamed.Gm16FavoritesBinding
import unnamed.StatusBarInsets

class GM16FavoritesActivity : BaseActivity<Gm16FavoritesBinding, GM16FavoritesViewModel>() {
    /**
     * Created on the first initView call and reused if initView runs again, so the pager keeps one
     * adapter instance.
     */
    private var pagerAdapter: GM16FavoritesPagerAdapter? = null

    companion object {
        /**
         * Intent extra holding the tab index to open first; when it is missing, tab 0 is shown.
         */
        const val KEY_PAGER_NUMBER = "KEY_PAGER_NUMBER"
        /**
         * Same key for the extra read from the incoming broadcast and for the extra put into the
         * result intent.
         */
        const val KEY_PARAM_NAME  = "KEY_PARAM_NAME"
        const val ACTION_INVOKE_PARAM = "ACTION_INVOKE_PARAM"
    }

    // Returns the chosen parameter name to the caller and closes this page
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ACTION_INVOKE_PARAM == intent.action) {
                // Null when the broadcast has no such extra; that null is passed on in the result
                // unchanged.
                val paramName = intent.getStringExtra(KEY_PARAM_NAME)
                val mIntent = Intent()
                mIntent.putExtra(KEY_PARAM_NAME, paramName)
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gm16_favorites
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        // Runs after the status bar is made translucent, so the top layout is moved clear of the
        // area the status bar now overlaps.
        StatusBarInsets.setStatusBarMarginAndHeight(binding.constraintLayout,10f, App.getInstance().mApplication)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Read here but applied only at the end, after the adapter and tab mediator are attached,
        // because ViewPager2 needs an adapter before it can select a page.
        val pageNumber = intent.getIntExtra(KEY_PAGER_NUMBER, 0)
        initView()
        binding.imageView.setOnClickListener {
            finish()
        }
        initTabLayout()
        binding.viewPager.setCurrentItem(pageNumber)
    }

    private fun initTabLayout() {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                // Only positions 0 and 1 have their own titles; any other position reuses the
                // first title.
                0 -> tab.text = getString(R.string.er1_realtime_video)
                1 -> tab.text = getString(R.string.er1_timelapse_photography)
                else -> tab.text = getString(R.string.er1_realtime_video)
            }
        }.attach()
    }

    private fun initView() {
        pagerAdapter = pagerAdapter ?: GM16FavoritesPagerAdapter(supportFragmentManager, lifecycle)
        // Keeps up to two pages on each side of the current one alive, so both tabs stay created
        // while the user switches between them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.adapter = this.pagerAdapter
    }

    override fun onPause() {
        super.onPause()
        unregister()
    }

    override fun onResume() {
        super.onResume()
        register()
    }

    private fun register() {
        val filter = IntentFilter()
        filter.addAction(ACTION_INVOKE_PARAM)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
    }

    private fun unregister() {
        // Paired with register in onResume; unregistering a receiver that is not registered throws
        // IllegalArgumentException, and that pairing prevents it.
        unregisterReceiver(receiver)
    }

}
