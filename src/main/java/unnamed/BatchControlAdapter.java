package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * The connected lights that batch control can drive together, one row each with a check box. A
 * tap on the row or the box adds the light to the checked set or takes it out; the set is the one
 * handed in, so the activity reads the choice from it.
 */
public class BatchControlAdapter extends RecyclerView.Adapter<BatchControlAdapter.ViewHolder> {
    private List<BleDevice> dataList = new ArrayList<>();
    private Set<BleDevice> checkedSet = new HashSet<>();

    public void setDataList(List<BleDevice> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
    }

    public Set<BleDevice> getCheckedSet() {
        return checkedSet;
    }

    public void setCheckedSet(Set<BleDevice> checkedSet) {
        this.checkedSet = checkedSet == null ? new HashSet<>() : checkedSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_batch_control, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BleDevice device = dataList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(device.getNickName()) ? device.getName() : device.getNickName());
        holder.ivDevice.setImageResource(DeviceConfigHelper.getDeviceLightImageId(device.getDeviceType()));
        holder.icbCheck.setChecked(checkedSet.contains(device));
        View.OnClickListener toggle = v -> {
            if (!checkedSet.remove(device)) {
                checkedSet.add(device);
            }
            holder.icbCheck.setChecked(checkedSet.contains(device));
        };
        holder.itemView.setOnClickListener(toggle);
        holder.icbCheck.setOnClickListener(toggle);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivDevice;
        final TextView tvName;
        final ImageCompoundButton icbCheck;

        ViewHolder(View itemView) {
            super(itemView);
            ivDevice = itemView.findViewById(R.id.iv_device_img);
            tvName = itemView.findViewById(R.id.tv_device_name);
            icbCheck = itemView.findViewById(R.id.icb_check);
            // the shared row hides its tick; this list reads it
            icbCheck.setVisibility(View.VISIBLE);
        }
    }
}
