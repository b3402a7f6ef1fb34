/*
 * Two-state power flag used by DevicePowerStatusEvent: ON or OFF.
 */
package soldafen.nginx.annularlight.event

enum class PowerStatus {
    ON,OFF
}
