/*
 * Keeps a MagicIndicator in step with a ViewPager by registering one page-change listener that
 * passes scroll, selection and scroll-state events on to the indicator.
 */
package bus.cydavo.systech.com.gj.View.Custom.Indicator;

import android.support.v4.view.ViewPager;

/**
 * 结合{@link ViewPager}
 * <p>
 * 此类的作用就是将MagicIndicator和ViewPager绑定在一起
 */
public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, final ViewPager viewPager) {
        // Arguments pass through unchanged. Calling bind twice registers a second listener, so the
        // indicator would then get each event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
    }
}
