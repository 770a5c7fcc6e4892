/*
 * Hosts a three-tab screen: a ViewPager with the open-line, line-query and first/last-bus
 * fragments, under a tab strip whose titles come from CHANNELS in the same order. onCreate binds
 * the views, builds the fragments and adapter, wires the indicator to the pager, then picks the
 * start page from the "page" intent extra. The static guidanceActivity reference lets other code
 * call showPage to jump to the query tab with a line.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import bus.cydavo.systech.com.gj.Model.Utils.UIUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.ViewPagerAdapter;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.ColorTransitionPagerTitleView;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.CommonNavigator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.CommonNavigatorAdapter;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.IPagerIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.IPagerTitleView;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.LinePagerIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.MagicIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.ViewPagerHelper;
import bus.cydavo.systech.com.gj.View.Fragment.FirstLastFragment;
import bus.cydavo.systech.com.gj.View.Fragment.LineQueryFragment;
import bus.cydavo.systech.com.gj.View.Fragment.OpenLineFragment;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuidanceActivity extends BaseAcitivty {

    private static String TAG = "GuidanceActivity";

    /**
     * Holds the most recently created instance, assigned in onCreate and cleared in onDestroy.
     */
    public static GuidanceActivity guidanceActivity;

    ViewPager viewPager;
    MagicIndicator indicator;

    /**
     * Tab titles. Each index must match the order in which initData adds fragments, because a
     * title click calls setCurrentItem with its own index.
     */
    private static final String[] CHANNELS = new String[]{"已开通线路", "智轨路线查询", "智轨首末班车"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private ViewPagerAdapter pagerAdapter;

    private OpenLineFragment openLineFragment;
    private LineQueryFragment lineQueryFragment;
    private FirstLastFragment firstLastFragment;

    /**
     * Pages in tab order: 0 open lines, 1 line query, 2 first/last bus.
     */
    private List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);

        guidanceActivity = this;
        // Binding must precede initData and initMagicIndicator, because both use viewPager and
        // indicator, which stay null until bound.
        ButterKnife.bind(this);
        registerActivity(this);
        initData();
        initMagicIndicator();
        defaultPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
        // Clears the static reference only while it still points at this instance, so a newer
        // instance created before this one is destroyed keeps its own reference.
        if (guidanceActivity == this) {
            guidanceActivity = null;
        }
    }

    private void initData() {
        openLineFragment = new OpenLineFragment();
        lineQueryFragment = new LineQueryFragment();
        firstLastFragment = new FirstLastFragment();

        fragments = new ArrayList<>();
        fragments.add(openLineFragment);
        fragments.add(lineQueryFragment);
        fragments.add(firstLastFragment);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, so adding a tab needs both a CHANNELS entry and
                // a matching fragment in initData.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF499FF7"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // fixed line width mode
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 80));
                indicator.setColors(Color.parseColor("#FF499FF7"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * 选择显示页面
     */
    private void defaultPage() {
        // A "page" extra of "2" opens the line-query tab at index 1. Any other value, or no extra
        // at all, opens the open-lines tab.
        String page = getIntent().getStringExtra("page");
        if ("2".equals(page)) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * For page "2", switches to the line-query tab and passes lineName and lineInfo to its
     * fragment. Otherwise it shows the first tab and ignores the line values. lineQueryFragment is
     * set only in initData, so this works only after onCreate.
     */
    public void showPage(String page, String lineName, String lineInfo) {
        if ("2".equals(page)) {
            viewPager.setCurrentItem(1);
            lineQueryFragment.showLineInfo(lineName, lineInfo);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * GuidanceActivity_ViewBinding wires this method to the R.id.back view, and pressing that view
     * closes the screen; other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
