/*
 * Shows the user's scenes in a list and lets them pick, add, rename, delete or hide a scene.
 * Adapter callbacks call into SceneMainViewModel, which holds sceneList and currentScene. The
 * fragment sets currentScene before opening the bottom sheets and dialogs that act on it. Choosing
 * a scene stores it on App and under a guest- or login-mode preference key, sends it through
 * Messenger and finishes the activity. The list reloads on every resume and on refreshSceneEvent,
 * and the first open of the demo scene creates three demo devices in a new group.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel

import unnamed.CommonDialog
import unnamed.DataSyncUtils2
import unnamed.DemoSceneMoreBottomSheet
import unnamed.Messenger
import unnamed.SoldafenDevice
import unnamed.RenameDialogFragment
import unnamed.SceneMainAdapter
import unnamed.SceneMainBinding
import unnamed.SceneMoreBottomSheet
import unnamed.SingleTipDialogFragment
import unnamed.SpUtils
import unnamed.StatusBarInsets

class SceneMainFragment : PortraitBaseFragment<SceneMainBinding, SceneMainViewModel>() {
    /**
     * One adapter instance is shared: initView attaches it to the RecyclerView, initData and
     * refreshScene give it the scene list, and initEvent sets its click callbacks.
     */
    private val mSceneMainAdapter = SceneMainAdapter()


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_scene_main
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initEvent()
    }

    override fun initData() {
        super.initData()
        activity?.also { StatusBarInsets.setStatusBarTranslucent(it) }
        StatusBarInsets.setStatusBarMarginAndHeight(
            binding.ivBack,
            10f,
            App.getInstance().mApplication
        )

        // Scenes are loaded before the list is handed to the adapter, so the first layout already
        // has data; onResume reloads them again.
        viewModel.loadSceneList()
        mSceneMainAdapter.setDataList(viewModel.sceneList)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initEvent() {
        mSceneMainAdapter.setOnAddClickListener {
            // The limit check lives in the view model; when it refuses, only a toast is shown and
            // the list stays as it was.
            if (viewModel.canAddNewScene()) {
                viewModel.addNewScene()
                // No single changed position is tracked here, so every row is redrawn after the
                // add.
                mSceneMainAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(R.string.scene_number_limit_prompt)
            }
        }

        mSceneMainAdapter.setOnItemClickListener { position ->
            viewModel.loadSceneList() // 重新加载列表
            // The scene is taken by adapter position from the freshly loaded list and kept as
            // currentScene.
            val scene: SoldafenScene = viewModel.sceneList.get(position)
            viewModel.currentScene = scene

            LogUtils.e(scene)
            if (scene.isDemoScene()) {
                // The demo scene always shows the localized demo name, whatever name is stored on
                // it.
                scene.sceneName = getString(R.string.scene_demo)
                // The flag defaults to true and is cleared at once, so addDemoDate runs only on
                // the first tap of the demo scene.
                if ((SpUtils.getInstance().getBoolean("isFirstOpenDemo", true))) {
                    SpUtils.getInstance().put("isFirstOpenDemo", false)
                    addDemoDate(scene)
                }

                App.getInstance().currentScene = scene
                // Guest and logged-in users use separate recent-scene keys; for the demo scene an
                // empty string is written instead of the scene's JSON.
                if (App.getInstance().user.isGuestMode) {
                    SpUtils.getInstance().put("recent_scene_guestmode", "")
                } else {
                    SpUtils.getInstance().put("recent_scene_loginmode", "")
                }

                // The chosen scene goes out under the "messenger_switch_scene" tag before the
                // hosting activity is closed.
                Messenger.getDefault()
                    .send(scene, "messenger_switch_scene")
                requireActivity().finish()
            } else {
                App.getInstance().currentScene = scene
                // Ordinary scenes are saved as Gson JSON under the key for the current login mode.
                val sceneStr = GsonUtils.toJson(scene)
                if (App.getInstance().user.isGuestMode) {
                    SpUtils.getInstance().put("recent_scene_guestmode", sceneStr)
                } else {
                    SpUtils.getInstance().put("recent_scene_loginmode", sceneStr)
                }

                Messenger.getDefault()
                    .send(scene, "messenger_switch_scene")
                requireActivity().finish()
            }
        }

        // The more button also reloads the list and sets currentScene, because the bottom sheets
        // and the rename and delete dialogs read viewModel.currentScene rather than taking a
        // scene.
        mSceneMainAdapter.setOnItemMoreClickListener { position ->
            viewModel.loadSceneList() // 重新加载列表
            val scene: SoldafenScene = viewModel.sceneList.get(position)
            viewModel.currentScene = scene
            LogUtils.e(scene)
            if (scene.isDemoScene()) {
                showSceneMoreForDemoBottomSheet()
            } else {
                showSceneMoreBottomSheet()
            }
        }

        // Observed with this fragment as lifecycle owner; each event reloads and redraws through
        // refreshScene.
        viewModel.refreshSceneEvent.observe(this, Observer<Void> { unused -> refreshScene() })
    }

    /**
     * Menu for ordinary scenes; rename and delete both act on viewModel.currentScene.
     */
    private fun showSceneMoreBottomSheet() {
        val sceneMoreBottomSheet = SceneMoreBottomSheet()
        sceneMoreBottomSheet.setOnRenameListener { showRenameDialog() }
        sceneMoreBottomSheet.setOnDeleteSceneListener { showDeleteSceneDialog() }
        sceneMoreBottomSheet.show(
            requireFragmentManager(),
            SceneMoreBottomSheet::class.java.simpleName
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSceneMoreForDemoBottomSheet() {
        val demoSceneMoreBottomSheet = DemoSceneMoreBottomSheet()
        demoSceneMoreBottomSheet.setOnHideDemoListener {
            viewModel.hideDemo()
            mSceneMainAdapter.notifyDataSetChanged()
            showHideDemoTipsDialog()
        }

        demoSceneMoreBottomSheet.show(
            requireFragmentManager(),
            DemoSceneMoreBottomSheet::class.java.simpleName
        )
    }

    private fun showHideDemoTipsDialog() {
        val hideDemoTipsDialog = CommonDialog()
        hideDemoTipsDialog.setMessageText(R.string.scene_hide_demo_scene_tips)
        hideDemoTipsDialog.setSingleButton(true)
        // The positive-button handler does nothing further.
        hideDemoTipsDialog.setOnPositiveButtonListener(R.string.sure) { }
        hideDemoTipsDialog.show(
            requireFragmentManager(),
            CommonDialog::class.java.simpleName
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showDeleteSceneDialog() {
        val singleTipDialogFragment = SingleTipDialogFragment()
        singleTipDialogFragment.tipMessage = getString(R.string.scene_delete_scene_prompt)
        // On confirmation a null currentScene is ignored; otherwise the scene is deleted through
        // the view model, removed from the in-memory list so its row disappears, and a silent sync
        // is started.
        singleTipDialogFragment.setOnSureListener {
            val currentScene: SoldafenScene? = viewModel.currentScene
            if (currentScene != null) {
                viewModel.fullDeleteScene(currentScene)
                viewModel.sceneList.remove(currentScene)
                mSceneMainAdapter.notifyDataSetChanged()
                DataSyncUtils.syncSilently()
            }
        }
        singleTipDialogFragment.setOnCancelListener { }
        singleTipDialogFragment.show(
            requireFragmentManager(),
            SingleTipDialogFragment::class.java.simpleName
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showRenameDialog() {
        val renameDialogFragment = RenameDialogFragment()
        // The current name fills the field and stays in firstName, so an unchanged name can be
        // detected; input is limited to 20.
        renameDialogFragment.firstName = viewModel.currentScene!!.sceneName
        renameDialogFragment.limitNumber = 20
        renameDialogFragment.setOnRenameListener {
            val finalName = renameDialogFragment.finalName
            // An unchanged name skips saving, but the dialog is still dismissed and the list
            // redrawn.
            if (finalName != renameDialogFragment.firstName) {
                val usefulSceneName = DataSyncUtils2.getSceneUsefulName(finalName)
                if (viewModel.currentScene != null) {
                    // The name is cleaned by getSceneUsefulName; a result that is blank after
                    // trimming is ignored and the old name stays.
                    if (usefulSceneName!!.trim().length > 0) {
                        viewModel.currentScene!!.sceneName = usefulSceneName
                        // A scene still marked ADD keeps that status; any other status becomes
                        // EDIT before update() saves the row and a scene sync runs.
                        if (viewModel.currentScene!!.realStatus != DataSyncStatus.ADD.code) {
                            viewModel.currentScene!!.realStatus = DataSyncStatus.EDIT.code
                        }
                        viewModel.currentScene!!.update()
                        DataSyncUtils.syncSceneSilently()
                    }
                }
            }

            renameDialogFragment.dismiss()
            mSceneMainAdapter.notifyDataSetChanged()
        }
        renameDialogFragment.show(
            requireFragmentManager(),
            RenameDialogFragment::class.java.simpleName
        )
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        val recyclerView = binding.recyclerView
        // Row count changes never change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL)
        val drawable: Drawable? =
            recyclerView.context.getDrawable(R.drawable.shape_transparent_divider_14)
        // The divider drawable replaces the default one only when it loads; if it is null, the
        // default divider is kept.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = mSceneMainAdapter

        // The back icon finishes the activity, as the system back callback in onAttach also does.
        binding.ivBack.setOnClickListener { requireActivity().finish() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshScene() {
        viewModel.loadSceneList()
        mSceneMainAdapter.setDataList(viewModel.sceneList)
        mSceneMainAdapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start and bound to this fragment's lifecycle, so system
        // back finishes the host activity only while this fragment is at least started.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up scene changes made on other screens.
        refreshScene()
    }

    /**
     * A group is created for the scene through the view model. Three demo devices are then each
     * bound to the scene and group, switched on, marked collected and saved locally before being
     * linked to the group together.
     */
    private fun addDemoDate(scene: SoldafenScene) {
        val devices = java.util.ArrayList<SoldafenDevice>()
        val group = viewModel.createGroup(scene)

        //第一个设备 (8)  RGB1
        val device1 = SoldafenDevice(App.getInstance().user.email, "RGB1", "AA:AA:AA:AA:01", 8)
        device1.sceneId = scene.sceneId
        device1.groupId = group.groupId
        device1.addGroupId(group.groupId)
        device1.isSwitchPower = java.lang.Boolean.TRUE
        device1.setCollect(true)
        device1.save() //保存到本地

        //第二个设备 (21)   RGB C80
        val device2 = SoldafenDevice(App.getInstance().user.email, "RGB C80", "AA:AA:AA:AA:02", 21)
        device2.sceneId = scene.sceneId
        device2.groupId = group.groupId
        device2.addGroupId(group.groupId)
        device2.isSwitchPower = java.lang.Boolean.TRUE
        device2.setCollect(true)
        device2.save() //保存到本地

        //第三个设备 (33)  GL1 PRO
        val device3 = SoldafenDevice(App.getInstance().user.email, "GL1 Pro", "AA:AA:AA:AA:03", 33)
        device3.sceneId = scene.sceneId
        device3.groupId = group.groupId
        device3.addGroupId(group.groupId)
        device3.isSwitchPower = java.lang.Boolean.TRUE
        device3.setCollect(true)
        device3.save() //保存到本地

        // The saved devices are collected so that addDeviceToGroup receives all three in one call.
        devices.add(device1)
        devices.add(device2)
        devices.add(device3)
        DataSyncUtils2.addDeviceToGroup(devices, group)
    }
}
