/*
 * Tests the two storage permissions and asks for them with request code 1. The two calls are
 * independent: reqStoragePermission always asks for both, even if one is already granted.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Storage permission; the request uses code 1 (ProfileActivity.onRequestPermissionsResult).
 */
public class ReqPermission {
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Stops at the first permission that is not granted, so true means write and read are both
     * granted.
     */
    public static boolean isStorgetPermission(Activity activity) {
        for (String permission : STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void reqStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, STORAGE, 1);
    }
}
