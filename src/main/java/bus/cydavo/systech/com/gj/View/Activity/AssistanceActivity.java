/*
 * Help and feedback screen: it inflates its layout, sets the title from a string resource and
 * closes when back is tapped.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

/**
 * 帮助与反馈
 */
public class AssistanceActivity extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistance);
        setTitleRes(R.string.acts_title_assistance);
    }

    public void onClick(View view) {
        // Only the back view is handled; clicks on other views are ignored.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
