package bus.cydavo.systech.com.gj.View.Custom;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the side pages: the centred page is full size, a page one step away is MIN_SCALE.
 */
public class ScaleViewpagerView implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
