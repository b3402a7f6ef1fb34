/*
 * Serializable colour of one DMX block. A block keeps a CCT setting (brightness, cct, gm) and an
 * HSI setting (brightness, hue, sat) side by side, and colorType chooses which of the two applies.
 * The edit screen reads selected to pick blocks for bulk changes.
 */
package soldafen.nginx.annularlight.dmx;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class NWDMXColorBlockModel implements Serializable {

    /**
     * 色彩类型
     */
    private int colorType;
    /**
     * 色温
     */
    private int cctBrightness;
    /**
     * NWDMXCreateViewModel seeds new blocks with cct 25 and gm 50; NWDMXColorEditViewModel treats
     * colorType 0 as CCT and 1 as HSI.
     */
    private int cct;
    private int gm;

    /**
     * 色彩
     */
    private int hsiBrightness;
    private int hue;
    private int sat;
    /**
     * Marks a block for bulk editing; NWDMXColorEditViewModel clears it on every block before it
     * saves a frame.
     */
    private boolean selected;

    /**
     * Copied together with the colour values when the edit screen spreads one block's colour to
     * all blocks.
     */
    private boolean isNil = false;

    public NWDMXColorBlockModel() {
    }

    @NonNull
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCct() {
        return cct;
    }

    public int getCctBrightness() {
        return cctBrightness;
    }

    public int getColorType() {
        return colorType;
    }

    public int getGm() {
        return gm;
    }

    public int getHsiBrightness() {
        return hsiBrightness;
    }

    public int getHue() {
        return hue;
    }

    public int getSat() {
        return sat;
    }

    public boolean isNil() {
        return isNil;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public void setCctBrightness(int cctBrightness) {
        this.cctBrightness = cctBrightness;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setGm(int gm) {
        this.gm = gm;
    }

    public void setHsiBrightness(int hsiBrightness) {
        this.hsiBrightness = hsiBrightness;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setNil(boolean nil) {
        isNil = nil;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets every field at once, whereas the no-argument constructor leaves all numbers at 0 and
     * both flags false.
     */
    public NWDMXColorBlockModel(int colorType, int cctBrightness, int cct, int gm, int hsiBrightness, int hue, int sat, boolean selected, boolean isNil) {
        this.colorType = colorType;
        this.cctBrightness = cctBrightness;
        this.cct = cct;
        this.gm = gm;
        this.hsiBrightness = hsiBrightness;
        this.hue = hue;
        this.sat = sat;
        this.selected = selected;
        this.isNil = isNil;
    }
}
