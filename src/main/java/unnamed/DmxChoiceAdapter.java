package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import soldafen.nginx.annularlight.R;

/**
 * The online DMX lights to pick the master from: one row each with icon and name, a "DMX" tag on
 * the lights that reported DMX mode on, and a check mark on the chosen one (single choice; the
 * fragment decides and calls setChoiceMac).
 */
public class DmxChoiceAdapter extends RecyclerView.Adapter<DmxChoiceAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onMenuClick(ImageView ivMenu, int position);

        void onOnItemClick(RelativeLayout relativeLayout, int position);
    }

    private final Context context;
    private List<SoldafenDevice> dataList;
    private final Set<String> dmxOnMacs = new HashSet<>();
    private String choiceMac;
    private ItemClickListener itemClickListener;

    public DmxChoiceAdapter(Context context, List<SoldafenDevice> dataList) {
        this.context = context;
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public void setDataList(List<SoldafenDevice> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** The chosen light's mac, or null while none is chosen. */
    public String getChoiceModeMac() {
        return choiceMac;
    }

    /** mac null clears the choice; position is the tapped row, and the rows are matched by mac. */
    public void setChoiceMac(String mac, int position) {
        this.choiceMac = mac;
    }

    /** Marks the light with this mac as being in DMX mode. */
    public void setDeviceDmxStatus(String mac) {
        if (mac != null) {
            dmxOnMacs.add(mac.toUpperCase());
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dmx_choice_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoldafenDevice device = dataList.get(position);
        String mac = device.getDeviceMac();
        holder.tvName.setText(device.getShowName());
        holder.ivIcon.setImageResource(DeviceConfigHelper.getDeviceLightImageId(device.getDeviceType()));
        holder.tvDmxStatus.setVisibility(mac != null && dmxOnMacs.contains(mac.toUpperCase()) ? View.VISIBLE : View.GONE);
        holder.ivMenu.setVisibility(mac != null && mac.equalsIgnoreCase(choiceMac) ? View.VISIBLE : View.INVISIBLE);
        holder.rlItem.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onOnItemClick(holder.rlItem, holder.getAdapterPosition());
            }
        });
        holder.ivMenu.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onMenuClick(holder.ivMenu, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout rlItem;
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvDmxStatus;
        final ImageView ivMenu;

        ViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            ivIcon = itemView.findViewById(R.id.iv_device_icon);
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvDmxStatus = itemView.findViewById(R.id.tv_dmx_status);
            ivMenu = itemView.findViewById(R.id.iv_menu);
        }
    }
}
