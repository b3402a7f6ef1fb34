/*
 * Maps one device record from the server, read by Gson under the SerializedName keys, onto a local
 * SoldafenDevice. toSoldafenDevice copies the identity fields. It then takes style, type and
 * nickname either from the record's style strings or, when both are blank, from the Bluetooth
 * remote device. Next it maps the server group ids onto LightGroup rows stored for the same
 * emailName, falling back first to the device's existing local groups and then to group 0. The raw
 * server group fields are copied last.
 */
package soldafen.nginx.annularlight.httpservice.device

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.BleManager
import unnamed.DataSyncUtils2
import unnamed.DatabaseMigrations2
import unnamed.DeviceGroupColumns
import unnamed.LightGroup
import unnamed.LightModelCatalog
import unnamed.SoldafenDevice
import unnamed.StringUtils

/**
 *
 * 用于更新云端
 *  发送给云端的字段包括：
 *   * ---------------------------------------------------------
 *   * deviceCode：蓝牙灯的Address
 *   * deviceUuid：蓝牙灯UUID
 *   * deviceNickName：设备Name
 *   * ---------------------------------------------------------
 *   * 其他字段主要是用于从云端同步数据到本地
 *   */
class DeviceItemObject {

    @SerializedName("devid")
    var devId: Int? = 0

    @SerializedName("emailName")
    var emailName: String? = null

    @SerializedName("deviceCode")
    var deviceCode: String? = null

    @SerializedName("deviceUuid")
    var deviceUuid: String? = null

    @SerializedName("deviceNickName")
    var deviceNickName: String? = null

    @SerializedName("deviceStyle")
    var deviceStyle: String? = null

    @SerializedName("subDeviceStyle")
    var subDeviceStyle: String? = null

    @SerializedName("group")
    var groupId: Int? = 0

    /**
     * Parsed by DataSyncUtils2.getIntListGroupByStr to match local groups, and also copied
     * unchanged into serverGroupIdList, where a null throws.
     */
    @SerializedName("groupList")
    var groupIdList: String? = ""   //本设备所属的设备组id列表

    @SerializedName("mainNode")
    var mainNode: Int? = 0

    @SerializedName("newDevice")
    var newDevice: Int? = 0

    @SerializedName("connectType")
    var connectType: Int? = 0

    @SerializedName("addtime")
    var addTime: String? = null

    @SerializedName("isValid")
    var isValid: Int? = 0

    @SerializedName("CreateDateTime")
    var createDateTime: String? = null

    /**
     * Unlike the other Int fields this starts as null, so toSoldafenDevice's sceneId!! throws
     * unless deserialization has set it.
     */
    @SerializedName("sceneId")
    var sceneId: Int? = null

    fun toSoldafenDevice(): SoldafenDevice {
        // A new SoldafenDevice holds no local groups of its own, so the fallback that reads
        // device.groupIdList has nothing earlier to keep; pass an existing device to the overload
        // below to use it.
        return toSoldafenDevice(SoldafenDevice())
    }

