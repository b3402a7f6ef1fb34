package soldafen.nginx.annularlight.ai;

/**
 * AI RGB 指令：{"coloredLight": {"RGB": {"red", "green", "blue" (0..255), "brightness"}}}. A reply
 * may leave brightness out; parseAiRGBData then takes it from the colour.
 */
public class AiRGBData {

    public ColoredLight coloredLight = new ColoredLight();

    public static class ColoredLight {

        public Rgb RGB = new Rgb();

        public Rgb getRGB() {
            return RGB;
        }
    }

    public static class Rgb {
        public int red;
        public int green;
        public int blue;
        public int brightness;
    }
}
