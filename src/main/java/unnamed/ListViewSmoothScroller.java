/*
 * Adapts a ListView to the scroller base class for vertical scrolling only.
 * canTargetScrollVertically reports whether the list can still move in the requested direction,
 * and scrollTargetBy forwards only the vertical delta to ListView.scrollListBy.
 */
package unnamed;

import android.widget.ListView;

public class ListViewSmoothScroller extends SmoothScrollerBase {
   private final ListView listView;

   public ListViewSmoothScroller(ListView listView) {
      super(listView);
      this.listView = listView;
   }

   @Override
   public boolean canTargetScrollHorizontally(int direction) {
      return false;
   }

   @Override
   public boolean canTargetScrollVertically(int direction) {
      ListView listView = this.listView;
      int count = listView.getCount();
      if(count == 0) {
         return false;
      } else {
         int childCount = listView.getChildCount();
         if(childCount == 0) {
            return false;
         }
         int firstVisiblePosition = listView.getFirstVisiblePosition();
         // Example: with 10 items, first visible 7 and 3 children, this is 10, so the last item is
         // on screen, and scrolling down is refused only if its bottom fits within the list
         // height.
         int lastVisibleEnd = firstVisiblePosition + childCount;
         if(direction > 0) {
            // already at the end and the last child is fully shown
            if(lastVisibleEnd >= count && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
               return false;
            }

            return true;
         } else if(direction >= 0) {
            return false;
         } else {
            return firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0;
         }
      }
   }

   @Override
   public void scrollTargetBy(int deltaX, int deltaY) {
      this.listView.scrollListBy(deltaY);
   }
}
