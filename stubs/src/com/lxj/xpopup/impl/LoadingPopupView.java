// Stand-in for XPopup's LoadingPopupView (library not served by any registry).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** A centred popup showing a title in the given layout (its first TextView holds the title). */
public class LoadingPopupView extends CenterPopupView {

    private final int layoutId;
    private CharSequence title;

    public LoadingPopupView(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    /**
     * Unlike XPopup, which falls back to its own loading layout when the id is 0, this stub then
     * inflates nothing and setTitle finds no text.
     */
    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        TextView titleView = firstText(this);
        if (titleView != null && title != null && title.length() > 0) {
            titleView.setText(title);
        }
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setTitle(title);
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
