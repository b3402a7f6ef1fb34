/*
 * Lets the user pick one of three group modes (index 0, 1 or 2) on a tab control, shows tips for
 * each mode, and reports the chosen index through the confirm callback. onCreateView inflates the
 * binding, then initView builds the tip list, selects the tab for groupType and wires the confirm
 * button, and initEvent wires cancel. The current choice lives in binding.mGroupModeTipsBean:
 * selectMode sets it on tab clicks and getSelectGroupType reads it back. On confirm, the
 * comma-separated "devCode" string in the bundle is turned into devices and checked, and some
 * modes or a failed check show a MessageDialog whose "sure" button reports the mode anyway.
 */
package soldafen.nginx.annularlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.GroupModeTipsBean

import unnamed.DataSyncUtils2
import unnamed.BaseDialogFragment
import unnamed.GroupModeBinding
import unnamed.LightDeviceUtils
import unnamed.LightGroup
import unnamed.MessageDialog
import unnamed.SoldafenDevice

/**
 * groupType is the starting mode and must be 0..2, since it indexes modeTipsList; groupId selects
 * the group, and bundle supplies the "devCode" device list.
 */
class GroupModeDialog(var groupType: Int, val groupId: Int, val bundle: Bundle) :
    BaseDialogFragment() {

    private lateinit var binding: GroupModeBinding
    /**
     * loadModeTipsData refills this with one entry per mode in mode order, so a tab position
     * equals its list index.
     */
    private var modeTipsList: MutableList<GroupModeTipsBean> = mutableListOf()

    /**
     * Receives the mode index, either straight from the confirm button or through the message
     * dialog's "sure" button.
     */
    private var confirmListener: ((position: Int) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    private fun initEvent() {
        // Cancel runs its callback before dismissing, and no mode is reported.
        binding.cancelButton.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
    }


    private fun initView() {
        // The group is kept in soldafenGroup, and the return value is not used here.
        getGroupId(groupId)
        loadModeTipsData()
        // Must run after loadModeTipsData has filled the list.
        binding.mGroupModeTipsBean = modeTipsList[groupType]
        binding.customTab.setItemNames(resources.getStringArray(R.array.custom_tab_name))
        binding.customTab.setDefSelect(groupType)
        binding.customTab.setOnCustomTabClickListener { selectMode(it) }
        binding.confirmButton.setOnClickListener {
            val devList = bundle.getString("devCode")
            var soldafenDevList = mutableListOf<SoldafenDevice>()
            // For example, "AA,BB," becomes ["AA","BB"], because trailing empty pieces are
            // dropped; an empty piece in the middle stays and is looked up too.
            val devArray = devList?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            for (i in devArray!!.indices) {
                soldafenDevList.add(DataSyncUtils2.getSceneDeviceByMac(devArray[i]))
            }
            val isSupportA1 = LightDeviceUtils.isSupportStreamerEffectList(soldafenDevList)
            val dialog = MessageDialog().apply {
                setCancelable(true)
                setMessageTextSize(14.0F)
                setOnNegativeButtonListener(R.string.sure) {
                    confirmSelection()
                }
            }
            // When the device check passes, mode 0 is accepted at once, and mode 1 is accepted at
            // once only with 2 to 8 devices. Mode 2, a device count outside 2..8 for mode 1, or a
            // failed check shows the message dialog instead.
            if (isSupportA1) {
                when (getSelectGroupType()) {
                    0 -> confirmListener?.invoke(0)
                    1 -> {
                        // Streamer mode needs between 2 and 8 devices
                        val size = soldafenDevList.size
                        if (size in 2..8) {
                            confirmListener?.invoke(1)
                        } else {
                            dialog.show(parentFragmentManager, "LogoutDialog")
                        }
                    }

                    2 -> dialog.show(parentFragmentManager, "LogoutDialog")
                }
            } else {
                dialog.show(parentFragmentManager, "LogoutDialog")
            }
        }

        binding.run {
            // Sets the top icon from the starting mode only, since tab clicks do not run this
            // line.
            mGroupModeTipsBean?.let {
                ivTopIcon.setImageResource(it.topIcon)
            }
        }
    }

    // The message dialog's "sure" confirms the mode picked on the tabs after all.
    private fun confirmSelection() {
        confirmListener?.invoke(getSelectGroupType())
    }

    fun getSelectGroupType(): Int {
        binding.run {
            // Reads the bean currently bound, so the result follows the last tab clicked. initView
            // has already set it.
            return mGroupModeTipsBean!!.graoupType
        }
    }

    /**
     * Clears the list and builds it again, so repeated calls don't add duplicate entries.
     */
    fun loadModeTipsData(): List<GroupModeTipsBean>? {
        if (modeTipsList == null) {
            modeTipsList = mutableListOf()
        }
        if (modeTipsList.isNotEmpty()) {
            modeTipsList.clear()
        }

        // These five arrays run in parallel: index i holds the resources for mode i, and the loop
        // reads all of them with the same index.
        val tabIcon = intArrayOf(
            R.mipmap.icon_group_mode_unified_control,
            R.mipmap.icon_group_mode_streamer,
            R.mipmap.icon_group_mode_programming
        )
        val tabTitle = intArrayOf(
            R.string.group_mode_unified_control,
            R.string.group_mode_streamer,
            R.string.group_mode_programming
        )
        val tabContent = intArrayOf(
            R.string.group_mode_unified_control_1,
            R.string.group_mode_streamer_1,
            R.string.group_mode_programming_1
        )
        val tabTopIcon = intArrayOf(
            R.mipmap.icon_group_mode_unified_control_big,
            R.mipmap.icon_group_mode_streamer_big,
            R.mipmap.icon_group_mode_streamer
        )
        val topTips = intArrayOf(
            R.string.group_mode_unified_control_tips,
            R.string.soldafen_group_streaming_effect_tips,
            R.string.soldafen_group_program_tips
        )

        for (i in 0..2) {
            // Only the bean for groupType gets true as its last argument, which marks the starting
            // selection; the other two get false.
            val groupModeTipsBean: GroupModeTipsBean = if (i == groupType) {
                GroupModeTipsBean(
                    i,
                    tabIcon[i],
                    tabTitle[i],
                    tabContent[i],
                    tabTopIcon[i],
                    topTips[i],
                    true
                )
            } else {
                GroupModeTipsBean(
                    i,
                    tabIcon[i],
                    tabTitle[i],
                    tabContent[i],
                    tabTopIcon[i],
                    topTips[i],
                    false
                )
            }
            modeTipsList.add(groupModeTipsBean)
        }
        // Also binds the starting mode, so calling this method alone resets the shown choice to
        // groupType.
        binding.mGroupModeTipsBean = modeTipsList[groupType]
        return modeTipsList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before initView, which reads it.
        binding = GroupModeBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because by then the fragment's dialog has been created.
        dialog?.setCancelable(true)
    }

    fun selectMode(position: Int) {
        // position comes from the tab control and must be 0..2.
        binding.mGroupModeTipsBean = modeTipsList[position]
    }

    fun setOnCancelListener(function: () -> Unit) {
        this.cancelListener = function
    }

    fun setOnConfirmListener(function: (position: Int) -> Unit) {
        this.confirmListener = function
    }

    /**
     * Set by getGroupId while initView runs.
     */
    var soldafenGroup: LightGroup? = null

    fun getGroupId(groupId: Int): LightGroup? {
        soldafenGroup = DataSyncUtils2.getGroupByGroupId(groupId)
        return soldafenGroup
    }
}
