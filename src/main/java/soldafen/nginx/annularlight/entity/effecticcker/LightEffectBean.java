/*
 * Holds one light setting as six integers (hue, saturation, intensity, brightness, color
 * temperature and gm) and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the six ints in a fixed order and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must always change together.
 */
package soldafen.nginx.annularlight.entity.effecticcker;

import android.os.Parcel;
import android.os.Parcelable;

public class LightEffectBean implements Parcelable {

    private int hue;
    private int saturation;
    private int intensity;
    private int brightness;
    private int colorTemperature;
    private int gm;

    public LightEffectBean() {
    }

    /**
     * Rebuilds an instance by reading six ints in the exact order writeToParcel wrote them; a new
     * field must go at the same position on both sides, or every later value shifts into the wrong
     * field.
     */
    protected LightEffectBean(Parcel in) {
        hue = in.readInt();
        saturation = in.readInt();
        intensity = in.readInt();
        brightness = in.readInt();
        colorTemperature = in.readInt();
        gm = in.readInt();
    }

    public static final Creator<LightEffectBean> CREATOR = new Creator<LightEffectBean>() {
        @Override
        public LightEffectBean createFromParcel(Parcel in) {
            return new LightEffectBean(in);
        }

        @Override
        public LightEffectBean[] newArray(int size) {
            return new LightEffectBean[size];
        }
    };

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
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

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored since only primitives are written; each int takes four bytes, so one
     * bean adds 24 bytes to the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(hue);
        parcel.writeInt(saturation);
        parcel.writeInt(intensity);
        parcel.writeInt(brightness);
        parcel.writeInt(colorTemperature);
        parcel.writeInt(gm);
    }
}
