/* Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.footer.BallPulseFooter: three pulsing balls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BallPulseFooter(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    /** one style: Scale */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        // The style is ignored; the real footer keeps it and uses it to decide how it moves while
        // the content is pulled.
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 8f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        // the ball in turn is the big one
        long big = SystemClock.uptimeMillis() / 250 % 3;
        for (int i = 0; i < 3; i++) canvas.drawCircle(cx + (i - 1) * 3 * r, cy, i == big ? r : r / 2, paint);
        if (getVisibility() == VISIBLE) postInvalidateDelayed(250);
    }
}
