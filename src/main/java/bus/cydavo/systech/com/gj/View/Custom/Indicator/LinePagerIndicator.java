/*
 * Draws a bar along the bottom edge whose ends are blended between two title rectangles as the
 * pager scrolls. Title bounds arrive through onPositionDataProvide and scroll state through
 * onPageScrolled. Both store their values and invalidate, and onDraw turns them into one
 * rectangle. Nothing is drawn until bounds and at least one colour are set.
 */
package bus.cydavo.systech.com.gj.View.Custom.Indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

/**
 * A line at the bottom under the selected title, sliding with the pager.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** As wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private Integer[] colors;
    private List<Rect> titleBounds;
    private int position;
    private float offset;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicator(Context context) {
        super(context);
        // Three density-independent pixels, drawn up from the bottom edge: on a density 2.0 screen
        // the bar is 6 px tall.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** Colour i is used under title i, repeating. */
    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds == null || titleBounds.isEmpty() || colors == null || colors.length == 0) {
            return;
        }
        int last = titleBounds.size() - 1;
        // Both indices are clamped to the last title, so on the last page next equals current and
        // the bar stays put whatever the offset.
        Rect current = titleBounds.get(Math.min(position, last));
        Rect next = titleBounds.get(Math.min(position + 1, last));
        // A linear blend by offset. With current left/right 100/200, next 200/320 and offset 0.5,
        // the bar spans 150 to 260. In MODE_EXACTLY with lineWidth 40, the centres 150 and 260
        // give 130..170 and 240..280, so the bar spans 185 to 225.
        float left = left(current) + (left(next) - left(current)) * offset;
        float right = right(current) + (right(next) - right(current)) * offset;
        // The colour follows position alone, so it switches at once when the page index changes
        // and is not blended; with three colours, position 4 uses colours[1].
        paint.setColor(colors[position % colors.length]);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float left(Rect r) {
        // Any mode other than MODE_EXACTLY uses the rectangle's own edges.
        return mode == MODE_EXACTLY ? r.exactCenterX() - lineWidth / 2 : r.left;
    }

    private float right(Rect r) {
        return mode == MODE_EXACTLY ? r.exactCenterX() + lineWidth / 2 : r.right;
    }
}
