package soldafen.nginx.annularlight.ai;

/**
 * One colour of an AI pixel effect. modeDefinition tells which part is meant: "0000" colour
 * temperature (colorTemperature in K, GM -50..50), "0001" hue and saturation, "0010" off. rgb is
 * filled only for music-setting colours.
 */
public class AiPixelColor {

    private String modeDefinition;
    private int colorTemperature;
    private int GM;
    private int hue;
    private int saturation;
    public Rgb rgb = new Rgb();

    public String getModeDefinition() {
        return modeDefinition;
    }

    public void setModeDefinition(String modeDefinition) {
        this.modeDefinition = modeDefinition;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public int getGM() {
        return GM;
    }

    public void setGM(int GM) {
        this.GM = GM;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public static class Rgb {
        public int red;
        public int green;
        public int blue;
    }
}
