/*
 * Bundles ten pixel effect models with a collection number, two indices and an effect type into
 * one object. Gson maps it to JSON by the annotated keys, and Parcelize lets it be passed between
 * Android components. The no-argument constructor fills every slot, and the Boolean constructor
 * builds on it to mark the first model as playing.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel10Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel8Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel9Model

/**
 * Parcelize writes and reads only the primary-constructor properties, so a new field must go in
 * this list to survive parceling.
 */
@Parcelize
class PixelEffectJson(
        @SerializedName(KEY_COLLECT_NO)
        var collectNo: String,
        @SerializedName(KEY_PIXEL_IDX)
        var pixelIdx: Int,
        @SerializedName(KEY_PREV_RUN_IDX)
        var prevRunIdx: Int,
        @SerializedName("pixel1Model")
        var pixel1Model: Pixel1Model?,
        @SerializedName("pixel2Model")
        var pixel2Model: Pixel2Model?,
        @SerializedName("pixel3Model")
        var pixel3Model: Pixel3Model?,
        @SerializedName("pixel4Model")
        var pixel4Model: Pixel4Model?,
        @SerializedName("pixel5Model")
        var pixel5Model: Pixel5Model?,
        @SerializedName("pixel6Model")
        var pixel6Model: Pixel6Model?,
        @SerializedName("pixel7Model")
        var pixel7Model: Pixel7Model?,
        @SerializedName(KEY_PIXEL_EFFECT_TYPE)
        var pixelEffectType: Int,
        @SerializedName("pixel8Model")
        var pixel8Model: Pixel8Model?,
        @SerializedName("pixel9Model")
        var pixel9Model: Pixel9Model?,
        @SerializedName("pixel10Model")
        var pixel10Model: Pixel10Model?,
) : Parcelable {

    /**
     * Every model slot gets a fresh instance here, so objects built this way start with no null
     * models. Gson also uses a declared no-argument constructor, so keys missing from the JSON
     * keep these defaults.
     */
    constructor() : this("1", 0, 0,
            Pixel1Model(), Pixel2Model(), Pixel3Model(), Pixel4Model(), Pixel5Model(),
            Pixel6Model(), Pixel7Model(), 7, Pixel8Model(), Pixel9Model(), Pixel10Model())

    /**
     * The !! below cannot fail because this() has just set pixel1Model; passing false gives the
     * plain defaults.
     */
    constructor(firstCreate: Boolean) : this() {
        if (firstCreate) {
            pixel1Model!!.runningStatus = RunningStatus.PLAY.status
        }
    }

    /**
     * Written by hand because a plain class has no generated toString; models that are absent
     * print as null.
     */
    override fun toString(): String {
        return "PixelEffectJson(collectNo='$collectNo', pixelIdx=$pixelIdx, prevRunIdx=$prevRunIdx, pixelEffectType=$pixelEffectType, pixel1Model=$pixel1Model, pixel2Model=$pixel2Model, pixel3Model=$pixel3Model, pixel4Model=$pixel4Model, pixel5Model=$pixel5Model, pixel6Model=$pixel6Model, pixel7Model=$pixel7Model, pixel8Model=$pixel8Model, pixel9Model=$pixel9Model, pixel10Model=$pixel10Model)"
    }


    /**
     * These constants are public so other code can name the same JSON keys that the annotations
     * use.
     */
    companion object {
        const val KEY_COLLECT_NO: String = "collectNo"
        const val KEY_PIXEL_IDX = "pixelIdx"
        const val KEY_PREV_RUN_IDX = "prevRunIdx"
        const val KEY_PIXEL_EFFECT_TYPE = "pixelEffectType"
    }
}
