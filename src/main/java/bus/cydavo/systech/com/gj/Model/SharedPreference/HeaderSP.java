/*
 * Builds request header data from stored values. getCommonHeader wraps the token from the "token"
 * preferences file in a CommonHeaderReq. getLoginHeader returns a fixed map, and getHeaderMap
 * returns the token and OS type read from the "userInfo" file.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CommonHeaderReq;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.VersionUtil;

import java.util.HashMap;
import java.util.Map;

public class HeaderSP {

    public static CommonHeaderReq getCommonHeader(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("token", Activity.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", null);
        CommonHeaderReq commonHeaderReq = null;
        if (StringUtil.isNullEmpty(token)) {
            // Returns null when no token is stored or StringUtil.isNullEmpty rejects it.
            return commonHeaderReq;
        }
        commonHeaderReq = new CommonHeaderReq(token);
        return commonHeaderReq;
    }

    public static Map<String, String> getLoginHeader(Context context) {
        Map<String, String> header = new HashMap<>();
        // The login header always has an empty token, a fixed city value and osType "1", plus the
        // local app version from VersionUtil.
        header.put("token", "");
        header.put("city", "0591");
        header.put("osType", "1");
        header.put("appVersion", VersionUtil.getLocalVersion(context));

        return header;
    }

    public static Map<String,String> getHeaderMap(Context context){
        Map<String, String> headerParams = new HashMap<String, String>();
        SharedPreferences preferences = context.getSharedPreferences("userInfo",Activity.MODE_PRIVATE);
        // Reads the token from "userInfo" rather than the "token" file used by getCommonHeader,
        // and defaults to an empty string.
        String token = preferences.getString("token","");
        headerParams.put("token", token);
        headerParams.put("osType", "1");
        return headerParams;
    }
}
