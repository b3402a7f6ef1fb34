/*
 * A RecyclerView adapter that lists every device with a check mark showing whether it belongs to
 * the group being edited. The constructor splits the devices into a selected list (already in
 * groupId) and an unselected list, and it records the MACs of the group's stored members as a
 * baseline. Each tap moves a device between the two lists. compareList then turns the shared
 * EditGroupViewModel.confirmClickable flag on only when the selection differs from that baseline.
 * confirmDevice writes the result: newly selected devices join the group, deselected members go to
 * the default group, each changed device is flagged and saved, and a silent sync runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.fragment.GroupsFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.EditGroupViewModel;

public class GroupEditAdapter extends RecyclerView.Adapter<GroupEditAdapter.GroupEditViewHolder> {

    private Context context;
    private View itemView;
    /**
     * Row positions index this list, which is the caller's own object and is not copied.
     */
    private List<SoldafenDevice> devices = new ArrayList<>();
    /**
     * Holds the devices currently checked, first those whose groupId equals the edited group, then
     * whatever the user taps on.
     */
    private List<SoldafenDevice> selectedDevices = new ArrayList<>();
    /**
     * Holds every device that is not checked, including devices that sit in other groups. Only the
     * ones that were in this group are moved by confirmDevice.
     */
    private List<SoldafenDevice> unselectedDevices = new ArrayList<>();
    private List<LightGroup> groups = new ArrayList<>();
    private int groupId;
    private int selectedPosition = -1;
    /**
     * MACs of the group's members as stored when the adapter was built. compareList measures every
     * change against this baseline.
     */
    private List<String> selectedMacs = new ArrayList<>();

    @SuppressLint("LogNotTimber")
    public GroupEditAdapter(Context context, List<SoldafenDevice> allDevices, List<LightGroup> groupList, int groupId) {
        this.context = context;
        this.devices = allDevices;
        this.groups = groupList;
        this.groupId = groupId;
        // groupId must already be set here because initSelectList compares against it. The call
        // also fills unselectedDevices as a side effect.
        selectedDevices = initSelectList(allDevices);
        notifyDataSetChanged();
        Log.e("TAG_GroupEditAdapter", "groupList--->" + groupList.toString() + "---deviceList-->" + allDevices.toString());
        List<SoldafenDevice> deviceBeans = DataSyncUtils2.getDevicesByGroupId2(groupId);
        // Nothing has changed yet, so confirm starts disabled.
        EditGroupViewModel.confirmClickable.set(false);
        selectedMacs.clear();
        // A null or empty lookup leaves the baseline empty.
        if (deviceBeans != null && deviceBeans.size() > 0){
            for (SoldafenDevice deviceBean:deviceBeans) {
                selectedMacs.add(deviceBean.getDeviceMac());
            }
        }

    }

    /**
     * 比较两个集合的MAC 如果一模一样 确认按钮不可点击
     *
     * @param listOne 已选择的设备集合
     * @param listTwo 分组原有的mac集合
     */
    private void compareList(List<SoldafenDevice> listOne, List<String> listTwo) {
        // Reduces the selected devices to MACs so both sides can be compared as strings.
        List<String> originMacList = new ArrayList<>();
        for (SoldafenDevice selectedDevice : listOne) {
            originMacList.add(selectedDevice.getDeviceMac());
        }
        // No selection and no original members leaves nothing to confirm.
        if (originMacList.size() == 0 && listTwo.size() == 0) {
            EditGroupViewModel.confirmClickable.set(false);
        } else {
            // Different counts mean the membership must differ, so the sort and compare are
            // skipped.
            if (listOne.size() != listTwo.size()) {
                EditGroupViewModel.confirmClickable.set(true);
                return;
            }
            // Sorted copies make tap order irrelevant and leave the original lists untouched. For
            // example, selected [B, A] against original [A, B] both sort to [A, B], which are
            // equal, so confirm stays disabled.
            List<String> macList1 = new ArrayList<>(originMacList);
            List<String> macList2 = new ArrayList<>(listTwo);
            Collections.sort(macList1);
            Collections.sort(macList2);
            if (macList1.equals(macList2)) {
                EditGroupViewModel.confirmClickable.set(false);
            } else {
                EditGroupViewModel.confirmClickable.set(true);
            }
        }
    }

    /**
     * 根据groupId 返回组名称
     *
     * @param groupId 轮训每个设备的groupID
     */
    private String getGroupNameForGroupId(int groupId) {
        // Linear scan over the groups; the first match wins. An empty string comes back when no
        // group has the id.
        for (LightGroup g : groups) {
            if (g.getGroupId() == groupId) {
                return g.getGroupName();
            }
        }
        return "";
    }

    @Override
    @NonNull
    public GroupEditAdapter.GroupEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_recycle_group_edit, parent, false);
        return new GroupEditViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupEditViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.nameText.setText(devices.get(position).getDeviceNickName());
        holder.iconView.setImageResource(DeviceConfigHelper.getDeviceLightImageId(devices.get(position).getDeviceType()));
        // Devices already in the edited group need no label. Any other device shows the name of
        // its current group.
        if (devices.get(position).getGroupId() == groupId) {
            holder.groupNameText.setVisibility(View.GONE);
        } else {
            holder.groupNameText.setVisibility(View.VISIBLE);
            holder.groupNameText.setText(getGroupNameForGroupId(devices.get(position).getGroupId()));
        }

        // Check state is derived from selectedDevices by MAC rather than kept in the holder, so a
        // recycled row shows the right state.
        holder.checkView.setSelected(setSelectItem(devices.get(position)));
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's current selected state decides whether this tap removes or adds. Both
                // paths call notifyDataSetChanged, so every row rebinds with a fresh position.
                if (holder.checkView.isSelected()) {
                    holder.checkView.setSelected(false);
                    removeSelectList(devices.get(position));
                } else {
                    holder.checkView.setSelected(true);
                    setSelectList(devices.get(position));
                }
                // Recomputes whether confirm should be enabled after every toggle.
                compareList(selectedDevices, selectedMacs);
            }
        });
        // Tapping anywhere on the row toggles exactly like the check mark.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.checkView.isSelected()) {
                    holder.checkView.setSelected(false);
                    removeSelectList(devices.get(position));
                } else {
                    holder.checkView.setSelected(true);
                    setSelectList(devices.get(position));
                }
                compareList(selectedDevices, selectedMacs);
            }
        });

    }

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0;
    }

    private List<SoldafenDevice> initSelectList(List<SoldafenDevice> restDevices) {
        List<SoldafenDevice> groupDevices = new ArrayList<>();
        if (restDevices == null || restDevices.size() == 0) {
            // Null or empty input returns null instead of an empty list.
            return null;
        }
        for (SoldafenDevice device : restDevices) {
            if (device.getGroupId() == groupId) {
                groupDevices.add(device);
            } else {
                unselectedDevices.add(device);
            }
        }
        return groupDevices;
    }

    private void removeSelectList(SoldafenDevice device) {
        // Appended without a duplicate check.
        unselectedDevices.add(device);
        // Removal matches by instance identity, so the SoldafenDevice must be the one taken from
        // devices.
        for (int i = 0; i < selectedDevices.size(); i++) {
            if (selectedDevices.get(i) == device) {
                selectedDevices.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by MAC, unlike removeSelectList, which matches by instance. The loop keeps scanning
     * after a hit, but the result is the same.
     */
    private boolean setSelectItem(SoldafenDevice device) {
        boolean isSelected = false;
        for (int i = 0; i < selectedDevices.size(); i++) {
            if (device.getDeviceMac().equals(selectedDevices.get(i).getDeviceMac())) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    private void setSelectList(SoldafenDevice device) {
        SoldafenDevice deviceBean;
        deviceBean = device;
        selectedDevices.add(deviceBean);
        for (int i = 0; i < unselectedDevices.size(); i++) {
            // Removes only the first unselected entry with the same MAC.
            if (device.getDeviceMac().equals(unselectedDevices.get(i).getDeviceMac())) {
                unselectedDevices.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller's edits change the adapter's selection.
     */
    public List<SoldafenDevice> getSelectList() {
        return selectedDevices;
    }

    public void setSelectPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void confirmDevice() {
        List<Integer> groupIds = new ArrayList<>();
        groupIds.add(groupId);
        // Devices move between the edited group and the default group, so the cached data of both
        // is cleared before the changes are written.
        groupIds.add(DataSyncUtils2.getDefaultGroup().getGroupId());
        GroupsFragment.clearDeviceBeanData(groupIds);

        if (selectedDevices != null && selectedDevices.size() > 0) {
            LightGroup selectedGroup = DataSyncUtils2.getGroupByGroupId(groupId);
            for (SoldafenDevice d : selectedDevices) {
                // Devices already in the group are skipped, so only newly selected ones are
                // rewritten and saved.
                if (d.getGroupId() != groupId) {
                    d.setGroupId(groupId);
                    d.addGroupId(groupId);
                    d.setServerGroupId(selectedGroup.getServerId());
                    d.addServerGroupId(selectedGroup.getServerId());
                    // A device still carrying the ADD code keeps it; any other status becomes EDIT
                    // so the next sync picks the device up.
                    if (d.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        d.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    d.update();
                }

            }
        }
        if (unselectedDevices != null && unselectedDevices.size() > 0) {
            LightGroup defaultGroup = DataSyncUtils2.getDefaultGroup();
            for (SoldafenDevice d : unselectedDevices) {
                // Only unchecked devices that were members of this group are moved; unchecked
                // devices from other groups stay as they are.
                if (d.getGroupId() == groupId) {
                    d.removeGroupId(groupId);
                    // Both the local and the server group id of the old group are dropped before
                    // the default group's ids are added.
                    d.removeServerGroupId(DataSyncUtils2.getGroupByGroupId(groupId).getServerId());
                    d.setGroupId(defaultGroup.getGroupId());
                    d.addGroupId(defaultGroup.getGroupId());
                    d.setServerGroupId(defaultGroup.getServerId());
                    d.addServerGroupId(defaultGroup.getServerId());
                    if (d.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        d.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    d.update();
                }
            }
        }
        // Runs once, after every device has been updated.
        DataSyncUtils.INSTANCE.syncSceneSilently();
    }

    /**
     * Looks up the row's views once per inflated item so binding only sets their values.
     */
    class GroupEditViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView iconView;
        TextView nameText;
        TextView groupNameText;
        ImageView checkView;

        public GroupEditViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rlItemRecycle);
            iconView = view.findViewById(R.id.viewIconItemRecycle);
            nameText = view.findViewById(R.id.tvDeviceNameItemRecycle);
            groupNameText = view.findViewById(R.id.tvGroupNameItemRecycle);
            checkView = view.findViewById(R.id.ivItemRecycle);

        }
    }
}
