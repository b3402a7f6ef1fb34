/*
 * Shares constants and objects as interface fields, which are implicitly public, static and final.
 * None of them is a compile-time constant, because boxed numbers, arrays and objects never are. So
 * the first read of any field initializes the whole interface in declaration order, and that
 * creates the bitmap, path, points and other objects at once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface DefaultValues {
    Integer INDEX_1 = 1;
    Integer INDEX_2 = 2;
    Integer INDEX_3 = 3;
    Integer INDEX_4 = 4;
    Integer INDEX_5 = 5;

    Float FLOAT_0 = 0.0f;
    Float FLOAT_1 = 1.0f;
    Float FLOAT_2 = 2.0f;
    Float FLOAT_3 = 3.0f;
    Float FLOAT_4 = 4.0f;
    Float FLOAT_5 = 5.0f;
    Float FLOAT_6 = 6.0f;
    Float FLOAT_7 = 7.0f;
    Float FLOAT_8 = 8.0f;
    Float FLOAT_9 = 9.0f;
    Float FLOAT_10 = 10.0f;
    Float FLOAT_11 = 11.0f;
    Float FLOAT_12 = 12.0f;
    Float FLOAT_12_1 = 12.1f;
    Float FLOAT_13 = 13.0f;
    Float FLOAT_14 = 14.0f;
    Float FLOAT_15 = 15f;
    Float FLOAT_16 = 16f;
    Float FLOAT_17 = 17f;
    Float FLOAT_18 = 18f;

    /** Global int array. */
    Integer[] emptyIntegers = {};

    /** Default Typeface. */
    android.graphics.Typeface defaultTypeface = Typeface.DEFAULT;

    /**
     * A 1×1 alpha-only bitmap, created once at interface initialization; every reader gets the
     * same instance.
     */
    Bitmap alphaBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    CharSequence dynamicText = createDynamicText();

    static CharSequence createDynamicText() {
        return "dynamic_text";
    }

    /**
     * The Path and PointF objects are single mutable instances shared by every user of this
     * interface, so a change made through one reference is seen by all others.
     */
    Path path = new Path();
    PointF pointF1 = new PointF();
    PointF pointF2 = new PointF();
    /**
     * Each alias holds the same Float object as its source, so FLOAT_15_ALIAS == FLOAT_15 is true
     * by reference. FLOAT_0_SECOND_ALIAS resolves through FLOAT_0_ALIAS to FLOAT_0, which compiles
     * only because both are declared above it.
     */
    Float FLOAT_15_ALIAS = FLOAT_15;
    Float FLOAT_16_ALIAS = FLOAT_16;
    Float FLOAT_17_ALIAS = FLOAT_17;
    PointF pointF3 = new PointF();
    PointF pointF4 = new PointF();
    Float FLOAT_0_ALIAS = FLOAT_0;
    Float FLOAT_0_SECOND_ALIAS = FLOAT_0_ALIAS;
    PointF pointF5 = new PointF();
    PercentPair percentPair = new PercentPair();
    ColorFilter colorFilter = new ColorFilter();
}
