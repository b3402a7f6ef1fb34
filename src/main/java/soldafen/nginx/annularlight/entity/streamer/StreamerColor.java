/*
 * Describes one color slot as a type, a cct and gm pair, a hue and sat pair, an index and an isNil
 * flag, and is parcelable so it can sit inside StreamerModel and FlEffectJson lists. Both
 * constructors assign every field, so the field initializers only remain where the Parcel
 * constructor skips isNil, which leaves it false below Android Q.
 */
package soldafen.nginx.annularlight.entity.streamer;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class StreamerColor implements Parcelable {
    private int colorType = 0;
    private int cct = 55;
    private int gm = 50;
    private int hue = 210;
    private int sat = 100;
    private int colorIdx = 0;
    private boolean isNil = false;

    protected StreamerColor(Parcel in) {
        colorType = in.readInt();
        cct = in.readInt();
        gm = in.readInt();
        hue = in.readInt();
        sat = in.readInt();
        colorIdx = in.readInt();
        // Parcel.readBoolean exists only from API 29 (Q); below that, isNil is neither written nor
        // read, so the parcel is six ints long and the flag comes back false. Both sides use the
        // same check, so a parcel written and read on one device stays aligned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isNil = in.readBoolean();
        }
    }

    public boolean isNil() {
        return isNil;
    }

    public void setNil(boolean nil) {
        isNil = nil;
    }

    public static final Creator<StreamerColor> CREATOR = new Creator<StreamerColor>() {
        @Override
        public StreamerColor createFromParcel(Parcel in) {
            return new StreamerColor(in);
        }

        @Override
        public StreamerColor[] newArray(int size) {
            return new StreamerColor[size];
        }
    };

    /**
     * Stores all seven values as given with no range checks; for example hue 210 and sat 100 are
     * kept exactly.
     */
    public StreamerColor(int colorType, int cct, int gm, int hue, int sat, int colorIdx, boolean isNil) {
        this.colorType = colorType;
        this.cct = cct;
        this.gm = gm;
        this.hue = hue;
        this.sat = sat;
        this.colorIdx = colorIdx;
        this.isNil = isNil;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getCct() {
        return cct;
    }

    public void setCct(int cct) {
        this.cct = cct;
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

    public int getSat() {
        return sat;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public int getColorIdx() {
        return colorIdx;
    }

    public void setColorIdx(int colorIdx) {
        this.colorIdx = colorIdx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(colorType);
        parcel.writeInt(cct);
        parcel.writeInt(gm);
        parcel.writeInt(hue);
        parcel.writeInt(sat);
        parcel.writeInt(colorIdx);
        // Mirrors the read side: the boolean is appended only on API 29 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(isNil);
        }
    }
}
