package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.device.DeviceItemObject

//修改设备推送到服务器
class DevicePushEditDeviceTypeToken : TypeToken<BaseDataObject<DeviceItemObject>>()
