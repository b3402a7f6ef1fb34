package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.effect.EffectItemObject

//场景从服务器拉取
class EffectPullRunTypeToken : TypeToken<BaseDataObject<EffectItemObject>>()
