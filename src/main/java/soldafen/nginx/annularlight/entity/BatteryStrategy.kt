/*
 * Parcelable entry for one port: name, image id, index and priority.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatteryStrategy(var portName:String,var portImg:Int,var portIndex:Int,var priority:Int):Parcelable{
    companion object
}
