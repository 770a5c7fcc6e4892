/*
 * Displays a passed certification: the user's name and a masked ID number read from InfoSP. A
 * failure to read them shows empty text and a toast. init runs right after binding, so the image
 * and text fields are already assigned.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class CertPassActivity extends BaseAcitivty {

    private static String TAG = CertPassActivity.class.getSimpleName();
    ImageView imgCert;
    TextView ttRealName;
    TextView ttIdNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_pass);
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
        int bmpHeight = imgCert.getMeasuredHeight();
        // This always reduces to -30 whatever the measured height is, so the image gets a top
        // padding of -30 and a right padding of 50.
        int topHeight = bmpHeight - (30 + bmpHeight);
        imgCert.setPadding(0, topHeight, 50, 0);
        try {
            ttRealName.setText(InfoSP.getIdInfo(this).getUserName());
            showIdNum(InfoSP.getIdInfo(this).getUserIdcard());
        } catch (Exception e) {
            ttRealName.setText("");
            ttIdNum.setText("");
            ToastUtil.showToast(this,"获取用户信息失败",2000);
            Logs.e(TAG,"在获取用户姓名时出错"+e.toString());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps only the first and last characters with 16 asterisks between them, so an 18-character
     * number shows as its first digit, 16 stars and its last digit. A null or empty value throws
     * before anything is appended and leaves the text empty.
     */
    private void showIdNum(String idNum) {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(idNum.substring(0, 1));
            sb.append("****************");
            int idNumLength = idNum.length();
            sb.append(idNum.substring(idNumLength - 1, idNumLength));
        } catch (Exception e) {
            sb.append("");
            Logs.e(TAG,"在设置身份证号时出错  "+e.toString());
            e.printStackTrace();
        }
        ttIdNum.setText(sb.toString());
    }
}
