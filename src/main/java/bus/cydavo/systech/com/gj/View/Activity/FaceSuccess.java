package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

/**
 * Shown after the face enrolment succeeded; "use card" goes to the ride code tab.
 */
public class FaceSuccess extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_success);
        setTitleRes(R.string.acts_title_face_success);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_use_card:
                // MainActivity stays below this screen; tab 2 is the ride code.
                if (MainActivity.mainActivity != null) MainActivity.mainActivity.showFragment(2);
                finish();
                break;
        }
    }
}
