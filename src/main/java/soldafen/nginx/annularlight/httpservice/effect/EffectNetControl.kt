/*
 * Builds two Retrofit clients lazily and gives static entry points that send effect-library
 * requests through the v2 client. Each request method first runs createService, then fills a
 * JsonObject, wraps it as a request body, and subscribes the caller's Observer to the Observable
 * that Retrofit returns. The get, add, delete and edit calls add common parameters through
 * DomesticV2Api and item fields through RequestEffectInfoUtil. The share and system-DMX calls
 * build a bare body with toJsonRequestBody instead. The two service fields are shared by all
 * methods, so createService must run before any field is dereferenced with !!.
 */
package soldafen.nginx.annularlight.httpservice.effect

import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import soldafen.nginx.annularlight.httpservice.DomesticV2Api
import soldafen.nginx.annularlight.httpservice.toJsonRequestBody

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.Effect

object EffectNetControl {

    /**
     * Bound to BASE_URL with a client that logs every request and response; it is built together
     * with the v2 service on the first call.
     */
    private var sService: EffectNetService? = null
    /**
     * Every request method below calls through this field with !!, so it must be filled by
     * createService first.
     */
    private var sDomesticServiceV2: EffectNetService? = null
    private const val BASE_URL: String = "https://api.example/appserver/Effctlib/"
    /**
     * Resolved once, when the object is first initialised.
     */
    private val DOMESTIC_BASE_URL_V2: String = DomesticV2Api.baseUrl("/effectLib/v2/")

