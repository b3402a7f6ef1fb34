/*
 * Declares a Retrofit service of eight POST calls that add, delete, fetch and edit device records,
 * each with two endpoint names. Every call takes a prebuilt request body and returns the raw
 * response as a nullable RxJava Observable.
 */
package soldafen.nginx.annularlight.httpservice.device

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceNetService {
    /**
     * Paths are relative, so each one resolves against the base URL of the Retrofit instance that
     * creates this service.
     */
    @POST("add")
    fun addDeviceInfoV2(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("AddDeviceInfo")
    fun addDeviceInfo(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("delete")
    fun deleteDeviceInfoV2(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("DeleteDeviceInfo")
    fun deleteDeviceInfo(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("get")
    fun getAllDeviceInfoV2(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("GetDeviceInfo")
    fun getAllDeviceInfo(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("edit")
    fun editDeviceInfoV2(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("EditDeviceInfo")
    fun editDeviceInfo(@Body body: RequestBody): Observable<ResponseBody>?
}
