/*
 * Runs a WeChat OAuth login through the OpenSDK and keeps the returned authorization code. login
 * checks that WeChat is installed, stores the callback and sends a SendAuth request. The caller
 * later passes the intent WeChat returns to handleIntent, and the SDK then calls onResp on this
 * same singleton. onResp takes the stored callback and clears it, so a given login reports at most
 * once. wxCode keeps the last successful code until clearWxCode runs or a new login starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import soldafen.nginx.annularlight.R;

/**
 * WeChat OAuth login manager.
 */
public class WeChatLoginManager implements IWXAPIEventHandler {

    /**
     * Created on the first getInstance call and shared by every caller, together with its api,
     * callback and wxCode.
     */
    private static WeChatLoginManager instance;
    private IWXAPI api;
    private WxLoginCallback callback;
    private String wxCode;

    public interface WxLoginCallback {
        void onSuccess(@NonNull String code);

        void onFailure(@NonNull Exception exception);
    }

    private WeChatLoginManager() {
    }

    /**
     * The first null check skips the lock once the instance exists, and the second check inside
     * the lock keeps two threads from each creating one.
     */
    public static WeChatLoginManager getInstance() {
        if (instance == null) {
            synchronized (WeChatLoginManager.class) {
                if (instance == null) {
                    instance = new WeChatLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * The SDK object is created once, from the application context so it does not hold the
     * activity. registerApp is repeated on every access.
     */
    private IWXAPI getApi(@NonNull Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api;
    }

    public void login(@NonNull Activity activity, @NonNull WxLoginCallback callback) {
        if (TextUtils.isEmpty("YOUR_WECHAT_APP_ID")) {
            // Early failures report straight to the given callback and never store it.
            callback.onFailure(new Exception(activity.getString(R.string.wechat_login_not_ready)));
            return;
        }

        IWXAPI wxApi = getApi(activity);
        if (!wxApi.isWXAppInstalled()) {
            callback.onFailure(new Exception(activity.getString(R.string.wechat_not_installed)));
            return;
        }

        // The callback is stored before sending so that onResp can find it. The old code is
        // cleared so that a stale value is not read during this attempt.
        this.callback = callback;
        wxCode = null;

        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = "example_wx_login";

        boolean started = wxApi.sendReq(request);
        // When sendReq returns false the request never reached WeChat. The stored callback is
        // dropped and the failure is reported through the local parameter instead.
        if (!started) {
            this.callback = null;
            callback.onFailure(new Exception(activity.getString(R.string.wechat_login_failed)));
        }
    }

    public boolean handleIntent(@NonNull Context context, @NonNull Intent intent) {
        // Returns whether the SDK recognised the intent. Recognised intents are dispatched to
        // onReq or onResp on this instance.
        return getApi(context).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // No-op for this flow.
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses that are not auth responses leave the pending callback untouched.
        if (!(baseResp instanceof SendAuth.Resp)) {
            return;
        }

        WxLoginCallback currentCallback = callback;
        callback = null;

        SendAuth.Resp response = (SendAuth.Resp) baseResp;
        // Success needs both ERR_OK and a non-empty code. The code is stored before the callback
        // runs, so the callback can read getWxCode.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(response.code)) {
            setWxCode(response.code);
            if (currentCallback != null) {
                currentCallback.onSuccess(response.code);
            }
            return;
        }

        // A user cancel is only logged. The callback has already been cleared and is never called.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Log.i("WeChatLoginManager", "WeChat login canceled by user");
            return;
        }

        // errStr is preferred when present. Otherwise the code is used, so errCode -1 gives
        // "WeChat login failed: -1".
        String message = TextUtils.isEmpty(baseResp.errStr)
                ? "WeChat login failed: " + baseResp.errCode
                : baseResp.errStr;
        Log.w("WeChatLoginManager", message);
        if (currentCallback != null) {
            currentCallback.onFailure(new Exception(message));
        }
    }

    public void setWxCode(@NonNull String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWxCode() {
        return wxCode;
    }

    /**
     * login also clears the code when a new request starts.
     */
    public void clearWxCode() {
        wxCode = null;
    }
}
