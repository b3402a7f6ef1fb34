// Stand-in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker, library not served by any registry).
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. Dragging scrolls it; on release it settles on the nearest item
 * and reports that item as selected. Items show their toString(). Cyclic wheels wrap around
 * (XML wheel_cyclic, read by name).
 */
public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnItemChangeListener {
        void onItemChange(WheelPicker picker, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> data = new ArrayList<>();
    private int selected;
    private int visibleItems = 5;
    private boolean cyclic;
    private int selectedTextColor = Color.WHITE;
    private int textColor = Color.GRAY;
    private float lineSpacing = 2f;
    private float offsetY;
    private float downY;
    private int lastShown;
    private OnItemSelectedListener itemSelectedListener;
    private OnItemChangeListener itemChangeListener;
    private OnWheelChangeListener wheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("wheel_cyclic".equals(name)) {
                    cyclic = attrs.getAttributeBooleanValue(i, false);
                } else if ("wheel_visible_item_count".equals(name)) {
                    visibleItems = attrs.getAttributeIntValue(i, visibleItems);
                }
            }
        }
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = Math.min(selected, Math.max(0, data.size() - 1));
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public List<Object> getData() {
        return data;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setItemTextSize(int px) {
        paint.setTextSize(px);
        requestLayout();
    }

    /** Moves to the item without telling the listeners. */
    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    /** Moves to the item; animated moves end as a user's scroll does, telling the listeners. */
    public void setSelectedItemPosition(int position, boolean animated) {
        if (data.isEmpty()) {
            return;
        }
        selected = Math.max(0, Math.min(data.size() - 1, position));
        offsetY = 0;
        lastShown = selected;
        invalidate();
        if (animated) {
            notifySelected();
        }
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        itemChangeListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        wheelChangeListener = listener;
    }

    /** Row height as a multiple of the text size (default 2). */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = 1f + multiplier / 2f;
        requestLayout();
    }

    public float getItemHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    private float itemHeight() {
        return getItemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (paint.getTextSize() * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        float center = getHeight() / 2f;
        float h = itemHeight();
        int half = visibleItems / 2 + 1;
        int shift = (int) Math.floor(-offsetY / h + 0.5f);
        for (int i = -half; i <= half; i++) {
            int index = selected + shift + i;
            if (cyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = center + (i + shift) * h + offsetY;
            paint.setColor(i == 0 ? selectedTextColor : textColor);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY() - offsetY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                stateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY = event.getY() - downY;
                if (wheelChangeListener != null) {
                    wheelChangeListener.onWheelScrolled((int) offsetY);
                }
                int shown = target();
                if (shown != lastShown) {
                    lastShown = shown;
                    if (itemChangeListener != null) {
                        itemChangeListener.onItemChange(this, shown);
                    }
                }
                invalidate();
                return true;
            // On release this stub jumps straight to the nearest item and reports SCROLLING and
            // IDLE back to back, with no fling. The library instead tracks velocity and lets a
            // scroller animate the wheel before it settles and reports the selection.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stateChanged(SCROLL_STATE_SCROLLING);
                selected = target();
                offsetY = 0;
                lastShown = selected;
                invalidate();
                stateChanged(SCROLL_STATE_IDLE);
                notifySelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int target() {
        int size = data.size();
        int index = selected + Math.round(-offsetY / itemHeight());
        return cyclic ? ((index % size) + size) % size : Math.max(0, Math.min(size - 1, index));
    }

    private void stateChanged(int state) {
        if (wheelChangeListener != null) {
            wheelChangeListener.onWheelScrollStateChanged(state);
        }
    }

    private void notifySelected() {
        if (wheelChangeListener != null) {
            wheelChangeListener.onWheelSelected(selected);
        }
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(this, data.get(selected), selected);
        }
    }
}
