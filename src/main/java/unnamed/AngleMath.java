package unnamed;

/**
 * Utility functions for manipulating and comparing angular values (in degrees).
 */
final class AngleMath {
    private AngleMath() {
    }

    /**
     * Computes the minimum angular difference, in degrees, between two angular values in
     * the range 0 to 360.
     *
     * @param endAngle   One angle in degrees
     * @param startAngle The other angle in degrees
     * @return the relative difference in degrees, from 0° to 180°
     */
    public static float differenceDegrees(float endAngle, float startAngle) {
        // Example: 350 and 10 give 180 − |340 − 180| = 20. Inputs outside 0–360 can leave 0–180,
        // for instance 0 and 720 give −360.
        return 180f - Math.abs(Math.abs(endAngle - startAngle) - 180f);
    }

    /**
     * Linearly interpolates between <code>start</code> and <code>stop</code> with <code>fraction
     * </code> proportion between them.
     *
     * @param start    The starting bound for the interpolation
     * @param stop     The stopping point for the interpolation
     * @param fraction The fraction between the bounds, from 0 to 1
     * @return The interpolated value
     */
    public static float lerp(float start, float stop, float fraction) {
        // A fraction outside 0–1 extrapolates beyond the bounds.
        return (1f - fraction) * start + fraction * stop;
    }

    /**
     * Sanitizes an angular value (in degrees)
     *
     * <p>Values from 0 up to (not including) 360 are taken "as is"; all others are wrapped
     * into the range 0 to 360.
     *
     * @param degrees An angular value representing a direction
     * @return A non-negative angular value
     */
    public static float sanitizeDegrees(float degrees) {
        if (degrees < 0) {
            // Example: −30 gives −30 + 360 = 330. Exact negative multiples of 360 give 360, not 0,
            // so the result can equal 360.
            return degrees % 360.0f + 360.0f;
        }
        return degrees >= 360.0f ? degrees % 360.0f : degrees;
    }

    /**
     * Sanitizes an angular value (in degrees)
     *
     * @param degrees An angular value representing a direction
     * @return a value in the range 0 to 360 (inclusive) representing an angle
     */
    public static int sanitizeDegrees(int degrees) {
        if (degrees < 0) {
            // As with the float version, −360 maps to 360 and −30 to 330.
            return degrees % 360 + 360;
        }
        return degrees >= 360 ? degrees % 360 : degrees;
    }
}
