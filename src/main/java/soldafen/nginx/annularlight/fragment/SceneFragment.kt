/*
 * Drives the scene page: it loads the current scene's lights and groups through SceneViewModel and
 * shows them in two list adapters. Each card's tap, switch, find-light and more actions are wired
 * back into the view model. updateSceneInfo is the common refresh path: it rereads the scene row,
 * reloads both lists, hands copies to the adapters, and sets the master button and AI entry; most
 * actions and view-model events end by calling it. This page shares state with the view model and
 * App (the current scene, the current device, App.mDevice), so the light and settings pages find
 * their device there. A Messenger registration made in initViewObservable is released in
 * onDestroy.
 */
package soldafen.nginx.annularlight.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseFragment
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.EditGroupActivity
import soldafen.nginx.annularlight.activity.SettingActivity
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog
import soldafen.nginx.annularlight.ai.AiCustomUtils
import soldafen.nginx.annularlight.ai.AiDirectBack
import soldafen.nginx.annularlight.ai.AiPictureAndVideoDisPlayFragment
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.ui.adapter.SceneDeviceAdapter
import soldafen.nginx.annularlight.ui.adapter.SceneGroupAdapter
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.clj.fastble.data.BleDevice
import unnamed.ActionBottomSheet
import soldafen.clj.fastble.BleManager
import unnamed.AddDeviceSheet
import unnamed.LightGroup
import unnamed.RenameDialogFragment
import unnamed.SoldafenDevice
import unnamed.DataSyncUtils2
import unnamed.DeviceMoreBottomSheet
import unnamed.DeleteDeviceDialog
import unnamed.Messenger
import unnamed.SceneFragmentBinding
import unnamed.DialogAppStartBinding
import unnamed.SpUtils2
import unnamed.Effect
import unnamed.DeviceConfigHelper
import unnamed.DialogUtils
import unnamed.EditButtonDialog
import unnamed.ReconnectDialog

/**
 * 场景页：当前场景的灯与群组（在线状态、开关、电量），场景切换、添加设备、收藏场景与 AI 入口。
 */
class SceneFragment : BaseFragment<SceneFragmentBinding, SceneViewModel>() {

    /**
     * Both adapters get copies of the view model's lists in updateSceneInfo, so they show a change
     * only after that refresh runs.
     */
    private val deviceAdapter = SceneDeviceAdapter()
    private val groupAdapter = SceneGroupAdapter()
    var aiAssistantBottomDialog: AiAssistantBottomDialog? = null
    /**
     * One dialog instance lasts for the fragment's life, so showReconnectDialog can check whether
     * it is already up before showing it again.
     */
    private val reconnectDialog = ReconnectDialog()

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_scene

    override fun initVariableId(): Int = 23

