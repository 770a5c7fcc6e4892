/*
 * Fetches live vehicle positions from LocationObs and hands them to the caller's Handler with a
 * status code in `what`. The response data is a JSON string that is parsed into CarLocation
 * objects. Each vehicle is matched to a line stored earlier in HomeSP, and that line's station
 * coordinates decide which station it is at and whether it has left. A successful result carries
 * the list under the key "location". Relogin and other-device statuses open the login dialog,
 * other failures show a toast, and network errors send `what`=400.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SiteList;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.cydavo.systech.com.gj.Model.Bean.Request.CarLocation;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.CoordinatesUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.LocationObs;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;

public class LocationBusiness {

    private static final String  TAG = "LocationBusiness";

    public static void getCarLocation(final Context context,final Handler handler){
        LocationObs.getCarLocation(context).subscribe(new Subscriber<CommonResp<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The literal 400 is sent before the exception is handled, so receivers must test
                // for 400 as well as the Constraint codes.
                Message message=Message.obtain();
                message.what=400;
                handler.handleMessage(message);
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<String> response) {
                Message message=Message.obtain();
                if(response!=null) {
                    if(response.getStatus()==Constraint.RESPONSE_SUCCESS) {
                        message.what=Constraint.RESPONSE_SUCCESS;
                        // Every backslash is removed from the data string before parsing, because
                        // the payload arrives as an escaped JSON string. This also strips any
                        // backslash that is part of a value.
                        List<CarLocation> location=JSONArray.parseArray(response.getData().replace("\\",""),CarLocation.class);
                        // Station coordinates come from line data kept in HomeSP, not from this
                        // response, so they are only as complete as that stored copy.
                        List<StationLineResp> lines=HomeSP.getLineInfo(context);

                        Logs.d("locations", "成功请求实时智轨车辆位置信息");
                        for(int i=0;i<location.size();i++) {
                            // The line is chosen by each vehicle's line code, matched against
                            // names of the form "T" + code + "线", so code 1 selects "T1线". If
                            // several lines match, the last one wins.
                            List<SubSection> subSections = null;
                            for(int j=0;j<lines.size();j++){
                                if(lines.get(j).getLineName().equals("T"+location.get(i).getLineCode()+"线")){
                                    subSections=lines.get(j).getSubsectionInfo();
                                }
                            }
                            Logs.d(TAG, location.get(i).getTramCode() +
                                    "," + location.get(i).getPathCode() +
                                    "," + location.get(i).getLineCode() +
                                    "," + location.get(i).getIsUpDown() +
                                    "," + location.get(i).getLatitude() +
                                    "," + location.get(i).getLongitude() +
                                    "," + location.get(i).getSpeed() +
                                    "," + location.get(i).isAtStation() +
                                    "," + location.get(i).getFromTerminus()+
                                    "," + location.get(i).getToTerminus()+
                                    "," + location.get(i).getFromTerminusName()+
                                    "," + location.get(i).getToTerminusName()
                            );
                            // Direction suffixes "（上）" and "（下）" are stripped so the names compare
                            // equal to the station names in the subsection lists, e.g. "X（上）"
                            // becomes "X".
                            location.get(i).setCurrent(location.get(i).getFromTerminusName().replace("（上）","").replace("（下）",""));
                            location.get(i).setNext(location.get(i).getToTerminusName().replace("（上）","").replace("（下）",""));
                        if(location.get(i).isAtStation()){
                            // Both distances default to 0 when no station name matches. If neither
                            // name is found, next_dis<=current_dis holds and current is moved to
                            // next. Example: current 120 and next 40 gives next; current 40 and
                            // next 120 keeps current.
                            double current_dis = 0;
                            double next_dis = 0;
                            if(subSections!=null){
                                // Every station of every subsection is scanned, so a name that
                                // appears more than once keeps the distance of its last match.
                                // Because of the else-if, a station matching both names only fills
                                // current_dis.
                                for(int m=0;m<subSections.size();m++){
                                    for(int n=0;n<subSections.get(m).getStationList().size();n++){
                                        if(subSections.get(m).getStationList().get(n).getSTAION_NAME().equals(location.get(i).getCurrent())){
                                            current_dis= CoordinatesUtil.Distance(location.get(i).getLongitude(),location.get(i).getLatitude(),subSections.get(m).getStationList().get(n).getSTATION_LONGITUDE(),subSections.get(m).getStationList().get(n).getSTATION_LATITUDE());
                                        }else if(subSections.get(m).getStationList().get(n).getSTAION_NAME().equals(location.get(i).getNext())){
                                            next_dis= CoordinatesUtil.Distance(location.get(i).getLongitude(),location.get(i).getLatitude(),subSections.get(m).getStationList().get(n).getSTATION_LONGITUDE(),subSections.get(m).getStationList().get(n).getSTATION_LATITUDE());
                                        }
                                    }
                                }
                            }
                            Logs.d(TAG, current_dis+","+next_dis);
                            // the vehicle is at the station it is nearer to
                            if(next_dis<=current_dis){
                                location.get(i).setCurrent(location.get(i).getNext());
                            }

                            // A vehicle is marked as not having left only while the feed reports
                            // it at a station; every other vehicle is marked as leaving, with no
                            // distance check.
                            location.get(i).setLeaveStation(false);
                        }else{
                            location.get(i).setLeaveStation(true);
                        }

                        }
                        Bundle bundle= new Bundle();
                        // Receivers read the list back with getSerializable("location"); the
                        // message carries no data on any non-success path.
                        bundle.putSerializable("location",(Serializable) location);
                        message.setData(bundle);
                    }else if (Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        message.what=Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        message.what=Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }
                }else {
                    message.what=Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "车辆实时位置获取失败", 1500);
                }
                // handleMessage is called directly rather than posted, so the handler runs
                // synchronously on whatever thread the subscriber is notified on.
                handler.handleMessage(message);
            }
        });
    }
}
