package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject

//删除分组到服务器
class GroupPushDeleteGroupTypeToken : TypeToken<BaseDataObject<String>>()
