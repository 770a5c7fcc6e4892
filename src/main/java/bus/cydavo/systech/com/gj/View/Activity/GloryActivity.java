/*
 * A static honours screen: onCreate inflates the layout and sets the title, and onClick closes the
 * screen when the back view is tapped.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

/**
 * 我的荣誉
 */
public class GloryActivity extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glory);
        setTitleRes(R.string.acts_title_glory);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
