/*
 * Sends a user's favorites get, add, edit and delete requests as RxJava observables that the
 * caller's observer subscribes to. Each public method first calls createService so the lazily
 * built Retrofit services exist. It then builds a JsonObject with DomesticV2Api's common
 * parameters, and for add, edit and delete the item array from RequestFavoritesInfoUtil. The body
 * is wrapped by DomesticV2Api.requestBody and posted to the matching V2 endpoint. needChangeThread
 * decides whether the request moves to the io scheduler with results on the main thread.
 */
package soldafen.nginx.annularlight.httpservice.favorites

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import soldafen.nginx.annularlight.httpservice.DomesticV2Api

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.UserLightFavorites

object FavoritesNetControl {
    /**
     * The service bound to BASE_URL with the logging client. It is built by createService.
     */
    private var sService: FavoritesNetService? = null
    private val BASE_URL = "https://app.server.example/appserver/Favorites/"

    /**
     * Every request method here sends through this service, so it must be created by createService
     * before its !! dereference.
     */
    private var sDomesticServiceV2: FavoritesNetService? = null
    /**
     * The V2 interface paths such as "get" and "add" are relative and are resolved against this
     * base.
     */
    private val DOMESTIC_BASE_URL_V2 = DomesticV2Api.baseUrl("/favorite/v2/")

    @JvmStatic
    @JvmOverloads
    fun getFavorites(emailName: String, needChangeThread: Boolean = false, observer: Observer<ResponseBody>) {
        createService()
        val obj = JsonObject()
        // A get request carries only the common parameters and no item array.
        DomesticV2Api.addLegacyCommonParamIfNeeded(obj, emailName)

        val body = DomesticV2Api.requestBody(obj, emailName)
        // When true, the call is subscribed on the io scheduler and the observer is called back on
        // the Android main thread. When false, RxJava2CallAdapterFactory.create() makes the call
        // run on the subscribing thread, so the caller must already be off the main thread.
        if (needChangeThread) {
            sDomesticServiceV2!!.getFavoritesV2(body)?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)
        } else {
            // The safe call means that if the service returns null, the observer is never
            // subscribed and receives no callback at all.
            sDomesticServiceV2!!.getFavoritesV2(body)?.subscribe(observer)
        }

    }

    @JvmStatic
    @JvmOverloads
    fun deleteFavorites(emailName: String, list: List<UserLightFavorites>, needChangeThread: Boolean = false, observer: Observer<ResponseBody>) {
        createService()
        val obj = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(obj, emailName)
        // The delete payload lists only server ids and does not skip any item.
        RequestFavoritesInfoUtil.addInfoByDelete(obj, list)
        if (needChangeThread) {
            sDomesticServiceV2!!.deleteFavoritesV2(DomesticV2Api.requestBody(obj, emailName))?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)
        } else {
            sDomesticServiceV2!!.deleteFavoritesV2(DomesticV2Api.requestBody(obj, emailName))?.subscribe(observer)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun editFavorites(emailName: String, list: List<UserLightFavorites>, needChangeThread: Boolean = false, observer: Observer<ResponseBody>) {
        createService()
        val obj = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(obj, emailName)
        // Edit items whose server scene id is 0 are left out of the array. The request is still
        // sent, possibly with an empty array.
        RequestFavoritesInfoUtil.addInfoByEdit(obj, list)
        if (needChangeThread) {
            sDomesticServiceV2!!.editFavoritesV2(DomesticV2Api.requestBody(obj, emailName))?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)

        } else {
            sDomesticServiceV2!!.editFavoritesV2(DomesticV2Api.requestBody(obj, emailName))?.subscribe(observer)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun addFavorites(emailName: String, list: List<UserLightFavorites>,
                     needChangeThread: Boolean = false, observer: Observer<ResponseBody>) {
        createService()
        val obj = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(obj, emailName)
        // For add, items with server scene id 0 are dropped in the same way.
        RequestFavoritesInfoUtil.addInfoByAdd(obj, list)
        LogUtils.e("add fav:$obj")

        val body = DomesticV2Api.requestBody(obj, emailName)

        if (needChangeThread) {
            sDomesticServiceV2!!.addFavoritesV2(body)?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)
        } else {
            sDomesticServiceV2!!.addFavoritesV2(body)?.subscribe(observer)
        }
    }

    /**
     * Each service is built at most once and then reused, so calling this before every request
     * costs nothing after the first time.
     */
    private fun createService() {
        if (sService == null) {
            val retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(OkHttpClient.Builder()
                            .addInterceptor { chain ->
                                val request = chain.request()
                                // Logs the URL, each header name with its value, and the body's
                                // content type, but never the body contents.
                                LogUtils.d(request.url())
                                val names = request.headers().names()
                                for (name in names) {
                                    LogUtils.d(name, request.header(name))
                                }
                                val requestBody = request.body()
                                if (requestBody != null) {
                                    LogUtils.d(requestBody.contentType())
                                }
                                // The request is forwarded unchanged, and the response is returned
                                // as it is after its code and message are logged.
                                val response = chain.proceed(request)
                                LogUtils.d(response.code(), response.message(), response.toString())
                                response
                            }
                            .build())
                    .build()
            sService = retrofit.create(FavoritesNetService::class.java)
        }

        // The V2 service gets its HTTP client from DomesticV2Api.createClient instead of the
        // logging client above.
        if (sDomesticServiceV2 == null) {
            val retrofit = Retrofit.Builder()
                    .baseUrl(DOMESTIC_BASE_URL_V2)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(DomesticV2Api.createClient())
                    .build()
            sDomesticServiceV2 = retrofit.create(FavoritesNetService::class.java)
        }
    }
}
