/*
 * Holds one set of light-output values (brightness, red, green and blue channels, cold and warm
 * channels, a fan level and a second brightness value) and passes them between Android components
 * as a Parcelable. Callers fill it through the no-arg constructor plus setters, or through the
 * eight-argument constructor. writeToParcel and the Parcel constructor move the eight ints in one
 * fixed order, which both must keep.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

@Deprecated
public class RGBCWDataBean implements Parcelable {
    /**
     * 亮度值
     */
    private int mBrightness = 50;

    /**
     * 红色分量
     */
    private int mRed = 0;

    /**
     * 绿色分量
     */
    private int mGreen = 127;

    /**
     * 蓝色分量
     */
    private int mBlue = 250;

    /**
     * 冰冷光分量
     */
    private int mCold = 0;

    /**
     * 暖光分量
     */
    private int mWarm = 0;
    /**
     * 风扇等级
     */
    private int fanMode = 0;

    /**
     * Like the other fields, this changes only through its setter, the full constructor or the
     * Parcel constructor.
     */
    private int mDecimalBrightness = 0;

    /**
     * Keeps the field defaults: brightness 50, red 0, green 127, blue 250, and 0 for cold, warm,
     * fan level and decimal brightness.
     */
    public RGBCWDataBean() {
    }

    public int getBlue() {
        return mBlue;
    }

    public int getBrightness() {
        return mBrightness;
    }

    public int getCold() {
        return mCold;
    }

    public int getDecimalBrightness() {
        return mDecimalBrightness;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getGreen() {
        return mGreen;
    }

    public int getRed() {
        return mRed;
    }

    public int getWarm() {
        return mWarm;
    }

    /**
     * The setters store values exactly as passed and clamp nothing, so any range the rest of the
     * program expects must be enforced by the caller.
     */
    public void setBlue(int blue) {
        mBlue = blue;
    }

    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }

    public void setCold(int cold) {
        mCold = cold;
    }

    public void setDecimalBrightness(int decimalBrightness) {
        mDecimalBrightness = decimalBrightness;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setGreen(int green) {
        mGreen = green;
    }

    public void setRed(int red) {
        mRed = red;
    }

    public void setWarm(int warm) {
        mWarm = warm;
    }

    @Override
    @NonNull
    public String toString() {
        return "RGBCWDataBean{" +
                "mBrightness=" + mBrightness +
                ", mRed=" + mRed +
                ", mGreen=" + mGreen +
                ", mBlue=" + mBlue +
                ", mCold=" + mCold +
                ", mWarm=" + mWarm +
                ", fanMode=" + fanMode +
                ", mDecimalBrightness=" + mDecimalBrightness +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only plain ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: brightness, red, green, blue, cold, warm, fan level,
        // decimal brightness. Adding or moving a field here needs the same change in the Parcel
        // constructor, or every later value lands in the wrong field.
        dest.writeInt(this.mBrightness);
        dest.writeInt(this.mRed);
        dest.writeInt(this.mGreen);
        dest.writeInt(this.mBlue);
        dest.writeInt(this.mCold);
        dest.writeInt(this.mWarm);
        dest.writeInt(this.fanMode);
        dest.writeInt(this.mDecimalBrightness);
    }

    /**
     * Sets all eight fields at once, with parameters in the same order as the parcel layout.
     */
    public RGBCWDataBean(int mBrightness, int mRed, int mGreen, int mBlue, int mCold, int mWarm, int fanMode, int mDecimalBrightness) {
        this.mBrightness = mBrightness;
        this.mRed = mRed;
        this.mGreen = mGreen;
        this.mBlue = mBlue;
        this.mCold = mCold;
        this.mWarm = mWarm;
        this.fanMode = fanMode;
        this.mDecimalBrightness = mDecimalBrightness;
    }

    /**
     * Reads the ints in exactly the order writeToParcel wrote them; for example, the fourth int
     * read becomes mBlue.
     */
    protected RGBCWDataBean(Parcel in) {
        this.mBrightness = in.readInt();
        this.mRed = in.readInt();
        this.mGreen = in.readInt();
        this.mBlue = in.readInt();
        this.mCold = in.readInt();
        this.mWarm = in.readInt();
        this.fanMode = in.readInt();
        this.mDecimalBrightness = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, and it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<RGBCWDataBean> CREATOR = new Creator<RGBCWDataBean>() {
        @Override
        public RGBCWDataBean createFromParcel(Parcel source) {
            return new RGBCWDataBean(source);
        }

        @Override
        public RGBCWDataBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as the Parcelable
            // contract expects.
            return new RGBCWDataBean[size];
        }
    };
}
