package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * One station of travel/queryRealTimeBusStationList; nothing reads its members.
 */
public class BusStationResp {
}
