/*
 * Fills the "RequestFavoritesItem" array that favorites add, edit and delete requests carry, built
 * from local UserLightFavorites. Add and edit write each item under the same server keys that
 * FavoritesItemObject reads, format times as "yyyy-MM-dd HH:mm:ss" and map types through
 * TypeConvertUtil. Both skip items whose server scene id is 0, and delete sends only server ids.
 * The caller supplies obj, which already holds the common parameters.
 */
package soldafen.nginx.annularlight.httpservice.favorites

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.httpservice.TypeConvertUtil

import unnamed.UserLightFavorites

object RequestFavoritesInfoUtil {
    /**
     * Every method attaches its array under this key. JsonObject.add replaces a member with the
     * same key, so calling two of these methods on one obj keeps only the last array.
     */
    private val REQUEST_FAVORITES_ITEM_KEY = "RequestFavoritesItem"
    fun addInfoByAdd(obj: JsonObject, list: List<UserLightFavorites>) {
        val itemArray = JsonArray()
        for (favLight in list) {
            // Items without a server scene id are dropped. For example, three items where one has
            // sceneId 0 give an array of two, and if every item is dropped an empty array is still
            // added.
            if (favLight.getServerSceneId() == 0) {
                continue
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("devicesMac", favLight.getDevicesMac())
            jsonObject.addProperty("favoritesName", favLight.getCollectName())
            jsonObject.addProperty("favoritesType", TypeConvertUtil.localType2ServerType(favLight.getType()))
            // The string is read only after localToServer has been given this item, so what gets
            // sent is whatever that call leaves in the item.
            FavEffectStringUtil.localToServer(favLight)
            jsonObject.addProperty("favoriteString", favLight.getFavoriteString())
            // Only a Boolean true gives 1, and false or null gives 0. This is the reverse of
            // favTop == 1 when reading.
            jsonObject.addProperty("favTop", if (favLight.isFavTop() === true) 1 else 0)
            // A topTime of 0 is still formatted as a time string rather than sent blank.
            jsonObject.addProperty("topTime", TimeUtils.millis2String(favLight.getTopTime(), "yyyy-MM-dd HH:mm:ss"))
            jsonObject.addProperty("addtime", TimeUtils.millis2String(favLight.getDataTime(), "yyyy-MM-dd HH:mm:ss"))
            jsonObject.addProperty("sceneId", favLight.getServerSceneId())
            // The local row id is sent as localDataId, the same key FavoritesItemObject reads
            // back.
            jsonObject.addProperty("localDataId", favLight.getId())
            itemArray.add(jsonObject)
        }
        obj.add(REQUEST_FAVORITES_ITEM_KEY, itemArray)
    }

    /**
     * No item is filtered here, so every entry's server id is sent, including 0.
     */
    fun addInfoByDelete(obj: JsonObject, list: List<UserLightFavorites>) {
        val itemArray = JsonArray()
        for (favLight in list) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("favoriteid", favLight.getServerId())
            itemArray.add(jsonObject)
        }
        obj.add(REQUEST_FAVORITES_ITEM_KEY, itemArray)
    }

    /**
     * Builds the same fields as addInfoByAdd plus favoriteid. The server id identifies the record
     * to change, and items with server scene id 0 are skipped the same way.
     */
    fun addInfoByEdit(obj: JsonObject, list: List<UserLightFavorites>) {
        val itemArray = JsonArray()
        for (favLight in list) {
            if (favLight.getServerSceneId() == 0) {
                continue
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("favoriteid", favLight.getServerId())
            jsonObject.addProperty("devicesMac", favLight.getDevicesMac())
            jsonObject.addProperty("favoritesName", favLight.getCollectName())
            jsonObject.addProperty("favoritesType", TypeConvertUtil.localType2ServerType(favLight.getType()))
            FavEffectStringUtil.localToServer(favLight)
            jsonObject.addProperty("favoriteString", favLight.getFavoriteString())
            jsonObject.addProperty("favTop", if (favLight.isFavTop() === true) 1 else 0)
            jsonObject.addProperty("topTime", TimeUtils.millis2String(favLight.getTopTime(), "yyyy-MM-dd HH:mm:ss"))
            jsonObject.addProperty("addtime", TimeUtils.millis2String(favLight.getDataTime(), "yyyy-MM-dd HH:mm:ss"))
            jsonObject.addProperty("sceneId", favLight.getServerSceneId())
            jsonObject.addProperty("localDataId", favLight.getId())
            itemArray.add(jsonObject)
        }
        obj.add(REQUEST_FAVORITES_ITEM_KEY, itemArray)
    }
}
