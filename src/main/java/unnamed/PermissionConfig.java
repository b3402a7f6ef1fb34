package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;

/**
 * The camera permissions of the colour pickers and the light-source match, the last answers, and
 * how to ask again: the system dialog while it may still be shown, else the app's settings page.
 */
public class PermissionConfig {

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static String[] permissions = CAMERA_PERMISSIONS;
    public static final String[] MATCH_PERMISSIONS = CAMERA_PERMISSIONS;

    /** Each answer of the permission requests, in order. */
    public static final List<Boolean> grantResults = new ArrayList<>();
    /** The last answer. */
    public static boolean granted;

    /** Asks again for what is still missing; once the system won't ask, offers the settings page. */
    public static void checkPermission(Activity activity, String[] permissions, int requestCode) {
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        boolean canAsk = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                canAsk |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        if (canAsk) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        } else {
            showSystemSettingGrantDialog(activity, requestCode, permissions);
        }
    }

    /** Explains that the permission is off and opens the app's page in the system settings. */
    public static void showSystemSettingGrantDialog(Activity activity, int requestCode, String[] permissions) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.no_camera_permission)
                .setMessage(R.string.request_permission_tips)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.go_setting, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, requestCode);
                })
                .show();
    }
}
