/*
 * Collects shared constants as interface fields: numeric response codes, limits, preference map
 * keys, short string codes for flags, payment channels, trade and message types, receiver names,
 * default display text, tab indices and database key names.
 */
package bus.cydavo.systech.com.gj.Model.Constraint;

public interface Constraint {

    /**
     * Numeric status codes; 0 is success and the others are distinct non-zero codes, so callers
     * compare against these values rather than testing sign or range.
     */
    int RESPONSE_SUCCESS = 0;

    int RESPONSE_RELOGIN = 101;

    int RESPONSE_NULL = 400;

    int RESPONSE_FAIL = 401;

    int RESPONSE_LOGIN_OTHER_DEVICE = 105;

    //连接网络异常,请稍后重试
    int NET_WORK_EXCEPTION = 404;


    String TAG = "qp";

    int MAX_CODE_NUM = 50;

    int MAX_LIST = 500;

    int MAX_PRICE = 5;


    /**
     * Key names for stored user values; changing one changes the key under which a value is
     * written and read, so previously stored values would no longer be found.
     */
    String MAP_TOKEN = "token";
    String MAP_NIKE_NAME = "nikeName";
    String MAP_REAL_NAME = "realName";
    String MAP_PHONE = "phoneNumber";
    String MAP_ID = "idCard";
    String MAP_EXPIRETIME = "expireTime";
    String MAP_FIRST_TIME = "isFirst";
    String MAP_ID_INFO = "idInfo";
    String MAP_PRIVATE_KEY = "privateKey";
    String MAP_PUBLIC_KEY = "publicKey";
    String MAP_BALANCE = "balance";
    String MAP_QRCODESTR = "qrcodeStr";
    String MAP_USER_STATUS = "userStatus";
    String MAP_HEADER_PIC = "headerPic";
    String MAP_OPEN_QR = "openQR";
    String MAP_PWD_STATUS = "passwordStatus";
    String MAP_FACE = "facePay";
    String MAP_FACE_UPDATE_TIME = "faceUpdateTime";

    /**
     * Flags are stored as the strings "0" and "1", not booleans, so comparisons must be string
     * equality.
     */
    String UN_FIRST = "0";
    String FIRST_TIME = "1";

    /**
     * Channel codes are strings "1" to "3" and are not in declaration order.
     */
    String WECHAT = "2";
    String ALIPAY = "1";
    String UNION = "3";

    String TRADE_RECHARGE = "0";
    String TRADE_REFUND = "2";

    /**
     * Message type strings, compared as exact text, so case and spelling must match the sender.
     */
    String MSG_RECHARGE_SUCCESS = "recharge";
    String MSG_LOGIN_ERROR = "loginException";
    String MSG_REFUND_STATUS = "refund";
    String MSG_CONSUME = "qrCodeConsumeSuccess";


    String RECEIVER_HOME = "home";
    String RECEIVER_MAIN = "mainToCode";
    String MSG_FACE_EXCEPTION = "faceImageException";


    String MSG_RECEIVED = "itemReceive";
    String MSG_LOST = "itemFoun";


    String DEFAULT_NIKE = "游客";

    String DEFAULT_PHONE = "游客";


    /**
     * Tab indices run 0 to 4 consecutively, so they can serve directly as positions.
     */
    int TAB_HOME = 0;
    int TAB_TRIP = 1;
    int TAB_RIDE = 2;
    int TAB_DISC = 3;
    int TAB_MINE = 4;

    String DATE = "date";
    String DB_COLLECTION = "lineCollection";
    String DB_ALL_LINE = "allLine";

    String FORCE_UPDATE = "1";
}
