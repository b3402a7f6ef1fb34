/*
 * Builds a top app bar in code: a centred title, a back icon at the start and an optional end
 * text. All three are pinned to a 56dp row at the bottom. The bar's height adds the top window
 * inset so that the row sits below the status bar. Styled attributes fill the title and end text
 * at inflation, and setters and BindingCommand adapters wire up the clicks. On attach it passes
 * false to systemBarLightMode for the hosting activity and installs an insets listener; each
 * changed top inset triggers a new layout.
 */
package soldafen.nginx.annularlight.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import soldafen.nginx.annularlight.R;

import unnamed.BindingCommand;
import unnamed.StatusBarInsets;

public class SoldafenTopBar extends FrameLayout {

    private final TextView titleView;
    private final ImageView backButton;
    private final TextView endTextView;
    /**
     * The top inset in pixels from system bars or the display cutout. It is 0 until the first
     * insets arrive, so the bar is first measured at 56dp.
     */
    private int statusBarInset;

    public SoldafenTopBar(Context context) {
        this(context, null);
    }

    public SoldafenTopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoldafenTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(ContextCompat.getColor(context, R.color.fusion_background_color));
        setClipToPadding(false);

        titleView = new AppCompatTextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setIncludeFontPadding(false);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        // The 64dp side padding keeps the centred title clear of the 56dp back button area, and
        // the end setting truncates overflow with an ellipsis.
        titleView.setPadding(dp(64), 0, dp(64), 0);
        // Bottom gravity keeps the row at the bottom while the extra inset height stays empty
        // above it.
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56), Gravity.BOTTOM));

        backButton = new AppCompatImageView(context);
        backButton.setImageResource(R.mipmap.picback);
        backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int iconPadding = dp(16);
        // 16dp padding on every side of a 56dp box leaves a 24dp area for the icon.
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backButton.setClickable(true);
        backButton.setFocusable(true);
        addView(backButton, new LayoutParams(dp(56), dp(56), Gravity.BOTTOM | Gravity.START));

        endTextView = new AppCompatTextView(context);
        endTextView.setGravity(Gravity.CENTER);
        endTextView.setIncludeFontPadding(false);
        endTextView.setSingleLine(true);
        endTextView.setTextColor(0xFFFFFFFF);
        endTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        endTextView.setPadding(dp(8), 0, dp(16), 0);
        // Stays hidden unless a non-empty end text attribute is given or
        // setSoldafenEndTextVisibility is called.
        endTextView.setVisibility(GONE);
        addView(endTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(56), Gravity.BOTTOM | Gravity.END));

        // attrs is null when the bar is created in code, and the title then stays empty.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SoldafenTopBar, defStyleAttr, 0);
            setSoldafenTitle(array.getText(R.styleable.SoldafenTopBar_soldafenTitle));
            CharSequence endText = array.getText(R.styleable.SoldafenTopBar_soldafenEndText);
            if (!TextUtils.isEmpty(endText)) {
                setSoldafenEndText(endText);
                endTextView.setVisibility(VISIBLE);
            }
            // The TypedArray is recycled once both attributes have been read.
            array.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = findActivity(getContext());
        if (activity != null) {
            StatusBarInsets.INSTANCE.systemBarLightMode(activity, false);
        }
        // Runs on every attach, replacing any listener from a previous attach and asking for
        // insets again.
        installStatusBarInsetListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired height is 56dp plus the inset, and resolveSize reconciles it with the
        // parent's spec. Example: at density 3 with a 72 px inset the desired height is 168 + 72 =
        // 240 px. An AT_MOST 200 spec yields 200, and an UNSPECIFIED spec keeps 240.
        int desiredHeight = dp(56) + statusBarInset;
        int height = View.resolveSize(desiredHeight, heightMeasureSpec);
        // Children are measured against an EXACTLY spec, so the bottom-gravity row is placed
        // within the resolved height.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
        // Reapplies the resolved height after super so that it is the final measured height.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public void setBackClickCommand(@Nullable BindingCommand<?> command) {
        // Shares the back button's single click-listener slot with setOnBackClickListener, so
        // whichever is called last wins. A null command clears the listener.
        backButton.setOnClickListener(command == null ? null : v -> command.execute());
    }

    public void setEndClickCommand(@Nullable BindingCommand<?> command) {
        // Uses the same single listener slot as setOnEndClickListener, so the last call wins.
        endTextView.setOnClickListener(command == null ? null : v -> command.execute());
    }

    public void setNavigationVisibility(int visibility) {
        backButton.setVisibility(visibility);
    }

    public void setSoldafenEndText(@Nullable CharSequence text) {
        endTextView.setText(text);
    }

    public void setSoldafenEndTextVisibility(int visibility) {
        endTextView.setVisibility(visibility);
    }

    public void setSoldafenTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    public void setSoldafenTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setOnBackClickListener(@Nullable OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnEndClickListener(@Nullable OnClickListener listener) {
        endTextView.setOnClickListener(listener);
    }

    private void applyStatusBarInset(int top) {
        // Skipping an unchanged value avoids a requestLayout on every insets dispatch.
        if (statusBarInset == top) {
            return;
        }
        statusBarInset = top;
        requestLayout();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 56dp at density 2.625 is 147 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Nullable
    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    private void installStatusBarInsetListener() {
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> {
            // Combining system bars with the display cutout lets the top value cover a cutout that
            // reaches lower than the status bar.
            int type = WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout();
            applyStatusBarInset(insets.getInsets(type).top);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for a fresh dispatch so the listener runs even if the window already delivered its
        // insets before it was installed.
        ViewCompat.requestApplyInsets(this);
    }
}
