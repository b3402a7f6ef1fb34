package soldafen.nginx.annularlight.event

import java.util.ArrayList

import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel

/**
 * 编辑模式，CCT全调颜色事件
 */
data class DMXEditCCTColorEvent(var gmColors: ArrayList<NWDMXColorBlockModel>)
