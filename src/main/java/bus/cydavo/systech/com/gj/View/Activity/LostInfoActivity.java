/*
 * Shows the details of one lost-item report, chosen by an order number that comes in the launching
 * Intent under "orderNO". onCreate binds the views, shows the hotline number and calls
 * getIntentVal. getIntentVal stores orderNO and calls queryInfo, which passes a request and the
 * handler to LostInfoBusiness. The result comes back as a Message with what == 0 whose Bundle
 * holds a LostInfoResp under "lostInfo", and handleMessage writes it into the bound views. The
 * views must be bound before a result arrives, because the handler writes into them directly.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LostInfoResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ThingsTypeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.LostInfoBusiness;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class LostInfoActivity extends BaseAcitivty {

    private static String TAG = "LostInfoActivity";

    TextView textOrderNum; //订单号
    TextView textSubmitTime;  //申请提交时间
    TextView textName;   //姓名
    TextView textPhone;  //手机号
    TextView textLarge;  //物品大类
    TextView textStation;    //遗失车站
    TextView textInfo;   //物品信息
    TextView textUnmatch;   //是否匹配
    TextView ttHotLine; //更改顶部热线电话
    ImageView imgPic;   //失物图片

    /**
     * Written by getIntentVal before queryInfo reads it; getStringExtra returns null when the
     * extra is absent, and the query still runs with that value.
     */
    private String orderNO;//订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_info);
        // Fills the view fields and the back-button listener through LostInfoActivity_ViewBinding;
        // until this runs every view field is null.
        ButterKnife.bind(this);
        // Paired with unRegisterActivity in onDestroy.
        registerActivity(this);
        // Exceptions here are logged and swallowed so the screen still opens; if the hotline line
        // throws, getIntentVal is skipped and no query is sent.
        try {
            ttHotLine.setText("服务督查热线"+ HomeSP.getCustomServicePhone(this));
            getIntentVal();
        } catch (Exception e) {
            Logs.e(TAG,"onCreate error "+e.toString());

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * 获取订单编号
     */
    private void getIntentVal()
    {
        Intent intent = getIntent();
        try {
            orderNO = intent.getStringExtra("orderNO");
            queryInfo();
        } catch (Exception e) {
            ToastUtil.showToast(this,"订单获取失败",1500);
            Logs.d(TAG,"获取Intent传值时出现错误 "+e.toString());
        }
    }

    /**
     * 查询失物信息
     */
    private void queryInfo()
    {
        LostInfoReq req  = new LostInfoReq(orderNO);
        // The result arrives later through handler, not as a return value.
        LostInfoBusiness.getLostInfo(this,req,handler);
    }

    /**
     * 界面控件点击事件
     * @param view
     */
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.back: {//返回
                finish();
            }
        }

    }

    /**
     * Receives query results; only what == 0 is handled, and every other code is ignored.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: /** 订单详情**/
                    LostInfoResp resp;
                    try {
                        // If the Bundle lacks "lostInfo", resp is null and the first getter
                        // throws; the catch below logs it, and views already set before the
                        // failure keep their new text.
                        resp = (LostInfoResp) msg.getData().getSerializable("lostInfo");
                        Gson gson = new Gson();
                        Logs.d(TAG, "resp:" + gson.toJson(resp));
                        textOrderNum.setText("订单号：" + resp.getItemId());
                        textInfo.setText("物品详情：" + resp.getDescription());
                        // The item type code is turned into display text by ThingsTypeUtil.
                        textLarge.setText("物品类别：" + ThingsTypeUtil.getTypeText(resp.getItemType()));
                        textName.setText("姓名：" + resp.getUserName());
                        textPhone.setText("手机号：" + resp.getUserPhone());
                        textStation.setText("遗失线路：" + resp.getAddress());
                        // Status code becomes a label through getStatus, e.g. "1" gives "已找到".
                        textUnmatch.setText(getStatus(resp.getItemStatus()));
                        textSubmitTime.setText("提交时间：" + resp.getCreateTime());
                        // An empty or null URL hides the image with GONE, so it also takes no
                        // layout space.
                        if (!StringUtil.isNullEmpty(resp.getItemPicUrl())) {
                            Glide.with(LostInfoActivity.this)
                                    .load(resp.getItemPicUrl())
                                    .into(imgPic);
                        } else {
                            imgPic.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Logs.e(TAG,"在设置失物信息时出错");
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    /**
     *
     * @param itemStatus  0:未找到  1：已找到  2：已领取
     */
    private String getStatus(String itemStatus) {
        if ("0".equals(itemStatus))
        {
            return "待匹配";
        }
        else if ("1".equals(itemStatus))//匹配成功
        {
            return "已找到";
        }
        else if ("2".equals(itemStatus))
        {
            return "已领取";
        }
        else
        {
            return "";
        }
    }


}