    override fun initData() {
        super.initData()
        // The view model exists from here on (MVVMHabit makes it with the binding).
        viewModel.scene.value = arguments?.getParcelable<SoldafenScene>("KEY_SCENE") ?: App.getInstance().currentScene
        binding.listOne.layoutManager = LinearLayoutManager(context)
        binding.listOne.adapter = deviceAdapter
        binding.listTwo.layoutManager = LinearLayoutManager(context)
        binding.listTwo.adapter = groupAdapter

        // Positions index viewModel.deviceList, which the adapter's copy mirrors after each
        // refresh. The list is read at tap time, not captured when the listener is set.
        deviceAdapter.setOnItemClickListener { position ->
            // The version check and the connect events that follow read currentDevice.
            viewModel.currentDevice = viewModel.deviceList[position]
            openLight(viewModel.deviceList[position])
        }
        deviceAdapter.setOnItemFindLightListener { position ->
            viewModel.sendFindLightToDevice(viewModel.deviceList[position])
        }
        // 设备卡片"更多"：找灯、重命名、删除、设置
        deviceAdapter.setOnItemMoreClickListener { position ->
            val sheet = DeviceMoreBottomSheet()
            sheet.setOnFindLightListener { viewModel.sendFindLightToDevice(viewModel.deviceList[position]) }
            // 删除：多选删除弹窗，当前设备预先勾选
            sheet.setOnDeleteListener {
                val dialog = DeleteDeviceDialog()
                dialog.setDeviceList(viewModel.deviceList)
                dialog.setEnterDevice(viewModel.deviceList[position])
                // Refreshes whenever the dialog closes, whether or not anything was deleted.
                dialog.setOnDialogDismissListener { updateSceneInfo() }
                dialog.show(childFragmentManager, DeleteDeviceDialog::class.java.simpleName)
            }
            sheet.setOnRenameListener { renameDevice(viewModel.deviceList[position]) }
            sheet.setOnSettingListener { openDeviceSettings(viewModel.deviceList[position]) }
            sheet.show(childFragmentManager, DeviceMoreBottomSheet::class.java.simpleName)
        }
        // The switch change runs in the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed mid-change.
        deviceAdapter.setOnItemSwitchListener { position, isChecked ->
            lifecycleScope.launch { applyDeviceLightSwitchAt(position, isChecked) }
        }
        // A fold change reloads both lists through the common refresh path.
        groupAdapter.setOnFoldChangeListener { updateSceneInfo() }
        groupAdapter.setOnItemClickListener { position -> viewModel.jumpToGroupControl(viewModel.groupList[position]) }
        groupAdapter.setOnItemSwitchClickListener { position, isOn -> applyGroupLightSwitch(position, isOn) }
        groupAdapter.setOnItemMoreClickListener { position -> showGroupMoreSheet(viewModel.groupList[position]) }
        groupAdapter.setDeviceClickListener { device -> openLight(device) }
        groupAdapter.setDeviceFindLightListener { device -> viewModel.sendFindLightToDevice(device) }
        groupAdapter.setDeviceSwitchListener { device, isOn -> viewModel.changeDeviceLightSwitch(device, isOn, true) }

        // 场景标题：打开场景列表
        binding.labelOne.setOnClickListener { startContainerActivity(SceneMainFragment::class.java.canonicalName) }
        binding.iconOne.setOnClickListener { startContainerActivity(SceneMainFragment::class.java.canonicalName) }
        // 添加设备或群组
        binding.iconTwo.setOnClickListener {
            val sheet = AddDeviceSheet()
            sheet.setOnAddDeviceListener { startContainerActivity(FastBleFragment::class.java.canonicalName) }
            sheet.setOnAddGroupListener {
                // The group is created before the refresh, so the reload that follows lists it.
                viewModel.createGroup()
                updateSceneInfo()
            }
            sheet.show(childFragmentManager, AddDeviceSheet::class.java.simpleName)
        }
        // 收藏当前场景 / 场景收藏列表
        binding.iconThree.setOnClickListener { lifecycleScope.launch { collectSceneAndShow(lifecycleScope) } }
        binding.iconFour.setOnClickListener { startContainerActivity(SceneCollectionFragment::class.java.canonicalName) }
        // 场景总开关
        binding.startButton.setOnClickListener { toggleSceneLightSwitch(lifecycleScope) }
        binding.iconFive.setOnClickListener { openAi() }
        // DMX 控制台
        binding.iconSix.setOnClickListener { viewModel.getGoDMXView().execute() }
        // 消息中心
        binding.iconSeven.setOnClickListener { viewModel.getGoToInformation().execute() }

        // Fills the lists once before the first scan starts; view-model events refresh them after
        // that.
        updateSceneInfo()
        // The first scan reconnects the scene's lights, showing its progress; each scan then schedules the next.
        viewModel.initSceneBleConnection()
        // An account without an email passes an empty string instead of null.
        viewModel.showStartDialog(App.getInstance().user.email ?: "", requireContext())
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both refresh events take the same full reload path.
        viewModel.refreshEvent.observe(this) { updateSceneInfo() }
        viewModel.refreshPowerStatusEvent.observe(this) { updateSceneInfo() }
        viewModel.notifyAiDeviceOnlineStatusEvent.observe(this) {
            // Launched in lifecycleScope, so a pending delayed notification is dropped if the
            // fragment is destroyed.
            lifecycleScope.launch { notifyLightOnlineDelayed() }
        }
        // 点卡片连接设备时显示"连接中"，连接结束（成功、失败或超时）时关闭
        viewModel.loadingEvent.observe(this) { show ->
            if (show == true) showDialog(getString(R.string.connecting)) else dismissDialog()
        }
        // 场景首次扫描重连时显示重连进度，每个设备连上或失败后更新
        viewModel.showReconnectEvent.observe(this) { show -> if (show == true) showReconnectDialog() }
        // The three counters live in the view model and are zeroed in showReconnectDialog, so
        // progress starts again with each new dialog.
        viewModel.reconnectProgressEvent.observe(this) {
            reconnectDialog.setProgress(viewModel.reconnectSuccessNum, viewModel.reconnectFailNum, viewModel.reconnectTotalNum)
        }
        // Set to true by prepareDeviceDeleteReconnectLoading; the label hides again when the event
        // carries false or null.
        viewModel.deviceDeleteReconnectLoadingEvent.observe(this) { show ->
            binding.labelTwo.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        // The score service asks for the rating prompt (showFrame).
        viewModel.showDialogEvent.observe(this) { show -> if (show == true) showRatingDialog() }
        // The scene list publishes the picked scene under this token.
        Messenger.getDefault().register(this, "messenger_switch_scene", SoldafenScene::class.java) { switchScene(it) }
    }

    /**
     * 重连进度弹窗：计数从零开始；关闭后检查 SL90 固件提示。
     */
    private fun showReconnectDialog() {
        // Checks both the fragment manager's view and the dialog's own flag. A second request
        // while the dialog is up then neither resets the counters nor adds the fragment twice.
        if (!DialogUtils.isDialogFragmentShowing(reconnectDialog) && !reconnectDialog.isShowing()) {
            viewModel.reconnectSuccessNum = 0
            viewModel.reconnectFailNum = 0
            viewModel.reconnectTotalNum = 0
            // The listener is set again on each show; closing the dialog turns on the view model's
            // SL90 check flag.
            reconnectDialog.setOnDismissListener { viewModel.setNeedCheckSL90(true) }
            reconnectDialog.show(childFragmentManager, ReconnectDialog::class.java.simpleName)
        }
    }

    /** The rating prompt: rating opens the app's store page. */
    private fun showRatingDialog() {
        val dialog = Dialog(requireContext())
        val rating = DialogAppStartBinding.inflate(layoutInflater)
        rating.titleText.setText(R.string.rate_app_title)
        rating.messageText.setText(R.string.rate_app_message)
        rating.confirmButton.setText(R.string.rate_app_confirm)
        rating.confirmButton.setOnClickListener {
            dialog.dismiss()
            // The store link is built from this app's package name at run time.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)))
        }
        dialog.setContentView(rating.root)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViewObservable, so the scene-switch subscription
        // ends with the fragment.
        Messenger.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The scan callbacks act only while the scene page shows.
        viewModel.setFragmentGone(false)
        // Reloads on every return, so changes made on other pages while this one was hidden show
        // up here.
        updateSceneInfo()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the scan callbacks stop acting while another page covers this
        // one.
        viewModel.setFragmentGone(true)
    }

    /**
     * 重新读取当前场景的设备与群组并刷新列表。
     */
    fun updateSceneInfo() {
        // Without a scene nothing is reloaded and the lists keep their last contents.
        val scene = viewModel.scene.value ?: return
        // the row as a sync may have left it (server id, status): the counts saved below write the whole scene back
        DataSyncUtils2.getSceneBySceneId(scene.sceneId)?.let {
            // The view model and App are both pointed at the same fresh row, so later saves start
            // from it.
            viewModel.scene.value = it
            App.getInstance().currentScene = it
        }
        viewModel.loadDevice()
        viewModel.loadGroup()
        viewModel.loadIsDemoScene()
        viewModel.updateSceneNum()
        binding.labelOne.text = viewModel.scene.value?.sceneName
        // These are copies: later changes to the view model's lists don't reach the adapter until
        // the next refresh.
        deviceAdapter.deviceList = ArrayList(viewModel.deviceList)
        deviceAdapter.notifyDataSetChanged()
        groupAdapter.groupList = ArrayList(viewModel.groupList)
        groupAdapter.notifyDataSetChanged()
        // The master button counts as on if any light is on. With one light on and one off, it
        // shows the close label; an empty scene shows open.
        val anyOn = viewModel.deviceList.any { it.isSwitchPower }
        binding.startButton.isSelected = anyOn
        binding.startButton.text = getString(if (anyOn) R.string.close else R.string.open)
        refreshAiEntryForScene()
    }

    /**
     * 群组"更多"：重命名、编辑成员或删除群组。
     */
    private fun showGroupMoreSheet(shown: LightGroup) {
        // each action writes the group's row as a sync may have left it (server id, status)
        val latest = { DataSyncUtils2.getGroupByGroupId(shown.groupId) ?: shown }
        val sheet = ActionBottomSheet()
        sheet.setOnRenameListener {
            // Read when the action is tapped, not when the sheet opened, so the rename starts from
            // the stored name.
            val group = latest()
            val rename = RenameDialogFragment()
            rename.firstName = group.groupName
            rename.limitNumber = 20
            rename.setOnRenameListener {
                val name = rename.finalName
                // An unchanged or blank name skips the save, but the dialog still closes and the
                // page still refreshes.
                if (name != rename.firstName && !name.isNullOrBlank()) {
                    // The trimmed name goes to getGroupUsefulName, and its result is what is
                    // stored.
                    group.groupName = DataSyncUtils2.getGroupUsefulName(name.trim())
                    // A row still marked ADD keeps that mark, so a group that was never synced
                    // stays marked as added; any other row becomes EDIT.
                    if (group.realStatus != DataSyncStatus.ADD.code) group.realStatus = DataSyncStatus.EDIT.code
                    group.update()
                    // The group sync runs only when a new name was saved.
                    DataSyncUtils.syncGroupSilentlyWithDevice()
                }
                rename.dismiss()
                updateSceneInfo()
            }
            rename.show(childFragmentManager, RenameDialogFragment::class.java.simpleName)
        }
        sheet.setOnEditGroupListener {
            // Only the group id is passed, not the row shown on the card.
            startActivity(Intent(requireContext(), EditGroupActivity::class.java).putExtra(EditGroupActivity.KEY_GROUP_ID, shown.groupId))
        }
        sheet.setOnDeleteListener {
            // Deletes the latest stored row, then syncs and reloads the page.
            viewModel.deleteGroup(latest())
            DataSyncUtils.syncGroupSilentlyWithDevice()
            updateSceneInfo()
        }
        sheet.show(childFragmentManager, ActionBottomSheet::class.java.simpleName)
    }

    /**
     * 设备"更多"→重命名：与设置页相同，空名只提示，新名称保存后静默同步。
     */
    private fun renameDevice(device: SoldafenDevice) {
        val rename = RenameDialogFragment()
        rename.firstName = device.showName
        rename.limitNumber = 20
        rename.setOnRenameListener {
            // Trimmed before any check: "  Desk " becomes "Desk". Input made only of spaces
            // becomes empty, so it just shows the hint and the dialog stays open.
            val name = rename.finalName?.trim()
            if (name.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.input_devices_name)
                return@setOnRenameListener
            }
            // The trimmed name is compared with the shown name, so a name that differs only by
            // outer spaces is not saved.
            if (name != rename.firstName) {
                device.modifiedName = name
                // Same rule as for groups: a row still marked ADD keeps that mark, and any other
                // row becomes EDIT.
                if (device.realStatus != DataSyncStatus.ADD.code) device.realStatus = DataSyncStatus.EDIT.code
                device.update()
                // Devices sync through the scene sync, not the group sync that group renames use.
                DataSyncUtils.syncSceneSilently()
            }
            rename.dismiss()
            updateSceneInfo()
        }
        rename.show(childFragmentManager, RenameDialogFragment::class.java.simpleName)
    }

