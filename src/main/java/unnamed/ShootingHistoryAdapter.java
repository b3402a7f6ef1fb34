/*
 * Lists shooting-history records in a RecyclerView. Each bind parses the record's effect string as
 * a ShootingHistory and shows its save date and counts. Clicks on the copy icon or on the row are
 * passed, with the bound position, to a single optional listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ShootingHistory;

public class ShootingHistoryAdapter extends RecyclerView.Adapter<ShootingHistoryAdapter.ShootingHistoryViewHolder> {
    private Context context;
    /**
     * Held by reference: its size drives getItemCount, so callers that change the list must notify
     * the adapter.
     */
    private List<Effect> records;
    /**
     * Holds only the most recently inflated row; every onCreateViewHolder call overwrites it.
     */
    private View itemView;
    private OnItemClickListener listener;

    public ShootingHistoryAdapter(Context context, List<Effect> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ShootingHistoryAdapter.ShootingHistoryViewHolder holder, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(8.0f));

        // The record is parsed again on every bind. On a null result the holder's texts and click
        // listeners are cleared before the early return.
        ShootingHistory shootingHistory = new Gson().fromJson(records.get(position).getEffectString(), ShootingHistory.class);
        if (shootingHistory == null) {
            holder.dateText.setText("");
            holder.dateCountText.setText("");
            holder.totalNumText.setText("");
            holder.sportNumText.setText("");
            holder.pointNumText.setText("");
            holder.copyButton.setOnClickListener(null);
            holder.itemLayout.setOnClickListener(null);
            return;
        }
        // Only the day part of the record's save time is shown, in year/month/day form.
        holder.dateText.setText(TimeUtils.dateToString(records.get(position).getDataTime(), "yyyy/MM/dd"));
        // The shooting count goes through TimeUtils.numToString. The other counts use
        // String.valueOf so they show as digits and are not taken as resource ids by setText(int).
        holder.dateCountText.setText(TimeUtils.numToString(shootingHistory.getShootingCount()));
        holder.totalNumText.setText(String.valueOf(shootingHistory.getTotalNum()));//总数
        holder.sportNumText.setText(String.valueOf(shootingHistory.getSportNum()));//运动
        holder.pointNumText.setText(String.valueOf(shootingHistory.getPointNum()));//定点

        // The listener is looked up when the click happens, so it can be set after binding. With
        // no listener the click does nothing. The position passed is the one given to this bind.
        holder.copyButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCopyClick(holder.copyButton, position);
            }
        });

        // Row taps follow the same rule and report the LinearLayout together with the bound
        // position.
        holder.itemLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOnItemClick(holder.itemLayout, position);
            }
        });


    }

    @NonNull
    @Override
    public ShootingHistoryAdapter.ShootingHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_recycle_shooting_history, parent, false);
        return new ShootingHistoryViewHolder(itemView);
    }

    /**
     * Looks up each child view once per holder, so later binds only set values.
     */
    class ShootingHistoryViewHolder extends RecyclerView.ViewHolder {//拍摄记录

        LinearLayout itemLayout;
        TextView dateText, dateCountText, totalNumText, sportNumText, pointNumText;
        ImageView copyButton;

        public ShootingHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
            dateCountText = itemView.findViewById(R.id.tv_date_count);
            totalNumText = itemView.findViewById(R.id.tv_shooting_total_num);
            sportNumText = itemView.findViewById(R.id.tv_shooting_sport_num);
            pointNumText = itemView.findViewById(R.id.tv_shooting_point_num);
            copyButton = itemView.findViewById(R.id.iv_copy);
            itemLayout = itemView.findViewById(R.id.ll_item_recycle);
        }
    }

    /**
     * Both callbacks receive the clicked view and the adapter position from the bind that set the
     * click listener.
     */
    public interface OnItemClickListener {
        void onCopyClick(ImageView view, int position);

        void onOnItemClick(LinearLayout linearLayout, int position);
    }
}
