// Stand-in for the bundled Android-PickerView wheelview module's three-wheel options view (module code not in the tree, library not served).
package soldafen.nginx.er1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

/**
 * Three wheels side by side (e.g. hours, minutes, seconds). Each change of a wheel tells the
 * listener the three current indices.
 */
public class ThreeLevelWheelView extends LinearLayout {

    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }

    private final WheelPicker[] wheels = new WheelPicker[3];
    private OnOptionsSelectChangeListener listener;

    public ThreeLevelWheelView(Context context) {
        this(context, null);
    }

    public ThreeLevelWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            WheelPicker wheel = new WheelPicker(context);
            wheel.setOnItemSelectedListener((picker, data, position) -> notifyChanged());
            wheels[i] = wheel;
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setNPicker(List<String> options1, List<String> options2, List<String> options3) {
        int[] current = getCurrentItems();
        wheels[0].setData(options1);
        wheels[1].setData(options2);
        wheels[2].setData(options3);
        setCurrentItems(current[0], current[1], current[2]);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setSelectedItemPosition(option1);
        wheels[1].setSelectedItemPosition(option2);
        wheels[2].setSelectedItemPosition(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItemPosition(), wheels[1].getCurrentItemPosition(),
                wheels[2].getCurrentItemPosition()};
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.listener = listener;
    }

    /** Linked wheels depend on each other; these wheels always hold independent lists. */
    public void setLinkage(boolean linkage) {
    }

    public void setCyclic(boolean cyclic) {
        for (WheelPicker wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setSingleCyclic(int index, boolean cyclic) {
        wheels[index].setCyclic(cyclic);
    }

    public void setOption1Visible(int visibility) {
        wheels[0].setVisibility(visibility);
    }

    public void setTextColorCenter(int color) {
        for (WheelPicker wheel : wheels) {
            wheel.setSelectedItemTextColor(color);
        }
    }

    public void setTextColorOut(int color) {
        for (WheelPicker wheel : wheels) {
            wheel.setItemTextColor(color);
        }
    }

    /** Text size in sp. */
    public void setTextContentSize(int size) {
        int px = Math.round(size * getResources().getDisplayMetrics().scaledDensity);
        for (WheelPicker wheel : wheels) {
            wheel.setItemTextSize(px);
        }
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelPicker wheel : wheels) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setWheelBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    private int dividerColor;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerColor != 0) {
            Paint paint = new Paint();
            paint.setColor(dividerColor);
            float center = getHeight() / 2f;
            float half = wheels[0].getItemHeight() / 2f;
            canvas.drawLine(0, center - half, getWidth(), center - half, paint);
            canvas.drawLine(0, center + half, getWidth(), center + half, paint);
        }
    }

    private void notifyChanged() {
        if (listener != null) {
            int[] items = getCurrentItems();
            listener.onOptionsSelectChanged(items[0], items[1], items[2]);
        }
    }
}
