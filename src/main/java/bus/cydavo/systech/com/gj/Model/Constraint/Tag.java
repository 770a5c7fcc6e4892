/*
 * Defines string tags for screens and adapters, each tag equal to the simple name of the class it
 * labels. TAG_RECHARGE_SUCCESS and TAG_OPERATION_SUCCESS hold the same string, so a comparison by
 * value cannot tell those two apart.
 */
package bus.cydavo.systech.com.gj.Model.Constraint;

public interface Tag {
    /**
     * Each value is a plain class name; renaming a class does not update its tag, so the two can
     * drift apart.
     */
    String TAG_WELCOME = "WelcomeActivity";
    String TAG_MAIN = "MainActivity";
    //主屏
    String TAG_HOME = "HomeFragment";
    //行程
    String TAG_TRIP = "TripFragment";
    //出行
    String TAG_TRIP_QUERY = "TripQueryActivity";
    //二维码
    String TAG_CODE = "CodeFragment";
    String TAG_DISCOVER = "DiscoverFragment";
    String TAG_PROFILE = "ProfileActivity";
    String TAG_RECHARGE = "RechargeActivity";

    //首末班
    String TAG_FIRST_LAST = "FirstLastFragment";
    //线路查询
    String TAG_LINE_QUERY = "LineQueryFragment";
    /**
     * Adapter tags live beside the screen tags in the same namespace, so every value must stay
     * unique apart from the shared success tag.
     */
    String TAG_LINE_NAME_ADAPTER = "LineNameAdapter";

    //申请公交卡
    String TAG_APPLY = "ApplyActivity";
    //公交卡身份认证
    String TAG_CERT_ONE = "CertOneActivity";
    //申请成功
    String TAG_OPERATION_SUCCESS = "OperationSuccessActivity";
    //申请受理中
    String TAG_PROGRESS_ONE = "ProgressOneActivity";


    //网点查询
    String TAG_NETWORK = "NetworkActivity";
    /**
     * Tags with the Adapter suffix label list adapters rather than screens.
     */
    String TAG_NETWORK_ADAPTER = "NetworkAdapter";

    //公交卡余额退款
    String TAG_RECHARGE_ADAPTER = "RechargeAdapter";
    String TAG_REFUND_ADAPTER = "RefundAdapter";
    String TAG_REFUND_CONFIRM = "RefundConfirmActivity";
    //补卡挂失成功
    String TAG_LOST_INFO = "LostInfoActivity";
    //公交卡补办
    String TAG_CERT_TWO = "CertTwoActivity";
    //补办申请受理中
    String TAG_PROGRESS_TWO = "ProgressTwoActivity";

    //充值成功
    String TAG_RECHARGE_SUCCESS = "OperationSuccessActivity";
    //新闻资讯
    String TAG_NEWS = "NewsActivity";
    //帮助与反馈
    String TAG_ASSISTANCE = "AssistanceActivity";
    //乘车记录
    String TAG_RIDE_ASSISTANCE = "RideAssistanceActivity";
    /**
     * Ride record adapter tag, grouped under the ride assistance screen it belongs to.
     */
    String TAG_RIDE_RECORD_ADAPTER = "RideRecordAdapter";
    //留言反馈
    String TAG_FEEDBACK = "FeedbackActivity";
    //优惠条款
    String TAG_DISCOUNT = "DiscountActivity";
}
