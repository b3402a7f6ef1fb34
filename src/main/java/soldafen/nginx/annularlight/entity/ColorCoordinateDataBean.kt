/*
 * Hand-written Parcelable holding colour state: brightness in two forms, an x/y coordinate pair, a
 * packed colour int, separate r, g and b values and a fan mode. Both secondary constructors
 * delegate to the full one. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

class ColorCoordinateDataBean : Parcelable {
    /**
     * 亮灭光亮度
     */
    var brightness: Int

    /**
     * x轴
     */
    var xCoordinate: Float

    /**
     * y轴
     */
    var yCoordinate: Float

    /**
     * 颜色
     */
    @ColorInt
    var color: Int

    /**
     * 当前风扇模式
     */
    var fanMode: Int
    var decimalBrightness //小数型亮度
            : Int
    var r //红
            = 0
    var g //绿
            = 0
    var b //蓝
            = 0

    /**
     * fanMode's default only applies when the later arguments are passed by name, since they have
     * no defaults.
     */
    constructor(
        brightness: Int,
        xCoordinate: Float,
        yCoordinate: Float,
        @ColorInt color: Int,
        fanMode: Int = 0,
        decimalBrightness: Int,
        r: Int,
        g: Int,
        b: Int
    ) : super() {
        this.brightness = brightness
        this.xCoordinate = xCoordinate
        this.yCoordinate = yCoordinate
        this.color = color
        this.fanMode = fanMode
        this.decimalBrightness = decimalBrightness
        this.r = r
        this.g = g
        this.b = b
    }

    /**
     * Defaults are brightness 50 with fixed x/y coordinates, and every other field 0.
     */
    constructor() : this(50, 0.31270f, 0.3290f, 0, 0, 0, 0, 0, 0)

    /**
     * The read order must match writeToParcel: one Int, two Floats, then six Ints. Moving a field
     * on either side alone shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If a field is added or reordered here, the parcel constructor must change in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(brightness)
        dest.writeFloat(xCoordinate)
        dest.writeFloat(yCoordinate)
        dest.writeInt(color)
        dest.writeInt(fanMode)
        dest.writeInt(decimalBrightness)
        dest.writeInt(r)
        dest.writeInt(g)
        dest.writeInt(b)
    }

    override fun toString(): String {
        return "ColorCoordinateDataBean{" +
                "brightness=" + brightness +
                ", xCoordinate=" + xCoordinate +
                ", yCoordinate=" + yCoordinate +
                ", color=" + color +
                ", fanMode=" + fanMode +
                ", decimalBrightness=" + decimalBrightness +
                ", r=" + r +
                ", g=" + g +
                ", b=" + b +
                '}'
    }

    /**
     * Android finds this companion through the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ColorCoordinateDataBean> {
        override fun createFromParcel(parcel: Parcel): ColorCoordinateDataBean? {
            return ColorCoordinateDataBean(parcel)
        }

        /**
         * The slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ColorCoordinateDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
