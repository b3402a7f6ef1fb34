/*
 * Receives the steps of a RecyclerView item swipe: start, each movement with its offsets and
 * canvas, completed swipe, and view reset.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeCallback {

    /**
     * The dX and dY values are the item's current offsets.
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY,
                           boolean isCurrentlyActive);

    void onItemSwipeStart(RecyclerView.ViewHolder holder, int adapterPosition);

    void onItemSwiped(RecyclerView.ViewHolder holder, int adapterPosition);

    void clearView(RecyclerView.ViewHolder holder, int adapterPosition);
}
