/*
 * Caches home-screen configuration and related server data in the private preferences file
 * "homeConfig", through static methods that fetch the file again on each call. setHomeConfig
 * stores a HomeResp field by field. Line, site and branch update times, the line list, the price
 * table, service version, force flag and app download URL each have their own setter and getter.
 * getHomeConfig gathers the home fields and the three update times back into one HomeResp. Lists
 * and maps are kept as Gson JSON strings and parsed on read, with empty strings standing for no
 * data.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BannerInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Response.HomeResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSP {

    /**
     * Log tag used by the update-time setters, the price save and the parse-error paths below.
     */
    private static String TAG = HomeSP.class.getSimpleName();

    //_______________________________________________________SP: 首页配置_______________________________________________

    //保存 HomeResp
    public static void setHomeConfig(Context context, HomeResp homeResp) {
        // Merges a HomeResp into the file. Weather, version number, version description, download
        // URL, force-update flag and customer service phone are written only when non-empty, so a
        // response lacking one keeps the value saved earlier, whereas the banner key is rewritten
        // on every call.
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();

        //天气
        if (!StringUtil.isNullEmpty(homeResp.getWeather()))
            editor.putString("weather", homeResp.getWeather());

        //轮播Banner
        if (homeResp.getBanner() != null && homeResp.getBanner().size() > 0) {
            // The banner list is stored as a JSON array. When the list is null or empty, or
            // serialization throws, an empty string is saved instead. getHomeConfig and getBanners
            // read that as no banners, so old banners do not outlive a response that has none.
            try {
                String str = new Gson().toJson(homeResp.getBanner());
                editor.putString("banner", str);
            } catch (Exception e) {
                editor.putString("banner", "");
            }
        } else {
            editor.putString("banner", "");
        }

        //版本信息
        if (!StringUtil.isNullEmpty(homeResp.getVersionNo())) {
            // Stored under "versionNO", the exact key getHomeConfig reads back.
            editor.putString("versionNO", homeResp.getVersionNo());
        }
        //版本描述
        if (!StringUtil.isNullEmpty(homeResp.getVersionDesc())) {
            editor.putString("versionDesc", homeResp.getVersionDesc());
        }
        //版本下载URL
        if (!StringUtil.isNullEmpty(homeResp.getDownloadUrl())) {
            editor.putString("downloadUrl", homeResp.getDownloadUrl());
        }
        //是否强制更新
        if (!StringUtil.isNullEmpty(homeResp.getIsForceUpdate())) {
            editor.putString("isForceUpdate", homeResp.getIsForceUpdate());
        }

        //客服电话
        if (!StringUtil.isNullEmpty(homeResp.getCustomerServicePhone())) {
            editor.putString("customerServicePhone", homeResp.getCustomerServicePhone());
        }

        // commit writes all staged keys in one step and blocks until they reach disk.
        editor.commit();
    }

    //获取 HomeResp
    public static HomeResp getHomeConfig(Context context) {
        // Rebuilds a HomeResp from stored strings, using "" for any key never written. The three
        // update times come from their own setters below, not from setHomeConfig.
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);

        String weather = server.getString("weather", "");
        String banerStr = server.getString("banner", "");

        // This token is read from this file's own "token" key, not from the "userInfo" file where
        // InfoSP keeps the user token.
        String token = server.getString("token", "");
        String versionNo = server.getString("versionNO", "");
        String versionDesc = server.getString("versionDesc", "");
        String downloadUrl = server.getString("downloadUrl", "");
        String isForceUpdate = server.getString("isForceUpdate", "");
        String customerServicePhone = server.getString("customerServicePhone", "");

        String lineUpdateTime = server.getString("lineUpdateTime", "");
        String siteUpdateTime = server.getString("siteUpdateTime", "");
        String branchUpdateTime = server.getString("branchUpdateTime", "");

        List<BannerInfo> bannerList = new ArrayList<BannerInfo>();
        // An empty banner string skips parsing and keeps the fresh empty list.
        if (!StringUtil.isNullEmpty(banerStr)) {
            bannerList = new Gson().fromJson(banerStr, new TypeToken<List<BannerInfo>>() { }.getType());
        }

        return new HomeResp(weather, bannerList, token, versionNo, versionDesc, downloadUrl, isForceUpdate, customerServicePhone, lineUpdateTime, siteUpdateTime, branchUpdateTime);
    }

    public static void setLineUpdateTime(Context context, String time){
        // A null time is ignored and the stored one is kept. An empty string is stored and then
        // reads the same as never set.
        if(time == null)
            return;

        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("lineUpdateTime", time);

        Log.d(TAG, "设置线路更新时间：" + time);
        editor.commit();
    }

    public static String getLineUpdateTime(Context context){
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        return server.getString("lineUpdateTime", "");
    }

    public static String getCustomServicePhone(Context context){
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        // The "00000000" fallback appears only while the key is absent, because setHomeConfig
        // never writes an empty phone.
        return server.getString("customerServicePhone", "00000000");
    }

    public static void setSiteUpdateTime(Context context, String time){
        if(time == null)
            return;

        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("siteUpdateTime", time);

        editor.commit();
    }

    public static String getSiteUpdateTime(Context context){
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        return server.getString("siteUpdateTime", "");
    }

    public static void setBranchUpdateTime(Context context, String time){
        // Same null rule as setLineUpdateTime. The value is read back by getBranchUpdateTime and
        // by getHomeConfig.
        if(time == null)
            return;

        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("branchUpdateTime", time);

        Log.d(TAG, "设置网点更新时间：" + time);
        editor.commit();
    }

    //_______________________________________________________SP: 线路列表_______________________________________________
    //设置线路信息
    public static void setLineInfo(Context context, String lineInfoList) {
        // Despite the key name "lineDownloadUrl", the stored value is the line list string that
        // getLineInfo parses as a JSON array of StationLineResp. Null and "" both store "".
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        if (lineInfoList == null || "".equals(lineInfoList)) {
            editor.putString("lineDownloadUrl", "");
        } else {
            editor.putString("lineDownloadUrl", lineInfoList);
        }
        editor.commit();
    }

    //_______________________________________________________SP: 票价表_______________________________________________
    //设置票价表
    public static void setPriceUrl(Context context, Map<String, String> priceMap) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        // A null map stores "", which getPriceTable later passes to Gson.
        if (priceMap == null) {
            editor.putString("price", "");
        } else {
            try {
                editor.putString("price", new Gson().toJson(priceMap));
            } catch (Exception e) {
                // On a serialization error nothing is staged for "price", so the commit below
                // keeps the previous table.
                Log.e(TAG, "票价保存失败 " + e.toString());
            }
        }

        editor.commit();
    }

    /**
     * Parses the stored JSON into a raw Map, so Gson picks value types from the JSON itself. With
     * "" stored, Gson returns null for empty input, so the caller may get null. Only a parse
     * exception yields an empty HashMap.
     */
    public static Map<String, String> getPriceTable(Context context) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        String priceJson = server.getString("price", "");
        Map<String, String> priceMap;
        try {
            priceMap = new Gson().fromJson(priceJson, Map.class);
        } catch (Exception e) {
            priceMap = new HashMap<String, String>();
        }

        return priceMap;
    }

    //获取线路的信息
    public static List<StationLineResp> getLineInfo(Context context) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        // A missing or empty string returns a new empty list without creating a Gson instance.
        if (StringUtil.isNullEmpty(server.getString("lineDownloadUrl", ""))) {
            return new ArrayList<>();
        } else {
            Gson gson = new Gson();
            List<StationLineResp> lineRespList = new ArrayList<>();
            try {
                // The TypeToken carries the element type, so each entry becomes a StationLineResp
                // rather than a map. Any parse error is logged and turned into an empty list.
                lineRespList = gson.fromJson(server.getString("lineDownloadUrl", ""), new TypeToken<List<StationLineResp>>() {
                }.getType());
            } catch (Exception e) {
                Logs.e(TAG, "获取线路时出错 " + e.toString());
                lineRespList = new ArrayList<>();
            }
            return lineRespList;
        }
    }

    //获取网点的信息的更新时间
    public static String getBranchUpdateTime(Context context) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        return server.getString("branchUpdateTime", "");
    }

    //获取天气的信息
    public static String getWeather(Context context) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        return server.getString("weather", "");
    }

    //获取Banner的信息
    public static List<String> getBanners(Context context) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        List<BannerInfo> list = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        String bannerJson = server.getString("banner", "");
        if (!StringUtil.isNullEmpty(bannerJson)) {
            try {
                // Only each banner's URL is returned, in stored order. For example, a stored array
                // of three banners gives three URL strings, and a parse error gives an empty list.
                list = new Gson().fromJson(bannerJson, new TypeToken<List<BannerInfo>>() {
                }.getType());
                for (BannerInfo bannerInfo : list) {
                    urls.add(bannerInfo.getBannerUrl());
                    Logs.d(TAG, "Banner URL:" + bannerInfo.getBannerUrl());
                }
                return urls;
            } catch (Exception e) {
                Logs.e(TAG, "获取Banner时出错 " + e.toString());
                return new ArrayList<>();
            }

        } else {
            return urls;
        }
    }

    //设置后台版本号
    public static void setServiceVersion(Context context, String version) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        // Null is normalized to "", the getter's default, so a cleared value and a never-set one
        // read alike.
        version = version == null ? "" : version;
        editor.putString("serviceVersion", version);
        editor.commit();
    }

    public static String getServiceVersion(Context context) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        return server.getString("serviceVersion", "");
    }

    //设置强制更新标志
    public static void setForceTag(Context context, String tag) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        // A null tag becomes "0", the same value getForceTag returns when nothing is stored.
        tag = tag == null ? "0" : tag;
        editor.putString("forceTag", tag);
        editor.commit();
    }

    public static String getForceTag(Context context) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        return server.getString("forceTag", "0");
    }

    public static void setDownloadUrl(Context context, String url) {
        // Stored under "appDownloadUrl", separate from the "downloadUrl" key that setHomeConfig
        // writes, so this pair and the HomeResp download URL can differ.
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        url = url == null ? "" : url;
        editor.putString("appDownloadUrl", url);
        editor.commit();
    }

    public static String getDownloadUrl(Context context) {
        SharedPreferences server = context.getSharedPreferences("homeConfig", Context.MODE_PRIVATE);
        return server.getString("appDownloadUrl", "");
    }

    //_______________________________________________________SP: 首页配置_______________________________________________
}
