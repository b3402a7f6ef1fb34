/*
 * Gson model of one effect record from the server, with each SerializedName giving the JSON key.
 * toUserEffect copies the record onto a local Effect. It parses the time strings, converts the
 * server type to a local type, normalizes the effect string and passes it to FavEffectStringUtil.
 * The no-argument overload fills a new Effect.
 */
package soldafen.nginx.annularlight.httpservice.effect

import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.httpservice.TypeConvertUtil
import unnamed.StringUtils
import unnamed.Effect

class EffectItemObject {
    @SerializedName("effctlibid")
    var effectId: Long? = null

    @SerializedName("emailName")
    var emailName: String? = null

    @SerializedName("effctlibName")
    var effectName: String? = null

    @SerializedName("effectType")
    var effectType: Int? = null

    @SerializedName("addtime")
    var addTime: String? = null

    @SerializedName("effectString")
    var effectString: String? = null

    @SerializedName("effectTop")
    var effectTop: Int? = null

    @SerializedName("topTime")
    var topTime: String? = null

    @SerializedName("isValid")
    var isValid: Int? = null

    /**
     * Parsing accepts the key with either an upper- or lower-case first letter.
     */
    @SerializedName(value = "CreateDateTime", alternate = ["createDateTime"])
    var createDateTime: String? = null

    @SerializedName("localDataId")
    var localDataId: Int? = null

    @SerializedName("firstFrameImage")
    var firstFrameImage: String? = null

    /**
     * The defaults of 0 and false hold when the key is absent from the JSON.
     */
    @SerializedName("dmxType")
    var dmxType: Int? = 0

    @SerializedName("fromAi")
    var fromAi: Boolean? = false

    @SerializedName("fromUser")
    var fromUser: String? = null

    override fun toString(): String {
        return "EffectItemObject(effectId=$effectId, emailName=$emailName, effectName=$effectName, effectType=$effectType, addTime=$addTime, effectString=$effectString, effectTop=$effectTop, topTime=$topTime, isValid=$isValid, createDateTime=$createDateTime, localDataId=$localDataId, firstFrameImage=$firstFrameImage, dmxType=$dmxType, isAi=$fromAi)"
    }

    /**
     * 初始化用户效果
     */
    fun toUserEffect(effect: Effect): Effect {
        // Throws if effectId is null.
        effect.serverId = effectId!!
        effect.userEmail = emailName
        effect.collectName = effectName
        // 50 为 DMX 类型：已有时间则保留
        if (effect.type == 50) {
            // This branch reads the type the passed Effect already has, because type is
            // overwritten only after it. So an existing DMX effect keeps a nonzero time.
            if (effect.dataTime == 0L) {
                effect.dataTime = TimeUtils.string2Millis(addTime, "yyyy-MM-dd HH:mm:ss")
            }
        } else {
            effect.dataTime = TimeUtils.string2Millis(addTime, "yyyy-MM-dd HH:mm:ss")
        }
        //转换类型
        effect.type = if (effectType != null) TypeConvertUtil.serverType2LocalType(effectType!!) else 0
        // This check uses the newly converted type. For a DMX effect with an empty server string,
        // the existing local string is kept and an error is only logged.
        if (effect.type == 50 && StringUtils.isEmpty(effectString)) {
            Log.e("EffectItemObject", "toUserEffect: 当effect类型为DMX时，返回的effectString-->$effectString")
        } else {
            effect.effectString = effectString
        }
        // Full-width commas become ASCII commas before conversion, e.g. "1，2" becomes "1,2".
        if (!StringUtils.isTrimEmpty(effect.effectString)) {
            effect.effectString = effect.effectString.replace("，", ",")
            FavEffectStringUtil.serverToLocal(effect)
        }
        effect.isEffectTop = if (effectTop != null) effectTop == 1 else false
        // A null or blank topTime gives 0 instead of a parsed time.
        effect.topTime = if (topTime != null && !StringUtils.isTrimEmpty(topTime)) TimeUtils.string2Millis(topTime, "yyyy-MM-dd HH:mm:ss") else 0L
        effect.firstFrameImage = firstFrameImage
        // Throws if the JSON set dmxType to null.
        effect.dmxType = dmxType!!
        effect.fromUser = fromUser
        // A null fromAi counts as false.
        effect.isAi = fromAi == true
        return effect
    }

    fun toUserEffect(): Effect {
        return toUserEffect(Effect())
    }
}
