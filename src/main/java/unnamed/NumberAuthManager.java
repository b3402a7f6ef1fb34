/*
 * Wraps a one-click phone-number login SDK behind a process-wide singleton. init must run first:
 * it creates the PhoneNumberAuthHelper with a listener that has no callback and applies authInfo
 * if one was set earlier. It marks the manager initialized even when creation throws, so a failed
 * init leaves the helper null and later calls report SDK_NOT_READY. getLoginToken styles the
 * authorization page, installs a TokenCallbackAdapter bound to the caller's AuthCallback, and
 * requests the token; the adapter parses the SDK's JSON results and routes their codes to success,
 * cancel or error. accelerateLoginPage pre-fetches through its own listener and reports to an
 * ErrorCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

import soldafen.nginx.annularlight.R;

/**
 * 一键登录 SDK 管理类。
 *
 * 支持本机号码取号和授权页预取号（加速拉起授权页）。
 */
public class NumberAuthManager {

    private static final String TAG = "NumberAuthManager";

    /** 取号成功 */
    private static final String CODE_SUCCESS = "600000";
    /** 拉起授权页成功 */
    private static final String CODE_AUTH_PAGE_SUCCESS = "600001";
    /** 拉起授权页失败 */
    private static final String CODE_AUTH_PAGE_FAIL = "600002";

    /** 用户取消授权 */
    private static final String CODE_CANCEL_USER = "600007";

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * instance.
     */
    private static NumberAuthManager instance;

    /**
     * Set in init's finally block, so init runs at most once per process even after a failure.
     */
    private boolean initialized = false;
    /**
     * Stays null until init succeeds. ensureReady, isReady, quitLoginPage and configureAuthPage
     * all check it before use.
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * Read only inside init, so a value set after init has run is stored but never passed to the
     * SDK.
     */
    private String authInfo = "";

    /** 预取号结果回调 */
    public interface ErrorCallback {
        /**
         * Called when the pre-fetch listener reports a token; the token string itself is only
         * logged.
         */
        void onSuccess();

        /**
         * vendor and msg from the pre-fetch listener arrive here with null turned into "", or as
         * SDK_NOT_READY when init failed.
         */
        void onError(@NonNull String errorCode, @NonNull String errorMessage);
    }
    /** 取号结果回调 */
    public interface AuthCallback {
        /**
         * Receives the token only when the success result's code is 600000.
         */
        void onSuccess(@NonNull String token);

        /**
         * errorCode is the parsed SDK code, SDK_NOT_READY, or "" when the result JSON has neither
         * resultCode nor code.
         */
        void onError(@NonNull String errorCode, @NonNull String errorMessage);

        /**
         * Fired only for code 600007 arriving through onTokenFailed.
         */
        void onCancel();

        /**
         * Fired by the custom switch button after the authorization page has been closed.
         */
        void onSwitchAccount();
    }

    public static synchronized NumberAuthManager getInstance() {
        if (instance == null) {
            instance = new NumberAuthManager();
        }
        return instance;
    }

    /**
     * 初始化 SDK。
     *
     * @param context Context（内部使用 ApplicationContext）
     */
    public void init(@NonNull Context context) {
        // A repeat call is ignored even if the first call failed to create the helper.
        if (initialized) {
            Log.d(TAG, "init already called, skip");
            return;
        }

        // Diagnostics come first and swallow their own errors, so they never stop init.
        logDeviceInfo(context);

        try {
            // The adapter has a null callback, so any result delivered before getLoginToken
            // installs its own listener is logged and dropped.
            authHelper = PhoneNumberAuthHelper.getInstance(
                    context.getApplicationContext(),
                    new TokenCallbackAdapter(null)
            );
            // An empty authInfo, including one set from null, skips setAuthSDKInfo entirely.
            if (!authInfo.isEmpty()) {
                Log.d(TAG, "init setAuthSDKInfo with custom authInfo");
                authHelper.setAuthSDKInfo(authInfo);
            } else {
                Log.d(TAG, "init without setAuthSDKInfo");
            }
            Log.i(TAG, "NumberAuthSdk initialized, version="
                    + PhoneNumberAuthHelper.getVersion() + ", helper=" + authHelper);
        } catch (Exception e) {
            // The exception is only logged; authHelper may stay null, which later shows up as
            // SDK_NOT_READY.
            Log.e(TAG, "NumberAuthSdk init failed", e);
        } finally {
            initialized = true;
        }
    }

