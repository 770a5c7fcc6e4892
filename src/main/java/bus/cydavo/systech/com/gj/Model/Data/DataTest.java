/*
 * Supplies fixed records for the app's screens through one lazily created instance: network
 * outlets, ride and wallet records, vehicle positions, messages, news, favourites and transfer
 * plans. Every getter builds a new list on each call. The one method with real logic, getLine,
 * reads saved line data from HomeSP and turns one named line's subsections into a list of LineMap
 * rows, one per station. Before building the rows it flips branch directions so that they line up,
 * and it marks the stations where branches split. getMessages is the only getter with a side
 * effect: it also writes its records through the MsgDao it is given.
 */
package bus.cydavo.systech.com.gj.Model.Data;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.CollectionBus;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.FarAway;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.Information;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineMap;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LostList;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.NetworkInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SiteList;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TransferMethod;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TransferSearchRecord;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.WalletRecord;
import bus.cydavo.systech.com.gj.Model.Bean.Request.CarLocation;
import bus.cydavo.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.cydavo.systech.com.gj.Model.Database.MsgDao;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测试数据
 *
 */
public class DataTest {

    /**
     * Holds the single instance. It is created by the first getInstance call and kept for the life
     * of the class.
     */
    private static DataTest dataTest;
    /**
     * Log tag used by every Logs and GsonUtil call in getLine.
     */
    private static String TAG = "DataTest";

    /**
     * Private, so instances come only from getInstance.
     */
    private DataTest(){

    }

    /**
     * Creates the instance only while the field is still null, then returns that same object on
     * every later call.
     */
    public static DataTest getInstance(){
        if(dataTest == null){
            dataTest = new DataTest();
        }
        return dataTest;
    }


    /**
     * Builds three identical outlet entries and passes a count of 3 that matches the list size. If
     * entries are added or removed here, the count given to NetworkResp must change with them.
     */
    public NetworkResp getNetworks(){

        List<NetworkInfo> networkInfos = new ArrayList<>();
        networkInfos.add(new NetworkInfo("产业园网点", "08:30", "18:00", "88888888"
                , "某省某市某区示例大道一段"));

        networkInfos.add(new NetworkInfo("产业园网点", "08:30", "18:00", "88888888"
                , "某省某市某区示例大道一段"));
        networkInfos.add(new NetworkInfo("产业园网点", "08:30", "18:00", "88888888"
                , "某省某市某区示例大道一段"));
        return new NetworkResp(3, networkInfos);
    }

    /**
     * 获取乘车记录
     * @return
     */
    public List<RideRecord> getRideRecords(){
        // Builds three records. The first sets no end site and no ticket flag and has travel
        // status "0". The other two have status "1", with ticket flags "0" and "1".
        List<RideRecord> rideRecords = new ArrayList<>();
        RideRecord rideRecord = new RideRecord();
        rideRecord.setTradeId("123456");
        rideRecord.setBusNumber("103");
        rideRecord.setStartSite("起始");
        rideRecord.setStartTravelTime("2020.04.14 11:12");
        rideRecord.setPrice("100");
        rideRecord.setTravelStatus("0");

        RideRecord rideRecord1 = new RideRecord();
        rideRecord1.setTradeId("123456");
        rideRecord1.setBusNumber("103");
        rideRecord1.setStartSite("起始");
        rideRecord1.setEndSite("终点");
        rideRecord1.setStartTravelTime("2020.04.14 11:12");
        rideRecord1.setPrice("100");
        rideRecord1.setTravelStatus("1");
        rideRecord1.setTicketFlag("0");

        RideRecord rideRecord2 = new RideRecord();
        rideRecord2.setTradeId("123456");
        rideRecord2.setBusNumber("80");
        rideRecord2.setStartSite("文山里");
        rideRecord2.setEndSite("温泉公园");
        rideRecord2.setStartTravelTime("2020.04.17 11:12");
        rideRecord2.setPrice("100");
        rideRecord2.setTravelStatus("1");
        rideRecord2.setTicketFlag("1");



        rideRecords.add(rideRecord);
        rideRecords.add(rideRecord1);
        rideRecords.add(rideRecord2);
        return rideRecords;
    }

