/*
 * Two-valued light connection state, carried in DeviceConnectStatusEvent's status field.
 */
package soldafen.nginx.annularlight.event

enum class ConnectStatus {
    DISCONNECTED, CONNECTED
}
