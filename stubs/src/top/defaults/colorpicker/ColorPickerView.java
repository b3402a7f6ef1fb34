// Stand-in for top.defaults' ColorPickerView (library not served by any registry).
package top.defaults.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A hue/saturation colour wheel (field colorWheelView). Observers hear every colour, with fromUser
 * true for touches; the touch listener hears finger down, move and up.
 */
public class ColorPickerView extends FrameLayout {

    /** Finger events on the wheel. */
    public interface ViewTouchListener {
        void getDown(float x, float y);

        void getMOVE(float x, float y);

        void getUp();
    }

    public final ColorWheelView colorWheelView;
    private final List<ColorObserver> observers = new ArrayList<>();

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorWheelView = new ColorWheelView(context, this);
        addView(colorWheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void setViewTouchListener(ViewTouchListener listener) {
        colorWheelView.touchListener = listener;
    }

    public void setInitialColor(int color) {
        colorWheelView.setColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        colorWheelView.setEnabled(enabled);
    }

    void emit(int color, boolean fromUser) {
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser);
        }
    }
}
