/*
 * Extends b with AuthApis.googleSignInApi and the given c fixed in the constructor; setResult
 * casts each result to CallbackResult, so any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.b;

abstract class ApiResultCallback extends b {

    public ApiResultCallback(com.google.android.gms.common.api.c cVar) {
        super(AuthApis.googleSignInApi, cVar);
    }

    @Override
    @KeepForSdk
    public final void setResult(Object obj) {
        super.setResult((CallbackResult) obj);
    }
}
