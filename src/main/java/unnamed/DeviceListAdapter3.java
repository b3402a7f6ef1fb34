/*
 * Shows device-name strings with one checkbox per row and keeps at most one device selected. The
 * selection is stored by name in selectedDevice, mirrored as a zero-or-one element list and as a
 * row index, and syncSelectPosition rebuilds the index whenever the list or the chosen name
 * changes. Clicking the checked row clears the selection, clicking another row moves it there, and
 * each click redraws every row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;

public class DeviceListAdapter3 extends RecyclerView.Adapter<DeviceListAdapter3.DeviceViewHolder> {

    /**
     * getItemCount and onBindViewHolder read this without a null check, so it must be non-null
     * once the RecyclerView asks for items.
     */
    private List<String> devices;
    private List<String> selectedDevices = new ArrayList<>();
    /**
     * -1 means no row holds the selected name.
     */
    private int selectPosition = -1;
    /**
     * Empty means nothing selected; keeping the name rather than an index lets the selection
     * follow its device across list replacements.
     */
    private String selectedDevice = "";

    public DeviceListAdapter3(Context mContext,List<String> mList) {
        this.devices = mList;
    }

    /**
     * First match wins: with devices [A, B, A] and selection A the index becomes 0.
     */
    private void syncSelectPosition() {
        selectPosition = -1;
        if (devices == null || StringUtils.isEmpty(selectedDevice)) {
            return;
        }

        for (int i = 0; i < devices.size(); i++) {
            if (TextUtils.equals(devices.get(i), selectedDevice)) {
                selectPosition = i;
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
    public List<String> getSelectDeviceList() {
        return selectedDevices;
    }
    public int getSelectPosition() {
        return selectPosition;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setRestaurants(List<String> mList){
        this.devices = mList;
        // Runs before the redraw so getSelectPosition reports the selected name's row in the new
        // list, or -1 if the name is gone.
        syncSelectPosition();
        notifyDataSetChanged();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectPosition(int selectPosition) {
        // Only the index changes; check marks come from selectedDevice, so this mainly forces a
        // full rebind.
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setSelectedDevice(String device) {
        selectedDevice = device;
        selectedDevices.clear();
        if (!TextUtils.isEmpty(device)) {
            selectedDevices.add(device);
        }
        // No redraw is requested here, so visible check marks update only when rows are next
        // bound.
        syncSelectPosition();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceListAdapter3.DeviceViewHolder holder, @SuppressLint("RecyclerView") int position) {
      final String device = devices.get(position);
        holder.deviceName.setText(device);
        // Check state compares names, so a name listed twice shows checked on both rows.
        holder.deviceCheckBox.setChecked(TextUtils.equals(device, selectedDevice));
        holder.deviceCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(device, selectedDevice)) {
                    selectedDevice = "";
                    selectedDevices.clear();
                    setSelectPosition(-1);
                    return;
                }

                selectedDevice = device;
                selectedDevices.clear();
                if (!StringUtils.isEmpty(device)){
                    selectedDevices.add(device);
                }
                // position is the index captured at bind time; list changes go through
                // notifyDataSetChanged, which rebinds rows and refreshes it.
                setSelectPosition(position);
            }
        });
    }

    @NonNull
    @Override
    public DeviceListAdapter3.DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_device, parent, false);
        return new DeviceListAdapter3.DeviceViewHolder(view);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView deviceName;
        CheckBox deviceCheckBox;
        RelativeLayout itemLayout;
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.tv_device_name);
            deviceCheckBox = itemView.findViewById(R.id.ck_device);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }
}
