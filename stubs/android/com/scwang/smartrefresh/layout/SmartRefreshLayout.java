/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout: when
 * the content (its first child) is at its end and is pulled up, it shows the footer and calls the
 * load-more listener until finishLoadMore. Refreshing by pulling down is not offered.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true, whenContentNotFull = true, loading;
    private View footer;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** pulling down to refresh is not offered either way */
    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        whenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(View footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            loading = false;
            if (footer != null) footer.setVisibility(GONE);
        }, delayed);
        return this;
    }

    /** watches every touch, whichever child takes it */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && downY - e.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop() && canLoadMore()) {
            loading = true;
            if (footer != null) footer.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore(this);
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean canLoadMore() {
        // the footer comes after the content
        View content = getChildAt(0);
        return enableLoadMore && !loading && loadMoreListener != null && content != null
                && !content.canScrollVertically(1) && (whenContentNotFull || content.canScrollVertically(-1));
    }
}
