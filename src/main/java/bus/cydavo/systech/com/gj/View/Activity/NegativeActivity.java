/*
 * Lets the user pick a feedback topic, then opens FeedbackActivity for it. init inflates three
 * pages, one per entry in CHANNELS, wires each page's option texts to feedback, and sets them on
 * the ViewPager. initMagicIndicator then builds tab titles from the same CHANNELS list and binds
 * them to the pager, so a tap on a title and a swipe of the pager stay in step. Each option passes
 * a "type" label and a two-digit "num" code. Back, the back key, and text_go_ride finish with
 * result code 999 or 0.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Utils.UIUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.SuggestionPagerAdapter;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.ColorTransitionPagerTitleView;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.CommonNavigator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.CommonNavigatorAdapter;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.IPagerIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.IPagerTitleView;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.LinePagerIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.MagicIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.SimplePagerTitleView;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.ViewPagerHelper;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 改进意见
 */
public class NegativeActivity extends BaseAcitivty {

    /**
     * Order matters: index i is the i-th page in views, the i-th tab title, and the first digit of
     * the num codes in pagerBtnClick.
     */
    private static final String[] CHANNELS = new String[]{"APP相关问题", "出行相关问题", "乘车相关问题"};
    MagicIndicator indicator;
    ViewPager viewPager;
    private SuggestionPagerAdapter adapter = null;
    private List<View> views = new ArrayList<>();
    private TextView ttBetter, ttBreak, ttOtherAPP, ttUnbest, ttTime, ttOtherTrip, ttCert, ttOpen;
    /**
     * A fixed-size list over CHANNELS that the navigator adapter reads for its tab count and
     * titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negative);
        ButterKnife.bind(this);//初始化黄油刀
        registerActivity(this);
        // init sets the pager adapter before this call binds the indicator to the pager.
        init();
        initMagicIndicator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * 初始化数据、Adapter、监听器等
     */
    private void init() {
        // Resets the page list, so the list set at declaration is replaced here.
        views = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each layout is inflated without a parent; the pager adapter is what puts them on screen.
        View view1 = inflater.inflate(R.layout.pager_app, null);
        View view2 = inflater.inflate(R.layout.pager_trip, null);
        View view3 = inflater.inflate(R.layout.pager_ride, null);
        // Option views are looked up on their own page's root, since they are not in the
        // activity's content view.
        ttBetter = view1.findViewById(R.id.text_sug_better);
        ttBreak = view1.findViewById(R.id.text_sug_break);
        ttOtherAPP = view1.findViewById(R.id.text_sug_other_app);
        ttUnbest = view2.findViewById(R.id.text_sug_unbest);
        ttTime = view2.findViewById(R.id.text_sug_time);
        ttOtherTrip = view2.findViewById(R.id.text_sug_other_trip);
        ttCert = view3.findViewById(R.id.text_sug_cert);
        ttOpen = view3.findViewById(R.id.text_sug_open);
        // Listeners are attached before the pages are handed to the adapter; the text fields are
        // set just above.
        pagerBtnClick();
        // The order added gives page indices 0, 1, 2, matching CHANNELS.
        views.add(view1);//添加子布局
        views.add(view2);
        views.add(view3);
        adapter = new SuggestionPagerAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the list is missing, so the navigator builds no tabs instead of
                // failing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF499FF7"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap moves the pager; ViewPagerHelper.bind carries the pager's
                        // moves back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);// 固定线宽
                // Converts 80 dp to pixels for the current screen density.
                indicator.setLineWidth(UIUtil.dip2px(context, 80));
                indicator.setColors(Color.parseColor("#FF499FF7"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Without this link, swiping the pager would not update the selected tab.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * The caller tells the exits apart by result code: 999 for back, 0 for text_go_ride.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                setResult(999);
                finish();
                break;
            case R.id.text_go_ride:
                setResult(0);
                finish();
                break;
        }
    }

    /**
     * The num code is the channel index followed by the option index on that page; for example,
     * ttOtherTrip is option 2 of channel 1, giving "12".
     */
    private void pagerBtnClick() {
        ttBetter.setOnClickListener(view -> feedback(CHANNELS[0] + "-" + getString(R.string.suggestion_better), "00"));
        ttBreak.setOnClickListener(view -> feedback(CHANNELS[0] + "-" + getString(R.string.suggestion_break), "01"));
        ttOtherAPP.setOnClickListener(view -> feedback(CHANNELS[0] + "-" + getString(R.string.suggestion_other), "02"));
        ttUnbest.setOnClickListener(view -> feedback(CHANNELS[1] + "-" + getString(R.string.suggestion_unbest), "10"));
        ttTime.setOnClickListener(view -> feedback(CHANNELS[1] + "-" + getString(R.string.suggestion_time), "11"));
        ttOtherTrip.setOnClickListener(view -> feedback(CHANNELS[1] + "-" + getString(R.string.suggestion_other), "12"));
        ttCert.setOnClickListener(view -> feedback(CHANNELS[2] + "-" + getString(R.string.suggestion_cert), "20"));
        ttOpen.setOnClickListener(view -> feedback(CHANNELS[2] + "-" + getString(R.string.suggestion_open), "21"));
    }

    /**
     * 打开意见输入框
     */
    private void feedback(String type, String num) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("num", num);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Treats the hardware back key like the back view, returning 999, so the caller sees the
        // same result from both.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }
        // Other keys get false and skip the superclass handler, so this method does no default key
        // handling for them.
        return false;
    }
}
