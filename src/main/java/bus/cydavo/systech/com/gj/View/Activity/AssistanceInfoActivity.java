/*
 * Shows one help topic, chosen by the "title" string extra. onCreate sets the layout and binds the
 * views, then getIntentVal passes the extra to getAssistanceInfo. That method returns the body
 * text and, as a side effect, fills titleStr for the header. Because ButterKnife.bind runs again
 * after BaseAcitivty.setContentView has bound views and set the default back listener, the back
 * view ends up calling onClick, which finishes the activity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class AssistanceInfoActivity extends BaseAcitivty {

    TextView ttTitle;
    TextView ttContext;

    private static String TAG = "AssistanceInfoActivity";
    private String titleStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistance_info);
        ButterKnife.bind(this);
        // BaseAcitivty.onCreate has already registered this activity, and the contains check in
        // registerActivity keeps it from being added twice.
        registerActivity(this);
        getIntentVal();
    }

    private void getIntentVal() {
        try {
            String assistance = getIntent().getStringExtra("title");

            // getAssistanceInfo must run before titleStr is read on the next line, because that
            // call is what sets titleStr.
            ttContext.setText(getAssistanceInfo(assistance));
            ttTitle.setText(titleStr);
        } catch (Exception e) {
            Logs.e(TAG, "获取Intent传值时发生错误 " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * 获取帮助
     *
     * @return String
     */
    private String getAssistanceInfo(String key) {

        // Maps a topic key to its body text and sets titleStr to the matching header. A null or
        // empty key, or a key not listed in the switch, returns an empty string and leaves
        // titleStr as it was, which is empty at first. For example, key "recharge" sets the
        // recharge header and appends one sentence.
        StringBuilder stringBuilder = new StringBuilder("");

        // This check is required because a switch on a null String throws NullPointerException.
        if (StringUtil.isNullEmpty(key)) {
            return stringBuilder.toString();
        }

        switch (key) {
            case "register":
                titleStr = "注册";
                stringBuilder.append("用户通过手机号，发送验证码，注册成为鞍山智慧公交APP用户。");
                break;
            case "password":
                titleStr = "密码";
                stringBuilder.append("目前支持密码登录，用户注册成功后，可以通过密码进行登录。");
                break;
            case "cert":
                titleStr = "实名认证";
                stringBuilder.append("鞍山智慧公交APP通过公安部数据进行实名认证，为保证用户乘车体验，规避可能存在的问题，只有用户通过了实名认证后方可进行乘车二维码生成，进行二维码乘车。");
                break;
            case "lineQuery":
                titleStr = "线路查询";
                stringBuilder.append("鞍山智慧公交APP向用户提供鞍山公交线路查询，用户可以在出行界面进行线路查询。");
                break;
            case "qrCode":
                titleStr = "二维码乘车";
                stringBuilder.append("进行实名认证的用户可以点击乘车按钮，通过二维码乘车码，对准车载机扫码区域，进行扫码乘车。");
                break;
            case "face":
                titleStr = "人脸识别乘车";
                stringBuilder.append("通过实名认证的用户，可以自行进行人脸采集。采集成功后，在乘车时，通过人脸识别设备进行人脸比对，比对成功后，可进行人脸乘车，相比二维码乘车更加的方便快捷。");
                break;
            case "recharge":
                titleStr = "充值";
                stringBuilder.append("通过向鞍山智慧公交APP里面的电子钱包充值金额，用于乘车。");
                break;
            case "consume":
                titleStr = "扣款渠道";
                stringBuilder.append("乘车产生的费用，将直接通过电子钱包进行扣费，如果电子钱包里费用过低，将不能正常以人脸的方式乘车。");
                break;
            case "refund":
                titleStr = "退款";
                stringBuilder.append("用户需要时，可进行退款操作，原则是上按照原路径退款，如果超过3个月时间，需走人工处理通道退费。");
                break;
            case "payMethod":
                titleStr = "支付方式";
                stringBuilder.append("鞍山智慧公交APP支持微信支付、支付宝支付等。");
                break;
            case "bill":
                titleStr = "关于发票";
                // The hotline number is read from HomeSP each time this topic is built, so the
                // text follows whatever value is currently stored.
                stringBuilder.append("请联系热线" + HomeSP.getCustomServicePhone(this) + "，咨询发票相关事宜。");
                break;
        }
        return stringBuilder.toString();
    }

    public void onClick(View view) {
        // Only the back view is handled, and clicks from any other view are ignored.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
