// Stand-in for Jay-Goo RangeSeekBar's OnRangeChangedListener under a second name (library not served by any registry).
package unnamed;

/** The range listener under the name some callers use. */
public interface RangeChangeListener extends OnRangeChangedListener {
}
