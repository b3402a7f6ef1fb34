/*
 * Holds one favorite record as Gson reads it from server JSON, with the JSON keys fixed by
 * @SerializedName, and copies it onto a local UserLightFavorites. toUserFavorites parses the
 * server's "yyyy-MM-dd HH:mm:ss" time strings into millis and maps the server type through
 * TypeConvertUtil. It hands a non-blank favorite string to FavEffectStringUtil.serverToLocal, and
 * the no-argument overload fills a new instance.
 */
package soldafen.nginx.annularlight.httpservice.favorites

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.httpservice.TypeConvertUtil

import unnamed.StringUtils
import unnamed.UserLightFavorites

class FavoritesItemObject {
    /**
     * The JSON key is the all-lower-case "favoriteid", which Gson matches exactly, so it differs
     * from the property name on purpose.
     */
    @SerializedName("favoriteid")
    var favoriteId: kotlin.Long? = null

    @SerializedName("emailName")
    var emailName: String? = null

    @SerializedName("devicesMac")
    var devicesMac: String? = null

    @SerializedName("favoritesName")
    var favoritesName: String? = null

    @SerializedName("addtime")
    var addTime: String? = null

    @SerializedName("favoritesType")
    var favoritesType: Int? = null

    @SerializedName("favoriteString")
    var favoritesString: String? = null

    @SerializedName("favTop")
    var favTop: Int? = null

    @SerializedName("topTime")
    var topTime: String? = null

    @SerializedName("isValid")
    var isValid: Int? = null

    @SerializedName("CreateDateTime")
    var createDateTime: String? = null

    @SerializedName("sceneId")
    var sceneId: Int? = null

    @SerializedName("localDataId")
    var localDataId: Int? = null


    override fun toString(): String {
        return "FavoritesItemObject(favoriteId=$favoriteId, emailName=$emailName, devicesMac=$devicesMac, favoritesName=$favoritesName, addTime=$addTime, favoritesType=$favoritesType, favoritesString=$favoritesString, favTop=$favTop, topTime=$topTime, isValid=$isValid, createDateTime=$createDateTime, sceneId=$sceneId, localDataId=$localDataId)"
    }

    /**
     * Writes into the instance passed in and returns that same instance, so an existing local
     * record can be updated. favoriteId and sceneId must be non-null, or !! throws
     * NullPointerException.
     */
    fun toUserFavorites(favorites: UserLightFavorites): UserLightFavorites {
        favorites.serverId = favoriteId!!
        favorites.serverSceneId = sceneId!!
        favorites.userEmail = emailName
        favorites.devicesMac = devicesMac
        favorites.collectName = favoritesName
        favorites.dataTime = TimeUtils.string2Millis(addTime, "yyyy-MM-dd HH:mm:ss")
        // A null server type falls back to local type 0 instead of going through TypeConvertUtil.
        favorites.type = if (favoritesType != null) TypeConvertUtil.serverType2LocalType(favoritesType!!) else 0
        favorites.favoriteString = favoritesString
        // Runs only after favoriteString has been assigned, because serverToLocal is given the
        // whole favorites object. A null, empty or whitespace-only string skips the conversion.
        if(!StringUtils.isTrimEmpty(favorites.getFavoriteString())){
            FavEffectStringUtil.serverToLocal(favorites)
        }
        // Only exactly 1 counts as pinned, so null, 0 or 2 all give false.
        favorites.isFavTop = (favTop == 1)

        // A null or whitespace-only topTime becomes 0, for example "  " gives 0. Any other value
        // is parsed with the same pattern as addTime.
        favorites.topTime = if (topTime == null) 0 else if (StringUtils.isTrimEmpty(topTime)) 0 else TimeUtils.string2Millis(topTime, "yyyy-MM-dd HH:mm:ss")

        return favorites
    }

    fun toUserFavorites(): UserLightFavorites {
        return toUserFavorites(UserLightFavorites())
    }
}
