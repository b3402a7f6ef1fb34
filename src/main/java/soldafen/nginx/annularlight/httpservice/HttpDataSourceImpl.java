/*
 * Implements HttpDataSource by handing each call to a Retrofit-generated SoldafenHttpService. A
 * holder class creates the single instance lazily, but the service is set separately through
 * buildService. buildService must run before any request method; until then apiService is null and
 * every call throws NullPointerException.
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

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Holder idiom: the JVM initializes this nested class, and so INSTANCE, only on first access.
     * Class initialization is thread-safe, so no locking is needed.
     */
    private static class HttpDataSourceImplInstance {
        private static final HttpDataSourceImpl INSTANCE = new HttpDataSourceImpl();

        static HttpDataSourceImpl getInstance() {
            return INSTANCE;
        }
    }

    public static HttpDataSourceImpl getInstance() {
        return HttpDataSourceImplInstance.getInstance();
    }

    private HttpDataSourceImpl() {
    }


    /**
     * Neither final nor volatile; a later buildService call replaces it for all subsequent
     * requests.
     */
    private SoldafenHttpService apiService;


    @Override
    public Observable<ApiResponse<ProductDoc>> GetProductDoc(Map<String, String> params) {
        return apiService.GetProductDoc(params);
    }

    @Override
    public Observable<ApiResponse<User>> UserLogin(Map<String, String> params) {
        // The case changes here: the interface method UserLogin maps to the service's userLogin.
        return apiService.userLogin(params);
    }

    /**
     * Build Service object to handle api request call
     *
     * @param apiService
     */
    public void buildService(SoldafenHttpService apiService) {

        this.apiService = apiService;
    }

    @Override
    public Observable<DeviceResponse<NewrBleDevice>> getUserAllDevices(Map<String, String> params) {
        return apiService.getUserAllDevices(params);
    }

    @Override
    public Observable<ApiResponse> getVerifyCode(Map<String, String> params) {
        return apiService.getVerifyCode(params);
    }

    @Override
    public Observable<ApiResponse> logoutUser(Map<String, String> parms) {
        return apiService.logoutUser(parms);
    }

    @Override
    public Observable<ApiResponse> logoutVerifyCode(Map<String, String> parms) {
        return apiService.logoutVerifyCode(parms);
    }

    @Override
    public Observable<Object> userChangePwd(Map<String, String> params) {
        return apiService.userChangePwd(params);
    }

    @Override
    public Observable<Object> userReportCommit(RequestBody emailData, RequestBody FeedbackContentData, RequestBody imageData) {
        // The three parts are passed in the order the service declares them, which fixes each
        // one's part name.
        return apiService.userReportCommit(emailData,FeedbackContentData,imageData);
    }

    @Override
    public Observable<Object> userReportCommit1(Map<String, String> params) {
        return apiService.userReportCommit1(params);
    }

    @Override
    public Observable<ApiResponse> verifyCode(Map<String, String> params) {
        return apiService.verifyCode(params);
    }
}
