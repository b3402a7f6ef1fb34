package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.favorites.FavoritesItemObject

//新增收藏夹推送到服务器
class FavoritesPushAddFavoritesTypeToken : TypeToken<BaseDataObject<FavoritesItemObject>>()
