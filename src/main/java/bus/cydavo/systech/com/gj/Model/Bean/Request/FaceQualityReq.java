package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/picQualityDetected; no caller builds one.
 */
public class FaceQualityReq {
}
