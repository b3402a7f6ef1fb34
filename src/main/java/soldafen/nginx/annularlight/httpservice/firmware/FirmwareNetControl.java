/*
 * Firmware HTTP calls over Retrofit with RxJava2. getUpdateType turns a device type's firmware
 * update mode into the "DFU" or "OTA" string that getFirmwareInfo sends as updateType.
 * getFirmwareInfo queries the version endpoint, and downloadFile fetches a file by absolute URL
 * and passes the body to a caller-supplied mapper. Both methods build a fresh OkHttpClient with a
 * logging interceptor and a fresh Retrofit on every call, and both deliver results to the observer
 * on the Android main thread.
 */
package soldafen.nginx.annularlight.httpservice.firmware;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.DeviceConfigHelper;

/**
 * Holds only static members and keeps no state between calls.
 */
public class FirmwareNetControl {
    /**
     * The trailing slash matters, because Retrofit requires a base URL ending in "/" and resolves
     * "version" against it.
     */
    public static final String FIRMWARE_BASE_URL = "https://support.lightvendor.example/bluetoothlight/app/v1/home/devices/";
    public static final String UPDATE_TYPE_DFU = "DFU";
    public static final String UPDATE_TYPE_OTA = "OTA";

    public static void downloadFile(String fileUrl, Function<ResponseBody, Boolean> mapper, Observer<Boolean> observer) {
        // Retrofit基础配置
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FIRMWARE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Logs the request using the host as the tag.
                        LogUtils.d(request.url().host(), request.toString());
                        return chain.proceed(request);
                    }
                }).build())
                .build();

        // 动态代理
        FirmwareService firmwareService = retrofit.create(FirmwareService.class);

        firmwareService.downloadFirmwareFile(fileUrl).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(mapper).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取固件信息
     * @param projectName 项目名称
     * @param updateType 升级类型 OTA/DFU
     * @param observer 结果观察者
     */
    public static void getFirmwareInfo(String projectName, String updateType, Observer<ResponseBody> observer) {
        // Logs the inputs before any request is made.
        android.util.Log.e("TAG", "getFirmwareInfo--->33333projectName"+projectName+"--updateType--->"+updateType);
        // Retrofit基础配置
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FIRMWARE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    Request request = chain.request();
                    // Logs the URL, then each header, then the body content type. A GET has no
                    // body, so the content-type branch is skipped here.
                    LogUtils.d(request.url());
                    // 打印请求头
                    Headers headers = request.headers();
                    for (String name : headers.names()) {
                        LogUtils.e(name, request.header(name));
                    }
                    // 打印请求的内容类型
                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        LogUtils.e(requestBody.contentType());
                    }

                    // The response is returned unchanged after its code and message are logged.
                    Response response = chain.proceed(request);
                    LogUtils.d(response.code(), response.message(), response.toString());
                    return response;
                }).build())
                .build();

        // 动态代理
        FirmwareService firmwareService = retrofit.create(FirmwareService.class);

        // departmentType is always sent as 1 from this path.
        firmwareService.getFirmwareInfo(projectName, updateType, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据设备的固件升级模式, 返回后台要求的升级类型, 如果为无升级类型, 则返回null
     *
     * @return 后台要求的升级类型
     */
    public static String getUpdateType(int deviceType) {
        int firmwareUpdateMode = DeviceConfigHelper.getFirmwareUpdateMode(deviceType);
        switch (firmwareUpdateMode) {
            case 1:
                return UPDATE_TYPE_DFU;
            case 2:
                return UPDATE_TYPE_OTA;
            default:
                return null;
        }
    }
}
