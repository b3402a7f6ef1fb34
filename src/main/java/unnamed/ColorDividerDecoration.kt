/*
 * Grid item decoration that reserves fixed gaps around every item and fills them with one colour.
 * getItemOffsets gives each item the same four insets. onDrawOver then paints four rectangles per
 * visible child, each placed just outside the child's margins and as thick as the matching inset.
 * The top and bottom strips are widened by leftWidth and rightWidth, so the corners are filled
 * too.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 颜色分割线，用于GridLayoutManager和StaggeredGridLayoutManager。
 */
class ColorDividerDecoration(@ColorInt color: Int, private val leftWidth: Int, private val topWidth: Int, private val rightWidth: Int, private val bottomWidth: Int) : RecyclerView.ItemDecoration() {

	/**
	 * Example: (color, 4, 8) gives left 4, top 8, right 4 and bottom 8.
	 */
	constructor(@ColorInt color: Int, verticalWidth: Int, horizontalWidth: Int) : this(color, verticalWidth, horizontalWidth, verticalWidth, horizontalWidth)

	/**
	 * A single drawable is shared, and its bounds are reset before every draw.
	 */
	private val dividerDrawable: Drawable = ColorDrawable(color)

	/**
	 * Example: child bottom 100, bottomMargin 2 and bottomWidth 8 give a strip from 102 to 110,
	 * stretched sideways by leftWidth and rightWidth.
	 */
	private fun drawBottom(c: Canvas, child: View, params: RecyclerView.LayoutParams) {
		val left = child.left - params.leftMargin - leftWidth
		val right = child.right + params.rightMargin + rightWidth
		val top = child.bottom + params.bottomMargin
		val bottom = top + this.bottomWidth
		dividerDrawable.setBounds(left, top, right, bottom)
		dividerDrawable.draw(c)
	}

	/**
	 * Example: child left 50, leftMargin 0 and leftWidth 4 give a bar from x 46 to 50, running
	 * from the top inset down through the bottom inset.
	 */
	private fun drawLeft(c: Canvas, child: View, params: RecyclerView.LayoutParams) {
		val bottom1 = child.left - params.leftMargin
		val right = bottom1 - leftWidth
		val top = child.top - params.topMargin - topWidth
		val bottom = child.bottom + params.bottomMargin + bottomWidth
		dividerDrawable.setBounds(right, top, bottom1, bottom)
		dividerDrawable.draw(c)
	}

	private fun drawRight(c: Canvas, child: View, params: RecyclerView.LayoutParams) {
		val left = child.right + params.rightMargin
		val right = left + rightWidth
		val top = child.top - params.topMargin - topWidth
		val bottom = child.bottom + params.bottomMargin + bottomWidth
		dividerDrawable.setBounds(left, top, right, bottom)
		dividerDrawable.draw(c)
	}

	private fun drawTop(c: Canvas, child: View, params: RecyclerView.LayoutParams) {
		val left = child.left - params.leftMargin - leftWidth
		val right = child.right + params.rightMargin + rightWidth
		val bottom1 = child.top - params.topMargin
		val top = bottom1 - topWidth
		dividerDrawable.setBounds(left, top, right, bottom1)
		dividerDrawable.draw(c)
	}

	/**
	 * Returns -1 for any other layout manager. Only 0 triggers the early return in getItemOffsets.
	 */
	private fun getSpanCount(parent: RecyclerView): Int {
		return when (val layoutManager = parent.layoutManager) {
			is GridLayoutManager -> layoutManager.spanCount
			is StaggeredGridLayoutManager -> layoutManager.spanCount
			else -> -1
		}
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		val spanCount = getSpanCount(parent)
		if (spanCount == 0) {
			return
		}
		val childLayoutPosition = parent.getChildLayoutPosition(view)
		val lineNumber = childLayoutPosition / spanCount
		val colCount = childLayoutPosition % spanCount
		// Every item gets all four insets whatever its row or column, so neighbours sit rightWidth
		// plus leftWidth apart.
		outRect.left = leftWidth
		outRect.right = rightWidth
		outRect.top = topWidth
		outRect.bottom = bottomWidth
	}

	/**
	 * Drawn above the item views. The cast holds because children of a RecyclerView carry
	 * RecyclerView.LayoutParams.
	 */
	override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		super.onDrawOver(c, parent, state)
		val childCount = parent.childCount

		(0 until childCount).forEach { i ->
			val child = parent.getChildAt(i)
			val params = child.layoutParams as RecyclerView.LayoutParams
			drawLeft(c, child, params)
			drawRight(c, child, params)
			drawTop(c, child, params)
			drawBottom(c, child, params)
		}
	}

}