    /**
     * Holds a single line name. The list is new on each call, so callers may change it freely.
     */
    public List<String> getLines(){
        List<String> lines = new ArrayList<>();
        lines.add("T1");
        return lines;
    }
    /**
     * Three station names in a fixed order, in a new list on each call.
     */
    public List<String> getStations(){
        List<String> stations = new ArrayList<>();
        stations.add("树兜站");
        stations.add("东街口站");
        stations.add("鳝溪站");
        return stations;
    }

    /**
     * Always returns an empty, modifiable list.
     */
    public List<LostList> getLostList(){
        List<LostList> lostLists = new ArrayList<>();

        return lostLists;
    }

    /**
     * 模拟获取交易记录  充值用
     *
     */
    public List<WalletRecord> getRecharges(){
        // Builds ten records whose amounts are strings in the fourth argument. The dates span
        // three months: four September entries in ascending order come first, then three August
        // and three July entries, so the list is not sorted by time.
        List<WalletRecord> records = new ArrayList<>();
        records.add(new WalletRecord("1", "2019-09-16 11:47:00","1", "10000"));
        records.add(new WalletRecord("1", "2019-09-17 12:47:00","2", "20000"));
        records.add(new WalletRecord("1", "2019-09-18 13:47:00","0", "30000"));
        records.add(new WalletRecord("1", "2019-09-19 14:47:00","1", "40000"));
        records.add(new WalletRecord("1", "2019-08-19 14:47:00","1", "40000"));
        records.add(new WalletRecord("1", "2019-08-19 14:47:00","1", "40000"));
        records.add(new WalletRecord("1", "2019-08-19 14:47:00","1", "40000"));
        records.add(new WalletRecord("1", "2019-07-19 14:47:00","1", "40000"));
        records.add(new WalletRecord("1", "2019-07-19 14:47:00","1", "40000"));
        records.add(new WalletRecord("1", "2019-07-19 14:47:00","1", "40000"));

        return records;
    }

    /**
     * 退款记录
     * @return
     */
    public List<WalletRecord> getRefunds(){
        // Four refund records; the third argument runs "0", "1", "2", "0".
        List<WalletRecord> records = new ArrayList<>();
        records.add(new WalletRecord("1", "2019-09-16 11:47:00","0", "15000"));
        records.add(new WalletRecord("1", "2019-09-17 12:47:00","1", "25000"));
        records.add(new WalletRecord("1", "2019-09-18 13:47:00","2", "35000"));
        records.add(new WalletRecord("1", "2019-09-19 14:47:00","0", "45000"));
        return records;
    }

    /**
     * 获取距离信息
     * @return
     */
    public List<FarAway> getFarAways(){
        // One entry with "--" in both fields.
        List<FarAway> farAways = new ArrayList<>();
        farAways.add(new FarAway("--", "--"));
        return farAways;
    }

    /**
     * 获取线路图
     * @return
     */
    public List<LineMap> getLineMaps(){
        List< LineMap > lines = new ArrayList<>();
        // This single map instance is shared by all ten LineMap entries below. Changing the
        // station info of one entry changes it for every entry.
        Map<String , String > map = new HashMap<>();
        map.put("sub1Name" ,"支线1");
        map.put("sub2Name" ,"支线2");
        map.put("mainName" ,"主线");
        map.put("sub1Arrive" ,"0");
        map.put("sub2Arrive" ,"0");
        map.put("mainArrive" ,"0");
        map.put("sub1Leave" ,"0");
        map.put("sub2Leave" ,"0");
        map.put("mainLeave" ,"0");
        // Flag pattern: two entries with (true, true), one with (true, false), then seven with
        // (false, false).
        lines.add(new LineMap(true, true, map));
        lines.add(new LineMap( true, true, map));
        lines.add(new LineMap(true, false, map));
        lines.add(new LineMap(false, false, map));
        lines.add(new LineMap(false, false, map));
        lines.add(new LineMap(false, false, map));
        lines.add(new LineMap(false, false, map));
        lines.add(new LineMap(false, false, map));
        lines.add(new LineMap(false, false, map));
        lines.add(new LineMap(false, false, map));

        return lines;
    }

