package soldafen.nginx.annularlight.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayoutMediator

import me.goldze.mvvmhabit.base.BaseFragment

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.GM16FavoritesActivity
import soldafen.nginx.annularlight.activity.SettingActivity
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel

import unnamed.DataSyncUtils2
import unnamed.FragmentGmMainBinding
import unnamed.StatusBarInsets

/**
 * GM16 控制页：the host of the manual, realtime and time-lapse pages. It hands the device's
 * reports (page, running state, countdowns, corrections) from [GMMainViewModel] to the page they
 * belong to, and opens the favourites and the settings.
 */
class GMMainFragment : BaseFragment<FragmentGmMainBinding, GMMainViewModel>() {

    private val manualFragment by lazy { childFragmentManager.findFragmentByTag("f$PAGE_MANUAL") as? GMManualFragment ?: GMManualFragment() }
    private val realtimeFragment by lazy { childFragmentManager.findFragmentByTag("f$PAGE_REALTIME") as? GMRealtimeFragment ?: GMRealtimeFragment() }
    private val timelapseFragment by lazy { childFragmentManager.findFragmentByTag("f$PAGE_TIMELAPSE") as? GMTimelapseFragment ?: GMTimelapseFragment() }
    private var deviceMac: String? = null
    /** The pages that have taken the head's state. */
    private val synced = BooleanArray(3)

