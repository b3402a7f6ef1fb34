/*
 * Process-wide cache of the default Google sign-in account and options, loaded once from
 * GoogleSignInStorage when the single instance is built. Reads return the in-memory copies.
 * saveDefaults and clearDefaults update storage first and memory second, all under the instance
 * lock, so readers see account and options change together.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInCache {
   @Nullable
   private static GoogleSignInCache instance;
   @VisibleForTesting
   final GoogleSignInStorage storage;
   @Nullable
   @VisibleForTesting
   GoogleSignInAccount account;
   @Nullable
   @VisibleForTesting
   GoogleSignInOptions options;

   private GoogleSignInCache(Context context) {
      this.storage = GoogleSignInStorage.getInstance(context);
      // Either value may be null, and the fields allow it.
      this.account = this.storage.getSavedDefaultGoogleSignInAccount();
      this.options = this.storage.getSavedDefaultGoogleSignInOptions();
   }

   /**
    * Passes the application context rather than the caller's, so the long-lived singleton does not
    * hold on to an activity.
    */
   public static synchronized GoogleSignInCache getInstance(@NonNull Context context) {
      return getOrCreateInstance(context.getApplicationContext());
   }

   /**
    * Creates the instance lazily under the class lock. getInstance already holds that lock, and
    * this nested synchronized call reenters it.
    */
   private static synchronized GoogleSignInCache getOrCreateInstance(Context appContext) {
      GoogleSignInCache googleSignInCache = instance;
      if (googleSignInCache == null) {
         instance = new GoogleSignInCache(appContext);
         googleSignInCache = instance;
      }

      return googleSignInCache;
   }

   @Nullable
   public final synchronized GoogleSignInAccount getAccount() {
      return this.account;
   }

   @Nullable
   public final synchronized GoogleSignInOptions getOptions() {
      return this.options;
   }

   public final synchronized void clearDefaults() {
      this.storage.clear();
      this.account = null;
      this.options = null;
   }

   public final synchronized void saveDefaults(GoogleSignInOptions options, GoogleSignInAccount account) {
      this.storage.saveDefaultGoogleSignInAccount(account, options);
      this.account = account;
      this.options = options;
   }
}
