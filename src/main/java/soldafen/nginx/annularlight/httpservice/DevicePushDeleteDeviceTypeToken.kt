package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject

//删除设备推送到服务器
class DevicePushDeleteDeviceTypeToken : TypeToken<BaseDataObject<String>>()
