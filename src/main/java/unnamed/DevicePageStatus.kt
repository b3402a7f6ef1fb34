package unnamed

import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * 设备页面状态. The saved page state of a device screen, as a JSON string, one row per MAC.
 * status 0 marks the row in use; type tells which screen wrote it (0 for GM16).
 */
class DevicePageStatus : BaseModel() {
    var id: Int = 0
    var mac: String? = null
    var type: Int = 0
    var status: Int = 0
    var pageString: String? = null
}
