package unnamed;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Callbacks from a WheelView for finished loops, scroll-state changes, scroll offsets and selected
 * positions.
 */
public interface WheelScrollListener {
    void onWheelLoopFinished(WheelView view);

    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelScrolled(WheelView view, int offset);

    void onWheelSelected(WheelView view, int position);
}
