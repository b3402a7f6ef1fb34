package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel

/**
 * 编辑完成，回传一个动画模型的事件
 */
data class DMXEditFinishEvent(var model: NWDMXColorAnimeModel)
