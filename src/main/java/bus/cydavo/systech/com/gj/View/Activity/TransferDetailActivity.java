/*
 * Shows the transfer plans passed in the intent as a swipeable ViewPager, with a dot indicator and
 * a list of the current plan's line details below it. onCreate reads the TransferBean list from
 * "search_line_result" and the start page from "index". It sets up the pager listener and the
 * detail adapter before setPagerData fills them. Both setPagerData and the page listener resize
 * the pager to the current page's view and load that plan's eachLineBeanList into the bottom
 * adapter.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.cydavo.systech.com.gj.Model.Utils.UIUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.LineDetailInfoAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.TransferPagerAdapter;
import bus.cydavo.systech.com.gj.View.Custom.AddFocusPointView;
import bus.cydavo.systech.com.gj.View.Custom.WrapContentHeightViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 换乘方案详情：左右滑动切换方案，下方显示各段线路的详情信息
 */

public class TransferDetailActivity extends BaseAcitivty {
    @BindView(R.id.pager_lines)
    WrapContentHeightViewPager pager_lines;
    @BindView(R.id.lin_point)
    AddFocusPointView lin_point;
    @BindView(R.id.rcv_line_details)
    RecyclerView rcv_line_details;
    private TransferPagerAdapter mTransferPagerAdapter;
    private LineDetailInfoAdapter mBottomAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing intent or list ends the screen before setContentView, so no views are touched.
        List<TransferBean> lines = null;
        int clickPosition = 0;
        Intent intent = getIntent();
        if (intent != null) {
            lines = intent.getParcelableArrayListExtra("search_line_result");
            clickPosition = intent.getIntExtra("index", 0);
        }
        //没有传入线路数据则直接关闭
        if (lines == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_transfer_details);
        setTitleStr(getResources().getString(R.string.transfer_detail));
        initViewpager();
        // Must run before setPagerData, which writes into mBottomAdapter.
        initRecycleView();
        setPagerData(lines, clickPosition);
    }

    private void setPagerData(List<TransferBean> lines, int clickPosition) {
        if (lines == null) {
            return;
        }
        mTransferPagerAdapter = new TransferPagerAdapter(this);
        mTransferPagerAdapter.setData(lines);
        pager_lines.setAdapter(mTransferPagerAdapter);
        // The adapter's cached view for the page is used to size the pager; if it is missing, the
        // pager child at that index is used.
        pager_lines.setCurrentItem(clickPosition);
        View mView = null;
        if (mTransferPagerAdapter != null) {
            //以点击的position作为当前显示的页
            mView = mTransferPagerAdapter.getTargetViewInList(clickPosition);
        }
        //取不到时退回到ViewPager的子View
        if (mView == null) {
            mView = pager_lines.getChildAt(clickPosition);
        }
        pager_lines.resetHeight(mView);
        // An index past the end of the list leaves the detail list empty.
        if (lines.size() > clickPosition) {
            mBottomAdapter.setDatas(lines.get(clickPosition).eachLineBeanList);
        }
        //初始化小圆点
        initPoint(lines.size(), clickPosition);
    }

    private void initViewpager() {
        pager_lines.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the dots, the detail list and the pager height in step with the page
                // swiped to.
                lin_point.setShowPicPoint(position);
                if (mBottomAdapter != null && mTransferPagerAdapter != null
                        && mTransferPagerAdapter.getTransferBean(position) != null) {
                    mBottomAdapter.setDatas(mTransferPagerAdapter.getTransferBean(position).eachLineBeanList);
                }
                View mView = null;
                if (mTransferPagerAdapter != null) {
                    mView = mTransferPagerAdapter.getTargetViewInList(position);
                }
                //取不到时退回到ViewPager的子View
                if (mView == null) {
                    mView = pager_lines.getChildAt(position);
                }
                pager_lines.resetHeight(mView);
            }
        });
    }


    private void initPoint(int listsize, int position) {
        // Every size passed to setViewSize is 5dp converted to pixels.
        int size = UIUtil.dip2px(this, 5);
        lin_point.setDefaultUnfocusResource(R.drawable.bg_gray_circle);
        lin_point.setDefaultFocusResource(R.drawable.bg_light_blue_circle);
        lin_point.setViewSize(size, size, size);
        lin_point.addPointView(listsize);
        lin_point.setShowPicPoint(position);
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_line_details.setLayoutManager(manager);
        //线路详情的adapter
        mBottomAdapter = new LineDetailInfoAdapter(this, null);
        rcv_line_details.setAdapter(mBottomAdapter);
    }
}
