/*
 * Holds the settings of one pixel effect and carries them between Android components as a
 * Parcelable. The scalar settings are plain ints, the fire brightness is a two-value int array,
 * and the colours are PixelEffectColor objects, held singly or in three lists. The Parcel
 * constructor and writeToParcel must handle the same eighteen fields in the same order, and
 * CREATOR is how the platform rebuilds an instance through that constructor. Getters and setters
 * pass the stored array and lists themselves, so callers share them with the model.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * One of the twelve pixel effects of a PixelEffect12Json. A new instance starts at brightness 50,
 * background brightness 50, speed 20, direction 1, fire brightness {50, 100} and empty colour
 * lists; the presets in PixelEffect12Json set the rest.
 */
public class Pixel12Model implements Parcelable {
    /**
     * 下标, 1 到 12
     */
    private int index = 0;
    /**
     * 亮度
     */
    private int brightness = 50;
    /**
     * 背景亮度
     */
    private int brightnessBg = 50;
    /**
     * 速度
     */
    private int speed = 20;
    /**
     * 方向
     */
    private int direction = 1;
    /**
     * 0 单向, 1 双向
     */
    private int runWay = 0;
    /**
     * 运行方式
     */
    private int runStyle = 0;
    /**
     * 运行曲线
     */
    private int runCurve = 0;
    /**
     * 分段方式
     */
    private int sectionType = 0;
    /**
     * 亮度或饱和度
     */
    private int brightnessSatType = 0;
    /**
     * 火焰方向
     */
    private int fireDirection = 0;
    /**
     * 是否打开灯光开关
     */
    private int openState = 0;
    /**
     * 火焰亮度范围
     */
    private int[] fireBrightness = new int[]{50, 100};
    /**
     * 火焰颜色
     */
    private PixelEffectColor fireColor;
    /**
     * 背景色
     */
    private PixelEffectColor backgroundColor;
    /**
     * 颜色块
     */
    private ArrayList<PixelEffectColor> arrColorEdit = new ArrayList<>();
    /**
     * 左侧颜色
     */
    private ArrayList<PixelEffectColor> leftColorList = new ArrayList<>();
    /**
     * 右侧颜色
     */
    private ArrayList<PixelEffectColor> rightColorList = new ArrayList<>();

    /**
     * Keeps every field initialiser, so index stays 0 until setIndex is called.
     */
    public Pixel12Model() {
    }

    /**
     * Read order mirrors writeToParcel field by field.
     */
    protected Pixel12Model(Parcel in) {
        // The twelve ints come first, in writeToParcel order; because all of them are ints,
        // swapping two reads would silently put, say, speed into brightnessBg.
        index = in.readInt();
        brightness = in.readInt();
        brightnessBg = in.readInt();
        speed = in.readInt();
        direction = in.readInt();
        runWay = in.readInt();
        runStyle = in.readInt();
        runCurve = in.readInt();
        sectionType = in.readInt();
        brightnessSatType = in.readInt();
        fireDirection = in.readInt();
        openState = in.readInt();
        // createIntArray returns an array of the written length, and a null array comes back as
        // null, replacing the {50, 100} default.
        fireBrightness = in.createIntArray();
        // The PixelEffectColor class loader lets Parcel resolve the written class; a null colour
        // comes back as null.
        fireColor = in.readParcelable(PixelEffectColor.class.getClassLoader());
        backgroundColor = in.readParcelable(PixelEffectColor.class.getClassLoader());
        // The lists are read in the order arrColorEdit, left, right, matching the writeTypedList
        // calls; each read builds a new ArrayList through PixelEffectColor.CREATOR.
        arrColorEdit = in.createTypedArrayList(PixelEffectColor.CREATOR);
        leftColorList = in.createTypedArrayList(PixelEffectColor.CREATOR);
        rightColorList = in.createTypedArrayList(PixelEffectColor.CREATOR);
    }

    /**
     * The platform looks this field up by name to rebuild instances; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<Pixel12Model> CREATOR = new Creator<Pixel12Model>() {
        @Override
        public Pixel12Model createFromParcel(Parcel in) {
            return new Pixel12Model(in);
        }

        @Override
        public Pixel12Model[] newArray(int size) {
            // The slots start out null for the caller to fill.
            return new Pixel12Model[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBrightnessBg() {
        return brightnessBg;
    }

    public void setBrightnessBg(int brightnessBg) {
        this.brightnessBg = brightnessBg;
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

    public int getRunWay() {
        return runWay;
    }

    public void setRunWay(int runWay) {
        this.runWay = runWay;
    }

    public int getRunStyle() {
        return runStyle;
    }

    public void setRunStyle(int runStyle) {
        this.runStyle = runStyle;
    }

    public int getRunCurve() {
        return runCurve;
    }

    public void setRunCurve(int runCurve) {
        this.runCurve = runCurve;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public int getBrightnessSatType() {
        return brightnessSatType;
    }

    public void setBrightnessSatType(int brightnessSatType) {
        this.brightnessSatType = brightnessSatType;
    }

    public int getFireDirection() {
        return fireDirection;
    }

    public void setFireDirection(int fireDirection) {
        this.fireDirection = fireDirection;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    /**
     * Returns the stored array itself, so writing into it changes this model.
     */
    public int[] getFireBrightness() {
        return fireBrightness;
    }

    public void setFireBrightness(int[] fireBrightness) {
        this.fireBrightness = fireBrightness;
    }

    public PixelEffectColor getFireColor() {
        return fireColor;
    }

    public void setFireColor(PixelEffectColor fireColor) {
        this.fireColor = fireColor;
    }

    public PixelEffectColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(PixelEffectColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Returns the live list, so adding a colour here edits the model without calling a setter.
     */
    public ArrayList<PixelEffectColor> getArrColorEdit() {
        return arrColorEdit;
    }

    public void setArrColorEdit(ArrayList<PixelEffectColor> arrColorEdit) {
        this.arrColorEdit = arrColorEdit;
    }

    public ArrayList<PixelEffectColor> getLeftColorList() {
        return leftColorList;
    }

    public void setLeftColorList(ArrayList<PixelEffectColor> leftColorList) {
        this.leftColorList = leftColorList;
    }

    public ArrayList<PixelEffectColor> getRightColorList() {
        return rightColorList;
    }

    public void setRightColorList(ArrayList<PixelEffectColor> rightColorList) {
        this.rightColorList = rightColorList;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(index);
        parcel.writeInt(brightness);
        parcel.writeInt(brightnessBg);
        parcel.writeInt(speed);
        parcel.writeInt(direction);
        parcel.writeInt(runWay);
        parcel.writeInt(runStyle);
        parcel.writeInt(runCurve);
        parcel.writeInt(sectionType);
        parcel.writeInt(brightnessSatType);
        parcel.writeInt(fireDirection);
        parcel.writeInt(openState);
        // writeIntArray writes the length before the values, so an array of any length
        // round-trips.
        parcel.writeIntArray(fireBrightness);
        // The flags argument is passed on to the nested PixelEffectColor writes.
        parcel.writeParcelable(fireColor, i);
        parcel.writeParcelable(backgroundColor, i);
        // writeTypedList writes elements without their class names, which is why the reader needs
        // PixelEffectColor.CREATOR instead of a class loader.
        parcel.writeTypedList(arrColorEdit);
        parcel.writeTypedList(leftColorList);
        parcel.writeTypedList(rightColorList);
    }
}
