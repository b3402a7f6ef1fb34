/*
 * A Gson-shaped payload whose field names are the JSON keys, so renaming whiteLight, colorFilter
 * or their fields changes the wire format.
 */
package soldafen.nginx.annularlight.ai;

/**
 * AI 色温滤色片指令：{"whiteLight": {"colorFilter": {"brightness", "type" ("CTO" | "CTB"),
 * "colorTemperatureType" ("0".."5")}}}.
 */
public class AiColorFilterData {

    /**
     * Built with the object, so a reply that omits it still yields a colorFilter to read rather
     * than null.
     */
    public WhiteLight whiteLight = new WhiteLight();

    public static class WhiteLight {

        public ColorFilter colorFilter = new ColorFilter();

        public ColorFilter getColorFilter() {
            return colorFilter;
        }
    }

    public static class ColorFilter {

        public int brightness;
        public String type;
        /**
         * Carried as text, not as an int.
         */
        public String colorTemperatureType;

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setColorTemperatureType(String colorTemperatureType) {
            this.colorTemperatureType = colorTemperatureType;
        }
    }
}
