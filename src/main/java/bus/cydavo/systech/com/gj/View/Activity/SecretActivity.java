/*
 * A privacy-policy screen: onCreate inflates the layout and sets the title, and onClick closes the
 * screen when the back view is tapped.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

/**
 * 隐私政策; the text is in the layout.
 */
public class SecretActivity extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);
        setTitleRes(R.string.acts_title_secret);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
