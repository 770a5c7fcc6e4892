/*
 * Account screen offering rebinding, account cancellation and two ways out, each exit setting a
 * result code: 999 for the back arrow or back key, 0 for the go-ride button. onResume closes the
 * screen whenever the stored login state is false.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class AccountManagementActivity extends BaseAcitivty {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        ButterKnife.bind(this);
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    @OnClick({R.id.back, R.id.text_go_ride, R.id.text_exchange, R.id.text_cancellation})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back:
                setResult(999);
                finish();
                break;

            case R.id.text_exchange:
                startActivity(RebindActivity.class);
                break;

            case R.id.text_go_ride:
                setResult(0);
                finish();
                break;

            case R.id.text_cancellation:
                startActivity(CancellationConfirmActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //如果未登录
        if (!InfoSP.getLoginState(this)) {
            setResult(999);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        } else {
            return false;
        }
    }
}
