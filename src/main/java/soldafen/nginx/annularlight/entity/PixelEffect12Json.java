/*
 * Holds a twelve-slot set of Pixel12Model presets along with a collection label, two position
 * counters, a demo flag and an effect type, and carries the whole set across Android Parcels. The
 * no-argument constructor fills every slot with a model whose index is its slot plus one, and
 * gives it a fixed per-index mix of brightness, speed, direction and PixelEffectColor lists. The
 * accessors read and replace the array and the scalars. The getter and setter pass the caller's
 * array reference through as is, so callers and this object share it. writeToParcel and the Parcel
 * constructor read values by position, so both must keep the same field order.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PixelEffect12Json implements Parcelable {
    /**
     * Starts as the string "1". The Parcel constructor replaces it with whatever string was
     * written, including null.
     */
    private String collectNo = "1";
    private int pixelIdx = 0;
    /**
     * Starts at -1, outside the 0 to 11 range of positions in the default array, while pixelIdx
     * starts at 0.
     */
    private int prevRunIdx = -1;
    /**
     * Sized to the twelve iterations of the constructor loop. Only the no-argument constructor
     * fills it. The Parcel constructor and setPixelModelArray can install an array of another
     * length or null.
     */
    private Pixel12Model[] pixelModelArray = new Pixel12Model[12];
    private boolean isFromDemo = false;
    /**
     * Defaults to 12, the same number the default array has slots, and is carried through the
     * Parcel unchanged.
     */
    private int pixelEffectType = 12;

    /**
     * Builds a fresh Pixel12Model and fresh color lists for each slot, so no two slots share a
     * list object and editing one preset's colors leaves the others alone.
     */
    public PixelEffect12Json() {
        // The loop counter is the array position, and the model index is one higher. For example,
        // position 6 gets index 7, the preset that takes its fire colors from
        // PixelEffectPageCache.
        for (int modelIdx = 0; modelIdx < 12; ++modelIdx) {
            Pixel12Model pixel12Model = new Pixel12Model();
            pixel12Model.setIndex(modelIdx + 1);
            // The index always runs from 1 to 12 here, so the switch hits one of the numbered
            // cases every time and the default branch is never taken.
            switch (pixel12Model.getIndex()) {
                default:
                    break;
                case 1: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    ArrayList<PixelEffectColor> colorArrayList1 = new ArrayList<>();
                    // Presets 1, 2, 6, 10, 11 and 12 share this four-entry list, with null in the
                    // second and third arguments. Across the entries the fourth argument steps 0,
                    // 45, 60, 120 and the last argument counts 0 to 3.
                    colorArrayList1.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    colorArrayList1.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    colorArrayList1.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    colorArrayList1.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixel12Model.setArrColorEdit(colorArrayList1);
                    break;
                }
                case 2: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    // Preset 2 is the only one that sets a section type of 1 and a run curve.
                    // Preset 10 sets section type 0 and no run curve.
                    pixel12Model.setSectionType(1);
                    pixel12Model.setRunCurve(0);
                    ArrayList<PixelEffectColor> colorArrayList2 = new ArrayList<>();
                    colorArrayList2.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    colorArrayList2.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    colorArrayList2.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    colorArrayList2.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixel12Model.setArrColorEdit(colorArrayList2);
                    break;
                }
                case 3: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setBrightnessBg(50);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    pixel12Model.setRunStyle(0);
                    // Presets 3 to 5 also set a background brightness, a run style and a
                    // background color, and they fill the left, right and edit lists separately.
                    // In preset 3 the edit list holds the same values as the left list, but it is
                    // a distinct object.
                    pixel12Model.setBackgroundColor(new PixelEffectColor(0, 55, 50, 0, 0, 0));
                    ArrayList<PixelEffectColor> colorArrayList3L = new ArrayList<>();
                    colorArrayList3L.add(new PixelEffectColor(1, 0, 50, 0, 100, 0));
                    pixel12Model.setLeftColorList(colorArrayList3L);
                    ArrayList<PixelEffectColor> colorArrayList3R = new ArrayList<>();
                    colorArrayList3R.add(new PixelEffectColor(1, 0, 50, 300, 100, 0));
                    pixel12Model.setRightColorList(colorArrayList3R);
                    ArrayList<PixelEffectColor> colorArrayList3All = new ArrayList<>();
                    colorArrayList3All.add(new PixelEffectColor(1, 0, 50, 0, 100, 0));
                    pixel12Model.setArrColorEdit(colorArrayList3All);
                    break;
                }
                case 4: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setBrightnessBg(50);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    pixel12Model.setRunStyle(0);
                    pixel12Model.setBackgroundColor(new PixelEffectColor(0, 55, 50, 0, 0, 0));
                    ArrayList<PixelEffectColor> colorArrayList4L = new ArrayList<>();
                    colorArrayList4L.add(new PixelEffectColor(1, 0, 50, 60, 100, 0));
                    colorArrayList4L.add(new PixelEffectColor(1, 55, 50, 0, 100, 1));
                    pixel12Model.setLeftColorList(colorArrayList4L);
                    ArrayList<PixelEffectColor> colorArrayList4r = new ArrayList<>();
                    colorArrayList4r.add(new PixelEffectColor(1, 0, 50, 240, 100, 0));
                    colorArrayList4r.add(new PixelEffectColor(1, 0, 50, 300, 100, 1));
                    pixel12Model.setRightColorList(colorArrayList4r);
                    ArrayList<PixelEffectColor> colorArrayList4All = new ArrayList<>();
                    colorArrayList4All.add(new PixelEffectColor(1, 0, 50, 60, 100, 0));
                    colorArrayList4All.add(new PixelEffectColor(1, 55, 50, 0, 100, 1));
                    pixel12Model.setArrColorEdit(colorArrayList4All);
                    break;
                }
                case 5: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setBrightnessBg(50);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    // Preset 5 uses run style 1, while presets 3 and 4 use 0. Its left, right and
                    // edit lists all hold the same three values in the same order.
                    pixel12Model.setRunStyle(1);
                    pixel12Model.setBackgroundColor(new PixelEffectColor(0, 55, 50, 0, 0, 0));
                    ArrayList<PixelEffectColor> colorArrayList5L = new ArrayList<>();
                    colorArrayList5L.add(new PixelEffectColor(1, 0, 50, 120, 100, 0));
                    colorArrayList5L.add(new PixelEffectColor(1, 0, 50, 60, 100, 1));
                    colorArrayList5L.add(new PixelEffectColor(1, 0, 50, 0, 100, 2));
                    pixel12Model.setLeftColorList(colorArrayList5L);
                    ArrayList<PixelEffectColor> colorArrayList5r = new ArrayList<>();
                    colorArrayList5r.add(new PixelEffectColor(1, 0, 50, 120, 100, 0));
                    colorArrayList5r.add(new PixelEffectColor(1, 0, 50, 60, 100, 1));
                    colorArrayList5r.add(new PixelEffectColor(1, 0, 50, 0, 100, 2));
                    pixel12Model.setRightColorList(colorArrayList5r);
                    ArrayList<PixelEffectColor> colorArrayList5All = new ArrayList<>();
                    colorArrayList5All.add(new PixelEffectColor(1, 0, 50, 120, 100, 0));
                    colorArrayList5All.add(new PixelEffectColor(1, 0, 50, 60, 100, 1));
                    colorArrayList5All.add(new PixelEffectColor(1, 0, 50, 0, 100, 2));
                    pixel12Model.setArrColorEdit(colorArrayList5All);
                    break;
                }
                case 6: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    ArrayList<PixelEffectColor> colorArrayList6 = new ArrayList<>();
                    colorArrayList6.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    colorArrayList6.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    colorArrayList6.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    colorArrayList6.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixel12Model.setArrColorEdit(colorArrayList6);
                    break;
                }
                case 7: {
                    // The fire preset is the only one that sets a two-value brightness array, a
                    // fire direction and a fire color. It sets no plain brightness and no
                    // direction, and its speed is 10 rather than 20. Its fire color and background
                    // color come from the companion defaults of PixelEffectPageCache.Fire.
                    pixel12Model.setFireBrightness(new int[]{50,100});
                    pixel12Model.setBrightnessBg(50);
                    pixel12Model.setSpeed(10);
                    pixel12Model.setFireColor(PixelEffectPageCache.Fire.Companion.getDEFAULT_FIRE_COLOR());
                    pixel12Model.setBackgroundColor(PixelEffectPageCache.Fire.Companion.getDEFAULT_BACKGROUND_COLOR());
                    pixel12Model.setFireDirection(0);
                    ArrayList<PixelEffectColor> colorArrayList7 = new ArrayList<>();
                    colorArrayList7.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    colorArrayList7.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    colorArrayList7.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    colorArrayList7.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    // The fire preset's edit list extends the shared four colors to eight entries,
                    // and the last argument counts 0 to 7.
                    colorArrayList7.add(new PixelEffectColor(1, null, null, 180, 100, 4));
                    colorArrayList7.add(new PixelEffectColor(1, null, null, 240, 100, 5));
                    colorArrayList7.add(new PixelEffectColor(1, null, null, 270, 100, 6));
                    colorArrayList7.add(new PixelEffectColor(1, null, null, 310, 100, 7));
                    pixel12Model.setArrColorEdit(colorArrayList7);
                    break;
                }
                case 8: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setBrightnessBg(50);
                    // Preset 8 sets no speed, so its speed stays at whatever a new Pixel12Model
                    // holds. Preset 11 does the same.
                    pixel12Model.setDirection(1);
                    ArrayList<PixelEffectColor> colorArrayList8 = new ArrayList<>();
                    colorArrayList8.add(new PixelEffectColor(1, 0, 50, 0, 100, 0));
                    colorArrayList8.add(new PixelEffectColor(1, 0, 50, 60, 100, 1));
                    colorArrayList8.add(new PixelEffectColor(1, 0, 50, 120, 100, 2));
                    colorArrayList8.add(new PixelEffectColor(1, 0, 50, 180, 100, 3));
                    pixel12Model.setArrColorEdit(colorArrayList8);
                    // Presets 8 and 9 build their backgrounds with the five-argument
                    // PixelEffectColor constructor, while presets 3 to 5 use the six-argument
                    // form.
                    pixel12Model.setBackgroundColor(new PixelEffectColor(0, 55, 50, 0, 0));
                    break;
                }
                case 9: {
                    pixel12Model.setBrightness(50);
                    // Preset 9 alone sets its background brightness to 0. Its background color's
                    // first argument is 2, where presets 3 to 5 and 8 use 0.
                    pixel12Model.setBrightnessBg(0);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    ArrayList<PixelEffectColor> colorArrayList9 = new ArrayList<>();
                    colorArrayList9.add(new PixelEffectColor(1, 0, 50, 45, 100, 0));
                    colorArrayList9.add(new PixelEffectColor(1, 0, 50, 60, 100, 1));
                    colorArrayList9.add(new PixelEffectColor(1, 0, 50, 90, 100, 0));
                    colorArrayList9.add(new PixelEffectColor(1, 0, 50, 180, 100, 1));
                    pixel12Model.setArrColorEdit(colorArrayList9);
                    pixel12Model.setBackgroundColor(new PixelEffectColor(2, 0, 50, 0, 0));
                    break;
                }
                case 10: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    pixel12Model.setSectionType(0);
                    ArrayList<PixelEffectColor> colorArrayList10 = new ArrayList<>();
                    colorArrayList10.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    colorArrayList10.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    colorArrayList10.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    colorArrayList10.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixel12Model.setArrColorEdit(colorArrayList10);
                    break;
                }
                case 11: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setDirection(1);
                    ArrayList<PixelEffectColor> colorArrayList11 = new ArrayList<>();
                    colorArrayList11.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    colorArrayList11.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    colorArrayList11.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    colorArrayList11.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixel12Model.setArrColorEdit(colorArrayList11);
                    break;
                }
                case 12: {
                    pixel12Model.setBrightness(50);
                    pixel12Model.setSpeed(20);
                    pixel12Model.setDirection(1);
                    ArrayList<PixelEffectColor> colorArrayList12 = new ArrayList<>();
                    colorArrayList12.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    colorArrayList12.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    colorArrayList12.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    colorArrayList12.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixel12Model.setArrColorEdit(colorArrayList12);
                    break;
                }
            }
            // The slot is filled after the switch, so every position gets a model even when its
            // preset sets only the index.
            this.pixelModelArray[modelIdx] = pixel12Model;
        }
    }

    public String getCollectNo() {
        return this.collectNo;
    }

    public int getPixelEffectType() {
        return this.pixelEffectType;
    }

    public int getPixelIdx() {
        return this.pixelIdx;
    }

    /**
     * Returns the live array, so writing an element through it changes this object and what
     * writeToParcel later sends.
     */
    public Pixel12Model[] getPixelModelArray() {
        return this.pixelModelArray;
    }

    public int getPrevRunIdx() {
        return this.prevRunIdx;
    }

    public boolean isFromDemo() {
        return this.isFromDemo;
    }

    public void setCollectNo(String collectNo) {
        this.collectNo = collectNo;
    }

    public void setFromDemo(boolean isFromDemo) {
        this.isFromDemo = isFromDemo;
    }

    public void setPixelEffectType(int pixelEffectType) {
        this.pixelEffectType = pixelEffectType;
    }

    public void setPixelIdx(int pixelIdx) {
        this.pixelIdx = pixelIdx;
    }

    /**
     * Stores the reference without copying it or checking its length. writeToParcel sends whatever
     * length the array has, and the reader rebuilds that length.
     */
    public void setPixelModelArray(Pixel12Model[] pixelModelArray) {
        this.pixelModelArray = pixelModelArray;
    }

    public void setPrevRunIdx(int prevRunIdx) {
        this.prevRunIdx = prevRunIdx;
    }

    /**
     * Returns 0, which tells Android that no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six values in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write without the same change there shifts every later
     * read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.collectNo);
        parcel.writeInt(this.pixelIdx);
        parcel.writeInt(this.prevRunIdx);
        // Writes the length and then each element through Pixel12Model's own writeToParcel with
        // the same flags. A null array is recorded as such and comes back null.
        parcel.writeTypedArray(this.pixelModelArray, flags);
        // Parcel has no boolean write here, so the flag goes out as byte 1 or 0 and comes back
        // true for any nonzero byte.
        parcel.writeByte(this.isFromDemo ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.pixelEffectType);
    }

    /**
     * The default assignments below are all overwritten by the reads that follow, so the rebuilt
     * object depends only on what the Parcel holds.
     */
    protected PixelEffect12Json(Parcel in) {
        collectNo = "1";
        pixelIdx = 0;
        prevRunIdx = -1;
        pixelModelArray = new Pixel12Model[12];
        isFromDemo = false;
        pixelEffectType = 12;
        collectNo = in.readString();
        pixelIdx = in.readInt();
        prevRunIdx = in.readInt();
        // The array length comes from the Parcel, not the fixed 12, and each element is rebuilt by
        // Pixel12Model.CREATOR.
        pixelModelArray = in.createTypedArray(Pixel12Model.CREATOR);
        isFromDemo = in.readByte() != 0;
        pixelEffectType = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild objects and arrays from a Parcel. newArray
     * returns an array of nulls that the caller fills.
     */
    public static final Creator<PixelEffect12Json> CREATOR = new Creator<PixelEffect12Json>() {
        @Override
        public PixelEffect12Json createFromParcel(Parcel source) {
            return new PixelEffect12Json(source);
        }

        @Override
        public PixelEffect12Json[] newArray(int size) {
            return new PixelEffect12Json[size];
        }
    };
}
