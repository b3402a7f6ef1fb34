/*
 * Forwards a density-specific resource lookup to Resources.getValueForDensity. DoNotInline keeps
 * the API 15 call in this method instead of in its callers.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(15)
public class ResourcesApi15Compat {
	private ResourcesApi15Compat() {
		// This class is non instantiable.
	}

	/**
	 * @see android.content.res.Resources#getValueForDensity(int, int, TypedValue, boolean)
	 */
	@DoNotInline
	public static void getValueForDensity(@NonNull Resources res, int id, int density,
										  @NonNull TypedValue outValue, boolean resolveRefs) {
		// outValue is filled in place rather than returned.
		res.getValueForDensity(id, density, outValue, resolveRefs);
	}
}
