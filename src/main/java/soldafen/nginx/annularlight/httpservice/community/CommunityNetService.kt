/*
 * Declares the community endpoints for Retrofit, which turns each annotated method into an HTTP
 * call relative to the base URL set in CommunityNetControl. Every method takes the same four
 * headers: Accept-Language, email, client-id and Authorization. Each returns an Observable of the
 * raw ResponseBody and leaves parsing to the caller. Path and query values come from the
 * arguments, JSON bodies arrive ready-built as RequestBody, and the upload call is sent as
 * multipart.
 */
package soldafen.nginx.annularlight.httpservice.community

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityNetService {

    /**
     * The argument named notificationId fills the {post_id} segment, and CommunityNetControl
     * passes a post id into it.
     */
    @GET("community-api/api/posts/checkIsDel/{post_id}")
    fun checkPostStatus(@Path("post_id") notificationId: String,
                        @Header("Accept-Language") language: String,
                        @Header("email") email: String,
                        @Header("client-id") clientId: String,
                        @Header("Authorization") authorization: String,
    ): Observable<ResponseBody>?

    @DELETE("community-api/api/notifications/{id}")
    fun deleteMessage(@Path("id") notificationId: String,
                      @Header("Accept-Language") language: String,
                      @Header("email") email: String,
                      @Header("client-id") clientId: String,
                      @Header("Authorization") authorization: String,
    ): Observable<ResponseBody>?

    @GET("community-api/api/notifications/{group}")
    fun getMessageList(@Path("group") group: String,
                       @Query("cursor") cursor: String?,
                       @Query("per_page") perPage: Int?,
                       @Header("Accept-Language") language: String,
                       @Header("email") email: String,
                       @Header("client-id") clientId: String,
                       @Header("Authorization") authorization: String,
    ): Observable<ResponseBody>?

    @GET("community-api/api/notifications/groups")
    fun getMessageNum(
        @Header("Accept-Language") language: String,
        @Header("email") email: String,
        @Header("client-id") clientId: String,
        @Header("Authorization") authorization: String,
    ): Observable<ResponseBody>?

    @GET("community-api/api/profile")
    fun getUserInfo(
        @Header("Accept-Language") language: String,
        @Header("email") email: String,
        @Header("client-id") clientId: String,
        @Header("Authorization") authorization: String,
    ): Observable<ResponseBody>?

    @POST("community-api/api/notifications/{id}/read")
    fun markMessageRead(
        @Path("id") notificationId: String,
        @Header("Accept-Language") language: String,
        @Header("email") email: String,
        @Header("client-id") clientId: String,
        @Header("Authorization") authorization: String,
    ): Observable<ResponseBody>?

    @POST("community-api/api/notifications/readAll")
    fun messageReadAll(
        @Header("Accept-Language") language: String,
        @Header("email") email: String,
        @Header("client-id") clientId: String,
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?


    // update user info
    @POST("community-api/api/profile/update")
    fun updateUserInfo(
        @Header("Accept-Language") language: String,
        @Header("email") email: String,
        @Header("client-id") clientId: String,
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    /**
     * Upload media (multipart).
     * - file: media file
     * - type: media type, e.g. "image"
     * - isCompressed: "1" or "0"
     */
    @Multipart
    @POST("community-api/api/upload/index")
    fun uploadMedia(
        @Header("Accept-Language") language: String,
        @Header("email") email: String,
        @Header("client-id") clientId: String,
        @Header("Authorization") authorization: String,
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody,
        @Part("is_compressed") isCompressed: RequestBody
    ): Observable<ResponseBody>?

}
