/*
 * Holds one light effect as six ints (hue, saturation, intensity, brightness, colour temperature
 * and gm) and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the six values in the same order, and CREATOR hands incoming parcels to that
 * constructor.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LightEffectBean implements Parcelable {

    private int hue;
    private int saturation;
    private int intensity;
    private int brightness;
    private int colorTemperature;
    private int gm;

    /**
     * The empty constructor leaves every value at 0 until its setter is called.
     */
    public LightEffectBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public int getGm() {
        return gm;
    }

    public int getHue() {
        return hue;
    }

    public int getIntensity() {
        return intensity;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public void setGm(int gm) {
        this.gm = gm;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hue);
        dest.writeInt(saturation);
        dest.writeInt(intensity);
        dest.writeInt(brightness);
        dest.writeInt(colorTemperature);
        dest.writeInt(gm);
    }

    /**
     * Reads back in the order hue, saturation, intensity, brightness, colorTemperature, gm. Since
     * all six are ints, an order that differs from writeToParcel would not fail; it would silently
     * put each value into the wrong field.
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
}
