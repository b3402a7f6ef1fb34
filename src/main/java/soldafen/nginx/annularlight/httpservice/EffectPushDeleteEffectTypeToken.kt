package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject

//删除场景推送到服务器
class EffectPushDeleteEffectTypeToken : TypeToken<BaseDataObject<String>>()
