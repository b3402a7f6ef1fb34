/*
 * Describes one effect color as a mode, CCT/gm or hue/saturation values and a slot index. Gson
 * maps it with the keys colorType, sat and colorIdx for mode, saturation and index.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PixelEffectColor(
    @SerializedName("colorType")
    var mode: Int = MODE_CCT,
    var cct: Int = 55,
    var gm: Int = 50,
    var hue: Int = 210,
    @SerializedName("sat")
    var saturation: Int = 100,
    @SerializedName("colorIdx")
    var index: Int = 0
) : Parcelable, Cloneable {

    companion object {
        const val MODE_CCT = 0
        const val MODE_HSI = 1
        const val MODE_BLACK = 2
    }

    /**
     * Any null argument takes the primary constructor's default, e.g. (1, null, null, 0, 100, 0)
     * gives HSI hue 0 with cct 55 and gm 50.
     */
    constructor(
        mode: Int?, cct: Int?, gm: Int?, hue: Int?, saturation: Int?, index: Int?
    ) : this(mode ?: 0, cct ?: 55, gm ?: 50, hue ?: 210, saturation ?: 100, index ?: 0)

    constructor(
        mode: Int?, cct: Int?, gm: Int?, hue: Int?, saturation: Int?
    ) : this(mode ?: 0, cct ?: 55, gm ?: 50, hue ?: 210, saturation ?: 100, 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PixelEffectColor(mode=$mode, cct=$cct, gm=$gm, hue=$hue, saturation=$saturation, index=$index)"
    }

    /**
     * Builds a new instance from the six Int fields instead of calling Object.clone.
     */
    public override fun clone(): PixelEffectColor {
        return PixelEffectColor(mode, cct, gm, hue, saturation, index)
    }
}
