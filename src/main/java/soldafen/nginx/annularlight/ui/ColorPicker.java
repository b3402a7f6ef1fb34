/*
 * Draws a hue and saturation wheel, moves a dot under the finger and shows the picked colour's
 * red, green and blue values on three leader lines outside the wheel. onSizeChanged sizes the
 * wheel to 45% of the width, renders it once into a bitmap and builds the label paths. onDraw only
 * draws that bitmap and strokes the dot and paths, so a size change must happen before drawing.
 * Touch moves and setDotPoint both write the shared hsv array, and moves report it to the listener
 * through a delayed, repeating runnable.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.youth.banner.WeakHandler;

import com.blankj.utilcode.util.ConvertUtils;

public class ColorPicker extends View {

	private Paint wheelPaint, strokePaint, textPaint;
	private Bitmap wheelBitmap;
	private Point center;
	private Rect wheelBounds;
	/**
	 * scale is the wheel radius as a share of the view width.
	 */
	private float dotX, dotY, scale = 0.45f;
	/**
	 * Holds hue in degrees, saturation from 0 to 1, and value. The default puts the dot on the rim
	 * at hue 0.
	 */
	private float[] hsv = {0, 1, 1};
	// 花环半径
	private int wheelRadius;
	//选中的颜色
	private int selectedColor;
	private Path greenPath, bluePath, redPath;
	private WeakHandler delayHandler = new WeakHandler();
	private WheelColorListener wheelColorListener;
	/**
	 * Each run reports hsv and reposts itself while repeatCount is under 2, so one post yields two
	 * callbacks 100 ms apart and a third run that resets the count. Every move event posts it
	 * again, and all pending posts share repeatCount.
	 */
	private Runnable repeatRunnable = new Runnable() {
		@Override public void run() {
			if (repeatCount < 2) {
				wheelColorListener.onWheelColorChangle(hsv);
				repeatCount++;
				delayHandler.postDelayed(this, 100);
			} else {
				repeatCount = 0;
				delayHandler.removeCallbacks(this);
			}

		}
	};
	int repeatCount;

	public ColorPicker(Context context) {
		this(context, null);
	}

	public ColorPicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	// 监听滑动手指方法
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int distanceX = x - center.x;
		int distanceY = y - center.y;
		double distanceToCenter = Math.sqrt(distanceX * distanceX + distanceY * distanceY);

		// Only moves inside the wheel count. A press, or a move outside, leaves the dot in place,
		// yet returning true keeps the gesture coming here.
		if (event.getAction() == MotionEvent.ACTION_MOVE && distanceToCenter <= wheelRadius) {
			dotX = x;
			dotY = y;
			// 赋值 彩色环颜色数据
			if (wheelColorListener != null) {
				// Screen y grows downward, so points above the centre use -distanceY to get 0 to
				// 180 degrees, and points below add 180 to reach 180 to 360. Directly right gives
				// 0, and directly below gives atan2(dy, 0) + 180 = 270.
				if (distanceY <= 0) {
					hsv[0] = (float) Math.toDegrees(Math.atan2(-distanceY, (distanceX)));
				} else {
					hsv[0] = (float) (Math.toDegrees(Math.atan2(distanceY, -distanceX)) + 180);
				}
				// Saturation is the share of the radius: halfway out gives 0.5, and anything past
				// 0.99 snaps to full.
				hsv[1] = (float) (distanceToCenter / wheelRadius);
				if (hsv[1] > 0.99f) {
					hsv[1] = 1.0f;
				}
				// The hue math and the callback run only while a listener is set. Without one the
				// dot moves, but the colour and the labels stay unchanged.
				selectedColor = Color.HSVToColor(hsv);
				// 回调
				delayHandler.postDelayed(repeatRunnable, 100);
			}

			postInvalidate();
		}

		return true;
	}

	//构造颜色环、画小圆圈、画文字
	@Override
	protected void onDraw(Canvas canvas) {
		// 画彩色环
		canvas.drawBitmap(wheelBitmap, wheelBounds.left, wheelBounds.top, null);
		// 画小圆圈
		canvas.drawCircle(dotX, dotY, 20, strokePaint);
		// 按照指定路径画文字
		canvas.drawPath(greenPath, strokePaint);
		canvas.drawPath(bluePath, strokePaint);
		canvas.drawPath(redPath, strokePaint);
		canvas.drawTextOnPath("G:" + Color.green(selectedColor), greenPath,
				ConvertUtils.px2dp(70) + 20, -10, textPaint);
		canvas.drawTextOnPath("B:" + Color.blue(selectedColor), bluePath, 10, 30, textPaint);
		canvas.drawTextOnPath("R:" + Color.red(selectedColor), redPath,
				ConvertUtils.px2dp(70) + 20, 30, textPaint);
	}

	// View 大小改变后回调
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// 圆心坐标
		center.x = w / 2;
		center.y = h / 2;

		// 花环半径
		wheelRadius = (int) (w * scale);
		// 彩色环Rect大小
		wheelBounds = new Rect(center.x - wheelRadius, center.y - wheelRadius, center.x + wheelRadius,
				center.y + wheelRadius);
		// 彩色环bitmap
		wheelBitmap = createColorWheelBitmap(wheelRadius * 2, wheelRadius * 2);
		// 小圆点坐标位置
		float dotAngle = (float) Math.toRadians(-hsv[0]);
		// The angle is the negated hue, matching the touch mapping: hue 270 gives cos = 0 and sin
		// = 1, so the dot lands straight below the centre.
		dotX = (float) (center.x + Math.cos(dotAngle) * (hsv[1] * wheelRadius));
		dotY = (float) (center.y + Math.sin(dotAngle) * (hsv[1] * wheelRadius));

		// green path
		double angleRad = (float) Math.toRadians(300);

		// Each label path starts px2dp(30) beyond the rim at a fixed angle. Green sits at 300
		// degrees, up and to the right on screen, and runs up-right and then horizontally.
		float startX = (float) (center.x + Math.cos(angleRad) * (wheelRadius + ConvertUtils.px2dp(30)));
		float startY = (float) (center.y + Math.sin(angleRad) * (wheelRadius + ConvertUtils.px2dp(30)));
		greenPath.reset();
		greenPath.moveTo(startX, startY);
		greenPath.lineTo(startX + ConvertUtils.px2dp(70), startY - ConvertUtils.px2dp(90));
		greenPath.lineTo(startX + ConvertUtils.px2dp(320), startY - ConvertUtils.px2dp(90));

		// blue path
		angleRad = (float) Math.toRadians(140);

		startX = (float) (center.x + Math.cos(angleRad) * (wheelRadius + ConvertUtils.px2dp(30)));
		startY = (float) (center.y + Math.sin(angleRad) * (wheelRadius + ConvertUtils.px2dp(30)));
		bluePath.reset();
		// Blue sits at 140 degrees, lower left, and is drawn from its far end toward the rim so
		// its text runs left to right.
		bluePath.moveTo(startX - ConvertUtils.px2dp(320), startY + ConvertUtils.px2dp(90));
		bluePath.lineTo(startX - ConvertUtils.px2dp(70), startY + ConvertUtils.px2dp(90));
		bluePath.lineTo(startX, startY);

		// red path
		angleRad = (float) Math.toRadians(50);

		// Red sits at 50 degrees, lower right, and runs down-right and then horizontally.
		startX = (float) (center.x + Math.cos(angleRad) * (wheelRadius + ConvertUtils.px2dp(30)));
		startY = (float) (center.y + Math.sin(angleRad) * (wheelRadius + ConvertUtils.px2dp(30)));
		redPath.reset();
		redPath.moveTo(startX, startY);
		redPath.lineTo(startX + ConvertUtils.px2dp(70), startY + ConvertUtils.px2dp(90));
		redPath.lineTo(startX + ConvertUtils.px2dp(320), startY + ConvertUtils.px2dp(90));


	}

	/**
	 * Paints and paths are made here, but the centre coordinates, radius and bitmap get values
	 * only in onSizeChanged.
	 */
	public ColorPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(Color.parseColor("#707070"));
		strokePaint.setStrokeWidth(5);
		strokePaint.setStyle(Paint.Style.STROKE);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.parseColor("#707070"));
		textPaint.setTextSize(30);

		wheelPaint = new Paint();
		wheelPaint.setAntiAlias(true);
		wheelPaint.setDither(true);

		center = new Point();
		greenPath = new Path();
		bluePath = new Path();
		redPath = new Path();

	}

	//圆环变色
	private Bitmap createColorWheelBitmap(int width, int height) {
		Bitmap colorWheelBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		int colorCount = 13;
		int colorAngleStep = 360 / (colorCount - 1);
		int colors[] = new int[colorCount];
		float hsv[] = {0, 1, 1};
		for (int i = 0; i < colors.length; i++) {
			// The remainder binds before the subtraction, so hues run 360, 330, 300 down to 30 and
			// then 360 again. The sweep turns clockwise on screen, so hue falls the same way the
			// touch mapping expects, and below the centre is hue 270.
			hsv[0] = 360 - i * colorAngleStep % 360;
			colors[i] = Color.HSVToColor(hsv);
		}
		// Repeating the first colour closes the sweep with no seam at 0 degrees.
		colors[colorCount - 1] = colors[0];

		SweepGradient sweepGradient = new SweepGradient(width / 2, height / 2, colors, null);
		// Opaque white at the centre, fading to transparent at the rim, is drawn over the hues, so
		// the centre shows saturation 0 and the rim shows full colour.
		RadialGradient radialGradient = new RadialGradient(width / 2, height / 2, wheelRadius, 0xffffffff, 0x00ffffff,
				Shader.TileMode.CLAMP);
		ComposeShader composeShader = new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);

		wheelPaint.setShader(composeShader);

		Canvas canvas = new Canvas(colorWheelBitmap);
		canvas.drawCircle(width / 2, height / 2, wheelRadius, wheelPaint);

		return colorWheelBitmap;
	}

	/**
	 * Keeps the caller's array itself, so later setV calls and touches write into it.
	 * onSizeChanged must run first, since center and wheelRadius place the dot.
	 */
	public void setDotPoint(float hsv[]) {
		this.hsv = hsv;
		float angle = (float) Math.toRadians(-hsv[0]);
		dotX = (float) (center.x + Math.cos(angle) * (hsv[1] * wheelRadius));
		dotY = (float) (center.y + Math.sin(angle) * (hsv[1] * wheelRadius));
		selectedColor = Color.HSVToColor(hsv);
		postInvalidate();
	}

	public void setOnRoundnessWheelColorChangerListener(WheelColorListener listener) {
		this.wheelColorListener = listener;
	}

	/**
	 * Changes only the value component; the colour, labels and wheel are not recomputed or redrawn
	 * here.
	 */
	public void setV(float v) {
		hsv[2] = v;
	}

	public interface WheelColorListener {
		void onWheelColorChangle(float[] colors);

	}
}
