/*
 * Shows each entry of a string array as a RecyclerView item. Depending on its position, an item
 * shows its text, a delete icon or neither. Taps are reported by position to an optional listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {

    private String[] numbers;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * May stay null, in which case taps are ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public NumberAdapter(String[] numbers) {
        this.numbers = numbers;
    }

    @Override
    public int getItemCount() {
        // The array length alone sets the item count, so every position that reaches
        // onBindViewHolder is a valid index.
        return numbers.length;
    }

    @Override
    public void onBindViewHolder(@NonNull NumberViewHolder holder, int position) {
        // Positions 0 to 8 and 10 show their text, 11 shows only the delete icon, and 9 and any
        // position from 12 up show nothing. For example, position 10 fails the first test and
        // takes the else branch. Position 9 passes it but is not 11, so both views are hidden.
        if (position >= 9 && position!=10) {
            if (position == 11) {
                holder.numberText.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.numberText.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.GONE);
            }
        } else {
            holder.numberText.setText(numbers[position]);
            holder.numberText.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so a recycled holder reports its current
        // position rather than the one it was first bound to.
        holder.rootView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position);
        });
    }


    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but without attaching, as RecyclerView
        // requires.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle_number, parent, false);
        return new NumberViewHolder(view);
    }


    public static class NumberViewHolder extends RecyclerView.ViewHolder {

        TextView numberText;
        ImageView deleteIcon;
        View rootView;

        public NumberViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            numberText = itemView.findViewById(R.id.tv_number);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
        }
    }
}
