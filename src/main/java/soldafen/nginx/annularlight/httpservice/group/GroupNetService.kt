/*
 * Declares the Retrofit POST endpoints for adding, deleting, editing and getting groups, each in a
 * legacy form and a V2 form. Each takes a ready-made RequestBody and returns a nullable Observable
 * of the raw response.
 */
package soldafen.nginx.annularlight.httpservice.group

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

interface GroupNetService {

    @POST("AddGroup")
    fun addGroup(@Body body: RequestBody) : Observable<ResponseBody>?
    @POST("add")
    fun addGroupV2(@Body body: RequestBody) : Observable<ResponseBody>?

    @POST("DeleteGroup")
    fun deleteGroup(@Body body: RequestBody) : Observable<ResponseBody>?
    @POST("delete")
    fun deleteGroupV2(@Body body: RequestBody) : Observable<ResponseBody>?

    @POST("EditGroup")
    fun editGroup(@Body body: RequestBody) : Observable<ResponseBody>?
    @POST("edit")
    fun editGroupV2(@Body body: RequestBody) : Observable<ResponseBody>?

    @POST("GetGroup")
    fun getGroup(@Body body: RequestBody) : Observable<ResponseBody>?
    @POST("get")
    fun getGroupV2(@Body body: RequestBody) : Observable<ResponseBody>?
}
