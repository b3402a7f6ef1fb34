/*
 * Declares one Retrofit endpoint, a POST of a raw request body to the import path that emits the
 * raw response body.
 */
package soldafen.nginx.annularlight.httpservice.mac;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MacService {

    @POST("import")
    Observable<ResponseBody> uploadMac(@Body RequestBody jsonBody);
}
