/*
 * Draws an image scaled down about the view centre, then a progress ring hugging the view's edge.
 * The constructor reads the colours, sizes and starting values from XML once and sets up two
 * stroke paints. The setters clamp their values and invalidate. onDraw derives the ring radius
 * from the smaller half-dimension and picks the continuous or dashed mode from dottedLine, which
 * setArcDottedLinesProgress switches on.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import soldafen.nginx.annularlight.R;

/**
 * An image inside a progress ring. The ring is either one arc (current_progress out of
 * total_progress) or, with is_dotted_line, arc_dotted_lines_total short dashes of which the first
 * arc_dotted_lines_progress are lit. setOnlyImage(true) hides the ring. The image is drawn at the
 * scale given by "scaling" (0.6 by default) so that it stays inside the ring.
 */
public class CircleProgressAndImageView extends AppCompatImageView {
    /**
     * bgPaint draws the unlit track and the unlit dashes. progressPaint draws the lit part.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    /**
     * The constructor keeps this at least 1, and nothing else here changes it, so the division in
     * onDraw never divides by zero.
     */
    private int totalProgress = 100;
    private int currentProgress;
    /**
     * This is kept at least 1 as well, since onDraw divides 360 by it.
     */
    private int dottedTotal = 8;
    private int dottedProgress;
    private boolean dottedLine;
    private boolean clockwise = true;
    private boolean onlyImage;
    /**
     * Angles are in canvas degrees: 0 points right and positive angles turn clockwise, so -90
     * starts at the top.
     */
    private float startAngle = -90F;
    /**
     * This is a length in pixels along the ring between dashes. onDraw turns it into an angle.
     */
    private float arcGap;
    private float scaling = 0.6F;

    public CircleProgressAndImageView(Context context) {
        this(context, null);
    }

    public CircleProgressAndImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressAndImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float strokeWidth = 3 * density;
        int bgColor = Color.parseColor("#33FFFFFF");
        int progressColor = Color.parseColor("#FF007FFA");
        arcGap = 2 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressAndImageView, defStyleAttr, 0);
            try {
                // The stroke_* attribute wins, the arc_* attribute is used only when stroke_* is
                // absent, and the default applies when neither is given.
                bgColor = a.getColor(R.styleable.CircleProgressAndImageView_stroke_bg_color,
                        a.getColor(R.styleable.CircleProgressAndImageView_arc_bg_color, bgColor));
                progressColor = a.getColor(R.styleable.CircleProgressAndImageView_stroke_color,
                        a.getColor(R.styleable.CircleProgressAndImageView_arc_progress_color, progressColor));
                strokeWidth = a.getDimension(R.styleable.CircleProgressAndImageView_stroke_width, strokeWidth);
                arcGap = a.getDimension(R.styleable.CircleProgressAndImageView_arc_gap, arcGap);
                totalProgress = Math.max(1, a.getInt(R.styleable.CircleProgressAndImageView_total_progress, totalProgress));
                currentProgress = a.getInt(R.styleable.CircleProgressAndImageView_current_progress, 0);
                dottedTotal = Math.max(1, a.getInt(R.styleable.CircleProgressAndImageView_arc_dotted_lines_total, dottedTotal));
                dottedProgress = a.getInt(R.styleable.CircleProgressAndImageView_arc_dotted_lines_progress, 0);
                dottedLine = a.getBoolean(R.styleable.CircleProgressAndImageView_is_dotted_line, false);
                clockwise = a.getBoolean(R.styleable.CircleProgressAndImageView_is_close_wise, true);
                startAngle = a.getInt(R.styleable.CircleProgressAndImageView_start_angle, -90);
                // The scale is read as a string and parsed, so a value such as "0.8" works.
                String s = a.getString(R.styleable.CircleProgressAndImageView_scaling);
                if (s != null) {
                    try {
                        scaling = Float.parseFloat(s);
                    } catch (NumberFormatException ignored) {
                        // An unreadable scale keeps the default.
                    }
                }
                // The background is replaced only when the attribute is present.
                if (a.hasValue(R.styleable.CircleProgressAndImageView_is_show_bg)) {
                    setBackground(a.getDrawable(R.styleable.CircleProgressAndImageView_is_show_bg));
                }
            } finally {
                a.recycle();
            }
        }
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(bgColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps make each lit arc or dash reach half a stroke past its ends. The track and
        // unlit dashes keep flat ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
    }

    /**
     * Sets the arc to progress out of the total (100 unless the layout says otherwise); values
     * outside 0..total are clamped.
     */
    public void setProgress(int progress) {
        // Example: with a total of 100, 150 becomes 100 and -5 becomes 0.
        currentProgress = Math.max(0, Math.min(totalProgress, progress));
        invalidate();
    }

    public int getProgress() {
        return currentProgress;
    }

    /**
     * Lights the first count dashes of the dotted ring.
     */
    public void setArcDottedLinesProgress(int count) {
        // This switches to the dashed ring, and nothing in this class switches it back off.
        dottedLine = true;
        dottedProgress = Math.max(0, Math.min(dottedTotal, count));
        invalidate();
    }

    public void setStrokeColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setOnlyImage(boolean onlyImage) {
        this.onlyImage = onlyImage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        canvas.save();
        // Scaling about the centre shrinks only the image. restore comes before the ring, so the
        // ring is drawn at full size.
        canvas.scale(scaling, scaling, cx, cy);
        super.onDraw(canvas);
        canvas.restore();
        // With onlyImage set, the image is still drawn scaled; only the ring is skipped.
        if (onlyImage) {
            return;
        }
        float half = bgPaint.getStrokeWidth() / 2F;
        // The radius is inset by half the stroke so the ring stays inside the view. Both paints
        // share the same width. Example: a 100×80 view with a 6 px stroke gives cx 50, cy 40, r
        // 37.
        float r = Math.min(cx, cy) - half;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        float direction = clockwise ? 1F : -1F;
        if (dottedLine) {
            float step = 360F / dottedTotal;
            // The gap's arc length divided by the radius gives radians. Example: 8 dashes, r 50,
            // gap 4 gives a 45° step, a gap of about 4.6°, and dashes of about 40.4°.
            float gapAngle = (float) Math.toDegrees(arcGap / r);
            // Dashes are at least 1° wide, so a large count or gap still shows them.
            float sweep = Math.max(1F, step - gapAngle);
            for (int i = 0; i < dottedTotal; i++) {
                // Counter-clockwise, each dash starts sweep degrees earlier and runs forward, so
                // dash i covers the mirror-image span and dash 0 still ends at startAngle.
                float start = startAngle + direction * i * step + (clockwise ? 0 : -sweep);
                // The first dottedProgress dashes, counted from startAngle in the ring's
                // direction, are lit.
                canvas.drawArc(arcRect, start, sweep, false, i < dottedProgress ? progressPaint : bgPaint);
            }
        } else {
            canvas.drawArc(arcRect, 0, 360, false, bgPaint);
            // Example: 25 out of 100 gives a 90° sweep.
            float sweep = 360F * currentProgress / totalProgress;
            if (sweep > 0) {
                // A negative sweep draws counter-clockwise from startAngle.
                canvas.drawArc(arcRect, startAngle, direction * sweep, false, progressPaint);
            }
        }
    }
}
