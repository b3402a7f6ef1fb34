/*
 * Wraps a list of SoldafenDevice in a single settable property.
 */
package soldafen.nginx.annularlight.entity

import unnamed.SoldafenDevice

class DeviceColorBean(deviceList: List<SoldafenDevice>) {
    var deviceList = deviceList
}
