/*
 * Shows a promotion page with a title and picture chosen by the launching Intent: a non-empty
 * "title" extra replaces the layout title, and the picture key "smartShop" swaps in the smart shop
 * image. Back closes the screen.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

/**
 * @Description 优惠活动
 */
public class DiscountActivity extends BaseAcitivty {

    private static String TAG = "DiscountActivity";
    TextView ttTitle;
    ImageView imgNotOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        registerActivity(this);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    //初始化
    private void init() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String pic = intent.getStringExtra("pic");

        // A null or empty title keeps the title text from the layout.
        if (!StringUtil.isNullEmpty(title)) {
            ttTitle.setText(title);
        }

        // Calling equals on the literal means a missing "pic" extra (null) simply does not match,
        // and the layout's default image stays.
        if ("smartShop".equals(pic)) {
            imgNotOpen.setImageResource(R.drawable.smart_shop);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
