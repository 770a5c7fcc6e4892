/*
 * Shows the user's name and phone from InfoSP and lets them go on to ProgressTwoActivity. The
 * confirm button finishes this screen after starting the next one, so going back from
 * ProgressTwoActivity skips it. Views and clicks are wired by ProgressOneActivity_ViewBinding
 * during onCreate.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class ProgressOneActivity extends BaseAcitivty {
    private static String TAG = "ProgressOneActivity";
    TextView ttName, ttPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_one);
        ButterKnife.bind(this);
        registerActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init() {
        try {
            // Any exception while reading the stored ID info, such as missing data, is logged and
            // leaves the name blank instead of crashing.
            ttName.setText((InfoSP.getIdInfo(ProgressOneActivity.this)).getUserName());
        } catch (Exception e) {
            Logs.e(TAG, "获取用户姓名时出错");
            ttName.setText("");
        }

        ttPhone.setText(InfoSP.getTel(ProgressOneActivity.this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm:
                // finish follows the start so the next screen replaces this one in the back stack.
                startActivity(ProgressTwoActivity.class);
                finish();
                break;
        }
    }
}
