/*
 * Inflates recycler_item_er_favorites for each Effect in a list the caller owns and shows the
 * effect's collect name. Taps on the row background and on the more icon go to two separate
 * listeners, each with the row's position at the moment of the tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;

/**
 * DL200 favourites (realtime or timelapse): one row per collected effect, showing its name, with
 * a tap on the row and a tap on its "more" button. The list is read live, so the fragments refill
 * it in place and call notifyDataSetChanged. A null list gives no rows.
 */
public class RealtimeParamAdapter extends RecyclerView.Adapter<RealtimeParamAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<Effect> effects;
    private OnItemClickListener onItemClickListener;
    /**
     * Uses the same interface as the row listener but serves only the more icon, so the two taps
     * can lead to different actions.
     */
    private OnItemClickListener onItemMoreClickListener;

    public RealtimeParamAdapter(List<Effect> effects) {
        this.effects = effects;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemMoreClickListener(OnItemClickListener listener) {
        this.onItemMoreClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_er_favorites, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Both handlers are set again on every bind and read the listener fields at click time, so a
     * listener set after binding still takes effect. A null listener means the tap is ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(effects.get(position).getCollectName());
        holder.clBackgroundLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than captured at bind time, so it
                // follows moved rows. It can be RecyclerView.NO_POSITION (-1) while an update is
                // pending, and the listener receives it unchanged.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.ivMore.setOnClickListener(v -> {
            if (onItemMoreClickListener != null) {
                onItemMoreClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView asks for no row, so effects.get is not
        // reached.
        return effects == null ? 0 : effects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ConstraintLayout clBackgroundLayout;
        final ImageView ivMore;
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // The same three ids also appear in RecyclerItemErFavoritesBindingImpl's map for this
            // layout.
            clBackgroundLayout = itemView.findViewById(R.id.cl_background_layout);
            ivMore = itemView.findViewById(R.id.iv_more);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
