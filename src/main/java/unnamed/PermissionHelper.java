/*
 * Static entry points for runtime permissions: init wraps an activity or fragment in a
 * PermissionRequest for later requests, while isGranted answers at once whether ContextCompat
 * reports the permission as granted to the given context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionHelper {

    
    public static PermissionRequest init(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    
    public static PermissionRequest init(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

   
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
