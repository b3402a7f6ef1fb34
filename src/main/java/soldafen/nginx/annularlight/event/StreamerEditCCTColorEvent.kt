/*
 * Carries a list of StreamerColor values named gmColors for CCT editing.
 */
package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.entity.streamer.StreamerColor

data class StreamerEditCCTColorEvent(var gmColors: List<StreamerColor>)
