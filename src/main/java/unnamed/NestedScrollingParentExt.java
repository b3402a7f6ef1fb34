/*
 * Declares the nested scrolling callbacks a parent view handles. It restates each method inherited
 * from NestedScrollingParentCore and adds overloads that take an extra int type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingParentExt extends NestedScrollingParentCore {

	@Override
	public boolean onStartNestedScroll(View child, View target, int axes);

	@Override
	public void onNestedScrollAccepted(View child, View target, int axes);

	@Override
	public void onStopNestedScroll(View target);

	@Override
	public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
			int dyUnconsumed);

	@Override
	public void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

	@Override
	public boolean onNestedFling(View target, float velocityX, float velocityY,
			boolean consumed);

	@Override
	public boolean onNestedPreFling(View target, float velocityX, float velocityY);

	@Override
	public int getNestedScrollAxes();

	/**
	 * Each typed overload keeps the arguments of its untyped counterpart above and adds type, so
	 * an implementation can handle scroll sequences differently by that value.
	 */
	public boolean onStartNestedScroll(View child, View target, int axes, int type);

	public void onNestedScrollAccepted(View child, View target, int axes, int type);

	public void onStopNestedScroll(View target, int type);

	public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
			int dyUnconsumed, int type);

	public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