    /**
     * Builds the station rows for the line named linName from the line info saved in HomeSP. With
     * one subsection, each station becomes a main row. With several, the branches are first
     * aligned by reversing subsections whose ends touch subsection 0. The longest subsection then
     * drives the rows: a row is marked multiple when any other subsection ends before that
     * position or names a different station there. Only the first line with a matching name is
     * used. Any exception ends the method, and it returns whatever rows were already built.
     */
    public  List<LineMap> getLine(Context context  , String linName){

        List< LineMap > lines = new ArrayList<>();


        // A null or empty result means there is nothing to draw, so an empty list is returned at
        // once.
        List<StationLineResp>  stationLineResps =  HomeSP.getLineInfo(context);
        if(stationLineResps == null  || stationLineResps.size() <  1){
            Logs.d(TAG , "线路信息为空或数量小于1  return ");
            return  lines;

        }
        // Covers every indexing step below. An empty subsection or station list throws
        // IndexOutOfBoundsException, which is caught and logged instead of reaching the caller.
        try {
            for(StationLineResp  stationLine :  stationLineResps){

                Logs.d(TAG  , "遍历所有线路 线路名:" + stationLine.getLineName());
                // A null linName throws NullPointerException here, which the catch below turns
                // into an empty result.
                if(linName.equals(stationLine.getLineName())){
                    Logs.d(TAG  , "线路名一致");

                    // With a single subsection there are no branches, so each station is emitted
                    // as a main row with isMultiple false, and the method returns at once.
                    if(stationLine.getSubsectionInfo().size()  ==  1){
                        Logs.d(TAG  , "单线路情况 遍历所有站点");
                        for(SiteList   staion  :   stationLine.getSubsectionInfo().get(0).getStationList() ){
                            Map<String, String> map  =  new HashMap<>();
                            map.put("mainName" , staion.getSTAION_NAME());
                            map.put("mainLat" , staion.getSTATION_LATITUDE() +"");
                            map.put("mainLon" , staion.getSTATION_LONGITUDE() +"");
                            map.put("mainSeq" , staion.getSTATION_SEQ() +"");
                            lines.add(new LineMap(false, false, map));
                        }
                        return  lines;
                    }


                    // The first and last station names of subsection 0 are the reference ends that
                    // the other subsections are aligned against.
                    String  firstStaion =   stationLine.getSubsectionInfo().get(0).getStationList().get(0).getSTAION_NAME();
                    String  lastStaion =   stationLine.getSubsectionInfo().get(0).getStationList().get(stationLine.getSubsectionInfo().get(0).getStationList().size() - 1).getSTAION_NAME();
                    Logs.d(TAG , "第一条 首站:"  +  firstStaion   + "  尾站:" + lastStaion);



                    // Starts at index 1 because subsection 0 is the reference. Example: if
                    // subsection 0 is [A,B,C] and subsection 1 is [E,B,A], subsection 1 ends at A,
                    // which is the first station of subsection 0, so it is reversed to [A,B,E] and
                    // both now start at A.
                    for(int index = 1 ; index  <  stationLine.getSubsectionInfo().size() ;  index ++ ){

                        SubSection subSection = stationLine.getSubsectionInfo().get(index);
                        Logs.d(TAG , "遍历所有支线路 支线:" +  subSection.getSubsectionSeq());
                        Logs.d(TAG , "尾站：" +  subSection.getStationList().get(subSection.getStationList().size() - 1).getSTAION_NAME());
                        // The branch ends where the reference begins, so Collections.reverse flips
                        // the branch's station list in place to make it start at the shared
                        // station. The list is logged before and after the reversal.
                        if(firstStaion.equals(subSection.getStationList().get(subSection.getStationList().size() - 1).getSTAION_NAME())){
                            Logs.d(TAG , "首站名等于尾站名  倒序");
                            GsonUtil.instance().logJson(TAG  , subSection.getStationList());
                            Collections.reverse(subSection.getStationList());
                            GsonUtil.instance().logJson(TAG  , subSection.getStationList());
                        }

                        // The branch begins where the reference ends, so the reference itself is
                        // reversed in place. firstStaion and lastStaion are then swapped so that
                        // later branches are compared against the reversed order. Branches already
                        // checked are not checked again.
                        if(lastStaion.equals(subSection.getStationList().get(0).getSTAION_NAME())){
                            Logs.d(TAG , "尾站名等于首站名  倒序");
                            GsonUtil.instance().logJson(TAG  , stationLine.getSubsectionInfo().get(0).getStationList());
                            Collections.reverse(stationLine.getSubsectionInfo().get(0).getStationList());
                            GsonUtil.instance().logJson(TAG  , stationLine.getSubsectionInfo().get(0).getStationList());
                            String temp = lastStaion;
                            lastStaion =firstStaion;
                            firstStaion = temp;

                        }

                    }
                    Logs.d(TAG , "排序完成  适配数据 变成线路图");


                    // Picks the subsection with the most stations. The comparison is strictly
                    // greater, so on a tie the earliest one wins. In the example above, both have
                    // 3 stations and subsection 0 is kept.
                    SubSection  longestSubSection = null;
                    for(SubSection    subSection    :   stationLine.getSubsectionInfo()){

                        if( longestSubSection != null){
                            if(subSection.getStationList().size() >    longestSubSection.getStationList().size()){
                                longestSubSection = subSection;
                            }
                        }else{
                            longestSubSection = subSection;
                        }

                    }

                    GsonUtil.instance().logJson(TAG  , longestSubSection);
                    if(longestSubSection == null){
                        Logs.d(TAG , "子线路为空  退出");
                        return  lines;
                    }

                    Logs.d(TAG , "遍历最长线路的所有站点");
                    // Builds one row per station of the longest subsection, so the row count
                    // always equals its station count.
                    for(int   lontestIndex =  0  ;  lontestIndex  <= (longestSubSection.getStationList().size() -1)   ; lontestIndex ++){

                        boolean  isMutiple = false;
                        Map<String, String> map  =  new HashMap<>();

                        String    subStaionName = "";
                        int subStationSeq = 0;
                        double  subStationLon = 0f;
                        double subStationLat = 0f;

                        Logs.d(TAG , "遍历所有子线路");
                        // Scans every subsection and stops at the first one that differs at this
                        // index. Only that one can supply the second branch's station, so with
                        // three or more branches, later differing branches are not shown.
                        for( int   subIndex = 0 ;  subIndex  <=  ( stationLine.getSubsectionInfo().size() - 1)   ; subIndex ++){

                            Logs.d(TAG , "子线路:"  + stationLine.getSubsectionInfo().get(subIndex).getSubsectionSeq());
                            // A subsection is skipped as the longest one by comparing
                            // subsectionSeq values, so another subsection with the same seq is
                            // skipped as well.
                            boolean sameName =          longestSubSection.getSubsectionSeq().equals(  stationLine.getSubsectionInfo().get(subIndex).getSubsectionSeq());
                            if( sameName == false){

                                Logs.d(TAG , "子线路名称不一致");

                                // The other branch has already ended before this index, so the row
                                // is multiple but has no second station. Example: with [A,B,C,D]
                                // against [A,B], index 2 gives a multiple row with only sub1 set
                                // to C.
                                if(     stationLine.getSubsectionInfo().get(subIndex).getStationList().size() <=  lontestIndex){
                                    isMutiple = true;
                                    Logs.d(TAG , "多线路1");
                                    break;

                                }else{
                                    // Same index, different name: the branches have split here.
                                    // The other branch's station becomes the second station of the
                                    // row. In the example, index 2 compares C with E.
                                    boolean  sameStaion =  longestSubSection.getStationList().get(lontestIndex).getSTAION_NAME().equals(    stationLine.getSubsectionInfo().get(subIndex).getStationList().get(lontestIndex).getSTAION_NAME());
                                    if(    sameStaion == false){
                                        isMutiple = true;

                                        Logs.d(TAG , "多线路2");
                                        subStaionName  =  stationLine.getSubsectionInfo().get(subIndex).getStationList().get(lontestIndex).getSTAION_NAME();
                                        subStationLat =    stationLine.getSubsectionInfo().get(subIndex).getStationList().get(lontestIndex).getSTATION_LATITUDE() ;
                                        subStationLon =     stationLine.getSubsectionInfo().get(subIndex).getStationList().get(lontestIndex).getSTATION_LONGITUDE() ;
                                        subStationSeq =  stationLine.getSubsectionInfo().get(subIndex).getStationList().get(lontestIndex).getSTATION_SEQ();
                                        break;
                                    }
                                }
                            }

                        }

                        LineMap   lineMap  = new LineMap();

                        // A multiple row fills the sub1 keys from the longest subsection and the
                        // sub2 keys from the differing branch. A non-multiple row fills only the
                        // main keys. The coordinates and seq are turned into strings by string
                        // concatenation.
                        if(isMutiple){
                            Logs.d(TAG , "有支线");

                            map.put("sub1Name" ,longestSubSection.getStationList().get(lontestIndex).getSTAION_NAME());
                            map.put("sub1Lat" ,longestSubSection.getStationList().get(lontestIndex).getSTATION_LATITUDE() +"");
                            map.put("sub1Lon" ,longestSubSection.getStationList().get(lontestIndex).getSTATION_LONGITUDE() + "");
                            map.put("sub1Seq" ,longestSubSection.getStationList().get(lontestIndex).getSTATION_SEQ() + "");
                            // subStaionName stays empty when the row became multiple because the
                            // other branch ended, so the sub2 keys are left out.
                            if(StringUtil.isNullEmpty(subStaionName) == false){
                                map.put("sub2Name" , subStaionName);
                                map.put("sub2Lat" , subStationLat +"");
                                map.put("sub2Lon" , subStationLon +"");
                                map.put("sub2Seq" , subStationSeq +"");
                            }
                            lineMap.setCurrentMultiple(true);
                        }else{

                            Logs.d(TAG , "没有支线");
                            map.put("mainName" ,longestSubSection.getStationList().get(lontestIndex).getSTAION_NAME());
                            map.put("mainLat" ,longestSubSection.getStationList().get(lontestIndex).getSTATION_LATITUDE() +"");
                            map.put("mainLon" ,longestSubSection.getStationList().get(lontestIndex).getSTATION_LONGITUDE() + "");
                            map.put("mainSeq" ,longestSubSection.getStationList().get(lontestIndex).getSTATION_SEQ() + "");
                            lineMap.setCurrentMultiple(false);

                        }
                        lineMap.setStationInfo(map);
                        lines.add(lineMap);

                    }
                    // Returns after the first matching line, so later lines with the same name are
                    // never read.
                    return  lines;
                }

            }
        } catch (Exception e) {
        	 // Rows added before the failure remain in the list that is returned below.
        	 Logs.e(TAG , "获取线路图失败 "  +  e.toString());
        }

        // Reached when no line matches linName, or after a caught exception.
        return  lines;
    }



