// Stand-in for weidongjian's androidWheelView LoopView, bundled under the app's package (library not served by any registry).
package soldafen.nginx.annularlight.ui.pickerView;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

/** A wheel of strings that reports the index the user settles on. */
public class LoopView extends WheelPicker {

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items) {
        setData(items);
    }

    public void setCurrentPosition(int position) {
        setSelectedItemPosition(position);
    }

    /** Turns scrolling by touch on or off. */
    public void setMove(boolean move) {
        setEnabled(move);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return isEnabled() && super.onTouchEvent(event);
    }

    public void setListener(unnamed.OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener == null ? null : (picker, data, position) -> listener.onItemSelected(position));
    }
}
