// Stand-in for Aliyun one-click phone login's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth;
// sign-in SDK not served by any registry, plain stand-in).
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One-click login: no carrier gateway is reached. The token handed back is the System property
 * "stubs.phoneLoginToken"; without it, getting a token fails as a SIM-less phone does (600011).
 * Results arrive on the main thread as the SDK's JSON texts: 600001 (page shown), then 600000 with
 * the token, or the failure code.
 */
public class PhoneNumberAuthHelper {

    static final String CODE_SUCCESS = "600000";
    static final String CODE_PAGE_SHOWN = "600001";
    static final String CODE_GET_TOKEN_FAIL = "600011";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;
    private boolean pageShown;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** CMCC, CUCC or CTCC from the SIM's operator code; "" when unknown. */
    public String getCurrentCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    /** Pre-fetches the number: succeeds when a token is configured. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preListener) {
        String token = token();
        main.post(() -> {
            if (token != null) {
                preListener.onTokenSuccess(getCurrentCarrierName());
            } else {
                preListener.onTokenFailed(CODE_GET_TOKEN_FAIL, "no number available");
            }
        });
    }

    /** "Opens" the authorisation page and hands back the configured token. */
    public void getLoginToken(Activity activity, int timeout) {
        String token = token();
        main.post(() -> {
            TokenResultListener current = listener;
            if (current == null) {
                return;
            }
            if (token == null) {
                current.onTokenFailed(result(CODE_GET_TOKEN_FAIL, null, "no number available"));
                return;
            }
            pageShown = true;
            current.onTokenSuccess(result(CODE_PAGE_SHOWN, null, "auth page shown"));
            current.onTokenSuccess(result(CODE_SUCCESS, token, "success"));
        });
    }

    public void quitLoginPage() {
        pageShown = false;
    }

    private static String token() {
        String token = System.getProperty("stubs.phoneLoginToken");
        return token == null || token.isEmpty() ? null : token;
    }

    private static String result(String code, String token, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        if (token != null) {
            json.addProperty("token", token);
        }
        json.addProperty("msg", msg);
        return json.toString();
    }
}
