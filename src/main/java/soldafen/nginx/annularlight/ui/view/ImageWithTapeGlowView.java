/*
 * Draws a horizontal gradient bar behind the image, then lets AppCompatImageView draw the image on
 * top. setGlowColor and setColorVariety choose the colour stops. onMeasure caches the size, and
 * onDraw uses it to span the gradient and place the bar. Each setter calls postInvalidate so the
 * next frame shows the new colours.
 */
package soldafen.nginx.annularlight.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ImageWithTapeGlowView extends AppCompatImageView {

    private Paint paint;
    /**
     * Single-colour choices hold the colour three times and then 0 (fully transparent). With
     * evenly spaced stops, the bar stays solid over the left two-thirds of the view width and
     * fades to transparent at the right edge. Multi-colour choices hold 2 to 8 stops.
     */
    private int glowColors[];
    private int viewWidth;
    private int viewHeight;

    /**
     * When false, onDraw draws only the image.
     */
    private boolean showGlow = true;

    private int redColor = Color.parseColor("#FF0000");
    private int yellowColor = Color.parseColor("#FFFC00");
    private int greenColor = Color.parseColor("#00FF1E");
    private int blueColor = Color.parseColor("#00A8FF");
    private int purpleColor = Color.parseColor("#F600FF");
    private int whiteColor = Color.parseColor("#FFFFFF");

    public ImageWithTapeGlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ImageWithTapeGlowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * Runs in both constructors, so the paint and a default colour array exist before the first
     * draw.
     */
    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // 默认为蓝色
        glowColors = new int[] { blueColor, blueColor, blueColor, 0};
    }

    /**
     * Builds the same colour, colour, colour, transparent pattern for any colour int.
     */
    public void setGlowColor(int color) {
        glowColors = new int[] { color, color, color, 0};
        postInvalidate();
    }

    public void setShowGlow(boolean showGlow) {
        this.showGlow = showGlow;
        postInvalidate();
    }

    /**
     * Type 0 or 1 maps colour indices 0 to 5 to single colours. Type 2 also maps 6 to 17 to
     * multi-colour stops. This view has no colorful flag: every array goes through the same
     * horizontal linear gradient. Unknown types or indices keep the current colours, but the view
     * is still invalidated.
     */
    public void setColorVariety(int type, int color){
        if (type == 0 || type == 1){
            switch (color){
                case 0:
                    glowColors = new int[] { redColor, redColor, redColor, 0};

                    break;
                case 1:
                    glowColors = new int[] { yellowColor, yellowColor, yellowColor, 0};
                    break;
                case 2:
                    glowColors = new int[] { greenColor, greenColor, greenColor, 0};
                    break;
                case 3:
                    glowColors = new int[] { blueColor, blueColor, blueColor, 0};
                    break;
                case 4:
                    glowColors = new int[] { purpleColor, purpleColor, purpleColor, 0};
                    break;
                case 5:
                    glowColors = new int[] { whiteColor, whiteColor, whiteColor, 0};
                    break;
                default:
                    break;
            }
        }else if (type == 2){
            switch (color){
                case 0:
                    glowColors = new int[] { redColor, redColor, redColor, 0};

                    break;
                case 1:
                    glowColors = new int[] { yellowColor, yellowColor, yellowColor, 0};
                    break;
                case 2:
                    glowColors = new int[] { greenColor, greenColor, greenColor, 0};
                    break;
                case 3:
                    glowColors = new int[] { blueColor, blueColor, blueColor, 0};
                    break;
                case 4:
                    glowColors = new int[] { purpleColor, purpleColor, purpleColor, 0};
                    break;
                case 5:
                    glowColors = new int[] { whiteColor, whiteColor, whiteColor, 0};
                    break;
                case 6:
                    glowColors = new int[] { redColor, greenColor};
                    break;
                case 7:
                    glowColors = new int[] { blueColor, greenColor};
                    break;
                case 8:
                    glowColors = new int[] { yellowColor,  blueColor};
                    break;
                case 9:
                    glowColors = new int[] { blueColor,  purpleColor};
                    break;
                case 10:
                    // A repeated colour takes up two of the evenly spaced stops. Red holds from 0
                    // to 25% of the width, and blue from 75% to the right edge.
                    glowColors = new int[] { redColor,  redColor, greenColor, blueColor, blueColor,};
                    break;
                case 11:
                    glowColors = new int[] { yellowColor,  yellowColor, blueColor, purpleColor, purpleColor,};
                    break;
                // Indices 12 to 17 all give the same eight-stop rainbow.
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    glowColors = new int[] { redColor,  redColor, yellowColor, greenColor, blueColor, purpleColor, whiteColor, whiteColor};
                    break;
                default:
                    break;
            }
        }

        postInvalidate();
    }


    /**
     * A new gradient is built each frame from the cached width and current colours, and it is
     * drawn before super.onDraw so the image sits on top.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(@NonNull Canvas canvas) {

        if (showGlow){
            // The gradient runs from x = 0 to the full view width with an end y of 0, so colour
            // changes only horizontally.
            LinearGradient radialGradient = new LinearGradient(0, 0, viewWidth, 0,
                    glowColors, null, Shader.TileMode.CLAMP);
            paint.setShader(radialGradient);

            // The bar is inset 50 px on the left and right and 5 px at the top and bottom.
            // Example: a 600 × 40 view gets a rectangle from (50, 5) to (550, 35). Because the
            // gradient spans the full width, the bar's ends show the colours at 50 px and 550 px
            // rather than the first and last stops.
            canvas.drawRect(50, 5, viewWidth - 50, viewHeight - 5, paint);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Caches the measured size for onDraw, which is the only reader here.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

    }
}
