/*
 * Returns an id for the device: the system ANDROID_ID, or else a random UUID stored once in the
 * "device" preferences.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class GetDeviceIdUtil {

    /**
     * ANDROID_ID; when the device has none, a random UUID kept in the preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtil.isNullEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        // Reuses the stored UUID, so the fallback id stays the same across calls and launches.
        id = sp.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory value is updated at once,
            // so an immediate second call reads the same id.
            sp.edit().putString("uuid", id).apply();
        }
        return id;
    }
}
