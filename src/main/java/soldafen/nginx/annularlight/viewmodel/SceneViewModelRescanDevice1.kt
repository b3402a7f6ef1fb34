/*
 * Scan callback that, once a rescan finishes, connects the first result whose MAC equals the
 * target through the app-wide GATT callback; if none matches, it ends loading and shows a
 * connection-failure toast.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.ToastUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.clj.fastble.BleManager
import soldafen.clj.fastble.callback.BleScanCallback

/**
 * Scan callback that triggers a fresh BLE connection to the device at [mac] after re-scan.
 */
internal class SceneViewModelRescanDevice1(
    private val mac: String,
    private val viewModel: SceneViewModel,
) : BleScanCallback() {
    override fun onScanFinished(scanResultList: List<BleDevice>) {
        for (device in scanResultList) {
            if (device.getMac() == mac) {
                BleManager.getInstance()
                    .connect(device, App.getInstance().mBleGattCallback)
                // Return at once so only one connection starts and the failure path below is
                // skipped.
                return
            }
        }
        // Reached only when no result matched, including when the scan list is empty.
        viewModel.loadingEvent.value = false
        ToastUtils.showShort(R.string.connect_fail)
    }

    override fun onScanStarted(success: Boolean) {}

    override fun onScanning(bleDevice: BleDevice) {}
}
