/*
 * Shows the help topics from a string array in a ListView. A tap opens AssistanceInfoActivity,
 * passing the matching entry of KEYS as the "title" extra.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import bus.cydavo.systech.com.gj.R;

/**
 * Help topics; a tap opens AssistanceInfoActivity with the topic's key as "title".
 */
public class RideAssistanceActivity extends BaseAcitivty {

    /**
     * Keys AssistanceInfoActivity knows, in the order of R.array.acts_help_topics.
     */
    private static final String[] KEYS = {"register", "password", "cert", "lineQuery", "qrCode",
            "face", "recharge", "consume", "refund", "payMethod", "bill"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_assistance);
        setTitleRes(R.string.acts_title_ride_assistance);
        ListView listView = findViewById(R.id.list_assistance);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.acts_help_topics)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, AssistanceInfoActivity.class);
            // position indexes KEYS directly, so tapping the fourth item sends "lineQuery". The
            // array must list as many topics as KEYS, in the same order, or a tap past the end
            // throws ArrayIndexOutOfBoundsException.
            intent.putExtra("title", KEYS[position]);
            startActivity(intent);
        });
    }
}
