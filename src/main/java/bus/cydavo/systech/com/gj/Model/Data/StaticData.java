/*
 * Supplies fixed lists and lookups for the UI: lost item categories, the liveness actions for face
 * checks, problem label text, and line and station names. Line and station names are derived on
 * each call from the line info that HomeSP returns, while the problem lookups use two maps filled
 * once in the static block. Every list method builds a new list, so callers may modify what they
 * get.
 */
package bus.cydavo.systech.com.gj.Model.Data;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SiteList;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.cydavo.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class StaticData {
    private static String TAG = StaticData.class.getSimpleName();
    /**
     * Keys are two digits, category then subtype. problemLabels holds "category-subtype" labels
     * and problemSubtypeLabels holds the subtype text alone.
     */
    private static Map<String, String> problemLabels = new HashMap<>();
    /**
     * Shares its keys with problemLabels, so adding a problem type needs an entry in both maps.
     */
    private static Map<String, String> problemSubtypeLabels = new HashMap<>();

    static {
        // Runs once when the class loads, before getProblem or getSmallType can be called.
        problemLabels.put("00", "APP相关问题-优化建议");
        problemLabels.put("01", "APP相关问题-闪退");
        problemLabels.put("02", "APP相关问题-其他问题");
        problemLabels.put("10", "出行相关问题-推荐线路不是最佳路径");
        problemLabels.put("11", "出行相关问题-时刻表不准");
        problemLabels.put("12", "出行相关问题-其他问题");
        problemLabels.put("20", "乘车相关问题-实名认证相关问题");
        problemLabels.put("21", "乘车相关问题-如何开通");

        problemSubtypeLabels.put("00", "优化建议");
        problemSubtypeLabels.put("01", "闪退");
        problemSubtypeLabels.put("02", "其他问题");
        problemSubtypeLabels.put("10", "推荐线路不是最佳路径");
        problemSubtypeLabels.put("11", "时刻表不准");
        problemSubtypeLabels.put("12", "其他问题");
        problemSubtypeLabels.put("20", "实名认证相关问题");
        problemSubtypeLabels.put("21", "如何开通");
    }

    //首页遗失管理
    public static List<String> getLostType() {
        // Built fresh on each call, so the order shown here is the order callers see.
        List<String> list = new ArrayList<>();
        list.add("电子产品");
        list.add("卡类物品");
        list.add("生活用品");
        list.add("办公用品");
        list.add("钱包/银行卡/支票簿");
        list.add("证件类");
        list.add("其他");
        return list;
    }

    /**
     * The order of these three actions is the order of the returned list.
     */
    public static List<LivenessTypeEnum> getLivenessTypeEnum() {
        List<LivenessTypeEnum> list = new ArrayList<>();
        list.add(LivenessTypeEnum.Eye);
        list.add(LivenessTypeEnum.Mouth);
        list.add(LivenessTypeEnum.HeadLeftOrRight);
        return list;
    }

    //获取所有线路
    public static List<String> getAllLine(Context context) {
        List<String> list = new ArrayList<>();
        // Returns one name per StationLineResp in the order HomeSP gives them; duplicates are kept
        // here, unlike in getStations.
        List<StationLineResp> infoList = HomeSP.getLineInfo(context);
        for (StationLineResp resp : infoList) {
            list.add(resp.getLineName());
        }
        return list;
    }

    public static List<String> getStations(Context context, String lineName) {
        List<String> list = new ArrayList<>();
        // A null or empty line name returns an empty list without reading stored line info.
        if (StringUtil.isNullEmpty(lineName)) {
            Logs.d(TAG, "获取站点失败，线路名为空");
            return list;
        }
        List<StationLineResp> infoList = HomeSP.getLineInfo(context);
        for (StationLineResp resp : infoList) {
            // Only the first line whose name matches is used, because of the break below.
            if (lineName.equals(resp.getLineName())) {
                //添加站点
                List<SubSection> infoTime = resp.getSubsectionInfo();
                for (SubSection subSection : infoTime) {
                    List<SiteList> siteLists = subSection.getStationList();
                    for (SiteList siteList : siteLists) {
                        list.add(siteList.getSTAION_NAME());
                    }
                }

                //去重
                if (list.size() > 0) {
                    // Removing duplicates through a HashSet drops the stop order, so the returned
                    // names are not in route order.
                    HashSet<String> collection = new HashSet<>(list);
                    list = new ArrayList<>(collection);
                }
                break;
            }
        }
        return list;
    }

    public static String getProblem(int position, int sub) {
        // Key is the two ints joined as text: position 1, sub 2 gives "12", which is
        // "出行相关问题-其他问题". Values such as position 1, sub 10 give "110", which is not a key, so the
        // result is null.
        return problemLabels.get("" + position + sub);
    }

    public static String getSmallType(int position, int sub) {
        // Same key rule as getProblem, but returns only the subtype text, for example "12" gives
        // "其他问题"; unknown keys return null.
        return problemSubtypeLabels.get("" + position + sub);
    }

}
