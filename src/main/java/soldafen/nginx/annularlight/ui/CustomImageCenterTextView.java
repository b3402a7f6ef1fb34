package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab label whose left icon and text are centred together as one group when the gravity is
 * centred horizontally (a plain TextView centres the text only and leaves the icon at the edge).
 */
public class CustomImageCenterTextView extends AppCompatTextView {
    private boolean centerGroup;

    public CustomImageCenterTextView(Context context) {
        this(context, null);
    }

    public CustomImageCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setGravity(int gravity) {
        // The text is laid out from the left; onDraw moves icon and text to the middle together.
        centerGroup = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        if (centerGroup) {
            gravity = (gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.LEFT;
        }
        super.setGravity(gravity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!centerGroup) {
            super.onDraw(canvas);
            return;
        }
        float groupWidth = getPaint().measureText(getText().toString());
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            groupWidth += left.getBounds().width() + getCompoundDrawablePadding();
        }
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        canvas.save();
        canvas.translate(Math.max(0, (available - groupWidth) / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
