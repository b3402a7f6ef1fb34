package soldafen.nginx.annularlight.ai;

/**
 * AI RGBCW 指令：{"coloredLight": {"RGBCW": {"brightness", "red", "green", "blue", "coolwhite",
 * "warmwhite"}}}.
 */
public class AiRGBCWData {

    public ColoredLight coloredLight = new ColoredLight();

    public static class ColoredLight {
        public Rgbcw RGBCW = new Rgbcw();
    }

    public static class Rgbcw {
        public int brightness;
        public int red;
        public int green;
        public int blue;
        public int coolwhite;
        public int warmwhite;
    }
}
