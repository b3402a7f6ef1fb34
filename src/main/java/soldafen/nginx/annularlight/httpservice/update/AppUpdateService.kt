/*
 * Declares a Retrofit service with two GET calls that return raw response bodies: a version query
 * resolved against the base URL, and a download of any URL. @Streaming stops Retrofit from
 * buffering the whole file in memory.
 */
package soldafen.nginx.annularlight.httpservice.update

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AppUpdateService {

    /**
     * 获取应用的更新信息
     * @return Observable<ResponseBody>?
     */
    @GET("version")
    fun getAppUpdate(@Query("osType") osType: String,
                     @Query("appSource") appSource: Int,
                     @Query("versions") version: String): Observable<ResponseBody>?

    /**
     * 下载apk文件
     * @return Observable<ResponseBody>?
     */
    @Streaming
    @GET
    fun downloadApkFile(@Url fileUrl: String?): Observable<ResponseBody>?

}
