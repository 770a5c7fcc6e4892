/*
 * A text view the user can drag within its parent. Each move shifts the view by the change in raw
 * screen coordinates since the previous event, clamped to the parent's size as measured at
 * touch-down. When the user releases after a drag, the view animates to the parent's right edge
 * and the event is consumed, so no click fires. A touch that never moves more than 2 pixels goes
 * to the normal handling and can still click.
 */
package bus.cydavo.systech.com.gj.View.Custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/** 可以移动的悬浮框 */
public class DragFloatActionButton extends AppCompatTextView {
    private static final String TAG = "DragButton";
    private int parentHeight;//父布局高度
    private int parentWidth;//父布局宽度
    private int lastX;//记录最后一次的toucn_event X 位置
    private int lastY;
    private ViewGroup parent;//父布局
    private boolean isDrag;//是否拖动

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Masking drops the pointer-index bits, so the multi-touch variants of an action match the
        // plain cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                setAlpha(0.9f);
                setPressed(true);
                // Stops the parent from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);//不允许父布局响应触摸事件
                //获取最开始的触指位置
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    // The parent size is cached at touch-down and used both for clamping during
                    // moves and for the slide on release.
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setAlpha(0.9f);
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                int distance = (int) Math.sqrt((dx * dx) + (dy * dy));//偏移距离
                // The truncated distance must exceed 2 pixels. For example, dx 1 and dy 2 give
                // sqrt 5 ≈ 2.24, truncated to 2, which is not a drag, while dx 3 gives 3, which is
                // a drag. Once set, the flag stays set until the next touch-down.
                if (distance > 2 && !isDrag) {//偏移距离大于2，表示为拖动
                    isDrag = true;
                }
                //重新移动时的x，y
                float x = getX() + dx;
                float y = getY() + dy;
                //控件将要移动的x偏移大于屏幕宽度时，右对齐
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;

                //控件移动的y偏移大于屏幕高度时，下对齐
                if (y < 0) {
                    y = 0;
                } else if ((y + getHeight()) > parentHeight) {
                    // Keeps the bottom edge at or above the parent's height, just as x is kept
                    // inside the width.
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);

                // Storing the latest raw position makes each move relative to the previous event
                // rather than to the touch-down.
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    setPressed(false);
                    moveHide(rawX);
                }
                break;
            default:
                break;
        }
        //如果是拖动，返回true，不继续传递事件。
        return isDrag || super.onTouchEvent(event);
    }


    /** 移动隐藏 */
    private void moveHide(int rawX) {
        // xBy moves the view by the remaining gap, so it ends flush with the right edge. For
        // example, at x 300 with a parent of 1080 and a view of 200, it moves 580 pixels.
        animate().setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .xBy(parentWidth - getWidth() - getX())//右偏移
                .start();
    }
}
