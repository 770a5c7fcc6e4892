/*
 * Maps trade status codes and payment-source codes, given as strings, to Chinese display labels.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

public class TradeTypeUtil {

    public static String getTradeType(String type){
        if (StringUtil.isNullEmpty(type)){
            return "空";
        }else {
            // Codes 0, 1 and 2 map to the failure, success and processing labels. Any other code
            // gets the same empty label as empty input.
            switch (type){
                case "0":
                    return "失败";
                case "1":
                    return "成功";
                case "2":
                    return "正在处理";
                default:
                    return "空";
            }
        }
    }

    public static String getTradeSource(String source){
        if (StringUtil.isNullEmpty(source)){
            return "未知";
        }else {
            // Codes 1 to 3 map to three payment-channel names, and any other value gets the
            // unknown label.
            if ("1".equals(source)){
                return "支付宝";
            }else if ("2".equals(source)){
                return "微信";
            }else if ("3".equals(source)){
                return "银联";
            }else {
                return "未知";
            }
        }
    }
}
