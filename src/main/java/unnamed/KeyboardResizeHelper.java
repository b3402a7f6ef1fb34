/*
 * Resizes the first child of an activity's content frame so it fits above the on-screen keyboard,
 * and restores its height when the keyboard hides. A global-layout listener on the child's view
 * tree runs the resize check on each layout pass. That check compares the visible window height
 * with the root view height. setEnabled attaches or detaches the listener, refresh forces a
 * recheck, and release disables the helper and drops the child references.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizeHelper {

    /**
     * The new instance is not returned, so the caller cannot later disable or release it.
     */
    public static void assistActivity (Activity activity) {
        install(activity).setEnabled(true);
    }

    public static KeyboardResizeHelper install (Activity activity) {
        return new KeyboardResizeHelper(activity);
    }
    /**
     * Tracks whether layoutListener is registered, so it is never added twice and is removed only
     * when it was added.
     */
    private boolean listenerAttached;

    private boolean enabled;
    private final int statusBarHeight;
    private final FrameLayout contentFrame;
    private FrameLayout.LayoutParams childLayoutParams;
    private View childView;
    /**
     * Set on each enable so the first layout pass re-measures contentHeight, since the views may
     * not have been laid out when enabling.
     */
    private boolean contentHeightPending = true;
    private int contentHeight;
    /**
     * Visible height seen at the last resize; zero makes the next check act unconditionally.
     */
    private int lastUsableHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout () {
                    if (enabled && childView != null) {
                        if (contentHeightPending) {
                            contentHeightPending = false;
                            contentHeight = resolveContentHeight();
                        }

                        possiblyResizeChildOfContent();
                    }
                }
            };


    private KeyboardResizeHelper(Activity activity) {
        final int resourceId = activity
                .getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // Platform status bar height, added to the child height while the keyboard is shown.
        this.statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.contentFrame = activity.findViewById(android.R.id.content);
        // Requires the content frame to have a child whose layout params are
        // FrameLayout.LayoutParams, otherwise the next statement fails.
        this.childView = contentFrame.getChildAt(0);
        childLayoutParams =
                (FrameLayout.LayoutParams) this.childView.getLayoutParams();
    }

    private void possiblyResizeChildOfContent () {
        if (childView == null || childLayoutParams == null) return;

        int usableHeightNow = computeUsableHeight();
        // Acting only on a change keeps the requestLayout below from retriggering the resize on
        // every layout pass.
        if (usableHeightNow != lastUsableHeight) {
            int usableHeightSansKeyboard = childView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // A quarter of the root height is the threshold. With a root height of 2000 and a
            // visible height of 1200, the difference of 800 exceeds 500, so the height becomes
            // 1200 + statusBarHeight. A difference of 100 counts as hidden.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                childLayoutParams.height =
                        usableHeightSansKeyboard - heightDifference + statusBarHeight;
            } else {
                // keyboard probably just became hidden
                contentHeight = resolveContentHeight();
                // MATCH_PARENT is used when no content height could be measured yet.
                childLayoutParams.height =
                        contentHeight > 0 ? contentHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            }

            childView.requestLayout();

            lastUsableHeight = usableHeightNow;
        }
    }

    private int computeUsableHeight () {
        if (childView == null) return 0;
        Rect r = new Rect();
        this.childView.getWindowVisibleDisplayFrame(r);
        // Window area not covered by system decorations such as the keyboard.
        return (r.bottom - r.top);
    }

    private void resetLayoutHeight () {
        if (childView != null) {
            ViewTreeObserver observer = this.childView.getViewTreeObserver();

            // Removing from a dead observer throws, so removal is skipped then.
            if (listenerAttached && observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(this.layoutListener);
            }
            listenerAttached = false;

            lastUsableHeight = 0;
            if (this.childLayoutParams != null) {
                int resetHeight = contentHeight > 0 ? contentHeight : resolveContentHeight();
                if (resetHeight <= 0) {
                    resetHeight = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                // Skips requestLayout when the height is already correct.
                if (this.childLayoutParams.height != resetHeight) {
                    this.childLayoutParams.height = resetHeight;
                    this.childView.requestLayout();
                }
            }
        }
    }

    /**
     * The frame's height is preferred, then the child's. Both are 0 before the first layout.
     */
    private int resolveContentHeight () {
        int contentHeight = contentFrame.getHeight();
        if (contentHeight > 0) {
            return contentHeight;
        }
        if (childView != null) {
            return childView.getHeight();
        }

        return 0;
    }

    public void refresh () {
        if (enabled && childView != null) {
            // Any real visible height differs from zero, so the check below always recomputes.
            lastUsableHeight = 0;
            contentHeight = resolveContentHeight();
            possiblyResizeChildOfContent();
        }
    }

    /**
     * Disabling first restores the height and detaches the listener. Afterwards the null childView
     * makes setEnabled and refresh return early.
     */
    public void release () {
        setEnabled(false);
        childView = null;
        childLayoutParams = null;
    }

    public void setEnabled (boolean enabled) {
        if (childView == null) return;
        // A repeated enable still proceeds if an earlier attach failed because the observer was
        // not alive.
        if (this.enabled == enabled && enabled == listenerAttached) return;
        if (!enabled && !this.enabled) return;
        this.enabled = enabled;
        final ViewTreeObserver observer = childView.getViewTreeObserver();
        if (enabled) {
            if (!listenerAttached && observer.isAlive()) {
                observer.addOnGlobalLayoutListener(this.layoutListener);
                listenerAttached = true;
            }

            contentHeightPending = true;
            lastUsableHeight = 0;
            contentHeight = resolveContentHeight();
            possiblyResizeChildOfContent();
        } else {
            resetLayoutHeight();
        }
    }
}
