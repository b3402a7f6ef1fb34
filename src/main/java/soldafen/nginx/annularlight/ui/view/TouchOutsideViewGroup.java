/*
 * Lays out children like a RelativeLayout and tells a listener when a touch starts outside every
 * RecyclerView child, while still passing all events through to the children.
 * onInterceptTouchEvent checks each down event against the children's hit rectangles and always
 * returns false, so it never takes the gesture.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class TouchOutsideViewGroup extends RelativeLayout {



    public TouchOutsideViewGroup(Context context) {
        super(context);
    }

    public TouchOutsideViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchOutsideViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }






    //////////////////////////////////// 监听点击View区域外 start //////////////////////////////////////////////

    private OnOutsideTouchListener outsideTouchListener;

    /**
     * 触摸点是否在所有子RecyclerView之外
     */
    private boolean isTouchOutsideOfChildren(MotionEvent e) {
        // With no RecyclerView children, every down event counts as outside.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only RecyclerView children count, so a touch on any other child is treated as
            // outside.
            if (child instanceof RecyclerView && isTouchPointInsideView(e.getX(), e.getY(), child)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断x,y是否在view的Rect内，其中包含了在view的内边界上的点
     */
    private boolean isTouchPointInsideView(float x, float y, View targetView) {
        // getHitRect gives the child's bounds in this layout's coordinates, which match the event
        // coordinates seen in onInterceptTouchEvent; the right and bottom edges count as inside.
        Rect rect = new Rect();
        targetView.getHitRect(rect);
        if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
            return true;
        }
        return false;
    }





    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the first down of a gesture is tested, so the listener fires at most once per
        // gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideOfChildren(ev)) {
                // 当前down点在子RecyclerView的区域外
                if (outsideTouchListener != null) {
                    // The listener receives this layout and the unchanged event.
                    outsideTouchListener.onOutsideTouch(this, ev);
                }
            }
        }
        // 不拦截, 继续向下分发事件
        return false;
    }

    /**
     * 设置监听器
     */
    public void setOnOutsideTouchListener(OnOutsideTouchListener listener) {
        // Passing null stops the notifications.
        this.outsideTouchListener = listener;
    }

    /**
     * 点击View区域外的监听器
     */
    public interface OnOutsideTouchListener {
        /**
         * 点击ViewGroup区域外
         */
        void onOutsideTouch(View view, MotionEvent ev);
    }

    //////////////////////////////////// 监听点击View区域外 end //////////////////////////////////////////////
}
