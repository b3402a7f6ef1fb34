// Stand-in for top.defaults ColorPickerView's colour wheel (library not served by any registry).
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * The wheel: angle = hue, distance from the centre = saturation, full value. Field touchState is
 * its touch state (touchState.selectorFollowsColor: programmatic colours move the selector;
 * touchState.setMove: touches pick colours), field selector its selector.
 */
public class ColorWheelView extends View {

    /** Touch state of the wheel. */
    public static class TouchState {
        /** While false (a finger is down), setColor changes the colour but not the selector. */
        public boolean selectorFollowsColor = true;
        boolean move = true;

        public void setMove(boolean move) {
            this.move = move;
        }
    }

    /** The selector ring drawn at the current colour. */
    public static class Selector {
        int fillColor = Color.WHITE;

        public void setWheelSelectorColor(int color) {
            fillColor = color;
        }
    }

    public final TouchState touchState = new TouchState();
    public final Selector selector = new Selector();
    ColorPickerView.ViewTouchListener touchListener;

    private final ColorPickerView owner;
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int color = Color.WHITE;
    private float selectorX;
    private float selectorY;

    ColorWheelView(Context context, ColorPickerView owner) {
        super(context);
        this.owner = owner;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        if (touchState.selectorFollowsColor) {
            Color.colorToHSV(color, hsv);
            placeSelector();
        }
        invalidate();
        owner.emit(color, false);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    private void placeSelector() {
        double angle = Math.toRadians(hsv[0]);
        selectorX = getWidth() / 2f + (float) (Math.cos(angle) * hsv[1] * radius());
        selectorY = getHeight() / 2f - (float) (Math.sin(angle) * hsv[1] * radius());
    }

    @Override
    protected void onSizeChanged(int w, int hh, int oldw, int oldh) {
        super.onSizeChanged(w, hh, oldw, oldh);
        float cx = w / 2f;
        float cy = hh / 2f;
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(360 - i * 30) % 360, 1f, 1f});
        }
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        float r = Math.max(1f, radius());
        Shader radial = new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
        placeSelector();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), wheelPaint);
        selectorPaint.setStyle(Paint.Style.FILL);
        selectorPaint.setColor(selector.fillColor);
        float density = getResources().getDisplayMetrics().density;
        canvas.drawCircle(selectorX, selectorY, 10 * density, selectorPaint);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(2 * density);
        selectorPaint.setColor(Color.WHITE);
        canvas.drawCircle(selectorX, selectorY, 10 * density, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (touchListener != null) {
                    touchListener.getDown(x, y);
                }
                pick(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchListener != null) {
                    touchListener.getMOVE(x, y);
                }
                pick(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pick(x, y);
                if (touchListener != null) {
                    touchListener.getUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x, float y) {
        if (!touchState.move) {
            return;
        }
        float dx = x - getWidth() / 2f;
        float dy = getHeight() / 2f - y;
        double distance = Math.hypot(dx, dy);
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360 : hue;
        hsv[1] = (float) Math.min(1.0, distance / Math.max(1f, radius()));
        hsv[2] = 1f;
        color = Color.HSVToColor(hsv);
        placeSelector();
        invalidate();
        owner.emit(color, true);
    }
}
