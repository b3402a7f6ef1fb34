/*
 * A mutable object tree for one colored-light gel setting, with the path AiGELSData → ColoredLight
 * → GELSData → GEL. Each getter that returns a child object creates an empty child on first access
 * when the field is null. A caller can therefore chain getColoredLight().getColorGel().getGel()
 * and set fields without null checks. Setters replace a child as given, including with null; the
 * next getter call then creates a fresh empty one in its place.
 */
package soldafen.nginx.annularlight.ai;

public class AiGELSData {

    private ColoredLight coloredLight;

    /**
     * Lazily creates the child, so this never returns null, and repeated calls return the same
     * instance until the setter replaces it.
     */
    public ColoredLight getColoredLight() {
        if (coloredLight == null) {
            coloredLight = new ColoredLight();
        }
        return coloredLight;
    }

    public void setColoredLight(ColoredLight coloredLight) {
        this.coloredLight = coloredLight;
    }

    public static class ColoredLight {
        private GELSData colorGel;

        /**
         * Same lazy rule as the outer getter: a null gel slot becomes a new empty GELSData that is
         * kept for later calls.
         */
        public GELSData getColorGel() {
            if (colorGel == null) {
                colorGel = new GELSData();
            }
            return colorGel;
        }

        public void setColorGel(GELSData colorGel) {
            this.colorGel = colorGel;
        }
    }

    /**
     * Leaf record with no defaults: until set, the strings stay null and the ints stay 0, so
     * readers must handle an unset code or color.
     */
    public static class GEL {

        private int index;
        private String gelType;
        private String code;
        private String color;
        private int hue;
        private int saturation;

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        public String getGelType() {
            return gelType;
        }

        public int getHue() {
            return hue;
        }

        public int getIndex() {
            return index;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setGelType(String gelType) {
            this.gelType = gelType;
        }

        public void setHue(int hue) {
            this.hue = hue;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }
    }

    /**
     * Here gelType is an int, unlike the String gelType in GEL; the two fields are stored
     * separately and nothing keeps them in step.
     */
    public static class GELSData {

        private int gelType;
        private int brightness;
        private GEL gel;

        public int getBrightness() {
            return brightness;
        }

        /**
         * Returns the stored GEL or creates and keeps an empty one, so brightness and the gel's
         * own fields can be filled in separately.
         */
        public GEL getGel() {
            if (gel == null) {
                gel = new GEL();
            }
            return gel;
        }

        public int getGelType() {
            return gelType;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setGel(GEL gel) {
            this.gel = gel;
        }

        public void setGelType(int gelType) {
            this.gelType = gelType;
        }
    }
}
