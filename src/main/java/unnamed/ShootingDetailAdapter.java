/*
 * Shows ShootingDetail entries, one item_shooting_detail row for each, from the list the
 * constructor receives. onBindViewHolder formats the serial number and the count with
 * TimeUtils.numToString and picks the kind label from the type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ShootingDetail;

/**
 * The steps of a timelapse run, one row each: serial number, kind (type 0 a move, type 1 shots at
 * a point) and count. The list is read live, so callers refill it and call notifyDataSetChanged.
 */
public class ShootingDetailAdapter extends RecyclerView.Adapter<ShootingDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<ShootingDetail> details;

    public ShootingDetailAdapter(Context context, List<ShootingDetail> details) {
        this.context = context;
        this.details = details;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params without
        // attaching it; RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shooting_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShootingDetail detail = details.get(position);
        holder.tvSerialNum.setText(TimeUtils.numToString(detail.getSerialNum()));
        // Only type 0 gets the move label; every other value, not just 1, gets the shoot label.
        holder.tvType.setText(detail.getType() == 0 ? R.string.shooting_detail_move : R.string.shooting_detail_shoot);
        holder.tvNumber.setText(TimeUtils.numToString(detail.getNumber()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return details == null ? 0 : details.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSerialNum;
        final TextView tvType;
        final TextView tvNumber;

        ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id the row layout lacks, so a missing view only
            // fails when onBindViewHolder calls setText on it.
            tvSerialNum = itemView.findViewById(R.id.tv_serial_num);
            tvType = itemView.findViewById(R.id.tv_type);
            tvNumber = itemView.findViewById(R.id.tv_number);
        }
    }
}
