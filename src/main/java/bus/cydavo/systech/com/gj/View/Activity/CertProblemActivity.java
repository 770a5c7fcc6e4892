/*
 * A static help screen for certification problems. onCreate inflates the layout and sets the
 * title, and onClick closes the screen when the back view is tapped.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

/**
 * 认证遇到问题
 */
public class CertProblemActivity extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_problem);
        setTitleRes(R.string.acts_title_cert_problem);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
