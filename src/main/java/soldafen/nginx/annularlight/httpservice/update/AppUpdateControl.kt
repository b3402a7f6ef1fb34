/*
 * Fetches app update information and downloads update files over HTTP. Each call builds its own
 * Retrofit instance and OkHttp client around AppUpdateService, with an interceptor that logs
 * outgoing requests. The update check subscribes on an IO thread and hands the raw response body
 * to the caller's observer on the Android main thread. The download also runs the caller's mapping
 * function on an IO thread, so only its Boolean result reaches the observer on the main thread.
 * Calls share no state beyond the constants.
 */
package soldafen.nginx.annularlight.httpservice.update

import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AppUpdateControl {
    private const val APP_UPDATE_BASE_URL = "https://support.lightvendor.example/bluetoothlight/app/v1/home/system/"
    private const val OS_TYPE_PHONE = "ANDROID"
    private const val OS_TYPE_PAD = "ANDROIDIPAD"
    private const val APP_SOURCE_SOLDAFEN = 0
    private const val APP_SOURCE_MASTER = 1
    /**
     * 获取当前平台的key
     */
    private fun getOSType(): String {
        // Returns the phone type unconditionally, so every update query carries osType=ANDROID.
        return OS_TYPE_PHONE
    }

    /**
     * 下载升级文件
     */
    fun downloadFile(fileUrl: String?, function: Function<ResponseBody, Boolean>?,
        observer: Observer<Boolean>?) {
        // The file URL is passed through @Url, so an absolute URL replaces the base URL. The
        // second observeOn(io) keeps the caller's function, for example one that writes the
        // streamed body to disk, off the main thread. If the service returns null, the safe-call
        // chain stops and the observer is never subscribed.
        Retrofit.Builder()
                .baseUrl(APP_UPDATE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder()
                        .addInterceptor { chain ->
                            val request = chain.request()
                            // Logs with the request host as the tag and the request's description
                            // as the message.
                            LogUtils.d(request.url().host(), "$request")
                            chain.proceed(request)
                        }
                        .build())
                .build()
                .create(AppUpdateService::class.java)
                .downloadApkFile(fileUrl)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(Schedulers.io())
                ?.map(function)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer!!)
    }

    /**
     * 检查是否有可用的app更新
     * @param observer Observer<ResponseBody>
     */
    fun getAppUpdate(observer: Observer<ResponseBody>?) {
        // The interceptor logs the URL, every request header, the body's content type and the
        // response code and message.
        Retrofit.Builder()
                .baseUrl(APP_UPDATE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder()
                        .addInterceptor { chain ->
                            val request = chain.request()
                            LogUtils.d(request.url())
                            for (name in request.headers().names()) {
                                val value = request.header(name)
                                LogUtils.e(name, value)
                            }
                            request.body()?.also {
                                LogUtils.e(it.contentType())
                            }
                            // apply returns the response unchanged, so logging does not alter what
                            // the caller receives.
                            chain.proceed(request).apply {
                                LogUtils.d(this.code(), this.message(), this.toString())
                            }
                        }
                        .build())
                .build()
                .create(AppUpdateService::class.java)
                .getAppUpdate(getOSType(), APP_SOURCE_SOLDAFEN, "5.8.1")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer!!)
    }

}
