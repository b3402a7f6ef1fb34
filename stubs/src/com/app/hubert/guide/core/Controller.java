// Stand-in for NewbieGuide's Controller (com.app.hubert.guide, library not served by any registry).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

import unnamed.GuideVisibilityListener;

/**
 * Shows a guide's pages one after the other over the activity's content: the screen is dimmed
 * except the highlighted views, the page layout is drawn on top, and a tap moves to the next page.
 * A label is shown once: the count lives in the "NewbieGuide" preferences under the label.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.activity;
        if (activity == null || builder.pages.isEmpty() || current != null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (builder.label != null && prefs.getInt(builder.label, 0) >= 1) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (builder.label != null) {
            prefs.edit().putInt(builder.label, prefs.getInt(builder.label, 0) + 1).apply();
        }
        index = 0;
        showPage(content);
        GuideVisibilityListener listener = builder.listener;
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    public void remove() {
        if (current == null) {
            return;
        }
        ((ViewGroup) current.getParent()).removeView(current);
        current = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    public void showPage(int position) {
        if (current != null && position >= 0 && position < builder.pages.size()) {
            ViewGroup content = (ViewGroup) current.getParent();
            content.removeView(current);
            index = position;
            showPage(content);
        }
    }

    private void showPage(ViewGroup content) {
        GuidePage page = builder.pages.get(index);
        current = new GuideLayout(content.getContext(), page.getHighLights());
        if (page.getLayoutRes() != 0) {
            LayoutInflater.from(content.getContext()).inflate(page.getLayoutRes(), current, true);
        }
        current.setOnClickListener(v -> {
            if (index + 1 < builder.pages.size()) {
                showPage(index + 1);
            } else {
                remove();
            }
        });
        content.addView(current, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The dimmed overlay with holes over the highlighted views. */
    private static final class GuideLayout extends FrameLayout {
        private final List<View> highLights;

        GuideLayout(Context context, List<View> highLights) {
            super(context);
            this.highLights = highLights;
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] own = new int[2];
            getLocationInWindow(own);
            canvas.save();
            for (View view : highLights) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                // Each highlight is cut out as a plain rectangle over the view's bounds. The
                // library also offers circle, oval and rounded-rectangle highlight shapes.
                canvas.clipOutRect(new Rect(at[0] - own[0], at[1] - own[1],
                        at[0] - own[0] + view.getWidth(), at[1] - own[1] + view.getHeight()));
            }
            canvas.drawColor(0xB3000000);
            canvas.restore();
            super.onDraw(canvas);
        }
    }
}
