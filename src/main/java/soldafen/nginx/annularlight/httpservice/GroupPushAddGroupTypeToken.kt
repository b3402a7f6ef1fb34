package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.group.GroupItemObject

//增加分组到服务器
class GroupPushAddGroupTypeToken : TypeToken<BaseDataObject<GroupItemObject>>()
