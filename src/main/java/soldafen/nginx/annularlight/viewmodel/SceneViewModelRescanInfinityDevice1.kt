package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.ToastUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.clj.fastble.BleManager
import unnamed.DeviceEditUtil
import soldafen.clj.fastble.callback.BleScanCallback

/**
 * Scan callback that connects to the Infinity device at [mac] when the scan finds it and
 * its network ID check passes; the page is changed after the connection.
 */
internal class SceneViewModelRescanInfinityDevice1(
    private val mac: String,
    private val viewModel: SceneViewModel,
) : BleScanCallback() {
    override fun onScanFinished(scanResultList: List<BleDevice>) {
        for (device in scanResultList) {
            // A MAC match alone is not enough. The device must also pass the network ID check, or
            // it falls through to the failure path.
            if (device.getMac() == mac && DeviceEditUtil.checkNetworkId(device)) {
                // Set before the connect is started.
                viewModel.needChangePageAfterConnect = true
                BleManager.getInstance()
                    .connect(device, App.getInstance().mBleGattCallback)
                return
            }
        }
        viewModel.loadingEvent.value = false
        ToastUtils.showShort(R.string.connect_fail)
    }

    override fun onScanStarted(success: Boolean) {}

    override fun onScanning(bleDevice: BleDevice) {}
}
