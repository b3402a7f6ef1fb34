// Stand-in for Jay-Goo RangeSeekBar's OnRangeChangedListener (library not served by any registry).
package unnamed;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
