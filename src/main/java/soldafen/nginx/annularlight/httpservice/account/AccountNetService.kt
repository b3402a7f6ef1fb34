/*
 * Declares the account HTTP API as a Retrofit interface, which Retrofit turns into an
 * implementation whose methods each issue one POST to a path relative to the base URL. Every call
 * returns an RxJava Observable of the raw ResponseBody, so callers parse the reply themselves.
 * Most endpoints send a prebuilt RequestBody. Those that need a signed-in user also send AccountId
 * and AccessToken headers. The remaining endpoints use FormUrlEncoded fields, which Retrofit
 * URL-encodes into an application/x-www-form-urlencoded body.
 */
package soldafen.nginx.annularlight.httpservice.account

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Paths carry no leading slash, so Retrofit appends them to the base URL's path, and that base URL
 * must end with a slash. Some paths differ only in letter case, such as getUserInfo and
 * GetUserInfo, and Retrofit sends each path exactly as written. The three accountLogoff methods
 * share one path, as do the three confirmAccountLogoff methods, and within each group the
 * signatures are identical apart from the name. So the server can only tell those calls apart by
 * what the caller puts in the body. With the usual RxJava call adapter, nothing is sent until the
 * returned Observable is subscribed.
 */
interface AccountNetService {
    /**
     * Methods like this one take only a body and attach no AccountId or AccessToken header. Any
     * identification therefore has to travel inside the body the caller builds.
     */
    @POST("changePassword")
    fun changeDomesticPassword(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("loginByVerifyCode")
    fun loginByPhoneVerifyCode(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("loginByEmailVerifyCode")
    fun loginByEmailVerifyCode(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("loginByAccount")
    fun loginByAccount(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("getVerifyCode")
    fun getPhoneVerifyCode(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("getVerifyCodeOnAuth")
    fun getPhoneVerifyCodeOnAuth(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("verifyVCode")
    fun verifyPhoneCode(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("getEmailVerifyCode")
    fun getEmailVerifyCode(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("getEmailVerifyCodeOnAuth")
    fun getEmailVerifyCodeOnAuth(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("validEmailVerifyCode")
    fun validateEmailVerifyCode(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("bind")
    fun bindWeChat(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("unbind")
    fun unbindWeChat(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("loginBind")
    fun loginWeChatAndBind(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("valid")
    fun validateWeChatAuthorization(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("changeBindPhone")
    fun changeBindPhone(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("bindPhone")
    fun bindThirdPartyPhone(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("changeBindEmail")
    fun changeBindEmail(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("bindEmail")
    fun bindThirdPartyEmail(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("updatePassword")
    fun updateFirstLoginPassword(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("oneClickLogin")
    fun oneClickLogin(@Body body: RequestBody): Observable<ResponseBody>?

    @POST("accountLogoff")
    fun accountLogoffByWeChat(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("accountLogoff")
    fun accountLogoffByPhone(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("accountLogoff")
    fun accountLogoffByEmail(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("confirmAccountLogoff")
    fun confirmAccountLogoffByWeChat(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("confirmAccountLogoff")
    fun confirmAccountLogoffByPhone(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("confirmAccountLogoff")
    fun confirmAccountLogoffByEmail(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("updateUserInfo")
    fun updateDomesticAccountUserInfo(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("getUserInfo")
    fun getDomesticAccountUserInfo(
        @Header("AccountId") accountId: String,
        @Header("AccessToken") accessToken: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>?

    @POST("GetAccessToken")
    fun getAccessToken(@Body body: RequestBody): Observable<ResponseBody>?

    //获取个人信息
    @POST("GetUserInfo")
    fun getPersonal(@Body body: RequestBody): Observable<ResponseBody>?

    //用户登录
    @POST("Login")
    fun login(@Body body: RequestBody): Observable<ResponseBody>?

    //Google登录
    @POST("LoginByGoogle")
    fun googleLogin(@Body accessToken: RequestBody): Observable<ResponseBody>?

    //用户注销
    @POST("SignOut")
    fun signOut(@Body accessToken: RequestBody): Observable<ResponseBody>?


    //发送验证码
    @FormUrlEncoded
    @POST("GetVerificationCode")
    fun getVerificationCode(
        @Field("emailName") accountName: String,
        @Field("vtype") type: String
    ): Observable<ResponseBody>?


    //检测验证码
    @FormUrlEncoded
    @POST("MailVerification")
    fun checkVerificationCode(
        @Field("emailName") accountName: String,
        @Field("VerificationCode") verificationCode: String
    ): Observable<ResponseBody>?


    //重置密码
    @FormUrlEncoded
    @POST("ResetPwd")
    fun resetPassword(
        @Field("emailName") accountName: String,
        @Field("NewPwd") newPassword: String,
        @Field("VerificationCode") verificationCode: String
    ): Observable<ResponseBody>?


    //注销账号验证码校验
    @FormUrlEncoded
    @POST("LogoutVerification")
    fun checkLogoutVerificationCode(
        @Field("emailName") accountName: String,
        @Field("VerificationCode") verificationCode: String
    ): Observable<ResponseBody>?

    //用户注销账号
    @FormUrlEncoded
    @POST("LogoutUser")
    fun logoutUser(@Field("emailName") accountName: String): Observable<ResponseBody>?

    //修改个人信息
    @POST("ChangeUserInfo")
    fun resetPersonal(@Body userInfo: RequestBody): Observable<ResponseBody>?


    //修改登录密码
    @POST("ChangePwd")
    fun changePassword(@Body passwordInfo: RequestBody): Observable<ResponseBody>?


    //Tokens验证
    @POST("TokenIsValid")
    fun isTokenValid(@Body body: RequestBody): Observable<ResponseBody>?


    //设置用户头像
    @POST("UploadAvatar")
    fun setPersonalIcon(@Body body: RequestBody): Observable<ResponseBody>?


    //判断用户是否设置过密码
    @POST("IsSetPassword")
    fun isSetPassword(@Body setPasswordInfo: RequestBody): Observable<ResponseBody>?
}
