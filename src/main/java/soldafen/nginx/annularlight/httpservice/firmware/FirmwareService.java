/*
 * Retrofit interface that FirmwareNetControl instantiates. getFirmwareInfo issues GET version with
 * the deviceModel, updateType and departmentType query parameters against the base URL.
 * downloadFirmwareFile fetches whatever URL it is given.
 */
package soldafen.nginx.annularlight.httpservice.firmware;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FirmwareService {

    /**
     * 获取固件信息
     * @param deviceModel 设备型号
     * @param updateType 升级类型, DFU或者OTA
     * @param departmentType 部门类型
     * @return 返回的Observable信息
     */
    @GET("version")
    Observable<ResponseBody> getFirmwareInfo(@Query("deviceModel") String
                                                     deviceModel,
                                             @Query("updateType") String updateType,
                                             @Query("departmentType") int departmentType);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFirmwareFile(@Url String fileUrl);
}
