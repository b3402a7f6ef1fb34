/*
 * While needIntercept is true the view reports every touch event as consumed, and while it is
 * false it reports none, so events go on to views beneath it. dispatchTouchEvent returns the flag
 * directly without calling super. Normal dispatch therefore never reaches onTouchEvent or the
 * performClick call inside it.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class MaskLayer extends View {

    /**
     * Starts true, so a new layer blocks touches until setNeedIntercept(false) is called.
     */
    private boolean needIntercept = true;

    public MaskLayer(Context context) {
        this(context, null);
    }

    public MaskLayer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MaskLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    public boolean isNeedIntercept() {
        return needIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return needIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            // Falls through from each listed action, so a single gesture could call performClick
            // several times.
            performClick();
            break;
        }
        return needIntercept;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

}
