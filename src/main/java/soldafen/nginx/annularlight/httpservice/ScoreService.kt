/*
 * Declares Retrofit POST endpoints that send a prebuilt request body and emit the raw response
 * body; the V2 call also sets User-Agent and targets lowercase showFrame.
 */
package soldafen.nginx.annularlight.httpservice

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ScoreService {
    @POST("ShowFrame")
    fun showStartDialog(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("showFrame")
    fun showStartDialogV2(
        @Header("User-Agent") userAgent: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

}
