/*
 * Holds a device's list of names, a primary name taken from that list and a MAC string, and passes
 * them between Android components as a Parcelable. The list constructor sets name from the first
 * entry and leaves devicesMac for setDevicesMac; the Parcel constructor, reached through CREATOR,
 * rebuilds all three fields.
 */
package soldafen.nginx.annularlight.expand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Equality and hash use only name, the first entry of deviceName. Parcelling carries
 * name, deviceName and devicesMac.
 */
public class LightDevice implements Parcelable {

    private List<String> deviceName;
    private String name;
    private String devicesMac;


    public LightDevice(List<String> deviceName){
        this.deviceName=deviceName;
        // An empty list leaves name null, so the object equals any other LightDevice with a null
        // name and hashes to 0; a null list throws NullPointerException here.
        if (deviceName.size()!=0)
        this.name=deviceName.get(0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LightDevice)) return false;

        LightDevice that = (LightDevice) o;
        return getName() != null ? getName().equals(that.getName()) : that.getName() == null;
    }

    public List<String> getDeviceName() {
        return deviceName;
    }

    public String getDevicesMac() {
        return devicesMac;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // The hash is derived from name alone, matching equals, so devices with the same first
        // name land in the same hash bucket.
        return (getName() != null ? getName().hashCode() : 0) * 31;
    }

    public void setDevicesMac(String devicesMac) {
        this.devicesMac = devicesMac;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in this same order.
        dest.writeString(this.name);
        dest.writeStringList(this.deviceName);
        dest.writeString(this.devicesMac);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected LightDevice(Parcel in) {
        this.name = in.readString();
        // Pairs with writeStringList and builds a new ArrayList from the written entries.
        this.deviceName = in.createStringArrayList();
        this.devicesMac = in.readString();
    }

    public static final Creator<LightDevice> CREATOR = new Creator<LightDevice>() {
        @Override
        public LightDevice createFromParcel(Parcel in) {
            return new LightDevice(in);
        }

        @Override
        public LightDevice[] newArray(int size) {
            return new LightDevice[size];
        }
    };
}
