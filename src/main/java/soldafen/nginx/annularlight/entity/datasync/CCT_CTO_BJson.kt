/*
 * Matches CCTLibJson's fields and defaults, but leaves out decimalBrightness as well as
 * isSupportGM.
 */
package soldafen.nginx.annularlight.entity.datasync

data class CCT_CTO_BJson(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 0,
    var cctViewType: Int = 0,
    var dimmingCurveType: Int = 0,
    var fanMode: Int = 0,
    var libType: String = "WRITE_DAY",
    var ctbOrCtoType: Int = 0,
    var ctbIndex: Int = 0,
    var ctoIndex: Int = 0
)
