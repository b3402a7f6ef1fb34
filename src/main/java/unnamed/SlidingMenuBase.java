package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating menu over the activity's content: a small icon docked at a screen edge that can be
 * dragged up and down and across (it snaps to the nearer edge), and two panels. A tap on the icon,
 * or openOrCloseMenu, opens the panel of the edge the icon is on (left or right) in its place, or
 * closes the open one. fanType is handed on for the subclass to choose what its panels show.
 */
public abstract class SlidingMenuBase {
    protected final int fanType;
    private final Context context;
    private FrameLayout container;
    private View iconView;
    private View leftView;
    private View rightView;
    private View openView;
    private boolean onLeft = false;

    public SlidingMenuBase(Context context, int fanType) {
        this.context = context;
        this.fanType = fanType;
    }

    public Context getContext() {
        return context;
    }

    protected abstract View createIconView(LayoutInflater inflater);

    protected abstract View createLeftView(LayoutInflater inflater, View.OnTouchListener touchListener);

    protected abstract View createRightView(LayoutInflater inflater, View.OnTouchListener touchListener);

    public abstract void leftOrRightViewClosed(View view);

    public abstract void leftViewOpened(View view);

    public abstract void rightViewOpened(View view);

    protected abstract void onRecycle();

    /** Puts a view back as it was before it was moved or shown. */
    protected abstract void resetView(int position, View view);

    /** Adds the menu to the activity, closed, with the icon at the bottom of the right edge, beside the page's bottom bar; once only. */
    public void show() {
        if (container != null) {
            return;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(context);
        View.OnTouchListener dragListener = new DragListener();
        // The container itself takes no touches, so taps outside the menu reach the page below.
        container = new FrameLayout(context);
        iconView = createIconView(inflater);
        leftView = createLeftView(inflater, dragListener);
        rightView = createRightView(inflater, dragListener);
        container.addView(leftView, params(Gravity.START));
        container.addView(rightView, params(Gravity.END));
        container.addView(iconView, params(Gravity.END));
        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        iconView.setOnTouchListener(dragListener);
        iconView.setOnClickListener(v -> openOrCloseMenu());
        content.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void openOrCloseMenu() {
        if (container == null) {
            return;
        }
        if (openView != null) {
            View closed = openView;
            openView = null;
            closed.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            leftOrRightViewClosed(closed);
            return;
        }
        openView = onLeft ? leftView : rightView;
        iconView.setVisibility(View.GONE);
        openView.setVisibility(View.VISIBLE);
        // the panel opens where the icon is, bottom to bottom, and no higher than the window's top
        openView.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(container.getHeight(), View.MeasureSpec.AT_MOST));
        openView.setTranslationY(Math.max(openView.getMeasuredHeight() - container.getHeight(), iconView.getTranslationY()));
        if (onLeft) {
            leftViewOpened(openView);
        } else {
            rightViewOpened(openView);
        }
    }

    /** Takes the menu off the screen; show adds it again. */
    public void dismiss() {
        if (container == null) {
            return;
        }
        resetView(0, leftView);
        resetView(1, rightView);
        ((ViewGroup) container.getParent()).removeView(container);
        container = null;
        openView = null;
        onLeft = false;
        onRecycle();
    }

    private static FrameLayout.LayoutParams params(int side) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, side | Gravity.BOTTOM);
    }

    /** Moves the icon with the finger; a move of a few pixels or less still counts as a tap. */
    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private float startY;
        private boolean dragged;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startY = iconView.getTranslationY();
                    dragged = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getRawY() - downY;
                    if (!dragged && Math.abs(dy) < 10 && Math.abs(event.getRawX() - downX) < 10) {
                        return false;
                    }
                    dragged = true;
                    // docked at the bottom: it moves up by at most the window's height less its own
                    float top = iconView.getHeight() - container.getHeight();
                    iconView.setTranslationY(Math.max(top, Math.min(0, startY + dy)));
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragged) {
                        return false;
                    }
                    v.setPressed(false);
                    boolean left = event.getRawX() < container.getWidth() / 2f;
                    if (left != onLeft) {
                        onLeft = left;
                        // the other edge, at the same height
                        iconView.setLayoutParams(params(left ? Gravity.START : Gravity.END));
                    }
                    return true;
                default:
                    return dragged;
            }
        }
    }
}
