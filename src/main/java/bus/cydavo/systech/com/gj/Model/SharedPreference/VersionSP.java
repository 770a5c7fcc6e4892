/*
 * Holds app-wide records through a lazily created single instance: the current version string, the
 * time of the last home request, a capped list of saved login phone numbers, and a guidance-page
 * flag, each in its own private preference file. Every writer uses apply, so changes are visible
 * in memory at once and reach disk in the background. Each account number is stored as both key
 * and value, so getAllAccount returns a map keyed by the numbers.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class VersionSP {

    private static String TAG = VersionSP.class.getSimpleName();

    /**
     * Created on the first getInstance call and reused afterwards. The instance holds no data of
     * its own, so every call reads the preference files afresh.
     */
    private static VersionSP versionSP = null;
    private VersionSP(){}
    public static VersionSP getInstance(){
        if(versionSP == null){
            versionSP = new VersionSP();
        }
        return versionSP;
    }

    //设置当前版本号
    public void setCurrentVersion(Context context, String version){
        SharedPreferences server = context.getSharedPreferences("VersionInfo", Context.MODE_PRIVATE);
        // Null becomes "", the getter's default.
        version = version == null ? "" : version;

        SharedPreferences.Editor editor = server.edit();
        editor.putString("currentVersion", version);
        editor.apply();
    }

    //获取当前版本号
    public String getCurrentVersion(Context context){
        SharedPreferences server = context.getSharedPreferences("VersionInfo", Context.MODE_PRIVATE);
        return server.getString("currentVersion", "");
    }


    //设置首页请求的时间
    public void setTime(Context context, Date date){
        try {
            // The pattern gives 14 digits ordered year, month, day, hour (24-hour), minute and
            // second, so stored times compare correctly as plain strings. The formatter uses the
            // device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            SharedPreferences server = context.getSharedPreferences("HomeRequestTime", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = server.edit();
            editor.putString("requestTime", sdf.format(date));
            editor.apply();
        }catch (Exception e){
            Log.e("SetTime", "setTime Error "+e.toString());
        }

    }

    //获取首页请求的时间
    public  String getTime(Context context){
        SharedPreferences server = context.getSharedPreferences("HomeRequestTime", Context.MODE_PRIVATE);
        return server.getString("requestTime", "");
    }


    //增加帐户信息（最多保存5个）
    public void addAccount(Context context, String account){
        try {
            // An account must be exactly 11 characters and start with "1", for example a 1
            // followed by ten digits. Anything else is logged and dropped.
            if (StringUtil.isNullEmpty(account)){
                Logs.d(TAG, "账户为空");
                return;
            }
            if (account.length() != 11){
                Logs.d(TAG, "手机号位数不为11");
                return;
            }
            if(!account.startsWith("1")){
                Logs.d(TAG, "手机号不是1开头");
                return;
            }

            SharedPreferences server = context.getSharedPreferences("Account", Context.MODE_PRIVATE);
            // Once five entries exist, nothing more is added, not even an account already present.
            // Below five, re-adding the same number overwrites its own key, so the count stays the
            // same.
            if (server.getAll().entrySet().size() >= 5){
                return;
            }

            SharedPreferences.Editor editor = server.edit();
            editor.putString(account, account);
            editor.apply();
        }catch (Exception e){
            Log.e("addAccount", "addAccount Error "+e.toString());
        }

    }

    //获取帐号列表
    public Map<String, ?> getAllAccount(Context context){
            SharedPreferences server = context.getSharedPreferences("Account", Context.MODE_PRIVATE);
            return server.getAll();
    }

    //删除帐户
    public void delAccount(Context context, String account){
        if (StringUtil.isNullEmpty(account)){
            return;
        }
        SharedPreferences server = context.getSharedPreferences("Account", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        // Removing an account that is not stored changes nothing.
        editor.remove(account);
        editor.apply();
    }


    //设置指引页状态
    public void setGuideStatus(Context context, boolean state){
        SharedPreferences server = context.getSharedPreferences("GuidanceStatus", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putBoolean("guidance", state);
        editor.apply();
    }

    //获取指引页状态
    public boolean getGuideStatus(Context context){
        SharedPreferences server = context.getSharedPreferences("GuidanceStatus", Context.MODE_PRIVATE);
        // Defaults to false until setGuideStatus is called.
        return server.getBoolean("guidance", false);
    }
}
