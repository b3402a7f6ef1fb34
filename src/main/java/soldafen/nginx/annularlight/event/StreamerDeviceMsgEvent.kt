/*
 * Carries one mutable message string; data-class equality compares the text.
 */
package soldafen.nginx.annularlight.event

data class StreamerDeviceMsgEvent(var msg: String)
