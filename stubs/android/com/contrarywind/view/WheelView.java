/*
 * Stand-in for Android-PickerView's com.contrarywind.view.WheelView: shows the item above, the
 * current item and the item below. Tapping the one above or below turns the wheel a step and
 * reports the new index, as the wheel does when scrolled; setCurrentItem reports nothing.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends LinearLayout {
    private final TextView[] rows = new TextView[3];
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int current;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < 3; i++) {
            final int step = i - 1;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 16, 0, 16);
            row.setTextSize(step == 0 ? 18 : 14);
            row.setTextColor(step == 0 ? Color.BLACK : Color.GRAY);
            if (step != 0) row.setOnClickListener(v -> turn(step));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            rows[i] = row;
        }
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        show();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        show();
    }

    public void setCurrentItem(int index) {
        current = index;
        show();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** the index step rows from the current one, -1 past an end of a non-cyclic wheel */
    private int index(int step) {
        int n = adapter == null ? 0 : adapter.getItemsCount(), i = current + step;
        if (n == 0) return -1;
        if (cyclic) return (i % n + n) % n;
        return i < 0 || i >= n ? -1 : i;
    }

    private void turn(int step) {
        int i = index(step);
        if (i < 0) return;
        setCurrentItem(i);
        if (listener != null) listener.onItemSelected(i);
    }

    private void show() {
        for (int k = 0; k < 3; k++) {
            int i = index(k - 1);
            rows[k].setText(i < 0 ? "" : String.valueOf(adapter.getItem(i)));
        }
    }
}
