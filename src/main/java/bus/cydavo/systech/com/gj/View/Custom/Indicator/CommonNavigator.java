/*
 * Builds a row of tab titles plus an optional indicator from a CommonNavigatorAdapter and keeps
 * them in step with a ViewPager. During a scroll, onPageScrolled moves the indicator and blends
 * the current title out and the next one in by the offset. onPageSelected records the chosen
 * index. When the pager is idle, settle snaps every title and the indicator onto that index.
 * onLayout passes each title's bounds to the indicator after every layout.
 */
package bus.cydavo.systech.com.gj.View.Custom.Indicator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's titles out in a row with its indicator over them, and moves both with the
 * pager callbacks that {@link MagicIndicator} passes on.
 */
public class CommonNavigator extends FrameLayout {

    /**
     * Must be set before setAdapter, since it is read only while the titles are added.
     */
    private boolean adjustMode;
    private LinearLayout titleLayout;
    private List<IPagerTitleView> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    /**
     * Kept across setAdapter calls, so a rebuilt navigator starts on the same index.
     */
    private int selected;
    /**
     * The last state reported by the pager. onPageSelected snaps at once only while idle;
     * otherwise it waits for onPageScrollStateChanged to report idle.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true: the titles share the width equally. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Rebuilds from scratch, so calling setAdapter again replaces the earlier titles and
        // indicator.
        removeAllViews();
        titles.clear();
        titleLayout = new LinearLayout(getContext());
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            // In adjust mode each title gets width 0 and weight 1, so four titles in 400 px get
            // 100 px each. Otherwise each title takes its own content width.
            titleLayout.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            // Added after titleLayout so it is drawn on top of the titles.
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Applies the remembered selection to the new titles and, when idle, snaps them to it.
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        // Rebuilt on every layout pass so the indicator follows any change in title size or
        // position.
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            View v = titleLayout.getChildAt(i);
            bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, offset);
        }
        // Scrolling from page 1 toward page 2 at offset 0.3 calls onLeave(0.3) on title 1 and
        // onEnter(0.3) on title 2. The range checks skip a neighbour that does not exist.
        if (position < titles.size()) {
            titles.get(position).onLeave(offset);
        }
        if (position + 1 < titles.size()) {
            titles.get(position + 1).onEnter(offset);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected();
            } else {
                titles.get(i).onDeselected();
            }
        }
        // While a drag or fling is running, the snap waits for idle so the scroll-driven blending
        // is not overwritten mid-animation.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            settle();
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            settle();
        }
    }

    /** Puts every title and the indicator fully on the selected page. */
    private void settle() {
        for (int i = 0; i < titles.size(); i++) {
            if (i == selected) {
                // Percent 1 puts the selected title fully in and every other title fully out,
                // whatever partial values the scroll left behind.
                titles.get(i).onEnter(1);
            } else {
                titles.get(i).onLeave(1);
            }
        }
        if (indicator != null) {
            // Offset 0 places the indicator exactly on the selected title.
            indicator.onPageScrolled(selected, 0);
        }
    }
}
