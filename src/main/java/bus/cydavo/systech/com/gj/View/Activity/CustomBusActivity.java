package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

/**
 * Entry screen for the custom bus feature. The back view finishes it, one image opens
 * CustomBusListActivity and the other opens CustomBusApplyActivity. It joins the base activity's
 * register in onCreate and leaves it in onDestroy; clicks on any other id are ignored because the
 * switch has no default.
 */
public class CustomBusActivity extends BaseAcitivty {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_bus);
        ButterKnife.bind(this);
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_process:
                startActivity(new Intent(this, CustomBusListActivity.class));
                break;
            case R.id.img_apply:
                startActivity(new Intent(this, CustomBusApplyActivity.class));

                break;
        }
    }
}
