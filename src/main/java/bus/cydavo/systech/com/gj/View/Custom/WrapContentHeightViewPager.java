/*
 * A ViewPager whose height follows a single child. That child is the view passed to resetHeight,
 * or else the child at the current item index. The child is measured with no height limit, and its
 * measured height is then used as the pager's exact height.
 */
package bus.cydavo.systech.com.gj.View.Custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentHeightViewPager extends ViewPager {
    private View measureView;


    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View measureView = this.measureView;
        if (measureView == null) {
            measureView = getChildAt(getCurrentItem());
        }
        if (measureView != null) {
            int width = widthMeasureSpec;
            // Mode 0 is UNSPECIFIED, so the child reports its natural height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, 0);
            measureView.measure(width, heightMeasureSpec);
            int measuredHeight = measureView.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(View view) {
        if (view == null) {
            return;
        }
        // From now on the stored view replaces the current-item lookup in every measure pass;
        // layout is requested after a 200 ms delay.
        measureView = view;
        this.postDelayed(this::requestLayout, 200);
    }
}
