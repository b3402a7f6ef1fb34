package soldafen.nginx.annularlight.event

import soldafen.clj.fastble.data.BleDevice

/**
 * 设置为或者取消主控灯的全局事件
 */
class DMXMasterEvent(var masterDevice: BleDevice?)
