/*
 * Reads an order number and a pick-up station from the starting intent, shows both with Chinese
 * labels, and shows the stored service hotline in two colours using HTML. Only the back view
 * reacts to clicks.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

/**
 * Shows the order number and pick-up station passed in the intent and the service hotline.
 */
public class LostFoundActivity extends BaseAcitivty {
    private static String TAG = LostFoundActivity.class.getSimpleName();


    TextView ttTel;
    TextView ttStation;
    TextView ttOrder;

    /**
     * Overwritten by the intent extras; if an extra is missing the field becomes null.
     */
    private String strStation = "";
    private String strOrder = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_found);
        ButterKnife.bind(this);
        // Activity加入集合
        registerActivity(this);

        // Runs after ButterKnife.bind because it writes to the bound text views.
        getIntentVal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Activity 清除
        unRegisterActivity(this);
    }

    /**
     * 接收订单号和领取站点
     */
    private void getIntentVal() {
        Intent intent = this.getIntent();
        strOrder = intent.getStringExtra("order");
        strStation = intent.getStringExtra("station");
        try {
            String strTel = HomeSP.getCustomServicePhone(this);
            // A missing extra shows the label followed by "null", because string concatenation
            // prints null that way.
            ttOrder.setText("寻单号：" + strOrder);
            ttStation.setText("领取站点：" + strStation);
            // Html.fromHtml turns the two font tags into a grey prompt followed by the number in
            // blue.
            String str2 = "<font color='#848484'>如有疑问请致电服务热线</font><font color='#3284DD'>" + strTel + "</font>";
            ttTel.setText(Html.fromHtml(str2));
        } catch (Exception e) {
            Logs.e(TAG, "在设置订单号和领取站点时出错 " + e.toString());
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
