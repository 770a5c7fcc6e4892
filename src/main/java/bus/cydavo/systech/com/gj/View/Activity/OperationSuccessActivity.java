/*
 * Shows a result screen whose title and message depend on intent extras, then counts down from
 * five seconds on a background scheduler and closes itself at zero. The scheduler thread
 * decrements SECOND and posts to uiHandler, which relabels the back button on the main thread.
 * onStop shuts the scheduler down, and both back controls finish the activity at once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OperationSuccessActivity extends BaseAcitivty {
    private static String TAG = "OperationSuccessActivity";

    Button btnBack;
    TextView textTitle;
    TextView textSuccess;
    TextView textTip;

    /**
     * Seconds left; the scheduler thread writes it and uiHandler reads it when it relabels the
     * button.
     */
    private int SECOND = 5;
    private ScheduledExecutorService scheduledExecutorService;

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            btnBack.setText("返回(" + SECOND + "s)");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_success);
        ButterKnife.bind(this);
        registerActivity(this);

        // Runs after ButterKnife.bind because it writes to the bound text views.
        getIntentVal();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    private void getIntentVal(){
        Intent intent = getIntent();
        String refund = intent.getStringExtra("refund");
        String cancellation = intent.getStringExtra("cancellation");
        String rebind = intent.getStringExtra("rebind");
        String cert = intent.getStringExtra("cert");

        // Extras are checked in the order refund, cancellation, rebind, cert, and only the first
        // match applies. Refund, or no match, keeps the layout's default texts. Cancellation and
        // rebind hide the tip, while cert replaces its text.
        if ("refund".equals(refund)){
            return;

        }else if ("cancellation".equals(cancellation)){
            textTitle.setText(getString(R.string.setting_cancellation));
            textSuccess.setText(getString(R.string.setting_cancellation_success));
            textTip.setVisibility(View.GONE);

        }else if ("rebind".equals(rebind)){
            textTitle.setText(getString(R.string.setting_exchange));
            textSuccess.setText(getString(R.string.setting_rebind_success));
            textTip.setVisibility(View.GONE);
        } else if ("cert".equals(cert)){
            textTitle.setText(getString(R.string.cert_pass));
            textSuccess.setText(getString(R.string.cert_success));
            textTip.setText(R.string.cert_tip);
        }
    }

    private void init(){
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after one second, then one tick per second after each run
        // completes.
        scheduledExecutorService.scheduleWithFixedDelay(new UITask(), 1, 1, TimeUnit.SECONDS);
    }

    private class UITask implements Runnable{
        @Override
        public void run() {
            SECOND--;
            // Example: starting at 5, the fifth tick brings SECOND to 0 and calls finish; the
            // message is still sent, so the label is updated to 0s as well.
            if (SECOND == 0){
                finish();
            }
            uiHandler.sendEmptyMessage(0);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.back:
                finish();
                break;
        }
    }

}