    /**
     * 设置认证信息（由业务方提供）。
     *
     * @param authInfo 认证信息字符串
     */
    public void setAuthInfo(@Nullable String authInfo) {
        // null is stored as "", so init's isEmpty check never meets null.
        this.authInfo = (authInfo == null) ? "" : authInfo;
        // Logs only the length of the value, not its content.
        Log.d(TAG, "setAuthInfo, length=" + this.authInfo.length());
    }

    /**
     * True only after init managed to create the helper; it says nothing about SIM or network
     * state.
     */
    public boolean isReady() {
        return authHelper != null;
    }

    /**
     * 预取号，加速拉起授权页。
     *
     * @param activity 调起授权页的 Activity
     * @param timeout  预取号超时时间
     * @param callback 结果回调
     */
    public void accelerateLoginPage(@NonNull Activity activity, int timeout, @NonNull ErrorCallback callback) {
        Log.d(TAG, "accelerateLoginPage start, timeout=" + timeout);
        // When the helper is missing, the callback gets SDK_NOT_READY at once and no SDK call is
        // made.
        if (!ensureReady(callback)) return;

        // timeout is passed to the SDK as given; the result arrives later on this anonymous
        // listener, not on the adapter set in init.
        authHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.d(TAG, "accelerateLoginPage onTokenSuccess: " + s);
                callback.onSuccess();
            }

