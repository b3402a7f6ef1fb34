/*
 * Wraps OkHttp to run GET requests, form POSTs and file downloads off the main thread. build()
 * makes a new shared client and a new instance, both kept in static fields, and must run before
 * any request because every request uses that client. GET and POST replies are read as text on
 * OkHttp's worker thread, then posted to a Handler, so the ResponseCallback given to setCallback
 * runs on the thread that created the instance. Downloads report straight from the worker thread
 * instead. Static helpers read the "CODE" and "Message" fields from a JSON reply, and MyLoader
 * loads banner images with Glide.
 */
package soldafen.nginx.annularlight.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OKHttpUtils {
    /**
     * Bound to the Looper of the thread that constructs this object. Message what 1 carries the
     * IOException of a failed call to onError, and what 2 carries the body text to onResponse. The
     * callback field is read only when the message is handled, so it must be set by then.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    IOException e = (IOException) msg.obj;
                    callback.onError(e);
                    break;

                case 2:
                    String response = (String) msg.obj;
                    callback.onResponse(response);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * One callback serves every GET and POST issued through this object, so a later setCallback
     * also receives replies of requests still in flight.
     */
    private ResponseCallback callback;
    private static OKHttpUtils instance = null;
    private static OkHttpClient client = null;

    /**
     * Each call replaces both static fields. Earlier OKHttpUtils objects keep their own handler,
     * but their chained methods now return the newest instance.
     */
    public static OKHttpUtils build() {
        client = new OkHttpClient.Builder().build();
        instance = new OKHttpUtils();
        return instance;
    }

    /**
     * Returns null until build() has run once.
     */
    public static OkHttpClient buildClient() {
        return client;
    }

    /**
     * Parses the text as a JSON object and returns its integer "CODE" field. Text that is not a
     * JSON object, or has no such field, gives -1: {"CODE":200} yields 200 and "abc" yields -1.
     */
    public static int getErrorCode(String respond) {
        int code = -1;
        try {
            JSONObject object = new JSONObject(respond);
            code = object.getInt("CODE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Same parsing and -1 fallback as getErrorCode.
     */
    public static int getRespondCode(String respond) {
        int code = -1;
        try {
            JSONObject object = new JSONObject(respond);
            code = object.getInt("CODE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Returns the "Message" string, or "" when parsing fails or the field is absent.
     */
    public static String getRespondMessage(String respond) {
        String message = "";
        try {
            JSONObject object = new JSONObject(respond);
            message = object.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    @NonNull
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }
    /**
     * 创建文件
     */
    private String isExistDir(String filePath) throws IOException {
        File file = new File(filePath);
        // mkdirs makes the path and any missing parents as directories. When it returns false,
        // because something already exists there or creation failed, createNewFile tries to make
        // an empty file and leaves an existing entry untouched.
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    private boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only when there is an active network that reports itself available; no active
        // network gives a null info and false.
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Runs on OkHttp's worker thread, so every DownloadCallback method is called there rather than
     * through the handler, and UI work in the callback must be posted by the caller. Any exception
     * in the stream loop ends in onDownloadFailed, including one thrown by onDownloading or
     * onDownloadSuccess, so a failure call may follow a success call.
     */
    public void download(final String url, final String savePath, final DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        callback.onDownloadFailed();
                        return;
                    }
                    // contentLength is -1 when the server sends no length, and progress then stays
                    // 0 for every chunk.
                    long total = response.body().contentLength();
                    File file = new File(savePath);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Float arithmetic truncated to int: with total 10000 and sum 2048 this
                        // gives 20.48, reported as 20.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // Called once per read of up to 2048 bytes, so the same percentage can
                        // repeat.
                        callback.onDownloading(progress);
                    }
                    fos.flush();
                    callback.onDownloadSuccess(file);
                } catch (Exception e) {
                    callback.onDownloadFailed();
                } finally {
                    // Each close has its own try, so a failure closing the input stream does not
                    // skip closing the file.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Sends a GET and returns the shared instance for chaining. When called on the handler's
     * thread, a setCallback chained after it still takes effect, because the reply cannot be
     * handled until the current code returns.
     */
    public OKHttpUtils getOkHttp(String url) {
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = e;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked: any response, successful or not, has its body
                // read as text and delivered to onResponse.
                String res = response.body().string();
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = res;
                handler.sendMessage(msg);
            }
        });
        return instance;
    }

    /**
     * Null params send an empty form. A null value is sent as an empty string and other values
     * through String.valueOf, so {id=5, name=null} posts id=5 and an empty name. Replies reach the
     * callback exactly as in getOkHttp.
     */
    public OKHttpUtils postAsync(String url, Map<String, Object> params) {
        if (null == params) params = new HashMap<>();
        FormBody.Builder builder = new FormBody.Builder();
        String postString = "";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue() == null ? "" : entry.getValue();
            builder.add(key, String.valueOf(value));
            postString += key + "=" + value;
        }
        FormBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = e;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = res;
                handler.sendMessage(msg);
            }
        });
        return instance;
    }

    /**
     * Same as postAsync, except that params must not be null because its keySet is read at once. A
     * null value is sent as the text "null" by String.valueOf.
     */
    public OKHttpUtils postOkHttp(String url, Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        String postString = "";
        for (String key : params.keySet()) {
            builder.add(key, String.valueOf(params.get(key)));
            postString += key + "=" + params.get(key) + "&";
        }
        FormBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = e;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = res;
                handler.sendMessage(msg);
            }
        });
        return instance;
    }

    /**
     * Replaces the callback for this object and returns the shared instance.
     */
    public OKHttpUtils setCallback(ResponseCallback callback) {
        this.callback = callback;
        return instance;
    }

    /**
     * Progress is the percentage of bytes read, or 0 when the length is unknown.
     */
    public interface DownloadCallback {
        void onDownloading(int progress);

        void onDownloadFailed();

        void onDownloadSuccess(File saveFile);
    }

    public interface ResponseCallback {
        void onError(Exception e);

        void onResponse(String response);
    }

    /**
     * Image loader for the banner library. Glide gets the application context, so loads follow the
     * application lifecycle rather than an activity's.
     */
    public static class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
