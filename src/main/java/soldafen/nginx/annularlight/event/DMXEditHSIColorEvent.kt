package soldafen.nginx.annularlight.event

import java.util.ArrayList

import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel

/**
 * 编辑模式，HSI全调颜色事件
 */
data class DMXEditHSIColorEvent(var hsiColors: ArrayList<NWDMXColorBlockModel>)
