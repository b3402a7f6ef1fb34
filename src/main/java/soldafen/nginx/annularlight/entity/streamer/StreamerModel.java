/*
 * Describes one streamer effect: an effect number, foreground and background brightness, speed,
 * direction, an open state, a background StreamerColor, a list of edited colors and the target
 * device ids. It is parcelable so lists of it can travel inside FlEffectJson; writeToParcel and
 * the Parcel constructor must keep the same nine-field order, six ints first, then the nested
 * color, the color list and the string list.
 */
package soldafen.nginx.annularlight.entity.streamer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class StreamerModel implements Parcelable {
    /**
     * Only effectEnum has an explicit initializer, and both constructors overwrite it anyway.
     */
    private int effectEnum = 0;
    private int brightness;
    private int bgBrightness;
    private int speed;
    private int direction;
    private int openState;
    private StreamerColor backgroundColor;
    private List<StreamerColor> arrColorEdit;
    private List<String> deviceList;

    /**
     * Keeps the given background color and lists by reference, so later changes the caller makes
     * to them show up in this model.
     */
    public StreamerModel(int effectEnum, int brightness, int bgBrightness, int speed,
                         int direction, int openState, StreamerColor backgroundColor,
                         List<StreamerColor> arrColorEdit, List<String> deviceList,
                         List<StreamerColor> hsiColors, List<StreamerColor> gmColors) {
        this.effectEnum = effectEnum;
        this.brightness = brightness;
        this.bgBrightness = bgBrightness;
        this.speed = speed;
        this.direction = direction;
        this.openState = openState;
        this.backgroundColor = backgroundColor;
        this.arrColorEdit = arrColorEdit;
        this.deviceList = deviceList;
    }

    /**
     * Reads the six ints, then the background color, then the color list and the device list, in
     * exactly the order writeToParcel wrote them.
     */
    protected StreamerModel(Parcel in) {
        effectEnum = in.readInt();
        brightness = in.readInt();
        bgBrightness = in.readInt();
        speed = in.readInt();
        direction = in.readInt();
        openState = in.readInt();
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored; a null background written on the other side comes back as null.
        backgroundColor = in.readParcelable(StreamerColor.class.getClassLoader());
        // createTypedArrayList builds each entry through StreamerColor.CREATOR and returns null
        // when a null list was written.
        arrColorEdit = in.createTypedArrayList(StreamerColor.CREATOR);
        deviceList = in.createStringArrayList();
    }

    public static final Creator<StreamerModel> CREATOR = new Creator<StreamerModel>() {
        @Override
        public StreamerModel createFromParcel(Parcel in) {
            return new StreamerModel(in);
        }

        @Override
        public StreamerModel[] newArray(int size) {
            return new StreamerModel[size];
        }
    };

    public int getEffectEnum() {
        return effectEnum;
    }

    public void setEffectEnum(int effectEnum) {
        this.effectEnum = effectEnum;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBgBrightness() {
        return bgBrightness;
    }

    public void setBgBrightness(int bgBrightness) {
        this.bgBrightness = bgBrightness;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public StreamerColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(StreamerColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public List<StreamerColor> getArrColorEdit() {
        return arrColorEdit;
    }

    public void setArrColorEdit(List<StreamerColor> arrColorEdit) {
        this.arrColorEdit = arrColorEdit;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags i go only to writeParcelable for the background color; writeTypedList and
     * writeStringList take none.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(effectEnum);
        parcel.writeInt(brightness);
        parcel.writeInt(bgBrightness);
        parcel.writeInt(speed);
        parcel.writeInt(direction);
        parcel.writeInt(openState);
        parcel.writeParcelable(backgroundColor, i);
        parcel.writeTypedList(arrColorEdit);
        parcel.writeStringList(deviceList);
    }
}
