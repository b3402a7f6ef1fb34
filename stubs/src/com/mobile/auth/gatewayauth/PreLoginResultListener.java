// Stand-in for Aliyun one-click phone login's PreLoginResultListener (sign-in SDK not served by any registry; plain stand-in).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String msg);
}
