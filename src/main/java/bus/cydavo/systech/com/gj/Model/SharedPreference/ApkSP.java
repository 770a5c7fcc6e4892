/*
 * Saves and reads back the state of an APK download as three strings in the private "apkSave"
 * preferences file.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class ApkSP {


    public static boolean saveApkDownLoad(Context context, String apkDownLoadState, String fileDir, String fileName) {
        SharedPreferences preferences = context.getSharedPreferences("apkSave", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("apkDownLoadState", apkDownLoadState);
        editor.putString("fileDir", fileDir);
        editor.putString("FILE_NAME", fileName);

        // commit writes synchronously, but its result is ignored, so the method returns true in
        // every case.
        editor.commit();
        return true;
    }

    /**
     * The map always has all three keys. A key maps to null when nothing has been saved for it.
     */
    public static Map<String, String> getApkDownLoad(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("apkSave", Activity.MODE_PRIVATE);
        String apkDownLoadState = sharedPreferences.getString("apkDownLoadState",null);
        String fileDir = sharedPreferences.getString("fileDir",null);
        String fileName = sharedPreferences.getString("FILE_NAME",null);
        Map<String,String> map = new HashMap<>();
        map.put("apkDownLoadState",apkDownLoadState);
        map.put("fileDir", fileDir);
        map.put("FILE_NAME", fileName);
        return map;
    }

}
