/*
 * Sends device add, delete, edit and list requests to the server as RxJava observables. Each
 * public call first runs createService, which lazily builds the Retrofit services. It then fills a
 * JsonObject with DomesticV2Api's common parameters plus the payload from RequestDeviceInfoUtil,
 * wraps it with DomesticV2Api.requestBody and subscribes the caller's observer to the
 * sDomesticServiceV2 call. With needChangeThread true, the request runs on Schedulers.io and the
 * callbacks arrive on the Android main thread. The overloads without that flag pass false.
 */
package soldafen.nginx.annularlight.httpservice.device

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
import unnamed.SoldafenDevice

object DeviceNetControl {
    /**
     * Retrofit requires a base URL to end with "/", which both fixed URLs here do.
     */
    private const val BASE_URL_V2 = "https://device-api.example/appserver/DeviceInfo/v2/"

    private const val BASE_URL = "https://device-api.example/appserver/DeviceInfo/"
    /**
     * Null until createService runs; once set, each service is reused for the life of the object.
     */
    private var sService: DeviceNetService? = null
    private var sServiceV2: DeviceNetService? = null

    private var sDomesticServiceV2: DeviceNetService? = null
    /**
     * Computed once, when the object is first initialized.
     */
    private val DOMESTIC_BASE_URL_V2 = DomesticV2Api.baseUrl("/device/v2/")

    @JvmStatic
    fun addDeviceInfo(
        emailName: String,
        list: List<SoldafenDevice>, needChangeThread: Boolean,
        observer: Observer<ResponseBody?>
    ) {
        // Must run before the sDomesticServiceV2!! below, which otherwise throws
        // NullPointerException.
        createService()
        val jsonObject = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonObject, emailName)
        RequestDeviceInfoUtil.addInfoByAdd(jsonObject, list)
        // Logs the whole request JSON, including the device list, at error level.
        LogUtils.e("add device:$jsonObject")

