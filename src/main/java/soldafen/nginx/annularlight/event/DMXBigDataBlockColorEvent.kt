package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel

/**
 * 编辑模式，长整页颜色滑块事件
 */
data class DMXBigDataBlockColorEvent(var model: NWDMXColorAnimeModel)
