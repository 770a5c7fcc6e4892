/*
 * Draws one straight line across the view from its left edge to its right edge. The two flags
 * choose between the rising and the falling diagonal. The line colour and the 3dp stroke width are
 * fixed in the constructor.
 */
package bus.cydavo.systech.com.gj.View.Custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import bus.cydavo.systech.com.gj.Model.Utils.DpiUtil;

/**
 * 斜线
 */
public class ObliqueLine extends View {

    private boolean isUp = true;
    private boolean pointRight = true;

    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineColor;

    public ObliqueLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStrokeWidth(DpiUtil.dip2px(context, 3));
        mLineColor = Color.parseColor("#dbdbdb");
        mLinePaint.setColor(mLineColor);
    }

    public boolean isUp() {
        return this.isUp;
    }

    /**
     * The setters do not call invalidate, so a change shows only at the next redraw.
     */
    public void setUp(boolean up) {
        this.isUp = up;
    }

    public boolean isPointRight() {
        return this.pointRight;
    }

    public void setPointRight(boolean pointRight) {
        this.pointRight = pointRight;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.getHeight();
        int width = this.getWidth();
        int startX = 0, startY = 0, endY = 0;
        // The line rises, from bottom-left to top-right, when the two flags differ, and falls,
        // from top-left to bottom-right, when they are equal. For example, pointRight true and
        // isUp true draw from (0,0) to (width,height).
        if (pointRight && !isUp || !pointRight && isUp) {
            startY = height;
            endY = 0;
        } else {
            startY = 0;
            endY = height;
        }

        canvas.drawLine(startX, startY, width, endY, mLinePaint);
    }

}
