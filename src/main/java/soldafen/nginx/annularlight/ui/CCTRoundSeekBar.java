/*
 * Draws a ring-shaped colour temperature dial and turns touches on it into a value from 3200K
 * upward in 100K steps. onTouchEvent hands each touch point to getCore, which maps its angle
 * around the centre onto 0..maxValue over a 270° arc with a gap at the bottom, reports
 * currentValue + 32 to the listener and redraws. onDraw rebuilds the picture from currentValue
 * alone: drawBg sets radius, drawInItem sets angle and innerRadius, and later steps read them, so
 * the draw order must stay.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.youth.banner.WeakHandler;

import soldafen.nginx.annularlight.R;

import unnamed.DensityUtils;

/**
 * 圆形色温调节条；手指抬起后会再连续发送几次当前色温值
 */

public class CCTRoundSeekBar extends View
{
	double pi = Math.PI;

	/**
	 * Half the ball bitmap's height; the background is inset by this much and the track radius by
	 * 1.5 times it.
	 */
	private int thumbRadius;
	private int tickInset = 20; // 刻度刻入圆圈的长度
	private int viewWidth;
	private int viewHeight;
	Context context;
	Paint paint;
	Bitmap progressBall, backgroundBitmap;
	float thumbX;
	float thumbY;
	/**
	 * An offset like currentValue, not kelvin: the default 24 gives a top of (24 + 32) × 100 =
	 * 5600K.
	 */
	int maxValue;
	int currentValue; // 相对 3200K 的偏移，单位 100K
	/**
	 * Thumb angle in radians, set by drawInItem to the last lit tick and read by drawThumb.
	 */
	double angle;
	float touchX, touchY;
	float radius;
	Rect srcRect, dstRect;
	int textSize;
	float textScale = 0.3f;
	int innerRadius;
	// 到达两端后锁定，防止越过缺口跳到另一端
	boolean lowerLocked, upperLocked;
	boolean canControl = true;

	private WeakHandler handler = new WeakHandler();
	// 抬起手指后每 30ms 再发送一次当前值，共 4 次
	private Runnable repeatRunnable = new Runnable() {
		@Override
		public void run() {
			// Sends go out 35, 65, 95 and 125 ms after the release; the fifth run resets the count
			// so the next release starts over. The action 1 passed on equals
			// MotionEvent.ACTION_UP.
			if (repeatCount < 4) {
				listener.onSelectValue( currentValue + 32, 1);
				repeatCount++;
				handler.postDelayed(this, 30);

			}
			else
			{
				repeatCount = 0;
				handler.removeCallbacks(this);
			}


		}
	};


	public CCTRoundSeekBar(Context context) {
		this(context, null);
	}

	public CCTRoundSeekBar(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public CCTRoundSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);

