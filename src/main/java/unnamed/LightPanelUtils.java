/*
 * Turns a light's red, green, blue, cold and warm levels into one preview colour. Each white level
 * is clamped to 0..255 and scales the RGB white of its colour temperature by level/255, the cold
 * and warm whites are added, and the RGB colour is added last, each channel capped at 255. All
 * methods are static, so the shared instance holds no state.
 */
package unnamed;

import android.graphics.Color;

import java.util.List;

/**
 * The preview colour of an RGBCW light: the cold and warm white channels (0..255) light with the
 * white of a 6500 K and a 3200 K source, and all channels add up, like light does.
 */
public class LightPanelUtils {

    public static final PanelColorCalculator calculator = new PanelColorCalculator();
    /**
     * The same object as calculator, under a second name.
     */
    public static final PanelColorCalculator panelColorCalculator = calculator;

    public static class PanelColorCalculator {

        private static final int COLD_KELVIN = 6500;
        private static final int WARM_KELVIN = 3200;

        public static int calculateColdColor(int cold) {
            return scaledWhite(COLD_KELVIN, cold);
        }

        public static int calculateWarmColor(int warm) {
            return scaledWhite(WARM_KELVIN, warm);
        }

        public static int calculateCWColor(int coldColor, int warmColor) {
            return add(coldColor, warmColor);
        }

        public static int calculatePanelColor(int cwColor, int rgbColor) {
            return add(cwColor, rgbColor);
        }

        public static int calculatePanelColor(int red, int green, int blue, int cold, int warm) {
            return calculatePanelColor(calculateCWColor(calculateColdColor(cold), calculateWarmColor(warm)),
                    Color.rgb(red, green, blue));
        }

        /**
         * Example: level 300 is clamped to 255 and gives the full white; level -5 gives f 0 and so
         * black; level 51 gives f 0.2 of each channel, rounded.
         */
        private static int scaledWhite(int kelvin, int level) {
            List<Integer> white = ColorConverter.colorTemperatureToRGB(kelvin);
            float f = Math.max(0, Math.min(255, level)) / 255f;
            return Color.rgb(Math.round(white.get(0) * f), Math.round(white.get(1) * f), Math.round(white.get(2) * f));
        }

        /**
         * Channels are summed and capped, not averaged: red 200 plus red 100 gives 255.
         */
        private static int add(int a, int b) {
            return Color.rgb(Math.min(255, Color.red(a) + Color.red(b)),
                    Math.min(255, Color.green(a) + Color.green(b)),
                    Math.min(255, Color.blue(a) + Color.blue(b)));
        }
    }
}