    /**
     * 获取所有车辆位置
     * @return
     */
    public List<CarLocation> getLocations(){
        // Builds four vehicles on line "1". The first three are at a station and have coordinates.
        // The fourth, going "down", is between stations and leaves latitude and longitude unset.
        List<CarLocation> locations = new ArrayList<>();
        CarLocation carLocation = new CarLocation();
        carLocation.setLineCode("1");
        // Direction is the string "up" or "down", not a boolean.
        carLocation.setIsUpDown("up");//上行
        carLocation.setLatitude(28.794140);
        carLocation.setLongitude(104.693217);
        carLocation.setCurrent("高铁宜宾西站");
        carLocation.setAtStation(true);
        locations.add(carLocation);

        CarLocation carLocation1 = new CarLocation();
        carLocation1.setLineCode("1");
        carLocation1.setIsUpDown("up");//上行
        carLocation1.setLatitude(28.79417);
        carLocation1.setLongitude(104.693212);
        carLocation1.setCurrent("四川轻化工大学站");
        carLocation1.setAtStation(true);
        locations.add(carLocation1);

        CarLocation carLocation2 = new CarLocation();
        carLocation2.setLineCode("1");
        carLocation2.setIsUpDown("up");//上行
        carLocation2.setLatitude(28.79416);
        carLocation2.setLongitude(104.693203);
        carLocation2.setCurrent("智轨产业园站");
        carLocation2.setAtStation(true);
        locations.add(carLocation2);

        CarLocation carLocation3 = new CarLocation();
        carLocation3.setLineCode("1");
        carLocation3.setIsUpDown("down");//下行
        carLocation3.setCurrent("智轨产业园站");
        carLocation3.setAtStation(false);
        locations.add(carLocation3);

        return locations;
    }

