// Stand-in for Aliyun one-click phone login's CustomInterface (sign-in SDK not served by any registry; plain stand-in).
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Called when a custom view on the authorisation page is tapped. */
public interface CustomInterface {
    void onClick(Context context);
}
