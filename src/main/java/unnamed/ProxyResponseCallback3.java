package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/**
 * Proxy response callback that passes the response on as the result.
 */
final class ProxyResponseCallback3 extends ProxyCallbackBase {

    final ProxyResultHolder taskSource;

    ProxyResponseCallback3(ProxyResultHolder taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onResponse(ProxyResponse response) {
        // Wraps the response in a ProxyResponseResult and sets it as the result of the holder.
        taskSource.setResult(new ProxyResponseResult(response));

    }
}
