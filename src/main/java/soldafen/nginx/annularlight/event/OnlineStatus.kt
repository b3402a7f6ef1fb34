/*
 * Two-state online flag used by DeviceOnlineStatusEvent: ONLINE or OFFLINE.
 */
package soldafen.nginx.annularlight.event

enum class OnlineStatus {
    ONLINE,OFFLINE
}
