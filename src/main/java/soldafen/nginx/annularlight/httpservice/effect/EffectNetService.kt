/*
 * Declares the POST endpoints as a Retrofit interface. Each endpoint takes a prebuilt RequestBody
 * and returns a nullable Observable of the raw ResponseBody. The paths are relative, so the same
 * interface works against either base URL, depending on which Retrofit instance creates it.
 * Endpoints come in pairs: a longer path for the BASE_URL service and a short lowercase path used
 * by the v2 service.
 */
package soldafen.nginx.annularlight.httpservice.effect

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

interface EffectNetService {

    /**
     * The relative path is appended to the base URL, which must end with a slash for Retrofit to
     * accept it.
     */
    @POST("GetEffctlib")
    fun getEffect(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("get")
    fun getEffectV2(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("AddEffctlib")
    fun addEffect(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("add")
    fun addEffectV2(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("DeleteEffctlib")
    fun deleteEffect(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("delete")
    fun deleteEffectV2(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("EditEffctlib")
    fun editEffect(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("edit")
    fun editEffectV2(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("shareDmx")
    fun shareEffect(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("shareDmx")
    fun shareEffectV2(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("GetSysDmx")
    fun getSysDmx(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("getSysDmx")
    fun getSysDmxV2(@Body requestBody: RequestBody): Observable<ResponseBody>?

}
