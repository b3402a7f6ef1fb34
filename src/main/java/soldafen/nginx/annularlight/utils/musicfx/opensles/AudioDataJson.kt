/*
 * A Parcelable holder for one analysed block, which Gson turns into the listener's JSON text.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioDataJson(
    var fre: Int = 128,
    var vol: Int = 90,
    var buffer: IntArray = intArrayOf(0, 0) // 实时原始数据
) : Parcelable{
}
