/*
 * Carries a PowerStatus, its SoldafenDevice and raw bytes; data-class equality compares the array
 * by reference.
 */
package soldafen.nginx.annularlight.event

import unnamed.SoldafenDevice

data class DevicePowerStatusEvent(val status: PowerStatus,val device: SoldafenDevice,val data:ByteArray)
