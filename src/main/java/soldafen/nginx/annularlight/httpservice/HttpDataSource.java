package soldafen.nginx.annularlight.httpservice;

import io.reactivex.Observable;

import java.util.Map;

import soldafen.nginx.annularlight.entity.ApiResponse;
import soldafen.nginx.annularlight.entity.DeviceResponse;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.entity.ProductDoc;
import soldafen.nginx.annularlight.entity.User;

import okhttp3.RequestBody;

/**
 * Implemented by both HttpDataSourceImpl and EntityRepository, so callers can hold either one.
 * SoldafenHttpService sends each params map as form fields.
 */
public interface HttpDataSource {
    /**
     * 登录 并返回一个User对象
     *
     * @param params
     * @return
     */
    Observable<ApiResponse<User>> UserLogin(Map<String, String> params);


    Observable<DeviceResponse<NewrBleDevice>> getUserAllDevices(Map<String, String> params);



    Observable<ApiResponse<ProductDoc>> GetProductDoc(Map<String, String> params);

    /**
     * 登出
     *
     * @param parms
     * @return
     */

    Observable<ApiResponse> logoutUser(Map<String, String> parms);


    /**
     * 登出验证码
     *
     * @param parms
     * @return
     */

    Observable<ApiResponse> logoutVerifyCode(Map<String, String> parms);

    /**
     * 提交反馈
     * @param emailData
     * @param FeedbackContentData
     * @param imageData
     */
    Observable<Object> userReportCommit(RequestBody emailData, RequestBody FeedbackContentData, RequestBody imageData);

    /**
     *邮箱验证码
     * @param params
     * @return
     */
    Observable<ApiResponse> verifyCode(Map<String, String> params);
    /**
     * Posts to Login/GetVerificationCode, while verifyCode posts to Login/MailVerification. They
     * are separate endpoints, not aliases.
     */
    Observable<ApiResponse> getVerifyCode(Map<String, String> params);
    //修改提交
    Observable<Object> userReportCommit1(Map<String, String> params);

    /**
     * 密碼修改
     * @param params
     * @return
     */
    Observable<Object> userChangePwd(Map<String, String> params);

}
