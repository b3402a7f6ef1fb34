/*
 * Holds one filter gel preset's name, catalog number, brand, hue, saturation, brightness and fan
 * mode; @Parcelize generates the Parcelable code so instances can pass between Android components.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @description 滤镜GEL数据类
 */
@Parcelize
data class GELSJson(
    /**
     * 名称
     */
    var name: String,
    /**
     * 序号
     */
    var number: String,
    /**
     * 色调
     */
    var hue: Int,
    /**
     * 饱和度
     */
    var saturation: Int,
    /**
     * 亮度
     */
    var brightness: Int,
    /**
     * 品牌
     */
    var brand: String,
    /**
     * 风扇模式
     */
    var fanMode: Int,
    /**
     * 小数亮度
     */
    var decimalBrightness: Int,
) : Parcelable {
    /**
     * Fills every field with one fixed preset, so callers can build an instance without arguments.
     */
    constructor() : this(
        name = "Rose Pink",
        number = "002",
        hue = 348,
        saturation = 55,
        brightness = 50,
        brand = "LEE",
        fanMode = 0,
        decimalBrightness = 0
    )
}
