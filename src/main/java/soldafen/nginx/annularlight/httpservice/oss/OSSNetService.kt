/*
 * Retrofit interface whose one call POSTs a request body to getStsToken, relative to the base URL,
 * and emits the raw response body.
 */
package soldafen.nginx.annularlight.httpservice.oss

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface OSSNetService {

    /**
     * 获取临时秘钥
     */
    @POST("getStsToken")
    fun getOssToken(@Body body: RequestBody): Observable<ResponseBody>?
}