    /**
     * Builds a service only while its field is still null, so repeated calls cost two null checks
     * and keep the first instances.
     */
    private fun createService() {
        if (sService == null) {
            sService = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())   //常用数据解析库
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //rx适配器
                .client(OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        val request = chain.request()
                        // Logs the URL, each header name and value, the body content type, and
                        // then the response code and message; the request and response pass
                        // through unchanged.
                        LogUtils.d(request.url())
                        for (name in request.headers().names()) {
                            LogUtils.d(name, request.header(name))
                        }
                        request.body()?.let {
                            LogUtils.d(it.contentType())
                        }
                        // The interceptor must call proceed once and return its response, or the
                        // request never reaches the network.
                        val response = chain.proceed(request)
                        LogUtils.d(response.code(), response.message(), response.toString())
                        return@addInterceptor response
                    }
                    .build()
                )
                .build()
                .create(EffectNetService::class.java)
        }
        // Uses the client from DomesticV2Api instead of the logging client above, so its headers
        // and interceptors come from there.
        if (sDomesticServiceV2 == null) {
            sDomesticServiceV2 = Retrofit
                .Builder()
                .baseUrl(DOMESTIC_BASE_URL_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(DomesticV2Api.createClient())
                .build()
                .create(EffectNetService::class.java)
        }
    }

    @JvmStatic
    fun getEffect(emailName: String, observer: Observer<ResponseBody>) {
        // Passes needChangeThread as false, so the request runs on the thread that subscribes.
        getEffect(emailName, false, observer)
    }

    //是否需要切换为其他线程
    @JvmStatic
    fun getEffect(emailName: String, needChangeThread: Boolean, observer: Observer<ResponseBody>) {
        // Must come before the !! dereference below, which would throw if the service had never
        // been built.
        createService()
        val json = JsonObject()
        // A get request carries only the common parameters and no item array.
        DomesticV2Api.addLegacyCommonParamIfNeeded(json, emailName)
        // The interface returns a nullable Observable, and the safe calls below skip subscribing
        // on null, so in that case the observer gets no callback.
        val observable: Observable<ResponseBody>? = sDomesticServiceV2!!.getEffectV2(
            DomesticV2Api.requestBody(json, emailName)
        )
        // With true, the call runs on the io scheduler and the observer is called on the Android
        // main thread, so it can touch views.
        if(needChangeThread){
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        }else{
            // Without schedulers, the blocking HTTP call runs on the caller's thread.
            observable?.subscribe(observer)
        }
    }

    @JvmStatic
    fun addEffect(emailName: String, list: List<Effect>, observer: Observer<ResponseBody>) {
        // Same as the four-argument form with needChangeThread false.
        addEffect(emailName, list, false, observer)
    }

    @JvmStatic
    fun addEffect(emailName: String, list: List<Effect>, needChangeThread: Boolean, observer: Observer<ResponseBody>) {
        createService()
        val json = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(json, emailName)

        // Puts one array entry per effect under the shared item key, after the common parameters.
        RequestEffectInfoUtil.addInfoByAdd(json, list)
        val observable: Observable<ResponseBody>? = sDomesticServiceV2!!.addEffectV2(
            DomesticV2Api.requestBody(json, emailName)
        )
        if(needChangeThread){
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        }else{
            observable?.subscribe(observer)
        }
    }

    @JvmStatic
    fun deleteEffect(emailName: String, list: List<Effect>, observer: Observer<ResponseBody>) {
        // Same as the four-argument form with needChangeThread false.
        deleteEffect(emailName, list, false, observer)
    }

    @JvmStatic
    fun deleteEffect(emailName: String, list: List<Effect>, needChangeThread: Boolean, observer: Observer<ResponseBody>) {
        createService()
        val json = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(json, emailName)

        // Each entry carries only the effect's serverId, so effects that have no server id cannot
        // be matched on the server.
        RequestEffectInfoUtil.addInfoByDelete(json, list)
        val observable: Observable<ResponseBody>? = sDomesticServiceV2!!.deleteEffectV2(
            DomesticV2Api.requestBody(json, emailName)
        )
        if(needChangeThread){
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        }else{
            observable?.subscribe(observer)
        }
    }

    @JvmStatic
    fun editEffect(emailName: String, list: List<Effect>, observer: Observer<ResponseBody>) {
        // Same as the four-argument form with needChangeThread false.
        editEffect(emailName, list, false, observer)
    }

    @JvmStatic
    fun editEffect(emailName: String, list: List<Effect>, needChangeThread: Boolean, observer: Observer<ResponseBody>) {
        createService()
        val json = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(json, emailName)

        // Entries are matched by serverId and carry the edited fields.
        RequestEffectInfoUtil.addInfoByEdit(json, list)
        val observable: Observable<ResponseBody>? = sDomesticServiceV2!!.editEffectV2(
            DomesticV2Api.requestBody(json, emailName)
        )
        if(needChangeThread){
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        }else{
            observable?.subscribe(observer)
        }
    }
    /**
     * Shares exactly one effect. For example, a list of two calls observer.onError with an
     * IllegalArgumentException and sends nothing. The body has no common parameters and goes
     * through toJsonRequestBody, not DomesticV2Api.requestBody.
     */
    @JvmStatic
    fun shareDmxEffect(toAccount: String, fromEmail: String, list: ArrayList<Effect>, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()

        if (list.size == 1) {
            // The target account is trimmed, and the effect is identified by its serverId.
            RequestEffectInfoUtil.addInfoByShareV2(json, toAccount.trim(), list.first().serverId)
            val observable: Observable<ResponseBody>? = sDomesticServiceV2!!.shareEffectV2(
                json.toJsonRequestBody()
            )
            // Logs the effect count and whether a target is set, not the account itself.
            Log.i(
                "EffectNetControl",
                "shareDmxEffect: domestic=true, effectCount=${list.size}, hasTarget=${toAccount.isNotBlank()}"
            )
            // With a null observer the Observable is never subscribed, so no request goes out.
            if (observer != null) {
                observable?.subscribe(observer)
            }
        } else {
            observer?.onError(IllegalArgumentException("Domestic DMX share requires exactly one effect"))
        }
    }



    fun getSysDmx(effectLib: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        if (effectLib != null) {
            json.addProperty("effctlibid", effectLib)
        }
        // With a null observer, nothing is sent, although createService has still run.
        if (observer != null) {
            val observable: Observable<ResponseBody>? = sDomesticServiceV2!!.getSysDmxV2(
                json.toJsonRequestBody()
            )
            observable?.subscribe(observer)
        }

    }

}
