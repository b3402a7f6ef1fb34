/*
 * Shows the light devices of the app's current scene in a two-column grid and opens a device's
 * adjustment page when one is tapped. initData runs after the base setup. It makes the status bar
 * translucent, pads the root below it, copies the scene's devices into deviceList, and then builds
 * the grid and its click handler. The adapter and the click handler share deviceList, so a
 * position reported by the adapter indexes the same list. A messenger registration made in
 * onCreate lets other code finish the hosting activity, and onDestroy removes it.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.CommunityDeviceListViewModel
import unnamed.CommunityDeviceListAdapter
import unnamed.CommunityDeviceListBinding
import unnamed.DataSyncUtils2
import unnamed.DensityUtils
import unnamed.DeviceConfigHelper
import unnamed.GridSpacingItemDecoration
import unnamed.Messenger
import unnamed.SoldafenDevice
import unnamed.StatusBarInsets

class CommunityDeviceListFragment :
    PortraitBaseFragment<CommunityDeviceListBinding, CommunityDeviceListViewModel>() {

    private val communityDeviceListAdapter = CommunityDeviceListAdapter()
    /**
     * The adapter receives this list in initView, and click positions index into it, so the
     * adapter and this list must keep the same order.
     */
    private val deviceList = ArrayList<SoldafenDevice>()

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_community_device_list
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()

        activity?.let {
            StatusBarInsets.setStatusBarTranslucent(it)
        }
        applyStatusBarInset()

        // With no current scene nothing is added, and the grid shows no items.
        if (App.getInstance().currentScene != null) {
            deviceList.addAll(DataSyncUtils2.getLightDeviceByScene(App.getInstance().currentScene))
        }

        initView()
        initEvent()
    }

    private fun applyStatusBarInset() {
        // Left, right and bottom padding are kept. Only the top padding is replaced by the status
        // bar height, so content starts below the translucent bar.
        val statusBarHeight = StatusBarInsets.getStatusBarHeight(App.getInstance().mApplication)
        binding.root.setPadding(
            binding.root.paddingLeft,
            statusBarHeight,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
    }

    private fun initView() {
        binding.rvDeviceList.apply {
            setHasFixedSize(false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            // The check stops a second spacing decoration from being added if initView runs again
            // on the same RecyclerView, which would double the gaps.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(SPAN_COUNT, SPACE, false))
            }
            communityDeviceListAdapter.setDeviceList(deviceList)
            adapter = communityDeviceListAdapter
        }
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener { viewModel.finish() }
        communityDeviceListAdapter.setOnItemClickListener { position ->
            Log.e("CommunityDeviceListFragment", "initEvent: 点击了设备-->${deviceList[position].deviceNickName}")

            val device = deviceList[position]
            // isUnit1000 is true only when DeviceConfigHelper.intType returns 1 for this device's
            // MAC.
            val isUnit1000 = DeviceConfigHelper.intType(device.deviceMac) == 1
            // The target page gets a fixed groupId of -1, a null pageName and
            // key_is_from_community set to true, along with the tapped device's MAC.
            val bundle = Bundle().apply {
                putBoolean("isAdjust", true)
                putString("deviceMac", device.deviceMac)
                putInt("groupId", -1)
                putString("pageName", null)
                putBoolean("isUnit1000", isUnit1000)
                putBoolean("key_is_from_community", true)
            }
            startContainerActivity(FavoriteFragment::class.java.canonicalName, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any sender posting this token closes the whole hosting activity, not just this fragment.
        Messenger.getDefault().register(this, "messenger_finish_community_device_list") {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        Messenger.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        // SPACE = 10dp
        val SPACE = DensityUtils.dp2px(10f)

        // 列数为2
        const val SPAN_COUNT = 2
    }
}
