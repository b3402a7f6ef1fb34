package soldafen.nginx.annularlight.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import soldafen.nginx.annularlight.R;

/**
 * The flash screen's horizontal scale: a ruler that is dragged under a fixed centre cursor.
 * <p>
 * It has maxValue + 1 items (the labelled marks), each split into smallScaleDivisions ticks, so
 * getItemsCount() is (maxValue + 1) * smallScaleDivisions ticks. The scale stops on ticks; the
 * value reported is tick * oneItemValue. setItemNum(n) puts item n under the cursor.
 * With maxValue 9, 3 divisions and oneItemValue 1 there are 30 ticks, and item 4 reports 12.
 * <p>
 * scaleViewType picks the labels: {@link #TYPE_POWER} shows the power as "1/2^n" or as the level
 * (setPowerDisplayMode), {@link #TYPE_INCREMENT} tenths "+0.n", {@link #TYPE_TTL} the TTL offset
 * of scaleValues, from -3.0 to +3.0 in thirds.
 */
public class FlashLoopScaleView extends View {
    public static final int TYPE_POWER = 0;
    public static final int TYPE_INCREMENT = 1;
    public static final int TYPE_TTL = 2;

    /**
     * touch is true while the scale is dragged or set from code, and false once the user has let
     * it go or stepped it with increaseItemNum/reduceItemNum.
     */
    public interface OnValueChangeListener {
        void onValueChange(int value, boolean touch);
    }

    private int maxValue = 9;
    private int oneItemValue = 1;
    private int smallScaleDivisions = 1;
    private int maxShowItem = 5;
    private int scaleViewType = TYPE_POWER;
    private int cursorColor = 0xFFFF9500;
    private Drawable cursorMap;
    private float scaleHeight;
    private int scaleTextColor = Color.WHITE;
    private float scaleTextSize;

    private int powerDisplayMode = 0;
    private boolean onlyZero = false;
    /** The tick under the cursor. */
    private int position = 0;
    /** Ticks the scale is dragged by, while the finger is down. */
    private float dragTicks = 0f;
    private float downX;
    private int downPosition;
    private float[] scaleValues;
    private OnValueChangeListener onValueChangeListener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlashLoopScaleView(Context context) {
        this(context, null);
    }

