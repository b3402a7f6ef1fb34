/*
 * The field names are the JSON keys. HSI exists from construction, so getHSI returns an object
 * unless a reply explicitly sets it to null.
 */
package soldafen.nginx.annularlight.ai;

/**
 * AI HSI 指令：{"coloredLight": {"HSI": {"brightness", "hue" (0..360), "saturation"}}}.
 */
public class AiHSIData {

    public ColoredLight coloredLight = new ColoredLight();

    public static class ColoredLight {

        public Hsi HSI = new Hsi();

        public Hsi getHSI() {
            return HSI;
        }
    }

    public static class Hsi {
        public int brightness;
        public int hue;
        public int saturation;
    }
}
