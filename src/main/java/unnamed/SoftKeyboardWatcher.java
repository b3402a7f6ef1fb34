/*
 * Detects the soft keyboard being shown or hidden from height changes in the window's visible
 * display frame, checked on every global layout pass of the activity's decor view. The first pass
 * records a baseline height. Later passes report a shrink of more than 200 pixels as shown and a
 * growth of more than 200 as hidden, passing the size of the change, and move the baseline only
 * then. The listener may be set after construction and is skipped while null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
    private OnSoftKeyBoardChangeListener listener;
    private View decorView = null;
    /**
     * Zero means no baseline has been taken yet.
     */
    int previousHeight = 0;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardHide(int i);

        void keyBoardShow(int i);
    }

    public SoftKeyboardWatcher(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        // Registered once in the constructor; nothing in this class removes it.
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                SoftKeyboardWatcher.this.decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int height = visibleFrame.height();
                if (SoftKeyboardWatcher.this.previousHeight == 0) {
                    SoftKeyboardWatcher.this.previousHeight = height;
                } else if (SoftKeyboardWatcher.this.previousHeight != height) {
                    // Example: baseline 2000 and new height 1200 give a drop of 800, so
                    // keyBoardShow(800) is called and the baseline becomes 1200. A change of 200
                    // or less leaves the baseline as it is, so small shifts add up until a later
                    // pass differs by more than 200.
                    if (SoftKeyboardWatcher.this.previousHeight - height > 200) {
                        if (SoftKeyboardWatcher.this.listener != null) {
                            SoftKeyboardWatcher.this.listener.keyBoardShow(SoftKeyboardWatcher.this.previousHeight - height);
                        }
                        SoftKeyboardWatcher.this.previousHeight = height;
                    } else if (height - SoftKeyboardWatcher.this.previousHeight > 200) {
                        if (SoftKeyboardWatcher.this.listener != null) {
                            SoftKeyboardWatcher.this.listener.keyBoardHide(height - SoftKeyboardWatcher.this.previousHeight);
                        }
                        SoftKeyboardWatcher.this.previousHeight = height;
                    }
                }
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.listener = onSoftKeyBoardChangeListener;
    }
}
