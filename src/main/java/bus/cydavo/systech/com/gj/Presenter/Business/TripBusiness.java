/*
 * Answers route questions from bus line data kept in shared preferences. One lazily created
 * instance loads the list of StationLineResp once, and both public methods read that shared list.
 * getAllStation flattens it into distinct station names. getTripMethod finds one subsection
 * holding both stops, collects the stops between them in travel order, and fills a TripMethod with
 * line name, stops, hop count, terminus and a fare from PriceProcess. Only getAllStation reloads
 * the list when it is null or empty; in getTripMethod any failure, a missing list included, ends
 * in the catch block with a null result.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SiteList;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TripMethod;
import bus.cydavo.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TripBusiness {
    private Context context;
    private List<StationLineResp> resps;
    private static TripBusiness tripBusiness;
    private static String TAG = "TripBusiness";

    private TripBusiness(Context context) {
        this.context = context;
        resps = HomeSP.getLineInfo(context);
    }

    /**
     * Builds the instance on the first call only. Later calls ignore their context argument, so
     * the stored context and line data come from the first caller. There is no locking, so two
     * threads racing on the first call can each build one.
     */
    public static TripBusiness getInstance(Context context) {

        if (tripBusiness == null) {
            tripBusiness = new TripBusiness(context);
        }
        return tripBusiness;
    }

    /**
     * Returns each station name once across all lines and subsections, or an empty list when no
     * line data can be loaded. Duplicates collapse through a HashSet, so the result is not in stop
     * order.
     */
    public List<String> getAllStation() {
        List<String> stations = new ArrayList<>();

        // Retries the preference read in case the data was absent when the instance was built; a
        // failure here is only logged.
        if (resps == null || resps.size() < 1){
            try {
                resps = HomeSP.getLineInfo(context);
            } catch (Exception e) {
                Logs.e(TAG,"获取线路时失败"+e.toString());
            }
        }

        if (resps == null || resps.size() < 1){
            return stations;
        }

        for (StationLineResp s : resps) {
            for (SubSection p : s.getSubsectionInfo()){
                for (SiteList siteList : p.getStationList()){
                    stations.add(siteList.getSTAION_NAME());
                }
            }
        }

        if (stations.size() > 0) {
            HashSet unique = new HashSet(stations);
            stations.clear();
            stations.addAll(unique);
        }
        return stations;
    }


    /**
     * Returns the route along the first subsection, in line order, whose station list contains
     * both names. Names are compared with the trimmed STAION_NAME. It returns null when either
     * name is null or empty, when no subsection holds both, or on any exception. The fare lookup
     * uses the context argument, not the stored one.
     */
    public TripMethod getTripMethod(String station, String destinating, Context context) {
        if (StringUtil.isNullEmpty(station) || StringUtil.isNullEmpty(destinating)) {
            Logs.e(TAG,"出行方案获取失败  起点或终点站为空");
            return null;
        }
        try {
            TripMethod tripMethod = new TripMethod();

            List<String> via = new ArrayList<>();
            List<Line> lines_alternate = new ArrayList<>();
            boolean startFound = false;
            boolean endFound = false;
            boolean dir = false;
            String lineName = "";

            /*起点站、终点站名*/
            String startStation = "";
            String endStation = "";

            int startSeq = 0, endSeq = 0;

            SubSection matchedSubsection = null;
            int i = 0;

            for (StationLineResp response : resps) {
                Logs.d(TAG,"Looping");
                // The inner loops only break themselves, so this check stops the next line from
                // resetting the flags and overwriting the match.
                if (startFound && endFound)
                    break;
                for (SubSection line : response.getSubsectionInfo()) {
                    Logs.d(TAG,"子线路名：" + line.getSubsectionSeq());
                    // The reset makes the flags and collected endpoints describe a single
                    // subsection, so a start on one branch and an end on another never match.
                    lines_alternate = new ArrayList<>();
                    List<SiteList> stations = line.getStationList();
                    startFound = false;
                    endFound = false;
                    for (SiteList site : stations) {
                        Logs.d(TAG,"entrySet:" + site.getSTAION_NAME());
                        // A name equal to both arguments sets both flags on the same site, which
                        // gives startSeq equal to endSeq and an upward direction.
                        if (station.equals(site.getSTAION_NAME().trim())) {
                            startSeq = site.getSTATION_SEQ();
                            lines_alternate.add(new Line(station, startSeq));
                            startStation = site.getSTAION_NAME();
                            Logs.d(TAG,"起点一致");
                            startFound = true;
                        }
                        if (destinating.equals(site.getSTAION_NAME().trim())) {
                            endSeq = site.getSTATION_SEQ();
                            lines_alternate.add(new Line(destinating, endSeq));
                            endStation = site.getSTAION_NAME();
                            Logs.d(TAG,"终点一致");
                            endFound = true;
                        }
                        if (endFound && startFound) {
                            matchedSubsection = line;
                            break;
                        }
                    }
                    if (endFound && startFound) {
                        break;
                    }
                }

                if (endFound && startFound) {
                    lineName = response.getLineName();
                }
            }

            if (endFound && startFound) {

                // Direction follows the sequence numbers. Start 6 and end 3 give -3, so the trip
                // runs downward; equal numbers count as upward.
                if (endSeq - startSeq < 0) {
                    Logs.d(TAG, "下行");
                    dir = false;
                } else {
                    dir = true;
                }

                for (SiteList site : matchedSubsection.getStationList()) {
                    Logs.d(TAG,"entrySet:" + site.getSTAION_NAME());
                    if (dir) {
                        // Only stops strictly between the two ends are added, because both ends
                        // are already collected; start 3 and end 6 add 4 and 5.
                        if (site.getSTATION_SEQ() > startSeq &&
                                site.getSTATION_SEQ() < endSeq) {
                            lines_alternate.add(new Line(site.getSTAION_NAME(), site.getSTATION_SEQ()));
                            Logs.d(TAG, "途经->" + site.getSTAION_NAME());
                        }
                    }else {
                        if (site.getSTATION_SEQ() < startSeq &&
                                site.getSTATION_SEQ() > endSeq) {
                            lines_alternate.add(new Line(site.getSTAION_NAME(), site.getSTATION_SEQ()));
                            Logs.d(TAG, "途经->" + site.getSTAION_NAME());
                        }
                    }
                }
                /*利用index冒泡排序保证备选方案途经站点顺序正确*/
                for (int j = 0; j < lines_alternate.size(); j++) {
                    for (i = 0; i < lines_alternate.size() - j - 1; i++) {
                        if (lines_alternate.get(i).index > lines_alternate.get(i + 1).index) {
                            // swap copies the left element because both elements are overwritten
                            // in place. For indexes 5 and 4, the left takes 4 and the right takes
                            // 5 from the copy.
                            Line swap = new Line(lines_alternate.get(i).station, lines_alternate.get(i).index);
                            lines_alternate.get(i).index = lines_alternate.get(i + 1).index;
                            lines_alternate.get(i).station = lines_alternate.get(i + 1).station;

                            lines_alternate.get(i + 1).index = swap.index;
                            lines_alternate.get(i + 1).station = swap.station;
                        }
                    }
                }

                if (dir) {

                    // An upward trip names the last entry of the station list as destination and
                    // keeps the stops ascending, for example 3,4,5,6.
                    tripMethod.setDestination(matchedSubsection.getStationList().get((matchedSubsection.getStationList().size() - 1)).getSTAION_NAME());
                    /*排序完成，存入备选方案*/
                    for (Line lineP : lines_alternate) {
                        via.add(lineP.station);
                        Logs.d(TAG,lineP.station + "->");
                    }
                }else {
                    // A downward trip names the first list entry as destination and reads the
                    // sorted stops backwards, so start 6 to end 3 gives 6,5,4,3.
                    tripMethod.setDestination(matchedSubsection.getStationList().get(0).getSTAION_NAME());
                    for (i = lines_alternate.size() - 1; i >= 0; i--) {
                        via.add(lines_alternate.get(i).station);
                        Logs.d(TAG, lines_alternate.get(i).station + "->");
                    }
                }

                tripMethod.setLineName(lineName);
                tripMethod.setVia(via);
                // via includes both ends, so four stops give 3 hops.
                tripMethod.setViaNum(via.size() - 1);
                // The fare key joins the untrimmed stored names of start and end with a hyphen.
                tripMethod.setPrice(PriceProcess.getPriceProcess(context).getPrice(startStation + "-" + endStation));
            }else {
                return null;
            }
            return tripMethod;
        } catch (Exception e) {
            Logs.d(TAG,"获取换乘方案失败");
            Logs.e(TAG,"获取换乘方案失败"+e.toString());
            return null;
        }

    }

    private class Line {
        public String station;
        public int index;

        public Line(String station, int index) {
            this.station = station;
            this.index = index;
        }
    }

}
