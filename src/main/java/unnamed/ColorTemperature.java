/*
 * Maps a colour temperature to an Android colour int by building an HSV triple. Values below 5600
 * use the warm hue 30, values above it use the cool hue 210, and saturation grows with the
 * distance from 5600. At exactly 5600 saturation is zero, so the colour is grey-white. The small
 * HSVToColor helpers take saturation and value as 0–100 numbers and divide them down to the 0–1
 * range that Color.HSVToColor expects. colorToRgb splits a colour int back into its red, green and
 * blue parts.
 */
package unnamed;

import android.graphics.Color;

public class ColorTemperature {

    /**
     * 给定场景cct 转化为 HSV进行映射
     *
     * @param cct 色温
     * @return rgb格式颜色
     */
    public static int CCTToColor(int cct) {
        // At 1700 and below, saturation is fixed at 0.58, and at 10000 and above it is fixed at
        // 0.29; the middle branches give close values near those edges, so 1701 gives 0.57 and
        // 9999 gives 0.28.
        if (cct <= 1700 && cct > 0) {
            return Color.HSVToColor(new float[]{30f, 0.58f, 0.95f});
        } else if (cct >= 10000) {
            return Color.HSVToColor(new float[]{210F, 0.29f, 0.95f});
        } else if (cct < 5600) {
            // The arithmetic is integer until the final /100f, so it truncates: 3200 gives
            // 2400/100=24, *3=72, /2=36, so 0.36; 3250 gives 23*3/2=34, so 0.34 rather than
            // 0.3525.
            return Color.HSVToColor(new float[]{30f, (5600 - cct) / 100 * 3 / 2 / 100f, 0.95f});
        } else if (cct > 5600) {
            // For example, 8600 gives 3000/100=30, *2=60, /3=20, so saturation 0.2.
            return Color.HSVToColor(new float[]{210f, (cct - 5600) / 100 * 2 / 3 / 100f, 0.95f});
        } else {
            return Color.HSVToColor(new float[]{0f, 0f, 0.95f});
        }
    }


    /**
     * 给定场景cct 转化为 HSV进行映射
     *
     * @param cct   色温
     * @param value 0-100
     * @return rgb格式颜色
     */
    public static int CCTToColor(int cct, float value) {

        if (cct <= 1700 && cct > 0) {
            float[] hsv = {30f, 0.58f, value};
            // Saturation is scaled back to a 0–100 int and value is passed through, so value must
            // be on the 0–100 scale, because the float HSVToColor overload divides it by 100.
            return HSVToColor((int) hsv[0], (int) (hsv[1] * 100), hsv[2]);
        } else if (cct >= 10000) {
            float[] hsv = {210F, 0.29f, value};
            return HSVToColor((int) hsv[0], (int) (hsv[1] * 100), hsv[2]);
        } else if (cct < 5600) {
            float[] hsv = {30f, (5600 - cct) / 100 * 3 / 2 / 100f, value};
            return HSVToColor((int) hsv[0], (int) (hsv[1] * 100), hsv[2]);
        } else if (cct > 5600) {
            float[] hsv = {210f, (cct - 5600) / 100 * 2 / 3 / 100f, value};
            return HSVToColor((int) hsv[0], (int) (hsv[1] * 100), hsv[2]);
        } else {
            float[] hsv = {0f, 0f, value};
            return HSVToColor((int) hsv[0], (int) (hsv[1] * 100), hsv[2]);
        }
    }




    public static int HSVToColor(int H, int S) {
        // Defaults value to 100, which is full brightness.
        return HSVToColor(H, S, 100);
    }

    public static int HSVToColor(int H, int S, int V) {
        // Dividing by 100.0 makes this double division, so S=36 gives 0.36 instead of an integer
        // 0.
        return Color.HSVToColor(new float[]{H, (float) (S / 100.0), (float) (V / 100.0)});
    }

    public static int HSVToColor(int H, int S, float V) {
        // Same as the int overload, but value may be fractional, so 95.5 gives 0.955.
        return Color.HSVToColor(new float[]{H, S / 100f, V / 100f});
    }

    /**
     * 颜色转RGB
     */
    public static int[] colorToRgb(int color) {
        // Each mask keeps one byte and the shift moves it to 0–255, and alpha is dropped;
        // 0xFF3366CC gives r=51, g=102, b=204.
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = color & 0x0000ff;
        return new int[]{r, g, b};
    }

    /**
     * 场景cct转 彩盘颜色
     */
    public static int getColorForCct(int cct) {
        float[] hsv = new float[3];
        hsv[2] = 0.95f;
        if (cct < 5600) {
            hsv[0] = 30f;
            // Floating division here avoids truncation and there is no clamp at 1700 or 10000, so
            // 3250 gives 2350/10000.0*1.5 = 0.3525.
            hsv[1] = (float) ((5600 - cct) / 10000.0 * 3 / 2);
            return Color.HSVToColor(hsv);
        } else if (cct == 5600) {

            hsv[0] = 0f;
            hsv[1] = 0f;

            return Color.HSVToColor(hsv);
        } else if (cct > 5600) {
            hsv[0] = 210f;
            hsv[1] = (float) ((cct - 5600) / 10000.0 * 2 / 3);
            return Color.HSVToColor(hsv);
        }
        return 0;
    }


}