    public List<CarLocation> getCarLocations(){
        // Builds three vehicles that all use terminus codes "1201" and "1202" but have different
        // terminus names. Two of them share tram code "106", so tram code alone does not tell
        // these entries apart.
        List<CarLocation> locations = new ArrayList<>();
        CarLocation carLocation = new CarLocation();
        carLocation.setTramCode("104");
        carLocation.setPathCode("2");
        carLocation.setLineCode("1");
        carLocation.setIsUpDown("down");//下行
        carLocation.setLatitude(28.808824);
        carLocation.setLongitude(104.674186);
        carLocation.setSpeed(22);
        carLocation.setAtStation(true);
        carLocation.setFromTerminus("1201");//始发站编码
        carLocation.setToTerminus("1202");//终点站编码
        carLocation.setFromTerminusName("四川轻化工大学站（上）");//始发站
        carLocation.setToTerminusName("新楼路站（上）");//终点站
        locations.add(carLocation);

        CarLocation carLocation1 = new CarLocation();
        carLocation1.setTramCode("106");
        carLocation1.setPathCode("2");
        carLocation1.setLineCode("1");
        carLocation1.setIsUpDown("up");//上行
        carLocation1.setLatitude(28.72571);
        carLocation1.setLongitude(104.605993);
        carLocation1.setSpeed(22);
        carLocation1.setAtStation(true);
        carLocation1.setFromTerminus("1201");//始发站编码
        carLocation1.setToTerminus("1202");//终点站编码
        carLocation1.setFromTerminusName("高铁宜宾西站（上）");//始发站
        carLocation1.setToTerminusName("天璇路站（上）");//终点站
        locations.add(carLocation1);

        CarLocation carLocation2 = new CarLocation();
        carLocation2.setTramCode("106");
        carLocation2.setPathCode("2");
        carLocation2.setLineCode("1");
        carLocation2.setIsUpDown("down");//下行
        carLocation2.setLatitude(28.806454);
        carLocation2.setLongitude(104.720215);
        carLocation2.setSpeed(22);
        carLocation2.setAtStation(true);
        carLocation2.setFromTerminus("1201");//始发站编码
        carLocation2.setToTerminus("1202");//终点站编码
        carLocation2.setFromTerminusName("智轨产业园站（上）");//始发站
        carLocation2.setToTerminusName("牌坊路站（上）");//终点站
        locations.add(carLocation2);
        return locations;
    }


