/*
 * Converts between the AMap map and search coordinate types. It also turns transit route data into
 * short Chinese display strings: plan titles, a time and distance summary, shortened line names,
 * and friendly lengths and durations. Every method is static and keeps no state, and
 * getBusPathTitle and getBusPathDes build on the helpers below them.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;

import java.text.DecimalFormat;
import java.util.List;

public class MapUtils {
    public static LatLonPoint convertToLatLonPoint(LatLng point) {
        return new LatLonPoint(point.latitude, point.longitude);
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 换车方案标题
     */
    public static String getBusPathTitle(BusPath mBusPath) {
        if (mBusPath == null) {
            return "";
        }
        List<BusStep> busSetps = mBusPath.getSteps();
        if (busSetps == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (BusStep busStep : busSetps) {
            // For each step, every non-null bus line name is shortened and joined with " / ". The
            // trailing " / " is then cut and " > " is appended. For example, the lines "1路(A--B)"
            // and "2路" give "1路 / 2路 > ".
            StringBuffer title = new StringBuffer();

            if (busStep.getBusLines().size() > 0) {
                for (RouteBusLineItem ts : busStep.getBusLines()) {
                    if (ts == null) {
                        continue;
                    }
                    title.append(getSimpleBusLineName(ts.getBusLineName())).append(" / ");
                }

                sb.append(title.substring(0, title.length() - 3)).append(" > ");
            }


            // A railway leg adds "trip(departure - arrival) > " after any bus lines of the same
            // step.
            if (busStep.getRailway() != null) {
                RouteRailwayItem ts = busStep.getRailway();
                sb.append(ts.getTrip() + "(" + ts.getDeparturestop().getName()
                        + " - " + ts.getArrivalstop().getName() + ")").append(" > ");
            }

        }
        // Fewer than 3 characters means nothing was appended, so an empty string is returned
        // instead of cutting the final " > ".
        if (sb.length() < 3) {
            return "";
        }
        return sb.substring(0, sb.length() - 3);
    }

    /**
     * 换车方案描述，步行距离 线路总距离
     */
    public static String getBusPathDes(BusPath mBusPath) {
        if (mBusPath == null) {
            return "";
        }
        // Values are truncated to int first. For example, duration 3725 s, distance 6100 m and
        // walk 121 m give "1小时2分钟 | 6.1千米 | 步行121米".
        return String.valueOf(getFriendlyTime((int) mBusPath.getDuration()) + " | "
                + getFriendlyLength((int) mBusPath.getDistance()) + " | 步行"
                + getFriendlyLength((int) mBusPath.getWalkDistance()));
    }

    /**
     * 智能缩短公交线路名字
     */
    public static String getSimpleBusLineName(String busLineName) {
        if (busLineName == null) {
            return "";
        }
        // Removes every parenthesised part non-greedily, so "1路(A--B)" becomes "1路".
        return busLineName.replaceAll("\\(.*?\\)", "");
    }

    /**
     * 智能缩短公交线路名字进阶版
     */
    public static String getSimpleBusLineInfo(String busLineName) {
        if (busLineName == null) {
            return "";
        }
        // Returns the span from the last '(' to the last ')', so "1路(A--B)" gives "(A--B)". Names
        // without both brackets are returned unchanged.
        if (busLineName.contains("(") && busLineName.contains(")")) {
            return busLineName.substring(busLineName.lastIndexOf("("), busLineName.lastIndexOf(")") + 1);
        }

        return busLineName;
    }


    /**
     * 把米转成友好的格式
     *
     * @param meter 米
     */
    public static String getFriendlyLength(int meter) {
        // Integer division drops the fraction above 10000 m, so 12345 gives "12千米". Exactly 10000
        // falls to the next branch and gives "10.0千米".
        if (meter > 10000) {
            int dis = meter / 1000;
            return dis + "千米";
        }
        if (meter > 1000) {
            float dis = (float) meter / 1000;
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dstr = fnum.format(dis);
            return dstr + "千米";
        }
        // Values from 1 to 1000 print as plain meters. A value of 0 is rounded to tens, then
        // replaced by 10, giving "10米".
        if (meter > 0) {
            return meter + "米";
        }
        meter = (meter / 10) * 10;
        if (meter == 0) {
            meter = 10;
        }
        return meter + "米";
    }

    /**
     * 把秒转成友好的格式
     *
     * @param second 秒为单位
     */
    public static String getFriendlyTime(int second) {
        // Hours and leftover minutes are shown only strictly above 3600, so 3725 gives "1小时2分钟"
        // and exactly 3600 gives "60分钟". From 60 seconds up, leftover seconds are dropped, so 125
        // gives "2分钟".
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            return hour + "小时" + miniate + "分钟";
        }
        if (second >= 60) {
            int miniate = second / 60;
            return miniate + "分钟";
        }
        return second + "秒";
    }
}
