package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject

//删除收藏夹推送到服务器
class FavoritesPushDeleteFavoritesTypeToken : TypeToken<BaseDataObject<String>>()