    /**
     * 假数据  站内信息
     */
    public List<InformationResp> getMessages(MsgDao msgDao){
        // Builds two messages with distinct ids and send times written in different formats
        // ("2019-12-30" against "2020-2-18").
        List<InformationResp> msg = new ArrayList<>();
        InformationResp msg1 = new InformationResp();
        msg1.setTidingTitle("测试内容1");
        msg1.setTidingSendDatetime("2019-12-30 09:49:00");
        msg1.setTidingContent("测试内容1");
        msg1.setTidingId("123456");
        msg.add(msg1);

        InformationResp msg2 = new InformationResp();
        msg2.setTidingTitle("测试内容2");
        msg2.setTidingSendDatetime("2020-2-18 09:49:12");
        msg2.setTidingContent("测试内容2");
        msg2.setTidingId("123457");
        msg.add(msg2);

        // Each call inserts both messages again. msgDao must not be null, and how repeated ids are
        // handled depends on MsgDao.
        msgDao.insertMsg(msg1);
        msgDao.insertMsg(msg2);
        return msg;
    }


    /**
     * 获取公司资讯
     * @return
     */
    public List<Information>    getInfos(){
        // Returns a single news entry with only its title and content set.
        List<Information> informs = new ArrayList<>();
        Information information = new Information();
        information.setInfoTitle("示例客运公司疫情防控规范操作流程");
        information.setInfoContent("https://mp.weixin.qq.com/s/f8-uI7vtzhSDwM4xO82-oA");
        informs.add(information);
        return informs;
    }


