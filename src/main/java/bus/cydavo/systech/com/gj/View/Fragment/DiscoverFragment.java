/*
 * Builds the discovery tab: a fixed list of three news entries in a RecyclerView and an
 * auto-scrolling image banner with a row of indicator dots. onCreateView binds the views, fills
 * the list, then sets up the banner. Auto scroll then follows the fragment's pause, resume and
 * destroy. The outer ScrollView goes back to the top whenever the tab resumes or is shown again.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import bus.cydavo.systech.com.gj.Model.Application.ZGApplication;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.Discovery;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.UIUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.DiscoverBannerAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.DiscoveryAdapter;
import bus.cydavo.systech.com.gj.View.Custom.AddFocusPointView;
import bus.cydavo.systech.com.gj.View.Custom.BannerViewPager;
import bus.cydavo.systech.com.gj.View.Custom.ScaleViewpagerView;

import butterknife.ButterKnife;

import com.youth.banner.BannerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends Fragment {
    private String TAG = "DiscoverFragment";
    private View discoverView;
    ScrollView scroll_out;
    RecyclerView recyclerView;
    BannerViewPager viewpager_banner;
    AddFocusPointView lin_point;
    private List<Integer> images;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        discoverView = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.bind(this, discoverView);
        init();
        initBanner();
        return discoverView;
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(discoverView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Entries are fixed in code. Each pairs an image resource, a link and a title with a false
        // flag.
        List<Discovery> list = new ArrayList<>();
        list.add(new Discovery(R.drawable.cydavo, "https://mp.weixin.qq.com/s/f8-uI7vtzhSDwM4xO82-oA", "鞍山市交运集团疫情防控规范操作流程", false));
        list.add(new Discovery(R.drawable.dis_news1, "https://mp.weixin.qq.com/s/dG_LEtOxHN1OtA4Cb3zfKQ", "实名乘车 只能防控 我们一直在行动", false));
        list.add(new Discovery(R.drawable.dis_news2, "http://www.bus-group.example/", "鞍山市交运集团", false));
        DiscoveryAdapter adapter = new DiscoveryAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The page scrolls back to the top only when the fragment becomes visible again, as when
        // it is shown through a fragment transaction.
        if (!hidden) {
            scroll_out.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scroll_out.smoothScrollTo(0, 0);
        viewpager_banner.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewpager_banner.onPause();
    }

    @Override
    public void onDestroy() {
        viewpager_banner.onDestroy();
        super.onDestroy();
    }

    /**
     * 初始化轮播图功能
     */
    private void initBanner() {
        try {
            images = new ArrayList<>();
            images.add(R.drawable.dis_banner1);
            images.add(R.drawable.dis_banner2);
            //通过反射修改mScroller
            try {
                // getDeclaredField does not see inherited fields, so the private mScroller is
                // looked up on ViewPager itself. Setting it works only if BannerViewPager extends
                // ViewPager; any failure is printed and the default scroller stays.
                Class clazz = Class.forName("android.support.v4.view.ViewPager");
                Field fieldScroller = clazz.getDeclaredField("mScroller");
                BannerScroller mBannerScroller = new BannerScroller(getActivity(), new LinearOutSlowInInterpolator());
                // Page changes then animate on a decelerating curve over the set duration instead
                // of using the pager's default scroller.
                mBannerScroller.setDuration(500);
                fieldScroller.setAccessible(true);
                fieldScroller.set(viewpager_banner, mBannerScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            float offset = UIUtil.dip2px(ZGApplication.context, 10.0);
            // Up to three pages on each side of the current one stay attached, so the page
            // transformer has neighbours to act on.
            viewpager_banner.setOffscreenPageLimit(3);
            viewpager_banner.setPageTransformer(true, new ScaleViewpagerView());
            DiscoverBannerAdapter bannerAdapter = new DiscoverBannerAdapter(getActivity(), images);
            viewpager_banner.setAdapter(bannerAdapter);
            // Starting in the middle of the adapter's range leaves room to swipe both ways; for
            // example, with a count of 10 the banner opens on page 5.
            int startIndex = bannerAdapter.getCount() / 2;
            viewpager_banner.setCurrentItem(startIndex);
            // The width, height and gap of each dot are all half of the converted 10 dp. If dip2px
            // returns 20, each one is 10.
            int pointWidth = (int) (offset / 2);
            int pointSize = (int) (offset / 2);
            int pointDis = pointSize;
            lin_point.setViewSize(pointWidth, pointSize, pointDis);
            lin_point.setDefaultFocusResource(R.drawable.bg_gray_half_circle);
            lin_point.setDefaultUnfocusResource(R.drawable.bg_white_half_circle_stroke);
            // One dot is added per image, which is two here. setShowPicPoint receives raw adapter
            // positions, both here and in the listener, and AddFocusPointView decides which dot a
            // position maps to.
            lin_point.addPointView(images.size());
            lin_point.setShowPicPoint(startIndex);
            viewpager_banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    lin_point.setShowPicPoint(position);
                }
            });
            // Auto scroll starts only once the adapter, start page and listener are in place.
            viewpager_banner.startAutoScroll(5000L);
        } catch (Exception e) {
            Logs.e(TAG, e.toString());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
