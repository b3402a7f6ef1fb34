/*
 * Stores one colour entry as a plain mutable holder: an id, a color int, colour temperature, GM,
 * hue and saturation, with a visibility flag. Each value has its own accessors.
 */
package soldafen.nginx.annularlight.entity;

@Deprecated
public class ColorBean {
    private int id;
    private int color;
    private int colorTemp;
    private int gm;
    private int hue;
    private int saturation;
    /**
     * This flag is public, so callers may change it directly as well as through setShow; both
     * routes write the same field.
     */
    public boolean isShow;

    /**
     * The color value is the last int parameter but the second field, so arguments run id,
     * colorTemp, gm, hue, saturation, color. Mixing up these ints still compiles.
     */
    public ColorBean(int id, int colorTemp, int gm, int hue, int saturation, int color, boolean isShow) {
        this.color = color;
        this.id = id;
        this.colorTemp = colorTemp;
        this.gm = gm;
        this.hue = hue;
        this.saturation = saturation;
        this.isShow = isShow;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColorTemp() {
        return colorTemp;
    }

    public void setColorTemp(int colorTemp) {
        this.colorTemp = colorTemp;
    }

    public int getGm() {
        return gm;
    }

    public void setGm(int gm) {
        this.gm = gm;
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

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }
}
