/*
 * Fetches temporary storage credentials from an upload server. getOssToken builds a JSON body with
 * the email name plus common parameters and sends it through a Retrofit service that is created
 * once, on first use. The call runs on the IO scheduler, and the raw response body goes to the
 * observer on the Android main thread. An OkHttp interceptor logs each request's URL, headers and
 * body content type, then the response status.
 */
package soldafen.nginx.annularlight.httpservice.oss

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import soldafen.nginx.annularlight.httpservice.CommonParamUtil
import soldafen.nginx.annularlight.httpservice.toJsonRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object OSSNetControl {
    /**
     * Null until createService runs; after that, every getOssToken call reuses this instance.
     */
    private var s_Service: OSSNetService? = null
    private const val BASE_URL: String = "https://upload.example/appserver/upload/"

    private fun createService() {
        if (s_Service == null) {
            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        val request: Request = chain.request()
                        LogUtils.d(request.url())
                        for (name in request.headers().names()) {
                            LogUtils.d(name, request.header(name))
                        }
                        val body = request.body()
                        if (body != null)
                            LogUtils.d(body.contentType())
                        // Lines before proceed log the outgoing request, and the line after it
                        // logs the server's reply.
                        val response = chain.proceed(request)
                        LogUtils.d(response.code(), response.message(), response.toString())
                        return@addInterceptor response
                    }
                    .build()
                )
                .build()
            s_Service = retrofit.create(OSSNetService::class.java)
        }
    }
    @JvmStatic
    fun getOssToken(emailName: String?, observer: Observer<ResponseBody>?) {
        createService();
        val json: JsonObject = JsonObject()
        json.addProperty("emailName", emailName)
        CommonParamUtil.addCommonParam(json)
        val requestBody: RequestBody = json.toJsonRequestBody()
        // The non-null assertion relies on createService having set the field on the line above.
        val response = s_Service!!.getOssToken(requestBody)
        // If the service returns null, no request is sent and the observer is never called; a null
        // observer throws once a response exists.
        response?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }
}
