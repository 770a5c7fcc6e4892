/*
 * Complaint and evaluation screen that ends itself with a result code for its caller to read.
 * Leaving through the back control or the hardware Back key gives 999. The ride shortcut gives 0,
 * and so does the negative-review screen it opens when that screen finishes with 0. The app-store
 * button and the feedback entry keep this screen open. Feedback and negative review both need the
 * stored login state; without it a "log in first" toast shows for 2000 ms.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.APPStoreUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

/**
 * 投诉评价
 */
public class EvaluationActivity extends BaseAcitivty {

    /**
     * Filled from R.id.img_dot by EvaluationActivity_ViewBinding and not read in this class.
     */
    ImageView imgDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Binding has to follow setContentView because it looks views up in the inflated layout.
        // It also attaches onClick to every clickable control.
        ButterKnife.bind(this);
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                setResult(999);
                finish();
                break;
            case R.id.text_go_ride:
                setResult(0);
                finish();
                break;
            case R.id.btn_nice:
                APPStoreUtil.goToMarket(this,"com.cydavo.bus");
                break;
            case R.id.tt_myBack:
                if (InfoSP.getLoginState(this)) {
                    startActivity(MyFeedbackActivity.class);
                }else {
                    ToastUtil.showToast(this,"请先登录",2000);
                }
                break;
            case R.id.text_negative:
                if (InfoSP.getLoginState(this)) {
                    // Request code 1 is never checked in onActivityResult, so only the child's
                    // result code matters.
                    startActivityForResult(new Intent(this,NegativeActivity.class),1);
                }else {
                    ToastUtil.showToast(this,"请先登录",2000);
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_CANCELED is also 0, so a child closed without setting a result ends this
        // screen with 0 as well.
        if (resultCode == 0){
            setResult(0);
            finish();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so 999 is always the result on that path; other keys
        // return false as unhandled.
        if (keyCode == event.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }
        return false;
    }

}
