/*
 * Shows the invoice-success screen and, through onClick, sends the user either to MainActivity
 * with the isHome extra set or to InvoiceHistoryActivity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

public class OpenSuccessActivity extends BaseAcitivty {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_success);
        setTitleStr("开票成功");
    }

    // 跳转到主页
    private void jumpHome() {
        Intent intent = new Intent(OpenSuccessActivity.this,MainActivity.class);
        intent.putExtra("isHome",true);
        // Unlike jumpHistory, this leaves the success screen on the back stack.
        startActivity(intent);
    }

    // 跳转到历史记录
    private void jumpHistory() {
        startActivity(new Intent(OpenSuccessActivity.this,InvoiceHistoryActivity.class));
        finish();
    }


    /**
     * Invoked by the view binding for both buttons; ids other than the two handled cases are
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tt_back_home : jumpHome();
                break;

            case R.id.tt_invoice_history : jumpHistory();
                break;
        }
    }

}
