/*
 * An image view that paints a rounded rectangle, filled with a settable colour, behind its image.
 * onSizeChanged rebuilds the rectangle to the view's size, setBackgroundColor only changes the
 * fill paint, and onDraw paints the rectangle before the image.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * @describe 在图片下绘制圆角背景的ImageView，背景颜色可动态设置
 */
public class FavroiteItemIcon extends androidx.appcompat.widget.AppCompatImageView {
    private RectF bounds;
    /**
     * Until setBackgroundColor runs, the paint keeps Paint's default opaque black.
     */
    private Paint fillPaint = new Paint();

    public FavroiteItemIcon(Context context) {
        super(context);
    }

    public FavroiteItemIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FavroiteItemIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on every size change; the fill keeps the colour set earlier.
     */
    private void init() {
        bounds = new RectF();
        bounds.left = 0;
        bounds.right = getWidth();
        bounds.top = 0;
        bounds.bottom = getHeight();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is 10 px in both directions; the image is drawn afterwards so it
        // covers the fill.
        canvas.drawRoundRect(bounds, 10, 10, fillPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init();
    }

    /**
     * May be called before the first onSizeChanged. The view's real background is left unchanged.
     */
    @Override
    public void setBackgroundColor(int color){
        fillPaint.setColor(color);
        invalidate();
    }
}
