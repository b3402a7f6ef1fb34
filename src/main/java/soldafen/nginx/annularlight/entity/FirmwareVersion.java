/*
 * Holds a firmware version as three integer parts and can be passed between Android components as
 * a Parcelable. Each part starts at -1 and keeps that value until the three-argument constructor
 * or a setter assigns it. writeToParcel writes the parts first, second, third, and the Parcel
 * constructor behind CREATOR reads them in that same order.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 固件版本的模型类
 */
public class FirmwareVersion implements Parcelable {

    private int firstVersionCode = -1;

    private int secondVersionCode = -1;

    private int thirdVersionCode = -1;


    /**
     * The empty constructor leaves all three parts at -1, so toString then shows -1 for each.
     */
    public FirmwareVersion() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getFirstVersionCode() {
        return firstVersionCode;
    }

    public int getSecondVersionCode() {
        return secondVersionCode;
    }

    public int getThirdVersionCode() {
        return thirdVersionCode;
    }


    public void setFirstVersionCode(int firstVersionCode) {
        this.firstVersionCode = firstVersionCode;
    }

    public void setSecondVersionCode(int secondVersionCode) {
        this.secondVersionCode = secondVersionCode;
    }

    public void setThirdVersionCode(int thirdVersionCode) {
        this.thirdVersionCode = thirdVersionCode;
    }

    @Override
    public String toString() {
        return "FirmwareVersion{" +
                "firstVersionCode=" + firstVersionCode +
                ", secondVersionCode=" + secondVersionCode +
                ", thirdVersionCode=" + thirdVersionCode +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstVersionCode);
        dest.writeInt(secondVersionCode);
        dest.writeInt(thirdVersionCode);
    }

    public FirmwareVersion(int firstVersionCode, int secondVersionCode, int thirdVersionCode) {
        this.firstVersionCode = firstVersionCode;
        this.secondVersionCode = secondVersionCode;
        this.thirdVersionCode = thirdVersionCode;
    }

    /**
     * The read order must match writeToParcel exactly. Swapping two reads would swap the parts,
     * turning 1, 2, 3 into 2, 1, 3 with no error raised.
     */
    protected FirmwareVersion(Parcel in) {
        firstVersionCode = in.readInt();
        secondVersionCode = in.readInt();
        thirdVersionCode = in.readInt();
    }

    public static final Parcelable.Creator<FirmwareVersion> CREATOR = new Parcelable.Creator<FirmwareVersion>() {
        @Override
        public FirmwareVersion createFromParcel(Parcel in) {
            return new FirmwareVersion(in);
        }

        @Override
        public FirmwareVersion[] newArray(int size) {
            return new FirmwareVersion[size];
        }
    };
}