    /** A preset chosen in the favourites is applied to its page and sent to the device. */
    private val favoritesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val name = result.data?.getStringExtra(GM16FavoritesActivity.KEY_PARAM_NAME) ?: return@registerForActivityResult
        val effect = DataSyncUtils2.getEffectByName(name) ?: return@registerForActivityResult
        // By the preset's type (31 realtime, 32 time-lapse, as the pages save them), on its own page.
        if (effect.type == 31) {
            binding.viewPager.setCurrentItem(PAGE_REALTIME, false)
            realtimeFragment.syncFromCache(GsonUtils.fromJson(effect.effectString, GM16RealtimeBean::class.java))
        } else {
            binding.viewPager.setCurrentItem(PAGE_TIMELAPSE, false)
            timelapseFragment.syncFromCache(GsonUtils.fromJson(effect.effectString, GM16TimelapseBean::class.java))
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_gm_main
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(activity)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.clTop, 10f, App.getInstance().mApplication)
        deviceMac = arguments?.getString("mac")
        viewModel.deviceMac = deviceMac
        viewModel.mSoldafenDevice = DataSyncUtils2.getDeviceByMac(deviceMac)
        viewModel.mSoldafenDevice?.let {
            binding.tvTitle.text = it.modifiedName ?: it.deviceNickName
        }
        initPages()
        initButtons()
        viewModel.mDevice = App.getInstance().mDevice
        viewModel.getFirmwareInfo(App.getInstance().mDevice)
        viewModel.read()
    }

    private fun initPages() {
        manualFragment.setParentViewModel(viewModel)
        realtimeFragment.setParentViewModel(viewModel)
        timelapseFragment.setParentViewModel(viewModel)
        val pages = listOf<Fragment>(manualFragment, realtimeFragment, timelapseFragment)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]
        }
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.isUserInputEnabled = false
        val titles = intArrayOf(R.string.er1_manual_operation, R.string.er1_realtime_video, R.string.er1_timelapse_photography)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the realtime and time-lapse pages have presets.
                binding.ivSecond.visibility = if (position == PAGE_MANUAL) View.GONE else View.VISIBLE
                binding.ivThird.visibility = if (position == PAGE_MANUAL) View.GONE else View.VISIBLE
                // Once the head is connected, the page the user first turns to takes its state
                // too and sends its settings from then on. Later turns keep what the page shows:
                // the head's reports reach it as they arrive (mPageChangeEvent), and a report
                // kept from before would undo what the user sent since.
                if (viewModel.pageStatus != null && !synced[position]) {
                    syncPage(position)
                }
            }
        })
    }

    /** Shows the head's last report of this page on it. */
    private fun syncPage(page: Int) {
        synced[page] = true
        val status = viewModel.deviceStatus
        when (page) {
            PAGE_MANUAL -> manualFragment.syncFromDevice(status.manualBean)
            PAGE_REALTIME -> realtimeFragment.syncFromDevice(status.realtimeBean)
            PAGE_TIMELAPSE -> timelapseFragment.syncFromDevice(status.timelapseBean)
        }
    }

    private fun initButtons() {
        binding.ivFirst.setOnClickListener { viewModel.finish() }
        binding.ivSecond.setOnClickListener {
            val intent = Intent(activity, GM16FavoritesActivity::class.java)
            intent.putExtra(GM16FavoritesActivity.KEY_PAGER_NUMBER, if (binding.viewPager.currentItem == PAGE_REALTIME) 0 else 1)
            favoritesLauncher.launch(intent)
        }
        binding.ivThird.setOnClickListener {
            if (binding.viewPager.currentItem == PAGE_REALTIME) {
                realtimeFragment.collect()
            } else if (binding.viewPager.currentItem == PAGE_TIMELAPSE) {
                timelapseFragment.collect()
            }
        }
        binding.ivFourth.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("device_mac", App.getInstance().mDevice?.mac)
            bundle.putString("current_mac", deviceMac)
            bundle.putString("device_name", binding.tvTitle.text.toString())
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion)
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion)
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject)
            // the head's own rows: its turning direction and the GM16s it drives with it
            bundle.putBoolean(SettingActivity.KEY_SUPPORT_DIRECTION, true)
            bundle.putBoolean(SettingActivity.KEY_SUPPORT_BATCH_CONTROL, true)
            viewModel.pageStatus?.let {
                bundle.putBoolean(SettingActivity.KEY_FORWARD_DIRECTION, it.forwardDirection)
                bundle.putBoolean(SettingActivity.KEY_OPEN_BATCH_CONTROL, it.openBatchControl)
            }
            bundle.putParcelableArrayList(SettingActivity.KEY_BATCH_CONTROL_LIST, viewModel.pageStatus?.deviceList ?: ArrayList())
            startActivity(SettingActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the run summary, the time-lapse page may open it again for its next run.
        timelapseFragment.updateStartActivityState()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The device reports the mode it runs in: show that page with the device's values.
        viewModel.mPageChangeEvent.observe(this) { page ->
            binding.viewPager.setCurrentItem(page, false)
            syncPage(page)
        }
        // The device corrected a value the app had sent.
        viewModel.mCorrectParamEvent.observe(this) { page ->
            val status = viewModel.pageStatus ?: return@observe
            when (page) {
                PAGE_MANUAL -> manualFragment.syncCorrectParam(status.manualBean)
                PAGE_REALTIME -> realtimeFragment.syncCorrectParam(status.realtimeBean)
                PAGE_TIMELAPSE -> timelapseFragment.syncCorrectParam(status.timelapseBean)
            }
        }
        // While a page runs, the tabs and the top buttons are hidden.
        viewModel.mRunningStatusEvent.observe(this) { (page, running) ->
            when (page) {
                PAGE_MANUAL -> manualFragment.updateRunningStatus(running)
                PAGE_REALTIME -> realtimeFragment.updateRunningStatus(running)
                PAGE_TIMELAPSE -> timelapseFragment.updateRunningStatus(running)
            }
            val visibility = if (running) View.GONE else View.VISIBLE
            binding.tabLayout.visibility = visibility
            binding.ivFourth.visibility = visibility
            val presetVisibility = if (running || binding.viewPager.currentItem == PAGE_MANUAL) View.GONE else View.VISIBLE
            binding.ivSecond.visibility = presetVisibility
            binding.ivThird.visibility = presetVisibility
            binding.tvSubtitle.visibility = if (running) View.VISIBLE else View.GONE
            binding.tvSubtitle.setText(R.string.running)
        }
        viewModel.mSlowStatusEvent.observe(this) { status ->
            if (binding.viewPager.currentItem == PAGE_REALTIME) {
                realtimeFragment.updateSlowStatus(status)
            } else {
                manualFragment.updateSlowStatus(status)
            }
        }
        viewModel.mForceStopEvent.observe(this) { realtimeFragment.forceStop() }
        viewModel.mRealtimeCountDownEvent.observe(this) { realtimeFragment.updateCountDown(it) }
        viewModel.mTimelapseTotalTimeEvent.observe(this) { timelapseFragment.updateTotalTime(it) }
        viewModel.mTimelapseCountDownEvent.observe(this) { timelapseFragment.updateCountDown(it) }
        viewModel.mTimelapseFixedPointCountDownEvent.observe(this) { timelapseFragment.updateCountDown(it) }
        // Notify is on: the page last used on this device comes back.
        viewModel.mParentViewModelEvent.observe(this) {
            viewModel.pageStatus?.let { binding.viewPager.setCurrentItem(it.currentPage, false) }
        }
    }

    companion object {
        const val PAGE_MANUAL = 0
        const val PAGE_REALTIME = 1
        const val PAGE_TIMELAPSE = 2
    }
}
