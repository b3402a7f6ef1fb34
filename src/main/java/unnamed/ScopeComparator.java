/*
 * Orders Google sign-in Scope objects by their URI strings, lexicographically as String.compareTo
 * does. The constructor is private, so INSTANCE is the only instance.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    private ScopeComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // Example: "email" sorts before "profile" because 'e' precedes 'p', and equal URIs compare
        // as 0.
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
