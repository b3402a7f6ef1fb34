/*
 * Sends group get, add, edit and delete requests through Retrofit services that are built on first
 * use, and passes the RxJava results to an Observer that the caller supplies. Each public call
 * first runs createService and builds a JsonObject. DomesticV2Api then adds common parameters, and
 * for add, edit and delete RequestGroupItemUtil adds the group list. The body is posted through
 * the V2 service. The needChangeThread flag chooses between IO work with delivery on the Android
 * main thread and running on the subscribing thread; each shorter overload passes false.
 */
package soldafen.nginx.annularlight.httpservice.group

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import soldafen.nginx.annularlight.httpservice.DomesticV2Api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.LightGroup

object GroupNetControl {
    private const val BASE_URL = "https://group-api.example/appserver/Group/"
    /**
     * The relative paths in GroupNetService, such as get and add, are resolved against this URL.
     */
    private val DOMESTIC_BASE_URL_V2 = DomesticV2Api.baseUrl("/group/v2/")

    private var sService : GroupNetService? = null
    private var sDomesticServiceV2 : GroupNetService? = null

    /**
     * Builds each service only while its field is null, so later calls reuse the same instances.
     */
    private fun createService(){
        if (sService == null){
            // The interceptor logs the URL, every header name and value, and the body content
            // type. It then logs the response code and message and returns the response unchanged.
            val l = OkHttpClient.Builder()
                    .addInterceptor { chain: Interceptor.Chain ->
                                val request = chain.request()
                                LogUtils.d(request.url())
                                for (name in request.headers().names()) {
                                    LogUtils.d(name, request.header(name))
                                }
                                if (request.body() != null) {
                                    LogUtils.d(request.body()!!.contentType())
                                }
                                // proceed is what actually sends the request; the interceptor must
                                // return its response for the call to complete.
                                val response = chain.proceed(request)
                                LogUtils.d(response.code(), response.message(), response.toString())
                        response
                    }
                    .build()

            // The Gson converter and the RxJava2 adapter let the interface methods return
            // Observable<ResponseBody>.
            sService = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(l)
                    .build()
                    .create(GroupNetService::class.java)
        }
        if (sDomesticServiceV2 == null) {
            // The V2 service uses the client from DomesticV2Api, not the logging client built
            // above.
            val client = DomesticV2Api.createClient()
            sDomesticServiceV2 = Retrofit.Builder()
                    .baseUrl(DOMESTIC_BASE_URL_V2)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(GroupNetService::class.java)
        }
    }

    /*
        = Group
     */
    //1.获取分组
    @JvmStatic
    fun getGroup(emailName: String, needChangeThread: Boolean, observer: Observer<ResponseBody>) {
        // Must run before the !! below, which throws if the V2 service was never built.
        createService()
        val body = JsonObject()
        // A get request carries only the common parameters and no group list.
        DomesticV2Api.addLegacyCommonParamIfNeeded(body, emailName)

        val legacy = sDomesticServiceV2!!.getGroupV2(DomesticV2Api.requestBody(body, emailName))

        if (needChangeThread) {
            // With the safe calls, a null Observable from the service means nothing subscribes and
            // the observer gets no callback at all.
            legacy?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)
        } else {
            // The adapter from create() runs the call synchronously, so this blocks the
            // subscribing thread until the response arrives. On the Android main thread that is a
            // network-on-main-thread error.
            legacy?.subscribe(observer)
        }
    }
    @JvmStatic
    fun getGroup(emailName:String, observer: Observer<ResponseBody>){
        getGroup(emailName, false, observer)
    }
    // edit group
    @JvmStatic
    fun editGroup(emailName:String, list: List<LightGroup>, needChangeThread: Boolean, observer: Observer<ResponseBody>) {
        createService()

        val body = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(body, emailName)
        // Groups whose serverSceneId is 0 are left out of the edit list.
        RequestGroupItemUtil.addInfoByEdit(body, list)

        val legacy = sDomesticServiceV2!!.editGroupV2(DomesticV2Api.requestBody(body, emailName))
        if (needChangeThread) {
            legacy?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)
        } else {
            legacy?.subscribe(observer)
        }
    }
    @JvmStatic
    fun editGroup(emailName:String, list: List<LightGroup>, observer: Observer<ResponseBody>){
        editGroup(emailName, list, false, observer)
    }

    // add group
    @JvmStatic
    fun addGroup(emailName:String, list: List<LightGroup>, needChangeThread: Boolean, observer: Observer<ResponseBody>) {
        createService()

        val body = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(body, emailName)
        RequestGroupItemUtil.addInfoByAdd(body, list)
        // Logs the whole request body, including the common parameters, at error level.
        LogUtils.e("add group:$body")

        val legacy = sDomesticServiceV2!!.addGroupV2(DomesticV2Api.requestBody(body, emailName))
        if (needChangeThread) {
            legacy?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)
        } else {
            legacy?.subscribe(observer)
        }
    }
    @JvmStatic
    fun addGroup(emailName:String, list: List<LightGroup>, observer: Observer<ResponseBody>){
        addGroup(emailName, list, false, observer)
    }


    // delete group
    @JvmStatic
    fun deleteGroup(emailName:String, list: List<LightGroup>, needChangeThread: Boolean, observer: Observer<ResponseBody>) {
        createService()

        val body = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(body, emailName)
        // Every group is sent by serverId, with no scene filter.
        RequestGroupItemUtil.addInfoByDelete(body, list)
        LogUtils.e(body.toString())

        val legacy = sDomesticServiceV2!!.deleteGroupV2(DomesticV2Api.requestBody(body, emailName))
        if (needChangeThread) {
            legacy?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)
        } else {
            legacy?.subscribe(observer)
        }
    }

    @JvmStatic
    fun deleteGroup(emailName:String, list: List<LightGroup>, observer: Observer<ResponseBody>){
        deleteGroup(emailName, list, false, observer)
    }
}
