/*
 * Receives payment results through the SDK handle. The activity passes its launching intent, and
 * any later one, to the handle, which calls back onResp. On success, the order's extData picks
 * whether the card-opening or recharge screen is notified. Cancel and failure show a toast, and
 * the activity finishes after any result.
 */
package com.cydavo.bus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.View.Activity.OpenCardActivity;
import bus.cydavo.systech.com.gj.View.Activity.RechargeActivity;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI iwxapi;
	private static String TAG = WXPayEntryActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "===WXPayEntryActivity onCreate===");
		iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		iwxapi.registerApp("YOUR_WX_APP_ID");
		// This dispatches to onReq/onResp on this handler, and the handle built here is reused by
		// onNewIntent.
		iwxapi.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This keeps getIntent() pointing at the newest intent when the activity is reused.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

	@Override
    public void onReq(BaseReq req) {
    }

	@Override
    public void onResp(BaseResp resp) {
    	Log.i(TAG, "微信支付结果回调");


    	// 0 is success and -2 is user cancel; any other code is a failure whose number is shown to
    	// the user.
    	if (resp.errCode == 0) {

    		Gson gson = new Gson();
    		Log.i(TAG, "微信支付成功 resp:" + gson.toJson(resp));
			String extData = ((PayResp)resp).extData;
			Logs.d("WXPay","extData:" + extData);
			// Only the exact string openCard routes to card opening, while null or any other
			// extData goes to recharge.
			if("openCard".equals(extData)){
				OpenCardActivity.openCardActivity.wxPaySuccess();
			}else {
				RechargeActivity.rechargeActivity.wxPaySuccess();
			}
    		
		} else if(resp.errCode == -2){
			Log.i(TAG, "微信支付取消");
			ToastUtil.showToast(this, "已取消订单", 1500);
		}else {
            ToastUtil.showToast(this, "支付失败(错误码" + resp.errCode + ")", 2000);
			Log.e(TAG, "微信支付失败(错误码" + resp.errCode + ")" + resp.errStr);
		}
    	
    	finish();
    	
    }
	
}
