/*
 * A notifications screen: onCreate inflates the layout and sets the title, and onClick closes the
 * screen when the back view is tapped.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

/**
 * 消息通知
 */
public class NotifyActivity extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        setTitleRes(R.string.acts_title_notify);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
