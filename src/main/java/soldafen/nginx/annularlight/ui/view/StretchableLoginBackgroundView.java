/*
 * Draws a bitmap scaled uniformly to the view width. When that scaled height covers the view, the
 * image is centred vertically and cropped equally at top and bottom. When it is shorter, the upper
 * 62% of the source keeps its uniform scale and the remaining rows are stretched vertically to
 * reach the bottom edge. Drawables that are not bitmaps fall back to normal ImageView drawing.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class StretchableLoginBackgroundView extends AppCompatImageView {

    private final Paint paint = new Paint(
            Paint.ANTI_ALIAS_FLAG |
                    Paint.FILTER_BITMAP_FLAG |
                    Paint.DITHER_FLAG
    );

    /**
     * These rectangles are reused on every draw, so onDraw allocates none.
     */
    private final Rect topSrcRect = new Rect();
    private final Rect bottomSrcRect = new Rect();
    private final RectF topDstRect = new RectF();
    private final RectF bottomDstRect = new RectF();
    public StretchableLoginBackgroundView(@NonNull Context context) {
        super(context);
    }

    public StretchableLoginBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchableLoginBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }

        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Nothing is drawn when the bitmap is missing or recycled, or when the view has no size
        // yet.
        if (source == null || source.isRecycled() || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        // For a 1080 px wide view and a 720 x 1280 source, scale is 1.5 and scaledHeight is 1920.
        float scale = viewWidth / (float) sourceWidth;
        float scaledHeight = sourceHeight * scale;
        if (viewHeight <= scaledHeight) {
            // With a view height of 1800, top = (1800 - 1920) / 2 = -60, so 60 px fall off each
            // edge.
            float top = (viewHeight - scaledHeight) / 2f;
            topDstRect.set(0f, top, viewWidth, top + scaledHeight);
            canvas.drawBitmap(source, null, topDstRect, paint);
            return;
        }

        // Continuing the example with a view height of 2400: splitY = round(793.6) = 794 and
        // targetSplitY = 1191, so source rows 794 to 1280 are stretched into 1191 to 2400.
        int splitY = Math.round(sourceHeight * 0.62f);
        float targetSplitY = splitY * scale;

        topSrcRect.set(0, 0, sourceWidth, splitY);
        topDstRect.set(0f, 0f, viewWidth, targetSplitY);
        canvas.drawBitmap(source, topSrcRect, topDstRect, paint);

        bottomSrcRect.set(0, splitY, sourceWidth, sourceHeight);
        bottomDstRect.set(0f, targetSplitY, viewWidth, viewHeight);
        canvas.drawBitmap(source, bottomSrcRect, bottomDstRect, paint);
    }
}
