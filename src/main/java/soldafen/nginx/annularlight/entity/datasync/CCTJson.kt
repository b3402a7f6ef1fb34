/*
 * Holds brightness, cct, gm and related settings as mutable fields, each with a default, so an
 * instance can be built with no arguments.
 */
package soldafen.nginx.annularlight.entity.datasync

/**
 * Adds isSupportGM, defaulting to true, to the fields that CCTLibJson has.
 */
data class CCTJson(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 0,
    var cctViewType: Int = 0,
    var dimmingCurveType: Int = 0,
    var fanMode: Int = 0,
    var libType: String = "WRITE_DAY",
    var ctbOrCtoType: Int = 0,
    var ctbIndex: Int = 0,
    var ctoIndex: Int = 0,
    var decimalBrightness: Int = 0,
    var isSupportGM: Boolean = true
)