    /**
     * 获取收藏
     * @return
     */
    public  List<CollectionBus>   getCollectionBuses(){
        List<CollectionBus>  collectionBuses = new ArrayList<>();
        // One favourite: line name, a number and a station, with distance as a string and far and
        // time as integers.
        CollectionBus    collectionBus = new CollectionBus("13C路", 1, "汤岗子温泉");
        collectionBus.setAtStation(false);
        collectionBus.setDistance("3km");
        collectionBus.setFar(5);
        collectionBus.setTime(6);
        collectionBus.setWaitStation("文山里");

        collectionBuses.add(collectionBus);
        return collectionBuses;
    }

    /**
     * 获取换乘搜索记录
     * @return
     */
    public List<TransferSearchRecord> getRecords(){
        // One search record with only its start and end stations set.
        List<TransferSearchRecord> records = new ArrayList<>();
        TransferSearchRecord searchRecord = new TransferSearchRecord();
        searchRecord.setStartStation("起始站点");
        searchRecord.setEndStation("终止站点");

        records.add(searchRecord);
        return records;
    }

    /**
     * 获取乘车记录
     * @return
     */
    public List<RideRecord> getRideRecordsSatisfy(){
        // Builds three records that share the same trade id, start time, company and fleet. They
        // differ in line, stops, card name and bus number, so trade id alone does not identify a
        // record here.
        List<RideRecord> records = new ArrayList<>();
        RideRecord r5 = new RideRecord();
        r5.setLineName("测试线路");
        r5.setStartTravelTime("2020.04.09 16:04");
        r5.setStartSite("文山里");
        r5.setEndSite("省军区幼儿园");
        r5.setDeptName("示例客运公司");
        r5.setGroupName("第一车队");
        r5.setOpcardName("司机号");
        r5.setBusNumber("01");
        r5.setTradeId("12345");
        records.add(r5);

        RideRecord r6 = new RideRecord();
        r6.setLineName("测试线路2");
        r6.setStartTravelTime("2020.04.09 16:04");
        r6.setStartSite("科教园");
        r6.setEndSite("电子园");
        r6.setDeptName("示例客运公司");
        r6.setGroupName("第一车队");
        r6.setOpcardName("000003");
        r6.setBusNumber("000001");
        r6.setTradeId("12345");
        records.add(r6);

        RideRecord r7 = new RideRecord();
        r7.setLineName("测试线路3");
        r7.setStartTravelTime("2020.04.09 16:04");
        r7.setStartSite("动漫大楼");
        r7.setEndSite("D区路口");
        r7.setDeptName("示例客运公司");
        r7.setGroupName("第一车队");
        r7.setOpcardName("000002");
        r7.setBusNumber("000001");
        r7.setTradeId("12345");
        records.add(r7);
        return records;
    }

    /**
     * 获取换乘方案
     * @return
     */
    public List<TransferMethod> getTransferMethod(){
    	List<TransferMethod> methods = new ArrayList<>();
    	// This route list is shared by both plans below, so changing one plan's route changes the
    	// other's.
    	List<String> m = new ArrayList<>();
    	m.add("13A路下行(汤岗子-站前)");
    	m.add("103路下行(东鞍山医院-双台路)");

    	TransferMethod method  = new TransferMethod();
    	method.setTime(23);
    	// Walk distance is a long, hence the l suffix. This plan is 23 for time and 6 for
    	// stations, against 43 and 10 for the second plan.
    	method.setWalk(1634l);
    	method.setStation(6);
    	method.setPrice(2);
    	method.setMethod(m);
    	methods.add(method);
    	
    	TransferMethod m1= new TransferMethod();
    	m1.setTime(43);
    	m1.setWalk(863l);
    	m1.setStation(10);
    	m1.setPrice(3);
    	m1.setMethod(m);
    	methods.add(m1);
    	return methods;
    }
}
