package soldafen.nginx.annularlight.event

import unnamed.SoldafenDevice

/**
 * 连接状态的事件，灯连接成功和灯被连接断开的事件
 */
data class DeviceConnectStatusEvent(val status: ConnectStatus, val device: SoldafenDevice)
