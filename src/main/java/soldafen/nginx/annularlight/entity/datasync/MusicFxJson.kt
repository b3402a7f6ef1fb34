/*
 * Parcelable set of fifteen integer settings covering frequency, hue, cct and GM ranges,
 * single-point values, tempo and sensitivity. Hand-written parcel code writes the fields in
 * declaration order, and the parcel constructor reads them back in that same order, so adding or
 * reordering a field means changing both together.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.os.Parcel
import android.os.Parcelable

class MusicFxJson(
    var minFrequency: Int,
    var maxFrequency: Int,
    var selectCCT: Int,
    var selectSinglePoint: Int,
    var beatPerMinute: Int,
    var minHue: Int,
    var maxHue: Int,
    var rangeSaturation: Int,
    var minCCT: Int,
    var maxCCT: Int,
    var rangeGM: Int,
    var singleHue: Int,
    var singleCCT: Int,
    var singleGM: Int,
    var sensitivity: Int = 2,
) : Parcelable {
    /**
     * Named arguments are still evaluated top to bottom, matching writeToParcel; a mismatch would
     * shift every later field.
     */
    constructor(parcel: Parcel) : this(
        minFrequency = parcel.readInt(),
        maxFrequency = parcel.readInt(),
        selectCCT = parcel.readInt(),
        selectSinglePoint = parcel.readInt(),
        beatPerMinute = parcel.readInt(),
        minHue = parcel.readInt(),
        maxHue = parcel.readInt(),
        rangeSaturation = parcel.readInt(),
        minCCT = parcel.readInt(),
        maxCCT = parcel.readInt(),
        rangeGM = parcel.readInt(),
        singleHue = parcel.readInt(),
        singleCCT = parcel.readInt(),
        singleGM = parcel.readInt(),
        sensitivity = parcel.readInt(),
    )

    /**
     * No-argument defaults: frequency 2 to 500, selectCCT and selectSinglePoint 1, sensitivity 2,
     * all others 0.
     */
    constructor() : this(2, 500, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minFrequency)
        dest.writeInt(maxFrequency)
        dest.writeInt(selectCCT)
        dest.writeInt(selectSinglePoint)
        dest.writeInt(beatPerMinute)
        dest.writeInt(minHue)
        dest.writeInt(maxHue)
        dest.writeInt(rangeSaturation)
        dest.writeInt(minCCT)
        dest.writeInt(maxCCT)
        dest.writeInt(rangeGM)
        dest.writeInt(singleHue)
        dest.writeInt(singleCCT)
        dest.writeInt(singleGM)
        dest.writeInt(sensitivity)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<MusicFxJson> {
        override fun createFromParcel(parcel: Parcel): MusicFxJson? {
            return MusicFxJson(parcel)
        }

        override fun newArray(size: Int): Array<MusicFxJson?> {
            return arrayOfNulls(size)
        }
    }

}
