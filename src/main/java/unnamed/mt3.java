/*
 * Extends lt3 and adds one method of its own. Every other member is redeclared from lt3 under
 * @Override: the fling, pre-scroll and scroll dispatches, the parent checks, the enable flag, and
 * starting and stopping nested scrolls, several of them with an extra type argument.
 */
package unnamed;

public interface mt3 extends lt3 {
    @Override
    boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed);

    @Override
    boolean dispatchNestedPreFling(float velocityX, float velocityY);

    @Override
    boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow);

    @Override
    boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type);

    /**
     * The only member declared here rather than inherited. Unlike the boolean overloads it returns
     * void, and it takes a consumed array after type.
     */
    void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed);

    @Override
    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow);

    @Override
    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type);

    @Override
    boolean hasNestedScrollingParent();

    @Override
    boolean hasNestedScrollingParent(int type);

    @Override
    boolean isNestedScrollingEnabled();

    @Override
    void setNestedScrollingEnabled(boolean enabled);

    @Override
    boolean startNestedScroll(int axes);

    @Override
    boolean startNestedScroll(int axes, int type);

    @Override
    void stopNestedScroll();

    @Override
    void stopNestedScroll(int type);
}
