/*
 * Carries one mutable StreamerColor as the payload for a background-color set.
 */
package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.entity.streamer.StreamerColor

data class StreamerBgColorSetEvent(var streamerColor: StreamerColor)
