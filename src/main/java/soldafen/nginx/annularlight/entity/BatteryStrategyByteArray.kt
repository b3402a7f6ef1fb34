/*
 * Wraps a battery strategy byte array so Parcelize can pass it.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatteryStrategyByteArray (var batteryStrategy:ByteArray):Parcelable
