/*
 * Exposes a nullable DeviceList together with a flag saying whether it is active.
 */
package unnamed

interface ListSource {

    val list: DeviceList?
    val isActive: Boolean
}
