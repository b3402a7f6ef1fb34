/*
 * Callback that reports a selection as three untyped objects.
 */
package unnamed;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(final Object p0, final Object p1, final Object p2);
}