    /**
     * Mutates and returns the given device. Fields not assigned here, including deviceType and
     * nickname when the Bluetooth permission is missing, keep their previous values.
     */
    fun toSoldafenDevice(device: SoldafenDevice): SoldafenDevice {
        LogUtils.e("toSoldafenDevice", "toSoldafenDevice--->111", device.toString())
        device.serverId = devId!!.toLong()
        device.serverSceneId = sceneId!!
        device.emailName = emailName
        device.deviceMac = deviceCode
        device.deviceUuid = deviceUuid
        device.modifiedName = deviceNickName
        if ((StringUtils.isTrimEmpty(deviceStyle) && StringUtils.isTrimEmpty(subDeviceStyle))) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                // Android's getRemoteDevice throws IllegalArgumentException for a null or
                // malformed address, so deviceCode must be a valid MAC here.
                val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(deviceCode))
                device.deviceStyle = bleDevice.deviceStyle
                device.subDeviceStyle = LightModelCatalog.getSubDeviceStyle(bleDevice.lightType, bleDevice.nickName)
                device.deviceType = bleDevice.deviceType
                device.deviceNickName = bleDevice.nickName
            }
        } else {
            device.deviceStyle = deviceStyle
            device.subDeviceStyle = subDeviceStyle
            // A non-blank subDeviceStyle wins. For example, with deviceStyle "A" and a blank
            // subDeviceStyle, type and nickname both come from "A".
            if (StringUtils.isTrimEmpty(subDeviceStyle)) {
                device.deviceType = BleDevice.getLightType(deviceStyle, deviceCode)
                device.deviceNickName = BleDevice.getNickName(deviceStyle, deviceCode)
            } else {
                device.deviceType = BleDevice.getLightType(subDeviceStyle, deviceCode)
                device.deviceNickName = BleDevice.getNickName(subDeviceStyle, deviceCode)
            }
        }
        LogUtils.e("toSoldafenDevice", "toSoldafenDevice--->2222", device.toString())
        //同步group
        val database = FlowManager.getWritableDatabase(DatabaseMigrations2::class.java)
        // A server group id is kept, as the local group's id, only if a LightGroup with that server
        // id exists for the same account. For example, server ids 3 and 7 with only group 7 stored
        // locally keep just the local id of 7.
        val groupIds = DataSyncUtils2.getIntListGroupByStr(groupIdList)
        // Holds local LightGroup.groupId values, not server ids; a server id with no matching row
        // is dropped.
        val validGroupIds = ArrayList<Int>()
        for (groupId in groupIds.filter { it != 0 }) { // 0 stands for no group, not a group not synced yet
            val lightGroup = SQLite.select()
                    .from(LightGroup::class.java)
                    .where(DeviceGroupColumns.emailName.eq(emailName))
                    .and(DeviceGroupColumns.serverId.eq(groupId))
                    .querySingle(database)
            lightGroup?.let {
                validGroupIds.add(lightGroup.groupId)
            }
        }
        if (validGroupIds.isEmpty()) {
            //没有匹配的groupId时，使用本地设备已有且仍存在的组id
            val lightGroups = SQLite.select()
                    .from(LightGroup::class.java)
                    .where(DeviceGroupColumns.emailName.eq(emailName))
                    .queryList(database)
            val localDeviceGroupIdList = DataSyncUtils2.getIntListGroupByStr(device.groupIdList)
            for (lightGroup in lightGroups) {
                // Keeps only ids that still have a LightGroup row for this account. If the device
                // lists 2 and 5 and only 5 exists, the result is [5].
                if (localDeviceGroupIdList.contains(lightGroup.groupId)) {
                    validGroupIds.add(lightGroup.groupId)
                }
            }
        }
        if (validGroupIds.isEmpty()) {
            // groupId is only set on this path, so when any group matched the device keeps its
            // previous groupId. This default also keeps groupIdList from ever being built from an
            // empty list.
            device.groupId = 0
            validGroupIds.add(0)
        }
        device.groupIdList = DataSyncUtils2.getGroupStrByIntList(validGroupIds)
        //server group
        device.serverGroupId = groupId!!
        device.serverGroupIdList = groupIdList!!
        // Only the exact value 1 counts as true; 0, 2 or null give false.
        device.isMainNode = mainNode != null && (mainNode == 1)
        device.set24GDevice(newDevice != null && (newDevice == 1))
        device.addTime = addTime
        return device
    }

    override fun toString(): String {
        return "DeviceItemObject(devId=$devId, emailName=$emailName, deviceCode=$deviceCode, deviceUuid=$deviceUuid, deviceNickName=$deviceNickName, deviceStyle=$deviceStyle, subDeviceStyle=$subDeviceStyle, groupId=$groupId, groupIdList=$groupIdList, mainNode=$mainNode, newDevice=$newDevice, connectType=$connectType, addTime=$addTime, isValid=$isValid, createDateTime=$createDateTime, sceneId=$sceneId)"
    }
}
