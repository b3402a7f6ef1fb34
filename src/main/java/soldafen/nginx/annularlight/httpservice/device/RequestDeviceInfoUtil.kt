/*
 * Builds JSON payloads for device add, delete and edit requests. Each method turns a device list
 * into a JSON array and stores it in the caller's object under one shared key, replacing any
 * earlier value under that key. Add and edit skip devices whose serverSceneId is 0. When style
 * fields are blank they derive them and write them back onto the passed devices. They also map the
 * connection type to a server code. Edit also sends the server id, and delete sends only that id
 * for each device.
 */
package soldafen.nginx.annularlight.httpservice.device

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import unnamed.DeviceConfigHelper
import unnamed.LightModelCatalog
import unnamed.SoldafenDevice
import unnamed.StringUtils

/**
 * 请求 SoldafenDevice 信息
 */
object RequestDeviceInfoUtil {
    /**
     * All three builders write under this key, so one request object holds only one device list.
     */
    private const val REQUEST_DEVICE_INFO_KEY = "RequestDeviceInfo"


    /**
     * 添加设备的请求体
     */
    fun addInfoByAdd(obj: JsonObject, list: List<SoldafenDevice>) {
        val array = JsonArray()
        for (dt in list) {
            LogUtils.e(dt.serverGroupId, dt.serverSceneId)
            // Devices with serverSceneId 0 are dropped, so a list of only such devices still
            // produces an empty array under the key.
            if (dt.serverSceneId == 0) {
                //不提交场景不在的设备
                continue
            }
            val `object` = JsonObject()
            `object`.addProperty("deviceCode", dt.deviceMac)
            `object`.addProperty(
                "deviceNickName",
                if (dt.modifiedName.isNullOrEmpty()) dt.deviceNickName else dt.modifiedName
            )
            // Styles are derived only when either one is blank. The derived values are stored on
            // the device itself, so later calls see them filled and skip this step.
            if (StringUtils.isTrimEmpty(dt.deviceStyle)
                || StringUtils.isTrimEmpty(dt.subDeviceStyle)
            ) {
                // Requires a dash after the first character. A nickname with no dash, or only a
                // leading one, leaves the blank styles as they are, and they are sent that way.
                if (dt.deviceNickName.lastIndexOf("-") > 0) {
                    val subDeviceStyle = LightModelCatalog.getSubDeviceStyle(dt.deviceType, dt.deviceNickName)
                    // Connection type 1 gets the "NW-" prefix; every other type gets "SOLDAFEN-".
                    dt.deviceStyle =
                        if (DeviceConfigHelper.getConnectionType(dt.deviceType) == 1) "NW-$subDeviceStyle" else "SOLDAFEN-$subDeviceStyle"
                    dt.subDeviceStyle = subDeviceStyle
                }
            }
            `object`.addProperty("deviceStyle", dt.deviceStyle)
            `object`.addProperty("deviceUuid", dt.deviceUuid)
            `object`.addProperty("mainNode", if (dt.isMainNode) 1 else 0)
            `object`.addProperty("newDevice", if (dt.is24GDevice) 1 else 0)
            `object`.addProperty("subDeviceStyle", dt.subDeviceStyle)
            `object`.addProperty("groupList", dt.serverGroupIdList)
            // Connection type 1 becomes code 1, type 2 becomes 0 and any other type becomes 2. For
            // example, a device whose type yields 2 is sent with connectType 0.
            val connectType =
                when (DeviceConfigHelper.getConnectionType(dt.deviceType)) {
                    1 -> 1
                    2 -> 0
                    else -> 2
                }
            `object`.addProperty("connectType", connectType)
            `object`.addProperty("addtime", dt.addTime)
            //区分子场景上传
            `object`.addProperty("sceneId", dt.serverSceneId)
            array.add(`object`)
        }
        obj.add(REQUEST_DEVICE_INFO_KEY, array)
    }

    /**
     * Sends one object per device holding only its server id. No device is skipped, and an empty
     * list gives an empty array.
     */
    fun addInfoByDelete(obj: JsonObject, list: List<SoldafenDevice>) {
        val array = JsonArray()
        list.forEach {
            val jsonObject = JsonObject()
            jsonObject.addProperty("devid", it.serverId)
            array.add(jsonObject)
        }
        obj.add(REQUEST_DEVICE_INFO_KEY, array)
    }

    /**
     * Builds the same fields as addInfoByAdd and adds the server id under devid.
     */
    fun addInfoByEdit(obj: JsonObject, list: List<SoldafenDevice>) {
        val array = JsonArray()
        for (dt in list) {
            if (dt.serverSceneId == 0) {
                //不提交场景不在的设备
                continue
            }
            val `object` = JsonObject()
            `object`.addProperty("deviceCode", dt.deviceMac)
            `object`.addProperty(
                "deviceNickName",
                if (dt.modifiedName.isNullOrEmpty()) dt.deviceNickName else dt.modifiedName
            )
            if (StringUtils.isTrimEmpty(dt.deviceStyle)
                || StringUtils.isTrimEmpty(dt.subDeviceStyle)
            ) {
                // Unlike the add path, a device with blank styles and a null nickname is left out
                // entirely here.
                if (dt.deviceNickName == null) {
                    continue
                }
                if (dt.deviceNickName.lastIndexOf("-") > 0) {
                    val subDeviceStyle2 = LightModelCatalog.getSubDeviceStyle(dt.deviceType, dt.deviceNickName)
                    dt.deviceStyle =
                        if (DeviceConfigHelper.getConnectionType(dt.deviceType) == 1) "NW-$subDeviceStyle2" else "SOLDAFEN-$subDeviceStyle2"
                    dt.subDeviceStyle = subDeviceStyle2
                }
            }
            `object`.addProperty("deviceStyle", dt.deviceStyle)
            `object`.addProperty("deviceUuid", dt.deviceUuid)
            `object`.addProperty("mainNode", if (dt.isMainNode) 1 else 0)
            `object`.addProperty("newDevice", if (dt.is24GDevice) 1 else 0)
            `object`.addProperty("subDeviceStyle", dt.subDeviceStyle)
            `object`.addProperty("groupList", dt.serverGroupIdList)
            // Uses the same connection-code mapping as the add path, so 2 becomes 0 and unknown
            // types become 2.
            val connectType =
                when (DeviceConfigHelper.getConnectionType(dt.deviceType)) {
                    1 -> 1
                    2 -> 0
                    else -> 2
                }
            `object`.addProperty("connectType", connectType)
            `object`.addProperty("addtime", dt.addTime)
            `object`.addProperty("devid", dt.serverId)
            //区分子场景上传
            `object`.addProperty("sceneId", dt.serverSceneId)
            array.add(`object`)
        }
        obj.add(REQUEST_DEVICE_INFO_KEY, array)
    }
}
