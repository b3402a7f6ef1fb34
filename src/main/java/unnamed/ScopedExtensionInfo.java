/*
 * Contract for an extension that can be written into a Bundle, reports an integer type, and may
 * list the Scopes it implies or return null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;

import java.util.List;

public interface ScopedExtensionInfo {
	@NonNull
	@KeepForSdk
	Bundle toBundle();
	@KeepForSdk
	int getExtensionType();
	/**
	 * Returns the scopes this extension implies.
	 */
	@Nullable
	@KeepForSdk
	List<Scope> getImpliedScopes();
}
