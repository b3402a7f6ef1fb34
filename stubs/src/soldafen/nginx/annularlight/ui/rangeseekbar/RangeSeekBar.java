// Stand-in for Jay-Goo's RangeSeekBar as bundled under the app's package (library not served by any registry).
package soldafen.nginx.annularlight.ui.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.OnRangeChangedListener;

/** The same bar as com.jaygoo.widget.RangeSeekBar, whose listener receives this class. */
public class RangeSeekBar extends com.jaygoo.widget.RangeSeekBar {

    private OnRangeChangedListener rangeListener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.rangeListener = listener;
    }

    @Override
    protected void notifyRangeChanged(float leftValue, float rightValue, boolean isFromUser) {
        super.notifyRangeChanged(leftValue, rightValue, isFromUser);
        if (rangeListener != null) {
            rangeListener.onRangeChanged(this, leftValue, rightValue, isFromUser);
        }
    }

    @Override
    protected void notifyTracking(boolean start, boolean isLeft) {
        super.notifyTracking(start, isLeft);
        if (rangeListener != null) {
            if (start) {
                rangeListener.onStartTrackingTouch(this, isLeft);
            } else {
                rangeListener.onStopTrackingTouch(this, isLeft);
            }
        }
    }
}
