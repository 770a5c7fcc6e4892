/*
 * Shows one bus notice built from string extras: "time" fills the publish label, "content" fills
 * the body and "title" fills the header.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.R;

/**
 * 公交公告详情
 */
public class BusNoticeActivity extends BaseAcitivty {

    TextView ttPublish;
    TextView ttContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_notice);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String content = intent.getStringExtra("content");
        String title = intent.getStringExtra("title");
        // A missing time still formats the publish string, with an empty argument, so the label's
        // fixed text appears without a time.
        if (StringUtil.isNullEmpty(time)) ttPublish.setText(getString(R.string.str_bus_publish, ""));
        else ttPublish.setText(getString(R.string.str_bus_publish, time));
        if (StringUtil.isNullEmpty(content)) ttContent.setText("");
        else ttContent.setText(content);
        // An empty title makes setTitleStr return early, so the layout's default header stays.
        if (StringUtil.isNullEmpty(title)) setTitleStr("");
        else setTitleStr(title);
    }
}
