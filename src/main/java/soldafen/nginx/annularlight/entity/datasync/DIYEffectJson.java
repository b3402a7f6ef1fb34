/*
 * Holds a collection of eight DIY lighting effects, the index of the effect being edited and the
 * index of the one that ran last, and carries them between Android components as a Parcelable. The
 * no-argument constructor fills all eight slots with starting brightness, speed and colour blocks.
 * The Parcel constructor instead restores whatever writeToParcel wrote. Both sides must keep the
 * same field order: collectNo, diyIdx, prevRunIdx, the model array, then the demo flag.
 */
package soldafen.nginx.annularlight.entity.datasync;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.entity.PixelEffectColor;

public class DIYEffectJson implements Parcelable {


    /**
     * DIY特效集合编号
     */
    private String collectNo = "1";
    /**
     * 当前编辑特效下标
     */
    private int diyIdx = 0;
    /**
     * 上一次正在运行的特效下标
     */
    private int prevRunIdx = -1;
    /**
     * 特效实体集合
     */
    private DIYModel[] diyModelArray = new DIYModel[8];
    /**
     * 是否来自演示数据
     */
    private boolean isFromDemo = false;

    /**
     * Slot i gets a model with index i. Slots 0 to 3 share the four-block palette from
     * addInitColorBlock, and slot 0 also sets a flash count. Slot 3 sets its two-value brightness
     * instead of a single one, and slots 4 to 7 each get their own one or three blocks.
     */
    public DIYEffectJson() {
        // 下面对特效数据初始化
        for (int i = 0; i < 8; i++) {
            DIYModel diyModel = new DIYModel();
            diyModel.setIndex(i);
            switch (i) {
                case 0:
                    diyModel.setBrightness(50);
                    diyModel.setSpeed(5);
                    diyModel.setFlashesCount(5);
                    addInitColorBlock(diyModel);
                    break;
                case 1:
                case 2:
                    diyModel.setBrightness(50);
                    diyModel.setSpeed(5);
                    addInitColorBlock(diyModel);
                    break;
                case 3:
                    // getDoubleBrightness hands back the model's own array, so these writes change
                    // the model in place. Slot 3 ends with {0, 50} instead of the default {50,
                    // 100}.
                    diyModel.getDoubleBrightness()[0] = 0;
                    diyModel.getDoubleBrightness()[1] = 50;
                    diyModel.setSpeed(5);
                    addInitColorBlock(diyModel);
                    break;
                case 4:
                    diyModel.setBrightness(50);
                    diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 220, 20, 0));
                    break;
                case 5:
                    diyModel.setBrightness(50);
                    diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 220, 100, 0));
                    diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 300, 100, 1));
                    diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    break;
                case 6:
                    diyModel.setBrightness(50);
                    diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 340, 60, 0));
                    break;
                case 7:
                    diyModel.setBrightness(50);
                    diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 25, 100, 0));
                    break;
                default:
            }
            diyModelArray[i] = diyModel;
        }
    }

    /**
     * Appends and never replaces, so calling it twice on one model leaves eight blocks.
     */
    private void addInitColorBlock(DIYModel diyModel) {
        diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 0, 100, 0));
        diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 35, 100, 1));
        diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 60, 100, 2));
        diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 120, 100, 3));
    }

    protected DIYEffectJson(Parcel in) {
        collectNo = in.readString();
        diyIdx = in.readInt();
        prevRunIdx = in.readInt();
        // The array length comes from the parcel, not from the 8 the constructor uses. If null was
        // written, createTypedArray gives back null.
        diyModelArray = in.createTypedArray(DIYModel.CREATOR);
        // The flag travels as one byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isFromDemo = in.readByte() != 0;
    }

    public static final Creator<DIYEffectJson> CREATOR = new Creator<DIYEffectJson>() {
        @Override
        public DIYEffectJson createFromParcel(Parcel in) {
            return new DIYEffectJson(in);
        }

        @Override
        public DIYEffectJson[] newArray(int size) {
            return new DIYEffectJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCollectNo() {
        return collectNo;
    }

    public int getDiyIdx() {
        return diyIdx;
    }

    public int getPrevRunIdx() {
        return prevRunIdx;
    }

    /**
     * Returns the live array, so changes made through it affect this object without a setter call.
     */
    public DIYModel[] getDiyModelArray() {
        return diyModelArray;
    }

    public boolean isFromDemo() {
        return isFromDemo;
    }

    public void setCollectNo(String collectNo) {
        this.collectNo = collectNo;
    }

    public void setDiyIdx(int diyIdx) {
        this.diyIdx = diyIdx;
    }

    public void setPrevRunIdx(int prevRunIdx) {
        this.prevRunIdx = prevRunIdx;
    }

    public void setDiyModelArray(DIYModel[] diyModelArray) {
        this.diyModelArray = diyModelArray;
    }

    public void setFromDemo(boolean fromDemo) {
        isFromDemo = fromDemo;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(collectNo);
        parcel.writeInt(diyIdx);
        parcel.writeInt(prevRunIdx);
        // The flags value i is passed on to each DIYModel's writeToParcel.
        parcel.writeTypedArray(diyModelArray, i);
        parcel.writeByte((byte) (isFromDemo ? 1 : 0));
    }
}
