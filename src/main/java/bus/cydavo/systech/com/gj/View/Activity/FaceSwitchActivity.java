/*
 * Screen for turning face payment on or off; the switch image shows open or close from the stored
 * status, where "1" means on. Tapping the switch opens a confirm dialog whose text depends on the
 * current status. Confirming disables the switch and calls ResetFacePayBusiness with the handler.
 * Any reply re-enables the switch and redraws it from the stored status, so the image follows the
 * stored status after the call.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Presenter.Business.ResetFacePayBusiness;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class FaceSwitchActivity extends BaseAcitivty {
    ImageView imgSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_switch);
        ButterKnife.bind(this);
        registerActivity(this);
        init();
    }

    /**
     * Every message is handled the same way; what and data are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            imgSwitch.setClickable(true);
            init();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init(){

        // Any value other than "1", including null, shows the closed image.
        if ("1".equals(InfoSP.getFacePayStatus(this))){
            imgSwitch.setImageResource(R.drawable.open);
        }else {
            imgSwitch.setImageResource(R.drawable.close);
        }
    }

    /**
     * Built on first tap and then reused; only the ttContent text changes between showings.
     */
    private Dialog dialog;
    private TextView ttContent;
    private void showSwitchDia() {
        if (dialog == null){
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_logout);
            Window window = dialog.getWindow();
            TextView cancel = window.findViewById(R.id.tt_cancel);
            TextView confirm = window.findViewById(R.id.tt_confirm);
            ttContent = window.findViewById(R.id.tt_hint);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
            confirm.setOnClickListener(v -> {
                switchFacePay();
                dialog.dismiss();
            });
        }

        // The text is chosen at each showing, so it matches the status at the moment of the tap.
        if ("1".equals(InfoSP.getFacePayStatus(this))){
            ttContent.setText("人脸支付功能关闭后一小时内不可再次开启，是否关闭");
        }else {
            ttContent.setText("是否开启人脸支付功能");
        }
        dialog.dismiss();
        dialog.show();

    }

    private void switchFacePay(){
        // Disabled so the switch cannot be toggled again while the request is pending; the handler
        // turns it back on.
        imgSwitch.setClickable(false);
        ResetFacePayBusiness.resetFacePay(this,handler);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_switch:
                showSwitchDia();
                break;
        }
    }
}
