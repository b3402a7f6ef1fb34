package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog

/**
 * The "check the port's load" tip of the battery page only informs: its one button closes it and
 * nothing else happens.
 */
class PortUnloadClickListener : CommonCenterTipsDialog.ClickListener {
    override fun clickConfirm() {}
    override fun clickCancel() {}
    override fun onDismiss() {}
}
