/*
 * Sends the start-dialog score request: showStart lazily builds the Retrofit services, puts an
 * account id and client version into a JSON body and posts it through the V2 service, delivering
 * the raw response to the given observer on the main thread. The two services are held in nullable
 * fields that createService fills once and then reuses.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import soldafen.nginx.annularlight.App
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ScoreControl {
    private const val BASE_URL = "https://api.example/appserver/Score/"
    private val DOMESTIC_BASE_URL_V2 = DomesticV2Api.baseUrl("/score/v2/")
    private var sService: ScoreService? = null
    private var sDomesticServiceV2: ScoreService? = null
    /**
     * Builds each service only while its field is null; sService gets its own client whose
     * interceptor logs the URL, headers, content type and response status, while
     * sDomesticServiceV2 uses the client from DomesticV2Api.createClient.
     */
    private fun createService() {
        if (sService == null) {
            sService = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor {
                            val request: Request = it.request()
                            LogUtils.d(request.url())
                            for (headerName in request.headers().names()) {
                                LogUtils.d(headerName, request.header(headerName))
                            }
                            request.body()?.let { body ->
                                LogUtils.d(body.contentType())
                            }

                            val response: Response = it.proceed(request)
                            LogUtils.d(response.code(), response.message(), response.toString())
                            response
                        }
                        .build()
                )
                .build()
                .create(ScoreService::class.java)
        }
        if (sDomesticServiceV2 == null) {
            sDomesticServiceV2 = Retrofit.Builder()
                .baseUrl(DOMESTIC_BASE_URL_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(DomesticV2Api.createClient())
                .build()
                .create(ScoreService::class.java)
        }

    }



    @JvmStatic
    fun showStart(email: String?, version: String?, observer: Observer<ResponseBody>?) {
        // A null observer means nobody would receive the result, so no service is built and no
        // request is sent.
        if (observer == null) {
            return
        }
        createService()
        val param = JsonObject()
        // An email of "12345" gives 12345; a null or non-numeric one falls back to the current
        // user's email parsed the same way, and then to 0.
        val accountId = email?.toLongOrNull()
            ?: App.getInstance().user.getEmail()?.toLongOrNull()
            ?: 0L
        param.addProperty(
            GeneralKey.ACCOUNT_ID_KEY, accountId
        )
        param.addProperty(GeneralKey.CLIENT_VERSION_KEY, version)


        // The !! relies on createService having just run; the call sends User-Agent Android, runs
        // on the IO scheduler and delivers on the main thread.
        sDomesticServiceV2!!.showStartDialogV2("Android", param.toJsonRequestBody())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer)


    }




}
