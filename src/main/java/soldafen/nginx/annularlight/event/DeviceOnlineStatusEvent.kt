/*
 * Carries an OnlineStatus value together with the SoldafenDevice it describes.
 */
package soldafen.nginx.annularlight.event

import unnamed.SoldafenDevice

data class DeviceOnlineStatusEvent(val status: OnlineStatus,val device: SoldafenDevice)
