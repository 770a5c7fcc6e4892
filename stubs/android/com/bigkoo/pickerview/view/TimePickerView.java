/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: a bar (cancel,
 * title, confirm) over one WheelView per shown column, starting at the set date. Confirm calls
 * back with the picked time, kept within the range; hidden columns keep the set date's values.
 * Built as a dialog (isDialog), the only way it is shown here.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final WheelView[] wheels = new WheelView[6];
    /** the value of each wheel's first item */
    private final int[] first = new int[6];
    private final LinearLayout container;
    private final TextView title;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder b) {
        Context context = b.context;
        listener = b.listener;
        start = b.startDate != null ? b.startDate : at(1900, 0, 1, 0, 0, 0);
        end = b.endDate != null ? b.endDate : at(2100, 11, 31, 23, 59, 59);
        Calendar date = b.date != null ? b.date : Calendar.getInstance();

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, "取消", b.cancelColor);
        title = text(context, "", b.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, "确定", b.submitColor);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            listener.onTimeSelect(getTime(), v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout columns = new LinearLayout(context);
        int[] last = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        first[0] = start.get(Calendar.YEAR);
        first[1] = first[2] = 1;
        for (int k = 0; k < 6; k++) {
            List<String> items = new ArrayList<>();
            // Each day column lists 1 to 31 and the month column 1 to 12 for every month and year;
            // the real picker narrows the days to the month and the first and last months to the
            // range, while this stub only clamps the picked time in getTime on confirm.
            for (int v = first[k]; v <= last[k]; v++) items.add((v < 10 ? "0" : "") + v + UNITS[k]);
            WheelView wheel = new WheelView(context, null);
            wheel.setCyclic(false);
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            int value = date.get(FIELDS[k]) + (k == 1 ? 1 : 0);
            wheel.setCurrentItem(Math.max(0, Math.min(value, last[k]) - first[k]));
            wheel.setVisibility(b.type[k] ? View.VISIBLE : View.GONE);
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[k] = wheel;
        }

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(bar);
        container.addView(columns);
        // Without isDialog nothing here puts the view on screen, and this stub has no show(); the
        // real picker then attaches the view to the activity's window when show() is called.
        if (b.isDialog) {
            FrameLayout root = new FrameLayout(context);
            root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    private Date getTime() {
        int[] v = new int[6];
        for (int k = 0; k < 6; k++) v[k] = first[k] + wheels[k].getCurrentItem();
        Calendar c = at(v[0], v[1] - 1, 1, v[3], v[4], v[5]);
        // day 31 in a shorter month is its last day
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(start)) return start.getTime();
        return c.after(end) ? end.getTime() : c.getTime();
    }

    private void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    private static TextView text(Context context, String text, int color) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setPadding(32, 24, 32, 24);
        return t;
    }
}