    /**
     * 打开灯光页。A demo light is never connected, so no connect sets App.mDevice to it; the page
     * reads the tapped light from there, built from its record as the page builds demo lights.
     */
    private fun openLight(device: SoldafenDevice) {
        if (App.getInstance().currentScene.isDemoScene()) {
            App.getInstance().mDevice = BleDevice(device.deviceNickName, device.deviceMac).apply {
                deviceType = device.deviceType
                isCollect = device.isCollect
                isLight = device.isSwitchPower
            }
        }
        viewModel.jumpToDeviceControl(device, ByteArray(0))
    }

    /**
     * 设备"更多"→设置：打开该灯的设置页；演示场景与灯光页一样只提示。
     */
    private fun openDeviceSettings(device: SoldafenDevice) {
        if (App.getInstance().currentScene.isDemoScene()) {
            ToastUtils.showShort(R.string.scene_demo_show)
            return
        }
        // The settings page writes to App.mDevice, as the light page leaves it set.
        App.getInstance().mDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(device.deviceMac))
        val bundle = Bundle()
        // Both keys carry this light's MAC, while the GM16 page fills device_mac from App.mDevice
        // and current_mac from its own argument.
        bundle.putString("device_mac", device.deviceMac)
        bundle.putString("current_mac", device.deviceMac)
        bundle.putString("device_name", device.showName)
        startActivity(SettingActivity::class.java, bundle)
    }

    /**
     * The return type allows null, so callers must handle a MAC with no stored device.
     */
    fun getCurrentDevice(mac: String?): SoldafenDevice? = DataSyncUtils2.getDeviceByMac(mac)

    /**
     * 切换到另一个场景。
     */
    fun switchScene(scene: SoldafenScene) {
        App.getInstance().currentScene = scene
        viewModel.scene.value = scene
        // The Messenger can deliver while the view is gone. In that case only App and the view
        // model change, and onResume's refresh shows the new scene later.
        if (view != null) updateSceneInfo()
    }

    fun openAi() {
        // The same demo-scene rule as refreshAiEntryForScene, so a call made while the entry is
        // hidden still does nothing.
        if (App.getInstance().currentScene?.isDemoScene() == true) return
        // The sheet is sized from the page's root view height.
        val dialog = AiAssistantBottomDialog(requireActivity(), binding.root.height, null)
        // Kept so runDirectBack can report light states back to this dialog.
        aiAssistantBottomDialog = dialog
        dialog.setOnFeedbackListener { startContainerActivity(ReportFragment::class.java.canonicalName) }
        dialog.setOnDisplayCallback(object : AiAssistantBottomDialog.OnDisplayCallback {
            // Pictures are shown with display type 0 and videos with type 1.
            override fun onPictureCallBack(data: String) = showAiMedia(0, data)
            override fun onVideoCallBack(data: String) = showAiMedia(1, data)
        })
        dialog.setOnDataCallback(object : AiAssistantBottomDialog.OnDataCallback {
            override fun onDirectBack(commandText: String) {
                // Launched in lifecycleScope, so the command is dropped if the fragment is
                // destroyed.
                lifecycleScope.launch { onDirectBackData(commandText) }
            }

            override fun onAiFloatingShow(isShow: Boolean) {
                // The floating-entry choice is saved under the key ai_show_floating.
                SpUtils2.getInstance().put("ai_show_floating", isShow)
            }

            // These callbacks are accepted and ignored on the scene page.
            override fun onDirectCallBack(userLightEffect: Effect) {}
            override fun onReturnLogin() = viewModel.toAiLogin()
            override fun onCreateGroup(groupListText: String) {}
            override fun onSaveConfigurationBack(configText: String) = saveAiConfiguration(configText)
            override fun onSaveScene() {}
            override fun onWebLoadComplete() {}
        })
        dialog.show(childFragmentManager, AiAssistantBottomDialog::class.java.simpleName)
    }

    /** AI 生成的图片（0）或视频（1）在展示页打开。 */
    private fun showAiMedia(type: Int, url: String) {
        val bundle = Bundle()
        bundle.putInt("DISPLAY_TYPE", type)
        bundle.putString("AI_URL", url)
        startContainerActivity(AiPictureAndVideoDisPlayFragment::class.java.canonicalName, bundle)
    }

    /**
     * 保存 AI 配置：与灯光页一样按关键字解析，命名后存为 AI 灯效。场景页没有当前灯：不带 GM、
     * 调光曲线和风扇模式，色温取默认范围；新版场景灯效要灯的场景类型，不保存。
     */
    private fun saveAiConfiguration(aiJson: String) {
        val white = aiJson.contains("whiteLight")
        val colored = aiJson.contains("coloredLight")
        // Branches are tried top to bottom by substring, so order decides overlaps. A white-light
        // JSON with both CCT and colorFilter takes the CCT branch. A coloured one with RGBCW but
        // no coolwhite falls through to the RGB branch (type 17), because RGBCW contains RGB,
        // unless RGBW also appears.
        val (bean, type) = when {
            white && aiJson.contains("CCT") ->
                AiCustomUtils.parseAiCCTData(aiJson, false, false, 0, DeviceConfigHelper.getDeviceCCTRangeForType(0)) to 2
            white && aiJson.contains("lightSourceLibrary") -> AiCustomUtils.parseAiLibSourceData(aiJson, false, 0) to 14
            white && aiJson.contains("colorFilter") -> AiCustomUtils.parseAiColorFilterData(aiJson, false, 0) to 16
            colored && aiJson.contains("HSI") -> AiCustomUtils.parseAiHSIData(aiJson, 0) to 1
            colored && aiJson.contains("RGBCW") && aiJson.contains("coolwhite") -> AiCustomUtils.parseAiRGBCWData(aiJson, 0) to 5
            // An RGBW payload gives no bean, so nothing is saved.
            colored && aiJson.contains("RGBW") -> null to 0
            colored && aiJson.contains("RGB") -> AiCustomUtils.parseAiRGBData(aiJson, 0) to 17
            colored && aiJson.contains("colorGel") -> AiCustomUtils.parseAiGELData(aiJson, 0) to 6
            colored && aiJson.contains("XY") -> AiCustomUtils.parseAiXYData(aiJson, 0) to 30
            aiJson.contains("systemLightEffects") && aiJson.contains("0x88") -> AiCustomUtils.parseAiSceneOldData(aiJson) to 3
            // Every pixel effect saves as type 1007; an unknown pixel effect name gives a null
            // bean.
            aiJson.contains("pixelEffects") -> when {
                aiJson.contains("colorReplacement") -> AiCustomUtils.parseAiPixel1Data(aiJson)
                aiJson.contains("colorAlternate") -> AiCustomUtils.parseAiPixel2Data(aiJson)
                aiJson.contains("singleColorMoving") -> AiCustomUtils.parseAiPixel3Data(aiJson)
                aiJson.contains("twoColorMoving") -> AiCustomUtils.parseAiPixel4Data(aiJson)
                aiJson.contains("threeColorMoving") -> AiCustomUtils.parseAiPixel5Data(aiJson)
                aiJson.contains("colorful") -> AiCustomUtils.parseAiPixel6Data(aiJson)
                aiJson.contains("fire") -> AiCustomUtils.parseAiPixel7Data(aiJson)
                else -> null
            } to 1007
            else -> null to 0
        }
        // Every branch that yields null stops here before any dialog opens.
        if (bean == null) return
        val effect = RgbMainContrlViewModel.generateEffect(bean, requireContext(), type)
        val editDialog = EditButtonDialog(requireContext(), 0, 0)
        editDialog.setTitle(getString(R.string.ai_save_configuration))
        // The field is prefilled with the name the generated effect carries.
        editDialog.setEditText(effect.collectName)
        // 空名不保存，直接关闭
        editDialog.setYesOnclickListener(null) { name ->
            if (!name.isNullOrEmpty()) {
                // What is stored is getEffectUsefulName's result for the entered name.
                effect.collectName = DataSyncUtils2.getEffectUsefulName(name)
                effect.save()
            }
            editDialog.dismiss()
        }
        editDialog.setNoOnclickListener(null) { editDialog.dismiss() }
        editDialog.show()
    }

    /**
     * 执行 AI 助手的灯控指令，再把各灯的状态返回给助手页面。
     */
    suspend fun runDirectBack(data: String) {
        // Parse, send, refresh and report run in that order within the calling coroutine.
        AiDirectBack.send(AiDirectBack.parse(data))
        updateSceneInfo()
        // Skipped when no assistant dialog has been opened.
        aiAssistantBottomDialog?.sendLightControlResultReturn(AiCustomUtils.getAllDeviceInfo())
    }

    /**
     * 演示场景不提供 AI 入口。
     */
    fun refreshAiEntryForScene() {
        // A null current scene counts as not demo, so the entry shows.
        val demo = App.getInstance().currentScene?.isDemoScene() == true
        binding.iconFive.visibility = if (demo) View.GONE else View.VISIBLE
    }

    /**
     * 删除设备后返回：显示重连加载并重新扫描。
     */
    fun prepareDeviceDeleteReconnectLoading() {
        // The flag and the loading label are both set before the scan starts.
        viewModel.isFromControlDelete = true
        viewModel.deviceDeleteReconnectLoadingEvent.value = true
        viewModel.startScan(true)
    }
}
