/*
 * Base holder for group rows that turns a tap anywhere on the row into an onGroupClick call with
 * the adapter position. Subclasses report a separate action through notifyMoreClick.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableGroupViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private OnGroupClickListener groupClickListener;
    protected OnMoreClickListener moreClickListener;

    public ExpandableGroupViewHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);
    }

    /**
     * Does nothing when no more-listener has been set.
     */
    protected void notifyMoreClick(){
        if(moreClickListener != null){
            moreClickListener.onMoreClick(getAdapterPosition());
        }
    }

    /**
     * Both are empty by default; subclasses may override them.
     */
    public void expand() {}

    public void collapse() {}

    @Override
    public void onClick(View v) {
        if (groupClickListener != null) {
            groupClickListener.onGroupClick(getAdapterPosition(), itemView);
        }
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }

    public void setOnGroupMoreBnClickListener(OnMoreClickListener listener) {
        moreClickListener = listener;
    }

}
