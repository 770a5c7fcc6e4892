/*
 * A travel-reminder screen that only inflates its layout and sets its title, with back handled by
 * the base class.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;

import bus.cydavo.systech.com.gj.R;

/**
 * 出行提醒; back is handled by BaseAcitivty.
 */
public class RemindActivity extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        setTitleRes(R.string.acts_title_remind);
    }
}
