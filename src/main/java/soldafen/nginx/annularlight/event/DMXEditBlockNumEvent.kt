package soldafen.nginx.annularlight.event

/**
 * 编辑模式，色块数量改变的事件
 */
data class DMXEditBlockNumEvent(var num: Int)
