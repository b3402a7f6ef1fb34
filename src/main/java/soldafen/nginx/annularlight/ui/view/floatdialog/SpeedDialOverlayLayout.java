package soldafen.nginx.annularlight.ui.view.floatdialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import soldafen.nginx.annularlight.R;

/**
 * The dimmed layer behind an open speed-dial (fan mode) menu. show fades it in, hide fades it out
 * and removes it from layout. While shown it takes the touches meant for the page under it; with
 * clickable_overlay (the default) a tap on it goes to its click listener.
 */
public class SpeedDialOverlayLayout extends FrameLayout {
    private static final int FADE_DURATION = 200;
    private static final int DEFAULT_OVERLAY_COLOR = Color.argb(0x99, 0, 0, 0);

    private boolean clickableOverlay = true;
    private OnClickListener clickListener;

    public SpeedDialOverlayLayout(Context context) {
        this(context, null);
    }

    public SpeedDialOverlayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedDialOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int background = DEFAULT_OVERLAY_COLOR;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpeedDialOverlayLayout, defStyleAttr, 0);
            try {
                background = a.getColor(R.styleable.SpeedDialOverlayLayout_android_background, DEFAULT_OVERLAY_COLOR);
                clickableOverlay = a.getBoolean(R.styleable.SpeedDialOverlayLayout_clickable_overlay, true);
            } finally {
                a.recycle();
            }
        }
        setBackgroundColor(background);
        setVisibility(GONE);
        // Touches stop here so the page under the overlay does not react while the menu is open.
        super.setOnClickListener(v -> {
            if (clickableOverlay && clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setClickableOverlay(boolean clickableOverlay) {
        this.clickableOverlay = clickableOverlay;
    }

    public void show() {
        animate().cancel();
        if (getVisibility() != VISIBLE) {
            setAlpha(0F);
            setVisibility(VISIBLE);
        }
        animate().alpha(1F).setDuration(FADE_DURATION).setListener(null).start();
    }

    public void hide() {
        animate().cancel();
        if (getVisibility() != VISIBLE) {
            return;
        }
        animate().alpha(0F).setDuration(FADE_DURATION)
                .withEndAction(() -> setVisibility(View.GONE))
                .start();
    }
}
