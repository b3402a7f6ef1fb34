/*
 * Lays out favourite groups as one flat list: each group is a header row followed, while expanded,
 * by one row per light in its items. Row positions are never stored; getGroupPos, flatPosOf and
 * rowCount recompute them by walking the groups from the start, so they always reflect the current
 * expanded set. toggleGroup changes that set and sends the matching insert or remove notice. The
 * click listeners must be set before rows are created, since each header holder copies them when
 * it is built.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import soldafen.nginx.annularlight.expand.DeviceBean;
import soldafen.nginx.annularlight.expand.LightDevice;

/**
 * Favorites as expandable groups: each group row (title and a more button) is followed by its
 * lights while it is expanded. Positions given to and taken from the listeners are flat adapter
 * positions; getGroupPos turns one into the index of its group in the list.
 */
public class FavoriteGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * The list is held, not copied, so groups added or removed from outside change the rows and
     * the caller must notify.
     */
    private final List<DeviceBean> groups;
    /** The expanded groups, by identity, so that removing a group drops its state with it. */
    private final Set<DeviceBean> expanded = new HashSet<>();
    private OnGroupClickListener groupClickListener;
    private OnMoreClickListener moreClickListener;

    public FavoriteGroupAdapter(List<DeviceBean> groups) {
        this.groups = groups;
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.groupClickListener = listener;
    }

    public void setOnGroupMoreBnClickListener(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    /** Group index of a flat position, for a group row or one of its children; -1 past the end. */
    public int getGroupPos(int flatPos) {
        // Example: group A expanded with 2 lights and group B collapsed give row counts 3 and 1;
        // position 2 is below 0+3 and maps to 0, position 3 is below 3+1 and maps to 1, and
        // position 4 gives -1.
        int pos = 0;
        for (int i = 0; i < groups.size(); i++) {
            int size = rowCount(groups.get(i));
            if (flatPos < pos + size) {
                return i;
            }
            pos += size;
        }
        return -1;
    }

    public boolean isGroupExpanded(int flatPos) {
        int group = getGroupPos(flatPos);
        // -1 is checked first so a position past the end reads as collapsed instead of indexing
        // out of range.
        return group >= 0 && expanded.contains(groups.get(group));
    }

    /** Expands or collapses the group at this flat position and notifies its children's rows. */
    public void toggleGroup(int flatPos) {
        int group = getGroupPos(flatPos);
        if (group < 0) {
            return;
        }
        DeviceBean bean = groups.get(group);
        // The header position depends only on the groups before this one, so it is the same before
        // and after the toggle.
        int groupRow = flatPosOf(group);
        // Null items count as no children, as in rowCount, so the notice covers exactly the rows
        // that appear or vanish: a header at 3 with 2 lights gives rows 4 and 5.
        int children = bean.getItems() == null ? 0 : bean.getItems().size();
        // remove reports whether the group was expanded, so one call both tests and collapses.
        if (expanded.remove(bean)) {
            notifyItemRangeRemoved(groupRow + 1, children);
        } else {
            expanded.add(bean);
            notifyItemRangeInserted(groupRow + 1, children);
        }
    }

    private int rowCount(DeviceBean bean) {
        return 1 + (expanded.contains(bean) && bean.getItems() != null ? bean.getItems().size() : 0);
    }

    private int flatPosOf(int group) {
        int pos = 0;
        for (int i = 0; i < group; i++) {
            pos += rowCount(groups.get(i));
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (DeviceBean bean : groups) {
            count += rowCount(bean);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header only when it sits exactly at its group's first flat position; later
        // rows of the same group are children.
        return flatPosOf(getGroupPos(position)) == position ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (viewType == TYPE_CHILD) {
            return new RecyclerView.ViewHolder(row) {
            };
        }
        ImageView more = new ImageView(parent.getContext());
        more.setImageResource(android.R.drawable.ic_menu_more);
        row.addView(more);
        GroupHolder holder = new GroupHolder(row, more);
        // A listener set after this point reaches only headers created afterwards.
        holder.setOnGroupClickListener(groupClickListener);
        holder.setOnGroupMoreBnClickListener(moreClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int group = getGroupPos(position);
        DeviceBean bean = groups.get(group);
        TextView text = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        if (holder instanceof GroupHolder) {
            text.setText(bean.getTitle());
            holder.itemView.setSelected(bean.isSelect());
        } else {
            // Row 5 under a header at 3 gives child index 5 - 3 - 1 = 1.
            LightDevice device = bean.getItems().get(position - flatPosOf(group) - 1);
            text.setText(device.getName());
        }
    }

    private static class GroupHolder extends ExpandableGroupViewHolder {
        GroupHolder(View itemView, View moreButton) {
            super(itemView);
            moreButton.setOnClickListener(v -> notifyMoreClick());
        }
    }
}
