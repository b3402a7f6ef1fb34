/*
 * Declares the Retrofit endpoints as POST requests whose paths are resolved against the base URL
 * of the Retrofit instance that creates the service. Form methods send the map entries as
 * URL-encoded fields; one feedback method sends multipart parts instead. Each call returns an
 * RxJava Observable, so no request is made until it is subscribed.
 */
package soldafen.nginx.annularlight.httpservice;

import io.reactivex.Observable;

import java.util.Map;

import soldafen.nginx.annularlight.entity.ApiResponse;
import soldafen.nginx.annularlight.entity.DeviceResponse;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.entity.ProductDoc;
import soldafen.nginx.annularlight.entity.User;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit implements this at runtime. The paths have no leading slash, so they are appended to
 * the base URL's path rather than replacing it.
 */
public interface SoldafenHttpService {



    /**
     * 登录
     *
     * @param params
     * @return ApiResponse<User>
     */
    @FormUrlEncoded
    @POST("Login/Login")
    Observable<ApiResponse<User>> userLogin(@FieldMap Map<String, String> params);

    /**
     * 获取用户所有设备
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Device/GetUserDevice")
    Observable<DeviceResponse<NewrBleDevice>> getUserAllDevices(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("ProductDoc/GetProductDoc")
    Observable<ApiResponse<ProductDoc>> GetProductDoc(@FieldMap Map<String, String> params);

    /**
     * Raw ApiResponse: the body's payload is not bound to a model type.
     */
    @FormUrlEncoded
    @POST("Login/LogoutUser")
    Observable<ApiResponse> logoutUser(@FieldMap Map<String, String> parms);


    @FormUrlEncoded
    @POST("Login/LogoutVerification")
    Observable<ApiResponse> logoutVerifyCode(@FieldMap Map<String, String> parms);

    /**
     * Returns Observable<Object>, so the body is parsed without a specific model class.
     */
    @FormUrlEncoded
    @POST("Login/ChangePwd")
    Observable<Object> userChangePwd(@FieldMap Map<String, String> params);

    /**
     * 反馈提交
     * @param emailData
     * @param FeedbackContentData
     * @param imageData
     * @return
     */
    @Multipart
    @POST("Feedback/SaveFeedback")
    Observable<Object> userReportCommit(@Part("emailName") RequestBody emailData,
                                             @Part("FeedbackContent")RequestBody FeedbackContentData,
                                             @Part("imageData") RequestBody imageData);

    /**
     * Same endpoint as userReportCommit, but it sends URL-encoded form fields instead of multipart
     * parts, so the server receives a different content type.
     */
    @FormUrlEncoded
    @POST("Feedback/SaveFeedback")
    Observable<Object> userReportCommit1(@FieldMap Map<String, String> params);



    /**
     * 驗證碼獲取
     * 接口 Login/MailVerification
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Login/MailVerification")
    Observable<ApiResponse> verifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Login/GetVerificationCode")
    Observable<ApiResponse> getVerifyCode(@FieldMap Map<String, String> params);

}
