package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.device.DeviceItemObject

//增加设备推送到服务器
class DevicePushAddDeviceTypeToken : TypeToken<BaseDataObject<DeviceItemObject>>()
