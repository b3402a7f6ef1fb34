/*
 * A RelativeLayout that claims every touch gesture for itself rather than passing it to its
 * children.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * @describe 拦截所有子View触摸事件的RelativeLayout
 */
public class FavoriteRelativeLayout extends RelativeLayout {

    public FavoriteRelativeLayout(Context context) {
        super(context);
    }

    public FavoriteRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from the first DOWN on means children never get touches; the layout's own
        // onTouchEvent and click listener handle them.
        return  true;
    }
}
