/*
 * Holds a second pixel effect's settings as a Parcelable data class serialized by Gson, where
 * openState and arrColorEdit map onto runningStatus and colorList.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel6Model(

    var brightness: Int = 50,

    var speed: Int = 20,

    var direction: Int = 1,

    @SerializedName("openState")
    var runningStatus: Int,

    @SerializedName("arrColorEdit")
    var colorList: ArrayList<PixelEffectColor>

) : Parcelable {

    companion object {
        const val KEY = "pixel6Model"
    }

    /**
     * Supplies the two parameters that have no default values, giving a stopped model with eight
     * colors whose fourth argument steps by 45 from 0 to 315 and whose last argument counts 0 to
     * 7.
     */
    constructor(): this(
        50, 20, 1, RunningStatus.STOP.status, arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 90, 100, 2),
            PixelEffectColor(1, null, null, 135, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4),
            PixelEffectColor(1, null, null, 225, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6),
            PixelEffectColor(1, null, null, 315, 100, 7)
        )
    )
}
