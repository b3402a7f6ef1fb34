// Stand-in for Aliyun one-click phone login's TokenResultListener (sign-in SDK not served by any registry; plain stand-in).
package com.mobile.auth.gatewayauth;

/** Receives token results as JSON text: {"code": ..., "token": ..., "msg": ...}. */
public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
