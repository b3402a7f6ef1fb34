/*
 * Parcelable holder for manual-mode settings; it defaults to speed 3 and stopped.
 */
package soldafen.nginx.annularlight.entity.zy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GM16ManualBean(
    var speed: Int = 3,
    var mode: Int = 0,
    var direction: Int = 0,
    var running: Boolean = false
) : Parcelable
