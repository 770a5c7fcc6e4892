/*
 * Caches the line and network lists as Gson JSON in the private "config" preferences file, each
 * with its total. The time lines were last updated is kept in a separate "lineConfig" file. The
 * save methods serialize the response's data list and store the total next to it. The read methods
 * turn that JSON back into LineInfo or NetworkInfo lists and rebuild the response, while
 * getAllLine turns each line into a display label. Each reader depends on the JSON its saver wrote
 * under the same key, so a key or element type changed on one side must change on the other.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.NetworkInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LinesResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置相关存储InfoSP
 * 1、线路基础配置信息
 * 2、线路更新时间戳
 */
public class ConfigSP {

    private static String TAG = ConfigSP.class.getSimpleName();

    /**
     * 保存所有线路信息
     */
    public static void saveLines(Context context, LinesResp linesResp) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null response or a total of 0 or less sets the line JSON to empty, so getLines returns
        // null and getAllLine returns an empty list. Any earlier totalLines value is left in
        // place.
        if (linesResp == null || linesResp.getTotal() <= 0) {
            editor.putString("lineInfo", "");
            editor.commit();
            Log.e(TAG, "线路信息为空");
            return;
        }
        // The total is only staged here. If toJson throws, commit never runs, so neither the total
        // nor the JSON is saved.
        editor.putInt("totalLines", linesResp.getTotal());
        try {
//            Gson().toJson()可将gson类转换为Json字符串
            Gson gson = new Gson();
            String lineInfo = gson.toJson(linesResp.getData());
            editor.putString("lineInfo", lineInfo);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "线路信息保存失败 " + e.toString());
        }
    }

    /**
     * 获取所有线路信息
     */
    public static LinesResp getLines(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        // The total is taken as stored, not recounted from the parsed list.
        int totalLines = sharedPreferences.getInt("totalLines", 0);
        String lineInfo = sharedPreferences.getString("lineInfo", "");
        List<LineInfo> lineList = new ArrayList<>();
        LinesResp linesResp = null;
        if (StringUtil.isNullEmpty(lineInfo)) {
            // Returns null rather than an empty response when nothing is cached.
            return linesResp;
        }
        try {
//            Gson().fromJson()可将Json转化为相应的Gson类
            Gson gson = new Gson();
            lineList = gson.fromJson(lineInfo, new TypeToken<List<LineInfo>>() {
            }.getType());
            // If parsing fails, linesResp stays null, so callers get null both when nothing is
            // cached and when parsing fails.
            linesResp = new LinesResp(totalLines, lineList);
        } catch (Exception e) {
            e.printStackTrace();
            Logs.e(TAG, "线路gson转换类时发生错误  " + e.toString());
        }
        return linesResp;
    }

    // 获取所有线路信息，最终显示的为线路名称+起始站+终始站
    public static List<String> getAllLine(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        String lineInfo = sharedPreferences.getString("lineInfo", "");
        List<String> allLine = new ArrayList<>();
        List<LineInfo> lineList = new ArrayList<>();

        if (StringUtil.isNullEmpty(lineInfo)) {
            return allLine;
        }

        try {
            Gson gson = new Gson();
            lineList = gson.fromJson(lineInfo, new TypeToken<List<LineInfo>>() {
            }.getType());
            for (LineInfo lineInfo1 : lineList) {
                // Each label is the line name, a colon, the start site, a double dash and the end
                // site. For example, name "1", start "A" and end "B" give "1:A——B".
                allLine.add(lineInfo1.getLineName() + ":" + lineInfo1.getStartSite() + "——" + lineInfo1.getEndSite());
            }
        } catch (Exception e) {
            // If parsing throws, the list is returned empty.
            e.printStackTrace();
            Logs.e(TAG, "线路gson转换类时发生错误  " + e.toString());
        }
        return allLine;
    }

    /**
     * 保存所有网点信息
     */
    public static void saveNetworks(Context context, NetworkResp networkResp) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (networkResp == null || networkResp.getTotal() <= 0) {
            // Unlike saveLines, the empty case also resets the stored total to 0.
            editor.putInt("totalNetworks", 0);
            editor.putString("network", "");
            editor.commit();
            Logs.e(TAG, "线路信息为空");
            return;
        }
        editor.putInt("totalNetworks", networkResp.getTotal());
        try {
            Gson gson = new Gson();
            String network = gson.toJson(networkResp.getData());
            Logs.d(TAG, "Gson1:" + network);
            editor.putString("network", network);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logs.e(TAG, "网点信息保存失败 " + e.toString());
        }
    }

    /**
     * 获取所有网点信息
     */
    public static NetworkResp getNetworks(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        int totalNetworks = sharedPreferences.getInt("totalNetworks", 0);
        String network = sharedPreferences.getString("network", "");
        Logs.d(TAG, "Gson:" + network);
        List<NetworkInfo> networkList = new ArrayList<>();
        // The response starts empty with a total of 0 and is returned on both the empty and the
        // failure paths, so callers get an object rather than null.
        NetworkResp networkResp = new NetworkResp(0, new ArrayList<>());
        if (StringUtil.isNullEmpty(network)) {
            return networkResp;
        }
        try {
            Gson gson = new Gson();
            networkList = gson.fromJson(network, new TypeToken<List<NetworkInfo>>() {
            }.getType());
            // The total and list are set only after fromJson succeeds, so a parse error keeps the
            // empty starting values.
            networkResp.setTotal(totalNetworks);
            networkResp.setData(networkList);
        } catch (Exception e) {
            e.printStackTrace();
            Logs.e(TAG, "网点gson转换类时发生错误  " + e.toString());
        }
        return networkResp;
    }

    /**
     * 记录所有线路更新时间戳
     */
    public static void setLineUpdateTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("lineConfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores the long from TimeUtil.getNowDate(). getLineUpdateTime returns 0 until this has
        // run once.
        editor.putLong("AllLineUpdateTime", TimeUtil.getNowDate());
        editor.apply();
    }

    /**
     * 取出所有线路更新时间戳
     */
    public static long getLineUpdateTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("lineConfig", Activity.MODE_PRIVATE);
        return sharedPreferences.getLong("AllLineUpdateTime", 0);
    }
}
