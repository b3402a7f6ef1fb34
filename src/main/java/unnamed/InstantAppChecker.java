/*
 * Reports whether the app runs as an instant app, caching the answer together with the application
 * context it was computed for; the method and the inner block both lock the class monitor.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class InstantAppChecker {
    private static Context appContext;
    @Nullable
    private static Boolean cachedIsInstantApp;

    @KeepForSdk
    public static synchronized boolean isInstantApp(@NonNull Context applicationContext) {
        boolean booleanValue;
        synchronized (InstantAppChecker.class) {
            Context applicationContext2 = applicationContext.getApplicationContext();
            Context context = appContext;
            // Recompute when nothing is cached yet or the caller's application context differs
            // from the cached one; otherwise the cached Boolean is returned as is.
            if (context == null || cachedIsInstantApp == null || context != applicationContext2) {
                cachedIsInstantApp = null;
                // On Android O and later the PackageManager answers directly; earlier versions
                // probe whether the instant-apps runtime class loads through the given context's
                // class loader, true if found and false on ClassNotFoundException.
                if (SdkVersionChecks.isAtLeastO()) {
                    cachedIsInstantApp = Boolean.valueOf(applicationContext2.getPackageManager().isInstantApp());
                } else {
                    try {
                        applicationContext.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        cachedIsInstantApp = Boolean.TRUE;
                    } catch (ClassNotFoundException unused) {
                        cachedIsInstantApp = Boolean.FALSE;
                    }
                }
                appContext = applicationContext2;
                booleanValue = cachedIsInstantApp.booleanValue();
            } else {
                booleanValue = cachedIsInstantApp.booleanValue();
            }
        }
        return booleanValue;
    }
}