    public FlashLoopScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashLoopScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        scaleHeight = 16 * density;
        scaleTextSize = 11 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlashLoopScaleView, defStyleAttr, 0);
            try {
                maxValue = a.getInt(R.styleable.FlashLoopScaleView_maxValue, maxValue);
                oneItemValue = a.getInt(R.styleable.FlashLoopScaleView_oneItemValue, oneItemValue);
                smallScaleDivisions = Math.max(1, (int) a.getFloat(R.styleable.FlashLoopScaleView_smallScaleDivisions, smallScaleDivisions));
                maxShowItem = Math.max(1, a.getInt(R.styleable.FlashLoopScaleView_maxShowItem, maxShowItem));
                scaleViewType = (int) a.getFloat(R.styleable.FlashLoopScaleView_scaleViewType, scaleViewType);
                cursorColor = a.getColor(R.styleable.FlashLoopScaleView_cursorColor, cursorColor);
                cursorMap = a.getDrawable(R.styleable.FlashLoopScaleView_cursorMap);
                scaleHeight = a.getDimension(R.styleable.FlashLoopScaleView_scaleHeight, scaleHeight);
                scaleTextColor = a.getColor(R.styleable.FlashLoopScaleView_scaleTextColor, scaleTextColor);
                scaleTextSize = a.getDimension(R.styleable.FlashLoopScaleView_scaleTextSize, scaleTextSize);
            } finally {
                a.recycle();
            }
        }
        linePaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        buildScaleValues();
    }

    private void buildScaleValues() {
        scaleValues = new float[maxValue + 1];
        for (int k = 0; k <= maxValue; k++) {
            switch (scaleViewType) {
                case TYPE_INCREMENT:
                    scaleValues[k] = k / 10f;
                    break;
                case TYPE_TTL:
                    // Thirds around the middle item, rounded to tenths: -3.0, -2.7, -2.3 ...
                    scaleValues[k] = Math.round((k - maxValue / 2) * 10 / 3f) / 10f;
                    break;
                default:
                    scaleValues[k] = k + 1;
                    break;
            }
        }
    }

    /** The value of each item: the level for power, tenths for the increment, the TTL offset. */
    public float[] getScaleValues() {
        return scaleValues;
    }

    public int getItemsCount() {
        return (maxValue + 1) * smallScaleDivisions;
    }

    /** The top item, so that the scale has as many power steps as the unit (8 for a Q200 or Q120, else 9). */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        buildScaleValues();
        position = clamp(position);
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    /** 0 shows power as a fraction (1/512 ... 1/1), any other mode as the level (1 ... 10). */
    public void setPowerDisplayMode(int mode) {
        this.powerDisplayMode = mode;
        invalidate();
    }

    /** While on, the scale stays on its first tick. */
    public void setOnlyZero(boolean onlyZero) {
        this.onlyZero = onlyZero;
        if (onlyZero && position != 0) {
            position = 0;
            invalidate();
        }
    }

    /** Puts item itemNum under the cursor and reports it as not settled (touch true). */
    public void setItemNum(int itemNum) {
        position = onlyZero ? 0 : clamp(itemNum * smallScaleDivisions);
        dragTicks = 0f;
        invalidate();
        notifyValue(true);
    }

    /** One item up (to the next labelled mark); reported as settled. */
    public void increaseItemNum() {
        if (onlyZero) {
            return;
        }
        moveTo((position / smallScaleDivisions + 1) * smallScaleDivisions);
    }

    /** One item down (to the labelled mark at or below the current tick); reported as settled. */
    public void reduceItemNum() {
        if (onlyZero) {
            return;
        }
        int rest = position % smallScaleDivisions;
        moveTo(rest != 0 ? position - rest : position - smallScaleDivisions);
    }

    private void moveTo(int tick) {
        int target = clamp(tick);
        if (target != position) {
            position = target;
            invalidate();
            notifyValue(false);
        }
    }

    private int clamp(int tick) {
        return Math.max(0, Math.min(getItemsCount() - 1, tick));
    }

    private void notifyValue(boolean touch) {
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(position * oneItemValue, touch);
        }
    }

    private float tickSpacing() {
        return getWidth() / (float) (maxShowItem * smallScaleDivisions);
    }

    private String label(int item) {
        switch (scaleViewType) {
            case TYPE_INCREMENT:
                return String.format(Locale.US, "+%.1f", scaleValues[item]);
            case TYPE_TTL:
                float v = scaleValues[item];
                return v == 0f ? "0" : String.format(Locale.US, "%+.1f", v);
            default:
                if (powerDisplayMode == 0) {
                    return "1/" + (1 << (maxValue - item));
                }
                return String.valueOf(item + 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = tickSpacing();
        if (spacing <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float shown = position + dragTicks;
        float bottom = getHeight() - getPaddingBottom();
        textPaint.setColor(scaleTextColor);
        textPaint.setTextSize(scaleTextSize);
        for (int tick = 0; tick < getItemsCount(); tick++) {
            float x = centerX + (tick - shown) * spacing;
            if (x < -spacing || x > getWidth() + spacing) {
                continue;
            }
            boolean big = tick % smallScaleDivisions == 0;
            float h = big ? scaleHeight : scaleHeight / 2;
            linePaint.setColor(onlyZero && tick != 0 ? Color.GRAY : scaleTextColor);
            canvas.drawLine(x, bottom - h, x, bottom, linePaint);
            if (big) {
                canvas.drawText(label(tick / smallScaleDivisions), x, bottom - scaleHeight - scaleTextSize / 2, textPaint);
            }
        }
        if (cursorMap != null) {
            int w = cursorMap.getIntrinsicWidth() > 0 ? cursorMap.getIntrinsicWidth() : 4;
            cursorMap.setBounds((int) (centerX - w / 2f), 0, (int) (centerX + w / 2f), (int) bottom);
            cursorMap.draw(canvas);
        } else {
            linePaint.setColor(cursorColor);
            float old = linePaint.getStrokeWidth();
            linePaint.setStrokeWidth(old * 2);
            canvas.drawLine(centerX, getPaddingTop(), centerX, bottom, linePaint);
            linePaint.setStrokeWidth(old);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || onlyZero) {
            return true;
        }
        float spacing = tickSpacing();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = position;
                dragTicks = 0f;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (spacing <= 0) {
                    return true;
                }
                // Dragging left moves the scale left, so higher ticks come under the cursor.
                float shown = Math.max(0, Math.min(getItemsCount() - 1, downPosition - (event.getX() - downX) / spacing));
                int tick = clamp(Math.round(shown));
                dragTicks = shown - tick;
                if (tick != position) {
                    position = tick;
                    notifyValue(true);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTicks = 0f;
                invalidate();
                notifyValue(false);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }
}
