/*
 * Parcelable holder for device names and types in parallel lists, plus two index sets.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlashUnitsInfo(
    var altNumber: String,
    var allDevicesName: ArrayList<String>,
    var allDevicesType: ArrayList<Int>,
    var currentSelectedIndex: Set<Int>,
    var otherSelectedIndex: Set<Int>
):Parcelable {
    /**
     * An empty companion object still lets companion extension functions be declared.
     */
    companion object
}
