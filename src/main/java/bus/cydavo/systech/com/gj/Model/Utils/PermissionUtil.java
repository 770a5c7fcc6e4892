/*
 * Checks each location, camera and storage permission in the fixed list and asks for the denied
 * ones in a single system prompt tagged with REQUEST_CODE; the activity's
 * onRequestPermissionsResult receives the answer under that code.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * The code comes back in the result callback, so the activity can tell this prompt's answer
     * from other requests.
     */
    public static final int REQUEST_CODE = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Asks at once for the app's runtime permissions (location, camera, storage) not yet granted.
     */
    public static void requestPermissions(Activity activity, Context context) {
        List<String> lack = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                lack.add(permission);
            }
        }
        // When every permission is already granted the list stays empty and no prompt is shown.
        if (!lack.isEmpty()) {
            ActivityCompat.requestPermissions(activity, lack.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
