/*
 * Shows a scrollable list of effect entries, each with a name, a formatted date, a checkbox and a
 * menu icon, and can switch into a choice mode where tapping a row toggles its checkbox. Checkbox
 * changes add or remove the entry's id in a shared selection list, and the whole list is passed to
 * the registered listener. Outside choice mode, row and icon taps go straight to that listener.
 * Turning choice mode on or off empties the selection and rebinds every row.
 */
package soldafen.nginx.annularlight.ai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;

import unnamed.TimeUtils2;
import unnamed.Effect;

public class RecycleAiEffectAdapter extends RecyclerView.Adapter<RecycleAiEffectAdapter.AiEffectViewHolder> {

    private static final String TAG = "RecycleAiEffectAdapter";
    private Context context;
    private List<Effect> list = new ArrayList<>();
    /**
     * Holds the ids of checked entries, not adapter positions, so a selection still names the
     * right entry after the rows scroll.
     */
    private List<Integer> selectedIdList = new ArrayList<>();
    private boolean isChoiceMode = false;

    public RecycleAiEffectAdapter(Context context, List<Effect> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setChoiceMode(boolean choiceMode) {
        isChoiceMode = choiceMode;
        // The selection is emptied before the rebind, so no box comes up checked from the earlier
        // mode.
        selectedIdList.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<Effect> list) {
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecycleAiEffectAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AiEffectViewHolder holder, int position) {
        Effect baseEntity = list.get(position);
        if (baseEntity == null) {
            return;
        }
        holder.checkBox.setVisibility(isChoiceMode ? View.VISIBLE : View.GONE);
        // The old listener is detached first: the holder may be recycled from another row, and the
        // setChecked below would otherwise run that row's listener and add or remove the wrong id.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (isChoiceMode) {
            holder.ivMore.setVisibility(View.GONE);
            // The checked state is rebuilt from selectedIdList on each bind; for example, if id 7
            // is selected, any holder bound to the entry with id 7 shows checked.
            holder.checkBox.setChecked(selectedIdList.contains(baseEntity.getId()));
        } else {
            holder.ivMore.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(baseEntity.getCollectName());
        holder.tvDate.setText(TimeUtils2.getTimeMillis(baseEntity.getDataTime()));
        // In choice mode a row tap only flips the checkbox, and the checkbox listener set below
        // then updates the selection and reports it.
        holder.rvItem.setOnClickListener(v -> {
            if (isChoiceMode) {
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                }
            } else {
                if (onItemClickListener != null) {
                    // The position passed here is the one captured when this row was bound.
                    onItemClickListener.onOnItemClick(holder.rvItem, position);
                }
            }
        });

        holder.ivMore.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(holder.ivMore, position);
            }
        });
        // This listener is attached only after the initial setChecked, so binding a row never
        // changes the selection.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedIdList.add(baseEntity.getId());
            } else {
                selectedIdList.removeIf(id -> id == baseEntity.getId());
            }
            if (onItemClickListener != null) {
                // The listener receives the adapter's own list object, so later checks and
                // unchecks change what it holds.
                onItemClickListener.onSelectedCallback(selectedIdList);
            }
        });
    }

    @NonNull
    @Override
    public AiEffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_ai_effect, parent, false);
        return new AiEffectViewHolder(view);
    }

    public static class AiEffectViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tvName;
        TextView tvDate;
        ImageView ivMore;
        RelativeLayout rvItem;

        public AiEffectViewHolder(@NonNull View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.checkbox);
            this.tvName = view.findViewById(R.id.tv_name);
            this.tvDate = view.findViewById(R.id.tv_date);
            this.ivMore = view.findViewById(R.id.iv_more);
            this.rvItem = view.findViewById(R.id.rl_item);
        }
    }

    public interface onItemClickListener {

        /**
         * 菜单点击
         *
         * @param v        被点击的View
         * @param position recyclerview item 位置
         */
        void onMenuClick(ImageView v, int position);

        /**
         * item 点击回调
         *
         * @param v        被点击的view
         * @param position item位置
         */
        void onOnItemClick(RelativeLayout v, int position);

        void onSelectedCallback(List<Integer> idList);
    }
}
