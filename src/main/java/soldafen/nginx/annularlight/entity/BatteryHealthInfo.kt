/*
 * Parcelable holder for a battery health score with charge and discharge counts.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatteryHealthInfo(var healthScore:Int,var chargeTimes:Int,var dischargeTimes:Int):Parcelable{
    companion object
}