        // The ?. chain skips subscribing when the service returns null, and in that case the
        // observer never gets a callback.
        val observable = sDomesticServiceV2!!.addDeviceInfoV2(DomesticV2Api.requestBody(jsonObject, emailName))
        if (needChangeThread) {
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        } else {
            // RxJava2CallAdapterFactory.create() makes synchronous calls, so without the thread
            // switch the request blocks the subscribing thread. On the Android main thread that
            // fails with NetworkOnMainThreadException.
            observable?.subscribe(observer)
        }
    }


    /**
     * Each of the three services is built only while its field is null, so repeated calls cost
     * nothing after the first one.
     */
    private fun createService() {
        if (sService  == null) {
            // The interceptor only logs the URL, each header, the body's content type and the
            // response status; it does not change the request.
            val okHttp = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    LogUtils.d(request.url())
                    val headers = request.headers()
                    // names() gives each header name once, and header(key) returns the last value,
                    // so a repeated header is logged with a single value.
                    for (key in headers.names()) {
                        LogUtils.d(key, request.header(key))
                    }
                    val body = request.body()
                    if (body != null) {
                        LogUtils.d(body.contentType())
                    }
                    // The response goes back unchanged, so any logging here has no effect on
                    // callers.
                    val originalRes = chain.proceed(request)
                    LogUtils.d(originalRes.code(), originalRes.message(), originalRes.toString())
                    return@addInterceptor originalRes
                }
                .build()
            sService = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttp)
                .build()
                .create(DeviceNetService::class.java)
        }


        // Same logging client as above, but bound to BASE_URL_V2.
        if (sServiceV2 == null) {
            val okHttp = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    LogUtils.d(request.url())
                    val headers = request.headers()
                    for (key in headers.names()) {
                        LogUtils.d(key, request.header(key))
                    }
                    val body = request.body()
                    if (body != null) {
                        LogUtils.d(body.contentType())
                    }
                    val originalRes = chain.proceed(request)
                    LogUtils.d(originalRes.code(), originalRes.message(), originalRes.toString())
                    return@addInterceptor originalRes
                }
                .build()
            sServiceV2 = Retrofit.Builder()
                .baseUrl(BASE_URL_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttp)
                .build()
                .create(DeviceNetService::class.java)
        }

        // Uses DomesticV2Api.createClient instead of a logging client, so any headers or logging
        // come from that client.
        if (sDomesticServiceV2 == null) {
            sDomesticServiceV2 = Retrofit.Builder()
                .baseUrl(DOMESTIC_BASE_URL_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(DomesticV2Api.createClient())
                .build()
                .create(DeviceNetService::class.java)
        }
    }

    /**
     * Same flow as addDeviceInfo, with the delete payload; unlike add, the JSON is not logged.
     */
    @JvmStatic
    fun deleteDeviceInfo(emailName: String, list: List<SoldafenDevice>, needChangeThread: Boolean, observer: Observer<ResponseBody?>) {
        createService()
        val jsonObject = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonObject, emailName)
        RequestDeviceInfoUtil.addInfoByDelete(jsonObject, list)
        val observable = sDomesticServiceV2!!.deleteDeviceInfoV2(DomesticV2Api.requestBody(jsonObject, emailName))
        if (needChangeThread) {
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        } else {
            observable?.subscribe(observer)
        }
    }

    /**
     * Same flow again, with the payload from RequestDeviceInfoUtil.addInfoByEdit.
     */
    @JvmStatic
    fun editDeviceInfo(emailName: String, list: List<SoldafenDevice>, needChangeThread: Boolean, observer: Observer<ResponseBody?>) {
        createService()
        val jsonObject = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonObject, emailName)
        RequestDeviceInfoUtil.addInfoByEdit(jsonObject, list)
        val observable = sDomesticServiceV2!!.editDeviceInfoV2(DomesticV2Api.requestBody(jsonObject, emailName))
        if (needChangeThread) {
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        } else {
            observable?.subscribe(observer)
        }
    }

    /**
     * Sends only the common parameters, with no device list; the server's reply in ResponseBody is
     * left for the observer to parse.
     */
    @JvmStatic
    fun getAllDeviceInfo(emailName: String, needChangeThread: Boolean, observer: Observer<ResponseBody?>) {
        DeviceNetControl.createService()
        val jsonObject = JsonObject()
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonObject, emailName)
        val observable = DeviceNetControl.getDeviceInfoService().getAllDeviceInfoV2(DomesticV2Api.requestBody(jsonObject, emailName))
        if (needChangeThread) {
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        } else {
            observable?.subscribe(observer)
        }
    }

    private fun getDeviceInfoService(): DeviceNetService {
        // Throws NullPointerException if createService has not run first.
        return sDomesticServiceV2!!
    }

    @JvmStatic
    fun deleteDeviceInfo(emailName: String, list: List<SoldafenDevice>, observer: Observer<ResponseBody?>) {
        // Passes false, so the request executes synchronously on the caller's thread, which must
        // not be the main thread.
        deleteDeviceInfo(emailName, list, false, observer)
    }

    @JvmStatic
    fun editDeviceInfo(emailName: String, list: List<SoldafenDevice>,  observer: Observer<ResponseBody?>) {
        editDeviceInfo(emailName, list, false, observer)
    }


    @JvmStatic
    fun getAllDeviceInfo(emailName: String, observer: Observer<ResponseBody?>) {
        // Also passes false; the caller is then responsible for threading.
        getAllDeviceInfo(emailName, false, observer)
    }


    @JvmStatic
    fun addDeviceInfo(
        emailName: String,
        list: List<SoldafenDevice>,
        observer: Observer<ResponseBody?>
    ) {
        // Delegates with needChangeThread false, the same as the other short overloads.
        addDeviceInfo(emailName, list, false, observer)
    }
}
