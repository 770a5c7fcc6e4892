/*
 * Shows the first certification step, which handles only two clicks: back closes it, and the
 * certify button opens CertTwoActivity and finishes this one, so back from the next step skips it.
 * The activity is registered on create and unregistered on destroy through the base class.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class CertOneActivity extends BaseAcitivty {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_one);
        ButterKnife.bind(this);
        registerActivity(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_cert:
                startActivity(new Intent(this, CertTwoActivity.class));
                finish();
                break;
            default:
                break;
        }
    }



}
