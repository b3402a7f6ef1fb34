/*
 * Sends a caller-built JSON string as a POST to the device import endpoint and passes the raw
 * reply to the caller's Observer. Each uploadMac call builds its own OkHttpClient and Retrofit, so
 * uploads share no client state. The request runs on the io scheduler, and the Observer is called
 * back on the Android main thread.
 */
package soldafen.nginx.annularlight.httpservice.mac;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MacControl {
    /**
     * Retrofit needs a trailing slash on the base URL; MacService's relative path "import"
     * resolves to this URL followed by import.
     */
    public static final String UPLOAD_URL = "http://devices.example//bluetoothlight/web/devices/";

    public static void uploadMac(String json,Observer<ResponseBody> observer){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UPLOAD_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .addInterceptor(chain -> {
                            // Logs the URL, the method, each header and the body's content type,
                            // passes the request on unchanged, then logs the reply's code and
                            // message before returning it.
                            Request request = chain.request();
                            LogUtils.e(request.url(),request.method());
                            for (String name : request.headers().names()) {
                                LogUtils.e(name, request.header(name));
                            }
                            RequestBody body = request.body();
                            if (body != null) {
                                LogUtils.e(body.contentType());
                            }
                            Response response = chain.proceed(request);
                            LogUtils.e(response.code(),response.message ( ),response.toString ( ));
                            return response;
                        })
                        .build())
                .build();

        MacService macService = retrofit.create(MacService.class);

        // The string is sent as given, labelled as UTF-8 JSON; nothing here checks or reformats
        // it.
        RequestBody body = RequestBody.create(MediaType.parse( "application/json; charset=utf-8"),json);
        // contentLength is declared to throw IOException; a failure only prints the trace, and the
        // upload still goes ahead.
        try {
            LogUtils.e(body.contentType ( ).toString (),body.contentLength (),body.isDuplex (),body.isOneShot ( ));
        } catch (IOException e) {
            e.printStackTrace ( );
        }

        // With the RxJava2 adapter, non-2xx replies reach observer.onError as an HttpException,
        // and 2xx bodies arrive in onNext.
        Observable<ResponseBody> upload = macService.uploadMac(body);
                upload.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
    }
}
