/*
 * Callback that reports a selection as six int values in fixed order.
 */
package unnamed;

public interface OnDateTimeSelectedListener {
    void onDatimeSelected(final int p0, final int p1, final int p2, final int p3, final int p4, final int p5);
}
