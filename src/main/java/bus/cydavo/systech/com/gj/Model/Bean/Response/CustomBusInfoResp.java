package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * Reply of custom/query; nothing reads its members.
 */
public class CustomBusInfoResp {
}
