/*
 * Declares the favorites endpoints for Retrofit. Each one is a POST with a prebuilt RequestBody
 * and returns an RxJava Observable of the raw ResponseBody, which the caller parses.
 * FavoritesNetControl builds one instance per base URL from this same interface. The four long
 * names go with the first base URL and the four short V2 paths with the second.
 */
package soldafen.nginx.annularlight.httpservice.favorites

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

interface FavoritesNetService {
    @POST("GetFavorites")
    fun getFavorites(@Body obj: RequestBody): Observable<ResponseBody>?

    @POST("DeleteFavorites")
    fun deleteFavorites(@Body obj: RequestBody): Observable<ResponseBody>?

    @POST("EditFavorites")
    fun editFavorites(@Body obj: RequestBody): Observable<ResponseBody>?

    @POST("AddFavorites")
    fun addFavorites(@Body obj: RequestBody): Observable<ResponseBody>?

    // 国内新版本
    @POST("get")
    fun getFavoritesV2(@Body obj: RequestBody): Observable<ResponseBody>?

    @POST("delete")
    fun deleteFavoritesV2(@Body obj: RequestBody): Observable<ResponseBody>?

    @POST("edit")
    fun editFavoritesV2(@Body obj: RequestBody): Observable<ResponseBody>?

    @POST("add")
    fun addFavoritesV2(@Body obj: RequestBody): Observable<ResponseBody>?
}