		progressBall = BitmapFactory.decodeResource(context.getResources(), R.mipmap.progressball);
		thumbRadius = progressBall.getHeight()/2;
		backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.circleback);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.roundseekbar);
		maxValue = array.getInt(R.styleable.roundseekbar_max_vulue, 24);
		this.currentValue = array.getInt(R.styleable.roundseekbar_current_value, 12);
		viewWidth = getWidth();
		viewHeight = getHeight();
		Log.d("yjyble", "色温默认最大值:"+(maxValue+32)+"  默认值:  "+(currentValue+32));
		array.recycle();


	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The constructor read a size of 0 before layout, so the real size is picked up on the
		// first draw.
		if (viewHeight == 0)
		{
			viewHeight = getHeight();
			viewWidth = getWidth();

		}


		this.drawBg(canvas);
		this.drawInItem(canvas);
		this.drawInnerValue(canvas);
		this.drawThumb(canvas);
		this.drawBottomText(canvas);

	}


	int repeatCount = 0;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While canControl is false, every touch is consumed without changing the value.
		if (!canControl) return true;
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				getCore(touchX, touchY, MotionEvent.ACTION_DOWN);


				break;
			case MotionEvent.ACTION_MOVE:
				getCore(touchX, touchY, MotionEvent.ACTION_MOVE);


				break;
			case MotionEvent.ACTION_UP:
				getCore(touchX, touchY, MotionEvent.ACTION_UP);


				break;
		}
		return true;
	}

	private void getCore(float touchX, float touchY, int action) {

		// tempX is positive left of the centre and tempY positive below it, so the branches below
		// are the four quadrants.
		float tempX = viewWidth / 2 - touchX;
		float tempY = touchY - viewHeight / 2;
		float tempAbsX = Math.abs(tempX);
		float tempAbsY = Math.abs(tempY);
		if (action == MotionEvent.ACTION_DOWN) {
			lowerLocked = false;
			upperLocked = false;
		}

		// Angles run from -π/4 straight below, through π/4 at the left, 3π/4 at the top and 5π/4
		// at the right, to 7π/4 below again; only 0..3π/2 maps into 0..maxValue and the rest is
		// clamped. A touch straight above the centre gives 3π/4, so currentValue = 24 × 0.75 / 1.5
		// = 12, reported as 44 (4400K).
		double touchAngle;
		if (tempX >= 0) {
			if (lowerLocked) return;
			if (tempY >= 0) {

				touchAngle = Math.atan(tempAbsX / tempAbsY) - pi / 4;
				thumbX = (float) (viewWidth / 2 - radius * Math.sin(Math.atan(tempAbsX / tempAbsY)));
				thumbY = (float) (viewHeight / 2 + radius * Math.cos(Math.atan(tempAbsX / tempAbsY)));
				// Checks the previous value: at 0 in the bottom-left, right-side points are
				// ignored until the finger returns to the top-left, so the thumb cannot jump
				// across the gap to the maximum.
				if (currentValue == 0) {
					upperLocked = true;
				}
			} else {
				upperLocked = false;
				touchAngle = Math.atan(tempAbsY / tempAbsX) + pi / 4;
				thumbX = (float) (viewWidth / 2 - radius * Math.cos(Math.atan(tempAbsY / tempAbsX)));
				thumbY = (float) (viewHeight / 2 - radius * Math.sin(Math.atan(tempAbsY / tempAbsX)));

			}
		} else {
			if (upperLocked) return;
			if (tempY >= 0) {
				touchAngle = Math.atan(tempAbsY / tempAbsX) + pi + pi / 4;
				thumbX = (float) (viewWidth / 2 + radius * Math.cos(Math.atan(tempAbsY / tempAbsX)));
				thumbY = (float) (viewHeight / 2 + radius * Math.sin(Math.atan(tempAbsY / tempAbsX)));
				// Mirror of the lower end: at maxValue in the bottom-right, left-side points are
				// ignored until the top-right clears the lock.
				if (currentValue == maxValue) {
					lowerLocked = true;
				}
			} else {
				lowerLocked = false;
				touchAngle = Math.atan(tempAbsX / tempAbsY) + pi * 3 / 4;
				thumbX = (float) (viewWidth / 2 + radius * Math.sin(Math.atan(tempAbsX / tempAbsY)));
				thumbY = (float) (viewHeight / 2 - radius * Math.cos(Math.atan(tempAbsX / tempAbsY)));
			}

		}


		currentValue = (int) (maxValue * touchAngle / (pi * 1.5));
		if (currentValue < 0) {
			currentValue = 0;
		}
		if (currentValue > maxValue) {
			currentValue = maxValue;
		}
		if (listener != null) {
			listener.onSelectValue( currentValue + 32,action);
		}


		if(listener !=null)
		{
			// A new touch ends the sends of the last release.
			handler.removeCallbacks(repeatRunnable);
			repeatCount = 0;
			// Only a release schedules the repeat run.
			if(action ==MotionEvent.ACTION_UP)
			{
				handler.postDelayed(repeatRunnable, 35);
			}

		}
		invalidate();
	}

	private void drawBg(Canvas canvas) {
		srcRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
		dstRect = new Rect(thumbRadius, thumbRadius, viewWidth - thumbRadius, viewHeight - thumbRadius);
		// getCore and the later draw steps also read this, so drawBg must run first; radius is 0
		// until the first draw.
		radius = viewWidth / 2 - thumbRadius * 1.5f;
		canvas.drawBitmap(backgroundBitmap, srcRect, dstRect, paint);
	}

	private void drawBottomText(Canvas canvas) {
		paint.setColor(0xffaaaaaa);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(DensityUtils.sp2px(15));
		canvas.drawText(3200+"", 0, viewHeight - 10, paint);
		String end="5600";
		int endLength =  (int) paint.measureText(end,0,end.length());
		canvas.drawText(5600+""+"", viewWidth-endLength, viewHeight - 10, paint);
	}

	private void drawThumb(Canvas canvas) {
		paint.setColor(0xffaaaaaa);
		paint.setStyle(Paint.Style.FILL);

		// Uses the same cos/sin layout as the ticks, so the ball sits on the last lit tick rather
		// than exactly under the finger.
		thumbX = (int)(viewWidth / 2 - Math.cos(angle) * radius);
		thumbY = (int)(viewHeight / 2 + Math.sin(angle) * radius);
		canvas.drawBitmap(progressBall, (int)thumbX - thumbRadius, (int)thumbY - thumbRadius, paint);
	}

	private void drawOutCicle(Canvas canvas) {
		paint.setColor(0xff87cefa);
		paint.setAlpha(80);
		paint.setStrokeWidth(25);
		paint.setStyle(Paint.Style.STROKE);
		radius = viewHeight / 2 - thumbRadius ;
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
	}

	private void drawInnerValue(Canvas canvas) {
		// textScale is a field, so any shrink below stays in effect for later draws.
		textSize = (int) (radius * textScale);

		paint.setTextSize(textSize);
		paint.setColor(0xffaaaaaa);

		String valueText =  (currentValue + 32)+"00k" ;
		int width = (int) paint.measureText(valueText, 0, valueText.length());
		// Lowers the size by 0.1 of the radius per pass until the label fits within 1.6 ×
		// innerRadius.
		while (width > innerRadius*8/5) {
			textSize = (int) (radius * (textScale -= 0.1f));
			paint.setTextSize(textSize);
			width=(int) paint.measureText(valueText, 0, valueText.length());

		}
		canvas.drawText(valueText, viewWidth / 2 - width / 2, viewHeight / 2 + textSize / 3, paint);

	}

	// 34 个刻度均匀分布在 270° 的圆弧上
	private void drawInItem(Canvas canvas) {
		int k = viewHeight / 2 - thumbRadius * 2 - (int) (radius * 0.2);
		paint.setColor(0xff999999);
		paint.setStrokeWidth(DensityUtils.dp2px(1));

		for (int j = 0; j < 34; j++) {
			// j = 0 gives π/4 (bottom-left) and j = 33 gives -5π/4 (bottom-right), so 33 steps of
			// 270°/33 span the arc.
			double angle2 = pi / 4.0 - pi * 1.5 / 33.0 * j;
			float x = viewWidth / 2 - (float) Math.cos(angle2) * (k - tickInset);
			float y = viewWidth / 2 + (float) Math.sin(angle2) * (k - tickInset);
			canvas.drawLine(x, y, viewWidth / 2 - (float) Math.cos(angle2) * k,
					viewWidth / 2 + (float) Math.sin(angle2) *k, paint);

		}

		// Integer scaling, e.g. 12 × 34 / 24 = 17 lit ticks; the maximum lights all 34.
		int innerBlueItem = currentValue * 34 /maxValue;
		Log.i("mylog", "innerBlueItem:::" + innerBlueItem);

		paint.setColor(0xff87cefa);

		for (int j = 0; j < innerBlueItem; j++) {
			double angle2 = pi / 4.0 - pi * 1.5 / 33.0 * j;
			float x = viewWidth / 2 - (float) Math.cos(angle2) * (k - tickInset);
			float y = viewWidth / 2 + (float) Math.sin(angle2) * (k - tickInset);
			canvas.drawLine(x, y, viewWidth / 2 - (float) Math.cos(angle2) * k,
					viewWidth / 2 + (float) Math.sin(angle2) * k, paint);

			angle = angle2;
		}
		// With no lit tick the loop leaves angle unchanged, so it is set to the first tick.
		if (innerBlueItem == 0)angle = pi/4.0;
		Log.i("mylog", "core:::" + angle+"");
		paint.setStyle(Paint.Style.FILL);

		paint.setColor(0xffffffff);

		innerRadius = k - (int) (k * 0.15);
	}


	public void setCurrentValue(int value) {
		// Takes an absolute value in hundreds of kelvin, e.g. 44 (4400K) stores 12.
		this.currentValue = value - 32;
		invalidate();

	}

	public void setMaxValue(int max) {
		// Expects an offset like currentValue, not kelvin, and does not redraw.
		this.maxValue = max;
	}

	public void setCanControl(boolean enabled) {
		this.canControl = enabled;
	}


	private double getTouchRadius(float x, float y) {
		return Math.hypot(x - viewWidth, y - viewHeight);
	}

	private boolean isTouchArc(float x, float y) {
		return getTouchRadius(x, y) <= radius + progressBall.getWidth() * 3.0f;
	}

	public interface ValueSelectListener {
		/**
		 * value is in hundreds of kelvin; action is the MotionEvent action, and the delayed
		 * repeats pass 1.
		 */
		void onSelectValue(int value, int action);
	}

	private ValueSelectListener listener;

	public void setOnSelectListner(ValueSelectListener listener) {
		this.listener = listener;
	}
}
