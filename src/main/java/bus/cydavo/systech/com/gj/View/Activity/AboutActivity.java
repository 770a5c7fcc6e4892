/*
 * Shows the app version and the customer service phone, opens the agreement and privacy screens,
 * and offers to dial the service number through a reusable dialog. Views are bound in onCreate
 * before init fills them, and the activity registers itself there and unregisters in onDestroy.
 * Leaving by the back arrow or the back key sets result 999, while the go-ride button sets 0, so
 * the caller can tell the two exits apart.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.VersionUtil;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AboutActivity extends BaseAcitivty {

    @BindView(R.id.tt_tel)
    TextView ttPhone;
    @BindView(R.id.text_version)
    TextView textVersion;

    private Dialog dialog;
    /**
     * Stays empty until init reads it, so tapping the phone row after a failed init opens the
     * dialog with an empty number.
     */
    private String servicePhone = "";
    private String phone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        registerActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

	/**
	 * Any exception while reading the version or phone is only logged, which can leave
	 * servicePhone empty and the screen partly filled.
	 */
	private void init() {
		try {
			String version = getString(R.string.version);
			textVersion.setText(version + VersionUtil.getLocalVersion(this));

			servicePhone = HomeSP.getCustomServicePhone(this);
			ttPhone.setText(servicePhone);
		} catch (Exception e) {
			Logs.e("About", "初始化失败 " + e.toString());
		}
	}

    private Dialog callDia;
    private TextView ttCall;

    /**
     * Builds the dialog on first use and reuses it afterwards, refreshing only the label; a null
     * number shows nothing.
     */
    private void showCallDia(final String tel) {
        if (tel == null)
            return;

        if (callDia == null) {
            callDia = new Dialog(this, R.style.edit_AlertDialog_style);
            callDia.setContentView(R.layout.dialog_call);
            callDia.setCanceledOnTouchOutside(true);

            Window window = callDia.getWindow();

            ttCall = window.findViewById(R.id.tt_call);
            TextView ttCancel = window.findViewById(R.id.text_cancel);

            ttCancel.setOnClickListener(v -> {
                callDia.dismiss();
            });

            ttCall.setOnClickListener(v -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                callDia.dismiss();
            });
        }

        ttCall.setText("拨号(" + tel + ")");
        callDia.show();
    }

    @OnClick({R.id.back, R.id.text_go_ride, R.id.rl_agreement, R.id.rl_tel, R.id.rl_privacy})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back:
                setResult(999);
                finish();
                break;

            case R.id.rl_agreement:
                startActivity(AgreementActivity.class);
                break;

            case R.id.rl_privacy:
                startActivity(SecretActivity.class);
                break;

            case R.id.rl_tel:
                showCallDia(servicePhone);
                break;

            case R.id.text_go_ride:
                setResult(0);
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Other keys return false without calling super, so they are reported as not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        } else {
            return false;
        }
    }


}
