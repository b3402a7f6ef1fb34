package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel

/**
 * 编辑模式，首次进入编辑页的初始事件
 */
data class DMXFirstEditBlockNumEvent(var model: NWDMXColorFrameModel)
