package soldafen.nginx.annularlight.httpservice

/**
 * 本地收藏/效果类型 与 服务器类型 互转。
 * The first kinds are numbered differently on the two sides (local 1 HSI, 2 and 4 CCT, 3 scene,
 * 5 RGBCW, 6 gels, 1007 pixel; server 1 CCT, 2 HSI, 3 scene, 4 RGBCW, 5 gels, 6 pixel, as in
 * FavEffectStringUtil.SERVER_TYPE_*); every later kind keeps its number on both sides.
 */
object TypeConvertUtil {

    @JvmStatic
    fun localType2ServerType(localType: Int): Int = when (localType) {
        1 -> 2
        2, 4 -> 1
        5 -> 4
        6 -> 5
        1007 -> 6
        else -> localType
    }

    @JvmStatic
    fun serverType2LocalType(serverType: Int): Int = when (serverType) {
        1 -> 2
        2 -> 1
        4 -> 5
        5 -> 6
        6 -> 1007
        else -> serverType
    }
}
