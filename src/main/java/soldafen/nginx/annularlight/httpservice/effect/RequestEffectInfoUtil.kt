/*
 * Turns a list of Effect objects into a JSON array and stores it under one fixed key on a
 * JsonObject supplied by the caller. There is one method per operation, and each copies only the
 * fields that operation's request needs. The add and edit builders call
 * FavEffectStringUtil.localToServer on each effect just before reading its effectString. Booleans
 * for pinning become 0 or 1, and timestamps in milliseconds become formatted date-time strings.
 */
package soldafen.nginx.annularlight.httpservice.effect

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.httpservice.TypeConvertUtil

import unnamed.Effect

object RequestEffectInfoUtil {

    /**
     * JsonObject.add replaces any value already stored under a key, so calling two builders on one
     * object leaves only the last array.
     */
    private const val REQUEST_EFFECT_ITEM_KEY = "RequestEffctlibItem"

    /**
     * New items have no serverId yet, so each one carries localDataId, which lets a response be
     * matched back to the local record.
     */
    fun addInfoByAdd(json: JsonObject, list: List<Effect>) {
        val array = JsonArray()
        list.forEach {
            val json1 = JsonObject()
            json1.addProperty("effctlibName", it.collectName)
            json1.addProperty("effectType", TypeConvertUtil.localType2ServerType(it.type))
            FavEffectStringUtil.localToServer(it)
            json1.addProperty("effectString", it.effectString)
            // For example, a pinned effect sends effectTop 1 and an unpinned one sends 0.
            json1.addProperty("effectTop", if (it.isEffectTop) 1 else 0)
            // TimeUtils formats the millisecond values with the given pattern in the device's
            // default time zone.
            json1.addProperty("topTime", TimeUtils.millis2String(it.topTime, "yyyy-MM-dd HH:mm:ss"))
            json1.addProperty("addtime", TimeUtils.millis2String(it.dataTime, "yyyy-MM-dd HH:mm:ss"))
            json1.addProperty("localDataId", it.id)
            // DMX 灯效额外携带类型和首帧图
            if (it.type == 50) {
                json1.addProperty("dmxType", it.dmxType)
                json1.addProperty("firstFrameImage", it.firstFrameImage)
            }
            json1.addProperty("fromAi", it.isAi)
            array.add(json1)
        }
        json.add(REQUEST_EFFECT_ITEM_KEY, array)
    }

    /**
     * Like addInfoByAdd, but each entry is identified by serverId and leaves out localDataId and
     * the type-specific extra fields.
     */
    fun addInfoByEdit(json: JsonObject, list: List<Effect>) {
        val array = JsonArray()
        list.forEach {
            val json1 = JsonObject()
            json1.addProperty("effctlibid", it.serverId)
            json1.addProperty("effctlibName", it.collectName)
            json1.addProperty("effectType", TypeConvertUtil.localType2ServerType(it.type))
            FavEffectStringUtil.localToServer(it)
            json1.addProperty("effectString", it.effectString)
            json1.addProperty("effectTop", if (it.isEffectTop) 1 else 0)
            json1.addProperty("topTime", TimeUtils.millis2String(it.topTime, "yyyy-MM-dd HH:mm:ss"))
            json1.addProperty("addtime", TimeUtils.millis2String(it.dataTime, "yyyy-MM-dd HH:mm:ss"))
            json1.addProperty("fromAi", it.isAi)
            array.add(json1)
        }
        json.add(REQUEST_EFFECT_ITEM_KEY, array)
    }

    /**
     * An empty list still adds the key, with an empty array.
     */
    fun addInfoByDelete(json: JsonObject, list: List<Effect>) {
        val array = JsonArray()
        list.forEach {
            val json1 = JsonObject()
            json1.addProperty("effctlibid", it.serverId)
            array.add(json1)
        }
        json.add(REQUEST_EFFECT_ITEM_KEY, array)
    }

    /**
     * Each entry repeats both account values alongside the effect's id and name.
     */
    fun addInfoByShare(json: JsonObject, toEmail: String, fromEmail: String, list: List<Effect>) {
        val array = JsonArray()
        list.forEach {
            val json1 = JsonObject()
            json1.addProperty("effctlibid", it.serverId)
            json1.addProperty("effctlibName", it.collectName)
            json1.addProperty("emailName", toEmail)
            json1.addProperty("fromUser", fromEmail)
            array.add(json1)
        }
        json.add(REQUEST_EFFECT_ITEM_KEY, array)
    }

    /**
     * 国内版 v2 DMX分享
     * @param toAccount 目标国内版用户账号
     * @param effectId  DMX灯效的服务器 ID
     */
    fun addInfoByShareV2(json: JsonObject, toAccount: String, effectId: Long) {
        // Always builds a one-element array. The caller trims toAccount before passing it in.
        val item = JsonObject()
        item.addProperty("effctlibid", effectId)
        item.addProperty("toAccount", toAccount)
        val array = JsonArray()
        array.add(item)
        json.add(REQUEST_EFFECT_ITEM_KEY, array)
    }

}
