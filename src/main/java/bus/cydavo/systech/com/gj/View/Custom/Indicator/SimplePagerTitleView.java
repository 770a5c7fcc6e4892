/*
 * A single-line, centred text title whose colour is switched by the selection callbacks. The enter
 * and leave progress callbacks do nothing, so the colour changes in one step.
 */
package bus.cydavo.systech.com.gj.View.Custom.Indicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Title text that takes the selected colour when its page is selected, the normal one otherwise.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    protected int normalColor;
    protected int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10 dp of side padding, truncated to whole pixels: density 1.5 gives 15 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    /**
     * Both colours stay 0 until set, so set them before the first onSelected or onDeselected call.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected() {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        setTextColor(normalColor);
    }

    @Override
    public void onEnter(float enterPercent) {
    }

    @Override
    public void onLeave(float leavePercent) {
    }
}
