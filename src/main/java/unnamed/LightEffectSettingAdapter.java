/*
 * Shows the recorded effect slots as a grid or list of one TextView cell per string, coloured by
 * state, and passes taps on to an OnItemClickListener. setList swaps the backing list and redraws
 * every cell, while setThisPosition only stores the index, so a highlight change shows after the
 * caller notifies the adapter. Each bind sets text, text colour and background anew, because
 * RecyclerView reuses holders and old values would otherwise carry over to another slot.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;

/**
 * The recorded light effect slots of the pickup page: one cell per slot, showing its number when
 * an effect is recorded in it ("" is an empty slot). The cell at thisPosition is highlighted.
 */
public class LightEffectSettingAdapter extends RecyclerView.Adapter<LightEffectSettingAdapter.ViewHolder> {
    /**
     * The selected colour wins over the filled and empty colours in onBindViewHolder, so a
     * selected empty slot is still painted this orange.
     */
    private static final int SELECTED_COLOR = 0xFFFF9500;
    private static final int FILLED_COLOR = 0xFF555555;
    private static final int EMPTY_COLOR = 0xFF2A2A2A;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private final Context context;
    private List<String> list;
    /**
     * -1 matches no adapter position, which start at 0, so no cell is highlighted until a slot is
     * chosen.
     */
    private int thisPosition = -1;
    private OnItemClickListener onItemClickListener;

    public LightEffectSettingAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The list is kept by reference, so later edits to the caller's list show at the next bind;
     * notifyDataSetChanged rebinds every visible cell.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The selected slot; callers refresh the list themselves. */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_light_effect_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry is handled like an empty string below.
        String text = list.get(position);
        boolean filled = text != null && !text.isEmpty();
        holder.tvEffect.setText(filled ? text : "");
        holder.tvEffect.setTextColor(Color.WHITE);
        // Example: with thisPosition 2, cell 2 is 0xFFFF9500 whatever its text; cell 0 holding "1"
        // is 0xFF555555; cell 1 holding "" is 0xFF2A2A2A.
        holder.tvEffect.setBackgroundColor(position == thisPosition ? SELECTED_COLOR : filled ? FILLED_COLOR : EMPTY_COLOR);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time instead of using the bound position, which can be
            // stale after items move; NO_POSITION means the holder is no longer in the data set.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, so onBindViewHolder never reads from a null list.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvEffect;

        ViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder and reused on every bind.
            tvEffect = itemView.findViewById(R.id.tv_effect);
        }
    }
}
