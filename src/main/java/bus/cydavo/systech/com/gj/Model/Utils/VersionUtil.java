/*
 * Reads the installed app's versionName from the package manager, and logs the error and returns
 * an empty string when the package lookup fails.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    // installed versionName, "" if it can't be read
    public static String getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logs.e("VersionUtil", e.toString());
            return "";
        }
    }
}