            @Override
            public void onTokenFailed(String vendor, String msg) {
                Log.e(TAG, "accelerateLoginPage onTokenFailed: code=" + vendor + ", msg=" + msg);
                // vendor and msg pass through safeCode and safeMessage, so the callback never
                // receives null.
                callback.onError(safeCode(vendor), safeMessage(msg));
            }
        });
    }

    /**
     * 取号：配置并拉起授权页，结果通过 AuthCallback 回调。
     *
     * @param activity 调起授权页的 Activity
     * @param timeout  超时时间
     * @param callback 结果回调
     */
    public void getLoginToken(@NonNull Activity activity, int timeout, @NonNull AuthCallback callback) {
        Log.d(TAG, "getLoginToken start, timeout=" + timeout + ", activity=" + activity);
        // On SDK_NOT_READY the page is not configured and no listener is replaced.
        if (!ensureReady(callback)) return;

        // Runs before getLoginToken so the page opens with this UI and with a switch button bound
        // to this call's callback.
        configureAuthPage(activity, callback);
        // Replaces the listener set in init or by an earlier call, so only the latest callback
        // receives results.
        authHelper.setAuthListener(new TokenCallbackAdapter(callback));
        authHelper.getLoginToken(activity, timeout);
    }

    /**
     * 关闭授权页。
     */
    public void quitLoginPage() {
        if (authHelper == null) {
            return;
        }
        try {
            Log.d(TAG, "quitLoginPage");
            // Any exception is logged and swallowed, so the switch button still goes on to call
            // onSwitchAccount.
            authHelper.quitLoginPage();
        } catch (Exception e) {
            Log.e(TAG, "quitLoginPage failed", e);
        }
    }

    /**
     * 根据错误码获取可读的提示文本。
     *
     * @param code SDK 返回的错误码
     * @return 可读提示文案
     */
    public static String getReadableError(@NonNull String code) {
        // Unknown codes fall to the default and keep the raw code, e.g. "600099" gives
        // 一键登录失败(600099); an empty code gives empty parentheses.
        switch (code) {
            case "600007":
                return "用户取消授权";
            case "600011":
                return "取号失败（可能无 SIM 卡或未使用移动数据）";
            case "600013":
                return "运营商维护升级，该功能不可用";
            case "600014":
                return "运营商维护升级，该功能已达最大调用次数";
            case "600015":
                return "取号超时";
            case "600017":
                return "当前网络环境不支持或 AppID Secret 解析失败";
            case "600021":
                return "无 SIM 卡";
            case "600022":
                return "未开启移动数据网络";
            case "600023":
                return "当前运营商不支持";
            case "600024":
                return "请求参数错误（可能需要填写认证密钥）";
            case "600025":
                return "SDK 初始化失败";
            case "600026":
                return "未调用 setAuthSDKInfo 或密钥错误";
            default:
                return "一键登录失败(" + code + ")";
        }
    }

    /** 取号回调转换：SDK token -> AuthCallback 业务结果。 */
    private static class TokenCallbackAdapter implements TokenResultListener {
        /**
         * May be null, as in the adapter created by init; both callbacks then log and return.
         */
        private final AuthCallback callback;

        TokenCallbackAdapter(AuthCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTokenFailed(String s) {
            Log.e(TAG, "onTokenFailed raw: " + s);
            if (callback == null) {
                Log.w(TAG, "onTokenFailed but callback is null");
                return;
            }
            // Malformed input becomes an empty object, so code and msg come out as "".
            JsonObject obj = parseJsonObject(s);
            String code = getResultCode(obj);
            String msg = getSafeString(obj, "msg");
            // Example: {"code":"600015","msg":"x"} yields readable 取号超时 and the error message
            // "取号超时 | x".
            String readable = getReadableError(code);
            Log.e(TAG, "onTokenFailed parsed: code=" + code + ", msg=" + msg + ", readable=" + readable);
            // 用户取消授权
            if (CODE_CANCEL_USER.equals(code)) {
                // Cancel is checked before building the error, so 600007 never reaches onError.
                callback.onCancel();
                return;
            }
            callback.onError(code, readable + " | " + msg);
        }

        @Override
        public void onTokenSuccess(String s) {
            Log.d(TAG, "onTokenSuccess callback received");
            if (callback == null) {
                Log.w(TAG, "onTokenSuccess but callback is null");
                return;
            }
            // The token is read as "" when the key is missing, so token.length below cannot throw
            // on null.
            JsonObject obj = parseJsonObject(s);
            String code = getResultCode(obj);
            String token = getSafeString(obj, "token");
            String msg = getSafeString(obj, "msg");
            Log.i(TAG, "onTokenSuccess parsed: code=" + code + ", token.length=" + token.length() + ", msg=" + msg);
            if (CODE_SUCCESS.equals(code)) {
                callback.onSuccess(token);
            } else if (CODE_AUTH_PAGE_SUCCESS.equals(code)) {
                // 600001 only means the page was shown; the callback is left waiting for a later
                // result.
                Log.i(TAG, "auth page shown success");
            } else if (CODE_AUTH_PAGE_FAIL.equals(code)) {
                // 600002 and every other unexpected code go to onError with the raw msg and no
                // readable prefix.
                Log.e(TAG, "auth page shown failed: " + msg);
                callback.onError(code, msg);
            } else {
                Log.e(TAG, "unexpected success code: " + code + ", msg=" + msg);
                callback.onError(code, msg);
            }
        }
    }

    /**
     * Two overloads with identical bodies, one per callback type, because ErrorCallback and
     * AuthCallback share no supertype.
     */
    private boolean ensureReady(@NonNull ErrorCallback callback) {
        if (authHelper == null) {
            Log.e(TAG, "ensureReady failed: mAuthHelper is null");
            callback.onError("SDK_NOT_READY", "NumberAuthSdk init failed");
            return false;
        }
        return true;
    }

    private boolean ensureReady(@NonNull AuthCallback callback) {
        if (authHelper == null) {
            Log.e(TAG, "ensureReady failed: mAuthHelper is null");
            callback.onError("SDK_NOT_READY", "NumberAuthSdk init failed");
            return false;
        }
        return true;
    }

    /** 字符串安全兜底：null -> "" */
    private static String safeCode(String code) {
        return code == null ? "" : code;
    }

    private static String safeMessage(String msg) {
        return msg == null ? "" : msg;
    }

    private static String safeGetString(JsonObject obj, String key) {
        // A missing key or null object gives ""; a present key goes through getAsString.
        return (obj != null && obj.has(key)) ? obj.get(key).getAsString() : "";
    }

    /**
     * These package-level helpers only delegate to the private ones of the same role.
     */
    static JsonObject parseJsonObject(String raw) {
        return parseJson(raw);
    }

    static String getResultCode(JsonObject obj) {
        return parseResultCode(obj);
    }

    static String getSafeString(JsonObject obj, String key) {
        return safeGetString(obj, key);
    }

    static String getSafeMessage(String msg) {
        return safeMessage(msg);
    }

    static String toSafeCode(String code) {
        return safeCode(code);
    }

    private static JsonObject parseJson(String raw) {
        try {
            // Gson returns null for null or empty input, and safeGetString treats a null object as
            // having no keys.
            return new Gson().fromJson(raw, JsonObject.class);
        } catch (Exception e) {
            Log.w(TAG, "parseJson failed: " + raw, e);
            // Any parse exception, such as a non-object JSON or malformed text, is logged with the
            // raw input and becomes an empty object.
            return new JsonObject();
        }
    }

    private static String parseResultCode(JsonObject obj) {
        // resultCode wins when it is non-empty; otherwise code is used, and "" when both are
        // absent.
        String code = safeGetString(obj, "resultCode");
        if (code.isEmpty()) {
            code = safeGetString(obj, "code");
        }
        return code;
    }

    // region Authorization page UI configuration

    /**
     * 配置授权页 UI，与当前运营商适配。
     */
    private void configureAuthPage(@NonNull Activity activity, @NonNull AuthCallback callback) {
        // Repeats the null check because this method dereferences the helper many times.
        if (authHelper == null) {
            return;
        }

        // 授权页配色。
        int statusBarColor = Color.parseColor("#302A32");
        int sloganColor = Color.parseColor("#9A929B");
        int appPrivacyColor = Color.parseColor("#B9B2BB");

        // Clears custom views registered by an earlier call, so repeated calls do not stack them.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // 自定义顶部欢迎文案。
        TextView welcomeTextView = new TextView(activity);
        welcomeTextView.setText(R.string.one_click_auth_welcome);
        welcomeTextView.setTextColor(Color.WHITE);
        welcomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        welcomeTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        welcomeTextView.setGravity(Gravity.CENTER);
        // Example: at density 2.0 the 32 dp height becomes 64 px through dp().
        FrameLayout.LayoutParams welcomeLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dp(activity, 32)
        );
        welcomeLp.gravity = Gravity.TOP;
        welcomeLp.topMargin = dp(activity, 4);
        welcomeLp.leftMargin = dp(activity, 24);
        welcomeLp.rightMargin = dp(activity, 24);
        welcomeTextView.setLayoutParams(welcomeLp);
        // The welcome text registers a no-op click handler; 0 is the root view id given to the SDK
        // builder.
        AuthRegisterViewConfig welcomeViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(welcomeTextView)
                .setRootViewId(0)
                .setCustomInterface(ctx -> {
                    // 欢迎文案无点击逻辑。
                })
                .build();
        // The registration key differs from the switch button's key, so the two views are kept as
        // separate entries.
        authHelper.addAuthRegistViewConfig("one_click_auth_welcome", welcomeViewConfig);

        // 自定义切换登录方式按钮。
        TextView actionTextView = new TextView(activity);
        actionTextView.setText(R.string.one_click_auth_other_phone);
        actionTextView.setTextColor(Color.WHITE);
        actionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionTextView.setGravity(Gravity.CENTER);
        actionTextView.setPadding(dp(activity, 8), 0, dp(activity, 8), 0);
        RelativeLayout.LayoutParams actionLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Pinned to the end edge and centered vertically, with an 8 dp end margin.
        actionLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        actionLp.addRule(RelativeLayout.CENTER_VERTICAL);
        actionLp.setMarginEnd(dp(activity, 8));
        actionTextView.setLayoutParams(actionLp);
        AuthRegisterViewConfig actionViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(actionTextView)
                .setRootViewId(1)
                .setCustomInterface(ctx -> {
                    // The lambda captures this call's callback, so the switch goes to the caller
                    // that opened this page.
                    Log.i(TAG, "Switch to phone verification login/registration");
                    // The page is closed before the callback runs, so the caller can show another
                    // screen.
                    quitLoginPage();
                    callback.onSwitchAccount();
                })
                .build();
        authHelper.addAuthRegistViewConfig("one_click_auth_other_phone", actionViewConfig);

        authHelper.setAuthPageUseDayLight(true);
        authHelper.expandAuthPageCheckedScope(true);

        // Only the language code is checked, so any region of zh or ja gets that language's
        // brackets.
        String lang = activity.getResources().getConfiguration().locale.getLanguage();
        // zh gets 《 》, ja gets 「 」, and any other language gets no brackets; these go to the
        // vendor privacy prefix and suffix below.
        String sloganPrefix = "zh".equals(lang) ? "《" : ("ja".equals(lang) ? "「" : "");
        String sloganSuffix = "zh".equals(lang) ? "》" : ("ja".equals(lang) ? "」" : "");
        // The slogan text is resolved while the builder is being filled in, using the carrier name
        // the helper reports at that moment.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 状态栏。
                .setStatusBarHidden(false)
                .setStatusBarColor(statusBarColor)
                .setLightColor(false)
                .setBottomNavColor(statusBarColor)
                // 导航栏：无标题，保留返回按钮。
                .setNavHidden(false)
                .setNavColor(statusBarColor)
                .setNavText("")
                .setNavTextColor(Color.WHITE)
                // 返回按钮：24x24。
                .setNavReturnHidden(false)
                .setNavReturnImgDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_one_click_auth_back))
                .setNavReturnImgWidth(24)
                .setNavReturnImgHeight(24)
                // 背景图。
                .setPageBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_one_click_auth_page))
                // Logo 隐藏。
                .setLogoHidden(true)
                // 手机号码：白色 24dp，Y 轴偏移 78。
                .setNumberColor(Color.WHITE)
                .setNumberSizeDp(24)
                .setNumFieldOffsetY(78)
                .setNumberLayoutGravity(1)
                // Slogan：根据当前运营商选择文案，Y 轴偏移 112。
                .setSloganText(activity.getString(resolveCarrierSloganRes()))
                .setSloganTextColor(sloganColor)
                .setSloganTextSizeDp(10)
                .setSloganOffsetY(112)
                // 登录按钮：高 48，Y 轴偏移 250。
                .setLogBtnText(activity.getString(R.string.one_click_phone_login))
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSizeDp(16)
                .setLogBtnHeight(48)
                .setLogBtnMarginLeftAndRight(24)
                .setLogBtnOffsetY(250)
                .setLogBtnLayoutGravity(1)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.selector_one_click_auth_button))
                .setLogBtnToastHidden(false)
                // 切换账号：隐藏（由自定义按钮替代）。
                .setSwitchAccHidden(true)
                // 隐私勾选框：显示，未勾选状态。
                .setCheckboxHidden(false)
                .setPrivacyState(false)
                .setUncheckedImgDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_one_click_auth_unchecked))
                .setCheckedImgDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_one_click_auth_checked))
                .setCheckBoxWidth(14)
                .setCheckBoxHeight(14)
                .setCheckBoxMarginTop(0)
                // 隐私协议：10dp，居中。
                .setPrivacyBefore(activity.getString(R.string.one_click_auth_privacy_before))
                .setPrivacyEnd(activity.getString(R.string.one_click_auth_privacy_end))
                .setVendorPrivacyPrefix(sloganPrefix)
                .setVendorPrivacySuffix(sloganSuffix)
                .setAppPrivacyColor(sloganColor, appPrivacyColor)
                .setPrivacyOperatorColor(appPrivacyColor)
                .setPrivacyTextSizeDp(10)
                .setPrivacyMargin(24)
                .setPrivacyOffsetY_B(24)
                .setProtocolGravity(Gravity.CENTER)
                .setProtocolLayoutGravity(1)
                // 协议网页页：与授权页一致的样式。
                .setWebViewStatusBarColor(statusBarColor)
                .setWebNavColor(statusBarColor)
                .setWebNavTextColor(Color.WHITE)
                .setWebNavReturnImgDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_one_click_auth_back))
                // Portrait orientation.
                .setScreenOrientation(1)
                .create());
    }

    /** dp 转 px。 */
    private static int dp(@NonNull Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 4 dp at density 2.75 is 11 px.
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        ));
    }

    /**
     * 根据当前运营商返回授权页 slogan 文案资源。
     */
    private int resolveCarrierSloganRes() {
        // A null helper gives a null carrier, which falls through to the generic slogan.
        String carrier = (authHelper == null) ? null : authHelper.getCurrentCarrierName();
        if ("CMCC".equals(carrier)) {
            return R.string.one_click_auth_slogan_cmcc;
        } else if ("CUCC".equals(carrier)) {
            return R.string.one_click_auth_slogan_cucc;
        } else if ("CTCC".equals(carrier)) {
            return R.string.one_click_auth_slogan_ctcc;
        } else {
            // Any name other than the three matched strings, including null, is logged and gets
            // the generic slogan.
            Log.w(TAG, "Unknown carrier for authorization-page slogan: " + carrier);
            return R.string.one_click_auth_slogan_operator;
        }
    }

    // endregion

    // region Device diagnostics

    /**
     * 初始化时记录设备与 SIM 信息，便于定位问题。
     */
    private void logDeviceInfo(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a telephony service nothing is logged and init continues.
            if (tm == null) {
                return;
            }
            String simOperator = tm.getSimOperator();
            String networkOperator = tm.getNetworkOperator();
            int simState = tm.getSimState();
            // Only SIM_STATE_READY counts as having a SIM; every other state logs hasSim=false.
            boolean hasSim = simState == TelephonyManager.SIM_STATE_READY;
            Log.i(TAG, "device info: simState=" + simState
                    + ", hasSim=" + hasSim
                    + ", simOperator=" + simOperator
                    + ", networkOperator=" + networkOperator);
        } catch (Exception e) {
            // Failures here are logged as warnings and never reach init.
            Log.w(TAG, "logDeviceInfo failed", e);
        }
    }

    // endregion
}
