package soldafen.nginx.annularlight.event

import unnamed.DmxBaseEvent

/**
 *  DMX控灯结果事件
 */
data class DMXResultEvent(
    var tag: String,
    var dmxBaseEvent: DmxBaseEvent
)
