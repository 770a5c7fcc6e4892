/*
 * Moves the pager one page forward every mDuration milliseconds by posting a task on this view's
 * message queue. startAutoScroll arms the task, and each run advances one page and re-posts itself
 * until the last page. The host's lifecycle calls onResume, onPause and onDestroy to re-post or
 * remove the pending task. These three act only after auto-scroll has started.
 */
package bus.cydavo.systech.com.gj.View.Custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.common.lib.LogUtils;

import java.util.TimerTask;

/**
 * 自动播放轮播图
 */
public class BannerViewPager extends ViewPager {

    private boolean mStartAutoScroll = false;
    private long mDuration = 2000;

    private TimerTask mScrollTask;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {//将线程添加到消息队列 执行 此处为在Acivity中 onResume()
        if(mStartAutoScroll && mScrollTask != null){
            // Removing the task first keeps at most one pending copy when onResume is called more
            // than once.
            removeCallbacks(mScrollTask);
            postDelayed(mScrollTask, mDuration);
        }
    }

    public void onPause() {//Activity.Pause 时 移除线程
        if(mStartAutoScroll && mScrollTask != null){
            removeCallbacks(mScrollTask);
        }
    }

    public void onDestroy() {//Activity.Destroy 时 移除线程
        if(mStartAutoScroll && mScrollTask != null) {
            removeCallbacks(mScrollTask);
        }
    }


    public void startAutoScroll(long duration){

        // Later calls are ignored, so the first duration stays in effect.
        if(mStartAutoScroll){
            return;
        }

        if (mScrollTask == null) {
            // The TimerTask is used only as a Runnable for postDelayed.
            mScrollTask = new TimerTask() {
                public void run() {
                    doChangeToNext();
                }
            };
        }
        mStartAutoScroll = true;
        this.mDuration = duration;
        postDelayed(mScrollTask, mDuration);
    }

    private void doChangeToNext(){
        LogUtils.d("null == getAdapter() --> "+(null == getAdapter())+", getCurrentItem = "+getCurrentItem());
        // There is no wrap-around. With 3 pages, starting from page 0, it shows page 1, then page
        // 2, and then stops re-posting. A later onResume posts one more run, and that run
        // continues only if the current page is no longer the last.
        if (getAdapter() != null && getCurrentItem() < (getAdapter().getCount() - 1)) {
            setCurrentItem(getCurrentItem() + 1, true);
            postDelayed(mScrollTask, mDuration);
        }
    }


}
