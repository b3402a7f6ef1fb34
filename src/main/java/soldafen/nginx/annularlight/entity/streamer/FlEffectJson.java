/*
 * Groups a list of StreamerModel entries with an index, two StreamerColor lists and device ids
 * into one Parcelable. writeToParcel and the Parcel constructor handle the five fields in the same
 * order, and nested items are rebuilt through the CREATOR objects of StreamerModel and
 * StreamerColor.
 */
package soldafen.nginx.annularlight.entity.streamer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FlEffectJson implements Parcelable {
    /**
     * Unlike the other lists this one starts null; a null list is written as a length of -1 and
     * read back as null, so users of getData must allow for it.
     */
    private List<StreamerModel> data;
    private int lastIndex = 0;
    private List<StreamerColor> gmColors = new ArrayList<>();
    private List<StreamerColor> hsiColors = new ArrayList<>();
    private List<String> deviceList = new ArrayList<>();

    /**
     * Reads the fields in the order writeToParcel writes them, with gmColors before hsiColors on
     * both sides.
     */
    protected FlEffectJson(Parcel in) {
        data = in.createTypedArrayList(StreamerModel.CREATOR);
        lastIndex = in.readInt();
        gmColors = in.createTypedArrayList(StreamerColor.CREATOR);
        hsiColors = in.createTypedArrayList(StreamerColor.CREATOR);
        deviceList = in.createStringArrayList();
    }

    public FlEffectJson() {
    }

    public static final Creator<FlEffectJson> CREATOR = new Creator<FlEffectJson>() {
        @Override
        public FlEffectJson createFromParcel(Parcel in) {
            return new FlEffectJson(in);
        }

        @Override
        public FlEffectJson[] newArray(int size) {
            return new FlEffectJson[size];
        }
    };

    public List<StreamerModel> getData() {
        return data;
    }

    public void setData(List<StreamerModel> data) {
        this.data = data;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    public List<StreamerColor> getGmColors() {
        return gmColors;
    }

    public void setGmColors(List<StreamerColor> gmColors) {
        this.gmColors = gmColors;
    }

    public List<StreamerColor> getHsiColors() {
        return hsiColors;
    }

    public void setHsiColors(List<StreamerColor> hsiColors) {
        this.hsiColors = hsiColors;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags i are not passed on, because writeTypedList writes each element with flags 0.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeTypedList(data);
        parcel.writeInt(lastIndex);
        parcel.writeTypedList(gmColors);
        parcel.writeTypedList(hsiColors);
        parcel.writeStringList(deviceList);
    }
}
