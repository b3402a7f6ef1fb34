/*
 * Describes one DIY effect and flattens it to a Parcel: its slot index, brightness, speed, flash
 * count, on/off state, a two-value brightness pair and a list of colour blocks. Field defaults
 * give a usable model from the no-argument constructor. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so adding a field means changing both methods at
 * the same position.
 */
package soldafen.nginx.annularlight.entity.datasync;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.nginx.annularlight.entity.PixelEffectColor;

public class DIYModel implements Parcelable {

    /**
     * 下标
     */
    private int index = 0;
    /**
     * 亮度
     */
    private int brightness = 50;
    /**
     * 速度
     */
    private int speed = 5;
    /**
     * 闪烁次数
     */
    private int flashesCount = 5;
    /**
     * 是否打开灯光开关
     */
    private int openState = 0;
    /**
     * 两个亮度值
     */
    private int[] doubleBrightness = new int[]{50, 100};
    /**
     * 颜色块
     */
    private List<PixelEffectColor> colorArray = new ArrayList<>();


    protected DIYModel(Parcel in) {
        index = in.readInt();
        brightness = in.readInt();
        speed = in.readInt();
        flashesCount = in.readInt();
        openState = in.readInt();
        // Both arrays are rebuilt with the lengths recorded in the parcel. A null that was written
        // comes back as null and replaces the field default.
        doubleBrightness = in.createIntArray();
        colorArray = in.createTypedArrayList(PixelEffectColor.CREATOR);
    }

    public static final Creator<DIYModel> CREATOR = new Creator<DIYModel>() {
        @Override
        public DIYModel createFromParcel(Parcel in) {
            return new DIYModel(in);
        }

        @Override
        public DIYModel[] newArray(int size) {
            return new DIYModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBrightness() {
        return brightness;
    }

    public List<PixelEffectColor> getColorArray() {
        // Returns the live list; DIYEffectJson adds its starting colour blocks through it.
        return colorArray;
    }

    public int[] getDoubleBrightness() {
        // Returns the live array, and writing into it changes this model, as DIYEffectJson does
        // for slot 3.
        return doubleBrightness;
    }

    public int getFlashesCount() {
        return flashesCount;
    }

    public int getIndex() {
        return index;
    }

    public int getOpenState() {
        return openState;
    }

    public int getSpeed() {
        return speed;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setColorArray(List<PixelEffectColor> colorArray) {
        this.colorArray = colorArray;
    }

    public void setDoubleBrightness(int[] doubleBrightness) {
        this.doubleBrightness = doubleBrightness;
    }

    public void setFlashesCount(int flashesCount) {
        this.flashesCount = flashesCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "DIYModel{" +
                "index=" + index +
                ", brightness=" + brightness +
                ", speed=" + speed +
                ", flashesCount=" + flashesCount +
                ", openState=" + openState +
                ", doubleBrightness=" + Arrays.toString(doubleBrightness) +
                ", colorArray=" + colorArray +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(index);
        parcel.writeInt(brightness);
        parcel.writeInt(speed);
        parcel.writeInt(flashesCount);
        parcel.writeInt(openState);
        parcel.writeIntArray(doubleBrightness);
        // Each PixelEffectColor writes itself. The reader must use PixelEffectColor.CREATOR, as
        // the Parcel constructor does, to read the list back in the same shape.
        parcel.writeTypedList(colorArray);
    }

    public DIYModel() {
    }

}
