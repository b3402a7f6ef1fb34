/*
 * Wraps an HttpDataSource as a process-wide singleton and forwards every interface call to it
 * unchanged. The repository adds no logic of its own between callers and the network layer. The
 * first getInstance call fixes which source is wrapped. Each method returns the delegate's
 * Observable as is, so subscribing, threading and error handling stay with the caller.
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

import unnamed.AppRepository;

/**
 * Extends AppRepository and also implements HttpDataSource, so it can be passed anywhere the data
 * source itself is expected.
 */
public class EntityRepository extends AppRepository implements HttpDataSource {
    private HttpDataSource mHttpDataSource;
    /**
     * volatile so that a thread reading a non-null INSTANCE in the unsynchronized first check sees
     * a fully constructed object.
     */
    private static volatile EntityRepository INSTANCE = null;

    private EntityRepository(HttpDataSource httpDataSource) {
        this.mHttpDataSource = httpDataSource;
    }

    /**
     * 使用DCL双检锁机制
     */
    public static EntityRepository getInstance(HttpDataSource httpDataSource) {
        // Only the first call uses httpDataSource; later calls return the existing instance and
        // ignore their argument, even when it is a different source.
        if (INSTANCE == null) {
            synchronized (EntityRepository.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (INSTANCE == null) {
                    INSTANCE = new EntityRepository(httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<DeviceResponse<NewrBleDevice>> getUserAllDevices(Map<String, String> params) {
        return mHttpDataSource.getUserAllDevices(params);
    }

    @Override
    public Observable<ApiResponse<ProductDoc>> GetProductDoc(Map<String, String> params) {
        return mHttpDataSource.GetProductDoc(params);
    }



    @Override
    public Observable<ApiResponse<User>> UserLogin(Map<String, String> params) {
        return mHttpDataSource.UserLogin(params);
    }

    @Override
    public Observable<ApiResponse> logoutUser(Map<String, String> parms) {
        return mHttpDataSource.logoutUser(parms);
    }

    @Override
    public Observable<ApiResponse> logoutVerifyCode(Map<String, String> parms) {
        return mHttpDataSource.logoutVerifyCode(parms);
    }

    @Override
    public Observable<Object> userReportCommit(RequestBody emailData, RequestBody FeedbackContentData, RequestBody imageData) {
        // The three parts are passed through in the same order the delegate declares them.
        return mHttpDataSource.userReportCommit(emailData,FeedbackContentData,imageData);
    }

    @Override
    public Observable<ApiResponse> verifyCode(Map<String, String> params) {
        return mHttpDataSource.verifyCode(params);
    }

    @Override
    public Observable<ApiResponse> getVerifyCode(Map<String, String> params) {
        return mHttpDataSource.getVerifyCode(params);
    }

    @Override
    public Observable<Object> userReportCommit1(Map<String, String> params) {
        return mHttpDataSource.userReportCommit1(params);
    }

    @Override
    public Observable<Object> userChangePwd(Map<String, String> params) {
        return mHttpDataSource.userChangePwd(params);
    }
}
