package soldafen.nginx.annularlight.event

import java.util.ArrayList

import soldafen.clj.fastble.data.BleDevice

/**
 * 批量控灯的事件
 */
data class BatchControlEvent(var open: Boolean, var list: ArrayList<BleDevice>)
