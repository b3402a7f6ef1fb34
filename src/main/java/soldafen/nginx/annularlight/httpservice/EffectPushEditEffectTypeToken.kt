package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.effect.EffectItemObject

//修改场景推送到服务器
class EffectPushEditEffectTypeToken : TypeToken<BaseDataObject<EffectItemObject>>()
