package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import soldafen.nginx.annularlight.R;

/**
 * A text field with a button at its right end (by default a clear icon). The owner shows or hides
 * the button with setDrawableRightVisible, and a tap on it goes to the OnDrawableRightListener.
 */
public class AddAndSubEditText extends AppCompatEditText {
    private Drawable rightDrawable;
    private OnDrawableRightListener onDrawableRightListener;

    public interface OnDrawableRightListener {
        void onDrawableRightClick(View view);
    }

    public AddAndSubEditText(Context context) {
        this(context, null);
    }

    public AddAndSubEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AddAndSubEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An end drawable from XML is the button; otherwise the clear icon is used.
        rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable == null) {
            rightDrawable = getResources().getDrawable(R.mipmap.ic_pswd_clear, null);
            int size = Math.round(20 * getResources().getDisplayMetrics().density);
            rightDrawable.setBounds(0, 0, size, size);
        }
        setDrawableRightVisible(false);
    }

    public void setDrawableRightVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? rightDrawable : null, d[3]);
    }

    public void setOnDrawableRightListener(OnDrawableRightListener listener) {
        this.onDrawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The button spans the right padding plus the drawable's width.
            boolean onButton = event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width();
            if (onButton) {
                if (onDrawableRightListener != null) {
                    onDrawableRightListener.onDrawableRightClick(this);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
