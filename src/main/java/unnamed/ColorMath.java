/*
 * Converts between sRGB colors, CIE XYZ and CIE L* lightness. Each channel is linearized to 0..100
 * and multiplied by the SRGB_TO_XYZ rows. colorToLstar uses only the Y row and maps it to L*
 * through yToLstar. labToArgb goes the other way: from an L* value it builds a neutral XYZ scaled
 * by the D65 white point and hands it to CieXyzConverter.XYZToColor.
 */
package unnamed;

import android.graphics.Color;

final class ColorMath {

    /**
     * White point in XYZ scaled so Y is 100; labToArgb multiplies its normalized values by these
     * entries.
     */
    static final float[] WHITE_POINT_D65 = new float[] {95.047f, 100.0f, 108.883f};

    static final float[][] CAM16_M = new float[][] {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };
    static final float[][] CAM16_M_INVERSE = new float[][] {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };

    /**
     * Rows give X, Y and Z from linear sRGB on a 0..100 scale; the middle row's weights sum to 1,
     * so white (100, 100, 100) gives Y = 100.
     */
    static final float[][] SRGB_TO_XYZ = new float[][] {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}};

    private ColorMath() {}

    /**
     * Amount 0 returns start, 1 returns stop, and values outside 0..1 extrapolate; lerp(10, 20,
     * 0.25) = 12.5.
     */
    static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /**
     * Converts an L* value to an equivalent Y value.
     *
     * @param lstar L* in L*a*b*
     * @return Y in XYZ
     */
    static float lstarToY(float lstar) {
        // Above L* 8 the cube curve applies, below it the linear segment; L* 50 gives (66/116)^3 ≈
        // 0.1842, so Y ≈ 18.42.
        final float y = (lstar > 8.0f) ? (float) Math.pow(((lstar + 16.0) / 116.0), 3.0) : lstar / 903.2963f;
        return y * 100f;
    }

    /**
     * Linearizes an RGB component.
     *
     * @param rgbComponent 0 <= rgb_component <= 255, represents R/G/B channel
     * @return 0.0 <= output <= 100.0, color channel converted to linear RGB space
     */
    static float channelToLinear(int rgbComponent) {
        float normalized = (float) rgbComponent / 255f;
        // Below the 0.04045 knee the curve is linear: 10/255 ≈ 0.0392 gives 0.0392 / 12.92 * 100 ≈
        // 0.30.
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100f;
        } else {
            // Example: 128/255 ≈ 0.502, then (0.557 / 1.055)^2.4 ≈ 0.216, so the result is about
            // 21.6.
            return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100f;
        }
    }

    /**
     * Converts a color into XYZ.
     *
     * @param argb the color expressed as an integer
     * @param xyz reusable array of length 3, stores the output
     */
    static void colorToXyz(int argb, float[] xyz) {
        int red = Color.red(argb);
        int green = Color.green(argb);
        int blue = Color.blue(argb);
        float r = channelToLinear(red);
        float g = channelToLinear(green);
        float b = channelToLinear(blue);
        // The caller's array is overwritten in place and must hold at least three entries; nothing
        // is allocated.
        xyz[0] = r * SRGB_TO_XYZ[0][0] + g * SRGB_TO_XYZ[0][1] + b * SRGB_TO_XYZ[0][2];
        xyz[1] = r * SRGB_TO_XYZ[1][0] + g * SRGB_TO_XYZ[1][1] + b * SRGB_TO_XYZ[1][2];
        xyz[2] = r * SRGB_TO_XYZ[2][0] + g * SRGB_TO_XYZ[2][1] + b * SRGB_TO_XYZ[2][2];
    }

    static float colorToY(int argb) {
        float r = channelToLinear(Color.red(argb));
        float g = channelToLinear(Color.green(argb));
        float b = channelToLinear(Color.blue(argb));
        // Only the Y row is applied, giving the same value as xyz[1] from colorToXyz without
        // computing X and Z.
        return r * ColorMath.SRGB_TO_XYZ[1][0] + g * ColorMath.SRGB_TO_XYZ[1][1] + b * ColorMath.SRGB_TO_XYZ[1][2];
    }

    static int labToArgb(float lstar) {
        // Values below 1 and above 99 are clamped straight to black and white.
        if (lstar < 1) {
            return Color.BLACK;
        }
        if (lstar > 99.0f) {
            return Color.WHITE;
        }

        // Compute XYZ components
        float y = (lstar + 16.0f) / 116.0f;
        float yThreshold = 8.0f;
        // kappa is 24389/27
        float kappa = 903.2963f;

        float yPow3 = y * y * y;
        boolean ySmallEnough = lstar > yThreshold;
        // Y uses the same split at L* 8 as lstarToY, scaled by the white point's Y of 100.
        float xyz1 = (ySmallEnough ? yPow3 : lstar / kappa) * WHITE_POINT_D65[1];

        float xz = (lstar + 16.0f) / 116.0f;
        float xzPow3 = xz * xz * xz;
        // X and Z reuse the same f as Y, so the result is always a neutral gray; L* 50 gives f ≈
        // 0.569, f^3 ≈ 0.184, X ≈ 17.5, Y ≈ 18.4, Z ≈ 20.1.
        boolean xzSmallEnough = xzPow3 > 0.008856452f;
        float f2 = xzSmallEnough ? xzPow3 : (116.0f * xz - 16.0f) / kappa;

        float x = WHITE_POINT_D65[0] * f2;
        float z = WHITE_POINT_D65[2] * f2;
        float xyz0 = x;
        float xyz2 = z;

        float xyz[] = new float[] {xyz0, xyz1, xyz2};
        return CieXyzConverter.XYZToColor(xyz[0], xyz[1], xyz[2]);
    }

    static float colorToLstar(int argb) {
        return yToLstar(colorToY(argb));
    }

    static float yToLstar(float y) {
        final float kE = 0.008856452f;
        final float y1 = y / 100f;
        // Y is first scaled to 0..1; at or below the threshold it is multiplied linearly,
        // otherwise the cube root applies: Y 18.42 gives cbrt(0.1842) ≈ 0.569, so 116 * 0.569 - 16
        // ≈ 50.
        return y1 <= kE ? (y1 * 903.2963f) : (116f * (float) Math.cbrt((double) y1) - 16f);
    }

}
