/*
 * Command callback that ignores progress numbers and notifications and only writes a log line once
 * the command has been sent.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleCommander

internal class SceneViewModelRefreshAllChannelNum1 : BleCommander.Callback {
    override fun callback(num: Int) {}

    override fun onNotify(bleDevice: BleDevice, data: ByteArray) {}

    override fun sendOver() {
        LogUtils.e("场景 8C指令发送完成")
    }
}
