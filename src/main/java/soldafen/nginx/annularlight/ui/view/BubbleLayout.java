/*
 * Draws a speech bubble behind a FrameLayout's children. The constructor reads the XML attributes
 * once, sets up the fill paint and its optional shadow, and pads the children so they sit inside
 * the box, clear of the shadow and the triangle. Each onDraw rebuilds one outline from the current
 * size: the inset rounded box joined with a triangle whose position is clamped away from the
 * corners. The bubble is filled first, and the children are drawn on top afterwards.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import soldafen.nginx.annularlight.R;

/**
 * A speech bubble holding its children: a rounded box with a small triangle on one side pointing
 * at what the bubble talks about. direction: 0 left, 1 top, 2 right, 3 bottom (the default). The
 * triangle's centre sits triangleOffset pixels from the start of that side.
 */
public class BubbleLayout extends FrameLayout {
    /**
     * These are the values of direction. Any other value is drawn with the triangle at the bottom
     * by the default branches of onDraw.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private int direction = BOTTOM;
    /**
     * -1 asks for a centred triangle. setTriangleOffset and onDraw treat every negative value the
     * same way.
     */
    private int triangleOffset = -1;
    private float radius;
    /**
     * This stays 0 unless the layout gives a shadow size. It insets the box on every side so the
     * blur fits inside the view.
     */
    private float shadowSize;
    /**
     * The triangle sticks out this far from the box, and its base is twice this wide.
     */
    private final float triangleSize;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        triangleSize = 8 * density;
        radius = 8 * density;
        int backgroundColor = Color.WHITE;
        int shadowColor = Color.argb(0x33, 0, 0, 0);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout, defStyleAttr, 0);
            try {
                backgroundColor = a.getColor(R.styleable.BubbleLayout_background_color, backgroundColor);
                direction = a.getInt(R.styleable.BubbleLayout_direction, direction);
                // getDimensionPixelOffset turns the dimension into whole pixels, so XML and
                // setTriangleOffset use the same unit.
                triangleOffset = a.getDimensionPixelOffset(R.styleable.BubbleLayout_offset, triangleOffset);
                radius = a.getDimension(R.styleable.BubbleLayout_radius, radius);
                shadowColor = a.getColor(R.styleable.BubbleLayout_shadow_color, shadowColor);
                shadowSize = a.getDimension(R.styleable.BubbleLayout_shadow_size, 0F);
            } finally {
                a.recycle();
            }
        }
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        if (shadowSize > 0) {
            // Draws this view in software so that the paint's shadow layer is rendered around the
            // bubble's path.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        }
        // A ViewGroup skips onDraw by default. Without this the bubble would never be painted.
        setWillNotDraw(false);
        // Example: with density 2 and a 4 px shadow, triangleSize is 16, so the pointing side gets
        // round(20) = 20 px of padding and the other sides get 4 px.
        int pad = Math.round(triangleSize + shadowSize);
        int base = Math.round(shadowSize);
        setPadding(direction == LEFT ? pad : base, direction == TOP ? pad : base,
                direction == RIGHT ? pad : base, direction == BOTTOM ? pad : base);
    }

    /**
     * Moves the triangle along its side; the value is the distance of its centre from the left
     * (top and bottom bubbles) or top (side bubbles) edge. A negative value centres it.
     */
    public void setTriangleOffset(int offset) {
        // The offset is not clamped here; onDraw clamps it each time it draws.
        triangleOffset = offset;
        invalidate();
    }

    public int getTriangleOffset() {
        return triangleOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        box.set(shadowSize, shadowSize, w - shadowSize, h - shadowSize);
        switch (direction) {
            // This shrinks the box on the pointing side to leave room for the triangle, matching
            // the padding set in the constructor.
            case LEFT: box.left += triangleSize; break;
            case TOP: box.top += triangleSize; break;
            case RIGHT: box.right -= triangleSize; break;
            default: box.bottom -= triangleSize; break;
        }
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        boolean horizontalSide = direction == TOP || direction == BOTTOM;
        float sideStart = horizontalSide ? box.left : box.top;
        float sideEnd = horizontalSide ? box.right : box.bottom;
        // min and max keep the triangle's base (centre ± triangleSize) off the rounded corners.
        // Example: on a bottom side running from 0 to 200 with radius 16 and triangleSize 16, min
        // is 32 and max is 168, so an offset of 10 becomes 32 and -1 becomes 100.
        float min = sideStart + radius + triangleSize;
        float max = sideEnd - radius - triangleSize;
        // The offset is measured from the view's own edge, not from the inset box.
        float center = triangleOffset < 0 ? (sideStart + sideEnd) / 2 : triangleOffset;
        // If the side is too short for any clamped position (max < min), the triangle sits in the
        // middle and the offset is ignored.
        center = max < min ? (sideStart + sideEnd) / 2 : Math.max(min, Math.min(max, center));
        Path triangle = new Path();
        switch (direction) {
            case LEFT:
                // Each triangle has its base on the box edge and its apex triangleSize outward,
                // inside the padding.
                triangle.moveTo(box.left, center - triangleSize);
                triangle.lineTo(box.left - triangleSize, center);
                triangle.lineTo(box.left, center + triangleSize);
                break;
            case TOP:
                triangle.moveTo(center - triangleSize, box.top);
                triangle.lineTo(center, box.top - triangleSize);
                triangle.lineTo(center + triangleSize, box.top);
                break;
            case RIGHT:
                triangle.moveTo(box.right, center - triangleSize);
                triangle.lineTo(box.right + triangleSize, center);
                triangle.lineTo(box.right, center + triangleSize);
                break;
            default:
                triangle.moveTo(center - triangleSize, box.bottom);
                triangle.lineTo(center, box.bottom + triangleSize);
                triangle.lineTo(center + triangleSize, box.bottom);
                break;
        }
        triangle.close();
        // The union makes a single outline, so the fill and the shadow follow one shape instead of
        // two overlapping ones.
        path.op(triangle, Path.Op.UNION);
        canvas.drawPath(path, paint);
        // FrameLayout draws the children later, in dispatchDraw, so they appear over the bubble.
        super.onDraw(canvas);
    }
}
