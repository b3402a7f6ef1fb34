/*
 * Confirming writes the battery cut-off command to the current device and, if the next-time tip
 * was cleared, stores 1 under its MAC so later cut-offs skip the dialog.
 */
package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog

import unnamed.BleDeviceControl

class CutOffConfirmListener(private val dialog: CommonCenterTipsDialog, private val fragment:BatteryMainContrlFragment) : CommonCenterTipsDialog.ClickListener {
    override fun clickCancel() {}

    override fun clickConfirm() {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().cutOffBatteryAllCommand(), App.getInstance().mDevice)
        if (!dialog.isShowTipsNextTime) {
           fragment.saveSetting(fragment.currentDev.deviceMac, 1)
        }
    }

    override fun onDismiss() {}
}
