package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.effect.EffectItemObject

//增加场景推送到服务器
class EffectPushAddEffectTypeToken : TypeToken<BaseDataObject<EffectItemObject>>()
