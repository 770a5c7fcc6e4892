package bus.cydavo.systech.com.gj.View.Custom.Indicator;

import android.graphics.Rect;

import java.util.List;

/**
 * Drawn over the titles of {@link CommonNavigator}.
 */
public interface IPagerIndicator {

    /** Bounds of each title, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    /** Between title position and position + 1, offset 0..1. */
    void onPageScrolled(int position, float offset);
}
