/*
 * Helpers that change how RecyclerView items span columns in grid and staggered grid layouts.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object GridSpanHelper {

    /**
     * Swaps a GridLayoutManager's span lookup for one that calls fn and passes it the previous
     * lookup, so fn can defer to it. Other layout managers are left untouched. Example: fn can
     * return layoutManager.spanCount for position 0 and oldSpanLookup.getSpanSize(position) for
     * all other positions, making only the first item full width.
     */
    fun onAttachedToRecyclerView(
        recyclerView: RecyclerView,
        fn: (
            layoutManager: GridLayoutManager,
            oldSpanLookup: GridLayoutManager.SpanSizeLookup,
            position: Int
        ) -> Int
    ) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // 备份旧的span
            val oldSpanLookup = layoutManager.spanSizeLookup
            // 设置新的span, 保留旧的备份
            layoutManager.spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return fn.invoke(layoutManager, oldSpanLookup, position)
                }
            }
            val spanCount = layoutManager.spanCount
            // 重新设置一遍span数量，触发设置的新的span生效
            layoutManager.spanCount = spanCount
        }
    }

    /**
     * Has an effect only when the item's layout params are StaggeredGridLayoutManager ones.
     */
    fun setFullSpan(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // 设置占满
            layoutParams.isFullSpan = true
        }
    }
}
