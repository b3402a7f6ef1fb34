// Stand-in for FlycoRoundView's RoundViewDelegate, bundled under the app's package (library not served by any registry).
package soldafen.nginx.annularlight.ui.view.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Keeps a view's rounded background: fill colour, pressed colour, corner radius (dp) and stroke,
 * and rebuilds the background whenever one changes. XML may set rv_backgroundColor,
 * rv_backgroundPressColor, rv_cornerRadius, rv_strokeWidth, rv_strokeColor, rv_isRadiusHalfHeight,
 * rv_isWidthHeightEqual (read by name).
 */
public class RoundViewDelegate {

    private final View view;
    private int backgroundColor = Color.TRANSPARENT;
    private int backgroundPressColor = Integer.MAX_VALUE;
    private float cornerRadius;
    private float strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private boolean radiusHalfHeight;
    private boolean widthHeightEqual;

    /**
     * Values are read by attribute name from this AttributeSet only, so rv_ values that come only
     * from a style or theme are never seen. FlycoRoundView reads them through
     * obtainStyledAttributes, which does apply styles.
     */
    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("rv_backgroundColor".equals(name)) {
                    backgroundColor = color(context, attrs, i);
                } else if ("rv_backgroundPressColor".equals(name)) {
                    backgroundPressColor = color(context, attrs, i);
                } else if ("rv_strokeColor".equals(name)) {
                    strokeColor = color(context, attrs, i);
                } else if ("rv_cornerRadius".equals(name)) {
                    cornerRadius = dimensionDp(context, attrs, i);
                } else if ("rv_strokeWidth".equals(name)) {
                    strokeWidth = dimensionDp(context, attrs, i);
                } else if ("rv_isRadiusHalfHeight".equals(name)) {
                    radiusHalfHeight = attrs.getAttributeBooleanValue(i, false);
                } else if ("rv_isWidthHeightEqual".equals(name)) {
                    widthHeightEqual = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundPressColor(int color) {
        backgroundPressColor = color;
        setBgSelector();
    }

    public int getBackgroundPressColor() {
        return backgroundPressColor;
    }

    /** Corner radius in dp. */
    public int getCornerRadius() {
        // This returns dp, cut to an int. FlycoRoundView's delegate stores the radius in pixels
        // after its setter converts from dp, so its getter returns pixels.
        return (int) cornerRadius;
    }

    /** Corner radius in dp. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    /** The owning view measures itself square. */
    public boolean isWidthHeightEqual() {
        // This is only reported. The RoundTextView here has no onMeasure that uses it, so the view
        // is not squared. FlycoRoundView's RoundTextView measures itself square when this flag is
        // set.
        return widthHeightEqual;
    }

    public void setIsRadiusHalfHeight(boolean radiusHalfHeight) {
        this.radiusHalfHeight = radiusHalfHeight;
        setBgSelector();
    }

    /** Rebuilds the view's background from the current values. */
    public void setBgSelector() {
        StateListDrawable states = new StateListDrawable();
        if (backgroundPressColor != Integer.MAX_VALUE) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        }
        states.addState(new int[]{}, shape(backgroundColor));
        view.setBackground(states);
    }

    private GradientDrawable shape(int color) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorStateList.valueOf(color));
        drawable.setCornerRadius(radiusHalfHeight ? view.getHeight() / 2f : cornerRadius * density);
        drawable.setStroke(Math.round(strokeWidth * density), strokeColor);
        return drawable;
    }

    private static int color(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return context.getColor(res);
        }
        String value = attrs.getAttributeValue(index);
        try {
            return value.startsWith("#") ? Color.parseColor(value) : (int) Long.parseLong(value);
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }

    private static float dimensionDp(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        float density = context.getResources().getDisplayMetrics().density;
        if (res != 0) {
            return context.getResources().getDimension(res) / density;
        }
        String value = attrs.getAttributeValue(index);
        try {
            float number = Float.parseFloat(value.replaceAll("[^0-9.+-]", ""));
            return value.endsWith("px") ? number / density
                    : value.endsWith("sp") ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, number,
                    context.getResources().getDisplayMetrics()) / density : number;
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
