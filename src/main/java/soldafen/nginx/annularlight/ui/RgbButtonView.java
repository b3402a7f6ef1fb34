/*
 * Draws a pill-shaped toggle: a rounded track filling the view, a circular knob with a thin
 * outline at the left end, and a text label to the right of the knob. The label comes from the
 * RGBView text attribute in the constructor, which must run before init because init measures it.
 * Selection swaps the knob and outline colours and enabled state swaps the text colour, and each
 * change is followed by a redraw. The track rectangle is only built in onSizeChanged, so drawing
 * relies on layout having sized the view first.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import soldafen.nginx.annularlight.R;

public class RgbButtonView extends View {
    private String text;
    private TextPaint textPaint;
    private Paint trackPaint;
    private Rect textBounds;
    private RectF trackBounds;
    private int textColor = Color.WHITE;
    private Paint knobPaint;
    private Paint outlinePaint;

    public RgbButtonView(Context context) {
		this(context, null);
	}

    private void init(){
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(30);
        textPaint.setTextAlign(Paint.Align.LEFT);

        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		knobPaint.setStrokeWidth(8.0f);
		knobPaint.setStyle(Paint.Style.FILL);
        knobPaint.setColor(Color.parseColor("#ECECEC"));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setStrokeWidth(1.0f);
		outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor("#700fb5ff"));

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint.setStrokeWidth(8.0f);
		trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#ECECEC"));

        textBounds = new Rect();
        // Bounds are measured once, at text size 30; onDraw uses their top and bottom to centre
        // the label vertically.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    public int getmTextenableColor() {
        return textColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(trackBounds,50.0f,50.0f,trackPaint);

        // For a height of 100 the knob radius is (100-20)/2 = 40 with its centre at (50, 50),
        // which leaves a 10 pixel margin; the outline circle is one pixel larger so it rings the
        // filled knob drawn next.
        canvas.drawCircle(10+(getHeight()-20)/2, getHeight() / 2,(getHeight()-20)/2+1, outlinePaint);

        canvas.drawCircle(10+(getHeight()-20)/2, getHeight() / 2,(getHeight()-20)/2, knobPaint);

        // The text starts 20 pixels past a square the size of the height (x = 120 for height 100);
        // subtracting the bounds' midpoint from half the height puts the middle of the glyphs on
        // the view's centre line.
        canvas.drawText(text, getHeight()+20, getHeight() / 2 - (textBounds.top + textBounds.bottom) / 2, textPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        trackBounds  = new RectF(0,0, getWidth(), getHeight());
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            textPaint.setColor(Color.WHITE);
        }else {
            textPaint.setColor(textColor);
        }
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
			knobPaint.setColor(Color.parseColor("#31B6FC"));
            outlinePaint.setColor(Color.WHITE);
        }else {
			knobPaint.setColor(Color.parseColor("#ECECEC"));
            outlinePaint.setColor(Color.parseColor("#700fb5ff"));
        }
        invalidate();
    }

    /**
     * The colour is only stored here; it reaches the text paint on the next setEnabled(true) call.
     */
    public void setmTextPaint(int mTextenableColor) {
        this.textColor = mTextenableColor;
    }

    public RgbButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RgbButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Load attributes
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.RGBView);
        text = typedArray.getString(R.styleable.RGBView_text);
        if (text == null) {
            text = "";
        }
        typedArray.recycle();
        init();
    }
}
