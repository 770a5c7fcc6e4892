/*
 * Shows the user agreement: it inflates its layout, sets the title and fills the agreement text
 * view from string resources, and the back view closes the screen.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseAcitivty {

    TextView ttAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        setTitleRes(R.string.acts_title_agreement);
        ttAgreement.setText(R.string.acts_agreement_text);
    }

    public void onClick(View view) {
        // Only the back view is handled; clicks on any other view do nothing.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
