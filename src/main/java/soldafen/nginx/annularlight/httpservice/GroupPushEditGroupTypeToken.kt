package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.group.GroupItemObject

//修改分组到服务器
class GroupPushEditGroupTypeToken : TypeToken<BaseDataObject<GroupItemObject>>()
