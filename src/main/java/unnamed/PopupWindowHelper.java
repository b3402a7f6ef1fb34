/*
 * Shows one popup at a time, anchored to the bottom, from a layout id, and dims the hosting
 * activity's window while it is open. A single lazily created instance keeps the most recent popup
 * and a flag set by the caller. The flag is handed to the listener when the popup is dismissed.
 * The listener binds the content view only after the popup is on screen.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

/**
 * 弹出POPUPWINDPW 控件
 */
public class PopupWindowHelper {
    private static PopupWindowHelper instance;
    private boolean mForUser=false;
    private PopupWindow mPopupWindow;

    private PopupWindowHelper() {

    }

    /**
     * Created on the first call; every later call returns that same instance, so the held popup
     * and flag are shared by all callers.
     */
    public static PopupWindowHelper getInstance() {
        if (instance == null) {
            instance = new PopupWindowHelper();
        }
        return instance;
    }


    public interface PopupListener {
        void onBindView(View contentView, PopupWindow popupWindow);

        void onDismiss(boolean forUser);
    }

    private void setBackgroundAlpha(Activity activity, float start, float end) {
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Animates the window alpha from start to end over 300 ms and writes the same attributes
        // object back on each frame. Showing runs it from 1 to 0.5 and dismissing from 0.5 to 1.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                final float alpha = (float) animation.getAnimatedValue();
                lp.alpha = alpha;
                activity.getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();

    }


    /**
     * 隐藏popwindow对象
     */
    public void hidePopupWindow() {
        // Only the popup from the latest showPopupWindow call is held, so an earlier popup that is
        // still open is not reached here.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }



    /**
     * 是否是用户手动 取消 popwindow
     */
    public void  setForUser(boolean forUser) {
      // The flag is never reset after a dismissal, so it keeps its last value for later popups.
      this.mForUser=forUser;
    }

    /**
     * 显示弹出框
     *
     * @param activity     当前Activity
     * @param parentView   父控件
     * @param layoutId      dialog 布局文件id
     */
    public void showPopupWindow(final Activity activity, View parentView, int layoutId, final PopupListener listener) {
        final View contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        // The popup fills the width and wraps the height; the true argument makes it focusable,
        // which is set again below.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        // Registered before the popup is shown, so any later dismissal, including a touch outside,
        // reports mForUser and restores the window alpha.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss(mForUser);
                }
                setBackgroundAlpha(activity, 0.5f, 1f);
            }
        });
        setBackgroundAlpha(activity, 1f, 0.5f);
        mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        if(listener!=null){
            // Called after showAtLocation, so the listener receives a popup that is already
            // showing and can keep it in order to dismiss it itself.
            listener.onBindView(contentView, mPopupWindow);
        }
    }



}
