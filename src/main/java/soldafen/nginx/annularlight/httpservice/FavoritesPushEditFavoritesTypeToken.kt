package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.favorites.FavoritesItemObject

//修改收藏夹推送到服务器
class FavoritesPushEditFavoritesTypeToken : TypeToken<BaseDataObject<FavoritesItemObject>>()
