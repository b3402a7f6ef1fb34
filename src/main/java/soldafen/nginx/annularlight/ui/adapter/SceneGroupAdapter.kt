/*
 * RecyclerView adapter that shows light groups, each row with a title, a fold icon, a power
 * switch, a more button and a nested list of the group's devices. The host registers callbacks
 * through the setters, and onBindViewHolder wraps them in lambdas that capture the row position
 * before handing them to the view holder's setData, which wires every view. Fold state lives on
 * the group object and is saved with update(), after which the fold listener is told so the host
 * can react. Device callbacks turn positions in the nested list back into SoldafenDevice objects
 * through a filtered list built on each bind.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import soldafen.nginx.annularlight.R
import unnamed.DeviceConfigHelper
import unnamed.SoldafenDevice
import unnamed.DeviceListAdapter4
import unnamed.DataSyncUtils2
import unnamed.LightGroup
import unnamed.SceneGroupItemBinding

class SceneGroupAdapter : RecyclerView.Adapter<SceneGroupAdapter.SceneGroupViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder. Nothing in this class calls a notify method, so
     * callers that replace or change this list must notify the adapter themselves.
     */
    var groupList: ArrayList<LightGroup> = arrayListOf()

    private var itemClickListener: ((position: Int) -> Unit)? = null
    private var itemSwitchClickListener: ((position: Int, isOn: Boolean) -> Unit)? = null
    private var itemMoreClickListener: ((position: Int) -> Unit)? = null

    private var deviceClickListener: ((deviceEntity: SoldafenDevice) -> Unit)? = null
    private var deviceFindLightListener: ((deviceEntity: SoldafenDevice) -> Unit)? = null
    private var deviceSwitchListener: ((deviceEntity: SoldafenDevice, isOn: Boolean) -> Unit)? = null
    private var deviceMoreListener: ((deviceEntity: SoldafenDevice) -> Unit)? = null

    /**
     * Called with no arguments after any row's fold state flips, so the host is not told which
     * group changed.
     */
    private var foldChangeListener: (() -> Unit)? = null

    fun setOnFoldChangeListener(function: () -> Unit) {
        foldChangeListener = function
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneGroupViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SceneGroupItemBinding.inflate(layoutInflater, parent, false)
        // The binding is used only to inflate the row; the holder looks its views up again by id.
        return SceneGroupViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return groupList.count()
    }

    fun setOnItemClickListener(function: (position: Int) -> Unit) {
        itemClickListener = function
    }

    fun setOnItemSwitchClickListener(function: (position: Int, isOn: Boolean) -> Unit) {
        itemSwitchClickListener = function
    }

    fun setOnItemMoreClickListener(function: (position: Int) -> Unit) {
        itemMoreClickListener = function
    }

    fun setDeviceClickListener(function: (deviceEntity: SoldafenDevice) -> Unit) {
        this.deviceClickListener = function
    }

    fun setDeviceFindLightListener(function: (deviceEntity: SoldafenDevice) -> Unit) {
        this.deviceFindLightListener = function
    }

    fun setDeviceSwitchListener(function: (deviceEntity: SoldafenDevice, isOn: Boolean) -> Unit) {
        this.deviceSwitchListener = function
    }

    fun setDeviceMoreListener(function: (deviceEntity: SoldafenDevice) -> Unit) {
        this.deviceMoreListener = function
    }


    /**
     * The position is captured when the row is bound, so row callbacks report that index, while
     * device callbacks pass the device object itself.
     */
    override fun onBindViewHolder(holder: SceneGroupViewHolder, position: Int) {
        val group = groupList[position]
        holder.setData(
            group,

            {
                this.foldChangeListener?.invoke()
            },

            {
                this.itemClickListener?.invoke(position)
            },
            {
                this.itemSwitchClickListener?.invoke(position, it)
            },
            {
                this.itemMoreClickListener?.invoke(position)
            },

            {
                this.deviceClickListener?.invoke(it)
            },
            {
                this.deviceFindLightListener?.invoke(it)
            },
            { entity, state ->
                this.deviceSwitchListener?.invoke(entity, state)
            },
            {
                this.deviceMoreListener?.invoke(it)
            }
        )
    }

    /**
     * Each holder owns one DeviceListAdapter4 that is reused every time the holder is bound to
     * another group.
     */
    class SceneGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        private val groupTitle: ConstraintLayout = itemView.findViewById(R.id.cl_group_title)
        private val groupIcon: ImageView = itemView.findViewById(R.id.iv_group_icon)
        private val groupName: TextView = itemView.findViewById(R.id.tv_group_name)
        private val groupSwitch: ImageView = itemView.findViewById(R.id.iv_group_switch)
        private val groupMore: ImageView = itemView.findViewById(R.id.iv_group_more)

        private val deviceList: RecyclerView = itemView.findViewById(R.id.rv_device)

        private val deviceAdapter: DeviceListAdapter4 = DeviceListAdapter4()

        fun setData(
            group: LightGroup,
            onFoldChangeListener: () -> Unit,
            onClickListener: () -> Unit,
            onSwitchListener: (Boolean) -> Unit,
            onMoreClickListener: () -> Unit,
            onDeviceClickListener: (SoldafenDevice) -> Unit,
            onDeviceFindLightListener: (SoldafenDevice) -> Unit,
            onDeviceSwitchListener: (SoldafenDevice, Boolean) -> Unit,
            onDeviceMoreListener: (SoldafenDevice) -> Unit
        ) {

            // Every listener set in setData replaces the one from the previous bind, so a recycled
            // row never calls back for its old group.
            groupTitle.setOnClickListener {
                onClickListener()
            }

            groupIcon.setOnClickListener {
                // This saves the flipped flag but leaves the icon and device list as they are; the
                // branch below sets those, so they change only when the row is bound again.
                group.isUnfold = !group.isUnfold
                group.update()

                onFoldChangeListener()
            }

            if (group.isUnfold) {
                groupIcon.setImageResource(R.mipmap.icon_scene_group_unfold)
                deviceList.visibility = View.VISIBLE
            } else {
                groupIcon.setImageResource(R.mipmap.icon_scene_group_fold)
                deviceList.visibility = View.GONE
            }

            groupName.text = group.groupName

            // The power state comes from DataSyncUtils2 by groupId, not from the group object.
            groupSwitch.isActivated = DataSyncUtils2.getGroupLightPowerState(group.groupId)
            groupSwitch.setOnClickListener {
                // Passes the requested state, the opposite of what is shown; for example, an
                // activated switch sends false. The icon itself is not changed here.
                onSwitchListener(!groupSwitch.isActivated)
            }

            groupMore.setOnClickListener {
                onMoreClickListener()
            }

            // Devices whose type does not support groups are dropped. For example, devices [A
            // unsupported, B] give list [B], so nested position 0 maps to B.
            val devices = DataSyncUtils2.getDevicesByGroup2(group)
            val list = mutableListOf<SoldafenDevice>()

            for (device in devices) {
                if (DeviceConfigHelper.supportGroup(device.deviceType)) {
                    list.add(device)
                }
            }

            // These lambdas index into list, so nested positions must match the contents copied
            // into deviceAdapter below.
            deviceAdapter.setOnItemClickListener {
                onDeviceClickListener(list[it])
            }
            deviceAdapter.setOnItemFindLightListener {
                onDeviceFindLightListener(list[it])
            }
            deviceAdapter.setOnItemSwitchListener { position, state ->
                onDeviceSwitchListener(list[position], state)
            }
            deviceAdapter.setOnItemMoreClickListener {
                onDeviceMoreListener(list[it])
            }

            deviceList.apply {
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).apply {
                    // Change animations are off, so a device row that is updated redraws in place
                    // without the cross-fade.
                    supportsChangeAnimations = false
                }
                // nested list inside the group item; the outer list does the scrolling
                layoutManager = object : LinearLayoutManager(itemView.context) {
                    override fun canScrollVertically(): Boolean = false
                }

                // No notify call follows the clear and addAll. Assigning the adapter again makes
                // the RecyclerView drop its current views and bind them again from the new
                // contents.
                deviceAdapter.deviceList.clear()
                deviceAdapter.deviceList.addAll(list)

                adapter = deviceAdapter
            }
        }
    }
}
