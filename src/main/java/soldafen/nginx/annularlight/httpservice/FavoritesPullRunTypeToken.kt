package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.favorites.FavoritesItemObject

//收藏夹从服务器下载
class FavoritesPullRunTypeToken :TypeToken<BaseDataObject<FavoritesItemObject>>()
